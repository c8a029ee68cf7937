package de.torvonia.da.kernpruefung.bausteine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ein Objekt dieser Klasse enthält alle Informationen eines DB-Feldes, d.h.
 * Inhalt, Typ, tatsächliche, definierte, ... Länge eines Feldes.
 *
 * 
 */
public class Feld {

    /**
     * Konstruktor
     *
     * @param kName Kurzname des Feldes
     * @param lName Langname des Feldes
     * @param fType Feld-Typ
     * @param definedLen Länge, mit der das Feld definiert wurde
     * @param cont Inhalt des Feldes
     *
     */
    public Feld(final String kName,
            final String lName,
            final FeldType fType,
            final int definedLen,
            final String cont) {
        super();

        // Both names must be non-null and non-empty, otherwise IllegalArgumentException is thrown
        // before any field is set.
        if (kName == null) {
            throw new IllegalArgumentException("Kurzbezeichnung muss angegeben werden");
        }
        if (kName.length() == 0) {
            throw new IllegalArgumentException("Kurzbezeichnung darf nicht leer sein");
        }
        this.kName = kName;

        if (lName == null) {
            throw new IllegalArgumentException("Langbezeichnung muss angegeben werden");
        }
        if (lName.length() == 0) {
            throw new IllegalArgumentException("Langbezeichnung darf nicht leer sein");
        }
        this.lName = lName;

        // The type is not checked, so null is accepted.
        this.type = fType;

        // Zero and negative lengths are rejected, so the defined length is always at least 1.
        if (definedLen < 1) {
            throw new IllegalArgumentException("Feldlänge (war " + definedLen + ")darf nicht kleiner 0 sein");
        }
        this.defLen = definedLen;

        // Content is never checked against the defined length. It may be shorter or longer than
        // definedLen.
        setContent(cont);
    }

    /**
     * Gibt den Feldinhalt zurück.
     *
     * @return Inhalt des Feldes
     */
    public String getContent() {
        return this.content;
    }

    /**
     * Gibt die definierte Länge des Feldes zurück.
     *
     * @return Definierte Länge des Feldes
     */
    public int getDefLength() {
        return this.defLen;
    }

    /**
     * Gibt den Kurzbezeichnung des Feldes zurück.
     *
     * @return Kurzbezeichnung des Feldes
     */
    public String getKurzName() {
        return this.kName;
    }

    /**
     * Gibt den Langbezeichnung des Feldes zurück.
     *
     * @return Langbezeichnung des Feldes
     */
    public String getLangName() {
        return this.lName;
    }

    /**
     * Liefert die tatsächliche Länge (Inhaltslänge) des jeweiligen Feldes.
     *
     * @return Die tatsächliche Feldlänge (Inhaltslänge) des Feldes
     */
    public int getLength() {
        // This is the content length, which can differ from getDefLength. Baustein sums this
        // value, not the defined length.
        return this.content.length();
    }

    /**
     * Liefert den Inhalt des Feldes ohne nachfolgende Leerzeichen.
     *
     * @return Der rechts getrimmte Feldinhalt
     */
    public String getTrimmedContent() {
        // Only trailing spaces are removed. "AB  " gives "AB", " AB" stays unchanged, tabs stay,
        // and all spaces give "".
        final Matcher m = trimPattern.matcher(this.content);
        return m.replaceAll("");
    }

    /**
     * Gibt den Typ des Feldes zurück.
     *
     * @return Feldtyp
     */
    public FeldType getTyp() {
        return this.type;
    }

    @Override
    public String toString() {
        // The capacity 25 is only a starting size. The buffer grows for longer names or contents.
        StringBuffer str = new StringBuffer(25);
        str.append(this.lName).append(": '").append(this.content).append("'");
        return str.toString();
    }

    /**
     * Setzt den Inhalt des Feldes. Darf nicht NULL sein, darf aber Leerstring
     * enthalten (das sollte in der Praxis nicht vorkommen, ist aber u.U. in
     * Testfällen sinnvoll)
     *
     * @param cont Inhalt des Feldes
     */
    private void setContent(String cont) {
        // Null throws IllegalArgumentException, while an empty string is accepted.
        if (cont == null) {
            throw new IllegalArgumentException("Feldinhalt muss angegeben werden");
        }
        this.content = cont;
    }
    /**
     * Feldtyp
     */
    private final FeldType type;
    /**
     * Definierte Feldlänge
     */
    private final int defLen;
    /**
     * Langbezeichnung für das Feld
     */
    private final String lName;
    /**
     * Kurzbezeichnung für das Feld
     */
    private final String kName;
    /**
     * Feldinhalt
     */
    private String content;
    /**
     * Pattern für nachfolgende Leerzeichen des Feldinhaltes
     */
    private static final Pattern trimPattern = Pattern.compile(" +$");
}
