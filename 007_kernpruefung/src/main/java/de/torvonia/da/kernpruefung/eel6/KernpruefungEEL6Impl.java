/*
 * Entry point of the EEL6 core check for record version 06.02. Construction accepts only that
 * version. It creates one checker per record or block type plus an EEL6 record factory, and keeps
 * them all for the object's lifetime. pruefe parses the lead record and the data record from
 * strings, dispatches on the data record's identifier, and merges the checkers' results. A parse
 * failure becomes an abort result, and static helpers report the supported versions.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class KernpruefungEEL6Impl implements Kernpruefung {
    /**
     * Set only when the constructor accepts the version; returned by getPruefVersion.
     */
    private String version;

    /**
     * All checkers are created once in the constructor and reused for every call of pruefe.
     */
    private InternalPruefer dskoPruefer;
    private InternalPruefer dslwPruefer;
    private InternalPruefer dbnaPruefer;
    private InternalPruefer dbanPruefer;
    private InternalPruefer dbalPruefer;
    private InternalPruefer dbaePruefer;
    private InternalPruefer dbzaPruefer;
    private InternalPruefer dbzePruefer;
    private InternalPruefer dbawPruefer;
    private InternalPruefer dbfrPruefer;
    private InternalPruefer dbunPruefer;
    private InternalPruefer dbmuPruefer;
    private InternalPruefer dbavPruefer;
    private InternalPruefer dbvoPruefer;
    private InternalPruefer dbhePruefer;
    private InternalPruefer dbbePruefer;
    private InternalPruefer dbltPruefer;
    private InternalPruefer dbsfPruefer;
    private InternalPruefer dbtkPruefer;
    private SatzFactory factory;

    /**
     * Uses the current default version, which the other constructor accepts.
     */
    public KernpruefungEEL6Impl() {
        this(getDefaultTAVersion());
    }

    /**
     * Any version other than the current one is rejected with IllegalArgumentException, so no
     * instance exists with unset checkers or factory.
     */
    public KernpruefungEEL6Impl(String version) {
        if (AKTUELLE_TA_VERSION.equals(version)) {
            this.version = version;
            dskoPruefer = new DSKOPruefer0602();
            dslwPruefer = new DSLWPruefer0602();
            dbnaPruefer = new DBNAPruefer0602();
            dbanPruefer = new DBANPruefer0602();
            dbalPruefer = new DBALPruefer0602();
            dbaePruefer = new DBAEPruefer0602();
            dbzaPruefer = new DBZAPruefer0602();
            dbzePruefer = new DBZEPruefer0602();
            dbawPruefer = new DBAWPruefer0602();
            dbfrPruefer = new DBFRPruefer0602();
            dbunPruefer = new DBUNPruefer0602();
            dbmuPruefer = new DBMUPruefer0602();
            dbavPruefer = new DBAVPruefer0602();
            dbvoPruefer = new DBVOPruefer0602();
            dbhePruefer = new DBHEPruefer0602();
            dbbePruefer = new DBBEPruefer0602();
            dbltPruefer = new DBLTPruefer0602();
            dbsfPruefer = new DBSFPruefer0602();
            dbtkPruefer = new DBTKPruefer0602();
            factory = new SatzFactoryEEL6();
        } else {
            throw new IllegalArgumentException("nicht implementierte Version: " + version);
        }
    }

    /**
     * The lead record is parsed before the data record, so a malformed lead record aborts before
     * the data record is built. The KonstruktionsException message becomes the single abort
     * message with RC_ABBRUCH. A data record whose identifier is neither DSKO nor DSLW yields an
     * empty result with RC_OK.
     */
    public Rueckgabe pruefe(String satz, String vosz) {
        RueckgabeEELImpl rueckEEL = new RueckgabeEELImpl();
        try {
            Satz vorlaufsatz = factory.constructSatz(vosz);
            Satz datensatz = factory.constructSatz(satz);

            if (datensatz.getUsedCip().getDefKennung().equals("DSKO")) {
                rueckEEL.addRueckgabe(dskoPruefer.pruefe(datensatz, vorlaufsatz));
            }

            // A DSLW record goes first to its own checker and then to seventeen block checkers in
            // a fixed order, each receiving the whole record. The merged result keeps at most nine
            // messages, so this order decides which messages survive. An abort from any checker
            // replaces the messages collected so far.
            if (datensatz.getUsedCip().getDefKennung().equals("DSLW")) {
                rueckEEL.addRueckgabe(dslwPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbnaPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbanPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbalPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbaePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbzaPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbzePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbawPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbfrPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbunPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbmuPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbavPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbvoPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbhePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbbePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbltPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbsfPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(dbtkPruefer.pruefe(datensatz, vorlaufsatz));
            }

        } catch (KonstruktionsException ex) {
            rueckEEL.setAbbruch(ex.getLocalizedMessage());
        }
        return rueckEEL;
    }

    public String getPruefVersion() {
        return version;
    }

    /**
     * Returns a read-only view, so callers cannot change the list of supported versions.
     */
    public static List<String> getTAVersionen() {
        return Collections.unmodifiableList(TA_VERSIONEN);
    }

    public static String getDefaultTAVersion() {
        return AKTUELLE_TA_VERSION;
    }

    /**
     * True only for an exact match in TA_VERSIONEN, which holds just the default version.
     */
    public static boolean prueftVersion(String version) {
        return TA_VERSIONEN.contains(version);
    }

    // aktuelle TA-Version des Pruefers
    private static final String AKTUELLE_TA_VERSION = "06.02";

    /**
     * Fixed-size, single-element list. The constructor compares against AKTUELLE_TA_VERSION
     * directly rather than against this list.
     */
    private static final List<String> TA_VERSIONEN = Arrays.asList(AKTUELLE_TA_VERSION);
}
