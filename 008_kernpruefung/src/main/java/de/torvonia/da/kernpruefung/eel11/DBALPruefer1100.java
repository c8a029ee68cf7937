package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Checks the DBAL block of a record for version 11.00. Each rule method builds its own result and
 * pruefe merges them, so one faulty field does not stop the other checks.
 */
public class DBALPruefer1100 implements InternalPruefer
{
    /**
     * Prueft den Baustein DBAL des Datensatzes, sofern vorhanden.<br>
     *
     * @return meldungen
     */
    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        Baustein dbal = datensatz.getBaustein("DBAL");
        Baustein dslw = datensatz.getBaustein("DSLW");

        try
        {
            // DSLW is read only for field 19 in pruefeDATUMAB. When the record has none, a newly
            // constructed DSLW block is used so that check still has a block to read.
            if (dslw == null)
            {
                dslw = new BausteinFactoryEEL11().constructBaustein("DSLW");
            }
        }
        catch (KonstruktionsException e)
        {
        }

        // Without a DBAL block the result stays empty. The absence is not reported here.
        if (dbal != null)
        {
            // DBAL010
            rueck.addRueckgabe(pruefeKENNUNG(dbal));

            // DBAL020, DBAL021
            rueck.addRueckgabe(pruefeDATUMAB(dbal, dslw));

            // DBAL030
            rueck.addRueckgabe(pruefeAEERSTTAG(dbal));

            // DBAL040
            rueck.addRueckgabe(pruefeDATUMEGZBIS(dbal));

            // DBAL070, DBAL071, DBAL072
            rueck.addRueckgabe(pruefeENDEBVAM(dbal));

            // DBAL080, DBAL082
            rueck.addRueckgabe(pruefeENDEBVZUM(dbal));

            // DBAL090, DBAL092
            rueck.addRueckgabe(pruefeGRUNDBEEND(dbal));

            // DBAL100
            rueck.addRueckgabe(pruefePFLZUSCHL(dbal));

            // DBAL110
            rueck.addRueckgabe(pruefeARBZEITMOD(dbal));

            // DBAL120
            rueck.addRueckgabe(pruefeMMKUG(dbal));

            // DBAL130, DBAL131
            rueck.addRueckgabe(pruefeKUGBEGINN(dbal));

            // DBAL140, DBAL141, DBAL142, DBAL143
            rueck.addRueckgabe(pruefeKUGENDE(dbal));
            
            // DBAL160
            rueck.addRueckgabe(pruefeLAGBEGINN1(dbal));
            
            // DBAL170, DBAL171, DBAL172, DBAL173
            rueck.addRueckgabe(pruefeLAGENDE1(dbal));
            
            // DBAL180, DBAL181
            rueck.addRueckgabe(pruefeLAGBEGINN2(dbal));

            // DBAL190, DBAL191, DBAL192, DBAL193
            rueck.addRueckgabe(pruefeLAGENDE2(dbal));
        }
        return rueck;
    }

    /**
     * DBAL010, Fehlertext: Kennung ungueltig
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeKENNUNG(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String ke = dbal.getFeld(0).getContent();
        if (!"DBAL".equals(ke))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL010"));
        }
        return rueck;
    }

    /**
     * DBAL020, Fehlertext: Begin Beschaeftigung nicht numerisch oder keine Zahl
     * und/oder
     *
     * DBAL021, Fehlertext: Beginn Beschaeftigung keine gueltige Zahl
     *
     * @param dbal
     *            Baustein DBAL
     * @param dslw
     *            Baustein DSLW
     * @return meldungen
     */
    protected Rueckgabe pruefeDATUMAB(Baustein dbal, Baustein dslw)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // Field 19 of DSLW decides whether the all-zero form is allowed in DATUMAB.
        String dslw_gd = dslw.getFeld(19).getContent();
        String datumab = dbal.getFeld(1).getContent();

        boolean isOK_DATUMAB = FeldPruefer.isValidDateOrZeroes(datumab);
        if (!isOK_DATUMAB)
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL020"));
            // Stop after DBAL020 so a malformed date is not reported a second time as DBAL021.
            return rueck;
        }

        // For the codes in GDKOMBI03 the all-zero form accepted above is not enough; a real date
        // is required.
        if (Utilities.isInEnum(dslw_gd, GDKOMBI03) && !FeldPruefer.isValidDate(datumab))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL021"));
        }

        return rueck;
    }

    /**
     * DBAL030, Fehlertext: Kennzeichen 'erster Tag in Folgejahr' nicht 'J', 'N'
     * oder ' '
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeAEERSTTAG(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String aeersttag = dbal.getFeld(2).getContent();
        // A single blank is accepted besides J and N.
        if (!Utilities.isInEnum(aeersttag, "J", "N", " "))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL030"));
        }

        return rueck;
    }

    /**
     * DBAL040, Fehlertext: Vorgegebener Ende-Zeitpunkt nicht numerisch oder
     * keine Zahl
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeDATUMEGZBIS(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String datumaegzbis = dbal.getFeld(3).getContent();

        // Only isValidDate is applied here, not the OrZeroes variant used for the other date
        // fields.
        if (!FeldPruefer.isValidDate(datumaegzbis))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL040"));
        }

        return rueck;
    }

    /**
     * DBAL070, Fehlertext: Ende Beschaeftigung nicht numerisch oder keine Zahl
     * und
     * 
     * DBAL071, Fehlertext: Grund Beendigung stellt sich aber nicht gefuellte
     * Beschaeftigung heraus
     *
     * DBAL072, Fehlertext: Ende Beschaeftigung > Auszahlungsende
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeENDEBVAM(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String endebvam = dbal.getFeld(4).getContent();
        String gdbeend = dbal.getFeld(6).getContent();
        String endebvzum = dbal.getFeld(5).getContent();

        boolean isOK_ENDEBVAM = FeldPruefer.isValidDateOrZeroes(endebvam);
        // Each of DBAL070, DBAL071 and DBAL072 ends the method, so at most one of them is
        // reported.
        if (!isOK_ENDEBVAM)
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL070"));
            return rueck;
        }

        // Grounds 01, 02, 04, 05 and 06 need an end date. Grounds 00 and 03 may keep the all-zero
        // value.
        if (Utilities.isInEnum(gdbeend, "01", "02", "04", "05", "06") && Utilities.isZeroes(endebvam))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL071"));
            return rueck;
        }

        // This is a plain string comparison. For equal-length digit strings it orders like the
        // numbers, e.g. "20240131" before "20240201". endebvzum is not validated here;
        // pruefeENDEBVZUM does that.
        if (endebvam.compareTo(endebvzum) > 0)
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL072"));
        }

        return rueck;
    }

    /**
     * DBAL080, Fehlertext: Auszahlungsende nicht numerisch oder keine Zahl
     * und/oder
     *
     * DBAL082, Fehlertext: Ende der Beschaeftigung ist nicht gefuellt
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeENDEBVZUM(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String endebvam = dbal.getFeld(4).getContent();
        String endebvzum = dbal.getFeld(5).getContent();

        boolean isOK_ENDEBVZUM = FeldPruefer.isValidDateOrZeroes(endebvzum);
        if (!isOK_ENDEBVZUM)
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL080"));
            return rueck;
        }

        // An end of employment date requires endebvzum to be filled as well.
        if (FeldPruefer.isValidDate(endebvam) && Utilities.isZeroes(endebvzum))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL082"));
        }

        return rueck;
    }

    /**
     * DBAL090, Fehlertext: Grund Beendigung ungueltig
     *
     * DBAL092: Ende Beschaeftigung gefuellt, aber Grund Beendigung '00'
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeGRUNDBEEND(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String endebvam = dbal.getFeld(4).getContent();
        String gdbeend = dbal.getFeld(6).getContent();

        if (!Utilities.isInEnum(gdbeend, "00", "01", "02", "03", "04", "05", "06"))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL090"));
        }
        else if (FeldPruefer.isValidDate(endebvam) && gdbeend.equals("00"))
        {
            // Reached only for a known code, so DBAL090 and DBAL092 are never reported together.
            // Once an end date is set, code 00 is rejected.
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL092"));
        }
        return rueck;
    }

    /**
     * DBAL100, Fehlertext: Kz. Pflegezuschlag nicht 'J' oder 'N'
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefePFLZUSCHL(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String pfzuschl = dbal.getFeld(7).getContent();
        if (!Utilities.isInEnum(pfzuschl, "J", "N"))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL100"));
        }

        return rueck;
    }

    /**
     * DBAL110, Fehlertext: Kz. Arbeitszeitmodell nicht 'J' oder 'N'
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeARBZEITMOD(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String azmod = dbal.getFeld(8).getContent();
        if (!Utilities.isInEnum(azmod, "J", "N"))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL110"));
        }

        return rueck;
    }

    /**
     * DBAL120, Fehlertext: Kennzeichen Kug ungueltig
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeMMKUG(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String mmkug = dbal.getFeld(9).getContent();
        // Only the single digits 0 to 3 are accepted.
        if (!Utilities.isInEnum(mmkug, "0", "1", "2", "3"))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL120"));
        }

        return rueck;
    }

    /**
     * DBAL130, Fehlertext: KUG Beginn nicht numerisch oder keine Zahl
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeKUGBEGINN(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String mmkug = dbal.getFeld(9).getContent();
        String kugb = dbal.getFeld(10).getContent();

        boolean isOK_KUGBEGINN = FeldPruefer.isValidDateOrZeroes(kugb);
        if (!isOK_KUGBEGINN)
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL130"));
        }
        else if ("1".equals(mmkug) || "2".equals(mmkug))
        {
            // Only KUG flag 1 or 2 demands a real date, and only after the format check passed.
            // Flags 0 and 3 may leave zeroes.
            if (!FeldPruefer.isValidDate(kugb))
            {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL131"));
                return rueck;
            }
        }

        return rueck;
    }

    /**
     * DBAL140, Fehlertext: KUG Ende nicht numerisch oder keine Zahl
     *
     * DBAL141, Fehlertext: KUG Ende gefuellt, aber ohne KUG Beginn
     *
     * DBAL142, Fehlertext: KUG Ende nicht gefuellt, aber mit KUG Beginn vorhanden
     *
     * DBAL143, Fehlertext: KUG Ende kleiner KUG Beginn
     *
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeKUGENDE(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String kugb = dbal.getFeld(10).getContent();
        String kuge = dbal.getFeld(11).getContent();

        // The branches are exclusive, so only the first matching one of DBAL140 to DBAL143 is
        // reported.
        if (!FeldPruefer.isValidDateOrZeroes(kuge))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL140"));
        }
        else if (Utilities.isZeroes(kugb) && !Utilities.isZeroes(kuge))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL141"));
        }
        else if (FeldPruefer.isValidDate(kugb) && Utilities.isZeroes(kuge))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL142"));
        }
        else if (!Utilities.isZeroes(kuge) && kuge.compareTo(kugb) < 0)
        {
            // Here kuge is filled and kugb is not all zeroes, because that case went to DBAL141.
            // The string comparison orders equal-length digit strings numerically.
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL143"));
        }

        return rueck;
    }
    
    /**
     * DBAL160
     * 
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeLAGBEGINN1(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String lagb1 = dbal.getFeld(12).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(lagb1))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL160"));
        }

        return rueck;
    }
    
    /**     
     * DBAL170, DBAL171, DBAL172, DBAL173
     * 
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeLAGENDE1(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String lagb1 = dbal.getFeld(12).getContent();
        String lage1 = dbal.getFeld(13).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(lage1))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL170"));
        }
        else
        {
            // Unlike in pruefeKUGENDE, these three checks are independent, so more than one
            // message can result.
            if (Utilities.isZeroes(lagb1) && !Utilities.isZeroes(lage1))
            {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL171"));
            }
            if (FeldPruefer.isValidDate(lagb1) && Utilities.isZeroes(lage1))
            {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL172"));
            }
            // Equal begin and end are allowed; only an end before the begin is reported.
            if (FeldPruefer.isValidDate(lage1) && lage1.compareTo(lagb1) < 0)
            {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL173"));
            }
        }

        return rueck;
    }
    
    /**
     * DBAL180, DBAL181
     * 
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeLAGBEGINN2(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String lage1 = dbal.getFeld(13).getContent();
        String lagb2 = dbal.getFeld(14).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(lagb2))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL180"));
        }
        // This runs even after DBAL180. The second period must start strictly after the first
        // ends. With both at "20240315" the comparison gives 0 and DBAL181 is reported.
        if (FeldPruefer.isValidDate(lagb2) && lagb2.compareTo(lage1) <= 0)
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL181"));
        }

        return rueck;
    }
    
    /**
     * DBAL190, DBAL191, DBAL192, DBAL193
     * 
     * @param dbal
     *            Baustein DBAL
     * @return meldungen
     */
    protected Rueckgabe pruefeLAGENDE2(Baustein dbal)
    {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        String lagb2 = dbal.getFeld(14).getContent();
        String lage2 = dbal.getFeld(15).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(lage2))
        {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL190"));
        }
        else
        {
            // Same rules as for the first period, applied to fields 14 and 15.
            if (Utilities.isZeroes(lagb2) && !Utilities.isZeroes(lage2))
            {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL191"));
            }
            if (FeldPruefer.isValidDate(lagb2) && Utilities.isZeroes(lage2))
            {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL192"));
            }
            if (FeldPruefer.isValidDate(lage2) && lage2.compareTo(lagb2) < 0)
            {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAL193"));
            }
        }
        return rueck;
    }

    // Gruppierungsmerkmale, bei denen DATUMAB ein gueltiges Datum sein muss
    private static final String[] GDKOMBI03 = { "01", "04", "11", "12", "21", "22", "31" };

    /**
     * Passed with every message code to select the text for this version.
     */
    private static final String VERSION_1100 = "11.00";
}
