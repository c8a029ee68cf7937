/*
 * Turns a line-based test description file, including any files it pulls in with $INCLUDE, into a
 * list of XTestfall objects. Each line first has its date placeholders and $VAR variables
 * replaced, then a small state machine sorts it: "?" lines set the expected error codes, "!" lines
 * build a root XML message, and other lines accumulate into a case. When a case ends, it is parsed
 * together with the current root and errors. All loading state lives in static fields that each
 * call partly resets, so calls must not overlap.
 */
package de.torvonia.da.test.utils;

import de.torvonia.da.kernpruefung.xml.splitter.XMLSplitter;
import de.torvonia.da.kernpruefung.xml.splitter.data.XElement;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Assertions;

/**
 * Helper für das initialisieren und einlesen von XTestfalldateien
 */

public class XTestfallHelper {

	/**
	 * Recreated at the start of every load; createCase parses both the case text and the root text
	 * with it.
	 */
	private static XMLSplitter splitter;
	private static List<XTestfall> list;
	/**
	 * These three stacks run in parallel: the top entries are the reader, the name and the line
	 * counter of the file being read. They are pushed together in stackFile and popped together in
	 * readActualFile.
	 */
	private static Stack<BufferedReader> files;
	private static Stack<String> fileNames;
	private static Stack<Integer> fileLines;
	/**
	 * Case lines are joined without separators, so the XML must not rely on line breaks between
	 * them.
	 */
	private static String caseLines;
	private static String rootLines;
	/**
	 * Holds the expected codes of the last "?" line; every later case receives this array until
	 * another "?" line replaces it.
	 */
	private static String[] errors;
	/**
	 * Filled by $VAR lines and never cleared, so definitions stay visible to later lines, files
	 * and calls.
	 */
	private static Map<String, String> variables;

	/**
	 * All date strings are computed once when the class loads, so "today" is the date of class
	 * loading, not of each test.
	 */
	private static final String TODAYS;
	private static final String TOMORROWS;
	private static final String YESTERDAYS;
	private static final String IN60MONTHSS;
	private static final String IN60MONTHSP1S;
	private static final String IN60MONTHSM1S;
	private static final String BEF60MONTHSS;
	private static final String BEF60MONTHSP1S;
	private static final String BEF60MONTHSM1S;
	private static final String BEF150YEARSS;
	private static final String BEF150YEARSP1S;
	private static final String BEF150YEARSM1S;
	private static final String XTODAYS;
	private static final String XTOMORROWS;
	private static final String XYESTERDAYS;
	private static final String XIN60MONTHSS;
	private static final String XIN60MONTHSP1S;
	private static final String XIN60MONTHSM1S;
	private static final String XBEF60MONTHSS;
	private static final String XBEF60MONTHSP1S;
	private static final String XBEF60MONTHSM1S;
	private static final String XBEF150YEARSS;
	private static final String XBEF150YEARSP1S;
	private static final String XBEF150YEARSM1S;

	// Static Initalisation
	static {
		// The compact yyyyMMdd form feeds the $$$TODAY...$$$ placeholders; the ISO yyyy-MM-dd form
		// below feeds the $$$XTODAY...$$$ ones.
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();

		DateFormat xdf = new SimpleDateFormat("yyyy-MM-dd");

		// heute:
		Date todayD = calendar.getTime();
		TODAYS = df.format(todayD);
		XTODAYS = xdf.format(todayD);

		// morgen
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date tomorrowD = calendar.getTime();
		TOMORROWS = df.format(tomorrowD);
		XTOMORROWS = xdf.format(tomorrowD);

		// gestern
		calendar.add(Calendar.DAY_OF_MONTH, -2);
		Date yesterdayD = calendar.getTime();
		YESTERDAYS = df.format(yesterdayD);
		XYESTERDAYS = xdf.format(yesterdayD);

		// heute in 60 Monaten
		calendar = Calendar.getInstance();
		// Calendar.add clamps to the last valid day, e.g. 2024-02-29 plus 60 months gives
		// 2029-02-28, and the ±1 day values below start from that clamped date.
		calendar.add(Calendar.MONTH, 60);
		Date in60MonthsD = calendar.getTime();
		IN60MONTHSS = df.format(in60MonthsD);
		XIN60MONTHSS = xdf.format(in60MonthsD);

		// heute in 60 Monaten plus 1 tag
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date in60MonthsP1D = calendar.getTime();
		IN60MONTHSP1S = df.format(in60MonthsP1D);
		XIN60MONTHSP1S = xdf.format(in60MonthsP1D);

		// heute in 60 Monaten minus 1 tag
		calendar.add(Calendar.DAY_OF_MONTH, -2);
		Date in60MonthsM1D = calendar.getTime();
		IN60MONTHSM1S = df.format(in60MonthsM1D);
		XIN60MONTHSM1S = xdf.format(in60MonthsM1D);

		// heute vor 60 Monaten
		calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -60);
		Date bef60MonthsD = calendar.getTime();
		BEF60MONTHSS = df.format(bef60MonthsD);
		XBEF60MONTHSS = xdf.format(bef60MonthsD);

		// heute vor 60 Monaten + 1 Tag
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date bef60MonthsP1D = calendar.getTime();
		BEF60MONTHSP1S = df.format(bef60MonthsP1D);
		XBEF60MONTHSP1S = xdf.format(bef60MonthsP1D);

		// heute vor 60 Monaten - 1 Tag
		calendar.add(Calendar.DAY_OF_MONTH, -2);
		Date bef60MonthsM1D = calendar.getTime();
		BEF60MONTHSM1S = df.format(bef60MonthsM1D);
		XBEF60MONTHSM1S = xdf.format(bef60MonthsM1D);

		// heute vor 150 Jahren
		calendar = Calendar.getInstance();
		// Same clamping as above: 2024-02-29 minus 150 years gives 1874-02-28.
		calendar.add(Calendar.YEAR, -150);
		Date bef150YearsD = calendar.getTime();
		BEF150YEARSS = df.format(bef150YearsD);
		XBEF150YEARSS = xdf.format(bef150YearsD);

		// heute vor 150 Jahren + 1 Tag
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		Date bef150YearsP1D = calendar.getTime();
		BEF150YEARSP1S = df.format(bef150YearsP1D);
		XBEF150YEARSP1S = xdf.format(bef150YearsP1D);

		// heute vor 150 Jahren - 1 Tag
		calendar.add(Calendar.DAY_OF_MONTH, -2);
		Date bef150YearsM1D = calendar.getTime();
		BEF150YEARSM1S = df.format(bef150YearsM1D);
		XBEF150YEARSM1S = xdf.format(bef150YearsM1D);
	}

	// leerer KOnstruktor, da statische Methoden
	private XTestfallHelper() {

	}

	// Startwerte fuer den Ladezustand
	static {
		// getTestFaelleFromFile replaces list and files again, but caseLines, rootLines, errors
		// and variables keep whatever the previous load left behind.
		list = new LinkedList<XTestfall>();
		files = new Stack<>();
		fileNames = new Stack<>();
		fileLines = new Stack<>();
		caseLines = "";
		rootLines = "";
		errors = new String[10];
		variables = new HashMap<String, String>();
	}

	// Konstanten fuer Status
	private static final int START = 0;
	private static final int IN_ROOT = 1;
	private static final int IN_CASE = 2;
	private static final int IN_ERR = 3;

	/**
	 * Liest die im Dateinamen gegebene Textdatei und generiert aus den Daten in
	 * dieser Datei eine Liste von Testfällen.
	 * 
	 * @param filename
	 *            String mit dem Namen der Datei
	 * @return List von Testfällen
	 */
	public static List<XTestfall> getTestFaelleFromFile(String filename) {

		// If the splitter cannot be created, only a message is printed and loading continues.
		try {
			splitter = new XMLSplitter();
		} catch (ParserConfigurationException ex) {
			printError("Fehler beim Initialisieren", ex);
		}

		files = new Stack<>();

		// The start file goes through the same path as an $INCLUDE line, so it becomes the bottom
		// of the file stack.
		stackFile("$INCLUDE " + filename);

		String line = "";
		list = new LinkedList<XTestfall>();

		try {
			int state = START;

			// Ends once every stacked file, including all includes, has been read to its end.
			while ((line = readActualFile()) != null) {

				// Substitution happens before classification, so a placeholder may even expand
				// into a line's leading marker.
				line = replaceVariables(line);
				line = replaceXVariables(line);

				if (line.startsWith("#") || line.trim().isEmpty()) { // comment
					continue;
				}

				// Closing the open case first means it keeps the previous error codes; the new
				// codes apply only to the cases that follow.
				if (line.startsWith("?")) { // error
					if (state == IN_CASE) {
						createCase();
					}

					state = IN_ERR;
					setErrors(line);
					continue;
				}

				// Consecutive "!" lines append to one root; a "!" line coming after any other
				// state starts a fresh root, which then serves every following case.
				if (line.startsWith("!")) { // Root-Nachricht
					if (state == IN_CASE) {
						createCase();
					}

					if (state != IN_ROOT) {
						state = IN_ROOT;
						rootLines = "";
					}

					addRootLine(line.substring(1));
					continue;
				}

				// The included file is read to its end before reading resumes in the current file
				// on its next line.
				if (line.startsWith("$INCLUDE ")) { // weitere Datei

					stackFile(line);
					continue;
				}

				// Neither $INCLUDE nor $VAR changes the state, so a case can continue across them.
				if (line.startsWith("$VAR ")) { // Variablendeklaration

					addVariable(line);
					continue;
				}

				// Any other line is case content. Entering this state clears the buffer, and the
				// case ends at the next "?" or "!" line or at the end of input.
				if (state != IN_CASE) {
					state = IN_CASE;
					caseLines = "";
				}

				caseLines += line;
			}

			// Flushes the last case; if nothing is buffered, createCase adds no case.
			createCase();

			cleanup();

		} catch (Exception ex) {
			System.out.println("XTestfallLoader Fehler: " + ex.getMessage());
			System.out.println("   line: " + line);
			System.out.println("   in File: " + getActualFileName());
			System.out.println("   Zeile: " + getActualFileLine());

			// assertion-Fehler ausloesen
			Assertions.assertEquals(true, false);
		}

		return list;
	}

	/**
	 * Hilfsmethode, um die erste Spalte einer <i>kernpruefung.Rueckgabe</i>
	 * abzuschneiden.
	 * 
	 * @param fehler
	 *            <i>kernpruefung.Rueckgabe</i>-Objekt
	 * @return String[] mit Fehlercode ohne Spalte
	 */
	public static String[] reduceRueckgabe(Rueckgabe fehler) {

		// Keeps characters 4 through 10 (seven characters) of each message; a message shorter than
		// 11 characters throws StringIndexOutOfBoundsException.
		String[] rueck = new String[fehler.getRueckgabeMeldungen().length];

		int i = 0;
		for (String s : fehler.getRueckgabeMeldungen()) {

			rueck[i++] = s.substring(4, 11);
		}

		return rueck;
	}

	// LineReader, falls Include-Dateien vorhanden sind
	private static String readActualFile() {

		// An empty stack signals the end of all input to the main loop.
		if (files.empty()) {
			return null;
		}

		try {
			BufferedReader br = files.peek();

			// gibt es noch Zeilen in der aktuellen Datei
			if (br.ready()) {
				Integer i = fileLines.pop();
				i++;
				fileLines.push(i);
				return br.readLine();
			}

			// Datei ist zu Ende -> aktuellen Reader schliessen
			br.close();
			br = files.pop();
			fileNames.pop();
			fileLines.pop();

			// rekursiv weitermachen
			return readActualFile();
		} catch (IOException e) {
			// A read error ends loading as if all input were consumed.
			e.printStackTrace();
			return null;
		}
	}

	private static String getActualFileName() {

		// These fallbacks matter for messages printed after every file has been popped.
		return fileNames.empty() ? "No file" : fileNames.peek();
	}

	private static int getActualFileLine() {

		return fileLines.empty() ? 0 : fileLines.peek();
	}

	private static void createCase() {

		// An empty buffer creates nothing; this happens when "?" or "!" lines follow each other
		// without case lines between them.
		if (!caseLines.isEmpty()) {

			try {
				XElement testCase = splitter.parse(caseLines);
				// The root text is parsed again for every case, so each XTestfall gets its own
				// parsed root element.
				XElement testRoot = splitter.parse(rootLines);

				XTestfall tf = new XTestfall(testCase, testRoot, errors, caseLines);
				list.add(tf);
			} catch (Exception e) {
				// Wrapped as unchecked so the catch in getTestFaelleFromFile reports the file
				// position.
				throw new RuntimeException("Testfall nicht lesbar: " + e.getMessage(), e);
			}
		}

		caseLines = "";
	}

	private static void stackFile(String line) {

		// The guard only prints; the substring below still assumes the 9-character "$INCLUDE "
		// prefix.
		if (!line.startsWith("$INCLUDE ")) {
			printError("XTestfallLoader failed at stackFile");
		}

		// For example, "$INCLUDE sub/a.txt" yields "sub/a.txt", resolved against the working
		// directory rather than the including file.
		String filename = line.substring(9);

		try {
			File f = new File(filename);

			if (!f.exists() || !f.canRead()) {
				System.out.println("XTestfallLoader Fehler: ");
				System.out.println("   line: " + line);
				System.out.println("   in File: " + getActualFileName());
				System.out.println("   Zeile: " + getActualFileLine());
				printError("XTestfallLoader failed, " + filename + " not readable");
				// The assertion throws an Error, which the catch (Exception) in
				// getTestFaelleFromFile does not intercept, so the test fails right here.
				Assertions.assertEquals(true, false, "XTestfallLoader failed, " + filename + " not readable");
			}

			FileInputStream fis = new FileInputStream(filename);
			// Test files are decoded as ISO-8859-1.
			BufferedReader br = new BufferedReader(new InputStreamReader(fis, "iso8859-1"));
			files.push(br);
			fileNames.push(filename);
			// Line counting starts at 0 and is raised before each read in readActualFile.
			fileLines.push(0);
		} catch (IOException ex) {
			printError("XTestfallLoader failed at stackFile ", ex);
		}
	}

	private static void addVariable(String line) {

		if (!line.startsWith("$VAR ")) {
			printError("XTestfallLoader failed at addVariable");
		}

		// The text splits on single spaces, so "$VAR NAME a b" stores "a" for NAME, and "$VAR
		// NAME" stores an empty value.
		String[] parts = line.substring(5).split(" ");

		if (parts.length < 1) {
			printError("XTestfallLoader failed at addVariable, no var defined");
		}

		String key = parts[0];
		String val = "";

		if (parts.length > 1) {
			val = parts[1];
		}

		// A later $VAR with the same name overwrites the earlier value.
		variables.put(key, val);
	}

	private static void addRootLine(String line) {
		rootLines += line;
	}

	private static void setErrors(String line) {

		if (!line.startsWith("?")) {
			printError("XTestfallLoader: setErrors falsch aufgerufen mit " + line);
		}

		// For example, "?E1+E2" yields {"E1","E2"}, while a bare "?" splits to one empty string,
		// which becomes an empty array meaning no errors are expected.
		String[] splits = line.trim().substring(1).split("\\+");

		if (splits.length == 1 && splits[0].length() == 0) {
			errors = new String[0];
		} else {
			errors = splits;
		}
	}

	private static void cleanup() {

		// Closes readers still open; on a normal run readActualFile has already emptied the stack.
		while (!files.empty()) {
			try {
				files.pop().close();
			} catch (IOException ex) {
				printError("XTestfallLoader failed at cleanup: ", ex);
			}
		}
	}

	private static void printError(String message, Throwable ex) {

		printError(message);
		ex.printStackTrace();
	}

	private static void printError(String message) {
		System.out.println(message);
	}

	// ersetzt Datums-Platzhalter (yyyyMMdd) und mit $VAR definierte Variablen
	private static String replaceVariables(String in) {

		// Lines without "$$$" skip every regex pass.
		if (!in.contains("$$$")) {
			return in;
		}

		String line = in;
		String fileName = getActualFileName();
		int zeilenNr = getActualFileLine();
		// Each pattern needs "$$$" right before the keyword and right after the whole token, so
		// $$$TODAY$$$ does not match inside $$$TODAY+1D$$$ or $$$XTODAY$$$. The replacements are
		// pure digits, so replaceAll reads them literally.
		String newLine = line.replaceAll("\\$\\$\\$TODAY\\$\\$\\$", TODAYS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY$$$ ersetzt durch: " + TODAYS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\+1D\\$\\$\\$", TOMORROWS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY+1D$$$ ersetzt durch: " + TOMORROWS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\-1D\\$\\$\\$", YESTERDAYS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY-1D$$$ ersetzt durch: " + YESTERDAYS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\+60M\\$\\$\\$", IN60MONTHSS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY+60M$$$ ersetzt durch: " + IN60MONTHSS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\+60M\\+1D\\$\\$\\$", IN60MONTHSP1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY+60M+1D$$$ ersetzt durch: " + IN60MONTHSP1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\+60M\\-1D\\$\\$\\$", IN60MONTHSM1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY+60M-1D$$$ ersetzt durch: " + IN60MONTHSM1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\-60M\\$\\$\\$", BEF60MONTHSS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY-60M$$$ ersetzt durch: " + BEF60MONTHSS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\-60M\\+1D\\$\\$\\$", BEF60MONTHSP1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY-60M+1D$$$ ersetzt durch: " + BEF60MONTHSP1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\-60M\\-1D\\$\\$\\$", BEF60MONTHSM1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY-60M-1D$$$ ersetzt durch: " + BEF60MONTHSM1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\-150Y\\$\\$\\$", BEF150YEARSS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY-150Y$$$ ersetzt durch: " + BEF150YEARSS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\-150Y\\+1D\\$\\$\\$", BEF150YEARSP1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY-150Y+1D$$$ ersetzt durch: " + BEF150YEARSP1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$TODAY\\-150Y-1D\\$\\$\\$", BEF150YEARSM1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$TODAY-150Y-1D$$$ ersetzt durch: " + BEF150YEARSM1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		// User variables are replaced after the date tokens. The name is inserted unescaped into
		// the regex, and a value containing "$" or "\" would be read as a group reference by
		// replaceAll.
		for (String name : variables.keySet()) {

			if (newLine.contains("$$$" + name + "$$$")) {
				newLine = newLine.replaceAll("\\$\\$\\$" + name + "\\$\\$\\$", variables.get(name));
				System.out
						.println("Variable $$$" + name + "$$$ ersetzt durch: " + variables.get(name) + " in Zeile " + zeilenNr + " von " + fileName);
			}
		}

		if (newLine.contains("\\$\\$\\$")) {
			System.out.println("Achtung: unbekannte Variable in Zeile " + zeilenNr + " von " + fileName);
		}

		return newLine;
	}
	
	// ersetzt Datums-Platzhalter im XML-Format (yyyy-MM-dd)
	private static String replaceXVariables(String in) {

		// This pass runs after replaceVariables and uses the ISO date strings for the X-prefixed
		// tokens.
		if (!in.contains("$$$")) {
			return in;
		}

		String line = in;
		String fileName = getActualFileName();
		int zeilenNr = getActualFileLine();
		String newLine = line.replaceAll("\\$\\$\\$XTODAY\\$\\$\\$", XTODAYS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY$$$ ersetzt durch: " + XTODAYS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\+1D\\$\\$\\$", XTOMORROWS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY+1D$$$ ersetzt durch: " + XTOMORROWS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\-1D\\$\\$\\$", XYESTERDAYS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY-1D$$$ ersetzt durch: " + XYESTERDAYS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\+60M\\$\\$\\$", XIN60MONTHSS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY+60M$$$ ersetzt durch: " + XIN60MONTHSS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\+60M\\+1D\\$\\$\\$", XIN60MONTHSP1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY+60M+1D$$$ ersetzt durch: " + XIN60MONTHSP1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\+60M\\-1D\\$\\$\\$", XIN60MONTHSM1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY+60M-1D$$$ ersetzt durch: " + XIN60MONTHSM1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\-60M\\$\\$\\$", XBEF60MONTHSS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY-60M$$$ ersetzt durch: " + XBEF60MONTHSS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\-60M\\+1D\\$\\$\\$", XBEF60MONTHSP1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY-60M+1D$$$ ersetzt durch: " + XBEF60MONTHSP1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\-60M\\-1D\\$\\$\\$", XBEF60MONTHSM1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY-60M-1D$$$ ersetzt durch: " + XBEF60MONTHSM1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\-150Y\\$\\$\\$", XBEF150YEARSS);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY-150Y$$$ ersetzt durch: " + XBEF150YEARSS + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\-150Y\\+1D\\$\\$\\$", XBEF150YEARSP1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY-150Y+1D$$$ ersetzt durch: " + XBEF150YEARSP1S + " in Zeile " + zeilenNr);
			line = newLine;
		}

		newLine = line.replaceAll("\\$\\$\\$XTODAY\\-150Y\\-1D\\$\\$\\$", XBEF150YEARSM1S);

		if (newLine.compareTo(line) != 0) {
			System.out.println("Variable $$$XTODAY-150Y-1D$$$ ersetzt durch: " + XBEF150YEARSM1S + " in Zeile " + zeilenNr);
			line = newLine;
		}
		
		// Any "$$$" still left after this pass triggers a warning with the file and line.
		if (newLine.contains("$$$")) {
			System.out.println("Achtung: unbekannte Variable in Zeile " + zeilenNr + " von " + fileName);
		}

		return newLine;
	}
}
