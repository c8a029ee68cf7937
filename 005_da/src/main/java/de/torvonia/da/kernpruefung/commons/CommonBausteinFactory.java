/*
 * Recognises raw records by their first four characters and turns them into Baustein objects.
 * constructBaustein calls getCip, which confirms responsibility through isResponsibleFor and picks
 * a layout class via the sorted KENNUNGEN array. constructBaustein then slices the raw string into
 * consecutive fields of the lengths that layout defines.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.bausteine.DBAN2;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DBNA2;
import de.torvonia.da.kernpruefung.bausteine.DSKO2;
import de.torvonia.da.kernpruefung.bausteine.DSKO4;
import de.torvonia.da.kernpruefung.bausteine.Feld;
import de.torvonia.da.kernpruefung.bausteine.FeldType;
import de.torvonia.da.kernpruefung.bausteine.NCSZ63;
import de.torvonia.da.kernpruefung.bausteine.VOSZ105;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CommonBausteinFactory implements BausteinFactory
{
	@Override
	public boolean isResponsibleFor(final String kennung)
	{
		// Null or shorter input is rejected, and any characters after the fourth are ignored for
		// the match.
		if((kennung != null) && (kennung.length() >= 4))
		{
			return SKENNUNGEN.contains(kennung.substring(0,4));
		}
		return false;
	}

	@Override
	public BausteinCip getCip(final String raw) throws KonstruktionsException
	{
		if(isResponsibleFor(raw) == false)
			throw new KonstruktionsException(KEXTEXT01 + raw);

		// binarySearch needs KENNUNGEN sorted, and the case numbers below are positions in it. A
		// new Kennung must be inserted in sorted order and the cases renumbered.
		final int idx = Arrays.binarySearch(KENNUNGEN, raw.substring(0,4));
		BausteinCip cip = null;
		switch(idx)
		{
			case 0:
				cip = new DBAN2();
				break;
			case 1:
				cip = new DBFE76();
				break;
			case 2:
				cip = new DBNA2();
				break;
			case 3:
					// Characters 39–40 pick the DSKO variant; "02" selects DSKO2, while anything
					// else, including too short input, selects DSKO4.
					final String vernr = (raw.length() >= 41) ? raw.substring(39, 41) : "";
					if (vernr.equals("02"))
					{
						cip = new DSKO2();
					}
					else
					{
						cip = new DSKO4();
					}
				break;
			case 4:
				cip = new NCSZ63();
				break;
			case 5:
				cip = new VOSZ105();
				break;
			default:
				throw new KonstruktionsException(KEXTEXT01 + raw);
		}
		return cip;
	}

	@Override
	public String[] getKennungen()
	{
		// A copy is returned so callers cannot reorder the array binarySearch depends on.
		return Arrays.copyOf(KENNUNGEN, KENNUNGEN.length);
	}

	@Override
	public Baustein constructBaustein(final String raw) throws KonstruktionsException
	{
		final BausteinCip cip = getCip(raw);
		final String bausteinName = cip.getDefName();
		final String kennung = cip.getDefKennung();
		final int version = 1;
		final Baustein baustein = new Baustein(bausteinName, kennung, version, cip);
		int from = 0;
		int to   = 0;
		final int rawLen = raw.length();

		for(int i = 0; i < cip.getDefFeldCount(); i += 1)
		{
			final String kName = cip.getDefFeldKName(i);
			final String lName = cip.getDefFeldLName(i);
			final int fLen     = cip.getDefFeldLen(i);
			final FeldType fType = cip.getDefFeldType(i);

			// Clamping to rawLen avoids an exception on short input. For example, 30 raw
			// characters in the VOSZ layout give KE 0–4, VFMM 4–9, BBNRAB 9–24, BBNREP 24–30 (6 of
			// 15 characters) and empty later fields.
			to = Math.min(rawLen, (to + fLen));
			final String content = raw.substring(from, to);
			from = to;
			final Feld feld = new Feld(kName, lName, fType, fLen, content);
		    baustein.addFeld(feld);
		}
		// Characters beyond the defined layout are kept as a rest.
		if(from < raw.length())
			baustein.addRest(raw.substring(from));

		return baustein;
	}


	// --- some factory constants -------------------------------------
	private static final String[] KENNUNGEN =
	{
		"DBAN",
		"DBFE",
		"DBNA",
		"DSKO",
		"NCSZ",
		"VOSZ"
	};

	private static final Set<String> SKENNUNGEN = new HashSet<>(Arrays.asList(KENNUNGEN));

	private static final String KEXTEXT01 = "CommonBausteinFactory nicht zuständig für die Rohdaten: ";
}
