/*
 * Adds a 13.00 rule to the inherited DBNA checks: field 6 of the DBNA block must be blank,
 * otherwise DBNA090 is reported.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonDBNAPruefer0400;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;

import kernpruefung.Rueckgabe;

public class DBNAPruefer1300 extends CommonDBNAPruefer0400 {

	private static final String VERSION_1300 = "13.00";

	protected Rueckgabe pruefeKENNZAB(final Baustein dbna) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Trimmed content is tested, so a field holding only spaces passes.
		final String kennzab = dbna.getFeld(6).getTrimmedContent();
		if (!kennzab.isEmpty()) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBNA090"));
		}
		return rueck;
	}
}
