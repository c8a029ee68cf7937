package de.lorvabex.kernpruefung;

import java.util.ArrayList;

import kernpruefung.Rueckgabe;

/**
 * Standard-Implementierung
 */
public class DefaultRueckgabe implements Rueckgabe {
	/** erlaubte Anzahl der Meldungen */
	private final static int MAX_ANZAHL_FEHLER = 9;

	/**
	 * Praefix fuer Fehler-/ Aufgabenmeldungen der Datenbankfunktion
	 * 
	 * {@link #addRueckgabeMeldung(String)}
	 */
	private final static String PRAEFIX_DBFE = "DBFE";

	/** kein Fehler aufgetreten, kein Abbruch der Datenbankfunktion */
	public static final int RETURN_CODE_OK = 0;
	/**
	 * Hinweis auf die Datenbankfunktion, bsp. Satzart wird nicht geladen, hat aber keine Fehler
	 */
	public static final int RETURN_CODE_HINWEIS = 1;
	/** Fehler auf der Datenbankfunktion durch den Nutzer behebbar */
	public static final int RETURN_CODE_FEHLER = 2;
	/** Abbruch der Datenbankfunktion */
	public static final int RETURN_CODE_ABBRUCH = 4;

	/**
	 * Rueckgabemeldungen (Fehlerliste) der Datenbankfunktion
	 * 
	 * {@link #addRueckgabeMeldung(String)}
	 * 
	 */
	private ArrayList<String> meldungen = null;

	/** bitweise zusammengesetzter Rueckgabecode */
	private int returnCode = 0;

	/**
	 * Erzeugt eine neue Rueckgabemeldung mit Returncode {@link #RETURN_CODE_FEHLER}
	 * 
	 * @see #addRueckgabeMeldung(String, int)
	 */
	public void addRueckgabeMeldung(final String meldung) {
		addRueckgabeMeldung(meldung, RETURN_CODE_FEHLER);
	}

	/**
	 * Erzeugt eine neue Rueckgabemeldung mit uebergebenen Returncode
	 */
	public void addRueckgabeMeldung(final String myMeldung, final int myReturnCode) {
		// A null message is dropped without touching the return code.
		if (myMeldung == null) {
			return;
		}
		// Only the single codes 1, 2 and 4 are accepted. RETURN_CODE_OK and combined values such
		// as 6 are dropped, and the return code is left unchanged.
		if (myReturnCode != RETURN_CODE_FEHLER && myReturnCode != RETURN_CODE_ABBRUCH
				&& myReturnCode != RETURN_CODE_HINWEIS) {
			// unbekannte Returncodes werden ignoriert
			return;
		}
		// The list never grows past nine entries. Once it is full, a hint is discarded outright.
		// The new code is OR'ed in but its text is dropped if an error or abort is already
		// recorded. Otherwise only hints are present, and the ninth entry is replaced.
		if (this.meldungen != null && this.meldungen.size() == MAX_ANZAHL_FEHLER) {
			// wenn bereits maximale Anzahl Fehler gemeldet wurden:
			// - Meldungen vom Typ Hinweis werden ignoriert (nicht aufgenommen)
			if (myReturnCode == RETURN_CODE_HINWEIS) {
				return;
			}
			// - wenn bereits ein markant schwerer Fehler vorliegt, wird die weitere
			// Aufgabenmeldung ignoriert
			if ((this.returnCode & RETURN_CODE_ABBRUCH) != 0 || (this.returnCode & RETURN_CODE_FEHLER) != 0) {
				// The bit is still recorded, so getReturnCode shows the severity even though the
				// text is lost.
				this.returnCode |= myReturnCode;
				return;
			}
			// - ansonsten wird die letzte Meldung
			// geloescht und gegen die neue Aufgabenmeldung ersetzt
			this.meldungen.remove(MAX_ANZAHL_FEHLER - 1);
		}

		this.returnCode |= myReturnCode;

		// Created lazily so getRueckgabeMeldungen can return null while nothing has been added.
		if (this.meldungen == null) {
			this.meldungen = new ArrayList<String>();
		}

		// The prefix is added, then the entry is padded to 76 characters. Longer messages are not
		// cut, e.g. "X" becomes "DBFEX" plus 71 spaces.
		this.meldungen.add(String.format("%-76s", PRAEFIX_DBFE + myMeldung));
	}

	/**
	 * Gibt den Rueckgabecode zurueck
	 * <dl>
	 * <dt>Bit 0:</dt>
	 * <dd>gesetzt, wenn die Rueckgabe Hinweise enthaelt</dd>
	 * <dt>Bit 1:</dt>
	 * <dd>gesetzt, wenn die Rueckgabe Fehlermeldungen enthaelt</dd>
	 * <dt>Bit 2:</dt>
	 * <dd>gesetzt, wenn Verarbeitung mit Fehler abgebrochen wurde</dd>
	 * </dl>
	 */
	public int getReturnCode() {
		return returnCode;
	}

	/**
	 * Gibt die Rueckgabemeldungen (Fehlerliste) der Datenbankfunktion zurueck
	 * 
	 * @return null, wenn die Liste leer ist, ansonsten die Fehlerliste
	 */
	public String[] getRueckgabeMeldungen() {
		if (this.meldungen == null) {
			return null;
		}
		return this.meldungen.toArray(new String[0]);
	}

	/**
	 * Aktiviert das Flag fuer den Abbruch ({@link #RETURN_CODE_ABBRUCH}).
	 * 
	 */
	public void setAbbruch() {
		returnCode |= RETURN_CODE_ABBRUCH;
	}

	/**
	 * {@inheritDoc} in dem nachstehenden Format {@code xnnn...} zurueck, wobei:
	 * <ul>
	 * <li>{@code x} entspricht dem Rueckgabecode, s.a. {@link #getReturnCode()}</li>
	 * <li>{@code n} entspricht der Anzahl der Fehlermeldungen</li>
	 * <li>{@code nnn...} entspricht den aneinandergereihten Fehlermeldungen,jeweils Satzart-lang
	 * </ul>
	 * 
	 * @see #getRueckgabeMeldungen()
	 * @see #getReturnCode()
	 */
	@Override
	public String toString() {
		String[] meldungen = getRueckgabeMeldungen();

		if (meldungen == null) {
			// With no messages, the count is "0", e.g. "40" after only setAbbruch.
			return "" + getReturnCode() + "0";
		}
		// The count stays one digit because the list holds at most nine entries, and the code is
		// at most 7. Code 3 with two messages starts "32", followed by 152 characters.
		StringBuffer sb = new StringBuffer("" + getReturnCode() + meldungen.length);
		for (String m : meldungen) {
			// Entries are already 76 wide, so this pads nothing unless a message exceeds that.
			sb.append(String.format("%-76s", m));
		}
		return sb.toString();
	}
}
