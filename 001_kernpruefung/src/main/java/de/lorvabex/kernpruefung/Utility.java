/*
 * Provides static checks and conversions for fixed-width text records: letter and digit tests
 * built on explicit character tables, positional substring extraction that throws
 * DatenlaengeNichtErwartetException when a record is too short, strict date and time validation,
 * and check-digit tests for two kinds of numbers. The letter tests go through istBuchstabe or the
 * alphabet string constants, so changing those tables changes what every letter test accepts. Four
 * SimpleDateFormat instances are created lazily on first use and then kept in static fields shared
 * by every caller. The class holds no other mutable state, and every method is static.
 */
package de.lorvabex.kernpruefung;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Utility {
	
    /**
     * Created by getDatumFormatierer on first use and reused on every later call; null until then.
     */
    private static SimpleDateFormat datumFormatierer = null;
    
    public static final String FEHLERKENNZEICHEN_FEHLERFREI = "0";
    public static final String FEHLERKENNZEICHEN_FEHLERHAFT = "1";
    
    private static final String JAHRHUNDERT_20 = "19";
    private static final String JAHRHUNDERT_21 = "20";
    
    private static SimpleDateFormat jahrMonatFormatierer = null;
	public static final String KUERZEL_JA = "J";
	public static final String KUERZEL_MAENNLICH = "M";
    public static final String KUERZEL_NEIN = "N";
	public static final String KUERZEL_WEIBLICH = "W";

	public static final int MODUS_LOWER_CASE = 2;
	public static final int MODUS_UMLAUTE = 4;
	public static final int MODUS_UPPER_CASE = 1;
    
    private static SimpleDateFormat tagMonatJahrFormatierer = null;
    
    /**
     * Single two-digit area numbers accepted in addition to the ranges below; compared by exact
     * string equality.
     */
    private static final String[] VERSICHERUNGSNUMMER_BEREICHSNUMMERN =
    	{ "28", "29", "38", "39", "68", "69", "89" };
    
    /**
     * Inclusive from-to pairs tested by istZwischen, which compares strings lexicographically, so
     * these bounds behave like numeric ranges only for two-digit input.
     */
    private static final String[][] VERSICHERUNGSNUMMER_BEREICHSNUMMERN_VON_BIS =
    	{ { "02", "04" }, { "08", "21" }, { "23", "26" }, { "42", "44" }, { "48", "61" }, { "63", "66" }, { "78", "82" } };
    
    public static final String WERT_0 = "0";
    public static final String WERT_1 = "1";
    public static final String WERT_LEERSTRING = "";
    public static final char ZEICHEN_APOSTROPH = '\'';
    private static final char ZEICHEN_AT = '@';
    public static final char ZEICHEN_GRAVIS = '`';
    private static final char ZEICHEN_PARAGRAPH = (char)167;
    /**
     * Membership is tested with indexOf, so the order of the letters does not affect any result.
     */
    public static final String ZEICHENSATZ_ALPHAS_LOWER = "eaiobcdfghjklmnpqrstuvwxyz";
    /**
     * The plain lowercase set extended by further characters given by numeric code; it contains
     * the plain set, so enabling it only widens what is accepted.
     */
    public static final String ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN =
	"eaiobcdfghjklmnpqrstuvwxyz"
	+ (char)228 + (char)246 + (char)252
	+ (char)223
	+ (char)224 + (char)225 + (char)226 + (char)227 + (char)229 + (char)230 + (char)231 + (char)232 + (char)233
	+ (char)234 + (char)235 + (char)236 + (char)237 + (char)238 + (char)239 + (char)240 + (char)241 + (char)242
	+ (char)243 + (char)244 + (char)245 + (char)248 + (char)249 + (char)250 + (char)251 + (char)253 + (char)254
	+ (char)255;
    
    public static final String ZEICHENSATZ_ALPHAS_UPPER = "EAIOBCDFGHJKLMNPQRSTUVWXYZ";
    public static final String ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN =
	"EAIOBCDFGHJKLMNPQRSTUVWXYZ"
	+ (char)196 + (char)214 + (char)220
	+ (char)192 + (char)193 + (char)194 + (char)195 + (char)197 + (char)198 + (char)199 + (char)200 + (char)201
	+ (char)202 + (char)203 + (char)204 + (char)205 + (char)206 + (char)207 + (char)208 + (char)209 + (char)210
	+ (char)211 + (char)212 + (char)213 + (char)216 + (char)217 + (char)218 + (char)219 + (char)221 + (char)222
	+ (char)159;

    /**
     * Characters allowed anywhere in an e-mail address: both plain letter sets with three extra
     * characters each, digits, punctuation given by code, and both the at sign and the paragraph
     * sign, because istAtZeichenEinerEMailAdresseOK accepts either one as the separator.
     */
    private static final String ZEICHENSATZ_EMAIL =
	ZEICHENSATZ_ALPHAS_UPPER
	+ (char)196 + (char)214 + (char)220
	+ ZEICHENSATZ_ALPHAS_LOWER
	+ (char)228 + (char)246 + (char)252
	+ "0123456789"
	+ (char)33 + (char)34 + (char)35 + (char)36 + (char)37 + (char)38
	+ (char)40 + (char)41 + (char)42 + (char)43 + (char)44 + (char)45 + (char)46 + (char)47
	+ (char)58 + (char)59 + (char)60 + (char)61 + (char)62 + (char)63
	+ ZEICHEN_PARAGRAPH + (char)94 + (char)95 + ZEICHEN_GRAVIS + ZEICHEN_APOSTROPH + ZEICHEN_AT;

    private static SimpleDateFormat zeitFormatierer = null;

    /**
     * Compares the first three characters case-insensitively via Character.toLowerCase; only the
     * first is tested for being a letter, since the other two must equal it. Example: "AAa" gives
     * true, "111" gives false.
     */
    public static final boolean beginntMit3GleichenBuchstaben(String string) {
		if (string.length() < 3) return false;
		char c1 = Character.toLowerCase(string.charAt(0));
		if (!istBuchstabe(c1)) return false;
		char c2 = Character.toLowerCase(string.charAt(1));
		char c3 = Character.toLowerCase(string.charAt(2));
		if ((c1 == c2) && (c2 == c3)) return true;
		return false;
	}
	
	public static final boolean beginntMitBuchstaben(String string) {
		if (string.length() == 0) return false;
		return istBuchstabe(string.charAt(0));
	}
	
	public static final boolean beginntMitBuchstabenOderZiffer(String string) {
		if (string.length() == 0) return false;
		return (istBuchstabe(string.charAt(0))) || (Character.isDigit(string.charAt(0)));
	}
	
	/**
	 * Counts letters and returns as soon as the count reaches anzahl, so later characters are not
	 * examined; a limit below 1 always yields false, and an empty string yields false for any
	 * limit.
	 */
	public static final boolean bestehtAusMindestensNBuchstaben(String string, int anzahl) {
		if (anzahl < 1) return false;
		int zaehler = 0;
		for (int i = 0; i < string.length(); i++) {
			if (istBuchstabe(string.charAt(i))) {
				zaehler += 1;
			}
			if (zaehler == anzahl) return true;
		}
		return false;
	}
	
	public static final boolean bestehtNurAusAlphanums(String string) {
		return bestehtNurAusAlphanums(string, MODUS_UPPER_CASE + MODUS_LOWER_CASE + MODUS_UMLAUTE);
	}
	
	/**
	 * modus is a bit set of MODUS_UPPER_CASE (1), MODUS_LOWER_CASE (2) and MODUS_UMLAUTE (4), e.g.
	 * 3 for both cases without the extended sets. Digits always pass (Character.isDigit, so any
	 * Unicode digit); any other character passes only if it lies in one of the enabled case sets.
	 * With neither case bit set every non-digit fails. An empty string returns true.
	 */
	public static final boolean bestehtNurAusAlphanums(String string, int modus) {
		for (int i = 0; i < string.length(); i++) {
			Character c = Character.valueOf(string.charAt(i));
			if (!Character.isDigit(c.charValue())) {
				if ((modus & MODUS_UMLAUTE) != 0) {
					if (
						(((modus & MODUS_LOWER_CASE)==0) || (ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN.indexOf(c.charValue()) < 0)) &&
						(((modus & MODUS_UPPER_CASE)==0) || (ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN.indexOf(c.charValue()) < 0))
					) {
						return false;
					}
				}
				else {
					if (
						(((modus & MODUS_LOWER_CASE)==0) || (ZEICHENSATZ_ALPHAS_LOWER.indexOf(c.charValue()) < 0)) &&
						(((modus & MODUS_UPPER_CASE)==0) || (ZEICHENSATZ_ALPHAS_UPPER.indexOf(c.charValue()) < 0))
					) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	public static final boolean bestehtNurAusAlphas(String string) {
		return bestehtNurAusAlphas(string, MODUS_UPPER_CASE + MODUS_LOWER_CASE + MODUS_UMLAUTE);
	}
	
	/**
	 * Same bit logic as bestehtNurAusAlphanums, but digits get no exemption, so "ab1" fails in
	 * every mode.
	 */
	public static final boolean bestehtNurAusAlphas(String string, int modus) {
		for (int i = 0; i < string.length(); i++) {
			Character c = Character.valueOf(string.charAt(i));
			if ((modus & MODUS_UMLAUTE) != 0) {
				if (
					(((modus & MODUS_LOWER_CASE)==0) || (ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN.indexOf(c.charValue()) < 0)) &&
					(((modus & MODUS_UPPER_CASE)==0) || (ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN.indexOf(c.charValue()) < 0))
				) {
					return false;
				}
			}
			else {
				if (
					(((modus & MODUS_LOWER_CASE)==0) || (ZEICHENSATZ_ALPHAS_LOWER.indexOf(c.charValue()) < 0)) &&
					(((modus & MODUS_UPPER_CASE)==0) || (ZEICHENSATZ_ALPHAS_UPPER.indexOf(c.charValue()) < 0))
				) {
					return false;
				}
			}
		}
		return true;
	}
	
	public static final boolean bestehtNurAusDigits(String string) {
		for (int i = 0; i < string.length(); i++) {
			if (!Character.isDigit(string.charAt(i))) return false;
		}
		return true;
	}

	/**
	 * Only the space character counts; a tab or other whitespace makes the result false. An empty
	 * string returns true.
	 */
	public static final boolean bestehtNurAusLeerzeichenOderIstLeer(String string) {
		for (int i = 0; i < string.length(); i++) {
			if (string.charAt(i) != ' ') return false;
		}
		return true;
	}

	/**
	 * Checks single characters only; where and how often the separator appears is checked by
	 * istAtZeichenEinerEMailAdresseOK.
	 */
	public static final boolean bestehtNurAusZeichenEinerEMailAdresse(String string) {
		for (int i = 0; i < string.length(); i++) {
			if (ZEICHENSATZ_EMAIL.indexOf(string.charAt(i)) < 0) return false;
		}
		return true;
	}

	public static final boolean bestehtNurAusZero(String string) {
		for (int i = 0; i < string.length(); i++) {
			if (string.charAt(i) != '0') return false;
		}
		return true;
	}

	public static final boolean endetMitBuchstaben(String string) {
		if (string.length() == 0) return false;
		char c = string.charAt(string.length()-1);
		return istBuchstabe(c);
	}

	public static final boolean endetMitBuchstabenOderZiffer(String string) {
		if (string.length() == 0) return false;
		char c = string.charAt(string.length()-1);
		return (istBuchstabe(c)) || (Character.isDigit(c));
	}

	/**
	 * Returns a new Calendar for the current moment in the default time zone and locale.
	 */
	public static final Calendar getAktuellesCalendar() {
		return GregorianCalendar.getInstance();
	}

	/**
	 * Parses yyyyMMdd strictly; an unparseable string returns null instead of throwing, so callers
	 * must check for null before use.
	 */
	public static final Calendar getDatumAlsCalendar(String string) {
	    try {
	        Calendar calendar = new GregorianCalendar();
	        calendar.setTime(getDatumFormatierer().parse(string));
	        return calendar;
	    }
	    catch (ParseException pe) {
	        return null;
	    }
	}

	/**
	 * Builds yyyyMMdd by hand: MONTH is zero-based, hence the +1, and month and day below 10 get a
	 * leading zero, so month index 0 and day 5 append "0105" after the year. The year itself is
	 * not padded.
	 */
	public static final String getDatumAlsString(Calendar calendar) {
	    return "" +
	    	calendar.get(Calendar.YEAR) +
	    	((calendar.get(Calendar.MONTH)+1 < 10) ? "0" : "") + "" +
	    	(calendar.get(Calendar.MONTH)+1) +
	    	((calendar.get(Calendar.DAY_OF_MONTH) < 10) ? "0" : "") +
	    	calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
	 * over into the next year.
	 */
	private static final SimpleDateFormat getDatumFormatierer() {
	    if (Utility.datumFormatierer == null) {
	        Utility.datumFormatierer = new SimpleDateFormat("yyyyMMdd");
	        Utility.datumFormatierer.setLenient(false);
	    }
	    return Utility.datumFormatierer;
	}

	private static final SimpleDateFormat getJahrMonatFormatierer() {
	    if (Utility.jahrMonatFormatierer == null) {
	        Utility.jahrMonatFormatierer = new SimpleDateFormat("yyyyMM");
	        Utility.jahrMonatFormatierer.setLenient(false);
	    }
	    return Utility.jahrMonatFormatierer;
	}

	/**
	 * The record identifier is the first four characters; a null or shorter record throws rather
	 * than yielding a partial identifier.
	 */
	public static final String getKennung(String satz)
	throws DatenlaengeNichtErwartetException {
		if ((satz == null) || (satz.length() < 4)) {
			throw new DatenlaengeNichtErwartetException(
				"Datensatz ist null oder zu klein für die Bestimmung der Kennung!");
		}
		
		return satz.substring(0, 4);
	}

	/**
	 * Only the end index is checked against the length; index1 goes straight to substring, which
	 * throws StringIndexOutOfBoundsException if it is negative or greater than index2.
	 */
	public static final String getSubstring(String string, int index1, int index2)
	 throws DatenlaengeNichtErwartetException {
		if ((string == null) || (string.length() == 0) || (string.length() < index2)) {
			throw new DatenlaengeNichtErwartetException("Datensatz ist null oder zu klein!");
		}
		return string.substring(index1, index2);
	}

	/**
	 * Unlike getSubstring, an end beyond the record is cut back to its length, so "ABCDE" with 2
	 * and 10 gives "CDE"; the start must still lie inside the string or the checked exception is
	 * thrown.
	 */
	public static final String getSubstringSoweitMoeglich(String string, int index1, int index2)
	 throws DatenlaengeNichtErwartetException {
		if ((string == null) || (string.length() == 0) || (string.length() <= index1)) {
			throw new DatenlaengeNichtErwartetException("Datensatz ist null oder zu klein!");
		}
		if (string.length() < index2) {
			return string.substring(index1, string.length());
		}
		return string.substring(index1, index2);
	}

	private static final SimpleDateFormat getTagMonatJahrFormatierer() {
	    if (Utility.tagMonatJahrFormatierer == null) {
	        Utility.tagMonatJahrFormatierer = new SimpleDateFormat("ddMMyyyy");
	        Utility.tagMonatJahrFormatierer.setLenient(false);
	    }
	    return Utility.tagMonatJahrFormatierer;
	}

	/**
	 * Example: "$Name: V1-2-3 $" drops the eight-character prefix, stops at the last space and
	 * turns hyphens into dots, giving "1.2.3". Blank or empty input gives a fixed message, a bare
	 * prefix gives an empty string, and text without either prefix is returned unchanged.
	 */
	public static final String getVersionsnummer(String versionString) {
		final String VERSIONSPRAEFIX = "$Name: V";
		if (bestehtNurAusLeerzeichenOderIstLeer(versionString)) {
			return "Version nicht vorhanden";
		}
		else if (versionString.startsWith(VERSIONSPRAEFIX)) {
			if (versionString.length() == VERSIONSPRAEFIX.length()) {
				return "";
			}
			int lastIndex = versionString.lastIndexOf(" ");
			if (lastIndex == -1) {
				lastIndex = versionString.length();
			}
			return versionString.substring(VERSIONSPRAEFIX.length(), lastIndex).replace('-','.');
		}
		else if (versionString.startsWith("$Name: ")) {
			if (versionString.length() == 7) {
				return "";
			}
			int lastIndex = versionString.lastIndexOf(" ");
			if (lastIndex == -1) {
				lastIndex = versionString.length();
			}
			return versionString.substring(7, lastIndex).trim().replace('-','.');
		}
		else {
			return versionString;
		}
	}

	private static final SimpleDateFormat getZeitFormatierer() {
	    if (Utility.zeitFormatierer == null) {
	        Utility.zeitFormatierer = new SimpleDateFormat("HHmmss");
	        Utility.zeitFormatierer.setLenient(false);
	    }
	    return Utility.zeitFormatierer;
	}

	/**
	 * True if any character contained in zeichen is directly followed by the same character; with
	 * zeichen ".-", "a..b" is true but "a.-b" is false.
	 */
	public static final boolean gleicheZeichenFolgenMehrfachAufeinander(String string, String zeichen) {
		if (string.length() < 2) return false;
		for (int i = 0; i < string.length()-1; i++) {
			char c = string.charAt(i);
			if (zeichen.indexOf(c) >= 0) {
				if (c == string.charAt(i+1)) return true;
			}
		}
		return false;
	}

	/**
	 * The at sign and the paragraph sign both serve as separator. Neither may be first or last,
	 * and the inner part must hold exactly one of them in total: "a@b" passes, "ab" fails, and a
	 * string holding one of each fails.
	 */
	public static final boolean istAtZeichenEinerEMailAdresseOK(String string) {
		if (string.length() == 0) return false;
		if ((string.charAt(0) == ZEICHEN_AT) || (string.charAt(0) == ZEICHEN_PARAGRAPH)) return false;
		if ((string.charAt(string.length()-1) == ZEICHEN_AT) || (string.charAt(string.length()-1) ==
		ZEICHEN_PARAGRAPH)) return false;
		int atCount = 0;
		int paragraphCount = 0;
		for (int i = 1; i < string.length()-1; i++) {
			if (string.charAt(i) == ZEICHEN_AT) atCount++;
			if (string.charAt(i) == ZEICHEN_PARAGRAPH) paragraphCount++;
		}
		// None, one of each, or more than one of either kind are rejected in turn; only a single
		// separator of one kind reaches true.
		if ((atCount == 0) && (paragraphCount == 0)) return false;
		if ((atCount == 1) && (paragraphCount == 1)) return false;
		if ((atCount > 1) || (paragraphCount > 1)) return false;
		return true;
	}

	/**
	 * Needs eight digits whose first three do not form 0 or 100 to 110. Digits at positions 1, 3
	 * and 5 are doubled, the digit sums of the first seven values added, and the last digit must
	 * equal that sum mod 10 or that plus 5 mod 10. Example: "01234561" gives 0+2+2+6+4+(1+0)+6 =
	 * 21, so 1 matches; "01234566" also passes via (1+5)%10.
	 */
	public static final boolean istBBNRPlausibel(String string) {
		if (string.length() != 8) return false;
		if (!bestehtNurAusDigits(string)) return false;
		int[] bBNRArray = new int[8];
		for (int i = 0; i < bBNRArray.length; i++) {
			bBNRArray[i] = Integer.parseInt(string.substring(i,i+1));
		}
		int zahlAusDenErstenDreiZiffern = 100*bBNRArray[0]+10*bBNRArray[1]+bBNRArray[2];
		if (zahlAusDenErstenDreiZiffern == 0) return false;
		if ((zahlAusDenErstenDreiZiffern > 99) && (zahlAusDenErstenDreiZiffern <= 110)) return false;
		// i takes only 1, 3 and 5; a doubled digit can reach 18, which quersumme reduces to 9.
		for (int i = 1; i < 6; i=i+2) {
			bBNRArray[i] = 2*bBNRArray[i];
		}
		int summeDerQuersummen = 0;
		for (int i = 0; i < 7; i++) {
			summeDerQuersummen += quersumme(bBNRArray[i]);
		}
		int pruefziffer = summeDerQuersummen % 10;
		if (pruefziffer == bBNRArray[7]) return true;
		if ((pruefziffer + 5) % 10 == bBNRArray[7]) return true;
		return false;
	}

	/**
	 * Expects a two-digit string; the ranges are checked first, then the single numbers.
	 */
	public static final boolean istBereichsnummerEinerVersicherungsnummer(String string) {
		for (String[] vergleichsnummerVonBis : VERSICHERUNGSNUMMER_BEREICHSNUMMERN_VON_BIS) {
			if (istZwischen(string, vergleichsnummerVonBis[0], vergleichsnummerVonBis[1])) return true;
		}
		for (String vergleichsnummer : VERSICHERUNGSNUMMER_BEREICHSNUMMERN) {
			if (string.equals(vergleichsnummer)) return true;
		}
		return false;
	}
    
	public static final boolean istBuchstabe(char c) {
		return istBuchstabe(c, true);
	}
    
	/**
	 * A letter is whatever appears in the chosen tables, not what Character.isLetter accepts, so
	 * characters outside the tables fail even with istMitUmlauten.
	 */
	public static final boolean istBuchstabe(char c, boolean istMitUmlauten) {
		String zeichenLower =
			(istMitUmlauten) ? ZEICHENSATZ_ALPHAS_LOWER_MIT_UMLAUTEN : ZEICHENSATZ_ALPHAS_LOWER;
		String zeichenUpper =
			(istMitUmlauten) ? ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN : ZEICHENSATZ_ALPHAS_UPPER;
		return (zeichenLower.indexOf(c) >= 0) || (zeichenUpper.indexOf(c) >= 0);
	}
	
	/**
	 * Any ParseException from the strict yyyyMMdd formatter is mapped to false.
	 */
	public static final boolean istDatumLogischRichtig(String string) {
	    try {
	        getDatumFormatierer().parse(string);
	        return true;
	    }
	    catch (ParseException pe) {
	        return false;
	    }
	}

	public static final boolean istFehlerkennzeichen(String string) {
		return (string.equals(FEHLERKENNZEICHEN_FEHLERFREI) || string.equals(FEHLERKENNZEICHEN_FEHLERHAFT));
	}
   
	public static final boolean istGeschlechtskuerzel(String string) {
		return (string.equals(KUERZEL_MAENNLICH) || string.equals(KUERZEL_WEIBLICH));
	}
    
	public static final boolean istGrossbuchstabe(char c) {
		return istGrossbuchstabe(c, true);
	}
    
	public static final boolean istGrossbuchstabe(char c, boolean istMitUmlauten) {
		String zeichenUpper =
			(istMitUmlauten) ? ZEICHENSATZ_ALPHAS_UPPER_MIT_UMLAUTEN : ZEICHENSATZ_ALPHAS_UPPER;
		return zeichenUpper.indexOf(c) >= 0;
	}
	
	/**
	 * Expects twelve characters: eight digits, one letter, three digits; other input throws
	 * NumberFormatException or StringIndexOutOfBoundsException instead of returning false.
	 */
	public static final boolean istGueltigePruefzifferEinerVersicherungsnummer(String string) {
		int[] nummernArray = new int[12];
		for (int i = 0; i < 8; i++) {
			nummernArray[i] = Integer.parseInt(string.substring(i, i+1));
		}
		// The letter's code minus 64 gives its alphabet position, 'A' 1 and 'M' 13, and that
		// number fills two slots as tens and units, 'M' giving 1 and 3.
		int wertFuerBuchstaben = string.charAt(8)-65+1;
		nummernArray[8] = wertFuerBuchstaben / 10;
		nummernArray[9] = wertFuerBuchstaben % 10;
		// Slots 10 and 11 take string positions 9 and 10; position 11 is the check digit and stays
		// out of the sum.
		for (int i = 10; i < 12; i++) {
			nummernArray[i] = Integer.parseInt(string.substring(i-1, i));
		}
		// Weights per slot are 2,1,2,5,7,1,2,1,2,1,2,1; slots not multiplied here keep weight 1.
		// The digit sums of the weighted values are added and the total mod 10 must equal the
		// check digit.
		nummernArray[0] = 2*nummernArray[0];
		nummernArray[2] = 2*nummernArray[2];
		nummernArray[3] = 5*nummernArray[3];
		nummernArray[4] = 7*nummernArray[4];
		nummernArray[6] = 2*nummernArray[6];
		nummernArray[8] = 2*nummernArray[8];
		nummernArray[10] = 2*nummernArray[10];
		int summeDerQuersummen = 0;
		for (int i = 0; i < 12; i++) {
			summeDerQuersummen += quersumme(nummernArray[i]);
		}
		int pruefziffer = Integer.parseInt(string.substring(11, 12));
		int pruefzifferErrechnet = summeDerQuersummen % 10;
		if (pruefzifferErrechnet == pruefziffer) return true;
		return false;
	}
	
	public static final boolean istJahrMonatLogischRichtig(String string) {
	    try {
	        getJahrMonatFormatierer().parse(string);
	        return true;
	    }
	    catch (ParseException pe) {
	        return false;
	    }
	}

	public static final boolean istJaKuerzel(String string) {
		return string.equals(KUERZEL_JA);
	}
    
	public static final boolean istJaOderNeinKuerzel(String string) {
		return (string.equals(KUERZEL_JA) || string.equals(KUERZEL_NEIN));
	}
	
	public static final boolean istTagMonatJahrLogischRichtig(String string) {
	    try {
	        getTagMonatJahrFormatierer().parse(string);
	        return true;
	    }
	    catch (ParseException pe) {
	        return false;
	    }
	}

	/**
	 * Expects four day-and-month digits followed by a two-digit year. The year is prefixed with 20
	 * first and with 19 second, so the string passes if either century yields a real date, for
	 * instance a 29 February whose year is a leap year in just one century.
	 */
	public static final boolean istTagMonatUndJahrAlsYYLogischRichtig(String string) {
		String tagUndMonat = string.substring(0, 4);
		String jahr = string.substring(4);
		if (istTagMonatJahrLogischRichtig(tagUndMonat + JAHRHUNDERT_21 + jahr)) {
			return true;
		}
		if (istTagMonatJahrLogischRichtig(tagUndMonat + JAHRHUNDERT_20 + jahr)) {
			return true;
		}
		return false;
	}

	/**
	 * A dot at the start fails at once; each later dot must follow a letter from the tables. An
	 * empty string passes, as does one without dots.
	 */
	public static final boolean istVorJedemPunktBuchstabe(String string) {
		int laenge = string.length();
		if (laenge == 0) return true;
		if (string.charAt(0) == '.') return false;
		for (int i = 1; i < laenge; i++) {
			if (string.charAt(i) == '.') {
				if (!istBuchstabe(string.charAt(i-1))) return false;
			}
		}
		return true;
	}
    
	/**
	 * As istVorJedemPunktBuchstabe, but a digit before the dot is also accepted: "v1.2" passes, "a
	 * .b" does not.
	 */
	public static final boolean istVorJedemPunktBuchstabeOderZiffer(String string) {
		int laenge = string.length();
		if (laenge == 0) return true;
		if (string.charAt(0) == '.') return false;
		for (int i = 1; i < laenge; i++) {
			if (string.charAt(i) == '.') {
				if (!istBuchstabe(string.charAt(i-1))) {
					if (!Character.isDigit(string.charAt(i-1))) {
						return false;
					}
				}
			}
		}
		return true;
	}
    
	/**
	 * True as soon as any hyphen has a space directly before or after it; the bounds checks keep
	 * hyphens at either end from reading outside the string.
	 */
	public static final boolean istVorOderNachEinenBindestrichEinLeerzeichen(String string) {
		int laenge = string.length();
		for (int i = 0; i < laenge; i++) {
			if (string.charAt(i) == '-') {
				if (i > 0) {
					if (string.charAt(i-1) == ' ') return true;
				}
				if (i < laenge - 1) {
					if (string.charAt(i+1) == ' ') return true;
				}
			}
		}
		return false;
	}

	public static final boolean istZeitLogischRichtig(String string) {
	    try {
	        getZeitFormatierer().parse(string);
	        return true;
	    }
	    catch (ParseException pe) {
	        return false;
	    }
	}

	/**
	 * Inclusive test by String.compareTo, which is lexicographic: "5" lies between "48" and "61",
	 * so only equal-length digit strings compare like numbers.
	 */
	public static final boolean istZwischen(String string, String untereGrenze, String obereGrenze) {
		if ((string.compareTo(untereGrenze) >= 0) && (string.compareTo(obereGrenze) <= 0)) return true;
		return false;
	}

	/**
	 * Recursive digit sum: 18 gives 8 + 1 = 9. Values up to 9, negatives included, are returned
	 * unchanged; the callers here pass only non-negative products.
	 */
	private static int quersumme(int zahl) {
		if (zahl <= 9) return zahl;
		return (zahl % 10) + quersumme(zahl / 10);
	}

	/**
	 * Two nulls count as equal and a single null as unequal, so null never reaches compareTo;
	 * otherwise compareTo or compareToIgnoreCase decides.
	 */
	public static final boolean sindGleich(String erster, String zweiter, boolean caseSensitiv) {
		if ((erster == null) && (zweiter == null)) return true;
		if ((erster == null) && (zweiter != null)) return false;
		if ((erster != null) && (zweiter == null)) return false;
		if (caseSensitiv) {
			return erster.compareTo(zweiter) == 0;
		}
		else {
			return erster.compareToIgnoreCase(zweiter) == 0;
		}
	}

	/**
	 * Counts trailing space characters from the end and cuts them off, so "ab  " gives "ab" and "
	 * a" stays unchanged; an empty or all-space string gives "".
	 */
	public static final String trimRechts(String string) {
		int laenge = string.length();
		int anzahlLeerzeichen = 0;
		for (int i = laenge-1; i >= 0; i--) {
			if (string.charAt(i) != ' ') break;
			anzahlLeerzeichen += 1;
		}
		if (laenge != anzahlLeerzeichen) {
			return string.substring(0, laenge-anzahlLeerzeichen);
		}
		return "";
	}

	/**
	 * Single-character form of gleicheZeichenFolgenMehrfachAufeinander: true if zeichen occurs
	 * twice in a row anywhere.
	 */
	public static final boolean zeichenFolgtMehrfachAufeinander(String string, char zeichen) {
		if (string.length() < 2) return false;
		for (int i = 0; i < string.length()-1; i++) {
			char c = string.charAt(i);
			if (c == zeichen) {
				if (c == string.charAt(i+1)) return true;
			}
		}
		return false;
	}

}
