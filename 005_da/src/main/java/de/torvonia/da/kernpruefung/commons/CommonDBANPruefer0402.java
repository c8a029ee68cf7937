package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class CommonDBANPruefer0402 extends CommonDBANPruefer0400
{
	// --- protected methods -------------------------------------------

	@Override
	protected Rueckgabe pruefeLDKZ(final Baustein dban, final Baustein vosz)
	{
		return pruefeLDKZ(dban, vosz, false);
	}

	/**
	 * @param pruefeAuchAlt true: die alten Kennzeichen (LDKZALT) gelten
	 * ebenfalls als zulaessig; false: Pruefung wie bisher (DBAN013)
	 */
	protected Rueckgabe pruefeLDKZ(final Baustein dban, final Baustein vosz, final boolean pruefeAuchAlt)
	{
		if (pruefeAuchAlt && Utilities.isInEnum(dban.getFeld(1).getTrimmedContent(), LDKZALT))
		{
			return new CommonRueckgabeImpl();
		}
		return super.pruefeLDKZ(dban, vosz);
	}

	// ------------------------------------------------------------------
	// Alte Laenderkennzeichen (im Bestand, fuer neue Meldungen DBAN013)
	// ------------------------------------------------------------------
	private static final String[] LDKZALT = { "YU", "SCG", "SUD" };
}
