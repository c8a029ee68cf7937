/*
 * Defines a seven-field fixed-length record layout as four parallel static arrays, indexed by the
 * public int constants. The BausteinCip getters return the entries of these arrays together with
 * the identifier, name, length and count.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBNA implements BausteinCip {

	public static final int KE = 0; 
	public static final int FMNA = 1; 
	public static final int VONA = 2; 
	public static final int VOSA = 3; 
	public static final int NAZU = 4; 
	public static final int TITEL = 5; 
	public static final int KENNZAB = 6; 
	private static final String DBKENNUNG = "DBNA"; 
	private static final String DBNAME = "DBNA"; 
	private static final int FELD_COUNT = 7; 
	/**
	 * Sum of FELDLENGTH: 4 + 30 + 30 + 20 + 20 + 20 + 1 = 125.
	 */
	private static final int DEFINED_LENGTH = 125; 
	
	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}
	
	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}
	
	/**
	 * Array access is unchecked, so an index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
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
		"FMNA", 
		"VONA", 
		"VOSA", 
		"NAZU", 
		"TITEL", 
		"KENNZAB" 
		};

	private static final String[] FELDNAME_L = { 
		"Kennung", 
		"Familienname", 
		"Vorname", 
		"Vorsatzwort", 
		"Namenszusatz", 
		"Titel", 
		"Kennz-Aend-Ber" 
		};

	/**
	 * Widths in the same order as the constants, and they must keep summing to DEFINED_LENGTH.
	 */
	private static final int[] FELDLENGTH = { 
		4, 
		30, 
		30, 
		20, 
		20, 
		20, 
		1 
		};

	/**
	 * Every field, including KE, is ALPHANUMERIC.
	 */
	private static final FeldType[] FELDTYPE = { 
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC
		};

}
