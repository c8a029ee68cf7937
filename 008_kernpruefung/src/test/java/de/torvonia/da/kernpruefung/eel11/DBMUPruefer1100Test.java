/*
 * Tests DBMUPruefer1100 by overwriting one field of the valid DBMU template with setze, building a
 * Baustein with BausteinFactoryEEL11 and comparing the codes of one check method with the expected
 * codes. Only the first test runs the whole check through pruefe, with a record and a VOSZ.
 */
package de.torvonia.da.kernpruefung.eel11;

import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.DBMU;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.codes;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.heute;
import static de.torvonia.da.kernpruefung.eel11.EEL11Saetze.setze;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import org.junit.jupiter.api.Test;

/**
 * Die Regeln des DBMUPruefer1100: Schutzfrist und Beschäftigung, Datum
 * AE-bis mit der 60-Monats-Regel, Zeitraum 1.
 */
public class DBMUPruefer1100Test {

    private final DBMUPruefer1100 pruefer = new DBMUPruefer1100();

    /** Positionen im DBMU11 */
    private static final int BV_BEGINN = 12;
    /**
     * Offsets are zero-based for setze: a 4-character identifier followed by 8-digit dates, so
     * ENDE_BV_AM = 4 + 3 × 8 = 28.
     */
    private static final int ENDE_BV_AM = 28;
    private static final int ENDE_BV_ZUM = 36;
    private static final int BV_GEKUEND = 44;
    private static final int WAEHREEL_NETTO = 46;
    private static final int DATUM_AE_BIS = 54;
    private static final int BEGINN_1 = 66;
    private static final int ENDE_1 = 74;

    @Test
    public void testGueltigerBaustein() throws Exception {
        // The unchanged template record gives no code, so in the other tests each code comes from
        // the one overwritten field.
        assertArrayEquals(new String[0], codes(pruefer.pruefe(EEL11Saetze.satz(EEL11Saetze.DSLW + EEL11Saetze.DBNA
                + EEL11Saetze.DBAN + DBMU), EEL11Saetze.satz(EEL11Saetze.VOSZ))));
    }

    /**
     * Beschäftigung beginnt spätestens mit der Schutzfrist; Ende zum höchstens
     * 150 Tage nach Schutzfristbeginn; Ende am nicht nach Ende zum.
     */
    @Test
    public void testSchutzfristUndBeschaeftigung() throws Exception {
        // Month 13 gives DBMU030. The template's Schutzfrist starts on 20240301, so a start on
        // that day passes and a start one day later gives DBMU031.
        assertArrayEquals(new String[] {"DBMU030"}, codes(pruefer.pruefeBVBEGINN(dbmu(BV_BEGINN, "20241301"))));
        assertArrayEquals(new String[0], codes(pruefer.pruefeBVBEGINN(dbmu(BV_BEGINN, "20240301"))));
        assertArrayEquals(new String[] {"DBMU031"}, codes(pruefer.pruefeBVBEGINN(dbmu(BV_BEGINN, "20240302"))));

        // 01.03.2024 + 150 Tage = 29.07.2024
        String gekuendigt = setze(DBMU, BV_GEKUEND, "01");
        // Day 150 passes and day 151 gives DBMU065. With the offset-44 field at 01, a zero date
        // gives DBMU063.
        assertArrayEquals(new String[0], codes(pruefer.pruefeENDEBVZUM(dbmu(gekuendigt, ENDE_BV_ZUM, "20240729"))));
        assertArrayEquals(new String[] {"DBMU065"}, codes(pruefer.pruefeENDEBVZUM(dbmu(gekuendigt, ENDE_BV_ZUM, "20240730"))));
        assertArrayEquals(new String[] {"DBMU063"}, codes(pruefer.pruefeENDEBVZUM(dbmu(gekuendigt, ENDE_BV_ZUM, "00000000"))));

        String zum = setze(DBMU, ENDE_BV_ZUM, "20240630");
        // 20240701 is after Ende zum 20240630, which gives DBMU052. A zero Ende am with the
        // offset-44 field at 01 gives DBMU051.
        assertArrayEquals(new String[] {"DBMU052"}, codes(pruefer.pruefeENDEBVAM(dbmu(zum, ENDE_BV_AM, "20240701"))));
        assertArrayEquals(new String[] {"DBMU051"}, codes(pruefer.pruefeENDEBVAM(dbmu(gekuendigt, ENDE_BV_AM, "00000000"))));
    }

    /**
     * Datum AE-bis: bei EEL-Netto ein gültiges Datum oder 99999999, höchstens
     * 60 Monate von heute entfernt; ohne EEL-Netto Nullen.
     */
    @Test
    public void testDatumAEBis() throws Exception {
        // A non-zero EEL-Netto makes Datum AE-bis required. heute shifts the date the test runs
        // on, so the limits move with the calendar.
        String netto = setze(DBMU, WAEHREEL_NETTO, "00150000");
        assertArrayEquals(new String[0], aebis(netto, heute(59, 0)));
        assertArrayEquals(new String[0], aebis(netto, heute(-59, 0)));
        assertArrayEquals(new String[0], aebis(netto, "99999999"));
        // One day past 60 months in either direction gives DBMU103.
        assertArrayEquals(new String[] {"DBMU103"}, aebis(netto, heute(60, 1)));
        assertArrayEquals(new String[] {"DBMU103"}, aebis(netto, heute(-60, -1)));
        // With EEL-Netto, a zero date gives DBMU102 and a non-digit gives DBMU100. Without
        // EEL-Netto, any date gives DBMU101.
        assertArrayEquals(new String[] {"DBMU102"}, aebis(netto, "00000000"));
        assertArrayEquals(new String[] {"DBMU100"}, aebis(netto, "2024013X"));
        assertArrayEquals(new String[] {"DBMU101"}, aebis(DBMU, heute(-1, 0)));
    }

    /** Zeitraum 1: Ende nur mit Beginn, zum Beginn ein Ende, nicht davor. */
    @Test
    public void testZeitraum1() throws Exception {
        // Period 1 begins 20240101. An earlier end gives DBMU153, a zero end DBMU152, an end
        // without a begin DBMU151 and day 32 DBMU150.
        String beginn = setze(DBMU, BEGINN_1, "20240101");
        assertArrayEquals(new String[0], codes(pruefer.pruefeENDE1(dbmu(beginn, ENDE_1, "20240131"))));
        assertArrayEquals(new String[] {"DBMU153"}, codes(pruefer.pruefeENDE1(dbmu(beginn, ENDE_1, "20231231"))));
        assertArrayEquals(new String[] {"DBMU152"}, codes(pruefer.pruefeENDE1(dbmu(beginn, ENDE_1, "00000000"))));
        assertArrayEquals(new String[] {"DBMU151"}, codes(pruefer.pruefeENDE1(dbmu(DBMU, ENDE_1, "20240131"))));
        assertArrayEquals(new String[] {"DBMU150"}, codes(pruefer.pruefeENDE1(dbmu(beginn, ENDE_1, "20240132"))));
    }

    private String[] aebis(String raw, String datum) throws Exception {
        return codes(pruefer.pruefeDATUMAEBIS(dbmu(raw, DATUM_AE_BIS, datum)));
    }

    private static Baustein dbmu(int pos, String wert) throws Exception {
        return dbmu(DBMU, pos, wert);
    }

    /**
     * Writes wert over as many characters from pos as it has, then builds the Baustein.
     */
    private static Baustein dbmu(String raw, int pos, String wert) throws Exception {
        return new BausteinFactoryEEL11().constructBaustein(setze(raw, pos, wert));
    }
}
