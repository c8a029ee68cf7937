package de.torvonia.da.kernpruefung.bausteine;

/**
 * A class to encapsulate the definition of the VOSZ-Baustein
 * (datasets with a KE of "VOSZ").
 */
public class VOSZ105 implements BausteinCip
{
	// --- public constants for the index of the Felder as defined in the CIP
	public static final int KE = 0;
	/**
	 * Each index must match the position of its field in the FELDNAME_K, FELDNAME_L, FELDLENGTH
	 * and FELDTYPE arrays.
	 */
	public static final int VFMM = 1;
	public static final int BBNRAB = 2;
	public static final int BBNREP = 3;
	public static final int ED = 4;
	public static final int DTNR = 5;
	public static final int NAAB = 6;
	public static final int VERNR = 7;

	// --- Kennung, Name, Feldanzahl und Gesamtlaenge des Bausteins
	private static final String DBKENNUNG = "VOSZ";
	private static final String DBNAME = "VOSZk";
	private static final int FELD_COUNT = 8;
	/**
	 * Must equal the sum of FELDLENGTH: 4+5+15+15+8+6+50+2 = 105.
	 */
	private static final int DEFINED_LENGTH = 105;

	@Override
	public int getDefLength() { return DEFINED_LENGTH; }

	@Override
	public int getDefFeldCount() { return FELD_COUNT; }

	@Override
	public String getDefFeldKName(final int idx) { return FELDNAME_K[idx]; }

	@Override
	public String getDefFeldLName(final int idx) { return FELDNAME_L[idx]; }

	@Override
	public int getDefFeldLen(final int idx) { return FELDLENGTH[idx]; }

	@Override
	public FeldType getDefFeldType(final int idx) { return FELDTYPE[idx]; }

	@Override
	public String getDefKennung() { return DBKENNUNG; }

	@Override
	public String getDefName() { return DBNAME; }

	//--- Kurzbeschreibung der Felder laut CIP
	private static final String[] FELDNAME_K = {
		"KE",
		"VFMM",
		"BBNRAB",
		"BBNREP",
		"ED",
		"DTNR",
		"NAAB",
		"VERNR"
	};

	//--- Langbeschreibung der Felder laut CIP
	private static final String[] FELDNAME_L = {
		"Kennung",
		"Verfahrensmerkmal",
		"BBNR-Absender",
		"BBNR-Empfaenger",
		"Datum-Erstellung",
		"Lfd-Datei-Nr",
		"Name-Absender",
		"Versions-Nr"
	};

	//--- Length der Felder laut CIP
	private static final int[] FELDLENGTH = {
		4,
		5,
		15,
		15,
		8,
		6,
		50,
		2
	};

	//--- Type der Felder laut CIP
	private static final FeldType[] FELDTYPE = {
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC
	};
}
