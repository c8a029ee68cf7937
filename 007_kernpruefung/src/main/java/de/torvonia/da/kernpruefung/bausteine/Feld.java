package de.torvonia.da.kernpruefung.bausteine;

import java.util.regex.Pattern;

/**
 * One field of a record: its definition (short and long name, type, documented length) plus its
 * content. Content is assigned only in the constructor.
 */
public class Feld {

	/** Typ des Feldes */
	private final FeldType type;

	/** Feldl&auml;nge lt. Dokumentation */
	private final int defLen;

	/** Langbezeichnung des Feldes */
	private final String lName;

	/** Kurzbezeichnung des Feldes */
	private final String kName;

	/** Inhalt des Feldes */
	private String content;

	/**
	 * Neues Feld innerhalb eines Baustein anlegen.
	 * 
	 * @param kurzName  Feldname als Kurzbezeichnung
	 * @param langName  Feldname als Langbezeichnung
	 * @param fTyp      Feldtyp
	 * @param defLen	Feldl&auml;nge gem&auml;&szlig; der Feldbeschreibung
	 * @param content   Inhalt des Feldes
	 */
	public Feld(final String kurzName, final String langName, final FeldType fTyp, final int defLen, final String content) {

		if (kurzName == null)
			throw new IllegalArgumentException("Kurzbezeichnung muss angegeben werden");
		if (kurzName.length() == 0)
			throw new IllegalArgumentException("Kurzbezeichnung darf nicht leer sein");
		this.kName = kurzName;

		if (langName == null)
			throw new IllegalArgumentException("Langbezeichnung muss angegeben werden");
		if (langName.length() == 0)
			throw new IllegalArgumentException("Langbezeichnung darf nicht leer sein");
		this.lName = langName;

		this.type = fTyp;

		// Zero and negative lengths are rejected, so the smallest accepted length is 1.
		if (defLen < 1)
			throw new IllegalArgumentException("Feldlänge (war " + defLen + ")darf nicht kleiner 0 sein");
		this.defLen = defLen;

		// Content is checked only for null. Neither its length nor its characters are compared
		// with defLen or the type, so getLength() may differ from getDefLength().
		setContent(content);

	}

	/**
	 * @return Feldinhalt
	 */
	public String getContent() {
		return this.content;
	}

	/**
	 * @return L&auml;nge des Feldes lt. Definition
	 */
	public int getDefLength() {
		return this.defLen;
	}

	/**
	 * @return Kurzbezeichnung des Feldes
	 */
	public String getKurzName() {
		return this.kName;
	}

	/**
	 * @return Langbezeichnung des Feldes
	 */
	public String getLangName() {
		return this.lName;
	}

	/**
	 * @return L&auml;nge des Feldinhaltes
	 */
	public int getLength() {
		return this.content.length();
	}

	/**
	 * @return Den um trailing-spaces bereinigten Feldinhalt
	 */
	public String getTrimmedContent() {
		// Removes trailing whitespace only and keeps leading blanks, so "  AB   " becomes "  AB"
		// and an all-blank content becomes "".
		return trimPattern.matcher(this.content).replaceAll("");
	}

	/**
	 * @return Typ des Feldes
	 */
	public FeldType getTyp() {
		return this.type;
	}

	/**
	 * String-Version des Objektes.
	 *
	 * @return Textliche Ausgabe f&uuml;r das Objekt
	 */
	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer(25);
		buffer.append(this.lName);
		buffer.append(": \'");
		buffer.append(this.content);
		buffer.append("\'");
		return buffer.toString();
	}

	/**
	 * Setzt den Inhalt des Feldes.
	 *
	 * @param content Inhalt des Feldes
	 */
	private void setContent(final String content) {
		if (content == null)
			throw new IllegalArgumentException("Feldinhalt muss angegeben werden");
		this.content = content;
	}

	/**
	 * Compiled once and shared by all instances. A Pattern is immutable, so several threads may
	 * use it at once.
	 */
	private static final Pattern trimPattern = Pattern.compile("\\s+$");

}
