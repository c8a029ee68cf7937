// Stand-in für die veröffentlichte Kernprüfung-Schnittstelle, die keine Registry liefert:
// nur die Methoden, die der Tester und die Prüfer aufrufen.
package kernpruefung;

/**
 * Rückgabe einer Kernprüfung
 */
public interface Rueckgabe {

	/**
	 * @return 0 keine Meldung, 1 Hinweise, 2 Fehler, 3 beides, 4 Abbruch
	 */
	int getReturnCode();

	/**
	 * @return die Meldungen (DBFE) der Prüfung
	 */
	String[] getRueckgabeMeldungen();
}
