/*
 * Checks the DBAE block of a record and collects one message, keyed by a DBAE code, for each rule
 * the block breaks. pruefe fetches DBAE, DSLW and DBAL from the record and runs the field checks
 * in a fixed order, merging each check's result into one Rueckgabe. Each check reads fields by
 * position, builds its own result and reports through FehlerTextFactoryEEL10 under VERSION_1000.
 * Fields 3–6, 11–14 and 15–18 form three groups of start date, end date and two amounts. The
 * checks tie each group's amounts to its dates and bound each later group by the start of the one
 * before it.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kernpruefung.Rueckgabe;

public class DBAEPruefer1000 implements InternalPruefer {

	/**
	 * Version string passed with every message code, so all texts come from the 10.00 rule set.
	 */
	private static final String VERSION_1000 = "10.00";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		// A block the record lacks comes back here as null; the null checks below depend on that.
		Baustein dbae = datensatz.getBaustein("DBAE");
		Baustein dslw = datensatz.getBaustein("DSLW");
		Baustein dbal = datensatz.getBaustein("DBAL");

		// DSLW and DBAL are only read by the cross-checks on field 8 and on fields 5–6, so a
		// missing one is replaced by a newly constructed block that those checks can read.
		try {
			if (dslw == null)
				dslw = (new BausteinFactoryEEL10()).constructBaustein("DSLW");
			if (dbal == null)
				dbal = (new BausteinFactoryEEL10()).constructBaustein("DBAL");
		} catch (KonstruktionsException e) {
			// ignore
		}

		// Without a DBAE block, no check runs and an empty result is returned.
		if (dbae != null) {
			rueck.addRueckgabe(pruefeKE(dbae));
			rueck.addRueckgabe(pruefeWAEHREELBRUTTO(dbae));
			rueck.addRueckgabe(pruefeDATUMAEBIS(dbae));
			rueck.addRueckgabe(pruefeEAZBEGINN1(dbae));
			rueck.addRueckgabe(pruefeEAZENDE1(dbae));
			rueck.addRueckgabe(pruefeBRUTTO1(dbae, dbal));
			rueck.addRueckgabe(pruefeNETTO1(dbae, dbal));
			rueck.addRueckgabe(pruefeUMGEWAE(dbae));
			rueck.addRueckgabe(pruefeENTGART(dbae, dslw));
			rueck.addRueckgabe(pruefeBRUTTOAE(dbae));
			rueck.addRueckgabe(pruefeNETTOAE(dbae));
			rueck.addRueckgabe(pruefeEAZBEGINN2(dbae));
			rueck.addRueckgabe(pruefeEAZENDE2(dbae));
			rueck.addRueckgabe(pruefeBRUTTO2(dbae));
			rueck.addRueckgabe(pruefeNETTO2(dbae));
			rueck.addRueckgabe(pruefeEAZBEGINN3(dbae));
			rueck.addRueckgabe(pruefeEAZENDE3(dbae));
			rueck.addRueckgabe(pruefeBRUTTO3(dbae));
			rueck.addRueckgabe(pruefeNETTO3(dbae));
			rueck.addRueckgabe(pruefeEZKV(dbae));
			rueck.addRueckgabe(pruefeEZRV(dbae));
			rueck.addRueckgabe(pruefeEZALV(dbae));
		}

		return rueck;
	}

	/**
	 * Field 0 must hold the literal block tag; any other content adds DBAE010.
	 */
	protected Rueckgabe pruefeKE(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ke = dbae.getFeld(0).getContent();
		if (!"DBAE".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE010"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeWAEHREELBRUTTO(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String waehreel = dbae.getFeld(1).getContent();
		if (!Utilities.isNumeric(waehreel)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE040"));
		}

		return rueck;
	}

	/**
	 * Field 2 accepts a valid date, zeroes or the all-nines value, and a bad format returns at
	 * once with DBAE045 alone. The later rules tie it to field 1: a zero field 1 with a non-zero
	 * date adds DBAE047. A numeric non-zero field 1 with a date that is neither valid nor all
	 * nines adds DBAE048.
	 */
	protected Rueckgabe pruefeDATUMAEBIS(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String datumaebis = dbae.getFeld(2).getContent();
		String waehreel = dbae.getFeld(1).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(datumaebis) && !("99999999".equals(datumaebis))) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE045"));
			return rueck;
		}

		// The 60-month test runs only on a real date, so zeroes and the nines value never raise
		// DBAE046.
		if (FeldPruefer.isValidDate(datumaebis) && FeldPruefer.isDate60MonateAbweichend(datumaebis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE046"));
		}

		if (Utilities.isZeroes(waehreel) && !Utilities.isZeroes(datumaebis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE047"));
		}

		if (!FeldPruefer.isValidDate(datumaebis) && !("99999999".equals(datumaebis)) && Utilities.isNumericButNotZeroes(waehreel)) {
			if (!FeldPruefer.isValidDate(datumaebis) && !("99999999".equals(datumaebis))) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE048"));
			}
		}

		return rueck;
	}

	protected Rueckgabe pruefeEAZBEGINN1(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eazb1 = dbae.getFeld(3).getContent();
		if (!FeldPruefer.isValidDate(eazb1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE050"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeEAZENDE1(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		// Dates are yyyyMMdd strings, so compareTo orders them by calendar date, and substring(0,
		// 6) gives year and month.
		String eazb1 = dbae.getFeld(3).getContent();
		String eaze1 = dbae.getFeld(4).getContent();
		if (!FeldPruefer.isValidDate(eaze1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE060"));
		} else { // ist valid date
			if (FeldPruefer.isValidDate(eazb1)) { //->es gibt einen abrstart
				// Reported only when both dates are valid, since an invalid start has nothing to
				// compare against.
				if (eaze1.compareTo(eazb1) < 0) { //eaze1 < eazb1
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE061"));
				}

				// The end must fall in the start's month or the month after. Example: start
				// 20050615, end 20050710; 200507 differs from 200506, so the end is rolled back
				// one month to 20050610, whose 200506 matches, and no message is added. End
				// 20050815 rolls to 200507 and adds DBAE062.
				if (!eaze1.substring(0, 6).equals(eazb1.substring(0, 6))) { // 200506 = 200506 yyyymmXX
					DateFormat df = new SimpleDateFormat("yyyyMMdd");
					Date date;
					try {
						date = df.parse(eaze1);
					} catch (ParseException ex) {
						return rueck;
					}

					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					// Calendar clamps the day when the month is shorter (20050331 becomes
					// 20050228), which does not matter because only year and month are compared
					// afterwards.
					calendar.add(Calendar.MONTH, -1);
					String eaze1_rolled = df.format(calendar.getTime());

					if (!eaze1_rolled.substring(0, 6).equals(eazb1.substring(0, 6))) {
						rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE062"));
					}
				}

			}//abrstart

		}

		return rueck;
	}

	/**
	 * DBAL field 9 sets the rule for field 5: values 1 or 2 need a non-zero amount (DBAE071),
	 * value 3 needs zero (DBAE072), and any other value adds nothing beyond the format check.
	 */
	protected Rueckgabe pruefeBRUTTO1(Baustein dbae, Baustein dbal) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String dbal_mmkug = dbal.getFeld(9).getContent();
		String brutto1 = dbae.getFeld(5).getContent();

		if (!Utilities.isNumeric(brutto1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE070"));
		}

		if (("1".equals(dbal_mmkug) || "2".equals(dbal_mmkug)) && Utilities.isZeroes(brutto1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE071"));
		}

		if ("3".equals(dbal_mmkug) && !Utilities.isZeroes(brutto1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE072"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeNETTO1(Baustein dbae, Baustein dbal) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String dbal_mmkug = dbal.getFeld(9).getContent();
		String brutto1 = dbae.getFeld(5).getContent();
		String netto1 = dbae.getFeld(6).getContent();

		// A non-numeric field 6 returns with DBAE080 alone, so the comparisons below only ever see
		// a numeric value.
		if (!Utilities.isNumeric(netto1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE080"));
			return rueck;
		}

		// Amounts are compared as strings, which matches numeric order only for equal lengths.
		// Example: "00150" against "00200" is smaller, as the numbers are.
		if (netto1.compareTo(brutto1) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE081"));
		}

		if (("1".equals(dbal_mmkug) || "2".equals(dbal_mmkug)) && Utilities.isZeroes(netto1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE082"));
		}

		if ("3".equals(dbal_mmkug) && !Utilities.isZeroes(netto1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE083"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeUMGEWAE(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String umgewae = dbae.getFeld(7).getContent();
		if (!Utilities.isNumeric(umgewae)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE090"));
		}

		return rueck;
	}

	/**
	 * Field 8 must be 1, 2 or 3 and must agree with DSLW field 25: 1 needs J, 2 or 3 need N. An
	 * out-of-range value adds DBAE100 without either agreement message.
	 */
	protected Rueckgabe pruefeENTGART(Baustein dbae, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String dslw_mmzeitkg = dslw.getFeld(25).getContent();
		String entgart = dbae.getFeld(8).getContent();

		if (!Utilities.isInEnum(entgart, "1", "2", "3")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE100"));
		}

		if (entgart.equals("1") && !"J".equals(dslw_mmzeitkg)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE101"));
		}

		if ((entgart.equals("2") || entgart.equals("3")) && !"N".equals(dslw_mmzeitkg)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE102"));
		}

		return rueck;
	}

	/**
	 * Each rule here returns as soon as it fires, so at most one message comes from this check,
	 * and the earlier rule wins when several apply.
	 */
	protected Rueckgabe pruefeBRUTTOAE(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String entgart = dbae.getFeld(8).getContent();
		String bruttoae1 = dbae.getFeld(9).getContent();
		String brutto2 = dbae.getFeld(13).getContent();
		String brutto1 = dbae.getFeld(5).getContent();

		if (!Utilities.isNumeric(bruttoae1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE110"));
			return rueck;
		}

		// With field 8 at 1 or 3 field 9 must be zero. With 2 and a non-zero field 13, field 9
		// must be non-zero.
		if (("1".equals(entgart) || "3".equals(entgart)) && !Utilities.isZeroes(bruttoae1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE111"));
			return rueck;
		}

		if (entgart.equals("2") && Utilities.isNumericButNotZeroes(brutto2) && Utilities.isZeroes(bruttoae1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE112"));
			return rueck;
		}

		// A non-zero field 9 may not equal field 5 textually. Example: both "00500" adds DBAE113,
		// while both zero passes.
		if (bruttoae1.equals(brutto1) && !Utilities.isZeroes(bruttoae1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE113"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeNETTOAE(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String bruttoae1 = dbae.getFeld(9).getContent();
		String nettoae1 = dbae.getFeld(10).getContent();

		if (!Utilities.isNumeric(nettoae1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE120"));
			return rueck;
		}

		// When field 9 is not numeric, pruefeBRUTTOAE has already reported DBAE110, so the
		// comparisons are skipped rather than run on a bad value.
		if (!Utilities.isNumeric(bruttoae1)) {
			return rueck;
		}

		if (nettoae1.compareTo(bruttoae1) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE121"));
		}

		// A non-zero field 9 needs a non-zero field 10, on top of the rule that field 10 may not
		// exceed it.
		if (Utilities.isNumericButNotZeroes(bruttoae1) && Utilities.isZeroes(nettoae1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE122"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeEAZBEGINN2(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eazb2 = dbae.getFeld(11).getContent();
		String entgart = dbae.getFeld(8).getContent();

		// The second start may be zeroes, which marks the group as unused; field 8 at 1 allows no
		// second group (DBAE131).
		if (!FeldPruefer.isValidDateOrZeroes(eazb2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE130"));
			return rueck;
		}

		if (entgart.equals("1") && !Utilities.isZeroes(eazb2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE131"));
		}

		return rueck;
	}

	/**
	 * The rules run from format to ordering and each returns on firing, so a record gets at most
	 * one message from this check.
	 */
	protected Rueckgabe pruefeEAZENDE2(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eazb1 = dbae.getFeld(3).getContent();
		String eazb2 = dbae.getFeld(11).getContent();
		String eaze2 = dbae.getFeld(12).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(eaze2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE140"));
			return rueck;
		}

		// A malformed start is reported by pruefeEAZBEGINN2, so this check stops without a message
		// of its own.
		if (!FeldPruefer.isValidDateOrZeroes(eazb2)) {
			return rueck;
		}

		// Start and end must be both zero or both set: end without start adds DBAE141, start
		// without end adds DBAE142.
		if (Utilities.isZeroes(eazb2) && !Utilities.isZeroes(eaze2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE141"));
			return rueck;
		}

		if (FeldPruefer.isValidDate(eazb2) && Utilities.isZeroes(eaze2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE142"));
			return rueck;
		}

		if (FeldPruefer.isValidDate(eaze2)) {
			// By here the zero-start case has returned, so the end is compared against a start
			// that is not zero.
			if (eaze2.compareTo(eazb2) < 0) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE143"));
				return rueck;
			}

			// The second group must end before the first group starts. Example: field 3 at
			// 20050601 and field 12 at 20050601 gives compareTo 0 and adds DBAE144.
			if (FeldPruefer.isValidDate(eaze2) && eaze2.compareTo(eazb1) >= 0) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE144"));
				return rueck;
			}

			// Same one-month rule as for the first group: end in the start's month or the month
			// after, else DBAE145.
			if (!eaze2.substring(0, 6).equals(eazb2.substring(0, 6))) { //200506==200506
				DateFormat df = new SimpleDateFormat("yyyyMMdd");
				Date date;
				try {
					date = df.parse(eaze2);
				} catch (ParseException ex) {
					return rueck;
				}

				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				calendar.add(Calendar.MONTH, -1);
				String eaze2_rolled = df.format(calendar.getTime());

				if (!eaze2_rolled.substring(0, 6).equals(eazb2.substring(0, 6))) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE145"));
				}
			}

		}

		return rueck;
	}

	protected Rueckgabe pruefeBRUTTO2(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eaze2 = dbae.getFeld(12).getContent();
		String brutto2 = dbae.getFeld(13).getContent();

		// The else-if lets a non-numeric field 13 raise only DBAE150. An amount is then allowed
		// only when the group has an end date.
		if (!Utilities.isNumeric(brutto2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE150"));
		} else if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(brutto2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE151"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeNETTO2(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String brutto2 = dbae.getFeld(13).getContent();
		String netto2 = dbae.getFeld(14).getContent();

		if (!Utilities.isNumeric(netto2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE160"));
			return rueck;
		}

		// A non-numeric field 13 is already reported by pruefeBRUTTO2, so the comparisons are
		// skipped.
		if (!Utilities.isNumeric(brutto2)) {
			return rueck;
		}

		if (netto2.compareTo(brutto2) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE161"));
		}

		// A non-zero field 13 requires a non-zero field 14; field 14 above field 13 in string
		// order adds DBAE161.
		if (!Utilities.isZeroes(brutto2) && Utilities.isZeroes(netto2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE162"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeEAZBEGINN3(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eaze2 = dbae.getFeld(12).getContent();
		String eazb3 = dbae.getFeld(15).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(eazb3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE170"));
			return rueck;
		}

		// A third group may only start when the second has an end, so a zero field 12 with a set
		// field 15 adds DBAE171.
		if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(eazb3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE171"));
		}

		return rueck;
	}

	/**
	 * Mirrors pruefeEAZENDE2 for fields 15 and 16, bounded by field 11. Unlike there, DBAE181 and
	 * DBAE182 do not return, so the checks after them still run.
	 */
	protected Rueckgabe pruefeEAZENDE3(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eazb2 = dbae.getFeld(11).getContent();
		String eazb3 = dbae.getFeld(15).getContent();
		String eaze3 = dbae.getFeld(16).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(eaze3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE180"));
			return rueck;
		}

		if (!FeldPruefer.isValidDateOrZeroes(eazb3)) {
			return rueck;
		}

		if (Utilities.isZeroes(eazb3) && !Utilities.isZeroes(eaze3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE181"));
		}

		if (FeldPruefer.isValidDate(eazb3) && Utilities.isZeroes(eaze3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE182"));
		}

		if (FeldPruefer.isValidDate(eaze3)) {
			if (eaze3.compareTo(eazb3) < 0) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE183"));
				return rueck;
			}

			// The third group must end before the second group's start in field 11, in the same
			// way the second is bounded by field 3.
			if (FeldPruefer.isValidDate(eaze3) && eaze3.compareTo(eazb2) >= 0) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE184"));
				return rueck;
			}

			// One-month rule for the third group: end in the start's month or the following one,
			// else DBAE185.
			if (!eaze3.substring(0, 6).equals(eazb3.substring(0, 6))) {
				DateFormat df = new SimpleDateFormat("yyyyMMdd");
				Date date;
				try {
					date = df.parse(eaze3);
				} catch (ParseException ex) {
					return rueck;
				}

				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				calendar.add(Calendar.MONTH, -1);
				String eaze3_rolled = df.format(calendar.getTime());

				if (!eaze3_rolled.substring(0, 6).equals(eazb3.substring(0, 6))) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE185"));
				}
			}

		}

		return rueck;
	}

	protected Rueckgabe pruefeBRUTTO3(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String brutto3 = dbae.getFeld(17).getContent();
		String eaze3 = dbae.getFeld(16).getContent();

		if (!Utilities.isNumeric(brutto3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE190"));
			return rueck;
		}

		// A third amount is allowed only when field 16 holds an end date; zero end with non-zero
		// amount adds DBAE191.
		if (Utilities.isZeroes(eaze3) && !Utilities.isZeroes(brutto3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE191"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeNETTO3(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String brutto3 = dbae.getFeld(17).getContent();
		String netto3 = dbae.getFeld(18).getContent();

		if (!Utilities.isNumeric(netto3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE200"));
			return rueck;
		}

		// A non-numeric field 17 is already reported by pruefeBRUTTO3, so the comparisons are
		// skipped.
		if (!Utilities.isNumeric(brutto3)) {
			return rueck;
		}

		if (netto3.compareTo(brutto3) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE201"));
		}

		// A non-zero field 17 requires a non-zero field 18, and field 18 may not exceed it in
		// string order.
		if (!Utilities.isZeroes(brutto3) && Utilities.isZeroes(netto3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE202"));
		}

		return rueck;
	}

	/**
	 * Fields 19, 20 and 21 are only checked for numeric content, each with its own code.
	 */
	protected Rueckgabe pruefeEZKV(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ezkv = dbae.getFeld(19).getContent();

		if (!Utilities.isNumeric(ezkv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE210"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeEZRV(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ezrv = dbae.getFeld(20).getContent();

		if (!Utilities.isNumeric(ezrv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE220"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeEZALV(Baustein dbae) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ezalv = dbae.getFeld(21).getContent();

		if (!Utilities.isNumeric(ezalv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAE230"));
		}

		return rueck;
	}

}
