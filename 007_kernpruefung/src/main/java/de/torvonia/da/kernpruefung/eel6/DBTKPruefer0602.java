/*
 * Checks the DBTK block of a record against the DBFE 06.02 rules. pruefe looks up DBTK and DBAE
 * and runs each field check on DBTK in a fixed order, merging their results into one Rueckgabe.
 * Each check builds its own RueckgabeEELImpl and adds a message, looked up by error code from
 * FehlerTextFactory with VERSION, for each rule the field breaks. If no DBTK block is present,
 * pruefe returns an empty result; DBAE is read only by the net target check.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 *
 * Einzelpr체fungen angepa체t nach DBFE der Version 06.02
 * 
 */
class DBTKPruefer0602 implements InternalPruefer {

    /** Die Fehlerversion */
    private static final String VERSION = "06.02";

    /** {@inheritDoc} */
    public Rueckgabe pruefe(final Satz datensatz,
            final Satz vorlaufsatz) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        final Baustein dbtk = datensatz.getBaustein("DBTK");
        // Not final, because a missing DBAE is replaced below by a factory-built block.
        Baustein dbae = datensatz.getBaustein("DBAE");
        
        try {
            // prevents null pointer
            if (dbae == null) {
                // Builds a DBAE from the factory so that pruefeNETTOSOLL can read its field 20
                // without a null reference; if construction throws KonstruktionsException, the
                // exception is swallowed and dbae stays null.
                final BausteinFactoryEEL6 facto = new BausteinFactoryEEL6();
                dbae = facto.constructBaustein("DBAE");
            }
            
        } catch (final KonstruktionsException kex) {
            // Fehler wird ignoriert, dbae bleibt unveraendert
        }
        
        if (null != dbtk) {
            rueck.addRueckgabe(pruefeLaenge(dbtk));
            rueck.addRueckgabe(pruefeKE(dbtk));
            rueck.addRueckgabe(pruefeBRUTTOSOLL(dbtk));
            rueck.addRueckgabe(pruefeNETTOSOLL(dbtk, dbae));
            rueck.addRueckgabe(pruefeTRANSFERKUG(dbtk));
            rueck.addRueckgabe(pruefeBRUTTOIST(dbtk));
            rueck.addRueckgabe(pruefeNETTOIST(dbtk));
        }

        return rueck;
    }

    /** 
     * Ueberprueft auf korrekte Laenge
     * 
     * @param dbtk
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeLaenge(final Baustein dbtk) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // The block's length including the remainder must equal the length defined by its cip,
        // otherwise DBTK910 is reported.
        if (dbtk.getLengthMitRest() != dbtk.getUsedCip().getDefLength()) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK910"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Feld Kennung Eintrag (DBTK010)
     * 
     * @param dbtk
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeKE(final Baustein dbtk) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBTK010
        final String ke =  dbtk.getFeld(0).getContent();
        // Calling equals on the literal also covers a null content and reports DBTK010 for it.
        if (!"DBTK".equals(ke)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK010"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Feld Bruttojahressoll (DBTK021)
     * 
     * @param dbtk
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeBRUTTOSOLL(final Baustein dbtk) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBTK020

        final String bsoll = dbtk.getFeld(1).getContent();

        // The gross target must be numeric and not all zeros, so both a non-digit value and a
        // value such as "00000" give DBTK020.
        if (!Utilities.isNumericButNotZeroes(bsoll)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK020"));
        }

        return rueck;
        
    }
    
    /** 
     * Ueberprueft das Feld Nettojahressoll (DBTK022)
     * 
     * @param dbtk
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeNETTOSOLL(final Baustein dbtk, final Baustein dbae) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBTK030

        final String bsoll = dbtk.getFeld(1).getContent();
        final String nsoll = dbtk.getFeld(2).getContent();
        final String nist =  dbtk.getFeld(5).getContent();

        // Field 20 of DBAE is read before any check, so dbae must not be null here.
        final String dbae_ezkv = dbae.getFeld(20).getContent();
        
        if (!Utilities.isNumeric(nsoll)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK030"));
        } else {
            // Compares as strings, not numbers; for digit strings of equal length this agrees with
            // numeric order, e.g. nsoll "00500" against bsoll "00400" is greater and gives
            // DBTK031. bsoll is not checked for being numeric here.
            if ((nsoll.compareTo(bsoll)) > 0) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK031"));
            }
            
            // DBTK032 is reported only when the net target and the net actual value are both all
            // zeros while DBAE field 20 is numeric and not all zeros, e.g. "00000", "00000" and
            // "00120".
            if (Utilities.isZeroes(nsoll) && (Utilities.isZeroes(nist)) && (Utilities.isNumeric(dbae_ezkv)) && !(Utilities.isZeroes(dbae_ezkv))) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK032"));
            }
        }
        
        
        return rueck;
    }
    
    /** 
     * Ueberprueft das Feld Transfer KUG (DBTK023)
     * 
     * @param dbtk
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeTRANSFERKUG(final Baustein dbtk) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBTK040
        final String transkug = dbtk.getFeld(3).getContent();

        // Like the gross target, the transfer KUG value must be numeric and not all zeros.
        if (!Utilities.isNumericButNotZeroes(transkug)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK040"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Feld Istarbeitsentgelt Bruttojahressoll (DBTK050)
     * 
     * @param dbtk
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeBRUTTOIST(final Baustein dbtk) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBTK050
        final String bist = dbtk.getFeld(4).getContent();

        // Unlike the target fields, the gross actual value may be all zeros.
        if (!Utilities.isNumeric(bist)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK050"));
        }
        
        return rueck;
    }
    
    /** 
     * Ueberprueft das Feld Istarbeitsentgelt Nettojahressoll (DBTK060)
     * 
     * @param dbtk
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeNETTOIST(final Baustein dbtk) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBTK060
        final String bist = dbtk.getFeld(4).getContent();
        final String nist = dbtk.getFeld(5).getContent();

        if (!Utilities.isNumeric(nist)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK060"));
            
        } else if ((nist.compareTo(bist)) > 0) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBTK061"));
        }

        return rueck;
    }
    
    
}
