package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.saetze.Satz;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import kernpruefung.Rueckgabe;

/**
 * Gültige Sätze und Bausteine der EEL 11.00 für die Tests und Hilfen, sie an
 * einer Stelle zu ändern.
 */
final class EEL11Saetze {

    /** Vorlaufsatz AGEEL */
    static final String VOSZ = "VOSZAGEEL11100004       01000251       20240115000001"
            + String.format("%-50s", "Muster GmbH") + "01";

    /** DSLW11 (222) mit MM-NAME und MM-ANSCHRIFT = J, sonst N */
    static final String DSLW = "DSLWLEIST11100004       01000251       11" + "20240115093000000000" + "00"
            + "65180539W001" + "19390518" + "11100004       " + String.format("%-32s", "Datensatz-ID-0001")
            + "PROD001" + "MOD00001" + "00000000000000000000" + "  " + "01000251       " + "               "
            + "J" + "01" + "00" + "0" + "N" + "JJ" + "NNNNNNNNNNNNNNNN";

    /**
     * 4 + 30 + 30 + 61 = 125 characters. %-Ns pads but never cuts, so a longer value shifts every
     * later field.
     */
    static final String DBNA = "DBNA" + String.format("%-30s%-30s%-61s", "Mustermann", "Erika", "");

    /**
     * 7 + 10 + 34 + 33 + 49 = 133 characters.
     */
    static final String DBAN = "DBAND  " + String.format("%-10s%-34s%-33s%-49s", "10115", "Berlin", "Musterstrasse", "1");

    /** DBMU11 (214): Schutzfrist ab 01.03.2024, Beschäftigung seit 01.01.2020, keine Zeiträume */
    static final String DBMU = "DBMU" + "20240301" + "20200101" + "20240229" + "00000000" + "00000000" + "00"
            + "00000000" + "00000000" + "00" + "J" + "0" + "0".repeat(3 * 48) + "0000";

    /** Positionen im DSLW11 */
    static final int DSLW_ED = 41;
    static final int DSLW_FEKZ = 61;
    static final int DSLW_GEBDAT = 75;
    /**
     * Zero-based offsets counted from the field lengths of DSLW, for example ED at 41 = 4 + 5 + 15
     * + 15 + 2. DSLW_MM points at "JJ", the two flags MM-NAME and MM-ANSCHRIFT.
     */
    static final int DSLW_MM = 204;

    private EEL11Saetze() {
    }

    /** der Text mit wert ab pos an Stelle der alten Zeichen */
    static String setze(String text, int pos, String wert) {
        // Replaces exactly wert.length() characters, so the text keeps its length, for example
        // setze("ABCDE", 1, "xy") gives "AxyDE". pos + wert.length() must not exceed the text
        // length, or substring throws StringIndexOutOfBoundsException.
        return text.substring(0, pos) + wert + text.substring(pos + wert.length());
    }

    /** das heutige Datum um monate und tage verschoben, als JJJJMMTT */
    static String heute(int monate, int tage) {
        // Depends on the clock, so the result changes from day to day. Months are added before
        // days: 31.01.2024 with 1 and 1 gives 29.02.2024, then 20240301.
        return LocalDate.now().plusMonths(monate).plusDays(tage).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    static Satz satz(String raw) throws KonstruktionsException {
        return new SatzFactoryEEL11().constructSatz(raw);
    }

    /** die Fehlernummern der Meldungen ("DBFEDSLW910 ..." ergibt "DSLW910") */
    static String[] codes(Rueckgabe rueck) {
        // Skips the four-character prefix "DBFE" and keeps seven characters. A message shorter
        // than 11 characters throws.
        return Arrays.stream(rueck.getRueckgabeMeldungen()).map(m -> m.substring(4, 11)).toArray(String[]::new);
    }
}
