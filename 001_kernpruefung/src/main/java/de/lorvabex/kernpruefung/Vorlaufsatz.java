package de.lorvabex.kernpruefung;

/**
 * Holds the procedure mark read from a header record. Both fields stay null until setSatz is
 * called.
 */
public class Vorlaufsatz {

	/** Verfahrensmerkmal AGAAG */
	public static final String VERFAHRENSMERKMAL_AGAAG = "AGAAG";
	/** Verfahrensmerkmal BATRV */
	public static final String VERFAHRENSMERKMAL_BATRV = "BATRV";
	/** Verfahrensmerkmal BFTDS */
	public static final String VERFAHRENSMERKMAL_BFTDS = "BFTDS";
	/** Verfahrensmerkmal DSTBF */
	public static final String VERFAHRENSMERKMAL_DSTBF = "DSTBF";
	/** Verfahrensmerkmal KTTRV */
	public static final String VERFAHRENSMERKMAL_KTTRV = "KTTRV";
	/** Verfahrensmerkmal KVAAG */
	public static final String VERFAHRENSMERKMAL_KVAAG = "KVAAG";
	/** Verfahrensmerkmal KVTWL */
	public static final String VERFAHRENSMERKMAL_KVTWL = "KVTWL";
	/** Verfahrensmerkmal RVTBA */
	public static final String VERFAHRENSMERKMAL_RVTBA = "RVTBA";
	/** Verfahrensmerkmal RVTKT */
	public static final String VERFAHRENSMERKMAL_RVTKT = "RVTKT";
	/** Verfahrensmerkmal WLTKV */
	public static final String VERFAHRENSMERKMAL_WLTKV = "WLTKV";

	/** Verfahrensmerkmal KVTRV */
	public static final String VERFAHRENSMERKMAL_KVTRV = "KVTRV";

	/** Verfahrensmerkmal RVTKV */
	public static final String VERFAHRENSMERKMAL_RVTKV = "RVTKV";

	/** Das Verfahrensmerkmal */
	private String verfahrensmerkmal = null;

	/** Die letzten drei Stellen des Verfahrensmerkmals */
	private String verfahrensmerkmalLetzten3Stellen = null;

	/**
	 * Gibt das Verfahrensmerkmal zurueck
	 * 
	 * @return das Verfahrensmerkmal
	 */
	public String getVerfahrensmerkmal() {
		return verfahrensmerkmal;
	}

	/**
	 * Gibt die letzten 3 Stellen zurueck
	 * 
	 * @return die letzten drei Stellen des Verfahrensmerkmals
	 */
	public String getVerfahrensmerkmalLetzten3Stellen() {
		return verfahrensmerkmalLetzten3Stellen;
	}

	/**
	 * Liest das Verfahrensmerkmal aus dem Satz
	 * 
	 * @param satz
	 *            der vollstaendige Vorlaufsatz
	 * @throws DatenlaengeNichtErwartetException wenn die Satzlaenge nicht erwartet wurde
	 */
	public void setSatz(final String satz) throws DatenlaengeNichtErwartetException {
		// Utility.getSubstring is the only call here that declares
		// DatenlaengeNichtErwartetException, so an unexpected record length surfaces from it.
		this.verfahrensmerkmal = Utility.getSubstring(satz, 4, 9);
		// This needs a mark of at least five characters; otherwise an unchecked exception is
		// thrown. For "AGAAG" it yields "AAG", matching the five-letter constants above.
		this.verfahrensmerkmalLetzten3Stellen = verfahrensmerkmal.substring(2, 5);
	}
}
