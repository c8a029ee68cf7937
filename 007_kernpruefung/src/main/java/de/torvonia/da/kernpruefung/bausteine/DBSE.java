/*
 * Defines an eleven-field fixed-length record layout as four parallel static arrays (short name,
 * long name, width and type). The public int constants index all four arrays. The BausteinCip
 * getters look up entries by index and return the fixed identifier, name, length and count. DBSF
 * uses the same widths and types and differs only in its last field.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBSE implements BausteinCip {

	public static final int KE = 0; 
	public static final int AUBORD = 1; 
	public static final int AUINLAND = 2; 
	public static final int UANSPRUCH = 3; 
	public static final int VERLAENGVON = 4; 
	public static final int VERLAENGBIS = 5; 
	public static final int UTAGE = 6; 
	public static final int GRUNDABGELT = 7; 
	public static final int KZDHEU = 8; 
	public static final int DHEU = 9; 
	public static final int EZDHEU = 10; 
	/**
	 * The identifier and the name are the same string here.
	 */
	private static final String DBKENNUNG = "DBSE"; 
	private static final String DBNAME = "DBSE"; 
	private static final int FELD_COUNT = 11; 
	/**
	 * Sum of FELDLENGTH: 4 + 8 + 8 + 2 + 8 + 8 + 2 + 1 + 4 + 8 + 8 = 61.
	 */
	private static final int DEFINED_LENGTH = 61; 
	
	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}
	
	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}
	
	/**
	 * The index is not range-checked, so a value outside 0 to 10 throws
	 * ArrayIndexOutOfBoundsException, as in the other indexed getters.
	 */
	@Override
	public String getDefFeldKName(int index) {
		return FELDNAME_K[index];
	}
	
	@Override
	public String getDefFeldLName(int index) {
		return FELDNAME_L[index];
	}
	
	@Override
	public int getDefFeldLen(int index) {
		return FELDLENGTH[index];
	}
	
	@Override
	public FeldType getDefFeldType(int index) {
		return FELDTYPE[index];
	}
	
	@Override
	public String getDefKennung() {
		return DBKENNUNG;
	}
	
	@Override
	public String getDefName() {
		return DBNAME;
	}

	private static final String[] FELDNAME_K = { 
		"KE", 
		"AU-BORD", 
		"AU-INLAND", 
		"U-ANSPRUCH", 
		"VERLAENG-VON", 
		"VERLAENG-BIS", 
		"U-TAGE", 
		"GRUND-ABGELT", 
		"KZDHEU", 
		"DHEU", 
		"EZDHEU" 
		};

	private static final String[] FELDNAME_L = { 
		"Kennung", 
		"AU-An-Bord", 
		"AU-Im-Inland", 
		"Urlaubs-Anspruch", 
		"Verlaengerung-Von", 
		"Verlaengerung-Bis", 
		"Urlaubs-Tage", 
		"Grund-Abgeltung", 
		"Kennz-Durchnittsheuer", 
		"Durchnittsheuer", 
		"Einmalzahlung-Durchnittsheuer" 
		};

	/**
	 * Widths in constant order, and changing one requires DEFINED_LENGTH to be updated.
	 */
	private static final int[] FELDLENGTH = { 
		4, 
		8, 
		8, 
		2, 
		8, 
		8, 
		2, 
		1, 
		4, 
		8, 
		8 
		};

	/**
	 * Only KE at index 0 is ALPHANUMERIC, and the other ten fields are NUMERIC.
	 */
	private static final FeldType[] FELDTYPE = { 
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC
		};

}
