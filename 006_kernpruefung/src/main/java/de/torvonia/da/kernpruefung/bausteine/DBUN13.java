/*
 * Describes the 87-character "DBUN" record block with nine fields. The alphanumeric kennung,
 * UNFALLAZ and IKUV are 4, 20 and 15 characters, and the other six fields are 8-digit numbers.
 * Getters look up a field index, given by the public constants, in parallel arrays that share one
 * order.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBUN.
 */
public class DBUN13 implements BausteinCip {

	/**
	 * Indexes 0 to 8; the field offsets are 0, 4, 24, 32, 47, 55, 63, 71 and 79.
	 */
	public static final int KENNUNG					= 0;
	public static final int UNFALLAZ				= 1;
	public static final int VTAG					= 2;
	public static final int IKUV					= 3;
	public static final int ZUSCHL1					= 4;
	public static final int ZUSCHL2					= 5;
	public static final int ZUSCHL3					= 6;
	public static final int FREISTZUSCHL			= 7;
	public static final int EZUV					= 8;
	
	private static final String DBKENNUNG = "DBUN";
	private static final String DBNAME    = "DBUNv13";

	private static final int FELD_COUNT	      				 = 9;

	private static final String FELDNAME_K[] = 
		{"KENNUNG",	"UNFALLAZ", "V-TAG",    "IKUV",    "ZUSCHL-1", "ZUSCHL-2",    "ZUSCHL-3", "FREISTZUSCHL","EZUV"};

	private static final String FELDNAME_L[] = 
		{"Kennung", "Unfall-Aktenzeichen", "Tag-Versicherungsfall", "IK-UV-Traeger", "Lstfr-Zuschlag-1", "Lstfr-Zuschlag-2", "Lstfr-Zuschlag-3", "Zuschlag-Freistellung","Einmalzahlungen"};

	private static final int FELDLENGTH[] =
		{4,	  20, 8, 15, 8, 8, 8, 8,8};
	
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,FeldType.NUMERIC};

	/**
	 * Sum of FELDLENGTH: 4+20+8+15+8+8+8+8+8=87.
	 */
	private static final int DEFINED_LENGTH = 87;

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
