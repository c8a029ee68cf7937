package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 *
 * Einzelpr체fungen angepa체t nach DBFE der Version 06.02
 * 
 */
class DBSFPruefer0602 implements InternalPruefer {

    /** Die Fehlertextversion */
    private static final String VERSION = "06.02";

    /** {@inheritDoc} */
    public Rueckgabe pruefe(final Satz datensatz,
            final Satz vorlaufsatz) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // The DBSF block is optional in the record. When it is missing, nothing is checked and an
        // empty result is returned.
        final Baustein dbsf = datensatz.getBaustein("DBSF");

        if (null != dbsf) {
            // Each check below runs on its own and none depends on another's outcome, so a failed
            // length check does not stop the field checks.
            rueck.addRueckgabe((pruefeLaenge(dbsf)));
            rueck.addRueckgabe((pruefeKE(dbsf)));
            rueck.addRueckgabe((pruefeAUBORD(dbsf)));
            rueck.addRueckgabe((pruefeAUINLAND(dbsf)));
            rueck.addRueckgabe((pruefeUANSPRUCH(dbsf)));
            rueck.addRueckgabe((pruefeVERLAENGVON(dbsf)));
            rueck.addRueckgabe((pruefeVERLAENGBIS(dbsf)));
            rueck.addRueckgabe((pruefeUTAGE(dbsf)));
            rueck.addRueckgabe((pruefeGRUNDABGELT(dbsf)));
            rueck.addRueckgabe((pruefeKZDHEU(dbsf)));
            rueck.addRueckgabe((pruefeDHEU(dbsf)));
            rueck.addRueckgabe((pruefeDHEUNETTO(dbsf)));
        }

        return rueck;
    }

    /** 
     * Ueberprueft auf korrekte Laenge
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeLaenge(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // The full length, including the remainder, must equal the defined length of the CIP in
        // use. A mismatch adds DBSF910, and the field checks still run on the same block.
        if (dbsf.getLengthMitRest() != dbsf.getUsedCip().getDefLength()) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF910"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Kennung Eintrag (DBSF010)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeKE(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF010
        final String ke =  dbsf.getFeld(0).getContent();
        // The literal comes first, so null content is reported as DBSF010 instead of throwing.
        if (!"DBSF".equals(ke)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF010"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Arbeitsunfaehig AO (bei Beschaeftigungsende) (DBSF011)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeAUBORD(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF020
        final String aubord = dbsf.getFeld(1).getContent();
        
        // A field made up only of zeroes passes as well as a valid date. The same rule holds for
        // the other three date fields.
        if (!FeldPruefer.isValidDateOrZeroes(aubord)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF020"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Arbeitsunfaehig Inland (bei Beschaeftigungsende) (DBSF012)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeAUINLAND(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF030
        final String auinl = dbsf.getFeld(2).getContent();
        
        if (!FeldPruefer.isValidDateOrZeroes(auinl)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF030"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Urlaubsanspruch (DBSF013)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeUANSPRUCH(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF040
        final String uanspr = dbsf.getFeld(3).getContent();
        // Urlaubsanspruch, Urlaubstage and the three DHEU fields differ only in their field
        // position and message code.
        if (!Utilities.isNumeric(uanspr)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF040"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Verlaengerter Zeitraum Beginn (DBSF014)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeVERLAENGVON(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF050
        final String verlvon = dbsf.getFeld(4).getContent();
        
        if (!FeldPruefer.isValidDateOrZeroes(verlvon)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF050"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Verlaengerter Zeitraum Ende (DBSF015)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeVERLAENGBIS(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF060
        final String verlbis = dbsf.getFeld(5).getContent();
        
        if (!FeldPruefer.isValidDateOrZeroes(verlbis)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF060"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Urlaubstage (DBSF016)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeUTAGE(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF070
        final String utage = dbsf.getFeld(6).getContent();
        if (!Utilities.isNumeric(utage)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF070"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Grund Abgeltungsanspruch (DBSF017)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeGRUNDABGELT(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF080
        final String gdabgelt = dbsf.getFeld(7).getContent();
        // Only the codes 0 to 4 are accepted. Any other value, including an empty one, adds
        // DBSF080.
        if (!Utilities.isInEnum(gdabgelt, "0", "1", "2", "3", "4")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF080"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Kennzeichen DHEU (DBSF018)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeKZDHEU(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF090
        final String kzdheu = dbsf.getFeld(8).getContent();
        if (!Utilities.isNumeric(kzdheu)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF090"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld DHEU (DBSF019)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeDHEU(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF100
        final String dheu = dbsf.getFeld(9).getContent();
        if (!Utilities.isNumeric(dheu)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF100"));
        }

        return rueck;
    }
    
    /** 
     * Ueberprueft das Datenfeld Netto DHEU (DBSF020)
     * 
     * @param dbsf
     * @return Rueckgabe mit Fehlermeldungen
     */
    protected Rueckgabe pruefeDHEUNETTO(final Baustein dbsf) {

        final RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // DBSF110
        final String ezdheu = dbsf.getFeld(10).getContent();
        if (!Utilities.isNumeric(ezdheu)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBSF110"));
        }

        return rueck;
    }
}
