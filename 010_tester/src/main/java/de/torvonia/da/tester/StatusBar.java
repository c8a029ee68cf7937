package de.torvonia.da.tester;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Statuszeile am unteren Fensterrand
 */
public class StatusBar extends JLabel {

	public StatusBar() {
		setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
	}

	/**
	 * Text in der Statuszeile anzeigen
	 * 
	 * @param message Statuszeilentext
	 */
	public void setMessage(String message) {
		setText(message);
	}
}
