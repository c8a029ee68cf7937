package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;

/**
 * Contextinformation zu einem Satz: Kennung, Name und die CIPs seiner
 * Bausteine in der Reihenfolge, in der sie im Satz stehen koennen.
 */
public interface SatzCip {

    public String getDefKennung();

    public String getDefName();

    /**
     * The order of the returned CIPs is the order in which the Bausteine may appear in the Satz.
     */
    public BausteinCip[] getBausteinCips();
}
