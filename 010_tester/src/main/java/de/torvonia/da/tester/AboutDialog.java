/*
 * Builds a modal, non-resizable about box centred on its parent, with a scaled icon on the left
 * spanning five grid rows and a column of labels ending in an OK button on the right. The dialog
 * listens to its own button, so pressing OK disposes it, and closing the window disposes it too.
 * The constructor only lays the dialog out, so callers must call setVisible themselves.
 */
package de.torvonia.da.tester;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

public class AboutDialog extends JDialog implements ActionListener {

	public AboutDialog(JFrame parent) {
		super(parent, true);
		initComponents();

		this.setTitle("Über...");
		this.setResizable(false);
		// Runs after initComponents, because pack has to fix the size before the dialog can be
		// centred.
		this.setLocationRelativeTo(parent);
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	private void initComponents() {
		GridBagLayout layout = new GridBagLayout();
		this.getContentPane().setLayout(layout);

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		// Spanning rows 0 to 4 puts the icon beside every row of the text column.
		c.gridheight = 5;
		this.add(new JLabel(this.getIcon()), c);

		c.gridx = 1;
		c.gridy = 0;
		c.insets = new Insets(5, 10, 5, 10);
		c.gridheight = 1;
		this.add(new JLabel(""), c);
		c.gridy = 1;
		this.add(new JLabel("Kernprüfer-Tester"), c);
		c.gridy = 2;
		this.add(new JLabel("Version 0.93"), c);
		c.gridy = 3;
		this.add(new JLabel("Erika Beispiel - 2012"), c);
		c.gridy = 4;
		JButton button = new JButton("OK");
		button.addActionListener(this);
		this.add(button, c);

		this.pack();
	}

	private Icon getIcon() {
		ClassLoader cl = this.getClass().getClassLoader();
		// The resource is looked up through the class loader, so the path counts from the
		// classpath root rather than from this package.
		ImageIcon icon = new ImageIcon(cl.getResource(AboutDialog.RES_PATH + "check.png"));
		// The icon is always scaled to 128 by 128, whatever the source image's aspect ratio.
		return new ImageIcon(icon.getImage().getScaledInstance(128, 128, Image.SCALE_SMOOTH));
	}

	public void actionPerformed(ActionEvent e) {
		this.dispose();
	}

	private static String RES_PATH = "resources/icons/";
}
