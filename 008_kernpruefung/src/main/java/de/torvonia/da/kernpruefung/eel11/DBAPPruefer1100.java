package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

/**
 * Checks the DBAP block of a record for version 11.00. Fax, Name 2, street and house number have
 * no rule of their own and return the shared empty result.
 */
public class DBAPPruefer1100 implements InternalPruefer
{
    /**
     * Prueft den Baustein DBAP des Datensatzes, sofern vorhanden.
     * 
     * @return meldungen
     */
    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        Baustein dbap = datensatz.getBaustein("DBAP");

        // Without a DBAP block nothing is checked and the result stays empty.
        if (dbap != null)
        {
            // Pruefung DBAP010
            rueck.addRueckgabe(pruefeKE(dbap));

            // Pruefung DBAP020
            rueck.addRueckgabe(pruefeANRAP(dbap));

            // Pruefung DBAP030
            rueck.addRueckgabe(pruefeNAMEAP(dbap));

            // Pruefung DBAP040
            rueck.addRueckgabe(pruefeTELAP(dbap));

            // Pruefung DBAP044
            rueck.addRueckgabe(pruefeFAXAP(dbap));

            // Pruefung DBAP050, DBAP052, DBAP054
            rueck.addRueckgabe(pruefeEMAILAP(dbap));

            // Pruefung DBAP060
            rueck.addRueckgabe(pruefeNAME1(dbap));

            // Pruefung DBAP062
            rueck.addRueckgabe(pruefeNAME2(dbap));

            // Pruefung DBAP064
            rueck.addRueckgabe(pruefeNAME3(dbap));

            // Pruefung DBAP070
            rueck.addRueckgabe(pruefePLZ(dbap));

            // Pruefung DBAP080
            rueck.addRueckgabe(pruefeORT(dbap));

            // Pruefung DBAP090
            rueck.addRueckgabe(pruefeSTRASSE(dbap));

            // Pruefung DBAP100
            rueck.addRueckgabe(pruefeHAUSNR(dbap));
        }
        return rueck;
    }

    /**
     * Pruefung von Feld DBAP010 (identifiziert das Segment)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeKE(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String ke = dbap.getFeld(0).getContent();
        if (!"DBAP".equals(ke))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP010"));
        }
        return rueck;
    }

    /**
     * Pruefung von Feld DBAP020 (Anrede)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeANRAP(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String anredeap = dbap.getFeld(1).getContent();
        // Only M, W and S are accepted.
        if (!Utilities.isInEnum(anredeap, "M", "W", "S"))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP020"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP030 (Name des Ansprechpartners)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeNAMEAP(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String nameap = dbap.getFeld(2).getContent();

        if (Utilities.isEmpty(nameap))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP030"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP040 (Telefonnummer)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeTELAP(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String telefonap = dbap.getFeld(3).getContent();

        if (Utilities.isEmpty(telefonap))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP040"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP044 (Fax)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeFAXAP(Baustein dbap)
    {
        return EMPTYRUECK;
    }

    /**
     * Pruefung von Feld DBAP050 (E-Mail-Adresse des Ansprechpartners)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeEMAILAP(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        // Only this field is trimmed, so surrounding blanks do not count against the two patterns.
        String emailap = dbap.getFeld(5).getTrimmedContent();

        // DBAP050
        if (Utilities.isEmpty(emailap))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP050"));
            // An empty address yields DBAP050 alone; the pattern checks are skipped.
            return rueck;
        }

        // DBAP052
        if (!PATTERN_EMAIL1.matcher(emailap).matches())
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP052"));
        }

        // DBAP054
        if (!PATTERN_EMAIL2.matcher(emailap).matches())
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP054"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP060 (Name 1)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeNAME1(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String name1 = dbap.getFeld(6).getContent();

        if (Utilities.isEmpty(name1))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP060"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP062 (Name 2)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeNAME2(Baustein dbap)
    {
        // Name 2 on its own has no rule. It is checked together with Name 3 in pruefeNAME3.
        return EMPTYRUECK;
    }

    /**
     * Pruefung von Feld DBAP064 (Name 3)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeNAME3(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String name2 = dbap.getFeld(7).getContent();
        String name3 = dbap.getFeld(8).getContent();

        // Name 3 may be filled only if Name 2 is filled.
        if (Utilities.isEmpty(name2) && !Utilities.isEmpty(name3))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP064"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP070 (Postleitzahl)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefePLZ(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String plz = dbap.getFeld(9).getContent();

        if (Utilities.isEmpty(plz))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP070"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP080 (Ort)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeORT(Baustein dbap)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String ort = dbap.getFeld(10).getContent();

        if (Utilities.isEmpty(ort))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAP080"));
        }

        return rueck;
    }

    /**
     * Pruefung von Feld DBAP090 (Strasse)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeSTRASSE(Baustein dbap)
    {
        return EMPTYRUECK;
    }

    /**
     * Pruefung von Feld DBAP100 (Hausnummer)
     *
     * @param dbap
     *            Baustein DBAP
     * @return meldungen
     */
    protected Rueckgabe pruefeHAUSNR(Baustein dbap)
    {
        return EMPTYRUECK;
    }

    /**
     * The whole address must consist of ASCII letters, umlauts, digits and the listed punctuation.
     * Blanks are not in the set.
     */
    private static final Pattern PATTERN_EMAIL1 = Pattern.compile("[A-Z\u00c4\u00d6\u00dca-z\u00e4\u00f6\u00fc0-9!\"#$%&'()*+,./:;<=>?@\u00a7^_`-]*");

    private static final Pattern PATTERN_EMAIL2 = Pattern.compile("^[^@\u00a7]+[@|\u00a7]{1}[^@\u00a7]+$");

    /**
     * Shared result returned by the checks that have no rule.
     */
    private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();

    private static final String VERSION_1100 = "11.00";
}
