/*
 * Checks one DSLW data record of the EEL 06.02 procedure field by field and collects message codes
 * from FehlerTextFactory into a RueckgabeEELImpl. pruefe takes the DSLW block of the record and
 * the VOSZ block of the lead record, builds a default VOSZ through BausteinFactoryEEL6 when the
 * lead record has none, then runs each field check in a fixed order and merges every partial
 * result. The checks read DSLW fields by fixed index, and several of them act differently when the
 * VOSZ procedure code in field 1 is "AGEEL". The closing cross-check pruefeKombis ties the J/N
 * flags in fields 25 to 41 to the optional blocks present in the record and to the reason code in
 * field 23, using the GD_ tables at the end of the class. pruefeLaenge uses the same flags to
 * compute the expected record length.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBAE6;
import de.torvonia.da.kernpruefung.bausteine.DBAL6;
import de.torvonia.da.kernpruefung.bausteine.DBAN;
import de.torvonia.da.kernpruefung.bausteine.DBAV6;
import de.torvonia.da.kernpruefung.bausteine.DBAW;
import de.torvonia.da.kernpruefung.bausteine.DBBE;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DBFR;
import de.torvonia.da.kernpruefung.bausteine.DBHE6;
import de.torvonia.da.kernpruefung.bausteine.DBLT;
import de.torvonia.da.kernpruefung.bausteine.DBMU6;
import de.torvonia.da.kernpruefung.bausteine.DBNA;
import de.torvonia.da.kernpruefung.bausteine.DBSF;
import de.torvonia.da.kernpruefung.bausteine.DBTK;
import de.torvonia.da.kernpruefung.bausteine.DBUN;
import de.torvonia.da.kernpruefung.bausteine.DBVO;
import de.torvonia.da.kernpruefung.bausteine.DBZA;
import de.torvonia.da.kernpruefung.bausteine.DBZE;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.util.Calendar;

import kernpruefung.Rueckgabe;

/**
 * Concrete pruefer for the DSLW record in EEL 06.02
 *
 */
class DSLWPruefer0602
implements InternalPruefer {
    
    /**
     * Entry point. Each field check returns its own result object, which is merged into one
     * combined result here, so a single record can produce messages from many checks at once. The
     * vorlaufsatz is consulted only for its VOSZ block, whose procedure code steers the
     * AGEEL-specific rules in pruefeKE, pruefeVSNR, pruefeBBNRKK, pruefeRUECKEEL and pruefeKombis.
     */
    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dslw = datensatz.getBaustein("DSLW");
        Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
        try {
            // A lead record without VOSZ gets a freshly constructed VOSZ block, so that the checks
            // below that call vosz.getFeld(1) have a block to read from.
            if (vosz == null) {
                vosz = (new BausteinFactoryEEL6()). constructBaustein("VOSZ");
            }
        }
        catch (KonstruktionsException kex) {}
        // Without a DSLW block no check runs at all, and the result stays empty. The calls below
        // run in field order, with the length check first and the cross-field combinations last.
        if (dslw != null) {
            // Datensatzlänge
            rueck.addRueckgabe(pruefeLaenge(datensatz));
            // Kassenempfänger
            rueck.addRueckgabe(pruefeKE(dslw, vosz));
            // Versionsnummer Feld
            rueck.addRueckgabe(pruefeVF(dslw));
            // Beitragsnummer Kasse abgebend
            rueck.addRueckgabe(pruefeBBNRAB(dslw));
            // Beitragsnummer Kasse übernehmend
            rueck.addRueckgabe(pruefeBBNREP(dslw));
            // Versionsnummer
            rueck.addRueckgabe(pruefeVERNR(dslw));
            // Erzeugungsdatum
            rueck.addRueckgabe(pruefeED(dslw));
            // Famzusatz Opt. Satz
            rueck.addRueckgabe(pruefeFEKZ(dslw));
            // Anzahl Fam zusätzl. Opt. Sätze
            rueck.addRueckgabe(pruefeFEAN(dslw));
            // Versicherungsnummer
            rueck.addRueckgabe(pruefeVSNR(dslw, vosz));
            // Geburtsdatum
            rueck.addRueckgabe(pruefeGEBDAT(dslw));
            // Beitragsnummer Versicherungsunternehmen
            rueck.addRueckgabe(pruefeBBNRVU(dslw));
            // Aktenzeichen Versicherungsunternehmen
            rueck.addRueckgabe(pruefeAZVU(dslw));
            // DSLW-Datensatzidentifikator
            rueck.addRueckgabe(pruefeDSID(dslw));
            // Beitragsnummer Krankenkasse
            rueck.addRueckgabe(pruefeBBNRKK(dslw, vosz));
            // Aktenzeichen Krankenkasse
            rueck.addRueckgabe(pruefeAZKK(dslw));
            // Beitragsnummer des Arbeitgebers
            rueck.addRueckgabe(pruefeBBNRAS(dslw));
            // Reserve
            rueck.addRueckgabe(pruefeRESERVE1(dslw));
            // Anrede des Ansprechpartners
            rueck.addRueckgabe(pruefeANRAP(dslw));
            // NameAnsprechpartner 
            rueck.addRueckgabe(pruefeNAMEAP(dslw));
            // Telefonnummer des Ansprechpartners
            rueck.addRueckgabe(pruefeTELAP(dslw));
            // Fax-Nummer des Ansprechpartners
            rueck.addRueckgabe(pruefeFAXAP(dslw));
            // Rückantwort EEL gewünscht
            rueck.addRueckgabe(pruefeRUECKEEL(dslw, vosz));
            // Reserve
            rueck.addRueckgabe(pruefeRESERVE2(dslw));
            // Grund der Versicherungsdatenmeldung
            rueck.addRueckgabe(pruefeGD(dslw));
            // Storno
            rueck.addRueckgabe(pruefeKENNZST(dslw));
            // Kombis
            rueck.addRueckgabe(pruefeKombis(datensatz, vosz));
        }
        // The combined result of all field checks, or an empty one when the record had no DSLW
        // block.
        return rueck;
    }
    
    /**
     * Prüfung der Datensatzlänge im EEL06.02
     * @param datensatz Datensatz
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeLaenge(Satz datensatz) {
        // Builds the expected length from the definitional lengths of the parts the header says
        // are present. For example, with a header definition length of 500, a count of "2" in
        // field 7 and a DBFE76 length of 100, the base is 500 + 2 * 100 = 700. Each optional block
        // whose flag is "J" then adds its own definitional length.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        int sollLen; // SollLänge des Testfalls, dynamisch berechnet
        // The first block of the record is taken as the DSLW header whose fields hold the count
        // and the flags, rather than looking it up by name.
        Baustein kopf = datensatz.getBaustein(0);
        BausteinCip dbfe = new DBFE76();
        sollLen = kopf.getUsedCip().getDefLength();
        int fean = 0;
        try {
            // Field 7 is the same count that pruefeFEAN validates. Integer.parseInt throws on
            // blank or non-digit content, and the count then stays 0, so no DBFE length is added
            // and only pruefeFEAN reports the bad value.
            fean = Integer.parseInt(kopf.getFeld(7).getContent());
        }
        catch (NumberFormatException nex) {}
        // One DBFE76 length is added for every repetition announced in field 7.
        sollLen += (fean * dbfe.getDefLength());
        
        // Flags 25 to 41 each stand for one optional block type, in the same order in which
        // pruefeKombis checks them. Only the exact string "J" counts, so "N", blank or any other
        // content adds nothing here.
        if (kopf.getFeld(25).getContent().equals("J")) {
            BausteinCip db = new DBNA();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(26).getContent().equals("J")) {
            BausteinCip db = new DBAN();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(27).getContent().equals("J")) {
            BausteinCip db = new DBAL6();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(28).getContent().equals("J")) {
            BausteinCip db = new DBAE6();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(29).getContent().equals("J")) {
            BausteinCip db = new DBZA();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(30).getContent().equals("J")) {
            BausteinCip db = new DBZE();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(31).getContent().equals("J")) {
            BausteinCip db = new DBAW();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(32).getContent().equals("J")) {
            BausteinCip db = new DBFR();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(33).getContent().equals("J")) {
            BausteinCip db = new DBUN();
            sollLen += db.getDefLength();
        }
        // Flag 34 adds the DBMU6 length. pruefeKombis also reads field 5 of this block for reason
        // code "03".
        if (kopf.getFeld(34).getContent().equals("J")) {
            BausteinCip db = new DBMU6();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(35).getContent().equals("J")) {
            BausteinCip db = new DBAV6();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(36).getContent().equals("J")) {
            BausteinCip db = new DBVO();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(37).getContent().equals("J")) {
            BausteinCip db = new DBHE6();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(38).getContent().equals("J")) {
            BausteinCip db = new DBBE();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(39).getContent().equals("J")) {
            BausteinCip db = new DBLT();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(40).getContent().equals("J")) {
            BausteinCip db = new DBSF();
            sollLen += db.getDefLength();
        }
        if (kopf.getFeld(41).getContent().equals("J")) {
            BausteinCip db = new DBTK();
            sollLen += db.getDefLength();
        }
        // The actual length includes any trailing rest, so extra bytes after the last expected
        // block also cause a mismatch.
        int isLen = datensatz.getLengthMitRest();
        // Any difference, longer or shorter, yields the single code DSLW910; the size of the
        // difference is not reported.
        if (isLen != sollLen) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW910"));
        }
        return rueck;
    }
    
    /**
     * Prüfung des Kassenempfängers im EEL06.02.
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeKE(Baustein dslw, Baustein vosz) {
        // Only the procedure code from VOSZ field 1 is judged here. It must match one of the
        // entries in VOSZ_VFMM exactly, otherwise DSLW010 is added.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String vosz_vfmm = vosz.getFeld(1).getContent();
        if (!Utilities.isInEnum(vosz_vfmm, VOSZ_VFMM)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW010"));
        }
        return rueck;
    }

    /**
     * Prüfung der Versionsnummer des Bausteins nach EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeVF(Baustein dslw) {
        // The version field is not examined, and the shared empty result is returned in place of a
        // new object.
        return EMPTYRUECK;
    }

    /**
     * Prüfung der Beitragsnummer Krankenkasse abgebende Stelle
     * nach EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeBBNRAB(Baustein dslw) {
        // Field 2 must pass the BBNR format check in FeldPruefer, otherwise DSLW020 is added.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String bbnrab = (dslw.getFeld(2)).getContent();
        if (!FeldPruefer.isValidBBNR(bbnrab)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW020"));
        }
        return rueck;
    }

    /**
     * Prüfung der Beitragsnummer Krankenkasse übernehmende Stelle
     * nach EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeBBNREP(Baustein dslw) {
        // Same rule as for field 2, applied to field 3 and reported as DSLW030.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String bbnrep = (dslw.getFeld(3)).getContent();
        if (!FeldPruefer.isValidBBNR(bbnrep)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW030"));
        }
        return rueck;
    }

    /**
     * Prüfung der Versionsnummer nach EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeVERNR(Baustein dslw) {
        // Field 4 gets a two-step check. Non-numeric content reports only DSLW040. Numeric content
        // must equal the exact string "06", so "07" reports DSLW041.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String vernr = (dslw.getFeld(4)).getContent();
        if (!Utilities.isNumeric(vernr)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW040"));
        }
        else {
            if (!"06".equals(vernr))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW041"));
        }
        return rueck;
    }

    /**
     * Prüfung des Erzeugungsdatums im EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeED(Baustein dslw) {
        // Field 5 carries a date in its first eight characters and a time in characters 8 to 13.
        // The format check comes first, and only numeric content reaches the three date and time
        // checks.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ed = (dslw.getFeld(5)).getContent();
        if (!Utilities.isNumeric(ed)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW050"));
        }
        else {
            // The three checks below are independent of each other. An invalid date can therefore
            // report DSLW051 and DSLW052 together, and a bad time adds DSLW053 on top.
            if (!FeldPruefer.isValidDate(ed.substring(0,8)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW051"));
            if (FeldPruefer.isDateInFuture(ed.substring(0,8)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW052"));
            if (!FeldPruefer.isValidTime(ed.substring(8,14)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW053"));
        }
        return rueck;
    }

    /**
     * Prüfung des Familienzusatzsatzes im EEL06.02.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeFEKZ(Baustein dslw) {
        // Field 6 must be numeric (DSLW060) and then exactly "0" or "1" (DSLW061). pruefeFEAN
        // reads the same field to decide whether a count may be given.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fekz = (dslw.getFeld(6)).getContent(); 
        if (!Utilities.isNumeric(fekz)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW060"));
        }
        else {
            if (!Utilities.isInEnum(fekz, "0", "1")) 
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW061"));
        }
        return rueck;
    }

    /**
     * Prüfung der Anzahl FEFZ im EEL06.02.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeFEAN(Baustein dslw) {
        // Field 7 must be numeric (DSLW070). When field 6 is "0", field 7 must be the exact string
        // "0", so FEKZ "0" with FEAN "2" reports DSLW071. With FEKZ "1", any numeric count passes
        // here, and the count is then checked only indirectly through the length in pruefeLaenge.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fekz = (dslw.getFeld(6)).getContent();
        String fean = (dslw.getFeld(7)).getContent();
        if (!Utilities.isNumeric(fean)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW070"));
        }
        else {
            if (("0".equals(fekz)) && (!"0".equals(fean)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW071"));
        }
        return rueck;
    }

    /**
     * Prüfung der Versichertennummer im EEL06.02
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeVSNR(Baustein dslw, Baustein vosz) {
        // An empty insurance number is accepted without any message. Otherwise DSLW080 serves as a
        // summary code that is added at most once, just before the first detail code. For example,
        // a number whose first two characters are not in BEVSNR and that fails isValidRVNR3 yields
        // DSLW080, DSLW082 and DSLW084, in that order.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String vsnr = (dslw.getFeld(8)).getContent();
        String vosz_vfmm = (vosz.getFeld(1)).getContent();
        boolean hasDSLW080 = false;
        if (Utilities.isEmpty(vsnr))
            return rueck;

        // Failing the first structural check ends the method with DSLW080 and DSLW081, so none of
        // the later detail checks run on such a number.
        if (!FeldPruefer.isValidRVNR1(vsnr)) {
            hasDSLW080 = true;
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW080"));
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW081"));
            return rueck;
        }
        else {
            // The first two characters are looked up in FeldPruefer.BEVSNR. A miss reports
            // DSLW082.
            if (!Utilities.isInEnum(vsnr.substring(0,2),
                                    FeldPruefer.BEVSNR)) {
                if (!hasDSLW080) {
                    hasDSLW080 = true;
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                    "DSLW080"));
                }
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW082"));
            }
        }
        // The second and third structural checks run whether or not the prefix check failed, so
        // their detail codes can accumulate with DSLW082.
        if (!FeldPruefer.isValidRVNR2(vsnr)) {
            if (!hasDSLW080) {
                hasDSLW080 = true;
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW080"));
            }
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW083"));
        }
        if (!FeldPruefer.isValidRVNR3(vsnr)) {
            if (!hasDSLW080) {
                hasDSLW080 = true;
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW080"));
            }
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW084"));
        }
        // This rule applies only under procedure code "AGEEL". If maybeITRVNR accepts the number,
        // DSLW085 is added, preceded by DSLW080 when no earlier detail check has added it.
        if (("AGEEL".equals(vosz_vfmm)) && FeldPruefer.maybeITRVNR(vsnr)) {
            if (!hasDSLW080) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW080"));
            }
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW085"));
        }
        return rueck;
    }

    /**
     * Prüfung des Geburtsdatum im EEL06.02.
     * Das Datum darf nicht mehr als 150 Jahre zurückliegen und muss
     * in der Vergangenheit liegen.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeGEBDAT(Baustein dslw) {
        // Field 9 must be numeric (DSLW090). Numeric content is then checked in three independent
        // steps: validity through isValidDate0000 (DSLW092), not older than 150 years (DSLW093)
        // and lying in the past (DSLW094).
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String gebdat = (dslw.getFeld(9)).getContent();
        if (!Utilities.isNumeric(gebdat)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW090"));
        }
        else {
            if (!FeldPruefer.isValidDate0000(gebdat))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW092"));

            // The lower bound is the current date moved back 150 years and formatted with
            // FeldPruefer.DATE_FORMAT.
            Calendar calendar = Calendar.getInstance();
            calendar.roll(Calendar.YEAR, -150);
            String past = FeldPruefer.DATE_FORMAT.format(calendar.getTime());
            // The bound and the birth date are compared as strings. This orders them correctly
            // only when DATE_FORMAT produces the same fixed-width, year-first digit layout as the
            // field. A birth date that sorts before the bound reports DSLW093.
            if (past.compareTo(gebdat) > 0)
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW093"));

            // This check runs even when isValidDate0000 has already rejected the value, so one bad
            // date can report several codes.
            if (!FeldPruefer.isDateInPast(gebdat))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                                "DSLW094"));
        }
        return rueck;
    }

    /**
     * Prüfung der Beitragsnummer Versicherungsunternehmen
     * im EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeBBNRVU(Baustein dslw) {
        // Field 10 must pass the BBNR format check, otherwise DSLW100 is added.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String bbnrvu = (dslw.getFeld(10)).getContent();
        if (!FeldPruefer.isValidBBNR(bbnrvu))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW100"));
        return rueck;
    }

    /**
     * Prüfung des Aktenzeichen Versicherungsunternehmen im EEL06.02.
     * Es findet keine Prüfung statt.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeAZVU(Baustein dslw) {
        return null;
    }

    /**
     * Prüfung des DSLW-Identifikators im EEL06.02.
     * Es findet keine Prüfung statt.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeDSID(Baustein dslw) {
        return null;
    }

    /**
     * Prüfung der Beitragsnummer Krankenkasse. Beim AGEEL darf keine
     * der aufgeführten Beitragsnummern eingetragen sein.
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeBBNRKK(Baustein dslw, Baustein vosz) {
        // Field 13 is read trimmed. The format check (DSLW110) and the AGEEL exclusion list
        // (DSLW111) are independent, so one value can trigger both. Under other procedure codes
        // the listed numbers are allowed.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String bbnrkk = (dslw.getFeld(13)).getTrimmedContent();
        String vosz_vfmm = (vosz.getFeld(1)).getContent();
        if (!FeldPruefer.isValidBBNR(bbnrkk))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW110"));
        if (("AGEEL".equals(vosz_vfmm)) &&
            Utilities.isInEnum(bbnrkk, "32023311", "35382142", "37912580", "47056789", "15451439"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW111"));
        return rueck;
    }

    /**
     * Prüfung des Aktenzeichen Krankenkasse. Es findet keine Prüfung statt.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeAZKK(Baustein dslw) {
        return null;
    }

    /**
     * Prüfung der Beitragsnummer des Arbeitgebers abgebende Stelle.
     * Wenn das Feld nicht leer ist, muß es den Vorgaben der BBNR
     * genügen, es kann aber generell leer bleiben
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeBBNRAS(Baustein dslw) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Trimmed content is used, so padding around a number does not affect the BBNR format
        // check.
        String bbnras = (dslw.getFeld(15)).getTrimmedContent();
        if (!Utilities.isEmpty(bbnras) && !FeldPruefer.isValidBBNR(bbnras))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW120"));
        return rueck;
    }

    /**
     * Prüfung des Feldes Reserve
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeRESERVE1(Baustein dslw) {
        // Field 16 must be empty, otherwise DSLW130 is added.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String reserve1 = (dslw.getFeld(16)).getContent();
        if (!Utilities.isEmpty(reserve1)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION,
                                                            "DSLW130"));
        }
            
        return rueck;
    }

    /**
     * Prüfung der Anrede des Ansprechpartners. Es muß entweder M oder W eingetragen
     * sein.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeANRAP(Baustein dslw) {
        // Field 17 must equal "M" or "W" as judged by Utilities.isInEnum, otherwise DSLW140 is
        // added.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String anrap = (dslw.getFeld(17)).getContent();
        if (!Utilities.isInEnum(anrap, "M","W"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW140"));
        return rueck;
    }

    /**
     * Prüfung des Namen des Ansprechpartners im EEL06.02.
     * Das Feld muss belegt sein.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeNAMEAP(Baustein dslw) {
        // Only emptiness of field 18 is checked, as judged by Utilities.isEmpty; the content
        // itself is not examined.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String nameap = (dslw.getFeld(18)).getContent();
        if (Utilities.isEmpty(nameap))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW150"));
        return rueck;
    }

    /**
     * Prüfung der Telefonnummer des Ansprechpartners im EEL06.02.
     * Das Feld muss belegt sein.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeTELAP(Baustein dslw) {
        // Field 19 is checked the same way as the contact name, reporting DSLW160 when empty.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String telap = (dslw.getFeld(19)).getContent();
        if (Utilities.isEmpty(telap))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW160"));
        return rueck;
    }

    /**
     * Prüfung der Fax Nummer des Ansprechpartners im EEL06.02.
     * Es findet keine Prüfung statt.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeFAXAP(Baustein dslw) {
        return null;
    }

    /**
     * Prüfung Rückantwort EEL gewünscht im EEL06.02
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeRUECKEEL(Baustein dslw, Baustein vosz) {
        // Field 21 is restricted to "J" or "N" only under procedure code "AGEEL". Under any other
        // procedure code every value passes.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String rueckeel = (dslw.getFeld(21)).getContent();
        String vosz_vfmm = (vosz.getFeld(1)).getContent();
        if (("AGEEL".equals(vosz_vfmm)) && 
           (!Utilities.isInEnum(rueckeel, "J", "N")))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW170"));
        return rueck;
    }

    /**
     * Prüfung des Feldes Reserve.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeRESERVE2(Baustein dslw) {
        // Field 22 must be empty, otherwise DSLW180 is added.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String reserve = (dslw.getFeld(22)).getContent();
        if (!Utilities.isEmpty(reserve))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW180"));
        return rueck;
    }

    /**
     * Prüfung des Grundes der Versicherungsdatenmeldung im EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeGD(Baustein dslw) {
        // Field 23 must be numeric (DSLW190) and then one of the codes in GD_GD (DSLW191).
        // pruefeKombis reads the same field to pick its GD_ rules.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String gd = (dslw.getFeld(23)).getContent();
        if (!Utilities.isNumeric(gd))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW190"));
        else {
            if (!Utilities.isInEnum(gd, GD_GD))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW191"));
        }
        return rueck;
    }

    /**
     * Prüfung des Storno-Kennzeichens im EEL06.02
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeKENNZST(Baustein dslw) {
        // Field 24 must be "J" or "N", otherwise DSLW200 is added.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String kzstorno = (dslw.getFeld(24)).getContent();
        if (!Utilities.isInEnum(kzstorno, "J","N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW200"));
        return rueck;
    }
    
    /**
     * Prüfung vieler logischer Zusammenhänge im EEL06.02, die vom
     * "Grund der Versicherungsdatenmeldung" abhängen, den die
     * Kasse zur Meldung liefert.
     * @param datensatz Aktueller Satz
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */

    protected Rueckgabe pruefeKombis(Satz datensatz, Baustein vosz) {
        // Each of the flags 25 to 41 follows the same pattern. A value other than "J" or "N"
        // reports only its x0 code and skips the other rules for that flag. Otherwise "J" requires
        // the matching block, "N" forbids it, and the reason code forces "J" or "N" wherever it
        // appears in the flag's GD_ tables. For example, gd "41" with field 35 set to "N" reports
        // DSLW312, because GD_AV_J contains "41".
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // The first block is taken as DSLW, as in pruefeLaenge. dbmu and dbal are fetched once
        // here because later rules read their fields.
        Baustein dslw = datensatz.getBaustein(0);
        Baustein dbmu = datensatz.getBaustein("DBMU");
        Baustein dbal = datensatz.getBaustein("DBAL");
        String gd = (dslw.getFeld(23)).getContent();
        // The same VOSZ block that pruefe resolved is passed in, so the AGEEL rules here see the
        // same procedure code as the single-field checks.
        String vosz_vfmm = vosz.getFeld(1).getContent();

        // MM-Nichtarbeitnehmer
        String mmna = (dslw.getFeld(25)).getContent();
        if (!Utilities.isInEnum(mmna, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW210"));
        else {
            // Under AGEEL this flag must be "J". The two rules below then require the DBNA block
            // for "J" and forbid it for "N".
            if (("AGEEL".equals(vosz_vfmm)) && (!"J".equals(mmna)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW211"));
            if (("J".equals(mmna)) &&
                (datensatz.getBaustein("DBNA") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW212"));
            if (("N".equals(mmna)) &&
                (datensatz.getBaustein("DBNA") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW213"));
        }

        // MM-Sonstige Angestellte
        String mman = (dslw.getFeld(26)).getContent();
        if (!Utilities.isInEnum(mman, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW220"));
        else {
            // As with field 25, AGEEL demands "J" here, and DBAN must be present for "J" and
            // absent for "N".
            if (("AGEEL".equals(vosz_vfmm)) && (!"J".equals(mman)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW221"));
            if (("J".equals(mman)) &&   
                (datensatz.getBaustein("DBAN") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW222"));
            if (("N".equals(mman)) &&
                (datensatz.getBaustein("DBAN") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW223"));
        }

        // MM-Alg.-Leistungsbezug
        String mmal = (dslw.getFeld(27)).getContent();
        if (!Utilities.isInEnum(mmal, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW230"));
        else {
            if (("J".equals(mmal)) &&
                (datensatz.getBaustein("DBAL") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW231"));
            // GD_AL_J and GD_AL_N together cover every code in GD_GD, so any valid reason code
            // fixes this flag. For example, "03" forces "N" and reports DSLW233 when the flag is
            // "J".
            if ((Utilities.isInEnum(gd, GD_AL_J)) &&
                (!"J".equals(mmal)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW232"));
            if ((Utilities.isInEnum(gd, GD_AL_N)) &&
                (!"N".equals(mmal)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW233"));
            if (("N".equals(mmal)) &&
                (datensatz.getBaustein("DBAL") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW234"));
        }

        // MM-KrG
        String mmae = (dslw.getFeld(28)).getContent();
        if (!Utilities.isInEnum(mmae, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW240"));
        else {
            if (("J".equals(mmae)) &&
                (datensatz.getBaustein("DBAE") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW241"));
            if ((Utilities.isInEnum(gd, GD_AE_J)) &&
                (!"J".equals(mmae)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW242"));
            if ((Utilities.isInEnum(gd, GD_AE_N)) &&
                (!"N".equals(mmae)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW243"));
            // Reason code "03" is in neither GD_AE table. For that code the flag is decided by
            // DBMU field 5 instead: a valid date there requires "J" (DSLW244), and all zeros
            // require "N" (DSLW245). Without a DBMU block no rule applies to this flag for "03".
            if (("03".equals(gd)) && (dbmu != null)) {
                String dbmu_endebvzum = dbmu.getFeld(5).getContent();
                if (FeldPruefer.isValidDate(dbmu_endebvzum)) {
                    if (!"J".equals(mmae))
                        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW244"));
                }
                if (Utilities.isZeroes(dbmu_endebvzum)) {
                    if (!"N".equals(mmae))
                        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW245"));
                }
            }
            if (("N".equals(mmae)) &&
                (datensatz.getBaustein("DBAE") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW246"));
        }

        // MM Zahnarzt
        String mmza = (dslw.getFeld(29)).getContent();
        if (!Utilities.isInEnum(mmza, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW250"));
        else {
            if (("J".equals(mmza)) &&
                (datensatz.getBaustein("DBZA") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW251"));
            // Only an N table exists for this flag. Reason codes outside GD_ZA_N, such as "01",
            // allow either "J" or "N".
            if ((Utilities.isInEnum(gd, GD_ZA_N)) &&
                (!"N".equals(mmza)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW252"));
            if (("N".equals(mmza)) &&
                (datensatz.getBaustein("DBZA") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW253"));
        }

        // MM Ehegatte
        String mmze = (dslw.getFeld(30)).getContent();
        if (!Utilities.isInEnum(mmze, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW260"));
        else {
            if (("J".equals(mmze)) &&
                (datensatz.getBaustein("DBZE") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW261"));
            // GD_ZE_J and GD_ZE_N cover every code in GD_GD between them, so "02" and "23" force
            // "J" and all others force "N".
            if ((Utilities.isInEnum(gd, GD_ZE_J)) &&
                (!"J".equals(mmze)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW262"));
            if ((Utilities.isInEnum(gd, GD_ZE_N)) &&
                (!"N".equals(mmze)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW263"));
            if (("N".equals(mmze)) &&
                (datensatz.getBaustein("DBZE") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW264"));
        }

        // MM Abfindungsanspruch bez. Rente
        String mmaw = (dslw.getFeld(31)).getContent();
        if (!Utilities.isInEnum(mmaw, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW270"));
        else {
            if (("J".equals(mmaw)) &&
                (datensatz.getBaustein("DBAW") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW271"));
            // Only reason codes in GD_AW_N constrain this flag, and they force "N". All other
            // codes leave the flag free.
            if ((Utilities.isInEnum(gd, GD_AW_N)) &&
                (!"N".equals(mmaw)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW272"));
            if (("N".equals(mmaw)) &&
                (datensatz.getBaustein("DBAW") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW273"));
        }

        // MM Ruhegeldbez. Familienangehörigen
        String mmfr = (dslw.getFeld(32)).getContent();
        if (!Utilities.isInEnum(mmfr, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW280"));
        else {
            if (("J".equals(mmfr)) &&
                (datensatz.getBaustein("DBFR") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW281"));
            // Same split as the spouse flag: "02" and "23" force "J", every other valid code
            // forces "N".
            if ((Utilities.isInEnum(gd, GD_FR_J)) &&
                (!"J".equals(mmfr)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW282"));
            if ((Utilities.isInEnum(gd, GD_FR_N)) &&
                (!"N".equals(mmfr)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW283"));
            if (("N".equals(mmfr)) &&
                (datensatz.getBaustein("DBFR") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW284"));
        }

        // MM Unfallrente
        String mmun = (dslw.getFeld(33)).getContent();
        if (!Utilities.isInEnum(mmun, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW290"));
        else {
            if (("J".equals(mmun)) &&
                (datensatz.getBaustein("DBUN") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW291"));
            // Codes "21", "22" and "23" are missing from GD_UN_N, so for these codes the flag may
            // be "J" or "N".
            if ((Utilities.isInEnum(gd, GD_UN_N)) &&
                (!"N".equals(mmun)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW292"));
            if (("N".equals(mmun)) &&
                (datensatz.getBaustein("DBUN") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW293"));
        }

        // MM Mutterschaftsgeld
        String mmmu = (dslw.getFeld(34)).getContent();
        if (!Utilities.isInEnum(mmmu, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW300"));
        else {
            if (("J".equals(mmmu)) &&
                (datensatz.getBaustein("DBMU") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW301"));
            // Reason code "03" forces "J" here, and "J" in turn requires a DBMU block. That block
            // is also what the sick-pay rule for "03" above relies on.
            if ((Utilities.isInEnum(gd, GD_MU_J)) &&
                (!"J".equals(mmmu)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW302"));
            if ((Utilities.isInEnum(gd, GD_MU_N)) &&
                (!"N".equals(mmmu)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW303"));
            if (("N".equals(mmmu)) &&
                (datensatz.getBaustein("DBMU") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW304"));
        }

        // MM Arbeitsverdienst
        String mmav = (dslw.getFeld(35)).getContent();
        if (!Utilities.isInEnum(mmav, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW310"));
        else {
            if (("J".equals(mmav)) &&
                (datensatz.getBaustein("DBAV") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW311"));
            // Only reason code "41" forces "J"; every other code in GD_GD forces "N".
            if ((Utilities.isInEnum(gd, GD_AV_J)) &&
                (!"J".equals(mmav)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW312"));
            if ((Utilities.isInEnum(gd, GD_AV_N)) &&
                (!"N".equals(mmav)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW313"));
            if (("N".equals(mmav)) &&
                (datensatz.getBaustein("DBAV") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW314"));
        }

        // MM Versorgungsbezüge
        String mmvo = (dslw.getFeld(36)).getContent();
        if (!Utilities.isInEnum(mmvo, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW320"));
        else {
            if (("J".equals(mmvo)) &&
                (datensatz.getBaustein("DBVO") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW321"));
            // Only reason code "61" forces "J"; every other code in GD_GD forces "N".
            if ((Utilities.isInEnum(gd, GD_VO_J)) &&
                (!"J".equals(mmvo)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW322"));
            if ((Utilities.isInEnum(gd, GD_VO_N)) &&
                (!"N".equals(mmvo)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW323"));
            if (("N".equals(mmvo)) &&
                (datensatz.getBaustein("DBVO") != null)) {}
        }

        // MM Heimarbeiter
        String mmhe = (dslw.getFeld(37)).getContent();
        if (!Utilities.isInEnum(mmhe, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW330"));
        else {
            if (("J".equals(mmhe)) &&
                (datensatz.getBaustein("DBHE") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW331"));
            // Only reason code "71" forces "J"; every other code in GD_GD forces "N".
            if ((Utilities.isInEnum(gd, GD_HE_J)) &&
                (!"J".equals(mmhe)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW332"));
            if ((Utilities.isInEnum(gd, GD_HE_N)) &&
                (!"N".equals(mmhe)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW333"));
            if (("N".equals(mmhe)) &&
                (datensatz.getBaustein("DBHE") != null)) {}
        }

        // MM Krankengeld ALV
        String mmbe = (dslw.getFeld(38)).getContent();
        if (!Utilities.isInEnum(mmbe, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW340"));
        else {
            if (("J".equals(mmbe)) &&
                (datensatz.getBaustein("DBBE") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW341"));
            // Only reason code "51" forces "J"; every other code in GD_GD forces "N". DBBE must be
            // present for "J" and absent for "N".
            if ((Utilities.isInEnum(gd, GD_BE_J)) &&
                (!"J".equals(mmbe)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW342"));
            if ((Utilities.isInEnum(gd, GD_BE_N)) &&
                (!"N".equals(mmbe)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW343"));
            if (("N".equals(mmbe)) &&
                (datensatz.getBaustein("DBBE") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW344"));
        }

        // MM Ltd. Beamte
        String mmlt = (dslw.getFeld(39)).getContent();
        if (!Utilities.isInEnum(mmlt, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW350"));
        else {
            if (("J".equals(mmlt)) &&
                (datensatz.getBaustein("DBLT") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW351"));
            // Reason codes "11", "12", "22" and "31" force "J", and the remaining ten codes in
            // GD_LT_N force "N".
            if ((Utilities.isInEnum(gd, GD_LT_J)) &&
                (!"J".equals(mmlt)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW352"));
            if ((Utilities.isInEnum(gd, GD_LT_N)) &&
                (!"N".equals(mmlt)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW353"));
            if (("N".equals(mmlt)) &&
                (datensatz.getBaustein("DBLT") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW354"));
        }

        // MM Studenten/Fachschüler
        String mmsf = (dslw.getFeld(40)).getContent();
        if (!Utilities.isInEnum(mmsf, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW360"));
        else {
            if (("J".equals(mmsf)) &&
                (datensatz.getBaustein("DBSF") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW361"));
            // Only the codes in GD_SF_N constrain this flag, and they force "N". DBSF must be
            // present for "J" and absent for "N".
            if ((Utilities.isInEnum(gd, GD_SF_N)) &&
                (!"N".equals(mmsf)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW362"));
            if (("N".equals(mmsf)) &&
                (datensatz.getBaustein("DBSF") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW363"));
        }

        // MM Teilkrank
        String mmtk = (dslw.getFeld(41)).getContent();
        if (!Utilities.isInEnum(mmtk, "J", "N"))
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW370"));
        else {
            if (("J".equals(mmtk)) &&
                (datensatz.getBaustein("DBTK") == null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW371"));
            // Besides the GD_TK_N rule, the flag is also tied to the unemployment-benefit block:
            // when DBAL exists and its field 11 is exactly "3", the flag must be "J", otherwise
            // DSLW373 is added.
            if ((Utilities.isInEnum(gd, GD_TK_N)) &&
                (!"N".equals(mmtk)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW372"));
            if ((dbal != null) && ("3".equals(dbal.getFeld(11).getContent())) &&
                (!"J".equals(mmtk)))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW373"));
            if (("N".equals(mmtk)) &&
                (datensatz.getBaustein("DBTK") != null))
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSLW374"));
        }
        // Holds every message raised for flags 25 to 41, in field order.
        return rueck;
    }

    /** zulässige Verfahrensmerkmale im VOSZ */
    private static final String[] VOSZ_VFMM = {"AGEEL", "SVEEL", "WLTKV", "WLTRV",
                                              "WLTUV", "RVTBA", "KVTWL",
                                              "RVTWL", "UVTWL"};
    /** zulässige Gründe der Datenlieferung */
    private static final String[] GD_GD = {"01", "02", "03", "04", "11", "12", "21",
                                          "22", "23", "31", "41", "51", "61", "71"};
    /**
     * For each flag, a reason code in its _J table forces "J" and a code in its _N table forces
     * "N". This pair lists all 14 codes of GD_GD, with "03" on the N side.
     */
    private static final String[] GD_AL_J = {"01", "02", "04", "11", "12", "21", "22", "23", "31"};
    private static final String[] GD_AL_N = {"03", "41", "51", "61", "71"};
    /**
     * "03" is missing from both lists, because pruefeKombis decides that case from the DBMU end
     * date.
     */
    private static final String[] GD_AE_J = {"01", "02", "04", "11", "12", "21", "22", "23", "31"};
    private static final String[] GD_AE_N = {"41", "51", "61", "71"};
    /**
     * Flags with only an _N table, here and for AW, UN, SF and TK, are left free for any reason
     * code not listed.
     */
    private static final String[] GD_ZA_N = {"02", "23", "41", "51", "61", "71"};
    /**
     * The pair GD_ZE_J and GD_ZE_N together lists all 14 codes of GD_GD.
     */
    private static final String[] GD_ZE_J = {"02", "23"};
    private static final String[] GD_ZE_N = {"01", "03", "04", "11", "12", "21", "22", "31", "41", "51", "61", "71"};
    private static final String[] GD_AW_N = {"41", "51", "61", "71"};
    /**
     * Same split as the spouse tables: "02" and "23" force "J", the other twelve force "N".
     */
    private static final String[] GD_FR_J = {"02", "23"};
    private static final String[] GD_FR_N = {"01", "03", "04", "11", "12", "21", "22", "31", "41", "51", "61", "71"};
    /**
     * "21", "22" and "23" are absent, so those reason codes leave the accident-pension flag free.
     */
    private static final String[] GD_UN_N = {"01", "02", "03", "04", "11", "12", "31", "41", "51", "61", "71"};
    /**
     * For MU, AV, VO, HE and BE, a single J code is paired with an N table holding the other
     * thirteen codes of GD_GD.
     */
    private static final String[] GD_MU_J = {"03"};
    private static final String[] GD_MU_N = {"01", "02", "04", "11", "12", "21", "22", "23", "31", "41", "51", "61", "71"};
    private static final String[] GD_AV_J = {"41"};
    private static final String[] GD_AV_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "51", "61", "71"};
    private static final String[] GD_VO_J = {"61"};
    private static final String[] GD_VO_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "41", "51", "71"};
    private static final String[] GD_HE_J = {"71"};
    private static final String[] GD_HE_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "41", "51", "61"};
    private static final String[] GD_BE_J = {"51"};
    private static final String[] GD_BE_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "41", "61", "71"};
    /**
     * Four J codes and ten N codes, which together give all 14 codes of GD_GD.
     */
    private static final String[] GD_LT_J = {"11","12","22","31"};
    private static final String[] GD_LT_N = {"01","02","03","04","21","23","41","51","61","71"};
    private static final String[] GD_SF_N = {"41", "51", "61", "71"};
    /**
     * "01" to "04" and "21" to "23" are not listed, so those reason codes allow either value for
     * the flag.
     */
    private static final String[] GD_TK_N = {"11", "12", "31", "41", "51", "61", "71"};
    /** Version dieses Prüfers. */
    private static final String VERSION = "06.02";
    /** leere Rückgabe, für alle Felder Rückgabe Ok */
    private static final Rueckgabe EMPTYRUECK = new RueckgabeEELImpl();
}
