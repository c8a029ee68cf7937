/*
 * Describes a fixed-length data block of two alphanumeric fields, a 4-byte identifier followed by
 * a 350-byte error text. Field metadata lives in parallel static arrays that the inherited
 * accessors read by position. Its check accepts any input, returning a new RueckgabeEELImpl.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class DBFE2 extends DatenBaustein {

    public DBFE2(String rawStr) throws KonstruktionsException {
        super();
        // Runs after the base constructor, so the field tables are already available; parsing
        // failures surface as KonstruktionsException.
        initialize(rawStr);
    }

    @Override
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
        // The map of other blocks is ignored; each call yields a fresh result object.
        return new RueckgabeEELImpl();
    }

    @Override
    public String getDBName() {
        return DBNAME;
    }

    @Override
    public int getDefinedLength() {
        return DEFINED_LENGTH;
    }

    @Override
    public boolean hasVariableLength() {
        // With no variable part, the defined length of 354 is the whole record size.
        return false;
    }

    /*
     * Helper-Methoden
     */
    @Override
    public String getFeldKName(final int idx) {
        // Valid indices are 0 and 1; anything else throws ArrayIndexOutOfBoundsException.
        return FELDNAME_K[idx];
    }

    @Override
    public String getFeldLName(final int idx) {
        return FELDNAME_L[idx];
    }

    @Override
    public int getFeldLen(final int idx) {
        return FELDLENGTH[idx];
    }

    @Override
    public DatenFeld.FeldType getFeldType(final int idx) {
        return FELDTYPE[idx];
    }

    @Override
    public int getFeldCount() {
        return FELD_COUNT;
    }
    /*
     * 2 Felder
     */
    private static final int FELD_COUNT = 2;

    /*
     * 4 + 350 = 354
     */
    private static final int DEFINED_LENGTH = 354;

    public static String getDBKennung() {
        return DBKENNUNG;
    }

    /*
     * Attribute-Deklarationen
     */
    private static final String DBNAME = "DBFE";
    /**
     * Name and identifier share the same value.
     */
    private static final String DBKENNUNG = "DBFE";

    /*
     * Feldnamen, indiziert nach Feldposition
     */
    private static final String[] FELDNAME_K = {
            "KE",
            "FE"
    };

    /**
     * Entry i here, in FELDNAME_K, FELDLENGTH and FELDTYPE describes one field, so all four arrays
     * need FELD_COUNT entries.
     */
    private static final String[] FELDNAME_L = {
            "Kennung",
            "Fehler"
    };

    /* Length in Byte */
    private static final int[] FELDLENGTH = {
            4,
            350,
    };

    /* Typen */
    private static final DatenFeld.FeldType[] FELDTYPE = {
            DatenFeld.FeldType.ALPHANUMERIC,
            DatenFeld.FeldType.ALPHANUMERIC,
    };
}
