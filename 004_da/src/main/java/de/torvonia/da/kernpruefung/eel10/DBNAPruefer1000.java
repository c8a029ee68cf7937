/*
 * Adapts the shared DBNA checks to version 10.00 by replacing only the KENNZAB rule; every other
 * check is inherited from CommonDBNAPruefer0400.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonDBNAPruefer0400;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;

import kernpruefung.Rueckgabe;

/**
 * Baustein: DBNA, Version: 10.00
 */
public class DBNAPruefer1000 extends CommonDBNAPruefer0400 {

	private static final String VERSION_1000 = "10.00";

	/**
	 * Leeres Feld vorgegeben
	 */
	@Override
	protected Rueckgabe pruefeKENNZAB(Baustein dbna) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		// Content is trimmed, so a field of spaces passes; any other content yields DBNA090.
		String kennzab = dbna.getFeld(6).getTrimmedContent();
		if (!kennzab.isEmpty()) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBNA090"));
		}
		return rueck;
	}

}
