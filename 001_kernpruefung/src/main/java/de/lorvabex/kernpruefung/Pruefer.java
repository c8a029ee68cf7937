package de.lorvabex.kernpruefung;

import java.util.Calendar;

/**
 * Basisklasse fuer die Pruefung eines Satzes
 */
public abstract class Pruefer {

	/**
	 * All state starts as null and stays so until the matching setter runs. Subclasses read it
	 * through the getters in pruefe.
	 */
	private DefaultRueckgabe rueckgabe = null;

	private String satz = null;

	private Calendar verarbeitungsdatum = null;

	private String verarbeitungsdatumString = null;

	private Vorlaufsatz vorlaufsatz = null;

	public Pruefer() {
	}

	/**
	 * Erwartete Satzart-Laenge
	 * 
	 * @return die erwartete Laenge
	 */
	public abstract int getLaenge();

	/**
	 * @return the rueckgabe
	 */
	public final DefaultRueckgabe getRueckgabe() {
		return rueckgabe;
	}

	/**
	 * @return the satz
	 */
	public final String getSatz() {
		return satz;
	}

	/**
	 * @return the verarbeitungsdatum
	 */
	public Calendar getVerarbeitungsdatum() {
		return verarbeitungsdatum;
	}

	/**
	 * @return the verarbeitungsdatumString
	 */
	public String getVerarbeitungsdatumString() {
		return verarbeitungsdatumString;
	}

	/**
	 * @return the vorlaufsatz
	 */
	public Vorlaufsatz getVorlaufsatz() {
		return vorlaufsatz;
	}

	/**
	 * 
	 * @throws DatenlaengeNichtErwartetException wenn die Satzlaenge nicht erwartet wurde
	 */
	public abstract void pruefe() throws DatenlaengeNichtErwartetException;

	/**
	 * @param rueckgabe
	 *            the rueckgabe to set
	 */
	public final void setRueckgabe(final DefaultRueckgabe rueckgabe) {
		this.rueckgabe = rueckgabe;
	}

	/**
	 * @param satz
	 *            the satz to set
	 */
	public final void setSatz(final String satz) {
		this.satz = satz;
	}

	/**
	 * Setzt das Verarbeitungsdatum und dessen String-Darstellung
	 *
	 * @param verarbeitungsdatum
	 *            the verarbeitungsdatum to set
	 */
	public void setVerarbeitungsdatum(final Calendar verarbeitungsdatum) {
		this.verarbeitungsdatum = verarbeitungsdatum;
		// The string form is derived only here. Both fields stay in step as long as the date is
		// set through this method.
		this.verarbeitungsdatumString = Utility.getDatumAlsString(verarbeitungsdatum);
	}

	/**
	 * @param vorlaufsatz
	 *            the vorlaufsatz to set
	 */
	public void setVorlaufsatz(final Vorlaufsatz vorlaufsatz) {
		this.vorlaufsatz = vorlaufsatz;
	}

}
