/*
 * Supplies the fixed layout of the DBFE building block through the BausteinCip methods. It has a
 * 4-character identifier field followed by one 72-character alphanumeric error field. Names,
 * lengths and types sit in parallel arrays read at the same idx, so only 0 and 1 are valid.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Contextinformation zum Baustein DBFE
 *
 * 
 */
public class DBFE76 implements BausteinCip {

    public static final int KE = 0;
    public static final int FE = 1;

    /**
     * leerer Konstruktor
     */
    public DBFE76() {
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
    /**
     * These are the same four characters that CommonFehlerTextFactory.getRawForDBFE puts in front
     * of an error number.
     */
    private static final String DBKENNUNG = "DBFE";
    private static final String DBNAME = "DBFE";
    /**
     * Baustein-Felder
     */
    private static final int FELD_COUNT = 2;
    /**
     * Identifier plus error text: 4 + 72 = 76 characters, the sum of FELDLENGTH.
     */
    private static final int DEFINED_LENGTH = 4 + 72;
    /**
     * Kurz-/Langnamen der Felder
     */
    private static final String[] FELDNAME_K = {
        "KE", "FE"
    };
    private static final String[] FELDNAME_L = {
        "Kennung", "Fehler"
    };
    /**
     * Längen der Bausteinfelder
     */
    private static final int[] FELDLENGTH = {
        4, 72
    };
    private static final FeldType[] FELDTYPE = {
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC
    };
}
