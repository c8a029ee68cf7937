package de.torvonia.da.kernpruefung.eel10;

import static de.torvonia.da.kernpruefung.eel10.DSLWPruefer1000Test.assertCodes;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

/**
 * Regeln des DBMU 10.00: Datumsfelder zu Schutzfrist, Beschäftigung und Arbeitsentgelt.
 */
public class DBMUPruefer1000Test {

	private static final DateTimeFormatter F = DateTimeFormatter.BASIC_ISO_DATE;

	private final DBMUPruefer1000 pruefer = new DBMUPruefer1000();

	@Test
	public void testSchutzfristUndBeschaeftigung() throws KonstruktionsException {
		// Schutzfrist ab 01.03.2025, BV-Beginn (Offset 12) nicht danach
		assertCodes(pruefer.pruefeBVBEGINN(dbmu(4, "20250301", 12, "20250301")));
		assertCodes(pruefer.pruefeBVBEGINN(dbmu(4, "20250301", 12, "20250302")), "DBMU031");

		// Ende BV zum (Offset 36) höchstens 150 Tage nach Beginn der Schutzfrist
		assertCodes(pruefer.pruefeENDEBVZUM(dbmu(4, "20250301", 36, "20250729", 44, "01")));
		// 01.03.2025 plus 150 days is 29.07.2025, so 30.07.2025 is day 151 and the first date
		// rejected.
		assertCodes(pruefer.pruefeENDEBVZUM(dbmu(4, "20250301", 36, "20250730", 44, "01")), "DBMU065");
		// ohne Ende BV kein Kündigungsgrund (Offset 44)
		assertCodes(pruefer.pruefeENDEBVZUM(dbmu(4, "20250301", 36, "00000000", 44, "01")), "DBMU063");
		// 31 February is no calendar date, so only the format message is expected.
		assertCodes(pruefer.pruefeENDEBVZUM(dbmu(4, "20250301", 36, "20250231", 44, "01")), "DBMU060");
	}

	@Test
	public void testDatumAeBis() throws KonstruktionsException {
		LocalDate heute = LocalDate.now();
		String netto = "00150000";

		// Datum AE bis (Offset 54) zum Entgelt während der EEL (Offset 46)
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, heute.format(F))));
		// "99999999" passes, although it lies outside the 60-month window checked below.
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, "99999999")));
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, "00000000", 54, heute.format(F))), "DBMU101");
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, "00000000")), "DBMU102");
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, "20251301")), "DBMU100");

		// höchstens 60 Monate vor oder nach heute
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, heute.plusMonths(60).format(F))));
		// Both edges of the 60-month window are inclusive; one day further gives DSLW103.
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, heute.minusMonths(60).format(F))));
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, heute.plusMonths(60).plusDays(1).format(F))),
				"DBMU103");
		assertCodes(pruefer.pruefeDATUMAEBIS(dbmu(46, netto, 54, heute.minusMonths(60).minusDays(1).format(F))),
				"DBMU103");
	}

	/** ein DBMU aus Nullen (AE-Ueber "N") mit Werten ab den Offsets: Offset, Wert, Offset, Wert, ... */
	private static Baustein dbmu(Object... werte) throws KonstruktionsException {
		// Four-character ID plus 210 zeros gives a 214-character record; the zeros stand as empty
		// dates and amounts.
		StringBuilder raw = new StringBuilder("DBMU" + "0".repeat(210));
		// Set before the loop, so a value pair covering offset 64 would overwrite the 'N'.
		raw.setCharAt(64, 'N');
		for (int i = 0; i < werte.length; i += 2) {
			int offset = (Integer) werte[i];
			String wert = (String) werte[i + 1];
			// Replaces exactly wert.length() characters, so the record stays 214 long as long as
			// offset plus length does not exceed 214.
			raw.replace(offset, offset + wert.length(), wert);
		}
		return new BausteinFactoryEEL10().constructBaustein(raw.toString());
	}
}
