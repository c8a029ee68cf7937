/*
 * Entry point for checking records against TA version 13.00. The constructor accepts only versions
 * listed in TA_VERSIONEN, then creates one checker per block type and a SatzFactoryEEL13. pruefe
 * parses the header string and the data string with that factory, then dispatches on the data
 * record's definition kennung. A DSKO record runs only the DSKO checker. A DSLW record runs twenty
 * checkers in a fixed order, and their results are merged into one return value. Any other kennung
 * yields an empty result. A KonstruktionsException turns the result into an abort carrying the
 * exception message.
 */
package de.torvonia.da.kernpruefung.eel13;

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

public class KernpruefungEEL13Impl implements Kernpruefung {

	/**
	 * Versionskennung der implementierten TA, nach der geprüft wird
	 */
	private String version;
	/**
	 * These checkers are assigned only inside the constructor's version branch. Because
	 * TA_VERSIONEN holds only that version, every constructed instance has them all set.
	 */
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
	private InternalPruefer dbsdPruefer;
	/**
	 * Satzfabrik
	 */
	private SatzFactory factory;

    /**
     * Serves as both the default version and the only entry of TA_VERSIONEN.
     */
    private static final String AKTUELLE_TA_VERSION = "13.00";

	/**
	 * Delegates with the default version, so this constructor always passes the version check.
	 */
	public KernpruefungEEL13Impl() {
		this(getDefaultTAVersion());
	}

    public KernpruefungEEL13Impl(final String version) {
        // The check runs before any field is set. Because contains on the list returns false for
        // null, a null version is also rejected with IllegalArgumentException.
        if (!prueftVersion(version)) {
            throw new IllegalArgumentException("nicht implementierte Version: "
                    + version);
        }

        this.version = version;
        if (AKTUELLE_TA_VERSION.equals(version)) {
            this.version = version;
            this.dskoPruefer = new DSKOPruefer1300();
            this.dslwPruefer = new DSLWPruefer1300();
            this.dbnaPruefer = new DBNAPruefer1300();
            this.dbanPruefer = new DBANPruefer1300();
            this.dbalPruefer = new DBALPruefer1300();
            this.dbaePruefer = new DBAEPruefer1300();
            this.dbzaPruefer = new DBZAPruefer1300();
            this.dbeePruefer = new DBEEPruefer1300();
            this.dbawPruefer = new DBAWPruefer1300();
            this.dbfrPruefer = new DBFRPruefer1300();
            this.dbunPruefer = new DBUNPruefer1300();
            this.dbmuPruefer = new DBMUPruefer1300();
            this.dbvoPruefer = new DBVOPruefer1300();
            this.dbhePruefer = new DBHEPruefer1300();
            this.dbbePruefer = new DBBEPruefer1300();
            this.dbltPruefer = new DBLTPruefer1300();
            this.dbsfPruefer = new DBSFPruefer1300();
            this.dbtkPruefer = new DBTKPruefer1300();
            this.dbapPruefer = new DBAPPruefer1300();
            this.dbidPruefer = new DBIDPruefer1300();
            this.dbsdPruefer = new DBSDPruefer1300();
        }
        // One factory per instance, used by pruefe for both the header string and the data string.
        this.factory = new SatzFactoryEEL13();
    }

    /**
     * Hauptmethode der Externen Kernpruefung. Nimmt den zu pruefenden Satz und
     * den Vorlaufsatz und liefert ein
     * {@link kernpruefung.Rueckgabe} zurueck. Diese enthaelt den Pruefstatus
     * und eventuale Informationen und Fehlermeldungen.
     * 
     * @param satz
     *            der zu pruefende Satz der uebergeben wird.
     * @param vosz
     *            der Vorlaufsatz.
     * @return {@link kernpruefung.Rueckgabe}
     */
    public Rueckgabe pruefe(final String satz, final String vosz) {

        CommonRueckgabeImpl rueckEEL = new CommonRueckgabeImpl();
        try {
            Satz vorlaufsatz;
            // The header is parsed first. A malformed header therefore aborts the check before the
            // data string is parsed.
            vorlaufsatz = this.factory.constructSatz(vosz);
            Satz datensatz = this.factory.constructSatz(satz);
            /*
             * die Rueckgaben mit einander verknuepfen
             */
            if (datensatz.getUsedCip().getDefKennung().equals("DSKO")) {
                rueckEEL.addRueckgabe(this.dskoPruefer.pruefe(datensatz,
                        vorlaufsatz));
            }
            if (datensatz.getUsedCip().getDefKennung().equals("DSLW")) {
                rueckEEL.addRueckgabe(this.dslwPruefer.pruefe(datensatz,
                        vorlaufsatz));
                // The DSLW checker runs first, then each block checker. The merged messages keep
                // this order.
                rueckEEL.addRueckgabe(this.dbnaPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbanPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbalPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbaePruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbzaPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbeePruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbawPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbfrPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbunPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbmuPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbvoPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbhePruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbbePruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbltPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbsfPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbtkPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbapPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbidPruefer.pruefe(datensatz,
                        vorlaufsatz));
                rueckEEL.addRueckgabe(this.dbsdPruefer.pruefe(datensatz,
                        vorlaufsatz));

            }
        } catch (KonstruktionsException ex) {
            // The abort message replaces any check results. Parsing happens before any checker is
            // called, so none have been added at that point.
            rueckEEL.setAbbruch(ex.getLocalizedMessage());
        }

        return rueckEEL;
    }

    /**
     * Returns the version the constructor accepted, which is always an entry of TA_VERSIONEN.
     */
    public String getPruefVersion() {
        return version;
    }

    /**
     * liefert alle implementierten TA Versionen
     * 
     * @return immutable Liste.
     */
    public static List<String> getTAVersionen() {
        // The backing list from Arrays.asList is already fixed in size. The wrapper also blocks
        // set, so callers cannot change the accepted versions.
        return Collections.unmodifiableList(TA_VERSIONEN);
    }

    /**
     * liefert die aktuelle TA Version des implementierten Pruefprogrammes eEL.
     * 
     * @return aktuelle Version.
     */
    public static String getDefaultTAVersion() {
        return AKTUELLE_TA_VERSION;
    }

    /**
     * prueft ob, Gegeben String ein implementierter TA Version entspricht.
     * 
     * @return <code>true</code> falls die TA Version implementiert ist.
     */
    public static boolean prueftVersion(String version) {
        // The match is an exact string comparison. For example, "13.00" passes, while "13.0" or
        // null fail.
        return TA_VERSIONEN.contains(version);
    }

    /**
     * implementierte Versionen des Pruefprogrammes.
     */
    private static final List<String> TA_VERSIONEN = Arrays
            .asList(new String[] { AKTUELLE_TA_VERSION, });
}
