/*
 * Checks the DBLT block of a record against the 06.02 rules and collects one message for each rule
 * that fails. pruefe looks up DBLT and DSLW in the record and runs every single check on DBLT in
 * turn, merging each check's own Rueckgabe into one result. Each check reads DBLT fields by fixed
 * index and reports under its rule code through FehlerTextFactory. Several checks compare two or
 * three DBLT fields with each other. pruefeVORER and pruefeIKUV also read the GD value at DSLW
 * field index 23, which is matched against GDKOMBI01 and GDKOMBI02.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für den Baustein DBLT. 
 */
class DBLTPruefer0602 implements InternalPruefer {
    
    //GDKOMBI01: GD-Werte im Baustein DSLW, bei denen VORER im Baustein DBLT "N" sein muss.
    private static final String[] GDKOMBI01 = new String[] { "12", "31" };
    
    //GDKOMBI02: im Baustein DBLT MUESSEN Angaben zur IKUG UND im Baustein DSLW GD 22 vorhanden sein.
    private static final String[] GDKOMBI02 = new String[] { "22" };
    
    /**
     * Passed with every rule code to FehlerTextFactory.getRawForDBFE, so the message texts are
     * looked up for this format version.
     */
    private static final String VERSION = "06.02";
    
    /**
     * A single instance shared by every call and every instance; it is returned unchanged by
     * checks that test nothing, so no messages are ever added to it.
     */
    private static final Rueckgabe EMPTYRUECK = new RueckgabeEELImpl();

    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        // Collects the results of all checks; it is returned even when nothing failed.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        Baustein dblt = datensatz.getBaustein("DBLT");
        // DSLW is only needed for its field 23, the GD value read by pruefeVORER and pruefeIKUV.
        Baustein dslw = datensatz.getBaustein("DSLW");
        
        // Fehlt DSLW, wird ein leer konstruierter Baustein verwendet.
        try {
            // If the record has no DSLW, a freshly constructed DSLW takes its place, so the two
            // cross checks read field 23 of that constructed block instead of a field from the
            // record.
            if (dslw == null) {
                dslw = new BausteinFactoryEEL6().constructBaustein("DSLW");
            }
        }
        catch (KonstruktionsException kex) {}
        
        // Without a DBLT block no check runs, and the empty collector is returned.
        if (dblt != null) {
            
            // Each check builds its own result from the block alone and none uses another check's
            // outcome, so a single field can trigger several messages, for example both a format
            // rule and a dependent rule.
            rueck.addRueckgabe(pruefeLaenge(dblt));           
            rueck.addRueckgabe(pruefeKE(dblt));            
            rueck.addRueckgabe(pruefeBVSEIT(dblt));            
            rueck.addRueckgabe(pruefeBVBIS(dblt));
            rueck.addRueckgabe(pruefeBVALS(dblt));
            rueck.addRueckgabe(pruefeAUSBVERH(dblt));
            rueck.addRueckgabe(pruefeVORER(dblt, dslw));
            rueck.addRueckgabe(pruefeVORERBEGINN1(dblt));
            rueck.addRueckgabe(pruefeVORERENDE1(dblt));
            rueck.addRueckgabe(pruefeVORERBEGINN2(dblt));
            rueck.addRueckgabe(pruefeVORERENDE2(dblt));
            rueck.addRueckgabe(pruefeAEBMZRMONAT(dblt));
            rueck.addRueckgabe(pruefeAEBMZRSTUENDLICH(dblt));
            rueck.addRueckgabe(pruefeWOECHAZTARIF(dblt));
            rueck.addRueckgabe(pruefeTARIFVERTRAGVOM(dblt));
            rueck.addRueckgabe(pruefeANGABETARIFGEMEINSCHAFT(dblt));
            rueck.addRueckgabe(pruefeMMTARIFVERTRAG(dblt));
            rueck.addRueckgabe(pruefeVERGUETGRUPPE(dblt));
            rueck.addRueckgabe(pruefeVWLMONATLICH(dblt));
            rueck.addRueckgabe(pruefeEZTARIF(dblt));
            rueck.addRueckgabe(pruefeVWL(dblt));
            rueck.addRueckgabe(pruefeBRUTTOSB(dblt));
            rueck.addRueckgabe(pruefeNETTOSB(dblt));
            rueck.addRueckgabe(pruefeMMVERZICHTBEITRAGSFREI(dblt));
            rueck.addRueckgabe(pruefeAEGLEITZONE(dblt));
            rueck.addRueckgabe(pruefeMMVERZICHTBEITRGLEITZONE(dblt));
            rueck.addRueckgabe(pruefeKENNZRK(dblt));
            rueck.addRueckgabe(pruefeAETARIFBEST(dblt));
            rueck.addRueckgabe(pruefeIKUV(dblt, dslw));
        }
        
        return rueck;
    }
    
// einzelne Definitionspunkte

    //Prüfschritt DBLT910
    protected Rueckgabe pruefeLaenge(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        // Fails when the block's actual length, rest included, differs from the defined length
        // reported by getUsedCip().
        if (dblt.getLengthMitRest() != dblt.getUsedCip().getDefLength()) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT910"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT010
    protected Rueckgabe pruefeKE(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        // Field 0 holds the block identifier; it is compared untrimmed, so only exactly "DBLT"
        // passes.
        String ke = dblt.getFeld(0).getContent();
        
        if (!"DBLT".equals(ke)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT010"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT020
    protected Rueckgabe pruefeBVSEIT(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String bvseit = dblt.getFeld(1).getContent();
        
        // Unlike the end field checked by pruefeBVBIS, this start field must be a valid date; an
        // all-zero value is not accepted here.
        if (!FeldPruefer.isValidDate(bvseit)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT020"));
        }
        
        return rueck;
    }
    
    // Pruefschritt DBLT030
    protected Rueckgabe pruefeBVBIS(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String bvbis = dblt.getFeld(2).getContent();
        
        // Accepts either a valid date or an all-zero value.
        if (!FeldPruefer.isValidDateOrZeroes(bvbis)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT030"));
        }
        
        return rueck;
    }
    
    // Feld BVALS wird nicht geprueft
    protected Rueckgabe pruefeBVALS(Baustein dblt) {
        // Field index 3 is skipped; the shared empty result adds no messages to the caller's
        // result.
        return EMPTYRUECK;
    }

    // Prüfschritt DBLT040
    protected Rueckgabe pruefeAUSBVERH(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String ausbverh = dblt.getFeld(4).getContent();
        
        // The comparison is exact, so only "J" or "N" passes; a lowercase or blank value fails.
        if (!Utilities.isInEnum(ausbverh, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT040"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT050, DBLT051
    protected Rueckgabe pruefeVORER(Baustein dblt, Baustein dslw) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        // GD value from DSLW, matched against GDKOMBI01 below.
        String dslw_gd = dslw.getFeld(23).getContent();
        String vorer = dblt.getFeld(5).getContent();
        
        // DBLT050 and DBLT051 are tested independently: with GD "12" and VORER "X", both messages
        // are added.
        if (!Utilities.isInEnum(vorer, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT050"));
        }
        
        // DBLT051
        if (Utilities.isInEnum(dslw_gd, GDKOMBI01) && (!vorer.equals("N"))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT051"));
        }
        
        return rueck;
    }
    
    // Punkt DBLT060, DBLT061, DBLT062
    protected Rueckgabe pruefeVORERBEGINN1(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String vorer = dblt.getFeld(5).getContent();
        String vorerb1 = dblt.getFeld(6).getContent();
        
        // Besides a date or zeroes, the literal "99999999" is also accepted for the first begin;
        // the second begin in pruefeVORERBEGINN2 does not allow it.
        if (!FeldPruefer.isValidDateOrZeroes(vorerb1) && !"99999999".equals(vorerb1)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT060"));
        }
        
        // DBLT061
        if (vorer.equals("N") && (!Utilities.isZeroes(vorerb1))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT061"));
        }
            
        // DBLT062
        if (vorer.equals("J") && Utilities.isZeroes(vorerb1)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT062"));
        }
        
        return rueck;
    }
    
    // DBLT070, DBLT071, DBLT072, DBLT073
    protected Rueckgabe pruefeVORERENDE1(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String vorerb1 = dblt.getFeld(6).getContent();
        String vorere1 = dblt.getFeld(7).getContent();
        
        // Same format rule as for the first begin, including the extra value "99999999".
        if (!FeldPruefer.isValidDateOrZeroes(vorere1) && !"99999999".equals(vorere1)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT070"));
        }
        
        // DBLT071
        if (Utilities.isZeroes(vorerb1) && (!Utilities.isZeroes(vorere1))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT071"));
        }
        
        // DBLT072
        if (FeldPruefer.isValidDate(vorerb1)  && (Utilities.isZeroes(vorere1))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT072"));
        }
        
        // DBLT073
        if (FeldPruefer.isValidDate(vorere1) && (vorere1.compareTo(vorerb1) < 0)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT073"));
        }
            
        return rueck;
    }
    
    // Prüfschritt DBLT080, DBLT081
    protected Rueckgabe pruefeVORERBEGINN2(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String vorerb1 = dblt.getFeld(6).getContent();
        String vorerb2 = dblt.getFeld(8).getContent();
        
        // The second begin accepts only a valid date or zeroes, with no "99999999".
        if (!FeldPruefer.isValidDateOrZeroes(vorerb2)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT080"));
        }
        
        // DBLT081
        if (Utilities.isZeroes(vorerb1) && (!Utilities.isZeroes(vorerb2))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT081"));
        }
        
        return rueck;
    }
    
    
    // Punkt DBLT090, DBLT091 ...
    protected Rueckgabe pruefeVORERENDE2(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String vorerb1 = dblt.getFeld(6).getContent();
        String vorerb2 = dblt.getFeld(8).getContent();
        String vorere2 = dblt.getFeld(9).getContent();
        
        // Like the second begin, the second end accepts only a valid date or zeroes.
        if (!FeldPruefer.isValidDateOrZeroes(vorere2)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT090"));
        }
        
        // DBLT091
        if (Utilities.isZeroes(vorerb2) && (!Utilities.isZeroes(vorere2))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT091"));
        }
        
        // DBLT092
        if (FeldPruefer.isValidDate(vorerb2)  && (Utilities.isZeroes(vorere2))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT092"));
        }
        
        // DBLT093
        if (FeldPruefer.isValidDate(vorere2) && (vorere2.compareTo(vorerb2) < 0)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT093"));
        }
        
        // DBLT094
        if (FeldPruefer.isValidDate(vorere2) && (vorere2.compareTo(vorerb1) >= 0)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT094"));
        }
            
        return rueck;
    }
    
    // Prüfschritt DBLT100
    protected Rueckgabe pruefeAEBMZRMONAT(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String aebmzrmo = dblt.getFeld(10).getContent();
        
        // Only checks that the content is numeric; no range or value is tested.
        if (!Utilities.isNumeric(aebmzrmo)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT100"));
        }
        
        return rueck;
    }
    
    // Pruefschritt DBLT110
    protected Rueckgabe pruefeAEBMZRSTUENDLICH(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String aebmzrst = dblt.getFeld(11).getContent();
        
        if (!Utilities.isNumeric(aebmzrst)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT110"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT120, DBLT121, DBLT122
    protected Rueckgabe pruefeWOECHAZTARIF(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        // The hourly field 11 is read again here because it decides whether the weekly field 12
        // must be filled.
        String aebmzrst = dblt.getFeld(11).getContent();
        String woeaztar = dblt.getFeld(12).getContent();
        
        if (!Utilities.isNumeric(woeaztar)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT120"));
        }
        
        // DBLT121
        if (Utilities.isZeroes(aebmzrst) && (!Utilities.isZeroes(woeaztar))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT121"));
        }
        
        //DBLT122
        if (!Utilities.isZeroes(aebmzrst) && (Utilities.isZeroes(woeaztar))) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT122"));
        }
        
        return rueck;
    }
    
    //Prüfschritt DBLT130
    protected Rueckgabe pruefeTARIFVERTRAGVOM(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String tvvom = dblt.getFeld(13).getContent();
        
        // Accepts a valid date or an all-zero value.
        if (!FeldPruefer.isValidDateOrZeroes(tvvom)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT130"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT140
    protected Rueckgabe pruefeANGABETARIFGEMEINSCHAFT(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String tvvom = dblt.getFeld(13).getContent();
        // Read trimmed, so content made only of blanks counts as empty.
        String angtg = dblt.getFeld(14).getTrimmedContent();
        
        // The field 14 entry is only required when field 13 holds a valid date; an all-zero field
        // 13 requires nothing.
        if (FeldPruefer.isValidDate(tvvom) && Utilities.isEmpty(angtg)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT140"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT150
    protected Rueckgabe pruefeMMTARIFVERTRAG(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String mmtv = dblt.getFeld(15).getContent();
        
        // Only "1" to "4" pass; these values decide below whether field 16 must be filled.
        if (!Utilities.isInEnum(mmtv, "1", "2", "3", "4")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT150"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT161, DBLT162
    protected Rueckgabe pruefeVERGUETGRUPPE(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String mmtv = dblt.getFeld(15).getContent();
        String verguetgrp = dblt.getFeld(16).getTrimmedContent();
        
        // DBLT161
        if (Utilities.isInEnum(mmtv, "3", "4") && !Utilities.isEmpty(verguetgrp)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT161"));
        }
        
        // DBLT162
        if (Utilities.isInEnum(mmtv, "1", "2") && Utilities.isEmpty(verguetgrp)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT162"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT170
    protected Rueckgabe pruefeVWLMONATLICH(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String vwlmntl = dblt.getFeld(17).getContent();
        
        // Only checks that the content is numeric.
        if (!Utilities.isNumeric(vwlmntl)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT170"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT180
    protected Rueckgabe pruefeEZTARIF(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String ezt = dblt.getFeld(18).getContent();
        
        // Only checks that the content is numeric.
        if (!Utilities.isNumeric(ezt)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT180"));
        }
        
        return rueck;
    }
    
    //Prueffschritt DBLT190
    protected Rueckgabe pruefeVWL(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String vwl = dblt.getFeld(19).getContent();
        
        // Only checks that the content is numeric.
        if (!Utilities.isNumeric(vwl)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT190"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT200
    protected Rueckgabe pruefeBRUTTOSB(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String bruttosb = dblt.getFeld(20).getContent();
        
        // The numeric check on field 20 is made here only; pruefeNETTOSB does not repeat it.
        if (!Utilities.isNumeric(bruttosb)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT200"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT210, DBLT211, DBLT212
    protected Rueckgabe pruefeNETTOSB(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String bruttosb = dblt.getFeld(20).getContent();
        String nettosb = dblt.getFeld(21).getContent();
        
        // The else branch means DBLT211 and DBLT212 are only tested when field 21 is numeric, so a
        // non-numeric field 21 yields DBLT210 alone.
        if (!Utilities.isNumeric(nettosb)) {
             rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT210"));
        }
        else {
            // DBLT211
            if (Utilities.isZeroes(bruttosb) && !Utilities.isZeroes(nettosb)) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT211"));
            }
           
            // DBLT212
            if (!Utilities.isZeroes(bruttosb) && (nettosb.compareTo(bruttosb) > 0)) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT212"));
            }
        }
        
        return rueck;
    }
    
    // Pruefschritt DBLT220
    protected Rueckgabe pruefeMMVERZICHTBEITRAGSFREI(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String mmvzbtrfr = dblt.getFeld(22).getContent();
        
        // Only "J" or "N" passes.
        if (!Utilities.isInEnum(mmvzbtrfr, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT220"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT230
    protected Rueckgabe pruefeAEGLEITZONE(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        // Field 23 of DBLT; this is a different field from the GD value at index 23 of DSLW.
        String aeglz = dblt.getFeld(23).getContent();
        
        if (!Utilities.isInEnum(aeglz, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT230"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT240
    protected Rueckgabe pruefeMMVERZICHTBEITRGLEITZONE(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String mmvzbtrgz = dblt.getFeld(24).getContent();
        
        // Only "J" or "N" passes.
        if (!Utilities.isInEnum(mmvzbtrgz, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT240"));
        }
        
        return rueck;
    }
    
    // Prüfschritt DBLT250
    protected Rueckgabe pruefeKENNZRK(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String rk = dblt.getFeld(25).getContent();
        
        // Only "W" or "O" passes.
        if (!Utilities.isInEnum(rk, "W", "O")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT250"));
        }
        
        return rueck;
    }   
    
    // Prüfschritt DBLT260
    protected Rueckgabe pruefeAETARIFBEST(Baustein dblt) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String aetarifbest = dblt.getFeld(26).getContent();
        
        // Unlike the other flags in this block, a third value "U" is also accepted.
        if (!Utilities.isInEnum(aetarifbest, "J", "N", "U")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT260"));
        }
        
        return rueck;
    }
    
    // Pruefschritt DBLT270
    protected Rueckgabe pruefeIKUV(Baustein dblt, Baustein dslw) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        
        String dslw_gd = dslw.getFeld(23).getContent();
        // Read trimmed, so a field that holds only blanks counts as empty.
        String ikuv = dblt.getFeld(27).getTrimmedContent();
        
        // GDKOMBI02: im Baustein DBLT MUESSEN Angaben zur IKUG UND im Baustein DSLW GD 22 vorhanden sein.      
        if (Utilities.isInEnum(dslw_gd, GDKOMBI02) && Utilities.isEmpty(ikuv)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBLT270"));
        }
        
        return rueck;
    }
}
