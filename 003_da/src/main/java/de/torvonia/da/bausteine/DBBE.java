/*
 * Models and validates a fixed-length block of four fields: an identifier, a payment start date
 * and two eight-digit amounts, gross and net. pruefe merges the identifier and length check with
 * the field checks. Each check adds an error message and does not stop, so one call can report
 * several faults. The amounts are compared as strings, which matches numeric order only while both
 * hold eight digits, the width FELDLENGTH gives them.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class DBBE extends DatenBaustein {

	private final static String DBKENNUNG = "DBBE"; //$NON-NLS-1$
	private final static String DBNAME = "DBBE"; //$NON-NLS-1$
	private final static int FELD_COUNT = 4;
	/**
	 * 28 is the sum of FELDLENGTH: 4 + 8 + 8 + 8.
	 */
	private final static int DEFINED_LENGTH = 28;
	
	public DBBE (String rawStr) throws KonstruktionsException{
		initialize(rawStr);
	}

	
	@Override
	public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		rueck.addRueckgabe(pruefeKE(bausteine));
		rueck.addRueckgabe(pruefeFelder(bausteine));
		return rueck;
	}

	protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine){
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String ke = getFeld(0).getContent();
		// Both checks run independently, so DBBE010 and DBBE910 can appear together.
		if (! DBKENNUNG.equals(ke)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBBE010"));   //$NON-NLS-1$
		};
		if (getLength() != getDefinedLength()){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBBE910"));   //$NON-NLS-1$
		}
		return rueck;	   
	}
	
	protected Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine){
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		//ZAHL-BEGINN
		String zahlb = getFeld(1).getContent();
		// ungueltiges Datum 
		if (! FeldPruefer.isValidDate(zahlb)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBBE020"));   //$NON-NLS-1$
		}
		// BEITRPFL-BRUTTO
		String beitrbrutto = getFeld(2).getContent();
		//nicht numerisch oder nicht groesser als 00005000
		if (! Utilities.isNumeric(beitrbrutto) || (beitrbrutto.compareTo("00005000") <= 0)){   //$NON-NLS-1$
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBBE030"));   //$NON-NLS-1$
		}
		// BEITRPFL-NETTO
		String beitrnetto = getFeld(3).getContent();
		//nicht numerisch oder nur Nullen
		if (! Utilities.isNumeric(beitrnetto) || (Utilities.isZeroes(beitrnetto))){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBBE040"));   //$NON-NLS-1$
		}else {
		   // Beitr-Netto grösser Brutto
			if (Utilities.isNumeric(beitrbrutto) && (beitrnetto.compareTo(beitrbrutto) > 0)){
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBBE041"));   //$NON-NLS-1$
			}
		}
		return rueck;
	}
	

	@Override
	public String getDBName() {
		return DBNAME;
	}
	
	@Override
	public int getDefinedLength() {
		return DEFINED_LENGTH;
	}

	@Override
	public boolean hasVariableLength() {
		return false;
	}

	@Override
	public String getFeldKName(int idx) {
		return FELDNAME_K[idx];
	}

	@Override
	public String getFeldLName(int idx) {
		return FELDNAME_L[idx];
	}
	
	@Override
	public int getFeldLen(int idx) {
		return FELDLENGTH[idx];
	}

	@Override
	public DatenFeld.FeldType getFeldType(int idx) {
		return FELDTYPE[idx];
	}

	@Override
	public int getFeldCount() {
		return FELD_COUNT;
	}

	public static String getDBKennung(){
		return DBKENNUNG;
	}

	
	
  // FELDNAMEN_Kurz
	private final static String[] FELDNAME_K ={
		"KE", //$NON-NLS-1$
		"ZAHL-BEGINN", //$NON-NLS-1$
		"BEITRPFL-BRUTTO", //$NON-NLS-1$
		"BEITRPFL-NETTO", //$NON-NLS-1$
	};

  //   FELDNAMEN_lang
	private final static String[] FELDNAME_L = {
		"Kennung", //$NON-NLS-1$
		"Zahlung-Beginn", //$NON-NLS-1$
		"Beitragspflicht-Brutto", //$NON-NLS-1$
		"Beitragspflicht-Netto", //$NON-NLS-1$
	};
	
	//Feldlaengen
	private final static int[] FELDLENGTH = {4,8,8,8};
	
	// Feldtypen
	private final static DatenFeld.FeldType[] FELDTYPE = {DatenFeld.FeldType.ALPHANUMERIC,
												DatenFeld.FeldType.NUMERIC, //Zahl-Beginn
												DatenFeld.FeldType.NUMERIC, //Beitr-Pfl-Brutto
												DatenFeld.FeldType.NUMERIC, //Beitr-Pfl-Netto
	};


}
