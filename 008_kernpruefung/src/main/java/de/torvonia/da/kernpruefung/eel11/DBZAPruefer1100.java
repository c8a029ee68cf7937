package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * klasse, die den psp-baustein DBZA in version 11.00 prüft. wird von
 * {@link KernpruefungEEL11Impl} genutzt.
 *
 */
public class DBZAPruefer1100 implements InternalPruefer {

    /**
     * prüft den baustein DBZA auf syntax und schlüsselinhalte.
     *
     * @param datensatz der übergebene datensatz
     * @param vorlaufsatz der vorlaufsatz, wird hier nicht verwendet
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        Baustein dbza = datensatz.getBaustein("DBZA");
        Baustein dbae = datensatz.getBaustein("DBAE");
        // dbaeIsDummy turns true only after a dummy DBAE was built, so pruefeAZENDE2 reads field 3
        // of some DBAE but compares against it only when the DBAE really came from the record.
        boolean dbaeIsDummy = false;
        try {
            if (dbae == null) {
                dbae = (new BausteinFactoryEEL11()).constructBaustein("DBAE");
                dbaeIsDummy = true;
            }
        } catch (KonstruktionsException ex) {
            // dummy-DBAE konnte nicht erzeugt werden, wird ignoriert
        }
        // Without a DBZA nothing is checked and an empty result is returned. Each check builds its
        // own result, and the messages are collected in this order.
        if (dbza != null) {
            rueck.addRueckgabe(pruefeKE(dbza));
            rueck.addRueckgabe(pruefeANZAHLSTD(dbza));
            rueck.addRueckgabe(pruefeREGAZ(dbza));
            rueck.addRueckgabe(pruefeMAZR1(dbza));
            rueck.addRueckgabe(pruefeAZBEGINN2(dbza));
            rueck.addRueckgabe(pruefeAZENDE2(dbza, dbae, dbaeIsDummy));
            rueck.addRueckgabe(pruefeMAZR2(dbza));
            rueck.addRueckgabe(pruefeAZBEGINN3(dbza));
            rueck.addRueckgabe(pruefeAZENDE3(dbza));
            rueck.addRueckgabe(pruefeMAZR3(dbza));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 1, Kennung Immer DBZA.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeKE(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ke = dbza.getFeld(0).getContent();
        if (!"DBZA".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA010"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 2, die Anzahl der Std.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeANZAHLSTD(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String anzahlstd = dbza.getFeld(1).getContent();
        // Unlike the other numeric fields, a value made only of zeroes is rejected here.
        if (!Utilities.isNumericButNotZeroes(anzahlstd)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA020"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 3, den Regelarbeitszeitanteil.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeREGAZ(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String regaz = dbza.getFeld(2).getContent();
        if (!Utilities.isNumeric(regaz)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA030"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 4, den Mehrarbeitszeitruhen 1.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeMAZR1(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String mazr1 = dbza.getFeld(3).getContent();
        if (!Utilities.isNumeric(mazr1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA060"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 5, den zweiten Mehrarbeitszeitanteil Beginn.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeAZBEGINN2(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String azb2 = dbza.getFeld(4).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(azb2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA070"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 6, den zweiten Mehrarbeitszeitanteil Ende.
     *
     * @param dbza der DBZA
     * @param dbae der zugeordnete DBAE, falls vorhanden. sonst ist DBAE ein Dummy-
     * DBAE
     * @param dbaeIsDummy boolean-flag für einen Dummy-DBAE
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeAZENDE2(Baustein dbza, Baustein dbae, boolean dbaeIsDummy) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String azb2 = dbza.getFeld(4).getContent();
        String aze2 = dbza.getFeld(5).getContent();
        // This is read before the date checks, so the DBAE must exist even when an earlier rule
        // ends the check.
        String eazbeg1 = dbae.getFeld(3).getContent();   // 4. Feld im DBAE
        // The rules run from format to order and return at the first failure, so at most one of
        // DBZA080 to DBZA083 is reported.
        if (!FeldPruefer.isValidDateOrZeroes(aze2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA080"));
            return rueck;
        }
        // Zeroes in the begin field mean there is no second period, so the end must be zeroes as
        // well.
        if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(aze2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA081"));
            return rueck;
        }
        // The dates are compared as strings. This orders them correctly only when both use the
        // same fixed-width, year-first layout.
        if (!Utilities.isZeroes(azb2) && aze2.compareTo(azb2) < 0) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA082"));
            return rueck;
        }
        // The end must lie strictly before field 4 of the DBAE. An equal value already counts as
        // an error.
        if (!dbaeIsDummy && (aze2.compareTo(eazbeg1) >= 0)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA083"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 7, den zweiten Mehrarbeitszeitruhe.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeMAZR2(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String azb2 = dbza.getFeld(4).getContent();
        String mazr2 = dbza.getFeld(6).getContent();
        if (!Utilities.isNumeric(mazr2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA090"));
            return rueck;
        }
        // These two rules do not return early. A begin date that is neither zeroes nor valid
        // triggers neither of them; it is reported by DBZA070 instead.
        if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(mazr2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA091"));
        }
        if (FeldPruefer.isValidDate(azb2) && Utilities.isZeroes(mazr2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA092"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 8, den dritten Mehrarbeitszeitanteil Beginn.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeAZBEGINN3(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // The second begin is read without its own format check here, because DBZA070 already
        // reports it.
        String azb2 = dbza.getFeld(4).getContent();
        String azb3 = dbza.getFeld(7).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(azb3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA100"));
            return rueck;
        }
        // A third period may only be given when a second period has a begin.
        if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(azb3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA101"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 9, den dritten Mehrarbeitszeitanteil Ende.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeAZENDE3(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String azb3 = dbza.getFeld(7).getContent();
        String aze3 = dbza.getFeld(8).getContent();
        String azb2 = dbza.getFeld(4).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(aze3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA110"));
            return rueck;
        }
        if (Utilities.isZeroes(azb3) && !Utilities.isZeroes(aze3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA111"));
            return rueck;
        }
        if (!Utilities.isZeroes(azb3) && aze3.compareTo(azb3) < 0) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA112"));
            return rueck;
        }
        // The third period has to end before the second one begins, so period 3 lies earlier in
        // time. The rule is skipped when either value is zeroes.
        if (!Utilities.isZeroes(aze3) && !Utilities.isZeroes(azb2) && aze3.compareTo(azb2) >= 0) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA113"));
        }
        return rueck;
    }

    /**
     * prüft den baustein DBZA auf feld 10, den dritten Mehrarbeitszeitruhe.
     *
     * @param dbza der DBZA
     * @return eine nicht <code>null</code> {@link Rueckgabe} Implementierung
     *
     */
    protected Rueckgabe pruefeMAZR3(Baustein dbza) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String azb3 = dbza.getFeld(7).getContent();
        String mazr3 = dbza.getFeld(9).getContent();
        if (!Utilities.isNumeric(mazr3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA120"));
            return rueck;
        }
        // These rules follow the same scheme as in pruefeMAZR2, here against the third begin.
        if (Utilities.isZeroes(azb3) && !Utilities.isZeroes(mazr3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA121"));
        }
        if (FeldPruefer.isValidDate(azb3) && Utilities.isZeroes(mazr3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBZA122"));
        }
        return rueck;
    }

    /** die version, die geprüft wird */
    private static final String VERSION_1100 = "11.00";

}
