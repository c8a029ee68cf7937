package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * implementiert das eigentliche kernprüferobjekt. parst den aktuellen satz und
 * führt anschließend die prüfungen auf die bausteine durch. nimmt einen
 * vollständigen satz plus dem aktuellen vorlaufsatz entgegen und es wird eine
 * rückgabe zurückgeliefert.
 *
 */
public class KernpruefungEEL11Impl implements Kernpruefung {

    /**
     * standard-constructor. verwendet die als default erklärte und
     * implementierte prüfversion.
     */
    public KernpruefungEEL11Impl() {
        // The default version goes through the same check as an explicit version.
        this(getDefaultTAVersion());
    }

    /**
     * constructor mit expliziter version.
     *
     * @param strVersion als string übergebene versionsnummer
     */
    public KernpruefungEEL11Impl(String strVersion) {
        // An unknown version fails with IllegalArgumentException before any field is set.
        if (prueftVersion(strVersion)) {
            version = strVersion;
        } else {
            throw new IllegalArgumentException(
                new StringBuilder("nicht implementierte Version: ").append(strVersion).toString());
        }
        // Pruefer objects are created only for this version. TA_VERSIONEN holds nothing else, so
        // every accepted version ends up here. A version added to TA_VERSIONEN without its own
        // branch would leave all pruefer fields null, and pruefe would fail with a
        // NullPointerException.
        if (AKTUELLE_TA_VERSION.equals(strVersion)) {
            version = strVersion;
            dskoPruefer = new DSKOPruefer1100();
            dslwPruefer = new DSLWPruefer1100();
            dbnaPruefer = new DBNAPruefer1100();
            dbanPruefer = new DBANPruefer1100();
            dbalPruefer = new DBALPruefer1100();
            dbaePruefer = new DBAEPruefer1100();
            dbzaPruefer = new DBZAPruefer1100();
            dbeePruefer = new DBEEPruefer1100();
            dbawPruefer = new DBAWPruefer1100();
            dbfrPruefer = new DBFRPruefer1100();
            dbunPruefer = new DBUNPruefer1100();
            dbmuPruefer = new DBMUPruefer1100();
            dbvoPruefer = new DBVOPruefer1100();
            dbhePruefer = new DBHEPruefer1100();
            dbbePruefer = new DBBEPruefer1100();
            dbltPruefer = new DBLTPruefer1100();
            dbsfPruefer = new DBSFPruefer1100();
            dbtkPruefer = new DBTKPruefer1100();
            dbapPruefer = new DBAPPruefer1100();
            dbidPruefer = new DBIDPruefer1100();
        }
        // The factory is created for every accepted version.
        factory = new SatzFactoryEEL11();
    }

    /**
     *
     * verantwortlich für den parser-aufruf und die satzprüfung, liefert
     * rückgabemeldung
     *
     * @param satz aktuell zu prüfender satz, MUSS vollständig sein
     * @param vosz der aktuell gültige VOSZ
     *
     * @return rückgabewert-element mit aktuellen hinweisen zur prüfung, abbruchflag,
     * warnflag
     */
    @Override
    public Rueckgabe pruefe(String satz, String vosz) {
        CommonRueckgabeImpl rueckEEL = new CommonRueckgabeImpl();
        Satz vorlaufsatz;
        Satz datensatz;
        try {
            // The VOSZ is parsed first. If that fails, the record is not parsed at all, and the
            // result carries only the abort.
            vorlaufsatz = factory.constructSatz(vosz);
            datensatz = factory.constructSatz(satz);
            // The check is chosen by the kennung of the parsed CIP. NCSZ and VOSZ records produce
            // an empty result without messages.
            if (datensatz.getUsedCip().getDefKennung().equals("DSKO")) {
                rueckEEL.addRueckgabe(dskoPruefer.pruefe(datensatz, vorlaufsatz));
            }
            // All pruefers run in this fixed order on every DSLW. Each one has to handle a missing
            // baustein itself, as DBZAPruefer1100 does.
            if (datensatz.getUsedCip().getDefKennung().equals("DSLW")) {
                rueckEEL.addRueckgabe(dslwPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbnaPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbanPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbalPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbaePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbzaPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbeePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbawPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbfrPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbunPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbmuPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbvoPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbhePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbbePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbltPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbsfPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbtkPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbapPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbidPruefer.pruefe(datensatz, vorlaufsatz));
            }
        } catch (KonstruktionsException ex) {
            // A KonstruktionsException is not passed on. It becomes an abort carrying the
            // exception's message.
            rueckEEL.setAbbruch(ex.getLocalizedMessage());
        }
        return rueckEEL;
    }

    /**
     * gibt die aktuelle version des Kernprüfungsobjektes zurück.
     *
     * @return gibt die version als string zurück
     */
    public String getPruefVersion() {
        return version;
    }

    /**
     * liefert die liste der prüfbaren versionen zurück.
     *
     * @return lesbare liste mit den versionen.
     */
    public static List<String> getTAVersionen() {
        // The list is read-only. Arrays.asList already fixes its size, and this wrapper also
        // blocks set.
        return Collections.unmodifiableList(TA_VERSIONEN);
    }

    /**
     * liefert die default-version zurück.
     *
     * @return default-version
     */
    public static String getDefaultTAVersion() {
        return AKTUELLE_TA_VERSION;
    }

    /**
     * liefert ein <code>true</code> zurück, falls die übergebene version geprüft
     * werden kann.
     *
     * @param version übergebene versionsnummer
     *
     * @return <code>true</code>, wenn version geprüft wird, sonst <code>false</code>
     */
    public static boolean prueftVersion(String version) {
        // The match is exact and case-sensitive, and null gives false.
        return TA_VERSIONEN.contains (version);
    }

    /** version des prüfobjektes */
    private String version;
    /** bausteinprüfer für DSKO */
    private InternalPruefer dskoPruefer;
    /** bausteinprüfer für DSLW */
    private InternalPruefer dslwPruefer;
    /** bausteinprüfer für DBNA */
    private InternalPruefer dbnaPruefer;
    /** bausteinprüfer für DBAN */
    private InternalPruefer dbanPruefer;
    /** bausteinprüfer für DBAL */
    private InternalPruefer dbalPruefer;
    /** bausteinprüfer für DBAE */
    private InternalPruefer dbaePruefer;
    /** bausteinprüfer für DBZA */
    private InternalPruefer dbzaPruefer;
    /** bausteinprüfer für DBEE */
    private InternalPruefer dbeePruefer;
    /** bausteinprüfer für DBAW */
    private InternalPruefer dbawPruefer;
    /** bausteinprüfer für DBFR */
    private InternalPruefer dbfrPruefer;
    /** bausteinprüfer für DBUN */
    private InternalPruefer dbunPruefer;
    /** bausteinprüfer für DBMU */
    private InternalPruefer dbmuPruefer;
    /** bausteinprüfer für DBVO */
    private InternalPruefer dbvoPruefer;
    /** bausteinprüfer für DBHE */
    private InternalPruefer dbhePruefer;
    /** bausteinprüfer für DBBE */
    private InternalPruefer dbbePruefer;
    /** bausteinprüfer für DBLT */
    private InternalPruefer dbltPruefer;
    /** bausteinprüfer für DBSF */
    private InternalPruefer dbsfPruefer;
    /** bausteinprüfer für DBTK */
    private InternalPruefer dbtkPruefer;
    /** bausteinprüfer für DBAP */
    private InternalPruefer dbapPruefer;
    /** bausteinprüfer für DBID */
    private InternalPruefer dbidPruefer;

    /** satzfactory für die erzeugung der datensätze */
    private SatzFactory factory;

    /** die aktuelle version des Kernprüfers */
    private static final String AKTUELLE_TA_VERSION = "11.00";

    /** liste mit den bekannten PRLF-versionen */
    private static final List<String> TA_VERSIONEN = Arrays.asList(
        new String[]{AKTUELLE_TA_VERSION});
}
