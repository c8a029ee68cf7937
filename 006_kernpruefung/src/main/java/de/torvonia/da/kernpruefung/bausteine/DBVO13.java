/*
 * Describes the "DBVO" record block: a 32-character fixed part of seven fields, followed by a
 * variable number of 50-character repeat groups of eight fields. The constructor reads the group
 * count from characters 30 and 31 of the raw record, and getDefLength and getDefFeldCount scale
 * with that count. A static initializer builds shared name, length and type tables for up to 99
 * groups once, so the per-field getters serve every instance alike. The public index arrays map a
 * group number from 1 to 99 to the field index of each group member.
 */
package de.torvonia.da.kernpruefung.bausteine;

import de.torvonia.da.utils.Utilities;

public class DBVO13 implements BausteinCip{

	//kodieren Namen als Konstanten
	public static final int		KENNUNG 						= 0;
	public static final int		GRUNDAV 						= 1;
	public static final int		AUABAG 						    = 2;
	public static final int		AUABSV 					        = 3;
	public static final int		KZAKAU 						    = 4;
	public static final int		MONATSFRISTAB 					= 5;
	public static final int		ANZAHLAU 						= 6;

	/**
	 * Without a record the group count is 0, so the block reports only its 32-character fixed part
	 * and seven fields.
	 */
	public DBVO13(){
		this("");
	}
	
	/**
	 * rawdata must not be null. The count comes from offsets 30 and 31, the ANZAHLAU field after
	 * 4+1+8+8+1+8=30 characters of fixed fields. For example, "03" there gives varCount 3 and
	 * varLength 150.
	 */
	public DBVO13(String rawdata){
		int vCount = 0;
		String aft = "0";
		// substring(30, 32) needs at least 32 characters; shorter records keep the default "0" and
		// so get no groups.
		if(rawdata.length() > 31){
			aft = rawdata.substring(30, 32);
		}
		// Only a value that Utilities.isNumeric accepts is parsed; if parseInt still throws, the
		// exception is ignored and the count stays 0.
		if(Utilities.isNumeric(aft)) {
			try{
				vCount = Integer.parseInt(aft);
			}catch(NumberFormatException ex){

			}
		}
		this.varCount = vCount;
		this.varLength = vCount * DEFINED_LENGTH_VAR;
	}
	/**
	 * Fixed part plus groups: with 3 groups, 32+3*50=182.
	 */
	public int getDefLength(){
		return DEFINED_LENGTH_FEST + varLength;
	}
	/**
	 * With 3 groups, 7+3*8=31 fields; the shared tables hold entries beyond that, but they lie
	 * outside this record.
	 */
	public int getDefFeldCount(){
		return FELD_COUNT_FEST + varCount*FELD_COUNT_VAR;
	}
	/**
	 * Indexes run over the shared static tables of 7+8*99=799 entries; a group field's index comes
	 * from arrays such as BEGINNAU.
	 */
	public String getDefFeldKName(int idx){
		return FELDNAME_K[idx];
	}
	public String getDefFeldLName(int idx){
		return FELDNAME_L[idx];
	}
	public int getDefFeldLen(int idx){
		return FELDLENGTH[idx];
	}
	public FeldType getDefFeldType(int idx){
		return FELDTYPE[idx];
	}
	public String getDefKennung() {
		return DBKENNUNG;
	}
	public String getDefName(){
		return DBNAME;
	}
	//Teilfeldkennungen
	public static final int[] BEGINNAU = new int[100];						//0
	public static final int[] ENDEAU = new int[100];						//1
	public static final int[] KZNACHWEIS = new int[100];					//2
	public static final int[] TEILNACHWEISAUBEG=new int[100];			    //3
	public static final int[] TEILNACHWEISAUENDE=new int[100];				//4
	public static final int[] KZAU=new int[100];							//5
	public static final int[] TEILANRAUBEG=new int[100];				    //6
	public static final int[] TEILANRAUENDE=new int[100];					//7

	/**
	 * Set once in the constructor; varLength is always varCount times DEFINED_LENGTH_VAR.
	 */
	private final int		varCount;
	private final int		varLength;
	private static final int		NUM_FEST =  7;
	private static final int		NUM_VAR = 8;
	private static final String     DBKENNUNG = "DBVO";
	private static final String     DBNAME = "DBVOv13";
	private static final int		FELD_COUNT_FEST = NUM_FEST;
	private static final int		FELD_COUNT_VAR = NUM_VAR;
	private static final int		DEFINED_LENGTH_FEST = 32;
	private static final int		DEFINED_LENGTH_VAR = 50;
	//Langnamen mit Konstanten -> konstante Feldnamen
	private static final String[] FELDNAME_K_FEST = {
		"KENNUNG","GRUNDAV","AU-AB-AG","AU-AB-SV","KZ-AK-AU","12-MONATSFRIST-AB","ANZAHL-AU"
	};
	private static final String[] FELDNAME_K_VAR = {
		"BEGINN-AU-","ENDE-AU-","KZ-NACHWEIS-","TEIL-NACHWEIS-AU-BEGINN-","TEIL-NACHWEIS-AU-ENDE-","KZ-AU-","TEIL-ANR-AU-BEGINN-","TEIL-ANR-AU-ENDE-"
	};
	/**
	 * Sized for the fixed fields plus 99 groups, 7+8*99=799 entries, and filled by the static
	 * initializer below.
	 */
	private static final String[] FELDNAME_K = new String[FELD_COUNT_FEST + (FELD_COUNT_VAR*99)];
	//Langnamen mit sprechenden Namen Datensatzbeschreibung
	private static final String[] FELDNAME_L_FEST = {
		"Kennung","Grund-Anforderung","AU-ab-AG","AU-ab-SV","KZ-aktuelle-AU","12-Monatsfrist-ab","Anzahl-AU"
	};
	private static final String[] FELDNAME_L_VAR = {
		"Arbeitsunfähigkeit-Beginn-","Arbeitsunfähigkeit-Ende-","Arbeitsunfähigkeitsnachweis-",
		"Teilzeitraum-Nachweis-Beginn-AU-","Teilzeitraum-Nachweis-Ende-AU-","Kennzeichen-Arbeitsunfähigkeit-",
		"Teilanrechenbare-Arbeitsunfähigkeit-Beginn-","Teilanrechenbare-Arbeitsunfähigkeit-Ende-"
	};
	private static final String[] FELDNAME_L = new String[FELD_COUNT_FEST + (FELD_COUNT_VAR*99)];
	private static final int[] FELDLENGTH_FEST = {4, 1, 8, 8, 1, 8, 2};
	private static final int[] FELDLENGTH_VAR = {8, 8, 1, 8, 8, 1, 8, 8};
	private static final int[] FELDLENGTH = new int[FELD_COUNT_FEST + (FELD_COUNT_VAR*99)];
	private static final FeldType[] FELDTYPE_FEST = {
		FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC
	};
	private static final FeldType[] FELDTYPE_VAR = {
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC
	};
	/**
	 * The static block after this line runs once all these arrays exist; placed before their
	 * declarations, it would write into tables that are still null.
	 */
	private static final FeldType[] FELDTYPE = new FeldType[FELD_COUNT_FEST + (FELD_COUNT_VAR*99)];
	static{
		// Entry 0 of each index array is never set and stays 0. Group i starts at 7+8*(i-1), so
		// BEGINNAU[1] is 7, TEILANRAUENDE[1] is 14 and BEGINNAU[2] is 15.
		for(int i=1;i< 100;i++) {
			//je Kennzeichen Position (pos-1) im Datensatz festgelegt (beginnend mit 0)
			BEGINNAU[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1);
			ENDEAU[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1)+1;
			KZNACHWEIS[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1)+2;
			TEILNACHWEISAUBEG[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1)+3;
			TEILNACHWEISAUENDE[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1)+4;
			KZAU[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1)+5;
			TEILANRAUBEG[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1)+6;
			TEILANRAUENDE[i]=FELD_COUNT_FEST+FELD_COUNT_VAR*(i-1)+7;
		}

		// Copies the seven fixed fields into the first seven positions of the shared tables.
		for(int i=0;i<FELD_COUNT_FEST;i++) {
			FELDNAME_K[i] = FELDNAME_K_FEST[i];
			FELDNAME_L[i] = FELDNAME_L_FEST[i];
			FELDLENGTH[i] = FELDLENGTH_FEST[i];
			FELDTYPE[i] = FELDTYPE_FEST[i];
		}
		// Group names get a two-digit suffix: group 1 yields "BEGINN-AU-01" at index 7, and group
		// 12 yields "KZ-AU-12" at index 7+8*11+5=100.
		for(int i=1;i<100;i++) {
			//erzeuge Variable Feldnamen, achtung: Feldarray startet bei 0
			String strNum = String.format("%02d", i);
			for(int j = 0;j<NUM_VAR;j++) {
				FELDNAME_K[FELD_COUNT_FEST + FELD_COUNT_VAR*(i-1)+j] = FELDNAME_K_VAR[j] + strNum;
				FELDNAME_L[FELD_COUNT_FEST + FELD_COUNT_VAR*(i-1)+j] = FELDNAME_L_VAR[j] + strNum;
				FELDLENGTH[FELD_COUNT_FEST + FELD_COUNT_VAR*(i-1)+j] = FELDLENGTH_VAR[j];
				FELDTYPE[FELD_COUNT_FEST + FELD_COUNT_VAR*(i-1)+j] = FELDTYPE_VAR[j];
			}
		}
	}
}
