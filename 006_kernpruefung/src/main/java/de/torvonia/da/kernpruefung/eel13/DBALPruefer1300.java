/*
 * Validates the fields of a DBAL block in a data record and gathers any resulting messages, keyed
 * by DBAL codes, into one Rueckgabe. pruefe fetches DBAL and DSLW from the record. When the record
 * has no DSLW, it builds one through BausteinFactoryEEL13. It then runs one check per DBAL field
 * in a fixed order and merges each partial result. Each check reads fields by position and uses a
 * single if or an if/else-if chain, so it adds at most one message. Several checks compare
 * neighbouring fields, such as paired begin and end dates, and the DATUMAB check also reads field
 * 18 of DSLW.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * The class holds no state beyond its two constants. Each per-field check is protected, so a
 * subclass can override one check while pruefe keeps the order of the calls.
 */
public class DBALPruefer1300 implements InternalPruefer {

    /**
     * Methode analysiert die kompletten Felder von Baustein DBAL.
     *
     * @param datensatz
     *            Datensatz
     * @param vorlaufsatz
     *            Vorlaufsatz
     *
     * @return <code>Rueckgabe</code>
     */
    @Override
    public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        // This is null when the record carries no DBAL block; then no check runs and the result
        // has no messages.
        final Baustein dbal = datensatz.getBaustein("DBAL");
        // DSLW fuer DATUMAB pruefen
        Baustein dslw = datensatz.getBaustein("DSLW");

        // pruefeDATUMAB reads field 18 of DSLW, so when the record lacks that block, one built by
        // the factory takes its place.
        try {
            if (dslw == null) {
                dslw = new BausteinFactoryEEL13().constructBaustein("DSLW");
            }
        } catch (final KonstruktionsException e) {
        }

        // The calls run in this order, and their messages are merged into the result in the same
        // order.
        if (dbal != null) {
            rueck.addRueckgabe(pruefeKENNUNG(dbal));
            rueck.addRueckgabe(pruefeDATUMAB(dbal, dslw));
            rueck.addRueckgabe(pruefeAEERSTTAG(dbal));
            rueck.addRueckgabe(pruefeDATUMEGZBIS(dbal));
            rueck.addRueckgabe(pruefeENDEBVAM(dbal));
            rueck.addRueckgabe(pruefeENDEBVZUM(dbal));
            rueck.addRueckgabe(pruefeGRUNDBEEND(dbal));
            rueck.addRueckgabe(pruefePFLZUSCHL(dbal));
            rueck.addRueckgabe(pruefeKINDERUNTER25(dbal));
            rueck.addRueckgabe(pruefeARBZEITMOD(dbal));
            rueck.addRueckgabe(pruefeMMKUG(dbal));
            rueck.addRueckgabe(pruefeKUGBEGINN(dbal));
            rueck.addRueckgabe(pruefeKUGENDE(dbal));
            rueck.addRueckgabe(pruefeLAGBEGINN1(dbal));
            rueck.addRueckgabe(pruefeLAGENDE1(dbal));
            rueck.addRueckgabe(pruefeLAGBEGINN2(dbal));
            rueck.addRueckgabe(pruefeLAGENDE2(dbal));
        }

        return rueck;
    }

    // Pruefung des KENNUNGS-Feldes
    protected Rueckgabe pruefeKENNUNG(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // The constant comes first in equals, so null content also yields DBAL010 instead of an
        // exception.
        final String ke = dbal.getFeld(0).getContent();

        if (!"DBAL".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL010"));
        }
        return rueck;
    }

    // Pruefung des Feldes Datum-Ab
    protected Rueckgabe pruefeDATUMAB(final Baustein dbal, final Baustein dslw) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String dslw_gd = dslw.getFeld(18).getContent(); // GD aus DSLW
        final String datumab = dbal.getFeld(1).getContent();

        // A value that fails isValidDateOrZeroes gives DBAL020. Only a value that passes goes on
        // to the next rule. If the DSLW code is in GDKOMBI03, for example 04, the value must also
        // pass isValidDate, otherwise DBAL021. With a code outside the list, such as 03, passing
        // the first check is enough.
        if (!FeldPruefer.isValidDateOrZeroes(datumab)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL020"));
        } else if (Utilities.isInEnum(dslw_gd, GDKOMBI03) && (!FeldPruefer.isValidDate(datumab))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL021"));
        }
        return rueck;
    }

    // Pruefung des Feldes AE-Erst-Tag
    protected Rueckgabe pruefeAEERSTTAG(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String aeersttag = dbal.getFeld(2).getContent();

        if (!Utilities.isInEnum(aeersttag, new String[] {"J", "N"})) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL030"));
        }
        return rueck;
    }

    // Pruefung des Feldes Datum-Entgeltfortzahlung-Bis
    protected Rueckgabe pruefeDATUMEGZBIS(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String datumaegzbis = dbal.getFeld(3).getContent();

        // Unlike the other date fields, this one has no zero-filled alternative, so it must always
        // pass isValidDate.
        if (!FeldPruefer.isValidDate(datumaegzbis)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL040"));
        }
        return rueck;
    }

    // Pruefung des Feldes Ende-Beitragsverpflichtung-Am
    protected Rueckgabe pruefeENDEBVAM(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // Fields 4, 6 and 5 are read together because the rules for field 4 depend on the code in
        // field 6 and the date in field 5.
        final String endebvam = dbal.getFeld(4).getContent();
        final String gdbeend = dbal.getFeld(6).getContent();
        final String endebvzum = dbal.getFeld(5).getContent();

        // The first failing rule wins. A bad format gives DBAL070. A zero-filled field 4 gives
        // DBAL071 when field 6 is 01, 02, 04, 05 or 06, so codes 00 and 03 allow it. A field 4
        // later than field 5 gives DBAL072.
        if (!FeldPruefer.isValidDateOrZeroes(endebvam)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL070"));
        } else if (Utilities.isInEnum(gdbeend, new String[] {"01", "02", "04", "05", "06"}) && (Utilities.isZeroes(endebvam))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL071"));
        } else if (endebvam.compareTo(endebvzum) > 0) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL072"));
        }
        return rueck;
    }

    // Pruefung des Feldes Ende-Beitragsverpflichtung-Zum
    protected Rueckgabe pruefeENDEBVZUM(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String endebvam = dbal.getFeld(4).getContent();
        final String endebvzum = dbal.getFeld(5).getContent();

        // After the format check (DBAL080), field 5 must not be zero-filled while field 4 holds a
        // valid date (DBAL082).
        if (!FeldPruefer.isValidDateOrZeroes(endebvzum)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL080"));
        } else if (FeldPruefer.isValidDate(endebvam) && (Utilities.isZeroes(endebvzum))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL082"));
        }
        return rueck;
    }

    // Pruefung des Feldes Grund Beitragsverpflichtung-Ende
    protected Rueckgabe pruefeGRUNDBEEND(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String endebvam = dbal.getFeld(4).getContent();
        final String gdbeend = dbal.getFeld(6).getContent();

        // Field 6 must be one of 00 to 06. When field 4 holds a valid date, 00 is rejected as well
        // (DBAL092), which matches DBAL071 in pruefeENDEBVAM.
        if (!Utilities.isInEnum(gdbeend, new String[] {"00", "01", "02", "03", "04", "05", "06"})) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL090"));
        } else if (FeldPruefer.isValidDate(endebvam) && gdbeend.equals("00")) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL092"));
        }
        return rueck;
    }

    // Pruefung des Feldes Pflegezuschlag
    protected Rueckgabe pruefePFLZUSCHL(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String pfzuschl = dbal.getFeld(7).getContent();

        if (!Utilities.isInEnum(pfzuschl, new String[] {"J", "N"})) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL100"));
        }
        return rueck;
    }

    // Pruefung des Feldes Kinder unter 25
    protected Rueckgabe pruefeKINDERUNTER25(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String kindU25 = dbal.getFeld(8).getContent();

        // The accepted set skips 1, so 1 gives DBAL105 like any other value outside it.
        if (!Utilities.isInEnum(kindU25, new String[] {"0", "2", "3", "4", "5"})) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL105"));
        }
        return rueck;
    }

    // Pruefung des Feldes ArbeitszeitModell
    protected Rueckgabe pruefeARBZEITMOD(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String azmod = dbal.getFeld(9).getContent();

        if (!Utilities.isInEnum(azmod, new String[] {"J", "N"})) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL110"));
        }
        return rueck;
    }

    // Pruefung des Feldes mm-Kurzarbeitergeld
    protected Rueckgabe pruefeMMKUG(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String mmkug = dbal.getFeld(10).getContent();

        // The values 1 and 2 of this field make pruefeKUGBEGINN require a begin date.
        if (!Utilities.isInEnum(mmkug, new String[] {"0", "1", "2", "3", "4"})) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL120"));
        }
        return rueck;
    }

    // Pruefung des Feldes Kurzarbeitergeld-Beginn
    protected Rueckgabe pruefeKUGBEGINN(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String mmkug = dbal.getFeld(10).getContent();
        final String kugb = dbal.getFeld(11).getContent();

        // After the format check (DBAL130), a field 10 value of 1 or 2 means field 11 must pass
        // isValidDate (DBAL131). With 0, 3 or 4, a zero-filled field 11 is accepted.
        if (!FeldPruefer.isValidDateOrZeroes(kugb)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL130"));
        } else if ((Utilities.isInEnum(mmkug, new String[] {"1", "2"})) && (!FeldPruefer.isValidDate(kugb))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL131"));
        }
        return rueck;
    }

    // Pruefung des Feldes Kurzarbeitergeld-Ende
    protected Rueckgabe pruefeKUGENDE(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String kugb = dbal.getFeld(11).getContent();
        final String kuge = dbal.getFeld(12).getContent();

        // The first failing rule wins: bad format of field 12 (DBAL140); an end without a begin
        // (DBAL141); a begin without an end (DBAL142); an end before its begin (DBAL143). Field 11
        // is validated in pruefeKUGBEGINN.
        if (!FeldPruefer.isValidDateOrZeroes(kuge)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL140"));
        } else if ((Utilities.isZeroes(kugb)) && (!Utilities.isZeroes(kuge))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL141"));
        } else if ((FeldPruefer.isValidDate(kugb)) && (Utilities.isZeroes(kuge))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL142"));
        } else if ((!Utilities.isZeroes(kuge)) && (kuge.compareTo(kugb) < 0)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL143"));
        }
        return rueck;
    }

    // Pruefung des Feldes Langzeitarbeitslos-Beginn 1
    protected Rueckgabe pruefeLAGBEGINN1(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String lagb1 = dbal.getFeld(13).getContent();

        // Only the format is checked here; how field 13 relates to field 14 is tested in
        // pruefeLAGENDE1.
        if (!FeldPruefer.isValidDateOrZeroes(lagb1)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL160"));
        }
        return rueck;
    }

    // Pruefung des Feldes Langzeitarbeitslos-Ende 1
    protected Rueckgabe pruefeLAGENDE1(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String lagb1 = dbal.getFeld(13).getContent();
        final String lage1 = dbal.getFeld(14).getContent();

        // This is the same four-step chain as pruefeKUGENDE, applied to fields 13 and 14 with
        // codes DBAL170 to DBAL173.
        if (!FeldPruefer.isValidDateOrZeroes(lage1)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL170"));
        } else if ((Utilities.isZeroes(lagb1)) && (!Utilities.isZeroes(lage1))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL171"));
        } else if ((FeldPruefer.isValidDate(lagb1)) && (Utilities.isZeroes(lage1))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL172"));
        } else if ((FeldPruefer.isValidDate(lage1)) && (lage1.compareTo(lagb1) < 0)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL173"));
        }
        return rueck;
    }

    // Pruefung des Feldes Langzeitarbeitslos-Beginn 2
    protected Rueckgabe pruefeLAGBEGINN2(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String lage1 = dbal.getFeld(14).getContent();
        final String lagb2 = dbal.getFeld(15).getContent();

        // The second period must start strictly after the first one ends. With field 15 valid, a
        // value equal to or below field 14 gives DBAL181.
        if (!FeldPruefer.isValidDateOrZeroes(lagb2)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL180"));
        } else if ((FeldPruefer.isValidDate(lagb2)) && (lagb2.compareTo(lage1) <= 0)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL181"));
        }
        return rueck;
    }

    // Pruefung des Feldes Langzeitarbeitslos-Ende 2
    protected Rueckgabe pruefeLAGENDE2(final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String lagb2 = dbal.getFeld(15).getContent();
        final String lage2 = dbal.getFeld(16).getContent();

        // This mirrors pruefeLAGENDE1 for fields 15 and 16, with codes DBAL190 to DBAL193.
        if (!FeldPruefer.isValidDateOrZeroes(lage2)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL190"));
        } else if ((Utilities.isZeroes(lagb2)) && (!Utilities.isZeroes(lage2))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL191"));
        } else if ((FeldPruefer.isValidDate(lagb2)) && (Utilities.isZeroes(lage2))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL192"));
        } else if ((FeldPruefer.isValidDate(lage2)) && (lage2.compareTo(lagb2) < 0)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAL193"));
        }
        return rueck;
    }

    // Gueltige Deubeg-Kombinationen fuer GD
    private static final String[] GDKOMBI03 = {"01", "04", "11", "12", "21", "22", "31"};

    /**
     * Every message lookup in this class passes this version key.
     */
    private static final String VERSION_1300 = "13.00";

}
