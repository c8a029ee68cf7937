/*
 * Supplies the fixed layout of version 2 of the DBAN building block through the BausteinCip
 * methods. Its seven alphanumeric fields keep their short names, long names, lengths and types in
 * four parallel arrays at the same index. Each getter returns the array entry at idx.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Contextinformation zum Baustein DBAN
 * Version 2:
 *
 * 
 */
public class DBAN2 implements BausteinCip {

    /**
     * These are the field positions in the arrays below, for use as idx. They must stay in step
     * with the order of all four arrays.
     */
    public static final int KE = 0;
    public static final int LDKZ = 1;
    public static final int PLZ = 2;
    public static final int ORT = 3;
    public static final int STR = 4;
    public static final int HNR = 5;
    public static final int ADRZU = 6;

    /**
     * leerer Konstruktor
     */
    public DBAN2() {
        // All data is static, so every instance returns the same definitions.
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
        // idx is not range-checked; any value outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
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
    private static final String DBKENNUNG = "DBAN";
    private static final String DBNAME = "DBANv2";
    /**
     * Baustein-Felder
     */
    private static final int FELD_COUNT = 7;
    /**
     * Equals the sum of FELDLENGTH: 4+3+10+34+33+9+40 = 133.
     */
    private static final int DEFINED_LENGTH = 4 + 3 + 10 + 34 + 33 + 9 + 40;
    /**
     * Kurz-/Langnamen der Felder
     */
    private static final String[] FELDNAME_K = {
        "KE", "LDKZ", "PLZ", "ORT", "STR", "NR", "ADRZU"
    };
    /**
     * The house-number field appears as HNR in the constants but as "NR" in FELDNAME_K.
     */
    private static final String[] FELDNAME_L = {
        "Kennung", "Laender-Kennz", "PLZ", "Wohnort",
        "Strasse", "Haus-Nr", "Adr-Zusatz"
    };
    /**
     * Längen der Bausteinfelder
     */
    private static final int[] FELDLENGTH = {
        4, 3, 10, 34, 33, 9, 40
    };
    private static final FeldType[] FELDTYPE = {
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC
    };
}
