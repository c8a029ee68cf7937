/*
 * Checks one fixed-width record whose fields sit at fixed character offsets, adding an error code
 * to getRueckgabe() for each field that is malformed, out of range or inconsistent, and it carries
 * on after most errors. pruefe runs one check per field in a fixed order. Each check cuts its
 * field into the shared feldWert. Three checks also store a value that later checks read. A
 * DatenlaengeNichtErwartetException from any step ends the run with F_910, and an optional
 * SatzDSERPruefer supplies an employment start date for one cross-record check.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

public class BausteinDBAUPruefer extends Pruefer implements
		BausteinDBAUPrueferFehlerkatalog {

	/**
	 * Expected exact record length; pruefeKEFehler910 compares the whole record with it, and the
	 * last field read (LAT) ends at offset 93.
	 */
	private static final int BAUSTEIN_LAENGE = 93;

	/**
	 * Each of these strings lists the allowed one-character codes and is searched with indexOf, so
	 * for example "1234".indexOf("5") gives -1 and raises the matching error.
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG = "01";
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_AUSFALLZEIT = "123";
	private static final String GUELTIGE_KENNZEICHEN_ART_DES_ENTGELDS = "1234";
	private static final String GUELTIGE_KENNZEICHEN_URSACHE_AU = "0123";
	private static final String GUELTIGE_KENNZEICHEN_VERARBEITUNG = "01";

	public static final String KENNUNG = "DBAU";

	/**
	 * Scratch holder for the field under check; every check overwrites it, so it means nothing
	 * between checks.
	 */
	private String feldWert;
	/**
	 * Set by pruefeEZEITVOMUndSetzeErstattungszeitraum before that method validates it, then read
	 * by pruefeEZEITBIS and pruefeLAT, so those two must run after it.
	 */
	private String erstattungszeitraumVon;
	/**
	 * Read by pruefeAZWOECH and pruefeAZTGL, which demand non-zero values only when its first
	 * character is 3.
	 */
	private String artDerAusfallzeit;
	/**
	 * Holds the first character of the AUTG field; pruefeAZSTD compares it with J.
	 */
	private char wurdeBeiAUGearbeitet;
	/**
	 * Optional; while null, the comparison with the employment start date is skipped.
	 */
	private SatzDSERPruefer satzPruefer;

	@Override
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}

	@Override
	public void pruefe() {
		// Order matters here: each pruefe...UndSetze method must run before the checks that read
		// the value it stores, and the exact-length check runs after every field check.
		try {
			pruefeKEFehler001();
			pruefeKENNZV();
			pruefeEZEITVOMUndSetzeErstattungszeitraum();
			pruefeEZEITBIS();
			pruefeARTAB();
			pruefeEG();
			pruefeARTEG();
			pruefeHOEBBG();
			pruefeAUSFALLZ();
			pruefeARTAUSFALLZUndSetzeArtDerAusfallzeit();
			pruefeAZWOECH();
			pruefeAZTGL();
			pruefeFBRUTAU();
			pruefeFAGANT();
			pruefeESATZ();
			pruefeEBU();
			pruefeURAU();
			pruefeAUTGUndSetzeWurdeBeiAUGearbeitet();
			pruefeAZSTD();
			pruefeLAT();
			pruefeKEFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			// A DatenlaengeNichtErwartetException from any step skips all remaining steps and
			// reports F_910, the same code used for a wrong record length.
			getRueckgabe().addRueckgabeMeldung(F_910);
		}

	}

	private void pruefeARTAB() throws DatenlaengeNichtErwartetException {

		// Two characters at offsets 21 and 22; both checks run independently, so one value can
		// raise F_040 and F_042 together.
		feldWert = Utility.getSubstring(getSatz(), 21,
				22);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		}

		if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG
				.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	private void pruefeARTAUSFALLZUndSetzeArtDerAusfallzeit()
			throws DatenlaengeNichtErwartetException {

		// Stored before validation, so pruefeAZWOECH and pruefeAZTGL see the raw value even when
		// it was rejected here.
		artDerAusfallzeit = feldWert = Utility.getSubstring(getSatz(),
				38, 39);
		
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
		}

		if (GUELTIGE_KENNZEICHEN_ART_DER_AUSFALLZEIT
				.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_092);
		}
	}

	private void pruefeARTEG() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 31,
				32);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}

		if (GUELTIGE_KENNZEICHEN_ART_DES_ENTGELDS
				.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
	}

	private void pruefeAUSFALLZ() throws DatenlaengeNichtErwartetException {

		// Five characters at offsets 33 to 37; after a non-digit error the method returns, so the
		// all-zero test only sees digit strings.
		feldWert = Utility.getSubstring(getSatz(), 33,
				38);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
			return;
		}

		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}
	}

	private void pruefeAUTGUndSetzeWurdeBeiAUGearbeitet()
			throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 80, 81);

		// Taken before the J/N check, so pruefeAZSTD reads whatever character is present.
		wurdeBeiAUGearbeitet = feldWert.charAt(0);
		
		if (!Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_170);
		}

	}

	private void pruefeAZSTD() throws DatenlaengeNichtErwartetException {

		// Four characters at offsets 81 to 84; for example 0000 passes the digit check but raises
		// F_182 when wurdeBeiAUGearbeitet is J, and raises nothing when it is N.
		feldWert = Utility.getSubstring(getSatz(), 81, 85);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_180);
		}

		// Wurde bei AU gearbeitet, duerfen die Stunden nicht nur aus Nullen bestehen
		if (wurdeBeiAUGearbeitet == 'J' && Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_182);
		}
	}

	private void pruefeAZTGL() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 43, 47);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_110);
		}

		// Bei Kennzeichen 3 fuer die Art der Ausfallzeit darf das Feld
		// "Tage Ausfallzeit AZTGL" nicht mit Nullen gefuellt sein.
		if (artDerAusfallzeit.charAt(0) == '3'
				&& Utility.bestehtNurAusZero(feldWert)) {

			getRueckgabe().addRueckgabeMeldung(F_112);
		}
	}

	private void pruefeAZWOECH() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 39,
				43);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		}

		// Bei Kennzeichen 3 fuer die Art der Ausfallzeit darf das Feld
		// "Anzahl Wochen Ausfallzeit" nicht mit Nullen gefuellt sein.
		if (artDerAusfallzeit.charAt(0) == '3'
				&& Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_102);
		}
	}

	private void pruefeEBU() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 70, 79);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_150);
		}

		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_152);
		}
	}

	private void pruefeEG() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 22, 31);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
		}

		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_052);
		}
	}

	private void pruefeESATZ() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 65,
				70);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_140);
		}

		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_142);
		}
	}

	private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException {

		// Eight characters at offsets 13 to 20; each failure returns early, so a malformed end
		// date is never compared with the start date.
		feldWert = Utility.getSubstring(getSatz(), 13,
				21);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return;
		}

		if (!Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return;
		}

		// compareTo on two eight-digit strings orders them like the numbers they spell, so an end
		// value below erstattungszeitraumVon raises F_034.
		if (feldWert.compareTo(erstattungszeitraumVon) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_034);
		}

		// Beginn und Ende des Erstattungszeitraums muessen im selben Jahr liegen
		if (!feldWert.substring(0, 4).equals(
				erstattungszeitraumVon.substring(0, 4))) {

			getRueckgabe().addRueckgabeMeldung(F_036);
		}
	}

	private void pruefeEZEITVOMUndSetzeErstattungszeitraum()
			throws DatenlaengeNichtErwartetException {

		// Eight characters at offsets 5 to 12, stored before validation, so pruefeEZEITBIS and
		// pruefeLAT compare against this raw value even after F_020 or F_022.
		erstattungszeitraumVon = feldWert = Utility.getSubstring(
				getSatz(), 5, 13);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
			return;
		}

		if (!Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_022);
			return;
		}

		// Both null tests skip this comparison when no SatzDSERPruefer was set or it holds no
		// start date; otherwise a start value lexically below getBeschaeftigtSeit raises F_024.
		if (satzPruefer!=null && satzPruefer.getBeschaeftigtSeit()!=null && 
				feldWert.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0) {
			
			getRueckgabe().addRueckgabeMeldung(F_024);
		}

	}

	private void pruefeFAGANT() throws DatenlaengeNichtErwartetException {

		// Only digits are required; unlike FBRUTAU and ESATZ, an all-zero value is accepted.
		feldWert = Utility.getSubstring(getSatz(), 56, 65);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
		}
	}

	private void pruefeFBRUTAU() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 47,
				56);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_120);
		}

		if (Utility.bestehtNurAusZero(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_122);
		}
	}

	private void pruefeHOEBBG() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 32,
				33);

		if (!Utility.istJaOderNeinKuerzel(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
		}
	}

	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {

		// The first four characters must equal KENNUNG exactly.
		feldWert = Utility.getSubstring(getSatz(), 0, 4);

		if (!KENNUNG.equals(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {

		// Tests for exact equality, so a record longer than BAUSTEIN_LAENGE is reported as well as
		// a shorter one.
		if (getSatz().length() != getLaenge()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	private void pruefeKENNZV() throws DatenlaengeNichtErwartetException {

		// One character at offset 4; only 0 and 1 pass the indexOf test.
		feldWert = Utility.getSubstring(getSatz(), 4, 5);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}

		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}
	}

	private void pruefeLAT() throws DatenlaengeNichtErwartetException {

		feldWert = Utility.getSubstring(getSatz(), 85, 93);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_190);
			return;
		}

		if (!Utility.istDatumLogischRichtig(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_192);
			return;
		}

		// Der letzte Arbeitstag muss vor dem Beginn des Erstattungszeitraums liegen
		if (feldWert.compareTo(erstattungszeitraumVon) >= 0) {
			getRueckgabe().addRueckgabeMeldung(F_194);
		}

	}

	private void pruefeURAU() throws DatenlaengeNichtErwartetException {

		// One character at offset 79; codes 0 to 3 pass.
		feldWert = Utility.getSubstring(getSatz(), 79, 80);

		if (!Utility.bestehtNurAusDigits(feldWert)) {
			getRueckgabe().addRueckgabeMeldung(F_160);
		}

		if (GUELTIGE_KENNZEICHEN_URSACHE_AU.indexOf(feldWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_162);
		}
	}
		
	/**
	 * Must be called before pruefe for the F_024 check to take part; passing null turns that check
	 * off.
	 */
	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		this.satzPruefer = satzPruefer;
	}
	
}
