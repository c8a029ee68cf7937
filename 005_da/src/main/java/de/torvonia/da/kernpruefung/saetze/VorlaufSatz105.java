/*
 * Supplies the blueprint SatzFactoryEEL6 returns for every VOSZ head: Kennung VOSZ, name
 * Vorlaufsatz, and a single VOSZ105 block blueprint, so at most one block is extracted.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.VOSZ105;
import de.torvonia.da.utils.Utilities;

public class VorlaufSatz105 implements SatzCip {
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
			new VOSZ105()
		}; 
	
	private static final String 
		DBKENNUNG = "VOSZ",
		DBNAME = "Vorlaufsatz";
}
