package de.lorvabex.kernpruefung.aag;

import static de.lorvabex.kernpruefung.aag.AAGSaetze.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import de.lorvabex.kernpruefung.DefaultRueckgabe;
import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Die Regeln der Kernprüfung AAG, durch KernpruefungAAGImpl wie vom Tester aufgerufen.
 * Stellen sind 1-basiert; die Bausteine beginnen im DSER ab Stelle 224.
 */
public class KernpruefungAAGImplTest {

	private final Kernpruefung aag = new KernpruefungAAGImpl();

	private List<String> fehler(String satz) {
		return AAGSaetze.fehler(pruefe(aag, satz));
	}

	@Test
	public void testGueltigeSaetze() {
		for (String satz : new String[] {DSER_AU, DSER_BV, DSER_MU, DSKO}) {
			Rueckgabe r = pruefe(aag, satz);
			// The Satzart in the assertion message shows which of the four Sätze failed.
			assertEquals(0, r.getReturnCode(), satz.substring(0, 4));
			assertEquals(List.of(), AAGSaetze.fehler(r));
		}
	}

	@Test
	public void testBausteinkombinationUndLaenge() {
		// Abgabegrund Mutterschaft mit dem Baustein der Arbeitsunfähigkeit
		assertEquals(List.of("DSER132", "DSER202"), fehler(dser("03", "W", "JNN") + DBAU + DBBV + DBNA + DBAN));
		// MM-DBBT = J ohne DBBT: Totalabweisung nach der Meldung
		assertEquals(List.of("DSER132", "DSER191"), fehler(dser("01", "M", "JJN") + DBAU + DBBV + DBNA + DBAN));
		// One character too many or too few each yields DSER910 alone, with no field messages.
		assertEquals(List.of("DSER910"), fehler(DSER_AU + " "));
		assertEquals(List.of("DSER910"), fehler(DSER_AU.substring(0, 200)));
	}

	@Test
	public void testGeschlechtZumAbgabegrund() {
		// Arbeitsunfähigkeit gilt für beide Geschlechter, Mutterschaft und Beschäftigungsverbot nur für Frauen
		assertEquals(List.of(), fehler(setze(DSER_AU, 200, "W")));
		assertEquals(List.of("DSER161"), fehler(setze(DSER_MU, 200, "M")));
		assertEquals(List.of("DSER161"), fehler(setze(DSER_BV, 200, "M")));
	}

	@Test
	public void testDatumspruefungen() {
		assertEquals(List.of("DSER052"), fehler(setze(DSER_AU, 42, "20991231")));
		// Geburtsdatum: Tag 00 (unbekannt) ist zulässig, Monat 13 nicht
		assertEquals(List.of(), fehler(setze(DSER_AU, 76, "19390800")));
		assertEquals(List.of("DSER091"), fehler(setze(DSER_AU, 76, "19391300")));
		// Beschäftigt seit nach Beginn des Erstattungszeitraums
		assertEquals(List.of("DBAU024"), fehler(setze(DSER_AU, 191, "20231201")));
		// DBAU: Ende des Erstattungszeitraums im Folgejahr; letzter Arbeitstag nicht vor dem Beginn
		assertEquals(List.of("DBAU036"), fehler(setze(DSER_AU, 223 + 14, "20241112")));
		// 223 + 86 is LAT, the last DBAU field: 4+1+8+8+1+9+1+1+5+1+4+4+9+9+5+9+1+1+4 = 85 places
		// precede it. Here it is set equal to EZEITVOM.
		assertEquals(List.of("DBAU194"), fehler(setze(DSER_AU, 223 + 86, "20231102")));
		// DBBT: letzter Arbeitstag nicht vor dem Beginn
		assertEquals(List.of("DBBT054"), fehler(setze(DSER_BV, 223 + 23, "20231102")));
	}

	@Test
	public void testDBNANamenskataloge() {
		// Position of the character before KE of DBNA. +65 is the first place of the third name
		// field and +85 of the fourth; see AAGSaetze.DBNA.
		int dbna = 223 + DBAU.length() + DBBV.length();
		// Lower case is accepted because the catalogues are compared case-insensitively.
		assertEquals(List.of(), fehler(setze(setze(DSER_AU, dbna + 65, "von"), dbna + 85, "Freiherr")));
		assertEquals(List.of("DBNA050"), fehler(setze(DSER_AU, dbna + 65, "xyz")));
		assertEquals(List.of("DBNA070"), fehler(setze(DSER_AU, dbna + 85, "Kaiser")));
	}

	@Test
	public void testDBZUSchutzfrist() {
		// Beginn des Erstattungszeitraums nicht numerisch im ersten Satz: Meldung statt Abbruch
		Rueckgabe r = pruefe(aag, setze(DSER_MU, 223 + 6, "2023AB02"));
		// Return code 2 with messages, not an abort, even though the date field is not numeric.
		assertEquals(2, r.getReturnCode());
		assertEquals(List.of("DBZU020", "DBZU034"), AAGSaetze.fehler(r));
		// Ende der Schutzfrist wird auch bei fehlerhaftem Ende des Erstattungszeitraums geprüft
		pruefe(aag, DSER_MU);
		// 223 + 14 is EZEITBIS and 223 + 31 is SFRISTBIS. The invalid SFRISTBIS is reported next
		// to the faulty EZEITBIS.
		assertEquals(List.of("DBZU030", "DBZU062"), fehler(setze(setze(DSER_MU, 223 + 14, "2023AB12"), 223 + 31, "20231301")));
		// 223 + 23 is SFRISTVOM, here set one day after EZEITVOM.
		assertEquals(List.of("DBZU026"), fehler(setze(DSER_MU, 223 + 23, "20231103")));
	}

	@Test
	public void testDBBTFehlernummern() {
		// Offsets in DBBT: FAGANT starts at 223 + 40, ESATZ at 223 + 49 and ARTBV at 223 + 63.
		assertEquals(List.of("DBBT072"), fehler(setze(DSER_BV, 223 + 40, "000000000")));
		assertEquals(List.of("DBBT100"), fehler(setze(DSER_BV, 223 + 63, "9")));
		assertEquals(List.of("DBBT080"), fehler(setze(DSER_BV, 223 + 49, "08000")));
	}

	@Test
	public void testDSKO() {
		assertEquals(List.of(), fehler(setze(DSKO, 412, "K")));
		assertEquals(List.of("DSKO062"), fehler(setze(DSKO, 62, "21")));
		assertEquals(List.of("DSKO900"), fehler(setze(DSKO, 413, "X")));
	}

	@Test
	public void testAbbruchNachNeunFehlern() {
		// die Abbruchmeldung nach neun Fehlern wird nicht mehr aufgenommen, der Abbruch aber gemeldet
		DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
		for (int i = 0; i < 9; i++) {
			rueckgabe.addRueckgabeMeldung("DSER999 Fehler");
		}
		rueckgabe.addRueckgabeMeldung("Unerwartete Satzkennung", DefaultRueckgabe.RETURN_CODE_ABBRUCH);
		// The abort bit is ORed into the code even though the tenth message is not stored.
		assertEquals(DefaultRueckgabe.RETURN_CODE_FEHLER | DefaultRueckgabe.RETURN_CODE_ABBRUCH, rueckgabe.getReturnCode());
		assertEquals(9, rueckgabe.getRueckgabeMeldungen().length);
	}
}
