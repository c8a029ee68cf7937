package de.torvonia.da.tester;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import kernpruefung.Rueckgabe;

/**
 * Der eingebaute TestPruefer, wie ihn der Tester ohne konfigurierte Kernprüfung anbietet,
 * durch check() und den Batchbetrieb.
 */
public class KernprueferTesterTest {

	private static final String[] SAETZE = {
		"DSKOOK",
		"# Kommentar",
		"VOSZ0001",
		"DSKOOK",
		"DSKOFEHLER:DSKO010HINWEIS:DSKO020",
		"DSKOHINWEIS:DSKO030",
		"DSKOABBRUCH",
		"",
		"NCSZ0001"
	};

	@TempDir
	Path dir;

	@Test
	public void testCheck() {
		KernprueferTester tester = KernprueferTester.getInstance();
		List<Object> erg = tester.check(SAETZE, tester.getPruefer("TestPruefer"));

		assertEquals(SAETZE.length, erg.size());
		assertNull(erg.get(0));
		assertEquals("Kommentar", erg.get(1));
		assertEquals("Vorlaufsatz", erg.get(2));
		assertEquals(0, ((Rueckgabe) erg.get(3)).getReturnCode());
		Rueckgabe r = (Rueckgabe) erg.get(4);
		assertEquals(3, r.getReturnCode());
		assertEquals("DBFEDSKO010", r.getRueckgabeMeldungen()[0].substring(0, 11));
		assertEquals(76, r.getRueckgabeMeldungen()[1].length());
		assertEquals(1, ((Rueckgabe) erg.get(5)).getReturnCode());
		assertEquals(4, ((Rueckgabe) erg.get(6)).getReturnCode());
		assertEquals("Unbekannter Satz: ...", erg.get(7));
		assertEquals("Nachlaufsatz", erg.get(8));
	}

	@Test
	public void testBatchLangesFormat() throws IOException {
		List<String> aus = batch("-f1");

		assertTrue(aus.contains(" Kernpruefer: TestPruefer"));
		assertTrue(aus.contains(" Zeile   4: DSKOFEHLER:DSKO010HINWEIS:DSKO020"));
		assertTrue(aus.contains(" Zeile   2: Vorlaufsatz"));
		assertTrue(aus.contains(" Zeile   3: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   4: RC=3: DSKO010 DSKO020 "));
		assertTrue(aus.contains(" Zeile   6: RC=4: (Abbruch) Abbruch gefunden "));
		assertTrue(aus.contains(" Zeile   7: Unbekannter Satz: ..."));
		// ein Satz vor dem Vorlaufsatz erscheint nicht unter den Ergebnissen
		assertTrue(aus.stream().noneMatch(z -> z.startsWith(" Zeile   0: RC=")));
	}

	@Test
	public void testBatchKurzesFormat() throws IOException {
		List<String> aus = batch("-f2");

		assertEquals(SAETZE.length, aus.size());
		assertEquals("DSKOOK", aus.get(0));
		assertEquals("DSKOOK", aus.get(3));
		String meldung = String.format("%-76s", "DBFEDSKO030" + " 0.........1........2.........3"
				+ "........4........5.........6......");
		assertEquals("DSKOHINWEIS:DSKO030" + meldung, aus.get(5));
		assertEquals("DSKOABBRUCH" + String.format("%-76s", "Abbruch gefunden"), aus.get(6));
		assertEquals(SAETZE[4].length() + 2 * 76, aus.get(4).length());
		assertEquals("NCSZ0001", aus.get(8));
	}

	private List<String> batch(String format) throws IOException {
		Path ein = dir.resolve("test.dat");
		Path aus = dir.resolve("test.erg");
		Files.write(ein, List.of(SAETZE), StandardCharsets.ISO_8859_1);
		KernprueferTester.getInstance().batchCheck(new String[] {
			"-i", ein.toString(), "-o", aus.toString(), "-v", "TestPruefer", format});
		return Files.readAllLines(aus, StandardCharsets.ISO_8859_1);
	}
}
