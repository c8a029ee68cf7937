/*
 * Defines a six-field fixed-length record layout as four parallel static arrays indexed by the
 * public int constants. The BausteinCip getters return array entries by index plus the identifier,
 * name, length and count.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBTK implements BausteinCip {

	public static final int KE = 0; 
	public static final int BRUTTOSOLL = 1; 
	public static final int NETTOSOLL = 2; 
	public static final int TRANSFERKUG = 3; 
	public static final int BRUTTOIST = 4; 
	public static final int NETTOIST = 5; 
	private static final String DBKENNUNG = "DBTK"; 
	private static final String DBNAME = "DBTK"; 
	private static final int FELD_COUNT = 6; 
	/**
	 * Sum of FELDLENGTH: KE is 4 and the five NUMERIC fields are 8 each, so 4 + 5 × 8 = 44.
	 */
	private static final int DEFINED_LENGTH = 44; 
	
	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}
	
	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}
	
	/**
	 * The index is not checked, so a value outside 0 to 5 throws ArrayIndexOutOfBoundsException.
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
		"BRUTTO-SOLL", 
		"NETTO-SOLL", 
		"TRANSFER-KUG", 
		"BRUTTO-IST", 
		"NETTO-IST" 
		};

	private static final String[] FELDNAME_L = { 
		"Kennung", 
		"Brutto-Soll", 
		"Netto-Soll", 
		"Transfer-Kurzarbeitergeld", 
		"Brutto-Ist", 
		"Netto-Ist" 
		};

	private static final int[] FELDLENGTH = { 
		4, 
		8, 
		8, 
		8, 
		8, 
		8 
		};

	/**
	 * Only KE is ALPHANUMERIC, and the other five fields are NUMERIC.
	 */
	private static final FeldType[] FELDTYPE = { 
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC
		};

}
