/*
 * Describes the DBLT block: 28 fields whose lengths add up to 212 characters. The index constants
 * select one slot in each of four parallel arrays (short name, long name, length, type), and the
 * getDefFeld accessors return that slot. The other getDef methods return fixed values.
 * Alphanumeric and numeric fields are interleaved, so a field's type has to be read per index
 * rather than assumed from its position.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBLT implements BausteinCip {

	// Einzelne Felder mit ihrer Position in der Feld - und Typliste
	public static final int KE = 0;
	public static final int BVSEIT = 1;
	public static final int BVBIS = 2;
	/**
	 * BVALS is the widest field at 30 alphanumeric characters. The lengths of KE, BVSEIT and BVBIS
	 * before it add up to 20.
	 */
	public static final int BVALS = 3;
	public static final int AUSBVERH = 4;
	/**
	 * AUSBVERH and VORER are one-character alphanumeric fields, while the four fields after them
	 * at indexes 6 to 9 are 8-character numeric.
	 */
	public static final int VORER = 5;
	public static final int VORERBEGINN1 = 6;
	public static final int VORERENDE1 = 7;
	public static final int VORERBEGINN2 = 8;
	public static final int VORERENDE2 = 9;
	public static final int AEBMZRMONAT = 10;
	public static final int AEBMZRSTUEN = 11;
	public static final int WOECHAZTARIF = 12;
	public static final int TARIFVERTRAGVOM = 13;
	/**
	 * Indexes 14 and 16 are alphanumeric with 20 characters each, and the one-character index 15
	 * between them is numeric.
	 */
	public static final int ANGABETARIFGEM = 14;
	public static final int MMTARIFVERTR = 15;
	public static final int VERGUETGRUPPE = 16;
	public static final int VWLMONATL = 17;
	public static final int EZTARIF = 18;
	/**
	 * VWL is the only field of length 6 and is numeric.
	 */
	public static final int VWL = 19;
	public static final int BRUTTOSB = 20;
	public static final int NETTOSB = 21;
	/**
	 * Indexes 22 to 26 are five one-character alphanumeric fields, and IKUV at index 27 closes the
	 * block with 15 alphanumeric characters.
	 */
	public static final int MMVERZBEITRFR = 22;
	public static final int AEGLEITZONE = 23;
	public static final int MMVERZBEITRGLZ = 24;
	public static final int KENNZRK = 25;
	public static final int AETARIFBEST = 26;
	public static final int IKUV = 27;

	// Bausteinkennung
	private static final String DBKENNUNG = "DBLT";

	// Bausteintext
	private static final String DBNAME = "DBLT";

	// Anzahl Felder pro Baustein
	private static final int FELD_COUNT = 28;

	// Definierte Laenge des Bausteins
	private static final int DEFINED_LENGTH = 212;

	/**
	 * Summing the length array in order gives 212: 4 + 8 + 8 + 30 + 1 + 1 + 6 × 8 + 5 + 8 + 20 + 1
	 * + 20 + 8 + 8 + 6 + 8 + 8 + 5 × 1 + 15.
	 */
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

	@Override
	public int getDefFeldLen(int idx) {
		return FELDLENGTH[idx];
	}

	/**
	 * An index of 28 or above, or a negative one, throws ArrayIndexOutOfBoundsException from the
	 * array read.
	 */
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
	private static final String[] FELDNAME_K = { "KE", "BV-SEIT", "BV-BIS", "BV-ALS", "AUSBVERH", "VORER",
			"VORER-BEGINN-1", "VORER-ENDE-1", "VORER-BEGINN-2", "VORER-ENDE-2", "AE-BMZR-MONAT", "AE-BMZR-STUEN",
			"WOECH-AZ-TARIF", "TARIFVERTRAG-VOM", "ANGABE-TARIFGEM", "MM-TARIFVERTR", "VERGUETGRUPPE", "VWL-MONATL",
			"EZ-TARIF", "VWL", "BRUTTO-SB", "NETTO-SB", "MM-VERZ-BEITRFR", "AE-GLEITZONE", "MM-VERZBEITRGLZ",
			"KENNZRK", "AE-TARIFBEST", "IKUV" };

	// Langfeld-Namen
	private static final String[] FELDNAME_L = { "Kennung", "Besch-Verhaeltnis-Seit", "Besch-Verhaeltnis-Bis",
			"Besch-Verhaeltnis-Als", "Ausbildungs-Verhaeltnis", "Vorerkrankung", "Vorerkrankung-Beginn-1",
			"Vorerkrankung-Ende-1", "Vorerkrankung-Beginn-2", "Vorerkrankung-Ende-2", "Monatliches-AE",
			"Stuendliches-AE", "Tarifliche-Wochen-AZ", "Tarifvertrag-Vom", "Tarifgemeinschaft", "MM-Tarifvertrag",
			"Verguetungsgruppe", "VWL-Monatlich", "Einmalzahlung-Tariflich", "Vermoegenswirksame-Leistung",
			"Sachbezuege-Brutto", "Sachbezuege-Netto", "MM-Verzicht-Beitragsfreiheit", "AE-Gleitzone",
			"MM-Verzicht-RV-Gleitzone", "Kennz-Rechtskreis", "AE-Tarifbestimmung", "IK-UV-Traeger" };

	// Feld-Laengen
	private static final int[] FELDLENGTH = { 4, 8, 8, 30, 1, 1, 8, 8, 8, 8, 8, 8, 5, 8, 20, 1, 20, 8, 8, 6, 8, 8, 1, 1,
			1, 1, 1, 15 };

	// Feld-Typen
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC,
			FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
			FeldType.ALPHANUMERIC };

}
