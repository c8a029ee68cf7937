/*
 * Validates one fixed-width DBAN address record of 133 characters read through getSatz(), adding a
 * coded message to getRueckgabe() for each rule it breaks rather than stopping at the first.
 * pruefe runs the steps in record order: identifier, country code, postcode, place, street, house
 * number, address supplement, then total length. The country-code step sets the shared fields
 * isInlandsanschrift, isOhneFestenWohnsitzAschrift and laenderkennzeichen, which the postcode,
 * place and street steps read, so it must run before them. Each field step cuts its slice from the
 * record, trims trailing blanks into aktuellerWert, and tests it with the character-set helpers
 * and Utility predicates.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

public class BausteinDBANPruefer extends Pruefer implements BausteinDBANPrueferFehlerkatalog,
        BausteinDBANPrueferLaenderkennzeichenKatalog {
    /**
     * Expected total record length; getLaenge returns it and pruefeKEFehler910 compares the actual
     * record length against it.
     */
    private final static int BAUSTEIN_LAENGE = 133;
    /**
     * Upper bound of the inland postcode range, passed as a string to Utility.istZwischen; only
     * 5-character values reach that comparison.
     */
    private final static String GUELTIGE_PLZ_BIS = "99999";
    private final static String GUELTIGE_PLZ_VON = "01000";
    public final static String KENNUNG = "DBAN";

    /**
     * In istFormatEinerAuslandsPLZGueltig, A, B, CH, DK and L require four digits, F five digits,
     * and NL, PL and CZ their own layouts; D and OFW mark an inland address, and YU and SCG raise
     * DBAN013.
     */
    private final static String LAENDER_KENNZ_A = "A";
    private final static String LAENDER_KENNZ_B = "B";
    private final static String LAENDER_KENNZ_CH = "CH";

    private final static String LAENDER_KENNZ_CZ = "CZ";
    private final static String LAENDER_KENNZ_D = "D";
    private final static String LAENDER_KENNZ_DK = "DK";
    private final static String LAENDER_KENNZ_F = "F";
    private final static String LAENDER_KENNZ_JUGOSLAWIEN = "YU";
    private final static String LAENDER_KENNZ_L = "L";

    private final static String LAENDER_KENNZ_NL = "NL";
    private final static String LAENDER_KENNZ_OHNE_FESTEN_WOHNSITZ = "OFW";
    private final static String LAENDER_KENNZ_PL = "PL";
    private final static String LAENDER_KENNZ_SERBIEN_MONTENEGRO = "SCG";

    /**
     * Prefixes exempt from the rule against three equal leading letters; see pruefeADRZU and
     * pruefeSTR for exactly when the exemption applies.
     */
    private final static String SONDERPRAEFIX_ADRESSZUSATZ = "III.";
    private final static String SONDERPRAEFIX_STRASSE_1 = "III.";

    private final static String SONDERPRAEFIX_STRASSE_2 = "MMM";
    /**
     * Apart from letters and digits, these sets list the only characters each field accepts; the
     * same sets are passed to Utility.gleicheZeichenFolgenMehrfachAufeinander for the
     * repeated-character checks.
     */
    private final static String SONDERZEICHEN_ADRESSZUSATZ = " .,-/()'";

    private final static String SONDERZEICHEN_AUSLANDSORT = " .-,/()'";

    private final static String SONDERZEICHEN_AUSLANDSPLZ = "- ";
    private final static String SONDERZEICHEN_HAUSNUMMER = ", -/.";
    private final static String SONDERZEICHEN_INLANDSORT = "., -/()";
    private final static String SONDERZEICHEN_STRASSE = " .,-/()'\"'";

    /**
     * Returns false at the first character that is neither a letter per Utility.istBuchstabe, a
     * digit, nor in SONDERZEICHEN_ADRESSZUSATZ; an empty value yields true. The sibling helpers
     * below use the same loop with their own set.
     */
    private boolean bestehtNurAusGueltigenZeichenFuerAdresszusatz(String wert) {
        for (int i = 0; i < wert.length(); i++) {
            final char c = wert.charAt(i);
            if (Utility.istBuchstabe(c) || Character.isDigit(c)) {
                continue;
            }
            if (SONDERZEICHEN_ADRESSZUSATZ.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    private boolean bestehtNurAusGueltigenZeichenFuerAuslandsort(String wert) {
        for (int i = 0; i < wert.length(); i++) {
            final char c = wert.charAt(i);
            if (Utility.istBuchstabe(c) || Character.isDigit(c)) {
                continue;
            }
            if (SONDERZEICHEN_AUSLANDSORT.indexOf(c) < 0) {
                return false;
            }
        }
        return true;

    }

    private boolean bestehtNurAusGueltigenZeichenFuerAuslandsPLZ(String wert) {
        for (int i = 0; i < wert.length(); i++) {
            final char c = wert.charAt(i);
            if (Utility.istBuchstabe(c) || Character.isDigit(c)) {
                continue;
            }
            if (SONDERZEICHEN_AUSLANDSPLZ.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    private boolean bestehtNurAusGueltigenZeichenFuerHausnummer(String wert) {
        for (int i = 0; i < wert.length(); i++) {
            final char c = wert.charAt(i);
            if (Utility.istBuchstabe(c) || Character.isDigit(c)) {
                continue;
            }
            if (SONDERZEICHEN_HAUSNUMMER.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the other helpers, digits are not accepted here, so an inland place such as "Berlin
     * 2" fails because '2' is not in SONDERZEICHEN_INLANDSORT.
     */
    private boolean bestehtNurAusGueltigenZeichenFuerInlandsort(String wert) {
        for (int i = 0; i < wert.length(); i++) {
            final char c = wert.charAt(i);
            if (Utility.istBuchstabe(c)) {
                continue;
            }
            if (SONDERZEICHEN_INLANDSORT.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    private boolean bestehtNurAusGueltigenZeichenFuerStrasse(String wert) {
        for (int i = 0; i < wert.length(); i++) {
            final char c = wert.charAt(i);
            if (Utility.istBuchstabe(c) || Character.isDigit(c)) {
                continue;
            }
            if (SONDERZEICHEN_STRASSE.indexOf(c) < 0) {
                return false;
            }
        }
        return true;

    }

    /**
     * Reports the fixed record length to the Pruefer base; pruefeKEFehler910 compares against this
     * value.
     */
    @Override
	public int getLaenge() {
        return BAUSTEIN_LAENGE;
    }

    /**
     * An empty value fails; otherwise the first character must be a letter, a digit, an apostrophe
     * or a double quote, so a street starting with '(' or '-' fails.
     */
    private boolean istErsteStelleDerStrasseGueltig(String wert) {
        if (wert.length() == 0) {
            return false;
        }
        final char c = wert.charAt(0);
        return (Utility.istBuchstabe(c) || Character.isDigit(c) || (c == '\'') || (c == '\'') || (c == '"'));
    }

    /**
     * Chooses the layout by the laenderkennzeichen field, not by the argument, so the country-code
     * step must have run first. Country codes not listed fall through to true, meaning only the
     * listed countries have a fixed postcode format.
     */
    private boolean istFormatEinerAuslandsPLZGueltig(String wert) {
        final int laenge = wert.length();

        if (LAENDER_KENNZ_A.equals(laenderkennzeichen) || LAENDER_KENNZ_B.equals(laenderkennzeichen)
                || LAENDER_KENNZ_CH.equals(laenderkennzeichen) || LAENDER_KENNZ_DK.equals(laenderkennzeichen)
                || LAENDER_KENNZ_L.equals(laenderkennzeichen)) {
            // Example: for A, "1010" passes, while "101" fails by length and "A101" fails the
            // digit test.
            if (laenge == 4) {
                if (!Utility.bestehtNurAusDigits(wert)) {
                    return false;
                }
            } else {
                return false;
            }

        } else if (LAENDER_KENNZ_F.equals(laenderkennzeichen)) {
            if (laenge == 5) {
                if (!Utility.bestehtNurAusDigits(wert)) {
                    return false;
                }
            } else {
                return false;
            }

        } else if (LAENDER_KENNZ_NL.equals(laenderkennzeichen)) {
            // Dutch layout: four digits, a blank at index 4, then uppercase letters at indexes 5
            // and 6, e.g. "1234 AB"; "1234AB" has length 6 and fails.
            if (laenge == 7) {
                for (int i = 0; i < 4; i++) {
                    if (!Character.isDigit(wert.charAt(i))) {
                        return false;
                    }
                }
                if (wert.charAt(4) != ' ') {
                    return false;
                }
                for (int i = 5; i < laenge; i++) {
                    if (!Utility.istGrossbuchstabe(wert.charAt(i))) {
                        return false;
                    }
                }
            } else {
                return false;
            }

        } else if (LAENDER_KENNZ_PL.equals(laenderkennzeichen)) {
            // Polish layout: digits everywhere except a hyphen at index 2, e.g. "12-345".
            if (laenge == 6) {
                for (int i = 0; i < laenge; i++) {
                    if (i != 2) {
                        if (!Character.isDigit(wert.charAt(i))) {
                            return false;
                        }
                    } else {
                        if (wert.charAt(i) != '-') {
                            return false;
                        }
                    }
                }
            } else {
                return false;
            }

        } else if (LAENDER_KENNZ_CZ.equals(laenderkennzeichen)) {
            // Czech layout: digits everywhere except a blank at index 3, e.g. "123 45".
            if (laenge == 6) {
                for (int i = 0; i < laenge; i++) {
                    if (i != 3) {
                        if (!Character.isDigit(wert.charAt(i))) {
                            return false;
                        }
                    } else {
                        if (wert.charAt(i) != ' ') {
                            return false;
                        }
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The last character must be a letter, digit, '.', ')' or '"'; "Hauptstr-" fails, and an empty
     * value fails.
     */
    private boolean istInStrasseLetztesZeichenGueltig(String wert) {
        if (wert.length() == 0) {
            return false;
        }
        final char c = wert.charAt(wert.length() - 1);
        return (Utility.istBuchstabe(c) || Character.isDigit(c) || (c == '.') || (c == ')') || (c == '"'));
    }

    /**
     * Finds the first position where a digit follows a non-digit; only that position decides. A
     * letter, blank or '.' before it gives true, anything else false. E.g. "Weg 12" is true,
     * "Weg-12" false, and "Weg 1-2" true because only the blank before '1' is tested. Values
     * without such a position give true.
     */
    private boolean istInStrasseZeichenVorZiffernfolgeGueltig(String wert) {
        for (int i = 1; i < wert.length(); i++) {
            final char c = wert.charAt(i - 1);
            if (Character.isDigit(wert.charAt(i)) && (Character.isDigit(c) == false)) {
                if ((Utility.istBuchstabe(c) == false) && (c != ' ') && (c != '.')) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Exact, case-sensitive linear search through the LAENDERKENNZEICHEN catalog.
     */
    private boolean istLaenderkennzeichenAusKatalog(String wert) {
        for (String element : LAENDERKENNZEICHEN) {
            if (element.equals(wert)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A foreign place may end in a digit, unlike the inland rule below: "Wien 1" passes here but
     * would fail istLetzteStelleDesInlandswohnortesGueltig.
     */
    private boolean istLetzteStelleDesAuslandswohnortesGueltig(String wert) {
        if (wert.length() == 0) {
            return false;
        }
        final char c = wert.charAt(wert.length() - 1);
        return (Utility.istBuchstabe(c) || Character.isDigit(c) || (c == ')') || (c == '.'));
    }

    /**
     * Inland places must end in a letter, ')' or '.', so a trailing digit or hyphen fails; empty
     * fails.
     */
    private boolean istLetzteStelleDesInlandswohnortesGueltig(String wert) {

        if (wert.length() == 0) {
            return false;
        }
        final char c = wert.charAt(wert.length() - 1);
        return (Utility.istBuchstabe(c) || (c == ')') || (c == '.'));
    }

    /**
     * For a street starting with digits, tests the first non-digit after them: a letter, '.',
     * blank or '-' is accepted everywhere, ',' only abroad. E.g. "7a" passes, "7,Rue" passes only
     * for a foreign address. A street not starting with a digit passes; empty fails.
     */
    private boolean istZiffernfolgeAmBeginnDerStrasseGueltig(String wert) {
        char c = 0;
        if (wert.length() == 0) {
            return false;
        }
        c = wert.charAt(0);
        if (!Character.isDigit(c)) {
            return true;
        }
        // erstes Zeichen nach der fuehrenden Ziffernfolge ermitteln
        for (int i = 1; i < wert.length(); i++) {
            c = wert.charAt(i);
            if (!Character.isDigit(c)) {
                break;
            }
        }
        if (Utility.istBuchstabe(c) || (c == '.') || (c == ' ') || (c == '-')) {
            return true;
        }
        // Reads the flag set by the country-code step, so ',' after leading digits is rejected
        // only for inland addresses.
        if (isInlandsanschrift == true) {
            return false;
        }
        return (c == ',');
    }

    /**
     * True for an empty, D or OFW country code and false otherwise; reset for every record by the
     * country-code step.
     */
    private boolean isInlandsanschrift;
    /**
     * True only for OFW; such an address also keeps isInlandsanschrift true.
     */
    private boolean isOhneFestenWohnsitzAschrift;

    /**
     * Trimmed slice of the field currently checked; each step overwrites it.
     */
    private String aktuellerWert;
    /**
     * Trimmed country code; istFormatEinerAuslandsPLZGueltig reads it instead of taking it as a
     * parameter.
     */
    private String laenderkennzeichen;

    @Override
	public void pruefe() {
        try {
            pruefeKEFehler001();
            pruefeLDKZUndSetzeAnschriftenFlagsUndLaenderkennzeichen();
            pruefePLZ();
            pruefeORT();
            pruefeSTR();

            pruefeNR();

            pruefeADRZU();

            pruefeKEFehler910();
        } catch (DatenlaengeNichtErwartetException e) {
            getRueckgabe().addRueckgabeMeldung("DBAN910 Länge DBAN falsch, Abbruch");
        }
    }

    private void pruefeADRZU() throws DatenlaengeNichtErwartetException {

        // Address supplement, the record's last field; it is optional.
        aktuellerWert = Utility.getSubstring(getSatz(), 93, 133);
        aktuellerWert = Utility.trimRechts(aktuellerWert);

        // A blank supplement produces no messages at all.
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
            return;
        }

        if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_ADRESSZUSATZ)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN180 ADRZU enthält mehrf. aufeinander folgende Sonder- und Leerzeichen");
        }

        // "III." alone (length 4) is still flagged, "III." followed by more text passes, and any
        // other start with three equal letters is flagged.
        if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert)) {
            if (aktuellerWert.startsWith(SONDERPRAEFIX_ADRESSZUSATZ)) {
                if (aktuellerWert.length() == 4) {
                    getRueckgabe().addRueckgabeMeldung(
                            "DBAN181 ADRZU beginnt mit mindestens 3 gleichen Buchstaben ungl. III");
                }
            } else {
                getRueckgabe().addRueckgabeMeldung("DBAN181 ADRZU beginnt mit mindestens 3 gleichen Buchstaben ungl. III");
            }
        }

        if (!bestehtNurAusGueltigenZeichenFuerAdresszusatz(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN184 ADRZU unzulässiges Zeichen");
        }

        if (!Utility.beginntMitBuchstabenOderZiffer(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN185 ADRZU beginnt nicht mit Buchstabe oder Ziffer");
        }

        if (!Utility.istVorJedemPunktBuchstabeOderZiffer(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN188 ADRZU enthält Punkte, davor keinen Buchstaben oder Ziffer");
        }

    }

    private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
        // DBAN

        aktuellerWert = Utility.getSubstring(getSatz(), 0, 4);
        // The first four characters must equal KENNUNG; a mismatch is reported, but the other
        // checks still run.
        if (!KENNUNG.equals(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN001 KENNUNG ungleich DBAN");
        }

    }

    private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
        // DBAN

        if (getSatz().length() != getLaenge()) {
            getRueckgabe().addRueckgabeMeldung("DBAN910 Länge DBAN falsch, Abbruch");
        }

    }

    private void pruefeLDKZUndSetzeAnschriftenFlagsUndLaenderkennzeichen() throws DatenlaengeNichtErwartetException {
        // LDKZ: Stellen 4 bis 7, Länderkennzeichen

        laenderkennzeichen = Utility.getSubstring(getSatz(), 4, 7);
        laenderkennzeichen = Utility.trimRechts(laenderkennzeichen);
        aktuellerWert = laenderkennzeichen;

        isInlandsanschrift = true;
        isOhneFestenWohnsitzAschrift = false;

        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
            return;
        }

        // OFW sets both flags: ohne festen Wohnsitz and, via the next test, inland.
        if (LAENDER_KENNZ_OHNE_FESTEN_WOHNSITZ.equals(aktuellerWert)) {
            isOhneFestenWohnsitzAschrift = true;
        }
        if (LAENDER_KENNZ_D.equals(aktuellerWert) || isOhneFestenWohnsitzAschrift) {
            // D oder OFW -> Inlandsanschrift
        } else {
            // ist es eine Auslandsanschrift ?
            isInlandsanschrift = false;
        }

        /* bei einer Auslandsanschrift muss das Länderkennzeichen im Katalog
         * (Anlage 8 des Gemeinsamen Rundschreibens) enthalten sein
         */
        if (!isInlandsanschrift && !istLaenderkennzeichenAusKatalog(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN012 LAENDER-KENNZ unzul. Angaben (ungl. Anlage 8 Gem. Rundschreiben)");
        }

        /* wenn das Länderkennzeichen = YU oder SCG und eine Auslandsanschrift ist
         * eine MELDUNG auszugeben
         */
        if (!isInlandsanschrift
                && (LAENDER_KENNZ_JUGOSLAWIEN.equals(aktuellerWert) || LAENDER_KENNZ_SERBIEN_MONTENEGRO
                        .equals(aktuellerWert))) {
            getRueckgabe().addRueckgabeMeldung("DBAN013 LAENDER-KENNZ = YU oder SCG unzulässig");
        }

        // OFW is accepted only when the Vorlaufsatz carries one of the ten listed
        // Verfahrensmerkmal values; a null merkmal fails every comparison and gives DBAN014.
        // Without a Vorlaufsatz this check is skipped.
        if (isOhneFestenWohnsitzAschrift && (getVorlaufsatz() != null)) {
            final String merkmal = getVorlaufsatz().getVerfahrensmerkmal();
            if (!"KVTWL".equals(merkmal) && !"WLTKV".equals(merkmal)
             && !"KVTRV".equals(merkmal) && !"RVTKV".equals(merkmal)
             && !"BATRV".equals(merkmal) && !"KTTRV".equals(merkmal)
             && !"RVTBA".equals(merkmal) && !"RVTKT".equals(merkmal)
             && !"DSTBF".equals(merkmal) && !"BFTDS".equals(merkmal)) {
                getRueckgabe().addRueckgabeMeldung("DBAN014 LAENDER-KENNZ = OFW unzulässig");
            }
        }
    }

    private void pruefeNR() throws DatenlaengeNichtErwartetException {
        // NR: Stellen 84 bis 93, Hausnummer

        aktuellerWert = Utility.getSubstring(getSatz(), 84, 93);
        aktuellerWert = Utility.trimRechts(aktuellerWert);

        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
            return;
        }

        if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_HAUSNUMMER)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN170 NR enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
        }

        if (!bestehtNurAusGueltigenZeichenFuerHausnummer(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN174 NR unzulässiges Zeichen");
        }

        // Both ends must be a letter or digit, so "12-" or "/3" report DBAN176.
        if (!Utility.beginntMitBuchstabenOderZiffer(aktuellerWert) || !Utility.endetMitBuchstabenOderZiffer(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN176 NR beginnt bzw. endet nicht mit Buchstaben oder Ziffer");
        }

    }

    private void pruefeORT() throws DatenlaengeNichtErwartetException {
        // ORT: Stellen 17 bis 51

        aktuellerWert = Utility.getSubstring(getSatz(), 17, 51);
        aktuellerWert = Utility.trimRechts(aktuellerWert);

        // For OFW an empty place is accepted. Otherwise DBAN118 is added and checks continue on
        // the empty value, so DBAN132 (inland) or DBAN144 (abroad) also follows, because those
        // helpers reject an empty string.
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
            if (isOhneFestenWohnsitzAschrift) {
                return;
            }
            getRueckgabe().addRueckgabeMeldung("DBAN118 ORT = Leerzeichen unzulässig");
        }

        // && binds tighter than ||, so the inland set is used for inland addresses and the foreign
        // set otherwise.
        if (isInlandsanschrift && Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_INLANDSORT)
                || !isInlandsanschrift
                && Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_AUSLANDSORT)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN120 ORT enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
        }

        if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN121 WOHNORT beginnt mit mindestens 3 gleichen Buchstaben");
        }

        if (!Utility.beginntMitBuchstaben(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN124 WOHNORT erste Stelle kein Buchstabe");
        }

        if (isInlandsanschrift && !bestehtNurAusGueltigenZeichenFuerInlandsort(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN126 WOHNORT ( Inland) unzulässige Zeichen");
        }

        if (isInlandsanschrift && !Utility.istVorJedemPunktBuchstabe(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN128 WOHNORT (Inland) enthält Punkt, davor keinen Buchstaben");
        }

        // Requires at least two letters anywhere in the value, as counted by Utility.
        if (!Utility.bestehtAusMindestensNBuchstaben(aktuellerWert, 2)) {
            getRueckgabe().addRueckgabeMeldung("DBAN130 WOHNORT besteht nicht aus mindestens 2 Buchstaben");
        }

        if (isInlandsanschrift && !istLetzteStelleDesInlandswohnortesGueltig(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN132 WOHNORT (Inland) letzt.Zeichen ungl.Buchst./rechte Klammer/Punkt");
        }

        if (!isInlandsanschrift && !bestehtNurAusGueltigenZeichenFuerAuslandsort(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN140 WOHNORT (Ausland) unzulässige Zeichen");
        }

        if (!isInlandsanschrift && !istLetzteStelleDesAuslandswohnortesGueltig(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN144 ORT (Ausland) letztes Zeichen unzulässig");
        }

    }

    private void pruefePLZ() throws DatenlaengeNichtErwartetException {
        // PLZ: Stellen 7 bis 17

        aktuellerWert = Utility.getSubstring(getSatz(), 7, 17);
        aktuellerWert = Utility.trimRechts(aktuellerWert);

        // An empty postcode is accepted abroad and for OFW; an inland address with a fixed
        // residence gets DBAN018 and then DBAN020, since length 0 is not 5.
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
            if (!isInlandsanschrift || isOhneFestenWohnsitzAschrift) {
                return;
            }
            getRueckgabe().addRueckgabeMeldung("DBAN018 PLZ = Leerzeichen unzulässig");
        }

        /*
        Wenn die Anschrift eine Inlandsanschrift mit festem Wohnsitz ist und die
        PLZ nicht mit dem Wert 01000 bis 99999 belegt ist, ist eine
        MELDUNG auszugeben.  */
        if (isInlandsanschrift && !isOhneFestenWohnsitzAschrift) {
            // E.g. "1234" fails by length; "12345" passes if istZwischen places it within the
            // bounds.
            if ((aktuellerWert.length() != 5)
                    || !Utility.istZwischen(aktuellerWert, GUELTIGE_PLZ_VON, GUELTIGE_PLZ_BIS)) {
                getRueckgabe().addRueckgabeMeldung("DBAN020 PLZ (Inland) nur 01000 bis 99999 zulässig");
            }
        }

        // A foreign postcode may contain only letters, digits, '-' and blank.
        if (!isInlandsanschrift && !bestehtNurAusGueltigenZeichenFuerAuslandsPLZ(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN022 PLZ (Ausland) unzulässige Zeichen");
        }

        // Applies to inland and foreign postcodes alike.
        if (Utility.zeichenFolgtMehrfachAufeinander(aktuellerWert, '-')) {
            getRueckgabe().addRueckgabeMeldung("DBAN024 PLZ enthält mehrfach aufeinanderfolgende Bindestriche");
        }

        // Country-specific layout, only for foreign addresses; see
        // istFormatEinerAuslandsPLZGueltig.
        if (!isInlandsanschrift && !istFormatEinerAuslandsPLZGueltig(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN026 PLZ enthält unzulässigen Aufbau");
        }
    }

    private void pruefeSTR() throws DatenlaengeNichtErwartetException {
        // STR: Stellen 51 bis 84

        aktuellerWert = Utility.getSubstring(getSatz(), 51, 84);
        aktuellerWert = Utility.trimRechts(aktuellerWert);

        // An empty foreign street gets DBAN154 and continues, so DBAN158, DBAN160, DBAN162 and
        // DBAN168 follow, because those checks reject an empty value.
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
            if (isInlandsanschrift) {
                return;
            }
            getRueckgabe().addRueckgabeMeldung("DBAN154 STRASSE (Ausland) nicht vorhanden");
        }

        // Length after trimming; used by the prefix exemption and the minimum-length rule.
        final int laenge = aktuellerWert.length();

        if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_STRASSE)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN150 STR enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
        }

        // "III." alone is flagged, "III." followed by more text passes, a "MMM" start passes, and
        // any other three equal leading letters, including "III" without a dot, are flagged.
        if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert)) {
            if (aktuellerWert.startsWith(SONDERPRAEFIX_STRASSE_1)) {
                if (laenge == 4) {
                    getRueckgabe().addRueckgabeMeldung(
                            "DBAN151 STRASSE beginnt mit min. 3 gleichen Buchstaben ungl III oder MMM");
                }
            } else if (!aktuellerWert.startsWith(SONDERPRAEFIX_STRASSE_2)) {
                getRueckgabe().addRueckgabeMeldung(
                        "DBAN151 STRASSE beginnt mit min. 3 gleichen Buchstaben ungl III oder MMM");
            }
        }

        if (!bestehtNurAusGueltigenZeichenFuerStrasse(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN156 STRASSE unzulässiges Zeichen");
        }

        // An empty street always gets DBAN158; a one-character street passes only if its character
        // is in the inline list; two or more characters pass this rule.
        if (laenge == 0) {
            getRueckgabe().addRueckgabeMeldung("DBAN158 STRASSE nicht mindestens 2 Zeichen oder ein Großbuchstabe");

        } else if (laenge == 1) {
            if ("EAIOBCDFGHJKLMNPQRSTUVWXYZÄÖÜÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ\u009f".indexOf(aktuellerWert.charAt(0)) < 0) {
                getRueckgabe().addRueckgabeMeldung("DBAN158 STRASSE nicht mindestens 2 Zeichen oder ein Großbuchstabe");
            }
        }

        // The first character must be a letter, a digit, an apostrophe or a double quote.
        if (!istErsteStelleDerStrasseGueltig(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN160 STRASSE beginnt nicht mit einem zulässigen Zeichen");
        }

        // Only matters when the street starts with a digit.
        if (!istZiffernfolgeAmBeginnDerStrasseGueltig(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN162 STRASSE beginnt mit einer Ziffer, Folgezeichen unzulässig");
        }

        // Only the first digit that follows a non-digit is tested.
        if (!istInStrasseZeichenVorZiffernfolgeGueltig(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN164 STRASSE enth. vor 1. Ziffer kein Großbuchst., Leerz. oder Punkt");
        }

        if (!Utility.istVorJedemPunktBuchstabeOderZiffer(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung(
                    "DBAN166 STRASSE enthält Punkt, davor keinen Buchstaben oder Ziffer");
        }

        // Uses the trimmed value, so trailing blanks are not counted.
        if (!istInStrasseLetztesZeichenGueltig(aktuellerWert)) {
            getRueckgabe().addRueckgabeMeldung("DBAN168 STRASSE endet mit unzulässigem Zeichen");
        }
    }

}
