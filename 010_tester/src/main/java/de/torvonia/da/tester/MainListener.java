package de.torvonia.da.tester;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;

import kernpruefung.Kernpruefung;

public class MainListener extends WindowAdapter implements ActionListener {

	public MainListener(JFrame frame) {
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent e) {

		String cmd = e.getActionCommand();

		if (cmd.equals("Testfile öffnen...")) {
			this.oeffne();
		}

		if (cmd.equals("Testfile prüfen")) {
			this.pruefe();
		}

		if (cmd.equals("Testfile öffnen und prüfen...")) {
			if (this.oeffne()) {
				this.pruefe();
			}
		}

		if (cmd.equals("Testfile speichern...")) {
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

			KernprueferTester.getInstance().getMainView().setResultContent(new LinkedList<Object>());

			return true;
		} else {
			return false;
		}
	}
   
    private void pruefe() {
        if (KernprueferTester.getInstance().isOpened() | KernprueferTester.getInstance().isChecked()) {
            String testData = KernprueferTester.getInstance().getMainView().getEditorContent();
            String verf = KernprueferTester.getInstance().getMainView().getSelectedVerfahren();
            Kernpruefung kp = KernprueferTester.getInstance().getPruefer(verf);
            String [] lines = testData.split("\n");
            
            List<Object> rueckgaben = KernprueferTester.getInstance().check(lines, kp);
            KernprueferTester.getInstance().getMainView().setResultContent(rueckgaben);
            KernprueferTester.getInstance().setChecked();
        }
    }
    
    private void beende () {
		KernprueferTester.getInstance().saveConfigFile();
		System.exit(0);
    }
    
    private JFrame frame;
}
