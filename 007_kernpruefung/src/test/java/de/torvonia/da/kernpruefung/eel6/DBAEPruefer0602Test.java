/*
 * Exercises the DBAE checker 06.02 one rule at a time: each test starts from the error-free field
 * arrays OK or OK1, changes one or two fields with mit, and builds either a single Baustein with
 * baue or a whole Satz with satz. The Rueckgabe is reduced by codes to its seven-character error
 * numbers and compared as a list, so both the set and the order of codes count. Single-field rules
 * get their context directly, as a DSLW Baustein or a plain string. pruefe on a Satz shows that
 * this context is taken from the DSLW, DBAL and DBAW of the same Satz. Array indexes follow the
 * tested methods: 1–3 are FREIST and WAEHREEL amounts, 4–7 the first period, 8 UMGEWAE, 9 ENTGART,
 * 10–11 the AE1 amounts, 12–15 and 16–19 the second and third periods, and 20–22 EZKV, EZRV and
 * EZALV.
 */
package de.torvonia.da.kernpruefung.eel6;

import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.baue;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.codes;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.dslw;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.dslwRoh;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.mit;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.roh;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.satz;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Die Regeln des DBAE-Prüfers 06.02, nach Feldern gruppiert.
 */
public class DBAEPruefer0602Test {

    /**
     * Eight zeros, padded by roh like any other value; the tests use it both as a zero amount and
     * as an unset date, e.g. ae(OK, 4, Z) blanks EAZ-BEGINN1 and yields DBAE050.
     */
    private static final String Z = "00000000";

    /** ein fehlerfreier DBAE mit drei Zeiträumen (bei GD 01, ENTGART 2) */
    private static final String[] OK = { "DBAE", Z, Z, Z, "20240801", "20240831", "00300000", "00200000", Z,
        "2", Z, Z, "20240701", "20240731", "00300000", "00200000", "20240601", "20240630", "00300000",
        "00200000", Z, Z, Z };

    /** ein fehlerfreier DBAE nur mit dem ersten Zeitraum */
    private static final String[] OK1 = { "DBAE", Z, Z, Z, "20240801", "20240831", "00300000", "00200000", Z,
        "2", Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z, Z };

    /**
     * The checker shows no state of its own; JUnit also creates a new test instance, and so a new
     * checker, for every test method.
     */
    private final DBAEPruefer0602 pruefer = new DBAEPruefer0602();

    /**
     * mit works on a copy, so OK and OK1 stay unchanged for the following assertions in the same
     * test.
     */
    private static Baustein ae(String[] felder, int idx, String wert) throws Exception {
        return baue(mit(felder, idx, wert));
    }

    @Test
    public void testPruefeSatz() throws Exception {
        // Raw strings rather than Bausteine, because satz joins the raw data of its parts into one
        // record.
        String dslw01 = dslwRoh("01", "65330299", "N");
        // Index 4 is AE-VERGL-NETTO ("N"), the value pruefe hands to the WAEHREEL-BRUTTO rule.
        String dbal = roh("DBAL", "20240901", "20240831", "20241012", "N", Z, Z, Z, "00", "N", "N", "0", Z, Z, "N",
                Z, Z, Z, Z, "0");
        // Only the field at index 6 is "05"; with OK1 this leads to the same DBAE153/163 pair as
        // the direct call pruefeBRUTTOAE2(…, "05") below.
        String dbaw2 = roh("DBAW", "20240801", "20240831", "31", Z, Z, "05", Z, Z, "00");
        // Here index 6 is "00" and index 9 is "07", so only the third-period rules (DBAE193/203)
        // react, as in the direct calls with "07".
        String dbaw3 = roh("DBAW", "20240801", "20240831", "31", Z, Z, "00", Z, Z, "07");
        // A Satz without a DBAE produces no DBAE messages at all.
        assertEquals(List.of(), codes(pruefer.pruefe(satz(dslw01), null)));
        assertEquals(List.of(), codes(pruefer.pruefe(satz(dslw01, roh(OK)), null)));
        // AE-VERGL-NETTO aus dem DBAL des Satzes; ohne DBAL keine Pruefung
        String waehrend = roh(mit(OK, 3, "00000100"));
        // WAEHREEL-BRUTTO 100 together with the DBAL's "N" gives DBAE041, matching
        // pruefeWAEHREELBRUTTO(waehrend, "N").
        assertEquals(List.of("DBAE041"), codes(pruefer.pruefe(satz(dslw01, dbal, waehrend), null)));
        // The same DBAE without a DBAL in the Satz stays silent.
        assertEquals(List.of(), codes(pruefer.pruefe(satz(dslw01, waehrend), null)));
        // TAGE-2 und TAGE-3 aus dem DBAW des Satzes; ohne DBAW keine Pruefung
        assertEquals(List.of("DBAE153", "DBAE163"), codes(pruefer.pruefe(satz(dslw01, roh(OK1), dbaw2), null)));
        assertEquals(List.of("DBAE193", "DBAE203"), codes(pruefer.pruefe(satz(dslw01, roh(OK1), dbaw3), null)));
        // OK1 without a DBAW gives no second- or third-period amount codes, unlike the two lines
        // above.
        assertEquals(List.of(), codes(pruefer.pruefe(satz(dslw01, roh(OK1)), null)));
    }

    @Test
    public void testPruefeLaenge() throws Exception {
        // A DBAE built by roh has every field padded to its defined length, so the length check
        // passes.
        assertEquals(List.of(), codes(pruefer.pruefeLaenge(baue(OK))));
        // The raw string holds only the identifier and one eight-character field, so it is shorter
        // than the defined DBAE and yields DBAE910.
        assertEquals(List.of("DBAE910"),
                codes(pruefer.pruefeLaenge(new BausteinFactoryEEL6().constructBaustein("DBAE" + Z))));
    }

    @Test
    public void testPruefeFreistellung() throws Exception {
        // The two DSLW differ only in GD, so the results for freist below show that DBAE021
        // depends on GD alone.
        Baustein gd01 = dslw("01", "65330299", "N");
        Baustein gd02 = dslw("02", "65330299", "N");
        // FREIST-BRUTTO 200 and FREIST-NETTO 100, a pair that is valid on its own.
        String[] freist = mit(mit(OK, 1, "00000200"), 2, "00000100");
        // A non-numeric FREIST-BRUTTO yields DBAE020 even under GD 02, where the filled value
        // itself is accepted.
        assertEquals(List.of("DBAE020"), codes(pruefer.pruefeFREISTBRUTTO(ae(OK, 1, "0000020X"), gd02)));
        assertEquals(List.of("DBAE021"), codes(pruefer.pruefeFREISTBRUTTO(baue(freist), gd01)));
        assertEquals(List.of(), codes(pruefer.pruefeFREISTBRUTTO(baue(freist), gd02)));
        assertEquals(List.of(), codes(pruefer.pruefeFREISTNETTO(baue(freist))));
        // The NETTO cases keep BRUTTO at 200: a non-numeric value gives 030, 300 (above 200) gives
        // 031, and zero gives 032.
        assertEquals(List.of("DBAE030"), codes(pruefer.pruefeFREISTNETTO(ae(freist, 2, "0000010X"))));
        assertEquals(List.of("DBAE031"), codes(pruefer.pruefeFREISTNETTO(ae(freist, 2, "00000300"))));
        assertEquals(List.of("DBAE032"), codes(pruefer.pruefeFREISTNETTO(ae(freist, 2, Z))));
    }

    @Test
    public void testPruefeWAEHREELBRUTTO() throws Exception {
        Baustein waehrend = ae(OK, 3, "00000100");
        // The second argument stands for AE-VERGL-NETTO from the DBAL; with a non-numeric amount,
        // DBAE040 comes regardless of the flag.
        assertEquals(List.of("DBAE040"), codes(pruefer.pruefeWAEHREELBRUTTO(ae(OK, 3, "0000010X"), " ")));
        // The amount 100 is accepted with "J" and rejected with "N" (041), while zero is rejected
        // with "J" (042) and accepted with "N".
        assertEquals(List.of("DBAE041"), codes(pruefer.pruefeWAEHREELBRUTTO(waehrend, "N")));
        assertEquals(List.of(), codes(pruefer.pruefeWAEHREELBRUTTO(waehrend, "J")));
        assertEquals(List.of("DBAE042"), codes(pruefer.pruefeWAEHREELBRUTTO(baue(OK), "J")));
        assertEquals(List.of(), codes(pruefer.pruefeWAEHREELBRUTTO(baue(OK), "N")));
    }

    @Test
    public void testPruefeErsterZeitraum() throws Exception {
        assertEquals(List.of(), codes(pruefer.pruefeEAZENDE1(baue(OK))));
        // EAZ-BEGINN1 zeroed gives DBAE050, while invalid day 32 in EAZ-ENDE1 gives DBAE060.
        assertEquals(List.of("DBAE050"), codes(pruefer.pruefeEAZBEGINN1(ae(OK, 4, Z))));
        assertEquals(List.of("DBAE060"), codes(pruefer.pruefeEAZENDE1(ae(OK, 5, "20240832"))));
        // Beginning on the 15th and ending on the 10th yields DBAE061.
        assertEquals(List.of("DBAE061"), codes(pruefer.pruefeEAZENDE1(baue(mit(mit(OK, 4, "20240815"), 5, "20240810")))));
        // Beginn und Ende im selben Monat
        assertEquals(List.of("DBAE062"), codes(pruefer.pruefeEAZENDE1(baue(mit(mit(OK, 4, "20240731"), 5, "20240801")))));
        // A zero BRUTTO1 gives 070, and a zero NETTO1 gives 080.
        assertEquals(List.of("DBAE070"), codes(pruefer.pruefeBRUTTO1(ae(OK, 6, Z))));
        assertEquals(List.of("DBAE080"), codes(pruefer.pruefeNETTO1(ae(OK, 7, Z))));
        // NETTO-1 kleiner als BRUTTO-1
        assertEquals(List.of("DBAE081"), codes(pruefer.pruefeNETTO1(ae(OK, 7, "00300000"))));
    }

    @Test
    public void testPruefeUMGEWAEundENTGART() throws Exception {
        Baustein gd01 = dslw("01", "65330299", "N");
        Baustein gd11 = dslw("11", "65330299", "N");
        // UMGEWAE 100 is accepted with GD 01 and rejected with GD 11 (091), while a non-numeric
        // value gives 090.
        Baustein umgewandelt = ae(OK, 8, "00000100");
        assertEquals(List.of("DBAE090"), codes(pruefer.pruefeUMGEWAE(ae(OK, 8, "0000010X"), gd01)));
        assertEquals(List.of(), codes(pruefer.pruefeUMGEWAE(umgewandelt, gd01)));
        assertEquals(List.of("DBAE091"), codes(pruefer.pruefeUMGEWAE(umgewandelt, gd11)));
        // OK uses ENTGART 2; value 4 gives DBAE100.
        assertEquals(List.of("DBAE100"), codes(pruefer.pruefeENTGART(ae(OK, 9, "4"), gd01)));
        // ENTGART 1 verlangt MMZA = J
        assertEquals(List.of("DBAE101"), codes(pruefer.pruefeENTGART(ae(OK, 9, "1"), gd01)));
        // ENTGART 1 passes once the DSLW's MMZA argument is "J".
        assertEquals(List.of(), codes(pruefer.pruefeENTGART(ae(OK, 9, "1"), dslw("01", "65330299", "J"))));
    }

    @Test
    public void testPruefeAE1() throws Exception {
        // BRUTTO-AE1 200, NETTO-AE1 100; the variants below break only NETTO-AE1 (non-numeric 120,
        // 300 above 200 gives 121, zero 122).
        String[] ae1 = mit(mit(OK, 10, "00000200"), 11, "00000100");
        assertEquals(List.of(), codes(pruefer.pruefeNETTOAE1(baue(ae1))));
        assertEquals(List.of("DBAE110"), codes(pruefer.pruefeBRUTTOAE1(ae(OK, 10, "0000020X"))));
        assertEquals(List.of("DBAE120"), codes(pruefer.pruefeNETTOAE1(ae(ae1, 11, "0000010X"))));
        assertEquals(List.of("DBAE121"), codes(pruefer.pruefeNETTOAE1(ae(ae1, 11, "00000300"))));
        assertEquals(List.of("DBAE122"), codes(pruefer.pruefeNETTOAE1(ae(ae1, 11, Z))));
    }

    @Test
    public void testPruefeZweiterZeitraum() throws Exception {
        // Both OK and OK1 pass, so a second period may be absent altogether.
        assertEquals(List.of(), codes(pruefer.pruefeEAZENDE2(baue(OK))));
        assertEquals(List.of(), codes(pruefer.pruefeEAZENDE2(baue(OK1))));
        assertEquals(List.of("DBAE130"), codes(pruefer.pruefeEAZBEGINN2(ae(OK, 12, "20240732"))));
        assertEquals(List.of("DBAE140"), codes(pruefer.pruefeEAZENDE2(ae(OK, 13, "20240732"))));
        // Ende ohne Beginn (und damit auch nicht im selben Monat)
        assertEquals(List.of("DBAE141", "DBAE145"), codes(pruefer.pruefeEAZENDE2(ae(OK, 12, Z))));
        assertEquals(List.of("DBAE142"), codes(pruefer.pruefeEAZENDE2(ae(OK, 13, Z))));
        // A second period from the 15th to the 10th yields DBAE143.
        assertEquals(List.of("DBAE143"), codes(pruefer.pruefeEAZENDE2(baue(mit(mit(OK, 12, "20240715"), 13, "20240710")))));
        // vor EAZ-BEGINN1 (20240801)
        assertEquals(List.of("DBAE144"), codes(pruefer.pruefeEAZENDE2(baue(mit(mit(OK, 12, "20240805"), 13, "20240810")))));
        // Beginning 20240630 and ending 20240731 lie in different months, which gives DBAE145
        // alone.
        assertEquals(List.of("DBAE145"), codes(pruefer.pruefeEAZENDE2(ae(OK, 12, "20240630"))));

        // The second argument stands for the TAGE-2 value taken from the DBAW; two blanks stand
        // for none, as with a Satz without a DBAW.
        assertEquals(List.of("DBAE150"), codes(pruefer.pruefeBRUTTOAE2(ae(OK, 14, "0030000X"), "  ")));
        // OK1 has no second period, so a BRUTTO-AE2 amount there gives DBAE151, and a zero amount
        // with the period present gives 152.
        assertEquals(List.of("DBAE151"), codes(pruefer.pruefeBRUTTOAE2(ae(OK1, 14, "00300000"), "  ")));
        assertEquals(List.of("DBAE152"), codes(pruefer.pruefeBRUTTOAE2(ae(OK, 14, Z), "  ")));
        // Without second-period amounts, TAGE "05" yields 153, while "00" yields nothing.
        assertEquals(List.of("DBAE153"), codes(pruefer.pruefeBRUTTOAE2(baue(OK1), "05")));
        assertEquals(List.of(), codes(pruefer.pruefeBRUTTOAE2(baue(OK1), "00")));
        assertEquals(List.of("DBAE160"), codes(pruefer.pruefeNETTOAE2(ae(OK, 15, "0020000X"), "  ")));
        // A NETTO-AE2 of 400000 lies above the BRUTTO-AE2 of 300000 and yields DBAE161.
        assertEquals(List.of("DBAE161"), codes(pruefer.pruefeNETTOAE2(ae(OK, 15, "00400000"), "  ")));
        assertEquals(List.of("DBAE162"), codes(pruefer.pruefeNETTOAE2(ae(OK, 15, Z), "  ")));
        assertEquals(List.of("DBAE163"), codes(pruefer.pruefeNETTOAE2(baue(OK1), "05")));
    }

    @Test
    public void testPruefeDritterZeitraum() throws Exception {
        // OK1 passes the third-period start check, and OK passes the third-period end check.
        assertEquals(List.of(), codes(pruefer.pruefeEAZBEGINN3(baue(OK1))));
        assertEquals(List.of(), codes(pruefer.pruefeEAZENDE3(baue(OK))));
        // Day 31 in June is an invalid date, giving 170 for the start and 180 for the end.
        assertEquals(List.of("DBAE170"), codes(pruefer.pruefeEAZBEGINN3(ae(OK, 16, "20240631"))));
        // ein dritter Zeitraum nur nach einem zweiten, nach einem zweiten ein dritter
        assertEquals(List.of("DBAE171"), codes(pruefer.pruefeEAZBEGINN3(ae(OK1, 16, "20240601"))));
        // OK has a second period, so a zeroed EAZ-BEGINN3 yields DBAE172.
        assertEquals(List.of("DBAE172"), codes(pruefer.pruefeEAZBEGINN3(ae(OK, 16, Z))));
        assertEquals(List.of("DBAE180"), codes(pruefer.pruefeEAZENDE3(ae(OK, 17, "20240631"))));
        // Here too the missing start brings both 181 and 185, in that order.
        assertEquals(List.of("DBAE181", "DBAE185"), codes(pruefer.pruefeEAZENDE3(ae(OK, 16, Z))));
        assertEquals(List.of("DBAE182"), codes(pruefer.pruefeEAZENDE3(ae(OK, 17, Z))));
        assertEquals(List.of("DBAE183"), codes(pruefer.pruefeEAZENDE3(baue(mit(mit(OK, 16, "20240615"), 17, "20240610")))));
        // vor EAZ-BEGINN2 (20240701)
        assertEquals(List.of("DBAE184"), codes(pruefer.pruefeEAZENDE3(baue(mit(mit(OK, 16, "20240702"), 17, "20240705")))));
        // 20240530 to 20240630 spans two months and yields DBAE185.
        assertEquals(List.of("DBAE185"), codes(pruefer.pruefeEAZENDE3(ae(OK, 16, "20240530"))));

        // The third-period amount rules mirror 150–163 as 190–203, with "07" as the TAGE value.
        assertEquals(List.of("DBAE190"), codes(pruefer.pruefeBRUTTOAE3(ae(OK, 18, "0030000X"), "  ")));
        assertEquals(List.of("DBAE191"), codes(pruefer.pruefeBRUTTOAE3(ae(OK1, 18, "00300000"), "  ")));
        assertEquals(List.of("DBAE192"), codes(pruefer.pruefeBRUTTOAE3(ae(OK, 18, Z), "  ")));
        assertEquals(List.of("DBAE193"), codes(pruefer.pruefeBRUTTOAE3(baue(OK1), "07")));
        assertEquals(List.of("DBAE200"), codes(pruefer.pruefeNETTOAE3(ae(OK, 19, "0020000X"), "  ")));
        assertEquals(List.of("DBAE201"), codes(pruefer.pruefeNETTOAE3(ae(OK, 19, "00400000"), "  ")));
        assertEquals(List.of("DBAE202"), codes(pruefer.pruefeNETTOAE3(ae(OK, 19, Z), "  ")));
        assertEquals(List.of("DBAE203"), codes(pruefer.pruefeNETTOAE3(baue(OK1), "07")));
    }

    /** die Meldungen zum DBAE mit einem geänderten Feld in einem Satz mit dem GD */
    private List<String> imSatz(String gd, int idx, String wert) throws Exception {
        // Runs the whole Satz through pruefe, so the GD-dependent one-off payment rules see the
        // DSLW of the same Satz; judging by the expected lists, OK raises nothing else under GD 11
        // or 31.
        return codes(pruefer.pruefe(satz(dslwRoh(gd, "65330299", "N"), roh(mit(OK, idx, wert))), null));
    }

    @Test
    public void testPruefeEinmalzahlungen() throws Exception {
        // EZKV > 0 nur bei GD 01, 02, 04, 21, 22, 23
        assertEquals(List.of(), imSatz("01", 20, "00000100"));
        // A non-numeric EZKV gives 210, and a filled EZKV under GD 11 gives 211.
        assertEquals(List.of("DBAE210"), imSatz("01", 20, "0000010X"));
        assertEquals(List.of("DBAE211"), imSatz("11", 20, "00000100"));
        // EZRV > 0 nur bei GD 11, 12
        assertEquals(List.of(), imSatz("11", 21, "00000100"));
        // The EZRV cases follow the same pattern: 220 for non-numeric, and 221 for filled under GD
        // 01.
        assertEquals(List.of("DBAE220"), imSatz("11", 21, "0000010X"));
        assertEquals(List.of("DBAE221"), imSatz("01", 21, "00000100"));
        // EZALV > 0 nur bei GD 31
        assertEquals(List.of(), imSatz("31", 22, "00000100"));
        // The EZALV cases follow it too: 230 for non-numeric, and 231 for filled under GD 01.
        assertEquals(List.of("DBAE230"), imSatz("31", 22, "0000010X"));
        assertEquals(List.of("DBAE231"), imSatz("01", 22, "00000100"));
    }
}
