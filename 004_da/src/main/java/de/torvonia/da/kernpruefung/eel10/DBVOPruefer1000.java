package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.DBVO10;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * 
 * Pruefer fuer den Baustein DBVO, EEL10.
 * 
 */
public class DBVOPruefer1000 implements InternalPruefer {
	/**
	 * This value is compared with the trimmed DSLW field 3. It decides whether rules DBVO095 and
	 * DBVO096 apply.
	 */
	private static final String BBNR_DSRV = "66667777";
	/**
	 * This version key is passed with every message code to FehlerTextFactoryEEL10.
	 */
	private final static String VERSION_1000 = "10.00";

	@Override
	public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {

		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		Baustein dbvo = datensatz.getBaustein("DBVO");
		Baustein dslw = datensatz.getBaustein("DSLW");

		try {
			// Fehlt DSLW, wird ein leerer Baustein verwendet, um NPEs zu vermeiden
			if (dslw == null) {
				// Without this substitute, every check that reads DSLW field 19 would dereference
				// null when a record has no DSLW block.
				dslw = new BausteinFactoryEEL10().constructBaustein("DSLW");
			}
		} catch (KonstruktionsException e) {
			// Exception wird ignoriert
		}

		// A record without DBVO yields an empty result, not an error. Each check below returns its
		// own result and none depends on another's outcome, so all of them always run.
		if (dbvo != null) {
			rueck.addRueckgabe(pruefeKENNUNG(dbvo));
			rueck.addRueckgabe(pruefeGRUNDAV(dbvo, dslw));
			rueck.addRueckgabe(pruefeAUABAG(dbvo));
			rueck.addRueckgabe(pruefeAUABSV(dbvo, dslw));
			rueck.addRueckgabe(pruefeKZAKAU(dbvo, dslw));
			rueck.addRueckgabe(pruefeANZAHLAU(dbvo));
			rueck.addRueckgabe(pruefeVAR_FIELDS(dbvo, dslw));
		}
		return rueck;
	}

	/**
	 * Pueft KENNUNG
	 * Kontrolliert, ob in Position 1 der Inhalt "DBVO" steht.
	 * Ist dies nicht der Fall,
	 * wird ein Fehler zurueck gegeben.
	 * 
	 * @param dbvo
	 * @return
	 */
	protected Rueckgabe pruefeKENNUNG(Baustein dbvo) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Index 0 is the identifier, which the comment above calls position 1. The "Feld n" names
		// in the other checks are the getFeld index itself.
		final String ke = dbvo.getFeld(0).getContent();

		if (!"DBVO".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO010"));
		}
		return rueck;
	}

	/**
	 * Kontrolliert, ob im Feld GRUNDAV (Feld 1)
	 * einer der erlaubten Werte "1", "2" oder "3" eingetragen ist.
	 * Ist dies nicht der Fall, wird ein Fehler zurueck gegeben.
	 * Ist der Feldinhalt "3", muss Feld 19 aus DSLW "11" oder "12" enthalten,
	 * sonst wird ein Fehler zurueck gegeben.
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeGRUNDAV(Baustein dbvo, Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String grundav = dbvo.getFeld(1).getContent();
		final String dslw_gd = dslw.getFeld(19).getContent();

		// DBVO022 is only reachable for a valid GRUNDAV, so one value never produces both
		// messages.
		if (!Utilities.isInEnum(grundav, "1", "2", "3")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO020"));
		} else {
			if ("3".equals(grundav)) {
				if (!(Utilities.isInEnum(dslw_gd, "11", "12"))) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO022"));
				}
			}
		}

		return rueck;
	}

	/**
	 * Kontrolliert, ob das Feld AUABAG (Feld 2)
	 * ein gueltiges Datum beinhaltet,
	 * wenn nicht, wird ein Fehler zurueck gegeben.
	 * 
	 * @param dbvo
	 * @return
	 */
	protected Rueckgabe pruefeAUABAG(Baustein dbvo) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String auabag = dbvo.getFeld(2).getContent();

		if (FeldPruefer.isValidDate(auabag) == false) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO030"));
		}
		return rueck;
	}

	/**
	 * Kontrolliert das Feld AUABSV (Feld 3).
	 * 
	 * Ist der Feldinhalt weder ein gueltiges Datum noch 00000000,
	 * wird ein Fehler zurueck gegeben.
	 * Ist KZAKAU (Feld 4) = "4", muss Feld 3 den Inhalt "00000000" haben.
	 * Ist Feld 19 aus DSLW = "41", muss Feld 3 den Inhalt "00000000" haben.
	 * Ist Feld 3 belegt, darf es nicht gleich AUABAG (Feld 2) sein.
	 * Es wird jeweils nur der erste Fehler zurueck gegeben.
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeAUABSV(Baustein dbvo, Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		final String auabsv = dbvo.getFeld(3).getContent();
		final String kzakau = dbvo.getFeld(4).getContent();
		final String auabag = dbvo.getFeld(2).getContent();
		final String gd = dslw.getFeld(19).getContent();

		// This else-if chain reports at most one message. The format check comes first, so the
		// later rules only ever see a valid date or zeroes.
		if (FeldPruefer.isValidDateOrZeroes(auabsv) == false) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO040"));
		} else if ("4".equals(kzakau) && !Utilities.isZeroes(auabsv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO041"));
		} else if (!Utilities.isZeroes(auabsv) && "41".equals(gd)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO042"));
		} else if (auabsv.equals(auabag) && !Utilities.isZeroes(auabsv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO043"));
		}
		return rueck;
	}

	/**
	 * Kontrolliert, ob das Feld KZAKAU (Feld 4)
	 * einen der erlaubten Inhalte ("4" oder "0") hat.
	 * Ist das Feldinhalt nicht vom erlaubten Inhalt,
	 * wird ein Fehler zurueck gegeben.
	 * Ist Feld 19 aus DSLW = "41", muss der Inhalt von Feld 4 "0" sein,
	 * ansonsten wird ein Fehler zurueck gegeben.
	 * 
	 * @param dbvo
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeKZAKAU(Baustein dbvo, Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		final String kzakau = dbvo.getFeld(4).getContent();
		final String gd = dslw.getFeld(19).getContent();

		if (!Utilities.isInEnum(kzakau, "0", "4")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO050"));
		} else {
			// isZeroes("4") is false, so when DSLW field 19 is "41" the value "4" is reported and
			// "0" passes.
			if (!Utilities.isZeroes(kzakau) && "41".equals(gd)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO051"));
			}
		}
		return rueck;
	}

	/**
	 * 
	 * Kontrolliert, ob das Feld ANZAHLAU (Feld 5) belegt und numerisch !=0 ist.
	 * Ist das Feldinhalt nicht numerisch oder 0,
	 * wird ein Fehler zurueck gegeben.
	 * 
	 * @param dbvo
	 * @return
	 */
	protected Rueckgabe pruefeANZAHLAU(Baustein dbvo) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		final String anzahlau = dbvo.getFeld(5).getContent();

		// Only the exact string "00" counts as zero here. pruefeVAR_FIELDS parses the same field
		// again on its own.
		if (Utilities.isNumeric(anzahlau) == false || "00".equals(anzahlau)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO060"));
		}
		return rueck;
	}

	/**
	 * Kontrolliert die variablen Felder je nach der in Feld 5 angegebenen Anzahl
	 * (ANZAHLAU). Die Felder werden zyklisch geprueft, max. 99 Zyklen.
	 * Ist ANZAHLAU nicht numerisch, wird kein Zyklus geprueft.
	 * Fuer BEGINNAU[NN]
	 * - muss ein gueltiges Datum sein, sonst Fehler.
	 * - muss echt vor AUABAG liegen, sonst Fehler.
	 * Fuer ENDEAU[NN]
	 * - muss ein gueltiges Datum sein, sonst Fehler.
	 * - muss echt vor AUABAG liegen, sonst Fehler.
	 * - darf nicht vor BEGINNAU[NN] liegen, sonst Fehler.
	 * Fuer KZNACHWEIS[NN]
	 * - erlaubt sind "0", "1", "2" oder "4", sonst Fehler.
	 * - bei TNEFALL "41" muss der Inhalt 0 sein, sonst Fehler.
	 * - bei TNEFALL "61" muss der Inhalt "1", "2" oder "4" sein, sonst Fehler.
	 * Fuer TEILNACHWEISAUBEG[NN]
	 * - muss 0 oder ein gueltiges Datum sein, sonst Fehler.
	 * - bei KZNACHWEIS "1" oder "4" darf das Feld nicht belegt sein.
	 * - bei KZNACHWEIS "2" muss das Feld belegt sein.
	 * - bei TNEFALL "41" darf das Feld nicht belegt sein.
	 * Fuer TEILNACHWEISAUENDE[NN]
	 * - muss 0 oder ein gueltiges Datum sein, sonst Fehler.
	 * - ist TEILNACHWEISAUBEG belegt, muss TEILNACHWEISAUENDE belegt sein,
	 * sonst Fehler.
	 * - TEILNACHWEISAUENDE muss >= TEILNACHWEISAUBEG sein, sonst Fehler.
	 * - bei TNEFALL "41" darf das Feld nicht belegt sein.
	 * Fuer KZAU[NN]
	 * - erlaubt sind "0", "1", "2", "3" oder "5", sonst Fehler.
	 * - bei TNEFALL "11" oder "12" und Betriebsnummer der DSRV muss KZAU = "1" sein.
	 * - bei TNEFALL "41" und nicht Betriebsnummer der DSRV muss KZAU = "0" sein.
	 * - bei TNEFALL "61" darf KZAU nicht "0" sein, ausser KZAKAU = "4"
	 * oder KZNACHWEIS = "4".
	 * Fuer TEILANRAUBEG[NN]
	 * - muss 0 oder ein gueltiges Datum sein, sonst Fehler.
	 * - bei KZAU "5" muss das Feld belegt sein.
	 * - bei KZAU "1", "2" oder "3" darf das Feld nicht belegt sein.
	 * - bei TNEFALL "41" darf das Feld nicht belegt sein.
	 * Fuer TEILANRAUENDE[NN]
	 * - muss 0 oder ein gueltiges Datum sein, sonst Fehler.
	 * - ist TEILANRAUBEG belegt, muss TEILANRAUENDE belegt sein, sonst Fehler.
	 * - ist TEILANRAUENDE belegt, muss TEILANRAUENDE >= TEILANRAUBEG sein,
	 * sonst Fehler.
	 * - bei TNEFALL "41" darf das Feld nicht belegt sein.
	 * 
	 */
	protected Rueckgabe pruefeVAR_FIELDS(Baustein dbvo, Baustein dslw) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String auabag = dbvo.getFeld(2).getContent();
		final String kzakau = dbvo.getFeld(4).getContent();
		final String dslw_gd = dslw.getFeld(19).getContent();
		// This read is trimmed so that padding around the number does not spoil the equality with
		// BBNR_DSRV. The other DSLW reads keep their raw content.
		final String dslw_empnr = dslw.getFeld(3).getTrimmedContent();
		int cnt = 0;

		try {
			// A non-numeric value leaves cnt at 0. parseInt also accepts a sign, so "-3" gives a
			// negative count and no cycle is checked.
			cnt = Integer.parseInt(dbvo.getFeld(5).getContent());
		} catch (final NumberFormatException e) { /* keine Zyklen pruefen */
		}
		// Ueber alle angegebenen Zyklen loopen, max. 99
		cnt = Math.min(99, cnt);
		// Cycle numbers start at 1. The DBVO10 tables are indexed by cycle number, and i is passed
		// into every message to name the cycle.
		int i = 1;
		while (cnt > 0) {
			int idx = DBVO10.BEGINNAU[i];
			final String beginnauNN = dbvo.getFeld(idx).getContent();
			if (FeldPruefer.isValidDate(beginnauNN) == false) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO070", i));
			} else if (FeldPruefer.isValidDate(beginnauNN) && beginnauNN.compareTo(auabag) >= 0) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO072", i));
			}

			// ENDEAU
			idx = DBVO10.ENDEAU[i];
			final String endeauNN = dbvo.getFeld(idx).getContent();

			if (FeldPruefer.isValidDate(endeauNN) == false) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO074", i));
			} else {
				if (FeldPruefer.isValidDate(endeauNN) && endeauNN.compareTo(auabag) >= 0) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO078", i));
				}
				// Begin and end are only compared when BEGINNAU is valid. An invalid BEGINNAU has
				// already been reported as DBVO070.
				if (FeldPruefer.isValidDate(beginnauNN) && endeauNN.compareTo(beginnauNN) < 0) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO079", i));
				}
			}
			// 02
			// KZNACHWEIS
			idx = DBVO10.KZNACHWEIS[i];
			final String kznachweisNN = dbvo.getFeld(idx).getContent();
			if (!Utilities.isInEnum(kznachweisNN, "0", "1", "2", "4")) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO080", i));
			} else {
				// TNEFALL = 41 && NACHWEIS.NN ungleich 0
				if ("41".equals(dslw_gd) && !Utilities.isZeroes(kznachweisNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO082", i));
				}

				// TNEFALL = 61 -> NACHWEIS.NN muss 1, 2 oder 4 sein
				if ("61".equals(dslw_gd) && !Utilities.isInEnum(kznachweisNN, "1", "2", "4")) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO084", i));
				}
			}
			// 03
			// TEILNACHWEISAUBEG
			idx = DBVO10.TEILNACHWEISAUBEG[i];
			final String tnaubegNN = dbvo.getFeld(idx).getContent();

			if (FeldPruefer.isValidDateOrZeroes(tnaubegNN) == false) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO086", i));
			} else {
				// NACHWEIS.NN = 1 oder 4 && TEILNACHWEISAUBEG.NN ungleich 0
				if (Utilities.isInEnum(kznachweisNN, "1", "4") && !Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO087", i));
				}

				// NACHWEIS.NN = 2 und TEILNACHWEISAUBEG.NN = 0
				if ("2".equals(kznachweisNN) && Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO088", i));
				}

				// TNEFALL = 41
				if ("41".equals(dslw_gd) && !Utilities.isZeroes(tnaubegNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO089", i));
				}
			}
			// 04
			// TEILNACHWEISAUENDE
			idx = DBVO10.TEILNACHWEISAUENDE[i];
			final String tnauendeNN = dbvo.getFeld(idx).getContent();
			if (FeldPruefer.isValidDateOrZeroes(tnauendeNN) == false) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO090", i));
			} else {
				// TEILNACHWEISAUBEG.NN belegt && TEILNACHWEISAUEND.NN nicht
				// belegt
				if (FeldPruefer.isValidDate(tnaubegNN) && Utilities.isZeroes(tnauendeNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO091", i));
				}

				// TEILNACHWEISAUENDE.NN < TEILNACHWEISAUBEG.NN
				if (FeldPruefer.isValidDate(tnaubegNN) && !Utilities.isZeroes(tnauendeNN)
						&& tnauendeNN.compareTo(tnaubegNN) < 0) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO092", i));
				}

				// TNEFALL = 41 und TEILNACHWEISAUENDE.NN ungleich Zeroes
				if ("41".equals(dslw_gd) && !Utilities.isZeroes(tnauendeNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO093", i));
				}
			}
			// 05
			// KZAU
			idx = DBVO10.KZAU[i];
			final String kzauNN = dbvo.getFeld(idx).getContent();
			if (!Utilities.isInEnum(kzauNN, "0", "1", "2", "3", "5")) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO094", i));
			} else {
				// TNEFALL = 11 oder 12 && DSRV && KZAU <> 1
				if ((Utilities.isInEnum(dslw_gd, "11", "12"))
						&& BBNR_DSRV.equals(dslw_empnr)
						&& !"1".equals(kzauNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO095", i));
				}

				// TNEFALL = 41 und ! DSRV und KZAU != 0
				if ("41".equals(dslw_gd) && !BBNR_DSRV.equals(dslw_empnr) && !"0".equals(kzauNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO096", i));
				}

				// TNEFALL = 61, kzau = 0, KZAKAU <> 4 und NACHWEIS <> 4
				if ("61".equals(dslw_gd)
						&& "0".equals(kzauNN)
						&& !"4".equals(kzakau)
						&& !"4".equals(kznachweisNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO097", i));
				}
			}
			// 06
			// TEILANRAUBEG
			idx = DBVO10.TEILANRAUBEG[i];
			final String teilanraubegNN = dbvo.getFeld(idx).getContent();
			if (FeldPruefer.isValidDateOrZeroes(teilanraubegNN) == false) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO100", i));
			} else {
				// TEILANRAUBEG.NN leer && KZAU = 5
				if (Utilities.isZeroes(teilanraubegNN) && "5".equals(kzauNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO101", i));
				}

				// TEILANRAUBEG.NN nicht leer && KZAU = 1, 2 or 3
				if (!Utilities.isZeroes(teilanraubegNN) && Utilities.isInEnum(kzauNN, "1", "2", "3")) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO102", i));
				}

				// TEILANRAUBEG.NN nicht leer && TNEFALL "41"
				if (!Utilities.isZeroes(teilanraubegNN) && "41".equals(dslw_gd)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO103", i));
				}
			}
			// 07
			// TEILANRAUENDE
			idx = DBVO10.TEILANRAUENDE[i];
			final String teilanrauendeNN = dbvo.getFeld(idx).getContent();
			if (FeldPruefer.isValidDateOrZeroes(teilanrauendeNN) == false) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO110", i));
			} else {
				// TEILANRAUBEG.NN belegt und TEILANRAUEND leer
				if (FeldPruefer.isValidDate(teilanraubegNN) && Utilities.isZeroes(teilanrauendeNN)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO111", i));
				}

				// TEILANRAUEND.NN < TEILANRAUBEG.NN
				if (FeldPruefer.isValidDate(teilanrauendeNN)
						&& teilanrauendeNN.compareTo(teilanraubegNN) < 0) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO112", i));
				}

				// TEILANRAUEND.NN gefuellt && TNEFALL = 41
				if (!Utilities.isZeroes(teilanrauendeNN) && "41".equals(dslw_gd)) {
					rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBVO113", i));
				}
			}
			// Both counters move together: cnt counts the remaining cycles and i names the current
			// one.
			cnt--;
			i++;
		}
		return rueck;
	}
}
