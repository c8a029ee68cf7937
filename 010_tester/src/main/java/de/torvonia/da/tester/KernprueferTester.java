/*
 * Tests record files against pluggable Kernpruefung checkers, either through a Swing window or in
 * batch mode. The private constructor, run once for the static singleton, reads config.properties,
 * loads each configured checker jar through its own URLClassLoader and builds the checker by
 * reflection, falling back to a TestPruefer when none loads. Only afterwards does run() create the
 * MainView, so the state setters and the dialog methods need run() to have been called first. The
 * check method walks the lines, remembers the latest VOSZ header and passes each data record with
 * it to the checker, giving one result per line; the long and short writers then turn lines and
 * results into report text, written as ISO-8859-1. saveConfigFile writes the mode, last directory
 * and selected Verfahren back to config.properties in the working directory.
 */
package de.torvonia.da.tester;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Singleton-Hauptklasse für Kernprüfer-Tester
 */
public class KernprueferTester implements Runnable {

	/**
	 * Screen phase the view is switched into; each setter below stores it and updates the MainView
	 * to match.
	 */
	private enum AppState {

		started, opened, checked
	}
	/**
	 * Shared with the static setLookAndFeel; the constructor attaches the LoggerHandler instance
	 * to it, so later messages also reach that handler.
	 */
	private static final Logger logger = Logger.getLogger("global");
	/**
	 * Created during class initialisation, so configuration and checker loading happen on first
	 * use of the class, before any window exists.
	 */
	private static final KernprueferTester instance = new KernprueferTester();
	private File testFile;
	/**
	 * Lines of the last read test file, one entry per line without line terminators; replaced by
	 * loadTestFile and batchCheck.
	 */
	private List<String> testContent;
	private MainView view;
	/**
	 * Per-Verfahren settings from the LIB, IMPL, PARM1 and PARM2 keys, each keyed by the Verfahren
	 * name that the matching VERF key gives, not by its number.
	 */
	private final Map<String, String> libs = new HashMap<String, String>(10),
			impl = new HashMap<String, String>(10),
			parm1 = new HashMap<String, String>(10),
			parm2 = new HashMap<String, String>(10);
	/**
	 * Checkers that could be built, keyed by Verfahren name; its sorted key set is what
	 * getAvailableVerfahren offers.
	 */
	private final Map<String, Kernpruefung> pruefer = new HashMap<String, Kernpruefung>(10);
	/**
	 * One of NUM, STRING or TEXT as read from the config; passed on to the view by setResultMode.
	 */
	private String resultMode;
	/**
	 * Verfahren named by ACTVERF in the config, preselected in the view by run().
	 */
	private String actVerf;
	/**
	 * Start directory for the open dialog; stored back as LASTDIR.
	 */
	private String lastDir;
	/**
	 * Loaded properties are kept so saveConfigFile can write them back with the session values
	 * set.
	 */
	private Properties props;
	private Icon errorIcon, questionIcon;
	private static final String RES_PATH = "resources/icons/";
	private static final String CONFIG_FILE = "config.properties";
	/**
	 * Line ending used for all report output, while editor text is joined with \n.
	 */
	private static String NEWLINE = System.getProperty("line.separator");

	/**
	 * Singleton-Zugriff
	 * 
	 * @return Instanz
	 */
	public static KernprueferTester getInstance() {
		return instance;
	}

	@Override
	public void run() {
		// The view is assigned before setStarted, because setStarted calls into it.
		view = new MainView();
		view.setSelectedVerfahren(actVerf);
		setStarted();
		view.setVisible(true);
	}

	private AppState state;

	/**
	 * Anwendung gestartet
	 * 
	 * @return true wenn gestartet
	 */
	public boolean isStarted() {
		return state == AppState.started;
	}

	/**
	 * Anwendung gestartet benachrichtigen
	 */
	public void setStarted() {
		state = AppState.started;
		// Passes whether at least one checker is loaded.
		view.setStartedView(getAvailableVerfahren().length > 0);
	}

	/**
	 * Testfile ist eingelesen
	 * 
	 * @return true wenn geöffnet
	 */
	public boolean isOpened() {
		return state == AppState.opened;
	}

	/**
	 * Testfile-Einlesen benachrichtigen
	 */
	public void setOpened() {
		state = AppState.opened;
		view.setOpenedView(getAvailableVerfahren().length > 0);
	}

	/**
	 * Testfile wurde geprüft
	 * 
	 * @return true wenn geprüft
	 */
	public boolean isChecked() {
		return state == AppState.checked;
	}

	/**
	 * Testfile Prüfen benachrichtigen
	 */
	public void setChecked() {
		state = AppState.checked;
		view.setCheckedView();
	}

	/**
	 * Bibliotheksname eines Verfahrens ermitteln
	 * 
	 * @param verfahren Verfahren
	 * @return Bibliotheksname
	 */
	public String getLibName(String verfahren) {
		return libs.get(verfahren);
	}

	/**
	 * Prüferklasse eines Verfahrens ermitteln
	 * 
	 * @param verfahren
	 * @return Prüferklasse
	 */
	public String getImplName(String verfahren) {
		return impl.get(verfahren);
	}

	/**
	 * Gibt den Ergebnismodus des String aus
	 * 
	 * <list>
	 * <item>"NUM" für Rückgabe-Code</item>
	 * <item>"STRING" für Rückgabefehler-String</item>
	 * <item>"TEXT" für Rückgabefehlerbeschreibung</item>
	 * </list>
	 * 
	 * @return Ergebnismodus
	 */
	public String getResultMode() {
		return resultMode;
	}

	/**
	 * MainView ermitteln
	 * 
	 * @return
	 */
	public MainView getMainView() {
		return view;
	}

	/**
	 * Array der in der Config eingetragenen Prüfverfahren ermitteln
	 * 
	 * @return Array
	 */
	public String[] getAvailableVerfahren() {
		// Sorted so the list of Verfahren has an alphabetical order independent of HashMap
		// iteration.
		String verfs[] = pruefer.keySet().toArray(new String[0]);
		Arrays.sort(verfs);
		return verfs;
	}

	/**
	 * Setzt den Ergebnismodus. Gültige Werte sind
	 * 
	 * <list>
	 * <item>"NUM" für Rückgabe-Code</item>
	 * <item>"STRING" für Rückgabefehler-String</item>
	 * <item>"TEXT" für Rückgabefehlerbeschreibung</item>
	 * </list>
	 * 
	 * @param mode Moduswert
	 */
	public void setResultMode(String mode) {
		resultMode = mode;
		// Also updates the view, so it must already exist.
		getMainView().setResultMode(mode);
	}

	/**
	 * Ermittelt das aktuelle Testfile, wenn vorhanden
	 * 
	 * @return Testfile
	 */
	public File getTestFile() {
		return testFile;
	}

	/**
	 * Öffnet ein Testfile interaktiv und setzt den Editor.
	 *
	 * @return true, wenn erfolgreich
	 */
	public boolean loadTestFile() {
		// Opens a chooser in lastDir limited to .dat and .txt, reads the chosen file as ISO-8859-1
		// into testContent and the editor. Returns true only if the user approved and the file was
		// read; false on cancel, an unreadable file or a read error.
		JFileChooser fc = new JFileChooser(new File(lastDir));
		String[] exts = {"dat", "txt"};
		FileNameExtensionFilter filter = new FileNameExtensionFilter("Test-Dateien", exts);
		fc.setFileFilter(filter);
		int returnVal = fc.showOpenDialog(view);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File gewaehlt = fc.getSelectedFile();
			// lastDir takes the chosen file's path so the next chooser starts from there.
			lastDir = gewaehlt.getPath();

			if (!gewaehlt.exists() || !gewaehlt.canRead()) {
				JOptionPane.showMessageDialog(view, "Kann Datei nicht öffnen:\n"
						+ gewaehlt.getAbsolutePath(), "Dateifehler", JOptionPane.ERROR_MESSAGE, errorIcon);
				return false;
			}
			testFile = gewaehlt;

			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						new FileInputStream(testFile), "iso8859-1"));
				String line = null;
				String lines = "";
				// A new list replaces the previous content before reading, so lines of an earlier
				// file never remain.
				testContent = new LinkedList<String>();

				while ((line = br.readLine()) != null) {
					testContent.add(line);
					// Lines are joined with \n on every platform; the save methods split the
					// editor text on \n again.
					lines = lines.concat(line).concat("\n");
				}

				view.setEditorContent(lines);

			} catch (FileNotFoundException fnfex) {
				logger.log(Level.SEVERE, null, fnfex);
				return false;
			} catch (IOException ioex) {
				logger.log(Level.SEVERE, null, ioex);
				return false;
			}
		}
		return (returnVal == JFileChooser.APPROVE_OPTION);
	}

	/**
	 * Speichert den Testeditor-Inhalt interaktiv unter einem interaktiv zu
	 * ermittelnden neuen File.
	 * 
	 * @return
	 */
	public boolean saveTestFile() {
		// Proposes the current test file, asks before overwriting and writes the editor text
		// unchanged as ISO-8859-1; on success testFile points to the new file. Needs testFile to
		// be set; returns false on cancel, declined overwrite or write error.
		JFileChooser fc = new JFileChooser();
		fc.setSelectedFile(testFile);
		int returnVal = fc.showSaveDialog(view);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File newFile = fc.getSelectedFile();
			lastDir = testFile.getPath();

			try {
				if (newFile.exists()) {
					int rc = JOptionPane.showOptionDialog(view, "Datei existiert. ("
							+ newFile.getName() + ")\nÜberschreiben?", "Datei existiert",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, questionIcon, null, null);
					if (rc != JOptionPane.YES_OPTION) {
						return false;
					}
				}

				newFile.createNewFile();
				String lines = view.getEditorContent();
				OutputStreamWriter osw = new OutputStreamWriter(
						new FileOutputStream(newFile), "iso8859-1");
				osw.write(lines);
				osw.flush();
				testFile = newFile;

			} catch (IOException ioex) {
				JOptionPane.showMessageDialog(view, "Kann Datei nicht schreiben:\n"
						+ newFile.getAbsolutePath(), "Dateifehler", JOptionPane.ERROR_MESSAGE, errorIcon);
				return false;
			}
		}
		return (returnVal == JFileChooser.APPROVE_OPTION);
	}

	/**
	 * Speichert ein Testfile mit den Ergebnissen interaktiv unter einem
	 * interaktiv zu ermittelnden neuen File.
	 */
	public void saveTestFileWithResults() {
		JFileChooser fc = new JFileChooser();

		// The default name prefixes the test file's name, e.g. /data/t1.dat becomes
		// /data/TestMitResultat-t1.dat; testFile must be set.
		String testFileName = testFile.getName();
		String resultFileName = "TestMitResultat-" + testFileName;
		String testFilePath = testFile.getPath().replace(testFileName, resultFileName);
		fc.setSelectedFile(new File(testFilePath));
		int returnVal = fc.showSaveDialog(view);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File newFile = fc.getSelectedFile();
			lastDir = testFile.getPath();

			try {
				if (newFile.exists()) {
					int rc = JOptionPane.showOptionDialog(view, "Datei existiert. (" + newFile.getName() + ")\nÜberschreiben?",
							"Datei existiert", JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, questionIcon, null, null);
					if (rc != JOptionPane.YES_OPTION) {
						return;
					}
				}

				newFile.createNewFile();
				// The editor text, not the file on disk, is reported, split on \n into lines that
				// the view's result list is matched against by index.
				String[] lines = view.getEditorContent().split("\n");
				List<Object> rueckgaben = view.getResult();
				String content = createLongResultContent(lines, rueckgaben, testFile.getName(),
						view.getSelectedVerfahren());
				OutputStreamWriter osw = new OutputStreamWriter(
						new FileOutputStream(newFile), "iso8859-1");
				osw.write(content);
				osw.flush();

			} catch (IOException ioex) {
				JOptionPane.showMessageDialog(view, "Kann Datei nicht schreiben:\n"
						+ newFile.getAbsolutePath(), "Dateifehler", JOptionPane.ERROR_MESSAGE, errorIcon);
			}
		}
	}

	/**
	 * Speichert nur die Ergebnisse eines Testlaufes interaktiv unter einem
	 * interaktiv zu ermittelnden neuen File.
	 */
	public void saveResultFile() {
		JFileChooser fc = new JFileChooser();

		String testFileName = testFile.getName();
		// Default name, e.g. /data/t1.dat becomes /data/Resultat-t1.dat.
		String resultFileName = "Resultat-" + testFileName;
		String testFilePath = testFile.getPath().replace(testFileName, resultFileName);
		fc.setSelectedFile(new File(testFilePath));
		int returnVal = fc.showSaveDialog(view);

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File newFile = fc.getSelectedFile();
			lastDir = testFile.getPath();

			try {
				if (newFile.exists()) {
					int rc = JOptionPane.showOptionDialog(view, "Datei existiert. (" + newFile.getName() + ")\nÜberschreiben?",
							"Datei existiert", JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, questionIcon, null, null);
					if (rc != JOptionPane.YES_OPTION) {
						return;
					}
				}

				newFile.createNewFile();
				OutputStreamWriter osw = new OutputStreamWriter(
						new FileOutputStream(newFile), "iso8859-1");
				String[] lines = view.getEditorContent().split("\n");
				List<Object> rueckgaben = view.getResult();
				// Short form: each input line with its result appended, see
				// createShortResultContent.
				String content = createShortResultContent(lines, rueckgaben);
				osw.write(content);
				osw.flush();

			} catch (IOException ioex) {
				JOptionPane.showMessageDialog(view, "Kann Datei nicht schreiben:\n"
						+ newFile.getAbsolutePath(), "Dateifehler", JOptionPane.ERROR_MESSAGE, errorIcon);
			}
		}
	}

	/**
	 * Ermittelt einen der eingerichteten Prüfer
	 * 
	 * @param verfahren Verfahren
	 * @return Prüfer
	 */
	public Kernpruefung getPruefer(String verfahren) {
		return pruefer.get(verfahren);
	}

	/**
	 * Batchcheck
	 * 
	 * @param args Kommandozeilenparameter
	 */
	public void batchCheck(String args[]) {
		// Flags -i, -o and -v, case-insensitive, make the next non-flag argument the input file,
		// output file or Verfahren; -f1 (default) selects the long report and -f2 the short one. A
		// value with no pending flag is ignored. Example: -v A -i t.dat -f2 reads t.dat, checks
		// with A and writes the short report to t.dat.result.
		boolean expIn = false, expOut = false, expVerf = false;
		int outFormat = 1;
		String inFileName = "", outFileName = "", verf = "";

		for (String arg : args) {
			if (arg.equalsIgnoreCase("-i")) {
				expIn = true;
				expOut = false;
				expVerf = false;
			} else if (arg.equalsIgnoreCase("-o")) {
				expIn = false;
				expOut = true;
				expVerf = false;
			} else if (arg.equalsIgnoreCase("-v")) {
				expIn = false;
				expOut = false;
				expVerf = true;
			} else if (arg.equalsIgnoreCase("-f1")) {
				outFormat = 1;
			} else if (arg.equalsIgnoreCase("-f2")) {
				outFormat = 2;
			} else if (expIn) {
				inFileName = arg;
				expIn = false;
			} else if (expOut) {
				outFileName = arg;
				expOut = false;
			} else if (expVerf) {
				verf = arg;
				expVerf = false;
			}
		}
		// Exit code 1 marks missing or invalid arguments and unusable files; 4 marks I/O errors
		// while reading or writing.
		if (inFileName.isEmpty()) {
			logger.log(Level.SEVERE, "Keine Eingabedatei im Batchbetrieb angegeben. Abbruch");
			System.exit(1);
		}
		if (outFileName.isEmpty()) {
			outFileName = inFileName + ".result";
		}
		// An absent or unknown -v value finds no checker and stops the run.
		if (getPruefer(verf) == null) {
			logger.log(Level.SEVERE, "Kein gültiger Kernprüfer im Batchbetrieb angegeben. Abbruch");
			System.exit(1);
		}

		File inFile = new File(inFileName);

		if (!inFile.exists() || !inFile.canRead()) {
			logger.log(Level.SEVERE, "Eingabedatei {0} kann nicht gelesen werden. Abbruch", inFileName);
			System.exit(1);
		}

		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(inFile), "iso8859-1"));
			String line = null;
			String lines = "";
			testContent = new LinkedList<String>();

			while ((line = br.readLine()) != null) {
				testContent.add(line);
				lines = lines.concat(line).concat(NEWLINE);
			}
		} catch (IOException ioex) {
			logger.log(Level.SEVERE, null, ioex);
			System.exit(4);
		}

		// The whole file is checked; results line up with lines by index, which both report
		// writers rely on.
		String[] lines = testContent.toArray(new String[0]);
		List<Object> rueckgaben = check(lines, getPruefer(verf));
		String content = "";

		if (outFormat == 1) {
			content = createLongResultContent(lines, rueckgaben, inFileName, verf);
		} else {
			content = createShortResultContent(lines, rueckgaben);
		}

		try {
			File outFile = new File(outFileName);
			// createNewFile leaves an existing file in place; the FileOutputStream then truncates
			// and overwrites it.
			outFile.createNewFile();
			if (!outFile.canWrite()) {
				logger.log(Level.SEVERE, "Ausgabedatei {0} kann nicht geschrieben werden. Abbruch", outFileName);
				System.exit(1);
			}
			OutputStreamWriter osw = new OutputStreamWriter(
					new FileOutputStream(outFile), "iso8859-1");
			osw.write(content);
			osw.flush();

		} catch (IOException ioex) {
			logger.log(Level.SEVERE, null, ioex);
			System.exit(4);
		}
	}

	/**
	 * Prüft die übergebenen Sätze und gibt das Prüfergebnis zurück.
	 * 
	 * Kommentare und unbekannte Sätze werden als String zurückgegeben, sonst
	 * das ermittelte <code>{@link Rueckgabe}</code>-Objekt.
	 * 
	 * @param lines Sätze
	 * @param pruefer Prüfer
	 * @return Rückgabe-Objekte
	 */
	public List<Object> check(String[] lines, Kernpruefung pruefer) {
		// Returns one entry per input line, in order: a label String for comments (#), VOSZ
		// headers, NCSZ trailers and unknown records, the checker's Rueckgabe for DS, BW, KVA and
		// RVA records, or null for such a record before any VOSZ line.
		String vosz = "";
		String satz = "";
		List<Object> rueckgaben = new LinkedList<Object>();
		int i = 0;

		for (String line : lines) {
			i++;
			if (line.startsWith("#")) {
				rueckgaben.add("Kommentar");
			} else if (line.startsWith("VOSZ")) {
				// Each later data record is checked against the most recent VOSZ line, so a file
				// may hold several header blocks.
				vosz = line;
				rueckgaben.add("Vorlaufsatz");
			} else if (line.startsWith("DS")
					|| line.startsWith("BW")
					|| line.startsWith("KVA")
					|| line.startsWith("RVA")) {
				satz = line;
				if (!vosz.isEmpty()) {
					rueckgaben.add(pruefer.pruefe(satz, vosz));
				} else {
					rueckgaben.add(null);
					// i is the 1-based line number, counted before the branches.
					logger.log(Level.WARNING, "Fehlender Vorlaufsatz in der Eingabedatei vor Zeile {0}", i);
				}
			} else if (line.startsWith("NCSZ")) {
				rueckgaben.add("Nachlaufsatz");
			} else {
				// Only the first four characters are shown, e.g. XY12345 gives Unbekannter Satz:
				// XY12..., and shorter lines are shown whole.
				rueckgaben.add("Unbekannter Satz: " + line.substring(0, Math.min(4, line.length())) + "...");
				logger.log(Level.WARNING, "Unbekannter Satz in der Eingabedatei: {0}", line);
			}
		}
		return rueckgaben;
	}

	/**
	 * Speichert die Sessiondaten in config.properties ab
	 */
	public void saveConfigFile() {
		// Writes to the working directory, even if the config was read from the classpath; any
		// failure, including an unset value, is only logged as a warning.
		try {
			OutputStream os = new FileOutputStream(CONFIG_FILE);

			props.setProperty("RESMODE", resultMode);
			props.setProperty("LASTDIR", lastDir);
			props.setProperty("ACTVERF", getMainView().getSelectedVerfahren());
			props.store(os, "");
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Konnte Konfiguration nicht speichern in: {0}", CONFIG_FILE);
		}
	}

	/**
	 * Liest die Konfiguration für die Prüfbibliotheken aus
	 * config.properties
	 */
	private void readConfigFile() {
		try {
			// The file in the working directory takes precedence; otherwise the copy bundled on
			// the classpath is read.
			File iFile = new File(CONFIG_FILE);
			InputStream is = null;

			if (iFile.exists()) {
				is = new FileInputStream(CONFIG_FILE);
			} else {
				is = KernprueferStarter.class.getResourceAsStream("/config.properties");
			}
			props = new Properties();
			props.load(is);
			// Sorted copy of the names so keys are processed in a fixed order.
			SortedSet<String> keys = new TreeSet<String>(props.stringPropertyNames());
			String s;
			// Maps the number after VERF. to the Verfahren name, e.g. VERF.1=A gives 1 -> A.
			Map<String, String> verfs = new HashMap<String, String>(5);

			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				s = it.next();
				// Split at the first dot only, so LIB.1 gives LIB and 1.
				String keyParts[] = s.toString().split("\\.", 2);
				if (keyParts.length == 2 && keyParts[0].equals("VERF")) {
					try {
						// A non-numeric suffix such as VERF.x stops the program with exit code 1.
						Integer.parseInt(keyParts[1]);
					} catch (NumberFormatException nfex) {
						logger.log(Level.SEVERE, "Fehlerhafter Key in der Konfiguration: {0}", s);
						System.exit(1);
					}
					verfs.put(keyParts[1], props.getProperty(s));
				}
			}
			// Second pass, needing the complete VERF map: suffixed keys are filed under the name
			// their number maps to, e.g. with VERF.1=A the key IMPL.1=p.Checker puts A ->
			// p.Checker into impl. Keys whose number has no VERF entry, or whose prefix is
			// unknown, only get a warning.
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				s = it.next();
				String keyParts[] = s.toString().split("\\.", 2);
				if (keyParts.length == 2) {
					if (!verfs.containsKey(keyParts[1])) {
						logger.log(Level.WARNING, "Überflüssiger Key in der Konfiguration: {0}", s);
						continue;
					}
					if (keyParts[0].equals("VERF")) {
						continue;
					}
					if (keyParts[0].equals("LIB")) {
						libs.put(verfs.get(keyParts[1]), props.getProperty(s));
						continue;
					}
					if (keyParts[0].equals("IMPL")) {
						impl.put(verfs.get(keyParts[1]), props.getProperty(s));
						continue;
					}
					if (keyParts[0].equals("PARM1")) {
						parm1.put(verfs.get(keyParts[1]), props.getProperty(s));
						continue;
					}
					if (keyParts[0].equals("PARM2")) {
						parm2.put(verfs.get(keyParts[1]), props.getProperty(s));
						continue;
					}
					logger.log(Level.WARNING, "Überflüssiger Key in der Konfiguration: {0}", s);
					continue;
				} else if (s.equals("ACTVERF")) {
					actVerf = props.getProperty("ACTVERF", "");
					continue;
				} else if (s.equals("LASTDIR")) {
					File file = new File(".");
					lastDir = props.getProperty("LASTDIR", file.getCanonicalPath());
					continue;
				} else if (s.equals("RESMODE")) {
					resultMode = props.getProperty("RESMODE", "NUM");
					// Any value other than NUM, TEXT or STRING is replaced by NUM.
					if (resultMode.equals("NUM") | resultMode.equals("TEXT") | resultMode.equals("STRING")) {
						resultMode = props.getProperty(s);
						continue;
					} else {
						logger.log(Level.WARNING, "Unbekannter Wert in der Konfiguration: {0}", s + "=" + resultMode);
						resultMode = "NUM";
						continue;
					}
				}
				logger.log(Level.WARNING, "Überflüssiger Key in der Konfiguration: {0}", s);
			}

			// A Verfahren whose checker can't be built is left out of pruefer and so is not
			// offered.
			for (String key : verfs.keySet()) {
				Kernpruefung einPruefer = createPruefer(verfs.get(key));
				if (einPruefer != null) {
					pruefer.put(verfs.get(key), einPruefer);
				} else {
					logger.log(Level.SEVERE, "Verfahren wird deaktiviert: {0}", verfs.get(key));
				}
			}

			// With no usable checker a built-in TestPruefer is registered, so the list of
			// Verfahren is not empty.
			if (pruefer.isEmpty()) {
				pruefer.put("TestPruefer", new TestPruefer());
			}

		} catch (IOException nfex) {
		}
	}

	/**
	 * Erstellt den ausführlichen Ergebnisinhalt mit Eingabe und Ergebnissen.
	 * 
	 * @param lines
	 * @param ruecks
	 * @return
	 */
	private String createLongResultContent(String[] lines, List<Object> ruecks, String fName, String verf) {
		// Builds a header with the current time (%tc), file name and Verfahren, then lists all
		// input lines and then all results, each numbered from 0, so input line n matches result
		// n. Result strings are copied; a Rueckgabe shows RC=code, then for 0 (Keine Fehler), for
		// 1 to 3 a short extract of each message, for 4 (Abbruch) and all messages in full. A null
		// entry writes no result line.
		StringBuffer sb = new StringBuffer(1000);
		String vorspann;
		int i = 0;

		sb.append("==========================================================================================");
		sb.append(NEWLINE);
		sb.append(String.format(" Testfile erstellt am %tc", new Date()));
		sb.append(NEWLINE);
		sb.append(" aus File ").append(fName).append(NEWLINE);
		sb.append(" Kernpruefer: ").append(verf).append(NEWLINE);
		sb.append("------------------------------------------------------------------------------------------");
		sb.append(NEWLINE);
		sb.append(" Eingabe:").append(NEWLINE);
		for (String line : lines) {
			vorspann = String.format(" Zeile %3d: ", i++);
			sb.append(vorspann).append(line).append(NEWLINE);
		}
		sb.append("------------------------------------------------------------------------------------------");
		sb.append(NEWLINE);
		sb.append(" Ergebnisse:").append(NEWLINE);
		i = 0;
		for (Object o : ruecks) {
			vorspann = String.format(" Zeile %3d: ", i++);
			if (o instanceof String) {
				sb.append(vorspann).append(o.toString()).append(NEWLINE);
			}
			if (o instanceof Rueckgabe) {
				Rueckgabe r = (Rueckgabe) o;
				sb.append(vorspann);
				sb.append("RC=").append(r.getReturnCode()).append(": ");
				if (r.getReturnCode() == 0) {
					sb.append("(Keine Fehler) ");
				}
				if (r.getReturnCode() > 0 & r.getReturnCode() < 4) {
					for (String f : r.getRueckgabeMeldungen()) {
						// Takes characters 4 to 10 of each message, e.g. ABCD1234567X gives
						// 1234567; shorter messages give what exists in that range, possibly
						// nothing.
						sb.append(f.substring(Math.min(4, f.length()), Math.min(11, f.length()))).append(" ");
					}
				}
				if (r.getReturnCode() == 4) {
					sb.append("(Abbruch) ");
					for (String f : r.getRueckgabeMeldungen()) {
						sb.append(f).append(" ");
					}
				}
				sb.append(NEWLINE);
			}
		}
		sb.append("==========================================================================================");
		sb.append(NEWLINE);

		return sb.toString();
	}

	/**
	 * For each line the result at the same index is looked up, so ruecks needs at least as many
	 * entries as lines. Lines whose result is not a Rueckgabe are copied as they are.
	 */
	private String createShortResultContent(String[] lines, List<Object> ruecks) {
		StringBuffer sb = new StringBuffer(1000);
		int i = 0;

		for (String line : lines) {
			String satz = line;
			Object o = ruecks.get(i++);
			if (o instanceof Rueckgabe) {
				Rueckgabe r = (Rueckgabe) o;
				// Appends Rueckgabe.toString() without its first two characters.
				satz += r.toString().substring(2);
				int rc = r.getReturnCode();
				// For a record longer than 61 characters with a non-zero code, the two characters
				// at positions 61 and 62 are replaced by 1 and the number of messages, e.g. two
				// messages put 12 there.
				if (line.length() > 61 && rc > 0) {
					satz = satz.substring(0, 61) + "1" + r.getRueckgabeMeldungen().length
							+ satz.substring(63);
				}
			}
			sb.append(satz).append(NEWLINE);
		}
		return sb.toString();
	}

	private KernprueferTester() {
		// The handler is attached before readConfigFile so its log messages reach it; the view is
		// not built here but in run().
		logger.addHandler(LoggerHandler.getInstance());
		// Defaults, overridden by readConfigFile when the config has LASTDIR or RESMODE.
		lastDir = ".";
		testFile = null;
		resultMode = "NUM";
		readConfigFile();
		setLookAndFeel();
		getIcons();
	}

	private Kernpruefung createPruefer(String verfahren) {
		// Looks up LIB and IMPL for the Verfahren, loads IMPL from the LIB jar through a new
		// URLClassLoader and builds it with getPrueferInstanz. Failures, including a missing
		// library file, are logged and give null, which readConfigFile treats as disabling the
		// Verfahren.
		String libName = getLibName(verfahren);
		String implClass = getImplName(verfahren);
		Kernpruefung aPruefer = null;

		File libFile = libName == null ? null : new File(libName);

		if (libFile == null || !libFile.exists()) {
			logger.log(Level.SEVERE, "Kann Bibliothek nicht finden: {0}", libName);
		} else {
			try {
				URL[] urls = {libFile.toURI().toURL()};
				// A separate loader per Verfahren keeps classes of different jars apart; its
				// parent is the system class loader, so Kernpruefung resolves to the same type as
				// here.
				ClassLoader cl = new URLClassLoader(urls);
				Class<?> clazz = cl.loadClass(implClass);
				aPruefer = getPrueferInstanz(verfahren, clazz);
			} catch (ClassNotFoundException cnfe) {
				logger.log(Level.SEVERE, "Kann Klasse nicht finden: {0}", implClass);
				logger.log(Level.SEVERE, "Stack Trace:", cnfe);
			} catch (MalformedURLException mux) {
				logger.log(Level.SEVERE, "Parameter LIB für {0} fehlerhaft", verfahren);
				logger.log(Level.SEVERE, "Stack Trace:", mux);
			} catch (InstantiationException ie) {
				logger.log(Level.SEVERE, "Konnte keine Instanz erzeugen von Klasse: {0}", implClass);
				logger.log(Level.SEVERE, "Stack Trace:", ie);
			} catch (IllegalAccessException iae) {
				logger.log(Level.SEVERE, "Zugriffsfehler bei : {0}", implClass);
				logger.log(Level.SEVERE, "Stack Trace:", iae);
			} catch (Exception ex) {
				logger.log(Level.SEVERE, "Reflection-Fehler bei : {0}", implClass);
				logger.log(Level.SEVERE, "Stack Trace:", ex);
			}
		}
		return aPruefer;
	}

	private Kernpruefung getPrueferInstanz(String verfahren, Class<?> clazz) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, ClassNotFoundException {
		// Builds constructor argument types and values from PARM1 and PARM2; PARM2 counts only
		// when PARM1 is present. A value is a type letter, one separator character and the value,
		// e.g. I:42 gives Integer 42 and Z:true gives Boolean true. The letters give wrapper
		// types, so the checker's constructor must declare wrapper parameters because
		// getConstructor matches types exactly; with no PARM keys the public no-argument
		// constructor is used.
		int parmCnt = 0;
		String className;

		if (parm1.containsKey(verfahren)) {
			parmCnt++;
			if (parm2.containsKey(verfahren)) {
				parmCnt++;
			}
		}
		Class<?>[] parmt = new Class[parmCnt];
		Object[] parmv = new Object[parmCnt];

		if (parm1.containsKey(verfahren)) {
			String parm = parm1.get(verfahren);
			if (parm.startsWith("B")) {
				parmt[0] = Byte.class;
				parmv[0] = new Byte(parm.substring(2));
			}
			if (parm.startsWith("C")) {
				parmt[0] = Character.class;
				parmv[0] = new Character(parm.charAt(2));
			}
			if (parm.startsWith("D")) {
				parmt[0] = Double.class;
				parmv[0] = new Double(parm.substring(2));
			}
			if (parm.startsWith("F")) {
				parmt[0] = Float.class;
				parmv[0] = new Float(parm.substring(2));
			}
			if (parm.startsWith("I")) {
				parmt[0] = Integer.class;
				parmv[0] = new Integer(parm.substring(2));
			}
			if (parm.startsWith("J")) {
				parmt[0] = Long.class;
				parmv[0] = new Long(parm.substring(2));
			}
			if (parm.startsWith("S")) {
				parmt[0] = Short.class;
				parmv[0] = new Short(parm.substring(2));
			}
			if (parm.startsWith("Z")) {
				parmt[0] = Boolean.class;
				parmv[0] = Boolean.valueOf(parm.substring(2));
			}
			// The L form names a class with slashes up to the colon and passes the rest as a
			// String, e.g. Ljava/lang/String:abc gives type java.lang.String and value abc.
			if (parm.startsWith("L")) {
				className = parm.substring(1, parm.indexOf(':'));
				parmt[0] = Class.forName(className.replaceAll("/", "."));
				parmv[0] = parm.substring(parm.indexOf(':') + 1);
			}
		}
		if (parm2.containsKey(verfahren) && parm1.containsKey(verfahren)) {
			String parm = parm2.get(verfahren);
			if (parm.startsWith("B")) {
				parmt[1] = Byte.class;
				parmv[1] = new Byte(parm.substring(2));
			}
			if (parm.startsWith("C")) {
				parmt[1] = Character.class;
				parmv[1] = new Character(parm.charAt(2));
			}
			if (parm.startsWith("D")) {
				parmt[1] = Double.class;
				parmv[1] = new Double(parm.substring(2));
			}
			if (parm.startsWith("F")) {
				parmt[1] = Float.class;
				parmv[1] = new Float(parm.substring(2));
			}
			if (parm.startsWith("I")) {
				parmt[1] = Integer.class;
				parmv[1] = new Integer(parm.substring(2));
			}
			if (parm.startsWith("J")) {
				parmt[1] = Long.class;
				parmv[1] = new Long(parm.substring(2));
			}
			if (parm.startsWith("S")) {
				parmt[1] = Short.class;
				parmv[1] = new Short(parm.substring(2));
			}
			if (parm.startsWith("Z")) {
				parmt[1] = Boolean.class;
				parmv[1] = Boolean.valueOf(parm.substring(2));
			}
			if (parm.startsWith("L")) {
				className = parm.substring(1, parm.indexOf(':'));
				parmt[1] = Class.forName(className.replaceAll("/", "."));
				parmv[1] = parm.substring(parm.indexOf(':') + 1);
			}
		}

		// Throws NoSuchMethodException if no public constructor has exactly these types;
		// createPruefer logs it.
		Constructor ctor = clazz.getConstructor(parmt);
		Kernpruefung p = (Kernpruefung) ctor.newInstance(parmv);
		return p;
	}

	private void getIcons() {
		// Loads the two dialog icons from the classpath under resources/icons and scales them to
		// 32 by 32 pixels.
		ClassLoader cl = getClass().getClassLoader();
		ImageIcon icon = new ImageIcon(cl.getResource(RES_PATH + "error.png"));
		errorIcon = new ImageIcon(icon.getImage().getScaledInstance(32, 32, java.awt.Image.SCALE_SMOOTH));
		icon = new ImageIcon(cl.getResource(RES_PATH + "question.png"));
		questionIcon = new ImageIcon(icon.getImage().getScaledInstance(32, 32, java.awt.Image.SCALE_SMOOTH));
	}

	/**
	 * Setzt das Look and Feel und ändert allen Fonts auf System-Font 12 pt
	 * 
	 */
	private static void setLookAndFeel() {

		try {
			// Metal is set first so the defaults read below are its own.
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		} catch (UnsupportedLookAndFeelException ex) {
			logger.log(Level.SEVERE, null, ex);
		}

		// set Fonts
		FontUIResource fr1 = new FontUIResource(new Font("Dialog", Font.PLAIN, 12));
		UIDefaults def = UIManager.getLookAndFeelDefaults();
		List<String> list = new LinkedList<String>();

		for (Object o : def.keySet()) {
			list.add(o.toString());
		}
		Collections.sort(list);

		for (String s : list) {
			// Every key containing ont, such as those ending in .font, gets the 12 pt Dialog font.
			if (s != null && s.contains("ont")) {
				UIManager.put(s, fr1);
			}
		}
	}
}
