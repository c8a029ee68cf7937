package de.torvonia.da.tester;

import java.awt.Component;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer für die Anzeige des Baumes im ResultViewer
 */
public class ResultViewRenderer
	extends DefaultTreeCellRenderer {

	/** Icon für den Status OK */
	private Icon iconOK;

	/** Icon für den Status WARN */
	private Icon iconWarn;

	/** Icon für den Status ERROR */
	private Icon iconError;

	/** Icon für den Status technisch untested */
	private Icon iconTechUntested;

	/** Icon für den Status technisch OK */
	private Icon iconTechOK;

	/** Icon für den Status technisch RESULT */
	private Icon iconTechResult;

	/** Icon für den Status technisch WARN */
	private Icon iconTechWarn;

	/** Icon für den Status technisch ERROR */
	private Icon iconTechError;


	/**
	 * Icons are loaded once per renderer instance, not per painted cell.
	 */
	public ResultViewRenderer () {
		getIcons();
	}

    	/**
	 * Das Bild des Knotens erstellen.
	 * Erbt von JLabel, wird per Renderkomponente angesprochen.
	 * @param tree der Baum an dem gearbeitet wird
	 * @param value der Knoten des Baumeintrags
	 * @param sel true, wenn das Element selektiert ist
	 * @param expanded true, wenn das Element expandiert ist
	 * @param leaf true, wenn das Element eine Blattknoten ist
	 * @param row Index der Zeile, in der das Element angezeigt wird
	 * @param hasFocus true, wenn das Element gerade den Fokus hat
	 * @return Renderer
     	*/
    	@Override
    	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        	// Called first so text, colours and the default icon are set; the code below only
        	// overrides the icon and tooltip.
        	super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

		// Every node in the tree must be a ResultTreeNode, or this cast throws ClassCastException.
		ResultTreeNode node = (ResultTreeNode) value;
		Object userObj = node.getUserObject();

		// Nodes without a user object keep the plain default rendering, without a result icon or
		// tooltip.
		if (userObj == null) {
			return this;
		}

		// The same label instance paints every row, so the icon must be set on every call.
		switch (node.getResultMode()) {
			case ok     : setIcon(iconOK); break;
			case warn   : setIcon(iconWarn); break;
			case error  : setIcon(iconError); break;

			case techUntested  : setIcon(iconTechUntested); break;
			case techOK  : setIcon(iconTechOK); break;
			case techResult  : setIcon(iconTechResult); break;
			case techWarn  : setIcon(iconTechWarn); break;
			case techError  : setIcon(iconTechError); break;

			// Reached only by enum values added later; these keep the icon chosen by the
			// superclass.
			default: break;
		}

		// Swing only shows cell tooltips if the tree is registered with ToolTipManager.
		setToolTipText(node.getTooltipText());

        	return this;
	}

	/**
	 * Die benötigten Icons einlesen
	 */
	private void getIcons () {
		ImageIcon icon = null;
		ClassLoader cl = getClass().getClassLoader();

		icon = new ImageIcon(cl.getResource(RES_PATH + "button-green.png"));
		// All status icons are scaled to 10x10 so they fit within the row height of the tree.
		iconOK = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "button-yellow.png"));
		iconWarn = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "button-red.png"));
		iconError = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "resUntested.png"));
		iconTechUntested = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "resOk.png"));
		iconTechOK = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "resResult.png"));
		iconTechResult = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "resWarn.png"));
		iconTechWarn = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));

		icon = new ImageIcon(cl.getResource(RES_PATH + "resError.png"));
		iconTechError = new ImageIcon(icon.getImage().getScaledInstance(10, 10, Image.SCALE_SMOOTH));
	}

	/** Statischer Standardpfadanteil fuer Resourcen */
	private static String RES_PATH = "resources/icons/";
}
