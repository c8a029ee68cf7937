/*
 * Defines the 214-character "DBMU" record block with forty fields. Indexes 0 to 11 are single
 * fields, indexes 12 to 38 are three groups of nine fields with the suffixes 1, 2 and 3, and index
 * 39 closes the block. Each getter takes one of the public constants as an index into its parallel
 * array, so a field's name, length and type share one position. Only indexes 0 and 10 are
 * alphanumeric.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBMU.
 */
public class DBMU13 implements BausteinCip {

	/**
	 * Group k (1 to 3) starts at index 12+9*(k-1): BEGINN1 is 12, BEGINN2 is 21 and BEGINN3 is 30,
	 * each followed by the same eight fields in the same order.
	 */
	public static final int KENNUNG			=	0;
	public static final int SCHUTZFRBEGINN	=	1;
	public static final int BVBEGINN		=	2;
	public static final int LETZTTAG		=	3;
	public static final int ENDEBVAM		=	4;
	public static final int ENDEBVZUM		=	5;
	public static final int BVGEKUEND		=	6;
	public static final int WAEHREELNETTO	=	7;
	public static final int DATUMAEBIS		=	8;
	public static final int FEHLZEIT		=	9;
	public static final int AEUEBER			=	10;
	public static final int ENTGART			=	11;
	public static final int BEGINN1			=	12;
	public static final int ENDE1			=	13;
	public static final int BEZAZ1			=	14;
	public static final int MASTD1			=	15;
	public static final int AZUNENTSTD1		=	16;
	public static final int AZUNENTTAGE1	=	17;
	public static final int AZENTSCHSTD1	=	18;
	public static final int AZENTSCHTAGE1	=	19;
	public static final int NETTO1			=	20;
	public static final int BEGINN2			=	21;
	public static final int ENDE2			=	22;
	public static final int BEZAZ2			=	23;
	public static final int MASTD2			=	24;
	public static final int AZUNENTSTD2		=	25;
	public static final int AZUNENTTAGE2	=	26;
	public static final int AZENTSCHSTD2	=	27;
	public static final int AZENTSCHTAGE2	=	28;
	public static final int NETTO2			=	29;
	public static final int BEGINN3			=	30;
	public static final int ENDE3			=	31;
	public static final int BEZAZ3			=	32;
	public static final int MASTD3			=	33;
	public static final int AZUNENTSTD3		=	34;
	public static final int AZUNENTTAGE3	=	35;
	public static final int AZENTSCHSTD3	=	36;
	public static final int AZENTSCHTAGE3	=	37;
	public static final int NETTO3			=	38;
	public static final int AZWOECH			=	39;
	
	private static final String DBKENNUNG = "DBMU";
	private static final String DBNAME    = "DBMUv13";

	/**
	 * Twelve single fields, three groups of nine and one final field: 12+27+1=40.
	 */
	private static final int FELD_COUNT	      			= 40;

	/**
	 * Short and long names at the same index describe the same field; within the groups, names
	 * differ only in their trailing digit.
	 */
	private static final String FELDNAME_K[] = 
		{"KENNUNG",	"SCHUTZFR-BEGINN", "BV-BEGINN",    "LETZTTAG", "ENDE-BV-AM", "ENDE-BV-ZUM", "BV-GEKUEND", "WAEHREEL-NETTO", "DATUM-AE-BIS", "FEHLZEIT", "AE-UEBER", "ENTGART", "BEGINN-1","ENDE-1",
			"BEZAZ-1","MASTD-1","AZ-UNENT-STD-1","AZ-UNENT-TAGE-1","AZ-ENTSCH-STD-1","AZ-ENTSCH-TAGE-1","NETTO-1","BEGINN-2","ENDE-2",
			"BEZAZ-2","MASTD-2","AZ-UNENT-STD-2","AZ-UNENT-TAGE-2","AZ-ENTSCH-STD-2","AZ-ENTSCH-TAGE-2","NETTO-2","BEGINN-3","ENDE-3",
			"BEZAZ-3","MASTD-3","AZ-UNENT-STD-3","AZ-UNENT-TAGE-3","AZ-ENTSCH-STD-3","AZ-ENTSCH-TAGE-3","NETTO-3","AZ-WOECH"};
	private static final String FELDNAME_L[] = 
		{"Kennung", "Schutzfrist-Beginn", "BV-Beginn",    "Letzter-Tag", "Ende-BV-Am", "Ende-BV-Zum", "BV-Gekuendigt", "Waehrung-EEL-Netto", "Datum-AE-Bis", "Fehlzeit", "AE-Ueber", "Entgeltart", "Zeitraum-Beginn-1", "Zeitraum-Ende-1",
			"Bezahlte-Std-1","Bezahlte-Mehrstd-1","Unentschuldigte-Std-1","Unentschuldigte-Tage-1","Entschuldigte-Std-1","Entschuldigte-Tage-1","Netto-1","Zeitraum-Beginn-2","Zeitraum-Ende-2",
			"Bezahlte-Std-2","Bezahlte-Mehrstd-2","Unentschuldigte-Std-2","Unentschuldigte-Tage-2","Entschuldigte-Std-2","Entschuldigte-Tage-2","Netto-2","Zeitraum-Beginn-3","Zeitraum-Ende-3",
			"Bezahlte-Std-3","Bezahlte-Mehrstd-3","Unentschuldigte-Std-3","Unentschuldigte-Tage-3","Entschuldigte-Std-3","Entschuldigte-Tage-3","Netto-3","Arbeitszeit-woechentlich"};

	/**
	 * Each group's lengths are 8,8,5,5,5,2,5,2,8, which sum to 48. The twelve single fields take
	 * 66 characters, so BEGINN1 starts at offset 66, BEGINN2 at 114, BEGINN3 at 162 and AZWOECH at
	 * 210.
	 */
	private static final int FELDLENGTH[] =
		{4,	  8, 8,8, 8, 8, 2, 8, 8, 2, 1, 1, 8, 8,
			5,5,5,2,5,2,8,8,8,5,5,5,2,5,2,8,8,8,5,5,
			5,2,5,2,8,4};

	/**
	 * Index 10 (AEUEBER) is the only alphanumeric field besides the kennung; every group field is
	 * numeric.
	 */
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
			FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
			FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
			FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
			FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
			FeldType.NUMERIC};

	/**
	 * Sum of FELDLENGTH: 66 for the single fields, 3*48 for the groups and 4 for AZWOECH, giving
	 * 66+144+4=214.
	 */
	private static final int DEFINED_LENGTH = 214;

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
