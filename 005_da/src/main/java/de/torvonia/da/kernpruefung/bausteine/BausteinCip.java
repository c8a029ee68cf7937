package de.torvonia.da.kernpruefung.bausteine;

/**
 * Interface zum Verhalten von Bausteinen
 */
public interface BausteinCip {


    /**
     * Liefert die bausteindefinierte Länge.
     * 
     * @return Die bausteindefinierte Länge
     */
    public int getDefLength();

    /**
     * Liefert die bausteindefinierte Anzahl der Felder.
     *
     * @return Die bausteindefinierte Anzahl der Felder
     */
    public int getDefFeldCount();

    /**
     * Liefert die bausteindefinierte Kurzbeschreibung an der
     * Feldstelle.
     *
     * @param idx Feldnummer
     *
     * @return Die Kurzbeschreibung an Feldstelle idx
     */
    public String getDefFeldKName(int idx);

    /**
     * Liefert die bausteindefinierte Langbeschreibung an der
     * Feldstelle.
     *
     * @param idx Feldnummer
     *
     * @return Die Langbeschreibung an Feldstelle idx
     */
    public String getDefFeldLName(int idx);

    /**
     * Liefert die bausteindefinierte Länge des Feldes an der
     * Feldstelle.
     *
     * @param idx Feldnummer
     *
     * @return Die Länge des Feldes an Feldstelle idx
     */
    public int getDefFeldLen(int idx);

    /**
     * Liefert den bausteindefinierten Typ des Feldes an der
     * Feldstelle.
     *
     * @param idx Feldnummer
     *
     * @return Der Typ des Feldes an Feldstelle idx
     */
    public FeldType getDefFeldType(int idx);

    /**
     * Liefert die bausteindefinierte Kennung.
     *
     * @return Die bausteindefinierte Kennung
     */
    public String getDefKennung();

     /**
     * Liefert den Baustein-Namen.
     *
     * @return Der Baustein-Namen
     */
    public String getDefName();

}
