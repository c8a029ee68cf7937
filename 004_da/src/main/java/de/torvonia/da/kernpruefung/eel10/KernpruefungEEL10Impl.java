/*
 * Runs the TA-EEL core check on one data record and its lead record. The constructor accepts only
 * versions listed in TA_VERSIONEN and, for "10.00", builds one checker per record or segment type
 * together with a SatzFactoryEEL10. pruefe parses both raw strings through that factory and picks
 * checkers by the kennung of the parsed data record: a DSKO record gets one checker, and a DSLW
 * record gets twenty, each run against the same pair. A KonstruktionsException from parsing
 * becomes an abort message on the result instead of propagating.
 */
package de.torvonia.da.kernpruefung.eel10;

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
 * Implementierung der Kernprüfung TA-EEL
 *
 */
public class KernpruefungEEL10Impl
implements
Kernpruefung {

    private String version;
    private InternalPruefer dskoPruefer;
    private InternalPruefer dslwPruefer;
    private InternalPruefer dbnaPruefer;
    private InternalPruefer dbanPruefer;
    private InternalPruefer dbalPruefer;
    private InternalPruefer dbaePruefer;
    private InternalPruefer dbzaPruefer;
    private InternalPruefer dbeePruefer;
    private InternalPruefer dbawPruefer;
    private InternalPruefer dbfrPruefer;
    private InternalPruefer dbunPruefer;
    private InternalPruefer dbmuPruefer;
    private InternalPruefer dbvoPruefer;
    private InternalPruefer dbhePruefer;
    private InternalPruefer dbbePruefer;
    private InternalPruefer dbltPruefer;
    private InternalPruefer dbsfPruefer;
    private InternalPruefer dbtkPruefer;
    private InternalPruefer dbapPruefer;
    private InternalPruefer dbidPruefer;

    private SatzFactory factory;

    /**
     * This value must also appear in TA_VERSIONEN, or the no-argument constructor throws.
     */
    private static final String AKTUELLE_TA_VERSION = "10.00";

    /**
     * Konstruktor mit Version aktuellste TA
     */
    public KernpruefungEEL10Impl() {
        // Delegates with "10.00", so the default instance goes through the same version check and
        // checker setup.
        this(getDefaultTAVersion());
    }

    /**
     * Konstruktor mit Version
     */
    public KernpruefungEEL10Impl(String version) {
        // prueftVersion returns false for null, so a null version also ends in
        // IllegalArgumentException.
        if (!prueftVersion(version)) {
            throw new IllegalArgumentException("nicht implementierte Version: " + version);
        }

        this.version = version;

        // Today this branch always runs, because prueftVersion admits only "10.00". A version
        // added to TA_VERSIONEN also needs its own branch here. Without it the checker fields stay
        // null, and pruefe throws NullPointerException on DSKO or DSLW records.
        if ("10.00".equals(version)) {
            this.version = version;

            this.dskoPruefer = new DSKOPruefer1000();
            this.dslwPruefer = new DSLWPruefer1000();
            this.dbnaPruefer = new DBNAPruefer1000();
            this.dbanPruefer = new DBANPruefer1000();
            this.dbalPruefer = new DBALPruefer1000();
            this.dbaePruefer = new DBAEPruefer1000();
            this.dbzaPruefer = new DBZAPruefer1000();
            this.dbeePruefer = new DBEEPruefer1000();
            this.dbawPruefer = new DBAWPruefer1000();
            this.dbfrPruefer = new DBFRPruefer1000();
            this.dbunPruefer = new DBUNPruefer1000();
            this.dbmuPruefer = new DBMUPruefer1000();
            this.dbvoPruefer = new DBVOPruefer1000();
            this.dbhePruefer = new DBHEPruefer1000();
            this.dbbePruefer = new DBBEPruefer1000();
            this.dbltPruefer = new DBLTPruefer1000();
            this.dbsfPruefer = new DBSFPruefer1000();
            this.dbtkPruefer = new DBTKPruefer1000();
            this.dbapPruefer = new DBAPPruefer1000();
            this.dbidPruefer = new DBIDPruefer1000();
        }

        // The factory is shared by all pruefe calls and is created for any accepted version.
        this.factory = new SatzFactoryEEL10();
    }

    @Override
    public Rueckgabe pruefe(String satz, String vosz) {
        CommonRueckgabeImpl rueckEEL = new CommonRueckgabeImpl();
        try {
            // The lead record is parsed first. Both strings must start with a kennung known to
            // SatzFactoryEEL10 and hold at least 41 characters. Otherwise the
            // KonstruktionsException skips every checker, and the result carries only the abort
            // text.
            Satz vorlaufsatz = this.factory.constructSatz(vosz);
            Satz datensatz = this.factory.constructSatz(satz);

            // A data record whose kennung is neither DSKO nor DSLW gets a result with no checks
            // added.
            if (datensatz.getUsedCip().getDefKennung().equals("DSKO")) {
                rueckEEL.addRueckgabe(this.dskoPruefer.pruefe(datensatz, vorlaufsatz));
            }

            // The checkers' results are added in this fixed order, and every checker runs even if
            // an earlier one reported errors.
            if (datensatz.getUsedCip().getDefKennung().equals("DSLW")) {
                rueckEEL.addRueckgabe(this.dslwPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbnaPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbanPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbalPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbaePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbzaPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbeePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbawPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbfrPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbunPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbmuPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbvoPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbhePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbbePruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbltPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbsfPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbtkPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbapPruefer.pruefe(datensatz, vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbidPruefer.pruefe(datensatz, vorlaufsatz));
            }

        } catch (KonstruktionsException ex) {
            // Abbruch/sonstiger unerwarteter Fehler bei der Analyse der Daten
            rueckEEL.setAbbruch(ex.getLocalizedMessage());
        }

        // The combined result is returned in every case: with checker results, with the abort
        // text, or empty for an unhandled kennung.
        return rueckEEL;
    }

    // Version der angewendeten Pruefmodule abfragen
    public String getPruefVersion() {
        // Returns the version given to the constructor, for example "10.00" from the no-argument
        // constructor.
        return this.version;
    }

    /**
     * liefert die implementierten TA-Versionen
     * @return Liste mit implementierte Versionen
     */
    public static List<String> getTAVersionen() {
        // The read-only view stops callers from replacing elements through set, which the
        // fixed-size list from Arrays.asList would otherwise allow.
        return Collections.unmodifiableList(TA_VERSIONEN);
    }

    /**
     * liefert die aktuelle TA-Version
     * @return akt. TA-Version
     */
    public static String getDefaultTAVersion() {
        // This is the version used by the no-argument constructor.
        return AKTUELLE_TA_VERSION;
    }

    /**
     * liefert ob eine TA-Version implementiert ist.
     * @return TA-Version implementiert?
     */
    public static boolean prueftVersion(String version) {
        // Matching uses equals, so "10.0" or "10.00 " is not accepted.
        return TA_VERSIONEN.contains(version );
    }

    /** implementierte TA-Versionen */
    private final static List<String> TA_VERSIONEN = Arrays.asList("10.00");
}
