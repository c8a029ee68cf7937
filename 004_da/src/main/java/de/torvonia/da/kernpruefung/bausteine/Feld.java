package de.torvonia.da.kernpruefung.bausteine;

import java.util.regex.Pattern;

/**
 * Feld eines Bausteins.
 */
public class Feld {
	
	/** Muster für Trimmung eines Strings */
	private static final Pattern trimPattern = Pattern.compile("\\s+$");

	/** Kurzbezeichnung */
	private final String kName;
	
	/** Langbezeichnung */
	private final String lName;
	
	/** Typ */
	private final FeldType type;

	/** Definierte Länge des Feldinhaltes */
	private final int defLen;

	/** Aktueller Inhalt */
	private String content;

	
	
	/**
	 * Konstruktor.
	 * 
	 * @param kName Kurzname d. Feldes.
	 * @param lName Langname d. Feldes.
	 * @param fType Typ d. Feldes.
	 * @param definedLen Feldlänge.
	 * @param cont Inhalt.
	 */
	public Feld(final String kName, final String lName,
			final FeldType fType, final int definedLen, final String cont) {
		// Both names must be non-null and non-empty, otherwise IllegalArgumentException is thrown.
		if (null == kName) {
			throw new IllegalArgumentException(
				"Kurzbezeichnung muss angegeben werden");
		}
		if (0 == kName.length()) {
			throw new IllegalArgumentException(
				"Kurzbezeichnung darf nicht leer sein");
		}
		this.kName = kName;

		if (null == lName) {
			throw new IllegalArgumentException(
				"Langbezeichnung muss angegeben werden");
		}
		if (0 == lName.length()) {
			throw new IllegalArgumentException(
				"Langbezeichnung darf nicht leer sein");
		}
		this.lName = lName;

		type = fType;

		// Rejects 0 as well as negative values, so every field has a defined length of at least 1.
		if (definedLen < 1) {
			throw new IllegalArgumentException(
				"Feldlänge (war " + definedLen
				+ ")darf nicht kleiner 0 sein");
		}
		defLen = definedLen;

		// The content length is not checked against defLen, so getLength() may differ from
		// getDefLength().
		setContent(cont);
	}

	/**
	 * @return Inhalt des Feldes.
	 */
	public String getContent() { return content; }

	/**
	 * @return Definierte Länge des Feldinhaltes.
	 */
	public int getDefLength() { return defLen; }

	/**
	 * @return Kurzbezeichnung des Feldes.
	 */
	public String getKurzName() { return kName; }

	/**
	 * @return Langbezeichnung des Feldes.
	 */
	public String getLangName() { return lName; }

	/**
	 * @return Aktuelle Länge des FeldInhaltes.
	 */
	public int getLength() { return content.length(); }

	/**
	 * Trimme Feldinhalt am Ende.
	 * 
	 * @return Feldinhalt ohne Leerraum am Ende.
	 */
	public String getTrimmedContent() {
		// Only trailing whitespace is removed, including line breaks, while leading blanks stay.
		// For example, "  ab \n" becomes "  ab".
		return trimPattern.matcher(content).replaceAll("");
	}

	/**
	 * @return Typ d. Feldes.
	 */
	public FeldType getTyp() { return type; }

	/**
	 * @return String required by {@link java.lang.Object#toString()}.
	 */
	public String toString() {
		// 25 is only the initial capacity, and the buffer grows for longer names or content.
		StringBuffer buffer = new StringBuffer(25);
		buffer.append(lName).append(": '").append(content).append("'");
		return buffer.toString();
	}

	/**
	 * Setze Feldinhalt.
	 * 
	 * @param cont Neuer Feldinhalt
	 */
	private void setContent(final String cont) {
		// setContent is private and called only from the constructor, so content is never null and
		// never changes after construction.
		if (null == cont) {
			throw new IllegalArgumentException(
				"Feldinhalt muss angegeben werden");
		}
		content = cont;
	}
}
