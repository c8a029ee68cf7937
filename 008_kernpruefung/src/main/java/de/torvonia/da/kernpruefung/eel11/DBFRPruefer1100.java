/*
 * Validates the DBFR block of a data record field by field and collects message codes for format
 * version 11.00. pruefe takes the DBFR block from the data record and the VOSZ block from the
 * header record, then runs every field check in a fixed order. Each check reads its fields by
 * position, builds its own result and is merged into the overall result, so one record can carry
 * several messages. Cross-field rules are rechecked wherever they apply: the code in field 6
 * governs fields 7 and 8, and the date pairs 2/3 and 8/9 must be in order.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBFRPruefer1100 implements InternalPruefer {
	/**
	 * Passed with every message code so the texts are looked up for format 11.00.
	 */
	private static final String VERSION_1100 = "11.00";

	/**
	 * All checks run even after earlier ones fail, so nothing here stops at the first error; the
	 * header record is only needed for the creation date used by pruefeFREISTVOM.
	 */
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dbfr = datensatz.getBaustein("DBFR");
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		// A record without a DBFR block yields an empty result rather than an error.
		if(dbfr != null){
			rueck.addRueckgabe(pruefeKE(dbfr));
			rueck.addRueckgabe(pruefeENDEBVZUM(dbfr));
			rueck.addRueckgabe(pruefeFREISTVOM(dbfr, vosz));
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
		// Field 0 must be exactly the block identifier; calling equals on the literal also avoids
		// an exception when the content is null.
		String ke = dbfr.getFeld(0).getContent();
		if(!"DBFR".equals(ke)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR010"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeENDEBVZUM(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String endebvzum = dbfr.getFeld(1).getContent();
		// All zeros is accepted here, unlike the start date in pruefeFREISTVOM, which must be a
		// real date.
		if(!FeldPruefer.isValidDateOrZeroes(endebvzum)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR020"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeFREISTVOM(Baustein dbfr, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistvom = dbfr.getFeld(2).getContent();
		String erstellDatum = vosz.getFeld(4).getContent();
		// The start must be a valid date strictly before the VOSZ creation date, so an equal date
		// also gives DBFR030; compareTo is a plain string comparison, so the order only holds when
		// both values share the same fixed-width digit layout.
		if(!FeldPruefer.isValidDate(freistvom) 
				|| freistvom.compareTo(erstellDatum) >= 0){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR030"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeFREISTBIS(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistbis = dbfr.getFeld(3).getContent();
		String freistvom = dbfr.getFeld(2).getContent();
		// Returning early means an unusable end date reports only DBFR040, never also DBFR042; an
		// end equal to the start passes.
		if(!FeldPruefer.isValidDate(freistbis)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR040"));
			return rueck;
		}
		if(freistbis.compareTo(freistvom) < 0){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR042"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeVAEERSTTAG(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vaeersttag = dbfr.getFeld(4).getContent();
		// Only the single letters J or N are allowed.
		if(!Utilities.isInEnum(vaeersttag, "J", "N")){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR050"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeTAGE(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String tage = dbfr.getFeld(5).getContent();
		if(!Utilities.isNumeric(tage)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR060"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeKEINEFREIST(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String keinefreist = dbfr.getFeld(6).getContent();
		// Any other code gets only DBFR070, because the dependent rules in pruefeBEGRZFREIST and
		// pruefeBEZFREISTVOM test for exact code values and skip it.
		if(!Utilities.isInEnum(keinefreist, "0","1","2","3")){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR070"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeBEGRZFREIST(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String keinefreist = dbfr.getFeld(6).getContent();
		String begrfreist = dbfr.getFeld(7).getContent();
		// The range test compares strings, so for two-digit values "49" passes and "51" fails
		// because '1' sorts after '0'; the upper bound "50" is inclusive.
		if(!Utilities.isNumeric(begrfreist) || begrfreist.compareTo("00") < 0 || begrfreist.compareTo("50") > 0){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR080"));
			return rueck;
		}
		// Codes 1 to 3 require "00" and code 0 requires a nonzero value; for example code "2" with
		// "10" gives DBFR082 and code "0" with "00" gives DBFR084.
		if(Utilities.isInEnum(keinefreist, "1","2","3") && !"00".equals(begrfreist)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR082"));
		}
		if("0".equals(keinefreist) && "00".equals(begrfreist)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR084"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeBEZFREISTVOM(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String begfreistvom = dbfr.getFeld(8).getContent();
		String keinefreist = dbfr.getFeld(6).getContent();
		// Same pairing as in pruefeBEGRZFREIST, with the eight-zero string as the empty date:
		// codes 1 to 3 need it, code 0 forbids it.
		if(!FeldPruefer.isValidDateOrZeroes(begfreistvom)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR090"));
			return rueck;
		}
		if(Utilities.isInEnum(keinefreist, "1","2","3") && !"00000000".equals(begfreistvom)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR094"));
		}
		if("0".equals(keinefreist) && "00000000".equals(begfreistvom)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR096"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeBEZFREISTBIS(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String begfreistbis = dbfr.getFeld(9).getContent();
		String begfreistvom = dbfr.getFeld(8).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(begfreistbis)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR100"));
			return rueck;
		}
		// An end date is not allowed without a start date, and a nonzero end must not sort before
		// the start; a zeroed end skips the order test entirely.
		if(Utilities.isZeroes(begfreistvom) && !Utilities.isZeroes(begfreistbis)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR102"));
		}
		if(!Utilities.isZeroes(begfreistbis) && begfreistbis.compareTo(begfreistvom) < 0){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR104"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeBEZFREISTJAHR(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bezfreistjahr = dbfr.getFeld(10).getContent();
		if(!Utilities.isNumeric(bezfreistjahr)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR110"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeFREISTBRUTTO(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistbrutto = dbfr.getFeld(11).getContent();
		// Unlike the isNumeric check on the day count, the amounts must also not be all zeros.
		if(!Utilities.isNumericButNotZeroes(freistbrutto)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR120"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeFREISTNETTO(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistnetto = dbfr.getFeld(12).getContent();
		if(!Utilities.isNumericButNotZeroes(freistnetto)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR130"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeFREISTEZ(Baustein dbfr) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String freistez = dbfr.getFeld(13).getContent();
		// Same J/N rule as the flag in field 4.
		if(!Utilities.isInEnum(freistez, "J","N")){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBFR140"));
		}
		return rueck;
	}
}
