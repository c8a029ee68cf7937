package de.torvonia.da.bausteine;

import de.torvonia.da.bausteine.DatenFeld.FeldType;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Datenbaustein DBMU
 */
public class DBMU extends DatenBaustein {

	/**
	 * Kennung
	 */
	private static final String DBKENNUNG = "DBMU";

	/**
	 * DB-Name
	 */
	private static final String DBNAME = "DBMU";

	/**
	 * Anzahl Felder
	 */
	private static final int FELD_COUNT = 35;

	/**
	 * Definierte Laenge des Bausteins
	 */
	private static final int DEFINED_LENGTH = 203;

	public DBMU(String rawStr) throws KonstruktionsException {
		initialize(rawStr);
	}

	@Override
	public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		// Both check groups always run and their messages are merged into one result. A wrong
		// Kennung or length does not stop the field checks.
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Pruefeschritte zusammensammeln
		rueck.addRueckgabe(pruefeKE(bausteine));
		rueck.addRueckgabe(pruefeFelder(bausteine));

		return rueck;
	}


	/**
	 * Kennung und Satzlaenge pruefen
	 * 
	 * @param bausteine nicht verwendet
	 * 
	 * @return Rueckgabe-Liste
	 */
	protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine) {
		// Only this record's own fields are checked; the map is not read.
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		//DBMU010. Kennung fehlerhaft 
		String ke = this.getFeld(0).getContent(); 
		// The same literal as DBKENNUNG.
		if (!"DBMU".equals(ke)) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU010"));
		//DBMU910. Satzlaenge nicht korrekt. Satzlaenge muss '203' stellig sein 
		if (getLength() != getDefinedLength())
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU910"));

		return rueck;
	}


	/**
	 * Felder pruefen
	 * 
	 * @param bausteine nicht verwendet
	 * 
	 * @return Rueckgabe-Liste
	 */
	protected Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine) {
		// Each rule adds its own message independently, so one record can yield many messages.
		// Rules nested in an else branch run only when the field itself passed its format check.
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		//DBMU020. SCHFRB nicht gefuellt oder kein gueltiges Datum
		String schfrb  = this.getFeld(1).getContent();
		if (!FeldPruefer.isValidDate(schfrb)) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU020"));

		//DBMU030. BVB nicht gefuellt oder kein gueltiges Datum
		String bvb  = this.getFeld(2).getContent();
		if (!FeldPruefer.isValidDate(bvb)) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU030"));

		//DBMU040. LETZTTAG nicht gefuellt oder kein gueltiges Datum
		String letzttag  = this.getFeld(3).getContent(); 
		// LETZTTAG is compared with BVB only when both are valid dates, so an invalid BVB yields
		// DBMU030 alone, not DBMU041 as well. Dates are compared as strings, which orders them
		// like numbers because each field is a fixed 8-character digit string.
		if (!FeldPruefer.isValidDate(letzttag)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU040"));
		} else if (FeldPruefer.isValidDate(bvb) && letzttag.compareTo(bvb)<0) {
			//DBMU041. LETZTTAG muss groesser oder gleich BVB sein
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU041"));
		}

		//DBMU050. EBVAM nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String ebvam  = this.getFeld(4).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(ebvam)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU050"));
		} else if (FeldPruefer.isValidDate(ebvam) && ebvam.compareTo(schfrb)>=0) {

			//DBMU051. EBVAM muss kleiner als SCHFRB sein
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU051"));
		}

		//DBMU060. EBVZUM nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String ebvzum  = this.getFeld(5).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(ebvzum)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU060"));
		} else {
			if (FeldPruefer.isValidDate(ebvzum) && ebvzum.compareTo(schfrb)>=0) {

				//DBMU061. EBVZUM muss kleiner als SCHFRB sein
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU061"));
			}

			//DBMU062. EBVZUM muss bei EBVAM=Nullen auch Nullen sein
			if (Utilities.isZeroes(ebvam) && !Utilities.isZeroes(ebvzum)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU062"));
			}

			//DBMU063. EBVZUM muss gefuellt sein, wenn EBVAM ein gueltiges Datum ist
			if (FeldPruefer.isValidDate(ebvam) && Utilities.isZeroes(ebvzum)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU063"));
			}

			//DBMU064. EBVZUM darf nicht vor EBV AM liegen
			if (FeldPruefer.isValidDate(ebvzum) && ebvzum.compareTo(ebvam)<0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU064"));
			}
		}

		//DBMU070. BVGEKUEND entspricht nicht (00,01,02,03,04)
		String bvgekuend = this.getFeld(6).getContent(); 
		// DBMU071 is checked only for values that passed the list check. An out-of-range BVGEKUEND
		// reports DBMU070 alone.
		if (!Utilities.isInEnum(bvgekuend, "00", "01", "02", "03", "04")) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU070"));
		} else {
			//DBMU071. BVGEKUEND (Nullen) bei Beschaeftigungsverbot A-Feld (EBVAM)
			if (FeldPruefer.isValidDate(ebvam) && Utilities.isZeroes(bvgekuend)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU071"));
			}
		}

		//DBMU080. TEILWAE kein gueltiges Datum, keine Nullen und nicht 99999999
		String teilwae  = this.getFeld(7).getContent(); 
		// TEILWAE has three accepted forms: a valid date, zeroes, or "99999999". DBMU081 applies
		// only to a real date, so "99999999" skips the comparison with LETZTTAG.
		if (!FeldPruefer.isValidDateOrZeroes(teilwae) && !teilwae.equals("99999999")) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU080"));
		} else {
			//DBMU081. TEILWAE muss groesser als LETZTTAG sein
			if (FeldPruefer.isValidDate(teilwae) && teilwae.compareTo(letzttag)<=0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU081"));
			}

		}

		//DBMU090. NETTOAE nicht numerisch
		String nettoae = this.getFeld(8).getContent();
		// If TEILWAE failed DBMU080, it is neither zeroes nor a date nor "99999999". Neither
		// DBMU091 nor DBMU092 can then fire, and the same holds for DBMU101/102.
		if (!Utilities.isNumeric(nettoae))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU090"));
		else {
			//DBMU091. NETTOAE musz 0 sein, wenn keine Teilweise-AE (TEILWAE)
			if (Utilities.isZeroes(teilwae) && !Utilities.isZeroes(nettoae)) 
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU091"));
			//DBMU092. NETTOAE muss gefuellt sein, wenn Teilweise-AE (TEILWAE) angegeben ist
			if ((FeldPruefer.isValidDate(teilwae) || teilwae.equals("99999999")) && Utilities.isZeroes(nettoae))
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU092"));

		}

		//DBMU100. ZAHL-ART entspricht nicht (0,1,2)
		String zahlart = this.getFeld(9).getContent();
		// ZAHL-ART is a single digit, so zeroes here means exactly "0".
		if (!Utilities.isInEnum(zahlart, "0", "1", "2")) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU100")); 
		else {
			//DBMU101. ZAHLART musz 0 sein, wenn keine Teilweise-AE (TEILWAE)
			if (Utilities.isZeroes(teilwae) && !Utilities.isZeroes(zahlart))
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU101")); 
			//DBMU102. ZAHLART muss gefuellt sein, wenn Teilweise-AE (TEILWAE) angegeben ist
			if ((FeldPruefer.isValidDate(teilwae) || teilwae.equals("99999999")) && Utilities.isZeroes(zahlart)) 
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU102")); 
		}	

		// DBMU110. Fehlzeit entspricht nicht (00,01,02,03,04,99)
		String fehlzeit = this.getFeld(10).getContent();
		if (!Utilities.isInEnum(fehlzeit, "00", "01", "02", "03", "04", "99"))
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU110"));

		//DBMU120. AEUEBER nicht (J bzw N)
		String aeueber = this.getFeld(11).getContent();
		// AE-UEBER and AE-FEST are compared with "N" further down even when they fail here. An
		// invalid value counts as not "N", so DBMU141/142 stay silent, while DBMU161/231/301 fire
		// for any non-zero BEZAZ.
		if (!Utilities.isInEnum(aeueber, "J", "N")) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU120"));

		//DBMU130. AEFEST nicht (J bzw N)
		String aefest = this.getFeld(12).getContent();
		if (!Utilities.isInEnum(aefest, "J", "N")) 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU130"));

		//block 1
		//DBMU140. BEGINN-x nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String b1 = this.getFeld(13).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(b1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU140"));
		} else {
			//DBMU141. BEGINN-1 muss bei AEUEBER='N' gefuellt sein
			if (Utilities.isZeroes(b1) && aeueber.equals("N")) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU141"));
			}

			//DBMU142. BEGINN-1 muss bei AEFEST='N' gefuellt sein
			if (Utilities.isZeroes(b1) && aefest.equals("N")) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU142"));
			}
		}

		// DBMU150. ENDE-1 nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String e1 = this.getFeld(14).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(e1)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU150"));
		} else {
			//DBMU151. Ende-1 nur gefuellt, wenn auch Beginn-x gefuellt ist
			if (Utilities.isZeroes(b1) && !Utilities.isZeroes(e1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU151"));
			}

			// DBMU152. Ende-1 muss auch gefuellt sein, wenn Beginn-x gefuellt ist
			if (FeldPruefer.isValidDate(b1) && Utilities.isZeroes(e1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU152"));
			}

			// DBMU153. Ende-x muss groesser oder gleich Beginn-x sein
			if (FeldPruefer.isValidDate(e1) && e1.compareTo(b1)<0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU153"));
			}
		}

		// DBMU160. BEZAZ-1 nicht numerisch
		String bezaz1  = this.getFeld(15).getContent();
		if (!Utilities.isNumeric(bezaz1)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU160"));
		} else {
			//DBMU161. BEZAZ-x darf nur gefuellt sein, wenn AEFEST="N"
			if (!Utilities.isZeroes(bezaz1) && !aefest.equals("N")) { 
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU161"));
			}
		}

		// DBMU170. MASTD-1 nicht numerisch
		String mastd1  = this.getFeld(16).getContent();
		if (!Utilities.isNumeric(mastd1)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU170"));
		} else {
			//DBMU171. MASTD-x muss kleiner oder gleich BEZAZ-x sein
			if (Utilities.isNumeric(bezaz1) && mastd1.compareTo(bezaz1)>0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU171"));
			}
		}

		// DBMU180. AZ-UNENTSCH-1 nicht numerisch
		String azunent1  = this.getFeld(17).getContent();
		if (!Utilities.isNumeric(azunent1)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU180"));
		} 

		// DBMU190. AZ-ENTSCH-1 nicht numerisch
		String azent1  = this.getFeld(18).getContent();
		if (!Utilities.isNumeric(azent1)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU190"));
		} 

		//DBMU200. NETTO-1 nicht numerisch
		String netto1 = this.getFeld(19).getContent();
		if (!Utilities.isNumeric(netto1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU200"));
		}

		//block 2
		//DBMU210. BEGINN-x nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String b2 = this.getFeld(20).getContent();
		// The BEGINN fields chain: a valid BEGINN-1 requires BEGINN-2 (DBMU212), and a valid
		// BEGINN-2 requires BEGINN-3 (DBMU282). Filling block 1 therefore forces all three blocks.
		if (!FeldPruefer.isValidDateOrZeroes(b2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU210"));
		} else {
			//DBMU211. BEGINN-x nur bei BEGINN-1 gefuellt
			if (Utilities.isZeroes(b1) && !Utilities.isZeroes(b2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU211"));
			}

			//DBMU212. BEGINN-x muss gefuellt sein, wenn BEGINN-1 gefuellt ist
			if (FeldPruefer.isValidDate(b1) && Utilities.isZeroes(b2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU212"));
			}
		}

		// DBMU220. ENDE-2 nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String e2 = this.getFeld(21).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(e2)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU220"));
		} else {
			//DBMU221. ENDE-2 nur bei BEGINN-2 gefuellt
			if (Utilities.isZeroes(b2) && !Utilities.isZeroes(e2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU221"));
			}

			// DBMU222. bei gueltigen Datum im BEGINN-2 muss E2 gefuellt sein
			if (FeldPruefer.isValidDate(b2) && Utilities.isZeroes(e2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU222"));
			}
			// DBMU223. wenn nicht Nullen, dann muss E2 vor BEGINN-1 liegen
			if (!Utilities.isZeroes(e2) && e2.compareTo(b1)>=0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU223"));
			}
			// DBMU224. ENDE-2 muss groesser oder gleich BEGINN-2 sein
			if (FeldPruefer.isValidDate(e2) && e2.compareTo(b2)<0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU224"));
			}
		}

		// DBMU230. BEZAZ-2 nicht numerisch
		String bezaz2  = this.getFeld(22).getContent();
		if (!Utilities.isNumeric(bezaz2)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU230"));
		} else {
			//DBMU231. BEZAZ-x darf nur gefuellt sein, wenn AEFEST="N"
			if (!Utilities.isZeroes(bezaz2) && !aefest.equals("N")) { 
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU231"));
			}
		}

		// DBMU240. MASTD-2 nicht numerisch
		String mastd2  = this.getFeld(23).getContent();
		if (!Utilities.isNumeric(mastd2)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU240"));
		} else {
			//DBMU241. MASTD-x muss kleiner oder gleich BEZAZ-x sein
			if (Utilities.isNumeric(bezaz2) && mastd2.compareTo(bezaz2)>0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU241"));
			}
		}

		// DBMU250. AZ-UNENTSCH-2 nicht numerisch
		String azunent2  = this.getFeld(24).getContent();
		if (!Utilities.isNumeric(azunent2)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU250"));
		}

		// DBMU260. AZ-ENTSCH-2 nicht numerisch
		String azent2  = this.getFeld(25).getContent();
		if (!Utilities.isNumeric(azent2)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU260"));
		}

		//DBMU270. NETTO-2 nicht numerisch
		String netto2 = this.getFeld(26).getContent();
		if (!Utilities.isNumeric(netto2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU270"));
		}

		//block 3
		//DBMU280. BEGINN-x nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String b3 = this.getFeld(27).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(b3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU280"));
		} else {
			//DBMU281. BEGINN-x nur bei BEGINN-2 gefuellt
			if (Utilities.isZeroes(b2) && !Utilities.isZeroes(b3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU281"));
			}

			//DBMU282. BEGINN-x muss gefuellt sein, wenn BEGINN-2 gefuellt ist
			if (FeldPruefer.isValidDate(b2) && Utilities.isZeroes(b3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU282"));
			}
		}

		// DBMU290. ENDE-3 nicht gefuellt oder kein gueltiges Datum oder keine Nullen
		String e3 = this.getFeld(28).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(e3)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU290"));
		} else {
			//DBMU291. ENDE-3 nur bei BEGINN-3 gefuellt
			if (Utilities.isZeroes(b3) && !Utilities.isZeroes(e3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU291"));
			}

			// DBMU292. bei gueltigen Datum im BEGINN-2 muss E3 gefuellt sein
			if (FeldPruefer.isValidDate(b2) && Utilities.isZeroes(e3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU292"));
			}
			// DBMU293. wenn nicht Nullen, dann muss E3 vor BEGINN-2 liegen
			if (!Utilities.isZeroes(e3) && e3.compareTo(b2)>=0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU293"));
			}
			// DBMU294. ENDE-3 muss groesser oder gleich BEGINN-3 sein
			if (FeldPruefer.isValidDate(e3) && e3.compareTo(b3)<0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU294"));
			}
		}

		// DBMU300. BEZAZ-3 nicht numerisch
		String bezaz3  = this.getFeld(29).getContent();
		if (!Utilities.isNumeric(bezaz3)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU300"));
		} else {
			//DBMU301. BEZAZ-x darf nur gefuellt sein, wenn AEFEST="N"
			if (!Utilities.isZeroes(bezaz3) && !aefest.equals("N")) { 
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU301"));
			}
		}

		// DBMU310. MASTD-3 nicht numerisch
		String mastd3  = this.getFeld(30).getContent();
		if (!Utilities.isNumeric(mastd3)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU310"));
		} else {
			//DBMU311. MASTD-x muss kleiner oder gleich BEZAZ-x sein
			if (Utilities.isNumeric(bezaz3) && mastd3.compareTo(bezaz3)>0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU311"));
			}
		}

		// DBMU320. AZ-UNENTSCH-3 nicht numerisch
		String azunent3  = this.getFeld(31).getContent();
		if (!Utilities.isNumeric(azunent3)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU320"));
		}

		// DBMU330. AZ-ENTSCH-3 nicht numerisch
		String azent3  = this.getFeld(32).getContent();
		if (!Utilities.isNumeric(azent3)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU330"));
		}

		//DBMU340. NETTO-3 nicht numerisch
		String netto3 = this.getFeld(33).getContent();
		if (!Utilities.isNumeric(netto3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU340"));
		}

		// DBMU350. AZ-WOECH nicht numerisch
		String azwoech  = this.getFeld(34).getContent();
		if (!Utilities.isNumeric(azwoech)) { 
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU350"));
		} else {
			//DBMU351. AZ-WOECH muss Nullen sein, wenn BEZAZ-1 Nullen ist
			if (Utilities.isZeroes(bezaz1) && !Utilities.isZeroes(azwoech)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBMU351"));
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
	public FeldType getFeldType(int idx) {
		return FELDTYPE[idx];
	}
	@Override
	public int getFeldCount() {
		return FELD_COUNT;
	}

	/**
	 * Static, so the Kennung can be read without building a record.
	 */
	public static String getDBKennung() {
		return DBKENNUNG;
	}

	/**
	 * FELDNAME_K, FELDNAME_L, FELDLENGTH and FELDTYPE are parallel arrays. Entry i describes
	 * getFeld(i), so all four need FELD_COUNT entries in the same order as the indices read in
	 * pruefeFelder.
	 */
	private static final String[] FELDNAME_K = new String[] {"KE", "SCHUTZFR-BEGINN", "BV-BEGINN", "LETZTTAG", "ENDE-BV-AM", "ENDE-BV-ZUM", "BV-GEKUEND", "TEILW-AE", "NETTO-AE", "ZAHL-ART", "FEHLZEIT", "AE-UEBER", "AE-FEST", "BEGINN-1", "ENDE-1", "BEZAZ-1", "MASTD-1","AZ-UNENTSCH-1", "AZ-ENTSCH-1", "NETTO-1", "BEGINN-2", "ENDE-2","BEZAZ-2", "MASTD-2","AZ-UNENTSCH-2", "AZ-ENTSCH-2", "NETTO-2", "BEGINN-3", "ENDE-3","BEZAZ-3", "MASTD-3","AZ-UNENTSCH-3", "AZ-ENTSCH-3", "NETTO-3", "AZ-WOECH"};
	private static final String[] FELDNAME_L = new String[] {"Kennung", "Schutzfrist-Beginn", "BV-Beginn", "Letzter-Tag", "Ende-BV-Am", "Ende-BV-Zum", "BV-Gekuendigt", "Teilweise-AE", "Netto-AE", "Zahl-Art", "Fehlzeit", "AE-Ueber", "AE-Fest", "Zeitraum-Beginn-1", "Zeitraum-Ende-1", "Bezahlte-Std-1", "Bezahlte-Mehrstd-1","Unentschuldigte-Std-1", "Entschuldigte-Std-1", "Netto-1", "Zeitraum-Beginn-2", "Zeitraum-Ende-2","Bezahlte-Std-2", "Bezahlte-Mehrstd-2","Unentschuldigte-Std-2", "Entschuldigte-Std-2", "Netto-2", "Zeitraum-Beginn-3", "Zeitraum-Ende-3","Bezahlte-Std-3", "Bezahlte-Mehrstd-3","Unentschuldigte-Std-3", "Entschuldigte-Std-3", "Netto-3", "Arbeitszeit-woechentlich"};
	/**
	 * Widths per field, in field order. They add up to DEFINED_LENGTH: 4 + 5×8 + 2 + 8 + 8 + 1 + 2
	 * + 1 + 1 = 67 for the head, three blocks of 8+8+5+5+5+5+8 = 44 each, and 4 for AZ-WOECH, so
	 * 67 + 132 + 4 = 203. Changing any width means changing DEFINED_LENGTH too.
	 */
	private static final int[] FELDLENGTH = new int[] {4, 8, 8, 8, 8, 8, 2, 8, 8, 1, 2, 1, 1, 8, 8, 5, 5, 5, 5, 8, 8, 8, 5, 5, 5, 5, 8, 8, 8, 5, 5, 5, 5, 8, 4};
	/**
	 * Only KE, AE-UEBER and AE-FEST (indices 0, 11, 12) are alphanumeric; every other field is
	 * numeric.
	 */
	private static final FeldType[] FELDTYPE = new FeldType[] {
		FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
		FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC
	};
}
