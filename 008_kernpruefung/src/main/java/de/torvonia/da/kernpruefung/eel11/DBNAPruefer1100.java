/*
 * Adapts the shared DBNA check of CommonDBNAPruefer0400 to version 11.00 by overriding
 * pruefeKENNZAB so that DBNA field 6 must be empty; any content left after getTrimmedContent
 * yields DBNA090.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonDBNAPruefer0400;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;

import kernpruefung.Rueckgabe;

public class DBNAPruefer1100 extends CommonDBNAPruefer0400 {
	private static final String VERSION_1100 = "11.00";

	@Override
	protected Rueckgabe pruefeKENNZAB(Baustein dbna) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kennzab = dbna.getFeld(6).getTrimmedContent();
		if (!kennzab.isEmpty()) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBNA090"));
		}
		return rueck;
	}
}
