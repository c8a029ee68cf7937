/*
 * Validates one fixed-length DBSE block of 61 characters split into 11 fields. The constructor
 * hands the raw string to the inherited initialize. Later, pruefe runs pruefeKE and then
 * pruefeFelder and merges both results into one RueckgabeEELImpl. Each check is a separate if that
 * only adds a FehlerTextFactory message, so one bad field never hides another. The four parallel
 * static arrays at the end describe each field by position and back the per-field getters.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

public class DBSE extends DatenBaustein {

	private static final String DBKENNUNG = "DBSE";
	private static final String DBNAME = "DBSE";

	private static final int FELD_COUNT = 11;
	private static final int DEFINED_LENGTH = 61;

	/**
	 * Any KonstruktionsException from initialize propagates, so no instance is created for input
	 * it rejects.
	 */
	public DBSE(String rawStr) throws KonstruktionsException {
		initialize(rawStr);
	}

	@Override
	public kernpruefung.Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		rueck.addRueckgabe(pruefeKE(bausteine));
		rueck.addRueckgabe(pruefeFelder(bausteine));
		return rueck;
	}
	
	protected kernpruefung.Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		
		String ke = getFeld(0).getContent();
		// Field 0 must be exactly the block key, and the length check below runs whether or not
		// the key matched.
		if(!DBKENNUNG.equals(ke)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE010"));
		}
		
		// The fixed 61 is the sum of FELDLENGTH: 4+8+8+2+8+8+2+1+4+8+8.
		if(getLength() != getDefinedLength()) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE910"));
		}
		
		return rueck;
	}

	protected kernpruefung.Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
				
		String aubord = getFeld(1).getContent();
		// Fields 1, 2, 4 and 5 accept either a valid date or an all-zero value through the same
		// helper.
		if(!FeldPruefer.isValidDateOrZeroes(aubord)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE020"));
		}

		String auinl = getFeld(2).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(auinl)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE030"));
		}

		String uanspr = getFeld(3).getContent();
		if(!Utilities.isNumeric(uanspr)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE040"));
		}

		String verlvon = getFeld(4).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(verlvon)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE050"));
		}

		String verlbis = getFeld(5).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(verlbis)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE060"));
		}

		String utage = getFeld(6).getContent();
		if(!Utilities.isNumeric(utage)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE070"));
		}

		String gdabgelt = getFeld(7).getContent();
		// Field 7 is one character wide and must be one of the digits 0 to 4, so for example 5
		// yields DBSE080.
		if(!Utilities.isInEnum(gdabgelt,"0","1","2","3","4")) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE080"));
		}

		String kzdheu = getFeld(8).getContent();
		if(!Utilities.isNumeric(kzdheu)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE090"));
		}

		String dheu = getFeld(9).getContent();
		if(!Utilities.isNumeric(dheu)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE100"));
		}

		String ezdheu = getFeld(10).getContent();
		if(!Utilities.isNumeric(ezdheu)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBSE110"));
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
	public int getFeldCount() {
		return FELD_COUNT;
	}

	@Override
	public String getFeldKName(int idx) {
		// The index is used unchecked, so any idx outside 0 to 10 throws
		// ArrayIndexOutOfBoundsException, and the other per-field getters behave the same way.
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

	public static String getDBKennung() {
		return DBKENNUNG;
	}

	/**
	 * Position i in each of the four arrays describes field i, so adding or moving a field means
	 * changing all four arrays together with FELD_COUNT and DEFINED_LENGTH.
	 */
	private static final String[] FELDNAME_K = {
		"KE",
		"AU-BORD",
		"AU-INLAND",
		"U-ANSPRUCH",
		"VERLAENG-VON",
		"VERLAENG-BIS",
		"U-TAGE",
		"GRUND-ABGELT",
		"KZDHEU",
		"DHEU",
		"EZDHEU"
	};	

	private static final String[] FELDNAME_L = {
		"Kennung",
		"AU-An-Bord",
		"AU-Im-Inland",
		"Urlaubs-Anspruch",
		"Verlaengerung-Von",
		"Verlaengerung-Bis",
		"Urlaubs-Tage",
		"Grund-Abgeltung",
		"Kennz-Durchnittsheuer",
		"Durchnittsheuer",
		"Einmalzahlung-Durchnittsheuer"
	};	
	
	/**
	 * Widths are in characters, and their sum must stay equal to DEFINED_LENGTH.
	 */
	private static final int[] FELDLENGTH = {
			4,
			8,
			8,
			2,
			8,
			8,
			2,
			1,
			4,
			8,
			8
	};
	
	private static final DatenFeld.FeldType[] FELDTYPE = {
			DatenFeld.FeldType.ALPHANUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC,
			DatenFeld.FeldType.NUMERIC
	};	
}
