/*
 * Holds one parsed record as an ordered list of building blocks plus any leftover text, together
 * with its name, version and the record definition it was built from. Blocks are appended one by
 * one, and the length methods add up either the defined lengths or the actual lengths.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Sammlung von Bausteinen, die eine Einheit bilden.
 */
public class Satz {
    private String name;
    /**
     * Insertion order is kept, so index access and lookups follow the order in which blocks were
     * added.
     */
    private ArrayList<Baustein> bausteine = new ArrayList<Baustein>(10);
    private String rest;
    private int version;
    private SatzCip cip;

    public Satz(String name, int version, SatzCip cip) {
        this.name = name;
        this.version = version;
        this.cip = cip;
        this.rest = "";
        this.cip = cip;
    }

    public void addBaustein(Baustein b) {
        bausteine.add(b);
    }

    /**
     * Replaces any earlier rest instead of adding to it.
     */
    public void addRest(String rest) {
        this.rest = rest;
    }

    /**
     * An index outside 0 to getBausteinCount() minus one makes the list throw
     * IndexOutOfBoundsException.
     */
    public Baustein getBaustein(int idx) {
        return bausteine.get(idx);
    }

    /**
     * Returns the first block whose code matches, or null when none does, so later blocks with the
     * same code, such as repeated ones, are only reachable through getBausteine(String).
     */
    public Baustein getBaustein(String ke) {
        for (Baustein b : bausteine) {
            if (b.getKennung().equals(ke)) {
                return b;
            }
        }
        return null;
    }

    public int getBausteinCount() {
        return bausteine.size();
    }

    /**
     * The returned list is a read-only view, so blocks added later still show up in it.
     */
    public List<Baustein> getBausteine() {
        return Collections.unmodifiableList(bausteine);
    }

    /**
     * Builds a new, changeable list each time, holding every matching block in the order they were
     * added; it is empty when nothing matches.
     */
    public List<Baustein> getBausteine(String ke) {
        List<Baustein> dbList = new LinkedList<Baustein>();
        for (Baustein db : this.bausteine) {
            if (db.getKennung().equals(ke)) {
                dbList.add(db);
            }
        }
        return dbList;
    }

    /**
     * When several blocks share a code, put overwrites the earlier one, so the map holds only the
     * last block for each code.
     */
    public Map<String, Baustein> getBausteineAsMap() {
        Map<String, Baustein> map = new HashMap<String, Baustein>(getBausteinCount());
        for (Baustein b : bausteine) {
            map.put(b.getKennung(), b);
        }
        return map;
    }

    /**
     *
     * @return die immer gleiche Länge des Satzes (ohne Rest)
     */
    public int getDefLength() {
        int len = 0;
        for (Baustein b : bausteine) {
            len += b.getUsedCip().getDefLength();
        }
        return len;
    }

    /**
     * Adds each block's own length, including that block's rest, but leaves out the record rest.
     */
    public int getLengthOhneRest() {
        int len = 0;
        for (Baustein b : bausteine) {
            len += b.getLengthMitRest();
        }
        return len;
    }

    /**
     * Example: two blocks of 20 and 30 characters with a record rest of "AB" give 50 plus 2, that
     * is 52.
     */
    public int getLengthMitRest() {
        return getLengthOhneRest() + rest.length();
    }

    public String getName() {
        return name;
    }

    public String getRest() {
        return rest;
    }

    public int getVersion() {
        return version;
    }

    public SatzCip getUsedCip() {
        return cip;
    }

    @Override
    public String toString() {
        // Reserves 500 characters per block as the starting buffer size.
        StringBuffer str = new StringBuffer(500 * getBausteinCount());
        str.append("Satz: ").append(getName()).append(NEWLINE);
        for (Baustein b : this.bausteine) {
            str.append(b.toString());
        }
        // The rest line is written only when there is leftover text.
        if (rest.length() > 0) {
            str.append("Satzrest: '").append(getRest()).append("'").append(NEWLINE);
        }
        return str.toString();
    }

    private static final String NEWLINE = System.getProperty("line.separator");
}
