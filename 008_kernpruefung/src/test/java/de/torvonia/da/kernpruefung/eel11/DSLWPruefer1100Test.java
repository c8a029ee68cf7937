/*
 * Tests DSLWPruefer1100 on whole records built by SatzFactoryEEL11 from the EEL11Saetze templates,
 * with single characters changed by setze at the DSLW offsets. The length and combination checks
 * take the whole record. The ED and GEBDAT checks take the DSLW Baustein taken from it, and each
 * test compares only the codes of the method it calls.
 */
package de.torvonia.da.kernpruefung.eel11;

import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DBAN;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DBMU;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DBNA;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DSLW;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DSLW_ED;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DSLW_FEKZ;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DSLW_GEBDAT;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DSLW_MM;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.VOSZ;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.codes;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.heute;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.satz;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.setze;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;

import org.junit.jupiter.api.Test;

/**
 * Die Regeln des DSLWPruefer1100: Datensatzlänge, Mitteilungsmerkmale gegen
 * die Bausteine, Datumsfelder.
 */
public class DSLWPruefer1100Test {

    private final DSLWPruefer1100 pruefer = new DSLWPruefer1100();

    /** DBVO mit einer AU (32 + 50 Zeichen) */
    private static final String DBVO = "DBVO" + "1" + "20240101" + "20240101" + "0" + "00000000" + "01"
            + "20240101" + "20240110" + "0" + "00000000" + "00000000" + "0" + "00000000" + "00000000";

    /**
     * The padded text makes the DBFE 4 + 72 = 76 characters long.
     */
    private static final String DBFE = "DBFE" + String.format("%-72s", "DSLW010 Fehler");

    /**
     * Soll-Länge: DSLW, jeder Baustein mit "J" (DBVO mit seinen AU), FEAN mal
     * DBFE.
     */
    @Test
    public void testPruefeLaenge() throws Exception {
        // In the template MM-NAME and MM-ANSCHRIFT are J and no error is counted, so these three
        // parts alone give the expected length.
        assertArrayEquals(new String[0], codes(pruefer.pruefeLaenge(satz(DSLW + DBNA + DBAN))));
        // MM-ANSCHRIFT = J ohne DBAN
        assertArrayEquals(new String[] {"DSLW910"}, codes(pruefer.pruefeLaenge(satz(DSLW + DBNA))));
        // FEKZ/FEAN = 1: ein DBFE gehört dazu
        String dslwFe = setze(DSLW, DSLW_FEKZ, "11");
        // With an error count of 1 the record lacks one DBFE, and appending it removes DSLW910.
        assertArrayEquals(new String[] {"DSLW910"}, codes(pruefer.pruefeLaenge(satz(dslwFe + DBNA + DBAN))));
        assertArrayEquals(new String[0], codes(pruefer.pruefeLaenge(satz(dslwFe + DBNA + DBAN + DBFE))));
        // MM-VOER = J: der DBVO zählt mit seiner variablen Länge
        String dslwVo = setze(DSLW, DSLW_MM + 10, "J");
        // The appended DBVO matches; one extra character after it gives DSLW910.
        assertArrayEquals(new String[0], codes(pruefer.pruefeLaenge(satz(dslwVo + DBNA + DBAN + DBVO))));
        assertArrayEquals(new String[] {"DSLW910"}, codes(pruefer.pruefeLaenge(satz(dslwVo + DBNA + DBAN + DBVO + "X"))));
    }

    /**
     * Je Merkmal: x0 nicht J/N, x1 beim AGEEL Name/Anschrift nicht J, x2 J
     * ohne Baustein, x3 N mit Baustein (nicht bei DBVO).
     */
    @Test
    public void testPruefeKombis() throws Exception {
        // Changing offset 4 from AGEEL to SVEEL gives the second procedure case, for which a
        // missing name is allowed.
        Baustein ageel = satz(VOSZ).getBaustein("VOSZ");
        Baustein sveel = satz(setze(VOSZ, 4, "SVEEL")).getBaustein("VOSZ");
        assertArrayEquals(new String[0], kombis(DSLW + DBNA + DBAN, ageel));
        // X is neither J nor N. Codes of the merkmal at DSLW_MM + 1 start with 22, at DSLW_MM with
        // 21 and at DSLW_MM + 2 with 23.
        assertArrayEquals(new String[] {"DSLW220"}, kombis(setze(DSLW, DSLW_MM + 1, "X") + DBNA + DBAN, ageel));
        String ohneName = setze(DSLW, DSLW_MM, "N") + DBAN;
        assertArrayEquals(new String[] {"DSLW211"}, kombis(ohneName, ageel));
        assertArrayEquals(new String[0], kombis(ohneName, sveel));
        // MM-ALLGEMEIN = J ohne DBAL
        assertArrayEquals(new String[] {"DSLW232"}, kombis(setze(DSLW, DSLW_MM + 2, "J") + DBNA + DBAN, ageel));
        // MM-ENTMU = N mit DBMU, MM-VOER = N mit DBVO
        assertArrayEquals(new String[] {"DSLW303"}, kombis(DSLW + DBNA + DBAN + DBMU, ageel));
        // MM-VOER stays N here, yet a DBVO gives no code, unlike the DBMU above.
        assertArrayEquals(new String[0], kombis(DSLW + DBNA + DBAN + DBVO, ageel));
    }

    /**
     * Erstellungsdatum: numerisch, gültig, nicht in der Zukunft, gültige
     * Uhrzeit. Geburtsdatum: numerisch, gültig (Tag/Monat 00 erlaubt),
     * höchstens 150 Jahre alt, in der Vergangenheit.
     */
    @Test
    public void testDatumsfelder() throws Exception {
        // ED is an 8-digit date followed by 12 time digits starting with the hour. A non-digit
        // gives DSLW050, 30 February DSLW051, tomorrow DSLW052 and hour 24 DSLW053.
        assertArrayEquals(new String[0], ed("20240115093000000000"));
        assertArrayEquals(new String[] {"DSLW050"}, ed("2024011509300000000X"));
        assertArrayEquals(new String[] {"DSLW051"}, ed("20240230093000000000"));
        assertArrayEquals(new String[] {"DSLW052"}, ed(heute(0, 1) + "093000000000"));
        assertArrayEquals(new String[] {"DSLW053"}, ed("20240115243000000000"));

        // Day 00, or day and month 00, pass. A space gives DSLW090, month 13 DSLW092, 1850 (more
        // than 150 years back) DSLW093 and tomorrow DSLW094.
        assertArrayEquals(new String[0], gebdat("19390500"));
        assertArrayEquals(new String[0], gebdat("19390000"));
        assertArrayEquals(new String[] {"DSLW090"}, gebdat("1939051 "));
        assertArrayEquals(new String[] {"DSLW092"}, gebdat("19391300"));
        assertArrayEquals(new String[] {"DSLW093"}, gebdat("18500101"));
        assertArrayEquals(new String[] {"DSLW094"}, gebdat(heute(0, 1)));
    }

    private String[] kombis(String raw, Baustein vosz) throws Exception {
        return codes(pruefer.pruefeKombis(satz(raw), vosz));
    }

    private String[] ed(String ed) throws Exception {
        return codes(pruefer.pruefeED(dslw(setze(DSLW, DSLW_ED, ed))));
    }

    private String[] gebdat(String gebdat) throws Exception {
        return codes(pruefer.pruefeGEBDAT(dslw(setze(DSLW, DSLW_GEBDAT, gebdat))));
    }

    /**
     * The field checks take a Baustein, so the whole record is built and its DSLW is returned.
     */
    private static Baustein dslw(String raw) throws Exception {
        Satz satz = satz(raw);
        return satz.getBaustein("DSLW");
    }
}
