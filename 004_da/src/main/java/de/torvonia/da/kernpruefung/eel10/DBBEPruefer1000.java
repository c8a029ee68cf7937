/*
 * Checks the DBBE block of a data record: its identifier, ZAHLBEGINN as a date, and the gross and
 * net amounts as numeric, with net not above gross. Every message uses version "10.00". pruefe
 * merges the results of the four checks and does nothing when DBBE is missing.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBBEPruefer1000 implements InternalPruefer {

    private static final String VERSION_1000 = "10.00";

    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        
        Baustein dbbe = datensatz.getBaustein("DBBE");
        if(dbbe!=null) {
            rueck.addRueckgabe(pruefeKE(dbbe));
            rueck.addRueckgabe(pruefeZAHLBEGINN(dbbe));
            rueck.addRueckgabe(pruefeBEITRPFLBRUTTO(dbbe));
            rueck.addRueckgabe(pruefeBEITRPFLNETTO(dbbe));
        }
        
        return rueck;
    }

    protected Rueckgabe pruefeKE(Baustein dbbe) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ke = dbbe.getFeld(0).getContent();
        if(!"DBBE".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBBE010"));
        }
        return rueck;
    }
    
    protected Rueckgabe pruefeZAHLBEGINN(Baustein dbbe) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String zahlb = dbbe.getFeld(1).getContent();
        if(!FeldPruefer.isValidDate(zahlb)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBBE020"));
        }
        return rueck;
    }
    
    protected Rueckgabe pruefeBEITRPFLBRUTTO(Baustein dbbe) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String beitrbrutto = dbbe.getFeld(2).getContent();
        if (!Utilities.isNumeric(beitrbrutto)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBBE030"));
        }
        return rueck;
    }
    
    protected Rueckgabe pruefeBEITRPFLNETTO(Baustein dbbe) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // Field 2 is read again here so the net check can compare against gross without depending
        // on the result of pruefeBEITRPFLBRUTTO.
        String beitrbrutto = dbbe.getFeld(2).getContent();
        String beitrnetto = dbbe.getFeld(3).getContent();
        if (!Utilities.isNumeric(beitrnetto)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBBE040"));
            // Return early so a non-numeric net value gets only DBBE040 and is never compared.
            return rueck;
        }
        // The comparison is on text, not on numbers. Example: net "0150" and gross "0100" first
        // differ at the second character, where '1' sorts after '0', so DBBE041 is added; equal
        // values pass.
        if (Utilities.isNumeric(beitrnetto) && beitrnetto.compareTo(beitrbrutto)>0) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBBE041"));
        }
        return rueck;
    }

    
}
