/*
 * Checks one DBAE block of a record field by field and across fields, collecting every error
 * message instead of stopping at the first. pruefe fetches DBAE together with DSLW, DBAL and DBAW
 * from the same record. It reads the DBAL and DBAW reference fields once and passes them into the
 * single checks. Each check builds its own RueckgabeEELImpl, which pruefe merges into one result.
 * Private helpers take field indexes and error codes, so the second and third periods follow the
 * same rules. Dates and amounts are compared as strings, which matches numeric and chronological
 * order only for values of equal width.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für den Baustein DBAE.
 */
class DBAEPruefer0602 implements InternalPruefer {

    // GD im DSLW, bei denen FREISTBRUTTO > 0 sein darf
    private static final String[] GDKOMBI02 = new String[] { "02", "23" };
    // GD im DSLW, bei denen UMGEWAE 0 sein muss
    private static final String[] GDKOMBI04 = new String[] { "11", "12", "22", "31" };
    // GD im DSLW, bei denen EZKV > 0 sein darf
    private static final String[] GDKOMBI05 = new String[] { "01", "02", "04", "21", "22", "23" };
    // GD im DSLW, bei denen EZRV > 0 sein darf
    private static final String[] GDKOMBI06 = new String[] { "11", "12" };
    // GD im DSLW, bei denen EZALV > 0 sein darf
    private static final String[] GDKOMBI07 = new String[] { "31" };

    /**
     * Passed with every error code to FehlerTextFactory, so all messages of this checker are
     * looked up under the same version.
     */
    private static final String VERSION = "06.02";

    // ------------------------------------------------------------- Konstruktoren

    public DBAEPruefer0602() { }  // Standard-Konstruktor

    // ---------------------------------------------------------------------- oeffentliche Methoden


    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

        // Single result for the whole block; the result of each check is merged into it with
        // addRueckgabe.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dbae = datensatz.getBaustein("DBAE");
        Baustein dslw = datensatz.getBaustein("DSLW");

        // Referenzdaten aus DBAL und DBAW; fehlt ein Baustein, gelten Leerzeichen
        Baustein dbal = datensatz.getBaustein("DBAL");
        // A blank equals neither "J" nor "N", so without DBAL both AE-VERGL-NETTO rules in
        // pruefeWAEHREELBRUTTO are skipped.
        String dbal_aevglnetto = (dbal != null) ? dbal.getFeld(4).getContent() : " ";
        Baustein dbaw = datensatz.getBaustein("DBAW");
        // Without DBAW the day fields get blanks instead of null, so the helpers can pass them to
        // Utilities without a null test.
        String dbaw_tage2 = (dbaw != null) ? dbaw.getFeld(6).getContent() : "  ";
        String dbaw_tage3 = (dbaw != null) ? dbaw.getFeld(9).getContent() : "  ";

        // Without DBAE nothing is checked and the empty result is returned; the checks that take
        // dslw dereference it directly, so a record with DBAE is expected to carry DSLW.
        if (dbae != null) {
            rueck.addRueckgabe(pruefeLaenge(dbae));
            rueck.addRueckgabe(pruefeKE(dbae));
            rueck.addRueckgabe(pruefeFREISTBRUTTO(dbae, dslw));
            rueck.addRueckgabe(pruefeFREISTNETTO(dbae));
            rueck.addRueckgabe(pruefeWAEHREELBRUTTO(dbae, dbal_aevglnetto));
            rueck.addRueckgabe(pruefeEAZBEGINN1(dbae));
            rueck.addRueckgabe(pruefeEAZENDE1(dbae));
            rueck.addRueckgabe(pruefeBRUTTO1(dbae));
            rueck.addRueckgabe(pruefeNETTO1(dbae));
            rueck.addRueckgabe(pruefeUMGEWAE(dbae, dslw));
            rueck.addRueckgabe(pruefeENTGART(dbae, dslw));
            rueck.addRueckgabe(pruefeBRUTTOAE1(dbae));
            rueck.addRueckgabe(pruefeNETTOAE1(dbae));
            rueck.addRueckgabe(pruefeEAZBEGINN2(dbae));
            rueck.addRueckgabe(pruefeEAZENDE2(dbae));
            rueck.addRueckgabe(pruefeBRUTTOAE2(dbae, dbaw_tage2));
            rueck.addRueckgabe(pruefeNETTOAE2(dbae, dbaw_tage2));
            rueck.addRueckgabe(pruefeEAZBEGINN3(dbae));
            rueck.addRueckgabe(pruefeEAZENDE3(dbae));
            rueck.addRueckgabe(pruefeBRUTTOAE3(dbae, dbaw_tage3));
            rueck.addRueckgabe(pruefeNETTOAE3(dbae, dbaw_tage3));
            // The three EZ fields 20, 21 and 22 share pruefeEZ, each paired with its own GD
            // combination and its own pair of error codes.
            rueck.addRueckgabe(pruefeEZ(dbae, 20, dslw, GDKOMBI05, "DBAE210", "DBAE211")); // EZKV
            rueck.addRueckgabe(pruefeEZ(dbae, 21, dslw, GDKOMBI06, "DBAE220", "DBAE221")); // EZRV
            rueck.addRueckgabe(pruefeEZ(dbae, 22, dslw, GDKOMBI07, "DBAE230", "DBAE231")); // EZALV
        }

        return rueck;

    }

    // ---------------------------------------------------------------------- geschuetzte Methoden

    protected Rueckgabe pruefeLaenge(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // The block length including its remainder must equal the defined length reported by
        // getUsedCip(); any difference yields DBAE910.
        if (dbae.getLengthMitRest() != dbae.getUsedCip().getDefLength())
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE910"));

        return rueck;

    }

    protected Rueckgabe pruefeKE(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Field 0 holds the block identifier, which must be exactly "DBAE".
        String ke = dbae.getFeld(0).getContent();

        if (!"DBAE".equals(ke))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE010"));

        return rueck;

    }

    // Prüfschritt DBAE020, DBAE021
    protected Rueckgabe pruefeFREISTBRUTTO(Baustein dbae, Baustein dslw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String frstbrutto = dbae.getFeld(1).getContent(); // FREISTBRUTTO
        String dslw_gd = dslw.getFeld(23).getContent(); // GD

        // The GD rule runs only for a numeric amount, so a non-numeric value yields DBAE020 alone;
        // with GD "01" a non-zero amount yields DBAE021, while GD "02" or "23" allows any numeric
        // value.
        if (!Utilities.isNumeric(frstbrutto))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE020"));
        else if (!Utilities.isInEnum(dslw_gd, GDKOMBI02) && !Utilities.isZeroes(frstbrutto))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE021"));

        return rueck;

    }

    // Prüfschritt DBAE030, DBAE031, DBAE032
    protected Rueckgabe pruefeFREISTNETTO(Baustein dbae) {
        // FREISTNETTO in field 2 is measured against FREISTBRUTTO in field 1 by the shared net
        // amount rules.
        return pruefeNetto(dbae, 1, 2, "DBAE030", "DBAE031", "DBAE032"); // FREISTBRUTTO, FREISTNETTO
    }

    // Prüfschritt DBAE040, DBAE041, DBAE042
    protected Rueckgabe pruefeWAEHREELBRUTTO(Baustein dbae, String dbal_aevglnetto) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String waehreel = dbae.getFeld(3).getContent(); // WAEHREEL-BRUTTO

        // The J and N rules are not in an else branch, so a non-numeric value can also raise
        // DBAE041 when AE-VERGL-NETTO is "N".
        if (!Utilities.isNumeric(waehreel))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE040"));
        // AE-VERGL-NETTO im DBAL = N verlangt 0
        if ("N".equals(dbal_aevglnetto) && !Utilities.isZeroes(waehreel))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE041"));
        // AE-VERGL-NETTO im DBAL = J verbietet 0
        if ("J".equals(dbal_aevglnetto) && Utilities.isZeroes(waehreel))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE042"));

        return rueck;

    }

    // Prüfschritt DBAE050
    protected Rueckgabe pruefeEAZBEGINN1(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // The first period is mandatory, so zeros are not accepted here, unlike the begin dates of
        // the later periods.
        String eazb1 = dbae.getFeld(4).getContent(); // EAZ-BEGINN1

        if (!FeldPruefer.isValidDate(eazb1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE050"));

        return rueck;

    }

    // Prüfschritt DBAE060, DBAE061, DBAE062
    protected Rueckgabe pruefeEAZENDE1(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String eazb1 = dbae.getFeld(4).getContent(); // EAZ-BEGINN1
        String eaze1 = dbae.getFeld(5).getContent(); // EAZ-ENDE1

        // Order and month are compared only when both dates are valid; substring(0, 6) takes the
        // year and month part, so a begin in one month and an end in the next yields DBAE062.
        if (!FeldPruefer.isValidDate(eaze1)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE060"));
        } else if (FeldPruefer.isValidDate(eazb1)) {
            // String comparison of two equal-width dates gives their chronological order.
            if (eaze1.compareTo(eazb1) < 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE061"));
            // Beginn und Ende im selben Monat
            if (!eaze1.substring(0, 6).equals(eazb1.substring(0, 6)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE062"));
        }

        return rueck;

    }

    // Prüfschritt DBAE070
    protected Rueckgabe pruefeBRUTTO1(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String brutto1 = dbae.getFeld(6).getContent(); // BRUTTO-1

        // BRUTTO-1 must be numeric and not all zeros.
        if (!Utilities.isNumericButNotZeroes(brutto1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE070"));

        return rueck;

    }

    // Prüfschritt DBAE080, DBAE081
    protected Rueckgabe pruefeNETTO1(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String brutto1 = dbae.getFeld(6).getContent(); // BRUTTO-1
        String netto1 = dbae.getFeld(7).getContent(); // NETTO-1

        // DBAE081 is tested only when BRUTTO-1 is a usable amount and needs NETTO-1 strictly
        // smaller: brutto "0001000" with netto "0001000" compares to 0 and yields DBAE081.
        if (!Utilities.isNumeric(netto1) || Utilities.isZeroes(netto1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE080"));
        // NETTO-1 muss kleiner als BRUTTO-1 sein
        if (Utilities.isNumericButNotZeroes(brutto1) && netto1.compareTo(brutto1) >= 0)
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE081"));

        return rueck;

    }

    // Prüfschritt DBAE090, DBAE091
    protected Rueckgabe pruefeUMGEWAE(Baustein dbae, Baustein dslw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String umgewae = dbae.getFeld(8).getContent(); // UMGEWAE
        String dslw_gd = dslw.getFeld(23).getContent(); // GD

        // Both rules are independent; GD "11", "12", "22" or "31" requires UMGEWAE to be all
        // zeros.
        if (!Utilities.isNumeric(umgewae))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE090"));
        if (Utilities.isInEnum(dslw_gd, GDKOMBI04) && !Utilities.isZeroes(umgewae))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE091"));

        return rueck;

    }

    // Prüfschritt DBAE100, DBAE101
    protected Rueckgabe pruefeENTGART(Baustein dbae, Baustein dslw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String entgart = dbae.getFeld(9).getContent(); // ENTGART
        String dslw_mmza = dslw.getFeld(29).getContent(); // MMZA (MM-ZEITKG)

        // ENTGART must be "1", "2" or "3"; "1" additionally needs MMZA in DSLW field 29 to be "J".
        if (!Utilities.isInEnum(entgart, "1", "2", "3"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE100"));
        // ENTGART = 1 verlangt MMZA = J im DSLW
        if ("1".equals(entgart) && !"J".equals(dslw_mmza))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE101"));

        return rueck;

    }

    // Prüfschritt DBAE110
    protected Rueckgabe pruefeBRUTTOAE1(Baustein dbae) {
        // BRUTTOAE-1 in field 10 only needs to be numeric; zero is allowed.
        return pruefeNumerisch(dbae, 10, "DBAE110"); // BRUTTOAE-1
    }

    // Prüfschritt DBAE120, DBAE121, DBAE122
    protected Rueckgabe pruefeNETTOAE1(Baustein dbae) {
        // NETTOAE-1 in field 11 is measured against BRUTTOAE-1 in field 10.
        return pruefeNetto(dbae, 10, 11, "DBAE120", "DBAE121", "DBAE122"); // BRUTTOAE-1, NETTOAE-1
    }

    // Prüfschritt DBAE130
    protected Rueckgabe pruefeEAZBEGINN2(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String eazb2 = dbae.getFeld(12).getContent(); // EAZ-BEGINN2

        // The second period is optional, so zeros are accepted besides a valid date.
        if (!FeldPruefer.isValidDateOrZeroes(eazb2))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE130"));

        return rueck;

    }

    // Prüfschritt DBAE140 bis DBAE145
    protected Rueckgabe pruefeEAZENDE2(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String eazb1 = dbae.getFeld(4).getContent(); // EAZ-BEGINN1
        String eazb2 = dbae.getFeld(12).getContent(); // EAZ-BEGINN2
        String eaze2 = dbae.getFeld(13).getContent(); // EAZ-ENDE2

        // The checks below run only when both EAZ-BEGINN2 and EAZ-ENDE2 are a date or zeros;
        // DBAE141 and DBAE142 make begin and end either both zeros or both dates.
        if (!FeldPruefer.isValidDateOrZeroes(eaze2)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE140"));
        } else if (FeldPruefer.isValidDateOrZeroes(eazb2)) {
            // Beginn und Ende nur gemeinsam 0
            if (Utilities.isZeroes(eazb2) && !Utilities.isZeroes(eaze2))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE141"));
            if (FeldPruefer.isValidDate(eazb2) && Utilities.isZeroes(eaze2))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE142"));
            if (FeldPruefer.isValidDate(eaze2)) {
                // With EAZ-BEGINN2 zeros and EAZ-ENDE2 a date, the end compares greater, so
                // DBAE143 stays silent and DBAE141 reports the pair; DBAE144 places the second
                // period entirely before EAZ-BEGINN1.
                if (eaze2.compareTo(eazb2) < 0)
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE143"));
                // der zweite Zeitraum endet vor EAZ-BEGINN1
                if (eaze2.compareTo(eazb1) >= 0)
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE144"));
                // Beginn und Ende im selben Monat
                if (!eaze2.substring(0, 6).equals(eazb2.substring(0, 6)))
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE145"));
            }
        }

        return rueck;

    }

    // Prüfschritt DBAE150 bis DBAE153
    protected Rueckgabe pruefeBRUTTOAE2(Baustein dbae, String dbaw_tage2) {
        // BRUTTOAE-2 in field 14 is tied to EAZ-ENDE2 in field 13 and to the second DBAW day
        // count.
        return pruefeBruttoAE(dbae, 13, 14, dbaw_tage2, "DBAE150", "DBAE151", "DBAE152", "DBAE153"); // EAZ-ENDE2, BRUTTOAE-2
    }

    // Prüfschritt DBAE160 bis DBAE163
    protected Rueckgabe pruefeNETTOAE2(Baustein dbae, String dbaw_tage2) {

        // pruefeNetto returns the concrete RueckgabeEELImpl, so pruefeNettoTage can add DBAE163 to
        // the same result.
        RueckgabeEELImpl rueck = pruefeNetto(dbae, 14, 15, "DBAE160", "DBAE161", "DBAE162"); // BRUTTOAE-2, NETTOAE-2
        pruefeNettoTage(rueck, dbae, 14, 15, dbaw_tage2, "DBAE163");

        return rueck;

    }

    // Prüfschritt DBAE170, DBAE171, DBAE172
    protected Rueckgabe pruefeEAZBEGINN3(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String eaze2 = dbae.getFeld(13).getContent(); // EAZ-ENDE2
        String eazb3 = dbae.getFeld(16).getContent(); // EAZ-BEGINN3

        // A third period depends on a second: zeros in EAZ-ENDE2 forbid a third begin (DBAE171),
        // and a real EAZ-ENDE2 requires one (DBAE172).
        if (!FeldPruefer.isValidDateOrZeroes(eazb3)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE170"));
        } else {
            // ein dritter Zeitraum nur nach einem zweiten, nach einem zweiten ein dritter
            if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(eazb3))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE171"));
            if (FeldPruefer.isValidDate(eaze2) && Utilities.isZeroes(eazb3))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE172"));
        }

        return rueck;

    }

    // Prüfschritt DBAE180 bis DBAE185
    protected Rueckgabe pruefeEAZENDE3(Baustein dbae) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String eazb2 = dbae.getFeld(12).getContent(); // EAZ-BEGINN2
        String eazb3 = dbae.getFeld(16).getContent(); // EAZ-BEGINN3
        String eaze3 = dbae.getFeld(17).getContent(); // EAZ-ENDE3

        // Same pattern as the second period; DBAE184 requires the third period to end before
        // EAZ-BEGINN2, so the periods run backwards in time, third before second before first.
        if (!FeldPruefer.isValidDateOrZeroes(eaze3)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE180"));
        } else if (FeldPruefer.isValidDateOrZeroes(eazb3)) {
            // Beginn und Ende nur gemeinsam 0
            if (Utilities.isZeroes(eazb3) && !Utilities.isZeroes(eaze3))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE181"));
            if (FeldPruefer.isValidDate(eazb3) && Utilities.isZeroes(eaze3))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE182"));
            if (FeldPruefer.isValidDate(eaze3)) {
                if (eaze3.compareTo(eazb3) < 0)
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE183"));
                // der dritte Zeitraum endet vor EAZ-BEGINN2
                if (eaze3.compareTo(eazb2) >= 0)
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE184"));
                // Beginn und Ende im selben Monat
                if (!eaze3.substring(0, 6).equals(eazb3.substring(0, 6)))
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAE185"));
            }
        }

        return rueck;

    }

    // Prüfschritt DBAE190 bis DBAE193
    protected Rueckgabe pruefeBRUTTOAE3(Baustein dbae, String dbaw_tage3) {
        // BRUTTOAE-3 in field 18 is tied to EAZ-ENDE3 in field 17 and to the third DBAW day count.
        return pruefeBruttoAE(dbae, 17, 18, dbaw_tage3, "DBAE190", "DBAE191", "DBAE192", "DBAE193"); // EAZ-ENDE3, BRUTTOAE-3
    }

    // Prüfschritt DBAE200 bis DBAE203
    protected Rueckgabe pruefeNETTOAE3(Baustein dbae, String dbaw_tage3) {

        // NETTOAE-3 in field 19 against BRUTTOAE-3 in field 18, followed by the day rule DBAE203
        // on the same result.
        RueckgabeEELImpl rueck = pruefeNetto(dbae, 18, 19, "DBAE200", "DBAE201", "DBAE202"); // BRUTTOAE-3, NETTOAE-3
        pruefeNettoTage(rueck, dbae, 18, 19, dbaw_tage3, "DBAE203");

        return rueck;

    }

    // Prüfschritt DBAE210/211 (EZKV), DBAE220/221 (EZRV), DBAE230/231 (EZALV):
    // numerisch, und > 0 nur bei den GD der Kombination
    protected Rueckgabe pruefeEZ(Baustein dbae, int feld, Baustein dslw, String[] gdKombi,
            String fehlerNumerisch, String fehlerGD) {

        // The GD rule runs only for a numeric value: field 21 (EZRV) non-zero with GD "01", which
        // is not in GDKOMBI06, yields the second code, here DBAE221.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ez = dbae.getFeld(feld).getContent();
        String dslw_gd = dslw.getFeld(23).getContent(); // GD

        if (!Utilities.isNumeric(ez))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerNumerisch));
        else if (!Utilities.isZeroes(ez) && !Utilities.isInEnum(dslw_gd, gdKombi))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerGD));

        return rueck;

    }

    // ---------------------------------------------------------------------- private Methoden

    // ein Betrag, der nur numerisch sein muss
    private Rueckgabe pruefeNumerisch(Baustein dbae, int feld, String fehlerNummer) {

        // Used for amounts with no rule beyond being numeric.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        if (!Utilities.isNumeric(dbae.getFeld(feld).getContent()))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerNummer));

        return rueck;

    }

    // ein Nettobetrag zum Bruttobetrag: numerisch, nicht groesser als brutto, nicht 0 wenn brutto nicht 0
    private RueckgabeEELImpl pruefeNetto(Baustein dbae, int feldBrutto, int feldNetto,
            String fehlerNumerisch, String fehlerGroesser, String fehlerNull) {

        // Equal amounts pass, unlike NETTO-1; brutto "0000500" with netto "0000600" compares above
        // 0 and raises fehlerGroesser, netto zeros with brutto non-zero raises fehlerNull, and a
        // non-numeric brutto leaves only the numeric test of netto.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String brutto = dbae.getFeld(feldBrutto).getContent();
        String netto = dbae.getFeld(feldNetto).getContent();

        if (!Utilities.isNumeric(netto)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerNumerisch));
        } else if (Utilities.isNumeric(brutto)) {
            if (netto.compareTo(brutto) > 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerGroesser));
            if (!Utilities.isZeroes(brutto) && Utilities.isZeroes(netto))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerNull));
        }

        return rueck;

    }

    // Nettobetrag 0 trotz Tagen im DBAW (nur wenn netto und brutto numerisch sind)
    private void pruefeNettoTage(RueckgabeEELImpl rueck, Baustein dbae, int feldBrutto, int feldNetto,
            String dbaw_tage, String fehlerNummer) {

        // Adds to the caller's result instead of returning one, so it must run after pruefeNetto
        // has created that result.
        String brutto = dbae.getFeld(feldBrutto).getContent();
        String netto = dbae.getFeld(feldNetto).getContent();

        // Fires only when both amounts are numeric, the DBAW day count is a non-zero number and
        // the net amount is all zeros.
        if (Utilities.isNumeric(netto) && Utilities.isNumeric(brutto)
                && Utilities.isNumericButNotZeroes(dbaw_tage) && Utilities.isZeroes(netto))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerNummer));

    }

    // ein Bruttobetrag eines weiteren Zeitraums: numerisch, 0 genau dann wenn das Ende 0 ist,
    // nicht 0 bei Tagen im DBAW
    private Rueckgabe pruefeBruttoAE(Baustein dbae, int feldEnde, int feldBrutto, String dbaw_tage,
            String fehlerNumerisch, String fehlerEndeNull, String fehlerBruttoNull, String fehlerTage) {

        // The amount must be numeric before any other rule runs.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ende = dbae.getFeld(feldEnde).getContent();
        String brutto = dbae.getFeld(feldBrutto).getContent();

        // Amount and end go together: end zeros with brutto "0000100" yields fehlerEndeNull, a
        // valid end with brutto zeros yields fehlerBruttoNull, and a non-zero DBAW day count with
        // brutto zeros yields fehlerTage.
        if (!Utilities.isNumeric(brutto)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerNumerisch));
        } else {
            if (Utilities.isZeroes(ende) && !Utilities.isZeroes(brutto))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerEndeNull));
            if (FeldPruefer.isValidDate(ende) && Utilities.isZeroes(brutto))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerBruttoNull));
            if (Utilities.isNumericButNotZeroes(dbaw_tage) && Utilities.isZeroes(brutto))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerTage));
        }

        return rueck;

    }

}
