/*
 * Exercises the static checks of FeldPruefer with JUnit 5 assertions, one test method per checked
 * method, by passing fixed strings and comparing each boolean result with an expected value. The
 * fields covered are dates in the layouts yyyyMMdd, yyyy-MM-dd and ddMMyyyy, six-digit times,
 * several numbers whose last character is checked against the earlier ones, and domestic and
 * foreign postal codes. Tests about past, future and distance in time build their inputs from
 * Calendar.getInstance() and SimpleDateFormat at run time, so they follow the system clock and
 * default time zone. Each method reuses its local variables through a chain of call and assert
 * pairs, and the first failing assertion ends that method. The only state outside the methods is
 * the read-only table GUELTIGE_KVNR.
 */
package de.torvonia.da.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Under JUnit 5's default lifecycle a fresh instance is created for each test method, and there
 * are no instance fields, so the tests share only the static table at the end of the class and
 * their order does not matter.
 */
public class FeldPrueferTest {

    /**
     * JUnit instantiates the class through this no-argument constructor; it holds no setup, so all
     * preparation happens inside the test methods themselves.
     */
    public FeldPrueferTest() {

    }

    /**
     * Pins the rules for eight-digit yyyyMMdd dates: blank or partly alphabetic input, a zero
     * year, month or day, and any length other than eight are rejected. The leap-day pair follows
     * the Gregorian rule: 2000 is divisible by 400, so 20000229 passes, while 2100 is divisible by
     * 100 but not by 400, so 21000229 fails.
     */
    @Test
    public void testIsValidDate() {
        System.out.println("isValidDate");
        // An exception from any call ends the test as an error rather than a failed assertion, so
        // each of these cases also requires the checked method to return normally on empty or
        // short input.
        String feld = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);


        feld = " ";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "        ";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "2015033t";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "201533tt";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        // From here each case turns one field from zero to nonzero: 00000000 and 20000000 have
        // month and day zero, 20000001 only a zero month, 20000100 only a zero day, and every one
        // is expected to fail.
        feld = "00000000";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "20000000";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "20000001";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "20000100";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "20000229";
        expResult = true;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        feld = "21000229";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);

        // The valid date followed by two blanks is ten characters long; expecting false shows that
        // trailing blanks are not trimmed away before the check.
        feld = "20000229  ";
        expResult = false;
        result = FeldPruefer.isValidDate(feld);
        assertEquals(expResult, result);
    }

    /**
     * Mirrors testIsValidDate for the hyphenated yyyy-MM-dd layout and adds a null input, which
     * must yield false rather than an exception.
     */
    @Test
    public void testIsValidDateX() {
        System.out.println("isValidDateX");
        String feld = null;
        boolean expResult = false;
        boolean result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);


        // expResult is still false from the null case, so the empty string is expected to be
        // rejected as well.
        feld = "";

        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = " ";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "        ";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        // These three strings keep the hyphens where a valid date has them but put letters into
        // the day or month digits, so only the digit positions are wrong.
        feld = "2015-03-t3";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "2015-03-3t";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "2015-33-tt";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "0000-00-00";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "2000-00-00";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "2000-00-01";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "2000-01-00";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        feld = "2000-02-29";
        expResult = true;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        // Same leap rule as the compact layout: 2000-02-29 is accepted and 2100-02-29 rejected
        // because 2100 is not a leap year.
        feld = "2100-02-29";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);

        // Twelve characters with two trailing blanks; the hyphenated check is expected to reject
        // the value rather than trim it.
        feld = "2000-02-29  ";
        expResult = false;
        result = FeldPruefer.isValidDateX(feld);
        assertEquals(expResult, result);
    }

    /**
     * Checks the variant that accepts either a valid yyyyMMdd date or the all-zero value: 00000000
     * is expected true here although the plain date check rejects it, while 20150230 still fails
     * because February 2015 has only 28 days.
     */
    @Test
    public void testIsValidDateOrZeroes() {
        System.out.println("isValidDateOrZeroes");
        String feld = null;
        boolean expResult = false;
        boolean result = FeldPruefer.isValidDateOrZeroes(feld);
        assertEquals(expResult, result);

        // expResult carries over as false from the null case.
        feld = "";

        result = FeldPruefer.isValidDateOrZeroes(feld);
        assertEquals(expResult, result);

        feld = " ";
        expResult = false;
        result = FeldPruefer.isValidDateOrZeroes(feld);
        assertEquals(expResult, result);

        feld = "        ";
        expResult = false;
        result = FeldPruefer.isValidDateOrZeroes(feld);
        assertEquals(expResult, result);

        feld = "20150230";
        expResult = false;
        result = FeldPruefer.isValidDateOrZeroes(feld);
        assertEquals(expResult, result);

        feld = "20150228";
        expResult = true;
        result = FeldPruefer.isValidDateOrZeroes(feld);
        assertEquals(expResult, result);

        feld = "00000000";
        expResult = true;
        result = FeldPruefer.isValidDateOrZeroes(feld);
        assertEquals(expResult, result);
    }

    /**
     * Day-first ddMMyyyy layout; the cases match testIsValidDate with the fields reordered, so
     * 29022000 passes, 29022100 fails on the leap rule, and a ninth, trailing blank makes the
     * input invalid.
     */
    @Test
    public void testIsValidDateDDMMYYYY() {
        System.out.println("isValidDateDDMMYYYY");
        String feld = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);


        feld = " ";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "        ";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "00000000";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "3032015t";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        // 00002000 has day and month zero, 01002000 a zero month and 00012000 a zero day, and each
        // must fail just like the year-first zero cases.
        feld = "00002000";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "01002000";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "00012000";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "29022000";
        expResult = true;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "29022100";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);

        feld = "29022000 ";
        expResult = false;
        result = FeldPruefer.isValidDateDDMMYYYY(feld);
        assertEquals(expResult, result);
    }

    /**
     * Tests the variant that tolerates zeros in the trailing fields: 20000000 (month and day zero)
     * and 20000100 (day zero) are accepted, while 00000000 with a zero year and 20000001 with a
     * zero month but a nonzero day are rejected. A zero day is thus allowed after any month, but a
     * zero month only together with a zero day.
     */
    @Test
    public void testIsValidDate0000() {
        System.out.println("isValidDate");
        String feld = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidDate0000(feld);
        assertEquals(expResult, result);


        feld = " ";
        expResult = false;
        result = FeldPruefer.isValidDate0000(feld);
        assertEquals(expResult, result);

        feld = "        ";
        expResult = false;
        result = FeldPruefer.isValidDate0000(feld);
        assertEquals(expResult, result);

        feld = "00000000";
        expResult = false;
        result = FeldPruefer.isValidDate0000(feld);
        assertEquals(expResult, result);

        feld = "20000000";
        expResult = true;
        result = FeldPruefer.isValidDate0000(feld);
        assertEquals(expResult, result);

        feld = "20000100";
        expResult = true;
        result = FeldPruefer.isValidDate0000(feld);
        assertEquals(expResult, result);

        feld = "20000001";
        expResult = false;
        result = FeldPruefer.isValidDate0000(feld);
        assertEquals(expResult, result);

    }


    /**
     * Builds today, yesterday and a later date as yyyyMMdd strings from one Calendar, then checks
     * that the later date is not in the past, today is not in the future and yesterday is in the
     * past.
     */
    @Test
    public void testIsDateInPast() {
        // SimpleDateFormat and Calendar.getInstance() both use the default time zone here, so the
        // strings name the local calendar day the checked methods are expected to compare against.
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        String today = df.format(todayDate);
        // Adding to DAY_OF_YEAR rolls over month and year ends, so on the first of January
        // yesterday becomes the thirty-first of December of the year before.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterdayDate = calendar.getTime();
        String yesterday = df.format(yesterdayDate);
        // The calendar stands at yesterday here, so adding three days lands on today plus two; the
        // variable named tomorrow therefore holds the day after tomorrow.
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        Date tomorrowDate = calendar.getTime();
        String tomorrow = df.format(tomorrowDate);


        boolean expResult = false;
        boolean result = FeldPruefer.isDateInPast(tomorrow);
        assertEquals(expResult, result);

        // This call goes to isDateInFuture, not isDateInPast, with expResult still false, so it
        // asserts that today does not count as future.
        result = FeldPruefer.isDateInFuture(today);
        assertEquals(expResult, result);

        expResult = true;
        result = FeldPruefer.isDateInPast(yesterday);
        assertEquals(expResult, result);
    }


    /**
     * Checks strict future for yyyyMMdd: yesterday and today give false, and only tomorrow,
     * reached by stepping back one day and then forward two, gives true. A run that crosses
     * midnight between building the strings and making the calls can shift which day the checked
     * method treats as today.
     */
    @Test
    public void testIsDateInFuture() {
        System.out.println("isDateInFuture");
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        String today = df.format(todayDate);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterdayDate = calendar.getTime();
        String yesterday = df.format(yesterdayDate);
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date tomorrowDate = calendar.getTime();
        String tomorrow = df.format(tomorrowDate);


        boolean expResult = false;
        boolean result = FeldPruefer.isDateInFuture(yesterday);
        assertEquals(expResult, result);

        result = FeldPruefer.isDateInFuture(today);
        assertEquals(expResult, result);

        expResult = true;
        result = FeldPruefer.isDateInFuture(tomorrow);
        assertEquals(expResult, result);
    }

    /**
     * Same three cases as testIsDateInFuture, with the strings in the hyphenated yyyy-MM-dd layout
     * passed to isDateInFutureX.
     */
    @Test
    public void testIsDateInFutureX() {
        System.out.println("isDateInFutureX");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        String today = df.format(todayDate);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterdayDate = calendar.getTime();
        String yesterday = df.format(yesterdayDate);
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date tomorrowDate = calendar.getTime();
        String tomorrow = df.format(tomorrowDate);


        boolean expResult = false;
        boolean result = FeldPruefer.isDateInFutureX(yesterday);
        assertEquals(expResult, result);

        result = FeldPruefer.isDateInFutureX(today);
        assertEquals(expResult, result);

        expResult = true;
        result = FeldPruefer.isDateInFutureX(tomorrow);
        assertEquals(expResult, result);
    }

    /**
     * Fixed dates make this test independent of the clock; the first argument must lie strictly
     * before the second, so equal dates give false just as a later first date does.
     */
    @Test
    public void testIsDateBeforeX() {
        System.out.println("isDateBeforeX");

        boolean expResult = true;
        boolean result = FeldPruefer.isDateBevorX("2023-03-02", "2023-03-03");
        assertEquals(expResult, result);


        expResult = false;
        result = FeldPruefer.isDateBevorX("2023-03-03", "2023-03-03");
        assertEquals(expResult, result);

        result = FeldPruefer.isDateBevorX("2023-03-04", "2023-03-03");
        assertEquals(expResult, result);
    }

    /**
     * Checks isDatekleiner3MonatplusED with a candidate date first and a reference date second,
     * both yyyyMMdd: the day before reference plus three months is accepted, while exactly three
     * months later and one day beyond are rejected, so the bound is exclusive.
     */
    @Test
    public void testIsDatekleiner3MonatplusED() {
        System.out.println("isDatekleiner3MonatplusED");
        DateFormat df = new SimpleDateFormat("yyyyMMdd");

        Calendar calendar = Calendar.getInstance();
        String today = df.format(calendar.getTime());

        boolean expResult = true;
        // Adding MONTH clamps the day to the length of the target month; from 30 November 2023
        // three months give 29 February 2024, which the next line moves back to 28 February.
        calendar.add(Calendar.MONTH, 3);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String threeMonthsLess1 = df.format(calendar.getTime());
        boolean result = FeldPruefer.isDatekleiner3MonatplusED(threeMonthsLess1, today);
        assertEquals(expResult, result);

        expResult = false;
        // The same Calendar is advanced one day at a time, so each later case lies exactly one day
        // after the previous value rather than being recomputed from today.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String threeMonths = df.format(calendar.getTime());
        result = FeldPruefer.isDatekleiner3MonatplusED(threeMonths, today);
        assertEquals(expResult, result);

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String threeMonthsPlus1 = df.format(calendar.getTime());
        result = FeldPruefer.isDatekleiner3MonatplusED(threeMonthsPlus1, today);
        assertEquals(expResult, result);
    }

    /**
     * Same boundaries as testIsDatekleiner3MonatplusED, with both arguments in the yyyy-MM-dd
     * layout for the X variant.
     */
    @Test
    public void testIsDatekleiner3MonatplusEDX() {
        System.out.println("isDatekleiner3MonatplusEDX");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        String today = df.format(calendar.getTime());

        boolean expResult = true;

        calendar.add(Calendar.MONTH, 3);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String threeMonthsLess1 = df.format(calendar.getTime());
        boolean result = FeldPruefer.isDatekleiner3MonatplusEDX(threeMonthsLess1, today);
        assertEquals(expResult, result);

        expResult = false;
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String threeMonths = df.format(calendar.getTime());
        result = FeldPruefer.isDatekleiner3MonatplusEDX(threeMonths, today);
        assertEquals(expResult, result);

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String threeMonthsPlus1 = df.format(calendar.getTime());
        result = FeldPruefer.isDatekleiner3MonatplusEDX(threeMonthsPlus1, today);
        assertEquals(expResult, result);
    }


    /**
     * Checks the 150-year limit in yyyyMMdd: today and the date exactly 150 years back give false,
     * and only one further day back gives true, so a date right at the limit does not count as
     * older.
     */
    @Test
    public void testIsMoreThan150YearsOld() {
        System.out.println("isDateMoreThan150YearsOld");
        DateFormat df = new SimpleDateFormat("yyyyMMdd");

        Calendar calendar = Calendar.getInstance();
        String dateToCheck = df.format(calendar.getTime());

        boolean expResult = false;
        boolean result = FeldPruefer.isDateMoreThan150YearsOld(dateToCheck);
        assertEquals(expResult, result);

        // Adding YEAR keeps month and day where it can; run on 29 February, the target year may
        // lack that day and the calendar then falls back to 28 February.
        calendar.add(Calendar.YEAR, -150);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDateMoreThan150YearsOld(dateToCheck);
        assertEquals(expResult, result);

        expResult = true;
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDateMoreThan150YearsOld(dateToCheck);
        assertEquals(expResult, result);

    }


    /**
     * Same checks as testIsMoreThan150YearsOld in the yyyy-MM-dd layout; the printf calls write
     * the current instant, each checked date and its result to standard output, so a failing
     * boundary case can be read from the log.
     */
    @Test
    public void testIsMoreThan150YearsOldX() {
        System.out.println("isDateMoreThan150YearsOldX");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        String dateToCheck = df.format(calendar.getTime());
        System.out.printf("aktuelles Datum: %s\n", calendar.getTime());

        boolean expResult = false;
        boolean result = FeldPruefer.isDateMoreThan150YearsOldX(dateToCheck);
        assertEquals(expResult, result);

        calendar.add(Calendar.YEAR, -150);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDateMoreThan150YearsOldX(dateToCheck);
        System.out.printf("Datum: %s, Ergebnis: %s\n", dateToCheck, result);
        assertEquals(expResult, result);

        expResult = true;
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDateMoreThan150YearsOldX(dateToCheck);
        System.out.printf("Datum: %s, Ergebnis: %s\n", dateToCheck, result);
        assertEquals(expResult, result);
    }

    /**
     * Checks isDate60MonateAbweichend against dates derived from today by whole years and single
     * days, all on one Calendar. Dates exactly five years before or after today still count as not
     * deviating, while one day beyond either side does.
     */
    @Test
    public void testIsDate60MonateAbweichend() {
        System.out.println("isDate60MonateAbweichend");
        DateFormat df = new SimpleDateFormat("yyyyMMdd");

        Calendar calendar = Calendar.getInstance();
        String dateToCheck = df.format(calendar.getTime());

        boolean expResult = false;
        boolean result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

        // Trace of the offsets: plus one year gives today+1y, minus two gives today-1y, plus six
        // gives today+5y, and minus ten gives today-5y; all four lie within five years and must
        // give false.
        calendar.add(Calendar.YEAR, 1);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

        calendar.add(Calendar.YEAR, -2);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);


        calendar.add(Calendar.YEAR, 6);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

        calendar.add(Calendar.YEAR, -10);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

        // One day before today-5y is the first date past the lower bound, and the next step moves
        // it a further year back to today-6y-1d; both must give true.
        expResult = true;
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

        calendar.add(Calendar.YEAR, -1);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

        // From today-6y-1d, adding eleven years and two days reaches today+5y+1d, one day past the
        // upper bound, and the following year step gives today+6y+1d; both are expected true.
        calendar.add(Calendar.YEAR, 11);
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

        calendar.add(Calendar.YEAR, 1);
        dateToCheck = df.format(calendar.getTime());
        result = FeldPruefer.isDate60MonateAbweichend(dateToCheck);
        assertEquals(expResult, result);

    }

    /**
     * Checks the day-first ddMMyyyy future test with dates a year away: yesterday one year ahead
     * is expected to be in the future, while today and tomorrow one year back are not.
     */
    @Test
    public void testIsDateInFutureDDMMYYYY() {
        System.out.println("isDateInFuture");
        DateFormat df = new SimpleDateFormat("ddMMyyyy");
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        String today = df.format(todayDate);
        calendar.add(Calendar.YEAR, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterdayNextYearDate = calendar.getTime();
        String yesterdayNextYear = df.format(yesterdayNextYearDate);
        // From today+1y-1d, subtracting two years and adding two days yields today-1y+1d, the
        // value held in tomorrowLastYear.
        calendar.add(Calendar.YEAR, -2);
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        Date tomorrowLastYearDate = calendar.getTime();
        String tomorrowLastYear = df.format(tomorrowLastYearDate);

        boolean expResult = true;
        boolean result = FeldPruefer.isDateInFutureDDMMYYYY(yesterdayNextYear);
        assertEquals(expResult, result);

        expResult = false;
        result = FeldPruefer.isDateInFutureDDMMYYYY(today);
        assertEquals(expResult, result);
        result = FeldPruefer.isDateInFutureDDMMYYYY(tomorrowLastYear);
        assertEquals(expResult, result);
    }

    /**
     * The six-digit time is compared with the current clock time, so 235959 is expected in the
     * future and 000001 not; a run at exactly 23:59:59 or 00:00:00 sits on the boundary for one of
     * the two cases.
     */
    @Test
    public void testIsTimeInFuture() {
        System.out.println("isTimeInFuture");
        String feld = "235959";
        boolean expResult = true;
        boolean result = FeldPruefer.isTimeInFuture(feld);
        assertEquals(expResult, result);
        feld = "000001";
        expResult = false;
        result = FeldPruefer.isTimeInFuture(feld);
        assertEquals(expResult, result);
    }


    /**
     * Pins the hhmmss range field by field: seconds and minutes 00 to 59 and hours 00 to 23, with
     * 000060, 006000 and 240000 each one past a limit. Blank strings and the eight-character
     * 23595900 fail too, so exactly six characters are required.
     */
    @Test
    public void testIsValidTime() {
        System.out.println("isTime");
        String feld = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);


        feld = " ";
        expResult = false;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);

        feld = "      ";
        expResult = false;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);

        feld = "000059";
        expResult = true;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);

        feld = "000060";
        expResult = false;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);

        feld = "005900";
        expResult = true;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);

        feld = "006000";
        expResult = false;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);

        feld = "235959";
        expResult = true;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);
        feld = "240000";
        expResult = false;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);

        feld = "23595900";
        expResult = false;
        result = FeldPruefer.isValidTime(feld);
        assertEquals(expResult, result);
    }

    /**
     * Test of isValidBBNR method, of class FeldPruefer.
     */
    @Test
    public void testIsValidBBNR() {
        // The number must have eight digits: seven and nine zeros fail, and so do 00000000 and
        // 00099999 at the low end, while 00100001 passes. Among 01000251, 01000256 and 01000257
        // only the last is rejected, so more than one final digit can be accepted for the same
        // first seven digits; 10000001 and 11000003 fail while 11100004 passes.
        System.out.println("isValidBBNR");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "0000000";
        expResult = false;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "000000000";
        expResult = false;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "00000000";
        expResult = false;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "00099999";
        expResult = false;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "00100001";
        expResult = true;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "09900008";
        expResult = true;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "10000001";
        expResult = false;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "11000003";
        expResult = false;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "11100004";
        expResult = true;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "01000251";
        expResult = true;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "01000256";
        expResult = true;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);

        arg = "01000257";
        expResult = false;
        result = FeldPruefer.isValidBBNR(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of isValidGesAbsnr method, of class FeldPruefer.
     */
    @Test
    public void testIsValidGesAbsnr() {
        // Every case here expects false: the empty string, a letter followed by seven digits,
        // eight digits, a letter with six digits and two letters with six digits.
        System.out.println("isValidGesAbsnr");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidGesAbsnr(arg);
        assertEquals(expResult, result);

        arg = "A1234561";
        expResult = false;
        result = FeldPruefer.isValidGesAbsnr(arg);
        assertEquals(expResult, result);

        arg = "01234564";
        expResult = false;
        result = FeldPruefer.isValidGesAbsnr(arg);
        assertEquals(expResult, result);

        arg = "A123456";
        expResult = false;
        result = FeldPruefer.isValidGesAbsnr(arg);
        assertEquals(expResult, result);

        arg = "AA123456";
        expResult = false;
        result = FeldPruefer.isValidGesAbsnr(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of isValidKVNR method, of class FeldPruefer.
     */
    @Test
    public void testIsValidKVNR() {
        // Pins the ten-character layout: blanks, ten or eleven zeros, letters only, A123456789 and
        // a leading Ä are rejected. The loop then requires every entry of GUELTIGE_KVNR to pass,
        // and for Z62941004 only the final digit 1 is accepted, each of the other nine being
        // rejected below.
        System.out.println("isValidKVNR");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);


        arg = "          ";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "0000000000";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "00000000000";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "AAAAAAAAAA";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "A123456789";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Ä629410041";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        // Each number is printed before its assertion, so when the loop fails the last printed
        // line is the entry that failed.
        for (String kvnr : GUELTIGE_KVNR) {
            expResult = true;
            result = FeldPruefer.isValidKVNR(kvnr);
            System.out.println(kvnr);
            assertEquals(expResult, result);
        }

        arg = "Z629410041";
        expResult = true;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410042";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410043";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410044";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410045";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410046";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410047";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410048";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410049";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "Z629410040";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        // A000500015 from the table and these three share the digits 00050001 after the letter,
        // yet need final digits 5, 7, 9 and 6 for A, B, C and K, so the letter takes part in
        // deriving the final digit.
        arg = "B000500017";
        expResult = true;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "C000500019";
        expResult = true;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        arg = "K000500016";
        expResult = true;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);

        // The lowercase letter with the same digits as the accepted A000500015 fails, so only an
        // uppercase leading letter is accepted.
        arg = "a000500015";
        expResult = false;
        result = FeldPruefer.isValidKVNR(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of isValidRVNR1 method, of class FeldPruefer.
     */
    @Test
    public void testIsValidRVNR1() {
        // Expects twelve characters with an uppercase letter in the ninth position and digits
        // around it: 00000000A000 passes, while blanks, all zeros, a letter at the start or the
        // end, or a lowercase letter in the ninth position fail.
        System.out.println("isValidRVNR1");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);

        arg = "            ";
        expResult = false;
        result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);

        arg = "000000000000";
        expResult = false;
        result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);

        arg = "A00000000000";
        expResult = false;
        result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);

        arg = "00000000000A";
        expResult = false;
        result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);

        // This literal has two escaped characters where the letter stands, making it thirteen
        // characters long instead of the twelve of the accepted case.
        arg = "00000000\u00c3\u00a4000";
        expResult = false;
        result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);

        arg = "00000000a000";
        expResult = false;
        result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);

        arg = "00000000A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR1(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of isValidRVNR2 method, of class FeldPruefer.
     */
    @Test
    public void testIsValidRVNR2() {
        // The cases vary only digits in front of the letter. With 0099 in positions five to eight,
        // 00 and 95 in positions three and four pass but 96 and 97 fail; with 0199 there, 97
        // passes while 96 and 98 fail, so the accepted values of that pair depend on the digits
        // after it. Lowercase letters among the digits fail.
        System.out.println("isValidRVNR2");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00000000A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "000000aaA000";
        expResult = false;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00000099A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00950099A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00960099A000";
        expResult = false;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00970099A000";
        expResult = false;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00000199A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00950199A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00960199A000";
        expResult = false;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00970199A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00980199A000";
        expResult = false;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00280268A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);

        arg = "00290268A000";
        expResult = true;
        result = FeldPruefer.isValidRVNR2(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of isValidRVNR3 method, of class FeldPruefer.
     */
    @Test
    public void testIsValidRVNR3() {
        // Fixes 65180539W and varies the last three characters: of W000 to W009 only W001 passes.
        // Each later accepted case changes one of the eleven earlier positions exactly once,
        // letter included, and none of them keeps the final digit 1, so every earlier position
        // influences which final digit is accepted.
        System.out.println("isValidRVNR3");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W000";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W001";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W002";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W003";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W004";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W005";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W006";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W007";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W008";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W009";
        expResult = false;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "55180539W009";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "64180539W000";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65280539W003";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65190539W006";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65181539W008";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180639W002";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180549W003";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180538W000";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539X002";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W103";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);

        arg = "65180539W012";
        expResult = true;
        result = FeldPruefer.isValidRVNR3(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of isValidRVNR99 method, of class FeldPruefer.
     */
    @Test
    public void testIsValidRVNR99() {
        // Rejects the same malformed inputs as testIsValidRVNR1 and accepts 990000011 followed by
        // three blanks, so for this check a twelve-character field may end in blanks after nine
        // digits.
        System.out.println("isValidRVNR99");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);

        arg = "            ";
        expResult = false;
        result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);

        arg = "000000000000";
        expResult = false;
        result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);

        arg = "A00000000000";
        expResult = false;
        result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);

        arg = "00000000000A";
        expResult = false;
        result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);

        // As in testIsValidRVNR1, this literal is thirteen characters long because of the two
        // escaped characters.
        arg = "00000000\u00c3\u00a4000";
        expResult = false;
        result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);

        arg = "00000000a000";
        expResult = false;
        result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);

        arg = "990000011   ";
        expResult = true;
        result = FeldPruefer.isValidRVNR99(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of maybeITRVNR method, of class FeldPruefer.
     */
    @Test
    public void testMaybeITRVNR() {
        // The expected results depend only on the first two characters in these cases: empty,
        // blank, aa, 01 and a blank-prefixed 01 give false, while 83 and 88 give true whatever
        // follows, with lengths of three, twelve and nineteen characters all accepted.
        System.out.println("maybeITRVNR");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        // expResult stays false through the next four cases and is only switched to true before
        // the 83 case.
        arg = "          ";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        arg = "aa";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        arg = "01";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        arg = "  01";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        expResult = true;
        arg = "83 ";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        arg = "83zzzzzzzzzzzzzzzzz";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        arg = "83010101A001";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);

        arg = "88010101A001";
        result = FeldPruefer.maybeITRVNR(arg);
        assertEquals(expResult, result);
    }


    /**
     * Test of isValidAZVU method, of class FeldPruefer.
     */
    @Test
    public void testIsValidAZVU() {
        // Twenty-character values with a letter in the ninth position, of which only
        // 11111110A00001111111 is expected to pass. The rejected cases include a lowercase x among
        // the digits, a lowercase letter in the ninth position, a single blank, and digit-only
        // variants such as 00000110A00001111111 that fail on their digits alone.
        System.out.println("isValidAZVU");
        String azvu = "11111110A00001111111";
        boolean expResult = true;
        boolean result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = "00x00110A00001111111";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = "00000110A00001111111";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = "00001110A00000011111";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = "000011x0A00001111111";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = "1234510xA00001111111";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = "00001110a00001111111";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = "00001110Ax0001111111";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);

        azvu = " ";
        expResult = false;
        result = FeldPruefer.isValidAZVU(azvu);
        assertEquals(expResult, result);
    }

    /**
     * Test of isPLZInland method, of class FeldPruefer.
     */
    @Test
    public void testIsPLZInland() {
        // Domestic postal codes must be exactly five digits from 01000 to 99999; 00999 lies just
        // below the range, blanks fail, and the six-digit 010000 fails on length although its
        // numeric value is inside the range.
        System.out.println("isPLZInland");
        String arg = "";
        boolean expResult = false;
        boolean result = FeldPruefer.isPLZInland(arg);
        assertEquals(expResult, result);

        arg = "     ";
        expResult = false;
        result = FeldPruefer.isPLZInland(arg);
        assertEquals(expResult, result);

        arg = "00999";
        expResult = false;
        result = FeldPruefer.isPLZInland(arg);
        assertEquals(expResult, result);

        arg = "01000";
        expResult = true;
        result = FeldPruefer.isPLZInland(arg);
        assertEquals(expResult, result);

        arg = "99999";
        expResult = true;
        result = FeldPruefer.isPLZInland(arg);
        assertEquals(expResult, result);

        arg = "10000";
        expResult = true;
        result = FeldPruefer.isPLZInland(arg);
        assertEquals(expResult, result);

        arg = "010000";
        expResult = false;
        result = FeldPruefer.isPLZInland(arg);
        assertEquals(expResult, result);
    }

    /**
     * Test of isPLZAusland method, of class FeldPruefer.
     */
    @Test
    public void testIsPLZAusland() {
        // expResult is set to true once and never reassigned, so every assertEquals(!expResult,
        // result) below expects false. The first argument is a country code and the second the
        // postal code checked against that country's layout.
        System.out.println("isPLZAusland");
        String arg = "0000";
        boolean expResult = true;
        boolean result = FeldPruefer.isPLZAusland("A", arg); // österreich
        assertEquals(expResult, result);

        arg = "0000";
        result = FeldPruefer.isPLZAusland("B", arg); // belgien
        assertEquals(expResult, result);

        // For B a five-digit code fails where four digits pass, while for F five digits pass.
        arg = "00000";
        result = FeldPruefer.isPLZAusland("B", arg); // belgien zu lang
        assertEquals(!expResult, result);


        // A leading blank makes the CH code fail, while the next case shows a trailing blank
        // accepted for DK.
        arg = " 0000";
        result = FeldPruefer.isPLZAusland("CH", arg); // schweiz
        assertEquals(!expResult, result);

        arg = "0000 ";
        result = FeldPruefer.isPLZAusland("DK", arg); // Daenemark
        assertEquals(expResult, result);

        // For L both four letters and an eight-character mix of digits and letters fail.
        arg = "AAAA";
        result = FeldPruefer.isPLZAusland("L", arg); // Luxemburg
        assertEquals(!expResult, result);

        arg = "0000AAAA";
        result = FeldPruefer.isPLZAusland("L", arg); // Luxemburg zu lang
        assertEquals(!expResult, result);

        arg = "00000";
        result = FeldPruefer.isPLZAusland("F", arg); // Frankreich
        assertEquals(expResult, result);

        // NL expects four digits, a blank and two letters: 0000 BB passes and 0000 00 fails.
        arg = "0000 00";
        result = FeldPruefer.isPLZAusland("NL", arg); // holland,
        // buchstaben
        // darf nicht 0 sein
        assertEquals(!expResult, result);

        arg = "0000 BB";
        result = FeldPruefer.isPLZAusland("NL", arg); // holland ok Fall
        assertEquals(expResult, result);

        // PL accepts only the two-three split with a hyphen, 00-000; a three-two split or a blank
        // as separator fails. CZ below accepts the three-two split with a blank, 000 00, and
        // rejects 00 000 and six unbroken digits.
        arg = "000-00";
        result = FeldPruefer.isPLZAusland("PL", arg); // polen
        assertEquals(!expResult, result);

        arg = "00-000";
        result = FeldPruefer.isPLZAusland("PL", arg);
        assertEquals(expResult, result);

        arg = "00 000";
        result = FeldPruefer.isPLZAusland("PL", arg);
        assertEquals(!expResult, result);

        arg = "00 000";
        result = FeldPruefer.isPLZAusland("CZ", arg);
        assertEquals(!expResult, result);

        arg = "000 00";
        result = FeldPruefer.isPLZAusland("CZ", arg);
        assertEquals(expResult, result);

        arg = "000000";
        result = FeldPruefer.isPLZAusland("CZ", arg);
        assertEquals(!expResult, result);

        // CDN expects letter, digit, letter, blank, digit, letter, digit: A0B 1C2 passes, and
        // dropping the blank, putting a letter or digit in the wrong slot, or starting with the
        // non-ASCII Ä fails.
        arg = "A0B 1C2";
        result = FeldPruefer.isPLZAusland("CDN", arg);
        assertEquals(expResult, result);

        arg = "A0B1C2";
        result = FeldPruefer.isPLZAusland("CDN", arg);
        assertEquals(!expResult, result);

        arg = "AAB 1C2";
        result = FeldPruefer.isPLZAusland("CDN", arg);
        assertEquals(!expResult, result);

        arg = "A0B C2D";
        result = FeldPruefer.isPLZAusland("CDN", arg);
        assertEquals(!expResult, result);

        arg = "111 2A3";
        result = FeldPruefer.isPLZAusland("CDN", arg);
        assertEquals(!expResult, result);

        arg = "Ä0B 1C2";
        result = FeldPruefer.isPLZAusland("CDN", arg);
        assertEquals(!expResult, result);
    }

    /**
     * Known-good ten-character numbers for the loop in testIsValidKVNR; each is an uppercase
     * letter followed by nine digits, and every letter from A to Z leads at least one entry, so
     * the loop covers each possible leading letter.
     */
    private static final String[] GUELTIGE_KVNR = {
            "A000500015",
            "A234052407",
            "A257771780",
            "A417981194",
            "A667495160",
            "A690340387",
            "A747078907",
            "A768289761",
            "A778209070",
            "A873320436",
            "B125900852",
            "B311572230",
            "B410293086",
            "B836299804",
            "C598638367",
            "C682502071",
            "C823633546",
            "D577452343",
            "D709489668",
            "E219331017",
            "E568442522",
            "E622900127",
            "E654468609",
            "E894460196",
            "F098702555",
            "F435567657",
            "F464873473",
            "F652988273",
            "F836574694",
            "G079865775",
            "G272512909",
            "G364841578",
            "G417884785",
            "G588815218",
            "G623547390",
            "G733351814",
            "G748916569",
            "H300632315",
            "H379541797",
            "H514077505",
            "I018372653",
            "I115740121",
            "I383381046",
            "I540828299",
            "I560488125",
            "I574138789",
            "I980319470",
            "J514705604",
            "J639328742",
            "J803745495",
            "K007158648",
            "K008000215",
            "K130779140",
            "K613943712",
            "K646710249",
            "K737394970",
            "L198756386",
            "L416675705",
            "L483377235",
            "L535684570",
            "L954210269",
            "M069373390",
            "M533558992",
            "N340041640",
            "N344730305",
            "N465609318",
            "N480186700",
            "N480389445",
            "N523722723",
            "N639983864",
            "O155251695",
            "O833586266",
            "O840517308",
            "O965325960",
            "P343392918",
            "P356444802",
            "P483966259",
            "P497531719",
            "P500654854",
            "P510751181",
            "P519322901",
            "P776631430",
            "P805397894",
            "P830016457",
            "Q134543301",
            "Q446828253",
            "Q635858800",
            "Q644316206",
            "Q713375800",
            "Q809067903",
            "Q846508691",
            "Q864827447",
            "R252780855",
            "R346898275",
            "R435266766",
            "R493483741",
            "R876419334",
            "S216795308",
            "S345776900",
            "S378627448",
            "S459871707",
            "S714547940",
            "S794278123",
            "S845535386",
            "S964511024",
            "T354040511",
            "T398151847",
            "T511042770",
            "T950294799",
            "T979486648",
            "U072644374",
            "U379333172",
            "U640121838",
            "U696543905",
            "U949074498",
            "V032429217",
            "V132494137",
            "V519620969",
            "V535145340",
            "V577879982",
            "V960277345",
            "W050884103",
            "W157379492",
            "W320342340",
            "W360929170",
            "W764902637",
            "X340770534",
            "X563832322",
            "X597541212",
            "X797351018",
            "X943682625",
            "Y028956457",
            "Y038611585",
            "Y067087071",
            "Y192276860",
            "Y285979091",
            "Y314954838",
            "Y381873093",
            "Y580586742",
            "Y656986412",
            "Y704865224",
            "Y833894511",
            "Z186668690",
            "Z238548609",
            "Z293568522",
            "Z748286371",
            "Z903702576"
    };
}
