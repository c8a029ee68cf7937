/*
 * Describes a fixed-length block made of an identifier and a 72-character text field that carries
 * error messages. The block itself is not validated. Its accessors expose the field layout by
 * index from the parallel arrays at the end.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class DBFE extends DatenBaustein {


	private final static String DBKENNUNG = "DBFE"; //$NON-NLS-1$
	private final static String DBNAME = "DBFE"; //$NON-NLS-1$
	private final static int FELD_COUNT = 2;
	/**
	 * 76 is 4 for the identifier plus 72 for the message text, as listed in FELDLENGTH.
	 */
	private final static int DEFINED_LENGTH = 76;
	
	
	public DBFE (String rawStr) throws KonstruktionsException{
		initialize(rawStr);
	}

	@Override
	public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		// keine Pruefungen, der Baustein enthaelt nur Fehlermeldungen
		return new RueckgabeEELImpl();
	}

	@Override
	public String getDBName() {
		return DBNAME;
	}
	
	@Override
	public boolean hasVariableLength() {
		return false;
	}

	@Override
	public int getDefinedLength(){
		return DEFINED_LENGTH;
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

	private final static String[] FELDNAME_K ={"KE", "FE"};    //$NON-NLS-1$ //$NON-NLS-2$
	private final static String[] FELDNAME_L = {"Kennung", "Fehler"};    //$NON-NLS-1$ //$NON-NLS-2$
	private final static int[] FELDLENGTH = {4,72};
	private final static DatenFeld.FeldType[] FELDTYPE = {DatenFeld.FeldType.ALPHANUMERIC,DatenFeld.FeldType.ALPHANUMERIC};

}
