package de.torvonia.da.bausteine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

import de.torvonia.da.kernpruefung.eel.KernpruefungEELImpl;

/**
 * Die Prüfungen des DSLW durch die Kernprüfung EEL, wie sie der Tester aufruft.
 */
public class DSLWTest {

	@Test
	public void testVersion4() {
		// DSLW Version 04 (190 Stellen): abgewiesen mit der Versionsnummer, ohne Abbruch
		String dslw4 = "DSLWLEIST11100004       01000251       0420240102093000000000" + "00" + "A123456789    "
				+ "11100004       " + " ".repeat(20) + "01000251       " + " ".repeat(38) + "41N" + "N".repeat(11)
				+ "19390518" + "   ";
		assertArrayEquals(new String[] {"DBFEDSLW041 VERNR ungleich 05"},
				new KernpruefungEELImpl().pruefe(dslw4, DBNATest.VOSZ).getRueckgabeMeldungen());
	}
}
