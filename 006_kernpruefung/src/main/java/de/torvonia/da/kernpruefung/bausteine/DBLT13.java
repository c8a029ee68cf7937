/*
 * Describes the 76-character "DBLT" record block with eleven fields of lengths 1 to 30.
 * Alphanumeric fields sit at indexes 0, 3, 4, 5, 9 and 10, and numeric ones at 1, 2, 6, 7 and 8.
 * Every getter takes a field index from the public constants and returns that position of its
 * parallel array, so the four arrays and the constants must stay aligned.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBLT.
 */
public class DBLT13 implements BausteinCip {

	/**
	 * Indexes 0 to 10; any other index makes a getter throw ArrayIndexOutOfBoundsException.
	 */
	public static final int KENNUNG					= 0;
	public static final int BVSEIT					= 1;
	public static final int BVBIS					= 2;
	public static final int BVALS					= 3;
	public static final int AUSBVERH				= 4;
	public static final int VORER					= 5;
	public static final int VWL						= 6;
	public static final int BRUTTOSB				= 7;
	public static final int NETTOSB					= 8;
	public static final int AEUEBERGANG				= 9;
	public static final int RECHTSKREIS				= 10;
	
	private static final String DBKENNUNG = "DBLT";
	private static final String DBNAME    = "DBLTv13";

	private static final int FELD_COUNT	      				 = 11;

	private static final String FELDNAME_K[] = 
		{"KENNUNG",	"BV-SEIT", "BV-BIS",    "BV-ALS",    "AUSBVERH", "VORER",    "VWL", "BRUTTO-SB", "NETTO-SB", "AE-UEBERGANG", "RECHTSKREIS"};

	private static final String FELDNAME_L[] = 
		{"Kennung", "Besch-Verhaeltnis-Seit", "Besch-Verhaeltnis-Bis", "Besch-Verhaeltnis-Als", "Ausbildungs-Verhaeltnis", "Vorerkrankung", "VWL-monatlich", "Sachbezuege-Brutto", "Sachbezuege-Netto", "AE-Übergangsbereich", "Kennz-Rechtskreis"};

	/**
	 * Offsets from these lengths: BVALS spans 20 to 49, VWL spans 52 to 57 and RECHTSKREIS is the
	 * last character, 75.
	 */
	private static final int FELDLENGTH[] =
		{4,	  8, 8, 30, 1, 1, 6, 8, 8, 1, 1};
	
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC};

	/**
	 * Sum of FELDLENGTH: 4+8+8+30+1+1+6+8+8+1+1=76.
	 */
	private static final int DEFINED_LENGTH = 76;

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
