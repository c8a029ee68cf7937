package de.torvonia.da.tester;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 *  Diese Kernprüfung simuliert mit Hilfe von Testdaten spezielle Rückgaben zu Testzwecken.
 *
 *  Ab dem fünften Zeichen des Datensatzes werden (ohne Beachtung der Groß-/Kleinschreibung)
 *  folgende Kommandos hintereinander ausgewertet:
 *  ABBRUCH          Abbruch mit der Meldung "Abbruch gefunden"
 *  FATAL1:xxxxxxx   Fehler ohne führendes "DBFE"
 *  FATAL2:xxxxxxx   Fehler mit zu kurzer Meldung
 *  FEHLER:xxxxxxx   Fehler
 *  HINWEIS:xxxxxxx  Hinweis
 *  OK               keine Meldung
 *  xxxxxxx sind jeweils 7 Zeichen, die in die Meldung übernommen werden.
 *  Alles andere führt zum Abbruch mit "Falsches Testdatenformat".
 */
public class TestPruefer implements Kernpruefung {

	/**
	 * Together with "DBFE" and seven characters, the two texts fill a message to exactly 76
	 * characters: 4 + 7 + 31 + 34. FATAL2 leaves out STDTEXT2 and ends at 42 characters. FATAL1
	 * leaves out "DBFE" and ends at 72.
	 */
	private static final String STDTEXT1 = " 0.........1........2.........3";
	private static final String STDTEXT2 = "........4........5.........6......";



	/*
	 * (Kein Java-Doc)
	 * @see kernpruefung.Kernpruefung#pruefe(java.lang.String, java.lang.String)
	 */
	@Override
	public Rueckgabe pruefe(String datensatz, String vorlaufsatz) {
		TestRueckgabe rueckgabe = new TestRueckgabe();
		// The first four characters are skipped unread. A record shorter than four characters
		// throws here, outside the try. Upper-casing also applies to the seven characters copied
		// into messages.
		String satz = datensatz.substring(4).toUpperCase();
		// Commands follow each other without separators, e.g. "FEHLER:ABCDEFGOK". An empty rest
		// ends the loop with rc 0 and no messages.
		try {
			// Da wir Substrings erzeugen, wird der Satz *nicht* getrimmt
			while (satz.length() > 0) {
				// Sonderbehandlung für ABBRUCH, da der Satz sofort verworfen werden kann
				if (satz.startsWith("ABBRUCH")) {
					// setAbbruch drops any messages already collected by earlier commands.
					rueckgabe.setAbbruch("Abbruch gefunden");
					return rueckgabe;

				} else if (satz.startsWith("FATAL1:")) {
					// die Meldung wird ohne führendes "DBFE" erzeugt
					satz = satz.substring(7);
					// A command needs seven characters after its prefix, otherwise the whole
					// record counts as malformed.
					if (satz.length() < 7) {
						rueckgabe.setAbbruch("Falsches Testdatenformat");
						return rueckgabe;
					}
					rueckgabe.addFehler(satz.substring(0, 7) + STDTEXT1 + STDTEXT2);
					satz = satz.substring(7);

				} else if (satz.startsWith("FATAL2:")) {
					// die Meldung wird zu kurz erzeugt
					satz = satz.substring(7);
					if (satz.length() < 7) {
						rueckgabe.setAbbruch("Falsches Testdatenformat");
						return rueckgabe;
					}
					rueckgabe.addFehler("DBFE" + satz.substring(0, 7) + STDTEXT1);
					satz = satz.substring(7);

				} else if (satz.startsWith("FEHLER:")) {
					satz = satz.substring(7);
					if (satz.length() < 7) {
						rueckgabe.setAbbruch("Falsches Testdatenformat");
						return rueckgabe;
					}
					rueckgabe.addFehler("DBFE" + satz.substring(0, 7) + STDTEXT1 + STDTEXT2);
					satz = satz.substring(7);

				} else if (satz.startsWith("HINWEIS:")) {
					// "HINWEIS:" is eight characters long, unlike the other seven-character
					// prefixes.
					satz = satz.substring(8);
					if (satz.length() < 7) {
						rueckgabe.setAbbruch("Falsches Testdatenformat");
						return rueckgabe;
					}
					rueckgabe.addHinweis("DBFE" + satz.substring(0, 7) + STDTEXT1 + STDTEXT2);
					satz = satz.substring(7);

				} else if (satz.startsWith("OK")) {
					satz = satz.substring(2);

				}  else {
					rueckgabe.setAbbruch("Falsches Testdatenformat");
					return rueckgabe;
				}

			}
		} catch (Exception e) {
			// Im Falle eines Fehlers wird die bis dahin aufgebaute Rückgabe geliefert
		}

		return rueckgabe;
	}

}
