/*
 * Checks a fixed-width DBBT record of 63 characters field by field and adds a message from
 * BausteinDBBTPrueferFehlerkatalog to the result for each rule it breaks. pruefe calls the
 * per-field methods in a fixed order, and each one reads its slice of getSatz() into the shared
 * wert field. EZEITVOM is kept in erstattungszeitraumVon for the later EZEITBIS and LETZTAT
 * comparisons. An optional SatzDSERPruefer, set through setSatzPruefer before pruefe, supplies the
 * employment start date for one more EZEITVOM check.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

public class  BausteinDBBTPruefer extends Pruefer implements BausteinDBBTPrueferFehlerkatalog{

	public static final String KENNUNG = "DBBT";
	
	/**
	 * Allowed one-character codes are tested with indexOf on this string, so ARTAB passes for 0 or
	 * 1; for example 2 gives index -1 and raises F_032.
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG = "01";
	
	private static final String GUELTIGE_KENNZEICHEN_ART_BESCHAEFTIGUNGSVERHAELTNIS = "12";
	
	private static final String GUELTIGE_KENNZEICHEN_VERARBEITUNG = "01";

    /**
     * ESATZ must equal this five-digit text exactly, which the catalog reads as 100 %.
     */
    private static final String GUELTIGER_WERT_ERSTATTUNGSSATZ = "10000";
	
	/**
	 * Matches the field layout: the last field, ARTBV, ends at offset 63.
	 */
	private static final int BAUSTEIN_LAENGE = 63;

	/**
	 * Scratch holder for the field being checked; each check overwrites it, so its value only has
	 * meaning inside the method that set it.
	 */
	private String wert;
	
	/**
	 * Set before any validity check, even when EZEITVOM then fails as non-numeric or as a date, so
	 * later comparisons use the raw text.
	 */
	private String erstattungszeitraumVon;

	private SatzDSERPruefer satzPruefer;
	
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}
	
	public void pruefe() {
		try {
			pruefeKEFehler001();
			pruefeKENNST();
			// Must run before pruefeEZEITBIS and pruefeLETZTAT, which compare against
			// erstattungszeitraumVon.
			pruefeEZEITVOMUndSetzeErstattungszeitraumVon();
			pruefeEZEITBIS();
			pruefeARTAB();
			pruefeLETZTAT();
			pruefeFBRUTAU();
			pruefeFAGANT();
			pruefeESATZ();
			pruefeEBU();
			pruefeARTBV();
			// Runs last, after all field reads, and compares the whole record length with 63.
			pruefeKEFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	private void pruefeARTAB() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 21, 22);
		// The digit check and the range check are independent here, so a letter raises both F_030
		// and F_032.
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
		}
		if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG.indexOf(wert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_032);
		}
	}

	private void pruefeARTBV() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 62, 63);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_102);
		}
		if (GUELTIGE_KENNZEICHEN_ART_BESCHAEFTIGUNGSVERHAELTNIS.indexOf(wert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		}
	}

	private void pruefeEBU() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 53, 62);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
		}
		if (Utility.bestehtNurAusZero(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_092);
		}
	}

	private void pruefeESATZ() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 48, 53);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}
		// A non-numeric value also fails this equality, so it raises both F_082 and F_080.
		if (!GUELTIGER_WERT_ERSTATTUNGSSATZ.equals(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
		}
	}

	private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 13, 21);
		// Date fields stop at the first failure, so the comparisons below only see digits that
		// form a valid date.
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
			return;
		}
		if (!Utility.istDatumLogischRichtig(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_042);
			return;
		}
		// For two valid dates of equal length with the year first, string order equals date order.
		if (wert.compareTo(erstattungszeitraumVon) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_050);
		}
		// Beginn und Ende des Erstattungszeitraums muessen im selben Jahr liegen
		if (!wert.substring(0,4).equals(erstattungszeitraumVon.substring(0,4))) {
			getRueckgabe().addRueckgabeMeldung(F_052);
		}
	}

	private void pruefeEZEITVOMUndSetzeErstattungszeitraumVon() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 5, 13);
		this.erstattungszeitraumVon = wert;
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
			return;
		}
		if (!Utility.istDatumLogischRichtig(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_022);
			return;
		}
		// Without a SatzDSERPruefer, or when it has no BESCH-SEIT value, the F_024 check is
		// skipped without a message.
		if (satzPruefer != null && satzPruefer.getBeschaeftigtSeit() != null) {
			if (wert.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0) {
				getRueckgabe().addRueckgabeMeldung(F_024);
			}
		}
	}

	private void pruefeFAGANT() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 39, 48);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
		}
		if (Utility.bestehtNurAusZero(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_072);
		}
	}

	private void pruefeFBRUTAU() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 30, 39);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
		if (Utility.bestehtNurAusZero(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
	}

	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 0, 4);
		if (!KENNUNG.equals(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}
	
	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
		// Compares the full record length, so extra characters after ARTBV are caught here.
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	private void pruefeKENNST() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 4, 5);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}
		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(wert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}
	}

	private void pruefeLETZTAT() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 22, 30);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_034);
			return;
		}
		if (!Utility.istDatumLogischRichtig(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_036);
			return;
		}
		// der letzte Arbeitstag muss vor Beginn des Erstattungszeitraums liegen
		if (wert.compareTo(erstattungszeitraumVon) >= 0) {
			getRueckgabe().addRueckgabeMeldung(F_054);
		}
	}

	/**
	 * Optional, but it must be called before pruefe for the F_024 check to take effect.
	 */
	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		this.satzPruefer = satzPruefer;
	}
}
