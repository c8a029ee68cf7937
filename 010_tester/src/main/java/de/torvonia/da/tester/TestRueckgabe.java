package de.torvonia.da.tester;

import java.util.LinkedList;
import java.util.List;

import kernpruefung.Rueckgabe;

/**
 *  Diese Klasse speichert Rückgaben des Testprogramms
 */
public class TestRueckgabe implements Rueckgabe {

	/**
	 * Bit 1 marks hints and bit 2 errors, so both together give 3. An abort sets 4 and replaces
	 * the bits.
	 */
	int rc;
	List<String> meldungen;

	/**
	 *  Konstruktor legt ein leeres Testobjekt an
	 */
	public TestRueckgabe() {
		rc = 0;
		meldungen = new LinkedList<>();
	}

	/**
	 *  Fügt eine DBFE für einen Hinweis hinzu
	 */
	public void addHinweis(String hinweis) {
		meldungen.add(hinweis);
		// Hinweis-Bit
		rc |= 1;
	}

	/**
	 *  Fügt eine DBFE für einen Fehler hinzu
	 */
	public void addFehler(String fehler) {
		meldungen.add(fehler);
		// Fehler-Bit
		rc |= 2;
	}

	/**
	 *  Setzt einen Abbruch
	 */
	public void setAbbruch(String meldung) {
		// After an abort only its own message remains.
		meldungen.clear();
		meldungen.add(meldung);
		rc = 4;
	}


	/*
	 * (Kein Java-Doc)
	 * @see kernpruefung.Rueckgabe#getReturnCode()
	 */
	@Override
	public int getReturnCode() {
		return rc;
	}

	/*
	 * (Kein Java-Doc)
	 * @see kernpruefung.Rueckgabe#getRueckgabeMeldungen()
	 */
	@Override
	public String[] getRueckgabeMeldungen() {
		// This always returns a new array, empty rather than null when there are no messages.
		return meldungen.toArray(new String[0]);
	}

	/*
	 * Format <Returncode><Anzahl><Meldungen, jeweils linksbündig auf 76 Zeichen>
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Code and count are written without a separator, e.g. rc 3 with two messages starts "32".
		// A count of 10 or more shifts the messages. %-76s pads shorter messages but does not cut
		// longer ones.
		StringBuilder sb = new StringBuilder().append(rc).append(meldungen.size());
		for (String meldung : meldungen) {
			sb.append(String.format("%-76s", meldung));
		}
		return sb.toString();
	}

}
