package de.torvonia.da.kernpruefung.bausteine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container zum Vehalten von Felder eines Bausteines Über ein Objekt dieser
 * Klasse können auf Konstruktion der konkreten Bausteinen verzichten werden.
 *
 */
public class Baustein {

    /**
     * Rest starts empty and the length starts at 0. Fields are added afterwards through addFeld.
     */
    public Baustein(final String name, final String kennung, final int version, final BausteinCip cip) {
        this.name = name;
        this.kennung = kennung;
        this.version = version;
        this.cip = cip;
        this.rest = "";
        this.length = 0;
    }

    /**
     * Fügt dem Baustein ein Feld hinzu.
     *
     * @param feld Das neue Feld
     */
    public void addFeld(final Feld feld) {
        felder.add(feld);
        // The running total adds each field's actual content length, not its defined length.
        // Contents of 4 and 3 characters give 7, whatever the definition says. Only addFeld keeps
        // this total in step with the list.
        this.length += feld.getLength();
    }

    /**
     * Fügt den Nachrichtentext nach allen für den Baustein definierten Feldern
     * hinzu.
     *
     * @param rest Der Nachrichtentext-Anteil, der nach allen Feldern
     * verbleibt, bzw. die Nachricht, wenn für den Baustein keine Felddefinition
     * existiert
     */
    public void addRest(final String rest) {
        // This replaces any earlier rest rather than appending to it. A null rest makes
        // getLengthMitRest and toString throw.
        this.rest = rest;
    }

    /**
     * Gibt das Feld an der Position idx zurück.
     *
     * @param idx Der Index des Feldes, das zurückgegeben werden soll
     *
     * @return Ein Feld
     */
    public Feld getFeld(final int idx) {
        // An idx outside 0 to getFeldCount()-1 throws IndexOutOfBoundsException.
        return felder.get(idx);
    }

    /**
     * Gibt die Anzahl der Felder zurück.
     *
     * @return Die Anzahl der Felder dieses Bausteins
     */
    public int getFeldCount() {
        return felder.size();
    }

    /**
     * Liste aller Felder dieses Bausteines.
     *
     * @return Eine unmutable Liste der Felder dieses Bausteines
     */
    public List<Feld> getFelder() {
        // This is a read-only view, so later addFeld calls show through it. Adding through the
        // view throws, which keeps the length total consistent.
        return Collections.unmodifiableList(felder);
    }

    /**
     * Gibt die Gesamtlängezurück, die die Felder dieses Bausteines zusammen
     * haben. Der Rest bleibt dabei ohne Betracht.
     *
     * @return Die Gesamtlänge aller Felder dieses Bausteines
     */
    public int getLengthOhneRest() {
        return this.length;
    }

    /**
     * Gibt die Gesamtlänge zurück, die alle Felder dieses Bausteines und der im
     * Baustein verbliebende Rest zusammen haben.
     *
     * @return Die Gesamtlänge aller Felder dieses Bausteines
     */
    public int getLengthMitRest() {
        // Fields totalling 76 characters plus rest "AB" give 78.
        return this.getLengthOhneRest() + rest.length();
    }

    /**
     * Gibt der Namen des Bausteines zurück
     *
     * @return Der Namen des Bausteines
     */
    public String getName() {
        return this.name;
    }

    /**
     * Gibt die Kennung dieses Bausteines zurück.
     *
     * @return Die Kennung des Bausteines
     */
    public String getKennung() {
        return this.kennung;
    }

    /**
     * Gibt den im Bausteine verbliebenen Rest der Nachricht zurück.
     *
     * @return Der Rest der Nachricht
     */
    public String getRest() {
        return this.rest;
    }

    /**
     * Gibt die Versionsangabe des Bausteines zurück
     *
     * @return Die Version des Bausteines
     */
    public int getVersion() {
        return this.version;
    }

    /**
     * Liefert die CIP, die für die Definition der Felder dieses Bausteines
     * verwendet wurde.
     *
     * @return Die für die Zerlegung gebrauchte CIP
     */
    public BausteinCip getUsedCip() {
        return this.cip;
    }

    @Override
    public String toString() {
        // The capacity is a guess of 20 characters per field. The buffer grows if that is
        // exceeded.
        final StringBuffer str = new StringBuffer(20 * this.getFeldCount());
        for (Feld f : felder) {
            str.append(f.toString()).append(NEWLINE);
        }
        // The rest line is written only for a non-empty rest.
        if (this.rest.length() > 0) {
            str.append("Rest: '").append(this.getRest()).append("'").append(NEWLINE);
        }
        return str.toString();
    }
    /**
     * Das Bausteinkürzel
     */
    private String name;
    /**
     * Die Kennung
     */
    private String kennung;
    /**
     * Die Felder
     */
    private List<Feld> felder = new ArrayList<Feld>(10);
    /**
     * ein Rest
     */
    private String rest;
    /**
     * Version des Bausteines
     */
    private int version;
    /**
     * Gesamtlänge
     */
    private int length;
    /**
     * Die fuer die Dekomposition verwendete CIP
     */
    private BausteinCip cip;
    /**
     * Systemabhängiger Zeilenumbruch
     */
    private static final String NEWLINE = System.getProperty("line.separator");
}
