/*
 * Defines a two-field DBFE block: the 4-character KE and one 350-character alphanumeric field FE,
 * which together fill the 354 of DEFINED_LENGTH.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBFE354 implements BausteinCip {

	// Einzelne Felder mit ihrer Position in der Feld - und Typliste
	public static final int KE = 0;
	public static final int FE = 1;

	// Bausteinkennung
	private static final String DBKENNUNG = "DBFE";

	// Bausteintext
	private static final String DBNAME = "DBFE";

	// Anzahl Felder pro Baustein
	private static final int FELD_COUNT = 2;

	// Definierte Laenge des Bausteins
	private static final int DEFINED_LENGTH = 354;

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
		return FELDNAME_K[idx];
	}

	@Override
	public String getDefFeldLName(int idx) {
		return FELDNAME_L[idx];
	}

	/**
	 * The lengths 4 and 350 add up to exactly DEFINED_LENGTH, so changing one of them breaks that
	 * match unless the constant changes too.
	 */
	@Override
	public int getDefFeldLen(int idx) {
		return FELDLENGTH[idx];
	}

	/**
	 * The trailing comma in the type array adds no element, so it still holds two entries, both
	 * ALPHANUMERIC.
	 */
	@Override
	public FeldType getDefFeldType(int idx) {
		return FELDTYPE[idx];
	}

	/**
	 * The identifier is "DBFE", not the class name, and it equals the name text returned by
	 * getDefName.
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
	private static final String[] FELDNAME_K = { "KE", "FE" };

	// Langfeld-Namen
	private static final String[] FELDNAME_L = { "Kennung", "Fehler" };

	// Feld-Laengen
	private static final int[] FELDLENGTH = { 4, 350 };

	// Feld-Typen
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, };

}
