/*
 * Contract for record checkers: check a data record against its lead record and return the result.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.saetze.Satz;

import kernpruefung.Rueckgabe;

interface InternalPruefer {
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz);
}
