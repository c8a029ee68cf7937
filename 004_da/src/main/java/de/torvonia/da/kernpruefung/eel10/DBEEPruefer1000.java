/*
 * Checks the DBEE block of a data record against the DSLW block of the same record and the VOSZ
 * block of the leading record, collecting messages with version "10.00". A missing DSLW is
 * replaced by a block from BausteinFactoryEEL10 so its field 19 can still be read. Unlike the DBAW
 * checks, no dummy flag is kept, so rules keyed on field 19 run against that block's content.
 * pruefe merges the results of the five checks in order and does nothing when DBEE is absent.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBEEPruefer1000 implements InternalPruefer {

    private static final String VERSION_1000 = "10.00";

    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        
        Baustein dbee = datensatz.getBaustein("DBEE");
        Baustein dslw = datensatz.getBaustein("DSLW");
        Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
        
        try {
            if (dslw == null) {
                // initialisiere einen Dummy-DSLW-Baustein rein
                dslw = new BausteinFactoryEEL10().constructBaustein("DSLW");
            }
        } catch (KonstruktionsException ke) {
            // Fehler beim Erzeugen des Dummy-Bausteins wird ignoriert
        }
        
        if(dbee!=null) {
            rueck.addRueckgabe(pruefeKE(dbee));
            rueck.addRueckgabe(pruefeEELABAG(dbee, dslw));
            rueck.addRueckgabe(pruefeEELABSV(dbee, dslw));
            rueck.addRueckgabe(pruefeEELENDE(dbee, dslw, vosz));
            rueck.addRueckgabe(pruefeEELENDEGRUND(dbee, dslw));
        }
        
        return rueck;
    }

    protected Rueckgabe pruefeKE(Baustein dbee) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ke = dbee.getFeld(0).getContent();
        if(!"DBEE".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE010"));
        }
        return rueck;
    }
    
    protected Rueckgabe pruefeEELABAG(Baustein dbee, Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eelabag = dbee.getFeld(1).getContent();
        String gd = dslw.getFeld(19).getContent();
        
        if(!FeldPruefer.isValidDateOrZeroes(eelabag)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE020"));
            return rueck;
        }
        
        // An all-zero EELABAG passes the format check above but is accepted only when DSLW field
        // 19 is "62"; otherwise DBEE022 is added.
        if(Utilities.isZeroes(eelabag) && !"62".equals(gd)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE022"));
        }
        
        return rueck;
    }
    
    protected Rueckgabe pruefeEELABSV(Baustein dbee, Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eelabsv = dbee.getFeld(2).getContent();
        String eelabag = dbee.getFeld(1).getContent();
        String gd = dslw.getFeld(19).getContent();
        
        if(!FeldPruefer.isValidDateOrZeroes(eelabsv)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE030"));
            // Return early so an invalid EELABSV is never compared with EELABAG.
            return rueck;
        }
        
        // gleich 42, aber eelabsv gefüllt
        if("42".equals(gd) && !Utilities.isZeroes(eelabsv)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE032"));
        }
        
        // Equal dates in EELABAG and EELABSV give DBEE034, but two all-zero values are allowed.
        if(eelabag.equals(eelabsv) && !Utilities.isZeroes(eelabsv)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE034"));
        }
        return rueck;
    }
    
    protected Rueckgabe pruefeEELENDE(Baustein dbee, Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eelende = dbee.getFeld(3).getContent();
        String eelabsv = dbee.getFeld(2).getContent();
        String eelendegrund = dbee.getFeld(4).getContent();
        String gd = dslw.getFeld(19).getContent();
        String vosz_vfmm = vosz.getFeld(1).getContent();
        
        // "99999999" is accepted in addition to a valid date or all zeroes. pruefeEELENDEGRUND
        // restricts it further, where it needs reason "02".
        if(!FeldPruefer.isValidDateOrZeroes(eelende) && !"99999999".equals(eelende)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE040"));
            return rueck;
        }
        
        // Only real dates reach the 60-month test; zeroes and "99999999" skip it. After DBEE040 or
        // DBEE041 no other EELENDE rule runs, while each of the later rules can add its own
        // message independently.
        if(FeldPruefer.isValidDate(eelende) && FeldPruefer.isDate60MonateAbweichend(eelende)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE041"));
            return rueck;
        }
        
        if("AGEEL".equals(vosz_vfmm) && "42".equals(gd) && !Utilities.isZeroes(eelende)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE042"));
        }
        
        // The dates are compared as strings. When EELABSV is all zeroes, a valid EELENDE of the
        // same length sorts after it, so no DBEE044 is added.
        if(FeldPruefer.isValidDate(eelende) && eelende.compareTo(eelabsv)<0) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE044"));
        }
        
        if("SVEEL".equals(vosz_vfmm) && "01".equals(eelendegrund) && !Utilities.isZeroes(eelende)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE046"));
        }
        
        // When VOSZ field 1 is anything but "AGEEL", reasons 02 to 06 and 99 require an end date.
        // Reasons "01" and "00" are not covered by this rule.
        if(!"AGEEL".equals(vosz_vfmm) && Utilities.isInEnum(eelendegrund, "02", "03", "04", "05", "06", "99") && Utilities.isZeroes(eelende)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE048"));
        }
        
        return rueck;
    }
    
    protected Rueckgabe pruefeEELENDEGRUND(Baustein dbee, Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String eelende = dbee.getFeld(3).getContent();
        String eelendegrund = dbee.getFeld(4).getContent();
        String gd = dslw.getFeld(19).getContent();
        
        // "00" is an allowed reason here; the rules below then tie it to the end date and to DSLW
        // field 19.
        if(!Utilities.isInEnum(eelendegrund, "01", "02", "03", "04", "05", "06", "99", "00")) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE050"));
        }
        
        if(FeldPruefer.isValidDate(eelende) && Utilities.isZeroes(eelendegrund)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE052"));
        }
        
        // Example: EELENDE "99999999" with reason "01" gives DBEE054, while reason "02" passes.
        // All four rules are independent, so one DBEE block can collect several messages.
        if("99999999".equals(eelende) && !"02".equals(eelendegrund)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE054"));
        }
        
        if("42".equals(gd) && !Utilities.isZeroes(eelendegrund)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBEE056"));
        }
        
        return rueck;
    }

    
}
