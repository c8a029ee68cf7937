/*
 * Dispatches menu, combo-box and window-closing events from the main frame to the shared
 * KernprueferTester, matching each action by its command text. Opening loads a test file, shows
 * its name in the status bar, marks it opened and clears the old results. Checking splits the
 * editor text into lines, runs them through the Kernpruefung for the selected procedure, shows the
 * results and marks the state checked. A check runs only once a file has been opened or checked,
 * and changing the procedure re-runs it only after a check. Closing the window or choosing Beenden
 * saves the config and exits.
 */
package de.torvonia.da.tester;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import kernpruefung.Kernpruefung;

public class MainListener extends WindowAdapter implements ActionListener {

	public MainListener(JFrame frame) {
		this.frame = frame;
	}
	
	/**
	 * Commands are matched by their exact label text, so renaming a menu item without changing its
	 * string here silently breaks that action.
	 */
	public void actionPerformed(ActionEvent e) {

		String cmd = e.getActionCommand();

		if (cmd.equals("Testfile öffnen...")) {
			this.oeffne();
		}

		if (cmd.equals("Testfile prüfen")) {
			this.pruefe();
		}

		if (cmd.equals("Testfile öffnen und prüfen...")) {
			// The check runs only if loading succeeded; a cancelled or failed load leaves the
			// earlier state as it was.
			if (this.oeffne()) {
				this.pruefe();
			}
		}

		if (cmd.equals("Testfile speichern...")) {
			// The status bar is updated only after a successful save, using the file that was
			// saved.
			boolean result = KernprueferTester.getInstance().saveTestFile();
			if (result) {
				File testFile = KernprueferTester.getInstance().getTestFile();
				String sbText = testFile.getName() + " in " + testFile.getParent();
				KernprueferTester.getInstance().getMainView().setStatusBarText(sbText);
			}
		}

		if (cmd.equals("Testfile mit Ergebnissen speichern...")) {
			KernprueferTester.getInstance().saveTestFileWithResults();
		}

		if (cmd.equals("Ergebnisfile speichern...")) {
			KernprueferTester.getInstance().saveResultFile();
		}

		if (cmd.equals("Beenden")) {
			this.beende();
		}

		if (cmd.equals("Nur Fehlercodes zeigen")) {
			KernprueferTester.getInstance().setResultMode("NUM");
		}

		if (cmd.equals("Fehlertexte zeigen")) {
			KernprueferTester.getInstance().setResultMode("TEXT");
		}

		if (cmd.equals("Gesamten Fehlerstring zeigen")) {
			KernprueferTester.getInstance().setResultMode("STRING");
		}

		if (cmd.equals("Hilfe")) {
			JOptionPane.showMessageDialog(this.frame,
					"Testdatei (ISO-8859-1), ein Satz je Zeile:\n"
					+ "  # Kommentar, VOSZ Vorlaufsatz, DS... Datensatz, NCSZ Nachlaufsatz\n"
					+ "Das Verfahren wählt die Kernprüfung; ein Wechsel prüft eine geprüfte Datei erneut.\n"
					+ "Ergebnis als Fehlercodes, Fehlertexte oder gesamter Fehlerstring.\n"
					+ "Der eingebaute TestPruefer (nur ohne ladbares Verfahren) liest ab dem fünften Zeichen:\n"
					+ "  OK, FEHLER:xxxxxxx, HINWEIS:xxxxxxx, FATAL1:xxxxxxx, FATAL2:xxxxxxx, ABBRUCH\n"
					+ "Batchbetrieb:\n"
					+ "  java -jar 010_tester.jar -i <Datei> -v <Verfahren> [-o <Datei>] [-f1|-f2]\n"
					+ "  -o Ausgabedatei (Vorgabe <Datei>.result), -f1 ausführlich (Vorgabe), -f2 kurz",
					"Hilfe", JOptionPane.INFORMATION_MESSAGE);
		}

		if (cmd.equals("Logger-Konsole")) {
			new LoggerWindow(this.frame, LoggerHandler.getInstance());
		}

		if (cmd.equals("Über...")) {
			AboutDialog about = new AboutDialog(this.frame);
			about.setVisible(true);
		}

		// re-check after the selected procedure changed, if a check has already been run
		if (cmd.equals("comboBoxChanged")) {
			if (KernprueferTester.getInstance().isChecked()) {
				this.pruefe();
			}
		}
	}
	
	public void windowClosing(WindowEvent e) {
		this.beende();
	}

	private boolean oeffne() {
    	
		boolean result = KernprueferTester.getInstance().loadTestFile();
		if (result == true) {
    		File testFile = KernprueferTester.getInstance().getTestFile(); 
			String sbText = testFile.getName() + " in " + testFile.getParent();
			KernprueferTester.getInstance().getMainView().setStatusBarText(sbText);

			KernprueferTester.getInstance().setOpened();

			// The empty list clears results left over from the previously loaded file.
			KernprueferTester.getInstance().getMainView().setResultContent(new LinkedList<Object>());

			return true;
		} else {
			return false;
		}
	}
   
    private void pruefe() {
        // The non-short-circuit | evaluates both calls, and either flag is enough to allow the
        // check.
        if (KernprueferTester.getInstance().isOpened() | KernprueferTester.getInstance().isChecked()) {
            String testData = KernprueferTester.getInstance().getMainView().getEditorContent();
            String verf = KernprueferTester.getInstance().getMainView().getSelectedVerfahren();
            Kernpruefung kp = KernprueferTester.getInstance().getPruefer(verf);
            // split drops trailing empty strings, so "A\nB\n" gives two lines, "A" and "B"; any
            // "\r" from Windows line endings stays at the end of each line.
            String [] lines = testData.split("\n");
            
            List<Object> rueckgaben = KernprueferTester.getInstance().check(lines, kp);
            KernprueferTester.getInstance().getMainView().setResultContent(rueckgaben);
            KernprueferTester.getInstance().setChecked();
        }
    }
    
    private void beende () {
		// The config has to be saved first, because System.exit ends the JVM without returning.
		KernprueferTester.getInstance().saveConfigFile();
		System.exit(0);
    }
    
    private JFrame frame;
}
