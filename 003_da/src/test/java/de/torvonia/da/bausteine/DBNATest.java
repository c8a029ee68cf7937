package de.torvonia.da.bausteine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import de.torvonia.da.kernpruefung.eel.KernpruefungEELImpl;

/**
 * Die Prüfungen des Bausteins DBNA, durch die Kernprüfung EEL, wie sie der Tester aufruft:
 * ein DSLW (Abgabegrund 41) mit DBNA, DBAN und DBAV.
 */
public class DBNATest {

	static final String VOSZ = "VOSZAGEEL11100004       01000251       20240102000001"
			+ String.format("%-50s", "Muster GmbH") + "01";

	/** DSLW Version 05 (261 Stellen) mit den Merkmalen MMNA, MMAN und MMAV = J */
	static final String DSLW = "DSLWLEIST11100004       01000251       05202401020930000000000065180539W001"
			+ "19390518" + "11100004       " + " ".repeat(20) + "01000251       " + String.format("%-20s", "ID-0001")
			+ " ".repeat(15) + "W" + String.format("%-30s%-20s%20s", "Erika Muster", "030123456", "") + "N  41N"
			+ "JJNNNNNNNNJNNNNN";

	private static final String DBAN = "DBAND  " + String.format("%-10s%-34s%-33s%-9s%-40s", "10115", "Berlin",
			"Musterstrasse", "1", "");

	private static final String DBAV = "DBAV20231201";

	@Test
	public void testGueltig() {
		assertArrayEquals(new String[0], fehler(dbna("Mustermann", "VON", "FREIHERR") + DBAN + DBAV));
		// Vorsatzwort und Namenszusatz klein geschrieben, aus den Listen von ConstsVOSA/ConstsNAZU
		assertArrayEquals(new String[0], fehler(dbna("Mustermann", "van der", "Graf") + DBAN + DBAV));
	}

	@Test
	public void testFehler() {
		assertArrayEquals(new String[] {"DBNA005"}, fehler(dbna("", "", "") + DBAN + DBAV));
		assertArrayEquals(new String[] {"DBNA050", "DBNA070"}, fehler(dbna("Mustermann", "VONN", "KAISER") + DBAN + DBAV));
		// DBNA um eine Stelle zu lang: der Rest vor dem DBAN gehört zum DBNA
		assertArrayEquals(new String[] {"DBNA910"}, fehler(dbna("Mustermann", "", "") + "X" + DBAN + DBAV));
	}

	private static String dbna(String fmna, String vosa, String nazu) {
		return "DBNA" + String.format("%-30s%-30s%-20s%-20s%-20s ", fmna, "Erika", vosa, nazu, "");
	}

	/** Fehlernummern (DBFE-Meldungen ohne "DBFE" und Text) der Prüfung des DSLW mit den Bausteinen */
	private static String[] fehler(String bausteine) {
		return Arrays.stream(new KernpruefungEELImpl().pruefe(DSLW + bausteine, VOSZ).getRueckgabeMeldungen())
				.map(m -> m.substring(4, 11)).toArray(String[]::new);
	}
}
