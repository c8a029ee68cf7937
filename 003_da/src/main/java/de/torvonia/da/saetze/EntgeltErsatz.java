/*
 * Models the DSLW record as an ordered list of 26 block slots. The full class names in DBNAME_K
 * drive DatenSatz.split, which searches the raw string for each block's key in that order and
 * builds the block from the match onward. The head slot must be found and all others are optional.
 * The last nine slots all use DBFE2, so up to nine error blocks can follow the data blocks. Long
 * names and switch values are looked up by the same slot index.
 */
package de.torvonia.da.saetze;

import de.torvonia.da.bausteine.DatenBaustein;
import de.torvonia.da.kernpruefung.KonstruktionsException;

/**
 * DSLW - Entgeltersatzleistungssatz.
 */
public class EntgeltErsatz extends DatenSatz
{
    /**
     * @param rawStr    Satz, der in Bausteine zerteilt werden soll 
     *      (Fehlerbedingung: <code>IllegalArgumentException</code> - falls <code>null</code>)
     * @throws KonstruktionsException    falls die Kennungen nicht
     * übereinstimmen.
     */
    public EntgeltErsatz(String rawStr) throws KonstruktionsException
    {
        // initialize first checks that the raw string starts with DSLW and throws
        // KonstruktionsException otherwise, then splits it. A null string gives
        // IllegalArgumentException.
        super();
        // Basisklasse ruft split auf!
        initialize(rawStr);
    }

    public String getSatzName() { return SATZNAME; }
    public String getSatzKennung() { return SATZKENNUNG; }
    public boolean hasVariableLength() { return false; }
    // hat nur Bausteine mit Fixlaenge!!
    public int getDefinedLength() { return this.getBaustein(0).getDefinedLength(); }
    public int getBausteinCount() { return DB_COUNT; }
    /**
     * The name getters index the arrays directly. Unlike getBausteinSwitch, they throw
     * ArrayIndexOutOfBoundsException outside 0..25.
     */
    public String getBausteinKName(int idx) { return DBNAME_K[idx]; }
    public String getBausteinLName(int idx) { return DBNAME_L[idx]; }
    public int getBausteinSwitch(int idx)
    {
        if (idx >= 0 && idx < DBNAME_K.length)
        {
            // Slots map to consecutive values from 145: slot 0 gives 145, and slot 17, the first
            // error slot, gives 162.
            return DBSWITCH + idx;
        }
        else
        {
            throw new IndexOutOfBoundsException();
        }
    }
    public Class<? extends DatenBaustein> getBausteinTyp(int idx) throws ClassNotFoundException
    {
        // Class.forName loads the class by its full name. asSubclass throws ClassCastException if
        // the class is not a DatenBaustein, and split turns that into a KonstruktionsException.
        return Class.forName(DBNAME_K[idx]).asSubclass(DatenBaustein.class);
    }

    private static final String SATZNAME = "Entgeltersatzleistungssatz";
    private static final String SATZKENNUNG = "DSLW";
    /**
     * Must equal the length of DBNAME_K and DBNAME_L, both 26, since split and the getters index
     * them up to DB_COUNT-1.
     */
    private static final int DB_COUNT = 26;
    private static final int DBSWITCH = 141 + 4;
    private static final String[] DBNAME_K = new String[]
    {
        "de.torvonia.da.bausteine.DSLW",
        "de.torvonia.da.bausteine.DBNA",
        "de.torvonia.da.bausteine.DBAN",
        "de.torvonia.da.bausteine.DBAL",
        "de.torvonia.da.bausteine.DBAE",
        "de.torvonia.da.bausteine.DBZA",
        "de.torvonia.da.bausteine.DBZE",
        "de.torvonia.da.bausteine.DBFZ",
        "de.torvonia.da.bausteine.DBFR",
        "de.torvonia.da.bausteine.DBUN",
        "de.torvonia.da.bausteine.DBMU",
        "de.torvonia.da.bausteine.DBAV",
        "de.torvonia.da.bausteine.DBVO",
        "de.torvonia.da.bausteine.DBHE",
        "de.torvonia.da.bausteine.DBBE",
        "de.torvonia.da.bausteine.DBLT",
        "de.torvonia.da.bausteine.DBSE",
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
        "Satzkopf-EEL",
        "Baustein-Name",
        "Baustein-Anschrift",
        "Baustein-Allgemeines",
        "Baustein-Arbeitsentgelt",
        "Baustein-Arbeitszeit",
        "Baustein-Arbeitszeit/Kind",
        "Baustein-Fehlzeit",
        "Baustein-Freistellung/Kind",
        "Baustein-Unfall",
        "Baustein-Mutterschaft",
        "Baustein-Anfr-Vorerkrankung",
        "Baustein-Vorerkrankung",
        "Baustein-Hoehe-EEL",
        "Baustein-Einnahmen",
        "Baustein-Teilhabe",
        "Baustein-Seeleute",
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
