/*
 * Lays out the 120-character "DBSD" record block as five alphanumeric fields: a 4-character
 * kennung and fields of 36, 30, 30 and 20 characters. Each getter returns the entry at a field
 * index, taken from the public constants, from its parallel array.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBSD.
 */
public class DBSD13 implements BausteinCip {

	/**
	 * Indexes 0 to 4; the field offsets are 0, 4, 40, 70 and 100.
	 */
	public static final int KENNUNG			= 0;
	public static final int DSIDUR			= 1;
	public static final int VONA			= 2;
	public static final int FMNA			= 3;
	public static final int AZVU			= 4;
	
	private static final String DBKENNUNG = "DBSD";
	private static final String DBNAME    = "DBSDv13";

	private static final int FELD_COUNT	      = 5;

	private static final String FELDNAME_K[] = 
		{"KENNUNG","DSID-UR","VONA","FMNA","AZVU",};
	private static final String FELDNAME_L[] = 
		{"Kennung","Datensatz-ID-Ursprung","Vorname","Familienname","Aktenzeichen-Verursacher",};

	private static final int FELDLENGTH[] =
		{4,36,30,30,20,};
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,};
	
	/**
	 * Sum of FELDLENGTH: 4+36+30+30+20=120.
	 */
	private static final int DEFINED_LENGTH = 120;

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
