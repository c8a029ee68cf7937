/*
 * Supplies the fixed layout of the NCSZ record through the BausteinCip methods. Its eight fields
 * keep their short names, long names, lengths and types in parallel arrays. The getters read these
 * arrays at idx, which must lie in 0 to 7.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Contextinformation zum RTF NCSZ
 *
 * 
 */
public class NCSZ63 implements BausteinCip {

    /**
     * These are the array positions in the same order as FELDNAME_K, for use as idx in the
     * getters.
     */
    public static final int KE = 0;
    public static final int VFMM = 1;
    public static final int BBNRAB = 2;
    public static final int BBNREP = 3;
    public static final int ED = 4;
    public static final int DTNR = 5;
    public static final int ZLSZ = 6;
    public static final int VERNR = 7;

    /**
     * leerer Konstruktor
     */
    public NCSZ63() {
        // Holds no state; all definitions are static and shared by every instance.
        super();
    }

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
        // An idx outside 0 to 7 throws ArrayIndexOutOfBoundsException from the array access.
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
    private static final String DBKENNUNG = "NCSZ";
    /**
     * getDefName returns this value, which differs from DBKENNUNG.
     */
    private static final String DBNAME = "NCSZk";
    /**
     * Baustein-Felder
     */
    private static final int FELD_COUNT = 8;
    /**
     * The breakdown is 4 + 5 + 15 + 15 = 39 for the identifier, procedure and two BBNR fields,
     * then 8 + 6 + 8 + 2 = 24 for the rest.
     */
    private static final int DEFINED_LENGTH = 4 + 5 + 15 + 15 + 8 + 6 + 8 + 2; // 63
    /**
     * Kurz-/Langnamen der Felder
     */
    private static final String[] FELDNAME_K = {
        "KE", "VFMM", "BBNRAB", "BBNREP", "ED", "DTNR", "ZLSZ", "VERNR"
    };
    private static final String[] FELDNAME_L = {
        "Kennung", "Verfahrensmerkmal", "BBNR-Absender",
        "BBNR-Empfaenger", "Datum-Erstellung", "Lfd-Datei-Nr", "Anzahl-Saetze",
        "Versions-Nr"
    };
    /**
     * Längen der Bausteinfelder
     */
    private static final int[] FELDLENGTH = {
        4, 5, 15, 15, 8, 6, 8, 2
    };
    /**
     * The first four fields are ALPHANUMERIC and the last four (ED, DTNR, ZLSZ, VERNR) are
     * NUMERIC.
     */
    private static final FeldType[] FELDTYPE = {
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC
    };
}
