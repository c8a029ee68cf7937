package de.torvonia.da.tester;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Ergänzung des DefaultMutableTreeNode um zusätzliche
 * Objekte, die für die Anzeige im ResultViewer notwendig
 * sind.
 */
public class ResultTreeNode
	extends DefaultMutableTreeNode {

	/** Der Modus, in dem dieser Knoten gerade dargestellt wird */
	private ResultViewer.ViewMode mode = ResultViewer.ViewMode.num;

	/** Der Ergebnismodus, in dem dieser Knoten gerade dargestellt wird */
	private ResultMode rMode = ResultMode.techUntested;

	/** Der Tooltip-Text, der für diesen Knoten angezeigt wird */
	private String toolTip = "";

	/** Anzuzeigendes Icon fuer den Ergebnismodus */
	public enum ResultMode {
		/**
		 * Values starting with tech select the technical icons in ResultViewRenderer. A new value
		 * needs its own case there, or the node keeps the default tree icon.
		 */
		techUntested,
		techOK,
		techResult,
		techWarn,
		techError,
		ok,
		warn,
		error
	}

	/**
	 * Standardkonstruktor
	 */
	public ResultTreeNode () {
		super();
	}

	/**
	 * Konstruktor mit Objekt
	 * @param userObject
	 */
	public ResultTreeNode (Object userObject) {
		super(userObject);
	}

	/**
	 * Konstruktor mit Objekt und evtl. Baum unter dem Knoten
	 * @param userObject
	 */
	public ResultTreeNode (Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}

	/**
	 * Den Modus setzen, in dem dieser Knoten dargestellt werden soll
	 * @param mode ViewMode-Objekt, der Enum mit den Viewmodi
	 */
	public void setViewMode (ResultViewer.ViewMode mode) {
		this.mode = mode;
	}

	/**
	 * Den Modus ausgeben, in dem der Knoten angezeigt werden soll
	 * @return ViewMode-Objekt, der Enum mit den Viewmodi
	 */
	public ResultViewer.ViewMode getViewMode () {
		return mode;
	}

	/**
	 * Den Modus setzen, in dem dieser Knoten dargestellt werden soll
	 * @param rMode ResultMode-Objekt, der Enum mit den Darstellungsmodi
	 */
	public void setResultMode (ResultMode rMode) {
		this.rMode = rMode;
	}

	/**
	 * Den Modus ausgeben, in dem der Knoten angezeigt werden soll
	 * @return ResultMode-Objekt, der Enum mit den Darstellungsmodi
	 */
	public ResultMode getResultMode () {
		return rMode;
	}

	/**
	 * Den Tooltip-Text für den Knoten setzen
	 * @param toolTip
	 */
	public void setTooltipText (String toolTip) {
		this.toolTip = toolTip;
	}

	/**
	 * Den Tooltip-Text für den Knoten zurückgeben
	 * @return String mit dem Tooltip-Text
	 */
	public String getTooltipText () {
		return toolTip;
	}

}
