/*
 * JUnit 5 tests that fix the expected behavior of the static helpers in Utilities: space-only
 * trimming, digit and zero checks, blank and membership checks, digit sums, matching characters
 * against a selection string, reordering date strings, shifting dates and formatting dates. Each
 * test method is independent and calls the helpers directly, with no shared fixture or setup, so
 * the methods can run in any order. Within a method, one input and one expected value are
 * reassigned case by case and compared with assertEquals. Invalid input is checked with
 * assertThrows, and where a message is expected its exact text is compared too.
 */
package de.torvonia.da.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import org.junit.jupiter.api.Test;

public class UtilitiesTest {

	/**
	 * Empty no-arg constructor. JUnit creates a fresh instance for each test method by default,
	 * and no instance state is kept.
	 */
	public UtilitiesTest() {
	}

	/**
	 * Test of ltrim method, of class Utilities.
	 */
	@Test
	public void testLtrim() {
		// The method name is printed so the console output shows which helper was being tested
		// when a later assertion fails.
		System.out.println("ltrim");
		String feld = "";
		String expResult = "";
		String result = Utilities.ltrim(feld);
		assertEquals(expResult, result);

		feld = "abc def";
		expResult = "abc def";
		result = Utilities.ltrim(feld);
		assertEquals(expResult, result);

		// A string of only spaces collapses to the empty string, and rtrim behaves the same way.
		feld = "     ";
		expResult = "";
		result = Utilities.ltrim(feld);
		assertEquals(expResult, result);

		feld = "    abc def";
		expResult = "abc def";
		result = Utilities.ltrim(feld);
		assertEquals(expResult, result);

		feld = "abc def    ";
		expResult = "abc def    ";
		result = Utilities.ltrim(feld);
		assertEquals(expResult, result);

		feld = "    abc def    ";
		expResult = "abc def    ";
		result = Utilities.ltrim(feld);
		assertEquals(expResult, result);

		// Only spaces count as leading whitespace, so a tab stops the trim and "\t    " comes back
		// unchanged. String.trim would strip it.
		feld = "\t    ";
		expResult = "\t    ";
		result = Utilities.ltrim(feld);
		assertEquals(expResult, result);

		// The six leading spaces are removed and trimming stops at the tab, leaving "\t    ".
		feld = "      \t    ";
		expResult = "\t    ";
		result = Utilities.ltrim(feld);
		assertEquals(expResult, result);
	}

	/**
	 * Test of rtrim method, of class Utilities.
	 */
	@Test
	public void testRtrim() {
		System.out.println("rtrim");
		String feld = "";
		String expResult = "";
		String result = Utilities.rtrim(feld);
		assertEquals(expResult, result);

		feld = "abc def";
		expResult = "abc def";
		result = Utilities.rtrim(feld);
		assertEquals(expResult, result);

		feld = "     ";
		expResult = "";
		result = Utilities.rtrim(feld);
		assertEquals(expResult, result);

		feld = "    abc def";
		expResult = "    abc def";
		result = Utilities.rtrim(feld);
		assertEquals(expResult, result);

		feld = "abc def    ";
		expResult = "abc def";
		result = Utilities.rtrim(feld);
		assertEquals(expResult, result);

		feld = "    abc def    ";
		expResult = "    abc def";
		result = Utilities.rtrim(feld);
		assertEquals(expResult, result);

		// These mirror the ltrim tab cases: a trailing tab stops rtrim, so "    \t" stays as it is
		// and "      \t    " loses only the four spaces after the tab.
		feld = "    \t";
		expResult = "    \t";
		result = Utilities.rtrim(feld);
		assertEquals(expResult, result);

		feld = "      \t    ";
		expResult = "      \t";
		result = Utilities.rtrim(feld);
		assertEquals(expResult, result);
	}

	/**
	 * Test of isNumeric method, of class Utilities.
	 */
	@Test
	public void testIsNumeric() {
		System.out.println("isNumeric");
		// An empty string is expected to be reported as numeric, so a numeric check alone does not
		// guarantee that a value is present.
		String feld = "";
		boolean expResult = true;
		boolean result = Utilities.isNumeric(feld);
		assertEquals(expResult, result);

		// Leading zeros are accepted, while " ", "a" and "0-0" all fail, so spaces, letters and
		// signs or separators are rejected.
		feld = "01";
		expResult = true;
		result = Utilities.isNumeric(feld);
		assertEquals(expResult, result);

		feld = " ";
		expResult = false;
		result = Utilities.isNumeric(feld);
		assertEquals(expResult, result);

		feld = "a";
		expResult = false;
		result = Utilities.isNumeric(feld);
		assertEquals(expResult, result);

		feld = "0-0";
		expResult = false;
		result = Utilities.isNumeric(feld);
		assertEquals(expResult, result);
	}

	/**
	 * Test of isNumericButNotZeroes method, of class Utilities.
	 */
	@Test
	public void testIsNumericButNotZeroes() {
		System.out.println("isNumericButNotZeroes");
		// As with isNumeric, empty input is expected to pass. "00" fails because it is all zeros,
		// and "0 " fails because the space is not a digit.
		String feld = "";
		boolean expResult = true;
		boolean result = Utilities.isNumericButNotZeroes(feld);
		assertEquals(expResult, result);

		feld = "01";
		expResult = true;
		result = Utilities.isNumericButNotZeroes(feld);
		assertEquals(expResult, result);

		feld = "00";
		expResult = false;
		result = Utilities.isNumericButNotZeroes(feld);
		assertEquals(expResult, result);

		feld = "0 ";
		expResult = false;
		result = Utilities.isNumericButNotZeroes(feld);
		assertEquals(expResult, result);

		feld = " ";
		expResult = false;
		result = Utilities.isNumericButNotZeroes(feld);
		assertEquals(expResult, result);
	}

	/**
	 * Test of isZeroes method, of class Utilities.
	 */
	@Test
	public void testIsZeroes() {
		System.out.println("isZeroes");
		// Empty input counts as all zeros. Together with the isNumericButNotZeroes test, "" gives
		// true for both helpers, so the two are not simple negations of each other.
		String feld = "";
		boolean expResult = true;
		boolean result = Utilities.isZeroes(feld);
		assertEquals(expResult, result);

		feld = "01";
		expResult = false;
		result = Utilities.isZeroes(feld);
		assertEquals(expResult, result);

		feld = "00";
		expResult = true;
		result = Utilities.isZeroes(feld);
		assertEquals(expResult, result);

		// A trailing space breaks the all-zeros check, so spaces are not treated as padding here,
		// and "  " also gives false.
		feld = "0 ";
		expResult = false;
		result = Utilities.isZeroes(feld);
		assertEquals(expResult, result);

		feld = "  ";
		expResult = false;
		result = Utilities.isZeroes(feld);
		assertEquals(expResult, result);
	}

	/**
	 * Test of isEmpty method, of class Utilities.
	 */
	@Test
	public void testIsEmpty() {
		System.out.println("isEmpty");
		// Blank means empty or spaces only. " a " is not blank because a non-space character sits
		// between the spaces.
		String feld = "";
		boolean expResult = true;
		boolean result = Utilities.isEmpty(feld);
		assertEquals(expResult, result);

		feld = "  ";
		expResult = true;
		result = Utilities.isEmpty(feld);
		assertEquals(expResult, result);

		feld = " a ";
		expResult = false;
		result = Utilities.isEmpty(feld);
		assertEquals(expResult, result);
	}

	/**
	 * Test of isInEnum method, of class Utilities.
	 */
	@Test
	public void testIsInEnum() {
		System.out.println("isInEnum");
		// Membership is checked against the array entries. An empty array gives false, and the
		// empty string matches when "" is one of the entries.
		String feld = "a";
		boolean expResult = false;
		boolean result = Utilities.isInEnum(feld, new String[0]);
		assertEquals(expResult, result);

		expResult = false;
		result = Utilities.isInEnum(feld, new String[]{"b"});
		assertEquals(expResult, result);

		expResult = true;
		result = Utilities.isInEnum(feld, new String[]{"a", "b"});
		assertEquals(expResult, result);

		expResult = true;
		feld = "";
		result = Utilities.isInEnum(feld, new String[]{""});
		assertEquals(expResult, result);
	}

	/**
	 * Test of getQuerSumme method, of class Utilities.
	 */
	@Test
	public void testGetQuerSumme() {
		System.out.println("getQuerSumme");
		// The expected result is the digit sum. 111 gives 1+1+1 = 3, trailing zeros add nothing so
		// 10 and 100 give 1, and the eleven nines of 99999999999 give 11 × 9 = 99.
		long value = 0L;
		int expResult = 0;
		int result = Utilities.getQuerSumme(value);
		assertEquals(expResult, result);

		value = 1L;
		expResult = 1;
		result = Utilities.getQuerSumme(value);
		assertEquals(expResult, result);

		value = 10L;
		expResult = 1;
		result = Utilities.getQuerSumme(value);
		assertEquals(expResult, result);

		value = 100L;
		expResult = 1;
		result = Utilities.getQuerSumme(value);
		assertEquals(expResult, result);

		value = 111L;
		expResult = 3;
		result = Utilities.getQuerSumme(value);
		assertEquals(expResult, result);

		value = 99999999999L;
		expResult = 99;
		result = Utilities.getQuerSumme(value);
		assertEquals(expResult, result);

		// The sign is ignored: -100 gives 1, the same as 100.
		value = -100L;
		expResult = 1;
		result = Utilities.getQuerSumme(value);
		assertEquals(expResult, result);
	}

	/**
	 * Test of countChars method, of class Utilities.
	 */
	@Test
	public void testCountChars() {
		System.out.println("countChars");

		// arg1 and selection1 are kept apart from arg and selection because lambdas may only
		// capture effectively final locals, and arg and selection are reassigned further down.
		String arg1 = "";
		String selection1 = "";
		// A null selection and an empty selection are both expected to throw
		// IllegalArgumentException with the same message. The text is compared exactly, so
		// rewording the message breaks these tests.
		IllegalArgumentException thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.countChars(arg1, null),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.countChars(arg1, selection1),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		// Once the selection is valid, an empty arg simply yields 0 rather than throwing.
		String arg = "";
		String selection = "a";
		int expResult = 0;
		int result = Utilities.countChars(arg, selection);
		assertEquals(expResult, result);

		arg = "bcdefg";
		selection = "a";
		expResult = 0;
		result = Utilities.countChars(arg, selection);
		assertEquals(expResult, result);

		arg = "abcdefg";
		selection = "a";
		expResult = 1;
		result = Utilities.countChars(arg, selection);
		assertEquals(expResult, result);

		arg = "aabcdefg";
		selection = "a";
		expResult = 2;
		result = Utilities.countChars(arg, selection);
		assertEquals(expResult, result);

		arg = "aabcdefgaa";
		selection = "a";
		expResult = 4;
		result = Utilities.countChars(arg, selection);
		assertEquals(expResult, result);

		// Every occurrence counts, not only runs: "abacadaeafaga" has seven separate a characters,
		// giving 7.
		arg = "abacadaeafaga";
		selection = "a";
		expResult = 7;
		result = Utilities.countChars(arg, selection);
		assertEquals(expResult, result);

		// The selection acts as a set of characters. Each character of arg found anywhere in it
		// counts once, and all seven letters of "abcdefg" appear in "abcdefghij", so the result is
		// 7.
		arg = "abcdefg";
		selection = "abcdefghij";
		expResult = 7;
		result = Utilities.countChars(arg, selection);
		assertEquals(expResult, result);
	}

	/**
	 * Test of containsOnly method, of class Utilities.
	 */
	@Test
	public void testContainsOnly() {
		System.out.println("containsOnly");

		String arg1 = "";
		String selection1 = "";
		IllegalArgumentException thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.countChars(arg1, null),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		// For containsOnly, an empty selection is rejected with the same message that countChars
		// uses.
		thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.containsOnly(arg1, selection1),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		// Unlike the numeric checks, an empty arg is expected to give false, so containsOnly needs
		// at least one character to return true.
		String arg = "";
		String selection = "ab";
		boolean expResult = false;
		boolean result = Utilities.containsOnly(arg, selection);
		assertEquals(expResult, result);

		System.out.println("containsOnly");

		arg = " ";
		selection = "ab";
		expResult = false;
		result = Utilities.containsOnly(arg, selection);
		assertEquals(expResult, result);

		arg = "b";
		selection = "ab";
		expResult = true;
		result = Utilities.containsOnly(arg, selection);
		assertEquals(expResult, result);

		// Order and repetition do not matter: "abba" passes for both "ab" and "ba". "abc" fails
		// because c is not in the selection.
		arg = "abba";
		selection = "ab";
		expResult = true;
		result = Utilities.containsOnly(arg, selection);
		assertEquals(expResult, result);

		arg = "abba";
		selection = "ba";
		expResult = true;
		result = Utilities.containsOnly(arg, selection);
		assertEquals(expResult, result);

		arg = "abc";
		selection = "ab";
		expResult = false;
		result = Utilities.containsOnly(arg, selection);
		assertEquals(expResult, result);
	}

	/**
	 * Test of hasDoublet method, of class Utilities.
	 */
	@Test
	public void testHasDoublet() {
		System.out.println("hasDoublet");

		String arg1 = "";
		String selection1 = "";
		IllegalArgumentException thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.countChars(arg1, null),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.hasDoublet(arg1, selection1),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		// An empty arg and an arg with a single a both give false. Only the selected characters
		// are checked, so "aabc" is true for "a" but false for "b".
		String arg = "";
		String selection = "a";
		boolean expResult = false;
		boolean result = Utilities.hasDoublet(arg, selection);
		assertEquals(expResult, result);

		arg = "abc";
		selection = "a";
		expResult = false;
		result = Utilities.hasDoublet(arg, selection);
		assertEquals(expResult, result);

		arg = "aabc";
		selection = "a";
		expResult = true;
		result = Utilities.hasDoublet(arg, selection);
		assertEquals(expResult, result);

		arg = "aabc";
		selection = "b";
		expResult = false;
		result = Utilities.hasDoublet(arg, selection);
		assertEquals(expResult, result);

		// A pair in the middle of the string is found as well, not only one at the start:
		// "abccdee" gives true for "c".
		arg = "abccdee";
		selection = "c";
		expResult = true;
		result = Utilities.hasDoublet(arg, selection);
		assertEquals(expResult, result);

		arg = "abcc";
		selection = "d";
		expResult = false;
		result = Utilities.hasDoublet(arg, selection);
		assertEquals(expResult, result);
	}

	/**
	 * Test of hasStartingTriplet method, of class Utilities.
	 */
	@Test
	public void testHasStartingTriplet() {
		System.out.println("hasStartingTriplet");

		String arg1 = "";
		String selection1 = "";
		IllegalArgumentException thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.countChars(arg1, null),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		thrown = assertThrows(
			 IllegalArgumentException.class,
			 () -> Utilities.hasStartingTriplet(arg1, selection1),
			 "IllegalArgumentException erwartet"
		);
		assertEquals("Argument selection ist leer", thrown.getMessage());

		// True is expected only when the first three characters of arg all come from the
		// selection. "aabc" has just two, and " aaAbc" and "baaAbc" fail at the very first
		// character.
		String arg = "";
		String selection = "a";
		boolean expResult = false;
		boolean result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		arg = "abc";
		selection = "a";
		expResult = false;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		arg = "aabc";
		selection = "a";
		expResult = false;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		arg = "aaabc";
		selection = "a";
		expResult = true;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		// Letter case is expected not to matter: "AAAbc" and "AAabc" match selection "a", and the
		// mixed selection "aA" matches "aaAbc".
		arg = "AAAbc";
		selection = "a";
		expResult = true;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		arg = "AAabc";
		selection = "a";
		expResult = true;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		arg = "aaAbc";
		selection = "aA";
		expResult = true;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		// Here the caller upper-cases both strings first, so "AAABC" is checked against "A".
		arg = "aaAbc";
		selection = "A";
		expResult = true;
		result = Utilities.hasStartingTriplet(arg.toUpperCase(), selection.toUpperCase());
		assertEquals(expResult, result);

		arg = " aaAbc";
		selection = "a";
		expResult = false;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		arg = "baaAbc";
		selection = "a";
		expResult = false;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);

		// Spaces are ordinary characters here, so three spaces with selection " " give true.
		arg = "   ";
		selection = " ";
		expResult = true;
		result = Utilities.hasStartingTriplet(arg, selection);
		assertEquals(expResult, result);
	}

	/**
	 * Test of reorderDDMMYYYYtoYYYYMMDD method, of class Utilities.
	 */
	@Test
	public void testReorderDDMMYYYYtoYYYYMMDD() {
		System.out.println("reorderDDMMYYYYtoYYYYMMDD");
		// A seven-character input gives an empty string rather than an exception.
		String arg = "2902201";
		String expResult = "";
		String result = Utilities.reorderDDMMYYYYtoYYYYMMDD(arg);
		assertEquals(expResult, result);

		// The reorder only moves digit groups and does no calendar check. 29 February 2015 does
		// not exist, yet "29022015" becomes "20150229".
		arg = "29022015";
		expResult = "20150229";
		result = Utilities.reorderDDMMYYYYtoYYYYMMDD(arg);
		assertEquals(expResult, result);
	}

	/**
	 * Test of reorderDateXtoYYYYMMDD method, of class
	 * Utilities.
	 */
	@Test
	public void testReorderDateXtoYYYYMMDD() {
		System.out.println("reorderDateXtoYYYYMMDD");
		// A dashed year-month-day date loses its dashes, so "2025-07-01" becomes "20250701".
		String arg = "2025-07-01";
		String expResult = "20250701";
		String result = Utilities.reorderDateXtoYYYYMMDD(arg);
		assertEquals(expResult, result);

		arg = "2026-08-31";
		expResult = "20260831";
		result = Utilities.reorderDateXtoYYYYMMDD(arg);
		assertEquals(expResult, result);

		// An eight-digit string without dashes is not accepted and gives an empty string.
		arg = "29022015";
		expResult = "";
		result = Utilities.reorderDateXtoYYYYMMDD(arg);
		assertEquals(expResult, result);
	}

	/**
	 * Test of reorderYYYYMMDDtoDDMMYYYY method, of class Utilities.
	 */
	@Test
	public void testReorderYYYYMMDDtoDDMMYYYY() {
		System.out.println("reorderYYYYMMDDtoDDMMYYYY");
		// As with the other reorder, a seven-character input gives "". "20150320" is read as
		// 2015/03/20 and rebuilt as "20032015".
		String arg = "2015032";
		String expResult = "";
		String result = Utilities.reorderYYYYMMDDtoDDMMYYYY(arg);
		assertEquals(expResult, result);

		arg = "20150320";
		expResult = "20032015";
		result = Utilities.reorderYYYYMMDDtoDDMMYYYY(arg);
		assertEquals(expResult, result);
	}

	/**
	 * Test of shiftDate method
	 * Nur parameter werden überprüft.
	 */
	@Test
	public void testShiftDateException() {
		System.out.println("shiftDateException");
		// operation fails cause of a ParseException
		assertThrows(ParseException.class, () -> Utilities.shiftDate("", 0, 0, 0));
		// "00000000" has month and day zero, and "20250230" names 30 February. Both must be
		// rejected, so the date parse is strict rather than rolling over to a valid date.
		assertThrows(ParseException.class, () -> Utilities.shiftDate("00000000", 0, 0, 0));
		assertThrows(ParseException.class, () -> Utilities.shiftDate("abcdefgh", 0, 0, 0));
		assertThrows(ParseException.class, () -> Utilities.shiftDate("20250230", 0, 0, 0));
	}

	/**
	 * Test of shiftDate method
	 */
	@Test
	public void testShiftDate() throws ParseException {
		System.out.println("shiftDate");
		// shift days
		String refDate = "20250701";
		// The arguments after the date are years, months and days in that order, and the result
		// keeps the yyyyMMdd format.
		String expResult = "20250701";
		String result = Utilities.shiftDate(refDate, 0, 0, 0);
		assertEquals(expResult, result);

		expResult = "20250702";
		result = Utilities.shiftDate(refDate, 0, 0, 1);
		assertEquals(expResult, result);

		expResult = "20250731";
		result = Utilities.shiftDate(refDate, 0, 0, 30);
		assertEquals(expResult, result);

		// 61 days from 20250701: 30 days reach 31 July and 31 more reach 31 August, giving
		// 20250831.
		expResult = "20250831";
		result = Utilities.shiftDate(refDate, 0, 0, 61);
		assertEquals(expResult, result);

		// No 29 February lies between 20250701 and 20260701, so 364 days land one day short of the
		// anniversary.
		expResult = "20260630";
		result = Utilities.shiftDate(refDate, 0, 0, 364);
		assertEquals(expResult, result);

		expResult = "20260701";
		result = Utilities.shiftDate(refDate, 0, 0, 365);
		assertEquals(expResult, result);

		expResult = "20270701";
		result = Utilities.shiftDate(refDate, 0, 0, 730);
		assertEquals(expResult, result);

		// 1095 = 3 × 365 days, but the span includes 29 February 2028, so the result is one day
		// before 20280701.
		expResult = "20280630";
		result = Utilities.shiftDate(refDate, 0, 0, 1095);
		assertEquals(expResult, result);

		expResult = "20250630";
		result = Utilities.shiftDate(refDate, 0, 0, -1);
		assertEquals(expResult, result);

		// Going backwards, June has 30 days, so -30 lands on 20250601 and -31 on 20250531.
		expResult = "20250601";
		result = Utilities.shiftDate(refDate, 0, 0, -30);
		assertEquals(expResult, result);

		expResult = "20250531";
		result = Utilities.shiftDate(refDate, 0, 0, -31);
		assertEquals(expResult, result);

		// shift months
		refDate = "20250701";
		// Whole-month shifts keep the day of the month, so +12 and +24 months land on the same
		// date one and two years later.
		expResult = "20250801";
		result = Utilities.shiftDate(refDate, 0, 1, 0);
		assertEquals(expResult, result);

		expResult = "20250901";
		result = Utilities.shiftDate(refDate, 0, 2, 0);
		assertEquals(expResult, result);

		expResult = "20260701";
		result = Utilities.shiftDate(refDate, 0, 12, 0);
		assertEquals(expResult, result);

		expResult = "20270701";
		result = Utilities.shiftDate(refDate, 0, 24, 0);
		assertEquals(expResult, result);

		expResult = "20280701";
		result = Utilities.shiftDate(refDate, 0, 36, 0);
		assertEquals(expResult, result);

		// avoid ambiguities
		refDate = "20250731";
		// A day that does not exist in the target month is clamped to that month's last day.
		// 20250731 plus 7 months is February 2026, which has 28 days, so the result is 20260228.
		expResult = "20260228";
		result = Utilities.shiftDate(refDate, 0, 7, 0);
		assertEquals(expResult, result);

		expResult = "20250630";
		result = Utilities.shiftDate(refDate, 0, -1, 0);
		assertEquals(expResult, result);

		// -17 months from July 2025 is February 2024, a leap year, so the clamp gives the 29th.
		expResult = "20240229";
		result = Utilities.shiftDate(refDate, 0, -17, 0);
		assertEquals(expResult, result);

		// shift years
		refDate = "20250701";
		expResult = "20260701";
		result = Utilities.shiftDate(refDate, 1, 0, 0);
		assertEquals(expResult, result);

		// One year back from 20250701 is 20240701. No clamping is involved because 1 July exists
		// in every year.
		expResult = "20240701";
		result = Utilities.shiftDate(refDate, -1, 0, 0);
		assertEquals(expResult, result);

		// shift timespan
		refDate = "20250701";
		// Combined shift: +1 year, +1 month and +1 day from 20250701 give 20260802.
		expResult = "20260802";
		result = Utilities.shiftDate(refDate, 1, 1, 1);
		assertEquals(expResult, result);

		// This case fixes the order of steps: years and months first, then days. 20250701 +1 year
		// = 20260701, -1 month = 20260601, -2 days = 20260530. Subtracting the days first would
		// give 20250629, then 20260529.
		refDate = "20250701";
		expResult = "20260530";
		result = Utilities.shiftDate(refDate, 1, -1, -2);
		assertEquals(expResult, result);
	}

	/**
	 * Test of formatDate2YYYYMMDD method
	 */
	@Test
	public void testFormatDate2YYYYMMDD() {
		System.out.println("formatDate2YYYYMMDD");
		// The expected value is built separately with a SimpleDateFormat using pattern yyyyMMdd
		// for the current date, and the helper's output must equal it.
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		String expResult = df.format(new Date());
		String result = Utilities.formatDate2YYYYMMDD(new Date());
		assertEquals(expResult, result);
	}

}
