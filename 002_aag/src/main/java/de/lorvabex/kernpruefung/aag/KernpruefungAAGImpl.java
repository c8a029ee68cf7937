/*
 * Checks one data record against its header record: pruefe loads the header, reads the record's
 * identifier and hands the record to the DSER or DSKO checker, which writes its findings into a
 * DefaultRueckgabe. The checkers and the header object are created lazily and kept on the
 * instance, so later calls reuse them and only overwrite their inputs. Any exception, including an
 * unknown identifier, becomes a single abort message in the result instead of propagating.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DefaultRueckgabe;
import de.lorvabex.kernpruefung.Utility;
import de.lorvabex.kernpruefung.Vorlaufsatz;

import java.util.Calendar;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * <p>
 * Implementierung der AAG-Prüfung.
 * </p>
 * 
 */
public class KernpruefungAAGImpl implements Kernpruefung {

    /**
     * Liefert eine Instanz von Kernpruefung. 
     * @return Kernpruefung
     */
    public static final Kernpruefung getInstance() {
        // Each call returns a new object, so checkers and header state are not shared between
        // instances.
        return new KernpruefungAAGImpl();
    }

    /**
     * Created on first use by its getter and reused for every later DSER record.
     */
    private SatzDSERPruefer satzDSERPruefer = null;

    private SatzDSKOPruefer satzDSKOPruefer = null;

    private Vorlaufsatz vorlaufsatz = null;

    private SatzDSERPruefer getSatzDSERPruefer() {
        if (satzDSERPruefer == null) {
            satzDSERPruefer = new SatzDSERPruefer();
        }

        return satzDSERPruefer;
    }

    private SatzDSKOPruefer getSatzDSKOPruefer() {
        if (satzDSKOPruefer == null) {
            satzDSKOPruefer = new SatzDSKOPruefer();
        }

        return satzDSKOPruefer;
    }

    private Vorlaufsatz getVorlaufsatz() {
        if (vorlaufsatz == null) {
            vorlaufsatz = new Vorlaufsatz();
        }

        return vorlaufsatz;
    }

    /*
     * (non-Javadoc)
     * 
     * @see kernpruefung.Kernpruefung#pruefe(java.lang.String, java.lang.String)
     */
    public Rueckgabe pruefe(String datensatz, String vorlaufsatz) {
        DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
        // Taken once per call, so the record checker sees a single processing date for all of its
        // checks.
        Calendar verarbeitungsdatum = Utility.getAktuellesCalendar();

        try {
            // The String parameter shadows the field of the same name, so the getter is needed to
            // reach the shared Vorlaufsatz object. It is filled before the record is dispatched
            // because both checkers receive it.
            getVorlaufsatz().setSatz(vorlaufsatz);
            String satzkennung = Utility.getKennung(datensatz);

            if ("DSER".equals(satzkennung)) {
                pruefeSatzDSER(datensatz, getVorlaufsatz(), verarbeitungsdatum,
                        rueckgabe);
            } else if ("DSKO".equals(satzkennung)) {
                pruefeSatzDSKO(datensatz, getVorlaufsatz(), verarbeitungsdatum,
                        rueckgabe);
            } else {
                // Jumps to the catch block below, turning an unknown identifier into an abort
                // message.
                throw new Exception("Unerwartete Satzkennung " + satzkennung
                        + "!");
            }

        } catch (Throwable e) {
            // Catches Throwable, so runtime errors in the checkers also end as a result rather
            // than an exception. Where the exception has no message, toString supplies at least
            // its class name.
            rueckgabe.addRueckgabeMeldung(e.getMessage() != null ? e.getMessage() : e.toString(),
                    DefaultRueckgabe.RETURN_CODE_ABBRUCH);
        }

        return rueckgabe;
    }

    /**
     * Prüft einen SatzDSER.
     * 
     * @param satz - String.
     * @param vorlaufsatz - Vorlaufsatz.
     * @param verarbeitungsdatum - Datum, an dem geprüft wird.
     * @param rueckgabe - Das Rückgabeobjekt, in welches Meldungen notiert werden.
     */
    private void pruefeSatzDSER(String satz, Vorlaufsatz vorlaufsatz,
            java.util.Calendar verarbeitungsdatum,
            DefaultRueckgabe rueckgabe) {
        // All four inputs are set before pruefe runs, because the checker is reused and would
        // otherwise keep the values from the previous record.
        getSatzDSERPruefer().setSatz(satz);
        getSatzDSERPruefer().setVorlaufsatz(vorlaufsatz);
        getSatzDSERPruefer().setVerarbeitungsdatum(verarbeitungsdatum);
        getSatzDSERPruefer().setRueckgabe(rueckgabe);

        getSatzDSERPruefer().pruefe();
    }

    /**
     * Prüft einen SatzDSKO.
     * 
     * @param satz - String.
     * @param vorlaufsatz - Vorlaufsatz.
     * @param verarbeitungsdatum - Datum, an dem geprüft wird.
     * @param rueckgabe - Das Rückgabeobjekt, in welches Meldungen notiert werden.
     */
    private void pruefeSatzDSKO(String satz, Vorlaufsatz vorlaufsatz,
            java.util.Calendar verarbeitungsdatum,
            DefaultRueckgabe rueckgabe) {
        // Same order as for DSER: the reused checker must get this record, header, date and result
        // object before pruefe is called.
        getSatzDSKOPruefer().setSatz(satz);
        getSatzDSKOPruefer().setVorlaufsatz(vorlaufsatz);
        getSatzDSKOPruefer().setVerarbeitungsdatum(verarbeitungsdatum);
        getSatzDSKOPruefer().setRueckgabe(rueckgabe);

        getSatzDSKOPruefer().pruefe();
    }
}
