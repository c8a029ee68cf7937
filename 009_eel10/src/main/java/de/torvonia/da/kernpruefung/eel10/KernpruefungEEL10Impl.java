/*
 * Checks one record string against a second one (vomsatz) for EEL 10. The constructor fixes the
 * version, either 10.00 or 10.02, and fills one checker per block. pruefe parses both strings with
 * the record factory and dispatches on the record's type code: DSKO runs its own checker, while
 * DSLW runs the DSLW checker followed by eighteen block checkers, merging all results. A parse
 * failure becomes an abort text in the result instead of an exception. Static helpers expose the
 * supported versions and the default 10.02.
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
 * Hauptklasse zur Satz- und Strukturanalyse der Version EEL 10.
 *
 */
public class KernpruefungEEL10Impl implements Kernpruefung {

	// Die Version
	private String version;

	// die Unterprüfer
	private InternalPruefer dskoPruefer;
	/**
	 * Each field is set once by the constructor; for 10.02 only the DSLW, DBAL and DBVO slots get
	 * 1002 classes, the others share the 10.00 ones.
	 */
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

	// Die Satzfactory
	private SatzFactory factory;

	/**
	 * Konstruktor: Default-Version (10.02)
	 */
	public KernpruefungEEL10Impl() {
		// Passes 10.02, which is in TA_VERSIONEN, so this constructor cannot fail the version
		// test.
		this(getDefaultTAVersion());
	}

	/**
	 * Konstruktor: Wähle Version
	 * 
	 */
	public KernpruefungEEL10Impl(final String version) {
		// Unsupported versions, including null, fail here before any field is set; contains on an
		// Arrays.asList list returns false for null.
		if (!prueftVersion(version)) {
			throw new IllegalArgumentException("nicht implementierte Version: "
					+ version);
		}
		// Lege Versionsnummer fest
		this.version = version;
		// instanziiere die Prüfer

		if ("10.00".equals(version)) {
			// The two branches are exclusive, and since only these two versions pass the test,
			// exactly one runs and every checker field is filled.
			this.version = version;
			//instanziiere die Prüfer der 10.00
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
		if ("10.02".equals(version)) {
			this.version = version;
			//instanziiere die Prüfer der 10.02
			this.dskoPruefer = new DSKOPruefer1000();
			// Only the DSLW, DBAL and DBVO checkers differ from the 10.00 set.
			this.dslwPruefer = new DSLWPruefer1002();
			this.dbnaPruefer = new DBNAPruefer1000();
			this.dbanPruefer = new DBANPruefer1000();
			this.dbalPruefer = new DBALPruefer1002();
			this.dbaePruefer = new DBAEPruefer1000();
			this.dbzaPruefer = new DBZAPruefer1000();
			this.dbeePruefer = new DBEEPruefer1000();
			this.dbawPruefer = new DBAWPruefer1000();
			this.dbfrPruefer = new DBFRPruefer1000();
			this.dbunPruefer = new DBUNPruefer1000();
			this.dbmuPruefer = new DBMUPruefer1000();
			this.dbvoPruefer = new DBVOPruefer1002();
			this.dbhePruefer = new DBHEPruefer1000();
			this.dbbePruefer = new DBBEPruefer1000();
			this.dbltPruefer = new DBLTPruefer1000();
			this.dbsfPruefer = new DBSFPruefer1000();
			this.dbtkPruefer = new DBTKPruefer1000();
			this.dbapPruefer = new DBAPPruefer1000();
			this.dbidPruefer = new DBIDPruefer1000();
		}

		//lege Satzfactory fest
		this.factory = new SatzFactoryEEL10();
	}

	//*********************INTERFACE KERNPRUEFUNG********************

	/**
	 * Haupt-Prüfmethode.<br/>
	 * Alle internen Prüfungen der Ausprägung EEL10 werden durchgeführt. <br/>
	 * Das Ergebnis dieser Prüfung wird in der Rückgabe geliefert.
	 */
	@Override
	public Rueckgabe pruefe(final String satz, final String vomsatz) {
		// Lege Rückgabe an
		CommonRueckgabeImpl rueckEEL = new CommonRueckgabeImpl();
		
		// Both strings are parsed before any check runs, so a KonstruktionsException from either
		// one skips all checks.
		try {
			// Zerlege Sätze
			Satz vorlaufsatz = factory.constructSatz(vomsatz);
			Satz datensatz = factory.constructSatz(satz);

			// prüfe die Sätze einzeln
			if (datensatz.getUsedCip().getDefKennung().equals("DSKO")) {
				rueckEEL.addRueckgabe(dskoPruefer.pruefe(datensatz, vorlaufsatz));
			}
			if (datensatz.getUsedCip().getDefKennung().equals("DSLW")) {
				// For DSLW all nineteen checkers run on the same pair of records in this fixed
				// order, and their results are merged in that order.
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
			// The exception's message becomes the abort text, and the result is returned rather
			// than thrown.
			rueckEEL.setAbbruch(ex.getLocalizedMessage());
		}
		return rueckEEL;
	}

	/**
	 * Returns the version chosen at construction.
	 */
	public String getPruefVersion() {
		return version;
	}

	// *************** statische Methoden zur Verwaltung der Prüfer-Versionen


	public static List<String> getTAVersionen() {
		// Callers get a read-only view, so the supported list cannot be changed from outside.
		return Collections.unmodifiableList(TA_VERSIONEN);
	}

	public static String getDefaultTAVersion() {
		return AKTUELLE_TA_VERSION;
	}

	public static boolean prueftVersion(final String version) {
		return TA_VERSIONEN.contains(version);
	}

	/**
	 * The default version must be in this list, or the no-argument constructor throws.
	 */
	private static final List<String> TA_VERSIONEN = Arrays.asList(new String[] {
		"10.00", "10.02" //$NON-NLS-1$ //$NON-NLS-2$
	});

	private static final String AKTUELLE_TA_VERSION = "10.02";

}
