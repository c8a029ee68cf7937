/*
 * Checks a fixed-length record of four fields: the Kennung DBHE, a payment start date, and gross
 * and net amounts of eight characters each. pruefe merges the Kennung and length check and the
 * field check into one result, so both always run. The field check uses nothing from the other
 * records in the map.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class DBHE extends DatenBaustein {

	private static final String DBKENNUNG = "DBHE";

	private static final String DBNAME = "DBHE";
	private static final int FELD_COUNT = 4;
	/**
	 * 4 + 8 + 8 + 8 = 28, the sum of FELDLENGTH.
	 */
	private static final int DEFINED_LENGTH = 28;

	public DBHE(String rawStr) throws KonstruktionsException  {
		this.initialize(rawStr);
	}

	@Override
	public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		rueck.addRueckgabe(this.pruefeKE(bausteine));
		rueck.addRueckgabe(this.pruefeFelder(bausteine));

		return rueck;
	}

	protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String ke = this.getFeld(0).getContent();
		if (!DBKENNUNG.equals(ke))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBHE010"));

		// A length mismatch adds DBHE910 even when the Kennung is also wrong.
		if (this.getLength() != this.getDefinedLength())
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBHE910"));

		return rueck;
	}

	protected Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String zahlb = this.getFeld(1).getContent();
		if (!FeldPruefer.isValidDate(zahlb)) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBHE020"));
		String eelbrutto = this.getFeld(2).getContent();
		// The gross amount must be numeric and not all zeroes; 00000000 yields DBHE030.
		if (!Utilities.isNumeric(eelbrutto) || Utilities.isZeroes(eelbrutto)) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBHE030"));
		String eelnetto = this.getFeld(3).getContent();
		// Net is compared with gross only when net itself passed and gross is numeric.
		// Equal-length digit strings compare in numeric order, so net 00001500 against gross
		// 00001200 yields DBHE041. An all-zero gross still counts as numeric, so any nonzero net
		// then yields both DBHE030 and DBHE041.
		if (!Utilities.isNumeric(eelnetto) || Utilities.isZeroes(eelnetto)) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBHE040"));
		else if (Utilities.isNumeric(eelbrutto) && eelnetto.compareTo(eelbrutto) > 0)
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBHE041"));
			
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

	/**
	 * The name, length and type lookups index the arrays below by field position 0 to 3. Any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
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

	public static String getDBKennung() {
		return DBKENNUNG;
	}

	// ==================================================
	// Feldstammdaten

	private static final String[] FELDNAME_K = { "KE", "ZAHL-BEGINN", "EEL-BRUTTO", "EEL-NETTO" };
	private static final String[] FELDNAME_L = { "Kennung", "Zahlung-Beginn", "EEL-Brutto", "EEL-Netto" };
	/**
	 * The same position means the same field across all four arrays.
	 */
	private static final int[] FELDLENGTH = { 4, 8, 8, 8 };
	private static final DatenFeld.FeldType[] FELDTYPE = { DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC };
}
