/*
 * Describes the 58-character "DBSF" record block of nine fields: a 4-character alphanumeric
 * kennung followed by eight numeric fields of 2, 4 or 8 digits. Getters take a field index from
 * the public constants and read the matching position of each parallel array, so all four arrays
 * keep the constants' order.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBSF.
 */
public class DBSF13 implements BausteinCip {

	/**
	 * Indexes 0 to 8; any other index makes a getter throw ArrayIndexOutOfBoundsException.
	 */
	public static final int KENNUNG					= 0;
	public static final int AUBORD					= 1;
	public static final int AUINLAND				= 2;
	public static final int UANSPRUCH				= 3;
	public static final int VERLAENGVON				= 4;
	public static final int VERLAENGBIS				= 5;
	public static final int KZDHEU					= 6;
	public static final int DHEU					= 7;
	public static final int HEUNETTO				= 8;
	
	private static final String DBKENNUNG = "DBSF";
	private static final String DBNAME    = "DBSFv13";

	private static final int FELD_COUNT	      				 = 9;

	private static final String FELDNAME_K[] = 
		{"KENNUNG",	"AU-BORD", "AU-INLAND",    "U-ANSPRUCH",    "VERLAENG-VON", "VERLAENG-BIS",    "KZDHEU", "DHEU", "HEU-NETTO"};

	private static final String FELDNAME_L[] = 
		{"Kennung", "AU-An-Bord", "AU-Im-Inland", "Urlaubs-Anspruch", "Verlaengerung-Von", "Verlaengerung-Bis", "Kennzahl-Durchschnittsheuer", "Durchschnittsheuer", "Nettoheuer"};

	/**
	 * Offsets: UANSPRUCH is the 2-digit field at 20 to 21, KZDHEU the 4-digit field at 38 to 41,
	 * and HEUNETTO ends the block at 50 to 57.
	 */
	private static final int FELDLENGTH[] =
		{4,	  8, 8, 2, 8, 8, 4, 8, 8};
	
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC};

	/**
	 * Sum of FELDLENGTH: 4+8+8+2+8+8+4+8+8=58.
	 */
	private static final int DEFINED_LENGTH = 58;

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
