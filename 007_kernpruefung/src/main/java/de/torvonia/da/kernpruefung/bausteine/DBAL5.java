/*
 * Describes the fields of the DBAL block named DBALv5 through the BausteinCip accessors. Each
 * index constant selects one entry in four parallel static arrays holding short name, long name,
 * length and FeldType. Date fields are 8 characters; several one-character flags are alphanumeric.
 * No instance state is kept.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAL5 implements BausteinCip {
	
	/**
	 * These indices are specific to this class. For example ABM is 12 here, so a caller must use
	 * the constants of the matching class.
	 */
	public static final int KE 				= 0;	
	public static final int DATUMAB    		= 1;	
	public static final int DATUMLETZTTG 	= 2;	
	public static final int DATUMEGZBIS 	= 3;	
	public static final int AEVERGLNETTO    = 4;	
	public static final int DATUMAEBIS      = 5;	
	public static final int DATUMBEENDAVAM  = 6;	
	public static final int DATUMBEENDAVZUM = 7;
	public static final int GRUNDDBEEND 	= 8;
	public static final int PFLZUSCHLAG 	= 9;
	public static final int ARBZEITMOD 		= 10;
	public static final int MMKUG 			= 11;
	public static final int ABM 			= 12;	
	public static final int LAGBEGINN1 		= 13;	
	public static final int LAGENDE1 		= 14;
	public static final int LAGBEGINN2 		= 15;	
	public static final int LAGENDE2 		= 16;
	public static final int MMKNAPPSCHAFT 	= 17;
	
	private static final String DBKENNUNG = "DBAL";
	private static final String DBNAME 	= "DBALv5";

	/**
	 * Equals the length of each array. An idx outside 0 to 17 makes the accessors throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int FELD_COUNT		= 18;
	/**
	 * Sum of FELDLENGTH: 4 + 3 × 8 + 1 + 3 × 8 + 2 + 4 × 1 + 4 × 8 + 1 = 92.
	 */
	private static final int DEFINED_LENGTH	= 92;
	
	@Override
	public int	getDefLength()			{	return DEFINED_LENGTH; }
	
	@Override
	public int	getDefFeldCount()		{	return FELD_COUNT; }
	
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
	public String	getDefKennung() 	{	return DBKENNUNG;}
	
	@Override

	
	public String	getDefName() 		{	return DBNAME;}

	private static final String[] FELDNAME_K = { "KE", "DATUM-AB", "DATUM-LETZTTG", "DATUM-EGZBIS", "AE-VERGL-NETTO", "DATUM-AEBIS", "DATUM-BEENDAVAM", "DATUM-BEENDAVZUM",
		"GRUNDDBEEND", "PFLZUSCHLAG", "ARBZEITMOD", "MM-KUG", "ABM", "LAG-BEGINN1", "LAG-ENDE1", "LAG-BEGINN2", "LAG-ENDE2", "MM-KNAPPSCHAFT" };
	
	private static final String[] FELDNAME_L = { "Kennung", "Datum-Ab", "Datum-LetztTag", "Datum-EGZ-Bis", "AE-Vergleich-Netto", "Datum-AE-Bis", "Datum-Beend-AV-Am", "Datum-Beend-AV-Zum",
	    "Grund-Beend", "Pfl-Zuschlag", "Arbeitszeit-Mod", "MM-Kug", "ABM", "LAG-Beginn-1", "LAG-Ende-1", "LAG-Beginn-2", "LAG-Ende-2", "Merkmal-Knappschaft"};

	/**
	 * GRUNDDBEEND at index 8 is the only 2-character field.
	 */
	private static final int[] FELDLENGTH = { 4,8,8,8,1,8,8,8,2,1,1,1,1,8,8,8,8,1 };
	/**
	 * ALPHANUMERIC entries are KE, AEVERGLNETTO and indices 9 to 12. The 2-character GRUNDDBEEND
	 * and the 1-character MMKNAPPSCHAFT are NUMERIC.
	 */
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
		FeldType.NUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC };	
}
