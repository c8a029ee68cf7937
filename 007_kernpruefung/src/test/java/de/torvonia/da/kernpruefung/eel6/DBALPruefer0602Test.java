/*
 * Exercises the DBAL checker 06.02 in the same way as the DBAE tests: an error-free field array OK
 * is changed at one index through al or mit, built with baue and checked by one rule. The expected
 * error numbers come from codes. Rules that depend on GD, MMZA or BBNR-VU receive a DSLW built by
 * dslw. pruefe on a Satz shows that GD comes from the DSLW of the same Satz. Indexes follow the
 * tested methods: 1 DATUM-AB, 2 DATUM-LETZTTG, 3 DATUM-EGZBIS, 4 AE-VERGL-NETTO, 5 DATUM-AEBIS,
 * 6–8 the end of employment, 9–11 and 14 the single-character flags, 15–18 the two LAG periods,
 * and 19 MM-KNAPPSCHAFT.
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
 * Die Regeln des DBAL-Prüfers 06.02, nach Feldern gruppiert.
 */
public class DBALPruefer0602Test {

    /** ein fehlerfreier DBAL (bei GD 01) */
    private static final String[] OK = { "DBAL", "20240901", "20240831", "20241012", "N", "00000000",
        "00000000", "00000000", "00", "N", "N", "0", "00000000", "00000000", "N", "00000000", "00000000",
        "00000000", "00000000", "0" };

    /**
     * No state of the checker is used here; a new test instance, and so a new checker, is created
     * for each test method.
     */
    private final DBALPruefer0602 pruefer = new DBALPruefer0602();

    /**
     * Copies OK with one field replaced, so OK itself stays valid for later assertions.
     */
    private static Baustein al(int idx, String wert) throws Exception {
        return baue(mit(OK, idx, wert));
    }

    @Test
    public void testPruefeSatz() throws Exception {
        String dslw01 = dslwRoh("01", "65330299", "N");
        // Without a DBAL in the Satz, no DBAL code appears.
        assertEquals(List.of(), codes(pruefer.pruefe(satz(dslw01), null)));
        assertEquals(List.of(), codes(pruefer.pruefe(satz(dslw01, roh(OK)), null)));
        // GD aus dem DSLW des Satzes
        assertEquals(List.of("DBAL021"), codes(pruefer.pruefe(satz(dslw01, roh(mit(OK, 1, "00000000"))), null)));
    }

    @Test
    public void testPruefeLaenge() throws Exception {
        assertEquals(List.of(), codes(pruefer.pruefeLaenge(baue(OK))));
        // Only the identifier and DATUM-AB are present, so the record is short and yields DBAL910.
        assertEquals(List.of("DBAL910"),
                codes(pruefer.pruefeLaenge(new BausteinFactoryEEL6().constructBaustein("DBAL20240901"))));
    }

    @Test
    public void testPruefeDATUMAB() throws Exception {
        // Three DSLW that differ only in GD.
        Baustein gd01 = dslw("01", "65330299", "N");
        Baustein gd02 = dslw("02", "65330299", "N");
        Baustein gd03 = dslw("03", "65330299", "N");
        assertEquals(List.of(), codes(pruefer.pruefeDATUMAB(baue(OK), gd01)));
        // Month 13 makes DATUM-AB invalid (020).
        assertEquals(List.of("DBAL020"), codes(pruefer.pruefeDATUMAB(al(1, "20241301"), gd01)));
        // Under GD 01, a blank DATUM-AB gives 021; under GD 02, a filled one gives 022 and a blank
        // one passes.
        assertEquals(List.of("DBAL021"), codes(pruefer.pruefeDATUMAB(al(1, "00000000"), gd01)));
        assertEquals(List.of("DBAL022"), codes(pruefer.pruefeDATUMAB(baue(OK), gd02)));
        assertEquals(List.of(), codes(pruefer.pruefeDATUMAB(al(1, "00000000"), gd02)));
        // Under GD 03, a blank DATUM-AB passes as well.
        assertEquals(List.of(), codes(pruefer.pruefeDATUMAB(al(1, "00000000"), gd03)));
    }

    @Test
    public void testPruefeDATUMLETZTTGundEGZBIS() throws Exception {
        Baustein gd01 = dslw("01", "65330299", "N");
        Baustein gd03 = dslw("03", "65330299", "N");
        // A non-numeric DATUM-LETZTTG yields DBAL030.
        assertEquals(List.of("DBAL030"), codes(pruefer.pruefeDATUMLETZTTG(al(2, "2024083X"), gd01)));
        // nicht nach DATUM-AB, wenn dieses gefuellt ist
        assertEquals(List.of("DBAL031"), codes(pruefer.pruefeDATUMLETZTTG(al(2, "20240902"), gd01)));
        // Blanking DATUM-AB removes the DBAL031 comparison, so 20240902 then passes.
        String[] ohneAb = mit(OK, 1, "00000000");
        assertEquals(List.of(), codes(pruefer.pruefeDATUMLETZTTG(baue(mit(ohneAb, 2, "20240902")), gd01)));
        // bei GD 01 nicht nach dem Erstellungsdatum des DSLW (20250115)
        assertEquals(List.of("DBAL032"), codes(pruefer.pruefeDATUMLETZTTG(baue(mit(ohneAb, 2, "20250116")), gd01)));
        // The same date after the DSLW creation date passes under GD 03.
        assertEquals(List.of(), codes(pruefer.pruefeDATUMLETZTTG(baue(mit(ohneAb, 2, "20250116")), gd03)));

        // DATUM-EGZBIS equal to DATUM-LETZTTG (20240831) passes, blank gives 040, and one day
        // earlier gives 041.
        assertEquals(List.of(), codes(pruefer.pruefeDATUMEGZBIS(al(3, "20240831"))));
        assertEquals(List.of("DBAL040"), codes(pruefer.pruefeDATUMEGZBIS(al(3, "00000000"))));
        assertEquals(List.of("DBAL041"), codes(pruefer.pruefeDATUMEGZBIS(al(3, "20240830"))));
    }

    @Test
    public void testPruefeAEVERGLNETTOundDATUMAEBIS() throws Exception {
        // Any AE-VERGL-NETTO value other than those in OK and j, here "X", gives 050.
        assertEquals(List.of("DBAL050"), codes(pruefer.pruefeAEVERGLNETTO(al(4, "X"))));
        assertEquals(List.of("DBAL060"), codes(pruefer.pruefeDATUMAEBIS(al(5, "20241301"))));
        // 99999999 is rejected under "N" (061) but accepted under "J", as is a real date, while a
        // zeroed date under "J" gives 062.
        assertEquals(List.of("DBAL061"), codes(pruefer.pruefeDATUMAEBIS(al(5, "99999999"))));
        String[] j = mit(OK, 4, "J");
        assertEquals(List.of(), codes(pruefer.pruefeDATUMAEBIS(baue(mit(j, 5, "99999999")))));
        assertEquals(List.of(), codes(pruefer.pruefeDATUMAEBIS(baue(mit(j, 5, "20241012")))));
        assertEquals(List.of("DBAL062"), codes(pruefer.pruefeDATUMAEBIS(baue(j))));
    }

    @Test
    public void testPruefeBeendigung() throws Exception {
        // Employment ends on 20241031 and is followed by 20241101 in the ZUM field, with reason
        // 01; both rules accept this set.
        String[] am = mit(mit(mit(OK, 6, "20241031"), 7, "20241101"), 8, "01");
        assertEquals(List.of(), codes(pruefer.pruefeDATUMBEENDAVZUM(baue(am))));
        assertEquals(List.of(), codes(pruefer.pruefeGRUNDDBEEND(baue(am))));
        assertEquals(List.of("DBAL070"), codes(pruefer.pruefeDATUMBEENDAVAM(al(6, "20241032"))));
        assertEquals(List.of("DBAL080"), codes(pruefer.pruefeDATUMBEENDAVZUM(al(7, "20241032"))));
        // A ZUM date without an AM date gives 081, an AM date without a ZUM date gives 082, and
        // ZUM before AM gives 083.
        assertEquals(List.of("DBAL081"), codes(pruefer.pruefeDATUMBEENDAVZUM(al(7, "20241101"))));
        assertEquals(List.of("DBAL082"), codes(pruefer.pruefeDATUMBEENDAVZUM(baue(mit(am, 7, "00000000")))));
        assertEquals(List.of("DBAL083"), codes(pruefer.pruefeDATUMBEENDAVZUM(baue(mit(am, 7, "20241030")))));
        // Reason 05 is rejected (090), reason 01 without dates gives 091, and dates with reason 00
        // give 092.
        assertEquals(List.of("DBAL090"), codes(pruefer.pruefeGRUNDDBEEND(al(8, "05"))));
        assertEquals(List.of("DBAL091"), codes(pruefer.pruefeGRUNDDBEEND(al(8, "01"))));
        assertEquals(List.of("DBAL092"), codes(pruefer.pruefeGRUNDDBEEND(baue(mit(am, 8, "00")))));
    }

    @Test
    public void testPruefeJNFelder() throws Exception {
        // All four flags in OK pass, and so does "J" for PFLZUSCHLAG, while "X" gives the code of
        // each field.
        Baustein ok = baue(OK);
        assertEquals(List.of(), codes(pruefer.pruefePFLZUSCHLAG(ok)));
        assertEquals(List.of(), codes(pruefer.pruefeARBZEITMOD(ok)));
        assertEquals(List.of(), codes(pruefer.pruefeMMKUG(ok)));
        assertEquals(List.of(), codes(pruefer.pruefeABM(ok)));
        assertEquals(List.of(), codes(pruefer.pruefePFLZUSCHLAG(al(9, "J"))));
        assertEquals(List.of("DBAL100"), codes(pruefer.pruefePFLZUSCHLAG(al(9, "X"))));
        assertEquals(List.of("DBAL110"), codes(pruefer.pruefeARBZEITMOD(al(10, "X"))));
        // MM-KUG 0 bis 3, 3 bei Transfer-Kurzarbeitergeld
        assertEquals(List.of(), codes(pruefer.pruefeMMKUG(al(11, "3"))));
        // "J" is not a valid MM-KUG value and yields DBAL120.
        assertEquals(List.of("DBAL120"), codes(pruefer.pruefeMMKUG(al(11, "J"))));
        assertEquals(List.of("DBAL130"), codes(pruefer.pruefeABM(al(14, "X"))));
    }

    @Test
    public void testPruefeLAG1() throws Exception {
        // First LAG period from 20240801 to 20240815, inside the time before DATUM-AB.
        String[] lag1 = mit(mit(OK, 15, "20240801"), 16, "20240815");
        assertEquals(List.of(), codes(pruefer.pruefeLAGENDE1(baue(lag1))));
        assertEquals(List.of("DBAL140"), codes(pruefer.pruefeLAGBEGINN1(al(15, "20240832"))));
        assertEquals(List.of("DBAL150"), codes(pruefer.pruefeLAGENDE1(al(16, "20240832"))));
        // An end without a start gives 151, and a start without an end gives 152.
        assertEquals(List.of("DBAL151"), codes(pruefer.pruefeLAGENDE1(al(16, "20240815"))));
        assertEquals(List.of("DBAL152"), codes(pruefer.pruefeLAGENDE1(al(15, "20240801"))));
        // nicht nach DATUM-AB (20240901), nicht vor LAG-BEGINN1
        assertEquals(List.of("DBAL153"), codes(pruefer.pruefeLAGENDE1(baue(mit(lag1, 16, "20240905")))));
        // An end on 20240731 lies before the start 20240801 and yields DBAL154.
        assertEquals(List.of("DBAL154"), codes(pruefer.pruefeLAGENDE1(baue(mit(lag1, 16, "20240731")))));
    }

    @Test
    public void testPruefeLAG2() throws Exception {
        String[] lag1 = mit(mit(OK, 15, "20240801"), 16, "20240815");
        // The second period, 20240701 to 20240710, lies before the first.
        String[] lag2 = mit(mit(lag1, 17, "20240701"), 18, "20240710");
        assertEquals(List.of(), codes(pruefer.pruefeLAGENDE2(baue(lag2))));
        assertEquals(List.of("DBAL160"), codes(pruefer.pruefeLAGBEGINN2(al(17, "20240732"))));
        assertEquals(List.of("DBAL170"), codes(pruefer.pruefeLAGENDE2(al(18, "20240732"))));
        // An end without a start gives 171, and a start without an end gives 172.
        assertEquals(List.of("DBAL171"), codes(pruefer.pruefeLAGENDE2(baue(mit(lag1, 18, "20240710")))));
        assertEquals(List.of("DBAL172"), codes(pruefer.pruefeLAGENDE2(baue(mit(lag1, 17, "20240701")))));
        // vor LAG-BEGINN1, nicht vor LAG-BEGINN2
        assertEquals(List.of("DBAL173"), codes(pruefer.pruefeLAGENDE2(baue(mit(lag2, 18, "20240801")))));
        // A start of 20240711 after the end of 20240710 yields DBAL174.
        assertEquals(List.of("DBAL174"), codes(pruefer.pruefeLAGENDE2(baue(mit(lag2, 17, "20240711")))));
    }

    @Test
    public void testPruefeMMKNAPPSCHAFT() throws Exception {
        // The two DSLW differ in BBNR-VU and MMZA, and both have GD 01.
        Baustein allgemein = dslw("01", "65330299", "J");
        Baustein knappschaft = dslw("01", "98000005", "N");
        assertEquals(List.of(), codes(pruefer.pruefeMMKNAPPSCHAFT(baue(OK), allgemein)));
        assertEquals(List.of("DBAL180"), codes(pruefer.pruefeMMKNAPPSCHAFT(al(19, "3"), allgemein)));
        // MM-KNAPPSCHAFT 2 is rejected with the first BBNR-VU (181) and accepted with the second.
        assertEquals(List.of("DBAL181"), codes(pruefer.pruefeMMKNAPPSCHAFT(al(19, "2"), allgemein)));
        assertEquals(List.of(), codes(pruefer.pruefeMMKNAPPSCHAFT(al(19, "2"), knappschaft)));
        // With a third BBNR-VU, even the unchanged OK yields DBAL182, so this rule depends on
        // BBNR-VU and not only on the field.
        assertEquals(List.of("DBAL182"), codes(pruefer.pruefeMMKNAPPSCHAFT(baue(OK), dslw("01", "09800005", "N"))));
        // MM-KNAPPSCHAFT 1 verlangt MMZA = J
        assertEquals(List.of("DBAL183"), codes(pruefer.pruefeMMKNAPPSCHAFT(al(19, "1"), knappschaft)));
        // Value 1 passes with MMZA J and the same BBNR-VU that gave DBAL183.
        assertEquals(List.of(), codes(pruefer.pruefeMMKNAPPSCHAFT(al(19, "1"), dslw("01", "98000005", "J"))));
    }
}
