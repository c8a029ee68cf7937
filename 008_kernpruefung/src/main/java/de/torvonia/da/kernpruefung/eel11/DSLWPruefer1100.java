package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DSLW11;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * klasse, die den psp-baustein DSLW in version 11.00 prüft (nach dem
 * DSLWPruefer0602, auf dem layout DSLW11). wird von
 * {@link KernpruefungEEL11Impl} genutzt.
 *
 */
public class DSLWPruefer1100 implements InternalPruefer {

    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        Baustein dslw = datensatz.getBaustein("DSLW");
        Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
        try {
            if (vosz == null) {
                vosz = new BausteinFactoryEEL11().constructBaustein("VOSZ");
            }
        } catch (KonstruktionsException kex) {
        }
        if (dslw != null) {
            // Datensatzlänge
            rueck.addRueckgabe(pruefeLaenge(datensatz));
            // Kassenempfänger (Verfahrensmerkmal des VOSZ)
            rueck.addRueckgabe(pruefeKE(vosz));
            // Absendernummer
            rueck.addRueckgabe(pruefeABSNR(dslw));
            // Empfängernummer
            rueck.addRueckgabe(pruefeEMPNR(dslw));
            // Versionsnummer
            rueck.addRueckgabe(pruefeVERNR(dslw));
            // Erstellungsdatum
            rueck.addRueckgabe(pruefeED(dslw));
            // Fehlerkennzeichen
            rueck.addRueckgabe(pruefeFEKZ(dslw));
            // Fehleranzahl
            rueck.addRueckgabe(pruefeFEAN(dslw));
            // Versicherungsnummer
            rueck.addRueckgabe(pruefeVSNR(dslw, vosz));
            // Geburtsdatum
            rueck.addRueckgabe(pruefeGEBDAT(dslw));
            // Beitragsnummer Verursacher
            rueck.addRueckgabe(pruefeBBNRVU(dslw));
            // Reserve
            rueck.addRueckgabe(pruefeRESERVE(dslw));
            // Beitragsnummer Krankenkasse
            rueck.addRueckgabe(pruefeBBNRKK(dslw, vosz));
            // Beitragsnummer Abrechnungsstelle
            rueck.addRueckgabe(pruefeBBNRAS(dslw));
            // Rückmeldung EEL gewünscht
            rueck.addRueckgabe(pruefeRUECKEEL(dslw, vosz));
            // Abgabegrund
            rueck.addRueckgabe(pruefeGD(dslw));
            // Storno
            rueck.addRueckgabe(pruefeKENNZST(dslw));
            // Mitteilungsmerkmale und Bausteine
            rueck.addRueckgabe(pruefeKombis(datensatz, vosz));
        }
        return rueck;
    }

    /**
     * Prüfung der Datensatzlänge: DSLW, jeder Baustein mit Mitteilungsmerkmal
     * "J" (DBVO mit seiner variablen Länge) und FEAN mal DBFE.
     * @param datensatz Datensatz
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeLaenge(Satz datensatz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        Baustein kopf = datensatz.getBaustein(0);
        int sollLen = kopf.getUsedCip().getDefLength();
        try {
            sollLen += Integer.parseInt(kopf.getFeld(DSLW11.FEAN).getContent()) * new DBFE76().getDefLength();
        } catch (NumberFormatException nex) {
        }
        BausteinFactoryEEL11 factory = new BausteinFactoryEEL11();
        for (int i = 0; i < MM_BAUSTEINE.length; i++) {
            if ("J".equals(kopf.getFeld(DSLW11.MMNA + i).getContent())) {
                Baustein db = datensatz.getBaustein(MM_BAUSTEINE[i]);
                try {
                    sollLen += (db != null) ? db.getUsedCip().getDefLength()
                                            : factory.getCip(MM_BAUSTEINE[i]).getDefLength();
                } catch (KonstruktionsException kex) {
                }
            }
        }
        if (datensatz.getLengthMitRest() != sollLen) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW910"));
        }
        return rueck;
    }

    /**
     * Prüfung des Kassenempfängers: zulässiges Verfahrensmerkmal im VOSZ.
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeKE(Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!Utilities.isInEnum(vosz.getFeld(1).getContent(), VOSZ_VFMM)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW010"));
        }
        return rueck;
    }

    /**
     * Prüfung der Absendernummer (Betriebsnummer).
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeABSNR(Baustein dslw) {
        return pruefeBBNR(dslw, DSLW11.ABSNR, "DSLW020");
    }

    /**
     * Prüfung der Empfängernummer (Betriebsnummer).
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeEMPNR(Baustein dslw) {
        return pruefeBBNR(dslw, DSLW11.EMPNR, "DSLW030");
    }

    /**
     * Prüfung der Versionsnummer: numerisch und "11".
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeVERNR(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String vernr = dslw.getFeld(DSLW11.VERNR).getContent();
        if (!Utilities.isNumeric(vernr)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW040"));
        } else if (!"11".equals(vernr)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW041"));
        }
        return rueck;
    }

    /**
     * Prüfung des Erstellungsdatums (JJJJMMTThhmmss...): numerisch, gültiges
     * Datum, nicht in der Zukunft, gültige Uhrzeit.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeED(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String ed = dslw.getFeld(DSLW11.ED).getContent();
        if (!Utilities.isNumeric(ed)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW050"));
        } else {
            if (!FeldPruefer.isValidDate(ed.substring(0, 8)))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW051"));
            if (FeldPruefer.isDateInFuture(ed.substring(0, 8)))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW052"));
            if (!FeldPruefer.isValidTime(ed.substring(8, 14)))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW053"));
        }
        return rueck;
    }

    /**
     * Prüfung des Fehlerkennzeichens: 0 oder 1.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeFEKZ(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String fekz = dslw.getFeld(DSLW11.FEKZ).getContent();
        if (!Utilities.isNumeric(fekz)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW060"));
        } else if (!Utilities.isInEnum(fekz, "0", "1")) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW061"));
        }
        return rueck;
    }

    /**
     * Prüfung der Fehleranzahl: numerisch, 0 bei Fehlerkennzeichen 0.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeFEAN(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String fekz = dslw.getFeld(DSLW11.FEKZ).getContent();
        String fean = dslw.getFeld(DSLW11.FEAN).getContent();
        if (!Utilities.isNumeric(fean)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW070"));
        } else if ("0".equals(fekz) && !"0".equals(fean)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW071"));
        }
        return rueck;
    }

    /**
     * Prüfung der Versicherungsnummer, wenn sie belegt ist: Aufbau,
     * Bereichsnummer, Geburtsdatum, Prüfziffer; beim AGEEL keine
     * Interims-Versicherungsnummer. DSLW080 steht einmal vor den Einzelfehlern.
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeVSNR(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String vsnr = dslw.getFeld(DSLW11.VSNR).getContent();
        if (Utilities.isEmpty(vsnr))
            return rueck;
        if (!FeldPruefer.isValidRVNR1(vsnr)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW080"));
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW081"));
            return rueck;
        }
        CommonRueckgabeImpl einzel = new CommonRueckgabeImpl();
        if (!Utilities.isInEnum(vsnr.substring(0, 2), FeldPruefer.BEVSNR))
            einzel.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW082"));
        if (!FeldPruefer.isValidRVNR2(vsnr))
            einzel.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW083"));
        if (!FeldPruefer.isValidRVNR3(vsnr))
            einzel.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW084"));
        if ("AGEEL".equals(vosz.getFeld(1).getContent()) && FeldPruefer.maybeITRVNR(vsnr))
            einzel.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW085"));
        if (einzel.getReturnCode() != 0) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW080"));
            rueck.addRueckgabe(einzel);
        }
        return rueck;
    }

    /**
     * Prüfung des Geburtsdatums: numerisch, gültig (Tag bzw. Tag und Monat
     * dürfen 00 sein), nicht mehr als 150 Jahre zurück und in der
     * Vergangenheit.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeGEBDAT(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String gebdat = dslw.getFeld(DSLW11.GEBDAT).getContent();
        if (!Utilities.isNumeric(gebdat)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW090"));
        } else {
            if (!FeldPruefer.isValidDate0000(gebdat))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW092"));
            if (FeldPruefer.isDateMoreThan150YearsOld(gebdat))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW093"));
            if (!FeldPruefer.isDateInPast(gebdat))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW094"));
        }
        return rueck;
    }

    /**
     * Prüfung der Betriebsnummer des Verursachers.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeBBNRVU(Baustein dslw) {
        return pruefeBBNR(dslw, DSLW11.BBNRVU, "DSLW100");
    }

    /**
     * Prüfung des Feldes Reserve: leer.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeRESERVE(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!Utilities.isEmpty(dslw.getFeld(DSLW11.RESERVE).getContent())) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW130"));
        }
        return rueck;
    }

    /**
     * Prüfung der Betriebsnummer der Krankenkasse. Beim AGEEL darf keine
     * der aufgeführten Betriebsnummern eingetragen sein.
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeBBNRKK(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String bbnrkk = dslw.getFeld(DSLW11.BBNRKK).getTrimmedContent();
        rueck.addRueckgabe(pruefeBBNR(dslw, DSLW11.BBNRKK, "DSLW110"));
        if ("AGEEL".equals(vosz.getFeld(1).getContent()) && Utilities.isInEnum(bbnrkk, BBNRKK_AGEEL)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW111"));
        }
        return rueck;
    }

    /**
     * Prüfung der Betriebsnummer der Abrechnungsstelle: darf leer bleiben,
     * sonst eine gültige Betriebsnummer.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeBBNRAS(Baustein dslw) {
        if (Utilities.isEmpty(dslw.getFeld(DSLW11.BBNRAS).getContent())) {
            return new CommonRueckgabeImpl();
        }
        return pruefeBBNR(dslw, DSLW11.BBNRAS, "DSLW120");
    }

    /**
     * Prüfung Rückmeldung EEL: beim AGEEL J oder N.
     * @param dslw DSLW-Baustein
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeRUECKEEL(Baustein dslw, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if ("AGEEL".equals(vosz.getFeld(1).getContent())
                && !Utilities.isInEnum(dslw.getFeld(DSLW11.RUECKEEL).getContent(), "J", "N")) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW170"));
        }
        return rueck;
    }

    /**
     * Prüfung des Abgabegrundes: numerisch und zulässig.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeGD(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String gd = dslw.getFeld(DSLW11.GD).getContent();
        if (!Utilities.isNumeric(gd)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW190"));
        } else if (!Utilities.isInEnum(gd, GD_GD)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW191"));
        }
        return rueck;
    }

    /**
     * Prüfung des Storno-Kennzeichens: J oder N.
     * @param dslw DSLW-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeKENNZST(Baustein dslw) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!Utilities.isInEnum(dslw.getFeld(DSLW11.KENNZST).getContent(), "J", "N")) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW200"));
        }
        return rueck;
    }

    /**
     * Prüfung der Mitteilungsmerkmale MM-NAME bis MM-ID gegen die Bausteine
     * des Satzes. Je Merkmal (Fehlernummer 210 + 10 * Position): x0 nicht J
     * oder N, x1 beim AGEEL nicht J (nur Name und Anschrift), x2 J ohne
     * Baustein, x3 N mit Baustein (nicht für DBVO und DBHE).
     * @param datensatz Aktueller Satz
     * @param vosz VOSZ-Baustein
     * @return Rückgabe Objekt
     */
    protected Rueckgabe pruefeKombis(Satz datensatz, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        Baustein dslw = datensatz.getBaustein(0);
        boolean ageel = "AGEEL".equals(vosz.getFeld(1).getContent());
        for (int i = 0; i < MM_BAUSTEINE.length; i++) {
            String mm = dslw.getFeld(DSLW11.MMNA + i).getContent();
            String kennung = MM_BAUSTEINE[i];
            boolean vorhanden = datensatz.getBaustein(kennung) != null;
            int nr = 210 + 10 * i;
            if (!Utilities.isInEnum(mm, "J", "N")) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW" + nr));
                continue;
            }
            if (ageel && i <= 1 && !"J".equals(mm))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW" + (nr + 1)));
            if ("J".equals(mm) && !vorhanden)
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW" + (nr + 2)));
            if ("N".equals(mm) && vorhanden && !Utilities.isInEnum(kennung, "DBVO", "DBHE"))
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSLW" + (nr + 3)));
        }
        return rueck;
    }

    /**
     * Prüfung eines Betriebsnummernfeldes (Blanks am Ende zählen nicht).
     * @param dslw DSLW-Baustein
     * @param feld Index des Feldes
     * @param fehlerNr Fehlernummer
     * @return Rückgabe Objekt
     */
    private Rueckgabe pruefeBBNR(Baustein dslw, int feld, String fehlerNr) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        if (!FeldPruefer.isValidBBNR(dslw.getFeld(feld).getTrimmedContent())) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, fehlerNr));
        }
        return rueck;
    }

    /** Bausteine zu den Mitteilungsmerkmalen MM-NAME (DSLW11.MMNA) bis MM-ID, in Feldreihenfolge */
    private static final String[] MM_BAUSTEINE = {"DBNA", "DBAN", "DBAL", "DBAE", "DBZA", "DBEE",
        "DBAW", "DBFR", "DBUN", "DBMU", "DBVO", "DBHE", "DBBE", "DBLT", "DBSF", "DBTK", "DBAP", "DBID"};
    /** zulässige Verfahrensmerkmale im VOSZ */
    private static final String[] VOSZ_VFMM = {"AGEEL", "SVEEL", "WLTKV", "WLTRV", "WLTUV", "RVTBA",
        "KVTWL", "RVTWL", "UVTWL"};
    /** Betriebsnummern, die beim AGEEL nicht als Krankenkasse stehen dürfen */
    private static final String[] BBNRKK_AGEEL = {"32023311", "35382142", "37912580", "47056789", "15451439"};
    /** zulässige Abgabegründe: die der 06.02 und die, die die 11.00-Prüfer nennen (42, 62) */
    private static final String[] GD_GD = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31",
        "41", "42", "51", "61", "62", "71"};
    /** Version dieses Prüfers */
    private static final String VERSION_1100 = "11.00";
}
