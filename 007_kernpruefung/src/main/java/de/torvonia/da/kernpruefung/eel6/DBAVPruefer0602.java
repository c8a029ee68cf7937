/*
 * Validates a DBAV block of a record against the 06.02 rules. pruefe looks the block up by its
 * identifier and, only if it exists, runs a length check, an identifier check and a date check,
 * merging each step's result into one RueckgabeEELImpl. Each check builds its own result and adds
 * at most one message, taken from FehlerTextFactory with VERSION and a rule code.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für den Baustein DBAV.
 */
class DBAVPruefer0602 implements InternalPruefer {

    private static final String VERSION = "06.02";

    // ------------------------------------------------------------- Konstruktoren

    public DBAVPruefer0602() { }  // Standard-Konstruktor

    // ---------------------------------------------------------------------- oeffentliche Methoden


    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dbav = datensatz.getBaustein("DBAV");

        // A record without a DBAV block yields an empty result rather than a message.
        if (dbav != null) {
            rueck.addRueckgabe(pruefeLaenge(dbav));
            rueck.addRueckgabe(pruefeKE(dbav));
            rueck.addRueckgabe(pruefeAUAB(dbav));
        }

        return rueck;

    }

    // ---------------------------------------------------------------------- geschuetzte Methoden

    protected Rueckgabe pruefeLaenge(Baustein dbav) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // The block's actual length, remainder included, must equal the length defined by the CIP
        // it was parsed with; any difference gives DBAV910.
        if (dbav.getLengthMitRest() != dbav.getUsedCip().getDefLength())
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAV910"));

        return rueck;

    }

    protected Rueckgabe pruefeKE(Baustein dbav) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ke = dbav.getFeld(0).getContent();

        if (!"DBAV".equals(ke))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAV010"));

        return rueck;

    }

    // Prüfschritt DBAV020: AU-AB muss ein gültiges Datum sein
    protected Rueckgabe pruefeAUAB(Baustein dbav) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String auab = dbav.getFeld(2).getContent(); // AU-AB

        if (!FeldPruefer.isValidDate(auab))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAV020"));

        return rueck;

    }

}
