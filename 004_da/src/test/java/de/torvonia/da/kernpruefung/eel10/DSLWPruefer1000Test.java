package de.torvonia.da.kernpruefung.eel10;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Test;

/**
 * Regeln des DSLW 10.00: Satzlänge und MM-Felder gegen die Bausteine, Datumsfelder, VSNR.
 */
public class DSLWPruefer1000Test {

	/**
	 * Record type AGEEL sits in this string; test testLaengeUndMMFelder swaps it for SVEEL to
	 * change which MM rules apply.
	 */
	private static final String VOSZ_AGEEL = "VOSZAGEEL11100004       01000251       20250110000001"
			+ String.format("%-50s", "Muster GmbH") + "01";

	/** DSLW10 bis zum Storno-Kennzeichen (201 Zeichen), ohne die MM-Felder */
	private static final String KOPF = "DSLWLEIST" + "11100004       " + "01000251       " + "10"
			+ "20250110093000000000" + "0" + "0" + "65180539W001" + "19390518" + "11100004       "
			+ String.format("%-32s", "Datensatz-ID-0001") + "PROD001" + "MOD00001" + "0".repeat(20) + "  "
			+ "01000251       " + " ".repeat(15) + "J" + "01" + "N";

	private final DSLWPruefer1000 pruefer = new DSLWPruefer1000();

	@Test
	public void testLaengeUndMMFelder() throws KonstruktionsException {
		// 18 MM flags; the four leading "J" announce DBNA, DBAN, DBAL and DBAE in that order.
		String mitVier = "JJJJ" + "N".repeat(14);
		Baustein ageel = vosz(VOSZ_AGEEL);

		// gültig: MM NAME, ANSCHRIFT, ALLGEMEIN, ENTGELT mit ihren Bausteinen
		assertCodes(pruefer.pruefe(satz(KOPF, mitVier, "DBNA", "DBAN", "DBAL", "DBAE"), satzVosz()));

		// MM-ALLGEMEIN "J" ohne DBAL
		Satz ohneDbal = satz(KOPF, mitVier, "DBNA", "DBAN", "DBAE");
		// The length check derives the expected length from the MM flags, so a flag without its
		// baustein (or the reverse) gives DSLW910.
		assertCodes(pruefer.pruefeLaenge(ohneDbal), "DSLW910");
		assertCodes(pruefer.pruefeKombis(ohneDbal, ageel), "DSLW232");

		// MM-ZEITKG "N" mit DBZA
		Satz mitDbza = satz(KOPF, mitVier, "DBNA", "DBAN", "DBAL", "DBAE", "DBZA");
		assertCodes(pruefer.pruefeLaenge(mitDbza), "DSLW910");
		assertCodes(pruefer.pruefeKombis(mitDbza, ageel), "DSLW253");

		// MM-FEHLZEIT weder "J" noch "N"
		assertCodes(pruefer.pruefeKombis(satz(KOPF, "JJJJNNXNNNNNNNNNNN", "DBNA", "DBAN", "DBAL", "DBAE"), ageel),
				"DSLW270");

		// MM-NAME "N" ohne DBNA: beim AGEEL ein Fehler, beim SVEEL nicht
		Satz ohneDbna = satz(KOPF, "NJJJ" + "N".repeat(14), "DBAN", "DBAL", "DBAE");
		assertCodes(pruefer.pruefeKombis(ohneDbna, ageel), "DSLW211");
		// Same record checked against an SVEEL preamble yields no message.
		assertCodes(pruefer.pruefeKombis(ohneDbna, vosz(VOSZ_AGEEL.replace("AGEEL", "SVEEL"))));
		assertCodes(pruefer.pruefeLaenge(ohneDbna));

		// DBVO ist variabel lang: zwei AU-Zeiträume
		Satz mitDbvo = satz(KOPF, "JJJJNNNNNNJNNNNNNN", "DBNA", "DBAN", "DBAL", "DBAE",
				"DBVO" + "1" + "0".repeat(17) + "02" + "0".repeat(100));
		assertCodes(pruefer.pruefeLaenge(mitDbvo));
		assertCodes(pruefer.pruefeKombis(mitDbvo, ageel));

		// FEAN zählt die DBFE mit
		String kopfFean = KOPF.substring(0, 61) + "11" + KOPF.substring(63);
		String dbfe = "DBFE" + String.format("%-72s", "Fehlertext");
		assertCodes(pruefer.pruefeLaenge(satz(kopfFean, mitVier, "DBNA", "DBAN", "DBAL", "DBAE", dbfe)));
		// Same header without the DBFE no longer matches the expected length.
		assertCodes(pruefer.pruefeLaenge(satz(kopfFean, mitVier, "DBNA", "DBAN", "DBAL", "DBAE")), "DSLW910");

		// MM-KUG 3 (Transfer-Kurzarbeitergeld) im DBAL verlangt MM-TRAKUG "J"
		String dbalKug3 = "DBAL" + "0".repeat(37) + "3" + "0".repeat(48);
		assertCodes(pruefer.pruefeKombis(satz(KOPF, mitVier, "DBNA", "DBAN", dbalKug3, "DBAE"), ageel), "DSLW364");
		// The sixteenth MM flag is "J" here, and DBTK follows as its baustein.
		assertCodes(pruefer.pruefeKombis(
				satz(KOPF, "JJJJ" + "N".repeat(11) + "JNN", "DBNA", "DBAN", dbalKug3, "DBAE", "DBTK"), ageel));
	}

	@Test
	public void testDaten() throws KonstruktionsException {
		DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
		String morgen = LocalDate.now().plusDays(1).format(f);

		// Datum der Erstellung (Offset 41, 20 Stellen)
		assertCodes(pruefer.pruefeED(dslw(41, "20250110093000000000")));
		assertCodes(pruefer.pruefeED(dslw(41, morgen + "093000000000")), "DSLW052");
		assertCodes(pruefer.pruefeED(dslw(41, "20250230093000000000")), "DSLW051");
		// Hour 25 and minute 60 are out of range, while the date itself is valid.
		assertCodes(pruefer.pruefeED(dslw(41, "20250110256000000000")), "DSLW053");
		// One non-digit anywhere in the 20 characters gives the format message.
		assertCodes(pruefer.pruefeED(dslw(41, "2025011009300000000A")), "DSLW050");

		// Geburtsdatum (Offset 75): Tag oder Monat und Tag dürfen 00 sein
		assertCodes(pruefer.pruefeGEBDAT(dslw(75, "19390500")));
		assertCodes(pruefer.pruefeGEBDAT(dslw(75, "19390000")));
		assertCodes(pruefer.pruefeGEBDAT(dslw(75, "19391332")), "DSLW092");
		assertCodes(pruefer.pruefeGEBDAT(dslw(75, LocalDate.now().minusYears(150).minusDays(1).format(f))),
				"DSLW093");
		// One day inside the 150-year limit passes; one day beyond gives DSLW093.
		assertCodes(pruefer.pruefeGEBDAT(dslw(75, LocalDate.now().minusYears(150).plusDays(1).format(f))));
		assertCodes(pruefer.pruefeGEBDAT(dslw(75, morgen)), "DSLW094");
		assertCodes(pruefer.pruefeGEBDAT(dslw(75, "1939O518")), "DSLW090");
	}

	@Test
	public void testVSNR() throws KonstruktionsException {
		Baustein ageel = vosz(VOSZ_AGEEL);

		// A blank VSNR yields no message.
		assertCodes(pruefer.pruefeVSNR(dslw(63, "            "), ageel));
		assertCodes(pruefer.pruefeVSNR(dslw(63, "65180539W00X"), ageel), "DSLW080", "DSLW081");
		// falsche Prüfziffer: DSLW080 einmal vor dem Einzelfehler
		assertCodes(pruefer.pruefeVSNR(dslw(63, "65180539W002"), ageel), "DSLW080", "DSLW084");
		// Interims-Bereichsnummer: keine gültige Bereichsnummer, beim AGEEL auch nicht zulässig
		assertCodes(pruefer.pruefeVSNR(dslw(63, "83180539W001"), ageel), "DSLW080", "DSLW082", "DSLW084",
				"DSLW085");
	}

	/** ein Entgeltersatzsatz aus Kopf, MM-Feldern und Bausteinen (Kennung allein: mit Nullen aufgefüllt) */
	private static Satz satz(String kopf, String mm, String... bausteine) throws KonstruktionsException {
		StringBuilder sb = new StringBuilder(kopf).append(mm);
		for (String b : bausteine) {
			// A bare four-character ID is padded with zeros to the defined length of its CIP;
			// longer strings are taken as they stand.
			sb.append(b.length() > 4 ? b : b + "0".repeat(new BausteinFactoryEEL10().getCip(b).getDefLength() - 4));
		}
		return new SatzFactoryEEL10().constructSatz(sb.toString());
	}

	private static Satz satzVosz() throws KonstruktionsException {
		return new SatzFactoryEEL10().constructSatz(VOSZ_AGEEL);
	}

	private static Baustein vosz(String raw) throws KonstruktionsException {
		return new BausteinFactoryEEL10().constructBaustein(raw);
	}

	/** der DSLW-Baustein mit einem Wert ab dem Offset */
	private static Baustein dslw(int offset, String wert) throws KonstruktionsException {
		// Header plus MM flags make a full DSLW; the value overwrites the same number of
		// characters, so the length is kept.
		String raw = KOPF + "JJJJ" + "N".repeat(14);
		return new BausteinFactoryEEL10().constructBaustein(
				raw.substring(0, offset) + wert + raw.substring(offset + wert.length()));
	}

	/** die Fehlernummern der Meldungen ("DBFE" + Nummer + Text) */
	static void assertCodes(Rueckgabe rueck, String... codes) {
		// Characters 4 to 10 of each message, the code after "DBFE". assertArrayEquals compares
		// order, so expected codes must be listed in emission order.
		String[] ist = Arrays.stream(rueck.getRueckgabeMeldungen()).map(m -> m.substring(4, 11)).toArray(String[]::new);
		assertArrayEquals(codes, ist, Arrays.toString(ist));
	}
}
