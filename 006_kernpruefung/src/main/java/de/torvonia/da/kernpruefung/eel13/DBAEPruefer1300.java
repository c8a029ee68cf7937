package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kernpruefung.Rueckgabe;

/**
 * Prüfung des EEL13-Bausteins DBAE - Version 13.00
 *
 */
public class DBAEPruefer1300 implements InternalPruefer {
    
    /**
     * Version key passed to the message factory. From EAZBEGINN3 on, the methods pass the same
     * value as the literal "13.00", so the constant and those literals must change together.
     */
    private static final String VERSION_1300 = "13.00";
    
    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        
        // Bausteine holen
        Baustein dbae = datensatz.getBaustein("DBAE");
        Baustein dbal = datensatz.getBaustein("DBAL");
        
        // A missing DBAL is replaced by an empty one so that pruefeBRUTTO1 and pruefeNETTO1 can
        // read MMKUG (field 10) without a null check. A failed construction is ignored.
        if (dbal == null) { // Wenn der Baustein DBAL im Satz nicht vorhanden ist, wird ein leerer Baustein DBAL erzeugt.
            BausteinFactoryEEL13 dbalFactory = new BausteinFactoryEEL13();
            
            try {
                dbal = dbalFactory.constructBaustein("DBAL");
            } catch (KonstruktionsException e) {
            /*
             * wird nie passieren, da keine externen Daten eingelesen werden
             */
            }
        }
        
        // Without DBAE the result stays empty. Otherwise every check runs and adds its own
        // Rueckgabe, so one record can collect many messages.
        if (dbae != null) {
            
            // Pruefung Kennung
            rueck.addRueckgabe(pruefeKE(dbae));
            rueck.addRueckgabe(pruefeWAEHREELBRUTTO(dbae));
            rueck.addRueckgabe(pruefeDATUMAEBIS(dbae));
            
            // 1. AEZ
            rueck.addRueckgabe(pruefeEAZBEGINN1(dbae));
            rueck.addRueckgabe(pruefeEAZENDE1(dbae));
            rueck.addRueckgabe(pruefeBRUTTO1(dbae,dbal));
            rueck.addRueckgabe(pruefeNETTO1(dbae,dbal));
            rueck.addRueckgabe(pruefeUMGEWAE(dbae));
            rueck.addRueckgabe(pruefeENTGART(dbae));
            rueck.addRueckgabe(pruefeBRUTTOAE(dbae));
            rueck.addRueckgabe(pruefeNETTOAE(dbae));
            
            // 2. AEZ
            rueck.addRueckgabe(pruefeEAZBEGINN2(dbae));
            rueck.addRueckgabe(pruefeEAZENDE2(dbae));
            rueck.addRueckgabe(pruefeBRUTTO2(dbae));
            rueck.addRueckgabe(pruefeNETTO2(dbae));
            
            // 3. AEZ
            rueck.addRueckgabe(pruefeEAZBEGINN3(dbae));
            rueck.addRueckgabe(pruefeEAZENDE3(dbae));
            rueck.addRueckgabe(pruefeBRUTTO3(dbae));
            rueck.addRueckgabe(pruefeNETTO3(dbae));
            
            // weitere Pruefungen
            rueck.addRueckgabe(pruefeEZKV(dbae));
            rueck.addRueckgabe(pruefeEZRV(dbae));
            rueck.addRueckgabe(pruefeEZALV(dbae));
        }
        return rueck;
    }
    
    /**
     * Prüfung des Feldes: Kennung
     *
     * @param dbae
     *            zu pruefender Baustein
     * @return Rueckgabe
     */
    
    
    protected Rueckgabe pruefeKE(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ke = dbae.getFeld(0).getContent();
        
        // The content must equal "DBAE" exactly, case included. Because equals is called on the
        // literal, a null content also yields DBAE010.
        if (!"DBAE".equals(ke)) {
            // DBAE010 - Kennung ungleich DBAE
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE010"));
        }
        return rueck;
    }
    
    /**
     * Feld 02 (WAEHREELBRUTTO) Prüfen ob Währung brutto rein numerisch ist
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeWAEHREELBRUTTO(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String waehreel = dbae.getFeld(1).getContent();
        int waehreelValue;
        
        if (!Utilities.isNumeric(waehreel)) {
            // DBAE040 - WAEHREELBRUTTO ist nicht rein numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE040"));
            return rueck;
        }
        // All zeros means no amount and skips the minimum. Any other value must reach 5000: 4999
        // gives DBAE042, "0000" gives none. Checking for zeros first keeps parseInt from turning
        // zeros into a value below 5000.
        if (!Utilities.isZeroes(waehreel)) {
            waehreelValue = Integer.parseInt(waehreel);
            if (waehreelValue < 5000) {
                // DBAE042 - WAEHREELBRUTTO < 5000
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE042"));
            }
        }
        
        return rueck;
    }
    
    /**
     * Feld 03 (DATUMAEBIS) Datumsprüfungen nach gültigkeit hinsichtlich de Zeitbereiches und abhängigkeiten zu
     * anderen Feldern
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeDATUMAEBIS(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String datumaebis = dbae.getFeld(2).getContent();
        String waehreel = dbae.getFeld(1).getContent();
        
        // Three forms are accepted: a real date, all zeros, or 99999999. Only a real date is held
        // to the time window below.
        if (FeldPruefer.isValidDateOrZeroes(datumaebis) || "99999999".equals(datumaebis)) {

            try {
                String today = Utilities.formatDate2YYYYMMDD(new Date());
                String todayPlus60M = Utilities.shiftDate(today, 0, 60, 0);
                String todayMinus60M = Utilities.shiftDate(today, 0, -60, 0);

                // The window is today plus or minus 60 months. Only strictly greater or smaller
                // values are flagged, so both limit days pass.
                if (FeldPruefer.isValidDate(datumaebis) &&
                        (datumaebis.compareTo(todayPlus60M) > 0 || datumaebis.compareTo(todayMinus60M) < 0)) {
                    // DBAE046 - DATUMAEBIS kleiner als heute - 60Monate oder groesser als heute + 60Monate
                    rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE046"));
                }
            } catch (ParseException e) {
                /*
                 * Sollte nie Auftreten !
                 */
            }

            // These dependency checks run even when the window check was skipped by a
            // ParseException. 99999999 counts as not zeros here, so it too gives DBAE047 when
            // WAEHREELBRUTTO is zeros.
            if (Utilities.isZeroes(waehreel) && !Utilities.isZeroes(datumaebis)) {
                // DBAE047 - DATUMAEBIS ungleich Nullen bei WAEHREEL gleich Nullen
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE047"));
            }
            if (Utilities.isNumericButNotZeroes(waehreel) && Utilities.isZeroes(datumaebis)) {
                // DBAE048 - DATUMAEBIS 0 bei WAEHREEL numerisch und ungleich 0
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE048"));
            }
        } else {
            // DBAE045 - DATUMAEBIS ist nicht im Format YYYYMMDD
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE045"));
            return rueck;
        }
        return rueck;
    }
    
    /**
     * Feld 04 (EAZBEGINN1) Erste Ausschlusszeit von: Prüfen auf gültiges Datumsformat
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeEAZBEGINN1(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eazb1 = dbae.getFeld(3).getContent();
        
        if (!FeldPruefer.isValidDate(eazb1)) {
            // DBAE050 - EAZBEGINN1 ist nicht im Format YYYYMMDD
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE050"));
        }
        return rueck;
    }
    
    /**
     * Feld 05 (EAZENDE1) Erste Ausschlusszeit bis: Prüfen auf gültiges Datumsformat und abhängigkeit
     * zum Beginndatum
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    
    protected Rueckgabe pruefeEAZENDE1(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eazb1 = dbae.getFeld(3).getContent();
        String eaze1 = dbae.getFeld(4).getContent();
        
        if (!FeldPruefer.isValidDate(eaze1)) {
            // DBAE060 - EAZENDE1 ist nicht im Format YYYYMMDD
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE060"));
            return rueck;
        }
        else if (FeldPruefer.isValidDate(eazb1)) {
            // Dates are compared as yyyyMMdd strings, whose lexicographic order equals
            // chronological order.
            if (eaze1.compareTo(eazb1) < 0) {
                // DBAE061 - EAZENDE1 kleiner als EAZBEGINN1
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE061"));
            }
            // Begin and end may lie in neighbouring months. When their yyyyMM parts differ, the
            // end is moved back one month and compared again. Example: begin in January and end in
            // February passes, because February minus one month is January. An end in March
            // becomes February and yields DBAE062.
            if (!eaze1.substring(0, 6).equals(eazb1.substring(0, 6))) {
                
                DateFormat df = new SimpleDateFormat("yyyyMMdd");
                Date date;
                
                try {
                    date = df.parse(eaze1);
                } catch (ParseException ex) {
                    // An end that cannot be parsed here ends the check without DBAE062. Its format
                    // was already accepted by isValidDate above.
                    return rueck;
                }
                
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar clamps the day when subtracting a month. An end on 31 March becomes the
                // last day of February, so the month part still comes out right.
                calendar.add(Calendar.MONTH, -1);
                String eaze1_rolled = df.format(calendar.getTime());
                
                
                if (!eaze1_rolled.substring(0, 6).equals(eazb1.substring(0, 6))) {
                    // DBAE062 - EAZENDE1 und EAZBEGINN1 liegen nicht im gleichen Monat
                    rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE062"));
                }
            }
        }
        return rueck;
    }
    
    /**
     * Feld 06 (BRUTTO1) Prüfen ob Bruttoarbeitsentgelt-1 rein numerisch ist
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeBRUTTO1(Baustein dbae, Baustein dbal) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String dbal_mmkug = dbal.getFeld(10).getContent();
        String brutto1 =  dbae.getFeld(5).getContent();
        
        if (!Utilities.isNumeric(brutto1)) {
            // DBAE070 - BRUTTO1 ist nicht rein numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE070"));
        }
        // MMKUG 1 or 2 requires a non-zero BRUTTO1, and MMKUG 3 requires zeros. Any other MMKUG
        // leaves BRUTTO1 unconstrained. These checks do not exclude DBAE070, so two messages are
        // possible.
        if (Utilities.isInEnum(dbal_mmkug, new String[] { "1", "2" }) && Utilities.isZeroes(brutto1)) {
            // DBAE071 - BRUTTO1 keine Nullen bei MMKUG 1 oder 2
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE071"));
        }
        if (Utilities.isInEnum(dbal_mmkug, new String[] { "3"}) && !Utilities.isZeroes(brutto1)) {
            // DBAE072 - Nullen bei BRUTTO1 keine bestimmten mitgliedsbezogenen Kuerzungsgruende
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE072"));
        }
        
        return rueck;
    }
    
    
    /**
     * Feld 07 (NETTO1) Prüfen des Nettoarbeitsentgelts 1
     *
     * @param dbal -
     *            Baustein DBAL
     * @param dbae
     *            zu prüfender Baustein
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeNETTO1(Baustein dbae,Baustein dbal) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String dbal_mmkug = dbal.getFeld(10).getContent();
        String brutto1 =  dbae.getFeld(5).getContent();
        String netto1 = dbae.getFeld(6).getContent();
        
        if (!Utilities.isNumeric(netto1)) {
            // DBAE080 - NETTO1 ist nicht rein numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE080"));
            return rueck;
        }
        
        // compareTo on amounts gives numeric order only when both fields have the same width with
        // leading zeros. For example "0900" < "1000", but "900" > "1000".
        if (netto1.compareTo(brutto1) > 0) {
            // DBAE081 - NETTO1 groesser als BRUTTO
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE081"));
        }
        // Same MMKUG rule as for BRUTTO1, applied to NETTO1. It runs only for a numeric NETTO1
        // because of the return above.
        if (Utilities.isInEnum(dbal_mmkug, new String[] { "1", "2" }) && Utilities.isZeroes(netto1)) {
            // DBAE082 - NETTO1 keine Nullen bei MMKUG 1 oder 2
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE082"));
        }
        if (Utilities.isInEnum(dbal_mmkug, new String[] { "3"}) && !Utilities.isZeroes(netto1)) {
            // DBAE083 - Nullen bei Netto1 bei keine bestimmten mitgliedsbezogenen Kuerzungsgruenden
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE083"));
        }
        return rueck;
    }
    
    /**
     * Feld 09 (UMGEWAE) Wert des umgewandelten Arbeitsentgeltanteils
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    
    protected Rueckgabe pruefeUMGEWAE(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String umgewae = dbae.getFeld(7).getContent();
        
        if (!Utilities.isNumeric(umgewae)) {
            // DBAE090 - UMGEWAE ist nicht rein numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE090"));
        }
        return rueck;
    }
    
    
    /**
     * Feld 10 (ENTGART) Entgeltart
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeENTGART(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String entgart = dbae.getFeld(8).getContent();
        
        
        
        
        // Only "1", "2" or "3" are accepted. pruefeBRUTTOAE and pruefeEAZBEGINN2 depend on this
        // value.
        if (!Utilities.isInEnum(entgart, new String[] { "1", "2", "3" })) {
            // DBAE100 - ENTGART nicht 1, 2 oder 3
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE100"));
        }
        return rueck;
    }
    
    
    /**
     * Feld 11 (BRUTTOAE1) Bruttoarbeitsentgelt
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeBRUTTOAE(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String entgart = dbae.getFeld(8).getContent();
        String bruttoae1 = dbae.getFeld(9).getContent();
        String brutto2 = dbae.getFeld(13).getContent();
        String brutto1 = dbae.getFeld(5).getContent();
        
        
        if (!Utilities.isNumeric(bruttoae1)) {
            // DBAE110 - BRUTTOAE ist nicht rein numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE110"));
            return rueck;
        }
        // The early returns mean at most one of DBAE111, DBAE112 and DBAE113 is reported. ENTGART
        // 1 or 3 forbids a BRUTTOAE. ENTGART 2 requires one only when BRUTTO2 is a non-zero
        // amount.
        if (Utilities.isInEnum(entgart, new String[] { "1", "3" }) && !Utilities.isZeroes(bruttoae1)) {
            // DBAE111 - Nullen bei BruttoAE bei keinen bestimmten Gruenden (vgl. ENTGART)
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE111"));
            return rueck;
        }
        if (Utilities.isInEnum(entgart, new String[] { "2" }) && Utilities.isNumericButNotZeroes(brutto2) && Utilities.isZeroes(bruttoae1)) {
            // DBAE112 - BruttoAE keine Nullen bei bestimmten Gruenden (vgl. ENTGART)
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE112"));
            return rueck;
        }
        // Equal content with a non-zero value counts as a duplicate of BRUTTO1. All zeros on both
        // sides is allowed.
        if (bruttoae1.equals(brutto1) && !Utilities.isZeroes(bruttoae1) ) {
            // DBAE113 - Bruttoarbeitsentgelt identisch mit BRUTTO1
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE113"));
           }
        return rueck;
    }
    
    
    /**
     * Feld 12 (NETTOAE1) : Nettoarbeitsentgelt-1
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeNETTOAE(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String bruttoae1 = dbae.getFeld(9).getContent();
        String nettoae1 = dbae.getFeld(10).getContent();
        
        if (!Utilities.isNumeric(nettoae1)) {
            // DBAE120 - NETTOAE ist nicht rein numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE120"));
            return rueck;
        }
        
        // A non-numeric BRUTTOAE is reported by pruefeBRUTTOAE as DBAE110. Here it only suppresses
        // the comparison, so compareTo never meets non-numeric content.
        if (Utilities.isNumeric(bruttoae1)) {
            if (nettoae1.compareTo(bruttoae1) > 0) {
                // DBAE121 - NettoAE groesser als BruttoAE
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE121"));
            }
            if (Utilities.isNumericButNotZeroes(bruttoae1) && Utilities.isZeroes(nettoae1)) {
                // DBAE122 - keine Nullen bei NETTOAE bei BruttoAE groesser Null
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE122"));
            }
        }
        return rueck;
    }
    
    
    /**
     * Feld 13 (EAZBEGINN2): Zweite Ausschlusszeit von: Prüfen auf gültiges Datumsformat
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeEAZBEGINN2(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eazb2 = dbae.getFeld(11).getContent();
        String entgart = dbae.getFeld(8).getContent();
        
        if (!FeldPruefer.isValidDateOrZeroes(eazb2)) {
            // DBAE130 - EAZBEGINN2 ungültig
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE130"));
            return rueck;
        }
        // ENTGART 1 allows no second period. Zeros mean the period is not given.
        if (entgart.equals("1") && !Utilities.isZeroes(eazb2) ) {
            // DBAE131 - EAZBEGINN2 kein Wert zulaessig fuer Entgart=1
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE131"));
        }
        return rueck;
    }
    
    /**
     * Feld 14 (EAZENDE2) Zweite Ausschlusszeit bis: Prüfen auf gültiges Datumsformat und abhängigkeit
     * zum Beginndatum
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeEAZENDE2(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eazb1 = dbae.getFeld(3).getContent();
        String eazb2 = dbae.getFeld(11).getContent();
        String eaze2 = dbae.getFeld(12).getContent();
        
        if (!FeldPruefer.isValidDateOrZeroes(eaze2)) {
            // DBAE140 - Eazende2 ungültig
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE140"));
            return rueck;
        } else if (FeldPruefer.isValidDateOrZeroes(eazb2)) {
            // Begin and end of the second period must be both zeros or both dates. Each mismatch
            // returns, so only one message results.
            if ((Utilities.isZeroes(eazb2) && !Utilities.isZeroes(eaze2))) {
                // DBAE141 - AEZ 2 Enden aber AEZ 2 beginnt nicht
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE141"));
                return rueck;
            } else if (FeldPruefer.isValidDate(eazb2) && Utilities.isZeroes(eaze2)) {
                // DBAE142 - EAZENDE2 Nullen bei EAZBEGINN2 gleich JJJJ MM DD
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE142"));
                return rueck;
            }
            if (FeldPruefer.isValidDate(eaze2)){
                if (eaze2.compareTo(eazb2) < 0) {
                    // DBAE143 - EAZENDE2 kleiner als EAZBEGINN2
                    rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE143"));
                    return rueck;
                }
                // The second period must end before the first begins, and the third before the
                // second (DBAE184). Ending on the begin day of the following period is also
                // rejected.
                if(FeldPruefer.isValidDate(eaze2) && eaze2.compareTo(eazb1) >= 0) {
                    // DBAE144 - EAZENDE2 liegt nach bzw genau zum selben Zeitpunkt wie EAZBEGINN1
                    rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE144"));
                    return rueck;
                }
                    // Same neighbouring-month rule as for EAZENDE1, reported as DBAE145.
                    if (!eaze2.substring(0, 6).equals(eazb2.substring(0, 6))) {

                        DateFormat df = new SimpleDateFormat("yyyyMMdd");
                        Date date;

                        try {
                            date = df.parse(eaze2);
                        } catch (ParseException ex) {
                            return rueck;
                        }

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.MONTH, -1);
                        String eaze2_rolled = df.format(calendar.getTime());

                        if (!eaze2_rolled.substring(0, 6).equals(eazb2.substring(0, 6))) {
                    // DBAE145 - EAZENDE2 und EAZBEGINN2 liegen nicht im gleichen Monat
                    rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE145"));
                }
            }
        }
       }
        return rueck;
    }
    
    /**
     * Feld 15 (BRUTTO2)
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    
    protected Rueckgabe pruefeBRUTTO2(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eaze2 = dbae.getFeld(12).getContent();
        String brutto2 = dbae.getFeld(13).getContent();
        
        // The amount for the second period must be zeros while EAZENDE2 is zeros. That dependency
        // is checked only for a numeric BRUTTO2.
        if (!Utilities.isNumeric(brutto2)) {
            // DBAE150 - BRUTTO2 nicht numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE150"));
        } else if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(brutto2)) {
            // DBAE151 - BRUTTO2 ungleich Nullen bei EAZENDE2 gleich Nullen
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE151"));
        }
        return rueck;
    }
    
    /**
     * Feld 16 (NETTO2)
     *
     * @param dbae
     *            zu pruefender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeNETTO2(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String brutto2 = dbae.getFeld(13).getContent();
        String netto2 = dbae.getFeld(14).getContent();
        
        if (!Utilities.isNumeric(netto2)) {
            // DBAE160 - Netto 2 nicht numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE160"));
            return rueck;
        }
        
        // A non-numeric BRUTTO2 is reported as DBAE150 by pruefeBRUTTO2. Here it only suppresses
        // the comparisons.
        if (Utilities.isNumeric(brutto2)) {
            if (netto2.compareTo(brutto2) > 0) {
                // DBAE161 - Netto 2 groesser als Brutto 2
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE161"));
            }
            // A non-zero gross amount requires a non-zero net amount.
            if (!Utilities.isZeroes(brutto2) && Utilities.isZeroes(netto2)) {
                // DBAE162 - Nullen bei NETTO2 bei brutto 2 ungleich Null
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAE162"));
            }
        }
        return rueck;
    }
    
    
    /**
     * Feld 17 (EAZBEGINN3) Dritte Ausschlusszeit von: Prüfen auf gültiges Datumsformat
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    
    protected Rueckgabe pruefeEAZBEGINN3(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eaze2 = dbae.getFeld(12).getContent();
        String eazb3 = dbae.getFeld(15).getContent();
        
        // A third period may begin only when the second has an end. An invalid format returns
        // before that dependency is checked.
        if (!FeldPruefer.isValidDateOrZeroes(eazb3)) {
            // DBAE170 - EAZBEGINN3 ungültig
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE170"));
            return rueck;
        } else if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(eazb3)) {
            // DBAE171 - EAZBEGINN3 ungleich Nullen bei EAZENDE2 gleich Nullen
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE171"));
        }
        return rueck;
    }
    
    /**
     * Feld 18 (EAZENDE3) Dritte Ausschlusszeit bis: Prüfen auf gültiges Datumsformat und abhängigkeit
     * zum Beginndatum
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeEAZENDE3(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eazb2 = dbae.getFeld(11).getContent();
        String eazb3 = dbae.getFeld(15).getContent();
        String eaze3 = dbae.getFeld(16).getContent();
        
        if (!FeldPruefer.isValidDateOrZeroes(eaze3)) {
            // DBAE180 - EAZENDE3 ungültig
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE180"));
            return rueck;
        } else if (FeldPruefer.isValidDateOrZeroes(eazb3)) {
            // Unlike EAZENDE2, DBAE181 and DBAE182 do not return, so the checks below still run
            // and may add further messages.
            if (Utilities.isZeroes(eazb3) && !Utilities.isZeroes(eaze3)) {
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE181"));
            }
            if (FeldPruefer.isValidDate(eazb3) && Utilities.isZeroes(eaze3)) {
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE182"));
            }
            if (FeldPruefer.isValidDate(eaze3)){
                if (eaze3.compareTo(eazb3) < 0) {
                    // DBAE183 - EAZENDE3 kleiner als EAZBEGINN3
                    rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE183"));
                    return rueck;
                }
                if(FeldPruefer.isValidDate(eaze3) && eaze3.compareTo(eazb2) >= 0) {
                    // DBAE184 - EAZENDE3 liegt nach bzw genau zum selben Zeitpunkt wie EAZBEGINN2
                    rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE184"));
                    return rueck;
                }

                // Same neighbouring-month rule as for EAZENDE1, reported as DBAE185.
                if (!eaze3.substring(0, 6).equals(eazb3.substring(0, 6))) {

                    DateFormat df = new SimpleDateFormat("yyyyMMdd");
                    Date date;

                    try {
                        date = df.parse(eaze3);
                    } catch (ParseException ex) {
                        return rueck;
                    }

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.MONTH, -1);
                    String eaze3_rolled = df.format(calendar.getTime());

                    if (!eaze3_rolled.substring(0, 6).equals(eazb3.substring(0, 6))) {
                        // DBAE185 - EAZENDE3 und EAZBEGINN3 liegen nicht im gleichen Monat
                        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE185"));
                    }
                }
           }
        }
        return rueck;
    }
    
    
    
    /**
     * Feld 19 (BRUTTO3)
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    
    
    
    protected Rueckgabe pruefeBRUTTO3(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String brutto3 = dbae.getFeld(17).getContent();
        String eaze3 = dbae.getFeld(16).getContent();
        
        // Same rule as for BRUTTO2: an amount for the third period requires an EAZENDE3 other than
        // zeros.
        if (!Utilities.isNumeric(brutto3)) {
            // DBAE190 - BRUTTO3 nicht numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE190"));
            return rueck;
        } else if (Utilities.isZeroes(eaze3) && !Utilities.isZeroes(brutto3)) {
            // DBAE191 - BRUTTO3 ungleich Nullen bei EAZENDE3 gleich Nullen
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE191"));
        }
        return rueck;
    }
    
    /**
     * Feld 20 (NETTO3)
     *
     * @param dbae
     *            zu pruefender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeNETTO3(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String brutto3 = dbae.getFeld(17).getContent();
        String netto3 = dbae.getFeld(18).getContent();
        
        if (!Utilities.isNumeric(netto3)) {
            // DBAE200 - Netto 3 nicht numerisch
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE200"));
            return rueck;
        }
        
        // A non-numeric BRUTTO3 is reported as DBAE190 by pruefeBRUTTO3. Here it only suppresses
        // the comparisons.
        if (Utilities.isNumeric(brutto3)) {
            if (netto3.compareTo(brutto3) > 0) {
                // DBAE201 - Netto 3 groesser als Brutto 3
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE201"));
            }
            if (!Utilities.isZeroes(brutto3) && Utilities.isZeroes(netto3)) {
                // DBAE202 - Nullen bei NETTO3 bei brutto 3 ungleich Null
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE202"));
            }
            
        }
        
        return rueck;
    }
    
    
    /**
     * Feld 21 (EZKV) Einzugsnummer KV
     *
     * @param dbae
     *            zu pruefender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeEZKV(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ezkv = dbae.getFeld(19).getContent();
        
        // Only a numeric value is required. No range or dependency is checked for this field, nor
        // for EZRV and EZALV.
        if (!Utilities.isNumeric(ezkv)) {
            // DBAE210 - EZKV ungueltig
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE210"));
        }
        return rueck;
    }
    
    /**
     * Feld 22 (EZRV) Einzugsnummer RV
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeEZRV(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ezrv = dbae.getFeld(20).getContent();
        
        if (!Utilities.isNumeric(ezrv)) {
            // DBAE220 - EZRV ungueltig
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE220"));
        }
        return rueck;
    }
    
    /**
     * Feld 23 (EZALV) Einzugsnummer ALV
     *
     * @param dbae -
     *            zu prüfender Satz
     * @return Rueckgabe
     */
    protected Rueckgabe pruefeEZALV(Baustein dbae) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ezalv = dbae.getFeld(21).getContent();
        
        if (!Utilities.isNumeric(ezalv)) {
            // DBAE230 - EZALV ungueltig
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE("13.00", "DBAE230"));
        }
        return rueck;
    }
    
    
}
