/*
 * Defines a communication record whose layout is one DSKO4 block followed by nine DBFE76 slots.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DSKO4;
import de.torvonia.da.utils.Utilities;

/**
 * Kommunikationssatz mit dem DSKO der Version 4 und bis zu 9 DBFE.
 */
public class KommunikationsSatz4 extends KommunikationsSatz2 {
	@Override
	public BausteinCip[] getBausteinCips()
	{
		// The layout comes back through Utilities.arrayCopyOf rather than as the static field
		// itself, in DSKO4-first order.
		return Utilities.arrayCopyOf ( DBCIPS );
	}

	private static final BausteinCip[] DBCIPS =
		{
			new DSKO4(),
			new DBFE76(), new DBFE76(), new DBFE76(),
			new DBFE76(), new DBFE76(), new DBFE76(),
			new DBFE76(), new DBFE76(), new DBFE76()
		};
}
