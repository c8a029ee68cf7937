package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.saetze.Satz;

import kernpruefung.Rueckgabe;

/**
 * Prueft einen Satz (oder einen seiner Bausteine) im Zusammenhang mit seinem
 * Vorlaufsatz.
 */
public interface InternalPruefer {
	/**
	 * Checks one Satz or one of its Bausteine against its Vorlaufsatz, so cross-record rules can
	 * use the Vorlaufsatz.
	 */
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz);
}
