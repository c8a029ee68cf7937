/*
 * Validates the DBFR section of a data record against version 13.00 rules and returns every
 * violation as a message in one combined result. pruefe looks up the DBFR and DSLW sections of the
 * data record and the VOSZ section of the header record, then runs fifteen field checks, each
 * producing its own result that is merged in. Several checks compare DBFR fields with DSLW field
 * 18 (read as gd) or with DBFR field 6 (read as keinefreist), so one bad value can raise messages
 * in more than one check. Most checks stop at the first format error and apply their cross-field
 * rules only to well-formed values.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * 
 * Pr√ºfer des Satzabschnitts 'DBFR'
 *
 */
public class DBFRPruefer1300 implements InternalPruefer {

	/**
	 * Version key passed with every rule code to FehlerTextFactoryEEL13 to look up the message
	 * text.
	 */
	private static final String VERSION_1300 = "13.00";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		Baustein dslw = datensatz.getBaustein("DSLW");
		Baustein dbfr = datensatz.getBaustein("DBFR");
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		
		// defensive depth
		// we should never get to this, but just in case...
		try {		
			// When the record has no DSLW section, a newly constructed one is used so that the
			// checks reading its field 18 get an object; a KonstruktionsException during
			// construction is ignored.
			if (dslw == null)
				dslw = new BausteinFactoryEEL13().constructBaustein("DSLW");
		}
		catch (KonstruktionsException e) {
			// nothing
		}
		
		// Without a DBFR section nothing is checked and the empty result is returned.
		if (null != dbfr) {
			
			// Each check creates and returns its own result, and addRueckgabe merges them into
			// rueck in this order.
			rueck.addRueckgabe(pruefeKE(dbfr));
			rueck.addRueckgabe(pruefeENDEBVZUM(dbfr, dslw));
			rueck.addRueckgabe(pruefeFREISTVOM(dbfr, vosz));
			rueck.addRueckgabe(pruefeFREISTBIS(dbfr));
			rueck.addRueckgabe(pruefeVAEERSTTAG(dbfr, dslw));
			rueck.addRueckgabe(pruefeTAGE(dbfr, dslw));
			rueck.addRueckgabe(pruefeKEINEFREIST(dbfr, dslw));
			rueck.addRueckgabe(pruefeBEGRZFREIST(dbfr));
			rueck.addRueckgabe(pruefeBEZFREISTVOM(dbfr));
			rueck.addRueckgabe(pruefeBEZFREISTBIS(dbfr));
			rueck.addRueckgabe(pruefeBEZFREISTJAHR(dbfr, dslw));
			rueck.addRueckgabe(pruefeFREISTBRUTTO(dbfr, dslw));
			rueck.addRueckgabe(pruefeFREISTNETTO(dbfr, dslw));
			rueck.addRueckgabe(pruefeFREISTEZ(dbfr, dslw));
			rueck.addRueckgabe(pruefeKINDERUNTER25(dbfr, dslw));
		}
		
		return rueck;
	}

	/**
	 * DBFR010
	 * 
	 * @param dbfr
	 * @return
	 */
	protected Rueckgabe pruefeKE(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		// Field 0 holds the section identifier, and any value other than exactly DBFR raises
		// DBFR010, including the same letters with padding.
		String ke = dbfr.getFeld(0).getContent();
		
		if (! "DBFR".equals(ke))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR010"));
		
		return rueck;
	}
	
	/**
	 * DBFR020
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeENDEBVZUM(Baustein dbfr, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String endebvzum = dbfr.getFeld(1).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// Either a date or an all-zero value passes the format check; anything else raises DBFR020
		// and skips the gd rule.
		if (! FeldPruefer.isValidDateOrZeroes(endebvzum)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR020"));
			return rueck;
		}
		// When gd is 72 or 73 the field must be all zeros, so a real date together with gd 72
		// raises DBFR022.
		if (Utilities.isInEnum(gd, new String[] { "72", "73" }) && (! Utilities.isZeroes(endebvzum)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR022"));
		
		return rueck;
	}

	/**
	 * DBFR030
	 * 
	 * @param dbfr
	 * @param vosz
	 * @return
	 */
	protected Rueckgabe pruefeFREISTVOM(Baustein dbfr, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String freistvom = dbfr.getFeld(2).getContent();
		String erstellDatum = vosz.getFeld(4).getContent();
		
		// A valid date is required, and it must lie strictly before the creation date in VOSZ
		// field 4; both failures report the same code, DBFR030.
		if (! FeldPruefer.isValidDate(freistvom))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR030"));
		else if (freistvom.compareTo(erstellDatum) >= 0)
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR030"));
		
		return rueck;
	}
	
	/**
	 * DBFR040
	 * 
	 * @param dbfr
	 * @return
	 */
	protected Rueckgabe pruefeFREISTBIS(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String freistbis = dbfr.getFeld(3).getContent();
		// The start date is read again here without its own validation, because pruefeFREISTVOM
		// reports its format.
		String freistvom = dbfr.getFeld(2).getContent();
		
		if (! FeldPruefer.isValidDate(freistbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR040"));
			return rueck;
		}
		// An end before the start raises DBFR042, while equal dates pass; for example, vom
		// 20200301 and bis 20200301 give compareTo 0.
		if (freistbis.compareTo(freistvom) < 0)
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR042"));
		
		return rueck;
	}

	/**
	 * DBFR050
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeVAEERSTTAG(Baustein dbfr, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String vaeersttag = dbfr.getFeld(4).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// Only a single blank, J or N is allowed; any other value raises DBFR050 and ends the
		// check.
		if (! Utilities.isInEnum(vaeersttag, new String[] { " ", "J", "N" })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR050"));
			return rueck;
		}
		// A blank is accepted only when gd is 72 or 73; with any other gd it raises DBFR052.
		if (" ".equals(vaeersttag) && (! Utilities.isInEnum(gd, new String[] { "72", "73" })))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR052"));
		
		return rueck;
	}
	
	/**
	 * DBFR060
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeTAGE(Baustein dbfr, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String tage = dbfr.getFeld(5).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// Any numeric content passes the format check; anything else raises DBFR060.
		if (! Utilities.isNumeric(tage)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR060"));
			return rueck;
		}
		// Only gd 72 forces the exact string 00, and 73 does not; because the comparison is on the
		// string, a value such as 000 with gd 72 raises DBFR062.
		if ("72".equals(gd) && (! "00".equals(tage)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR062"));
		
		return rueck;
	}

	/**
	 * DBFR070
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeKEINEFREIST(Baustein dbfr, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String keinefreist = dbfr.getFeld(6).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// Allowed codes are the single characters 0 through 5.
		if (! Utilities.isInEnum(keinefreist, new String[] { "0", "1", "2", "3", "4", "5" })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR070"));
			return rueck;
		}
		// The two gd rules are independent: with gd 02 or 23 the code 5 is forbidden (DBFR072),
		// while with gd 72 or 73 it is required (DBFR074).
		if (Utilities.isInEnum(gd, new String[] { "02", "23" }) && "5".equals(keinefreist))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR072"));
		if (Utilities.isInEnum(gd, new String[] { "72", "73" }) && (! "5".equals(keinefreist)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR074"));
		
		return rueck;
	}
	
	/**
	 * DBFR080
	 * 
	 * @param dbfr
	 * @return
	 */
	protected Rueckgabe pruefeBEGRZFREIST(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String keinefreist = dbfr.getFeld(6).getContent();
		String begrfreist = dbfr.getFeld(7).getContent();
		
		// The range check compares strings, so it acts as a numeric range only for two-digit
		// values: 35 passes, and 51 fails with DBFR080.
		if ((! Utilities.isNumeric(begrfreist)) || (begrfreist.compareTo("00") < 0) || (begrfreist.compareTo("50") > 0)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR080"));
			return rueck;
		}
		// keinefreist 1, 2, 3 or 5 requires 00, and 0 or 4 forbids it; a keinefreist outside 0 to
		// 5 triggers neither rule, since pruefeKEINEFREIST reports it.
		if (Utilities.isInEnum(keinefreist, new String[] { "1", "2", "3", "5" }) && (! "00".equals(begrfreist)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR082"));
		if (Utilities.isInEnum(keinefreist, new String[] { "0", "4" }) && ("00".equals(begrfreist)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR084"));
		
		return rueck;
	}

	/**
	 * DBFR090
	 * 
	 * @param dbfr
	 * @return
	 */
	protected Rueckgabe pruefeBEZFREISTVOM(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String bezfreistvom = dbfr.getFeld(8).getContent();
		String keinefreist = dbfr.getFeld(6).getContent();
		
		// Either a date or an all-zero value passes the format check; anything else raises DBFR090
		// and skips the keinefreist rules.
		if (! FeldPruefer.isValidDateOrZeroes(bezfreistvom)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR090"));
			return rueck;
		}
		// This mirrors the limit field: the exact string 00000000 is required for keinefreist 1,
		// 2, 3 or 5 (DBFR094) and forbidden for 0 or 4 (DBFR096).
		if (Utilities.isInEnum(keinefreist, new String[] { "1", "2", "3", "5" }) && (! "00000000".equals(bezfreistvom)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR094"));
		if (Utilities.isInEnum(keinefreist, new String[] { "0", "4" }) && ("00000000".equals(bezfreistvom)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR096"));
		
		return rueck;
	}

	/**
	 * DBFR100
	 * 
	 * @param dbfr
	 * @return
	 */
	protected Rueckgabe pruefeBEZFREISTBIS(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String begfreistbis = dbfr.getFeld(9).getContent();
		// The start is not validated here, because pruefeBEZFREISTVOM reports its format.
		String begfreistvom = dbfr.getFeld(8).getContent();
		
		if (! FeldPruefer.isValidDateOrZeroes(begfreistbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR100"));
			return rueck;
		}
		// A zero start combined with a non-zero end raises DBFR102.
		if (Utilities.isZeroes(begfreistvom) && (! Utilities.isZeroes(begfreistbis)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR102"));
		// A non-zero end must not come before the start by string comparison; for example, vom
		// 20200301 and bis 20200201 raise DBFR104, and a zero end skips this rule.
		if ((! Utilities.isZeroes(begfreistbis)) && (begfreistbis.compareTo(begfreistvom) < 0))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR104"));
		
		return rueck;
	}
	
	/**
	 * DBFR110
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeBEZFREISTJAHR(Baustein dbfr, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String bezfreistjahr = dbfr.getFeld(10).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// There is no early return here, so a non-numeric value with gd 72 or 73 raises both
		// DBFR110 and DBFR112.
		if (! Utilities.isNumeric(bezfreistjahr))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR110"));
		if (Utilities.isInEnum(gd, new String[] { "72", "73" }) && (! "00".equals(bezfreistjahr)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR112"));
		
		return rueck;
	}
	
	/**
	 * DBFR120
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeFREISTBRUTTO(Baustein dbfr, Baustein dslw) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String freistbrutto = dbfr.getFeld(11).getContent();
		String gd = dslw.getFeld(18).getContent();
		String keinefreist = dbfr.getFeld(6).getContent();
		
		if (! Utilities.isNumeric(freistbrutto)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR120"));
			return rueck;
		}
		// Only the exact eight-character string 00000000 counts as zero. gd 72 or 73 and
		// keinefreist 4 each require zero, keinefreist 0 to 3 forbid it, and keinefreist 5 sets no
		// rule; for example, gd 72 with keinefreist 4 and value 00001234 raises both DBFR122 and
		// DBFR124.
		if (Utilities.isInEnum(gd, new String[] { "72", "73" }) && (! "00000000".equals(freistbrutto)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR122"));
		if (Utilities.isInEnum(keinefreist, new String[] { "4" }) && (! "00000000".equals(freistbrutto)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR124"));
		if (Utilities.isInEnum(keinefreist, new String[] { "0", "1", "2", "3" }) && ("00000000".equals(freistbrutto)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR126"));
		
		return rueck;
	}

	/**
	 * DBFR130
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeFREISTNETTO(Baustein dbfr, Baustein dslw) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String freistnetto = dbfr.getFeld(12).getContent();
		String gd = dslw.getFeld(18).getContent();
		String keinefreist = dbfr.getFeld(6).getContent();
		
		if (! Utilities.isNumeric(freistnetto)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR130"));
			return rueck;
		}
		// These are the same rules as for the gross amount in field 11, reported as DBFR132,
		// DBFR134 and DBFR136.
		if (Utilities.isInEnum(gd, new String[] { "72", "73" }) && (! "00000000".equals(freistnetto)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR132"));
		if (Utilities.isInEnum(keinefreist, new String[] { "4" }) && (! "00000000".equals(freistnetto)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR134"));
		if (Utilities.isInEnum(keinefreist, new String[] { "0", "1", "2", "3" }) && ("00000000".equals(freistnetto)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR136"));
		
		return rueck;
	}
	
	/**
	 * DBFR140
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeFREISTEZ(Baustein dbfr, Baustein dslw) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String freistez = dbfr.getFeld(13).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// Only a single blank, J or N is allowed; any other value raises DBFR140 and ends the
		// check.
		if (! Utilities.isInEnum(freistez, new String[] { " ", "J", "N" })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR140"));
			return rueck;
		}
		// gd 72 or 73 requires a blank (DBFR142) and gd 02 or 23 forbids it (DBFR144); any other
		// gd accepts blank, J or N.
		if (Utilities.isInEnum(gd, new String[] { "72", "73" }) && (! " ".equals(freistez)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR142"));
		if (Utilities.isInEnum(gd, new String[] { "02", "23" }) && " ".equals(freistez))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR144"));
		
		return rueck;
	}
	
	/**
	 * DBFR150
	 * 
	 * @param dbfr
	 * @param dslw
	 * @return
	 */
	protected Rueckgabe pruefeKINDERUNTER25(Baustein dbfr, Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String kindU25 = dbfr.getFeld(14).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// The allowed set leaves out 1, so a value of 1 raises DBFR150.
		if (! Utilities.isInEnum(kindU25, new String[] { "0", "2", "3", "4", "5" })) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR150"));
			return rueck;
		}
		// With gd 72 or 73 only 0 is accepted.
		if (Utilities.isInEnum(gd, new String[] { "72", "73" }) && (! "0".equals(kindU25)))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBFR152"));

		return rueck;
	}
}
