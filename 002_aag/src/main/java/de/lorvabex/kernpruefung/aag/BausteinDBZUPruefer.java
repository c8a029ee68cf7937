package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Checks one DBZU record of fixed width, field by field. Problems are collected as messages in
 * getRueckgabe() and do not stop later checks. A SatzDSERPruefer can be set through setSatzPruefer
 * before pruefe() so that requirement 024 can compare against the DSER record.
 */
public class BausteinDBZUPruefer extends Pruefer implements BausteinDBZUPrueferFehlerkatalog {
	
	/**
	 * Compared against the first four characters of the record. The same text is also the prefix
	 * of every message in BausteinDBZUPrueferFehlerkatalog.
	 */
	public static final String KENNUNG = "DBZU";
	
	/**
	 * Die gültigen Kennzeichen für die Verarbeitung (Stelle 005).
	 */
	private static final String GUELTIGE_KENNZEICHEN_VERARBEITUNG = "01";

	/**
	 * Die gültigen Kennzeichen für die Abrechnungsart (Stelle 022).
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG = "01";

	/**
	 * Die Länge eines Abrechnungsbausteins vom Typ DBZU
	 */
	private static final int BAUSTEIN_LAENGE = 83;
	
	/**
	 * Holds the field being checked. Each step overwrites it, so its value only has meaning inside
	 * one step.
	 */
	private String aktuellesFeld;

	/**
	 * Der vorher anfallende Satzprüfer vom Ursprungsdatensatz für 
	 * Vergleiche über Satzgrenzen hinweg.
	 */
	private SatzDSERPruefer satzPruefer;
	
	/**
	 * (Stelle 006-013)
	 */
	private String erstattungszeitraumVon;

	/**
	 * (Stelle 023-030)
	 */
	private String schutzfristVon;

	/**
	 * (Stelle 031-038)
	 */
	private String schutzfristBis;

	/**
	 * (Stelle 039-047)
	 */
	private String bruttoentgeldMonatlich;

	/**
	 * (Stelle 048-056)
	 */
	private String nettoentgeldTaeglich;

	@Override
	public int getLaenge() {
		// 83 is the last position of NETBESCH (Stelle 075-083), which is also the end index of the
		// last getSubstring call. The number in the F_910 text must match it.
		return BAUSTEIN_LAENGE;
	}

	/**
	 * The order matters. Steps 70, 71, 75 and 76 store values that steps 70, 71, 73, 74 and 77
	 * compare against, so a step that stores a value must run before any step that reads it.
	 */
	@Override
	public void pruefe() {
		try {
			pruefeKEFehler001();
			pruefeKENNZV();
			pruefeEZEITVOMUndSetzeErstattungszeitraumUndSchutzfristVon();
			pruefeEZEITBISUndSetzeSchutzfristBis();
			pruefeARTAB();
			pruefeSFRISTVOM();
			pruefeSFRISTBIS();
			pruefeBRUTMONUndSetzeBruttoentgeldMonatlich();
			pruefeNETTG();
			pruefeNETMON();
			pruefeZUMUG();
			pruefeNETBESCH();
			// The length check runs last, so a record of the wrong length still gets every field
			// check that can be read.
			pruefeKEFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			// If a field cannot be read, all remaining checks are skipped and only F_910 is added.
			// Messages added before that point are kept.
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	/**
	 * Prüft auf Fehler001 (trivial)
	 */
	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		// Stelle 001-004 maps to begin index 0 and exclusive end index 4. Every Stelle n-m below
		// maps to (n-1, m) in the same way.
		aktuellesFeld = Utility.getSubstring(getSatz(), 0, 4);

		if (!KENNUNG.equals(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_001);
	}

	/**
	 * Prüft auf Fehler910
	 */
	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
		if (getSatz().length() != getLaenge())
			getRueckgabe().addRueckgabeMeldung(F_910);
	}

	/**
	 * Prüft das Feld KENNZV auf die Anforderungen 010 und 012. Das Feld beschreibt das <ul>
	 * <li>Kennzeichen Verarbeitung</li> <li>(Stelle 005)</li></ul>
	 */
	private void pruefeKENNZV() throws DatenlaengeNichtErwartetException {
		// The field is one character, so indexOf on "01" accepts only "0" or "1". This must stay
		// in step with the F_012 text.
		aktuellesFeld = Utility.getSubstring(getSatz(), 4, 5);

		// Anforderung 010
		if (!Utility.bestehtNurAusDigits(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_010);

		// Anforderung 012
		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(aktuellesFeld) < 0)
			getRueckgabe().addRueckgabeMeldung(F_012);
	}

	/**
	 * Prüft alle Anforderungen, die sich auf das Feld EZEITVOM bzw. dessen Inhalt
	 * beziehen (Anforderungen 020, 022, 024, 026). Das Feld beschreibt das <ul>
	 * <li>Erstattungszeitraum (von-bis)</li> <li>(Stelle 006-013)</li></ul> <b>Hinweis:</b>
	 * Dieses Feld wird als Übergangswert für den Erstattungszeitraum verwendet.
	 */
	private void pruefeEZEITVOMUndSetzeErstattungszeitraumUndSchutzfristVon() throws DatenlaengeNichtErwartetException {
		// Stored even when the checks below fail, because pruefeEZEITBIS... compares against it in
		// 034 and 038.
		erstattungszeitraumVon = aktuellesFeld = Utility.getSubstring(getSatz(), 5, 13);
		// Read here rather than in pruefeSFRISTVOM because requirement 026 needs it before that
		// step runs. pruefeSFRISTVOM reuses this value.
		schutzfristVon = Utility.getSubstring(getSatz(), 22, 30);

		// Anforderung 020
		if (!Utility.bestehtNurAusDigits(aktuellesFeld)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
			// Returning here skips 022 to 026, since those checks need a valid date.
			return;
		}

		// Anforderung 022
		if (!Utility.istDatumLogischRichtig(aktuellesFeld)) {
			getRueckgabe().addRueckgabeMeldung(F_022);
			return;
		}

		// Anforderung 024
		if (satzPruefer != null
				&& satzPruefer.getBeschaeftigtSeit() != null
				&& (aktuellesFeld.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0))
			getRueckgabe().addRueckgabeMeldung(F_024);

		// Anforderung 026
		if (aktuellesFeld.compareTo(schutzfristVon) < 0)
			getRueckgabe().addRueckgabeMeldung(F_026);
	}

	/**
	 * Prüft alle Anforderungen, die sich auf das Feld EZEITBIS bzw. dessen Inhalt
	 * beziehen (Anforderungen 030, 032, 034, 036, 038). Das Feld beschreibt das <ul>
	 * <li>Erstattungszeitraum (von-bis)</li> <li>(Stelle 014-021)</li></ul>
	 */
	private void pruefeEZEITBISUndSetzeSchutzfristBis() throws DatenlaengeNichtErwartetException {
		// compareTo orders these dates correctly only because both are 8-digit strings with the
		// year first, the same layout that 038 depends on. For example, "20240131" < "20240201".
		aktuellesFeld = Utility.getSubstring(getSatz(), 13, 21);
		// Stored for requirement 036 here and for pruefeSFRISTBIS later.
		schutzfristBis = Utility.getSubstring(getSatz(), 30, 38);

		// Anforderung 030
		if (!Utility.bestehtNurAusDigits(aktuellesFeld)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return; // diese Anforderung unbedingt prüfen
		}

		// Anforderung 032
		if (!Utility.istDatumLogischRichtig(aktuellesFeld)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return; // diese Anforderung unbedingt prüfen
		}
		
		// Anforderung 034
		if (aktuellesFeld.compareTo(erstattungszeitraumVon) < 0)
			getRueckgabe().addRueckgabeMeldung(F_034);

		// Anforderung 036
		if (aktuellesFeld.compareTo(schutzfristBis) > 0)
			getRueckgabe().addRueckgabeMeldung(F_036);

		// Anforderung 038
		if (!aktuellesFeld.substring(0, 4).equals(erstattungszeitraumVon.substring(0, 4)))
			getRueckgabe().addRueckgabeMeldung(F_038);
	}

	/**
	 * Prüft alle Anforderungen, die sich auf das Feld ARTAB bzw. dessen Inhalt beziehen
	 * (Anforderungen 040 und 042). Das Feld beschreibt die <ul>
	 * <li>Art der Abrechnung</li> <li>(Stelle 022)</li></ul>
	 */
	private void pruefeARTAB() throws DatenlaengeNichtErwartetException {
		// Accepts only "0" or "1", the same as KENNZV. This must stay in step with the F_042 text.
		aktuellesFeld = Utility.getSubstring(getSatz(), 21, 22);

		// Anforderung 040
		if (!Utility.bestehtNurAusDigits(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_040);

		// Anforderung 042
		if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG.indexOf(aktuellesFeld) < 0)
			getRueckgabe().addRueckgabeMeldung(F_042);
	}

	/**
	 * Prüft alle Anforderungen, die sich auf das Feld SFRISTVON bzw. dessen Inhalt
	 * beziehen (Anforderungen 050 und 052). Das Feld beschreibt den <ul>
	 * <li>Beginn der Schutzfrist</li> <li>(Stelle 023-030)</li></ul>
	 */
	private void pruefeSFRISTVOM() throws DatenlaengeNichtErwartetException {
		aktuellesFeld = schutzfristVon;

		// Anforderung 050
		if (!Utility.bestehtNurAusDigits(aktuellesFeld)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
			return; // diese Anforderung unbedingt prüfen
		}

		// Anforderung 052
		if (!Utility.istDatumLogischRichtig(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_052);
	}

	/**
	 * Prüft alle Anforderungen, die sich auf das Feld SFRISTBIS bzw. dessen Inhalt
	 * beziehen (Anforderungen 060, 062 und 064). Das Feld beschreibt das <ul>
	 * <li>Ende der Schutzfrist</li> <li>(Stelle 031-038)</li></ul>
	 */
	private void pruefeSFRISTBIS() throws DatenlaengeNichtErwartetException {
		// No early return here, so 062 and 064 still run when 060 has already failed.
		aktuellesFeld = schutzfristBis;

		// Anforderung 060
		if (!Utility.bestehtNurAusDigits(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_060);

		// Anforderung 062
		if (!Utility.istDatumLogischRichtig(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_062);

		// Anforderung 064
		if (aktuellesFeld.compareTo(schutzfristVon) < 0)
			getRueckgabe().addRueckgabeMeldung(F_064);
	}

	/**
	 * Prüft auf die Anforderungen, die sich auf das Feld BRUTMON bzw. dessen Inhalt
	 * beziehen (Anforderungen 070 und 072). Das Feld beschreibt die <ul>
	 * <li>Höhe des monatlichen Bruttoentgelts</li> <li>(Stelle 039-047)</li></ul>
	 * <b>Hinweis:</b> Dieses Feld wird als Übergangswert für das Bruttoentgelt des Monats
	 * verwendet.
	 */
	private void pruefeBRUTMONUndSetzeBruttoentgeldMonatlich() throws DatenlaengeNichtErwartetException {
		// Stored for requirement 094 in pruefeNETMON.
		bruttoentgeldMonatlich = aktuellesFeld = Utility.getSubstring(getSatz(), 38, 47);

		// Anforderung 070
		if (!Utility.bestehtNurAusDigits(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_070);

		// Anforderung 072
		if (Utility.bestehtNurAusZero(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_072);
	}

	/**
	 * Prüft auf die Anforderungen, die sich auf das Feld NETTG bzw. dessen Inhalt
	 * beziehen (Anforderungen 080 und 082). Das Feld beschreibt das <ul>
	 * <li>Kalendertägliche Nettoarbeitsentgelt</li> <li>(Stelle 048-056)</li></ul>
	 * <b>Hinweis:</b> Dieses Feld wird als Übergangswert für das Nettoentgelt des Tages
	 * verwendet.
	 */
	private void pruefeNETTG() throws DatenlaengeNichtErwartetException {
		// Stored for requirement 096 in pruefeNETMON.
		nettoentgeldTaeglich = aktuellesFeld = Utility.getSubstring(getSatz(), 47, 56);

		// Anforderung 080
		if (!Utility.bestehtNurAusDigits(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_080);

		// Anforderung 082
		if (Utility.bestehtNurAusZero(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_082);
	}

	/**
	 * Prüft auf die Anforderungen, die sich auf das Feld NETMON bzw. dessen Inhalt
	 * beziehen (Anforderungen 090, 092, 094 und 096). Das Feld beschreibt das <ul>
	 * <li>Höhe des monatlichen Nettoarbeitsentgelts</li> <li>(Stelle 057-065)</li></ul>
	 */
	private void pruefeNETMON() throws DatenlaengeNichtErwartetException {
		// String comparison matches numeric order only for digit strings of equal width. For
		// example, "000120000" > "000099999" just as 120000 > 99999.
		aktuellesFeld = Utility.getSubstring(getSatz(), 56, 65);

		// Anforderung 090
		if (!Utility.bestehtNurAusDigits(aktuellesFeld)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
			return; // diese Anforderung unbedingt prüfen
		}

		// Anforderung 092
		if (Utility.bestehtNurAusZero(aktuellesFeld)) {
			// A zero amount skips the comparisons 094 and 096.
			getRueckgabe().addRueckgabeMeldung(F_092);
			return; // diese Anforderung unbedingt prüfen
		}

		// Anforderung 094
		if (aktuellesFeld.compareTo(bruttoentgeldMonatlich) > 0)
			getRueckgabe().addRueckgabeMeldung(F_094);

		// Anforderung 096
		if (aktuellesFeld.compareTo(nettoentgeldTaeglich) < 0)
			getRueckgabe().addRueckgabeMeldung(F_096);
	}

	/**
	 * Prüft auf die Anforderungen, die sich auf das Feld ZUMUG bzw. dessen Inhalt
	 * beziehen (Anforderungen 100 und 102). Das Feld beschreibt den <ul>
	 * <li>Zuschuss zum Mutterschaftsgeld</li> <li>(Stelle 066-074)</li></ul>
	 */
	private void pruefeZUMUG() throws DatenlaengeNichtErwartetException {
		aktuellesFeld = Utility.getSubstring(getSatz(), 65, 74);

		// Anforderung 100
		if (!Utility.bestehtNurAusDigits(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_100);

		// Anforderung 102
		if (Utility.bestehtNurAusZero(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_102);
	}

	/**
	 * Prüft auf die Anforderungen, die sich auf das Feld NETBESCH bzw. dessen Inhalt
	 * beziehen (Anforderung 110). Das Feld beschreibt das <ul>
	 * <li>Kalendertägliche Nettoarbeitsentgelt aus anderer Beschäftigung</li>
	 * <li>(Stelle 075-083)</li></ul>
	 */
	private void pruefeNETBESCH() throws DatenlaengeNichtErwartetException {
		aktuellesFeld = Utility.getSubstring(getSatz(), 74, 83);

		// Anforderung 110
		if (!Utility.bestehtNurAusDigits(aktuellesFeld))
			getRueckgabe().addRueckgabeMeldung(F_110);
	}

	/**
	 * Setzt den vorher anfallenden Satzprüfer des Ursprungsdatensatzes für Vergleiche über
	 * Satzgrenzen hinweg.
	 */
	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		// May stay unset. In that case requirement 024 is not checked.
		this.satzPruefer = satzPruefer;
	}

}
