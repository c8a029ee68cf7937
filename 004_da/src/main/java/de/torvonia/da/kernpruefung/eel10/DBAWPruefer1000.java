/*
 * Checks the DBAW block of a data record field by field and returns the collected messages, each
 * built with version "10.00". pruefe looks up DBAW together with DBAE and DBZA. A missing DBAE or
 * DBZA is replaced by a block from BausteinFactoryEEL10 and flagged as a dummy, so the TAGE2 and
 * TAGE3 checks can read its fields while skipping the rules that depend on it. Each check method
 * builds its own CommonRueckgabeImpl, and pruefe merges them in a fixed order; nothing is checked
 * when DBAW is absent.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBAWPruefer1000 implements InternalPruefer {

    private static final String VERSION_1000 = "10.00";

    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        
        Baustein dbaw = datensatz.getBaustein("DBAW");
        Baustein dbae = datensatz.getBaustein("DBAE");
        Baustein dbza = datensatz.getBaustein("DBZA");
        
        // These stay false unless a dummy is actually built, because each flag is set only after
        // constructBaustein returns.
        boolean dbaeIsDummy = false;
        boolean dbzaIsDummy = false;
        
        try {
            if (dbae == null) {
                // initialisiere einen Dummy-DBAE-Baustein rein
                dbae = new BausteinFactoryEEL10().constructBaustein("DBAE");
                dbaeIsDummy = true;
            }
    
            if(dbza==null) {
                // initialisiere einen Dummy-DBZA-Baustein rein
                dbza = new BausteinFactoryEEL10().constructBaustein("DBZA");
                dbzaIsDummy = true;
            }
        } catch (KonstruktionsException ke) {
            // Fehler beim Erzeugen des Dummy-Bausteins wird ignoriert
        }
        
        if(dbaw!=null) {
            rueck.addRueckgabe(pruefeKE(dbaw));
            rueck.addRueckgabe(pruefeTAGE1(dbaw));
            rueck.addRueckgabe(pruefeTAGE2(dbaw, dbae, dbza, dbaeIsDummy, dbzaIsDummy));
            rueck.addRueckgabe(pruefeTAGE3(dbaw, dbae, dbza, dbaeIsDummy, dbzaIsDummy));
        }
        
        return rueck;
    }

    protected Rueckgabe pruefeKE(Baustein dbaw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ke = dbaw.getFeld(0).getContent();
        if(!"DBAW".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW010"));
        }
        return rueck;
    }
    
    protected Rueckgabe pruefeTAGE1(Baustein dbaw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String tage1 = dbaw.getFeld(1).getContent();
        // compareTo orders strings character by character, so a two-digit value such as "32" sorts
        // after "31" and yields DBAW040, while "31" passes.
        if(!Utilities.isNumeric(tage1) || tage1.compareTo("31")>0) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW040"));
        }
        return rueck;
    }
    
    protected Rueckgabe pruefeTAGE2(Baustein dbaw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy, boolean dbzaIsDummy) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String tage2 = dbaw.getFeld(2).getContent();
        String eazbeginn2 = dbae.getFeld(11).getContent();
        String entgart = dbae.getFeld(8).getContent();
        String azbeginn2 = dbza.getFeld(4).getContent();
        if(!Utilities.isNumeric(tage2) || tage2.compareTo("31")>0) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW070"));
            // Return early because the zero tests below mean nothing for a malformed TAGE2, so
            // only DBAW070 is reported.
            return rueck;
        }
        
        // Prüfe TAGE2 vs. entgart(EAZBEGINN2)
        if(!Utilities.isZeroes(tage2) && Utilities.isZeroes(eazbeginn2) && !dbaeIsDummy && Utilities.isInEnum(entgart, "2", "3") && !dbaeIsDummy) {
            // Example: TAGE2 "05", ENTGART (DBAE field 8) "2", EAZBEGINN2 (DBAE field 11) all
            // zeroes and a real DBAE give DBAW071. With a dummy DBAE the rule is skipped.
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW071"));
            // Return early so DBAW072 is not checked as well. ENTGART cannot be "1" here anyway,
            // since it matched "2" or "3".
            return rueck;
        }
        
        // Prüfe TAGE2 vs. entgart(AZBEGINN2)
        if(!Utilities.isZeroes(tage2) && Utilities.isZeroes(azbeginn2) && !dbzaIsDummy && Utilities.isInEnum(entgart, "1") && !dbaeIsDummy) {
            // Reached for ENTGART "1" when TAGE2 is non-zero but AZBEGINN2 (DBZA field 4) is zero.
            // Both DBAE and DBZA must be real blocks.
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW072"));
        }
        
        return rueck;
    }
    
    protected Rueckgabe pruefeTAGE3(Baustein dbaw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy, boolean dbzaIsDummy) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // TAGE3 follows the same rules as TAGE2, with DBAE field 15 and DBZA field 7 as the start
        // fields and messages DBAW100 to DBAW102.
        String tage3 = dbaw.getFeld(3).getContent();
        String eazbeginn3 = dbae.getFeld(15).getContent();
        String entgart = dbae.getFeld(8).getContent();
        String azbeginn3 = dbza.getFeld(7).getContent();
        if (!Utilities.isNumeric(tage3) || tage3.compareTo("31") > 0) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW100"));
            // The same early return as for TAGE2 applies, so no dependency checks run on an
            // invalid day count.
            return rueck;
        }
        
        // Prüfe TAGE3 vs. entgart(EAZBEGINN3)
        if (!Utilities.isZeroes(tage3) && Utilities.isZeroes(eazbeginn3) && 
                !dbaeIsDummy && Utilities.isInEnum(entgart, "2", "3") && !dbaeIsDummy) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW101"));
            return rueck;
        }
        
        // Prüfe TAGE3 vs. entgart(AZBEGINN3)
        if (!Utilities.isZeroes(tage3) && Utilities.isZeroes(azbeginn3) && 
                !dbzaIsDummy && Utilities.isInEnum(entgart, "1") && !dbaeIsDummy) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAW102"));
        }
        
        return rueck;
    }

}
