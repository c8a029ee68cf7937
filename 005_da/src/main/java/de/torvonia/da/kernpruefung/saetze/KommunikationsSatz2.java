/*
 * Describes the DSKO record blueprint: its name and the ordered block blueprints, a DSKO2 followed
 * by nine DBFE76 entries, which SatzFactoryEEL6 walks in this order.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DSKO2;
import de.torvonia.da.utils.Utilities;

public class KommunikationsSatz2 implements SatzCip {
	public String getDefKennung() {
		return DBKENNUNG;
	}

	public String getDefName() {
		return DBNAME;
	}
	
	public BausteinCip[] getBausteinCips()
	{
		return Utilities.arrayCopyOf ( DBCIPS );
	}

	/**
	 * constructSatz consumes at most one block per entry, so the nine DBFE76 entries allow up to
	 * nine such blocks.
	 */
	private static final BausteinCip[] DBCIPS = 
		{
			new DSKO2(),
			new DBFE76(),
			new DBFE76(),
			new DBFE76(),
			new DBFE76(),
			new DBFE76(),
            new DBFE76(),
			new DBFE76(),
			new DBFE76(),
			new DBFE76()
		}; 
	
	private static final String 
		DBKENNUNG = "DSKO",
		DBNAME = "Kommunikationssatz";
}
