/*
 * Checks one DBZE block of a record against the 06.02 rules and cross-checks its three start/end
 * date pairs against the DBAE block of the same record. pruefe looks up both blocks, builds a new
 * DBAE when the record has none, then runs every field check in a fixed order and merges each
 * partial result into one Rueckgabe. Each check creates its own result and adds a message, looked
 * up by error number through FehlerTextFactory, for every rule it finds broken. Fields are read by
 * position through getFeld, and numeric ranges are tested with String.compareTo, which compares
 * character by character: "09" < "31" and "32" > "31".
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

class DBZEPruefer0602 implements InternalPruefer {
	/**
	 * Passed to every FehlerTextFactory lookup so that the message texts of rule version 06.02 are
	 * chosen.
	 */
	private static final String VERSION = "06.02";


	public DBZEPruefer0602() {
		super();
	}


	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		// Collects the messages of all checks; if the record has no DBZE block it is returned
		// empty.
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		Baustein dbze = datensatz.getBaustein("DBZE");
		Baustein dbae = datensatz.getBaustein("DBAE");

		try {
			// With no DBAE in the record, a newly constructed DBAE gives the date checks a block
			// whose fields they can read, so a DBZE without a DBAE is still compared field by
			// field.
			if (dbae == null) {
				dbae = new BausteinFactoryEEL6().constructBaustein("DBAE");
			}
		} catch (KonstruktionsException kex) {
			// Fehler beim Erzeugen des Ersatz-Bausteins wird ignoriert
		}

		// The checks read their fields themselves and do not depend on each other, so their order
		// here only decides the order of the merged messages.
		if (dbze != null) {
			rueck.addRueckgabe(pruefeLaenge(dbze));
			rueck.addRueckgabe(pruefeKE(dbze));
			rueck.addRueckgabe(pruefeBRUTTOAEZW(dbze));
			rueck.addRueckgabe(pruefeANZTAGE(dbze));
			// Only the date checks receive dbae, because each valid start or end date must equal a
			// matching DBAE field.
			rueck.addRueckgabe(pruefeATBEGINN1(dbze, dbae));
			rueck.addRueckgabe(pruefeATENDE1(dbze, dbae));
			rueck.addRueckgabe(pruefeATANZAHL1(dbze));
			rueck.addRueckgabe(pruefeATBEGINN2(dbze, dbae));
			rueck.addRueckgabe(pruefeATENDE2(dbze, dbae));
			rueck.addRueckgabe(pruefeATANZAHL2(dbze));
			rueck.addRueckgabe(pruefeATBEGINN3(dbze, dbae));
			rueck.addRueckgabe(pruefeATENDE3(dbze, dbae));
			rueck.addRueckgabe(pruefeATANZAHL3(dbze));
			rueck.addRueckgabe(pruefeKUERZAE(dbze));
			rueck.addRueckgabe(pruefeANZAHLAT(dbze));
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE910 */
	protected Rueckgabe pruefeLaenge(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// The block's actual length including its remainder must equal the defined length of the
		// definition returned by getUsedCip; any mismatch gives DBZE910.
		if (dbze.getLengthMitRest() != dbze.getUsedCip().getDefLength()) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE910"));
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE010 */
	protected Rueckgabe pruefeKE(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Field 0 carries the block identifier and must be exactly "DBZE".
		String ke = dbze.getFeld(0).getContent();

		if (!"DBZE".equals(ke)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE010"));
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE020 */
	protected Rueckgabe pruefeBRUTTOAEZW(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String bruttoaezw = dbze.getFeld(1).getContent();

		// Field 1 must be one of the codes "1", "2" or "3" as tested by isInEnum; field 2 is then
		// checked against it in pruefeANZTAGE.
		if (!Utilities.isInEnum(bruttoaezw, "1", "2", "3")) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE020"));
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE030, DBZE031 */
	protected Rueckgabe pruefeANZTAGE(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String bruttoaezw = dbze.getFeld(1).getContent();
		String anztage = dbze.getFeld(2).getContent();

		// Codes 1 and 2 allow day counts "01" to "31", code 3 only "01" to "30"; e.g. code 3 with
		// "31" gives DBZE031, code 2 with "31" passes, and any other code skips both checks.
		if (Utilities.isInEnum(bruttoaezw, "1", "2") && (anztage.compareTo("01") < 0 || anztage.compareTo("31") > 0)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE030"));
		}

		if ("3".equals(bruttoaezw) && (anztage.compareTo("01") < 0 || anztage.compareTo("30") > 0)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE031"));
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE040, DBZE041, DBZE042 */
	protected Rueckgabe pruefeATBEGINN1(Baustein dbze, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eazb1   = dbae.getFeld(4).getContent();
		String dbae_bruttoae3 = dbae.getFeld(18).getContent();
		String dbae_entgart   = dbae.getFeld(9).getContent();
		String atb1 = dbze.getFeld(3).getContent();

		// A value that is neither a valid date nor all zeros gives DBZE040 and skips the other two
		// rules, which assume a usable value.
		if (!FeldPruefer.isValidDateOrZeroes(atb1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE040"));
		} else {
			// A real start date must equal DBAE field 4.
			if (FeldPruefer.isValidDate(atb1) && !atb1.equals(dbae_eazb1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE041"));
			}

			// An all-zero first start is rejected when DBAE field 18 is not all zeros or DBAE
			// field 9 is "3".
			if (Utilities.isZeroes(atb1) && ((!Utilities.isZeroes(dbae_bruttoae3)) || dbae_entgart.equals("3"))) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE042"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE050, DBZE051, DBZE052 */
	protected Rueckgabe pruefeATENDE1(Baustein dbze, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eaze1 = dbae.getFeld(5).getContent();
		String atb1 = dbze.getFeld(3).getContent();
		String ate1 = dbze.getFeld(4).getContent();

		// Same pattern as the first start: an invalid value gives DBZE050 and stops the other
		// rules for this field.
		if (!FeldPruefer.isValidDateOrZeroes(ate1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE050"));
		} else {
			// An end date may only be filled when the first start (field 3) is filled.
			if (Utilities.isZeroes(atb1) && !Utilities.isZeroes(ate1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE051"));
			}	

			// A real end date must equal DBAE field 5.
			if (FeldPruefer.isValidDate(ate1) && !ate1.equals(dbae_eaze1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE052"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE060, DBZE061, DBZE062, DBZE063 */
	protected Rueckgabe pruefeATANZAHL1(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String atb1    = dbze.getFeld(3).getContent();
		String atanz1   = dbze.getFeld(5).getContent();

		// A non-numeric count gives DBZE060; otherwise all three rules below are checked
		// independently and may each add a message.
		if (!Utilities.isNumeric(atanz1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE060"));
		} else {
			// The count and the first start must be both empty or both filled: a count without a
			// start gives DBZE061, a valid start with a zero count gives DBZE062.
			if (Utilities.isZeroes(atb1) && !Utilities.isZeroes(atanz1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE061"));
			}

			if (Utilities.isZeroes(atanz1) && FeldPruefer.isValidDate(atb1)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE062"));
			}

			// Upper bound only, as a string comparison; e.g. "32" gives DBZE063, "31" passes.
			if (atanz1.compareTo("31") > 0) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE063"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE070, DBZE071, DBZE072 */
	protected Rueckgabe pruefeATBEGINN2(Baustein dbze, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eazb2 = dbae.getFeld(12).getContent();
		String atb1 = dbze.getFeld(3).getContent();
		String atb2 = dbze.getFeld(6).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(atb2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE070"));
		} else {
			// A second start is only allowed when the first start (field 3) is filled.
			if (Utilities.isZeroes(atb1) && !Utilities.isZeroes(atb2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE071"));
			}

			// A real second start must equal DBAE field 12.
			if (FeldPruefer.isValidDate(atb2) && !atb2.equals(dbae_eazb2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE072"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE080, DBZE081, DBZE082 */
	protected Rueckgabe pruefeATENDE2(Baustein dbze, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eaze2 = dbae.getFeld(13).getContent();
		String atb2 = dbze.getFeld(6).getContent();
		String ate2 = dbze.getFeld(7).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(ate2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE080"));
		} else {
			// The second end requires the second start (field 6).
			if (Utilities.isZeroes(atb2) && !Utilities.isZeroes(ate2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE081"));
			}	

			// A real second end must equal DBAE field 13.
			if (FeldPruefer.isValidDate(ate2) && !ate2.equals(dbae_eaze2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE082"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE090, DBZE091, DBZE092, DBZE093 */
	protected Rueckgabe pruefeATANZAHL2(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String atb2   = dbze.getFeld(6).getContent();
		String atanz2 = dbze.getFeld(8).getContent();

		if (!Utilities.isNumeric(atanz2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE090"));
		} else {
			// Same count rules as the first period, applied to the second start (field 6) and its
			// count (field 8).
			if (Utilities.isZeroes(atb2) && !Utilities.isZeroes(atanz2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE091"));
			}

			if (Utilities.isZeroes(atanz2) && FeldPruefer.isValidDate(atb2)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE092"));
			}

			if (atanz2.compareTo("31") > 0) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE093"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE100, DBZE101, DBZE102 */
	protected Rueckgabe pruefeATBEGINN3(Baustein dbze, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eazb3 = dbae.getFeld(16).getContent();
		String atb1 = dbze.getFeld(3).getContent();
		String atb3 = dbze.getFeld(9).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(atb3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE100"));
		} else {
			// The third start is checked against the first start (field 3): filled only if that
			// one is filled.
			if (Utilities.isZeroes(atb1) && !Utilities.isZeroes(atb3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE101"));
			}

			// A real third start must equal DBAE field 16.
			if (FeldPruefer.isValidDate(atb3) && !atb3.equals(dbae_eazb3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE102"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE110, DBZE111, DBZE112 */
	protected Rueckgabe pruefeATENDE3(Baustein dbze, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String dbae_eaze3 = dbae.getFeld(17).getContent();
		String atb3 = dbze.getFeld(9).getContent();
		String ate3 = dbze.getFeld(10).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(ate3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE110"));
		} else {
			// The third end requires the third start (field 9).
			if (Utilities.isZeroes(atb3) && !Utilities.isZeroes(ate3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE111"));
			}	

			// A real third end must equal DBAE field 17.
			if (FeldPruefer.isValidDate(ate3) && !ate3.equals(dbae_eaze3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE112"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE120, DBZE121, DBZE122, DBZE123 */
	protected Rueckgabe pruefeATANZAHL3(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String atb3    = dbze.getFeld(9).getContent();
		String atanz3   = dbze.getFeld(11).getContent();

		if (!Utilities.isNumeric(atanz3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE120"));
		} else {
			// Same count rules as the first period, applied to the third start (field 9) and its
			// count (field 11).
			if (Utilities.isZeroes(atb3) && !Utilities.isZeroes(atanz3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE121"));
			}

			if (Utilities.isZeroes(atanz3) && FeldPruefer.isValidDate(atb3)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE122"));
			}

			if (atanz3.compareTo("31") > 0) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE123"));
			}
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE130 */
	protected Rueckgabe pruefeKUERZAE(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String kuerzae = dbze.getFeld(12).getContent();

		// Field 12 must be one of the codes "1", "2" or "3"; pruefeANZAHLAT reads it again to pick
		// the range for field 13.
		if (!Utilities.isInEnum(kuerzae, "1", "2", "3")) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE130"));
		}

		return rueck;
	}


	/** Soll-Fehler Nr.: DBZE140, DBZE141, DBZE142 */
	protected Rueckgabe pruefeANZAHLAT(Baustein dbze) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String kuerzae = dbze.getFeld(12).getContent();
		String anzat = dbze.getFeld(13).getContent();

		// A non-numeric count gives DBZE140 and skips the code-dependent rules.
		if (!Utilities.isNumeric(anzat)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE140"));
		} else {
			// Codes 2 and 3 require the count in field 13 to be all zeros; e.g. code 2 with "05"
			// gives DBZE141.
			if (Utilities.isInEnum(kuerzae, "2", "3") && !Utilities.isZeroes(anzat)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE141"));
			}

			// Code 1 requires a count from "01" to "31"; e.g. code 1 with "00" gives DBZE142, and
			// any code other than 1, 2 or 3 passes both rules here.
			if (Utilities.isInEnum(kuerzae, "1") && (anzat.compareTo("01") < 0 || anzat.compareTo("31") > 0)) {
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZE142"));
			}
		}

		return rueck;
	}

}
