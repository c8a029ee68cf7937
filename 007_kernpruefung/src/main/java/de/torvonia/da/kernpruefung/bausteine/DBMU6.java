/*
 * Defines a fixed-length record layout of 36 fields as four parallel static arrays, indexed by the
 * public int constants. The layout holds the same 35 fields as DBMU5 in the same order, followed
 * by ABM. The BausteinCip getters read these arrays by index and return the identifier, name,
 * length and field count. The arrays, FELD_COUNT and DEFINED_LENGTH are not checked against each
 * other, so any edit must keep all of them consistent.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBMU6 implements BausteinCip {

	/**
	 * Each constant is a zero-based position into all four arrays, so its value must match the
	 * array order.
	 */
	public static final int KE = 0; 
	public static final int SCHUTZFRBEGINN = 1; 
	public static final int BVBEGINN = 2; 
	public static final int LETZTTAG = 3; 
	public static final int ENDEBVAM = 4; 
	public static final int ENDEBVZUM = 5; 
	public static final int BVGEKUEND = 6; 
	public static final int TEILWAE = 7; 
	public static final int NETTOAE = 8; 
	public static final int ZAHLART = 9; 
	public static final int FEHLZEIT = 10; 
	public static final int AEUEBER = 11; 
	public static final int AEFEST = 12; 
	/**
	 * Indices 13 to 19, 20 to 26 and 27 to 33 are three blocks with the same seven fields, so the
	 * same field in the next block sits seven positions later, for example NETTO2 = 19 + 7 = 26.
	 */
	public static final int BEGINN1 = 13; 
	public static final int ENDE1 = 14; 
	public static final int BEZAZ1 = 15; 
	public static final int MASTD1 = 16; 
	public static final int AZUNENTSCH1 = 17; 
	public static final int AZENTSCH1 = 18; 
	public static final int NETTO1 = 19; 
	public static final int BEGINN2 = 20; 
	public static final int ENDE2 = 21; 
	public static final int BEZAZ2 = 22; 
	public static final int MASTD2 = 23; 
	public static final int AZUNENTSCH2 = 24; 
	public static final int AZENTSCH2 = 25; 
	public static final int NETTO2 = 26; 
	public static final int BEGINN3 = 27; 
	public static final int ENDE3 = 28; 
	public static final int BEZAZ3 = 29; 
	public static final int MASTD3 = 30; 
	public static final int AZUNENTSCH3 = 31; 
	public static final int AZENTSCH3 = 32; 
	public static final int NETTO3 = 33; 
	public static final int AZWOECH = 34; 
	/**
	 * ABM is the only field beyond DBMU5's layout; it is one wide and ALPHANUMERIC.
	 */
	public static final int ABM = 35; 
	/**
	 * This identifier equals DBMU5's, so the two layouts differ only in DBNAME, the field count of
	 * 36 and the length of 204.
	 */
	private static final String DBKENNUNG = "DBMU"; 
	private static final String DBNAME = "DBMUv6"; 
	private static final int FELD_COUNT = 36; 
	/**
	 * Sum of FELDLENGTH: the first 35 fields total 67 + 3 × 44 + 4 = 203, and ABM adds 1, giving
	 * 204.
	 */
	private static final int DEFINED_LENGTH = 204; 
	
	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}
	
	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}
	
	/**
	 * The index is not range-checked, so anything outside 0 to 35 throws
	 * ArrayIndexOutOfBoundsException; the same holds for the other indexed getters.
	 */
	@Override
	public String getDefFeldKName(int index) {
		return FELDNAME_K[index];
	}
	
	@Override
	public String getDefFeldLName(int index) {
		return FELDNAME_L[index];
	}
	
	@Override
	public int getDefFeldLen(int index) {
		return FELDLENGTH[index];
	}
	
	@Override
	public FeldType getDefFeldType(int index) {
		return FELDTYPE[index];
	}
	
	@Override
	public String getDefKennung() {
		return DBKENNUNG;
	}
	
	@Override
	public String getDefName() {
		return DBNAME;
	}

	private static final String[] FELDNAME_K = { 
		"KE", 
		"SCHUTZFR-BEGINN", 
		"BV-BEGINN", 
		"LETZTTAG", 
		"ENDE-BV-AM", 
		"ENDE-BV-ZUM", 
		"BV-GEKUEND", 
		"TEILW-AE", 
		"NETTO-AE", 
		"ZAHL-ART", 
		"FEHLZEIT", 
		"AE-UEBER", 
		"AE-FEST", 
		"BEGINN-1", 
		"ENDE-1", 
		"BEZAZ-1", 
		"MASTD-1", 
		"AZ-UNENTSCH-1", 
		"AZ-ENTSCH-1", 
		"NETTO-1", 
		"BEGINN-2", 
		"ENDE-2", 
		"BEZAZ-2", 
		"MASTD-2", 
		"AZ-UNENTSCH-2", 
		"AZ-ENTSCH-2", 
		"NETTO-2", 
		"BEGINN-3", 
		"ENDE-3", 
		"BEZAZ-3", 
		"MASTD-3", 
		"AZ-UNENTSCH-3", 
		"AZ-ENTSCH-3", 
		"NETTO-3", 
		"AZ-WOECH", 
		"ABM" 
		};

	private static final String[] FELDNAME_L = { 
		"Kennung", 
		"Schutzfrist-Beginn", 
		"BV-Beginn", 
		"Letzter-Tag", 
		"Ende-BV-Am", 
		"Ende-BV-Zum", 
		"BV-Gekuendigt", 
		"Teilweise-AE", 
		"Netto-AE", 
		"Zahl-Art", 
		"Fehlzeit", 
		"AE-Ueber", 
		"AE-Fest", 
		"Zeitraum-Beginn-1", 
		"Zeitraum-Ende-1", 
		"Bezahlte-Std-1", 
		"Bezahlte-Mehrstd-1", 
		"Unentschuldigte-Std-1", 
		"Entschuldigte-Std-1", 
		"Netto-1", 
		"Zeitraum-Beginn-2", 
		"Zeitraum-Ende-2", 
		"Bezahlte-Std-2", 
		"Bezahlte-Mehrstd-2", 
		"Unentschuldigte-Std-2", 
		"Entschuldigte-Std-2", 
		"Netto-2", 
		"Zeitraum-Beginn-3", 
		"Zeitraum-Ende-3", 
		"Bezahlte-Std-3", 
		"Bezahlte-Mehrstd-3", 
		"Unentschuldigte-Std-3", 
		"Entschuldigte-Std-3", 
		"Netto-3", 
		"Arbeitszeit-woechentlich", 
		"Arbeitsbeschaffungsm." 
		};

	/**
	 * These widths must add up to DEFINED_LENGTH, so resizing any entry means updating that
	 * constant as well.
	 */
	private static final int[] FELDLENGTH = { 
		4, 
		8, 
		8, 
		8, 
		8, 
		8, 
		2, 
		8, 
		8, 
		1, 
		2, 
		1, 
		1, 
		8, 
		8, 
		5, 
		5, 
		5, 
		5, 
		8, 
		8, 
		8, 
		5, 
		5, 
		5, 
		5, 
		8, 
		8, 
		8, 
		5, 
		5, 
		5, 
		5, 
		8, 
		4, 
		1 
		};

	/**
	 * ALPHANUMERIC appears only at indices 0, 11, 12 and 35, and all remaining fields are NUMERIC.
	 */
	private static final FeldType[] FELDTYPE = { 
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.ALPHANUMERIC
		};

}
