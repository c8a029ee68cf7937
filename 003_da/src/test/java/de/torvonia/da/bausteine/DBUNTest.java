package de.torvonia.da.bausteine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Die Prüfungen des Bausteins DBUN mit dem DSLW aus {@link DBNATest} und einem DBAE mit
 * denselben Zeiträumen.
 */
public class DBUNTest {

	private static final String NULLEN = "00000000";

	/** DBAE mit einem Zeitraum (EAZB-1/EAZE-1), die übrigen Zeiträume Nullen */
	private static final String DBAE = "DBAE" + NULLEN.repeat(3) + "20240101" + "20240131" + NULLEN.repeat(3) + "N"
			+ NULLEN.repeat(14);

	@Test
	public void testNurErsterZeitraum() throws Exception {
		// Zeitraum 2 und 3 ohne Angaben (Nullen) sind zulässig
		assertArrayEquals(new String[0], fehler("00000100" + "20240101" + "20240131" + "00000100" + NULLEN.repeat(6)));
	}

	@Test
	public void testOhneErstenZeitraum() throws Exception {
		// auch Zeitraum 1 ohne Angaben (Nullen) ist zulässig
		assertArrayEquals(new String[0], fehler(NULLEN.repeat(10)));
	}

	/** Fehlernummern des DBUN mit den Feldern ab LSTFREI-ZUSCHL */
	private static String[] fehler(String zuschlaege) throws Exception {
		String dbun = "DBUN" + String.format("%-20s", "M-0001") + "20231215" + String.format("%-15s", "") + zuschlaege;
		Map<String, DatenBaustein> bausteine = Map.of("DSLW", new DSLW(DBNATest.DSLW), "DBAE", new DBAE(DBAE));
		return Arrays.stream(new DBUN(dbun).pruefe(bausteine).getRueckgabeMeldungen())
				.map(m -> m.substring(4, 11)).toArray(String[]::new);
	}
}
