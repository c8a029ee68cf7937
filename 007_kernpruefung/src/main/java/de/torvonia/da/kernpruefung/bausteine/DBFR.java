/*
 * Describes the DBFR block of 29 fields and 203 characters. After the 4-character alphanumeric KE
 * come twenty 8-character day fields, TAG1 to TAG20. Then come two groups of start (8), end (8)
 * and day count (2), followed by KEINEFREIST with length 1 and BEGRZFREIST with length 2. Every
 * field after KE is typed NUMERIC. The index constants address the same slot in the short-name,
 * long-name, length and type arrays read by the getDefFeld accessors.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBFR implements BausteinCip {

	// Einzelne Felder mit ihrer Position in der Feld - und Typliste
	public static final int KE = 0;
	public static final int TAG1 = 1;
	public static final int TAG2 = 2;
	public static final int TAG3 = 3;
	public static final int TAG4 = 4;
	public static final int TAG5 = 5;
	public static final int TAG6 = 6;
	public static final int TAG7 = 7;
	public static final int TAG8 = 8;
	public static final int TAG9 = 9;
	public static final int TAG10 = 10;
	public static final int TAG11 = 11;
	public static final int TAG12 = 12;
	public static final int TAG13 = 13;
	public static final int TAG14 = 14;
	public static final int TAG15 = 15;
	public static final int TAG16 = 16;
	public static final int TAG17 = 17;
	public static final int TAG18 = 18;
	public static final int TAG19 = 19;
	public static final int TAG20 = 20;
	/**
	 * The day fields take 20 × 8 = 160 characters, so KE and the day fields together use 164
	 * characters before FREIST1.
	 */
	public static final int FREIST1 = 21;
	public static final int ENDEFREIST1 = 22;
	public static final int TAGE1 = 23;
	public static final int FREIST2 = 24;
	public static final int ENDEFREIST2 = 25;
	public static final int TAGE2 = 26;
	/**
	 * The two groups add 2 × (8 + 8 + 2) = 36 and the last two fields add 1 + 2, giving 4 + 160 +
	 * 36 + 3 = 203.
	 */
	public static final int KEINEFREIST = 27;
	/**
	 * The short name stored for this index is "BEGREZFREIST", not the constant's spelling.
	 */
	public static final int BEGRZFREIST = 28;

	// Bausteinkennung
	private static final String DBKENNUNG = "DBFR";

	// Bausteintext
	private static final String DBNAME = "DBFR";

	// Anzahl Felder pro Baustein
	private static final int FELD_COUNT = 29;

	// Definierte Laenge des Bausteins
	private static final int DEFINED_LENGTH = 203;

	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}

	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}

	/**
	 * Index 28 is the last valid one; 29 or more, or a negative index, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public String getDefFeldKName(int idx) {
		return FELDNAME_K[idx];
	}

	@Override
	public String getDefFeldLName(int idx) {
		return FELDNAME_L[idx];
	}

	@Override
	public int getDefFeldLen(int idx) {
		return FELDLENGTH[idx];
	}

	/**
	 * Even the one-character KEINEFREIST field is reported as NUMERIC; only index 0 returns
	 * ALPHANUMERIC.
	 */
	@Override
	public FeldType getDefFeldType(int idx) {
		return FELDTYPE[idx];
	}

	/**
	 * Returns the four-character identifier, which for this block equals the name from getDefName.
	 */
	@Override
	public String getDefKennung() {
		return DBKENNUNG;
	}

	@Override
	public String getDefName() {
		return DBNAME;
	}

	// Kurzfeld-Namen
	private static final String[] FELDNAME_K = { "KE", "TAG-1", "TAG-2", "TAG-3", "TAG-4", "TAG-5", "TAG-6", "TAG-7",
			"TAG-8", "TAG-9", "TAG-10", "TAG-11", "TAG-12", "TAG-13", "TAG-14", "TAG-15", "TAG-16", "TAG-17", "TAG-18",
			"TAG-19", "TAG-20", "FREIST-1", "ENDEFREIST-1", "TAGE-1", "FREIST-2", "ENDEFREIST-2", "TAGE-2",
			"KEINEFREIST", "BEGREZFREIST" };

	// Langfeld-Namen
	private static final String[] FELDNAME_L = { "Kennung", "Freistellung-Tag-1", "Freistellung-Tag-2",
			"Freistellung-Tag-3", "Freistellung-Tag-4", "Freistellung-Tag-5", "Freistellung-Tag-6",
			"Freistellung-Tag-7", "Freistellung-Tag-8", "Freistellung-Tag-9", "Freistellung-Tag-10",
			"Freistellung-Tag-11", "Freistellung-Tag-12", "Freistellung-Tag-13", "Freistellung-Tag-14",
			"Freistellung-Tag-15", "Freistellung-Tag-16", "Freistellung-Tag-17", "Freistellung-Tag-18",
			"Freistellung-Tag-19", "Freistellung-Tag-20", "Freistellung-Beginn-1", "Freistellung-Ende-1",
			"Anzahl-Tage-1", "Freistellung-Beginn-2", "Freistellung-Ende-2", "Anzahl-Tage-2", "Keine-Freistellung",
			"Freistellung-begrenzt-auf" };

	// Feld-Laengen
	private static final int[] FELDLENGTH = { 4, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 2, 8,
			8, 2, 1, 2 };

	// Feld-Typen
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, };

}
