/*
 * Describes the fields of the DBAE block named DBAEv6 through the BausteinCip accessors. Each
 * field index maps to a short name, a long name, a length and a FeldType held in four parallel
 * static arrays. The public constants give those indices names. All accessors are plain array or
 * constant reads with no instance state.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAE6 implements BausteinCip {
	
	/**
	 * Each constant is the position of its field in all four arrays. The last index is EZALV at
	 * 22, so this class has no index 23.
	 */
	public static final int KE 				= 0;	
	public static final int FREISTBRUTTO    = 1;	
	public static final int FREISTNETTO 	= 2;	
	public static final int WAEHREELBRUTTO 	= 3;	
	public static final int EAZBEGINN1      = 4;	
	public static final int EAZENDE1        = 5;	
	public static final int BRUTTO1       	= 6;	
	public static final int NETTO1       	= 7;	
	public static final int UMGEWAE        	= 8;	
	public static final int ENTGART        	= 9;	
	public static final int BRUTTOAE1       = 10;	
	public static final int NETTOAE1       	= 11;	
	public static final int EAZBEGINN2      = 12;	
	public static final int EAZENDE2        = 13;	
	public static final int BRUTTOAE2       = 14;	
	public static final int NETTOAE2       	= 15;	
	public static final int EAZBEGINN3      = 16;	
	public static final int EAZENDE3        = 17;	
	public static final int BRUTTOAE3       = 18;	
	public static final int NETTOAE3       	= 19;	
	public static final int EZKV            = 20;	
	public static final int EZRV            = 21;	
	public static final int EZALV			= 22;	
	
	private static final String DBKENNUNG = "DBAE";
	private static final String DBNAME 	= "DBAEv6";

	/**
	 * Matches the length of each array. The accessors do no range check, so idx outside 0 to 22
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static final int FELD_COUNT		= 23;
	/**
	 * Sum of FELDLENGTH: 4 + 8 × 8 (indices 1–8) + 1 (ENTGART) + 13 × 8 (indices 10–22) = 173.
	 * Keep it in step with any change to the lengths.
	 */
	private static final int DEFINED_LENGTH	= 173;
	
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

	private static final String[] FELDNAME_K = { "KE", "FREISTBRUTTO", "FREISTNETTO", "WAEHREEL-BRUTTO", "EAZ-BEGINN1", "EAZ-ENDE1", "BRUTTO-1", "NETTO-1", "UMGEWAE",
		"ENTGART", "BRUTTOAE-1", "NETTOAE-1", "EAZ-BEGINN2", "EAZ-ENDE2", "BRUTTOAE-2", "NETTOAE-2", "EAZ-BEGINN3", "EAZ-ENDE3",
		"BRUTTOAE-3", "NETTOAE-3", "EZKV", "EZRV", "EZALV" };
	
	private static final String[] FELDNAME_L = { "Kennung", "Freistellung-Brutto", "Freistellung-Netto", "Waehrend-EEL-Brutto", "EAZ-Beginn-1", "EAZ-Ende-1", "EAZ-Brutto-1", "EAZ-Netto-1", "Entgelt-Umgewandelt",
	    "Entgelt-Art", "Brutto-AE-1", "Netto-AE-1", "EAZ-Beginn-2", "EAZ-Ende-2", "Brutto-AE-2", "Netto-AE-2", "EAZ-Beginn-3", "EAZ-Ende-3",
	    "Brutto-AE-3", "Netto-AE-3", "Einmalzahlung-KV", "Einmalzahlung-RV", "Einmalzahlung-ALV"};

	/**
	 * All fields are 8 characters except KE, which has 4, and ENTGART, which has 1.
	 */
	private static final int[] FELDLENGTH = { 4,8,8,8,8,8,8,8,8,1,8,8,8,8,8,8,8,8,8,8,8,8,8 };
	/**
	 * KE is the only ALPHANUMERIC field; the 22 others are NUMERIC.
	 */
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
		FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
		FeldType.NUMERIC,FeldType.NUMERIC };	
}
