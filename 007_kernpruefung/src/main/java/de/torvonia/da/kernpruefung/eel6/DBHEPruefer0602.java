/*
 * Checks the DBHE block of a record against the 06.02 rules. pruefe fetches DBHE from the data
 * record and, only if it is present, runs six checks in order: length, identifier, payment start,
 * payment mode, gross amount and net amount. Each check builds its own RueckgabeEELImpl, which is
 * merged into the combined result. Without DBHE an empty result is returned, and the vorlaufsatz
 * argument is not read.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

class DBHEPruefer0602 implements InternalPruefer {

    /**
     * Version key sent with every message code so the DBHE texts come from the 06.02 set.
     */
    private static final String VERSION = "06.02";

    // ------------------------------------------------------------- Konstruktoren

    public DBHEPruefer0602() { }  // Standard-Konstruktor

    // ---------------------------------------------------------------------- oeffentliche Methoden


    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dbhe = datensatz.getBaustein("DBHE");

        if (dbhe != null) {
            rueck.addRueckgabe(pruefeLaenge(dbhe));
            rueck.addRueckgabe(pruefeKE(dbhe));
            rueck.addRueckgabe(pruefeZAHLBEGINN(dbhe));
            rueck.addRueckgabe(pruefeZAHLUNGSWEISE(dbhe));
            rueck.addRueckgabe(pruefeEELBRUTTO(dbhe));
            rueck.addRueckgabe(pruefeEELNETTO(dbhe));
        }

        return rueck;

    }

    // ---------------------------------------------------------------------- geschuetzte Methoden

    protected Rueckgabe pruefeLaenge(Baustein dbhe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // Length including remainder is compared with the defined length of the layout used to
        // read the block; a difference yields DBHE910.
        if (dbhe.getLengthMitRest() != dbhe.getUsedCip().getDefLength())
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBHE910"));

        return rueck;

    }

    protected Rueckgabe pruefeKE(Baustein dbhe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ke = dbhe.getFeld(0).getContent();

        // Field 0 must equal the identifier exactly; null content is a mismatch reported as
        // DBHE010.
        if (!"DBHE".equals(ke))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBHE010"));

        return rueck;

    }

    protected Rueckgabe pruefeZAHLBEGINN(Baustein dbhe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String zahlb = dbhe.getFeld(1).getContent(); // DBHE_ZahlBegin

        // Payment start in field 1 must pass isValidDate; otherwise DBHE020 is reported.
        if (!FeldPruefer.isValidDate(zahlb))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBHE020"));

        return rueck;

    }

    protected Rueckgabe pruefeZAHLUNGSWEISE(Baustein dbhe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String zahlweise = dbhe.getFeld(2).getContent(); // DBHE_ZahlWeise

        // Only the exact strings "1" and "2" are accepted; any other content, including " 1" with
        // a leading space, gives DBHE030.
        if (!"1".equals(zahlweise) && !"2".equals(zahlweise))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBHE030"));

        return rueck;

    }

    protected Rueckgabe pruefeEELBRUTTO(Baustein dbhe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String eelbrutto = dbhe.getFeld(3).getContent(); // DBHE_EELbrutto

        // Unlike the DBBE amounts, which use isNumeric, the gross amount here must pass
        // isNumericButNotZeroes to avoid DBHE040.
        if (!Utilities.isNumericButNotZeroes(eelbrutto))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBHE040"));

        return rueck;

    }

    /**
     * Field 3 is read again for the size comparison. DBHE050 depends on isNumericButNotZeroes.
     * DBHE051 depends only on isNumeric and a string comparison with gross; for example, net
     * "0200" against gross "0150" sorts later and is reported.
     */
    protected Rueckgabe pruefeEELNETTO(Baustein dbhe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String eelbrutto = dbhe.getFeld(3).getContent(); // DBHE_EELbrutto
        String eelnetto = dbhe.getFeld(4).getContent(); // DBHE_EELnetto

        if (!Utilities.isNumericButNotZeroes(eelnetto))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBHE050"));

        if (Utilities.isNumeric(eelnetto) && eelnetto.compareTo(eelbrutto) > 0)
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBHE051"));

        return rueck;

    }

}
