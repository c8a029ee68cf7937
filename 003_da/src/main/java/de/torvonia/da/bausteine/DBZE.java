/*
 * Validates one fixed-length DBZE record of fourteen fields: an identifier, a code with a day
 * count, three periods of begin, end and day count, and a second code with its own day count.
 * pruefe merges the identifier-and-length check and the field check into one RueckgabeEELImpl so
 * every message is collected. The field check reads the period dates and fields 9 and 18 from a
 * DBAE record in the shared map; without DBAE they stay empty strings. Day counts are
 * range-checked with String.compareTo, which matches numeric order for two-digit values such as
 * "09" before "10".
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.bausteine.DatenFeld.FeldType;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Same two-stage structure as DBZA: identifier and length first, then per-field rules, several of
 * which depend on a DBAE record.
 */
public class DBZE extends DatenBaustein
{

    /* ---------- Klassenkonstanten ---------- */

    private static final String DBKENNUNG = "DBZE";

    private static final String DBNAME = "DBZE";

    /**
     * Must match the fourteen entries of each layout array.
     */
    private static final int FELD_COUNT = 14;

    /**
     * Sum of FELDLENGTH: 4+1+2+8+8+2+8+8+2+8+8+2+1+2 = 64, the length pruefeKE demands.
     */
    private static final int DEFINED_LENGTH = 64;

    /* ---------- Konstruktor ---------- */

    public DBZE(final String rawStr) throws KonstruktionsException
    {
        // Parsing is left to the inherited initialize; a KonstruktionsException it throws
        // propagates out of the constructor.
        initialize(rawStr);
    }

    /* ---------- Methoden ---------- */

    @Override
    public Rueckgabe pruefe(final Map<String, DatenBaustein> bausteine)
    {
        // Both checks run unconditionally; messages from pruefeKE come first.
        final var rueck = new RueckgabeEELImpl();
        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeFelder(bausteine));
        return rueck;
    }

    /**
     * The map is not read here; only the record itself is checked.
     */
    protected Rueckgabe pruefeKE(final Map<String, DatenBaustein> bausteine)
    {
        final var rueck = new RueckgabeEELImpl();
        final var ke = this.getFeld(0).getContent();
        if(!DBZE.DBKENNUNG.equals(ke))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE010"));
        }
        // A record of, say, 63 or 65 characters yields DBZE910 even when the identifier is
        // correct.
        if(this.getLength() != this.getDefinedLength())
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE910"));
        }

        return rueck;
    }

    /**
     * Each field gets a format test first; its dependent rules in the else branch run only when
     * that test passes.
     */
    protected Rueckgabe pruefeFelder(final Map<String, DatenBaustein> bausteine)
    {
        final var rueck = new RueckgabeEELImpl();

        // Vergleichswerte aus dem DBAE, leer wenn kein DBAE vorhanden ist
        DatenBaustein dbae = bausteine.get("DBAE");
        // Empty defaults apply when the map has no DBAE entry; then dbae_entgart.equals("3") is
        // false and the date comparisons fail for every non-empty valid date.
        String dbae_entgart = "";
        String dbae_eazb1 = "";
        String dbae_eaze1 = "";
        String dbae_bruttoae3 = "";
        String dbae_eazb2 = "";
        String dbae_eaze2 = "";
        String dbae_eazb3 = "";
        String dbae_eaze3 = "";

        if(dbae != null)
        {
            // Index pairs 4/5, 12/13 and 16/17 supply the three periods' begin and end; indices 9
            // and 18 feed only the ATBEGINN-1 rule.
            dbae_eazb1 = dbae.getFeld(4).getContent();
            dbae_eaze1 = dbae.getFeld(5).getContent();
            dbae_entgart = dbae.getFeld(9).getContent();
            dbae_eazb2 = dbae.getFeld(12).getContent();
            dbae_eaze2 = dbae.getFeld(13).getContent();
            dbae_eazb3 = dbae.getFeld(16).getContent();
            dbae_eaze3 = dbae.getFeld(17).getContent();
            dbae_bruttoae3 = dbae.getFeld(18).getContent();
        }

        String bruttoaezw = getFeld(1).getContent(); // BRUTTOAEZW
        // BRUTTOAEZW selects the ANZTAGE rule below: code 1 or 2 means a range 01..31, code 3
        // means exactly 30.
        if(!Utilities.isInEnum(bruttoaezw, "1", "2", "3"))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE020"));
        }

        String anztage = getFeld(2).getContent(); // ANZTAGE
        // Lexicographic compareTo on the two-digit value: "00" below "01" and "32" above "31" both
        // give DBZE030, while "15" passes. No numeric test precedes this, so a non-digit value is
        // judged by character order.
        if(Utilities.isInEnum(bruttoaezw, "1", "2")
                && ((anztage.compareTo("01") < 0) || (anztage.compareTo("31") > 0)))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE030"));
        }
        // With code 3, any value other than "30", "31" included, gives DBZE031.
        if(Utilities.isInEnum(bruttoaezw, "3") && !anztage.equals("30"))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE031"));
        }

        String atb1 = getFeld(3).getContent(); // ATBEGINN-1
        if(!FeldPruefer.isValidDateOrZeroes(atb1))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE040"));
        }
        else
        {
            // A valid first begin must equal DBAE field 4.
            if(FeldPruefer.isValidDate(atb1) && !atb1.equals(dbae_eazb1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE041"));
            }

            // A zero first begin is an error when DBAE field 18 is not all zeros or DBAE field 9
            // is "3"; example: field 9 = "3" with ATBEGINN-1 all zeros gives DBZE042.
            if(Utilities.isZeroes(atb1)
                    && (!Utilities.isZeroes(dbae_bruttoae3) || dbae_entgart.equals("3")))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE042"));
            }
        }

        String ate1 = getFeld(4).getContent(); // ATENDE-1
        if(!FeldPruefer.isValidDateOrZeroes(ate1))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE050"));
        }
        else
        {
            // An end without a begin is rejected: zeros in ATBEGINN-1 demand zeros in ATENDE-1.
            if(Utilities.isZeroes(atb1) && !Utilities.isZeroes(ate1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE051"));
            }

            if(FeldPruefer.isValidDate(ate1) && !ate1.equals(dbae_eaze1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE052"));
            }
        }

        String atanz1 = getFeld(5).getContent(); // ATANZAHL-1
        if(!Utilities.isNumeric(atanz1))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE060"));
        }
        else
        {
            // ATANZAHL-1 follows its begin: a count without a begin gives 061, a valid begin with
            // a zero count gives 062, and, independently, a count above "31" gives 063.
            if(Utilities.isZeroes(atb1) && !Utilities.isZeroes(atanz1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE061"));
            }

            if(Utilities.isZeroes(atanz1) && FeldPruefer.isValidDate(atb1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE062"));
            }

            // Runs only after the numeric test, so compareTo sees digits only; "32" is rejected,
            // "31" accepted.
            if(atanz1.compareTo("31") > 0)
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE063"));
            }
        }

        String atb2 = getFeld(6).getContent(); // ATBEGINN-2
        if(!FeldPruefer.isValidDateOrZeroes(atb2))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE070"));
        }
        else
        {
            // The second begin is tied to the first: zeros in ATBEGINN-1 demand zeros in
            // ATBEGINN-2.
            if(Utilities.isZeroes(atb1) && !Utilities.isZeroes(atb2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE071"));
            }

            if(FeldPruefer.isValidDate(atb2) && !atb2.equals(dbae_eazb2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE072"));
            }
        }

        String ate2 = getFeld(7).getContent(); // ATENDE-2
        if(!FeldPruefer.isValidDateOrZeroes(ate2))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE080"));
        }
        else
        {
            if(Utilities.isZeroes(atb2) && !Utilities.isZeroes(ate2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE081"));
            }

            if(FeldPruefer.isValidDate(ate2) && !ate2.equals(dbae_eaze2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE082"));
            }
        }

        String atanz2 = getFeld(8).getContent(); // ATANZAHL-2
        if(!Utilities.isNumeric(atanz2))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE090"));
        }
        else
        {
            if(Utilities.isZeroes(atb2) && !Utilities.isZeroes(atanz2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE091"));
            }

            if(Utilities.isZeroes(atanz2) && FeldPruefer.isValidDate(atb2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE092"));
            }

            if(atanz2.compareTo("31") > 0)
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE093"));
            }
        }

        String atb3 = getFeld(9).getContent(); // ATBEGINN-3
        if(!FeldPruefer.isValidDateOrZeroes(atb3))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE100"));
        }
        else
        {
            // ATBEGINN-3 is tested against ATBEGINN-1 rather than ATBEGINN-2, so a third period
            // passes this rule while the second is zeros.
            if(Utilities.isZeroes(atb1) && !Utilities.isZeroes(atb3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE101"));
            }

            if(FeldPruefer.isValidDate(atb3) && !atb3.equals(dbae_eazb3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE102"));
            }
        }

        String ate3 = getFeld(10).getContent(); // ATENDE-3
        if(!FeldPruefer.isValidDateOrZeroes(ate3))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE110"));
        }
        else
        {
            if(Utilities.isZeroes(atb3) && !Utilities.isZeroes(ate3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE111"));
            }

            if(FeldPruefer.isValidDate(ate3) && !ate3.equals(dbae_eaze3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE112"));
            }
        }

        String atanz3 = getFeld(11).getContent(); // ATANZAHL-3
        if(!Utilities.isNumeric(atanz3))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE120"));
        }
        else
        {
            if(Utilities.isZeroes(atb3) && !Utilities.isZeroes(atanz3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE121"));
            }

            if(Utilities.isZeroes(atanz3) && FeldPruefer.isValidDate(atb3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE122"));
            }

            if(atanz3.compareTo("31") > 0)
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE123"));
            }
        }

        String kuerzae = getFeld(12).getContent(); // KUERZ-AE
        // KUERZ-AE selects the ANZAHL-AT rule below: code 2 or 3 requires zeros, code 1 requires
        // 01..31.
        if(!Utilities.isInEnum(kuerzae, "1", "2", "3"))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE130"));
        }

        String anzat = getFeld(13).getContent(); // ANZAHL-AT
        if(!Utilities.isNumeric(anzat))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE140"));
        }
        else
        {
            // Example: KUERZ-AE "2" with ANZAHL-AT "05" gives DBZE141; KUERZ-AE "1" with "00"
            // gives DBZE142.
            if(Utilities.isInEnum(kuerzae, "2", "3") && !Utilities.isZeroes(anzat))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE141"));
            }

            if(Utilities.isInEnum(kuerzae, "1")
                    && ((anzat.compareTo("01") < 0) || (anzat.compareTo("31") > 0)))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZE142"));
            }
        }

        return rueck;
    }

    @Override
    public String getDBName()
    {
        return DBZE.DBNAME;
    }

    @Override
    public int getDefinedLength()
    {
        return DEFINED_LENGTH;
    }

    @Override
    public boolean hasVariableLength()
    {
        return false;
    }

    @Override
    public String getFeldKName(final int idx)
    {
        // Each layout getter indexes its array directly; an idx outside 0..13 throws
        // ArrayIndexOutOfBoundsException.
        return FELDNAME_K[idx];
    }

    @Override
    public String getFeldLName(final int idx)
    {
        return FELDNAME_L[idx];
    }

    @Override
    public int getFeldLen(final int idx)
    {
        return FELDLENGTH[idx];
    }

    @Override
    public FeldType getFeldType(final int idx)
    {
        return FELDTYPE[idx];
    }

    @Override
    public int getFeldCount()
    {
        return FELD_COUNT;
    }

    public static String getDBKennung()
    {
        return DBKENNUNG;
    }

    /* ---------- Klassenvariablen ---------- */

    private static final String[] FELDNAME_K = {"KE", "BRUTTOAEZW", "ANZTAGE", "ATBEGINN-1", "ATENDE-1", "ATANZAHL-1",
            "ATBEGINN-2", "ATENDE-2", "ATANZAHL-2", "ATBEGINN-3", "ATENDE-3", "ATANZAHL-3", "KUERZ-AE", "ANZAHL-AT",};

    private static final String[] FELDNAME_L = {"Kennung", "Brutto-Arbeitsentgelt-gezahlt", "Anzahl-Tage",
            "Zeitraum-Beginn-1", "Zeitraum-Ende-1", "Anzahl-Tage-1", "Zeitraum-Beginn-2", "Zeitraum-Ende-2",
            "Anzahl-Tage-2", "Zeitraum-Beginn-3", "Zeitraum-Ende-3", "Anzahl-Tage-3", "Kuerzung-AE", "Anzahl-Tage",};

    /**
     * Widths per field index; their sum must stay equal to DEFINED_LENGTH.
     */
    private static final int[] FELDLENGTH = {4, 1, 2, 8, 8, 2, 8, 8, 2, 8, 8, 2, 1, 2,};

    /**
     * Only the identifier is alphanumeric; both codes and all dates and counts are typed numeric.
     */
    private static final FeldType[] FELDTYPE = {FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,};
}
