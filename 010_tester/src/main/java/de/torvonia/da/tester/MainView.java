/*
 * Builds the tester's main window: a menu bar and toolbar that drive a shared listener, a split
 * pane with the result tree on the left and a text editor on the right, a method selector, and a
 * status bar. The constructor must load icons before building components, because the menu and
 * toolbar builders read the icon fields. Other code switches which menu items and buttons are
 * enabled through the three view-state methods and the result-mode method, which address items
 * purely by position. Editor text, result lists and the status text flow in and out through small
 * delegating accessors.
 */
package de.torvonia.da.tester;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

@SuppressWarnings(value = {"VolatileArrayField"})
public class MainView extends JFrame {

	// Menu 0 is File (items 0–5 are the actions, 6 the separator, 7 exit), menu 1 is the
	// result-view menu; the view-state methods rely on this order.
	private JMenuBar              menubar;
	// Toolbar components 0–5 mirror File items 0–5, 6 is a separator, 7–9 are the three view-mode
	// buttons, then separator, label and method box.
	private JToolBar              toolbar;
	private JSplitPane            splitPane;
	private ResultViewer          resultPane;
	private JTextArea             editPane;
	private StatusBar             statusbar;

	private JComboBox<String>     verfBox;

	// 16-pixel icons are used on menu items; each is scaled from the same image as its 24-pixel
	// toolbar counterpart.
	private Icon                  openIcon16;
	private Icon                  checkIcon16;
	private Icon                  openCheckIcon16;
	private Icon                  saveIcon16;
	private Icon                  saveResultIcon16;
	private Icon                  saveCombineIcon16;
	private Icon                  exitIcon16;

	private Icon                  errNumIcon16;
	private Icon                  errTextIcon16;
	private Icon                  errStringIcon16;

	private Icon                  helpIcon16;

	// 24-pixel variants for the toolbar buttons; help and exit have none because they appear only
	// in menus.
	private Icon                  openIcon24;
	private Icon                  checkIcon24;
	private Icon                  openCheckIcon24;
	private Icon                  saveIcon24;
	private Icon                  saveResultIcon24;
	private Icon                  saveCombineIcon24;

	private Icon                  errNumIcon24;
	private Icon                  errTextIcon24;
	private Icon                  errStringIcon24;

	// A single listener instance receives window events, every menu item, every toolbar button and
	// the method box, so it must tell the sources apart by their event data.
	private final MainListener    acli     = new MainListener(this);

	public MainView () {
		super("KernprueferTester");

		// Icons first, because createMenuBar and createToolBar read the icon fields; reversed,
		// every item would get a null icon. initComponents must precede the next two calls, which
		// use statusbar and resultPane.
		addWindowListener(acli);

		// Icons einlesen
		getIcons();
		// Layout setzen
		initComponents();
		// Statusbar zurücksetzen
		setStatusBarText("keine Datei");
		// Ergebnismodus setzen
		setResultMode(KernprueferTester.getInstance().getResultMode());
	}

	/**
	 * Menü und Toolbar so setzen, wie nach dem Starten der Anwendung
	 */
	public final void setStartedView (boolean canCheck) {

		// Without a usable checker the combined open-and-check action (File item 2, toolbar button
		// 2) is switched off; with one it is left as it is.
		if (! canCheck) {
			menubar.getMenu(0).getItem(2).setEnabled(false);
			toolbar.getComponent(2).setEnabled(false);
		}

		// Check, save and both result saves need loaded data, so they start disabled; only open,
		// open-and-check and exit remain available.
		menubar.getMenu(0).getItem(1).setEnabled(false);
		menubar.getMenu(0).getItem(3).setEnabled(false);
		menubar.getMenu(0).getItem(4).setEnabled(false);
		menubar.getMenu(0).getItem(5).setEnabled(false);

		toolbar.getComponent(1).setEnabled(false);
		toolbar.getComponent(3).setEnabled(false);
		toolbar.getComponent(4).setEnabled(false);
		toolbar.getComponent(5).setEnabled(false);

	}

	/**
	 * Menü und Toolbar so setzen, wie nach dem Laden der Testdaten
	 */
	public void setOpenedView (boolean canCheck) {

		// Checking is enabled only when a checker exists; saving the test file is always possible
		// once data is loaded.
		if (canCheck) {
			menubar.getMenu(0).getItem(1).setEnabled(true);
			toolbar.getComponent(1).setEnabled(true);
		}

		menubar.getMenu(0).getItem(3).setEnabled(true);
		toolbar.getComponent(3).setEnabled(true);

		// Freshly loaded data has no results yet, so the two result-saving actions are disabled
		// even if a previous check had enabled them.
		menubar.getMenu(0).getItem(4).setEnabled(false);
		menubar.getMenu(0).getItem(5).setEnabled(false);
		toolbar.getComponent(4).setEnabled(false);
		toolbar.getComponent(5).setEnabled(false);
	}

	/**
	 * Menü und Toolbar so setzen, wie nach der Prüfung
	 */
	public void setCheckedView () {

		// Only the result-saving actions are touched; everything enabled by setOpenedView stays
		// enabled.
		menubar.getMenu(0).getItem(4).setEnabled(true);
		menubar.getMenu(0).getItem(5).setEnabled(true);

		toolbar.getComponent(4).setEnabled(true);
		toolbar.getComponent(5).setEnabled(true);

	}

	/**
	 * Das ausgewählte Verfahren zurückgeben.
	 * @return String mit dem ausgewählten Verfahren 
	 */
	public String getSelectedVerfahren () {
		// Returns null when the box has no entries, since nothing can then be selected.
		return (String) verfBox.getSelectedItem();
	}

	/**
	 * Das übergebene Verfahren auswählen. 
	 * @param verf String mit dem zu suchenden Verfahren
	 */
	public void setSelectedVerfahren (String verf) {
		// Only selects a name that already exists in the box; an unknown or null name leaves the
		// current selection unchanged. Matching uses the item's toString, so the first equal entry
		// wins.
		int cnt = verfBox.getItemCount();
		for (int i=0; i<cnt; i++) {
			if (verfBox.getItemAt(i).toString().equals(verf)) {
				verfBox.setSelectedItem(verf);
				return;
			}
		}
	}

	/**
	 * Den Ergebnismodus setzen und Menü und Toolbar dann
	 * entsprechend schalten
	 * @param mode String mit dem Modus, mögliche Werte sind:
	 *    "NUM"
	 *    "TEXT"
	 *    "STRING"
	 *    sonst wird nichts gesetzt.
	 */
	public final void setResultMode (String mode) {

		// The action for the mode already shown is disabled and the other two are enabled, e.g.
		// "TEXT" disables menu item 1 and toolbar button 8. A value other than the three literals
		// changes nothing, and a null mode throws a NullPointerException.
		if (mode.equals("NUM")) {
			resultPane.setViewMode(ResultViewer.ViewMode.num);

			menubar.getMenu(1).getItem(0).setEnabled(false);
			menubar.getMenu(1).getItem(1).setEnabled(true);
			menubar.getMenu(1).getItem(2).setEnabled(true);

			// Toolbar indices are offset by 7 relative to menu items 0–2 because of the six file
			// buttons and the separator at index 6.
			toolbar.getComponent(7).setEnabled(false);
			toolbar.getComponent(8).setEnabled(true);
			toolbar.getComponent(9).setEnabled(true);
		}

		if (mode.equals("TEXT")) {
			resultPane.setViewMode(ResultViewer.ViewMode.text);

			menubar.getMenu(1).getItem(0).setEnabled(true);
			menubar.getMenu(1).getItem(1).setEnabled(false);
			menubar.getMenu(1).getItem(2).setEnabled(true);

			toolbar.getComponent(7).setEnabled(true);
			toolbar.getComponent(8).setEnabled(false);
			toolbar.getComponent(9).setEnabled(true);
		}

		if (mode.equals("STRING")) {
			resultPane.setViewMode(ResultViewer.ViewMode.string);

			menubar.getMenu(1).getItem(0).setEnabled(true);
			menubar.getMenu(1).getItem(1).setEnabled(true);
			menubar.getMenu(1).getItem(2).setEnabled(false);

			toolbar.getComponent(7).setEnabled(true);
			toolbar.getComponent(8).setEnabled(true);
			toolbar.getComponent(9).setEnabled(false);
		}
	}

	/**
	 * Fordert den Editor-Inhalt als String
	 * @return String mit Inhalt
	 */
	public String getEditorContent () {
		return editPane.getText();
	}

	/**
	 * Setzt den Inhalt im Editor
	 * @param lines String mit Inhalt
	 */
	public void setEditorContent (String lines) {
		editPane.setText(lines);
	}

	/**
	 * Setzt den Ergebnistext
	 * @param rueckgaben Liste mit Ergebnisobjekten, die direkt
	 * in den Resultviewer gesteckt wird.
	 */
	public void setResultContent (List<Object> rueckgaben) {
		// Hands the list straight to the result viewer, which builds its display from it.
		resultPane.setResult(rueckgaben);
	}

	/**
	 * Ergebnisliste zurückgeben
	 * @return List<Object> mit den Ergebnissen
	 */
	public List<Object> getResult () {
		return resultPane.getResult();
	}

	/**
	 * Text in der Statuszeile setzen
	 * @param name String mit Statuszeilentext
	 */
	public final void setStatusBarText (String name) {
		// Called from the constructor after initComponents; before that, statusbar is still null.
		statusbar.setMessage(name);
	}

	/**
	 * Das GUI initialisieren
	 */
	private void initComponents () {

		// The toolbar goes north, the status bar south and the split pane fills the centre of the
		// frame.
		BorderLayout layout = new BorderLayout();
		getContentPane().setLayout(layout);

		menubar = createMenuBar();
		setJMenuBar(menubar);

		toolbar = createToolBar();
		add(toolbar, BorderLayout.NORTH);

		statusbar = new StatusBar();
		add(statusbar, BorderLayout.SOUTH);

		splitPane = new JSplitPane();
		add(splitPane, BorderLayout.CENTER);
		resultPane = new ResultViewer();
		// A width of 200 together with the divider at 200 keeps the result tree from being
		// collapsed below its initial width.
		resultPane.setMinimumSize(new Dimension(200, 0));
		splitPane.setLeftComponent(new JScrollPane(resultPane));

		editPane = new JTextArea();
		// Both panes are wrapped in scroll panes so long result trees and test files can be
		// scrolled.
		splitPane.setRightComponent(new JScrollPane(editPane));

		splitPane.setDividerLocation(200);

		// Closing the window ends the application; the window listener is still notified of the
		// closing event.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setPreferredSize(new Dimension(800, 600));
		// pack lays out the frame at its preferred 800×600 size.
		pack();
	}

    
    private JMenuBar createMenuBar () {

		JMenuBar bar = new JMenuBar();

		// Dateimenü
		JMenu file = new JMenu("File");
		file.setMnemonic('F');

		// A menu item's default action command is its text, which is why the toolbar buttons below
		// set exactly the same strings as their commands.
		JMenuItem openItem = new JMenuItem("Testfile öffnen...");
		openItem.addActionListener(acli);
		openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
		openItem.setIcon(openIcon16);
		file.add(openItem);

		JMenuItem pruefItem = new JMenuItem("Testfile prüfen");
		pruefItem.addActionListener(acli);
		// Check uses Ctrl+Shift+P because Ctrl+P belongs to open-and-check.
		pruefItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		pruefItem.setIcon(checkIcon16);
		file.add(pruefItem);

		JMenuItem openPruefItem = new JMenuItem("Testfile öffnen und prüfen...");
		openPruefItem.addActionListener(acli);
		openPruefItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
		openPruefItem.setIcon(openCheckIcon16);
		file.add(openPruefItem);

		JMenuItem saveItem = new JMenuItem("Testfile speichern...");
		saveItem.addActionListener(acli);
		saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		saveItem.setIcon(saveIcon16);
		file.add(saveItem);

		JMenuItem saveCombineItem = new JMenuItem("Testfile mit Ergebnissen speichern...");
		saveCombineItem.addActionListener(acli);
		saveCombineItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK));
		saveCombineItem.setIcon(saveCombineIcon16);
		file.add(saveCombineItem);

		JMenuItem saveResultItem = new JMenuItem("Ergebnisfile speichern...");
		saveResultItem.addActionListener(acli);
		saveResultItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
		saveResultItem.setIcon(saveResultIcon16);
		file.add(saveResultItem);

		// The separator occupies File index 6, so exit is item 7 and the indices 0–5 used
		// elsewhere stay unaffected.
		file.add(new JSeparator());
		JMenuItem exitItem = new JMenuItem("Beenden");
		exitItem.addActionListener(acli);
		exitItem.setMnemonic('B');
		exitItem.setIcon(exitIcon16);
		file.add(exitItem);

		bar.add(file);

		// Ergebnismenü
		JMenu result = new JMenu("Prüfergebnis");
		result.setMnemonic('P');

		// The order of these three items (codes, texts, full string) is the order setResultMode
		// assumes for indices 0, 1 and 2.
		JMenuItem errCodeItem = new JMenuItem("Nur Fehlercodes zeigen");
		errCodeItem.addActionListener(acli);
		errCodeItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
		errCodeItem.setIcon(errNumIcon16);
		result.add(errCodeItem);

		JMenuItem errTextItem = new JMenuItem("Fehlertexte zeigen");
		errTextItem.addActionListener(acli);
		errTextItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK));
		errTextItem.setIcon(errTextIcon16);
		result.add(errTextItem);

		JMenuItem errStringItem = new JMenuItem("Gesamten Fehlerstring zeigen");
		errStringItem.addActionListener(acli);
		errStringItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		errStringItem.setIcon(errStringIcon16);
		result.add(errStringItem);

		bar.add(result);

		// Hilfemenü
		JMenu help = new JMenu("Hilfe");
		help.setMnemonic('H');

		JMenuItem helpItem = new JMenuItem("Hilfe");
		helpItem.addActionListener(acli);
		helpItem.setIcon(helpIcon16);
		help.add(helpItem);

		// No icon is set here or on the about item, so they show text only.
		JMenuItem loggerItem = new JMenuItem("Logger-Konsole");
		loggerItem.addActionListener(acli);
		help.add(loggerItem);

		help.add(new JSeparator());
		JMenuItem aboutItem = new JMenuItem("Über...");
		aboutItem.addActionListener(acli);
		help.add(aboutItem);

		bar.add(help);

		return bar;
	}

    /**
     * Toolbar erstellen und mit Icons und Actions füllen
     * @return JToolBar mit dem fertiggestellten Objekt
     */
	private JToolBar createToolBar () {
		JToolBar bar = new JToolBar();
		// A fixed toolbar keeps component indices and placement stable for the index-based
		// enabling code.
		bar.setFloatable(false);
		bar.setRollover(true);

		JButton loadButton = new JButton(openIcon24);
		loadButton.addActionListener(acli);
		// Each button's command equals the text of the matching menu item, so the listener handles
		// button and menu clicks identically.
		loadButton.setActionCommand("Testfile öffnen...");
		loadButton.setToolTipText("Testfile öffnen...");
		bar.add(loadButton);

		JButton checkButton = new JButton(checkIcon24);
		checkButton.addActionListener(acli);
		checkButton.setActionCommand("Testfile prüfen");
		checkButton.setToolTipText("Testfile prüfen");
		bar.add(checkButton);

		JButton openCheckButton = new JButton(openCheckIcon24);
		openCheckButton.addActionListener(acli);
		openCheckButton.setActionCommand("Testfile öffnen und prüfen...");
		openCheckButton.setToolTipText("Testfile öffnen und prüfen...");
		bar.add(openCheckButton);

		JButton saveButton = new JButton(saveIcon24);
		saveButton.addActionListener(acli);
		saveButton.setActionCommand("Testfile speichern...");
		saveButton.setToolTipText("Testfile speichern...");
		bar.add(saveButton);

		JButton saveCombineButton = new JButton(saveCombineIcon24);
		saveCombineButton.addActionListener(acli);
		saveCombineButton.setActionCommand("Testfile mit Ergebnissen speichern...");
		saveCombineButton.setToolTipText("Testfile mit Ergebnissen speichern...");
		bar.add(saveCombineButton);

		JButton saveResultButton = new JButton(saveResultIcon24);
		saveResultButton.addActionListener(acli);
		saveResultButton.setActionCommand("Ergebnisfile speichern...");
		saveResultButton.setToolTipText("Ergebnisfile speichern...");
		bar.add(saveResultButton);

		// This separator is toolbar component 6, which puts the view-mode buttons at 7, 8 and 9.
		bar.addSeparator(new Dimension(20, 0));

		JButton errNumButton = new JButton(errNumIcon24);
		errNumButton.addActionListener(acli);
		errNumButton.setActionCommand("Nur Fehlercodes zeigen");
		errNumButton.setToolTipText("Nur Fehlercodes zeigen");
		bar.add(errNumButton);

		JButton errListButton = new JButton(errTextIcon24);
		errListButton.addActionListener(acli);
		errListButton.setActionCommand("Fehlertexte zeigen");
		errListButton.setToolTipText("Fehlertexte zeigen");
		bar.add(errListButton);

		JButton errStringButton = new JButton(errStringIcon24);
		errStringButton.addActionListener(acli);
		errStringButton.setActionCommand("Gesamten Fehlerstring zeigen");
		errStringButton.setToolTipText("Gesamten Fehlerstring zeigen");
		bar.add(errStringButton);

		bar.addSeparator(new Dimension(20,0));
		bar.add(new JLabel("Verfahren:  "));

		verfBox = new JComboBox<String>();
		// Only method names for which a checker object can be obtained are offered; names without
		// one are skipped.
		String[] verfs = KernprueferTester.getInstance().getAvailableVerfahren();
		for (String verf : verfs) {
			if (KernprueferTester.getInstance().getPruefer(verf) != null) {
				verfBox.addItem(verf);
			}
		}
		verfBox.setToolTipText("Verfahren auswählen");
		// Caps the box size so the toolbar's layout does not stretch it across the remaining
		// width.
		verfBox.setMaximumSize(new Dimension(125, 24));
		// The listener is attached after filling, so the automatic selection of the first added
		// item does not reach it.
		verfBox.addActionListener(acli);
		bar.add(verfBox);

		return bar;
	}

	// ----------------------------------------------------------------------
	// Ab hier kommen die Icons

	private void getIcons () {
		// Each image is loaded once from the class path and scaled twice, to 16×16 for menus and
		// 24×24 for the toolbar.
		ImageIcon icon = null;
		ClassLoader cl = getClass().getClassLoader();

		icon = new ImageIcon(cl.getResource(RES_PATH + "open.png"));
		openIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		openIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "check.png"));
		checkIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		checkIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "opencheck.png"));
		openCheckIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		openCheckIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "save.png"));
		saveIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		saveIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "saveres.png"));
		saveResultIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		saveResultIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "savecomb.png"));
		saveCombineIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		saveCombineIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "view-errnum.png"));
		errNumIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		errNumIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "view-errtext.png"));
		errTextIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		errTextIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "view-errstring.png"));
		errStringIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		errStringIcon24 = new ImageIcon(icon.getImage().getScaledInstance(24, 24, Image.SCALE_SMOOTH));

		// Help and exit appear only in the menu, so just a 16-pixel version is made.
		icon = new ImageIcon(cl.getResource(RES_PATH + "help.png"));
		helpIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "exit.png"));
		exitIcon16 = new ImageIcon(icon.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
	}

	// Static, so it is set when the class initialises, before any constructor calls getIcons; its
	// position at the end of the class does not matter.
	private static String RES_PATH = "resources/icons/";

}
