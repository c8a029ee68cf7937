package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Utility;

public class SatzDSKOPruefer extends SatzPruefer implements SatzDSKOPrueferFehlerkatalog {
	/**
	 * Gueltige Versionsnummer Kenner
	 */
	private static final String GUELTIGE_VERSIONSNUMMER = "02";
	/**
	 * Kennung des Datensatzes
	 */
	public static final String KENNUNG = "DSKO";
	/**
	 * Kurzel im Fehlerkatalog
	 */
	private static final String KUERZEL_K = "K";
	/**
	 * hier die feste Satzlaenge
	 */
	private static final int SATZ_LAENGE = 415;
	/**
	 * Puffer fuer Feldwert
	 */
	private String feldWert;

	/**
	 * gibt die feste Satzlaenge zurueck
	 */
	@Override
	public int getLaenge() {
		return SATZ_LAENGE;
	}

	/**
	 * Es erfolgen feldweise Pruefungen.
	 */
	@Override
	public void pruefe() {
		pruefeKEFehler004(); // zuerst den Fehler ueber falsche Kennung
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
			pruefeKEFehler910(); // als letzter in der Liste
		} catch (DatenlaengeNichtErwartetException e) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO910 Zulässig ist nur die Datensatzlänge von 415 Zeichen.");
		}
	}

	/**
	 * Der Anredekenner beim Ersteller der Datei darf nur M oder W sein.
	 * 
	 */
	private void pruefeANR_AP() throws DatenlaengeNichtErwartetException {
		feldWert = Utility.getSubstring(this.getSatz(), 269, 270);
		if (!Utility.istGeschlechtskuerzel(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO570 Die Anrede des Ansprechpartners darf nur M oder W sein.");
		}
	}

	/**
	 * Das Feld KEDATUM-ED-ESD-TT muss numerische Daten aus dem definierten Wertebereich enthalten
	 * 
	 */
	private void pruefeED() throws DatenlaengeNichtErwartetException {
		String nurDatum;
		String nurZeit;
		int erster = 41; // erster Index
		int letzter = 61; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO050 Das Feld KEDATUM-ED-ESD-TT muss numerische Daten aus dem definierten Wertebereich enthalten
		 */
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO050 Im Feld Datum-Erstellung sind nur numerische Zeichen zulässig.");
		}
		/*
		 * DSKO052: Das Datum (erste 8 Stellen) muss logisch richtig sein.
		 */
		nurDatum = feldWert.substring(0, 8);
		if (!Utility.istDatumLogischRichtig(nurDatum)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO052 Das Feld Datum-Erstellung enthält ein unlogisches Datum.");
		}
		/*
		 * DSKO054: Datum darf nicht groesser sein als das Verarbeitungsdatum.
		 */
		if (nurDatum.compareTo(getVerarbeitungsdatumString()) > 0) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO054 Das im Feld Datum-Erstellung angegebene Datum ist größer als das Verarbeitungsdatum.");
		}
		/*
		 * DSKO056 Die Uhrzeit (Stellen 9 bis 14) muss logisch richtig sein.
		 */
		nurZeit = feldWert.substring(8, 14);
		if (!Utility.istZeitLogischRichtig(nurZeit)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO056 Die im Feld Datum-Erstellung angegebene Uhrzeit ist logisch falsch.");
		}
	}

	/**
	 * Muß min. aus einem Zeichen bestehen
	 * 
	 */
	private void pruefeEMAIL_AP() throws DatenlaengeNichtErwartetException {
		int ersterIndex = 340; // erster Index
		int letzterIndex = 410; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.trimRechts(Utility.getSubstring(getSatz(), ersterIndex, letzterIndex));
		/*
		 * DSKO605: min. aus einem Zeichen bestehen
		 */
		if (feldWert.length() == 0) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO605 Die Emailadresse des Ansprechpartners darf nicht Grundstellung (Leerzeichen) sein.");
		}
		/*
		 * DSKO610: nur Zeichen der E-Mail Adresse
		 */
		if (!Utility.bestehtNurAusZeichenEinerEMailAdresse(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO610 Die Emailadresse des Ansprechpartners darf nur die festgelegten Zeichen enthalten.");
		}
		/*
		 * DSKO612: muss das Zeichen @ oder § enthalten, allerdings nur einmal und nicht am Anfang, Ende
		 */
		if (!Utility.istAtZeichenEinerEMailAdresseOK(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO612 Die Emailadresse des Ansprechpartners muss das Zeichen @ oder § enthalten, allerdings nur einmal und nicht am Anfang oder am Ende.");
		}
	}

	/**
	 * Wenn 0 nur 0
	 * 
	 */
	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		int erster = 62; // erster Index
		int letzter = 63; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO070 nur numerische Daten
		 */
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO070 Im Feld Fehler-Anzahl sind nur numerische Zeichen zulässig.");
		}
		/*
		 * DSKO072 wenn 0 ist, dann auch nur 0
		 */
		if (getFehlerkennzeichen().equals("0") && !feldWert.equals("0")) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO072 Die Fehler-Anzahl ist nicht 0, obwohl das Fehler-Kennzeichen mit 0 gemeldet wird.");
		}
	}

	/**
	 * Das feld FEKZ-TT muss numerische Daten aus dem definierten Wertebereich enthalten
	 * 
	 */
	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		feldWert = getFehlerkennzeichen();
		/*
		 * DSKO060 nur Zahlen erlaubt
		 */
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO060 Im Feld Fehler-Kennzeichen sind nur numerische Zeichen zulässig.");
		}
		/*
		 * Fehlerkennzeichen muss ein gueltiger Wert sein
		 */
		if (!Utility.istFehlerkennzeichen(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("");
		}
	}

	/**
	 * Das Kennzeichen Fehlerrueckmeldung darf nur J, K, N oder leer sein.
	 * 
	 */
	private void pruefeFERUECK() throws DatenlaengeNichtErwartetException {
		int erster = 411; // erster Index
		int letzter = 412; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO630 Das Fehlerrückmeldung nur J, K oder N sein.
		 */
		if (!Utility.istJaOderNeinKuerzel(feldWert) && !feldWert.equals(KUERZEL_K) && !Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO630 Das Kennzeichen Fehlerrückmeldung darf nur J, K oder N sein.");
		}
	}

	/**
	 * Prueft das Verfahrensmerkmal (Kennung Datensatz) des Datensatzes mit dem aus dem Vorlaufsatz
	 */
	private void pruefeKEFehler004() {
		if (!this.istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO004 Die Kennung des Datensatzes (DSKO) weicht vom Verfahrensmerkmal aus dem Vorlaufsatz ab.");
		}
	}

	/**
	 * Prueft die Laenge des Datensatzes
	 */
	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
		if (getSatz().length() != getLaenge()) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO910 Zulässig ist nur die Datensatzlänge von 415 Zeichen.");
		}
	}

	/**
	 * Der Name des Ansprechpartners darf nicht Grundstellung sein.
	 * 
	 */
	private void pruefeNAME_AP() throws DatenlaengeNichtErwartetException {
		int erster = 270; // erster Index
		int letzter = 300; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO580 nicht Grundstellung
		 */
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO580 Der Name des Ansprechpartners beim Ersteller der Datei darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	/**
	 * Der Name des Absenders darf nicht Grundstellung sein.
	 * 
	 */
	private void pruefeNAME1() throws DatenlaengeNichtErwartetException {
		int erster = 93; // erster Index
		int letzter = 123; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO500 nicht Grundstellung
		 */
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO500 Der Name des Absenders darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	/**
	 * Der Ort der Betriebsanschrift darf nicht Grundstellung sein.
	 * 
	 */
	private void pruefeORT() throws DatenlaengeNichtErwartetException {
		int erster = 193; // erster Index
		int letzter = 227; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO540 nicht Grundstellung
		 */
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO540 Der Ort der Betriebsanschrift darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	/**
	 * Die PLZ darf nicht Grundstellung sein.
	 * 
	 */
	private void pruefePLZ() throws DatenlaengeNichtErwartetException {
		int erster = 183; // erster Index
		int letzter = 193; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO530 nicht Grundstellung
		 */
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO530 Die Postleitzahl der Betriebsanschrift darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	/**
	 * muss Grundstellung haben
	 * 
	 */
	private void pruefeRESERVE() throws DatenlaengeNichtErwartetException {
		int erster = 412; // erster Index
		int letzter = 415; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("");
		}
	}

	/**
	 * Die Rufnummer darf nicht Grundstellung sein.
	 * 
	 */
	private void pruefeTEL_AP() throws DatenlaengeNichtErwartetException {
		int erster = 300; // erster Index
		int letzter = 320; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), erster, letzter);
		/*
		 * DSKO590 nicht Grundstellung
		 */
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO590 Die Rufnummer beim Ersteller der Datei darf nicht Grundstellung (Leerzeichen) sein.");
		}
	}

	/**
	 * Das Kennz. Verarbeitungsbestätigung darf nur J oder N sein.
	 * 
	 */
	private void pruefeVERBEST() throws DatenlaengeNichtErwartetException {
		int ersterIndex = 410; // erster Index
		int letzterIndex = 411; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), ersterIndex, letzterIndex);
		/*
		 * DSKO620 muss J oder N sein
		 */
		if (!Utility.istJaOderNeinKuerzel(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung(
			"DSKO620 Das Kennzeichen Verarbeitungsbestätigung darf nur J oder N sein.");
		}
	}

	/**
	 * Die Versions-Nummer muss 02 sein
	 * 
	 */
	private void pruefeVERNR() throws DatenlaengeNichtErwartetException {
		int ersterIndex = 39; // erster Index
		int letzterIndex = 41; // letzter Index (Substring-Position = letzter Index der Druckdarstellung +1)
		feldWert = Utility.getSubstring(getSatz(), ersterIndex, letzterIndex);
		/*
		 * DSKO040 nur Zahlen erlaubt
		 */
		if (!Utility.bestehtNurAusDigits(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO040 Im Feld Versions-Nummer sind nur numerische Zeichen zulässig.");
		}
		/*
		 * DSKO042 nur 02 erlaubt
		 */
		if (!SatzDSKOPruefer.GUELTIGE_VERSIONSNUMMER.equals(feldWert)) {
			this.getRueckgabe().addRueckgabeMeldung("DSKO042 Im Feld Versions-Nummer ist nur der Wert 02 zulässig.");
		}
	}
}
