package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer gemäß EEL Version 10.00 für den Baustein DBTK
 * 
 */
public class DBTKPruefer1000 implements InternalPruefer {
	/**
	 * Version key passed with every message code, so all texts come from the 10.00 catalogue.
	 */
	private static final String VERSION_1000 = "10.00";

	/** {@inheritDoc} */
	@Override
	public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dbtk = datensatz.getBaustein("DBTK");

		// Without a DBTK block the result stays empty and no field is checked.
		if (dbtk != null) {
			// Checks run in field order, so messages appear in field order. Each check runs even
			// if an earlier one failed.
			rueck.addRueckgabe(pruefeKE(dbtk));
			rueck.addRueckgabe(pruefeBRUTTOSOLL(dbtk));
			rueck.addRueckgabe(pruefeNETTOSOLL(dbtk));
			rueck.addRueckgabe(pruefeTRANSFERKUG(dbtk));
			rueck.addRueckgabe(pruefeBRUTTOIST(dbtk));
			rueck.addRueckgabe(pruefeNETTOIST(dbtk));
			rueck.addRueckgabe(pruefeAUFSTOCKUNGSBETRAG(dbtk));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 1: Kennung des Bausteins
	 * 
	 * @param dbtk
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeKE(Baustein dbtk) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		// Field indices are zero-based: field N of the description is getFeld(N - 1).
		String ke = dbtk.getFeld(0).getContent();
		if (!"DBTK".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK010"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 2: SOV Bruttosoll
	 * 
	 * @param dbtk
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeBRUTTOSOLL(Baustein dbtk) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String bsoll = dbtk.getFeld(1).getContent();
		// Bruttosoll must be numeric and not all zeros. Bruttoist further down accepts zeros.
		if (!Utilities.isNumericButNotZeroes(bsoll)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK020"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 3: SOV Nettosoll
	 * 
	 * @param dbtk
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeNETTOSOLL(Baustein dbtk) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String bsoll = dbtk.getFeld(1).getContent();
		// Amounts are compared as strings, which orders them correctly only at equal fixed width,
		// e.g. "000099" < "000120". Bruttosoll is compared even if it already failed DBTK020.
		String nsoll = dbtk.getFeld(2).getContent();

		if (!Utilities.isNumericButNotZeroes(nsoll)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK030"));
			// Stop here so DBTK031 only compares a numeric Nettosoll.
			return rueck;
		}

		// Nettobetrag darf nicht groesser als Bruttobetrag sein Rule #DBTK031
		if (nsoll.compareTo(bsoll) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK031"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 4: Transfer-Kug
	 * 
	 * @param dbtk
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeTRANSFERKUG(Baustein dbtk) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String transkug = dbtk.getFeld(3).getContent();
		if (!Utilities.isNumericButNotZeroes(transkug)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK040"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 5: MSP Bruttoist
	 * 
	 * @param dbtk
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeBRUTTOIST(Baustein dbtk) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String bist = dbtk.getFeld(4).getContent();
		if (!Utilities.isNumeric(bist)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK050"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 6: MSP Nettoist
	 * 
	 * @param dbtk
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeNETTOIST(Baustein dbtk) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		// Same string comparison as for the Soll amounts; Bruttoist may be all zeros, so any
		// non-zero Nettoist then fails DBTK061.
		String bist = dbtk.getFeld(4).getContent();
		String nist = dbtk.getFeld(5).getContent();

		if (!Utilities.isNumeric(nist)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK060"));
			return rueck;
		}

		// Nettobetrag darf nicht groesser als Bruttobetrag sein Rule #DBTK061
		if (nist.compareTo(bist) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK061"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 7: Mutterschutz-Aufstockungsbetrag
	 * 
	 * @param dbtk
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeAUFSTOCKUNGSBETRAG(Baustein dbtk) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String aufst = dbtk.getFeld(6).getContent();
		if (!Utilities.isNumeric(aufst)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBTK070"));
		}

		return rueck;
	}
}
