/*
 * Validates the DBLT block of a data record against the 10.00 rules and collects one message for
 * each broken rule into a combined result. pruefe fetches DBLT and DSLW from the record, builds a
 * DSLW from the factory when the record has none, and then runs one check per DBLT field in field
 * order. Most checks first test the field's own format and return early if it fails. Only after
 * that do they test the field against DSLW field 19, and for VORER also field 20. Each check
 * builds its own result object, so the checks share no state and their order only decides the
 * order of messages.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Implementierung der internen Regeln fuer den Baustein "DBLT" gem. EEL 10.00.
 */
public class DBLTPruefer1000 implements InternalPruefer {

	/**
	 * Version key passed with every message code to the error text factory.
	 */
	private static final String VERSION_1000 = "10.00";

	/**
	 * Returns an empty result when the record has no DBLT block; the vorlaufsatz argument is not
	 * read here.
	 */
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dblt = datensatz.getBaustein("DBLT");
		Baustein dslw = datensatz.getBaustein("DSLW");
		
		// Dummy erzeugen, wenn DSLW nicht weitergereicht wurde
		try {
			if (dslw == null)
				dslw = new BausteinFactoryEEL10().constructBaustein("DSLW");
		} catch (KonstruktionsException e) {
			// Ausnahme wird ignoriert
		}
		
		// Each check's messages are merged in call order, so KE messages come first and
		// RECHTSKREIS messages come last.
		if (dblt != null) {
			rueck.addRueckgabe(pruefeKE(dblt));
			rueck.addRueckgabe(pruefeBVSEIT(dblt, dslw));
			rueck.addRueckgabe(pruefeBVBIS(dblt, dslw));
			rueck.addRueckgabe(pruefeBVALS(dblt, dslw));
			rueck.addRueckgabe(pruefeAUSBVERH(dblt));
			rueck.addRueckgabe(pruefeVORER(dblt, dslw));
			rueck.addRueckgabe(pruefeVWL(dblt));
			rueck.addRueckgabe(pruefeBRUTTOSB(dblt));
			rueck.addRueckgabe(pruefeNETTOSB(dblt));
			rueck.addRueckgabe(pruefeMMVERZICHTBEITRAGSFREI(dblt, dslw));
			rueck.addRueckgabe(pruefeAEUEBERGANG(dblt, dslw));
			rueck.addRueckgabe(pruefeRECHTSKREIS(dblt, dslw));
		}
		
		return rueck;
	}

	/* Kernteil */

	protected Rueckgabe pruefeKE(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Field 0 must hold the literal block identifier; any other content yields DBLT010.
		String ke = dblt.getFeld(0).getContent();
		if (!"DBLT".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT010"));
		}
		return rueck;
	}

	/**
	 * Field 1 must be a date or all zeroes. DSLW field 19 "22" then forbids a date (DBLT021),
	 * while "11", "12" or "31" require one (DBLT022); for example, "12" with an all-zero field 1
	 * gives only DBLT022.
	 */
	protected Rueckgabe pruefeBVSEIT(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bvseit = dblt.getFeld(1).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// An invalid date returns here, so the DSLW rules never report on content that failed the
		// format check.
		if (!FeldPruefer.isValidDateOrZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT020"));
			return rueck;
		}

		if ("22".equals(dslw_gd) && !Utilities.isZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT021"));
			return rueck;
		}

		if (Utilities.isInEnum(dslw_gd, "11", "12", "31") && Utilities.isZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT022"));
		}
		
		return rueck;
	}

	/**
	 * Same pattern as pruefeBVSEIT for field 2, but only the "22" prohibition applies; no DSLW
	 * value makes a date mandatory.
	 */
	protected Rueckgabe pruefeBVBIS(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bvbis = dblt.getFeld(2).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(bvbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT030"));
			return rueck;
		}

		if ("22".equals(dslw_gd) && !Utilities.isZeroes(bvbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT031"));
		}
		
		return rueck;
	}

	/**
	 * Field 3 has no format check. It must be non-empty when DSLW field 19 is "12" or "31" and
	 * empty when it is "22"; the two conditions exclude each other, so at most one message
	 * results.
	 */
	protected Rueckgabe pruefeBVALS(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bvals = dblt.getFeld(3).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (Utilities.isInEnum(dslw_gd, "12", "31") && Utilities.isEmpty(bvals)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT035"));
		}
		if ("22".equals(dslw_gd) && !Utilities.isEmpty(bvals)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT036"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeAUSBVERH(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ausbverh = dblt.getFeld(4).getContent();
		// Only "J" or "N" pass; unlike the J/N/blank fields below, a blank is rejected.
		if (!Utilities.isInEnum(ausbverh, "J", "N")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT040"));
		}
		return rueck;
	}

	/**
	 * Field 5 may be "J", "N" or blank. The DSLW rules apply only when DSLW field 20 is "N": then
	 * "22" or "31" demand a blank (DBLT052) and "11" or "12" demand a value (DBLT054). With field
	 * 20 "J", any valid value passes.
	 */
	protected Rueckgabe pruefeVORER(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String dslw_gd = dslw.getFeld(19).getContent();
		String vorer = dblt.getFeld(5).getContent();
		String dslw_kennzst = dslw.getFeld(20).getContent();

		if (!Utilities.isInEnum(vorer, "J", "N", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT050"));
			return rueck;
		}

		if (Utilities.isInEnum(dslw_gd, "22", "31") && "N".equals(dslw_kennzst) && !Utilities.isEmpty(vorer)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT052"));
		}

		if (Utilities.isInEnum(dslw_gd, "11", "12") && "N".equals(dslw_kennzst) && Utilities.isEmpty(vorer)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT054"));
		}
		
		return rueck;
	}

	protected Rueckgabe pruefeVWL(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vwl = dblt.getFeld(6).getContent();
		// Only the numeric format of field 6 is checked, with no cross-rules.
		if (!Utilities.isNumeric(vwl)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT190"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeBRUTTOSB(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bruttosb = dblt.getFeld(7).getContent();
		if (!Utilities.isNumeric(bruttosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT200"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeNETTOSB(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bruttosb = dblt.getFeld(7).getContent();
		String nettosb = dblt.getFeld(8).getContent();
		if (!Utilities.isNumeric(nettosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT210"));
			return rueck;
		}

		// A zero gross amount admits only a zero net amount; returning here keeps the ordering
		// test below from also reporting this case.
		if (Utilities.isZeroes(bruttosb) && !Utilities.isZeroes(nettosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT211"));
			return rueck;
		}

		// The amounts are compared as text, character by character: net "0500" against gross
		// "0400" gives a positive compareTo and DBLT212.
		if (!Utilities.isZeroes(nettosb) && nettosb.compareTo(bruttosb) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT212"));
		}
		
		return rueck;
	}

	/**
	 * Field 9 takes J, N or blank. DSLW field 19 "22" or "31" requires a blank (DBLT221) and "11"
	 * or "12" requires a value (DBLT222); other DSLW values accept any valid entry.
	 */
	protected Rueckgabe pruefeMMVERZICHTBEITRAGSFREI(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String mmvzbtrfr = dblt.getFeld(9).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isInEnum(mmvzbtrfr, "J", "N", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT220"));
			return rueck;
		}

		if (Utilities.isInEnum(dslw_gd, "22", "31") && !Utilities.isEmpty(mmvzbtrfr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT221"));
		}

		if (Utilities.isInEnum(dslw_gd, "11", "12") && Utilities.isEmpty(mmvzbtrfr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT222"));
		}
		
		return rueck;
	}

	/**
	 * Applies the same rules as pruefeMMVERZICHTBEITRAGSFREI to field 10, with codes DBLT230 to
	 * DBLT232.
	 */
	protected Rueckgabe pruefeAEUEBERGANG(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String aeueb = dblt.getFeld(10).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isInEnum(aeueb, "J", "N", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT230"));
			return rueck;
		}

		if (Utilities.isInEnum(dslw_gd, "22", "31") && !Utilities.isEmpty(aeueb)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT231"));
		}

		if (Utilities.isInEnum(dslw_gd, "11", "12") && Utilities.isEmpty(aeueb)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT232"));
		}
		
		return rueck;
	}

	
	/**
	 * Field 11 takes "W", "O" or blank. DSLW field 19 "22" forbids a value and returns at once,
	 * while "11", "12" and "31" require one (DBLT252).
	 */
	protected Rueckgabe pruefeRECHTSKREIS(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String rk = dblt.getFeld(11).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isInEnum(rk, "W", "O", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT250"));
			return rueck;
		}
		
		if ("22".equals(dslw_gd) && !Utilities.isEmpty(rk)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT251"));
			return rueck;
		}
		
		if (Utilities.isInEnum(dslw_gd, "11", "12", "31") && Utilities.isEmpty(rk)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBLT252"));
			
		}
		
		return rueck;
	}
}
