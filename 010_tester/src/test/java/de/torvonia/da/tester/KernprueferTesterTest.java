package de.torvonia.da.tester;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import kernpruefung.Rueckgabe;

/**
 * Der eingebaute TestPruefer durch check(); die konfigurierte Kernprüfung AAG durch den
 * Batchbetrieb.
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
		List<Object> erg = tester.check(SAETZE, new TestPruefer());

		// check returns one entry per input line, including comments and empty lines, at the same
		// index.
		assertEquals(SAETZE.length, erg.size());
		// This DSKO comes before any VOSZ, so it gets no result.
		assertNull(erg.get(0));
		assertEquals("Kommentar", erg.get(1));
		assertEquals("Vorlaufsatz", erg.get(2));
		assertEquals(0, ((Rueckgabe) erg.get(3)).getReturnCode());
		Rueckgabe r = (Rueckgabe) erg.get(4);
		// RC 3 means errors and hints together, as in Rueckgabe.
		assertEquals(3, r.getReturnCode());
		assertEquals("DBFEDSKO010", r.getRueckgabeMeldungen()[0].substring(0, 11));
		assertEquals(76, r.getRueckgabeMeldungen()[1].length());
		assertEquals(1, ((Rueckgabe) erg.get(5)).getReturnCode());
		assertEquals(4, ((Rueckgabe) erg.get(6)).getReturnCode());
		assertEquals("Unbekannter Satz: ...", erg.get(7));
		assertEquals("Nachlaufsatz", erg.get(8));
	}

	/**
	 * Die Kernprüfung AAG aus config.properties im Batchbetrieb: gültiger DSER mit seinen
	 * Bausteinen und gültiger DSKO ohne Meldung, fehlerhafte Sätze mit ihren Fehlernummern.
	 */
	@Test
	public void testBatchAAGLangesFormat() throws Exception {
		List<String> aus = batch("aag.dat", "AAG", "-f1");

		assertTrue(aus.contains(" Kernpruefer: AAG"));
		// contains needs the whole line, including its leading and trailing blank.
		assertTrue(aus.contains(" Zeile   2: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   3: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   5: RC=2: DSER161 "));
		assertTrue(aus.contains(" Zeile   7: RC=2: DSKO900 "));
		// Only the start is fixed, because the abort text continues.
		assertTrue(aus.stream().anyMatch(z -> z.startsWith(" Zeile   9: RC=4: (Abbruch) DBFEUnerwartete Satzkennung DSXX!")));
	}

	@Test
	public void testBatchAAGKurzesFormat() throws Exception {
		// ISO_8859_1 maps every byte to one character, so reading never fails on the input bytes.
		List<String> ein = Files.readAllLines(eingabe("aag.dat"), StandardCharsets.ISO_8859_1);
		List<String> aus = batch("aag.dat", "AAG", "-f2");

		// -f2 writes one line per input line. Lines without messages are copied unchanged.
		assertEquals(ein.size(), aus.size());
		assertEquals(ein.get(2), aus.get(2));
		assertEquals(ein.get(3), aus.get(3));
		// fehlerhafter Satz: FEKZ/FEAN = 1 und Anzahl der Meldungen, dann die Meldung
		String dsko = ein.get(7);
		// "Zeile n" in -f1 counts from 0, so Zeile 7 (DSKO900) is ein.get(7). Positions 61 and 62
		// hold FEKZ and FEAN, which become "11". The 11-character message is appended after the
		// record.
		assertEquals(dsko.substring(0, 61) + "11" + dsko.substring(63) + "DBFEDSKO900",
				aus.get(7).substring(0, dsko.length() + 11));
	}

	/**
	 * Der AAG-Dummy gibt seine Rückgaben reihum zurück, jede Meldung mit ihrer Fehlernummer.
	 */
	@Test
	public void testBatchAAGDummy() throws Exception {
		List<String> aus = batch("aag.dat", "AAG-Dummy", "-f1");

		// The dummy answers in turn, so these codes depend on the order of the checked lines, not
		// their content.
		assertTrue(aus.contains(" Zeile   3: RC=2: DBAU001 "));
		assertTrue(aus.contains(" Zeile   5: RC=2: DBAU022 DBBT022 "));
	}

	/**
	 * Die Kernprüfung EEL (003_da) aus config.properties im Batchbetrieb: gültiger DSKO und
	 * gültiger DSLW mit den Bausteinen DBNA, DBAN und DBAV ohne Meldung, fehlerhafte Sätze mit
	 * ihren Fehlernummern (DSLW085 auch mit Text); das Verfahrensmerkmal kommt aus dem jeweils
	 * letzten VOSZ.
	 */
	@Test
	public void testBatchEEL() throws Exception {
		// die Auswahlbox des Hauptfensters zeigt diese Verfahren
		assertTrue(List.of(KernprueferTester.getInstance().getAvailableVerfahren()).contains("EEL"));
		List<String> aus = batch("eel.dat", "EEL", "-f1");

		assertTrue(aus.contains(" Kernpruefer: EEL"));
		assertTrue(aus.contains(" Zeile   2: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   3: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   4: RC=2: DSKO570 DSKO612 "));
		assertTrue(aus.contains(" Zeile   5: RC=2: DSLW190 DSLW302 DBNA070 "));
		// Interims-Versicherungsnummer (Bereichsnummer 83) beim Verfahren AGEEL
		assertTrue(aus.contains(" Zeile   6: RC=2: DSLW082 DSLW085 "));
		assertTrue(aus.contains(" Zeile   8: RC=2: DSKO004 "));
		// get(6) of -f2 is the record reported as Zeile 6 in -f1.
		assertTrue(batch("eel.dat", "EEL", "-f2").get(6).contains("DBFEDSLW085 VSNR Interims-Versicherungsnummer bei VFMM AGEEL"));
	}

	/**
	 * Die Kernprüfung EEL10 in beiden TA-Versionen aus config.properties: gültiger DSKO und DSLW
	 * mit Bausteinen ohne Meldung, fehlerhafte Sätze mit ihren Fehlernummern; den DBAL mit
	 * MM-KUG 0 und Kurzarbeit-Beginn beanstandet nur die 10.00; mit -f2 stehen die Kurztexte am Satz.
	 */
	@Test
	public void testBatchEEL10() throws Exception {
		// Both versions keep the same DSLW rules and numbers, because DSLWPruefer1002 adds nothing
		// to DSLWPruefer1000.
		for (String version : new String[] {"EEL10.00", "EEL10.02"}) {
			List<String> aus = batch("eel10.dat", version, "-f1");

			assertTrue(aus.contains(" Kernpruefer: " + version));
			assertTrue(aus.contains(" Zeile   2: RC=0: (Keine Fehler) "));
			assertTrue(aus.contains(" Zeile   3: RC=0: (Keine Fehler) "));
			assertTrue(aus.contains(" Zeile   4: RC=2: DSLW041 "));
			assertTrue(aus.contains(" Zeile   5: RC=2: DSLW910 DSLW292 "));
			assertTrue(aus.contains(" Zeile   7: RC=2: DSKO042 "));
		}
		// Only the DBAL record differs between the two versions.
		assertTrue(batch("eel10.dat", "EEL10.00", "-f1").contains(" Zeile   6: RC=2: DBAL132 "));
		assertTrue(batch("eel10.dat", "EEL10.02", "-f1").contains(" Zeile   6: RC=0: (Keine Fehler) "));
		assertTrue(batch("eel10.dat", "EEL10.00", "-f2").get(6).contains("DBFEDBAL132 KUG-BEGINN nicht 00000000 bei MM-KUG 0 oder 3"));
	}

	/**
	 * Die Kernprüfung EEL11 aus config.properties im Batchbetrieb: gültiger DSKO und gültiger DSLW
	 * mit DBNA, DBAN, DBAL und DBAE ohne Meldung, DSLW-Sätze mit bekannten Fehlern (Länge und
	 * Mitteilungsmerkmal, Version und Abgabegrund, DBMU) mit ihren Fehlernummern, im Format -f2
	 * mit Fehlertext.
	 */
	@Test
	public void testBatchEEL11() throws Exception {
		List<String> aus = batch("eel11.dat", "EEL11", "-f1");

		assertTrue(aus.contains(" Kernpruefer: EEL11"));
		assertTrue(aus.contains(" Zeile   2: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   3: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   4: RC=2: DSLW910 DSLW222 "));
		assertTrue(aus.contains(" Zeile   5: RC=2: DSLW041 DSLW191 "));
		assertTrue(aus.contains(" Zeile   6: RC=2: DBMU031 "));
		assertTrue(batch("eel11.dat", "EEL11", "-f2").get(4).contains("DBFEDSLW222 MM-ANSCHRIFT J, aber Baustein DBAN fehlt"));
	}

	/**
	 * Die Kernprüfung EEL6 (06.02) aus config.properties im Batchbetrieb: gültiger DSKO und
	 * gültige DSLW mit DBAL und DBAE bzw. DBAV ohne Meldung, fehlerhafte DSLW mit ihren
	 * Fehlernummern aus DBAL, DBAE und DBAV; im kurzen Format mit dem Fehlertext.
	 */
	@Test
	public void testBatchEEL6() throws Exception {
		List<String> aus = batch("eel6.dat", "EEL6", "-f1");

		assertTrue(aus.contains(" Kernpruefer: EEL6"));
		assertTrue(aus.contains(" Zeile   2: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   3: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   4: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   5: RC=2: DBAL021 DBAL181 DBAL183 DBAE081 "));
		assertTrue(aus.contains(" Zeile   6: RC=2: DBAV020 "));
		assertTrue(batch("eel6.dat", "EEL6", "-f2").get(6).contains("DBFEDBAV020 AU-AB ungültiges Datum"));
	}

	/**
	 * Die Kernprüfung EEL13 (006_kernpruefung) aus config.properties im Batchbetrieb: gültiger
	 * DSLW mit DBNA und DBAN ohne Meldung, DSLW mit falschem Länderkennzeichen im DBAN.
	 */
	@Test
	public void testBatchEEL13() throws Exception {
		List<String> aus = batch("eel13.dat", "EEL13", "-f1");

		assertTrue(aus.contains(" Kernpruefer: EEL13"));
		assertTrue(aus.contains(" Zeile   2: RC=0: (Keine Fehler) "));
		assertTrue(aus.contains(" Zeile   3: RC=2: DBAN012 "));
	}

	private Path eingabe(String datei) throws Exception {
		// Reads from the test classpath. A missing file makes getResource return null, and toURI
		// then throws.
		return Path.of(getClass().getResource("/" + datei).toURI());
	}

	private List<String> batch(String datei, String verfahren, String format) throws Exception {
		// The same input file always writes to the same output path in the temporary directory.
		Path aus = dir.resolve(datei + ".erg");
		KernprueferTester.getInstance().batchCheck(new String[] {
			"-i", eingabe(datei).toString(), "-o", aus.toString(), "-v", verfahren, format});
		return Files.readAllLines(aus, StandardCharsets.ISO_8859_1);
	}
}
