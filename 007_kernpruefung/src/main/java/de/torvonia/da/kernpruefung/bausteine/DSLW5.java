/*
 * Describes a fixed-width record layout of 39 fields for the block with identifier "DSLW" and name
 * "DSLWv5". Index constants name each field's position. Four parallel private arrays hold each
 * field's short name, long name, length and type. Callers pass an index constant to a getDefFeld
 * method, which returns the array entry at that position. The field lengths add up to 261, the
 * value returned by getDefLength, so the arrays and that total must be changed together. There is
 * no instance state: every value is a static constant.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Implements BausteinCip by returning constant data only, so any two instances behave the same.
 */
public class DSLW5 implements BausteinCip {

	/**
	 * Each index constant equals its field's position in all four arrays: VSNR = 8 selects "VSNR",
	 * "VSNR", length 12 and ALPHANUMERIC. Inserting a field means shifting every later constant
	 * and array entry.
	 */
	public static final int KE = 0;

	public static final int VF = 1;

	public static final int BBNRAB = 2;

	public static final int BBNREP = 3;

	public static final int VERNR = 4;

	public static final int ED = 5;

	public static final int FEKZ = 6;

	public static final int FEAN = 7;

	public static final int VSNR = 8;

	public static final int GEBDAT = 9;

	public static final int BBNRVU = 10;

	public static final int AZVU = 11;

	public static final int BBNRKK = 12;

	public static final int DSID = 13;

	public static final int BBNRAS = 14;

	public static final int ANRAP = 15;

	public static final int NAMEAP = 16;

	public static final int TELAP = 17;

	public static final int FAXAP = 18;

	public static final int RUECKEEL = 19;

	public static final int RESERVE2 = 20;

	public static final int GD = 21;

	public static final int KENNZST = 22;

	public static final int MMNA = 23;

	public static final int MMAN = 24;

	public static final int MMAL = 25;

	public static final int MMAE = 26;

	public static final int MMZA = 27;

	public static final int MMZE = 28;

	public static final int MMFZ = 29;

	public static final int MMFR = 30;

	public static final int MMUN = 31;

	public static final int MMMU = 32;

	public static final int MMAV = 33;

	public static final int MMVO = 34;

	public static final int MMHE = 35;

	public static final int MMBE = 36;

	public static final int MMLT = 37;

	/**
	 * MMSE is the last index, 38, which is FELD_COUNT - 1, so valid indices run from 0 to 38.
	 */
	public static final int MMSE = 38;

	/** Dokumentationskennung des Bausteins */
	private static final String DBKENNUNG = "DSLW";

	/** Dokumentationsname des Bausteins */
	private static final String DBNAME = "DSLWv5";

	/** Anzahl <b>definierter</b> Felder im Bausteins */
	private static final int FELD_COUNT = 39;

	/** L&auml;nge des Bausteins */
	private static final int DEFINED_LENGTH = 261;

	/**
	 * Returns 261, the sum of all 39 lengths: 4 + 5 + 15 + 15 + ... + 2 + 2 + 1, plus sixteen
	 * trailing 1s for MMNA to MMSE.
	 */
	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}

	/**
	 * Returns 39, the size of each of the four arrays.
	 */
	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}

	/**
	 * Reads the short name at idx. An index outside 0 to 38 throws ArrayIndexOutOfBoundsException,
	 * as do the other three getDefFeld lookups.
	 */
	@Override
	public String getDefFeldKName(final int idx) {
		return FELDNAME_K[idx];
	}

	/**
	 * Reads the long name at idx; for example, BBNRKK (12) gives "BBNR-Krankenkasse".
	 */
	@Override
	public String getDefFeldLName(final int idx) {
		return FELDNAME_L[idx];
	}

	/**
	 * Returns the length at idx; for example, NAMEAP (16) gives 30, the widest field.
	 */
	@Override
	public int getDefFeldLen(final int idx) {
		return FELDLENGTH[idx];
	}

	/**
	 * Returns the type at idx. VERNR, ED, FEKZ, FEAN, GEBDAT and GD are NUMERIC; every other field
	 * is ALPHANUMERIC.
	 */
	@Override
	public FeldType getDefFeldType(final int idx) {
		return FELDTYPE[idx];
	}

	/**
	 * Returns "DSLW", the same identifier DSLW6 returns, so getDefName is what tells the two
	 * layouts apart.
	 */
	@Override
	public String getDefKennung() {
		return DBKENNUNG;
	}

	@Override
	public String getDefName() {
		return DBNAME;
	}

	/**
	 * Kurzbezeichnungen der im Baustein definierten Felder
	 */
	private static final String[] FELDNAME_K = { "KE", "VF", "BBNRAB", "BBNREP", "VERNR", "ED", "FEKZ", "FEAN", "VSNR",
			"GEBDAT", "BBNRVU", "AZVU", "BBNRKK", "DSID", "BBNRAS", "ANR-AP", "NAME-AP", "TEL-AP", "FAX-AP",
			"RUECKEEL", "RESERVE", "GD", "KENNZST", "MMNA", "MMAN", "MMAL", "MMAE", "MMZA", "MMZE", "MMFZ", "MMFR",
			"MMUN", "MMMU", "MMAV", "MMVO", "MMHE", "MMBE", "MMLT", "MMSE" };

	/** Langbezeichnungen der im Baustein definierten Felder */
	private static final String[] FELDNAME_L = { "Kennung", "Verfahren", "BBNR-Absender", "BBNR-Empfaenger",
			"Versions-Nr", "Datum-Erstellung", "Fehler-Kennz", "Fehler-Anzahl", "VSNR", "Geburtsdatum",
			"BBNR-Verursacher", "Aktenzeichen-Verursacher", "BBNR-Krankenkasse", "Datensatz-ID",
			"BBNR-Abrechnungsstelle", "Anrede-Ansprechpartner", "Name-Ansprechpartner", "Telefon-Ansprechpartner",
			"Fax-Ansprechpartner", "Rueckmeldung-EEL", "Reserve", "Meldegrund", "Kennz-Storno", "MM-Name",
			"MM-Anschrift", "MM-Allgemein", "MM-Entgelt", "MM-ZeitKG", "MM-Zeit-Kind", "MM-Fehlzeit", "MM-Freistellung",
			"MM-Unfall", "MM-EntMU", "MM-AnfVoEr", "MM-VoEr", "MM-HoeEnt", "MM-NeiEin", "MM-UeGlTa", "MM-EntSee" };

	/** L&auml;ngen der im Baustein definierten Felder */
	private static final int[] FELDLENGTH = { 4, 5, 15, 15, 2, 20, 1, 1, 12, 8, 15, 20, 15, 20, 15, 1, 30, 20, 20, 1, 2,
			2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

	/** Typen der im Baustein definierten Felder */
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC, // KE
			FeldType.ALPHANUMERIC, // VF
			FeldType.ALPHANUMERIC, // BBNRAB
			FeldType.ALPHANUMERIC, // BBNREP
			FeldType.NUMERIC, // VERNR
			FeldType.NUMERIC, // ED
			FeldType.NUMERIC, // FEKZ
			FeldType.NUMERIC, // FEAN
			FeldType.ALPHANUMERIC, // VSNR
			FeldType.NUMERIC, // GEBDAT
			FeldType.ALPHANUMERIC, // BBNRVU
			FeldType.ALPHANUMERIC, // AZVU
			FeldType.ALPHANUMERIC, // BBNRKK
			FeldType.ALPHANUMERIC, // DSID
			FeldType.ALPHANUMERIC, // BBNRAS
			FeldType.ALPHANUMERIC, // ANRAP
			FeldType.ALPHANUMERIC, // NAMEAP
			FeldType.ALPHANUMERIC, // TELAP
			FeldType.ALPHANUMERIC, // FAXAP
			FeldType.ALPHANUMERIC, // RUECKEEL
			FeldType.ALPHANUMERIC, // RESERVE
			FeldType.NUMERIC, // GD
			FeldType.ALPHANUMERIC, // KENNZST
			FeldType.ALPHANUMERIC, // MMNA
			FeldType.ALPHANUMERIC, // MMAN
			FeldType.ALPHANUMERIC, // MMAL
			FeldType.ALPHANUMERIC, // MMAE
			FeldType.ALPHANUMERIC, // MMZA
			FeldType.ALPHANUMERIC, // MMZE
			FeldType.ALPHANUMERIC, // MMFZ
			FeldType.ALPHANUMERIC, // MMFR
			FeldType.ALPHANUMERIC, // MMUN
			FeldType.ALPHANUMERIC, // MMMU
			FeldType.ALPHANUMERIC, // MMAV
			FeldType.ALPHANUMERIC, // MMVO
			FeldType.ALPHANUMERIC, // MMHE
			FeldType.ALPHANUMERIC, // MMBE
			FeldType.ALPHANUMERIC, // MMLT
			FeldType.ALPHANUMERIC, // MMSE
	};

}
