/*
 * Overrides the DBAL start-date check: field 10 must be a valid date or all zeroes (DBAL130), and
 * when field 9 is "1" or "2" it must be a real date (DBAL131).
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.utils.FeldPruefer;

import kernpruefung.Rueckgabe;

/**
 * Prüfer DBAL ab Version 10.02: eigene Prüfung von KUGBEGINN
 * 
 */
public class DBALPruefer1002 extends DBALPruefer1000 {

	private static final String VERSION_1000 = "10.00";

	/**
	 * Prüft DBAL Feld 10/Fehler 130/131
	 *
	 */
	@Override
	protected Rueckgabe pruefeKUGBEGINN(final Baustein dbal) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String mmkug = dbal.getFeld(9).getContent();
		String kugb = dbal.getFeld(10).getContent();
		// DBAL130
		if (!FeldPruefer.isValidDateOrZeroes(kugb)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL130"));
		} else {
			// DBAL131: mmkug in (1,2) verlangt ein gültiges Datum
			if (("1".equals(mmkug) || "2".equals(mmkug)) && !FeldPruefer.isValidDate(kugb)) {
				// Reached only after field 10 passed the date-or-zeroes test, so an all-zero field
				// 10 with field 9 "1" gives DBAL131 and not DBAL130.
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL131"));
				return rueck;
			}
		}
		return rueck;
	}

}
