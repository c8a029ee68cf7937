package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.CommonFehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

/**
 * Implementiert nur die Dinge, die im Kern der Prüfung über die Versionsnummer interessant werden.
 */
public abstract class CommonDSKOPruefer0306 implements InternalPruefer {

	/**
	 * Version key sent with every message code, so the texts are looked up under the 03.06 rules.
	 */
	private static final String VERSION_0306 = "03.06";

	/**
	 * Without a DSKO block nothing is checked and the result is empty. If building the substitute
	 * VOSZ throws, vosz stays null for pruefeKE.
	 */
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dsko = datensatz.getBaustein("DSKO");
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		try {
			if (vosz == null)
				vosz = new CommonBausteinFactory().constructBaustein("VOSZ");
		} catch (KonstruktionsException e) {
		}
		if (dsko != null) {
			rueck.addRueckgabe(pruefeLaenge(datensatz));
			rueck.addRueckgabe(pruefeKE(dsko, vosz));
			rueck.addRueckgabe(pruefeVF(dsko));
			rueck.addRueckgabe(pruefeBBNRAB(dsko));
			rueck.addRueckgabe(pruefeBBNREP(dsko));
			rueck.addRueckgabe(pruefeVERNR(dsko));
			rueck.addRueckgabe(pruefeED(dsko));
			rueck.addRueckgabe(pruefeFEKZ(dsko));
			rueck.addRueckgabe(pruefeFEAN(dsko));
			rueck.addRueckgabe(pruefeBBNRER(dsko));
			rueck.addRueckgabe(pruefePRODID(dsko));
			rueck.addRueckgabe(pruefeMODID(dsko));
			rueck.addRueckgabe(pruefeNAME1(dsko));
			rueck.addRueckgabe(pruefeNAME2(dsko));
			rueck.addRueckgabe(pruefeNAME3(dsko));
			rueck.addRueckgabe(pruefePLZ(dsko));
			rueck.addRueckgabe(pruefeORT(dsko));
			rueck.addRueckgabe(pruefeSTR(dsko));
			rueck.addRueckgabe(pruefeHNR(dsko));
			rueck.addRueckgabe(pruefeANRAP(dsko));
			rueck.addRueckgabe(pruefeNAMEAP(dsko));
			rueck.addRueckgabe(pruefeTELAP(dsko));
			rueck.addRueckgabe(pruefeFAXAP(dsko));
			rueck.addRueckgabe(pruefeEMAILAP(dsko));
			rueck.addRueckgabe(pruefeRESERVE(dsko));
		}
		return rueck;
	}

	/**
	 * The expected length is the first block's defined length plus field 7 times the DBFE length.
	 * FEAN "2" adds two DBFE lengths, and non-numeric content adds none.
	 */
	protected Rueckgabe pruefeLaenge(Satz datensatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein kopf = datensatz.getBaustein(0);
		BausteinCip dbfe = new DBFE76();
		int sollLen = kopf.getUsedCip().getDefLength();
		int fean = 0;
		try {
			fean = Integer.parseInt(kopf.getFeld(7).getContent());
		} catch (NumberFormatException e) {
		}
		sollLen += fean * dbfe.getDefLength();
		int isLen = datensatz.getLengthMitRest();
		if (isLen != sollLen) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306, "DSKO910"));
		}
		return rueck;
	}

	/**
	 * Das KE MUSS eine eindeutige KE sein.
	 */
	protected abstract Rueckgabe pruefeKE(Baustein dsko, Baustein vosz);

	/**
	 * Als Vorfeld kann ohne zusätzliche Bedingungen jeder Inhalt gültig sein.
	 */
	protected Rueckgabe pruefeVF(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Die BBNR des Absenders muss in der BBNR-Datei-Klasse enthalten sein und ist damit ebenfalls
	 * eine Oberklasse. Die Kernprüfung prüft eine solche jedoch nicht.
	 */
	protected Rueckgabe pruefeBBNRAB(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Die BBNR des Empfängers muss in der BBNR-Datei-Klasse enthalten sein und ist damit ebenfalls
	 * eine Oberklasse. Die Kernprüfung prüft eine solche jedoch nicht.
	 */
	protected Rueckgabe pruefeBBNREP(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Das Feld VERNR ist konstant auf '04'.
	 */
	protected Rueckgabe pruefeVERNR(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vernr = dsko.getFeld(4).getContent();
		// This version has no numeric pre-check, so any content other than exactly "04" yields
		// only DSKO042.
		if (!"04".equals(vernr)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO042"));
		}
		return rueck;
	}

	/**
	 * Das Feld ED muss ein gültiges und nicht zukünftiges Datum enthalten.
	 */
	protected Rueckgabe pruefeED(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String ed = dsko.getFeld(5).getContent();
		// An invalid date ends the check, so the future, time and trailing-digit tests run only on
		// a valid date. The substrings need at least 20 characters: 0–8 date, 8–14 time, 14–20
		// digits. Shorter content throws.
		if (!FeldPruefer.isValidDate(ed.substring(0, 8))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO052"));
			return rueck;
		}
		if (FeldPruefer.isDateInFuture(ed.substring(0, 8))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO054"));
		}
		if(!FeldPruefer.isValidTime(ed.substring(8, 14))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO056"));
		}	
		// die Stellen 15 bis 20 von ED müssen numerisch sein
		if(!Utilities.isNumeric(ed.substring(14, 20))) {
			// This reuses the code for an invalid time, so one record can carry DSKO056 twice.
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO056"));
		}	
		return rueck;
	}

	/**
	 * Das Feld FEKZ muss '0' oder '1' sein.
	 */
	protected Rueckgabe pruefeFEKZ(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String fekz = dsko.getFeld(6).getContent();
		// With no numeric pre-check, anything except "0" or "1" gets DSKO062.
		if (!Utilities.isInEnum(fekz, "0", "1")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO062"));
		}
		return rueck;
	}

	/**
	 * Das Feld FEAN muss '0' sein, wenn FEKZ '0' ist, sonst '1' bis '9'.
	 */
	protected Rueckgabe pruefeFEAN(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String fekz = dsko.getFeld(6).getContent();
		String fean = dsko.getFeld(7).getContent();
		// The two conditions exclude each other, so at most one message results. FEKZ "0" with
		// FEAN "5" gives DSKO072, and FEKZ "1" with FEAN "0" gives DSKO074. An invalid FEKZ such
		// as "X" also demands FEAN "1" to "9", so "X" with "0" yields DSKO062 and DSKO074.
		// Two-digit counts like "10" always fail.
		if ("0".equals(fekz) && !"0".equals(fean)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO072"));
		}
		if (!"0".equals(fekz) && !Utilities.isInEnum(fean, "1", "2", "3", "4", "5", "6", "7", "8", "9")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO074"));
		}		
		return rueck;
	}

	/**
	 * Die BBNR des Erstellers muss in der BBNR-Datei-Klasse enthalten sein und ist damit ebenfalls
	 * eine Oberklasse. Die Kernprüfung prüft eine solche jedoch nicht.
	 */
	protected Rueckgabe pruefeBBNRER(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Aktuell keine erkennbaren Prüfregeln.
	 */
	protected Rueckgabe pruefePRODID(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Aktuell keine erkennbaren Prüfregeln.
	 */
	protected Rueckgabe pruefeMODID(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Das Feld NAME1 darf nicht leer sein.
	 */
	protected Rueckgabe pruefeNAME1(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String name = dsko.getFeld(11).getContent();
		if (Utilities.isEmpty(name)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO500"));
		}
		return rueck;
	}

	/**
	 * Aktuell keine erkennbaren Prüfregeln.
	 */
	protected Rueckgabe pruefeNAME2(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Aktuell keine erkennbaren Prüfregeln.
	 */
	protected Rueckgabe pruefeNAME3(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Das Feld PLZ darf nicht leer sein.
	 */
	protected Rueckgabe pruefePLZ(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String plz = dsko.getFeld(14).getContent();
		if (Utilities.isEmpty(plz)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO530"));
		}
		return rueck;
	}

	/**
	 * Das Feld ORT darf nicht leer sein.
	 */
	protected Rueckgabe pruefeORT(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ort = dsko.getFeld(15).getContent();
		if (Utilities.isEmpty(ort)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO540"));
		}
		return rueck;
	}

	/**
	 * Aktuell keine erkennbaren Prüfregeln.
	 */
	protected Rueckgabe pruefeSTR(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Aktuell keine erkennbaren Prüfregeln.
	 */
	protected Rueckgabe pruefeHNR(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Das Feld ANRAP muss 'M' oder 'W' sein.
	 */
	protected Rueckgabe pruefeANRAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String geschl = dsko.getFeld(18).getContent();
		if (!Utilities.isInEnum(geschl, "M", "W")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO570"));
		}
		return rueck;
	}

	/**
	 * Das Feld NAMEAP darf nicht leer sein.
	 */
	protected Rueckgabe pruefeNAMEAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String nameap = dsko.getFeld(19).getContent();
		if (Utilities.isEmpty(nameap)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO580"));
		}
		return rueck;
	}

	/**
	 * Das Feld TELAP darf nicht leer sein.
	 */
	protected Rueckgabe pruefeTELAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String telap = dsko.getFeld(20).getContent();
		if (Utilities.isEmpty(telap)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO590"));
		}
		return rueck;
	}

	/**
	 * Aktuell keine erkennbaren Prüfregeln.
	 */
	protected Rueckgabe pruefeFAXAP(Baustein dsko) {
		return EMPTYRUECK;
	}

	/**
	 * Das Feld EMAILAP darf nicht leer sein, nur erlaubte Zeichen und genau ein '@' bzw. '§' enthalten.
	 */
	protected Rueckgabe pruefeEMAILAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// All three checks work on the trimmed content. Empty content returns with DSKO605 only,
		// while the two pattern tests can both report.
		String emailap = dsko.getFeld(22).getTrimmedContent();
		if (Utilities.isEmpty(emailap)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO605"));
			return rueck;
		}
		if(!PATTERN_EMAIL1.matcher(emailap).matches()){ 
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO610"));
		}
		if(!PATTERN_EMAIL2.matcher(emailap).matches()){
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO612"));
		}
		return rueck;
	}

	/**
	 * Das Feld RESERVE muss leer sein.
	 */
	protected Rueckgabe pruefeRESERVE(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String reserve = dsko.getFeld(23).getContent();
		if (!Utilities.isEmpty(reserve)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0306,
					"DSKO900"));
		}
		return rueck;
	}
	
	/**
	 * One shared result is returned by every check without rules. Adding messages to it would leak
	 * them to all callers.
	 */
	private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();
	/**
	 * Every character must come from this set, and the '-' at the end is literal. Blanks and 'ß'
	 * are not allowed.
	 */
	private static final Pattern PATTERN_EMAIL1 = Pattern.compile("[A-ZÄÖÜa-zäöü0-9!\"#$%&'()*+,./:;<=>?@§^_`-]*");
	private static final Pattern PATTERN_EMAIL2 = Pattern.compile("^[^@§]+[@§]{1}[^@§]+$");
}
