package de.lorvabex.kernpruefung.aag;

import java.util.ArrayList;
import java.util.List;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Gültige AAG-Sätze zum Abwandeln in den Tests (Aufbau nach der Datensatzbeschreibung) und
 * die Prüfung durch die Kernprüfung AAG, wie sie der Tester aufruft.
 */
final class AAGSaetze {

	/**
	 * Vorlaufsatz passed with every Satz through pruefe; the Kernprüfung always checks a Satz
	 * together with it.
	 */
	static final String VOSZ = "VOSZAGAAG12345671       01234561       20240115000001"
			+ String.format("%-50s", "Testfirma GmbH") + "01";

	/** fester Teil des DSER bis zu den Merkmalen der Bausteine (Stellen 001-217) */
	private static final String DSER_KOPF = "DSERAAGER12345671       01234561       01"
			+ "20240115103000000000" + "00" + "65170839J081" + "19390817" + "47114712       "
			+ " ".repeat(40) + "01234561       " + " ".repeat(35);

	/** KENNZV, EZEITVOM, EZEITBIS, ARTAB, EG, ARTEG, HOEBBG, AUSFALLZ, ARTAUSFALLZ, AZWOECH, AZTGL,
	 * FBRUTAU, FAGANT, ESATZ, EBU, URAU, AUTG, AZSTD, LAT */
	static final String DBAU = "DBAU" + "0" + "20231102" + "20231112" + "0" + "000300000" + "1" + "N" + "00010" + "1"
			+ "0002" + "0010" + "000100000" + "000020000" + "08000" + "000096000" + "0" + "N" + "0000" + "20231101";
	/** KENNST, EZEITVOM, EZEITBIS, ARTAB, LETZTAT, FBRUTAU, FAGANT, ESATZ, EBU, ARTBV */
	static final String DBBT = "DBBT" + "0" + "20231102" + "20231112" + "0" + "20231101" + "000100000" + "000020000"
			+ "10000" + "000096000" + "1";
	/** KENNZV, EZEITVOM, EZEITBIS, ARTAB, SFRISTVOM, SFRISTBIS, BRUTMON, NETTG, NETMON, ZUMUG, NETBESCH */
	static final String DBZU = "DBZU" + "0" + "20231102" + "20231112" + "0" + "20231015" + "20231231" + "000300000"
			+ "000008000" + "000240000" + "000010000" + "000240000";
	/**
	 * 174 characters: the 21-character head, 8 digits and 145 blanks.
	 */
	static final String DBBV = "DBBV00000000001234567" + "10020030" + " ".repeat(145);
	/**
	 * 125 characters: KE 4, fields of 30, 30, 20, 20, 20 and a closing blank. Counted from the
	 * character before KE, the third field starts at +65 and the fourth at +85.
	 */
	static final String DBNA = "DBNA" + String.format("%-30s%-30s%-20s%-20s%-20s ", "Mustermann", "Max", "", "", "");
	static final String DBAN = "DBAND  " + String.format("%-10s%-34s%-33s%-9s%-40s", "10115", "Berlin", "Hauptstrasse", "1", "");

	/** DSER mit Abgabegrund 01 (Arbeitsunfähigkeit), Mann, mit DBAU */
	static final String DSER_AU = dser("01", "M", "JNN") + DBAU + DBBV + DBNA + DBAN;
	/** DSER mit Abgabegrund 02 (Beschäftigungsverbot), Frau, mit DBBT */
	static final String DSER_BV = dser("02", "W", "NJN") + DBBT + DBBV + DBNA + DBAN;
	/** DSER mit Abgabegrund 03 (Mutterschaft), Frau, mit DBZU */
	static final String DSER_MU = dser("03", "W", "NNJ") + DBZU + DBBV + DBNA + DBAN;

	static final String DSKO = "DSKOAAGER12345671       01234561       02202401151030000000000012345671       "
			+ " ".repeat(15) + String.format("%-30s%60s%-10s%-34s%-33s%-9s", "Testfirma GmbH", "", "10115",
					"Berlin", "Hauptstrasse", "1")
			+ "M" + String.format("%-30s%-20s%20s%-70s", "Max Mustermann", "030123456", "", "max@testfirma.de")
			+ "JN   ";

	private AAGSaetze() {
	}

	/** DSER-Grundsatz (223 Stellen) mit Abgabegrund, Geschlecht und MM-DBAU/DBBT/DBZU */
	static String dser(String abgabegrund, String geschlecht, String merkmale) {
		// merkmale holds one J/N each for DBAU, DBBT and DBZU, in that order, and must match the
		// Bausteine appended after it: JNN goes with DBAU, NJN with DBBT, NNJ with DBZU.
		return DSER_KOPF + abgabegrund + "20200101" + "1" + geschlecht + " ".repeat(17) + merkmale + "JJJ";
	}

	/** ersetzt ab der Stelle (1-basiert, wie in der Datensatzbeschreibung) den Inhalt durch wert */
	static String setze(String satz, int stelle, String wert) {
		// The length is kept, because exactly wert.length() characters are overwritten:
		// setze("ABCDE", 2, "xy") gives "AxyDE". A wert reaching past the end throws
		// StringIndexOutOfBoundsException.
		return satz.substring(0, stelle - 1) + wert + satz.substring(stelle - 1 + wert.length());
	}

	/** die Fehlernummern (z. B. DSER161) der Rückgabe */
	static List<String> fehler(Rueckgabe r) {
		List<String> nummern = new ArrayList<String>();
		// A null message array gives an empty list, not an exception.
		if (r.getRueckgabeMeldungen() != null) {
			for (String m : r.getRueckgabeMeldungen()) {
				// Characters 5 to 11 of a message carry the number: "DBFEDBUN080 ..." gives
				// "DBUN080". A message shorter than 11 characters throws.
				nummern.add(m.substring(4, 11));
			}
		}
		return nummern;
	}

	static Rueckgabe pruefe(Kernpruefung k, String satz) {
		return k.pruefe(satz, VOSZ);
	}
}
