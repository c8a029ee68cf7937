package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.KonstruktionsException;

/**
 * Interface einer Factory, die Saetze aus ihrer Rohform (Zeichenkette)
 * erzeugt.
 */
public interface SatzFactory {

    /**
     * Prueft, ob diese Factory fuer den uebergebenen Satz verantwortlich ist.
     *
     * @param raw der Satz als Zeichenkette
     *
     * @return true: verantwortlich; false: nicht verantwortlich
     */
    public boolean isResponsibleFor(final String raw);

    /**
     * Liefert die zugeordnete CIP fuer den angegebenen Satz.
     *
     * @param raw der Satz als Zeichenkette
     *
     * @return Eine CIP-Instanz
     *
     * @throws KonstruktionsException Dieser Satz ist fuer diese Factory
     * unbekannt
     */
    public SatzCip getCip(final String raw) throws KonstruktionsException;

    /**
     * Liefert die Satzkoepfe, die diese Factory erzeugen kann.
     *
     * @return Alle Satzkoepfe dieser Factory
     */
    public String[] getSatzkoepfe();

    /**
     * Liefert die Instanz eines Satzes zur uebergebenen Zeichenkette.
     *
     * @param raw der Satz als Zeichenkette
     *
     * @return Der instanzierte Satz
     *
     * @throws KonstruktionsException Falls Konstruktion nicht geklappt hat
     */
    public Satz constructSatz(final String raw) throws KonstruktionsException;
}
