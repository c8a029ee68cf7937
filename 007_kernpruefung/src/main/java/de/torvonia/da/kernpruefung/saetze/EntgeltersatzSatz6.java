/*
 * Describes the record blueprint SatzFactoryEEL6 picks for the DSLWLEIST head: Kennung DSLW, name
 * Entgeltersatzsatz, and the ordered block blueprints that constructSatz tries one after another
 * against the raw text.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBAE6;
import de.torvonia.da.kernpruefung.bausteine.DBAL6;
import de.torvonia.da.kernpruefung.bausteine.DBAN;
import de.torvonia.da.kernpruefung.bausteine.DBAV6;
import de.torvonia.da.kernpruefung.bausteine.DBAW;
import de.torvonia.da.kernpruefung.bausteine.DBBE;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DBFR;
import de.torvonia.da.kernpruefung.bausteine.DBHE6;
import de.torvonia.da.kernpruefung.bausteine.DBLT;
import de.torvonia.da.kernpruefung.bausteine.DBMU6;
import de.torvonia.da.kernpruefung.bausteine.DBNA;
import de.torvonia.da.kernpruefung.bausteine.DBSF;
import de.torvonia.da.kernpruefung.bausteine.DBTK;
import de.torvonia.da.kernpruefung.bausteine.DBUN;
import de.torvonia.da.kernpruefung.bausteine.DBVO;
import de.torvonia.da.kernpruefung.bausteine.DBZA;
import de.torvonia.da.kernpruefung.bausteine.DBZE;
import de.torvonia.da.kernpruefung.bausteine.DSLW6;
import de.torvonia.da.utils.Utilities;

public class EntgeltersatzSatz6 implements SatzCip {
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
	 * Order matters: constructSatz tries these from first to last, each at most once, skipping any
	 * whose Kennung is absent, so the nine DBFE76 entries allow up to nine such blocks.
	 */
	private static final BausteinCip[] DBCIPS = 
		{
			new DSLW6(),
			new DBNA(),
			new DBAN(),
			new DBAL6(),
			new DBAE6(),
			new DBZA(),
			new DBZE(),
			new DBAW(),
			new DBFR(),
			new DBUN(),
			new DBMU6(),
			new DBAV6(),
			new DBVO(),
			new DBHE6(),
			new DBBE(),
			new DBLT(),
			new DBSF(),
			new DBTK(),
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
		DBKENNUNG = "DSLW",
		DBNAME = "Entgeltersatzsatz";
	
}
