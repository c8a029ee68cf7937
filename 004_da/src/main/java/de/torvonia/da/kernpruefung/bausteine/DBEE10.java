/*
 * Describes the DBEEv10 fixed-width record of five fields with parallel static arrays indexed by
 * the int constants. The accessors read one entry per index and keep no per-instance state.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * DBEEv10: Baustein-Definition (Feld-Namen, Länge, Typ) - CIP-Informationen
 *
 */
public class DBEE10 implements BausteinCip {	
	
	// Feld-Konstanten
	public static final int KENNUNG			=  0;	
	/**
	 * Indices 0 to 4 must stay in step with the position of each entry in all four arrays.
	 */
	public static final int EELABAG			=  1;	
	public static final int EELABSV			=  2;	
	public static final int EELENDE			=  3;	
	public static final int EELENDEGRUND	=  4;	

	@Override
	public String getDefName() {
		return DBNAME;
	}

	@Override
	public String getDefKennung() {
		return DBKENNUNG;
	}
	
	@Override
	public int getDefLength() {
		return DEFINED_LENGTH;
	}

	@Override
	public int getDefFeldCount() {
		return FELD_COUNT;
	}

	/**
	 * idx must lie in 0..4; larger or negative values throw ArrayIndexOutOfBoundsException.
	 */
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

	// Konstanten
	private static final String DBKENNUNG = "DBEE";
	private static final String DBNAME = "DBEEv10";
	private static final int FELD_COUNT = 5;
	/**
	 * Sum of FELDLENGTH: 4 + 8 + 8 + 8 + 2 = 30, with the final 2 being the width of EELENDEGRUND.
	 */
	private static final int DEFINED_LENGTH = 30;

	// Feld-Namen, Länge, Typ
	private static final String[] FELDNAME_K = {	"KENNUNG"	, "EEL-ABAG"	, "EEL-ABSV"		, "EEL-ENDE"	, "EEL-ENDE-GRUND"	};
	private static final String[] FELDNAME_L = {	"Kennung", "Beginn-EEL-AG", "Beginn-EEL-SV", "Ende-EEL", "Ende-EEL-Grund"	};
	private static final int[] FELDLENGTH = {4, 8, 8, 8, 2 };
	/**
	 * All fields after KENNUNG are NUMERIC, the two-wide EELENDEGRUND included.
	 */
	private static final FeldType[] FELDTYPE = {	FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC		};
	
}
