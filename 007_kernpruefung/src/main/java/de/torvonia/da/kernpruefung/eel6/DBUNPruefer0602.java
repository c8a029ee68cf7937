/*
 * Checks the DBUN block of a record for release 06.02 and gathers one message per broken rule.
 * pruefe looks up the DBUN, DBAE and DSLW blocks, runs each field check in turn and merges their
 * results into one RueckgabeEELImpl. The checks compare DBUN fields with each other and with
 * matching fields of DBAE and DSLW. Every message code is resolved through FehlerTextFactory
 * together with VERSION. Each check builds its own result, so a check whose rules hold adds
 * nothing.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

class DBUNPruefer0602 implements InternalPruefer {

	/**
	 * Compared with the trimmed DSLW field 3; only when they match must DBUN fields 1 and 3 be
	 * filled.
	 */
	private static final String	BBNR_DGUV	= "22672327";
	/**
	 * Passed with every message code to FehlerTextFactory so the texts of this release are used.
	 */
	private static final String	VERSION		= "06.02";

	/**
	 * The vorlaufsatz argument is not read, and an empty result comes back when the record has no
	 * DBUN block.
	 */
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		Baustein dbun = datensatz.getBaustein("DBUN");
		Baustein dbae = datensatz.getBaustein("DBAE");
		Baustein dslw = datensatz.getBaustein("DSLW");

		// Blocks missing from the record are built by the factory so the cross checks below read
		// default field contents; a KonstruktionsException is swallowed.
		try {
			if (dbae == null)
				dbae = new BausteinFactoryEEL6().constructBaustein("DBAE");
			if (dslw == null)
				dslw = new BausteinFactoryEEL6().constructBaustein("DSLW");
		}
		catch (KonstruktionsException kex) {
			//Konstruktionsfehler wird ignoriert
		}

		if (dbun != null) {
			// Checks run in this order, and their messages are appended in the same order.
			rueck.addRueckgabe(pruefeLaenge(dbun));
			rueck.addRueckgabe(pruefeKE(dbun));
			rueck.addRueckgabe(pruefeUNFALLAZ(dbun, dslw));
			rueck.addRueckgabe(pruefeUTAG(dbun, dslw));
			rueck.addRueckgabe(pruefeIKUV(dbun, dslw));
			rueck.addRueckgabe(pruefeLSTFREIZUSCHL(dbun));
			rueck.addRueckgabe(pruefeLSTFREIBEGINN1(dbun, dbae));
			rueck.addRueckgabe(pruefeLSTFREIENDE1(dbun, dbae));
			rueck.addRueckgabe(pruefeZUSCHL1(dbun));
			rueck.addRueckgabe(pruefeLSTFREIBEGINN2(dbun, dbae));
			rueck.addRueckgabe(pruefeLSTFREIENDE2(dbun, dbae));
			rueck.addRueckgabe(pruefeZUSCHL2(dbun));
			rueck.addRueckgabe(pruefeLSTFREIBEGINN3(dbun, dbae));
			rueck.addRueckgabe(pruefeLSTFREIENDE3(dbun, dbae));
			rueck.addRueckgabe(pruefeZUSCHL3(dbun));
		}

		return rueck;
	}

	protected Rueckgabe pruefeLaenge(Baustein dbun) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// The block length including its rest must equal the defined length of the layout it was
		// read with; any difference yields DBUN910.
		if (dbun.getLengthMitRest() != dbun.getUsedCip().getDefLength())
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN910"));

		return rueck;
	}

	protected Rueckgabe pruefeKE(Baustein dbun) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Field 0 holds the block identifier and must read exactly DBUN.
		String ke = dbun.getFeld(0).getContent();
		if ((!"DBUN".equals(ke))) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN010"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeUNFALLAZ(Baustein dbun, Baustein dslw) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dslw_bbnrep = dslw.getFeld(3).getTrimmedContent();
		String unfallaz = dbun.getFeld(1).getContent();
		// An empty field 1 is reported only when DSLW field 3 equals BBNR_DGUV; for any other
		// value an empty field passes.
		if (Utilities.isEmpty(unfallaz) && BBNR_DGUV.equals(dslw_bbnrep))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN011"));

		return rueck;
	}

	protected Rueckgabe pruefeUTAG(Baustein dbun, Baustein dslw) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Only the first eight characters of DSLW field 5 serve as the upper bound for the date in
		// field 2.
		String dslw_ed = dslw.getFeld(5).getContent().substring(0, 8);
		String utag = dbun.getFeld(2).getContent();

		// A malformed date yields DBUN020 and skips the bound check; otherwise compareTo orders
		// the strings character by character, so with eight-digit values a date of 20240312
		// against a bound of 20240310 gives a positive result and DBUN021.
		if (!FeldPruefer.isValidDateOrZeroes(utag))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN020"));

		else if (utag.compareTo(dslw_ed) > 0)
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN021"));

		return rueck;
	}

	protected Rueckgabe pruefeIKUV(Baustein dbun, Baustein dslw) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dslw_bbnrep = dslw.getFeld(3).getTrimmedContent();
		String ikuv = dbun.getFeld(3).getContent();
		// Same DSLW rule as for field 1, applied to field 3.
		if (Utilities.isEmpty(ikuv) && BBNR_DGUV.equals(dslw_bbnrep))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN030"));

		return rueck;
	}

	protected Rueckgabe pruefeLSTFREIZUSCHL(Baustein dbun) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String lstrfreizu = dbun.getFeld(4).getContent();

		// Field 4 is the reference value that pruefeZUSCHL1 compares with field 7.
		if (!Utilities.isNumeric(lstrfreizu)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN040"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeLSTFREIBEGINN1(Baustein dbun, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eazb1 = dbae.getFeld(4).getContent();
		String lstfreib1 = dbun.getFeld(5).getContent();
		// Fields 5 to 7 form the first group, mirrored by fields 8 to 10 and 11 to 13; their dates
		// are matched against DBAE fields 4 and 5, 12 and 13, and 16 and 17.
		if (!FeldPruefer.isValidDateOrZeroes(lstfreib1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN050"));
		}
		else if (FeldPruefer.isValidDate(lstfreib1) && !lstfreib1.equals(dbae_eazb1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN051"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeLSTFREIENDE1(Baustein dbun, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eaze1 = dbae.getFeld(5).getContent();
		String lstfreib1 = dbun.getFeld(5).getContent();
		String lstfreie1 = dbun.getFeld(6).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(lstfreie1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN060"));
		}
		else {
			// Both checks run independently, so one field can yield DBUN061 and DBUN062 together;
			// an end is reported when the matching start is all zeros but the end is not.
			if (Utilities.isZeroes(lstfreib1) && !Utilities.isZeroes(lstfreie1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN061"));
			}
			if (FeldPruefer.isValidDate(lstfreie1) && !lstfreie1.equals(dbae_eaze1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN062"));
			}
		}

		return rueck;
	}

	protected Rueckgabe pruefeZUSCHL1(Baustein dbun) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String lstfreib1 = dbun.getFeld(5).getContent();
		String lstfreizu = dbun.getFeld(4).getContent();
		String zuschl1 = dbun.getFeld(7).getContent();

		// A non-numeric surcharge stops further checks; otherwise each of the three rules below
		// can add its own message.
		if (!Utilities.isNumeric(zuschl1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN070"));
		}
		else {
			if (Utilities.isZeroes(lstfreib1) && !Utilities.isZeroes(zuschl1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN071"));
			}
			// DBUN072 covers the reverse of DBUN071: a zero surcharge alongside a start that
			// passes isValidDate.
			if (Utilities.isZeroes(zuschl1) && FeldPruefer.isValidDate(lstfreib1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN072"));
			}
			// Compared as text, so 05 and 5 differ and give DBUN073; a non-numeric field 4 skips
			// this rule.
			if (Utilities.isNumeric(lstfreizu) && !zuschl1.equals(lstfreizu)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN073"));
			}
		}

		return rueck;
	}

	protected Rueckgabe pruefeLSTFREIBEGINN2(Baustein dbun, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Second group: DBUN field 8 against DBAE field 12, in the same way as the first group.
		String dbae_eazb2 = dbae.getFeld(12).getContent();
		String lstfreib2 = dbun.getFeld(8).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(lstfreib2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN080"));
		}
		else if (FeldPruefer.isValidDate(lstfreib2) && !lstfreib2.equals(dbae_eazb2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN081"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeLSTFREIENDE2(Baustein dbun, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End of the second group, field 9, checked against start field 8 and DBAE field 13.
		String dbae_eaze2 = dbae.getFeld(13).getContent();
		String lstfreib2 = dbun.getFeld(8).getContent();
		String lstfreie2 = dbun.getFeld(9).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(lstfreie2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN090"));
		}
		else {
			if (Utilities.isZeroes(lstfreib2) && !Utilities.isZeroes(lstfreie2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN091"));
			}
			if (FeldPruefer.isValidDate(lstfreie2) && !lstfreie2.equals(dbae_eaze2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN092"));
			}
		}

		return rueck;
	}

	protected Rueckgabe pruefeZUSCHL2(Baustein dbun) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String lstfreib2 = dbun.getFeld(8).getContent();
		String zuschl2 = dbun.getFeld(10).getContent();
		// The second surcharge, field 10, follows the zero and date pairing rules of pruefeZUSCHL1
		// but is not compared with field 4.
		if (!Utilities.isNumeric(zuschl2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN100"));
		}
		else {
			if (Utilities.isZeroes(lstfreib2) && !Utilities.isZeroes(zuschl2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN101"));
			}
			if (Utilities.isZeroes(zuschl2) && FeldPruefer.isValidDate(lstfreib2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN102"));
			}
		}

		return rueck;
	}

	protected Rueckgabe pruefeLSTFREIBEGINN3(Baustein dbun, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Third group: DBUN field 11 against DBAE field 16.
		String dbae_eazb3 = dbae.getFeld(16).getContent();
		String lstfreib3 = dbun.getFeld(11).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(lstfreib3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN110"));
		}
		else if (FeldPruefer.isValidDate(lstfreib3) && !lstfreib3.equals(dbae_eazb3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN111"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeLSTFREIENDE3(Baustein dbun, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Third end date, field 12, checked against start field 11 and DBAE field 17.
		String dbae_eaze3 = dbae.getFeld(17).getContent();
		String lstfreib3 = dbun.getFeld(11).getContent();
		String lstfreie3 = dbun.getFeld(12).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(lstfreie3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN120"));
		}
		else {
			if (Utilities.isZeroes(lstfreib3) && !Utilities.isZeroes(lstfreie3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN121"));
			}
			if (FeldPruefer.isValidDate(lstfreie3) && !lstfreie3.equals(dbae_eaze3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN122"));
			}
		}

		return rueck;
	}

	protected Rueckgabe pruefeZUSCHL3(Baustein dbun) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String lstfreib3 = dbun.getFeld(11).getContent();
		String zuschl3 = dbun.getFeld(13).getContent();
		// Third surcharge, field 13, paired with start field 11 under the same zero and date
		// rules.
		if (!Utilities.isNumeric(zuschl3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN130"));
		}
		else {
			if (Utilities.isZeroes(lstfreib3) && !Utilities.isZeroes(zuschl3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN131"));
			}
			if (Utilities.isZeroes(zuschl3) && FeldPruefer.isValidDate(lstfreib3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBUN132"));
			}
		}

		return rueck;
	}

}
