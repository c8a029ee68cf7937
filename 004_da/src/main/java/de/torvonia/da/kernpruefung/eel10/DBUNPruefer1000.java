package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer gemäß EEL Version 10.00 für den Baustein DBUN
 * 
 */
public class DBUNPruefer1000 implements InternalPruefer {
	/**
	 * Receiver numbers for which DBUN011 and DBUN030 reject empty values; compared against the
	 * trimmed DSLW receiver field.
	 */
	private static final String BBNR_SVLFG = "47056789";
	private static final String BBNR_DGUV = "22672327";
	private static final String VERSION_1000 = "10.00";

	/** {@inheritDoc} */
	@Override
	public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dbun = datensatz.getBaustein("DBUN");
		Baustein dbae = datensatz.getBaustein("DBAE");
		Baustein dbza = datensatz.getBaustein("DBZA");
		Baustein dslw = datensatz.getBaustein("DSLW");
		// The flags tell the checks which blocks were substituted, so rules whose input comes from
		// an absent DBAE or DBZA are skipped instead of judged on placeholder fields.
		boolean dbaeIsDummy = false;
		boolean dbzaIsDummy = false;

		// fehlende Bausteine werden durch leere Dummy-Bausteine ersetzt

		try {
			if (dbae == null) {
				dbae = new BausteinFactoryEEL10().constructBaustein("DBAE");
				dbaeIsDummy = true;
			}
			if (dbza == null) {
				dbza = new BausteinFactoryEEL10().constructBaustein("DBZA");
				dbzaIsDummy = true;
			}
			if (dslw == null) {
				// DSLW gets no flag; checks read the substitute's fields as they are.
				dslw = new BausteinFactoryEEL10().constructBaustein("DSLW");
			}
		} catch (KonstruktionsException e) {
			// Fehler beim Erzeugen der Dummy-Bausteine wird ignoriert
		}

		// Substitutes are built even when DBUN is absent; the result is then empty.
		if (dbun != null) {
			rueck.addRueckgabe(pruefeKE(dbun));
			rueck.addRueckgabe(pruefeUNFALLAZ(dbun, dslw));
			rueck.addRueckgabe(pruefeVTAG(dbun, dslw));
			rueck.addRueckgabe(pruefeIKUV(dbun, dslw));
			rueck.addRueckgabe(pruefeZUSCHL1(dbun, dslw));
			rueck.addRueckgabe(pruefeZUSCHL2(dbun, dslw, dbae, dbza, dbaeIsDummy, dbzaIsDummy));
			rueck.addRueckgabe(pruefeZUSCHL3(dbun, dslw, dbae, dbza, dbaeIsDummy, dbzaIsDummy));
			rueck.addRueckgabe(pruefeFREISTZUSCHL(dbun, dslw));
			rueck.addRueckgabe(pruefeEZUV(dbun, dslw));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 1: Satzkenner gemaess Struktur
	 * 
	 * @param dbun
	 *            der refernzierte Baustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeKE(Baustein dbun) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ke = dbun.getFeld(0).getContent();
		if (!"DBUN".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN010"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 2: Unfallversicherungsnummer gemaess Struktur
	 * 
	 * @param dbun
	 *            der refernzierte Baustein
	 * @param dslw
	 *            der refernzierte Folgebaustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeUNFALLAZ(Baustein dbun, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String unfallaz = dbun.getFeld(1).getContent();
		// Trimmed so padding does not stop an exact match with the receiver constants.
		String dslw_empnr = dslw.getFeld(3).getTrimmedContent();

		// An empty Unfallversicherungsnummer is only reported for the two receivers; otherwise
		// this field is not checked.
		if (Utilities.isEmpty(unfallaz)) {
			// Wenn DSLW/EmpfaengerNr auf die BBNR der SVLFG oder DGUV zeigt,
			// darf hier kein leerer Wert stehen
			// Rule #DBUN011
			if (BBNR_SVLFG.equals(dslw_empnr) || BBNR_DGUV.equals(dslw_empnr)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN011"));
			}
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 3: Versicherungstag gemaess struktur
	 * 
	 * @param dbun
	 *            der refernzierte Baustein
	 * @param dslw
	 *            der refernzierte Folgebaustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeVTAG(Baustein dbun, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		// Datum muss gueltig oder mit Nullen belegt sein Rule #DBUN020

		String vtag = dbun.getFeld(2).getContent();
		String dslw_ed = dslw.getFeld(5).getContent();

		// A date made only of zeros passes here; at equal width it sorts before any end date, so
		// DBUN021 cannot follow.
		if (!FeldPruefer.isValidDateOrZeroes(vtag)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN020"));
			// Stop so an invalid date is never compared.
			return rueck;
		}

		// Versicherungstag darf nicht nach dem Meldezeitraum-Ende liegen #DBUN021
		if (vtag.compareTo(dslw_ed) > 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN021"));
		}

		return rueck;
	}

	/**
	 * Pruefe Feld 4: IKUV gemaess Struktur
	 * 
	 * @param dbun
	 *            der refernzierte Baustein
	 * @param dslw
	 *            der refernzierte Folgebaustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeIKUV(Baustein dbun, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ikuv = dbun.getFeld(3).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();
		String dslw_empnr = dslw.getFeld(3).getTrimmedContent();

		// For Grund 23 an empty IKUV is only an error for the SVLFG or DGUV receiver; for Grund 21
		// and 22 it is always an error.
		if ("23".equals(dslw_gd)) {
			// Wenn DSLW/EmpfaengerNr auf die BBNR der SVLFG oder DGUV zeigt,
			// darf hier kein leerer Wert stehen
			// Rule #DBUN030
			if (Utilities.isEmpty(ikuv) && (BBNR_SVLFG.equals(dslw_empnr) || BBNR_DGUV.equals(dslw_empnr))) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN030"));
				return rueck;
			}
		} else {
			if (Utilities.isEmpty(ikuv) && Utilities.isInEnum(dslw_gd, "21", "22")) {
				// IKUV darf bei Grund 21 oder 22 nicht leer sein
				// Rule #DBUN031
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN031"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefe Feld 5: Zuschl1 gemaess Struktur
	 * 
	 * @param dbun
	 *            der refernzierte Baustein
	 * @param dslw
	 *            der refernzierte Folgebaustein
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeZUSCHL1(Baustein dbun, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String zuschl1 = dbun.getFeld(4).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isNumeric(zuschl1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN040"));
			return rueck;
		}

		// The zero rule only runs once the value is known to be numeric.
		if (Utilities.isInEnum(dslw_gd, "23", "41", "42")) {
			// Bei Grund 23, 41 oder 42 muss der Wert Null sein
			// Rule #DBUN042
			if (!Utilities.isZeroes(zuschl1)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN042"));
				return rueck;
			}
		}
		return rueck;
	}

	/**
	 * Pruefe Feld 6: Zuschl2 gemaess Struktur
	 * 
	 * @param dbun
	 *            der refernzierte Baustein
	 * @param dslw
	 *            der refernzierte Folgebaustein
	 * @param dbae
	 *            der refernzierte Folgebaustein (wenn existent)
	 * @param dbza
	 *            der refernzierte Folgebaustein (wenn existent)
	 * @param dbaeIsDummy
	 *            true, wenn dbae im Datensatz fehlte und durch einen Dummy
	 *            ersetzt wurde
	 * @param dbzaIsDummy
	 *            true, wenn dbza im Datensatz fehlte und durch einen Dummy
	 *            ersetzt wurde
	 * @return das Ergebnis in der Fehlerliste
	 */
	protected Rueckgabe pruefeZUSCHL2(Baustein dbun, Baustein dslw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy,
			boolean dbzaIsDummy) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String zuschl2 = dbun.getFeld(5).getContent();
		String eazbeg2 = dbae.getFeld(11).getContent();
		String entgart = dbae.getFeld(8).getContent();
		String azbeg2 = dbza.getFeld(4).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isNumeric(zuschl2)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN050"));
			return rueck;
		}

		// A non-zero surcharge needs a begin time: Entgeltart 2 or 3 needs DBAE field 11,
		// Entgeltart 1 needs DBZA field 4. Entgeltart comes from DBAE, so DBUN052 also needs a
		// real DBAE.
		if (!Utilities.isZeroes(zuschl2)) {
			if (Utilities.isZeroes(eazbeg2) && !dbaeIsDummy) {
				if (Utilities.isInEnum(entgart, "2", "3") && !dbaeIsDummy) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN051"));
					// The first begin-time error ends the check, so DBUN053 is not reported with
					// it.
					return rueck;
				}
			}
			if (Utilities.isZeroes(azbeg2) && !dbzaIsDummy) {
				if (Utilities.isInEnum(entgart, "1") && !dbaeIsDummy) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN052"));
					return rueck;
				}
			}
		}

		// Reached for zero values and for non-zero values whose begin-time checks passed or were
		// skipped.
		if (Utilities.isInEnum(dslw_gd, "23", "41", "42")) {
			// Bei Grund 23, 41 oder 42 muss der Wert Null sein
			// Rule #DBUN053
			if (!Utilities.isZeroes(zuschl2)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN053"));
			}
		}
		return rueck;
	}

	/**
	 * Prüfung Feld UHZU3
	 * 
	 * @param dbun
	 *            Referenz des zu prüfenden Bausteins
	 * @param dslw
	 *            Verweis auf den Folgesatz
	 * @param dbae
	 *            Verweis auf den Folgesatz (wenn existent)
	 * @param dbza
	 *            Verweis auf den Folgesatz (wenn existent)
	 * @param dbaeIsDummy
	 *            true, wenn dbae im Datensatz fehlte und durch einen Dummy
	 *            ersetzt wurde
	 * @param dbzaIsDummy
	 *            true, wenn dbza im Datensatz fehlte und durch einen Dummy
	 *            ersetzt wurde
	 * @return Rueckgabeobjekt mit dem Ergebnis der Pruefung
	 */
	protected Rueckgabe pruefeZUSCHL3(Baustein dbun, Baustein dslw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy,
			boolean dbzaIsDummy) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String zuschl3 = dbun.getFeld(6).getContent();
		String eazbeg3 = dbae.getFeld(15).getContent();
		String entgart = dbae.getFeld(8).getContent();
		String azbeg3 = dbza.getFeld(7).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isNumeric(zuschl3)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN060"));
			return rueck;
		}

		// Same rules as Zuschl2, with DBAE field 15 and DBZA field 7 as begin times.
		if (!Utilities.isZeroes(zuschl3)) {
			if (Utilities.isZeroes(eazbeg3) && !dbaeIsDummy) {
				if (Utilities.isInEnum(entgart, "2", "3") && !dbaeIsDummy) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN061"));
					return rueck;
				}
			}
			if (Utilities.isZeroes(azbeg3) && !dbzaIsDummy) {
				if (Utilities.isInEnum(entgart, "1") && !dbaeIsDummy) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN062"));
					return rueck;
				}
			}
		}

		if (Utilities.isInEnum(dslw_gd, "23", "41", "42")) {
			// Bei Grund 23, 41 oder 42 muss der Wert Null sein
			// Rule #DBUN063
			if (!Utilities.isZeroes(zuschl3)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN063"));
			}
		}
		return rueck;
	}

	/**
	 * Prüfung Feld FREISTZUSCHL
	 * 
	 * @param dbun
	 *            Referenz des zu prüfenden Bausteins
	 * @param dslw
	 *            Verweis auf den Folgesatz
	 * @return Rueckgabeobjekt mit dem Ergebnis der Pruefung
	 */
	protected Rueckgabe pruefeFREISTZUSCHL(Baustein dbun, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String freistzuschl = dbun.getFeld(7).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isNumeric(freistzuschl)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN070"));
			return rueck;
		}

		// This field uses the Grund list 21, 22, 41, 42, not 23, 41, 42 like the other surcharges.
		if (Utilities.isInEnum(dslw_gd, "21", "22", "41", "42")) {
			// Bei Grund 21, 22, 41 oder 42 muss der Wert Null sein
			// Rule #DBUN072
			if (!Utilities.isZeroes(freistzuschl)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN072"));
			}
		}
		return rueck;
	}

	/**
	 * Prüfung Feld EZUV
	 * 
	 * @param dbun
	 *            Referenz des zu prüfenden Bausteins
	 * @param dslw
	 *            Verweis auf den Folgesatz
	 * @return Rueckgabeobjekt mit dem Ergebnis der Pruefung
	 */
	protected Rueckgabe pruefeEZUV(Baustein dbun, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ezuv = dbun.getFeld(8).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		if (!Utilities.isNumeric(ezuv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN080"));
			return rueck;
		}

		if (Utilities.isInEnum(dslw_gd, "23", "41", "42")) {
			// Bei Grund 23, 41 oder 42 muss der Wert Null sein
			// Rule #DBUN082
			if (!Utilities.isZeroes(ezuv)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBUN082"));
			}
		}
		return rueck;
	}
}
