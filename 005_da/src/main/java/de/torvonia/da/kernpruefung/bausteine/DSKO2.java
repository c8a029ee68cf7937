/*
 * Supplies the fixed layout of version 2 of the DSKO building block through the BausteinCip
 * methods. It defines 26 fields whose short names, long names, lengths and types sit in four
 * parallel arrays, and the getters return the entry at idx. The public constants give each field's
 * position for use as idx. Reordering one array without the others and the constants would pair
 * names with the wrong lengths and types.
 */
package de.torvonia.da.kernpruefung.bausteine;

/**
 * Contextinformation zum Baustein DSKO
 * Version 2:
 *
 * 
 */
public class DSKO2 implements BausteinCip {

    /**
     * Some constant names drop the hyphen of the short name, for example PRODID for "PROD-ID" and
     * ANRAP for "ANR-AP".
     */
    public static final int KE = 0;
    public static final int VF = 1;
    public static final int BBNRAB = 2;
    public static final int BBNREP = 3;
    public static final int VERNR = 4;
    public static final int ED = 5;
    public static final int FEKZ = 6;
    public static final int FEAN = 7;
    public static final int BBNRER = 8;
    public static final int PRODID = 9;
    public static final int MODID = 10;
    public static final int NAME1 = 11;
    public static final int NAME2 = 12;
    public static final int NAME3 = 13;
    public static final int PLZ = 14;
    public static final int ORT = 15;
    public static final int STR = 16;
    public static final int NR = 17;
    public static final int ANRAP = 18;
    public static final int NAMEAP = 19;
    public static final int TELAP = 20;
    public static final int FAXAP = 21;
    public static final int EMAILAP = 22;
    /**
     * VERBEST, FEHRUECK and RESERVE (1, 1 and 3 characters) end the record. DSKO4 has a single
     * 5-character RESERVE in their place.
     */
    public static final int VERBEST = 23;
    public static final int FEHRUECK = 24;
    public static final int RESERVE = 25;

    /**
     * leerer Konstruktor
     */
    public DSKO2() {
        // Stateless; every instance returns the same static definitions.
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
        // idx is not range-checked here; the array access itself throws for idx below 0 or above
        // 25.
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
    private static final String DBKENNUNG = "DSKO";
    /**
     * DSKO4 shares DBKENNUNG with this class, so only DBNAME differs between the two versions.
     */
    private static final String DBNAME = "DSKOv2";
    /**
     * Baustein-Felder
     */
    private static final int FELD_COUNT = 26;
    /**
     * Sum of FELDLENGTH, 415: the fields up to EMAIL-AP take 410 characters, then 1 + 1 + 3 are
     * added.
     */
    private static final int DEFINED_LENGTH = 4 + 5 + 15 + 15 + 2 + 20 + 1 + 1 + 15 + 7 + 8 + 30 + 30 + 30 + 10 + 34 + 33 + 9 + 1 + 30 + 20 + 20 + 70 + 1 + 1 + 3;
    /**
     * Kurz-/Langnamen der Felder
     */
    private static final String[] FELDNAME_K = {
        "KE", "VF", "BBNRAB", "BBNREP", "VERNR", "ED", "FEKZ", "FEAN", "BBNRER", "PROD-ID", "MOD-ID",
        "NAME1", "NAME2", "NAME3", "PLZ", "ORT", "STR", "NR", "ANR-AP", "NAME-AP", "TEL-AP", "FAX-AP", "EMAIL-AP",
        "VERBEST", "FEHRUECK", "RESERVE"
    };
    /**
     * Long names are kept in the same order as FELDNAME_K. A long name is what Feld.toString
     * prints when a Feld is built with it.
     */
    private static final String[] FELDNAME_L = {
        "Kennung", "Verfahren", "BBNR-Absender", "BBNR-Empfaenger",
        "Versions-Nr", "Datum-Erstellung", "Fehler-Kennz", "Fehler-Anzahl",
        "BBNR-Ersteller", "Produkt-Identifier", "Modifikations-Identifier",
        "Name1-Absender", "Name2-Absender", "Name3-Absender", "PLZ-Betrieb",
        "Ort-Betrieb", "Strasse-Betrieb", "Haus-Nr-Betrieb", "Anrede-Ansprechpartner",
        "Name-Ansprechpartner", "Telefon-Ansprechpartner", "Fax-Ansprechpartner",
        "Email-Empfaenger-Protokolle", "Ver-Bestaet", "Kennz-Rueck", "Reserve"
    };
    /**
     * Längen der Bausteinfelder
     */
    private static final int[] FELDLENGTH = {
        4, 5, 15, 15, 2, 20, 1, 1, 15, 7, 8, 30, 30, 30, 10, 34, 33, 9, 1, 30, 20, 20, 70, 1, 1, 3
    };
    /**
     * Only positions 4 to 7 (VERNR, ED, FEKZ, FEAN) are NUMERIC; the other 22 are ALPHANUMERIC.
     */
    private static final FeldType[] FELDTYPE = {
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC,
        FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
        FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC
    };
}
