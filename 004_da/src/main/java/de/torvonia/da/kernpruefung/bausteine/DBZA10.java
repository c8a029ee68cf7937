/*
 * Describes a fixed record of ten fields and 60 characters, with no repeated part, through static
 * tables indexed by field number. Instances hold no state, so every instance reports the same
 * layout.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Standard-Implementierung von {@link BausteinCip} für die Bausteindefinition
 * DBZAv10.
 */
public class DBZA10 implements BausteinCip {
	/**
	 * Field numbers that index all four tables. FELD_COUNT derives from MAZR3, so adding a new
	 * last field means updating that constant, every table and DEFINED_LENGTH together.
	 */
	public static final int KENNUNG		=  0;
	public static final int ANZAHLSTD	=  1;
	public static final int REGAZ		=  2;
	public static final int MAZR1		=  3;
	public static final int AZBEGINN2	=  4;
	public static final int AZENDE2		=  5;
	public static final int MAZR2		=  6;
	public static final int AZBEGINN3	=  7;
	public static final int AZENDE3		=  8;
	public static final int MAZR3		=  9;

	/** BausteinCip Kennung. */
	private static final String DBKENNUNG = "DBZA";
	/** Bausteinname. */
	private static final String DBNAME = "DBZAv10";
	
	/** BausteinCip Feldanzahl. */
	private static final int FELD_COUNT = MAZR3 + 1;
	/** Bausteinlänge. */
	private static final int DEFINED_LENGTH = 60;

	/**
	 * Short and long names share the field number as index, so entry 4 is AZBEGINN-2 and
	 * Arbeitszeit-Beginn-2.
	 */
	private static final String[] FELDNAME_K = {
		"KENNUNG",	// 00
		"ANZAHL-STD",   // 01
		"REG-AZ",	// 02
		"MAZR-1",	// 03
		"AZBEGINN-2",	// 04
		"AZENDE-2",	// 05
		"MAZR-2",	// 06
		"AZBEGINN-3",	// 07
		"AZENDE-3",	// 08
		"MAZR-3"	// 09
	};

	private static final String[] FELDNAME_L = {
		"Kennung",			// 00
		"Anzahl-Stunden",		// 01
		"Regelmaeszige-Arbeitszeit",	// 02
		"Mehrarbeitsstunden-1",		// 03
		"Arbeitszeit-Beginn-2",		// 04
		"Arbeitszeit-Ende-2",		// 05
		"Mehrarbeitsstunden-2",		// 06
		"Arbeitszeit-Beginn-3",		// 07
		"Arbeitszeit-Ende-3",		// 08
		"Mehrarbeitsstunden-3",		// 09
	};

	/**
	 * Lengths sum to 60, matching DEFINED_LENGTH; the trailing comma adds no element, so the table
	 * holds exactly ten entries.
	 */
	private static final int[] FELDLENGTH = {
		4,	// 00
		5,	// 01
		4,	// 02
		5,	// 03
		8,	// 04
		8,	// 05
		5,	// 06
		8,	// 07
		8,	// 08
		5,	// 09
	};

	/**
	 * Only field 0 is alphanumeric; the other nine are numeric.
	 */
	private static final FeldType[] FELDTYPE = {
		FeldType.ALPHANUMERIC, // 00
		FeldType.NUMERIC, // 01
		FeldType.NUMERIC, // 02
		FeldType.NUMERIC, // 03
		FeldType.NUMERIC, // 04
		FeldType.NUMERIC, // 05
		FeldType.NUMERIC, // 06
		FeldType.NUMERIC, // 07
		FeldType.NUMERIC, // 08
		FeldType.NUMERIC, // 09
	};
	

	/**
	 * Regulärer Konstruktor.
	 */
	public DBZA10() { }

	/**
	 * {@inheritDoc}
	 */
	public int getDefFeldCount() { return FELD_COUNT; }

	/**
	 * {@inheritDoc}
	 */
	public FeldType getDefFeldType(final int feldnr) {
		// Numbers outside 0 to 9 throw ArrayIndexOutOfBoundsException; the other getters index
		// their tables the same way.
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
