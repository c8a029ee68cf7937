/*
 * Checks the DSKO block of a data record against the 02.42 format and collects error codes into
 * one combined result. pruefe takes DSKO from the data record and VOSZ from the lead record,
 * creating a default VOSZ if the lead record has none. It then runs one check per DSKO field in a
 * fixed order and merges each check's result. Subclasses must supply pruefeKE and pruefeFERUECK
 * and can override the other checks, several of which report nothing by default. Each check reads
 * its field by a fixed index.
 */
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

public abstract class CommonDSKOPruefer0242 implements InternalPruefer {
	/**
	 * Passed with every error code so that CommonFehlerTextFactory looks up the message for format
	 * version 02.42.
	 */
	private static final String VERSION_0242 = "02.42";

	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		Baustein dsko = datensatz.getBaustein("DSKO");
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		try {
			// A default VOSZ is built so that pruefeKE can still compare against it. If
			// construction throws, the exception is swallowed and pruefeKE receives null.
			if (vosz == null) {
				vosz = (new CommonBausteinFactory()).constructBaustein("VOSZ");
			}
		} catch (KonstruktionsException e) {
			// ignorieren
		}

		// Without a DSKO block no check runs, and the result stays empty.
		if (dsko != null) {
			// Each check builds its own result, which is merged in exactly this call order.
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
			rueck.addRueckgabe(pruefeVERBEST(dsko));
			rueck.addRueckgabe(pruefeFERUECK(dsko));
			rueck.addRueckgabe(pruefeRESERVE(dsko));
		}
		return rueck;
	}

	protected Rueckgabe pruefeLaenge(Satz datensatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// The expected length is the defined length of the record's first block plus one DBFE76
		// definition length per announced error entry. For example, a definition length of 300
		// with FEAN "2" and a DBFE length of 50 expects 400.
		Baustein kopf = datensatz.getBaustein(0);
		BausteinCip dbfe = new DBFE76();

		int sollLen = kopf.getUsedCip().getDefLength();
		int fean = 0;
		try {
			// Field 7 of the first block holds the entry count. If it is not a number, the count
			// stays 0 and only the first block's length is expected, while pruefeFEAN reports
			// DSKO070.
			fean = Integer.parseInt(kopf.getFeld(7).getContent());
		} catch (NumberFormatException e) {
			// belassen wir es bei Null und vertrauen darauf, dass andere Prüfer bemeckern
			// 070.
		}
		sollLen += fean * dbfe.getDefLength();

		// The actual length includes any rest, so trailing surplus data also causes DSKO910.
		int isLen = datensatz.getLengthMitRest();
		if (isLen != sollLen) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO910"));
		}
		return rueck;
	}

	/**
	 * Subclasses must handle a null vosz, which is passed when building the default block failed.
	 */
	protected abstract Rueckgabe pruefeKE(Baustein dsko, Baustein vosz);

	/**
	 * This check and the other default checks return the shared EMPTYRUECK, meaning no finding,
	 * until a subclass overrides them.
	 */
	protected Rueckgabe pruefeVF(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeBBNRAB(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeBBNREP(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeVERNR(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vernr = dsko.getFeld(4).getContent();
		// A non-numeric value returns early, so DSKO040 and DSKO042 never appear together.
		if (!Utilities.isNumeric(vernr)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO040"));
			return rueck;
		}
		// This is a string comparison, so "2" or "002" fails even though it is numeric.
		if (!"02".equals(vernr)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO042"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeED(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Characters 0 to 7 are checked as a date and characters 8 to 13 as a time. The three
		// checks run independently and can add several messages.
		String ed = dsko.getFeld(5).getContent();
		if (!Utilities.isNumeric(ed)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO050"));
			return rueck;
		}
		if (!FeldPruefer.isValidDate(ed.substring(0, 8))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO052"));
		}
		if (FeldPruefer.isDateInFuture(ed.substring(0, 8))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO054"));
		}
		if (!FeldPruefer.isValidTime(ed.substring(8, 14))) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO056"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeFEKZ(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String fekz = dsko.getFeld(6).getContent();

		if (!Utilities.isNumeric(fekz)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO060"));
			return rueck;
		}
		// Only "0" or "1" is accepted. Non-digit content has already been reported as DSKO060 and
		// does not also get DSKO062.
		if (!Utilities.isInEnum(fekz, "0", "1")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO062"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeFEAN(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// FEKZ is read again here rather than taken from pruefeFEKZ. When FEKZ is "0", FEAN must
		// be exactly "0", so "00" is flagged.
		String fekz = dsko.getFeld(6).getContent();
		String fean = dsko.getFeld(7).getContent();

		if (!Utilities.isNumeric(fean)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO070"));
			return rueck;
		}
		if ("0".equals(fekz) && !"0".equals(fean)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO072"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeBBNRER(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefePRODID(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeMODID(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeNAME1(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String name = dsko.getFeld(11).getContent();

		// Field 11 is mandatory. The same empty-field pattern applies to PLZ (14), ORT (15),
		// NAMEAP (19) and TELAP (20), each with its own code.
		if (Utilities.isEmpty(name)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO500"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeNAME2(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeNAME3(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefePLZ(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String plz = dsko.getFeld(14).getContent();

		if (Utilities.isEmpty(plz)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO530"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeORT(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ort = dsko.getFeld(15).getContent();

		if (Utilities.isEmpty(ort)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO540"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeSTR(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeHNR(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeANRAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String geschl = dsko.getFeld(18).getContent();

		// Only an exact "M" or "W" passes. The content is not trimmed, so padding around the
		// letter fails.
		if (!Utilities.isInEnum(geschl, "M", "W")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO570"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeNAMEAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String nameap = dsko.getFeld(19).getContent();

		if (Utilities.isEmpty(nameap)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO580"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeTELAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String telap = dsko.getFeld(20).getContent();

		if (Utilities.isEmpty(telap)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO590"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeFAXAP(Baustein dsko) {
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeEMAILAP(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// This is the only check that uses trimmed content, so spaces around the address are
		// ignored.
		String emailap = dsko.getFeld(22).getTrimmedContent();

		if (Utilities.isEmpty(emailap)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO605"));
			// An empty address stops here, so the two pattern checks do not also report it.
			return rueck;
		}
		// The character check and the check for a single @ or § separator run independently, so
		// one address can produce both DSKO610 and DSKO612.
		if (!PATTERN_EMAIL1.matcher(emailap).matches()) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO610"));
		}
		if (!PATTERN_EMAIL2.matcher(emailap).matches()) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO612"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeVERBEST(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String verbest = dsko.getFeld(23).getContent();

		// Only an exact "J" or "N" passes.
		if (!Utilities.isInEnum(verbest, "J", "N")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO620"));
		}
		return rueck;
	}

	/**
	 * Every subclass must implement this check; the class provides no default for it.
	 */
	protected abstract Rueckgabe pruefeFERUECK(Baustein dsko);

	protected Rueckgabe pruefeRESERVE(Baustein dsko) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String reserve = dsko.getFeld(25).getContent();

		// The reserve field must be empty, and any content raises DSKO900.
		if (!Utilities.isEmpty(reserve)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0242, "DSKO900"));
		}
		return rueck;
	}

	/**
	 * One instance is shared by every default check, so nothing may be added to it, or that
	 * finding would appear in every later result.
	 */
	private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();

	/**
	 * Prüfmuster für {@link #pruefeEMAILAP(Baustein)}: erste Prüfung Zeichen - 2.
	 * Prüfung Zeichencount
	 */
	private static final Pattern PATTERN_EMAIL1 = Pattern.compile("[A-ZÄÖÜa-zäöü0-9!\"#$%&'()*+,./:;<=>?@§^_`-]*");
	/** @see #PATTERN_EMAIL1 */
	private static final Pattern PATTERN_EMAIL2 = Pattern.compile("^[^@§]+[@§]{1}[^@§]+$");
}
