package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.DBVO11;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prueft den Baustein DBVO gegen das Format 11.00
 *
 */
public class DBVOPruefer1100 implements InternalPruefer {

	private final static String BBNR_DSRV = "66667777";

	// hier sind die Pruefregeln mit Versionsstand 11.00
	private final static String VERSION_1100 = "11.00";

	/**
	 * {@inheritDoc} Prueft den Baustein DBVO eines Datensatzes gegen das
	 * Format 11.00.
	 * <p>
	 * Besonderheit: Fehlt der Baustein DSLW im Datensatz, wird ein leerer
	 * Baustein DSLW erzeugt und in den Pruefmethoden verwendet.
	 * 
	 * @param datensatz der zu pruefende Datensatz
	 * @param vorlauf   der Satzvorlauf
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlauf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		Baustein dbvo = datensatz.getBaustein("DBVO");
		Baustein dslw = datensatz.getBaustein("DSLW");
		// A missing DSLW is replaced by a freshly constructed one, so the GD and Kennzeichen rules
		// below compare against its default field content instead of being skipped.
		try {
			if(dslw==null)
				dslw= new BausteinFactoryEEL11().constructBaustein("DSLW");
		} catch(KonstruktionsException e) {
			
		}

		// Without a DBVO the result stays empty and no message is produced.
		if (dbvo != null) {
			rueck.addRueckgabe(pruefeKENNUNG(dbvo));
			rueck.addRueckgabe(pruefeGRUNDAV(dbvo, dslw));
			rueck.addRueckgabe(pruefeAUABAG(dbvo));
			rueck.addRueckgabe(pruefeAUABSV(dbvo, dslw));
			rueck.addRueckgabe(pruefeKZAKAU(dbvo, dslw));
			rueck.addRueckgabe(pruefeMONATSFRISTAB(dbvo, dslw));
			rueck.addRueckgabe(pruefeANZAHLAU(dbvo));
			rueck.addRueckgabe(pruefeVAR_FIELDS(dbvo, dslw));
		}

		return rueck;
	}

	/**
	 * Prueft die Kennung des Bausteins DBVO, welche "DBVO" sein muss.
	 * 
	 * @param dbvo
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeKENNUNG(Baustein dbvo) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbvo.getFeld(0).getContent();
		if (!"DBVO".equals(ke))
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO010"));
		return rueck;
	}

	/**
	 * Prueft Feld GRUNDAV: Der Wert muss 1, 2 oder 3 sein. Bei (3) muss der
	 * GD im DSLW (11) oder (12) sein.
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeGRUNDAV(Baustein dbvo, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String grundav = dbvo.getFeld(1).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();

		// Each call adds at most one message. The GD rule is checked only after the value has
		// passed the range check.
		if (!Utilities.isInEnum(grundav, "1", "2", "3")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO020"));
			return rueck;
		} else if ("3".equals(grundav) && !Utilities.isInEnum(dslw_gd, "11", "12")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO022"));
			return rueck;
		}
		return rueck;
	}

	/**
	 * Prueft Feld AUABAG auf gueltiges Datum (ohne Sonderbehandlung bei
	 * Nullen).
	 * 
	 * @param dbvo
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeAUABAG(Baustein dbvo) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String auabag = dbvo.getFeld(2).getContent();

		if (!FeldPruefer.isValidDate(auabag)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO030"));
		}
		return rueck;
	}

	/**
	 * Prueft Feld AUABSV. Regeln:
	 * <ul>
	 * <li>Das Feld muss ein gueltiges Datum oder Nullen enthalten.
	 * <li>Ist KZAKAU (4), muss das Feld Nullen enthalten (
	 * {@link Utilities#isZeroes(String)}).
	 * <li>Ist der GD im DSLW (41), muss das Feld Nullen enthalten.
	 * <li>Ein gesetztes Datum darf nicht gleich AUABAG sein.
	 * </ul>
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeAUABSV(Baustein dbvo, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String auabsv = dbvo.getFeld(3).getContent();
		String kzakau = dbvo.getFeld(4).getContent();
		String auabag = dbvo.getFeld(2).getContent();
		String gd = dslw.getFeld(19).getContent();

		// An invalid AUABSV ends the check here, so none of the dependent rules below can add a
		// second message.
		if (!FeldPruefer.isValidDateOrZeroes(auabsv)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO040"));
			return rueck; // die folgenden Pruefungen ignorieren
		}
		// Only the first matching rule in this chain is reported for the field.
		if ("4".equals(kzakau) && !Utilities.isZeroes(auabsv)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO041"));
			return rueck;
		} else if (!Utilities.isZeroes(auabsv) && "41".equals(gd)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO042"));
			return rueck;
		} else if (auabsv.equals(auabag) && !Utilities.isZeroes(auabsv)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO043"));
			return rueck;
		}
		return rueck;
	}

	/**
	 * Prueft Feld KZAKAU.
	 * <p>
	 * Bedingungen:
	 * <ul>
	 * <li>Der Wert muss (0) oder (4) sein.
	 * <li>Bei (4) darf der GD im DSLW nicht 11, 12 oder 41 sein.
	 * </ul>
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeKZAKAU(Baustein dbvo, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kzakau = dbvo.getFeld(4).getContent();
		String gd = dslw.getFeld(19).getContent();

		if (!Utilities.isInEnum(kzakau, "0", "4")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO050"));
			return rueck;
		} else if (!Utilities.isZeroes(kzakau) && Utilities.isInEnum(gd, "11", "12", "41")) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO051"));
			return rueck;
		}
		return rueck;
	}

	/**
	 * Prueft Feld Ende der Monatsfrist. Regeln:
	 * <ul>
	 * <li>Das Feld muss Nullen oder ein gueltiges Datum enthalten.
	 * <li>Ist das Kennzeichen im DSLW nicht "J" und der GD 11, 12 oder 41,
	 * muss das Feld Nullen enthalten.
	 * <li>Ist das Kennzeichen im DSLW nicht "J", der GD 61 und
	 * <code>"0".equals(KZAKAU)</code>, ist das Feld Pflichtfeld.
	 * </ul>
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeMONATSFRISTAB(Baustein dbvo, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String monatsfr = dbvo.getFeld(5).getContent();
		String kzakau = dbvo.getFeld(4).getContent();
		String gd = dslw.getFeld(19).getContent();
		String kennZ = dslw.getFeld(22).getContent();

		// No early return here, so DBVO054 or DBVO056 can be added on top of DBVO052.
		if (!FeldPruefer.isValidDateOrZeroes(monatsfr)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO052"));
		}

		// Kennzeichen ungleich J UND GD "11","12","41" UND Feld nicht Null
		if (!kennZ.equals("J") && Utilities.isInEnum(gd, "11", "12", "41") && !Utilities.isZeroes(monatsfr)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO054"));
		}

		// Kennzeichen ungleich J UND GD "61" UND KZAKAU == 0 UND Feld Null
		if (!kennZ.equals("J") && gd.equals("61") && kzakau.equals("0") && Utilities.isZeroes(monatsfr)) {
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO056"));
		}
		return rueck;
	}

	/**
	 * Prueft Feld ANZAHLAU: Inhalt des Feldes muss numerisch und ungleich
	 * "00" sein.
	 * 
	 * @param dbvo
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeANZAHLAU(Baustein dbvo) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String anzahlau = dbvo.getFeld(6).getContent();

		// Only the exact string "00" is rejected as zero. Other spellings of zero depend on
		// isNumeric alone.
		if (!Utilities.isNumeric(anzahlau) || "00".equals(anzahlau))
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO060"));
		return rueck;
	}

	/**
	 * Prueft variable Bausteinfelder
	 * <p>
	 * Je AU (Anzahl aus ANZAHLAU, hoechstens 99) wird eine Feldgruppe
	 * geprueft.
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return Rueckgabe u.a. mit allen Meldungen
	 */
	protected Rueckgabe pruefeVAR_FIELDS(Baustein dbvo, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String auabag = dbvo.getFeld(2).getContent();
		String kzakau = dbvo.getFeld(4).getContent();
		String dslw_gd = dslw.getFeld(19).getContent();
		// The content is trimmed so that padding does not stop it from matching BBNR_DSRV in the
		// KZAU rules.
		String dslw_empnr = dslw.getFeld(3).getTrimmedContent();

		// A non-numeric ANZAHLAU leaves cnt at 0, so no field group is checked; pruefeANZAHLAU
		// reports that case separately as DBVO060. A negative value also checks no group.
		int cnt = 0;
		try {
			cnt = Integer.parseInt(dbvo.getFeld(6).getContent());
		} catch (NumberFormatException e) {
			// cnt bleibt 0
		}
		// The cap keeps the loop within the 99 groups the format allows. For example, "07" checks
		// groups 1 to 7, and "00" checks none.
		cnt = Math.min(99, cnt); // max 99 erlaubt

		// Groups are numbered from 1. That number indexes the DBVO11 position arrays and is passed
		// into each message, so slot 0 of those arrays is never read here.
		int i = 1;
		while (cnt > 0) {
			int idx; // temp

			idx = DBVO11.BEGINNAU[i];
			String beginnauNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDate(beginnauNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO070", i));
			} else if (FeldPruefer.isValidDate(beginnauNN) && beginnauNN.compareTo(auabag) >= 0) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO072", i));
			}

			idx = DBVO11.ENDEAU[i];
			String endeauNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDate(endeauNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO074", i));
			} else {
				if (FeldPruefer.isValidDate(endeauNN) && endeauNN.compareTo(auabag) >= 0) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO078", i));
				}
				// The order check runs only when BEGINNAU is a valid date. An invalid begin has
				// already produced DBVO070 above.
				if (FeldPruefer.isValidDate(beginnauNN) && endeauNN.compareTo(beginnauNN) < 0) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO079", i));
				}
			}

			idx = DBVO11.KZNACHWEIS[i];
			String kznachweisNN = dbvo.getFeld(idx).getContent();
			if (!Utilities.isInEnum(kznachweisNN, "0", "1", "2", "4")) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO080", i));
			} else {
				if (Utilities.isInEnum(dslw_gd, "11", "12", "41") && !Utilities.isZeroes(kznachweisNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO082", i));
				}
				if ("61".equals(dslw_gd) && !Utilities.isInEnum(kznachweisNN, "1", "2", "4")) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO084", i));
				}
			}

			idx = DBVO11.TEILNACHWEISAUBEG[i];
			String tnaubegNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDateOrZeroes(tnaubegNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO086", i));
			} else {
				// kznachweisNN is used even if it failed DBVO080. Such a value matches none of the
				// sets tested here, so no further message is added for it.
				if (Utilities.isInEnum(kznachweisNN, "1", "4") && !Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO087", i));
				}
				if ("2".equals(kznachweisNN) && Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO088", i));
				}
				if (Utilities.isInEnum(dslw_gd, "11", "12", "41") && !Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO089", i));
				}
			}

			idx = DBVO11.TEILNACHWEISAUENDE[i];
			String tnauendeNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDateOrZeroes(tnauendeNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO090", i));
			} else {
				// If the partial-proof begin is zeroes, an end of zeroes is accepted. Only a real
				// begin date forces an end date.
				if (FeldPruefer.isValidDate(tnaubegNN) && Utilities.isZeroes(tnauendeNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO091", i));
				}
				if (FeldPruefer.isValidDate(tnaubegNN) && !Utilities.isZeroes(tnauendeNN)
						&& tnauendeNN.compareTo(tnaubegNN) < 0) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO092", i));
				}
				if ("41".equals(dslw_gd) && !Utilities.isZeroes(tnauendeNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO093", i));
				}
			}

			idx = DBVO11.KZAU[i];
			String kzauNN = dbvo.getFeld(idx).getContent();
			if (!Utilities.isInEnum(kzauNN, "0", "1", "2", "3", "5")) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO094", i));
			} else {
				// For GD 11 or 12, only the BBNR_DSRV employer number restricts KZAU to "1". For
				// GD 41, the restriction to "0" applies to every other employer number.
				if (Utilities.isInEnum(dslw_gd, "11", "12") && BBNR_DSRV.equals(dslw_empnr) && !"1".equals(kzauNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO095", i));
				}
				if ("41".equals(dslw_gd) && !BBNR_DSRV.equals(dslw_empnr) && !"0".equals(kzauNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO096", i));
				}
				// DBVO097 is waived when KZAKAU or KZNACHWEIS of this group is "4".
				if ("61".equals(dslw_gd) && "0".equals(kzauNN) && !"4".equals(kzakau) && !"4".equals(kznachweisNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO097", i));
				}
			}

			idx = DBVO11.TEILANRAUBEG[i];
			String teilanraubegNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDateOrZeroes(teilanraubegNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO100", i));
			} else {
				// A KZAU of "5" requires a begin date. KZAU values 1 to 3, and GD 11, 12 or 41,
				// require zeroes.
				if (Utilities.isZeroes(teilanraubegNN) && "5".equals(kzauNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO101", i));
				}
				if (!Utilities.isZeroes(teilanraubegNN) && Utilities.isInEnum(kzauNN, "1", "2", "3")) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO102", i));
				}
				if (!Utilities.isZeroes(teilanraubegNN) && Utilities.isInEnum(dslw_gd, "11", "12", "41")) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO103", i));
				}
			}

			idx = DBVO11.TEILANRAUENDE[i];
			String teilanrauendeNN = dbvo.getFeld(idx).getContent();
			if (!FeldPruefer.isValidDateOrZeroes(teilanrauendeNN)) {
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO110", i));
			} else {
				if (FeldPruefer.isValidDate(teilanraubegNN) && Utilities.isZeroes(teilanrauendeNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO111", i));
				}
				if (FeldPruefer.isValidDate(teilanrauendeNN) && teilanrauendeNN.compareTo(teilanraubegNN) < 0) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO112", i));
				}
				if (!Utilities.isZeroes(teilanrauendeNN) && "41".equals(dslw_gd)) {
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBVO113", i));
				}
			}

			cnt--;
			i++;
		} // end while

		return rueck;
	}
}
