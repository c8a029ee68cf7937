/*
 * Validates a fixed-length DBNA block of 125 characters split into seven alphanumeric fields.
 * pruefe runs four checks in a fixed order: identifier and length, family name, prefix word, then
 * name suffix. Each check builds its own RueckgabeEELImpl, and pruefe merges them into one result.
 * The static arrays at the end hold the field layout by index, and the getter methods expose it.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * DBNA - Baustein Name des Entgeltersatzleistungssatzes (DSLW).
 * Vorsatzwort und Namenszusatz werden gegen die Listen aus {@link ConstsVOSA}
 * und {@link ConstsNAZU} geprüft.
 */
public class DBNA extends DatenBaustein
{
    /**
     * Parsing of the raw string is left to the inherited initialize, and its
     * KonstruktionsException propagates to the caller.
     */
    public DBNA(final String rawStr) throws KonstruktionsException
    {
        initialize(rawStr);
    }

    @Override
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine)
    {
        // Messages are merged in call order, so KE and length errors come before FMNA, VOSA and
        // NAZU errors in the combined result.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeFMNA(bausteine));
        rueck.addRueckgabe(pruefeVOSA(bausteine));
        rueck.addRueckgabe(pruefeNAZU(bausteine));
        return rueck;
    }

    /*
    DB-Fehler:
    DBNA001 	Feld KE: ungleich DBNA
    DBNA910 	Länge des Bausteins ungleich 125
     */
    protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine)
    {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Field 0 is KE. The identifier check and the length check are independent, so a block
        // with a wrong identifier and a wrong length gets both DBNA001 and DBNA910.
        String ke = this.getFeld(0).getContent();
        if(!DBNAME.equals(ke))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBNA001"));
        }
        // The comparison is against the fixed 125. A block read with only 120 characters yields
        // DBNA910.
        if(getLength() != getDefinedLength())
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBNA910"));
        }
        return rueck;
    }

    /*
    DB-Fehler:
    DBNA005 	Feld FMNA: Familienname fehlt
     */
    protected Rueckgabe pruefeFMNA(Map<String, DatenBaustein> bausteine)
    {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Field 1 is FMNA. Only emptiness is tested here, and its content is not checked further.
        if(Utilities.isEmpty(this.getFeld(1).getContent()))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBNA005"));
        }
        return rueck;
    }

    /*
    DB-Fehler:
    DBNA050 	Feld VOSA: nicht in der Liste der Vorsatzwörter
     */
    protected Rueckgabe pruefeVOSA(Map<String, DatenBaustein> bausteine)
    {
        // Index 3 is VOSA in FELDNAME_K.
        return pruefeListe(3, ConstsVOSA.VOSA, "DBNA050");
    }

    /*
    DB-Fehler:
    DBNA070 	Feld NAZU: nicht in der Liste der Namenszusätze
     */
    protected Rueckgabe pruefeNAZU(Map<String, DatenBaustein> bausteine)
    {
        // Index 4 is NAZU in FELDNAME_K.
        return pruefeListe(4, ConstsNAZU.NAZU, "DBNA070");
    }

    /**
     * ein angegebener Feldinhalt (ohne Blanks am Ende, in Großbuchstaben) muss in der Liste stehen
     */
    private Rueckgabe pruefeListe(int idx, String[] liste, String fehlerNummer)
    {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // An empty field passes because both fields are optional. A filled one is trimmed and
        // upper-cased before lookup, so "von   " is looked up as "VON".
        String inhalt = this.getFeld(idx).getTrimmedContent();
        if(!Utilities.isEmpty(inhalt) && !Utilities.isInEnum(inhalt.toUpperCase(), liste))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE(fehlerNummer));
        }
        return rueck;
    }

    /**
     * These getters index straight into the static arrays below, so an index outside 0..6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getDBName() { return DBNAME; }
    public int getDefinedLength() { return DEFINED_LENGTH; }
    public boolean hasVariableLength() { return false; }
    public String getFeldKName(int idx) { return FELDNAME_K[idx]; }
    public String getFeldLName(int idx) { return FELDNAME_L[idx]; }
    public int getFeldLen(int idx) { return FELDLENGTH[idx]; }
    public DatenFeld.FeldType getFeldType(int idx) { return FELDTYPE[idx]; }
    public int getFeldCount() { return FELD_COUNT; }

    public static String getDBKennung() { return DBKENNUNG; }

    private static final String DBKENNUNG = "DBNA";
    private static final String DBNAME = "DBNA";
    private static final int FELD_COUNT = 7;
    /**
     * This must equal the sum of FELDLENGTH: 4+30+30+20+20+20+1 = 125.
     */
    private static final int DEFINED_LENGTH = 125;

    private static final String[] FELDNAME_K = {"KE", "FMNA", "VONA", "VOSA", "NAZU",
                                               "TITEL", "KENNZAB"};

    private static final String[] FELDNAME_L = {"Kennung", "Familienname", "Vorname", "Vorsatzwort",
                                                "Namenszusatz", "Titel", "Kennz-Aend-Ber"};

    /**
     * The lengths are listed in the same order as FELDNAME_K and FELDNAME_L, and all three arrays
     * need FELD_COUNT entries.
     */
    private static final int[] FELDLENGTH = {4, 30, 30, 20, 20, 20, 1};

    /** alle Felder alphanumerisch */
    private static final DatenFeld.FeldType[] FELDTYPE = new DatenFeld.FeldType[FELD_COUNT];
    /**
     * The array is sized by FELD_COUNT and filled once at class load, so adding a field only
     * requires raising FELD_COUNT for the type to follow.
     */
    static
    {
        java.util.Arrays.fill(FELDTYPE, DatenFeld.FeldType.ALPHANUMERIC);
    }
}
