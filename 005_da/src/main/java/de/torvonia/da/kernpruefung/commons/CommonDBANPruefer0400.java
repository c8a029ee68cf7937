/*
 * Keeps the DBAN checks of CommonDBANPruefer0256 but overrides the length check to return an empty
 * CommonRueckgabeImpl.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import kernpruefung.Rueckgabe;

public class CommonDBANPruefer0400 extends CommonDBANPruefer0256
{
	// keine Laengenpruefung: liefert stets eine leere Rueckgabe
	@Override
	protected Rueckgabe pruefeLaenge(final Baustein dban)
	{
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		return rueck;
	}
}
