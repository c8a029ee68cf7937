/*
 * Overrides three DBVO checks of the 10.00 checker and adds rules keyed to DSLW field 19 (gd)
 * being 11, 12 or 41, which forbid nonzero values in several DBVO fields. pruefeAUABSV and
 * pruefeKZAKAU stop at their first hit, so each yields at most one message. pruefeVAR_FIELDS walks
 * the declared repeating groups and collects every hit, passing the group number to the message.
 * The checks keyed to gd 11, 12 or 41 fetch their text under "10.02", all others under "10.00".
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.DBVO10;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Ab Version 10.02
 * 
 */
public class DBVOPruefer1002 extends DBVOPruefer1000 {

	/**
	 * Compared with DSLW field 3 after trimming; rule 95 fires only when they match and rule 96
	 * only when they differ.
	 */
	private static final String BBNR_DSRV = "66667777";

	private static final String VERSION_1002 = "10.02";
	private static final String VERSION_1000 = "10.00";

	/**
	 * DBVO40: AUABSV
	 * 
	 */
	@Override
	protected Rueckgabe pruefeAUABSV(final Baustein dbvo, final Baustein dslw) {
		// Errors 40, 41 and 42 each return at once, and 43 is only reached when those three pass,
		// so the result holds zero or one message.
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String auabsv = dbvo.getFeld(3).getContent();
		String kzakau = dbvo.getFeld(4).getContent();
		String auabag = dbvo.getFeld(2).getContent();
		// gd is DSLW field 19; its values 11, 12 and 41 drive rules 42 and 51 and several group
		// rules below.
		String gd = dslw.getFeld(19).getContent();

		// fehler 40
		if (!FeldPruefer.isValidDateOrZeroes(auabsv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
					"DBVO040"));
			return rueck;
		}

		// fehler 41
		if ("4".equals(kzakau) && !Utilities.isZeroes(auabsv)) {
			// Only reached with field 3 valid or zero; with field 4 equal to "4", field 3 must be
			// all zeroes.
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
					"DBVO041"));
			return rueck;
		}

		// fehler 42
		if (!Utilities.isZeroes(auabsv)
				&& Utilities.isInEnum(gd, "11", "12", "41")) {
			// A nonzero field 3 is rejected whenever gd is 11, 12 or 41, regardless of field 4.
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1002,
					"DBVO042"));
			return rueck;
		}

		// fehler 43
		if (auabsv.equals(auabag) && !Utilities.isZeroes(auabsv)) {
			// Plain string equality of fields 3 and 2; two zero fields are equal but excluded by
			// the isZeroes test.
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
					"DBVO043"));
		}

		return rueck;
	}

	/**
	 * DBVO50: KZAKAU.
	 * 
	 * Fehler 51 kommt hinzu
	 * 
	 */
	@Override
	protected Rueckgabe pruefeKZAKAU(final Baustein dbvo, final Baustein dslw) {
		// Error 50 returns early, so rule 51 only sees field 4 as "0" or "4".
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kzakau = dbvo.getFeld(4).getContent();
		String gd = dslw.getFeld(19).getContent();

		// fehler 50
		// 0|4
		if (!Utilities.isInEnum(kzakau, "0", "4")) {
			rueck.addMeldung(
					FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO050"));
			return rueck;
		}

		// fehler 51
		if (!Utilities.isZeroes(kzakau)
				&& Utilities.isInEnum(gd, "11", "12", "41")) {
			// Any field 4 value that isZeroes does not accept is rejected when gd is 11, 12 or 41.
			rueck.addMeldung(
					FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1002, "DBVO051"));
		}

		return rueck;
	}

	/**
	 * Prüft die Wiederholgruppen
	 */
	@Override
	protected Rueckgabe pruefeVAR_FIELDS(final Baustein dbvo,
			final Baustein dslw) {
		// Each group i reads its fields through the DBVO10 index tables at position i, starting at
		// 1; the checks of one group do not stop each other or later groups.
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String auabag = dbvo.getFeld(2).getContent();
		String kzakau = dbvo.getFeld(4).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// Empfänger
		String dslw_empnr = dslw.getFeld(3).getTrimmedContent();

		// Anzahl der enthaltenen Wiederholgruppen
		int anz = 0;
		try {
			// A non-numeric count leaves anz at 0 and a negative one stays negative, so in both
			// cases no group is checked and the result is empty.
			anz = Integer.parseInt(dbvo.getFeld(5).getContent());
		} catch (NumberFormatException ex) { // ignore
		}

		// auf 99 kappen
		anz = Math.min(99, anz);

		// Wiederholgruppen hochzählen
		for (int i = 1, rest = anz; rest > 0; rest--, i++) {

			// fehler 70
			int idx = DBVO10.BEGINNAU[i];
			// With the cap at 99, field 5 "150" checks groups 1 to 99, so index 99 of each DBVO10
			// table is read.
			String beginnauNN = dbvo.getFeld(idx).getContent();
			// Only a valid begin date is compared with field 2; an invalid one gives 70 and skips
			// 72.
			if (!FeldPruefer.isValidDate(beginnauNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO070", i));
			} else if (FeldPruefer.isValidDate(beginnauNN)
					&& (beginnauNN.compareTo(auabag) >= 0)) {
				// fehler 72
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO072", i));
			}

			// fehler 74
			idx = DBVO10.ENDEAU[i];
			String endeauNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDate(endeauNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO074", i));
			} else {

				// fehler 78
				if (FeldPruefer.isValidDate(endeauNN)
						&& (endeauNN.compareTo(auabag) >= 0)) {
					// 78 applies the same string comparison as 72 to the end date.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO078", i));
				}

				// fehler 79
				if (FeldPruefer.isValidDate(beginnauNN)
						&& (endeauNN.compareTo(beginnauNN) < 0)) {
					// 79 needs both dates valid; with an invalid begin only 70 is reported for the
					// pair.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO079", i));
				}
			}

			// fehler 80
			idx = DBVO10.KZNACHWEIS[i];
			String kznachweisNN = dbvo.getFeld(idx).getContent();
			// Codes 0, 1, 2 and 4 pass; 82 and 84 cannot both fire because they need different gd
			// values.
			if (!Utilities.isInEnum(kznachweisNN, "0", "1", "2", "4")) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO080", i));
			} else {

				// fehler 82
				if (Utilities.isInEnum(dslw_gd, "11", "12", "41")
						&& !Utilities.isZeroes(kznachweisNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1002,
							"DBVO082", i));
				}

				// fehler 84: GD==61
				if ("61".equals(dslw_gd) && !Utilities.isInEnum(kznachweisNN, "1", "2", "4")) {
					// With gd 61 the accepted codes are 1, 2 and 4, so code 0 is the only valid
					// code that triggers 84.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO084", i));
				}
			}

			// fehler 86
			idx = DBVO10.TEILNACHWEISAUBEG[i];
			String tnaubegNN = dbvo.getFeld(idx).getContent();
			// The partial begin is also read by 91 and 92, which act only when it is a valid date.
			if (!FeldPruefer.isValidDateOrZeroes(tnaubegNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO086", i));
			} else {

				// fehler 87
				// 87:= KZNACHWEIS[i] in (1,4) && TEILNACHWEISAUBEG[i]!=00000000
				if (Utilities.isInEnum(kznachweisNN, "1", "4")
						&& !Utilities.isZeroes(tnaubegNN)) {
					// 87 and 88 tie the code to the date: codes 1 and 4 forbid a nonzero date,
					// code 2 requires one, codes 0 and invalid codes are free here.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO087", i));
				}

				// fehler 88
				// KZNACHWEIS[i]=='2' && TEILNACHWEISAUBEG[i]==00000000
				if ("2".equals(kznachweisNN) && Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO088", i));
				}

				// fehler 89
				if (Utilities.isInEnum(dslw_gd, "11", "12", "41")
						&& !Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1002,
							"DBVO089", i));
				}
			}

			// fehler 90
			idx = DBVO10.TEILNACHWEISAUENDE[i];
			String tnauendeNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDateOrZeroes(tnauendeNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO090", i));
			} else {

				// fehler 91
				if (FeldPruefer.isValidDate(tnaubegNN) && Utilities.isZeroes(tnauendeNN)) {
					// A valid partial begin needs a nonzero partial end.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO091", i));
				}

				// fehler 92
				if (FeldPruefer.isValidDate(tnaubegNN) && !Utilities.isZeroes(tnauendeNN)
						&& (tnauendeNN.compareTo(tnaubegNN) < 0)) {
					// Fires when a nonzero end sorts before the valid begin as strings.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO092", i));
				}

				// fehler 93
				if (Utilities.isInEnum(dslw_gd, "11", "12", "41")
						&& !Utilities.isZeroes(tnauendeNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1002,
							"DBVO093", i));
				}
			}

			// fehler 94
			idx = DBVO10.KZAU[i];
			String kzauNN = dbvo.getFeld(idx).getContent();
			// Codes 0, 1, 2, 3 and 5 pass; kzauNN is also read by 101 and 102 below.
			if (!Utilities.isInEnum(kzauNN, "0", "1", "2", "3", "5")) {
				rueck.addMeldung(
						FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO094", i));
			} else {

				// fehler 95
				if (Utilities.isInEnum(dslw_gd, "11", "12") && BBNR_DSRV.equals(dslw_empnr)
						&& !"1".equals(kzauNN)) {
					// gd 11 or 12 with the receiver equal to BBNR_DSRV demands code 1.
					rueck.addMeldung(
							FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO095", i));
				}

				// fehler 96
				if ("41".equals(dslw_gd) && !BBNR_DSRV.equals(dslw_empnr)
						&& !"0".equals(kzauNN)) {
					// gd 41 with any other receiver demands code 0.
					rueck.addMeldung(
							FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO096", i));
				}

				// fehler 97
				if ("61".equals(dslw_gd) && "0".equals(kzauNN)
						&& !"4".equals(kzakau) && !"4".equals(kznachweisNN)) {
					// gd 61 with code 0 is accepted only if field 4 of the block or this group's
					// proof code is "4".
					rueck.addMeldung(
							FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO097", i));
				}
			}

			// fehler 100
			idx = DBVO10.TEILANRAUBEG[i];
			String teilanraubegNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDateOrZeroes(teilanraubegNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO100", i));
			} else {

				// fehler 101
				if (Utilities.isZeroes(teilanraubegNN) && "5".equals(kzauNN)) {
					// Code 5 needs a nonzero partial begin; 102 forbids one for codes 1 to 3,
					// leaving code 0 unrestricted by either rule.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO101", i));
				}

				// fehler 102
				if (!Utilities.isZeroes(teilanraubegNN)
						&& Utilities.isInEnum(kzauNN, "1", "2", "3")) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO102", i));
				}

				// fehler 103
				if (!Utilities.isZeroes(teilanraubegNN)
						&& Utilities.isInEnum(dslw_gd, "11", "12", "41")) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1002,
							"DBVO103", i));
				}
			}

			// fehler 110
			idx = DBVO10.TEILANRAUENDE[i];
			String teilanrauendeNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDateOrZeroes(teilanrauendeNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
						"DBVO110", i));
			} else {

				// fehler 111
				if (FeldPruefer.isValidDate(teilanraubegNN)
						&& Utilities.isZeroes(teilanrauendeNN)) {
					// A valid partial begin needs a nonzero partial end.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO111", i));
				}

				// fehler 112
				if (FeldPruefer.isValidDate(teilanrauendeNN)
						&& (teilanrauendeNN.compareTo(teilanraubegNN) < 0)) {
					// Fires when a valid end sorts before the begin as strings.
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000,
							"DBVO112", i));
				}

				// fehler 113
				if (!Utilities.isZeroes(teilanrauendeNN)
						&& Utilities.isInEnum(dslw_gd, "11", "12", "41")) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1002,
							"DBVO113", i));
				}
			}

		}

		// Messages from all groups accumulate here; no hit ends the loop early.
		return rueck;
	}

}
