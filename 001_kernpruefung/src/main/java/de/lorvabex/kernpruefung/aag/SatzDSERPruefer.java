/*
 * Checks one fixed-width record whose base part is 223 characters, reading each field at a fixed
 * offset and adding a message to the return object for every failed check, so one record can
 * collect many messages. It then reads six J/N flags at offsets 217–222, finds the optional data
 * blocks appended after offset 223 and passes each block's slice to its own block checker. The
 * checks share state through fields: earlier checks store the recipient number, the insurer number
 * and the reason code that later checks read, so the call order in pruefe matters. A
 * TotalabweisungException ends all checking for the record after its message is written, while a
 * DatenlaengeNichtErwartetException adds one message and skips the checks still pending.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.TotalabweisungException;
import de.lorvabex.kernpruefung.Utility;

import java.util.Calendar;

/**
 * Per-record values live in instance fields that each call to pruefe overwrites, so one instance
 * checks one record at a time.
 */
public class SatzDSERPruefer extends SatzPruefer implements SatzDSERPrueferFehlerkatalog {
	public static final String KENNUNG = "";

	/**
	 * Base length without blocks; pruefeFehler910 adds the block lengths to it and compares the
	 * sum with the actual record length.
	 */
	private static final int SATZ_LAENGE = 223;
	/**
	 * The six block flags sit at 217 (DBAU), 218 (DBBT), 219 (DBZU), 220 (DBBV), 221 (DBNA) and
	 * 222 (DBAN).
	 */
	private static final int MERKMALE_BAUSTEINE_BEGINN_INDEX = 217;
	/**
	 * Only the first three flags, 217–219, are compared with the reason-specific combination.
	 */
	private static final int MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG = 3;
	/**
	 * Equals SATZ_LAENGE, so the first block starts directly after the base record.
	 */
	private static final int BEGINN_BAUSTEINE_INDEX = 223;
	
	private static final String VERSICHERUNGSART_GKV = "";
	private static final String VERSICHERUNGSART_PRIVAT = "";
	private static final String VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG = "";
	private static final String VERSICHERUNGSART_LKK = "";
	/**
	 * pruefeARTVERS looks up the insurer number from 138–153 in this list.
	 */
	private static final String[] BBNRS_DER_MINIJOB_ZENTRALE = { "", "" };
	
	private static final String GUELTIGE_VERSIONSNUMMER = "";
	
	/**
	 * pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse looks up the insurer number in this list, but
	 * only under one procedure flag.
	 */
	private static final String[] UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG = {"","","","",""};
	
	/**
	 * pruefeVSNR matches the first two characters of the insurance number against these entries.
	 */
	private static final String[] INTERIMSVERSICHERUNGSNUMMER_BEREICHE = {
		"", "", "",
		"", "", "",
		"", "", "",
		"", ""
	};
	
	private static final String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "";
	private static final String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "";
	private static final String ABGABEGRUND_MUTTERSCHAFT = "";
	/**
	 * Each combination is compared with the three flag characters at 217–219 when the reason code
	 * equals the matching ABGABEGRUND constant.
	 */
	private static final String BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "";
	private static final String BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "";
	private static final String BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT = "";
	
	private BausteinDBAUPruefer bausteinDBAUPruefer;
	private BausteinDBBTPruefer bausteinDBBTPruefer;
	private BausteinDBZUPruefer bausteinDBZUPruefer;
	private BausteinDBBVPruefer bausteinDBBVPruefer;
	private BausteinDBNAPruefer bausteinDBNAPruefer;
	private BausteinDBANPruefer bausteinDBANPruefer;
	
	/**
	 * Array order matters only for summing and resetting; the order in which blocks are read from
	 * the record is fixed by the call sequence in pruefe.
	 */
	private Pruefer[] bausteinPruefer = new Pruefer[6];
	
	/**
	 * Set by pruefeGDUndSetzeAbgabegrund and read later by pruefeGE, so that check must run first.
	 */
	private String abgabegrund;
	private String beschaeftigtSeit;
	/**
	 * Scratch value that each check overwrites with the field it is currently reading.
	 */
	private String aktuellerWert;
	/**
	 * Stored by pruefeBBNREP so pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse can compare the
	 * insurer number with it.
	 */
	private String bBNREmpfaenger;
	/**
	 * Stored before pruefeARTVERS runs, which needs it for the Minijob check.
	 */
	private String bBNREinzugsstelleKrankenkasse;
	
	/**
	 * Each block checker is stored both in its named field and in the array, so a setSatz through
	 * the field is seen by the loops over the array.
	 */
	public SatzDSERPruefer() {
		bausteinPruefer[0] = bausteinDBANPruefer = new BausteinDBANPruefer();
		bausteinPruefer[1] = bausteinDBAUPruefer = new BausteinDBAUPruefer();
		bausteinPruefer[2] = bausteinDBBTPruefer = new BausteinDBBTPruefer();
		bausteinPruefer[3] = bausteinDBBVPruefer = new BausteinDBBVPruefer();
		bausteinPruefer[4] = bausteinDBNAPruefer = new BausteinDBNAPruefer();
		bausteinPruefer[5] = bausteinDBZUPruefer = new BausteinDBZUPruefer();
	}
	
	/**
	 * Sums only the blocks already assigned. If only a DBAU block of, for example, 100 characters
	 * is set, the next block is expected at 223 + 100 = 323.
	 */
	private int getBeginnIndexDesNaechstenBausteins() {
		return BEGINN_BAUSTEINE_INDEX + getLaengeAllerImSatzVorhandenenBausteine();
	}
	
	public String getBeschaeftigtSeit() {
		return beschaeftigtSeit;
	}
	
	@Override
	public int getLaenge() {
		return SATZ_LAENGE;  // ohne Bausteine
	}
	
	/**
	 * A checker counts only when its satz is non-null, and it adds getLaenge() rather than the
	 * length of the slice it actually holds.
	 */
	private int getLaengeAllerImSatzVorhandenenBausteine() {
		int laenge = 0;
		
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			if (einBausteinPruefer.getSatz() != null) {
				laenge += einBausteinPruefer.getLaenge();
			}
		}
		
		return laenge;
	}
	
	/**
	 * Clears blocks left over from an earlier record; without this the start index and the length
	 * check would include stale blocks.
	 */
	private void initialisiereBausteine() {
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			einBausteinPruefer.setSatz(null);
		}
	}
	
	/**
	 * Linear search that calls equals on the constant, so a null number returns false instead of
	 * throwing.
	 */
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
	 * Reads the four-character ID at the next free block position; any
	 * DatenlaengeNichtErwartetException from the helper is treated as no block present.
	 */
	private boolean istDatenbausteinVorhanden(String kennung) {
		String kennungImSatz;
		
		try {
			kennungImSatz = Utility.getSubstringSoweitMoeglich(
					getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + 4);
		} catch (DatenlaengeNichtErwartetException e) {
			return false;
		}
		
		return kennungImSatz.equals(kennung);
	}
	
	/**
	 * Expects the six-digit day-month-year part that pruefeVSNR cuts out. A normal date passes at
	 * once; otherwise a few special day and month patterns are accepted, the month must lie within
	 * the given range, and then shifted days are mapped back and checked again.
	 */
	private boolean istGeburtsdatumDerVersicherungsnummerGueltig(String geburtsdatum) {
		if (Utility.istTagMonatUndJahrAlsYYLogischRichtig(geburtsdatum)) {
			return true;
		}
		
		String tag = geburtsdatum.substring(0, 2);
		String monat = geburtsdatum.substring(2, 4);
		String jahr = geburtsdatum.substring(4);
		
		// Accepts a special month value together with days in a given range, before the general
		// month range check runs.
		if ("".equals(monat) && Utility.istZwischen(tag, "", "")) {
			return true;
		}
		
		if (!Utility.istZwischen(monat, "", "")) {
			return false;
		}
		
		if ("".equals(tag) || "".equals(tag) || "".equals(tag)) {
			return true;
		}
		
		// A non-numeric day cannot be shifted and fails here.
		int tagInt;
		try {
			tagInt = Integer.parseInt(tag);
		} catch (NumberFormatException e) {
			return false;
		}
		
		// Tage mit Zuschlag von 32 bzw. 64 auf den eigentlichen Tag zurueckrechnen
		int abziehen = 0;
		// Days 32, 64 and 96 fall outside both ranges and are not shifted. For example, day 45
		// becomes 13 and day 70 becomes 6, and the shifted day is then checked again with the same
		// month and year.
		if (tagInt >= 33 && tagInt <= 63) {
			abziehen = 32;
		} else if (tagInt >= 65 && tagInt <= 95) {
			abziehen = 64;
		} 
		
		if (abziehen != 0) {
			tagInt -= abziehen;
			if (Utility.istTagMonatUndJahrAlsYYLogischRichtig(String.format("", tagInt) + monat + jahr)) {
				return true;
			}	
		}
		
		// Only reached with an unshifted day, because a shifted day is at most 31; a raw 97 is
		// accepted even though it is no calendar day.
		if (tagInt == 97) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true, meaning no objection, whenever the flags cannot be judged; only a clean J/N
	 * triple combined with one of the three known reasons is compared.
	 */
	private boolean passtAbgabegrundZurBausteinkombination(String abgabegrund) {
		// 223 − 3 = 220 is exactly the end of the 217–220 slice, so shorter records skip the
		// combination check.
		if (getSatz().length() < BEGINN_BAUSTEINE_INDEX - MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG) {
			return true;
		}

		String merkmale;
		
		try {
			merkmale = Utility.getSubstring(
					getSatz(), 
					MERKMALE_BAUSTEINE_BEGINN_INDEX,
					MERKMALE_BAUSTEINE_BEGINN_INDEX + MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG);
		} catch (DatenlaengeNichtErwartetException e) {
			return true;
		}
		
		for (int i = 0; i < MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG; i++) {
			char c = merkmale.charAt(i);
			// Invalid flag characters are left to the individual flag checks, which report them.
			if (c != 'J' && c != 'N') {
				return true;
			}
		}
		
		if (abgabegrund.equals(ABGABEGRUND_ARBEITSUNFAEHIGKEIT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT);
		}
		
		if (abgabegrund.equals(ABGABEGRUND_BESCHAEFTIGUNGSVERBOT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT);
		}
		
		if (abgabegrund.equals(ABGABEGRUND_MUTTERSCHAFT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT);
		}
		
		// Reason codes other than the three known ones place no limit on the combination.
		return true;
	}
	
	@Override
	public void pruefe() {
		// Kept outside the try because it only reads the header record and throws no checked
		// exception.
		pruefeKE();
		
		try {
			// Order is required: BBNREP before BBNRKK because of the recipient number, BBNRKK
			// before ARTVERS because of the insurer number, and GD before GE because of the reason
			// code.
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
			pruefeGDUndSetzeAbgabegrund();
			pruefeBESCHSEITUndSetzeBeschaeftigtSeit();
			pruefeARTVERS();
			pruefeGE();
			pruefeRESERVE();

			// Must run before the block extraction, because every start index is computed from the
			// blocks already assigned.
			initialisiereBausteine();
			
			// Blocks are read in the order DBAU, DBBT, DBZU, DBBV, DBNA, DBAN, so they must follow
			// each other in the record in that order.
			pruefeMMDBAUUndSetzeSatzImBaustein();
			if (bausteinDBAUPruefer.getSatz() != null) {
				bausteinDBAUPruefer.setRueckgabe(getRueckgabe());
				bausteinDBAUPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBAUPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				// Only the DBAU, DBBT and DBZU checkers also receive this record checker through
				// setSatzPruefer.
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
			
			// Runs last because it needs the final sum of the assigned block lengths.
			pruefeFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			// One message stands for all remaining checks that were skipped because a field could
			// not be read.
			getRueckgabe().addRueckgabeMeldung("");
		} catch (TotalabweisungException e) {
			// The check that threw has already written its message, so the method only stops here.
			return;
		}
	}
	
	private void pruefeARTVERS() throws DatenlaengeNichtErwartetException {
		// Single character at 198.
		aktuellerWert = Utility.getSubstring(getSatz(), 198, 199);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (!VERSICHERUNGSART_GKV.equals(aktuellerWert) &&
				!VERSICHERUNGSART_PRIVAT.equals(aktuellerWert) &&
				!VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG.equals(aktuellerWert) &&
				!VERSICHERUNGSART_LKK.equals(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		// Depends on the insurer number stored earlier by
		// pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse.
		if (VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG.equals(aktuellerWert) 
				&& !istBBNREinerMinijobzentrale(bBNREinzugsstelleKrankenkasse)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeBBNRAB() throws DatenlaengeNichtErwartetException {
		// 15 characters at 9–24; trailing spaces are trimmed before the plausibility check.
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 9, 24));
		if (!Utility.istBBNRPlausibel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeBBNRAS() throws DatenlaengeNichtErwartetException {
		// Optional field at 173–188: an all-blank value passes without checking.
		aktuellerWert = Utility.getSubstring(getSatz(), 173, 188);
		
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}
		
		if (!Utility.istBBNRPlausibel(Utility.trimRechts(aktuellerWert))) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeBBNREP() throws DatenlaengeNichtErwartetException {
		// 15 characters at 24–39, kept in a field for the comparison in
		// pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse.
		bBNREmpfaenger = Utility.trimRechts(Utility.getSubstring(getSatz(), 24, 39));
		
		if (!Utility.istBBNRPlausibel(bBNREmpfaenger)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse() throws DatenlaengeNichtErwartetException {
		bBNREinzugsstelleKrankenkasse = aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 138, 153));
		
		if (!Utility.istBBNRPlausibel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		// Under this procedure flag only, the insurer number must not be in the list of disallowed
		// numbers and must equal the recipient number.
		if (getVorlaufsatz().getVerfahrensmerkmal().equals("")) {
			if (unzulaessigeBBNRFuerVerfahrenAGAAG(aktuellerWert)) {
				getRueckgabe().addRueckgabeMeldung("");
			}
			if (!aktuellerWert.equals(bBNREmpfaenger)) {
				getRueckgabe().addRueckgabeMeldung("");
			}
		}
	}
	
	private void pruefeBBNRVU() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 83, 98));
		
		if (!Utility.istBBNRPlausibel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeBESCHSEITUndSetzeBeschaeftigtSeit() throws DatenlaengeNichtErwartetException {
		// Eight-digit date at 190–198, also exposed through getBeschaeftigtSeit.
		beschaeftigtSeit = aktuellerWert = Utility.getSubstring(getSatz(), 190, 198);
		
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (!Utility.istDatumLogischRichtig(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		// Plain string comparison; with equal-width year-first dates a later date sorts higher.
		if (aktuellerWert.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeED() throws DatenlaengeNichtErwartetException {
		// 20 characters at 41–61. The first 8 are a date and the next 6 a time; the last 6 are
		// covered only by the digit check.
		aktuellerWert = Utility.getSubstring(getSatz(), 41, 61);
		
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}

		String nurDatum = aktuellerWert.substring(0, 8);
		
		if (!Utility.istDatumLogischRichtig(nurDatum)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (nurDatum.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		String nurZeit = aktuellerWert.substring(8, 14);
		if (!Utility.istZeitLogischRichtig(nurZeit)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 62, 63);
		
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		// When the error flag equals the given value, this field must hold one specific value.
		if (getFehlerkennzeichen().equals("")
				&& !aktuellerWert.equals("")) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeFehler910() throws DatenlaengeNichtErwartetException {
		// Under this error flag the length check is skipped entirely.
		if (getFehlerkennzeichen().equals("")) {
			return;
		}
		
		// Example: a 223-character base plus one 100-character block must give a record of exactly
		// 323 characters.
		if ((getLaengeAllerImSatzVorhandenenBausteine() + getLaenge()) != getSatz().length()) {
			getRueckgabe().addRueckgabeMeldung("");
		}

	}
	
	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		aktuellerWert = getFehlerkennzeichen();

		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (!Utility.istFehlerkennzeichen(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeGDUndSetzeAbgabegrund() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		// Two characters at 188–190, stored for pruefeGE and the combination check.
		abgabegrund = Utility.getSubstring(getSatz(), 188, 190);
		
		if (!Utility.bestehtNurAusDigits(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (!ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund)
				&& !ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)
				&& !ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		// A mismatch between reason and flags rejects the whole record, so block extraction and
		// all later checks are skipped.
		if (!passtAbgabegrundZurBausteinkombination(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung("");
			throw new TotalabweisungException();
		}
	}
	
	private void pruefeGE() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 199, 200);
		
		if (!Utility.istGeschlechtskuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if ((ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund) 
				|| ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)) 
				&& !Utility.sindGleich("", aktuellerWert, false)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
	}
	
	private void pruefeGEBDA() throws DatenlaengeNichtErwartetException {
		// Eight characters at 75–83 in year-month-day order, as the split below shows.
		aktuellerWert = Utility.getSubstring(getSatz(), 75, 83);
		
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		} else if (!Utility.istDatumLogischRichtig(aktuellerWert)) {
			String tag = aktuellerWert.substring(6);
			String monat = aktuellerWert.substring(4, 6);
			String jahr = aktuellerWert.substring(0, 4);
			
			// A date that is not valid is accepted only when its day is all zeros: the day, and an
			// all-zero month, are replaced and the date is checked again. A non-zero invalid day
			// is reported.
			if (Utility.bestehtNurAusZero(tag)) {
				tag = "";
				
				if (Utility.bestehtNurAusZero(monat)) {
					monat = "";
				}
				
				if (!Utility.istDatumLogischRichtig(jahr + monat + tag)) {
					getRueckgabe().addRueckgabeMeldung("");
				}
			} else {
				getRueckgabe().addRueckgabeMeldung("");
			}
		} else {
			Calendar geburtsdatumCalendar = Utility.getDatumAlsCalendar(aktuellerWert);
			
			if (geburtsdatumCalendar != null) {
				// Birth dates more than 150 years before the processing date are reported. For
				// example, a birth date of 18000101 becomes 19500101, and any later processing
				// date triggers the message.
				geburtsdatumCalendar.add(Calendar.YEAR, 150);
				
				if (getVerarbeitungsdatum().compareTo(geburtsdatumCalendar) > 0) {
					getRueckgabe().addRueckgabeMeldung("");
				}
			}
		}
	}
	
	private void pruefeKE() {
		if (!istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeMMDBANUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		// Unlike DBAU, DBBT and DBZU, this flag reports any value other than J, yet a block that
		// is present is still read.
		aktuellerWert = Utility.getSubstring(getSatz(), 222, 223);
		if (!Utility.istJaKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
			
			// Without the flag and without the block there is nothing to read, so the method
			// stops.
			if (!istDatenbausteinVorhanden("")) {
				return;
			}
		}
		
		// Only reachable with flag J or with a block that is present, so this rejects a J flag
		// whose block is missing.
		if (!istDatenbausteinVorhanden("")) {
			getRueckgabe().addRueckgabeMeldung("");
			throw new TotalabweisungException();
		}
		
		
		// The slice is as long as the checker's getLaenge(), or shorter if the record ends first.
		aktuellerWert = Utility.getSubstringSoweitMoeglich(
				getSatz(), 
				getBeginnIndexDesNaechstenBausteins(), 
				getBeginnIndexDesNaechstenBausteins() + bausteinDBANPruefer.getLaenge());
		bausteinDBANPruefer.setSatz(aktuellerWert);
	}
	
	private void pruefeMMDBAUUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		// J and N are both valid here; J requires the block, while N with a block present still
		// reads the block.
		aktuellerWert = Utility.getSubstring(getSatz(), 217, 218);
		
		if (!Utility.istJaOderNeinKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (Utility.istJaKuerzel(aktuellerWert)) {
			
			if (!istDatenbausteinVorhanden("")) {
				getRueckgabe().addRueckgabeMeldung("");
				throw new TotalabweisungException();
			}

			aktuellerWert = Utility.getSubstringSoweitMoeglich(
					getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBAUPruefer.getLaenge());
			bausteinDBAUPruefer.setSatz(aktuellerWert);
		} else if (istDatenbausteinVorhanden("")) {
			aktuellerWert = Utility.getSubstringSoweitMoeglich(
					getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBAUPruefer.getLaenge());
			bausteinDBAUPruefer.setSatz(aktuellerWert);
		}
	}
	
	private void pruefeMMDBBTUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 218, 219);
		
		if (!Utility.istJaOderNeinKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (Utility.istJaKuerzel(aktuellerWert)) {
			if (!istDatenbausteinVorhanden("")) {
				getRueckgabe().addRueckgabeMeldung("");
				throw new TotalabweisungException();
			}

			aktuellerWert = Utility.getSubstringSoweitMoeglich(
					getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBBTPruefer.getLaenge());
			bausteinDBBTPruefer.setSatz(aktuellerWert);
		} else if (istDatenbausteinVorhanden("")) {
			aktuellerWert = Utility.getSubstringSoweitMoeglich(
					getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBBTPruefer.getLaenge());
			bausteinDBBTPruefer.setSatz(aktuellerWert);
		}
	}
	
	private void pruefeMMDBBVUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 220, 221);
		// Same logic as pruefeMMDBANUndSetzeSatzImBaustein: a non-J flag is reported, and only a
		// missing block stops the method.
		if (!Utility.istJaKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
			if (!istDatenbausteinVorhanden("")) {
				return;
			}
		}
		
		if (!istDatenbausteinVorhanden("")) {
			getRueckgabe().addRueckgabeMeldung("");
			throw new TotalabweisungException();
		}

		
		aktuellerWert = Utility.getSubstringSoweitMoeglich(
				getSatz(), 
				getBeginnIndexDesNaechstenBausteins(), 
				getBeginnIndexDesNaechstenBausteins() + bausteinDBBVPruefer.getLaenge());
		bausteinDBBVPruefer.setSatz(aktuellerWert);
	}
	
	private void pruefeMMDBNAUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 221, 222);
		// Same logic as for DBAN and DBBV, applied to the flag at 221.
		if (!Utility.istJaKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
			if (!istDatenbausteinVorhanden("")) {
				return;
			}
		}
		
		if (!istDatenbausteinVorhanden("")) {
			getRueckgabe().addRueckgabeMeldung("");
			throw new TotalabweisungException();
		}

		
		aktuellerWert = Utility.getSubstringSoweitMoeglich(
				getSatz(), 
				getBeginnIndexDesNaechstenBausteins(), 
				getBeginnIndexDesNaechstenBausteins() + bausteinDBNAPruefer.getLaenge());
		bausteinDBNAPruefer.setSatz(aktuellerWert);
	}
	
	private void pruefeMMDBZUUndSetzeSatzImBaustein() throws DatenlaengeNichtErwartetException, TotalabweisungException {
		// Same J/N handling as DBAU, applied to the flag at 219.
		aktuellerWert = Utility.getSubstring(getSatz(), 219, 220);
		if (!Utility.istJaOderNeinKuerzel(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (Utility.istJaKuerzel(aktuellerWert)) {
			if (!istDatenbausteinVorhanden("")) {
				getRueckgabe().addRueckgabeMeldung("");
				throw new TotalabweisungException();
			}

			aktuellerWert = Utility.getSubstringSoweitMoeglich(
					getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBZUPruefer.getLaenge());
			bausteinDBZUPruefer.setSatz(aktuellerWert);
		} else if (istDatenbausteinVorhanden("")) {
			aktuellerWert = Utility.getSubstringSoweitMoeglich(
					getSatz(), 
					getBeginnIndexDesNaechstenBausteins(), 
					getBeginnIndexDesNaechstenBausteins() + bausteinDBZUPruefer.getLaenge());
			bausteinDBZUPruefer.setSatz(aktuellerWert);
		}
	}

	private void pruefeRESERVE() throws DatenlaengeNichtErwartetException {
		// The 17 characters at 200–217 must be blank.
		aktuellerWert = Utility.getSubstring(getSatz(), 200, 217);
		
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	private void pruefeVERNR() throws DatenlaengeNichtErwartetException {
		// Two digits at 39–41 that must equal the one accepted version.
		aktuellerWert = Utility.getSubstring(getSatz(), 39, 41);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (!GUELTIGE_VERSIONSNUMMER.equals(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}

	private void pruefeVSNR() throws DatenlaengeNichtErwartetException {
		// Twelve characters at 63–75; an all-blank value passes with no message.
		aktuellerWert = Utility.getSubstring(getSatz(), 63, 75);
		
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			return;
		}
		
		if (!Utility.bestehtNurAusAlphanums(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		// Layout: 2-digit area, 6-digit birth date, 1 letter, 2-digit serial number and 1 check
		// digit. Each part that fails adds its own message, so one bad number can produce several
		// messages.
		String bereichsnummer = aktuellerWert.substring(0, 2);
		String geburtsdatum = aktuellerWert.substring(2, 8);
		String anfangsbuchstabeGeburtsname = aktuellerWert.substring(8, 9); 
		String seriennummer = aktuellerWert.substring(9, 11);
		String pruefziffer = aktuellerWert.substring(11, 12);

		if (!Utility.bestehtNurAusDigits(bereichsnummer) 
				|| !Utility.bestehtNurAusDigits(geburtsdatum)
				|| !Utility.bestehtNurAusAlphas(anfangsbuchstabeGeburtsname, 1)
				|| !Utility.bestehtNurAusDigits(seriennummer)
				|| !Utility.bestehtNurAusDigits(pruefziffer)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (!Utility.istBereichsnummerEinerVersicherungsnummer(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		
		// Called even when the date part is not numeric; in that case the helper returns false on
		// the parse.
		if (!istGeburtsdatumDerVersicherungsnummerGueltig(geburtsdatum)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		if (!Utility.istGueltigePruefzifferEinerVersicherungsnummer(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
		
		// Interim area numbers are reported only under this procedure flag.
		if ("".equals(getVorlaufsatz().getVerfahrensmerkmal())
				&& istBereichEinerInterimsversicherungsnummer(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung("");
		}
	}
	
	/**
	 * Linear search that calls equals on the constant, so a null argument yields false.
	 */
	private boolean unzulaessigeBBNRFuerVerfahrenAGAAG(String pruefBBNR) {
		for (String bBNR : UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG) {
			if (bBNR.equals(pruefBBNR)) {
				return true;
			}
		}
		
		return false;
	}

}
