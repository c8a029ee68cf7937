/*
 * Validates one fixed-length DBZA record of twelve fields: a four-character identifier, an hour
 * count, a regular-working-time value and three periods, each made of a begin, an end and a
 * monthly value. pruefe runs the identifier-and-length check and then the field check, and merges
 * both results into one RueckgabeEELImpl, so every rule is evaluated and all messages are
 * collected. The field check reads begin and end values from a DBAE record in the shared map and
 * requires each valid date here to match its counterpart there. The static arrays at the end
 * describe the layout by field index.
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
 * DB-Zusatzangaben Arbeitszeit
 *
 */
public class DBZA extends DatenBaustein
{

    /* ---------- Klassenkonstanten ---------- */

    private static final String DBKENNUNG = "DBZA";

    /**
     * Name and identifier hold the same text: pruefeKE compares field 0 against DBKENNUNG, while
     * getDBName returns DBNAME.
     */
    private static final String DBNAME = "DBZA";

    /**
     * Must equal the size of each of the four layout arrays below, which all hold twelve entries.
     */
    private static final int FELD_COUNT = 12;

    /**
     * Equals the sum of FELDLENGTH: 4+5+4+8+8+5+8+8+5+8+8+5 = 76, so the widths and this length
     * check must be changed together.
     */
    private static final int DEFINED_LENGTH = 76;

    /* ---------- Konstruktor ---------- */

    public DBZA(final String rawStr) throws KonstruktionsException
    {
        // Parsing is left to the inherited initialize; any KonstruktionsException it throws
        // propagates out of the constructor, so no instance exists to call pruefe on.
        initialize(rawStr);
    }

    /* ---------- Methoden ---------- */

    @Override
    public Rueckgabe pruefe(final Map<String, DatenBaustein> bausteine)
    {
        // Both sub-checks always run, so a wrong identifier or length does not suppress the field
        // messages; the identifier results are added first.
        final var rueck = new RueckgabeEELImpl();
        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeFelder(bausteine));
        return rueck;
    }

    /**
     * The bausteine map is not read here; only the record itself is checked.
     */
    protected Rueckgabe pruefeKE(final Map<String, DatenBaustein> bausteine)
    {
        final var rueck = new RueckgabeEELImpl();
        final var ke = this.getFeld(0).getContent();
        // Calling equals on the constant keeps this from throwing if field 0 has null content.
        if(!DBZA.DBKENNUNG.equals(ke))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA010"));
        }
        // A record of, for example, 75 characters gets DBZA910 whether or not DBZA010 was also
        // added.
        if(this.getLength() != this.getDefinedLength())
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA910"));
        }

        return rueck;
    }

    /**
     * Each field is first tested for format, and its dependent rules in the else branch run only
     * when that test passes, so one malformed field gives one format message.
     */
    protected Rueckgabe pruefeFelder(final Map<String, DatenBaustein> bausteine)
    {
        final var rueck = new RueckgabeEELImpl();

        // Vergleichswerte aus dem DBAE, leer wenn kein DBAE vorhanden ist
        DatenBaustein dbae = bausteine.get("DBAE");
        // These empty defaults stay when the map has no DBAE entry, so every non-empty valid date
        // below then fails its comparison with DBAE.
        String dbae_eazb1 = "";
        String dbae_eaze1 = "";
        String dbae_eazb2 = "";
        String dbae_eaze2 = "";
        String dbae_eazb3 = "";
        String dbae_eaze3 = "";

        if(dbae != null)
        {
            // DBAE fields 4/5, 12/13 and 16/17 are read as begin/end of the first, second and
            // third period; these indices must stay in step with the DBAE layout.
            dbae_eazb1 = dbae.getFeld(4).getContent();
            dbae_eaze1 = dbae.getFeld(5).getContent();
            dbae_eazb2 = dbae.getFeld(12).getContent();
            dbae_eaze2 = dbae.getFeld(13).getContent();
            dbae_eazb3 = dbae.getFeld(16).getContent();
            dbae_eaze3 = dbae.getFeld(17).getContent();
        }

        String anzahlstd = getFeld(1).getContent(); // ANZAHL-STD
        // Rejects a non-numeric value and also an all-zero one, so the hour count must be numeric
        // and non-zero.
        if(!Utilities.isNumeric(anzahlstd) || Utilities.isZeroes(anzahlstd))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA020"));
        }

        String regaz = getFeld(2).getContent(); // REG-AZ
        if(!Utilities.isNumeric(regaz))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA030"));
        }

        String azb1 = getFeld(3).getContent(); // AZBEGINN-1
        if(!FeldPruefer.isValidDateOrZeroes(azb1))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA040"));
        }
        else
        {
            // When REG-AZ is all zeros, the first begin must be an actual date; zeros alone give
            // DBZA041.
            if(Utilities.isZeroes(regaz) && !FeldPruefer.isValidDate(azb1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA041"));
            }

            // Example: AZBEGINN-1 is a valid date but DBAE field 4 holds a different value, or
            // there is no DBAE, so DBZA042 is added.
            if(FeldPruefer.isValidDate(azb1) && !azb1.equals(dbae_eazb1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA042"));
            }
        }

        String aze1 = getFeld(4).getContent(); // AZENDE-1
        if(!FeldPruefer.isValidDateOrZeroes(aze1))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA050"));
        }
        else
        {
            // An end without a begin is rejected: zeros in AZBEGINN-1 demand zeros in AZENDE-1.
            if(Utilities.isZeroes(azb1) && !Utilities.isZeroes(aze1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA051"));
            }

            if(FeldPruefer.isValidDate(aze1) && !aze1.equals(dbae_eaze1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA052"));
            }
        }

        String mam1 = getFeld(5).getContent(); // MAMONAT-1
        if(!Utilities.isNumeric(mam1))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA060"));
        }
        else
        {
            // MAMONAT-1 and AZBEGINN-1 must be set together: a value without a begin gives 061, a
            // valid begin with a zero value gives 062.
            if(Utilities.isZeroes(azb1) && !Utilities.isZeroes(mam1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA061"));
            }

            if(FeldPruefer.isValidDate(azb1) && Utilities.isZeroes(mam1))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA062"));
            }
        }

        String azb2 = getFeld(6).getContent(); // AZBEGINN-2
        if(!FeldPruefer.isValidDateOrZeroes(azb2))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA070"));
        }
        else
        {
            // The second begin is tied to the first: if AZBEGINN-1 is zeros, AZBEGINN-2 must be
            // zeros too.
            if(Utilities.isZeroes(azb1) && !Utilities.isZeroes(azb2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA071"));
            }

            if(FeldPruefer.isValidDate(azb2) && !azb2.equals(dbae_eazb2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA072"));
            }
        }

        String aze2 = getFeld(7).getContent(); // AZENDE-2
        if(!FeldPruefer.isValidDateOrZeroes(aze2))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA080"));
        }
        else
        {
            if(Utilities.isZeroes(azb2) && !Utilities.isZeroes(aze2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA081"));
            }

            if(FeldPruefer.isValidDate(aze2) && !aze2.equals(dbae_eaze2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA082"));
            }
        }

        String mam2 = getFeld(8).getContent(); // MAMONAT-2
        if(!Utilities.isNumeric(mam2))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA090"));
        }
        else
        {
            if(Utilities.isZeroes(azb2) && !Utilities.isZeroes(mam2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA091"));
            }

            if(FeldPruefer.isValidDate(azb2) && Utilities.isZeroes(mam2))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA092"));
            }
        }

        String azb3 = getFeld(9).getContent(); // AZBEGINN-3
        if(!FeldPruefer.isValidDateOrZeroes(azb3))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA100"));
        }
        else
        {
            // The third begin is tested against AZBEGINN-1, not AZBEGINN-2, so a third period
            // passes this rule while the second is zeros.
            if(Utilities.isZeroes(azb1) && !Utilities.isZeroes(azb3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA101"));
            }

            if(FeldPruefer.isValidDate(azb3) && !azb3.equals(dbae_eazb3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA102"));
            }
        }

        String aze3 = getFeld(10).getContent(); // AZENDE-3
        if(!FeldPruefer.isValidDateOrZeroes(aze3))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA110"));
        }
        else
        {
            if(Utilities.isZeroes(azb3) && !Utilities.isZeroes(aze3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA111"));
            }

            if(FeldPruefer.isValidDate(aze3) && !aze3.equals(dbae_eaze3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA112"));
            }
        }

        String mam3 = getFeld(11).getContent(); // MAMONAT-3
        if(!Utilities.isNumeric(mam3))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA120"));
        }
        else
        {
            if(Utilities.isZeroes(azb3) && !Utilities.isZeroes(mam3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA121"));
            }

            if(FeldPruefer.isValidDate(azb3) && Utilities.isZeroes(mam3))
            {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBZA122"));
            }
        }

        return rueck;
    }

    @Override
    public String getDBName()
    {
        return DBZA.DBNAME;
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
        // Each layout getter indexes its array directly; an idx outside 0..11 throws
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

    private static final String[] FELDNAME_K = {"KE", "ANZAHL-STD", "REG-AZ", "AZBEGINN-1", "AZENDE-1", "MAMONAT-1",
            "AZBEGINN-2", "AZENDE-2", "MAMONAT-2", "AZBEGINN-3", "AZENDE-3", "MAMONAT-3",};

    private static final String[] FELDNAME_L = {"Kennung", "Anzahl-Stunden", "Regelmaeszige-Arbeitszeit",
            "Arbeitszeit-Beginn-1", "Arbeitszeit-Ende-1", "Mehrarbeit-Monat-1", "Arbeitszeit-Beginn-2",
            "Arbeitszeit-Ende-2", "Mehrarbeit-Monat-2", "Arbeitszeit-Beginn-3", "Arbeitszeit-Ende-3",
            "Mehrarbeit-Monat-3",};

    /**
     * Widths per field index; their sum must stay equal to DEFINED_LENGTH.
     */
    private static final int[] FELDLENGTH = {4, 5, 4, 8, 8, 5, 8, 8, 5, 8, 8, 5,};

    /**
     * Only the identifier is alphanumeric; the other eleven fields, the date fields among them,
     * are typed numeric.
     */
    private static final FeldType[] FELDTYPE = {FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,};
}
