/*
 * Checks the DBLT block of a record against the 13.00 rules, judging several fields against the
 * code in field 18 of the record's DSLW block. pruefe merges the result of each field check into
 * one CommonRueckgabeImpl. Each check builds its own result and reports through
 * FehlerTextFactoryEEL13 with version "13.00" and a DBLT error key. No check depends on another's
 * outcome, so a failing field does not stop the later checks. Without a DBLT block the returned
 * result holds no messages.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBLTPruefer1300 implements InternalPruefer {

	/**
	 * Passed with every error key so that message texts come from the 13.00 set.
	 */
	private static final String VERSION_1300 = "13.00";

	@Override
	public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dblt = datensatz.getBaustein("DBLT");
		Baustein dslw = datensatz.getBaustein("DSLW");
		try {
			// without a DSLW block in the record, check against an empty one
			if (dslw == null) {
				dslw = new BausteinFactoryEEL13().constructBaustein("DSLW");
			}
		} catch (final KonstruktionsException e) {
		}

		// Only a present DBLT block is checked; the DSLW block, found or newly constructed, is
		// only read by the checks that take it.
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
			rueck.addRueckgabe(pruefeAEUEBERGANG(dblt, dslw));
			rueck.addRueckgabe(pruefeRECHTSKREIS(dblt));
		}
		return rueck;
	}

	/**
	 * Field 0 must hold the block identifier itself, exactly "DBLT" and untrimmed, else DBLT010.
	 */
	protected Rueckgabe pruefeKE(final Baustein dblt) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String ke = dblt.getFeld(0).getContent();
		if (!"DBLT".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT010"));
		}
		return rueck;
	}

	/**
	 * Returns at the first failure, so at most one message results. An invalid date gives DBLT020
	 * and skips the code rules. With code "22" the date must be all zeroes (DBLT021); with "11",
	 * "12" or "31" it must not be (DBLT022). For example, code "12" with a zero date gives
	 * DBLT022.
	 */
	protected Rueckgabe pruefeBVSEIT(final Baustein dblt, final Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String bvseit = dblt.getFeld(1).getContent();
		final String dslw_gd = dslw.getFeld(18).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT020"));
			return rueck;
		}
		if ("22".equals(dslw_gd) && !Utilities.isZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT021"));
			return rueck;
		}
		if (Utilities.isInEnum(dslw_gd, new String[] { "11", "12", "31" })
				&& Utilities.isZeroes(bvseit)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT022"));
		}
		return rueck;
	}

	/**
	 * Field 2 gets the same date format rule, but only code "22" adds one: a non-zero date then
	 * gives DBLT031. No code requires this date to be set.
	 */
	protected Rueckgabe pruefeBVBIS(final Baustein dblt, final Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String bvbis = dblt.getFeld(2).getContent();
		final String dslw_gd = dslw.getFeld(18).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(bvbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT030"));
			return rueck;
		}
		if ("22".equals(dslw_gd) && !Utilities.isZeroes(bvbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT031"));
		}
		return rueck;
	}

	/**
	 * Field 3 must be filled for codes "12" and "31" (DBLT035) and left empty for "22" (DBLT036);
	 * other codes leave it unchecked.
	 */
	protected Rueckgabe pruefeBVALS(final Baustein dblt, final Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String bvals = dblt.getFeld(3).getContent();
		final String dslw_gd = dslw.getFeld(18).getContent();
		if (Utilities.isInEnum(dslw_gd, new String[] { "12", "31" }) && Utilities.isEmpty(bvals)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT035"));
			return rueck;
		}
		if ("22".equals(dslw_gd) && !Utilities.isEmpty(bvals)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT036"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeAUSBVERH(final Baustein dblt) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String ausbverh = dblt.getFeld(4).getContent();
		if (!Utilities.isInEnum(ausbverh, new String[] { "J", "N" })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT040"));
		}
		return rueck;
	}

	/**
	 * The allowed-value check returns early, so DBLT052 and DBLT054 are only raised for "J", "N"
	 * or a single space. The two code sets do not overlap, so at most one of them follows.
	 */
	protected Rueckgabe pruefeVORER(final Baustein dblt, final Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String vorer = dblt.getFeld(5).getContent();
		final String dslw_gd = dslw.getFeld(18).getContent();
		if (!Utilities.isInEnum(vorer, new String[] { "J", "N", " " })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT050"));
			return rueck;
		}
		if (Utilities.isInEnum(dslw_gd, new String[] { "22", "31" }) && !Utilities.isEmpty(vorer)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT052"));
		}
		if (Utilities.isInEnum(dslw_gd, new String[] { "11", "12" }) && Utilities.isEmpty(vorer)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT054"));
		}
		return rueck;
	}

	/**
	 * Field 6 only has to pass isNumeric; no range is checked.
	 */
	protected Rueckgabe pruefeVWL(final Baustein dblt) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String vwl = dblt.getFeld(6).getContent();
		if (!Utilities.isNumeric(vwl)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT190"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeBRUTTOSB(final Baustein dblt) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String bruttosb = dblt.getFeld(7).getContent();
		
		if (!Utilities.isNumeric(bruttosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT200"));
		}
		return rueck;
	}

	/**
	 * Reads field 7 only to compare; whether field 7 is numeric is left to pruefeBRUTTOSB.
	 */
	protected Rueckgabe pruefeNETTOSB(final Baustein dblt) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String bruttosb = dblt.getFeld(7).getContent();
		final String nettosb = dblt.getFeld(8).getContent();

		if (!Utilities.isNumeric(nettosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT210"));
			return rueck;
		}

		// A zero gross with a non-zero net gives DBLT211 and stops, so the size comparison below
		// never runs on a zero gross.
		if (Utilities.isZeroes(bruttosb) && !Utilities.isZeroes(nettosb)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT211"));
			return rueck;
		}

		// fixed-width numeric fields, so string order equals numeric order
		if (!Utilities.isZeroes(nettosb) && nettosb.compareTo(bruttosb) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT212"));
		}

		return rueck;
	}

	/**
	 * Field 9 follows the same pattern as pruefeVORER, with keys DBLT230, DBLT231 and DBLT232.
	 */
	protected Rueckgabe pruefeAEUEBERGANG(final Baustein dblt, final Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String aeueb = dblt.getFeld(9).getContent();
		final String dslw_gd = dslw.getFeld(18).getContent();
		if (!Utilities.isInEnum(aeueb, new String[] { "J", "N", " " })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT230"));
			return rueck;
		}
		if (Utilities.isInEnum(dslw_gd, new String[] { "22", "31" }) && !Utilities.isEmpty(aeueb)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT231"));
		}
		if (Utilities.isInEnum(dslw_gd, new String[] { "11", "12" }) && Utilities.isEmpty(aeueb)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT232"));
		}
		return rueck;
	}

	/**
	 * Field 10 accepts only "W", "O" or a single space; any other value gives DBLT250.
	 */
	protected Rueckgabe pruefeRECHTSKREIS(final Baustein dblt) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String rk = dblt.getFeld(10).getContent();
		if (!Utilities.isInEnum(rk, new String[] { "W", "O", " " })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBLT250"));
			return rueck;
		}
		return rueck;
	}
}
