/*
 * Describes a fixed-length block of eight fields keyed NCSZ. Four parallel static arrays hold each
 * field's short name, long name, width and type, and the getters read them by field position. Its
 * check accepts any content.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class NCSZ extends DatenBaustein
{
    // prüft vorerst nichts!
    public NCSZ(String rawStr) throws KonstruktionsException
    {
        // Parsing is left to the base class. DatenSatz.split creates blocks by reflection through
        // a constructor with one String parameter.
        initialize(rawStr);
    }

    public String getDBName() { return DBNAME; }
    public int getDefinedLength() { return DEFINED_LENGTH; }
    public boolean hasVariableLength() { return false; }
    /**
     * The field getters index the arrays directly, so idx must lie in 0..7; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getFeldKName(int idx) { return FELDNAME_K[idx]; }
    public String getFeldLName(int idx) { return FELDNAME_L[idx]; }
    public int getFeldLen(int idx) { return FELDLENGTH[idx]; }
    public DatenFeld.FeldType getFeldType(int idx) { return FELDTYPE[idx]; }
    public int getFeldCount() { return FELD_COUNT; }

    /**
     * Kept static because DatenSatz.split looks up getDBKennung by reflection and calls it without
     * an instance.
     */
    public static String getDBKennung() { return DBKENNUNG; }

    @Override
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine)
    {
        // A fresh result has return code 0 and no messages, so merging it into another result adds
        // nothing.
        return new RueckgabeEELImpl();
    }
 

    private static final String DBKENNUNG = "NCSZ";
    private static final String DBNAME = "NCSZ";
    private static final int FELD_COUNT = 8;
    /**
     * Equals the sum of FELDLENGTH: 4+5+15+15+8+6+8+2 = 63.
     */
    private static final int DEFINED_LENGTH = 63;
    private static final String[] FELDNAME_K = new String[] {
                "KE",
                "VFMM",
                "BBNRAB",
                "BBNREP",
                "ED",
                "DTNR",
                "ZLSZ",
                "VERNR"};

    private static final String[] FELDNAME_L = new String[] {
                "Kennung",
                "Verfahrensmerkmal",
                "BBNR-Absender",
                "BBNR-Empfaenger",
                "Datum-Erstellung",
                "Lfd-Datei-Nr",
                "Anzahl-Saetze",
                "Versions-Nr"};

    private static final int[] FELDLENGTH = new int[] {
                        4,
                        5,
                        15,
                        15,
                        8,
                        6,
                        8,
                        2};

    /**
     * Fields 4 to 7 are numeric. All four arrays must keep the same order and hold FELD_COUNT
     * entries.
     */
    private static final DatenFeld.FeldType[] FELDTYPE = new DatenFeld.FeldType[] {
                        DatenFeld.FeldType.ALPHANUMERIC,
                        DatenFeld.FeldType.ALPHANUMERIC,
                        DatenFeld.FeldType.ALPHANUMERIC,
                        DatenFeld.FeldType.ALPHANUMERIC,
                        DatenFeld.FeldType.NUMERIC,
                        DatenFeld.FeldType.NUMERIC,
                        DatenFeld.FeldType.NUMERIC,
                        DatenFeld.FeldType.NUMERIC};
}
