package de.torvonia.da.kernpruefung.bausteine;

import de.torvonia.da.kernpruefung.KonstruktionsException;

/**
 * Interface eines Factory, die auf mehrere (den hier von der CIP definierten)
 * Bausteinkonstruktoren verfuegt.
 *
 * 
 */
public interface BausteinFactory {

    /**
     * Diese Methode prüft, ob diese Factory für die Instanzierung des
     * uebergebenen Bausteines verantwortlich ist.
     *
     * @param dbName DBxxxxx
     *
     * @return true: gefunden; false: nicht gefunden
     */
    public boolean isResponsibleFor(final String dbName);

    /**
     * Liefert die zugeordnete CIP fuer den angegebenen Bausteinnamen.
     *
     * @param dbName Der Bausteinname, dessen CIP zurueckgegen werden soll
     *
     * @return Eine CIP-Instanz
     *
     * @throws KonstruktionsException Dieser Baustein ist fuer diese CIP-Factory
     * unbekannt
     */
    public BausteinCip getCip(final String dbName) throws KonstruktionsException;

    /**
     * Liefert die DBxxxxxx-Bezeichnungen, die diese Factory erzeugen kann.
     *
     * @return Alle Kennungen der Bausteine, die diese Factory produzieren kann
     */
    public String[] getKennungen();

    /**
     * Liefert die Instanz eines Bausteines mit dem angegebenen Namen.
     *
     * @param dbName Der Name des Bausteines
     *
     * @return Der instanzierte Baustein
     *
     * @throws KonstruktionsException Falls Konstruktion nicht geklappt hat
     */
    public Baustein constructBaustein(final String dbName) throws KonstruktionsException;
}
