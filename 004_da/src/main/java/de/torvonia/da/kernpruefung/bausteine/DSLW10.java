/*
 * Describes a fixed record of 39 fields and 219 characters, with no repeated part. Four parallel
 * static tables hold the short name, long name, length and type of each field. Public constants
 * give each field its number in all four tables. Instances keep no state, and each getter returns
 * a table entry or a constant, so any instance reports the same layout.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Standard-Implementierung von {@link BausteinCip} für die Bausteindefinition
 * DSLWv10.
 */
public class DSLW10 implements BausteinCip {
	/**
	 * Field numbers run without gaps from 0 to 38 and index every table. FELD_COUNT derives from
	 * MMID, so a field added at the end needs a new last constant, an entry in each of the four
	 * tables and a larger DEFINED_LENGTH.
	 */
	public static final int KENNUNG		=  0;
	public static final int VERFAHREN	=  1;
	public static final int ABSNR		=  2;
	public static final int EMPNR		=  3;
	public static final int VERNR		=  4;
	public static final int ED		=  5;
	public static final int FEKZ		=  6;
	public static final int FEAN		=  7;
	public static final int VSNR		=  8;
	public static final int GEBDAT		=  9;
	public static final int BBNRVU		= 10;
	/**
	 * Constant names differ from the table names; for example, DSID maps to DATENSATZ-ID and GD to
	 * ABGABEGRUND, and the shared number is what ties them together.
	 */
	public static final int DSID		= 11;
	public static final int PRODID		= 12;
	public static final int MODID		= 13;
	/**
	 * DATVERARB is, like ED, a 20-character numeric field.
	 */
	public static final int DATVERARB	= 14;
	public static final int RESERVE		= 15;
	public static final int BBNRKK		= 16;
	public static final int BBNRAS		= 17;
	public static final int RUECKEEL	= 18;
	public static final int GD		= 19;
	public static final int KENNZST		= 20;
	/**
	 * Fields 21 to 38 form a run of eighteen one-character alphanumeric fields.
	 */
	public static final int MMNA		= 21;
	public static final int MMAN		= 22;
	public static final int MMAL		= 23;
	public static final int MMAE		= 24;
	public static final int MMZA		= 25;
	public static final int MMEE		= 26;
	public static final int MMAW		= 27;
	public static final int MMFR		= 28;
	public static final int MMUN		= 29;
	public static final int MMMU		= 30;
	public static final int MMVO		= 31;
	public static final int MMHE		= 32;
	public static final int MMBE		= 33;
	public static final int MMLT		= 34;
	public static final int MMSF		= 35;
	public static final int MMTK		= 36;
	public static final int MMAP		= 37;
	public static final int MMID		= 38;

	/** BausteinCip Kennung. */
	private static final String DBKENNUNG = "DSLW";
	/** Bausteinname. */
	private static final String DBNAME = "DSLWv10";
	
	/** BausteinCip Feldanzahl. */
	private static final int FELD_COUNT = MMID + 1;
	/** Bausteinlänge. */
	private static final int DEFINED_LENGTH = 219;

	/**
	 * The getters return entries by position only, so the entry order must follow the constants
	 * above.
	 */
	private static final String[] FELDNAME_K = {
		"KENNUNG",	// 00
		"VERFAHREN",	// 01
		"ABSENDER-NUMMER", // 02
		"EMPFAENGER-NUMMER", // 03
		"VERSIONS-NR",	// 04
		"DATUM-ERSTELLUNG", // 05
		"FEHLER-KENNZ",	// 06
		"FEHLER-ANZAHL", //07
		"VSNR",		// 08
		"GEBURTSDAT",	// 09
		"BBNR-VU",	// 10
		"DATENSATZ-ID",	// 11
		"PRODUKT-IDENTIFIER", // 12
		"MODIFIKATIONS-IDENTIFIER", //13
		"DATUM-VERARBEITUNG", //14
		"RESERVE",	// 15
		"BBNR-KK",	// 16
		"BBNR-ABRECHNUNGSSTELLE", //17
		"RUECKMELDUNG-EEL", //18
		"ABGABEGRUND",	// 19
		"KENNZ-STORNO",	// 20
		"MM-NAME",	// 21
		"MM-ANSCHRIFT",	// 22
		"MM-ALLGEMEIN",	// 23
		"MM-ENTGELT",	// 24
		"MM-ZEITKG",	// 25
		"MM-EELENDE",	// 26
		"MM-FEHLZEIT",	// 27
		"MM-FREISTELL",	// 28
		"MM-UNFALL",	// 29
		"MM-ENTMU",	// 30
		"MM-VOER",	// 31
		"MM-HOEENT",	// 32
		"MM-BEIEIN",	// 33
		"MM-UEGLTA",	// 34
		"MM-ENTSEE",	// 35
		"MM-TRAKUG",	// 36
		"MM-ANSPRECH",	// 37
		"MM-ID"		// 38
	};

	/**
	 * Long names use the same index; for example, entry 10 is BBNR-Verursacher for the short name
	 * BBNR-VU.
	 */
	private static final String[] FELDNAME_L = {
		"Kennung",			// 00
		"Verfahren",			// 01
		"Absendernummer",		// 02
		"Empfaengernummer",		// 03
		"Versions-Nr",			// 04
		"Datum-Erstellung",		// 05
		"Fehler-Kennz",			// 06
		"Fehler-Anzahl",		// 07
		"VSNR",				// 08
		"Geburtsdatum",			// 09
		"BBNR-Verursacher",		// 10
		"Datensatz-ID",			// 11
		"Produkt-Identifier",		// 12
		"Modifikations-Identifier",	// 13
		"Datum-Verarbeitung",		// 14
		"Reserve",			// 15
		"BBNR-Krankenkasse",		// 16
		"BBNR-Abrechnungsstelle",	// 17
		"Rueckmeldung-EEL",		// 18
		"Abgabegrund",			// 19
		"Kennz-Storno",			// 20
		"MM-Name",			// 21
		"MM-Anschrift",			// 22
		"MM-Allgemein",			// 23
		"MM-Entgelt",			// 24
		"MM-ZeitKG",			// 25
		"MM-EEL-Ende",			// 26
		"MM-Fehlzeit",			// 27
		"MM-Freistellung",		// 28
		"MM-Unfall",			// 29
		"MM-EntMU",			// 30
		"MM-VoEr",			// 31
		"MM-HoeEnt",			// 32
		"MM-BeiEin",			// 33
		"MM-UeGlTa",			// 34
		"MM-EntSee",			// 35
		"MM-TraKuG",			// 36
		"MM-Ansprech",			// 37
		"MM-ID"				// 38
	};

	/**
	 * Lengths sum to 219, which is DEFINED_LENGTH: 201 characters for fields 0 to 20 and 18 for
	 * the one-character fields 21 to 38. Field 11, at 32 characters, is the longest, and the
	 * trailing comma adds no element.
	 */
	private static final int[] FELDLENGTH = {
		4,	// 00
		5,	// 01
		15,	// 02
		15,	// 03
		2,	// 04
		20,	// 05
		1,	// 06
		1,	// 07
		12,	// 08
		8,	// 09
		15,	// 10
		32,	// 11
		7,	// 12
		8,	// 13
		20,	// 14
		2,	// 15
		15,	// 16
		15,	// 17
		1,	// 18
		2,	// 19
		1,	// 20
		1,	// 21
		1,	// 22
		1,	// 23
		1,	// 24
		1,	// 25
		1,	// 26
		1,	// 27
		1,	// 28
		1,	// 29
		1,	// 30
		1,	// 31
		1,	// 32
		1,	// 33
		1,	// 34
		1,	// 35
		1,	// 36
		1,	// 37
		1,	// 38
	};

	/**
	 * Seven fields are numeric: 4 to 7, 9, 14 and 19. All others, field 0 included, are
	 * alphanumeric.
	 */
	private static final FeldType[] FELDTYPE = {
		FeldType.ALPHANUMERIC, // 00
		FeldType.ALPHANUMERIC, // 01
		FeldType.ALPHANUMERIC, // 02
		FeldType.ALPHANUMERIC, // 03
		FeldType.NUMERIC, // 04
		FeldType.NUMERIC, // 05
		FeldType.NUMERIC, // 06
		FeldType.NUMERIC, // 07
		FeldType.ALPHANUMERIC, // 08
		FeldType.NUMERIC, // 09
		FeldType.ALPHANUMERIC, // 10
		FeldType.ALPHANUMERIC, // 11
		FeldType.ALPHANUMERIC, // 12
		FeldType.ALPHANUMERIC, // 13
		FeldType.NUMERIC, // 14
		FeldType.ALPHANUMERIC, // 15
		FeldType.ALPHANUMERIC, // 16
		FeldType.ALPHANUMERIC, // 17
		FeldType.ALPHANUMERIC, // 18
		FeldType.NUMERIC, // 19
		FeldType.ALPHANUMERIC, // 20
		FeldType.ALPHANUMERIC, // 21
		FeldType.ALPHANUMERIC, // 22
		FeldType.ALPHANUMERIC, // 23
		FeldType.ALPHANUMERIC, // 24
		FeldType.ALPHANUMERIC, // 25
		FeldType.ALPHANUMERIC, // 26
		FeldType.ALPHANUMERIC, // 27
		FeldType.ALPHANUMERIC, // 28
		FeldType.ALPHANUMERIC, // 29
		FeldType.ALPHANUMERIC, // 30
		FeldType.ALPHANUMERIC, // 31
		FeldType.ALPHANUMERIC, // 32
		FeldType.ALPHANUMERIC, // 33
		FeldType.ALPHANUMERIC, // 34
		FeldType.ALPHANUMERIC, // 35
		FeldType.ALPHANUMERIC, // 36
		FeldType.ALPHANUMERIC, // 37
		FeldType.ALPHANUMERIC, // 38
	};
	

	/**
	 * Regulärer Konstruktor.
	 */
	public DSLW10() { }

	/**
	 * {@inheritDoc}
	 */
	public int getDefFeldCount() { return FELD_COUNT; }

	/**
	 * {@inheritDoc}
	 */
	public FeldType getDefFeldType(final int feldnr) {
		// Any number outside 0 to 38 throws ArrayIndexOutOfBoundsException; the other three field
		// getters index their tables the same way.
		return FELDTYPE[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public int getDefFeldLen(final int feldnr) {
		return FELDLENGTH[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDefFeldKName(final int feldnr) {
		return FELDNAME_K[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDefFeldLName(final int feldnr) {
		return FELDNAME_L[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public int getDefLength() { return DEFINED_LENGTH; }

	/**
	 * {@inheritDoc}
	 */
	public String getDefKennung() { return DBKENNUNG; }

	/**
	 * {@inheritDoc}
	 */
	public String getDefName() { return DBNAME; }
}
