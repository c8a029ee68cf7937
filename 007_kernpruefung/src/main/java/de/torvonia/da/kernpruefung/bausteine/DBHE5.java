/*
 * Defines the DBHE layout named "DBHEv5": KE (4 characters, alphanumeric) followed by ZAHLBEGINN,
 * EELBRUTTO and EELNETTO, each 8 characters and numeric, adding up to 28.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBHE5 implements BausteinCip {

	// Einzelne Felder mit ihrer Position in der Feld - und Typliste
	public static final int KE = 0;
	public static final int ZAHLBEGINN = 1;
	public static final int EELBRUTTO = 2;
	public static final int EELNETTO = 3;

	// Bausteinkennung
	private static final String DBKENNUNG = "DBHE";

	// Bausteintext
	private static final String DBNAME = "DBHEv5";

	// Anzahl Felder pro Baustein
	private static final int FELD_COUNT = 4;

	// Definierte Laenge des Bausteins
	private static final int DEFINED_LENGTH = 28;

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
	 * Indexes 0 to 3 are valid. EELBRUTTO is index 2 here but index 3 in DBHE6, so the constants
	 * of one class cannot be used with the other.
	 */
	@Override
	public int getDefFeldLen(int idx) {
		return FELDLENGTH[idx];
	}

	@Override
	public FeldType getDefFeldType(int idx) {
		return FELDTYPE[idx];
	}

	/**
	 * The identifier "DBHE" is shared with DBHE6, so it alone does not tell the two layouts apart.
	 * Only getDefName ("DBHEv5" here) and the field definitions differ.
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
	private static final String[] FELDNAME_K = { "KE", "ZAHL-BEGINN", "EEL-BRUTTO", "EEL-NETTO" };

	// Langfeld-Namen
	private static final String[] FELDNAME_L = { "Kennung", "Zahlung-Beginn", "EEL-Brutto", "EEL-Netto" };

	// Feld-Laengen
	private static final int[] FELDLENGTH = { 4, 8, 8, 8 };

	// Feld-Typen
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC };

}
