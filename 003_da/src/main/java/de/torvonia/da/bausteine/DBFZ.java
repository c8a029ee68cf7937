/*
 * Checks a fixed-length record of ten fields: a four-character Kennung, then three blocks of start
 * date, end date and two-digit day count. pruefe runs the Kennung and length check, then the field
 * check, and merges both into one RueckgabeEELImpl, so a wrong Kennung does not stop the field
 * checks. The field check reads the DBAE record from the shared map and requires each period's
 * dates to equal the matching DBAE fields. Each failed rule adds one message code.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

public class DBFZ extends DatenBaustein {

	private static final String DBKENNUNG = "DBFZ";

	private static final String DBNAME = "DBFZ";
	private static final int FELD_COUNT = 10;
	/**
	 * Sum of FELDLENGTH: 4 + 3 × (8 + 8 + 2) = 58. It must change together with that array.
	 */
	private static final int DEFINED_LENGTH = 58;

	public DBFZ(String rawStr) throws KonstruktionsException  {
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

		// Field 0 holds the Kennung. Only the exact text DBFZ passes; anything else yields
		// DBFZ010.
		String ke = this.getFeld(0).getContent();
		if (!DBKENNUNG.equals(ke))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ010"));

		// A length mismatch is reported in addition to a Kennung error, not instead of it.
		if (this.getLength() != this.getDefinedLength())
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ910"));

		return rueck;
	}

	protected Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// DBAE may be missing from the map. Then all six comparison values stay eight blanks, and
		// the equality checks below compare against those blanks.
		DatenBaustein dbae = bausteine.get("DBAE");
		String dbae_eazb1 = "        "; String dbae_eaze1 = "        "; 
		String dbae_eazb2 = "        "; String dbae_eaze2 = "        "; 
		String dbae_eazb3 = "        "; String dbae_eaze3 = "        "; 
		if (dbae != null) {
			// DBAE fields 4/5, 12/13 and 16/17 supply start and end of periods 1, 2 and 3, in that
			// order.
			dbae_eazb1 = dbae.getFeld(4).getContent(); dbae_eaze1 = dbae.getFeld(5).getContent();
			dbae_eazb2 = dbae.getFeld(12).getContent(); dbae_eaze2 = dbae.getFeld(13).getContent();
			dbae_eazb3 = dbae.getFeld(16).getContent(); dbae_eaze3 = dbae.getFeld(17).getContent();
		}
		
		String be1 = this.getFeld(1).getContent();
		// BEGINN-1 must be a valid date only when DBAE's second start date (field 12) is one.
		// Otherwise an invalid BEGINN-1 is not reported here.
		if (FeldPruefer.isValidDate(dbae_eazb2) && !FeldPruefer.isValidDate(be1))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ020"));
		// An all-zero BEGINN-1 skips the match, so 00000000 passes even when DBAE field 4 holds a
		// date.
		if (!Utilities.isZeroes(be1) && !be1.equals(dbae_eazb1))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ021"));
		String en1 = this.getFeld(2).getContent();
		// The else-if reports an invalid date only with the x0 code and checks the DBAE match only
		// for valid dates, so each date field yields at most one message.
		if (!FeldPruefer.isValidDate(en1))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ030"));
		else if (!en1.equals(dbae_eaze1))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ031"));
		String tg1 = this.getFeld(3).getContent();
		// The day count is compared as text, which follows numeric order for two digits: "31" and
		// "00" pass, while "32" and "45" yield DBFZ040.
		if (!Utilities.isNumeric(tg1) || (tg1.compareTo("32") >= 0))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ040"));
		

		String be2 = this.getFeld(4).getContent();
		if (!FeldPruefer.isValidDate(be2))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ050"));
		else if (!be2.equals(dbae_eazb2))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ051"));
		String en2 = this.getFeld(5).getContent();
		if (!FeldPruefer.isValidDate(en2))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ060"));
		else if (!en2.equals(dbae_eaze2))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ061"));
		String tg2 = this.getFeld(6).getContent();
		if (!Utilities.isNumeric(tg2) || (tg2.compareTo("32") >= 0))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ070"));

		
		String be3 = this.getFeld(7).getContent();
		if (!FeldPruefer.isValidDate(be3))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ080"));
		else if (!be3.equals(dbae_eazb3))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ081"));
		String en3 = this.getFeld(8).getContent();
		if (!FeldPruefer.isValidDate(en3))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ090"));
		else if (!en3.equals(dbae_eaze3))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ091"));
		String tg3 = this.getFeld(9).getContent();
		if (!Utilities.isNumeric(tg3) || (tg3.compareTo("32") >= 0))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFZ100"));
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
	 * The name, length and type lookups index the arrays below by field position 0 to 9. Any other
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

	private static final String[] FELDNAME_K = { "KE", "BEGINN-1", "ENDE-1", "TAGE-1", "BEGINN-2", "ENDE-2", "TAGE-2", "BEGINN-3", "ENDE-3", "TAGE-3" };
	private static final String[] FELDNAME_L = { "Kennung", "Zeitraum-Beginn-1", "Zeitraum-Ende-1", "Anzahl-Tage-1", "Zeitraum-Beginn-2", "Zeitraum-Ende-2", "Anzahl-Tage-2", "Zeitraum-Beginn-3", "Zeitraum-Ende-3", "Anzahl-Tage-3" };
	/**
	 * Position i in each of the four arrays describes the same field. The arrays must stay aligned
	 * with each other and with FELD_COUNT.
	 */
	private static final int[] FELDLENGTH = { 4, 8, 8, 2, 8, 8, 2, 8, 8, 2 };
	private static final DatenFeld.FeldType[] FELDTYPE = { DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC };
}
