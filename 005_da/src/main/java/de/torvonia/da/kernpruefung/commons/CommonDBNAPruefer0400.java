/*
 * Checks the surname (field 1) and first name (field 2) of a DBNA segment for version 04.00. Each
 * check collects message texts in its own new CommonRueckgabeImpl. Both checks first handle an
 * empty value and the placeholder "+", then apply character rules. The surname check stops at its
 * first failed rule, so it yields at most one message. The first-name check collects every failed
 * rule and then compares both fields with forbidden-word lists from CommonDBNAPruefer0253. Texts
 * come from CommonFehlerTextFactory, keyed by a version string and a message code.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.CommonFehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * DBNA-Prüfer zur Version 04.00.
 */
public abstract class CommonDBNAPruefer0400 extends CommonDBNAPruefer0256 {

    /**
     * Characters allowed as the last character of the first name: the same letters as the other
     * rules, plus apostrophe and period.
     */
    private static final String CCLASS_FMNA1_VONALAST = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ'.";
    
    /**
     * Version key passed to getRawForDBFE to pick the message text; DBNA021, DBNA037 and DBNA039
     * use 02.56, all other codes use 02.53.
     */
    private final static String VERSION_0253 = "02.53";
    private final static String VERSION_0256 = "02.56";

    /**
     * Replaces the inherited length check with one that adds no message, so no length rule applies
     * in this version.
     */
    @Override
    protected Rueckgabe pruefeLaenge(final Baustein dbna) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        return rueck;
    }
  
    @Override
    protected Rueckgabe pruefeFMNA(final Baustein dbna, final Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // Trimmed content of field 1; every later rule works on this trimmed value.
        String fmnatrim = dbna.getFeld(1).getTrimmedContent();

        // Wenn Feld leer
        if (fmnatrim.length() == 0) {
           
          // An empty surname gives DBNA005 and nothing else, because all other rules sit in the
          // else branches.
          rueck.addMeldung(
          CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA005"));
        } else if (fmnatrim.equals("+")) {
            // nur "+": keine weitere Prüfung
        } else if (fmnatrim.contains("+")) {
            // "+" is accepted only as the whole value; any other value containing it, e.g.
            // "Meier+", gets DBNA021.
            rueck.addMeldung(
            CommonFehlerTextFactory.getRawForDBFE(VERSION_0256, "DBNA021"));
        } else {
            // From here each failed rule returns at once, so the order of the rules decides which
            // single message is reported.
            if (Utilities.hasDoublet(fmnatrim, ")(.\' -")) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA010"));
                return rueck;
            }
            if (Utilities.hasStartingTriplet(fmnatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA011"));
                return rueck;
            }
            if (fmnatrim.contains(" -") || fmnatrim.contains("- ")) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA012"));
                return rueck;
            }
            // FMNA (Feld 1) nur Buchstaben, Ziffern und erlaubte Sonderzeichen
            if (!Utilities.containsOnly(fmnatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ0123456789)(.' -")) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA014"));
                return rueck;
            }
            // höchstens zwei Ziffern, und zwei Ziffern nur zusammenhängend
            int cntBymain = Utilities.countChars(fmnatrim, "0123456789");
            // Example: "Meier 12" has two adjacent digits and passes; "A1 2" has two separated
            // digits and "Abc 123" has three, so both get DBNA015.
            if ((cntBymain > 2 || (cntBymain == 2 && !fmnatrim.matches(".*["
                    + "0123456789" + "]{2}.*")))) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA015"));
                return rueck;
            }
            // Ziffer nur nach Leerzeichen oder Ziffer
            if (fmnatrim.matches(".*[^ 0-9][0-9].*")) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA018"));
                return rueck;
            }
            // nur erlaubtes Erstzeichen
            String fmnas1 = fmnatrim.substring(0, 1);
            if (!Utilities.containsOnly(fmnas1, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ'")
                    || fmnas1.equals("ß")) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA020"));
                return rueck;
            }
            if ("'".equals(fmnas1)) {
                // nach einem Apostroph muss ein Buchstabe folgen
                String fmnas2 = fmnatrim.length() > 1 ? fmnatrim.substring(1, 2) : "";
                if (fmnas2.length() == 0 || !Utilities.containsOnly(fmnas2, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")) {
                    rueck.addMeldung(
                    CommonFehlerTextFactory.getRawForDBFE(VERSION_0253,
                            "DBNA020"));
                    return rueck;
                }
            }
            // nur erlaubtes Endzeichen
            String fmnaLast = fmnatrim.substring(fmnatrim.length() - 1);
            if (!Utilities.containsOnly(fmnaLast, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ0123456789).'")) {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA022"));
                return rueck;
            }
        }
        return rueck;
    }

    /**
     * Checks the first name in field 2; field 1 is read as well for the "+" pair rule and the
     * forbidden-word comparison.
     */
    @Override
    protected Rueckgabe pruefeVONA(final Baustein dbna, final Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String fmnatrim = dbna.getFeld(1).getTrimmedContent();
        String vonatrim = dbna.getFeld(2).getTrimmedContent();

        // Wenn Feld leer
        if (vonatrim.length() == 0) {
            rueck.addMeldung(
            CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA028"));
            // An empty first name gives DBNA028 and returns at once, so the forbidden-word checks
            // are skipped.
            return rueck;
        } else if (vonatrim.equals("+")) {
            // "+" in both fields gives DBNA039, while "+" in field 2 alone passes without a
            // message.
            if (fmnatrim.equals("+")) 
                rueck.addMeldung(
                    CommonFehlerTextFactory.getRawForDBFE(VERSION_0256, "DBNA039"));
            return rueck;
        } else if (vonatrim.contains("+")) {
            rueck.addMeldung(
            CommonFehlerTextFactory.getRawForDBFE(VERSION_0256, "DBNA037"));
            return rueck;
        } else {
            // Unlike the surname check, these rules do not return, so one value can collect
            // several messages.
            if (Utilities.hasDoublet(vonatrim, ")(.\' -"))
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA030"));
            if (Utilities.hasStartingTriplet(vonatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"))
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA031"));
            if (vonatrim.contains(" -") || vonatrim.contains("- "))
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA032"));
            // VONA (Feld 2) nur Buchstaben und erlaubte Sonderzeichen
            if (!Utilities.containsOnly(vonatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ '\\.-"))
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA034"));
            // nur erlaubtes Erstzeichen
            String vonas1 = vonatrim.substring(0, 1);
            // A bad first character gives DBNA036, and so does a bad last character; the last
            // character is checked only when the first one passes.
            if (Utilities.containsOnly(vonas1, "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüßÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ")
                    && !vonas1.equals("ß")) {
                // nur erlaubtes Endzeichen
                String vonaLast = vonatrim.substring(vonatrim.length() - 1);
                // "Anna-" ends in '-', which is not in CCLASS_FMNA1_VONALAST, so it gets DBNA036.
                if (!CCLASS_FMNA1_VONALAST.contains(vonaLast))
                    rueck.addMeldung(
                    CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA036"));
            } else {
                rueck.addMeldung(
                CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA036"));
            }
        }
        // überprüfe ob fmna und vona das gleich wort enthalten und ob das wort
        // ein verbotenes ist:
        if (vonatrim.equalsIgnoreCase(fmnatrim) && ((Utilities.isInEnum(
                vonatrim.toUpperCase(), CommonDBNAPruefer0253.VERBOTEN_DBNA035)) || (Utilities
                .isInEnum(vonatrim.toUpperCase(), CommonDBNAPruefer0253.VERBOTEN_DBNA038)))) {
            rueck.addMeldung(
            CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA038"));
        }
        // This check is independent of the one before, so a first name equal to field 1 and listed
        // in VERBOTEN_DBNA035 gets both DBNA038 and DBNA035.
        if ((Utilities.isInEnum(vonatrim.toUpperCase(), CommonDBNAPruefer0253.VERBOTEN_DBNA035))) {
            rueck.addMeldung(
            CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBNA035"));
        }
        return rueck;
    }


}
