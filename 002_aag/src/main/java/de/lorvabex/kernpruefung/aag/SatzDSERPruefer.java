/*
 * Validates one fixed-layout DSER record of 223 characters followed by optional data blocks,
 * adding an error code to the shared Rueckgabe for each rule it breaks. pruefe runs the field
 * checks in a fixed order. Several of them store values (Abgabegrund, the receiver and
 * health-insurer BBNRs, beschaeftigtSeit) that later checks read, so the order matters. It then
 * reads six J/N flags at indices 217 to 222, places each flagged or present block right after the
 * blocks already found, and hands it with this record's context to its block checker. A record
 * that is too short ends the checks with F_910; a TotalabweisungException ends them silently after
 * its message was added.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.TotalabweisungException;
import de.lorvabex.kernpruefung.Utility;

import java.util.Calendar;

/**
 * Pruefung des Satzes vom Typ DSER
 */
public class SatzDSERPruefer extends SatzPruefer implements SatzDSERPrueferFehlerkatalog {
	/** die Kennung des Satzes */
	public static final String KENNUNG = "DSER";

	/**
	 * Allowed ARTVERS values are these four plus VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG;
	 * any other value gives F_151.
	 */
	private static final String VERSICHERUNGSART_GKV = "1";
	private static final String VERSICHERUNGSART_PRIVAT = "2";
	private static final String VERSICHERUNGSART_LKK = "4";
	/**
	 * The three accepted Abgabegrund codes; each one requires a particular block to be flagged
	 * (DBAU for 01, DBBT for 02, DBZU for 03).
	 */
	private static final String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "01";
	private static final String ABGABEGRUND_MUTTERSCHAFT = "03";
	private static final String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "02";
	private static final String VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG = "3";
	/**
	 * Expected J/N flags for DBAU, DBBT and DBZU (indices 217, 218, 219) per Abgabegrund; for
	 * example "03" needs "NNJ", so only DBZU is flagged.
	 */
	private static final String BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "JNN";
	private static final String BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT = "NNJ";
	private static final String BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "NJN";
	private static final String GUELTIGE_VERSIONSNUMMER = "01";

	/**
	 * Length of the fixed part; blocks start directly after it, so the total length must be 223
	 * plus the lengths of all blocks found.
	 */
	private static final int SATZ_LAENGE = 223;
	private static final int BEGINN_BAUSTEINE_INDEX = 223;

	/** der Pruefer fuer Datenbaustein DBAU */
	private BausteinDBAUPruefer bausteinDBAUPruefer;

	/** der Pruefer fuer Datenbaustein DBAN */
	private BausteinDBANPruefer bausteinDBANPruefer;

	/** der Pruefer fuer Datenbaustein DBBT */
	private BausteinDBBTPruefer bausteinDBBTPruefer;

	/** der Pruefer fuer Datenbaustein DBBV */
	private BausteinDBBVPruefer bausteinDBBVPruefer;

	/** der Pruefer fuer Datenbaustein DBNA */
	private BausteinDBNAPruefer bausteinDBNAPruefer;

	/** der Pruefer fuer Datenbaustein DBZU */
	private BausteinDBZUPruefer bausteinDBZUPruefer;

	/** die Baustein-Pruefer dieses Satzes */
	private Pruefer[] bausteinPruefer;

	/** fuer temporaere Zwischenspeicherungen von Datenelementen */
	private String pruefwert;

	/** der fuer diesen Satz relevante Abgabegrund */
	private String abgabegrund;

	/** das beschaeftigtSeit-Datum des Satzes als String */
	private String beschaeftigtSeit;

	/** die Betriebsnummer des Empfaengers */
	private String bBNREmpfaenger;

	/** die Betriebsnummer der Einzugsstelle Krankenkasse */
	private String bBNREinzugsstelleKrankenkasse;

	/**
	 * Health-insurer BBNRs accepted when ARTVERS is "3"; checked by istBBNREinerMinijobzentrale.
	 */
	private static final String[] BBNRS_DER_MINIJOB_ZENTRALE = { "98000006", "98000001" };

	/**
	 * Two-digit area prefixes of a Versicherungsnummer that give F_085 under procedure AGAAG.
	 */
	private static final String[] INTERIMSVERSICHERUNGSNUMMER_BEREICHE = { "00", "77", "83", "84", "85", "86", "87",
			"88", "91", "92", "94" };

	private static final String[] UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG = {
			"", "", "", "", "" };

	/**
	 * Index 217, the first of the six block flags that end the fixed part.
	 */
	private static final int MERKMALE_BAUSTEINE_BEGINN_INDEX = 223-6;

	/**
	 * Only the first three flags (DBAU, DBBT, DBZU) take part in the Abgabegrund combination
	 * check.
	 */
	private static final int MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG = 3;

	public SatzDSERPruefer() {
		bausteinDBANPruefer = new BausteinDBANPruefer();
		bausteinDBAUPruefer = new BausteinDBAUPruefer();
		bausteinDBBTPruefer = new BausteinDBBTPruefer();
		bausteinDBBVPruefer = new BausteinDBBVPruefer();
		bausteinDBNAPruefer = new BausteinDBNAPruefer();
		bausteinDBZUPruefer = new BausteinDBZUPruefer();
		// The array order only matters for summing lengths, where it has no effect; block
		// positions come from the order of the pruefeMM calls in pruefe.
		bausteinPruefer = new Pruefer[6];
		bausteinPruefer[0] = bausteinDBANPruefer;
		bausteinPruefer[1] = bausteinDBAUPruefer;
		bausteinPruefer[2] = bausteinDBBTPruefer;
		bausteinPruefer[3] = bausteinDBBVPruefer;
		bausteinPruefer[4] = bausteinDBNAPruefer;
		bausteinPruefer[5] = bausteinDBZUPruefer;
	}

	/**
	 * The start of the next block is 223 plus the lengths of all blocks already given a record, so
	 * each block must be assigned before the next one is looked up.
	 */
	private int getBeginnIndexDesNaechstenBausteins() {
		return 223 + getLaengeAllerImSatzVorhandenenBausteine();
	}

	public String getBeschaeftigtSeit() {
		return beschaeftigtSeit;
	}

	/* (non-Javadoc)
	 * @see de.lorvabex.kernpruefung.Pruefer#getLaenge()
	 */
	@Override
	public int getLaenge() {
		return SATZ_LAENGE;
	}

	/**
	 * Adds up the lengths of only those block checkers that currently hold a record, meaning
	 * blocks found in this DSER record.
	 */
	private int getLaengeAllerImSatzVorhandenenBausteine() {
		int laenge = 0;

		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			if (einBausteinPruefer.getSatz() != null) {
				laenge+=einBausteinPruefer.getLaenge();
			}
		}

		return laenge;
	}

	/**
	 * Resets every block checker to no record, so that blocks from a previously checked record
	 * neither shift the offsets nor add to the length sum.
	 */
	private void initialisiereBausteine() {
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			einBausteinPruefer.setSatz(null);
		}
	}

	private boolean istBBNREinerMinijobzentrale(String bBNR) {
		for (String bBNRMinijobzentrale : BBNRS_DER_MINIJOB_ZENTRALE) {
			if (bBNRMinijobzentrale.equals(bBNR)) {
				return true;
			}
		}

		return false;
	}

	private boolean istBereichEinerInterimsversicherungsnummer(String bereich) {
		for (String interimsbereich : INTERIMSVERSICHERUNGSNUMMER_BEREICHE) {
			if (interimsbereich.equals(bereich)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Compares the four characters at the next free block position with the given identifier. A
	 * failed extraction, or a short tail that yields fewer than four characters, counts as absent.
	 */
	private boolean istDatenbausteinVorhanden(String kennung) {
		String kennungImSatz;
		try {
			kennungImSatz = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(),
					getBeginnIndexDesNaechstenBausteins() + 4);
		} catch (DatenlaengeNichtErwartetException e) {
			return false;
		}
		return kennungImSatz.equals(kennung);
	}

	/**
	 * The date is six digits in the form DDMMYY. A valid calendar date is accepted. So are month
	 * 00 with a day in the range 00 to 95, and, for months 01 to 12, the days 00, 32, 64 and 97.
	 */
	private boolean istGeburtsdatumDerVersicherungsnummerGueltig(String geburtsdatum) {
		if (Utility.istTagMonatUndJahrAlsYYLogischRichtig(geburtsdatum)) {
			return true;
		}
		String tag = geburtsdatum.substring(0,2);
		String monat = geburtsdatum.substring(2,4);
		String jahr = geburtsdatum.substring(4);
		if ("00".equals(monat) && Utility.istZwischen(tag, "00", "95")) {
			return true;
		}
		if (!Utility.istZwischen(monat, "01", "12")) {
			return false;
		}
		if ("00".equals(tag) || "32".equals(tag) || "64".equals(tag)) {
			return true;
		}
		int tagInt;
		try {
			tagInt = Integer.parseInt(tag);
		} catch (NumberFormatException e) {
			return false;
		}
		int abziehen = 0;
		// Days 33 to 63 and 65 to 95 are shifted back by 32 or 64 and checked again; for example
		// "450385" becomes "130385", which is a valid date.
		if (tagInt >= 33 && tagInt <= 63) {
			abziehen = 32;
		} else if (tagInt >= 65 && tagInt <= 95){
			abziehen = 64;
		}
		if (abziehen != 0) {
			tagInt -= abziehen;
			if(Utility.istTagMonatUndJahrAlsYYLogischRichtig(String.format("%02d", tagInt)+monat+jahr)) {
				return true;
			}
		}
		// Day 97 lies in neither range, so it reaches this point unchanged.
		if (tagInt == 97) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true (no error) when the flags cannot be judged: the record is too short, extraction
	 * fails, a flag is neither J nor N, or the Abgabegrund is unknown. Invalid flags are reported
	 * separately by the pruefeMM methods.
	 */
	private boolean passtAbgabegrundZurBausteinkombination(String abgabegrund) {
		if (getSatz().length()<BEGINN_BAUSTEINE_INDEX-MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG) {
			return true;
		}
		String merkmale;
		try {
			merkmale = Utility.getSubstring(getSatz(), MERKMALE_BAUSTEINE_BEGINN_INDEX, MERKMALE_BAUSTEINE_BEGINN_INDEX+MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG);
		} catch (DatenlaengeNichtErwartetException e) {
			return true;
		}

		for (int i = 0; i < MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG; i++) {
			char c = merkmale.charAt(i);
			if (!(	c=='J' ||
							c=='N') ) {
				return true;
			}
		}

		if (abgabegrund.equals(ABGABEGRUND_ARBEITSUNFAEHIGKEIT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT);
		} else if (abgabegrund.equals(ABGABEGRUND_MUTTERSCHAFT)){
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT);
		} else if (abgabegrund.equals(ABGABEGRUND_BESCHAEFTIGUNGSVERBOT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT);
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see de.lorvabex.kernpruefung.Pruefer#pruefe()
	 */
	@Override
	public void pruefe() {
		// Runs outside the try because it reads only the Vorlaufsatz and not the record.
		pruefeKE();
		try {
			// Each check overwrites pruefwert. pruefeBBNREP must run before the health-insurer
			// check, which compares against bBNREmpfaenger, and that check must run before
			// pruefeARTVERS, which reads bBNREinzugsstelleKrankenkasse.
			pruefeBBNRAB();
			pruefeBBNREP();
			pruefeVERNR();
			pruefeED();
			pruefeFEKZ();
			pruefeFEAN();
			pruefeVSNR();
			pruefeGEBDA();
			pruefeBBNRVU();
			pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse();
			pruefeBBNRAS();
			// Sets abgabegrund, which pruefeGE and the DBAU, DBBT and DBZU flag checks read
			// afterwards.
			pruefeGDUndSetzeAbgabegrund();
			pruefeBESCHSEITUndSetzeBeschaeftigtSeit();
			pruefeARTVERS();
			pruefeGE();
			pruefeRESERVE();
			// Must come before the block lookups so that offsets start again at 223.
			initialisiereBausteine();
			// Blocks are located in the order DBAU, DBBT, DBZU, DBBV, DBNA, DBAN, and each starts
			// after the ones found before it, so this sequence defines the expected block order in
			// the record.
			pruefeMMDBAUUndSetzeSatzImBaustein();
			// A block checker runs only if a block was assigned; it reports into the same
			// Rueckgabe and receives this record's Vorlaufsatz and processing date.
			if (bausteinDBAUPruefer.getSatz() != null) {
				bausteinDBAUPruefer.setRueckgabe(getRueckgabe());
				bausteinDBAUPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBAUPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBAUPruefer.setSatzPruefer(this);
				bausteinDBAUPruefer.pruefe();
			}
			pruefeMMDBBTUndSetzeSatzImBaustein();
			if (bausteinDBBTPruefer.getSatz() != null) {
				bausteinDBBTPruefer.setRueckgabe(getRueckgabe());
				bausteinDBBTPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBBTPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBBTPruefer.setSatzPruefer(this);
				bausteinDBBTPruefer.pruefe();
			}
			pruefeMMDBZUUndSetzeSatzImBaustein();
			if (bausteinDBZUPruefer.getSatz() != null) {
				bausteinDBZUPruefer.setRueckgabe(getRueckgabe());
				bausteinDBZUPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBZUPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBZUPruefer.setSatzPruefer(this);
				bausteinDBZUPruefer.pruefe();
			}
			pruefeMMDBBVUndSetzeSatzImBaustein();
			if (bausteinDBBVPruefer.getSatz() != null) {
				bausteinDBBVPruefer.setRueckgabe(getRueckgabe());
				bausteinDBBVPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBBVPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBBVPruefer.pruefe();
			}
			pruefeMMDBNAUndSetzeSatzImBaustein();
			if (bausteinDBNAPruefer.getSatz() != null) {
				bausteinDBNAPruefer.setRueckgabe(getRueckgabe());
				bausteinDBNAPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBNAPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBNAPruefer.pruefe();
			}
			pruefeMMDBANUndSetzeSatzImBaustein();
			if (bausteinDBANPruefer.getSatz() != null) {
				bausteinDBANPruefer.setRueckgabe(getRueckgabe());
				bausteinDBANPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBANPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBANPruefer.pruefe();
			}
			// Runs last because it needs the lengths of all blocks that were found.
			pruefeFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			// Any field or flag lying beyond the end of a short record lands here as a single
			// length error.
			getRueckgabe().addRueckgabeMeldung(F_910);
		} catch (TotalabweisungException e) {}
	}

	/**
	 * F_150 for a non-digit, F_151 for a value outside 1, 2, 3 and 4, and F_152 when "3" is paired
	 * with a health-insurer BBNR that is not in BBNRS_DER_MINIJOB_ZENTRALE. The checks are
	 * independent, so one value can add several codes.
	 */
	private void pruefeARTVERS() throws DatenlaengeNichtErwartetException{
		pruefwert = Utility.getSubstring(getSatz(), 198, 199);
		if (!Utility.bestehtNurAusDigits(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_150);
		}
		
		if (!(VERSICHERUNGSART_GKV.equals(pruefwert) || VERSICHERUNGSART_PRIVAT.equals(pruefwert) || VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG.equals(pruefwert) || VERSICHERUNGSART_LKK.equals(pruefwert))) {
			getRueckgabe().addRueckgabeMeldung(F_151);
		}
		
		if (VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG.equals(pruefwert) && !istBBNREinerMinijobzentrale(bBNREinzugsstelleKrankenkasse)) {
			getRueckgabe().addRueckgabeMeldung(F_152);
		}
	}

	/**
	 * Sender BBNR from index 9 up to 24, with trailing spaces removed before the plausibility
	 * check.
	 */
	private void pruefeBBNRAB() throws DatenlaengeNichtErwartetException{
		pruefwert = Utility.trimRechts(Utility.getSubstring(getSatz(), 9, 24));
		if (!Utility.istBBNRPlausibel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
		}
	}

	/**
	 * This BBNR is optional: blank or empty is accepted without a check.
	 */
	private void pruefeBBNRAS() throws DatenlaengeNichtErwartetException{
		pruefwert = Utility.getSubstring(getSatz(), 173, 188);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefwert)) {
			return;
		}

		if (!Utility.istBBNRPlausibel(Utility.trimRechts(pruefwert))) {
			getRueckgabe().addRueckgabeMeldung(F_120);
		}
	}

	/**
	 * Stored in bBNREmpfaenger because the health-insurer check compares against it under AGAAG.
	 */
	private void pruefeBBNREP() throws DatenlaengeNichtErwartetException{
		bBNREmpfaenger = Utility.trimRechts(Utility.getSubstring(getSatz(), 24, 39));
		if (!Utility.istBBNRPlausibel(bBNREmpfaenger)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
		}
	}

	private void pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse() throws DatenlaengeNichtErwartetException{
		// The trimmed value is kept in the field for the later ARTVERS check and also in pruefwert
		// for the checks below.
		bBNREinzugsstelleKrankenkasse = pruefwert = Utility.trimRechts(Utility.getSubstring(getSatz(), 138, 153));
		if (!Utility.istBBNRPlausibel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_110);
		}
		//Bei diesem Verfahrensmerkmal muss die BBNR der Krankenkasse zulaessig sein und der BBNR EP entsprechen
		if (getVorlaufsatz().getVerfahrensmerkmal().equals("AGAAG")) {
			if (unzulaessigeBBNRFuerVerfahrenAGAAG(pruefwert)) {
				getRueckgabe().addRueckgabeMeldung(F_111);
			}
			if (!pruefwert.equals(bBNREmpfaenger)) {
				getRueckgabe().addRueckgabeMeldung(F_112);
			}
		}
	}

	private void pruefeBBNRVU() throws DatenlaengeNichtErwartetException{
		pruefwert = Utility.trimRechts(Utility.getSubstring(getSatz(), 83, 98));
		if (!Utility.istBBNRPlausibel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		}
	}

	/**
	 * The value is stored even when it fails a check; only a valid date is compared with the
	 * processing date, and F_142 is given if it lies after it.
	 */
	private void pruefeBESCHSEITUndSetzeBeschaeftigtSeit() throws DatenlaengeNichtErwartetException{
		beschaeftigtSeit = pruefwert = Utility.getSubstring(getSatz(), 190, 198);
		if (!Utility.bestehtNurAusDigits(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_140);
			return;
		}
		if (!Utility.istDatumLogischRichtig(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_141);
			return;
		}
		// Plain string comparison orders correctly here because both values are digit strings of
		// the same length in the same date format.
		if (pruefwert.compareTo(getVerarbeitungsdatumString())>0) {
			getRueckgabe().addRueckgabeMeldung(F_142);
		}
	}

	/**
	 * Twenty digits: a date (0 to 8), then a time (8 to 14). The last six digits are only checked
	 * for being digits, and a bad date skips the time check.
	 */
	private void pruefeED() throws DatenlaengeNichtErwartetException {
		pruefwert = Utility.getSubstring(getSatz(), 41, 61);
		if (!Utility.bestehtNurAusDigits(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
			return;
		}
		String nurDatum = pruefwert.substring(0, 8);
		if (!Utility.istDatumLogischRichtig(nurDatum)) {
			getRueckgabe().addRueckgabeMeldung(F_051);
			return;
		}
		if (nurDatum.compareTo(getVerarbeitungsdatumString())>0) {
			getRueckgabe().addRueckgabeMeldung(F_052);
		}
		String nurZeit = pruefwert.substring(8, 14);
		if (!Utility.istZeitLogischRichtig(nurZeit)) {
			getRueckgabe().addRueckgabeMeldung(F_053);
		}
	}

	/**
	 * When the Fehlerkennzeichen is "0", this field must also be "0", otherwise F_071.
	 */
	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		pruefwert = Utility.getSubstring(getSatz(), 62, 63);
		if (!Utility.bestehtNurAusDigits(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
		}
		if (getFehlerkennzeichen().equals("0") && !pruefwert.equals("0")) {
			getRueckgabe().addRueckgabeMeldung(F_071);
		}
	}
	/**
	 * With Fehlerkennzeichen "1" the total length is not checked.
	 */
	private void pruefeFehler910() throws DatenlaengeNichtErwartetException {
		if (getFehlerkennzeichen().equals("1")) {
			return;
		}
		// For example, with only a DBAU block present the record length must equal 223 plus the
		// length of the DBAU checker.
		if (getLaengeAllerImSatzVorhandenenBausteine() + getLaenge() != getSatz().length()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		pruefwert = getFehlerkennzeichen();
		if (!Utility.bestehtNurAusDigits(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
		if (!Utility.istFehlerkennzeichen(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_061);
		}
	}

	/**
	 * A non-digit value stops here with F_130 and skips the combination check. The field keeps the
	 * raw value, which then matches none of the codes in later comparisons.
	 */
	private void pruefeGDUndSetzeAbgabegrund() throws DatenlaengeNichtErwartetException, TotalabweisungException{
		abgabegrund = Utility.getSubstring(getSatz(), 188, 190);

		if (!Utility.bestehtNurAusDigits(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
			return;
		}

		if (!(ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund) || ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund) || ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund))) {
			getRueckgabe().addRueckgabeMeldung(F_131);
		}
		
		if (!passtAbgabegrundZurBausteinkombination(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung(F_132);
		}
	}

	private void pruefeGE() throws DatenlaengeNichtErwartetException{
		pruefwert = Utility.getSubstring(getSatz(), 199, 200);
		if (!Utility.istGeschlechtskuerzel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_160);
		}

		// Abgabegrund 03 or 02 requires the female code.
		if ((ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund) || ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)) && !Utility.sindGleich(Utility.KUERZEL_WEIBLICH, pruefwert, false)) {
			getRueckgabe().addRueckgabeMeldung(F_161);
		}
	}

	/**
	 * The date is YYYYMMDD. An invalid date passes if its day is all zeros and it becomes valid
	 * after zero day (and zero month) are replaced by 01. The 150-year and future checks run only
	 * for dates valid as given.
	 */
	private void pruefeGEBDA() throws DatenlaengeNichtErwartetException{
		pruefwert = Utility.getSubstring(getSatz(), 75, 83);
		if (!Utility.bestehtNurAusDigits(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
		} else {
			if (! Utility.istDatumLogischRichtig(pruefwert)) {
				//Tag bzw. Monat aus Nullen werden ersetzt und das Datum erneut geprueft
				String tag = pruefwert.substring(6);
				String monat = pruefwert.substring(4, 6);
				String jahr = pruefwert.substring(0, 4);
				// For example, "19850000" becomes "19850101" and passes, while "19850032" has a
				// non-zero day and gives F_091.
				if (Utility.bestehtNurAusZero(tag)) {
					tag = "01";
					if (Utility.bestehtNurAusZero(monat)) {
						monat = "01";
					}
					if (!Utility.istDatumLogischRichtig(jahr+monat+tag)) {
						getRueckgabe().addRueckgabeMeldung(F_091);
					}
				} else {
					getRueckgabe().addRueckgabeMeldung(F_091);
				}
			} else {
				Calendar geburtsdatumCalendar = Utility.getDatumAlsCalendar(pruefwert);
				if (geburtsdatumCalendar != null) {
					// F_093 when the processing date is more than 150 years after the birth date.
					geburtsdatumCalendar.add(Calendar.YEAR, 150);
					if (getVerarbeitungsdatum().compareTo(geburtsdatumCalendar)>0) {
						getRueckgabe().addRueckgabeMeldung(F_093);
					}
				}
				if (pruefwert.compareTo(getVerarbeitungsdatumString())>0) {
					getRueckgabe().addRueckgabeMeldung(F_094);
				}
			}
		}
	}

	private void pruefeKE() {
		if (!istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}
	}

	/**
	 * If the flag is not J, F_230 is given, yet a DBAN block found at the next position is still
	 * taken. If the flag is J and the block is absent, the record is rejected entirely.
	 */
	private void pruefeMMDBANUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException{
		pruefwert = Utility.getSubstring(getSatz(), 222, 223);
		if (!Utility.istJaKuerzel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_230);
			if (!istDatenbausteinVorhanden(BausteinDBANPruefer.KENNUNG)) {
				return;
			}
		}
		if (!istDatenbausteinVorhanden(BausteinDBANPruefer.KENNUNG)) {
			getRueckgabe().addRueckgabeMeldung(F_231);
			throw new TotalabweisungException();
		}
		pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
				getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBANPruefer.getLaenge());
		bausteinDBANPruefer.setSatz(pruefwert);
	}

	/**
	 * Unlike DBBV, DBNA and DBAN, a flag of N is valid here. A block that is present is taken
	 * whatever the flag says, and N with Abgabegrund 01 gives F_182.
	 */
	private void pruefeMMDBAUUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException{
		pruefwert = Utility.getSubstring(getSatz(), 217, 218);
		if (!Utility.istJaOderNeinKuerzel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_180);
		}
		if (Utility.istJaKuerzel(pruefwert)) {
			if (!istDatenbausteinVorhanden(BausteinDBAUPruefer.KENNUNG)) {
				getRueckgabe().addRueckgabeMeldung(F_181);
				throw new TotalabweisungException();
			}
			pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBAUPruefer.getLaenge());
			bausteinDBAUPruefer.setSatz(pruefwert);
		} else {
			if (ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund)) {
				getRueckgabe().addRueckgabeMeldung(F_182);
			}
			if (istDatenbausteinVorhanden(BausteinDBAUPruefer.KENNUNG)) {
				pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
						getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBAUPruefer.getLaenge());
				bausteinDBAUPruefer.setSatz(pruefwert);
			}
		}
	}

	/**
	 * Same pattern as DBAU; N with Abgabegrund 02 gives F_192.
	 */
	private void pruefeMMDBBTUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException{
		pruefwert = Utility.getSubstring(getSatz(), 218, 219);
		if (!Utility.istJaOderNeinKuerzel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_190);
		}
		if (Utility.istJaKuerzel(pruefwert)) {
			if (!istDatenbausteinVorhanden(BausteinDBBTPruefer.KENNUNG)) {
				getRueckgabe().addRueckgabeMeldung(F_191);
				throw new TotalabweisungException();
			}
			pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBBTPruefer.getLaenge());
			bausteinDBBTPruefer.setSatz(pruefwert);
		} else {
			if (ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)) {
				getRueckgabe().addRueckgabeMeldung(F_192);
			}
			if (istDatenbausteinVorhanden(BausteinDBBTPruefer.KENNUNG)) {
				pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
						getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBBTPruefer.getLaenge());
				bausteinDBBTPruefer.setSatz(pruefwert);
			}
		}
	}

	/**
	 * Same pattern as DBAN: a flag other than J gives F_210, and a J without the block at the next
	 * position gives total rejection.
	 */
	private void pruefeMMDBBVUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException{
		pruefwert = Utility.getSubstring(getSatz(), 220, 221);
		if (!Utility.istJaKuerzel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_210);
			if (!istDatenbausteinVorhanden(BausteinDBBVPruefer.KENNUNG)) {
				return;
			}
		}

		if (!istDatenbausteinVorhanden(BausteinDBBVPruefer.KENNUNG)) {
			getRueckgabe().addRueckgabeMeldung(F_211);
			throw new TotalabweisungException();
		}
		pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
				getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBBVPruefer.getLaenge());
		bausteinDBBVPruefer.setSatz(pruefwert);
	}

	/**
	 * Same pattern as DBAN, with F_220 and F_221.
	 */
	private void pruefeMMDBNAUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException{
		pruefwert = Utility.getSubstring(getSatz(), 221, 222);
		if (!Utility.istJaKuerzel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_220);
			if (!istDatenbausteinVorhanden(BausteinDBNAPruefer.KENNUNG)) {
				return;
			}
		}
		if (!istDatenbausteinVorhanden(BausteinDBNAPruefer.KENNUNG)) {
			getRueckgabe().addRueckgabeMeldung(F_221);
			throw new TotalabweisungException();
		}
		pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
				getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBNAPruefer.getLaenge());
		bausteinDBNAPruefer.setSatz(pruefwert);
	}

	/**
	 * Same pattern as DBAU; N with Abgabegrund 03 gives F_202.
	 */
	private void pruefeMMDBZUUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException{
		pruefwert = Utility.getSubstring(getSatz(), 219, 220);
		if (!Utility.istJaOderNeinKuerzel(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_200);
		}
		if (Utility.istJaKuerzel(pruefwert)) {
			if (!istDatenbausteinVorhanden(BausteinDBZUPruefer.KENNUNG)) {
				getRueckgabe().addRueckgabeMeldung(F_201);
				throw new TotalabweisungException();
			}
			pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBZUPruefer.getLaenge());
			bausteinDBZUPruefer.setSatz(pruefwert);
		} else {
			if (ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
				getRueckgabe().addRueckgabeMeldung(F_202);
			}
			if (istDatenbausteinVorhanden(BausteinDBZUPruefer.KENNUNG)) {
				pruefwert = Utility.getSubstringSoweitMoeglich(getSatz(),
						getBeginnIndexDesNaechstenBausteins(), getBeginnIndexDesNaechstenBausteins()+bausteinDBZUPruefer.getLaenge());
				bausteinDBZUPruefer.setSatz(pruefwert);
			}
		}
	}

	/**
	 * The 17 characters before the block flags must be blank or empty.
	 */
	private void pruefeRESERVE() throws DatenlaengeNichtErwartetException {
		pruefwert = Utility.getSubstring(getSatz(), 200, 217);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_170);
		}
	}

	private void pruefeVERNR() throws DatenlaengeNichtErwartetException {
		pruefwert = Utility.getSubstring(getSatz(), 39, 41);
		if (!Utility.bestehtNurAusDigits(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		}
		if (! GUELTIGE_VERSIONSNUMMER.equals(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_041);
		}
	}

	/**
	 * Optional twelve-character number: two-digit area, six-digit DDMMYY birth date, one letter,
	 * two-digit serial, one check digit. Blank skips all checks, and a format error stops before
	 * the content checks.
	 */
	private void pruefeVSNR() throws DatenlaengeNichtErwartetException {
		pruefwert = Utility.getSubstring(getSatz(), 63, 75);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefwert)) {
			return;
		}

		if (!Utility.bestehtNurAusAlphanums(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
			return;
		}

		String bereichsnummer = pruefwert.substring(0, 2);
		String geburtsdatum = pruefwert.substring(2, 8);
		String anfangsbuchstabeGeburtsname = pruefwert.substring(8, 9);
		String seriennummer = pruefwert.substring(9, 11);
		String pruefziffer = pruefwert.substring(11, 12);
		if (!(	Utility.bestehtNurAusDigits(bereichsnummer) &&
						Utility.bestehtNurAusDigits(geburtsdatum) &&
						Utility.bestehtNurAusAlphas(anfangsbuchstabeGeburtsname, 1) &&
						Utility.bestehtNurAusDigits(seriennummer) &&
						Utility.bestehtNurAusDigits(pruefziffer))) {
			getRueckgabe().addRueckgabeMeldung(F_081);
			return;
		}

		if (!Utility.istBereichsnummerEinerVersicherungsnummer(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}

		if (!istGeburtsdatumDerVersicherungsnummerGueltig(geburtsdatum)) {
			getRueckgabe().addRueckgabeMeldung(F_083);
		}

		if (!Utility.istGueltigePruefzifferEinerVersicherungsnummer(pruefwert)) {
			getRueckgabe().addRueckgabeMeldung(F_084);
		}

		// Only under procedure AGAAG are the area prefixes in INTERIMSVERSICHERUNGSNUMMER_BEREICHE
		// refused.
		if (	"AGAAG".equals(getVorlaufsatz().getVerfahrensmerkmal()) &&
					istBereichEinerInterimsversicherungsnummer(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung(F_085);
		}
	}

	/**
	 * Exact string match against each entry of UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG; the caller
	 * passes the trimmed BBNR.
	 */
	private boolean unzulaessigeBBNRFuerVerfahrenAGAAG(String zuPruefen) {
		for (String bBNR : UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG) {
			if (bBNR.equals(zuPruefen)) {
				return true;
			}
		}

		return false;
	}
}
