package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Checks the DBZA block of a record for version 06.02; DBZA fields are read by position 0 to 11,
 * and DBAE fields 4 and 5 serve as comparison values.
 */
class DBZAPruefer0602 implements InternalPruefer {

	/**
	 * Passed with each message code to FehlerTextFactory.
	 */
	private final static String VERSION = "06.02";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		Baustein dbza = datensatz.getBaustein("DBZA");
		Baustein dbae = datensatz.getBaustein("DBAE");
		// If the record has no DBAE block, a newly constructed one is used, so the DBAE
		// comparisons in pruefeAZBEGINN1 and pruefeAZENDE1 compare against its field contents
		// instead of a missing block.
		try {
			if (dbae == null) {
				dbae = new BausteinFactoryEEL6().constructBaustein("DBAE");
			}
		} catch (KonstruktionsException kex) {
			// dbae bleibt in diesem Fall unveraendert
		}

		// Without a DBZA block the result carries no messages. Otherwise every check runs and all
		// messages are collected, so one record can report several errors.
		if (dbza != null) {
			// Baustein hat ausreichende Laenge fuer alle Felder
			rueck.addRueckgabe(pruefeLaenge(dbza));

			// KE muss DBZA lauten
			rueck.addRueckgabe(pruefeKE(dbza));
			// ANZAHLSTD muss numerisch sein.
			rueck.addRueckgabe(pruefeANZAHLSTD(dbza));
			// REGAZ muss numerisch sein
			rueck.addRueckgabe(pruefeREGAZ(dbza));
			// AZBEGINN1 muss "00000000" oder ein valides Datum sein
			rueck.addRueckgabe(pruefeAZBEGINN1(dbza, dbae));
			// AZENDE1 muss "00000000" oder ein valides Datum sein
			rueck.addRueckgabe(pruefeAZENDE1(dbza, dbae));
			// MAZR1 muss numerisch sein
			rueck.addRueckgabe(pruefeMAZR1(dbza));
			// AZBEGINN2 muss "00000000" oder ein valides Datum sein
			rueck.addRueckgabe(pruefeAZBEGINN2(dbza));
			// AZENDE2 muss "00000000" oder ein valides Datum sein
			rueck.addRueckgabe(pruefeAZENDE2(dbza));
			// MAZR2 muss numerisch sein
			rueck.addRueckgabe(pruefeMAZR2(dbza));
			// AZBEGINN3 muss "00000000" oder ein valides Datum sein
			rueck.addRueckgabe(pruefeAZBEGINN3(dbza));
			// AZENDE3 muss "00000000" oder ein valides Datum sein
			rueck.addRueckgabe(pruefeAZENDE3(dbza));
			// MAZR3 muss numerisch sein
			rueck.addRueckgabe(pruefeMAZR3(dbza));

		}

		return rueck;
	}

	/** Baustein hat ausreichende Laenge fuer alle Felder */
	protected Rueckgabe pruefeLaenge(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		// Any deviation from the defined length, shorter or longer, yields DBZA910; the field
		// checks below still run.
		if (dbza.getLengthMitRest() != dbza.getUsedCip().getDefLength()) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA910"));
		}
		return rueck;
	}

	/** KE muss DBZA lauten */
	protected Rueckgabe pruefeKE(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String ke = dbza.getFeld(0).getContent();
		if (!"DBZA".equals(ke)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA010"));
		}
		return rueck;
	}

	/** Pruefung ANZAHLSTD muss numerisch und min 1 sein. */
	protected Rueckgabe pruefeANZAHLSTD(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String anzahlstd = dbza.getFeld(1).getContent();
		// An all-zero value is rejected like a non-numeric one.
		if (!Utilities.isNumericButNotZeroes(anzahlstd)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA020"));
		}
		return rueck;
	}

	/** REGAZ muss numerisch sein */
	protected Rueckgabe pruefeREGAZ(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String regaz = dbza.getFeld(2).getContent();
		// REGAZ may be all zeroes here; pruefeAZBEGINN1 then requires a date in AZBEGINN1.
		if (!Utilities.isNumeric(regaz)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA030"));
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * AZBEGINN1 muss "00000000" oder ein valides Datum sein. Ausserdem muss
	 * wenn REGAZ="00" hier ein Datum stehen.
	 */
	protected Rueckgabe pruefeAZBEGINN1(Baustein dbza, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String dbae_eazb1 = dbae.getFeld(4).getContent(); // im DBAE
		String regaz = dbza.getFeld(2).getContent(); // im DBZA
		String azb1 = dbza.getFeld(3).getContent(); // im DBZA

		// The follow-up checks run only for a well-formed value, so a malformed AZBEGINN1 yields
		// DBZA040 alone.
		if (!FeldPruefer.isValidDateOrZeroes(azb1)) {
			// Es wurde kein gueltiges Datum und auch kein "00000000" uebergeben
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA040"));
		} else {
			// Reached only when azb1 is a valid date or zeroes, so "not a valid date" here means
			// zeroes: when REGAZ is all zeroes, AZBEGINN1 must carry a date.
			if (Utilities.isZeroes(regaz) && !FeldPruefer.isValidDate(azb1)) {
				// regaz="00" aber azb1 wurde nicht gefuellt
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA041"));
			}
			// Zeroes are not compared with DBAE field 4; only a real date must match it exactly as
			// a string.
			if (FeldPruefer.isValidDate(azb1) && !azb1.equals(dbae_eazb1)) {
				// azb1 muss == DBAE.EAZB1 sein
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA042"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * AZE1 muss "00000000" oder ein valides Datum sein. AZE1 kann nur gefuellt sein,
	 * wenn AZB1 auch gefuellt ist. AZE1 muss == DBAE.EAZE1 sein.
	 */
	protected Rueckgabe pruefeAZENDE1(Baustein dbza, Baustein dbae) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String dbae_eaze1 = dbae.getFeld(5).getContent(); // im DBAE
		String azb1 = dbza.getFeld(3).getContent(); // im DBZA
		String aze1 = dbza.getFeld(4).getContent(); // im DBZA

		if (!FeldPruefer.isValidDateOrZeroes(aze1)) {
			// Es wurde kein gueltiges Datum und auch kein "00000000" uebergeben
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA050"));
		} else {
			// The reverse is allowed: AZBEGINN1 filled with AZENDE1 zeroes passes.
			if (Utilities.isZeroes(azb1) && !Utilities.isZeroes(aze1)) {
				// azb1 nicht gefuellt, aber aze1 gefuellt
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA051"));
			}
			if (FeldPruefer.isValidDate(aze1) && !aze1.equals(dbae_eaze1)) {
				// aze1 muss == DBAE.EAZE1 sein
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA052"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung:
	 * MAZR1 muss numerisch sein.
	 * MAZR1 muss gefuellt sein (min 1), wenn azb1 gefuellt ist.
	 */
	protected Rueckgabe pruefeMAZR1(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azb1 = dbza.getFeld(3).getContent(); // im DBZA
		String mazr1 = dbza.getFeld(5).getContent(); // im DBZA

		if (!Utilities.isNumeric(mazr1)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA060"));
		} else {
			// azb1 is not format-checked here; if it is neither zeroes nor a valid date, neither
			// follow-up check reports anything.
			if (Utilities.isZeroes(azb1) && !Utilities.isZeroes(mazr1)) {
				// wenn azb1 nicht gefuellt sein darf diese aber auch nicht
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA061"));
			}
			// Together with the check above: zeroes in azb1 require zeroes in MAZR1, a date in
			// azb1 requires a non-zero MAZR1.
			if (FeldPruefer.isValidDate(azb1) && Utilities.isZeroes(mazr1)) {
				// mazr1 muss gefuellt sein, wenn azb1 gefuellt ist
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA062"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * AZBEGINN2 muss "00000000" oder ein valides Datum sein. AZBEGINN2 kann nur gefuellt
	 * sein, wenn AZB1 auch gefuellt ist.
	 */
	protected Rueckgabe pruefeAZBEGINN2(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azb1 = dbza.getFeld(3).getContent(); // im DBZA
		String azb2 = dbza.getFeld(6).getContent(); // im DBZA

		if (!FeldPruefer.isValidDateOrZeroes(azb2)) {
			// Es wurde kein gueltiges Datum und auch kein "00000000" uebergeben
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA070"));
		} else {
			if (Utilities.isZeroes(azb1) && !Utilities.isZeroes(azb2)) {
				// azb1 nicht gefuellt, aber azb2 gefuellt
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA071"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * AZE2 muss "00000000" oder ein valides Datum sein. 
	 * AZE2 kann nur gefuellt sein, wenn AZB2 auch gefuellt ist.
	 */
	protected Rueckgabe pruefeAZENDE2(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azb2 = dbza.getFeld(6).getContent(); // im DBZA
		String aze2 = dbza.getFeld(7).getContent(); // im DBZA

		if (!FeldPruefer.isValidDateOrZeroes(aze2)) {
			// Es wurde kein gueltiges Datum und auch kein "00000000" uebergeben
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA080"));
		} else {
			// AZENDE2 depends only on AZB2; the second and third periods have no DBAE comparison.
			if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(aze2)) {
				// azb2 nicht gefuellt, aber aze2 gefuellt
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA081"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * MAZR2 muss numerisch sein.
	 * MAZR2 muss gefuellt sein (min 1), wenn azb2 gefuellt ist.
	 */
	protected Rueckgabe pruefeMAZR2(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azb2 = dbza.getFeld(6).getContent(); // im DBZA
		String mazr2 = dbza.getFeld(8).getContent(); // im DBZA

		if (!Utilities.isNumeric(mazr2)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA090"));
		} else {
			if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(mazr2)) {
				// wenn azb2 nicht gefuellt sein darf diese aber auch nicht
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA091"));
			}
			if (FeldPruefer.isValidDate(azb2) && Utilities.isZeroes(mazr2)) {
				// mazr2 muss gefuellt sein, wenn azb2 gefuellt ist
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA092"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * AZBEGINN3 muss "00000000" oder ein valides Datum sein. AZBEGINN3 kann nur gefuellt
	 * sein, wenn AZB1 auch gefuellt ist.
	 */
	protected Rueckgabe pruefeAZBEGINN3(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azb1 = dbza.getFeld(3).getContent(); // im DBZA
		String azb3 = dbza.getFeld(9).getContent(); // im DBZA

		if (!FeldPruefer.isValidDateOrZeroes(azb3)) {
			// Es wurde kein gueltiges Datum und auch kein "00000000" uebergeben
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA100"));
		} else {
			// Like AZBEGINN2, AZBEGINN3 is tied to AZB1, not AZB2, so AZB3 may be filled while
			// AZB2 is zeroes.
			if (Utilities.isZeroes(azb1) && !Utilities.isZeroes(azb3)) {
				// azb1 nicht gefuellt, aber azb3 gefuellt
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA101"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * AZE3 muss "00000000" oder ein valides Datum sein. 
	 * AZE3 kann nur gefuellt sein, wenn AZB3 auch gefuellt ist.
	 */
	protected Rueckgabe pruefeAZENDE3(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azb3 = dbza.getFeld(9).getContent(); // im DBZA
		String aze3 = dbza.getFeld(10).getContent(); // im DBZA

		if (!FeldPruefer.isValidDateOrZeroes(aze3)) {
			// Es wurde kein gueltiges Datum und auch kein "00000000" uebergeben
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA110"));
		} else {
			if (Utilities.isZeroes(azb3) && !Utilities.isZeroes(aze3)) {
				// azb3 nicht gefuellt, aber aze3 gefuellt
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA111"));
			}
		}
		return rueck;
	}

	/**
	 * Pruefung DBZA:
	 * MAZR3 muss numerisch sein.
	 * MAZR3 muss gefuellt sein (min 1), wenn azb3 gefuellt ist.
	 */
	protected Rueckgabe pruefeMAZR3(Baustein dbza) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String azb3 = dbza.getFeld(9).getContent(); // im DBZA
		String mazr3 = dbza.getFeld(11).getContent(); // im DBZA

		if (!Utilities.isNumeric(mazr3)) {
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA120"));
		} else {
			if (Utilities.isZeroes(azb3) && !Utilities.isZeroes(mazr3)) {
				// wenn azb3 nicht gefuellt sein darf diese aber auch nicht
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA121"));
			}
			if (FeldPruefer.isValidDate(azb3) && Utilities.isZeroes(mazr3)) {
				// mazr3 muss gefuellt sein, wenn azb3 gefuellt ist
				rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBZA122"));
			}
		}
		return rueck;
	}

}
