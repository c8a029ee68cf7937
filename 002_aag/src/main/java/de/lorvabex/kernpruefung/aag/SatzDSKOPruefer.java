/*
 * Validates one DSKO record, read as a fixed-width string through getSatz(), field by field, and
 * collects each rule violation as a message text in getRueckgabe(). Messages accumulate, so one
 * record can produce several. pruefe() is the single entry point: it first checks that the
 * procedure marker from the preceding header record matches DSKO, then runs the field checks in
 * record order and ends with the length check. Every field check reads its slice through
 * Utility.getSubstring, which may throw DatenlaengeNichtErwartetException; the first such
 * exception ends all remaining checks and is reported as the length error.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Utility;

public class SatzDSKOPruefer extends SatzPruefer implements SatzDSKOPrueferFehlerkatalog {

	public static final String KENNUNG = "DSKO";
	private static final int SATZ_LAENGE = 415;
	private static final String KUERZEL_K = "K";
	private static final String GUELTIGE_VERSIONSNUMMER = "02";
	/**
	 * Overwritten at the start of each check, and no check relies on a value left behind by an
	 * earlier one.
	 */
	private String feld;
	@Override
	public int getLaenge() {
		return SATZ_LAENGE;
	}

	@Override
	public void pruefe() {
		// Sits outside the try because it reads no slice of the record and cannot throw the length
		// exception, so it still runs for a record that is too short.
		pruefeKEFehler004();
		try {
			pruefeVERNR();
			pruefeED();
			pruefeFEKZ();
			pruefeFEAN();
			pruefeNAME1();
			pruefePLZ();
			pruefeORT();
			pruefeANR_AP();
			pruefeNAME_AP();
			pruefeTEL_AP();
			pruefeEMAIL_AP();
			pruefeVERBEST();
			pruefeFERUECK();
			pruefeRESERVE();
			// Runs last and only if no slice failed, so it catches length mismatches that no slice
			// tripped over, for example a record longer than SATZ_LAENGE; because the catch skips
			// this call, the 910 text is added at most once.
			pruefeKEFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO910 Zulässig ist nur die Datensatzlänge von " + SATZ_LAENGE + " Zeichen.");
		}
	}

	private void pruefeANR_AP() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 269, 270); 
		if (!Utility.istGeschlechtskuerzel(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO570 Die Anrede des Ansprechpartners darf nur M oder W sein.");
		}
	}

	private void pruefeED() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 41, 61);
		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO050 Im Feld Datum-Erstellung sind nur numerische Zeichen zulässig.");
			return;
		}

		// The digit check has passed, so the field is split into an eight-digit date part here and
		// a six-digit time part from index 8 to 14 below.
		String nurDatum = feld.substring(0, 8);
		if (!Utility.istDatumLogischRichtig(nurDatum)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO052 Das Feld Datum-Erstellung enthält ein unlogisches Datum.");
			return;
		}

		// Compared as text, which orders two eight-digit dates correctly when both put the year
		// first; unlike the earlier failures, a later date is reported without returning, so the
		// time part is still checked.
		if (nurDatum.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO054 Das im Feld Datum-Erstellung angegebene Datum ist größer als das Verarbeitungsdatum.");
		}

		String nurZeit = feld.substring(8, 14);
		if (!Utility.istZeitLogischRichtig(nurZeit)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO056 Die im Feld Datum-Erstellung angegebene Uhrzeit ist logisch falsch.");
		}

	}

	private void pruefeEMAIL_AP() throws DatenlaengeNichtErwartetException {
		// Trailing blanks are cut first, so an all-blank field becomes empty and gets only
		// DSKO605, returning before the character and @ checks; otherwise both of those checks run
		// and each can add a message.
		this.feld = Utility.trimRechts(Utility.getSubstring(getSatz(), 340, 410));
		if (feld.length() == 0) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO605 Die Emailadresse des Ansprechpartners darf nicht Grundstellung (Leerzeichen) sein.");
			return; //leeres Feld
		}
		if (!Utility.bestehtNurAusZeichenEinerEMailAdresse(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO610 Die Emailadresse des Ansprechpartners darf nur die festgelegten Zeichen enthalten.");
		}
		if (!Utility.istAtZeichenEinerEMailAdresseOK(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO612 Die Emailadresse des Ansprechpartners muss das Zeichen @ oder § enthalten, allerdings nur einmal und nicht am Anfang oder am Ende.");
		}
	}

	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(),62,63);
		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO070 Im Feld Fehler-Anzahl sind nur numerische Zeichen zulässig.");
		}
		// Runs even when the count is not numeric, so with flag 0 a count of X produces both
		// DSKO070 and DSKO072.
		if (getFehlerkennzeichen().equals("0") && !feld.equals("0")) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO072 Die Fehler-Anzahl ist nicht 0, obwohl das Fehler-Kennzeichen mit 0 gemeldet wird.");
		}
	}

	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		// The flag comes from the inherited getFehlerkennzeichen(), the same value pruefeFEAN
		// compares with 0; both checks below run independently, so one bad value can add two
		// messages.
		this.feld = getFehlerkennzeichen();
		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO060 Im Feld Fehler-Kennzeichen sind nur numerische Zeichen zulässig.");
		}
		if (!Utility.istFehlerkennzeichen(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
	}

	private void pruefeFERUECK() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 411, 412);
		// Accepts whatever istJaOderNeinKuerzel accepts plus K, whereas pruefeVERBEST does not
		// allow K.
		if (!Utility.istJaOderNeinKuerzel(feld) && !feld.equals(KUERZEL_K)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO630 Das Kennzeichen Fehlerrückmeldung darf nur J, K oder N sein.");
		}
	}

	private void pruefeKEFehler004() {
		// Das Verfahrensmerkmal aus dem Vorlaufsatz muss mit dem jeweiligen Datensatz übereinstimmen.
		if (!istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			getRueckgabe().addRueckgabeMeldung( 
					"DSKO004 Die Kennung des Datensatzes (DSKO) weicht vom Verfahrensmerkmal aus dem Vorlaufsatz ab.");
		}
	}

	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO910 Zulässig ist nur die Datensatzlänge von " + SATZ_LAENGE + " Zeichen.");
		}
	}

	private void pruefeNAME_AP() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 270, 300);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO580 Der Name des Ansprechpartners beim Ersteller der Datei darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	private void pruefeNAME1() throws DatenlaengeNichtErwartetException {
		// The mandatory text fields (this one, PLZ, ORT, NAME_AP and TEL_AP) fail only when blank
		// or empty, and their content is not checked any further.
		this.feld = Utility.getSubstring(getSatz(), 93, 123);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO500 Der Name des Absenders darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	private void pruefeORT() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 193, 227);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO540 Der Ort der Betriebsanschrift darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	private void pruefePLZ() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 183, 193);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO530 Die Postleitzahl der Betriebsanschrift darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	private void pruefeRESERVE() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 412, 415);
		// The reverse of the mandatory-field checks: the reserve must stay blank, and any other
		// character adds F_900.
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_900);
		}
	}

	private void pruefeTEL_AP() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 300, 320);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO590 Die Rufnummer beim Ersteller der Datei darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	private void pruefeVERBEST() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 410, 411);
		if (!Utility.istJaOderNeinKuerzel(feld) ) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO620 Das Kennzeichen Verarbeitungsbestätigung darf nur J oder N sein.");
		}
	}

	private void pruefeVERNR() throws DatenlaengeNichtErwartetException {
		this.feld = Utility.getSubstring(getSatz(), 39, 41);
		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO040 Im Feld Versions-Nummer sind nur numerische Zeichen zulässig.");
		}

		// Checked even after a non-numeric value, so 0A adds both DSKO040 and DSKO042, while 03
		// adds only DSKO042.
		if (!GUELTIGE_VERSIONSNUMMER.equals(feld)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSKO042 Im Feld Versions-Nummer ist nur der Wert " + GUELTIGE_VERSIONSNUMMER + " zulässig.");
		}
	}

}
