/*
 * Checks the family-name and first-name fields of a DBNA block and collects error codes in a
 * result object. pruefeFMNA checks field 1 in a fixed order and returns after the first failed
 * check, so it yields at most one message. pruefeVONA checks field 2 and also reads the family
 * name from field 1 and a three-character code from the VOSZ block. Unlike pruefeFMNA, it keeps
 * going after a failed check and can return several messages. In both fields a lone "+" means no
 * name, and a "+" anywhere else is rejected.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.CommonFehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public abstract class CommonDBNAPruefer0256 extends CommonDBNAPruefer0253 {
	/**
	 * Version labels passed to the message lookup: the plus-sign codes use "02.56" and all other
	 * codes use "02.53".
	 */
	private static final String VERSION_0253 = "02.53";
	private static final String VERSION_0256 = "02.56";
	@Override
	protected Rueckgabe pruefeFMNA(Baustein dbna, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String fmnatrim = dbna.getFeld(1).getTrimmedContent();
		// An empty trimmed name returns here, so the later substring(0, 1) is never reached with
		// an empty string.
		if (fmnatrim.length() == 0) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA005"));
			return rueck;
		}
		// Steht im Feld FMNA allein das Plus-Zeichen (+), ist kein Name zu erwarten.
		if (fmnatrim.equals("+"))
		{
			return rueck;	
		}
		// Das Zeichen "+" darf nur genau an diesem Platz auftreten. An alle anderen Stellen gilt der Fehlercode DBNA021
		if (fmnatrim.contains("+"))
		{
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0256, "DBNA021"));
			return rueck;
		}
		if (Utilities.hasDoublet(fmnatrim, ")(.\' -")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA010"));
			return rueck;
		}
		if (Utilities.hasStartingTriplet(fmnatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA011"));
			return rueck;
		}
		if (fmnatrim.contains(" -") || fmnatrim.contains("- ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA012"));
			return rueck;
		}
		if (!Utilities.containsOnly(fmnatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ" + "0123456789)(.' -")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA014"));
			return rueck;
		}
		// Hier steht dann fest, dass fmnatrim nur aus erlaubten Zeichen besteht.
		int cntNumbers = Utilities.countChars(fmnatrim, "0123456789");
		// Three or more digits always fail. Exactly two digits must be adjacent: "Meier 12"
		// passes, while "Meier 1 2" gets DBNA015.
		if (cntNumbers > 2 || (cntNumbers == 2 && !fmnatrim.matches(".*[0123456789]{2}.*"))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA015"));
			return rueck;
		}
		// A digit right after any character other than a space or a digit fails. "Meier2" gets
		// DBNA018, while "Meier 2" passes.
		if (fmnatrim.matches(".*[^ 0-9][0-9].*")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA018"));
			return rueck;
		}
		// An dieser Stelle ist gesichert, dass Ziffern nur nach einem Leerzeichen
		// oder einer weiteren Ziffer stehen.
		// Jetzt nur noch auf SonderFälle prüfen:
		String fmnas1 = fmnatrim.substring(0, 1);
		// The first character must be a letter or an apostrophe. "ß" is excluded explicitly even
		// though it is in the letter list.
		if (!Utilities.containsOnly(fmnas1, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ" + "\'") || fmnas1.equals("ß")) { // Apostroph ist hier gemeint
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA020"));
			return rueck;
		}
		String fmnaLast = fmnatrim.substring(fmnatrim.length() - 1);
		// The last character may be a letter, a digit, ')', an apostrophe or a period, so "Meier-"
		// gets DBNA022.
		if (!Utilities.containsOnly(fmnaLast, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ" + "0123456789)\'.")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA022"));
			return rueck;
		}
		return rueck;
	}
	@Override
	protected Rueckgabe pruefeVONA(Baustein dbna, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String fmnatrim = dbna.getFeld(1).getTrimmedContent();
		final String vonatrim = dbna.getFeld(2).getTrimmedContent();
		if (vonatrim.length() == 0) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA028"));
			return rueck;
		}
		// Steht im Feld VONA allein das Plus-Zeichen (+), muss im Feld FMNA ein Name angegeben sein.
		// Steht dort ebenfalls nur das Plus-Zeichen, so ist die Meldung DBNA039 zurückzugeben
		if (vonatrim.equals("+"))
		{
			// Only when both fields are a lone "+" is DBNA039 added. A lone "+" in the first-name
			// field otherwise skips every other check.
			if (fmnatrim.equals("+")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0256, "DBNA039"));
			}
			return rueck;	
		}

		// Das Zeichen "+" darf nur genau an diesem Platz auftreten. An alle anderen Stellen gilt der Fehlercode DBNA037
		if (vonatrim.contains("+"))
		{
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0256, "DBNA037"));
			return rueck;
		}
		
		// The untrimmed content of VOSZ field 1 must have at least five characters. The characters
		// at index 2 to 4 form the code compared below.
		String vosz_vfmm = vosz.getFeld(1).getContent().substring(2, 5);
		if (Utilities.isInEnum(vosz_vfmm, "TWL", "TRV")) {
			// For TWL or TRV, fewer than two letters fail. For example, "A." counts one letter and
			// gets DBNA029.
			if (Utilities.countChars(vonatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ") < 2) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA029"));
			}
		}
		if (Utilities.hasDoublet(vonatrim, ")(.\' -")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA030"));
		}
		if (Utilities.hasStartingTriplet(vonatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA031"));
		}
		if (vonatrim.contains(" -") || vonatrim.contains("- ")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA032"));
		}
		// CCLASS_VONA holds no digits, so any digit in the first name adds DBNA034.
		if (!Utilities.containsOnly(vonatrim, CCLASS_VONA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA034"));
		}
		// Jetzt nur noch erstes und letztes Zeichen prüfen:
		String vonas1 = vonatrim.substring(0, 1);
		// The last character is checked only when the first one passes, so DBNA036 is added at
		// most once. For example, "Jean-" passes the first check and then fails on its trailing
		// hyphen.
		if (!Utilities.containsOnly(vonas1, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ") || vonas1.equals("ß")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA036"));
		} else {
			String vonaLast = vonatrim.substring(vonatrim.length() - 1);
			if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ'".contains(vonaLast)) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA036"));
			}
		}
		
		// A first name equal to the family name, ignoring case, gets DBNA038 if it appears in
		// either list. A name in the DBNA035 list also gets DBNA035 below, so both codes can
		// appear together.
		if (vonatrim.equalsIgnoreCase(fmnatrim) && (
				Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA035) || Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA038)
				)
			) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA038"));
		}
		if (Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA035)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA035"));
		}
		return rueck;
	}
	/**
	 * Allowed first-name characters: letters, plus space, apostrophe, backslash, period and
	 * hyphen.
	 */
	public static final String CCLASS_VONA = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöü" +
			"ßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ '\\.-";
	/**
	 * The non-letter characters that also end CCLASS_VONA.
	 */
	public static final String CCLASS_SCVONA = " '\\.-";
}
