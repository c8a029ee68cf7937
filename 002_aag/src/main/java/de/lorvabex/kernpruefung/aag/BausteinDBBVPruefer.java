/*
 * Validates one DBBV record string from getSatz() and adds a catalogue message to getRueckgabe()
 * for every rule it breaks, rather than stopping at the first. pruefe runs the field checks in a
 * fixed order. The one-character code at offset 4 is read and stored first, because the month,
 * account and bank code rules only apply for certain values of it.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

public class BausteinDBBVPruefer extends Pruefer implements
        BausteinDBBVPrueferFehlerkatalog {
    public static final String KENNUNG = "DBBV";
    private static final int BAUSTEIN_LAENGE = 174;
    /**
     * Holds the field just cut out. Each check overwrites it, so it carries no meaning from one
     * check to the next.
     */
    private String feldWert;
    /**
     * Set by the second check and read by the month, account and bank code checks, so it must be
     * filled before they run.
     */
    private String ueberweisungVerrechnungGutschrift;
    /**
     * Each allowed code is one character of this string, tested with indexOf: "2" gives 2 and
     * passes, while "7" gives -1 and raises F_012.
     */
    private static final String GUELTIGE_KENNZEICHEN_UEBERWEISUNG_VERRECHNUNG_GUTSCHRIFT = "012";
    private static final String KENNZEICHEN_UEBERWEISUNG = "0";
    private static final String KENNZEICHEN_VERRECHNUNG = "1";

    @Override
    public int getLaenge() {
        return BAUSTEIN_LAENGE;
    }

    @Override
    public void pruefe() {
        // If any step throws, the catch adds F_910 and the remaining checks are skipped; messages
        // added earlier stay.
        try {
            pruefeKEFehler001();
            pruefeUEBVERUndSetzeUeberweisungVerrechnungGutschrift();
            pruefeVERMO();
            pruefeKTO();
            pruefeBLZ();
            // The length rule runs last, so a record of the wrong length still gets its field
            // messages when every cut-out succeeds.
            pruefeKEFehler910();
        } catch (DatenlaengeNichtErwartetException e) {
            getRueckgabe().addRueckgabeMeldung(F_910);
        }
    }

    private void pruefeBLZ() throws DatenlaengeNichtErwartetException {
        feldWert = Utility.getSubstring(getSatz(), 21, 29);
        if (!Utility.bestehtNurAusDigits(feldWert)) {
            getRueckgabe().addRueckgabeMeldung(F_040);
        }
        // The all-zero rule is separate from the digit rule. For code "0", a bank code of zeros
        // raises F_042 even though it passed the digit rule.
        if (Utility.bestehtNurAusZero(feldWert)) {
            if (KENNZEICHEN_UEBERWEISUNG.equals(ueberweisungVerrechnungGutschrift)) {
                getRueckgabe().addRueckgabeMeldung(F_042);
            }
        }
    }

    /**
     * Führe Prüfung bezüglich des Feldes "Kennung" (im DBBV) durch.
     * 
     * @throws DatenlaengeNichtErwartetException
     */
    private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
        feldWert = Utility.getSubstring(getSatz(), 0, 4);
        if (!BausteinDBBVPruefer.KENNUNG.equals(feldWert)) {
            getRueckgabe().addRueckgabeMeldung(F_001);
        }
    }

    /**
     * Führe Prüfung bezüglich der Satzlänge durch.
     * 
     * @throws DatenlaengeNichtErwartetException
     */
    private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException {
        if (getSatz().length() != getLaenge()) {
            getRueckgabe().addRueckgabeMeldung(F_910);
        }
    }

    /**
     * Führe Prüfung bezüglich des Feldes "Kontonummer" durch.
     * 
     * @throws DatenlaengeNichtErwartetException
     */
    private void pruefeKTO() throws DatenlaengeNichtErwartetException {
        feldWert = Utility.getSubstring(getSatz(), 11, 21);
        if (!Utility.bestehtNurAusDigits(feldWert)) {
            getRueckgabe().addRueckgabeMeldung(F_030);
        }
        if (Utility.bestehtNurAusZero(feldWert)) {
            if (KENNZEICHEN_UEBERWEISUNG.equals(ueberweisungVerrechnungGutschrift)) {
                getRueckgabe().addRueckgabeMeldung(F_032);
            }
        }
    }

    /**
     * Führe Prüfung bezüglich des Feldes "Überweisung oder Verrechnung/Gutschrift"
     * durch und merke dessen Wert für die folgenden Prüfungen.
     * 
     * @throws DatenlaengeNichtErwartetException
     */
    private void pruefeUEBVERUndSetzeUeberweisungVerrechnungGutschrift() throws DatenlaengeNichtErwartetException {
        feldWert = Utility.getSubstring(getSatz(), 4, 5);
        // Stored before validation, so an invalid code such as "x" is still kept. It then matches
        // neither "0" nor "1", and the later conditional rules add nothing.
        ueberweisungVerrechnungGutschrift = feldWert;
        if (!Utility.bestehtNurAusDigits(feldWert)) {
            getRueckgabe().addRueckgabeMeldung(F_010);
        }
        if (BausteinDBBVPruefer.GUELTIGE_KENNZEICHEN_UEBERWEISUNG_VERRECHNUNG_GUTSCHRIFT
                    .indexOf(feldWert) < 0) {
            getRueckgabe().addRueckgabeMeldung(F_012);
        }
    }

    /**
     * Führe Prüfung bezüglich des Feldes "Verrechnung mit dem Beitragsnachweismonat" durch.
     * 
     * @throws DatenlaengeNichtErwartetException
     */
    private void pruefeVERMO() throws DatenlaengeNichtErwartetException {
        feldWert = Utility.getSubstring(getSatz(), 5, 11);
        if (!Utility.bestehtNurAusDigits(feldWert)) {
            getRueckgabe().addRueckgabeMeldung(F_020);
        }
        // For code "1" the field must also pass the year-month check. For "0", "2" or an invalid
        // code it is only checked for digits.
        if (KENNZEICHEN_VERRECHNUNG.equals(ueberweisungVerrechnungGutschrift)
                    && !Utility
                    .istJahrMonatLogischRichtig(feldWert))
            getRueckgabe().addRueckgabeMeldung(F_022);
        // All zeros counts as not filled in; for example, code "1" with "000000" raises F_024.
        if (Utility.bestehtNurAusZero(feldWert)
                    && KENNZEICHEN_VERRECHNUNG
                    .equals(ueberweisungVerrechnungGutschrift)) {
            getRueckgabe().addRueckgabeMeldung(F_024);
        }
    }
}
