/*
 * Validates the DBNA block of a data record field by field and merges every finding into one
 * return object. pruefe reads DBNA from the data record and VOSZ from the lead record. When VOSZ
 * is missing it builds one through CommonBausteinFactory. It then runs, in a fixed order, the
 * length check, the identifier check, the checks on fields 1 to 5 and the abstract KENNZAB check.
 * Each check builds its own CommonRueckgabeImpl, and pruefe adds them in that order. Messages are
 * raw texts looked up by code for version "02.53", and the character sets and word lists are
 * static constants shared by the checks.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.CommonFehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Subclasses must supply pruefeKENNZAB; every other DBNA rule is a protected method, so a subclass
 * can also replace any single check.
 */
public abstract class CommonDBNAPruefer0253 implements InternalPruefer {

	public CommonDBNAPruefer0253() {
		super();
	}

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		// Collects the results of all sub-checks; stays empty when the record has no DBNA block.
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final Baustein dbna = datensatz.getBaustein("DBNA");
		// VOSZ comes from the lead record, not the data record, because pruefeVONA reads its field
		// 1.
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		try {
			// A lead record without VOSZ gets a freshly constructed block; if construction throws
			// KonstruktionsException, vosz stays null.
			if (vosz == null) {
				vosz = (new CommonBausteinFactory()).constructBaustein("VOSZ");
			}
		} catch (KonstruktionsException e) {
		}
		// Without a DBNA block no rule runs and the result carries no messages.
		if (dbna != null) {
			rueck.addRueckgabe(this.pruefeLaenge(dbna));
			rueck.addRueckgabe(this.pruefeKE(dbna));
			rueck.addRueckgabe(this.pruefeFMNA(dbna, vosz));
			rueck.addRueckgabe(this.pruefeVONA(dbna, vosz));
			rueck.addRueckgabe(this.pruefeVOSA(dbna));
			rueck.addRueckgabe(this.pruefeNAZU(dbna));
			rueck.addRueckgabe(this.pruefeTITEL(dbna));
			rueck.addRueckgabe(this.pruefeKENNZAB(dbna));
		}
		return rueck;
	}

	protected Rueckgabe pruefeLaenge(final Baustein dbna) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Compares the block's full length including rest with the definition length from
		// getUsedCip(); any difference gives DBNA910.
		if (dbna.getLengthMitRest() != dbna.getUsedCip().getDefLength()) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA910"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeKE(final Baustein dbna) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Field 0 is taken untrimmed, so it must be exactly "DBNA"; " DBNA" or "dbna" give
		// DBNA001.
		String ke = dbna.getFeld(0).getContent();
		if (!"DBNA".equals(ke)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA001"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeFMNA(final Baustein dbna, final Baustein vosz) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String fmnatrim = dbna.getFeld(1).getTrimmedContent();
		// An empty trimmed family name gives DBNA005 and stops the check. This also guarantees at
		// least one character for the substring calls further down.
		if (fmnatrim.length() == 0) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA005"));
			return rueck;
		}
		// From here each failing rule returns at once, so only the first broken rule is reported
		// for the family name; reordering these blocks changes which code the caller sees.
		if (Utilities.hasDoublet(fmnatrim, CCLASS_SCFMNA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA010"));
			return rueck;
		}
		if (Utilities.hasStartingTriplet(fmnatrim,
				"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA011"));
			return rueck;
		}
		// A hyphen with a space on either side is rejected, e.g. "Meyer -Lang" or "Meyer- Lang"
		// give DBNA012.
		if (fmnatrim.contains(" -") || fmnatrim.contains("- ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA012"));
			return rueck;
		}
		if (!Utilities.containsOnly(fmnatrim, CCLASS_FMNA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA014"));
			return rueck;
		}
		// at most two digits, and two digits only when they stand next to each other
		final int cntNumbers = Utilities.countChars(fmnatrim, "0123456789");
		if (cntNumbers > 2
				|| (cntNumbers == 2 && !fmnatrim.matches(".*[0123456789]{2}.*"))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA015"));
			return rueck;
		}
		// A digit may only follow a space or another digit: "Karl12" fails because 'l' precedes
		// '1', "Karl 12" passes. A digit in first position is not matched here but is rejected by
		// the first-character rule below.
		if (fmnatrim.matches(".*[^ 0-9][0-9].*")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA018"));
			return rueck;
		}
		{
			// The first character must be a letter or an apostrophe from CCLASS_FMNA1_VONA1, and
			// "ß" is excluded explicitly even though that set contains it.
			final String fmnas1 = fmnatrim.substring(0, 1);
			if (!Utilities.containsOnly(fmnas1, CCLASS_FMNA1_VONA1)
					|| fmnas1.equals("ß")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA020"));
				return rueck;
			}
		}
		{
			// The last character may be a letter, a digit, ')', '.' or an apostrophe, so "Meyer-"
			// or "Meyer (" give DBNA022.
			final String fmnaLast = fmnatrim.substring(fmnatrim.length() - 1);
			if (!Utilities.containsOnly(fmnaLast,
					"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ0123456789).'")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA022"));
				return rueck;
			}
		}
		return rueck;
	}

	/**
	 * Unlike the family-name check, every rule after the empty test runs, so one first name can
	 * collect several messages.
	 */
	protected Rueckgabe pruefeVONA(final Baustein dbna, final Baustein vosz) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String vonatrim = dbna.getFeld(2).getTrimmedContent();
		// An empty first name gives DBNA028 and returns early, which keeps the substring calls
		// below from running on an empty string.
		if (vonatrim.length() == 0) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA028"));
			return rueck;
		}
		// Takes the characters at indices 2 to 4 of VOSZ field 1, so that field must hold at least
		// five characters.
		final String vosz_vfmm = vosz.getFeld(1).getContent().substring(2, 5);
		// When those characters are "TWL" or "TRV", the first name needs at least two letters; "J"
		// or "J." give DBNA029.
		if (Utilities.isInEnum(vosz_vfmm, "TWL", "TRV")
				&& (Utilities.countChars(vonatrim,
						"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ") < 2)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA029"));
		}
		// The doublet test uses the family-name special set CCLASS_SCFMNA, not CCLASS_SCVONA.
		if (Utilities.hasDoublet(vonatrim, CCLASS_SCFMNA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA030"));
		}
		if (Utilities.hasStartingTriplet(vonatrim,
				"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA031"));
		}
		if (vonatrim.contains(" -") || vonatrim.contains("- ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA032"));
		}
		// CCLASS_VONA has no digits, dots or brackets, so "Jan2" or "Joh." give DBNA034.
		if (!Utilities.containsOnly(vonatrim, CCLASS_VONA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
					CommonDBNAPruefer0253.VERSION_0253, "DBNA034"));
		}
		{
			// Same first-character rule as for the family name, reported here as DBNA036.
			final String vonas1 = vonatrim.substring(0, 1);
			if (!Utilities.containsOnly(vonas1, CCLASS_FMNA1_VONA1)
					|| vonas1.equals("ß")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA036"));
			}
		}
		{
			// The last character must be a letter or digit; an apostrophe or hyphen at the end
			// also gives DBNA036, so both end and start failures share one code.
			final String fmnaLast = vonatrim.substring(vonatrim.length() - 1);
			if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ0123456789"
					.contains(fmnaLast)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA036"));
			}
		}
		// The family name is read again from field 1 to compare it with the first name.
		final String fmnatrim = dbna.getFeld(1).getTrimmedContent();

		// DBNA038 needs both names equal ignoring case and the first name in either forbidden
		// list; uppercasing is needed because the lists hold upper-case words. Example:
		// "Storno"/"STORNO" gives DBNA038.
		if (vonatrim.equalsIgnoreCase(fmnatrim)
			&& (Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA035)
					|| Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA038))) {
			
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(CommonDBNAPruefer0253.VERSION_0253, "DBNA038"));
		}
		
		// Checked independently of the family name, so "Frau" with family name "Frau" gives both
		// DBNA038 and DBNA035.
		if(Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA035)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(CommonDBNAPruefer0253.VERSION_0253, "DBNA035"));
		}
		
		return rueck;
	}

	/**
	 * Field 3 is optional: an empty trimmed value produces no message at all.
	 */
	protected Rueckgabe pruefeVOSA(final Baustein dbna) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String vosatrim = dbna.getFeld(3).getTrimmedContent();
		if (vosatrim.length() > 0) {
			if (Utilities.hasDoublet(vosatrim, CCLASS_SCVOSA)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA040"));
			}
			if (!Utilities.containsOnly(vosatrim, CCLASS_VOSA)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA044"));
			}

			{
				final String vosa_s1 = vosatrim.substring(0, 1);
				// The first character must be a letter; an apostrophe or dot, allowed inside the
				// value, is rejected here with DBNA046.
				if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
						.contains(vosa_s1)) {
					rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
							CommonDBNAPruefer0253.VERSION_0253, "DBNA046"));
				}
			}
			// Every dot must directly follow a letter: "V. D." passes since 'V' and 'D' precede
			// the dots, "V.." gives DBNA048.
			if(vosatrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ][.].*")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA048"));
			}
			// The whole uppercased value must match an entry of VOSA, e.g. "von der" becomes "VON
			// DER" and passes, "vonder x" gives DBNA050.
			if(!Utilities.isInEnum(vosatrim.toUpperCase(), VOSA)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA050"));
			}
		}
		return rueck;
	}

	/**
	 * Field 4 is optional and follows the same rule pattern as pruefeVOSA, with CCLASS_NAZU, the
	 * NAZU list and codes DBNA060 to DBNA070.
	 */
	protected Rueckgabe pruefeNAZU(final Baustein dbna) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String nazutrim = dbna.getFeld(4).getTrimmedContent();
		if (nazutrim.length() > 0) {
			if (Utilities.hasDoublet(nazutrim, CCLASS_SCNAZU)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA060"));
			}
			if (!Utilities.containsOnly(nazutrim, CCLASS_NAZU)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA064"));
			}

			{
				final String nazu_s1 = nazutrim.substring(0, 1);
				if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
						.contains(nazu_s1)) {
					rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
							CommonDBNAPruefer0253.VERSION_0253, "DBNA066"));
				}
			}
			if(nazutrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ][.].*")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA068"));
			}
			// Example: "Freiherr" uppercases to "FREIHERR" and is found; "Frhr.." already fails
			// the dot rule and also misses the list, giving two messages.
			if(!Utilities.isInEnum(nazutrim.toUpperCase(), NAZU)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA070"));
			}
		}
		return rueck;
	}

	/**
	 * Field 5 is optional; when filled, every title rule runs and each failure adds its own
	 * message.
	 */
	protected Rueckgabe pruefeTITEL(final Baustein dbna) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String titeltrim = dbna.getFeld(5).getTrimmedContent();
		if (titeltrim.length() > 0) {
			if (Utilities.hasDoublet(titeltrim, CCLASS_SCTITEL)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA080"));
			}
			if (Utilities.hasStartingTriplet(titeltrim,
					"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA081"));
			}
			if (titeltrim.contains(" -") || titeltrim.contains("- ")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA082"));
			}
			if (!Utilities.containsOnly(titeltrim, CCLASS_TITEL)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA084"));
			}
			{
				String titel_s1 = titeltrim.substring(0, 1);
				if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
						.contains(titel_s1)) {
					rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
							CommonDBNAPruefer0253.VERSION_0253, "DBNA086"));
				}
			}
			// Same dot rule as in the prefix and name-suffix checks, reported as DBNA088.
			if(titeltrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ][.].*")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
						CommonDBNAPruefer0253.VERSION_0253, "DBNA088"));
			}
			{
				// A title may end in a letter, digit, '.' or ')', so "Dr. (h.c.)" passes and
				// "Dr.-" gives DBNA089.
				String titelLast = titeltrim.substring(titeltrim.length() -1);
				if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ0123456789.)"
						.contains(titelLast)) {
					rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(
							CommonDBNAPruefer0253.VERSION_0253, "DBNA089"));
				}
			}
		}
		return rueck;
	}

	/**
	 * Contributes the last result merged by pruefe; the rule itself is defined by each subclass.
	 */
	protected abstract Rueckgabe pruefeKENNZAB(final Baustein dbna);

	/**
	 * Special characters allowed inside a family name, also passed to the doublet test for both
	 * family and first names.
	 */
	public static final String CCLASS_SCFMNA = ")(.' -";
	/**
	 * Family-name alphabet: upper- and lower-case letters with umlauts, ß and accented Latin
	 * letters, plus digits and the family-name special characters.
	 */
	public static final String CCLASS_FMNA = 
			"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ"
			+ "abcdefghijklmnopqrstuvwxyzäöüß"
			+ "ÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
			+ "àáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
			+ "0123456789"
			+ CCLASS_SCFMNA;
	/**
	 * Special characters allowed inside a first name: space, apostrophe and hyphen.
	 */
	public static final String CCLASS_SCVONA = " '-";
	/**
	 * First-name alphabet: the same letters as CCLASS_FMNA but without digits, joined with
	 * CCLASS_SCVONA.
	 */
	public static final String CCLASS_VONA =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ"
					+ "abcdefghijklmnopqrstuvwxyzäöüß"
					+ "ÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
					+ "àáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
					+ CCLASS_SCVONA;
	/**
	 * Allowed first characters for family and first names: letters and the apostrophe only, no
	 * digits or other special characters.
	 */
	public static final String CCLASS_FMNA1_VONA1 = 
			"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ"
					+ "abcdefghijklmnopqrstuvwxyzäöüß"
					+ "ÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
					+ "àáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
					+ "'";
	/**
	 * Special characters allowed inside a name prefix and used for its doublet test.
	 */
	public static final String CCLASS_SCVOSA = ". '";
	public static final String CCLASS_VOSA =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ"
					+ "abcdefghijklmnopqrstuvwxyzäöüß"
					+ "ÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
					+ "àáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
					+ CCLASS_SCVOSA;
	/**
	 * Special characters allowed inside a name suffix and used for its doublet test.
	 */
	public static final String CCLASS_SCNAZU = ". '";
	public static final String CCLASS_NAZU =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ"
					+ "abcdefghijklmnopqrstuvwxyzäöüß"
					+ "ÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
					+ "àáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
					+ CCLASS_SCNAZU;
	/**
	 * Special characters allowed inside a title, including brackets and hyphen, used for its
	 * doublet test.
	 */
	public static final String CCLASS_SCTITEL = ". ()-";
	public static final String CCLASS_TITEL =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜ"
					+ "abcdefghijklmnopqrstuvwxyzäöüß"
					+ "ÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
					+ "àáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
					+ CCLASS_SCTITEL;
	
	/**
	 * Accepted name prefixes in upper case; pruefeVOSA uppercases the input before looking it up,
	 * and spacing must match an entry exactly, e.g. "V.D." and "V. D." are separate entries.
	 */
	public static final String[] VOSA = new String[] {"A","AAN DE","AAN DEN","AL","AM","AUF","AN","AN DER","AUF DEM","AUF DER","AUF M","AUFF M","AUS DEM","AUFM","AUS","AUS DEN","AUS DER","B","BE","BEI","BEI DER","BEIM","BEN","BEY","BEY DER","CHE","CID","D","D.","D'","DA","DA COSTA","DA LAS","DA SILVA","DAL","DALL","DALL'","DALLA","DALLE","DALLO","DAS","DE","DEGLI","DEI","DEN","DE L '","DE LA","DE LAS","DE LE","DE LOS","DEL","DEL COZ","DELI","DELL","DELL'","DELLA","DELLE","DELLI","DELLO","DER","DES","DI","DIT","DO","DO CEU","DON","DON LE","DOS","DOS SANTOS","DU","DY","EL","G","GEN","GIL","GLI","GROSSE","GROßE","I","IM","IN","IN DE","IN DEN","IN DER","IN HET","IN'T","KL","KLEINE","L","L.","L'","LA","LE","LEE","LI","LO","M","MC","MAC","N","O","O'","OP","OP TE","OP DE","OP DEN","OP GEN","OP HET","OP TEN","OUDE","PLA","PRO","S","ST.","T","TE","TEN","TER","THI","THO","THOM","THOR","THUM","TO","TOM","TOR","TU","TUM","UNTEN","UNTER","UNTERM","V.","V.D.","V.DEM","V.DEN","V.DER","V. D.","V. DEM","V. DEN","V. DER","VAN","VAN DE","VAN DEM","VAN DEN","VAN DER","VANDE","VANDEM","VANDEN","VANDER","VAN GEN","VAN HET","VAN T","VEN","VO","VOM","VOM UND ZU","VON","VON UND ZU","VON UND ZU DER","VON UND ZUR","VON DE","VON DEM","VON DER","VON LA","VON ZU","VON ZUM","VON ZUR","VONDE","VONDEN","VONDEM","VONDER","VON DEN","VEN DER","VER","VON EINEM","VON MAST","VOR","VOR DEM","VOR DEN","VOR DER","VORM","VORN","Y","Y DEL","ZU","ZUM","ZUR"};

	/**
	 * Accepted name suffixes in upper case, listed with umlaut, "AE"/"UE" and abbreviated
	 * spellings side by side.
	 */
	private static final String[] NAZU = new String[] {"BAR", "BARON", "BARONESSE", "BARONIN", "BARONESS", "BURGGRAF", 
		 "BURGGRÄFIN", "FREIFRÄULEIN", "BRAND", "CONDESA", "EARL", 
		 "EDLE", "EDLER", "ERBGRAF", "ERBPRINZ", "FFR", "FREIFR", 
		 "FREIH", "FREIHERR", "FREIIN", "FRF", "FRF.", "FRFR", "FRFR.", 
		 "FRH", "FRH.", "FRHR", "FRHR.", "FST", "FST.", "FSTN", "FSTN.", "FÜRST", 
		 "FÜRSTIN", "GR", "FUERST", "FUERSTIN", "GRAEFIN", "GRAF",
		 "GRÄFIN", "GRF", "GRFN", "GROSSHERZOG", "GROSSHERZOGIN", 
		 "HERZOG", "HERZOGIN", "JHR", "JHR.", "JONKHEER", "JUNKER", 
		 "LANDGRAF", "LANDGRÄFIN", "LANDGRAEFIN", "MARQUES", "MARQUIS", 
		 "MARSCHALL", "OSTOJA", "PRINZ", "PRINZESSIN", "PRZIN", "RABE", 
		 "REICHSGRAF", "REICHSGRÄFIN", "RITTER", "RR", "TRUCHSESS", 
		 "FREIFRAU", "REICHSGRAEFIN", "TRUCHSEß", "GROßHERZOG", "GROßHERZOGIN",
		 "ERBGRÄFIN", "ERBPRINZESSIN", "MARKGRAF", "MARKGRÄFIN", "BURGGRAEFIN",
		 "ERBGRAEFIN", "FREIFRAEULEIN",
		 "MARKGRAEFIN",};
	
	/**
	 * Words rejected as a first name regardless of the family name.
	 */
	protected static final String[] VERBOTEN_DBNA035 = new String[] {"OHNE", "UNBEKANNT","HERR", "FRAU"};
	
	/**
	 * Words rejected as a first name only when the family name is the same word, as are those of
	 * VERBOTEN_DBNA035.
	 */
	protected static final String[] VERBOTEN_DBNA038 = new String[] {"STORNO", "UNBEKANNT","GELÖSCHT", "GELOESCHT", "UNGÜLTIG", "UNGUELTIG"};
	
	/**
	 * Version passed with every error code when the message text is looked up.
	 */
	private static final String VERSION_0253 = "02.53";
}
