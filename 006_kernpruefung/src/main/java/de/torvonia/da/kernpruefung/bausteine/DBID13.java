/*
 * Lays out the 80-character "DBID" record block as four alphanumeric fields: a 4-character kennung
 * followed by fields of 20, 20 and 36 characters. Getters return the entry at the given field
 * index, taken from the public constants, from the matching parallel array.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBID.
 */
public class DBID13 implements BausteinCip {

	/**
	 * Indexes 0 to 3; REFID starts at offset 4+20+20=44 and runs to the end of the block.
	 */
	public static final int KENNUNG			= 0;
	public static final int AZSV			= 1;
	public static final int AZVU			= 2;
	public static final int REFID			= 3;
	
	private static final String DBKENNUNG = "DBID";
	private static final String DBNAME    = "DBIDv13";

	private static final int FELD_COUNT	      = 4;

	private static final String FELDNAME_K[] = 
		{"KENNUNG","AKTENZEICHEN-SV","AKTENZEICHEN-VU","REFERENZ-ID",};
	private static final String FELDNAME_L[] = 
		{"Kennung","Aktenzeichen-SV","Aktenzeichen-Verursacher","Referenz-Datensatz-ID",};

	private static final int FELDLENGTH[] =
		{4,20,20,36,};
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,};
	
	/**
	 * Sum of FELDLENGTH: 4+20+20+36=80.
	 */
	private static final int DEFINED_LENGTH = 80;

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
