/*
 * Builds a block result with an abort, merges it into a record result and adds a further plain
 * message, then checks that the return code stays at 4.
 */
package de.torvonia.da.kernpruefung.eel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Die Rückgabe eines Satzes, wie DatenSatz.pruefe die Rückgaben der Bausteine sammelt.
 */
public class RueckgabeEELImplTest {

	@Test
	public void testAbbruchBleibtNachWeiterenMeldungen() {
		RueckgabeEELImpl baustein = new RueckgabeEELImpl();
		baustein.setAbbruch("Abbruch im Baustein");
		RueckgabeEELImpl satz = new RueckgabeEELImpl();
		satz.addRueckgabe(baustein);
		satz.addMeldung("DBFEDBUN080 LSTFREI-ENDE2- ungültiges Datum");

		assertEquals(4, satz.getReturnCode());
	}
}
