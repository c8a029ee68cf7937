// Stand-in für die veröffentlichte Kernprüfung-Schnittstelle, die keine Registry liefert:
// nur die Methode, die der Tester und die Prüfer aufrufen.
package kernpruefung;

/**
 * Schnittstelle einer Kernprüfung
 */
public interface Kernpruefung {

	/**
	 * Prüft einen Datensatz
	 * 
	 * @param datensatz Datensatz
	 * @param vorlaufsatz zugehöriger Vorlaufsatz
	 * @return Rückgabe der Prüfung
	 */
	Rueckgabe pruefe(String datensatz, String vorlaufsatz);
}
