package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Implementierung der Prüfungen für den Baustein DBBE für die
 * Kernprüfungen EEL Version 13.00 
 *
 */
public class DBBEPruefer1300 implements InternalPruefer {

	private static final String VERSION_1300 = "13.00";

	/* (non-Javadoc)
	 * @see de.torvonia.da.kernpruefung.commons.InternalPruefer#pruefe(de.torvonia.da.kernpruefung.saetze.Satz, de.torvonia.da.kernpruefung.saetze.Satz)
	 */
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();		
		
		Baustein dbbe = datensatz.getBaustein("DBBE");

		//Regeln nur bei vorhandenen Datensätzen ausführen
		if(dbbe!=null){
			rueck.addRueckgabe(pruefeKE(dbbe));
			rueck.addRueckgabe(pruefeZAHLBEGINN(dbbe));
			rueck.addRueckgabe(pruefeBEITRPFLBRUTTO(dbbe));
			rueck.addRueckgabe(pruefeBEITRPFLNETTO(dbbe));
		}

		return rueck;
		
	}
	
	protected Rueckgabe pruefeKE(Baustein dbbe){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbbe.getFeld(0).getContent();		
		if(!"DBBE".equals(ke)){
			//Wenn DBBE-1.1 != DBBE, dann Fehlermeldung DBBE010
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBBE010"));
		}		
		return rueck;
	}
	
	/**
	 * Date validity is left entirely to FeldPruefer.isValidDate. No plausibility window is applied
	 * here.
	 */
	protected Rueckgabe pruefeZAHLBEGINN(Baustein dbbe){
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String zahlb = dbbe.getFeld(1).getContent();		
		if(!FeldPruefer.isValidDate(zahlb)){
			//Wenn DBBE-1.2 kein gültiges Datum, dann Fehlermeldung DBBE020
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBBE020"));
		}				
		return rueck;
	}

	protected Rueckgabe pruefeBEITRPFLBRUTTO(Baustein dbbe){
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String beitrbrutto = dbbe.getFeld(2).getContent();		
		if(!Utilities.isNumeric(beitrbrutto)){
			//Wenn DBBE-1.3 nicht numerisch, dann Fehlermeldung DBBE030
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBBE030"));
		}				
		return rueck;
	}

	/**
	 * Reads the gross amount again instead of depending on pruefeBEITRPFLBRUTTO, so this check
	 * runs independently of that one.
	 */
	protected Rueckgabe pruefeBEITRPFLNETTO(Baustein dbbe){
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String beitrbrutto = dbbe.getFeld(2).getContent();		
		String beitrnetto = dbbe.getFeld(3).getContent();		
		if(!Utilities.isNumeric(beitrnetto)){
			//Wenn DBBE-1.4 nicht numerisch, dann Fehlermeldung DBBE040
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBBE040"));
		}else if(Utilities.isNumeric(beitrnetto)&&beitrnetto.compareTo(beitrbrutto)>0){
			//Wenn DBBE-1.4 > DBBE-1.3, dann Fehlermeldung DBBE041
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBBE041"));			
		}				
		return rueck;
	}
}
