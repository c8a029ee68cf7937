/*
 * Checks the DBLT block of a record for format errors and cross-checks its fields against the code
 * in field 19 of the record's DSLW block, reporting version 11.00 messages. pruefe fetches both
 * blocks and builds a DSLW from the factory when the record has none. It then runs each field
 * check in turn, but only if DBLT exists. Each check builds its own CommonRueckgabeImpl, which
 * pruefe merges, so one record can yield several messages. Most checks test the field's format
 * first and return early on failure, so the code-dependent rules only see well-formed values.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBLTPruefer1100 implements InternalPruefer {
	/**
	 * Version key passed with every message code to FehlerTextFactoryEEL11.getRawForDBFE.
	 */
	private static final String VERSION_1100 = "11.00";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dblt = datensatz.getBaustein("DBLT");
		Baustein dslw = datensatz.getBaustein("DSLW");

		// Factory verwenden, um ein Dummy-Objekt zu erzeugen, wenn der DSLW-Baustein
		// nicht existiert
		try {
			// A missing DSLW is replaced by a newly constructed block, so the cross-checks below
			// can read field 19 without null tests.
			if (dslw == null) {
				dslw = new BausteinFactoryEEL11().constructBaustein("DSLW");
			}
		} catch (KonstruktionsException e) {
			// Konstruktionsfehler wird ignoriert
		}

		// Without a DBLT block the result stays empty, whatever DSLW contains.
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

	protected Rueckgabe pruefeKE(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dblt.getFeld(0).getContent();
		if (!"DBLT".equals(ke))
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT010"));
		return rueck;
	}

	protected Rueckgabe pruefeBVSEIT(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bvseit = dblt.getFeld(1).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// An invalid date returns at once, and so does the code 22 case, so at most one of
		// DBLT020, DBLT021 and DBLT022 is reported; e.g. an invalid date with code 11 yields only
		// DBLT020.
		if (!FeldPruefer.isValidDateOrZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT020"));
			return rueck;
		}

		// Code 22 requires the date to be all zeroes, while codes 11, 12 and 31 require a real
		// date; any other code accepts either.
		if ("22".equals(dslw_gd) && !Utilities.isZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT021"));
			return rueck;
		}

		if (Utilities.isInEnum(dslw_gd, "11", "12", "31") && Utilities.isZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT022"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeBVBIS(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bvbis = dblt.getFeld(2).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// Same pattern as pruefeBVSEIT, but codes 11, 12 and 31 do not need a date here; the
		// else-if keeps the two messages exclusive.
		if (!FeldPruefer.isValidDateOrZeroes(bvbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT030"));
		} else if ("22".equals(dslw_gd) && !Utilities.isZeroes(bvbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT031"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeBVALS(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bvals = dblt.getFeld(3).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// The two conditions cover disjoint codes, so at most one message results; any other code
		// leaves the field unconstrained.
		if (Utilities.isInEnum(dslw_gd, "12", "31") && Utilities.isEmpty(bvals)) {
			// bei Grund 12 oder 31 darf das Feld nicht leer sein
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT035"));
		}
		if ("22".equals(dslw_gd)) {
			// bei Grund 22 muss das Feld leer bleiben
			if (!Utilities.isEmpty(bvals)) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT036"));
			}
		}

		return rueck;
	}

	protected Rueckgabe pruefeAUSBVERH(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ausbverh = dblt.getFeld(4).getContent();
		// Only J or N passes; a blank value gives DBLT040, unlike the optional J/N fields below
		// that also accept a blank.
		if (!Utilities.isInEnum(ausbverh, "J", "N")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT040"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeVORER(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String dslw_gd = dslw.getFeld(19).getContent();
		String vorer = dblt.getFeld(5).getContent();
		// Both cross-checks below apply only when DSLW field 22 is N: codes 22 and 31 then forbid
		// a VORER value (DBLT052), and codes 11 and 12 require one (DBLT054). For example, code 12
		// with field 22 N and VORER J passes.
		String dslw_kennzst = dslw.getFeld(22).getContent();

		/*
		 * Formal richtiger Inhalt von VORER: "J", "N" oder leer
		 */
		if (!Utilities.isInEnum(vorer, "J", "N", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT050"));
			return rueck;
		}

		/*
		 * falls "Vorerkrankung"-Feld nicht leer -> Fehler
		 */
		if (Utilities.isInEnum(dslw_gd, "22", "31") && "N".equals(dslw_kennzst)
				&& !Utilities.isEmpty(vorer)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT052"));
		}

		/*
		 * falls "Vorerkrankung"-Feld leer -> Fehler
		 */
		if (Utilities.isInEnum(dslw_gd, "11", "12") && "N".equals(dslw_kennzst)
				&& Utilities.isEmpty(vorer)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT054"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeVWL(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vwl = dblt.getFeld(6).getContent();

		// Only the format is checked; no rule ties this amount to DSLW.
		if (!Utilities.isNumeric(vwl)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT190"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeBRUTTOSB(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bruttosb = dblt.getFeld(7).getContent();

		if (!Utilities.isNumeric(bruttosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT200"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeNETTOSB(Baustein dblt) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// The gross amount is read again here, but its format is checked only by pruefeBRUTTOSB,
		// so a non-numeric gross value can still reach the comparisons below.
		String bruttosb = dblt.getFeld(7).getContent();
		String nettosb = dblt.getFeld(8).getContent();

		if (!Utilities.isNumeric(nettosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT210"));
			return rueck;
		}

		// (bruttosb==0) && (nettosb!=0)
		if (Utilities.isZeroes(bruttosb) && !Utilities.isZeroes(nettosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT211"));
			return rueck;
		}

		// (nettosb!=0) && (nettosb>bruttosb)
		if (!Utilities.isZeroes(nettosb) && (nettosb.compareTo(bruttosb)) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT212"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeMMVERZICHTBEITRAGSFREI(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String mmvzbtrfr = dblt.getFeld(9).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// Only J, N or a single blank pass; an invalid value skips the code-dependent rules.
		if (!Utilities.isInEnum(mmvzbtrfr, "J", "N", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT220"));
			return rueck;
		}

		// Codes 22 and 31 forbid a value (DBLT221), and codes 11 and 12 require one (DBLT222); any
		// other code leaves the field free.
		if (Utilities.isInEnum(dslw_gd, "22", "31") && !Utilities.isEmpty(mmvzbtrfr)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT221"));
		}

		if (Utilities.isInEnum(dslw_gd, "11", "12") && Utilities.isEmpty(mmvzbtrfr)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT222"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeAEUEBERGANG(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String aeueb = dblt.getFeld(10).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// Same three-step scheme as pruefeMMVERZICHTBEITRAGSFREI, with messages DBLT230 to
		// DBLT232.
		if (!Utilities.isInEnum(aeueb, "J", "N", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT230"));
			return rueck;
		}

		// bei Grund 22 oder 31 muss das Feld leer sein
		if (Utilities.isInEnum(dslw_gd, "22", "31") && !Utilities.isEmpty(aeueb)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT231"));
		}

		if (Utilities.isInEnum(dslw_gd, "11", "12") && Utilities.isEmpty(aeueb)) {
			// bei Grund 11 oder 12 muss das Feld gefuellt sein
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT232"));
		}

		return rueck;
	}

	/*
	 * zulaessig: "W", "O" oder leer; bei Grund 22 muss das Feld leer sein, bei
	 * Grund 11, 12 oder 31 gefuellt
	 */
	protected Rueckgabe pruefeRECHTSKREIS(Baustein dblt, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String rk = dblt.getFeld(11).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// An invalid value ends the method, and a code 22 violation returns before the fill rule,
		// so at most one of DBLT250 to DBLT252 is produced.
		if (!Utilities.isInEnum(rk, "W", "O", " ")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT250"));
			return rueck;
		}

		// 1. Fall
		if ("22".equals(dslw_gd) && !Utilities.isEmpty(rk)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT251"));
			return rueck;
		}

		// 2. Fall
		if (Utilities.isInEnum(dslw_gd, "11", "12", "31") && Utilities.isEmpty(rk)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBLT252"));
		}

		return rueck;
	}

}
