/*
 * Shows a modal dialog holding the handler's log, copied in once at construction. Because the
 * dialog is modal, the constructor blocks in setVisible until it is closed.
 */
package de.torvonia.da.tester;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LoggerWindow extends JDialog {

	public LoggerWindow(JFrame owner, LoggerHandler handler) {
		super(owner, true);
		this.setTitle("Logger Console");
		this.setSize(500, 400);

		JTextArea textArea = new JTextArea();
		for (String s: handler.getLog()) {
			textArea.append(s);
		}
		this.add(new JScrollPane(textArea));
		this.setVisible(true);
	}
}
