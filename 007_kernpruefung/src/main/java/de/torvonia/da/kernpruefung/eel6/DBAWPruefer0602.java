/*
 * Checks the DBAW block of a record against the 06.02 rules and gathers all findings into one
 * result. pruefe fetches DBAW and DBAE from the data record. If there is no DBAE, it builds a new
 * one through BausteinFactoryEEL6. It then runs eleven field checks in a fixed order and merges
 * each check's own RueckgabeEELImpl into the combined one. Only the first period's start and end
 * are compared with DBAE fields 4 and 5; the second and third periods are checked for format
 * alone. The vorlaufsatz argument is not read.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;

import kernpruefung.Rueckgabe;

class DBAWPruefer0602 implements InternalPruefer {

    /**
     * Version key sent with every message code to FehlerTextFactory, so each finding here is
     * looked up under 06.02.
     */
    private static final String VERSION = "06.02";

    // ------------------------------------------------------------- Konstruktoren

    public DBAWPruefer0602() { }  // Standard-Konstruktor

    // ---------------------------------------------------------------------- oeffentliche Methoden


    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dbae = datensatz.getBaustein("DBAE");
        Baustein dbaw = datensatz.getBaustein("DBAW");

        // wenn kein DBAE, dann wird einer erzeugt fuer die Ermittlung der Referenzdaten
        try {
            // A missing DBAE is replaced by a newly constructed block so that the BEGINN1 and
            // ENDE1 checks still have reference fields to read.
            if (dbae == null)
                dbae = (new BausteinFactoryEEL6()).constructBaustein("DBAE");
        }
        catch (KonstruktionsException kex) {
        }

        // Without a DBAW block no check runs and the empty result is returned; otherwise every
        // check runs and its result is merged in.
        if (dbaw != null) {
            rueck.addRueckgabe(pruefeLaenge(dbaw));
            rueck.addRueckgabe(pruefeKE(dbaw));
            rueck.addRueckgabe(pruefeBEGINN1(dbaw, dbae));
            rueck.addRueckgabe(pruefeENDE1(dbaw, dbae));
            rueck.addRueckgabe(pruefeTAGE1(dbaw));
            rueck.addRueckgabe(pruefeBEGINN2(dbaw));
            rueck.addRueckgabe(pruefeENDE2(dbaw));
            rueck.addRueckgabe(pruefeTAGE2(dbaw));
            rueck.addRueckgabe(pruefeBEGINN3(dbaw));
            rueck.addRueckgabe(pruefeENDE3(dbaw));
            rueck.addRueckgabe(pruefeTAGE3(dbaw));
        }

        return rueck;

    }

    // ---------------------------------------------------------------------- geschuetzte Methoden

    protected Rueckgabe pruefeLaenge(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // Compares the block's length including remainder with the defined length of the layout it
        // was read with; any difference yields DBAW910.
        if (dbaw.getLengthMitRest() != dbaw.getUsedCip().getDefLength())
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW910"));

        return rueck;

    }

    protected Rueckgabe pruefeKE(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ke = dbaw.getFeld(0).getContent();

        // Field 0 holds the block identifier; with the constant on the left, a null content counts
        // as a mismatch instead of throwing.
        if (!"DBAW".equals(ke))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW010"));

        return rueck;

    }

    /**
     * Two independent rules that can both fire. DBAW020 is reported when EAZB1 is a valid date but
     * BEGINN1 is not. DBAW021 is reported when BEGINN1 is a valid date that differs from EAZB1 as
     * a string. Example: if both fields are invalid, no message is produced.
     */
    protected Rueckgabe pruefeBEGINN1(Baustein dbaw, Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String beginn1 = dbaw.getFeld(1).getContent(); // BEGINN1
        // EAZB1 is read from the DBAE, which may be the freshly constructed one from pruefe.
        String dbae_eazb1 = dbae.getFeld(4).getContent();   // EAZB1

        // Fehlermeldung wenn DBAE EAZB1 vorhanden, Beginn1 aber nicht gefuellt
        if (FeldPruefer.isValidDate(dbae_eazb1) && !FeldPruefer.isValidDate(beginn1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW020"));
        // Fehlermeldung wenn Beginn1 nicht identisch zu DBAE EAZB1
        if (FeldPruefer.isValidDate(beginn1) && !beginn1.equals(dbae_eazb1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW021"));

        return rueck;

    }

    /**
     * ENDE1 is required whether or not DBAE has content. An invalid date gives DBAW030, and a
     * valid date not equal to EAZE1 (DBAE field 5) gives DBAW031. The two conditions exclude each
     * other, so at most one message fires.
     */
    protected Rueckgabe pruefeENDE1(Baustein dbaw, Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ende1 = dbaw.getFeld(2).getContent(); // ENDE1
        String dbae_eaze1 = dbae.getFeld(5).getContent(); // EAZE1

        if (!FeldPruefer.isValidDate(ende1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW030"));
        // Fehlermeldung wenn Ende1 nicht identisch zu DBAE EAZE1
        if (FeldPruefer.isValidDate(ende1) && !ende1.equals(dbae_eaze1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW031"));

        return rueck;

    }

    protected Rueckgabe pruefeTAGE1(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String tage1 = dbaw.getFeld(3).getContent(); // TAGE1

        // TAGE1 is compared as text with "00" and "31". For "15" both comparisons pass; "32" sorts
        // after "31" and triggers DBAW040.
        if (tage1.compareTo("00") < 0 || tage1.compareTo("31") > 0)
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW040"));

        return rueck;

    }

    protected Rueckgabe pruefeBEGINN2(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String beginn2 = dbaw.getFeld(4).getContent(); // BEGINN2

        // Unlike BEGINN1, this start date is tested with isValidDateOrZeroes and has no DBAE
        // counterpart to match.
        if (!FeldPruefer.isValidDateOrZeroes(beginn2))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW050"));

        return rueck;

    }

    protected Rueckgabe pruefeENDE2(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ende2 = dbaw.getFeld(5).getContent(); // ENDE2

        // Same rule as BEGINN2, reported as DBAW060.
        if (!FeldPruefer.isValidDateOrZeroes(ende2))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW060"));

        return rueck;

    }

    protected Rueckgabe pruefeTAGE2(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String tage2 = dbaw.getFeld(6).getContent(); // TAGE2

        // Same inclusive "00" to "31" text range as TAGE1, written as a negated range; a failure
        // is reported as DBAW070.
        if (!(tage2.compareTo("00") >= 0 && tage2.compareTo("31") <= 0))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW070"));

        return rueck;

    }

    protected Rueckgabe pruefeBEGINN3(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String beginn3 = dbaw.getFeld(7).getContent(); // BEGINN3

        // Third period start follows the BEGINN2 rule and reports DBAW080.
        if (!FeldPruefer.isValidDateOrZeroes(beginn3))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW080"));

        return rueck;

    }

    protected Rueckgabe pruefeENDE3(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ende3 = dbaw.getFeld(8).getContent(); // ENDE3

        // Third period end follows the ENDE2 rule and reports DBAW090.
        if (!FeldPruefer.isValidDateOrZeroes(ende3))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW090"));

        return rueck;

    }

    protected Rueckgabe pruefeTAGE3(Baustein dbaw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String tage3 = dbaw.getFeld(9).getContent(); // TAGE3

        // Same "00" to "31" text range as TAGE1 and TAGE2; a value outside it yields DBAW100.
        if (!(tage3.compareTo("00") >= 0 && tage3.compareTo("31") <= 0))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAW100"));

        return rueck;

    }

}
