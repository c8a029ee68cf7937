/*
 * Models the DSKO record as a head slot DSKO_EEL followed by nine DBFE2 slots. DatenSatz.split
 * searches them in that order, requires the head and takes up to nine error blocks. The defined
 * length is that of the parsed head block.
 */
package de.torvonia.da.saetze;

import de.torvonia.da.bausteine.DatenBaustein;
import de.torvonia.da.kernpruefung.KonstruktionsException;

/**
 * Satzobjekt für den Kommunikationssatz<br>
 */
public class Kommunikation extends DatenSatz
{
    public Kommunikation(String rawStr) throws KonstruktionsException
    {
        super();
        // Throws KonstruktionsException unless the raw string starts with DSKO.
        initialize(rawStr);
    }

    public String getSatzName() { return SATZNAME; }
    public String getSatzKennung() { return SATZKENNUNG; }
    public boolean hasVariableLength() { return false; }
    /**
     * Relies on block 0, which a successful construction always adds, since split fails without
     * the head.
     */
    public int getDefinedLength() { return this.getBaustein(0).getDefinedLength(); }
    public int getBausteinCount() { return DB_COUNT; }
    public String getBausteinKName(int idx) { return DBNAME_K[idx]; }
    public String getBausteinLName(int idx) { return DBNAME_L[idx]; }
    /**
     * No switch values exist for this record, so every index throws IndexOutOfBoundsException.
     */
    public int getBausteinSwitch(int idx) { /* sonst geht compile nicht!*/ throw new IndexOutOfBoundsException(); }
    public Class<? extends DatenBaustein> getBausteinTyp(int idx) throws ClassNotFoundException
    {
        // A class that cannot be loaded surfaces from split as KonstruktionsException.
        return Class.forName(DBNAME_K[idx]).asSubclass(DatenBaustein.class);
    }

    private static final String SATZNAME = "Kommunikationssatz";
    private static final String SATZKENNUNG = "DSKO";
    /**
     * Must match the ten entries of both name arrays.
     */
    private static final int DB_COUNT = 10;
    private static final String[] DBNAME_K = new String[]
    {
        "de.torvonia.da.bausteine.DSKO_EEL",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2",
        "de.torvonia.da.bausteine.DBFE2"
    };

    private static final String[] DBNAME_L = new String[]
    {
        "Kommunikationssatzkopf",
        "Baustein-Fehler",
        "Baustein-Fehler",
        "Baustein-Fehler",
        "Baustein-Fehler",
        "Baustein-Fehler",
        "Baustein-Fehler",
        "Baustein-Fehler",
        "Baustein-Fehler",
        "Baustein-Fehler"
    };
}
