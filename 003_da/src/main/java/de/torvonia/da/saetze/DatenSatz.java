package de.torvonia.da.saetze;

import de.torvonia.da.bausteine.DatenBaustein;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Abstraktion zum Datensatzkonzept und deren Implementierung
 */
public abstract class DatenSatz
{
    /**
     * @return  der für den Datensatz gültige Name, also z.B. "Vorlaufsatz"
     */
    public abstract String getSatzName();

    /**
     * @return  die Kennung des Satzes zur Satzerkennung
     */
    public abstract String getSatzKennung();

    /**
     * @return  <code>TRUE</code> - der Satz kann Bausteine mit variabler Länge enthalten -
     *          <code>FALSE</code> - der Satz besitzt nur Bausteine mit konstanter Länge
     */
    public abstract boolean hasVariableLength();

    /**
     * @return  Definierte Länge des DatenSatzes - maximale Länge
     */
    public abstract int getDefinedLength();

    /**
     * @return Realisierte Länge des DatenSatzes
     */
    public int getLength() { return raw.length(); }

    /**
     * @return  Anzahl der Bausteine in dem Satz (variabel oder nicht)
     */
    public abstract int getBausteinCount();


    /**
     * @param idx   index des Bausteins 0 .. BausteinCount-1
     * @return      kurzer Name des Bausteins als String
     */
    public abstract String getBausteinKName(int idx);

    /**
     * @param idx   index des Bausteins 0 .. BausteinCount-1
     * @return      langer Name des Bausteins als String
     */
    public abstract String getBausteinLName(int idx);

    /**
     * @param idx   index des Bausteins 0 .. BausteinCount-1
     * @return      Switch-Wert des Bausteins
     */
    public abstract int getBausteinSwitch(int idx);

    /**
     * @param idx   Index des Bausteins 0 .. BausteinCount-1
     * @return  Typ des Bausteins als Objekt der Klasse
     * @throws  ClassNotFoundException
     */
    public abstract Class<? extends DatenBaustein> getBausteinTyp(int idx) throws ClassNotFoundException;

    /**
     * @param idx   Index 0 .. BausteinCount-1
     * @return  DatenBaustein zum übergebenen Index
     * @throws IndexOutOfBoundsException    falls der Index ausserhalb der vorhandenen Bausteine liegt
     */
    public DatenBaustein getBaustein(int idx) throws IndexOutOfBoundsException
    {
        // Index 0 is the header block once construction has succeeded. Optional blocks that were
        // not found are absent, so list indices need not match getBausteinTyp indices.
        return bausteine.get(idx);
    }


    /**
     * suche den ersten Baustein passend zum Namen, falls nicht gefunden - <code>null</code>.
     * @param name    Name als String (Dbxy)
     * @return  DatenBaustein für name oder <code>null</code>
     */
    public DatenBaustein getBaustein(String name)
    {
        for (DatenBaustein db : bausteine)
        {
            // Compares the full DB name, whereas pruefe keys blocks by their first four
            // characters.
            if (db.getDBName().equals(name))
            {
                return db;
            }
        }
        return null;
    }

    /**
     * @return  Liste aller im Satz vorkommenden Bausteine
     */
    public List<DatenBaustein> getBausteine()
    {
        // Returns the internal list itself, so changes by the caller alter this record.
        return bausteine;
    }


    /**
     * @return  Reststring des Datenstrings, der nicht im Baustein "untergebracht" wurde,
     * also nicht mehr in einem bekannten Baustein identifiziert werden konnte.
     */
    public String getRest()
    {
        return rest;
    }

    /**
     * @return  Version des Datensatzes
     */
    public int getVersion()
    {
        return version;
    }

    /**
     * Prüft alle Bausteine des Satzes zusammen mit den Bausteinen des Vorlaufsatzes.
     * @param vorlaufsatz   Vorlaufsatz mit passender KE
     * @return  Rueckgabe mit den gesammelten Ergebnissen
     */
    public Rueckgabe pruefe(DatenSatz vorlaufsatz)
    {
        RueckgabeEELImpl rueckgabe = new RueckgabeEELImpl();
        // Keyed by the first four characters of each block name, so a name shorter than four
        // characters throws here. Several blocks with the same prefix, such as the repeated DBFE2
        // blocks, leave only the last one in the map.
        Map<String, DatenBaustein> dbs = new LinkedHashMap<String, DatenBaustein>();

        for (DatenBaustein db : getBausteine())
        {
            // 1. die bekannten Bausteine packen (Teilname)!
            dbs.put(db.getDBName().substring(0, 4), db);
        }


        // Put after the record's own blocks, so a Vorlaufsatz block with the same four-character
        // prefix replaces the record's block in the map.
        for (DatenBaustein db : vorlaufsatz.getBausteine())
        {
            // 2. Vorlaufsatzbausteine oben drauf abfuellen
            dbs.put(db.getDBName().substring(0, 4), db);
        }

        // Iterates the list, not the map, so every block of this record is checked, including
        // duplicates the map dropped.
        for (DatenBaustein db : getBausteine())
        {
            // 3. und los geht es!
            try
            {
                rueckgabe.addRueckgabe(db.pruefe(dbs));
            }
            catch(Exception ex)
            {
                // A failing block marks the whole result as aborted. The loop still goes on, and
                // later messages are appended after the abort message.
                rueckgabe.setAbbruch(ex.getLocalizedMessage());
            }
        }
        return rueckgabe;
    }

    public DatenSatz()
    {
    }

    /**
     * initialisiert das DatenSatzobjekt mit dem übergebenen raw-String: Über ihm wird eine Partitionierung
     * in die Bausteine vorgenommen.
     * @param rep   (volle) Satzrepräsentation als String
     * (Fehlerbedingung: <code>IllegalArgumentException</code> - falls <code>null</code>)
     * @throws KonstruktionsException - wenn der Satz keinem entspricht
    */
    protected void initialize(String rep) throws KonstruktionsException
    {
        // default
        initialize(rep, 1);
    }

    /**
     * initialisiert das DatenSatzobjekt mit dem übergebenen raw-String: Über ihm wird eine Partitionierung
     * in die Bausteine vorgenommen.
     * @param rep   (volle) Satzrepräsentation als String
     * (Fehlerbedingung: <code>IllegalArgumentException</code> - falls <code>null</code>)
     * @param version   Versionsnummer, die ab sofort dieses Objekt an den Bausteinclient zurückgibt
     * @throws KonstruktionsException - wenn der Satz keinem entspricht
    */
    protected void initialize(String rep, int version) throws KonstruktionsException
    {
        if(rep == null)
        {
            throw new IllegalArgumentException("Satz initialisiert mit null");
        }

        // rep must have at least four characters, and only the first four are compared with the
        // Kennung.
        if (!rep.substring(0, 4).equals(getSatzKennung().substring(0, 4)))
        {
            // nur die 4 Zeichen der KE
            throw new KonstruktionsException("kann " + getSatzName()
                    + " nicht initialisieren (KE " + rep.substring(0, 4)
                    + " unzulässig)");
        }

        // These must be set before split, which reads raw and fills bausteine.
        raw = rep;
        bausteine = new ArrayList<DatenBaustein>(getBausteinCount());
        this.version = version;
        // den Satzstring in Bausteine aufteilen
        split();
    }

    /**
     * Übernimmt das Aufteilen des Satzstring in diverse Bausteinobjekte.
     * Der Algorithmus geht davon aus, dass der Satz - raw - weiter nach rechts
     * konsumiert werden kann, d.h. der nächste Baustein kommt immer nach dem vorherigen.
     * @throws KonstruktionsException - wenn das Aufteilen fehlschlägt
     */
    protected void split() throws KonstruktionsException
    {
        // Every failure, including reflection errors and the header exception below, is rethrown
        // wrapped in a new KonstruktionsException.
        try
        {
            // Die Eingangsdaten
            String rawStr = raw;

            // Über alle bekannten Bausteine
            for (int i = 0; i < getBausteinCount(); i++)
            {
                // Each block class needs an accessible constructor taking one String and a static
                // parameterless getDBKennung declared in the class itself. getDeclared* does not
                // see inherited members.
                Class<? extends DatenBaustein> dbClass = getBausteinTyp(i);
                Constructor<? extends DatenBaustein> ctor = dbClass.getDeclaredConstructor(CTOR_PARMS);
                Method meth = dbClass.getDeclaredMethod("getDBKennung", METH_PARMS);
                String expKennung = (String) meth.invoke(null, (Object[]) METH_PARMS);

                // With fewer than four characters left, the remaining block types are skipped
                // without error.
                if (rawStr.length() >= 4)
                {
                    // Searches anywhere in the remainder, not only at its start. The new block
                    // receives everything from idx to the end.
                    int idx = rawStr.indexOf(expKennung);

                    if (idx >= 0)
                    {
                        // bekannte KE gefunden
                        DatenBaustein db = ctor.newInstance(new Object[]
                                {
                                    rawStr.substring(idx)
                                });
                        // Reste abschneiden (falls vorhanden)
                        if (i > 0)
                        {
                            // kann nur ab Index 1 wirksam werden!
                            if (idx == 0)
                            {
                                // Baustein folgt direkt: Rest des vorherigen verwerfen
                                bausteine.get(bausteine.size() - 1).stripRest();
                            }
                            else
                            {
                                // idx is the number of characters between the previous block's
                                // rest and this Kennung. For example, idx 3 means three characters
                                // preceded it.
                                bausteine.get(bausteine.size() - 1).clipRest(idx);
                            }
                        }
                        // The next search starts in the rest this block did not consume, so block
                        // types must be listed in record order. Repeated entries of one type pick
                        // up successive occurrences.
                        rawStr = db.getRest();
                        bausteine.add(db);
                    }
                    else
                    {
                        // Missing optional blocks are skipped, and only the header at index 0 is
                        // mandatory.
                        if(i == 0)
                        {
                            // der erste Baustein (Satzkopf) muss vorhanden sein
                            throw new KonstruktionsException("Split Satz fehlgeschlagen");
                        }
                    }
                }
            }
            // Whatever follows the last recognized block, for example error blocks beyond the
            // listed count.
            rest = rawStr;
        }
        catch (Exception ex)
        {
            // irgendwas ist schief gegangen
            throw new KonstruktionsException("Split Satz fehlgeschlagen", ex);
        }
    }

    @Override
    public String toString()
    {
        // The value 20 per block is only the initial buffer capacity.
        StringBuffer str = new StringBuffer(20 * getBausteinCount());
        str.append("Satz: ").append(getSatzName());
        str.append(" (").append(getLength()).append(" Zeichen)");
        str.append(NEWLINE);
        for (DatenBaustein b : bausteine)
        {
            str.append("Baustein: ").append(b.getDBName());
            str.append(" (").append(b.getLength()).append(" Zeichen)");
            str.append(NEWLINE).append(b.toString());

        }
        return str.toString();
    }

    private static final Class<?>[] CTOR_PARMS = 
            {
        String.class
    };
    private static final Class<?>[] METH_PARMS = new Class[0];
    private List<DatenBaustein> bausteine; // alle verfügbaren Bausteine
    private String rest;                   // restliche Bytes im Satz
    private String raw;                    // komplettes Satzarray
    private int version;                   // Version für Bausteinclient

    private static final String NEWLINE = System.getProperty("line.separator");
}
