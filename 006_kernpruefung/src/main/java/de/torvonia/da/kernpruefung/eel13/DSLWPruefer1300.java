package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.EntgeltersatzSatz13;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für den Baustein DSLW (Entgeltersatzsatz) im EEL 13.00.
 * Aufbau wie DSLWPruefer0602, Felder nach DSLW13.
 */
public class DSLWPruefer1300 implements InternalPruefer {

    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        Baustein dslw = datensatz.getBaustein("DSLW");
        Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
        try {
            if (vosz == null) {
                vosz = (new BausteinFactoryEEL13()).constructBaustein("VOSZ");
            }
        }
        catch (KonstruktionsException kex) {}
        if (dslw != null) {
            // Datensatzlänge
            rueck.addRueckgabe(pruefeLaenge(datensatz));
            // Kennung, Verfahrensmerkmal im VOSZ
            rueck.addRueckgabe(pruefeKE(dslw, vosz));
            // Verfahren
            rueck.addRueckgabe(pruefeVF(dslw));
            // Absendernummer
            rueck.addRueckgabe(pruefeABSNR(dslw, vosz));
            // Empfängernummer
            rueck.addRueckgabe(pruefeEMPNR(dslw));
            // Versionsnummer
            rueck.addRueckgabe(pruefeVERNR(dslw));
            // Erstellungsdatum
            rueck.addRueckgabe(pruefeED(dslw));
            // Fehlerkennzeichen
            rueck.addRueckgabe(pruefeFEKZ(dslw, vosz));
            // Anzahl Fehler
            rueck.addRueckgabe(pruefeFEAN(dslw, datensatz.getBausteine("DBFE")));
            // Versicherungsnummer
            rueck.addRueckgabe(pruefeVSNR(dslw, vosz));
            // Geburtsdatum
            rueck.addRueckgabe(pruefeGEBDAT(dslw));
            // Beitragsnummer Verursacher
            rueck.addRueckgabe(pruefeBBNRVU(dslw));
            // Datensatz-ID
            rueck.addRueckgabe(pruefeDSID(dslw));
            // Produkt-Identifier
            rueck.addRueckgabe(pruefePRODID(dslw, vosz));
            // Modifikations-Identifier
            rueck.addRueckgabe(pruefeMODID(dslw, vosz));
            // Datum der Verarbeitung
            rueck.addRueckgabe(pruefeDATVERARB(dslw));
            // Beitragsnummer Krankenkasse
            rueck.addRueckgabe(pruefeBBNRKK(dslw, vosz));
            // Beitragsnummer Abrechnungsstelle
            rueck.addRueckgabe(pruefeBBNRAS(dslw));
            // Rückmeldung EEL
            rueck.addRueckgabe(pruefeRUECKEEL(dslw, datensatz.getBaustein("DBAE"),
                    datensatz.getBaustein("DBMU"), vosz));
            // Abgabegrund
            rueck.addRueckgabe(pruefeGD(dslw));
            // korrigierter Abgabegrund
            rueck.addRueckgabe(pruefeKORRGD(dslw));
            // Abrechnungsprogramm
            rueck.addRueckgabe(pruefeABRECHPROG(dslw, vosz));
            // Mitteilungskennzeichen und Bausteine
            rueck.addRueckgabe(pruefeKombis(datensatz, vosz));
        }
        return rueck;
    }

    /**
     * Prüfung der Datensatzlänge: DSLW, jeder Baustein mit Mitteilungskennzeichen "J"
     * (DBVO mit seiner Anzahl AU) und FEHLER-ANZAHL mal DBFE.
     * DSLW910
     * @param datensatz Datensatz
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeLaenge(Satz datensatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        Baustein kopf = datensatz.getBaustein(0);
        int sollLen = kopf.getUsedCip().getDefLength();
        int fean = 0;
        try {
            fean = Integer.parseInt(kopf.getFeld(7).getContent());
        }
        catch (NumberFormatException nex) {}
        sollLen += fean * new DBFE76().getDefLength();

        for (int i = 1; i < MM_BAUSTEINE.length; i++) {
            if ("J".equals(kopf.getFeld(MM_ERSTES + i - 1).getContent())) {
                Baustein db = datensatz.getBaustein(MM_BAUSTEINE[i].getDefKennung());
                BausteinCip cip = (db != null) ? db.getUsedCip() : MM_BAUSTEINE[i];
                sollLen += cip.getDefLength();
            }
        }
        if (datensatz.getLengthMitRest() != sollLen) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW910"));
        }
        return rueck;
    }

    /**
     * Prüfung des Verfahrensmerkmals im VOSZ.
     * DSLW010
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeKE(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String vosz_vfmm = vosz.getFeld(1).getContent();
        if (!Utilities.isInEnum(vosz_vfmm, VOSZ_VFMM)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW010"));
        }
        return rueck;
    }

    /**
     * Das Verfahren wird nicht geprüft.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeVF(Baustein dslw) {
        return EMPTYRUECK;
    }

    /**
     * Prüfung der Absendernummer: gültige Betriebsnummer, gleich der Absendernummer im VOSZ.
     * DSLW020, DSLW021
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeABSNR(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String absnr = dslw.getFeld(2).getTrimmedContent();
        if (!FeldPruefer.isValidBBNR(absnr)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW020"));
        }
        else if (!absnr.equals(vosz.getFeld(2).getTrimmedContent())) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW021"));
        }
        return rueck;
    }

    /**
     * Prüfung der Empfängernummer.
     * DSLW030
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeEMPNR(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!FeldPruefer.isValidBBNR(dslw.getFeld(3).getTrimmedContent())) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW030"));
        }
        return rueck;
    }

    /**
     * Prüfung der Versionsnummer (13).
     * DSLW040, DSLW041
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeVERNR(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String vernr = dslw.getFeld(4).getContent();
        if (!Utilities.isNumeric(vernr)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW040"));
        }
        else if (!"13".equals(vernr)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW041"));
        }
        return rueck;
    }

    /**
     * Prüfung des Erstellungsdatums: gültiges, nicht zukünftiges Datum und gültige Uhrzeit.
     * DSLW050 - DSLW053
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeED(Baustein dslw) {
        return pruefeDatumZeit(dslw.getFeld(5).getContent(), "DSLW050", "DSLW051", "DSLW052", "DSLW053");
    }

    /**
     * Prüfung des Fehlerkennzeichens (0 oder 1).
     * DSLW060, DSLW061
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeFEKZ(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String fekz = dslw.getFeld(6).getContent();
        if (!Utilities.isNumeric(fekz)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW060"));
        }
        else if (!Utilities.isInEnum(fekz, "0", "1")) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW061"));
        }
        return rueck;
    }

    /**
     * Prüfung der Fehleranzahl: numerisch, 0 ohne Fehlerkennzeichen, gleich der Zahl der DBFE.
     * DSLW070 - DSLW072
     * @param dslw DSLW-Baustein
     * @param dbfes die DBFE-Bausteine des Satzes
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeFEAN(Baustein dslw, List<Baustein> dbfes) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String fekz = dslw.getFeld(6).getContent();
        String fean = dslw.getFeld(7).getContent();
        if (!Utilities.isNumeric(fean)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW070"));
            return rueck;
        }
        if ("0".equals(fekz) && !"0".equals(fean)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW071"));
        }
        if (Integer.parseInt(fean) != dbfes.size()) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW072"));
        }
        return rueck;
    }

    /**
     * Prüfung der Versicherungsnummer.
     * DSLW080 - DSLW085
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeVSNR(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String vsnr = dslw.getFeld(8).getContent();
        String vosz_vfmm = vosz.getFeld(1).getContent();
        if (Utilities.isEmpty(vsnr)) {
            return rueck;
        }
        if (!FeldPruefer.isValidRVNR1(vsnr)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW080"));
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW081"));
            return rueck;
        }
        CommonRueckgabeImpl einzeln = new CommonRueckgabeImpl();
        if (!Utilities.isInEnum(vsnr.substring(0, 2), FeldPruefer.BEVSNR)) {
            einzeln.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW082"));
        }
        if (!FeldPruefer.isValidRVNR2(vsnr)) {
            einzeln.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW083"));
        }
        if (!FeldPruefer.isValidRVNR3(vsnr)) {
            einzeln.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW084"));
        }
        if ("AGEEL".equals(vosz_vfmm) && FeldPruefer.maybeITRVNR(vsnr)) {
            einzeln.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW085"));
        }
        // DSLW080 einmal vor den einzelnen Fehlern
        if (einzeln.getRueckgabeMeldungen().length > 0) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW080"));
            rueck.addRueckgabe(einzeln);
        }
        return rueck;
    }

    /**
     * Prüfung des Geburtsdatums: gültig, nicht mehr als 150 Jahre zurück und in der Vergangenheit.
     * DSLW090, DSLW092 - DSLW094
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeGEBDAT(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String gebdat = dslw.getFeld(9).getContent();
        if (!Utilities.isNumeric(gebdat)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW090"));
            return rueck;
        }
        if (!FeldPruefer.isValidDate0000(gebdat)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW092"));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -150);
        if (Utilities.formatDate2YYYYMMDD(calendar.getTime()).compareTo(gebdat) > 0) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW093"));
        }
        if (!FeldPruefer.isDateInPast(gebdat)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW094"));
        }
        return rueck;
    }

    /**
     * Prüfung der Beitragsnummer des Verursachers.
     * DSLW100
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeBBNRVU(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!FeldPruefer.isValidBBNR(dslw.getFeld(10).getTrimmedContent())) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW100"));
        }
        return rueck;
    }

    /**
     * Prüfung der Datensatz-ID wie DBSDPruefer1300.pruefeDSID: eine belegte ID von 36 Zeichen
     * ist eine UUID, 33 bis 35 Zeichen sind unzulässig, nur Nullen ebenso.
     * DSLW130, DSLW132, DSLW134
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeDSID(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String dsid = dslw.getFeld(11).getContent();
        String dsid_trim = dsid.trim();
        if (Utilities.isEmpty(dsid)) {
            return EMPTYRUECK;
        }
        if (dsid_trim.length() > 32 && dsid_trim.length() < 36) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW130"));
        }
        else if (dsid_trim.length() == 36 && !PATTERN_DSID.matcher(dsid_trim).matches()) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW132"));
        }
        else if (PATTERN_ZEROES.matcher(dsid_trim).matches()) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW134"));
        }
        return rueck;
    }

    /**
     * Prüfung des Produkt-Identifiers: vom Arbeitgeber (AGEEL) zu belegen.
     * DSLW140
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefePRODID(Baustein dslw, Baustein vosz) {
        return pruefeBelegtBeiAGEEL(dslw.getFeld(12).getContent(), vosz, "DSLW140");
    }

    /**
     * Prüfung des Modifikations-Identifiers: vom Arbeitgeber (AGEEL) zu belegen.
     * DSLW150
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeMODID(Baustein dslw, Baustein vosz) {
        return pruefeBelegtBeiAGEEL(dslw.getFeld(13).getContent(), vosz, "DSLW150");
    }

    /**
     * Prüfung des Verarbeitungsdatums: Nullen oder wie das Erstellungsdatum.
     * DSLW160 - DSLW163
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeDATVERARB(Baustein dslw) {
        String datverarb = dslw.getFeld(14).getContent();
        if (Utilities.isZeroes(datverarb)) {
            return EMPTYRUECK;
        }
        return pruefeDatumZeit(datverarb, "DSLW160", "DSLW161", "DSLW162", "DSLW163");
    }

    /**
     * Prüfung der Beitragsnummer Krankenkasse. Beim AGEEL darf keine
     * der aufgeführten Beitragsnummern eingetragen sein.
     * DSLW110, DSLW111
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeBBNRKK(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String bbnrkk = dslw.getFeld(15).getTrimmedContent();
        String vosz_vfmm = vosz.getFeld(1).getContent();
        if (!FeldPruefer.isValidBBNR(bbnrkk)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW110"));
        }
        if ("AGEEL".equals(vosz_vfmm)
                && Utilities.isInEnum(bbnrkk, "32023311", "35382142", "37912580", "47056789", "15451439")) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW111"));
        }
        return rueck;
    }

    /**
     * Prüfung der Beitragsnummer der Abrechnungsstelle: leer oder gültige Betriebsnummer.
     * DSLW120
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeBBNRAS(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String bbnras = dslw.getFeld(16).getTrimmedContent();
        if (!Utilities.isEmpty(bbnras) && !FeldPruefer.isValidBBNR(bbnras)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW120"));
        }
        return rueck;
    }

    /**
     * Prüfung Rückmeldung EEL: beim AGEEL J oder N.
     * DSLW170
     * @param dslw DSLW-Baustein
     * @param dbae DBAE-Baustein (nicht verwendet)
     * @param dbmu DBMU-Baustein (nicht verwendet)
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeRUECKEEL(Baustein dslw, Baustein dbae, Baustein dbmu, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String rueckeel = dslw.getFeld(17).getContent();
        String vosz_vfmm = vosz.getFeld(1).getContent();
        if ("AGEEL".equals(vosz_vfmm) && !Utilities.isInEnum(rueckeel, "J", "N")) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW170"));
        }
        return rueck;
    }

    /**
     * Prüfung des Abgabegrundes.
     * DSLW190, DSLW191
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeGD(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String gd = dslw.getFeld(18).getContent();
        if (!Utilities.isNumeric(gd)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW190"));
        }
        else if (!Utilities.isInEnum(gd, GD_GD)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW191"));
        }
        return rueck;
    }

    /**
     * Prüfung des korrigierten Abgabegrundes: 00 oder ein zulässiger Abgabegrund.
     * DSLW200, DSLW201
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeKORRGD(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String korrgd = dslw.getFeld(19).getContent();
        if (!Utilities.isNumeric(korrgd)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW200"));
        }
        else if (!"00".equals(korrgd) && !Utilities.isInEnum(korrgd, GD_GD)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW201"));
        }
        return rueck;
    }

    /**
     * Prüfung des Kennzeichens Abrechnungsprogramm (0 oder 1).
     * DSLW205
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein (nicht verwendet)
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeABRECHPROG(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!Utilities.isInEnum(dslw.getFeld(20).getContent(), "0", "1")) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW205"));
        }
        return rueck;
    }

    /**
     * Prüfung der Mitteilungskennzeichen MM-NAME bis MM-SD gegen die Bausteine des Satzes,
     * je Kennzeichen ein Zehnerblock ab DSLW210 (MM-NAME) bis DSLW390 (MM-SD):
     * x0 weder J noch N, x1 J ohne Baustein, x2 N mit Baustein.
     * @param datensatz Aktueller Satz
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeKombis(Satz datensatz, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        Baustein dslw = datensatz.getBaustein(0);
        for (int i = 1; i < MM_BAUSTEINE.length; i++) {
            String mm = dslw.getFeld(MM_ERSTES + i - 1).getContent();
            boolean vorhanden = datensatz.getBaustein(MM_BAUSTEINE[i].getDefKennung()) != null;
            int nr = 200 + 10 * i;
            if (!Utilities.isInEnum(mm, "J", "N")) {
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW" + nr));
            }
            else if ("J".equals(mm) && !vorhanden) {
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW" + (nr + 1)));
            }
            else if ("N".equals(mm) && vorhanden) {
                rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSLW" + (nr + 2)));
            }
        }
        return rueck;
    }

    // ------------- private -------------------------------

    /**
     * Datum und Uhrzeit (JJJJMMTTHHMMSS...): numerisch, gültiges und nicht zukünftiges
     * Datum, gültige Uhrzeit.
     */
    private static Rueckgabe pruefeDatumZeit(String datum, String nrNumerisch, String nrDatum,
            String nrZukunft, String nrZeit) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!Utilities.isNumeric(datum)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, nrNumerisch));
            return rueck;
        }
        if (!FeldPruefer.isValidDate(datum.substring(0, 8))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, nrDatum));
        }
        if (FeldPruefer.isDateInFuture(datum.substring(0, 8))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, nrZukunft));
        }
        if (!FeldPruefer.isValidTime(datum.substring(8, 14))) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, nrZeit));
        }
        return rueck;
    }

    /**
     * Ein Feld, das beim Verfahren AGEEL belegt sein muss.
     */
    private static Rueckgabe pruefeBelegtBeiAGEEL(String inhalt, Baustein vosz, String nr) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if ("AGEEL".equals(vosz.getFeld(1).getContent()) && Utilities.isEmpty(inhalt)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, nr));
        }
        return rueck;
    }

    /** Bausteine des Entgeltersatzsatzes: [0] DSLW, [1..19] DBNA bis DBSD in der Reihenfolge der MM-Felder */
    private static final BausteinCip[] MM_BAUSTEINE = Arrays.copyOf(
            new EntgeltersatzSatz13().getBausteinCips(), 20);
    /** Index des Feldes MM-NAME im DSLW13 */
    private static final int MM_ERSTES = 21;
    /** zulässige Verfahrensmerkmale im VOSZ */
    private static final String[] VOSZ_VFMM = {"AGEEL", "SVEEL", "WLTKV", "WLTRV", "WLTUV",
                                              "RVTBA", "KVTWL", "RVTWL", "UVTWL"};
    /** zulässige Abgabegründe (die Gründe, die die Prüfer des EEL 13.00 kennen) */
    private static final String[] GD_GD = {"01", "02", "03", "04", "11", "12", "21", "22", "23",
                                          "31", "41", "42", "51", "61", "62", "71", "72", "73"};
    private static final Pattern PATTERN_DSID = Pattern
            .compile("[A-Fa-f0-9]{8}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{12}");
    private static final Pattern PATTERN_ZEROES = Pattern.compile("[0]{1,32}");
    /** Version dieses Prüfers. */
    private static final String VERSION_1300 = "13.00";
    /** leere Rückgabe, für alle Felder Rückgabe Ok */
    private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();
}
