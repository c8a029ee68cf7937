/*
 * Validates the DBHE block of a data record for format version 11.00. pruefe runs four field
 * checks in a fixed order, each building its own result, and merges any message codes into one
 * result. A record without a DBHE block yields an empty result.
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

public class DBHEPruefer1100 implements InternalPruefer {
	private static final String VERSION_1100 = "11.00";

	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dbhe = datensatz.getBaustein("DBHE");
		if(dbhe != null){
			rueck.addRueckgabe(pruefeKE(dbhe));
			rueck.addRueckgabe(pruefeZAHLBEGINN(dbhe));
			rueck.addRueckgabe(pruefeEELBRUTTO(dbhe));
			rueck.addRueckgabe(pruefeEELNETTO(dbhe));	
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeKE(Baustein dbhe) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbhe.getFeld(0).getContent();
		// Field 0 must be exactly the block identifier; comparing against the literal avoids an
		// exception on null content.
		if(!"DBHE".equals(ke)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBHE010"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeZAHLBEGINN(Baustein dbhe) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String zahlb = dbhe.getFeld(1).getContent();
		// The payment start date must be a valid date; unlike some DBFR dates, all zeros is not
		// offered as an alternative here.
		if(!FeldPruefer.isValidDate(zahlb)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBHE020"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeEELBRUTTO(Baustein dbhe) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String eelbrutto = dbhe.getFeld(2).getContent();
		// The gross and net amounts only need to pass the isNumeric check, which is looser than
		// the isNumericButNotZeroes check used for the DBFR amounts.
		if(!Utilities.isNumeric(eelbrutto)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBHE040"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeEELNETTO(Baustein dbhe) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String eelnetto = dbhe.getFeld(3).getContent();
		if(!Utilities.isNumeric(eelnetto)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBHE050"));
		}
		return rueck;
	}
}
