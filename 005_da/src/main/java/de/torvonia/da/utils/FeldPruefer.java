package de.torvonia.da.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Pruefungen einzelner Felder (Datum, Uhrzeit, Betriebsnummer,
 * Versicherungsnummern, Postleitzahlen). Alle Pruefungen sind streng: es
 * wird nichts abgeschnitten, die Laenge muss genau stimmen.
 */
public class FeldPruefer {

    /**
     * gueltige Bereichsnummern einer Versicherungsnummer
     */
    public static final String[] BEVSNR = {
        "02", "03", "04", "08", "09", "10", "11", "12", "13", "14", "15",
        "16", "17", "18", "19", "20", "21", "23", "24", "25", "26", "28",
        "29", "38", "39", "42", "43", "44", "48", "49", "50", "51", "52",
        "53", "54", "55", "56", "57", "58", "59", "60", "61", "63", "64",
        "65", "66", "68", "69", "78", "79", "80", "81", "82", "89"
    };

    /**
     * Bereichsnummern der Interims-Versicherungsnummern
     */
    public static final String[] ITVSNR = {
        "00", "77", "83", "84", "85", "86", "87", "88", "91", "92", "94"
    };

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    // --- Datum und Uhrzeit ---------------------------------------------

    /**
     * @param feld yyyyMMdd
     */
    public static boolean isValidDate(String feld) {
        return parse(feld, "yyyyMMdd") != null;
    }

    public static boolean isValidDateOrZeroes(String feld) {
        return "00000000".equals(feld) || isValidDate(feld);
    }

    /**
     * Ein gueltiges Datum oder ein Datum mit unbekanntem Tag (yyyyMM00) oder
     * unbekanntem Tag und Monat (yyyy0000).
     */
    public static boolean isValidDate0000(String feld) {
        if (isValidDate(feld)) {
            return true;
        }
        if (feld == null || !feld.matches("[0-9]{8}") || feld.startsWith("0000")) {
            return false;
        }
        if (feld.endsWith("0000")) {
            return true;
        }
        return feld.endsWith("00") && isValidDate(feld.substring(0, 6) + "01");
    }

    /**
     * @param feld yyyy-MM-dd
     */
    public static boolean isValidDateX(String feld) {
        return parse(feld, "yyyy-MM-dd") != null;
    }

    /**
     * @param feld ddMMyyyy
     */
    public static boolean isValidDateDDMMYYYY(String feld) {
        return parse(feld, "ddMMyyyy") != null;
    }

    /**
     * @return true, wenn das Datum (yyyyMMdd) vor dem heutigen Tag liegt
     */
    public static boolean isDateInPast(String feld) {
        return feld.compareTo(heute(0, 0)) < 0;
    }

    /**
     * @return true, wenn das Datum (yyyyMMdd) nach dem heutigen Tag liegt
     */
    public static boolean isDateInFuture(String feld) {
        return feld.compareTo(heute(0, 0)) > 0;
    }

    public static boolean isDateInFutureX(String feld) {
        return isDateInFuture(Utilities.reorderDateXtoYYYYMMDD(feld));
    }

    public static boolean isDateInFutureDDMMYYYY(String feld) {
        return isDateInFuture(Utilities.reorderDDMMYYYYtoYYYYMMDD(feld));
    }

    /**
     * @return true, wenn datum (yyyy-MM-dd) vor vergleich (yyyy-MM-dd) liegt
     */
    public static boolean isDateBevorX(String datum, String vergleich) {
        return Utilities.reorderDateXtoYYYYMMDD(datum)
                .compareTo(Utilities.reorderDateXtoYYYYMMDD(vergleich)) < 0;
    }

    /**
     * @return true, wenn datum (yyyyMMdd) vor ed (yyyyMMdd) plus 3 Monate
     * liegt
     */
    public static boolean isDatekleiner3MonatplusED(String datum, String ed) {
        try {
            return datum.compareTo(Utilities.shiftDate(ed, 0, 3, 0)) < 0;
        } catch (ParseException ex) {
            return false;
        }
    }

    public static boolean isDatekleiner3MonatplusEDX(String datum, String ed) {
        return isDatekleiner3MonatplusED(Utilities.reorderDateXtoYYYYMMDD(datum),
                Utilities.reorderDateXtoYYYYMMDD(ed));
    }

    /**
     * @return true, wenn das Datum (yyyyMMdd) vor heute minus 150 Jahre liegt
     */
    public static boolean isDateMoreThan150YearsOld(String feld) {
        return feld.compareTo(heute(-150, 0)) < 0;
    }

    public static boolean isDateMoreThan150YearsOldX(String feld) {
        return isDateMoreThan150YearsOld(Utilities.reorderDateXtoYYYYMMDD(feld));
    }

    /**
     * @return true, wenn das Datum (yyyyMMdd) mehr als 60 Monate vor oder nach
     * dem heutigen Tag liegt
     */
    public static boolean isDate60MonateAbweichend(String feld) {
        return feld.compareTo(heute(0, -60)) < 0 || feld.compareTo(heute(0, 60)) > 0;
    }

    /**
     * @param feld HHmmss
     * @return true, wenn die Uhrzeit nach der jetzigen liegt
     */
    public static boolean isTimeInFuture(String feld) {
        return feld.compareTo(new SimpleDateFormat("HHmmss").format(new Date())) > 0;
    }

    /**
     * @param feld HHmmss
     */
    public static boolean isValidTime(String feld) {
        return feld != null && feld.matches("([01][0-9]|2[0-3])[0-5][0-9][0-5][0-9]");
    }

    // --- Nummern -------------------------------------------------------

    /**
     * Betriebsnummer: 8 Ziffern, die ersten drei weder 000 noch 100 bis 110,
     * Pruefziffer an der letzten Stelle; in den 15-stelligen Feldern der
     * EEL-Saetze (DSLW BBNRAB, BBNREP, BBNRVU) folgen Leerzeichen.
     */
    public static boolean isValidBBNR(String arg) {
        if (arg == null || !arg.matches("[0-9]{8} *")) {
            return false;
        }
        int kopf = Integer.parseInt(arg.substring(0, 3));
        if (kopf == 0 || (kopf >= 100 && kopf <= 110)) {
            return false;
        }
        int summe = 0;
        for (int i = 0; i < 7; i++) {
            summe += Utilities.getQuerSumme(ziffer(arg, i) * (i % 2 == 0 ? 1 : 2));
        }
        int pruefziffer = summe % 10;
        int letzte = ziffer(arg, 7);
        return letzte == pruefziffer || letzte == (pruefziffer + 5) % 10;
    }

    /**
     * Absendernummer einer Gesellschaft: eine gueltige Betriebsnummer.
     */
    public static boolean isValidGesAbsnr(String arg) {
        return isValidBBNR(arg);
    }

    /**
     * Krankenversichertennummer: Buchstabe A-Z, 8 Ziffern und Pruefziffer.
     */
    public static boolean isValidKVNR(String arg) {
        if (arg == null || !arg.matches("[A-Z][0-9]{9}")) {
            return false;
        }
        String ziffern = String.format("%02d", arg.charAt(0) - 'A' + 1) + arg.substring(1, 9);
        int summe = 0;
        for (int i = 0; i < ziffern.length(); i++) {
            summe += Utilities.getQuerSumme(ziffer(ziffern, i) * (i % 2 == 0 ? 1 : 2));
        }
        return summe % 10 == ziffer(arg, 9);
    }

    /**
     * Aufbau der Versicherungsnummer: 8 Ziffern, Buchstabe A-Z, 3 Ziffern.
     */
    public static boolean isValidRVNR1(String arg) {
        return arg != null && arg.matches("[0-9]{8}[A-Z][0-9]{3}");
    }

    /**
     * Geburtsdatum (Stellen 3 bis 8, ddMMyy) der Versicherungsnummer.
     */
    public static boolean isValidRVNR2(String arg) {
        if (arg == null || arg.length() < 8 || !arg.substring(2, 8).matches("[0-9]{6}")) {
            return false;
        }
        String datum = arg.substring(2, 8);
        if (parse(datum, "ddMMyy") != null) {
            return true;
        }
        int tag = Integer.parseInt(datum.substring(0, 2));
        String monat = datum.substring(2, 4);
        if ("00".equals(monat) && tag <= 95) {
            return true;
        }
        if (monat.compareTo("01") < 0 || monat.compareTo("12") > 0) {
            return false;
        }
        if (tag == 0 || tag == 32 || tag == 64 || tag == 97) {
            return true;
        }
        // Tage mit Zuschlag von 32 bzw. 64 auf den eigentlichen Tag zurueckrechnen
        if (tag >= 33 && tag <= 63) {
            tag -= 32;
        } else if (tag >= 65 && tag <= 95) {
            tag -= 64;
        } else {
            return false;
        }
        return parse(String.format("%02d", tag) + datum.substring(2), "ddMMyy") != null;
    }

    /**
     * Pruefziffer der Versicherungsnummer (der Buchstabe zaehlt als seine
     * zweistellige Position im Alphabet).
     */
    public static boolean isValidRVNR3(String arg) {
        if (!isValidRVNR1(arg)) {
            return false;
        }
        String ziffern = arg.substring(0, 8)
                + String.format("%02d", arg.charAt(8) - 'A' + 1) + arg.substring(9, 11);
        int summe = 0;
        for (int i = 0; i < ziffern.length(); i++) {
            summe += Utilities.getQuerSumme(ziffer(ziffern, i) * GEWICHTE_RVNR[i]);
        }
        return summe % 10 == ziffer(arg, 11);
    }

    /**
     * Versicherungsnummer der Form "99" + 7 Ziffern, rechts mit Blanks
     * aufgefuellt.
     */
    public static boolean isValidRVNR99(String arg) {
        return arg != null && arg.matches("99[0-9]{7} {3}");
    }

    /**
     * @return true, wenn die ersten beiden Stellen die Bereichsnummer einer
     * Interims-Versicherungsnummer sind
     */
    public static boolean maybeITRVNR(String arg) {
        return arg != null && arg.length() >= 2
                && Utilities.isInEnum(arg.substring(0, 2), ITVSNR);
    }

    /**
     * Aktenzeichen des Unfallversicherungstraegers: Betriebsnummer, Buchstabe
     * A-Z und 11 Ziffern.
     */
    public static boolean isValidAZVU(String arg) {
        return arg != null && arg.matches("[0-9]{8}[A-Z][0-9]{11}")
                && isValidBBNR(arg.substring(0, 8));
    }

    // --- Postleitzahlen ------------------------------------------------

    public static boolean isPLZInland(String arg) {
        return arg != null && arg.matches("[0-9]{5}") && arg.compareTo("01000") >= 0;
    }

    /**
     * Prueft die Postleitzahl gegen das Format des Landes; fuer Laender ohne
     * bekanntes Format ist jede Postleitzahl zulaessig. Blanks am Ende werden
     * nicht beachtet.
     */
    public static boolean isPLZAusland(String ldkz, String plz) {
        String p = Utilities.rtrim(plz);
        if (Utilities.isInEnum(ldkz, "A", "B", "CH", "DK", "L")) {
            return p.matches("[0-9]{4}");
        }
        if ("F".equals(ldkz)) {
            return p.matches("[0-9]{5}");
        }
        if ("NL".equals(ldkz)) {
            return p.matches("[0-9]{4} [A-Z]{2}");
        }
        if ("PL".equals(ldkz)) {
            return p.matches("[0-9]{2}-[0-9]{3}");
        }
        if ("CZ".equals(ldkz)) {
            return p.matches("[0-9]{3} [0-9]{2}");
        }
        if ("CDN".equals(ldkz)) {
            return p.matches("[A-Z][0-9][A-Z] [0-9][A-Z][0-9]");
        }
        return true;
    }

    // --- private -------------------------------------------------------

    private static Date parse(String feld, String format) {
        // jede Stelle des Formats ist eine Ziffer, die Trennzeichen stehen an ihrem Platz
        if (feld == null
                || !feld.replaceAll("[0-9]", "9").equals(format.replaceAll("[a-zA-Z]", "9"))) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setLenient(false);
        try {
            return df.parse(feld);
        } catch (ParseException ex) {
            return null;
        }
    }

    /**
     * heute, um Jahre und Monate verschoben, als yyyyMMdd
     */
    private static String heute(int jahre, int monate) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, jahre);
        calendar.add(Calendar.MONTH, monate);
        return Utilities.formatDate2YYYYMMDD(calendar.getTime());
    }

    private static int ziffer(String s, int idx) {
        return s.charAt(idx) - '0';
    }

    private static final int[] GEWICHTE_RVNR = {2, 1, 2, 5, 7, 1, 2, 1, 2, 1, 2, 1};

    private FeldPruefer() {
    }
}
