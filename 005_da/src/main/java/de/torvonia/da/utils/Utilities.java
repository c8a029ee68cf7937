/*
 * Static helpers for checking strings against character sets and regular expressions, summing
 * digits, and converting or shifting dates held as eight-digit strings. The CCLASS constants are
 * plain character lists to pass as the selection of countChars, containsOnly and hasDoublet, which
 * wrap that selection in a bracket expression. The compiled patterns at the end are built once
 * when the class is initialized and shared by isNumeric, isNumericButNotZeroes, isEmpty and
 * isZeroes. shiftDate parses and formats yyyyMMdd text, while the reorder methods only rearrange
 * substrings.
 */
package de.torvonia.da.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utilities {

    /**
     * Zeichenklassen für reguläre Ausdrücke.
     */
    public static final String CCLASS_UPASCII = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String CCLASS_LOASCII = "abcdefghijklmnopqrstuvwxyz";
    public static final String CCLASS_ALLASCII = CCLASS_UPASCII + CCLASS_LOASCII;

    public static final String CCLASS_UP7BIT = CCLASS_UPASCII + "ÄÖÜ";
    public static final String CCLASS_LO7BIT = CCLASS_LOASCII + "äöüß";
    public static final String CCLASS_ALL7BIT = CCLASS_UP7BIT + CCLASS_LO7BIT;

    /**
     * The ISO sets leave out the umlauts, so joining them with the 7BIT sets in CCLASS_ALPHA lists
     * each letter once.
     */
    public static final String CCLASS_UPISO = "ÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ";
    public static final String CCLASS_LOISO = "àáâãåæçèéêëìíîïðñòóôõøùúûýþÿ";

    public static final String CCLASS_UPALPHA = CCLASS_UP7BIT + CCLASS_UPISO;
    public static final String CCLASS_LOALPHA = CCLASS_LO7BIT + CCLASS_LOISO;
    public static final String CCLASS_ALLISO = CCLASS_UPISO + CCLASS_LOISO;
    public static final String CCLASS_ALPHA = CCLASS_ALL7BIT + CCLASS_ALLISO;

    public static final String CCLASS_NUMBER = "0123456789";
    public static final String CCLASS_ALPHANUM = CCLASS_ALPHA + CCLASS_NUMBER;

    public static final String SZ_LIG = "ß";

    /**
     * car(str)=car(res)+car(rem)<br>
     * res + rem = str
     */
    public static String rtrim(String arg) {
        // Only trailing blanks are removed; tabs and other whitespace stay.
        return arg.replaceAll(" +$", "");
    }

    /**
     * car(str)=car(res)+car(rem)<br>
     * rem + res = str
     */
    public static String ltrim(String arg) {
        return arg.replaceAll("^ +", "");
    }

    public static boolean isNumeric(String arg) {
        return PATTERN_NUMERIC.matcher(arg).matches();
    }

    /**
     * Empty input returns true before any other test; otherwise an all-zero value like "000" gives
     * false and any other run of digits like "010" gives true.
     */
    public static boolean isNumericButNotZeroes(String arg) {
        if (arg.length() == 0) {
            return true;
        } else if (isZeroes(arg)) {
            return false;
        } else if (PATTERN_NUMERIC.matcher(arg).matches()) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(String arg) {
        return PATTERN_EMPTY.matcher(arg).matches();
    }

    public static boolean isZeroes(String arg) {
        return PATTERN_ZEROES.matcher(arg).matches();
    }

    public static boolean isInEnum(String arg, String... enums) {
        // Comparison is exact and case-sensitive; with no enums given the result is false.
        for (String val : enums) {
            if (arg.equals(val)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the decimal digits of the absolute value by peeling off the last digit on each pass,
     * e.g. 1234 gives 4+3+2+1 = 10; zero gives 0.
     */
    public static int getQuerSumme(long value) {

        long rest = java.lang.Math.abs(value);
        int result = 0;
        while (rest != 0) {
            result += rest % 10;
            rest /= 10;
        }
        return result;
    }

    public static int countChars(String arg, String selection)
            throws IllegalArgumentException {

        if (selection == null || selection.length() == 0) {
            throw new IllegalArgumentException("Argument selection ist leer");
        }

        int count = 0;
        // All characters of selection form one bracket class, and each separate find() is counted,
        // e.g. "a1b22" with CCLASS_NUMBER gives 3.
        Pattern pattern = Pattern.compile("["+selection+"]");
        Matcher matcher = pattern.matcher(arg);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public static boolean containsOnly(String arg, String selection)
            throws IllegalArgumentException {

        if (selection == null || selection.length() == 0) {
            throw new IllegalArgumentException("Argument selection ist leer");
        }
        // Blank input (empty or only spaces) returns false; after that, trailing spaces are cut,
        // so "12  " with CCLASS_NUMBER passes.
        if (Utilities.isEmpty(arg)) {
            return false;
        }

        String argtrim = Utilities.rtrim(arg);
        Pattern pattern = Pattern.compile("^["+selection+"]*$");
        return pattern.matcher(argtrim).matches();
    }

    /**
     * Prüft durch eine RegEx ob ein Zeichen aus der selection 2 mal
     * hintereinander kommt.
     *
     * @param selection gültige Argumente
     * @return true wenn ein Zeichen aus der selection verdoppelt vorkommt
     * @throws IllegalArgumentException wenn selection leer ist
     */
    public static boolean hasDoublet(String arg, String selection)
            throws IllegalArgumentException {
        if (selection == null || selection.length() == 0) {
            throw new IllegalArgumentException("Argument selection ist leer");
        }
        // The backreference demands the very same character twice, case-sensitively, so "abba"
        // with "b" is true but "aA" with "a" is false.
        Pattern pattern = Pattern.compile("([" + selection + "])(\\1)");
        return pattern.matcher(arg).find();
    }

    /**
     * Prüft selbst ob ein Zeichen aus der selection 3 mal zu Beginn einer
     * Zeichenkette vorkommt.
     *
     * @param selection gültige Argumente
     * @return true wenn ein Zeichen aus der selection (in beliebiger Case) zu
     * Beginn verdreifacht kommt
     * @throws IllegalArgumentException wenn selection leer ist
     */
    public static boolean hasStartingTriplet(String arg, String selection)
           throws IllegalArgumentException {
        if (selection == null || selection.length() == 0) {
            throw new IllegalArgumentException("Argument selection ist leer");
        }
        if (arg.length() <= 2) {
            return false;
        }
        // Only the first three characters count: the first is upper-cased for the lookup in the
        // upper-cased selection, and the next two are compared ignoring case, so "AaAx" with "a"
        // is true.
        String s1 = arg.substring(0, 1).toUpperCase();

        if (selection.toUpperCase().contains(s1)) {
            String s2 = arg.substring(1, 2);
            String s3 = arg.substring(2, 3);

            if (s1.equalsIgnoreCase(s2) && s1.equalsIgnoreCase(s3)) {
                return true;
            }
        }
        return false;
    }


    public static String reorderDDMMYYYYtoYYYYMMDD(String in) {
        // Input that is not exactly eight characters yields "" rather than an exception; digits
        // are not checked, so "12345678" becomes "56783412".
        if (in.length() != 8) {
            return "";
        }
        String d = in.substring(0,2);
        String m = in.substring(2,4);
        String y = in.substring(4,8);
        return y+m+d;
    }

    public static String reorderYYYYMMDDtoDDMMYYYY(String in) {
        if (in.length() != 8) {
            return "";
        }
        String y = in.substring(0,4);
        String m = in.substring(4,6);
        String d = in.substring(6,8);
        return d+m+y;
    }

    /**
     * yyyy-MM-dd nach yyyyMMdd; jede andere Form ergibt "".
     */
    public static String reorderDateXtoYYYYMMDD(String in) {
        if (!in.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
            return "";
        }
        return in.replace("-", "");
    }

    /**
     * Verschiebt ein Datum (yyyyMMdd) erst um Jahre, dann um Monate, dann um
     * Tage.
     *
     * @throws ParseException wenn das Datum kein gueltiges Datum ist
     */
    public static String shiftDate(String yyyyMMdd, int years, int months, int days)
            throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects out-of-range fields such as month 13 with a ParseException
        // instead of rolling them over.
        df.setLenient(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(df.parse(yyyyMMdd));
        // The order matters because Calendar clamps to the end of a month: a day-31 date moved by
        // one month lands on that month's last day before the days are added.
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return df.format(calendar.getTime());
    }

    public static String formatDate2YYYYMMDD(Date date) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // callers; the date is rendered in the default time zone.
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    public static <T> T[] arrayCopyOf(T[] original) {
        // Shallow copy: the new array has the same length and holds the same element references.
        return Arrays.copyOf(original, original.length);
    }

    private Utilities() {
    }


    private static final Pattern PATTERN_NUMERIC = Pattern.compile("[0-9]*");
    private static final Pattern PATTERN_ZEROES = Pattern.compile("[0]*");
    /**
     * Each pattern is applied with matches(), so it must cover the whole string; all three also
     * match the empty string, and PATTERN_EMPTY accepts only the space character, not tabs.
     */
    private static final Pattern PATTERN_EMPTY = Pattern.compile("[ ]*");
}
