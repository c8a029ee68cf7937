/*
 * Starts the GUI on the Swing event thread when there are no arguments, and otherwise runs a batch
 * check on them.
 */
package de.torvonia.da.tester;

import javax.swing.SwingUtilities;

public class KernprueferStarter {

	public static void main(String[] args) {
		if (args.length == 0) {
			SwingUtilities.invokeLater(KernprueferTester.getInstance());
		} else {
			KernprueferTester.getInstance().batchCheck(args);
		}
	}
}
