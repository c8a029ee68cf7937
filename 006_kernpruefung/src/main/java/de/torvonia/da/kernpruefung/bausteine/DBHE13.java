/*
 * Gives the four-field, 28-character layout of the "DBHE" record block: a 4-character alphanumeric
 * kennung and three 8-digit numeric fields. Each getter indexes its parallel array with a field
 * index from the public constants.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBHE.
 */
public class DBHE13 implements BausteinCip {

	/**
	 * Indexes 0 to 3; EELNETTO starts at offset 4+8+8=20.
	 */
	public static final int KENNUNG					= 0;
	public static final int ZAHLBEGINN				= 1;
	public static final int EELBRUTTO				= 2;
	public static final int EELNETTO				= 3;
	
	private static final String DBKENNUNG = "DBHE";
	private static final String DBNAME    = "DBHEv13";

	private static final int FELD_COUNT	      				 = 4;

	private static final String FELDNAME_K[] = 
		{"KENNUNG",	"ZAHL-BEGINN",    "EEL-BRUTTO","EEL-NETTO",};

	private static final String FELDNAME_L[] = 
		{"Kennung", "Zahlung-Beginn", "EEL-Brutto","EEL-Netto",};

	/**
	 * Trailing commas in these initializers add no elements; each array has four entries.
	 */
	private static final int FELDLENGTH[] =
		{4, 8, 8, 8,};
	
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,};

	/**
	 * Sum of FELDLENGTH: 4+8+8+8=28.
	 */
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

	
}
