/*
 * Validates the DBHE section of a data record against version 13.00 rules: the identifier in field
 * 0, a valid date in field 1 and numeric content in fields 2 and 3. pruefe runs the four checks
 * only when the section is present. They are independent of one another, each adds at most one
 * message to the merged result, and the header record is not consulted.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBHEPruefer1300 implements InternalPruefer {

	private static final String VERSION_1300 = "13.00";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		Baustein dbhe = datensatz.getBaustein("DBHE");
		
		// Without a DBHE section nothing is checked and the empty result is returned.
		if (dbhe != null) {
			
			rueck.addRueckgabe(pruefeKE(dbhe));
			rueck.addRueckgabe(pruefeZAHLBEGINN(dbhe));
			rueck.addRueckgabe(pruefeEELBRUTTO(dbhe));
			rueck.addRueckgabe(pruefeEELNETTO(dbhe));
		}
		
		return rueck;
	}

	/**
	 * DBHE010
	 * 
	 * @param dbhe
	 * @return
	 */
	protected Rueckgabe pruefeKE(Baustein dbhe) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String ke = dbhe.getFeld(0).getContent();
		
		// Any value other than exactly DBHE raises DBHE010.
		if (! "DBHE".equals(ke))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBHE010"));
		
		return rueck;
	}
	
	/**
	 * DBHE020
	 * 
	 * @param dbhe
	 * @return
	 */
	protected Rueckgabe pruefeZAHLBEGINN(Baustein dbhe) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String zahlb = dbhe.getFeld(1).getContent();
		
		if (! FeldPruefer.isValidDate(zahlb))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBHE020"));
		
		return rueck;
	}

	/**
	 * DBHE040
	 * 
	 * @param dbhe
	 * @return
	 */
	protected Rueckgabe pruefeEELBRUTTO(Baustein dbhe) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String eelbrutto = dbhe.getFeld(2).getContent();
		
		// Numeric content is the only rule for both amounts; no range or zero rule applies.
		if (! Utilities.isNumeric(eelbrutto))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBHE040"));
		
		return rueck;
	}

	/**
	 * DBHE050
	 * 
	 * @param dbhe
	 * @return
	 */
	protected Rueckgabe pruefeEELNETTO(Baustein dbhe) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String eelnetto = dbhe.getFeld(3).getContent();
		
		if (! Utilities.isNumeric(eelnetto))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBHE050"));
		
		return rueck;
	}
}
