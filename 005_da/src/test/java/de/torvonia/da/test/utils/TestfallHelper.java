/*
 * Loads text test cases and reduces checker messages to codes that can be compared with the
 * expected ones. getTestFallFromFile reads the file line by line and replaces $$$TODAY...$$$ date
 * placeholders. It stores lines starting with ! as Bausteine and turns every other key=value line
 * into a Testfall with its expected codes and a copy of the Bausteine read so far, so a Baustein
 * line applies only to later cases.
 */
package de.torvonia.da.test.utils;

import de.torvonia.da.utils.Utilities;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Assertions;

public class TestfallHelper {
    public static List<Testfall> getTestFallFromFile(String filename) {

        // todayS, in yyyyMMdd form, is the base date that every TODAY placeholder is shifted from.
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        Date todayD = calendar.getTime();
        String todayS = df.format(todayD);
        calendar.add(Calendar.DATE, 1);
        Date tomorrowD = calendar.getTime();
        String tomorrowS = df.format(tomorrowD);
        calendar.add(Calendar.DATE, -2);
        Date yesterdayD = calendar.getTime();
        String yesterdayS = df.format(yesterdayD);

        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 60);
        Date in60MonthsD = calendar.getTime();
        String in60MonthsS = df.format(in60MonthsD);
        calendar.add(Calendar.DATE, 1);
        Date in60MonthsP1D = calendar.getTime();
        String in60MonthsP1S = df.format(in60MonthsP1D);
        calendar.add(Calendar.DATE, -2);
        Date in60MonthsM1D = calendar.getTime();
        String in60MonthsM1S = df.format(in60MonthsM1D);

        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -60);
        Date bef60MonthsD = calendar.getTime();
        String bef60MonthsS = df.format(bef60MonthsD);
        calendar.add(Calendar.DATE, 1);
        Date bef60MonthsP1D = calendar.getTime();
        String bef60MonthsP1S = df.format(bef60MonthsP1D);
        calendar.add(Calendar.DATE, -2);
        Date bef60MonthsM1D = calendar.getTime();
        String bef60MonthsM1S = df.format(bef60MonthsM1D);


        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -150);
        Date bef150YearsD = calendar.getTime();
        String bef150YearsS = df.format(bef150YearsD);
        calendar.add(Calendar.DATE, 1);
        Date bef150YearsP1D = calendar.getTime();
        String bef150YearsP1S = df.format(bef150YearsP1D);
        calendar.add(Calendar.DATE, -2);
        Date bef150YearsM1D = calendar.getTime();
        String bef150YearsM1S = df.format(bef150YearsM1D);


        List<Testfall> list = new LinkedList<>();
        String line = "";
        try {
            FileInputStream fis = new FileInputStream(filename);
            // The file is read as ISO-8859-1; i counts every physical line, skipped ones included,
            // so messages name the line as it stands in the file.
            BufferedReader br = new BufferedReader(new InputStreamReader(fis, "iso8859-1"));

            int i = 0;
            HashMap<String, String> bausteine = new HashMap<>();

            while ((line = br.readLine()) != null) {
                i++;
                if (line.trim().startsWith("#"))
                    continue;
                if (line.length() < 4) {
                    System.out.printf("kurze Zeile #%d übersprungen\n", i);
                    continue;
                }

                // Splitting at $$$ leaves each placeholder name as its own piece:
                // "A=$$$TODAY+1D$$$" gives "A=" and "TODAY+1D".
                String[] pseudos = line.split("\\$\\$\\$");
                // Each optional group is a signed count with a unit, in the order Y, M, D:
                // "TODAY-1Y+2D" gives "-1Y", null and "+2D", so year -1, month 0, day 2.
                Pattern shift = Pattern.compile("TODAY([-+][0-9]{1,}Y)?([-+][0-9]{1,}M)?([-+][0-9]{1,}D)?");

                for (String pseudo: pseudos) {
                    Matcher shiftMatcher = shift.matcher(pseudo);

                    if (shiftMatcher.matches()) {
                        int year = 0;
                        int month = 0;
                        int day = 0;
                        String fragment;

                        // matches() has used up the matcher, so it is reset; find() then returns
                        // the single whole-piece match.
                        shiftMatcher.reset();
                        while (shiftMatcher.find()) {
                            for (int ii = 1; ii <= shiftMatcher.groupCount(); ii++) {

                                fragment = shiftMatcher.group(ii);
                                if (fragment != null && !fragment.isEmpty()) {
                                    if (fragment.endsWith("Y")) {
                                        year = Integer.parseInt(fragment.substring(0, fragment.length() - 1));
                                    }

                                    if (fragment.endsWith("M")) {
                                        month = Integer.parseInt(fragment.substring(0, fragment.length() - 1));
                                    }

                                    if (fragment.endsWith("D")) {
                                        day = Integer.parseInt(fragment.substring(0, fragment.length() - 1));
                                    }
                                }
                            }

                            String replacementFrom = "$$$" + pseudo + "$$$";
                            // If shiftDate throws ParseException, the placeholder becomes ????????
                            // and loading goes on.
                            String replacementTo = "????????";
                            try {
                                replacementTo = Utilities.shiftDate(todayS, year, month, day);
                            } catch (ParseException e) {
                                // ignore
                            }
                            // replace swaps every occurrence of this placeholder in the line,
                            // delimiters included.
                            line = line.replace(replacementFrom, replacementTo);
                        }
                    }
                }

                // A leftover $$$ comes from a piece that is not a TODAY placeholder; the line is
                // still used as it stands.
                if (line.contains("$$$")) {
                    System.out.println("Achtung: unbekannte Variable in Zeile " + i);
                }

                if (line.startsWith("!")) {
                    // The text after ! is keyed by its first four characters, and a later line
                    // with the same key replaces the earlier one.
                    bausteine.put(line.substring(1, 5), line.substring(1));
                    continue;
                }

                // Limit 2 splits only at the first =, so the test object may itself contain =.
                String[] parts = line.split("=", 2);
                if (parts.length == 1) {
                    System.out.printf("nicht interpretierbare Zeile #%d übersprungen\n", i);
                    continue;
                }

                // "A+B=obj" gives {"A","B"}; "=obj" gives one empty string, which the next check
                // turns into an empty array.
                String[] fehler = parts[0].split("\\+");

                if (fehler.length == 1 && fehler[0].length() == 0)
                    fehler = new String[0];
                // Testfall copies the map, so later ! lines leave cases already built unchanged.
                Testfall tf = new Testfall(parts[1], bausteine, fehler);
                list.add(tf);

            }

            br.close();
        } catch (Exception ex) {
            System.out.println("TestfallLoader failed: " + ex.getMessage());
            System.out.println("   offending line was: " + line);
            Assertions.assertEquals(true, false);
        }

        return list;
    }

    /**
     * Each message becomes a seven-character code: after a DBFE prefix, "DBFEABC1234 ..." gives
     * "ABC1234"; otherwise the first seven characters. A DBFE message about a missing error text
     * makes the method return an empty array at once.
     */
    public static String[] reduceRueckgabe(Rueckgabe fehler) {

        String[] rueck = new String[fehler.getRueckgabeMeldungen().length];
        int i = 0;
        for (String s: fehler.getRueckgabeMeldungen()) {
            if (s.startsWith("DBFE")) {
                if (s.substring(4).contains("Fehlertext nicht gefunden!"))
                {
                    System.out.println("Fehlertext fehlt: " + s.substring(4, 11));
                    return new String[0];
                }
                rueck[i] = s.substring(4, 11);
            } else {
                rueck[i] = s.substring(0, 7);
            }
            i++;
        };

        return rueck;
    }

    /**
     * The private constructor leaves the class with only its static methods.
     */
    private TestfallHelper() {
    }
}
