/*
 * Supplies the blueprint SatzFactoryEEL6 returns for every NCSZ head: Kennung NCSZ, name
 * Nachlaufsatz, and a single NCSZ63 block blueprint, so at most one block is extracted.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.NCSZ63;
import de.torvonia.da.utils.Utilities;

public class NachlaufSatz63 implements SatzCip {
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

	private static final BausteinCip[] DBCIPS = 
		{
			new NCSZ63()
		}; 
	
	private static final String 
		DBKENNUNG = "NCSZ",
		DBNAME = "Nachlaufsatz";
}
