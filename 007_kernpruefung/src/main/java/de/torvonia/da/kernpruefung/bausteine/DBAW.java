/*
 * Describes the fixed layout of the DBAW block as ten fields. Each field has a short name, a long
 * name, a length and a type, kept in four parallel static arrays. The public index constants pick
 * the same slot in all four arrays. The getDef methods either read that slot or return the
 * constant identifier, name, field count and total length. Nothing is held per instance, so every
 * object gives the same answers.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAW implements BausteinCip {

	// Einzelne Felder mit ihrer Position in der Feld - und Typliste
	public static final int KE = 0;
	/**
	 * Fields 1 to 9 form three groups of begin (8), end (8) and days (2). That is 18 characters
	 * per group, and three groups plus the 4-character KE give the 58 of DEFINED_LENGTH.
	 */
	public static final int BEGINN1 = 1;
	public static final int ENDE1 = 2;
	public static final int TAGE1 = 3;
	public static final int BEGINN2 = 4;
	public static final int ENDE2 = 5;
	public static final int TAGE2 = 6;
	public static final int BEGINN3 = 7;
	public static final int ENDE3 = 8;
	public static final int TAGE3 = 9;

	// Bausteinkennung
	private static final String DBKENNUNG = "DBAW";

	// Bausteintext
	private static final String DBNAME = "DBAW";

	// Anzahl Felder pro Baustein
	private static final int FELD_COUNT = 10;

	// Definierte Laenge des Bausteins
	private static final int DEFINED_LENGTH = 58;

	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}

	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}

	@Override
	public String getDefFeldKName(int idx) {
		// Valid indexes run from 0 to 9, and any other value throws
		// ArrayIndexOutOfBoundsException.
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

	@Override
	public FeldType getDefFeldType(int idx) {
		return FELDTYPE[idx];
	}

	@Override
	public String getDefKennung() {
		return DBKENNUNG;
	}

	@Override
	public String getDefName() {
		return DBNAME;
	}

	// Kurzfeld-Namen
	private static final String[] FELDNAME_K = { "KE", "BEGINN-1", "ENDE-1", "TAGE-1", "BEGINN-2", "ENDE-2", "TAGE-2",
			"BEGINN-3", "ENDE-3", "TAGE-3" };

	// Langfeld-Namen
	private static final String[] FELDNAME_L = { "Kennung", "Beginn-1", "Ende-1", "Tage-1", "Beginn-2", "Ende-2",
			"Tage-2", "Beginn-3", "Ende-3", "Tage-3" };

	// Feld-Laengen
	private static final int[] FELDLENGTH = { 4, 8, 8, 2, 8, 8, 2, 8, 8, 2 };

	// Feld-Typen
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC };

}
