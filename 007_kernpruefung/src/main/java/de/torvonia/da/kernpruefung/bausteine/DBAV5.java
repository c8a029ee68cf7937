/*
 * Describes the two-field DBAV block named DBAVv5 through the BausteinCip accessors. KE and AUAB
 * index the parallel arrays of short name, long name, length and FeldType.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAV5 implements BausteinCip {
	
	public static final int KE 				= 0;	
	public static final int AUAB			= 1;
	
	private static final String DBKENNUNG = "DBAV";
	private static final String DBNAME 	= "DBAVv5";

	/**
	 * An idx other than 0 or 1 throws ArrayIndexOutOfBoundsException.
	 */
	private static final int FELD_COUNT		= 2;
	/**
	 * 4 for KE plus 8 for AUAB gives 12.
	 */
	private static final int DEFINED_LENGTH	= 12;
	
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

	private static final String[] FELDNAME_K = { "KE", "AU-AB" }; 
	private static final String[] FELDNAME_L = { "Kennung", "Beginn-AU" };
	private static final int[] FELDLENGTH = { 4,8 };
	private static final FeldType[] FELDTYPE = { FeldType.ALPHANUMERIC,FeldType.NUMERIC };	
}
