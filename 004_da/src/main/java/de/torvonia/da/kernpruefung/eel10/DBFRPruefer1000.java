/*
 * Validates the fields of a record's DBFR block, if it has one, and merges every finding into one
 * result. pruefe runs fourteen field checks in a fixed order, and a failure in one never stops the
 * others. Each check reads fields by fixed index into its own CommonRueckgabeImpl and adds a coded
 * message when a rule fails. Field 6 also decides what fields 7 and 8 may hold, and fields 2 and
 * 3, and 8 and 9, are compared as pairs.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBFRPruefer1000 implements InternalPruefer {
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// A record without a DBFR block yields an empty result, so a missing block is not reported
		// here.
		Baustein dbfr = datensatz.getBaustein("DBFR");
		if (dbfr != null) {
			
			// Each check returns its own result, so one record can collect findings from several
			// fields at once; index 0 must hold the tag DBFR itself.
			rueck.addRueckgabe(pruefeKE(dbfr));
			rueck.addRueckgabe(pruefeENDEBVZUM(dbfr));
			rueck.addRueckgabe(pruefeFREISTVOM(dbfr));
			rueck.addRueckgabe(pruefeFREISTBIS(dbfr));
			rueck.addRueckgabe(pruefeVAEERSTTAG(dbfr));
			rueck.addRueckgabe(pruefeTAGE(dbfr));
			rueck.addRueckgabe(pruefeKEINEFREIST(dbfr));
			rueck.addRueckgabe(pruefeBEGRZFREIST(dbfr));
			rueck.addRueckgabe(pruefeBEZFREISTVOM(dbfr));
			rueck.addRueckgabe(pruefeBEZFREISTBIS(dbfr));
			rueck.addRueckgabe(pruefeBEZFREISTJAHR(dbfr));
			rueck.addRueckgabe(pruefeFREISTBRUTTO(dbfr));
			rueck.addRueckgabe(pruefeFREISTNETTO(dbfr));
			rueck.addRueckgabe(pruefeFREISTEZ(dbfr));

		}
		return rueck;
	}

	protected Rueckgabe pruefeKE(Baustein dbfr) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbfr.getFeld(0).getContent();
		
		// With the literal first in equals, a null content adds DBFR010 instead of throwing.
		if(!"DBFR".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR010"));
		}
	
		return rueck;
	}

	protected Rueckgabe pruefeENDEBVZUM(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String endebvzum = dbfr.getFeld(1).getContent();
		// Unlike fields 2 and 3, this field also passes when it holds only zeros.
		if(!FeldPruefer.isValidDateOrZeroes(endebvzum)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR020"));
		}	
		
		return rueck;
	
	}

	protected Rueckgabe pruefeFREISTVOM(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistvom = dbfr.getFeld(2).getContent();
		if(!FeldPruefer.isValidDate(freistvom)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR030"));
		}
		return rueck;
	
	}

	protected Rueckgabe pruefeFREISTBIS(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistbis = dbfr.getFeld(3).getContent();
		String freistvom = dbfr.getFeld(2).getContent();

		// Field 3 is compared with field 2 only when field 3 is itself a valid date, so at most
		// one message is added. String.compareTo works character by character, and a field 3 that
		// sorts below field 2 gives DBFR042.
		if(!FeldPruefer.isValidDate(freistbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR040"));
		} else if(freistbis.compareTo(freistvom)<0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR042"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeVAEERSTTAG(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vaeersttag = dbfr.getFeld(4).getContent();
		// isInEnum is given J and N as the allowed values.
		if(!Utilities.isInEnum(vaeersttag, "J","N")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR050"));
		}
		return rueck;
	
	}

	protected Rueckgabe pruefeTAGE(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String tage = dbfr.getFeld(5).getContent();
		if(!Utilities.isNumeric(tage)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR060"));
		}
		return rueck;

	}

	protected Rueckgabe pruefeKEINEFREIST(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String keinefreist = dbfr.getFeld(6).getContent();
		// pruefeBEGRZFREIST and pruefeBEZFREISTVOM read this field again. Their cross checks test
		// only for 0 or for 1 to 3, so any other value is reported here alone.
		if(!Utilities.isInEnum(keinefreist, "0","1","2","3")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR070"));
		}
		return rueck;

	}

	protected Rueckgabe pruefeBEGRZFREIST(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String keinefreist = dbfr.getFeld(6).getContent();
		String begrfreist = dbfr.getFeld(7).getContent();

		// numerisch und im Bereich 00 bis 20
		if ((!Utilities.isNumeric(begrfreist) || (begrfreist.compareTo("00")<0)) || (begrfreist.compareTo("20")>0)) {
			// The range is tested on the strings: 05 passes, while 21 fails because its compareTo
			// with 20 is positive.
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR080"));
		} else if (Utilities.isInEnum(keinefreist,"1","2","3") && (!"00".equals(begrfreist))) {
			// A field 6 of 1, 2 or 3 requires 00 here, so field 6 = 2 with 05 gives DBFR082.
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR082"));
		} else if (("0".equals(keinefreist)) && ("00".equals(begrfreist))) {
			// The reverse rule applies: a field 6 of 0 forbids 00. In this else-if chain, a value
			// that already failed DBFR080 skips both cross checks.
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR084"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeBEZFREISTVOM(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String begfreistvom = dbfr.getFeld(8).getContent();
		String keinefreist = dbfr.getFeld(6).getContent();
		
		// Field 8 follows the same pattern as field 7. The format check comes first, then a field
		// 6 of 1 to 3 requires 00000000 and a field 6 of 0 forbids it. Only the first failing
		// branch adds a message.
		if(!FeldPruefer.isValidDateOrZeroes(begfreistvom)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR090"));
		} else if (Utilities.isInEnum(keinefreist,"1","2","3") && (!"00000000".equals(begfreistvom))) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR094"));
		} else if (("0".equals(keinefreist)) && ("00000000".equals(begfreistvom))) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR096"));
		}
		
		return rueck;

	}


	protected Rueckgabe pruefeBEZFREISTBIS(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String begfreistbis = dbfr.getFeld(9).getContent();
		String begfreistvom = dbfr.getFeld(8).getContent();

		// An invalid field 9 returns at once and skips both comparisons with field 8.
		if(!FeldPruefer.isValidDateOrZeroes(begfreistbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR100"));
			return rueck;
		} else if(Utilities.isZeroes(begfreistvom) && !Utilities.isZeroes(begfreistbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR102"));
		}
		// This is a separate if, so DBFR104 can follow DBFR102. A field 9 of only zeros is exempt
		// from the ordering check.
		if(!Utilities.isZeroes(begfreistbis) && (begfreistbis.compareTo(begfreistvom)<0)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR104"));
		}
		
		return rueck;

	}

	protected Rueckgabe pruefeBEZFREISTJAHR(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bezfreistjahr = dbfr.getFeld(10).getContent();
		if(!Utilities.isNumeric(bezfreistjahr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR110"));
		}
		return rueck;

	}

	protected Rueckgabe pruefeFREISTBRUTTO(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistbrutto = dbfr.getFeld(11).getContent();
		// This check and pruefeFREISTNETTO use the NotZeroes variant, unlike the plain isNumeric
		// checks on TAGE and BEZFREISTJAHR.
		if(!Utilities.isNumericButNotZeroes(freistbrutto)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR120"));
		}
		return rueck;

	}

	protected Rueckgabe pruefeFREISTNETTO(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistnetto = dbfr.getFeld(12).getContent();
		if(!Utilities.isNumericButNotZeroes(freistnetto)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR130"));
		}
		return rueck;

	}

	protected Rueckgabe pruefeFREISTEZ(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistez = dbfr.getFeld(13).getContent();
		if(!Utilities.isInEnum(freistez, "J","N")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBFR140"));
		}
		return rueck;
	}
	
	/**
	 * This version string is passed with every message code to
	 * FehlerTextFactoryEEL10.getRawForDBFE.
	 */
	private static final String VERSION_1000 = "10.00";
}
