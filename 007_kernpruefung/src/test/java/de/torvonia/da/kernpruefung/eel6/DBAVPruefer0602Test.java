/*
 * Checks the DBAV checker 06.02 through pruefe on a Satz with GD 41, through the length rule, and
 * through the AU-AB date rule. Each DBAV is built from three fields: the identifier, "1", and the
 * date.
 */
package de.torvonia.da.kernpruefung.eel6;

import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.baue;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.codes;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.dslwRoh;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.roh;
import static de.torvonia.da.kernpruefung.eel6.Testbausteine0602.satz;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Die Regeln des DBAV-Prüfers 06.02.
 */
public class DBAVPruefer0602Test {

    private final DBAVPruefer0602 pruefer = new DBAVPruefer0602();

    @Test
    public void testPruefeSatz() throws Exception {
        // GD 41 is the only context used here; no other DSLW fields are varied.
        String dslw = dslwRoh("41", "65330299", "N");
        assertEquals(List.of(), codes(pruefer.pruefe(satz(dslw), null)));
        // Month 13 and day 32 make AU-AB invalid, and pruefe reports it as DBAV020.
        assertEquals(List.of("DBAV020"), codes(pruefer.pruefe(satz(dslw, roh("DBAV", "1", "20241332")), null)));
    }

    @Test
    public void testPruefeLaenge() throws Exception {
        assertEquals(List.of(), codes(pruefer.pruefeLaenge(baue("DBAV", "1", "20240901"))));
        // The raw string cuts the date off after the year and so yields DBAV910.
        assertEquals(List.of("DBAV910"), codes(pruefer.pruefeLaenge(new BausteinFactoryEEL6().constructBaustein("DBAV12024"))));
    }

    @Test
    public void testPruefeAUAB() throws Exception {
        // Day 29 is valid in the leap year 2024, but not in 2023, and eight zeros are rejected in
        // the same way.
        assertEquals(List.of(), codes(pruefer.pruefeAUAB(baue("DBAV", "1", "20240229"))));
        assertEquals(List.of("DBAV020"), codes(pruefer.pruefeAUAB(baue("DBAV", "1", "20230229"))));
        assertEquals(List.of("DBAV020"), codes(pruefer.pruefeAUAB(baue("DBAV", "1", "00000000"))));
    }
}
