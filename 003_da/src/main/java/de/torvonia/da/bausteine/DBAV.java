/*
 * Models a fixed-length data block of two fields, an identifier and a start date, and validates
 * it. The constructor passes the raw record to the inherited initialize. pruefe then runs the
 * identifier and length check, followed by the date check, and merges both results into one return
 * object. The static arrays at the end describe each field by index and must stay parallel and
 * match FELD_COUNT.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class DBAV extends DatenBaustein {

	
	private final static String DBKENNUNG = "DBAV"; //$NON-NLS-1$
	private final static String DBNAME = "DBAV"; //$NON-NLS-1$
	private final static int FELD_COUNT = 2;
	/**
	 * 12 is the sum of FELDLENGTH, 4 for the identifier plus 8 for the date; pruefeKE compares the
	 * block's actual length against it.
	 */
	private final static int DEFINED_LENGTH = 12;
	
	
	public DBAV (String rawStr) throws KonstruktionsException{
		initialize(rawStr);
	}


	@Override
	public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		rueck.addRueckgabe(pruefeKE(bausteine));
		rueck.addRueckgabe(pruefeAUAB(bausteine));
		return rueck;
	}

	
	protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine){
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String ke = getFeld(0).getContent();
		// The constant is the receiver, so null content adds a message instead of throwing. The
		// two checks run independently, so one block can receive both DBAV010 and DBAV910.
		if (! DBKENNUNG.equals(ke)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAV010"));   //$NON-NLS-1$
		};
		if (getLength() != getDefinedLength()){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAV910"));   //$NON-NLS-1$
		}
		return rueck;	   
	}

	protected Rueckgabe pruefeAUAB(Map<String, DatenBaustein> bausteine){
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
	   //AU-AB
	   String auab = getFeld(1).getContent();
        //kein gueltiges Datum
	   if (! FeldPruefer.isValidDate(auab)){
	   	rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAV020"));   //$NON-NLS-1$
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

	/**
	 * Index 0 is the identifier and index 1 the date; the getFeld accessors throw
	 * ArrayIndexOutOfBoundsException for any index other than 0 or 1.
	 */
	private final static String[] FELDNAME_K ={"KE","AU-AB"}; //$NON-NLS-1$ //$NON-NLS-2$
	private final static String[] FELDNAME_L = {"Kennung","Beginn-AU"};    //$NON-NLS-1$ //$NON-NLS-2$
	private final static int[] FELDLENGTH = {4,8};
	private final static DatenFeld.FeldType[] FELDTYPE = {DatenFeld.FeldType.ALPHANUMERIC,DatenFeld.FeldType.NUMERIC};



 }
