/*
 * Parses and validates one fixed-length DBLT record of 212 characters, laid out as 28 fields whose
 * widths, types and names come from the parallel static arrays at the end of the class. Validation
 * starts at pruefe, which merges the results of pruefeKE (record code and total length) and
 * pruefeFelder (per-field and cross-field rules) into one RueckgabeEELImpl. pruefeFelder also
 * reads field 21 of the DSLW record from the shared map, and that value switches two rules on or
 * off. Every failed rule adds a message under its own DBLT code; no check stops the others, so one
 * call reports every fault at once.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class DBLT extends DatenBaustein {

    private static final String DBKENNUNG = "DBLT";

    private static final String DBNAME = "DBLT";

    private static final int FELD_COUNT = 28;

    private static final int DEFINED_LENGTH = 212;

    /**
     * Hands the raw record to the inherited initialize, so any KonstruktionsException it raises
     * reaches the caller and no DBLT object is created.
     */
    public DBLT (String rawStr) throws KonstruktionsException {
        this.initialize(rawStr);
    }

    /**
     * The map must hold an entry under "DSLW", because pruefeFelder calls getFeld on it without a
     * null check.
     */
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
        // Collects both sub-results, so the record-code and length messages come before the field
        // messages.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeFelder(bausteine));
        return rueck;
    }

    /**
     * The map is not used here; this check only looks at the record itself.
     */
    protected Rueckgabe pruefeKE (Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ke = this.getFeld(0).getContent();
        // Field 0 must hold exactly "DBLT", the same text that getDBKennung returns.
        if (!DBLT.DBKENNUNG.equals(ke))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT010"));
        // The actual length must equal the fixed 212 from getDefinedLength, which is also the sum
        // of FELDLENGTH.
        if (this.getLength() != this.getDefinedLength())
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT910"));
        return rueck;
    }

    protected Rueckgabe pruefeFelder (Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // DSLW field 21 is read once up front, because both the VORER rule and the IKUV rule need
        // it.
        String dslw_gd = bausteine.get("DSLW").getFeld(21).getContent();

        //Feld BV-SEIT
        String bvseit = this.getFeld(1).getContent();
        // BV-SEIT must be a real date; unlike BV-BIS, all zeroes is not allowed.
        if (!FeldPruefer.isValidDate(bvseit))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT020"));

        //Feld BV-BIS
        String bvbis = this.getFeld(2).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(bvbis))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT030"));

        // Feld AUSBVERH
        String ausbverh = this.getFeld(4).getContent();
        if (!Utilities.isInEnum(ausbverh, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT040"));

        // Feld VORER
        String vorer = this.getFeld(5).getContent();
        if (!Utilities.isInEnum(vorer, "J", "N"))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT050"));
        } else {
            // When DSLW field 21 is "12" or "31" (GDKOMBI08), VORER must be "N". This rule runs
            // only when VORER is already "J" or "N", so an invalid value gets DBLT050 alone.
            if (Utilities.isInEnum(dslw_gd, GDKOMBI08) && !vorer.equals("N"))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT051"));
        }

        // Feld VORER-BEGINN-1
        String vorerb1 = this.getFeld(6).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(vorerb1))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT060"));
        else
        {
            // VORER and the first begin date must agree: "N" needs zeroes and "J" needs a date. An
            // invalid VORER skips both rules.
            if (vorer.equals("N") && !Utilities.isZeroes(vorerb1))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT061"));
            if (vorer.equals("J") && Utilities.isZeroes(vorerb1))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT062"));
        }

        // Feld VORER-ENDE-1
        String vorere1 = this.getFeld(7).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(vorere1))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT070"));
        else
        {
            // Begin and end come as a pair: zeroes for begin forbids an end, and a date for begin
            // requires one.
            if (Utilities.isZeroes(vorerb1) && !Utilities.isZeroes(vorere1))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT071"));
            if (FeldPruefer.isValidDate(vorerb1) && Utilities.isZeroes(vorere1))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT072"));
            // Dates are compared as strings, so the result is chronological only for fixed-width
            // year-first text. Equal dates give 0 and pass.
            if (FeldPruefer.isValidDate(vorere1) && vorere1.compareTo(vorerb1) < 0)
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT073"));
        }

        // Feld VORER-BEGINN-2
        String vorerb2 = this.getFeld(8).getContent();
        // A second period is allowed only when the first begin is set. An invalid second begin
        // reports DBLT080 alone.
        if (!FeldPruefer.isValidDateOrZeroes(vorerb2))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT080"));
        else if (Utilities.isZeroes(vorerb1) && !Utilities.isZeroes(vorerb2))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT081"));

        // Feld VORER-ENDE-2
        String vorere2 = this.getFeld(9).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(vorere2))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT090"));
        else
        {
            // The same begin/end pairing rules as for period 1, applied to the second pair.
            if (Utilities.isZeroes(vorerb2) && !Utilities.isZeroes(vorere2))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT091"));
            if (FeldPruefer.isValidDate(vorerb2) && Utilities.isZeroes(vorere2))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT092"));
            if (FeldPruefer.isValidDate(vorere2) && vorere2.compareTo(vorerb2) < 0)
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT093"));
            // An end 2 equal to or later than begin 1 is flagged, so the second period must end
            // before the first period begins. Equal strings give 0 and are flagged.
            if (FeldPruefer.isValidDate(vorere2) && vorere2.compareTo(vorerb1) >= 0)
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT094"));
        }

        // Feld AE-BMZR-MONAT
        String aebmzrmo = this.getFeld(10).getContent();
        // The next three checks only test for digits; the two AE amounts have no range rule.
        if (!Utilities.isNumeric(aebmzrmo))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT100"));

        // Feld AE-BMZR-STUEN
        String aebmzrst = this.getFeld(11).getContent();
        if (!Utilities.isNumeric(aebmzrst))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT110"));

        // Feld WOECH-AZ-TARIF
        String woeaztar = this.getFeld(12).getContent();
        if (!Utilities.isNumeric(woeaztar))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT120"));
        else
        {
            // The monthly and hourly AE amounts are linked to the weekly hours: if the hourly
            // amount is zero, the weekly hours must be zero. If it is nonzero, the weekly hours
            // must be nonzero.
            if (Utilities.isZeroes(aebmzrst) && !Utilities.isZeroes(woeaztar))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT121"));
             // The extra isNumeric test keeps a non-numeric hourly amount, already reported as
             // DBLT110, from also raising DBLT122.
             if (Utilities.isNumeric(aebmzrst) && !Utilities.isZeroes(aebmzrst) && Utilities.isZeroes(woeaztar))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT122"));
        }

        // Feld TARIFVERTRAG-VOM
        String tvvom = this.getFeld(13).getContent();
        // All zeroes means no tariff contract date.
        if (!FeldPruefer.isValidDateOrZeroes(tvvom))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT130"));

        // Feld ANGABE-TARIFGEM
        String angtg = this.getFeld(14).getTrimmedContent();
        // A tariff association must be named only when the contract date is a real date. Trimmed
        // content is used, so a field of blanks counts as empty here.
        if (FeldPruefer.isValidDate(tvvom) && Utilities.isEmpty(angtg))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT140"));

        // Feld MM-TARIFVERTR
        String mmtv = this.getFeld(15).getContent();
        // MM-TARIFVERTR takes "1" to "4". Its value controls the VERGUETGRUPPE rule below.
        if (!Utilities.isInEnum(mmtv, "1", "2", "3", "4"))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT150"));

        // Feld VERGUETGRUPPE
        String verguetgrp = this.getFeld(16).getTrimmedContent();
        // "3" or "4" forbids a pay group and "1" or "2" requires one. An invalid code triggers
        // neither rule.
        if (Utilities.isInEnum(mmtv, "3", "4") && !Utilities.isEmpty(verguetgrp))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT161"));
        if (Utilities.isInEnum(mmtv, "1", "2") && Utilities.isEmpty(verguetgrp))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT162"));

        // Feld VWL-MONATL
        String vwlmntl = this.getFeld(17).getContent();
        // The next four amounts are checked only for digits here; BRUTTO-SB is compared with
        // NETTO-SB further down.
        if (!Utilities.isNumeric(vwlmntl))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT170"));

        // Feld EZ-TARIF
        String ezt = this.getFeld(18).getContent();
        if (!Utilities.isNumeric(ezt))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT180"));

        // Feld VWL
        String vwl = this.getFeld(19).getContent();
        if (!Utilities.isNumeric(vwl))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT190"));

        // Feld BRUTTO-SB
        String bruttosb = this.getFeld(20).getContent();
        if (!Utilities.isNumeric(bruttosb))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT200"));

        // Feld NETTO-SB
        String nettosb = this.getFeld(21).getContent();
        // The net/gross comparison runs only when both are numeric, so a bad gross value is
        // reported once, as DBLT200.
        if (!Utilities.isNumeric(nettosb))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT210"));
        else if (Utilities.isNumeric(bruttosb))
        {
            // Zero gross requires zero net.
            if (Utilities.isZeroes(bruttosb) && !Utilities.isZeroes(nettosb))
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT211"));
            // String comparison matches numeric order only for digit strings of equal length. Both
            // fields are 8 wide, so "00000500" against "00000400" gives >0 and is flagged.
            if (!Utilities.isZeroes(bruttosb) && nettosb.compareTo(bruttosb) > 0)
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT212"));
        }

        // Feld MM-VERZ-BEITRFR
        String mmvzbtrfr = this.getFeld(22).getContent();
        // The next three flags accept only "J" or "N".
        if (!Utilities.isInEnum(mmvzbtrfr, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT220"));

        // Feld AE-GLEITZONE
        String aeglz = this.getFeld(23).getContent();
        if (!Utilities.isInEnum(aeglz, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT230"));

        // Feld MM-VERZBEITRGLZ
        String mmvzbtrgz = this.getFeld(24).getContent();
        if (!Utilities.isInEnum(mmvzbtrgz, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT240"));

        // Feld KENNZRK
        String rk = this.getFeld(25).getContent();
        // KENNZRK accepts only "W" or "O".
        if (!Utilities.isInEnum(rk, "W", "O"))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT250"));

        // Feld AE-TARIFBEST
        String aetarifbest = this.getFeld(26).getContent();
        // AE-TARIFBEST adds "U" to the usual "J"/"N".
        if (!Utilities.isInEnum(aetarifbest, "J", "N", "U"))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT260"));

        // Feld IKUV
        String ikuv = this.getFeld(27).getTrimmedContent();
        // If DSLW field 21 is "22" (GDKOMBI09), IKUV must not be blank after trimming. For other
        // values IKUV is not checked.
        if (Utilities.isInEnum(dslw_gd, GDKOMBI09) && Utilities.isEmpty(ikuv))
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBLT270"));

        return rueck;
    }

    public String getDBName() {
        return DBLT.DBNAME;
    }

    public int getDefinedLength() {
        return DBLT.DEFINED_LENGTH;
    }

    /**
     * Returns false because the record has the fixed length DEFINED_LENGTH.
     */
    public boolean hasVariableLength() {
        return false;
    }

    /**
     * These index lookups expect idx from 0 to 27 and throw ArrayIndexOutOfBoundsException outside
     * the array bounds.
     */
    public String getFeldKName(int idx) {
        return DBLT.FELDNAME_K[idx];
    }

    public String getFeldLName(int idx) {
        return DBLT.FELDNAME_L[idx];
    }

    public int getFeldLen(int idx) {
        return DBLT.FELDLENGTH[idx];
    }

    public DatenFeld.FeldType getFeldType(int idx) {
        return DBLT.FELDTYPE[idx];
    }

    public int getFeldCount() {
        return DBLT.FELD_COUNT;
    }

    /**
     * Static, so callers can get the record code without building a record.
     */
    public static String getDBKennung() {
        return DBLT.DBKENNUNG;
    }

    /**
     * Short field names, indexed like getFeld: index 21 is NETTO-SB, the field read by
     * getFeld(21).
     */
    private static final String[] FELDNAME_K = {
        "KE",
        "BV-SEIT",
        "BV-BIS",
        "BV-ALS",
        "AUSBVERH",
        "VORER",
        "VORER-BEGINN-1",
        "VORER-ENDE-1",
        "VORER-BEGINN-2",
        "VORER-ENDE-2",
        "AE-BMZR-MONAT",
        "AE-BMZR-STUEN",
        "WOECH-AZ-TARIF",
        "TARIFVERTRAG-VOM",
        "ANGABE-TARIFGEM",
        "MM-TARIFVERTR",
        "VERGUETGRUPPE",
        "VWL-MONATL",
        "EZ-TARIF",
        "VWL",
        "BRUTTO-SB",
        "NETTO-SB",
        "MM-VERZ-BEITRFR",
        "AE-GLEITZONE",
        "MM-VERZBEITRGLZ",
        "KENNZRK",
        "AE-TARIFBEST",
        "IKUV"
    };

    /**
     * Long field names, in the same index order as FELDNAME_K.
     */
    private static final String[] FELDNAME_L = {
        "Kennung",
        "Besch-Verhaeltnis-Seit",
        "Besch-Verhaeltnis-Bis",
        "Besch-Verhaeltnis-Als",
        "Ausbildungs-Verhaeltnis",
        "Vorerkrankung",
        "Vorerkrankung-Beginn-1",
        "Vorerkrankung-Ende-1",
        "Vorerkrankung-Beginn-2",
        "Vorerkrankung-Ende-2",
        "Monatliches-AE",
        "Stuendliches-AE",
        "Tarifliche-Wochen-AZ",
        "Tarifvertrag-Vom",
        "Tarifgemeinschaft",
        "MM-Tarifvertrag",
        "Verguetungsgruppe",
        "VWL-Monatlich",
        "Einmalzahlung-Tariflich",
        "Vermoegenswirksame-Leistung",
        "Sachbezuege-Brutto",
        "Sachbezuege-Netto",
        "MM-Verzicht-Beitragsfreiheit",
        "AE-Gleitzone",
        "MM-Verzicht-RV-Gleitzone",
        "Kennz-Rechtskreis",
        "AE-Tarifbestimmung",
        "IK-UV-Traeger"
    };

    /**
     * Field widths by index. They add up to 212: 4+8+8+30+1+1 gives 52, six 8s give 100, then
     * 5+8+20+1+20 gives 154, 8+8+6+8+8 gives 192, five 1s give 197, and 15 gives 212.
     */
    private static final int[] FELDLENGTH = {
        4,8,8,30,1,1,8,8,8,8,8,8,5,8,20,1,20,8,8,6,8,8,1,1,1,1,1,15
    };

    /**
     * Dates and amounts are NUMERIC, while codes, flags and free text are ALPHANUMERIC.
     */
    private static final DatenFeld.FeldType[] FELDTYPE = {
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC
    };

    /**
     * Allowed values for DSLW field 21, checked with isInEnum: GDKOMBI08 forces VORER to "N" and
     * GDKOMBI09 makes IKUV mandatory.
     */
    private static final String[] GDKOMBI08 = { "12", "31" };
    private static final String[] GDKOMBI09 = { "22" };
}
