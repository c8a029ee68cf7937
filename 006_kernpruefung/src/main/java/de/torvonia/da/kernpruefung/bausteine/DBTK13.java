/*
 * Defines the 52-character "DBTK" record block: a 4-character alphanumeric kennung followed by six
 * 8-digit numeric fields. Every getter is a lookup by field index into one of four parallel
 * arrays, with the index given by the public constants.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Definition des Datenbausteins DBTK.
 */
public class DBTK13 implements BausteinCip {

	/**
	 * Indexes 0 to 6; field k>0 starts at offset 4+8*(k-1), so AUFSTOCKUNGSBETRAG starts at 44.
	 */
	public static final int KENNUNG			= 0;
	public static final int BRUTTOSOLL		= 1;
	public static final int NETTOSOLL		= 2;
	public static final int TRANSFERKUG		= 3;
	public static final int BRUTTOIST		= 4;
	public static final int NETTOIST		= 5;
	public static final int AUFSTOCKUNGSBETRAG		= 6;
	
	private static final String DBKENNUNG = "DBTK";
	private static final String DBNAME    = "DBTKv13";

	private static final int FELD_COUNT	      = 7;

	private static final String FELDNAME_K[] = 
		{"KENNUNG",	"BRUTTO-SOLL",    "NETTO-SOLL",    "TRANSFER-KUG",    "BRUTTO-IST",    "NETTO-IST","AUFSTOCKUNGS-BETRAG"};
	private static final String FELDNAME_L[] = 
		{"Kennung", "Brutto-Soll",    "Netto-Soll",    "Transfer-Kurzarbeitergeld",    "Brutto-Ist",    "Netto-Ist","Aufstockungs-Betrag"};

	private static final int FELDLENGTH[] =
		{4, 8, 8, 8, 8, 8, 8};
	private static final FeldType FELDTYPE[] = 
		{FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC};
	
	/**
	 * Sum of FELDLENGTH: 4+6*8=52; adding a field means changing this value, FELD_COUNT and all
	 * four arrays together.
	 */
	private static final int DEFINED_LENGTH = 52;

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
