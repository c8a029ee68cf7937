package de.torvonia.da.tester;

import java.awt.BorderLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;

import de.torvonia.da.tester.ResultTreeNode.ResultMode;
import kernpruefung.Rueckgabe;

/**
 * Panel that shows the checker results as a tree, with one child of the hidden root per entry. An
 * entry is either a Rueckgabe, a String for an unchecked record, or null.
 */
public class ResultViewer extends JPanel {

	// der vom Prüfer zurückgelieferte Datenbereich (die Rueckgabe(n)-Objekte)
	private List<Object> resultData = new LinkedList<>();

	// hinterlegt die Anzeigeform, wie die resultData dargestellt werden sollen
	private ViewMode viewState;

	// der Baum stellt die strukturierten Daten dar, ergänzt um Tooltips, Farben etc.
	private JTree tree = new JTree (new Object[0]);
	private ResultTreeNode rootNode;				// der Wurzelknoten des Baums, der an der JTree-Komponente hängt
	private DefaultTreeModel treeModel;				// das Modell des Baums, das der JTree verwaltet

	public enum ViewMode {num, text, string};

	/**
	 * Length every well-formed message must have. checkDBFE and the tooltip flag any other length.
	 * TestPruefer builds its regular messages to exactly this length: 4 + 7 + 31 + 34 = 76.
	 */
	private static final int DBFELEN = 76;


	public ResultViewer() {
		super(new BorderLayout());
		tree.setRootVisible(false);
		tree.setCellRenderer(new ResultViewRenderer());

		// Tooltips aktivieren
		ToolTipManager.sharedInstance().registerComponent(tree);
		// The shared manager is global, so the 15 s dismiss delay applies to every tooltip in the
		// application.
		ToolTipManager.sharedInstance().setDismissDelay(15000);

		add(tree);
	}


	/* ----------------------------------------------------------------------------- */
	/* getter / setter                                                               */
	/* ----------------------------------------------------------------------------- */

	/**
	 * Liefert die Ergebnisse des Kernprüfers (die Daten stehen dabei nur als
	 * Objekte vor).
	 *
	 * @return die Liste aller Ergebnisse - jeweils *un*strukturiert
	 */
	public List<Object> getResult() {
		return resultData;
	}

	/**
	 * Nimmt die Kernprüfer-Ergebnisse auf und setzt {@link #viewState} erneut, so dass
	 * anschließend eine erneute Darstellung ausgelöst wird.
	 *
	 * @param rueckgaben die Ergebnisse des Kernprüfers
	 */
	public void setResult(List<Object> rueckgaben) {
		// The list is copied so that later changes by the caller do not reach the display. A null
		// argument throws here.
		resultData = new LinkedList<>(rueckgaben);

		// die bisherige Darstellung ist mit den neuen Daten hinfällig
		setViewMode(viewState);
	}

	/**
	 * Setzt {@link #viewState} und verwirft damit die alte Anzeige. Beim Setzen
	 * eines ViewMode wird so auch gleich eine neue Darstellung ausgeführt.
	 *
	 * @param state der neu zu setzende ViewMode
	 */
	public void setViewMode(ViewMode state) {
		viewState = state;

		// viewState starts as null, and a switch on a null enum throws NullPointerException, so a
		// mode must be set before the first setResult.
		switch(state) {
		case string:
			setStringTable();
			break;
		case text:
			setTextTable();
			break;
		case num:
			setNumTable();
			break;
		default:
			break;
		}
	}

	/**
	 * Liefert den ViewMode, wie Ergebnisse dargestellt werden sollen.
	 *
	 * @return der aktuelle ViewMode
	 */
	public ViewMode getViewMode() {
		return viewState;
	}


	/**
	 * Stellt je Rückgabe die unveränderten Meldungen nebeneinander in einem Knoten dar.
	 */
	private void setStringTable() {
		// The root is invisible (setRootVisible(false)), so its mode never shows.
		rootNode = new ResultTreeNode(ResultMode.techUntested);
		treeModel = new DefaultTreeModel(rootNode);

		for (Object o : resultData) {
			if (o!=null) {
				// Behandlung, wenn es sich um statischen Text statt echter "Rueckgabe" handelt
				if (o instanceof String) {
					ResultTreeNode node = new ResultTreeNode(o);
					node.setResultMode(ResultMode.techUntested);
					node.setTooltipText("Nicht geprüft: "+o.toString());

					rootNode.add(node);

				} else {
					// ohne Meldungen bleibt der Status techOK, jede Meldung setzt techResult,
					// eine technisch fehlerhafte Meldung techError, ein Abbruch techWarn
					ResultMode resultMode = ResultMode.techOK;

					// die Meldungen werden nebeneinander ausgegeben
					Rueckgabe r = (Rueckgabe)o;
					String text = "";
					int rc = r.getReturnCode();
					// Only rc 0 gets a leading description. For other codes the node text consists
					// of the messages alone.
					if (rc == 0) {
						text = rcToString(rc);
					}

					String[] meldungen = r.getRueckgabeMeldungen();
					if(meldungen != null) {
						for (String s : meldungen) {
							// Codes 0 to 3 are combinations of the hint and error bits. 4 and
							// above count as an abort, whose messages are plain text.
							if (rc<4) {
								// In this mode the messages are joined without a separator.
								text += s;
								ResultMode meldungMode = checkDBFE(s);

								// Nothing after this point resets techError, so one message of
								// wrong length keeps the whole entry at techError.
								if (meldungMode == ResultMode.error) {
									resultMode = ResultMode.techError;
								}

								if (resultMode == ResultMode.techOK) {
									resultMode = ResultMode.techResult;
								}
							} else {
								text += s + " ";
								resultMode = ResultMode.techWarn;
							}
						}
					}

					ResultTreeNode node = new ResultTreeNode(text);
					node.setResultMode(resultMode);
					node.setTooltipText(createToolTipText(r));

					rootNode.add(node);
				}
			} else {
				// bei null wird ein Platzhalter eingetragen und das Durchlaufen der Schleife abgebrochen
				ResultTreeNode node = new ResultTreeNode("Unbekanntes Satzformat");
				node.setResultMode(ResultMode.techUntested);
				node.setTooltipText("Nicht geprüft");

				rootNode.add(node);

				// Entries after the first null are not shown at all.
				break;
			}
		}

		// Replacing the model rebuilds the tree, so expanded and selected nodes are lost on every
		// mode or data change.
		tree.setModel(treeModel);

		validate();
	}


	/**
	 * Stellt je Rückgabe den Rückgabegrund dar und die Meldungen untereinander
	 * als Unterknoten.
	 */
	private void setTextTable() {
		rootNode = new ResultTreeNode(ResultMode.techUntested);
		treeModel = new DefaultTreeModel(rootNode);

		for (Object o : resultData) {

			if (o!=null) {
				// Behandlung, wenn es sich um statischen Text statt echter "Rueckgabe" handelt
				if (o instanceof String) {
					ResultTreeNode node = new ResultTreeNode(o);
					node.setResultMode(ResultMode.techUntested);
					node.setTooltipText("Nicht geprüft: "+o.toString());

					rootNode.add(node);

				} else {
					// ohne Meldungen bleibt der Status techOK, jede Meldung setzt techResult,
					// eine technisch fehlerhafte Meldung techError, ein Abbruch techWarn
					ResultMode resultMode = ResultMode.techOK;

					Rueckgabe r = (Rueckgabe)o;

					int rc = r.getReturnCode();
					ResultTreeNode node = new ResultTreeNode(rcToString(rc));

					String[] meldungen = r.getRueckgabeMeldungen();
					if(meldungen != null) {
						for (String s : meldungen) {
							ResultTreeNode subNode = new ResultTreeNode();

							if (rc<4) {
								ResultMode meldungMode = checkDBFE(s);

								// die Meldung wird ohne das führende "DBFE" dargestellt
								subNode.setUserObject(s.length()>=4 ? s.substring(4) : s);
								subNode.setResultMode(meldungMode);
								subNode.setTooltipText(s.length()>=4 ? s.substring(4) : s);

								// wird ein Fehler gefunden, Status=Fehler
								if (meldungMode == ResultMode.error) {
									resultMode = ResultMode.techError;
								}

								// ohne bisherigen Fehler wird der Status auf techResult gesetzt
								if (resultMode == ResultMode.techOK) {
									resultMode = ResultMode.techResult;
								}
							} else {
								subNode.setUserObject(s);
								// Abort texts are shown unchanged and never go through checkDBFE,
								// as they need not follow the message format.
								subNode.setResultMode(ResultMode.warn);
								subNode.setTooltipText(s);

								resultMode = ResultMode.techWarn;
							}

							node.add(subNode);
						}
					}
					node.setResultMode(resultMode);
					node.setTooltipText(createToolTipText(r));

					rootNode.add(node);
				}
			} else {
				// bei null wird ein Platzhalter eingetragen und das Durchlaufen der Schleife abgebrochen
				ResultTreeNode node = new ResultTreeNode("Unbekanntes Satzformat");
				node.setResultMode(ResultMode.techUntested);
				node.setTooltipText("Nicht geprüft");

				rootNode.add(node);

				break;
			}
		}

		tree.setModel(treeModel);

		validate();
	}

	/**
	 * Stellt je Rückgabe von jeder Meldung nur die Zeichen an den Positionen 4 bis 10
	 * nebeneinander dar.
	 */
	private void setNumTable() {
		rootNode = new ResultTreeNode(ResultMode.techUntested);
		treeModel = new DefaultTreeModel(rootNode);

		for (Object o : resultData) {
			if (o!=null) {
				// Behandlung, wenn es sich um statischen Text statt echter "Rueckgabe" handelt
				if (o instanceof String) {
					ResultTreeNode node = new ResultTreeNode(o);
					node.setResultMode(ResultMode.techUntested);
					node.setTooltipText("Nicht geprüft: "+o.toString());

					rootNode.add(node);

				} else {
					// ohne Meldungen bleibt der Status techOK, jede Meldung setzt techResult,
					// eine technisch fehlerhafte Meldung techError, ein Abbruch techWarn
					ResultMode resultMode = ResultMode.techOK;

					// die Meldungen werden nebeneinander ausgegeben
					Rueckgabe r = (Rueckgabe)o;
					int rc = r.getReturnCode();
					String text = "";
					if (rc == 0) {
						text = rcToString(rc);
					}

					String[] meldungen = r.getRueckgabeMeldungen();
					if (meldungen != null) {
						for (String s : meldungen) {
							if (rc<4) {
								// nur die Positionen 4-10 (zählend ab Null!) anhängen
								text += s.substring(Math.min(4, s.length()), Math.min(11, s.length()))+" ";
								ResultMode meldungMode = checkDBFE(s);

								if (meldungMode == ResultMode.error) {
									resultMode = ResultMode.techError;
								}

								if (resultMode == ResultMode.techOK) {
									resultMode = ResultMode.techResult;
								}
							} else {
								text += s + " ";
								resultMode = ResultMode.techWarn;
							}
						}
					}

					ResultTreeNode node = new ResultTreeNode(text);
					node.setResultMode(resultMode);
					node.setTooltipText(createToolTipText(r));

					rootNode.add(node);
				}
			} else {
				// bei null wird ein Platzhalter eingetragen und das Durchlaufen der Schleife abgebrochen
				ResultTreeNode node = new ResultTreeNode("Unbekanntes Satzformat");
				node.setResultMode(ResultMode.techUntested);
				node.setTooltipText("Nicht geprüft");

				rootNode.add(node);

				break;
			}
		}

		tree.setModel(treeModel);

		validate();
	}


	/**
	 * Liefert als einzeilige, beschreibende Meldung den Rueckgabegrund zum
	 * abgespeicherten returnCode
	 *
	 * @param rc der zu übersetzende Rückgabewert
	 * @return die beschreibende Meldung dazu
	 */
	private String rcToString(int rc) {
		// 1 is the hint bit, 2 the error bit and 3 both. 4 is an abort. Any other value, including
		// 5 or 6, falls to the default text.
		String s = "";
		switch (rc) {
			case 0:
				s = "Keine Fehler gefunden";
				break;
			case 1:
				s = "Hinweise gefunden";
				break;
			case 2:
				s = "Fehler gefunden";
				break;
			case 3:
				s = "Fehler und Hinweise gefunden";
				break;
			case 4:
				s = "Abbruch";
				break;

			default:
				s = "Unbekannter Rückgabewert";
				break;
		}

		return s;
	}


	/**
	 * Testet sehr einfach die DBFE auf Länge und auf ein "H" an Position 8.
	 *
	 * @param dbfe die zu testende Meldung
	 * @return error bei falscher Länge, warn bei "H", sonst ok
	 */
	private ResultMode checkDBFE(String dbfe) {
		ResultMode resMode = ResultMode.ok;

		// The length guard keeps substring(8, 9) in range. Index 8 is the ninth character.
		if (dbfe.length()>8) {
			if (dbfe.substring(8, 9).equals("H")) {
		    	resMode = ResultMode.warn;
		    }
		}

	    // This runs after the "H" test, so a wrong length overrides warn with error.
	    if (dbfe.length()!=DBFELEN) {
	    	resMode = ResultMode.error;
	    }

	    return resMode;
	}


	/**
	 * Erzeugt den Text für den ToolTip - hilfreich zur Prüfung, ob der eingelesene
	 * Datensatz die Länge bzw. führende Zeichen korrekt enthält
	 *
	 * @param r eine Rueckgabe des geprüften Datensatzes, der den dargestellten Knoten repräsentiert
	 */
	private String createToolTipText(Rueckgabe r) {
		// The text is built as HTML so the Swing tooltip shows line breaks and bold marks.
		// technicalNote holds at most one fixed text, however many messages fail.
		String text = "", technicalNote="";
		String[] meldungen = r.getRueckgabeMeldungen();
		if(meldungen == null) {
			// ohne Meldungen wird mit einer leeren Liste weitergearbeitet
			meldungen = new String[0];
		}

		int rc = r.getReturnCode();
		switch (rc) {
			case 0:
				text += "RC="+rc+" (Fehlerfrei)<br>";
				break;
			case 1:
				text += "RC="+rc+" (Hinweise)<br>";
				break;
			case 2:
				text += "RC="+rc+" (Fehler)<br>";
				break;
			case 3:
				text += "RC="+rc+" (Hinweise und Fehler)<br>";
				break;
			case 4:
				text += "RC="+rc+"<b> (Abbruch)</b><br>";
				break;

			default:
				text += "RC="+rc+"<b> (unbekannter Grund)</b><br>";
				break;
		}
		text += "Anzahl DBFE: "+meldungen.length+"<br>";

		int i=0;
		for (String meldung : meldungen) {
			// Nutzdatensatz darstellen (DBFEyyyyyy => yyyyyy)
			// bei Abbruch wird der Text direkt dargestellt
			if (rc!=4) {
				text += "#"+(++i)+": "+(meldung.length()>=4 ? meldung.substring(4) : meldung);
			} else {
				text += "#"+(++i)+": "+meldung;
			}


			// Abort messages (rc 4) are exempt from the length and prefix checks, since they are
			// free text.
			if (meldung.length()!=DBFELEN & r.getReturnCode()!=4) {
				text += "<b>  Länge="+meldung.length()+"!</b>";
				technicalNote = "<b>Die Rückgabe ist technisch nicht korrekt</b><br>";
			}

			if (!meldung.startsWith("DBFE") & r.getReturnCode()!=4) {
				text += "<b>  Fehler begint nicht mit &quot;DBFE&quot;!</b>";
				technicalNote = "<b>Die Rückgabe ist technisch nicht korrekt</b><br>";
			}

			// Zeilenumbruch
			text += "<br>";
		}

		// Wenn eine Beanstandung erfolgt ist (technicalNote nicht leer), dann diese voranstellen
		text = "<html>"+technicalNote+text+"</html>";

		return text;
	}
}
