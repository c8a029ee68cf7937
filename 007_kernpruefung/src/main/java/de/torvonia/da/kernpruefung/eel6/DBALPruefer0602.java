/*
 * Checks one DBAL block of a record field by field and against DSLW, collecting every error
 * message. pruefe fetches DBAL and DSLW and runs each check, merging the single results into one.
 * The checks cover dates that may be zeros, J/N flags, fixed code lists, and cross-field rules
 * using GD, ED, BBNRVU and MMZA from DSLW. Begin and end pairs follow one pattern: both zeros or
 * both dates, and the end not before the begin. AE-VERGL-NETTO in field 4, checked here, is also
 * read by DBAEPruefer0602 to decide its WAEHREEL-BRUTTO rules.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für den Baustein DBAL.
 */
class DBALPruefer0602 implements InternalPruefer {

    //GD-Kombi01: GD im DSLW, bei denen DATUM-AB ein gültiges Datum sein muss
    private static final String[] GDKOMBI01 = new String[] { "01", "04", "11", "12", "21", "22", "31" };

    //GD-Kombi02: GD im DSLW, bei denen DATUM-AB 00000000 sein muss
    private static final String[] GDKOMBI02 = new String[] { "02", "23" };

    //GD-Kombi03: GD im DSLW, bei denen DATUM-LETZTTG nicht nach dem Eintrittsdatum liegen darf
    private static final String[] GDKOMBI03 = new String[] { "01", "02", "04", "21", "31" };

    /**
     * Passed with every error code to FehlerTextFactory, so all messages of this checker are
     * looked up under the same version.
     */
    private static final String VERSION = "06.02";

    // ------------------------------------------------------------- Konstruktoren

    public DBALPruefer0602() { }  // Standard-Konstruktor

    // ---------------------------------------------------------------------- oeffentliche Methoden


    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

        // Single result for the block; each check's result is merged into it with addRueckgabe.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dbal = datensatz.getBaustein("DBAL");
        Baustein dslw = datensatz.getBaustein("DSLW");

        // Without DBAL the empty result is returned; the checks given dslw dereference it
        // directly, so DSLW is expected whenever DBAL is present.
        if (dbal != null) {
            rueck.addRueckgabe(pruefeLaenge(dbal));
            rueck.addRueckgabe(pruefeKE(dbal));
            rueck.addRueckgabe(pruefeDATUMAB(dbal, dslw));
            rueck.addRueckgabe(pruefeDATUMLETZTTG(dbal, dslw));
            rueck.addRueckgabe(pruefeDATUMEGZBIS(dbal));
            rueck.addRueckgabe(pruefeAEVERGLNETTO(dbal));
            rueck.addRueckgabe(pruefeDATUMAEBIS(dbal));
            rueck.addRueckgabe(pruefeDATUMBEENDAVAM(dbal));
            rueck.addRueckgabe(pruefeDATUMBEENDAVZUM(dbal));
            rueck.addRueckgabe(pruefeGRUNDDBEEND(dbal));
            rueck.addRueckgabe(pruefePFLZUSCHLAG(dbal));
            rueck.addRueckgabe(pruefeARBZEITMOD(dbal));
            rueck.addRueckgabe(pruefeMMKUG(dbal));
            rueck.addRueckgabe(pruefeABM(dbal));
            rueck.addRueckgabe(pruefeLAGBEGINN1(dbal));
            rueck.addRueckgabe(pruefeLAGENDE1(dbal));
            rueck.addRueckgabe(pruefeLAGBEGINN2(dbal));
            rueck.addRueckgabe(pruefeLAGENDE2(dbal));
            rueck.addRueckgabe(pruefeMMKNAPPSCHAFT(dbal, dslw));
        }

        return rueck;

    }

    // ---------------------------------------------------------------------- geschuetzte Methoden

    protected Rueckgabe pruefeLaenge(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // The block length including its remainder must equal the defined length from
        // getUsedCip(); any difference yields DBAL910.
        if (dbal.getLengthMitRest() != dbal.getUsedCip().getDefLength())
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL910"));

        return rueck;

    }

    protected Rueckgabe pruefeKE(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Field 0 holds the block identifier, which must be exactly "DBAL".
        String ke = dbal.getFeld(0).getContent();

        if (!"DBAL".equals(ke))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL010"));

        return rueck;

    }

    // Prüfschritt DBAL020, DBAL021, DBAL022
    protected Rueckgabe pruefeDATUMAB(Baustein dbal, Baustein dslw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String datumab = dbal.getFeld(1).getContent(); // DATUM-AB
        String dslw_gd = dslw.getFeld(23).getContent(); // GD

        // GDKOMBI01 and GDKOMBI02 share no value, so at most one of DBAL021 and DBAL022 fires; a
        // GD in neither list accepts both a date and zeros.
        if (!FeldPruefer.isValidDateOrZeroes(datumab)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL020"));
        } else {
            // GD-Kombi01 verlangt ein gueltiges Datum
            if (Utilities.isInEnum(dslw_gd, GDKOMBI01) && !FeldPruefer.isValidDate(datumab))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL021"));
            // GD-Kombi02 verlangt Nullen
            if (Utilities.isInEnum(dslw_gd, GDKOMBI02) && !Utilities.isZeroes(datumab))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL022"));
        }

        return rueck;

    }

    // Prüfschritt DBAL030, DBAL031, DBAL032
    protected Rueckgabe pruefeDATUMLETZTTG(Baustein dbal, Baustein dslw) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String datumab = dbal.getFeld(1).getContent(); // DATUM-AB
        String datumletzt = dbal.getFeld(2).getContent(); // DATUM-LETZTTG
        String dslw_ed = dslw.getFeld(5).getContent(); // ED
        String dslw_gd = dslw.getFeld(23).getContent(); // GD

        // The three rules are independent; with GD "02", DATUM-AB must be zeros, so DBAL031 is
        // skipped, but DBAL032 still compares DATUM-LETZTTG with ED from DSLW field 5.
        if (!FeldPruefer.isValidDate(datumletzt))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL030"));
        // nicht nach DATUM-AB, wenn dieses ein gueltiges Datum ist
        if (FeldPruefer.isValidDate(datumab) && datumletzt.compareTo(datumab) > 0)
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL031"));
        // bei GD-Kombi03 nicht nach dem Eintrittsdatum aus DSLW
        if (Utilities.isInEnum(dslw_gd, GDKOMBI03) && datumletzt.compareTo(dslw_ed) > 0)
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL032"));

        return rueck;

    }

    // Prüfschritt DBAL040, DBAL041
    protected Rueckgabe pruefeDATUMEGZBIS(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String datumletzt = dbal.getFeld(2).getContent(); // DATUM-LETZTTG
        String datumegz = dbal.getFeld(3).getContent(); // DATUM-EGZBIS

        // DATUM-EGZBIS may equal DATUM-LETZTTG, but not lie before it.
        if (!FeldPruefer.isValidDate(datumegz))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL040"));
        else if (datumegz.compareTo(datumletzt) < 0)
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL041"));

        return rueck;

    }

    // Prüfschritt DBAL050
    protected Rueckgabe pruefeAEVERGLNETTO(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String aevglnetto = dbal.getFeld(4).getContent(); // AE-VERGL-NETTO

        // Only "J" and "N" are accepted; pruefeDATUMAEBIS and the DBAE checker branch on this
        // value.
        if (!Utilities.isInEnum(aevglnetto, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL050"));

        return rueck;

    }

    // Prüfschritt DBAL060, DBAL061, DBAL062
    protected Rueckgabe pruefeDATUMAEBIS(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String aevglnetto = dbal.getFeld(4).getContent(); // AE-VERGL-NETTO
        String datumaebis = dbal.getFeld(5).getContent(); // DATUM-AEBIS

        // "99999999" is accepted besides a date or zeros; with "N" it is not zeros and yields
        // DBAL061, with "J" it passes.
        if (!FeldPruefer.isValidDateOrZeroes(datumaebis) && !"99999999".equals(datumaebis)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL060"));
        } else {
            // AE-VERGL-NETTO = N verlangt Nullen
            if ("N".equals(aevglnetto) && !Utilities.isZeroes(datumaebis))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL061"));
            // AE-VERGL-NETTO = J verbietet Nullen
            if ("J".equals(aevglnetto) && Utilities.isZeroes(datumaebis))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL062"));
        }

        return rueck;

    }

    // Prüfschritt DBAL070
    protected Rueckgabe pruefeDATUMBEENDAVAM(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String datumbeendam = dbal.getFeld(6).getContent(); // DATUM-BEENDAVAM

        // The end of the employment may be left as zeros.
        if (!FeldPruefer.isValidDateOrZeroes(datumbeendam))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL070"));

        return rueck;

    }

    // Prüfschritt DBAL080, DBAL081, DBAL082, DBAL083
    protected Rueckgabe pruefeDATUMBEENDAVZUM(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String datumbeendam = dbal.getFeld(6).getContent(); // DATUM-BEENDAVAM
        String datumbeendzum = dbal.getFeld(7).getContent(); // DATUM-BEENDAVZUM

        // DATUM-BEENDAVZUM pairs with DATUM-BEENDAVAM: both zeros or both dates, and a real
        // DATUM-BEENDAVZUM not before DATUM-BEENDAVAM.
        if (!FeldPruefer.isValidDateOrZeroes(datumbeendzum)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL080"));
        } else {
            if (Utilities.isZeroes(datumbeendam) && !Utilities.isZeroes(datumbeendzum))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL081"));
            if (FeldPruefer.isValidDate(datumbeendam) && Utilities.isZeroes(datumbeendzum))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL082"));
            if (FeldPruefer.isValidDate(datumbeendzum) && datumbeendzum.compareTo(datumbeendam) < 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL083"));
        }

        return rueck;

    }

    // Prüfschritt DBAL090, DBAL091, DBAL092
    protected Rueckgabe pruefeGRUNDDBEEND(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String datumbeendam = dbal.getFeld(6).getContent(); // DATUM-BEENDAVAM
        String gdbeend = dbal.getFeld(8).getContent(); // GRUNDDBEEND

        // Code "00" goes exactly with DATUM-BEENDAVAM zeros; if DATUM-BEENDAVAM is neither zeros
        // nor a valid date, neither DBAL091 nor DBAL092 fires.
        if (!Utilities.isInEnum(gdbeend, "00", "01", "02", "03", "04")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL090"));
        } else {
            if (Utilities.isZeroes(datumbeendam) && !"00".equals(gdbeend))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL091"));
            if (FeldPruefer.isValidDate(datumbeendam) && "00".equals(gdbeend))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL092"));
        }

        return rueck;

    }

    // Prüfschritt DBAL100
    protected Rueckgabe pruefePFLZUSCHLAG(Baustein dbal) {
        // PFLZUSCHLAG in field 9 must be "J" or "N".
        return pruefeJN(dbal, 9, "DBAL100"); // PFLZUSCHLAG
    }

    // Prüfschritt DBAL110
    protected Rueckgabe pruefeARBZEITMOD(Baustein dbal) {
        // ARBZEITMOD in field 10 must be "J" or "N".
        return pruefeJN(dbal, 10, "DBAL110"); // ARBZEITMOD
    }

    // Prüfschritt DBAL120
    protected Rueckgabe pruefeMMKUG(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // MM-KUG in field 11 accepts only the single digits "0" to "3".
        if (!Utilities.isInEnum(dbal.getFeld(11).getContent(), "0", "1", "2", "3")) // MM-KUG
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL120"));

        return rueck;

    }

    // Prüfschritt DBAL130
    protected Rueckgabe pruefeABM(Baustein dbal) {
        // ABM in field 14 must be "J" or "N".
        return pruefeJN(dbal, 14, "DBAL130"); // ABM
    }

    // Prüfschritt DBAL140
    protected Rueckgabe pruefeLAGBEGINN1(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String lagb1 = dbal.getFeld(15).getContent(); // LAG-BEGINN1

        // The first LAG period is optional, so zeros are accepted.
        if (!FeldPruefer.isValidDateOrZeroes(lagb1))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL140"));

        return rueck;

    }

    // Prüfschritt DBAL150, DBAL151, DBAL152, DBAL153, DBAL154
    protected Rueckgabe pruefeLAGENDE1(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String datumab = dbal.getFeld(1).getContent(); // DATUM-AB
        String lagb1 = dbal.getFeld(15).getContent(); // LAG-BEGINN1
        String lage1 = dbal.getFeld(16).getContent(); // LAG-ENDE1

        // LAG-ENDE1 zeros compares below any valid DATUM-AB, so a missing first period never
        // raises DBAL153; DBAL151 and DBAL152 keep begin and end both zeros or both dates.
        if (!FeldPruefer.isValidDateOrZeroes(lage1)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL150"));
        } else {
            if (Utilities.isZeroes(lagb1) && !Utilities.isZeroes(lage1))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL151"));
            if (FeldPruefer.isValidDate(lagb1) && Utilities.isZeroes(lage1))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL152"));
            // nicht nach DATUM-AB, wenn dieses ein gueltiges Datum ist
            if (FeldPruefer.isValidDate(datumab) && lage1.compareTo(datumab) > 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL153"));
            if (FeldPruefer.isValidDate(lage1) && lage1.compareTo(lagb1) < 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL154"));
        }

        return rueck;

    }

    // Prüfschritt DBAL160
    protected Rueckgabe pruefeLAGBEGINN2(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String lagb2 = dbal.getFeld(17).getContent(); // LAG-BEGINN2

        // The second LAG period is optional, so zeros are accepted.
        if (!FeldPruefer.isValidDateOrZeroes(lagb2))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL160"));

        return rueck;

    }

    // Prüfschritt DBAL170, DBAL171, DBAL172, DBAL173, DBAL174
    protected Rueckgabe pruefeLAGENDE2(Baustein dbal) {

        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String lagb1 = dbal.getFeld(15).getContent(); // LAG-BEGINN1
        String lagb2 = dbal.getFeld(17).getContent(); // LAG-BEGINN2
        String lage2 = dbal.getFeld(18).getContent(); // LAG-ENDE2

        // DBAL173 requires the second period to end before LAG-BEGINN1; with LAG-BEGINN1 zeros any
        // real LAG-ENDE2 compares greater, so a second period without a first is reported.
        if (!FeldPruefer.isValidDateOrZeroes(lage2)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL170"));
        } else {
            if (Utilities.isZeroes(lagb2) && !Utilities.isZeroes(lage2))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL171"));
            if (FeldPruefer.isValidDate(lagb2) && Utilities.isZeroes(lage2))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL172"));
            // der zweite Zeitraum muss vor LAG-BEGINN1 enden
            if (FeldPruefer.isValidDate(lage2) && lage2.compareTo(lagb1) >= 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL173"));
            if (FeldPruefer.isValidDate(lage2) && lage2.compareTo(lagb2) < 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL174"));
        }

        return rueck;

    }

    // Prüfschritt DBAL180, DBAL181, DBAL182, DBAL183
    protected Rueckgabe pruefeMMKNAPPSCHAFT(Baustein dbal, Baustein dslw) {

        // knappschaft is true when BBNRVU starts with either prefix; the rules below require it
        // for "1" or "2" and forbid it for "0".
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String mmknapp = dbal.getFeld(19).getContent(); // MM-KNAPPSCHAFT
        String dslw_bbnrvu = dslw.getFeld(10).getContent(); // BBNRVU, die ersten drei Stellen
        String dslw_mmza = dslw.getFeld(29).getContent(); // MMZA (MM-ZEITKG)
        boolean knappschaft = dslw_bbnrvu.startsWith("098") || dslw_bbnrvu.startsWith("980");

        // Only "0", "1" and "2" are accepted; the prefix and MMZA rules run only for such a value,
        // and "1" additionally needs MMZA "J".
        if (!Utilities.isInEnum(mmknapp, "0", "1", "2")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL180"));
        } else {
            // MM-KNAPPSCHAFT 1 oder 2 verlangt BBNR-VU 098... oder 980..., 0 verbietet sie
            if (!"0".equals(mmknapp) && !knappschaft)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL181"));
            if ("0".equals(mmknapp) && knappschaft)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL182"));
            // MM-KNAPPSCHAFT 1 verlangt MMZA = J im DSLW
            if ("1".equals(mmknapp) && !"J".equals(dslw_mmza))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAL183"));
        }

        return rueck;

    }

    // ---------------------------------------------------------------------- private Methoden

    // ein Feld, das nur J oder N enthalten darf
    private Rueckgabe pruefeJN(Baustein dbal, int feld, String fehlerNummer) {

        // Shared by the J/N flags; any value other than exactly "J" or "N", such as a blank or
        // lower case, raises the given code.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        if (!Utilities.isInEnum(dbal.getFeld(feld).getContent(), "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, fehlerNummer));

        return rueck;

    }

}
