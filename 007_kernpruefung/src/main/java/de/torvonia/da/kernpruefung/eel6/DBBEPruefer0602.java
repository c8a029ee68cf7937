/*
 * Checks the DBBE block of a record against the 06.02 rules. pruefe looks up DBBE in the data
 * record and, only if it is present, runs five checks in order: length, identifier, payment start
 * date and the two contribution amounts. Each check's separate result is merged into one. Without
 * DBBE an empty result is returned, and the vorlaufsatz argument is not read.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

class DBBEPruefer0602 implements InternalPruefer {

    /**
     * Version key sent with each message code so that the DBBE texts are taken from the 06.02 set.
     */
    private static final String VERSION = "06.02";

    // ------------------------------------------------------------- Konstruktoren

    public DBBEPruefer0602() { }  // Standard-Konstruktor

    // ---------------------------------------------------------------------- oeffentliche Methoden


    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dbbe = datensatz.getBaustein("DBBE");

        if (dbbe != null) {
            rueck.addRueckgabe(pruefeLaenge(dbbe));
            rueck.addRueckgabe(pruefeKE(dbbe));
            rueck.addRueckgabe(pruefeZAHLBEGINN(dbbe));
            rueck.addRueckgabe(pruefeBEITRPFLBRUTTO(dbbe));
            rueck.addRueckgabe(pruefeBEITRPFLNETTO(dbbe));
        }

        return rueck;

    }

    // ---------------------------------------------------------------------- geschuetzte Methoden

    protected Rueckgabe pruefeLaenge(Baustein dbbe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // Length including remainder must equal the defined length of the layout in use; otherwise
        // DBBE910 is reported.
        if (dbbe.getLengthMitRest() != dbbe.getUsedCip().getDefLength())
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBBE910"));

        return rueck;

    }

    protected Rueckgabe pruefeKE(Baustein dbbe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ke = dbbe.getFeld(0).getContent();

        // Field 0 must be exactly the identifier; a null content counts as a mismatch and gives
        // DBBE010.
        if (!"DBBE".equals(ke))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBBE010"));

        return rueck;

    }

    protected Rueckgabe pruefeZAHLBEGINN(Baustein dbbe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // The payment start in field 1 must pass isValidDate; there is no zero alternative here,
        // and an invalid value yields DBBE020.
        String zahlb = dbbe.getFeld(1).getContent(); // DBBE_ZahlBegin

        if (!FeldPruefer.isValidDate(zahlb))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBBE020"));

        return rueck;

    }

    protected Rueckgabe pruefeBEITRPFLBRUTTO(Baustein dbbe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String beitrbrutto = dbbe.getFeld(2).getContent(); // DBBE_BeitrPflBrutto

        // Only the gross amount's format is checked here; how it relates to the net amount is
        // checked in pruefeBEITRPFLNETTO.
        if (!Utilities.isNumeric(beitrbrutto))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBBE030"));

        return rueck;

    }

    /**
     * Field 2 is read again so the net amount can be measured against it. A non-numeric net gives
     * DBBE040. A numeric net that sorts after gross as a string gives DBBE041; for example, net
     * "00150" against gross "00100" reports DBBE041. The two messages exclude each other because
     * the second needs a numeric net.
     */
    protected Rueckgabe pruefeBEITRPFLNETTO(Baustein dbbe) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String beitrbrutto = dbbe.getFeld(2).getContent(); // DBBE_BeitrPflBrutto
        String beitrnetto = dbbe.getFeld(3).getContent(); // DBBE_BeitrPflNetto

        if (!Utilities.isNumeric(beitrnetto))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBBE040"));

        if (Utilities.isNumeric(beitrnetto) && beitrnetto.compareTo(beitrbrutto) > 0)
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBBE041"));

        return rueck;

    }

}
