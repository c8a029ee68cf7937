/*
 * Checks one data record's DBMU block field by field and collects every failed rule as a message,
 * with the message texts taken from FehlerTextFactory under the fixed VERSION key. pruefe fetches
 * the block once and then calls a fixed sequence of protected check methods. Each check builds its
 * own RueckgabeEELImpl, reads fields by zero-based index (the "Feld NN" comments map to index
 * NN-1), and returns zero or more messages. Many checks also read neighbouring fields to test
 * cross-field rules, and compare dates and amounts as raw strings. The class keeps no state
 * besides the constant, so checks can run in any order.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Stateless set of DBMU checks; each check is protected, so a subclass can override a single rule
 * without touching pruefe.
 */
class DBMUPruefer0602 implements InternalPruefer {
	/** Version, zu der die Fehlertexte geholt werden. */
	private static final String VERSION = "06.02";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		// A null result means the record has no DBMU block; no check runs and the returned result
		// carries no messages.
		Baustein dbmu = datensatz.getBaustein("DBMU");
		if (dbmu != null) {
			rueck.addRueckgabe(pruefeLaenge(dbmu));
			rueck.addRueckgabe(pruefeKE(dbmu));
			rueck.addRueckgabe(pruefeSCHUTZFRBEGINN(dbmu));
			rueck.addRueckgabe(pruefeBVBEGINN(dbmu));
			rueck.addRueckgabe(pruefeLETZTTAG(dbmu));
			rueck.addRueckgabe(pruefeENDEBVAM(dbmu));
			rueck.addRueckgabe(pruefeENDEBVZUM(dbmu));
			rueck.addRueckgabe(pruefeBVGEKUEND(dbmu));
			rueck.addRueckgabe(pruefeTEILWAE(dbmu));
			rueck.addRueckgabe(pruefeNETTOAE(dbmu));
			rueck.addRueckgabe(pruefeZAHLART(dbmu));
			rueck.addRueckgabe(pruefeFEHLZEIT(dbmu));
			rueck.addRueckgabe(pruefeAEUEBER(dbmu));
			rueck.addRueckgabe(pruefeAEFEST(dbmu));
			rueck.addRueckgabe(pruefeBEGINN1(dbmu));
			rueck.addRueckgabe(pruefeENDE1(dbmu));
			rueck.addRueckgabe(pruefeBEZAZ1(dbmu));
			rueck.addRueckgabe(pruefeMASTD1(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTSCH1(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCH1(dbmu));
			rueck.addRueckgabe(pruefeNETTO1(dbmu));
			rueck.addRueckgabe(pruefeBEGINN2(dbmu));
			rueck.addRueckgabe(pruefeENDE2(dbmu));
			rueck.addRueckgabe(pruefeBEZAZ2(dbmu));
			rueck.addRueckgabe(pruefeMASTD2(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTSCH2(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCH2(dbmu));
			rueck.addRueckgabe(pruefeNETTO2(dbmu));
			rueck.addRueckgabe(pruefeBEGINN3(dbmu));
			rueck.addRueckgabe(pruefeENDE3(dbmu));
			rueck.addRueckgabe(pruefeBEZAZ3(dbmu));
			rueck.addRueckgabe(pruefeMASTD3(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTSCH3(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCH3(dbmu));
			rueck.addRueckgabe(pruefeNETTO3(dbmu));
			rueck.addRueckgabe(pruefeAZWOECH(dbmu));
			rueck.addRueckgabe(pruefeABM(dbmu));
		}
		return rueck;
	}

	protected Rueckgabe pruefeLaenge(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		// Compares the block's length including any remainder with the defined length from
		// getUsedCip(); any difference, shorter or longer, yields DBMU910.
		if (dbmu.getLengthMitRest() != dbmu.getUsedCip().getDefLength())
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU910"));
		return rueck;
	}

	// Feld 01: Satzkennzeichen
	protected Rueckgabe pruefeKE(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String ke = dbmu.getFeld(0).getContent();
		// The constant is on the left of equals, so null content yields DBMU010 instead of a
		// NullPointerException.
		if (!"DBMU".equals(ke))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU010"));
		return rueck;
	}

	// Feld 02: Beginn des Schutzfrist
	protected Rueckgabe pruefeSCHUTZFRBEGINN(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String schfrb = dbmu.getFeld(1).getContent();
		// Only a real date is accepted here; unlike Feld 05 and later date fields, an all-zero
		// value is not allowed.
		if (!FeldPruefer.isValidDate(schfrb))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU020"));
		return rueck;
	}

	// Feld 03: Beginn des Beschaeftigungsverbotes
	protected Rueckgabe pruefeBVBEGINN(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String bvb = dbmu.getFeld(2).getContent();
		if (!FeldPruefer.isValidDate(bvb))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU030"));
		return rueck;
	}

	// Feld 04: Letzter Tag der Anspruchsdauer
	protected Rueckgabe pruefeLETZTTAG(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String bvb = dbmu.getFeld(2).getContent();
		String letzttag = dbmu.getFeld(3).getContent();
		// DBMU041 is tried only after Feld 04 passes its own format check, so a malformed value
		// yields one message, not two.
		if (!FeldPruefer.isValidDate(letzttag))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU040"));
		else
			if (FeldPruefer.isValidDate(bvb) && letzttag.compareTo(bvb) < 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU041"));
		return rueck;
	}

	// Feld 05: Ende des Beschaeftigungsverbotes Anfang Mutterschaftsgeld
	protected Rueckgabe pruefeENDEBVAM(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String ebvam = dbmu.getFeld(4).getContent();
		// Accepts either a valid date or an all-zero value; later checks treat zeroes as "not
		// filled".
		if (!FeldPruefer.isValidDateOrZeroes(ebvam))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU050"));
		return rueck;
	}

	// Feld 06: Ende des Beschaeftigungsverbotes Ende Mutterschaftsgeld
	protected Rueckgabe pruefeENDEBVZUM(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String schfrb = dbmu.getFeld(1).getContent();
		String ebvam = dbmu.getFeld(4).getContent();
		String ebvzum = dbmu.getFeld(5).getContent();
		String bvgekuend = dbmu.getFeld(6).getContent();
		// The four rules below run only when Feld 06 passed its format check, and each rule is
		// tested on its own, so several can fire together.
		if (!FeldPruefer.isValidDateOrZeroes(ebvzum))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU060"));
		else {
			// DBMU061 applies only for termination codes 01 to 03 and only when Feld 06 holds a
			// real date earlier than Feld 02. Feld 02 is compared as stored and is not revalidated
			// here.
			if (Utilities.isInEnum(bvgekuend, "01", "02", "03")
					&& FeldPruefer.isValidDate(ebvzum)
					&& ebvzum.compareTo(schfrb) < 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU061"));
			// DBMU062 and DBMU063 together enforce that Feld 05 and Feld 06 are either both zero
			// or both filled.
			if (Utilities.isZeroes(ebvam) && !Utilities.isZeroes(ebvzum))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU062"));
			if (FeldPruefer.isValidDate(ebvam) && Utilities.isZeroes(ebvzum))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU063"));
			// DBMU064: a filled end date in Feld 06 must not lie before Feld 05.
			if (FeldPruefer.isValidDate(ebvzum) && ebvzum.compareTo(ebvam) < 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU064"));
		}
		return rueck;
	}

	// Feld 07: Beschaeftigungsverbot gekuendigt
	protected Rueckgabe pruefeBVGEKUEND(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String ebvam = dbmu.getFeld(4).getContent();
		String bvgekuend = dbmu.getFeld(6).getContent();
		// Only the codes 00 to 04 pass. Any other value, including null, yields DBMU070 and skips
		// the cross-check.
		if (!Utilities.isInEnum(bvgekuend, "00", "01", "02", "03", "04"))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU070"));
		else
			if (FeldPruefer.isValidDate(ebvam) && "00".equals(bvgekuend))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU071"));
		return rueck;
	}

	// Feld 08: Tag, ab dem wegen Teilzeitarbeit ein neuer Anspruch auf
	// Mutterschaftsgeld besteht
	protected Rueckgabe pruefeTEILWAE(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String letzttag = dbmu.getFeld(3).getContent();
		String teilwae = dbmu.getFeld(7).getContent();
		// Three forms pass the format rule: a valid date, all zeroes, or the literal 99999999.
		if (!FeldPruefer.isValidDateOrZeroes(teilwae)
				&& !teilwae.equals("99999999"))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU080"));
		else
			if (FeldPruefer.isValidDate(teilwae) && teilwae.compareTo(letzttag) <= 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU081"));
		return rueck;
	}

	// Feld 09: Arbeitseinkommen im Mutterschaftsgeldzeitraum
	protected Rueckgabe pruefeNETTOAE(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String teilwae = dbmu.getFeld(7).getContent();
		String nettoae = dbmu.getFeld(8).getContent();
		// Feld 08 is not validated here. If it is neither zeroes, a date nor 99999999, neither
		// cross-rule below fires.
		if (!Utilities.isNumeric(nettoae))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU090"));
		else {
			// Feld 08 zero means the amount must be zero (DBMU091). Feld 08 holding a date or
			// 99999999 means the amount must be non-zero (DBMU092).
			if (Utilities.isZeroes(teilwae) && !Utilities.isZeroes(nettoae))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU091"));
			if ((FeldPruefer.isValidDate(teilwae) || teilwae.equals("99999999"))
					&& Utilities.isZeroes(nettoae))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU092"));
		}
		return rueck;
	}

	// Feld 10: Zahlungsart fuer das Arbeitseinkommen im
	// Mutterschaftsgeldzeitraum
	protected Rueckgabe pruefeZAHLART(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String teilwae = dbmu.getFeld(7).getContent();
		String zahlart = dbmu.getFeld(9).getContent();
		// Single-character codes 0, 1 and 2. The cross-rules mirror pruefeNETTOAE: with Feld 08
		// zero the code must be zero (DBMU101), and with Feld 08 filled it must not be (DBMU102).
		if (!Utilities.isInEnum(zahlart, "0", "1", "2"))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU100"));
		else {
			if (Utilities.isZeroes(teilwae) && !Utilities.isZeroes(zahlart))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU101"));
			if ((FeldPruefer.isValidDate(teilwae) || teilwae.equals("99999999"))
					&& Utilities.isZeroes(zahlart))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU102"));
		}
		return rueck;
	}

	// Feld 11: Grund der Fehlzeit innerhalb der letzten drei Monate vor
	// Entbindungstermin
	protected Rueckgabe pruefeFEHLZEIT(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String fehlzeit = dbmu.getFeld(10).getContent();
		// Code list only, with no dependency on other fields.
		if (!Utilities.isInEnum(fehlzeit, "00", "01", "02", "03", "04", "99"))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU110"));
		return rueck;
	}

	// Feld 12: Anspruch auf Arbeitsentgelt, Arbeitseinkommen um Entbindungstag
	// herum
	protected Rueckgabe pruefeAEUEBER(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String aeueber = dbmu.getFeld(11).getContent();
		// J/N flag; pruefeBEGINN1 reads it when deciding whether period 1 may be empty.
		if (!Utilities.isInEnum(aeueber, "J", "N"))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU120"));
		return rueck;
	}

	// Feld 13: Festgesetztes Arbeitsentgelt, Arbeitseinkommen um Entbindungstag
	protected Rueckgabe pruefeAEFEST(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String aefest = dbmu.getFeld(12).getContent();
		// J/N flag; pruefeBEGINN1 and the three BEZAZ checks read it, and only "N" permits a
		// non-zero contribution amount.
		if (!Utilities.isInEnum(aefest, "J", "N"))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU130"));
		return rueck;
	}

	// Feld 14: Beginn 1. Entgeltabrechnungszeitraum
	protected Rueckgabe pruefeBEGINN1(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String bvgekuend = dbmu.getFeld(6).getContent();
		String aeueber = dbmu.getFeld(11).getContent();
		String aefest = dbmu.getFeld(12).getContent();
		String b1 = dbmu.getFeld(13).getContent();
		// Period 1 may stay zero only while neither J/N flag is "N". For example, zeroes with both
		// Feld 12 and Feld 13 set to "N" yields both DBMU141 and DBMU142.
		if (!FeldPruefer.isValidDateOrZeroes(b1))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU140"));
		else {
			if (Utilities.isZeroes(b1) && aeueber.equals("N"))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU141"));
			if (Utilities.isZeroes(b1) && aefest.equals("N"))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU142"));
		}
		// Outside the format branch, so DBMU143 (period 1 empty while Feld 07 is 04) is tested
		// even if the format check failed.
		if (Utilities.isZeroes(b1) && "04".equals(bvgekuend))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU143"));
		return rueck;
	}

	// Feld 15: Ende 1. Entgeltabrechnungszeitraum
	protected Rueckgabe pruefeENDE1(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String b1 = dbmu.getFeld(13).getContent();
		String e1 = dbmu.getFeld(14).getContent();
		// As for Feld 05/06, begin and end of period 1 must be both zero or both filled, and the
		// end must not precede the begin.
		if (!FeldPruefer.isValidDateOrZeroes(e1))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU150"));
		else {
			if (Utilities.isZeroes(b1) && !Utilities.isZeroes(e1))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU151"));
			if (FeldPruefer.isValidDate(b1) && Utilities.isZeroes(e1))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU152"));
			// Feld 14 is compared as stored; its own format error is reported by pruefeBEGINN1.
			if (FeldPruefer.isValidDate(e1) && e1.compareTo(b1) < 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU153"));
		}
		return rueck;
	}

	// Feld 16: Beitragspflichtige Arbeitsentgelt bzw. Arbeitseinkommen im 1.
	// Entgeltabrechnungsraum (Erstabrechnung)
	protected Rueckgabe pruefeBEZAZ1(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String aefest = dbmu.getFeld(12).getContent();
		String bezaz1 = dbmu.getFeld(15).getContent();
		// Only numeric format is checked first. A non-zero amount then passes only when Feld 13 is
		// exactly "N"; "J" or any invalid flag yields DBMU161.
		if (!Utilities.isNumeric(bezaz1))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU160"));
		else
			if (!Utilities.isZeroes(bezaz1) && !aefest.equals("N"))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU161"));
		return rueck;
	}

	// Feld 17: Mutterschaftsgeldtag im 1. Entgeltabrechnungsraum (Erstabrechnung)
	protected Rueckgabe pruefeMASTD1(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String bezaz1 = dbmu.getFeld(15).getContent();
		String mastd1 = dbmu.getFeld(16).getContent();
		// Day count and contribution amount are compared with String.compareTo. This matches
		// numeric order only for equal-width, zero-padded content: for example "9" sorts after
		// "10", so DBMU171 would fire for 9 against 10.
		if (!Utilities.isNumeric(mastd1))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU170"));
		else
			if (Utilities.isNumeric(bezaz1) && mastd1.compareTo(bezaz1) > 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU171"));
		return rueck;
	}

	// Feld 18: Arbeitsentgelt bzw. Arbeitseinkommen aufgrund unentschuldigter
	// Fehlzeit im beitragspflichtigen Entgeltabrechnungszeitraum 1
	protected Rueckgabe pruefeAZUNENTSCH1(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azunent1 = dbmu.getFeld(17).getContent();
		// The three amount fields of period 1 (Feld 18 to 20) are checked for numeric format only,
		// with no link to dates or flags; the same holds for periods 2 and 3.
		if (!Utilities.isNumeric(azunent1))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU180"));
		return rueck;
	}

	// Feld 19: Arbeitsentgelt bzw. Arbeitseinkommen aufgrund entschuldigter
	// Fehlzeit im beitragspflichtigen Entgeltabrechnungszeitraum 1
	protected Rueckgabe pruefeAZENTSCH1(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azent1 = dbmu.getFeld(18).getContent();
		if (!Utilities.isNumeric(azent1))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU190"));
		return rueck;
	}

	// Feld 20: Arbeitsentgelt bzw. Arbeitseinkommen netto im beitragspflichtigen
	// Entgeltabrechnungszeitraum 1
	protected Rueckgabe pruefeNETTO1(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String netto1 = dbmu.getFeld(19).getContent();
		if (!Utilities.isNumeric(netto1))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU200"));
		return rueck;
	}

	// Feld 21: Beginn 2. Entgeltabrechnungszeitraum
	protected Rueckgabe pruefeBEGINN2(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String b1 = dbmu.getFeld(13).getContent();
		String b2 = dbmu.getFeld(20).getContent();
		// Period 2 may only be filled when period 1 has a begin date. Together with pruefeBEGINN3
		// this forms the chain 1 → 2 → 3.
		if (!FeldPruefer.isValidDateOrZeroes(b2))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU210"));
		else
			if (Utilities.isZeroes(b1) && !Utilities.isZeroes(b2))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU211"));
		return rueck;
	}

	// Feld 22: Ende 2. Entgeltabrechnungszeitraum
	protected Rueckgabe pruefeENDE2(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String b1 = dbmu.getFeld(13).getContent();
		String b2 = dbmu.getFeld(20).getContent();
		String e2 = dbmu.getFeld(21).getContent();
		// Same pairing and ordering rules as pruefeENDE1, plus DBMU223, which places period 2
		// before period 1.
		if (!FeldPruefer.isValidDateOrZeroes(e2))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU220"));
		else {
			if (Utilities.isZeroes(b2) && !Utilities.isZeroes(e2))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU221"));
			if (FeldPruefer.isValidDate(b2) && Utilities.isZeroes(e2))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU222"));
			// Inside this branch e2 is a valid date or zeroes, so !isZeroes here means "a real
			// date". The end of period 2 must be strictly before the begin of period 1, so periods
			// count backward in time.
			if (!Utilities.isZeroes(e2) && e2.compareTo(b1) >= 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU223"));
			if (FeldPruefer.isValidDate(e2) && e2.compareTo(b2) < 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU224"));
		}
		return rueck;
	}

	// Feld 23: Beitragspflichtige Arbeitsentgelt bzw. Arbeitseinkommen im 2.
	// Entgeltabrechnungsraum (Erstabrechnung)
	protected Rueckgabe pruefeBEZAZ2(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String aefest = dbmu.getFeld(12).getContent();
		String bezaz2 = dbmu.getFeld(22).getContent();
		// Same rule as pruefeBEZAZ1, applied to period 2 and again tied to Feld 13.
		if (!Utilities.isNumeric(bezaz2))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU230"));
		else
			if (!Utilities.isZeroes(bezaz2) && !aefest.equals("N"))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU231"));
		return rueck;
	}

	// Feld 24: Mutterschaftsgeldtag im 2. Entgeltabrechnungsraum (Erstabrechnung)
	protected Rueckgabe pruefeMASTD2(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String bezaz2 = dbmu.getFeld(22).getContent();
		String mastd2 = dbmu.getFeld(23).getContent();
		// Same lexicographic comparison as pruefeMASTD1, against Feld 23.
		if (!Utilities.isNumeric(mastd2))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU240"));
		else
			if (Utilities.isNumeric(bezaz2) && mastd2.compareTo(bezaz2) > 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU241"));
		return rueck;
	}

	// Feld 25: Arbeitsentgelt bzw. Arbeitseinkommen aufgrund unentschuldigter
	// Fehlzeit im beitragspflichtigen Entgeltabrechnungszeitraum 2
	protected Rueckgabe pruefeAZUNENTSCH2(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azunent2 = dbmu.getFeld(24).getContent();
		if (!Utilities.isNumeric(azunent2))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU250"));
		return rueck;
	}

	// Feld 26: Arbeitsentgelt bzw. Arbeitseinkommen aufgrund entschuldigter
	// Fehlzeit im beitragspflichtigen Entgeltabrechnungszeitraum 2
	protected Rueckgabe pruefeAZENTSCH2(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azent2 = dbmu.getFeld(25).getContent();
		if (!Utilities.isNumeric(azent2))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU260"));
		return rueck;
	}

	// Feld 27: Arbeitsentgelt bzw. Arbeitseinkommen netto im beitragspflichtigen
	// Entgeltabrechnungszeitraum 2
	protected Rueckgabe pruefeNETTO2(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String netto2 = dbmu.getFeld(26).getContent();
		if (!Utilities.isNumeric(netto2))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU270"));
		return rueck;
	}

	// Feld 28: Beginn 3. Entgeltabrechnungszeitraum
	protected Rueckgabe pruefeBEGINN3(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String b2 = dbmu.getFeld(20).getContent();
		String b3 = dbmu.getFeld(27).getContent();
		// Period 3 may only be filled when period 2 has a begin date, completing the chain started
		// in pruefeBEGINN2.
		if (!FeldPruefer.isValidDateOrZeroes(b3))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU280"));
		else
			if (Utilities.isZeroes(b2) && !Utilities.isZeroes(b3))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU281"));
		return rueck;
	}

	// Feld 29: Ende 3. Entgeltabrechnungszeitraum
	protected Rueckgabe pruefeENDE3(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String b2 = dbmu.getFeld(20).getContent();
		String b3 = dbmu.getFeld(27).getContent();
		String e3 = dbmu.getFeld(28).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(e3))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU290"));
		else {
			if (Utilities.isZeroes(b3) && !Utilities.isZeroes(e3))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU291"));
			if (FeldPruefer.isValidDate(b3) && Utilities.isZeroes(e3))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU292"));
			// The end of period 3 must lie strictly before the begin of period 2, continuing the
			// backward order of the periods.
			if (!Utilities.isZeroes(e3) && e3.compareTo(b2) >= 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU293"));
			if (FeldPruefer.isValidDate(e3) && e3.compareTo(b3) < 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU294"));
		}
		return rueck;
	}

	// Feld 30: Beitragspflichtige Arbeitsentgelt bzw. Arbeitseinkommen im 3.
	// Entgeltabrechnungsraum (Erstabrechnung)
	protected Rueckgabe pruefeBEZAZ3(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String aefest = dbmu.getFeld(12).getContent();
		String bezaz3 = dbmu.getFeld(29).getContent();
		// Same rule as pruefeBEZAZ1, applied to period 3.
		if (!Utilities.isNumeric(bezaz3))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU300"));
		else
			if (!Utilities.isZeroes(bezaz3) && !aefest.equals("N"))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU301"));
		return rueck;
	}

	// Feld 31: Mutterschaftsgeldtag im 3. Entgeltabrechnungsraum (Erstabrechnung)
	protected Rueckgabe pruefeMASTD3(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String bezaz3 = dbmu.getFeld(29).getContent();
		String mastd3 = dbmu.getFeld(30).getContent();
		// Same lexicographic comparison as pruefeMASTD1, against Feld 30.
		if (!Utilities.isNumeric(mastd3))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU310"));
		else
			if (Utilities.isNumeric(bezaz3) && mastd3.compareTo(bezaz3) > 0)
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU311"));
		return rueck;
	}

	// Feld 32: Arbeitsentgelt bzw. Arbeitseinkommen aufgrund unentschuldigter
	// Fehlzeit im beitragspflichtigen Entgeltabrechnungszeitraum 3
	protected Rueckgabe pruefeAZUNENTSCH3(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azunent3 = dbmu.getFeld(31).getContent();
		if (!Utilities.isNumeric(azunent3))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU320"));
		return rueck;
	}

	// Feld 33: Arbeitsentgelt bzw. Arbeitseinkommen aufgrund entschuldigter
	// Fehlzeit im beitragspflichtigen Entgeltabrechnungszeitraum 3
	protected Rueckgabe pruefeAZENTSCH3(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azent3 = dbmu.getFeld(32).getContent();
		if (!Utilities.isNumeric(azent3))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU330"));
		return rueck;
	}

	// Feld 34: Arbeitsentgelt bzw. Arbeitseinkommen netto im beitragspflichtigen
	// Entgeltabrechnungszeitraum 3
	protected Rueckgabe pruefeNETTO3(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String netto3 = dbmu.getFeld(33).getContent();
		if (!Utilities.isNumeric(netto3))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU340"));
		return rueck;
	}

	// Feld 35: Woechentliche Arbeitszeit; nur zulaessig, wenn Feld 16 belegt ist
	protected Rueckgabe pruefeAZWOECH(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String bezaz1 = dbmu.getFeld(15).getContent();
		String azwoech = dbmu.getFeld(34).getContent();
		// Feld 16 is not revalidated here. A non-numeric Feld 16 is not zeroes, so DBMU351 cannot
		// fire in that case.
		if (!Utilities.isNumeric(azwoech))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU350"));
		else
			if (Utilities.isZeroes(bezaz1) && !Utilities.isZeroes(azwoech))
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU351"));
		return rueck;
	}

	// Feld 36: Kennzeichen ABM (J/N)
	protected Rueckgabe pruefeABM(Baustein dbmu) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String abm = dbmu.getFeld(35).getContent();
		// J/N flag checked on its own; this is the last check pruefe runs.
		if (!Utilities.isInEnum(abm, "N", "J"))
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBMU360"));
		return rueck;
	}

}
