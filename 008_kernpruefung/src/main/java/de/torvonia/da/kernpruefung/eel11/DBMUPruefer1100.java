/*
 * Validates the 40 fields of a DBMU block against the 11.00 rules. pruefe looks the block up and,
 * if present, runs one check per field in field order, merging every check's messages into a
 * single CommonRueckgabeImpl. Each check reads field contents by index and adds messages from
 * FehlerTextFactoryEEL11 with VERSION_1100 and a rule code. Many checks return right after a
 * format error, so cross-field rules never run on a badly formatted value. Fields 12 to 20, 21 to
 * 29 and 30 to 38 form three parallel groups with similar rules, and dates and numbers are
 * compared as strings with compareTo.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.text.ParseException;

import kernpruefung.Rueckgabe;

/**
 * Holds no per-call state; each check creates its own result, so the checks do not depend on each
 * other's outcome, only on the field contents.
 */
public class DBMUPruefer1100 implements InternalPruefer {

	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		Baustein dbmu = datensatz.getBaustein("DBMU");
		
		// A record without a DBMU block yields an empty result, not a message.
		if (dbmu != null) {
		
			rueck.addRueckgabe(pruefeKE(dbmu));
			rueck.addRueckgabe(pruefeSCHUTZFRBEGINN(dbmu));
			rueck.addRueckgabe(pruefeBVBEGINN(dbmu));
			rueck.addRueckgabe(pruefeLETZTTAG(dbmu));
			rueck.addRueckgabe(pruefeENDEBVAM(dbmu));
			rueck.addRueckgabe(pruefeENDEBVZUM(dbmu));
			rueck.addRueckgabe(pruefeBVGEKUEND(dbmu));
			rueck.addRueckgabe(pruefeWAEHREELNETTO(dbmu));
			rueck.addRueckgabe(pruefeDATUMAEBIS(dbmu));
			rueck.addRueckgabe(pruefeFEHLZEIT(dbmu));
			
			rueck.addRueckgabe(pruefeAEUEBER(dbmu));
			rueck.addRueckgabe(pruefeENTGART(dbmu));
			// The checks from here cover fields 12 to 20; the next two groups repeat the pattern
			// for fields 21 to 29 and 30 to 38.
			rueck.addRueckgabe(pruefeBEGINN1(dbmu));
			rueck.addRueckgabe(pruefeENDE1(dbmu));
			rueck.addRueckgabe(pruefeBEZAZ1(dbmu));	
			rueck.addRueckgabe(pruefeMASTD1(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTSTD1(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTTAGE1(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCHSTD1(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCHTAGE1(dbmu));
			rueck.addRueckgabe(pruefeNETTO1(dbmu));
			
			rueck.addRueckgabe(pruefeBEGINN2(dbmu));
			rueck.addRueckgabe(pruefeENDE2(dbmu));
			rueck.addRueckgabe(pruefeBEZAZ2(dbmu));	
			rueck.addRueckgabe(pruefeMASTD2(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTSTD2(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTTAGE2(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCHSTD2(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCHTAGE2(dbmu));
			rueck.addRueckgabe(pruefeNETTO2(dbmu));
			
			rueck.addRueckgabe(pruefeBEGINN3(dbmu));
			rueck.addRueckgabe(pruefeENDE3(dbmu));
			rueck.addRueckgabe(pruefeBEZAZ3(dbmu));	
			rueck.addRueckgabe(pruefeMASTD3(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTSTD3(dbmu));
			rueck.addRueckgabe(pruefeAZUNENTTAGE3(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCHSTD3(dbmu));
			rueck.addRueckgabe(pruefeAZENTSCHTAGE3(dbmu));
			rueck.addRueckgabe(pruefeNETTO3(dbmu));
			
			rueck.addRueckgabe(pruefeAZWOECH(dbmu));
			
		}
		
		return rueck;
		
	}
	
	/**
	 * Field 0 must be exactly "DBMU"; anything else, including a different case, gives DBMU010.
	 */
	protected Rueckgabe pruefeKE(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ke = dbmu.getFeld(0).getContent();
		
		if (!"DBMU".equals(ke)) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU010"));
			
		}
		
		return rueck;
	}

	/**
	 * Field 1 must be a real date; unlike many later fields, all zeros is not accepted here.
	 */
	protected Rueckgabe pruefeSCHUTZFRBEGINN(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String schfrb = dbmu.getFeld(1).getContent();
		
		if (!FeldPruefer.isValidDate(schfrb)) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU020"));
			
		}
		
		return rueck;
	}
	
	protected Rueckgabe pruefeBVBEGINN(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String bvb = dbmu.getFeld(2).getContent();
		String schfrb = dbmu.getFeld(1).getContent();
		
		if (!FeldPruefer.isValidDate(bvb)) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU030"));
			return rueck;
			
		}
		
		// Runs only once field 2 is a valid date; field 1 is not rechecked here, since DBMU020
		// already reports it. The comparison is lexicographic: of two equal-length strings,
		// "20240301" sorts after "20240215" at the sixth character, which gives DBMU031.
		if (bvb.compareTo(schfrb) > 0) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU031"));			
			
		}
		
		return rueck;		
	}
	
	
	/**
	 * Field 3 must be a real date; zeros are rejected.
	 */
	protected Rueckgabe pruefeLETZTTAG(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String letzttag = dbmu.getFeld(3).getContent();
		
		if (!FeldPruefer.isValidDate(letzttag)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU040"));			
			
		}		
		
		return rueck;		
	}
	
	/**
	 * Field 4 may be a date or zeros; anything else gives DBMU050 and ends the check.
	 */
	protected Rueckgabe pruefeENDEBVAM(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String endebvam = dbmu.getFeld(4).getContent();
		String bvgekuend = dbmu.getFeld(6).getContent();
		String endebvzum = dbmu.getFeld(5).getContent();
		
		if (!FeldPruefer.isValidDateOrZeroes(endebvam)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU050"));
			return rueck;
			
		}		
		
		if (Utilities.isZeroes(endebvam)) {
			
			// Zeros in field 4 are rejected when field 6 holds one of these five codes; "00" and
			// "03" are not in the list.
			if (Utilities.isInEnum(bvgekuend, new String[] {
					"01", "02", "04", "05", "06"
			})) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU051"));				
				
			}
			
		}
				
		// Only when field 5 is a real date does field 4 have to sort no later than it. An all-zero
		// field 4 sorts before any value with a higher first character, so it does not trigger
		// DBMU052 here.
		if (FeldPruefer.isValidDate(endebvzum)) {
					
			if (endebvam.compareTo(endebvzum) > 0) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU052"));				
				
			}				
								
		}
		
		return rueck;		
	}
	

	/**
	 * Field 5 may be a date or zeros; anything else gives DBMU060 and ends the check.
	 */
	protected Rueckgabe pruefeENDEBVZUM(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ebvzum = dbmu.getFeld(5).getContent();
		String bvgekuend = dbmu.getFeld(6).getContent();
		String schfrb = dbmu.getFeld(1).getContent();
		
		if (!FeldPruefer.isValidDateOrZeroes(ebvzum)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU060"));
			
			return rueck;
			
		}		
		
		if (Utilities.isZeroes(ebvzum)) {
					
			// With field 5 zeros, field 6 must be zeros as well, otherwise DBMU063.
			if (!Utilities.isZeroes(bvgekuend)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU063"));
						
			}				
			
		}
		
		try {
		
			// The limit is field 1 shifted by 150 in shiftDate's last argument. A field 1 that
			// cannot be parsed throws before the comparison, so DBMU065 is then skipped silently.
			String schfrb150 = Utilities.shiftDate(schfrb, 0, 0, 150);
			
			if (!Utilities.isZeroes(ebvzum)) {
			
				// A non-zero field 5 must not sort after the shifted date; zeros are exempt from
				// this limit.
				if (ebvzum.compareTo(schfrb150) > 0) {
					
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
							VERSION_1100, "DBMU065"));				
					
				}
								
			}
		
		} catch (ParseException e) {
			
			/* notwendiger Datumsvergleich kann nicht durchgeführt werden 
			 * - Sicherheit wird an dieser Stelle bereits durch eine andere Regel gegeben */
			
		}
				
		return rueck;		
	}
	
	protected Rueckgabe pruefeBVGEKUEND(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String ebvam = dbmu.getFeld(4).getContent();
		String bvgekuend = dbmu.getFeld(6).getContent();
		
		// Field 6 must be one of the seven codes "00" to "06"; otherwise DBMU070 is raised and the
		// cross-check is skipped.
		if (!Utilities.isInEnum(bvgekuend, new String[] {
				"00", "01", "02", "03", "04", "05", "06",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU070"));
			return rueck;
			
		}
		
		// Together with DBMU051 this ties field 4 and field 6: a real date in field 4 may not go
		// with code "00".
		if (FeldPruefer.isValidDate(ebvam)) {
			
			if ("00".equals(bvgekuend)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU071"));				
				
			}
			
		}
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeWAEHREELNETTO(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
			
			
		String waehreelnetto = dbmu.getFeld(7).getContent();
		
		// Field 7 only has to be numeric; zeros are allowed and steer the rules for field 8.
		if (!Utilities.isNumeric(waehreelnetto)) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU090"));
			
		}
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeDATUMAEBIS(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String datumaebis = dbmu.getFeld(8).getContent();
		String waehreelnetto = dbmu.getFeld(7).getContent();
		
		// Field 8 may be a date, zeros or "99999999"; anything else gives DBMU100 and ends the
		// check.
		if (!FeldPruefer.isValidDateOrZeroes(datumaebis) && !"99999999".equals(datumaebis)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU100"));
			
			return rueck;
			
		}		
		
		// Zeros in field 7 demand zeros in field 8, so a date or "99999999" there gives DBMU101.
		if (Utilities.isZeroes(waehreelnetto)) {
			
			if (!Utilities.isZeroes(datumaebis)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU101"));				
				
			}
			
		}
		
		// A non-zero number in field 7 demands a date or "99999999" in field 8, so zeros there
		// give DBMU102.
		if (Utilities.isNumericButNotZeroes(waehreelnetto)) {
			
			if (!FeldPruefer.isValidDate(datumaebis) && !"99999999".equals(datumaebis)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU102"));				
				
			}
			 
		}
		
		// Only a real date in field 8 is passed to FeldPruefer.isDate60MonateAbweichend; if that
		// returns true, DBMU103 is raised.
		if (FeldPruefer.isValidDate(datumaebis) && FeldPruefer.isDate60MonateAbweichend(datumaebis)) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU103"));
			
		}
				
		
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeFEHLZEIT(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String fehlzeit = dbmu.getFeld(9).getContent();
		
		// Field 9 must be one of six codes; no other rule reads it.
		if (!Utilities.isInEnum(fehlzeit, new String[] {
				"00", "01", "02", "03", "04", "99",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU110"));
			
		}
		
		return rueck;		
	}

	
	protected Rueckgabe pruefeAEUEBER(Baustein dbmu) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
			
			
		String aeueber = dbmu.getFeld(10).getContent();
		
		// Field 10 must be "J" or "N"; later checks read the "N" value from it.
		if (!Utilities.isInEnum(aeueber, new String[] {
				"J", "N",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU120"));
			
		}
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeENTGART(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
			
			
		String entgart = dbmu.getFeld(11).getContent();
		String aeueber = dbmu.getFeld(10).getContent();
		String bvgekuend = dbmu.getFeld(6).getContent();
		
		// Field 11 must be "0" to "3"; otherwise DBMU130 and the cross-checks are skipped.
		if (!Utilities.isInEnum(entgart, new String[] {
				"0", "1", "2", "3",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU130"));
			return rueck;
			
		}
		
		// The two zero checks are separate, so a zero field 11 with field 10 "N" and field 6 "06"
		// gives both DBMU134 and DBMU136.
		if (Utilities.isZeroes(entgart)) {
			
			if ("N".equals(aeueber)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU134"));				
				
			}
			
		}
		
		if (Utilities.isZeroes(entgart)) {
			
			if ("06".equals(bvgekuend)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU136"));				
				
			}
			
		}
				
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeBEGINN1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
			
			
		String b1 = dbmu.getFeld(12).getContent();
		String bvgekuend = dbmu.getFeld(6).getContent();
		String aeueber = dbmu.getFeld(10).getContent();
		
		// Field 12 may be a date or zeros; anything else gives DBMU140 and ends the check.
		if (!FeldPruefer.isValidDateOrZeroes(b1)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU140"));
			
			return rueck;
			
		}		
		
		// Zeros in field 12 are rejected with field 10 "N" (DBMU141) and, independently, with
		// field 6 "06" (DBMU143).
		if (Utilities.isZeroes(b1)) {
					
			if ("N".equals(aeueber)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU141"));				
				
			}
			
		}
		
		if (Utilities.isZeroes(b1)) {
			
			if ("06".equals(bvgekuend)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU143"));				
				
			}
			
		}
		
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeENDE1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String e1 = dbmu.getFeld(13).getContent();
		String b1 = dbmu.getFeld(12).getContent();
		
		// Field 13 may be a date or zeros; anything else gives DBMU150 and ends the check.
		if (!FeldPruefer.isValidDateOrZeroes(e1)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU150"));
			
			return rueck;
			
		}				
				
		// Fields 12 and 13 must be set together: zeros in field 12 with a non-zero field 13 give
		// DBMU151; a date in field 12 with zeros in field 13 gives DBMU152.
		if (Utilities.isZeroes(b1)) {
			
			if (!Utilities.isZeroes(e1)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU151"));				
				
			}
			
		}		
		
		if (FeldPruefer.isValidDate(b1)) {
			
			if (Utilities.isZeroes(e1)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU152"));				
				
			}			
						
		}
		
		// A real date in field 13 must not sort before field 12, which is not revalidated here.
		if (FeldPruefer.isValidDate(e1)) {
			
			if (e1.compareTo(b1) < 0) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU153"));				
				
			}				
								
		}
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeBEZAZ1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String bezaz1 = dbmu.getFeld(14).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		String aeueber = dbmu.getFeld(10).getContent();
		
		// Field 14 must be numeric; otherwise DBMU160 and the rules tied to field 11 are skipped.
		if (!Utilities.isNumeric(bezaz1)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU160"));
			
			return rueck;
			
		}
		
		// The two checks overlap: a non-zero field 14 with field 11 "2" gives both DBMU162 and
		// DBMU164; with "0" it gives only DBMU162.
		if (!Utilities.isZeroes(bezaz1)) {
							
			if (!"1".equals(entgart)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU162"));				
				
			}
			
		}
		
		if (!Utilities.isZeroes(bezaz1)) {
				
			if (Utilities.isInEnum(entgart, new String[] {
					"2", "3",
			})) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU164"));				
				
			}
			
		}

		// Zeros in field 14 are rejected only when field 11 is "1" and field 10 is "N".
		if (Utilities.isZeroes(bezaz1)) {
				
			if ("1".equals(entgart)) {
					
				if ("N".equals(aeueber)) {
				
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
							VERSION_1100, "DBMU166"));	
					
				}
				
			}
	
		}
				
		return rueck;		
	}
			
	protected Rueckgabe pruefeMASTD1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String mastd1 = dbmu.getFeld(15).getContent();
		String bezaz1 = dbmu.getFeld(14).getContent();
		
		if (!Utilities.isNumeric(mastd1)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU170"));
			
			return rueck;
			
		}
		
		// Compared as strings, so the result matches numeric order only for equal-width digit
		// strings; for example "0120" against "0100" gives DBMU171.
		if (Utilities.isNumeric(bezaz1)) {

			if (mastd1.compareTo(bezaz1) > 0) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU171"));				
				
			}
			
		}
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZUNENTSTD1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azunent1 = dbmu.getFeld(16).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		
		// One test covers format and range: the value must be numeric and sort before "36100", so
		// "36099" passes and "36100" gives DBMU180.
		if (!Utilities.isNumeric(azunent1) || azunent1.compareTo("36100") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU180"));
			
			return rueck;
			
		}
		
		// A non-zero field 16 is not allowed when field 11 is "2" or "3".
		if (!Utilities.isZeroes(azunent1) && Utilities.isInEnum(entgart, new String[] {
				"2", "3",
		})) {
							
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU181"));				
				
		}
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZUNENTTAGE1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azunent1 = dbmu.getFeld(17).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		
		// The value must be numeric and sort before "31"; "30" passes, "31" fails.
		if (!Utilities.isNumeric(azunent1) || azunent1.compareTo("31") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU182"));
			
			
		}
		
		// There is no early return above, so DBMU184 can be raised together with DBMU182 when
		// field 11 is "1".
		if (Utilities.isInEnum(entgart, new String[] {
				"1",
		})) {
			
			if (!Utilities.isZeroes(azunent1)) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU184"));
				
			}
			
		}
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZENTSCHSTD1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azent1 = dbmu.getFeld(18).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		
		// Same pattern as field 16: numeric and sorting before "36100", otherwise DBMU190.
		if (!Utilities.isNumeric(azent1) || azent1.compareTo("36100") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU190"));
			
			return rueck;
			
		}
		
		if (!Utilities.isZeroes(azent1) && Utilities.isInEnum(entgart, new String[] {
				"2", "3",
		})) {
							
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU191"));				
				
		}
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZENTSCHTAGE1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String entgart = dbmu.getFeld(11).getContent();
		String azent1 = dbmu.getFeld(19).getContent();
		
		// Same pattern as field 17, but a failure ends the check, so DBMU194 never joins DBMU192.
		if (!Utilities.isNumeric(azent1) || azent1.compareTo("31") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU192"));
			return rueck;
			
		}
		
		if (Utilities.isInEnum(entgart, new String[] {
				"1",
		})) {
			
			if (!Utilities.isZeroes(azent1)) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU194"));
				
			}
			
		}
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeNETTO1(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String netto1 = dbmu.getFeld(20).getContent();
		String b1 = dbmu.getFeld(12).getContent();
		
		if (!Utilities.isNumeric(netto1)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU200"));
			
			return rueck;
			
		}
		
		// Zeros in field 20 are rejected once field 12 holds a real date.
		if (Utilities.isZeroes(netto1)) {
			
			if (FeldPruefer.isValidDate(b1)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU202"));				
				
			}
			
		}
		
						
		return rueck;		
	}
	
		
	protected Rueckgabe pruefeBEGINN2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String b1 = dbmu.getFeld(12).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		
		// Field 21 may also hold "99999999", which the later period checks treat as a marker of
		// its own.
		if ( (!FeldPruefer.isValidDateOrZeroes(b2)) && !"99999999".equals(b2)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU210"));
			return rueck;
			
		}		
		
		// Zeros in field 12 demand zeros in field 21, so a date or "99999999" there gives DBMU211.
		if (Utilities.isZeroes(b1)) {
					
			if (!Utilities.isZeroes(b2)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU211"));				
				
			}
			
		}
		
		// A real date in field 12 rules out zeros in field 21; a date or "99999999" is accepted.
		if (FeldPruefer.isValidDate(b1)) {
					
			if (Utilities.isZeroes(b2)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU212"));				
				
			}
			
		}
		
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeENDE2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String b2 = dbmu.getFeld(21).getContent();
		String e2 = dbmu.getFeld(22).getContent();
		
		// Field 22 may be a date, zeros or "99999999"; anything else gives DBMU220 and ends the
		// check.
		if ( (!FeldPruefer.isValidDateOrZeroes(e2)) && !"99999999".equals(e2)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU220"));
			
			return rueck;
			
		}		
		
		if (Utilities.isZeroes(b2)) {
					
			if (!Utilities.isZeroes(e2)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU221"));				
				
			}
			
		}
		
		// A real date in field 21 needs a real date in field 22; zeros or "99999999" give DBMU222.
		if (FeldPruefer.isValidDate(b2)) {
					
			if (!FeldPruefer.isValidDate(e2)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU222"));				
				
			}
			
		}
		
		if (FeldPruefer.isValidDate(b2)) {

			if (FeldPruefer.isValidDate(e2)) {
			
				if (e2.compareTo(b2) < 0) {
					
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
							VERSION_1100, "DBMU224"));				
					
				}
				
			}
		
		}	
		
		// "99999999" in field 21 must be mirrored by "99999999" in field 22.
		if ("99999999".equals(b2)) {

				if (!"99999999".equals(e2)){
				
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
							VERSION_1100, "DBMU226"));				
					
				}				
				
		}		
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeBEZAZ2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String bezaz2 = dbmu.getFeld(23).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		
		// Field 23 must be numeric; otherwise DBMU230 and the cross-checks are skipped.
		if (!Utilities.isNumeric(bezaz2)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU230"));
			
			return rueck;
			
		}
		
		if (!Utilities.isZeroes(bezaz2)) {
							
			if (!"1".equals(entgart)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU232"));				
				
			}
			
		}
		
		if (!Utilities.isZeroes(bezaz2)) {
				
			if (Utilities.isInEnum(entgart, new String[] {
					"2", "3",
			})) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU234"));				
				
			}
			
		}

		// Unlike period 1, a non-zero field 23 also needs field 21 to be neither "00000000" nor
		// "99999999"; these are literal string comparisons.
		if (!Utilities.isZeroes(bezaz2)) {
				
			if ("00000000".equals(b2) || "99999999".equals(b2)) {
					
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU236"));	
					
			}
			
		}		
				
		return rueck;		
	}
	
	protected Rueckgabe pruefeMASTD2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String mastd2 = dbmu.getFeld(24).getContent();
		String bezaz2 = dbmu.getFeld(23).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		
		if (!Utilities.isNumeric(mastd2)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU240"));
			
			return rueck;
			
		}
		
		if (Utilities.isNumeric(bezaz2)) {

			// Lexicographic comparison with field 23, as for fields 14 and 15.
			if (mastd2.compareTo(bezaz2) > 0) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU241"));				
				
			}
			
		}
		
		// A non-zero field 24 requires a real date in field 21.
		if (!Utilities.isZeroes(mastd2)) {
		
			if (!FeldPruefer.isValidDate(b2)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU243"));				
				
			}
			
		}		
		
						
		return rueck;		
	}
	
	
	protected Rueckgabe pruefeAZUNENTSTD2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azunent2 = dbmu.getFeld(25).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		
		// Numeric and sorting before "36100", otherwise DBMU250 and the later rules are skipped.
		if (!Utilities.isNumeric(azunent2) || azunent2.compareTo("36100") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU250"));
			
			return rueck;
			
		}
		
		if (!Utilities.isZeroes(azunent2) && Utilities.isInEnum(entgart, new String[] {
				"2", "3",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU251"));
				
				
		}
		
		// A non-zero field 25 requires a real date in field 21.
		if (!Utilities.isZeroes(azunent2)) {

			if (!FeldPruefer.isValidDate(b2)) {
					
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU252"));	
				
			}
			
		}
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZUNENTTAGE2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azunent2 = dbmu.getFeld(26).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		
		// Numeric and sorting before "31", otherwise DBMU253 and the later rules are skipped.
		if (!Utilities.isNumeric(azunent2) || azunent2.compareTo("31") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU253"));
			
			return rueck;
			
		}
		
		if (!Utilities.isZeroes(azunent2)) {

			if (!FeldPruefer.isValidDate(b2)) {
					
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU256"));	
				
			}
			
		}		
		
		// A non-zero field 26 is not allowed when field 11 is "1".
		if (Utilities.isInEnum(entgart, new String[] {
				"1",
		})) {
			
			if (!Utilities.isZeroes(azunent2)) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU258"));
				
			}
			
		}		
		
						
		return rueck;		
	}
	
	
	protected Rueckgabe pruefeAZENTSCHSTD2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azentsch2 = dbmu.getFeld(27).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		
		// Same range as field 25, with codes DBMU260 to DBMU262.
		if (!Utilities.isNumeric(azentsch2) || azentsch2.compareTo("36100") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU260"));
			
			return rueck;
			
		}		
		
		if (!Utilities.isZeroes(azentsch2) && Utilities.isInEnum(entgart, new String[] {
				"2", "3",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU261"));
				
				
		}
		
		if (!Utilities.isZeroes(azentsch2)) {
		
			if (!FeldPruefer.isValidDate(b2)) {
					
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU262"));	
				
			}
			
		}
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZENTSCHTAGE2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azentsch2 = dbmu.getFeld(28).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		
		// Numeric and sorting before "31"; a failure ends the check before DBMU267 and DBMU269.
		if (!Utilities.isNumeric(azentsch2) || azentsch2.compareTo("31") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU263"));
			
			return rueck;
			
		}
		
		if (!Utilities.isZeroes(azentsch2)) {
				
			if (!FeldPruefer.isValidDate(b2)) {
					
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU267"));	
				
			}
			
		}
		
		if ("1".equals(entgart)) {
			
			if (!Utilities.isZeroes(azentsch2)) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU269"));
				
			}
			
		}
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeNETTO2(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String netto2 = dbmu.getFeld(29).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		
		// There is no early return here, so the two rules below are still evaluated after DBMU270.
		if (!Utilities.isNumeric(netto2)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU270"));		
			
		}			
					
		// Fields 29 and 21 go together: zeros in field 29 with a real date in field 21 give
		// DBMU272, and a non-zero field 29 without a real date there gives DBMU274.
		if (Utilities.isZeroes(netto2)) {

			if (FeldPruefer.isValidDate(b2)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU272"));	
				
			}
			
		}
		
		if (!Utilities.isZeroes(netto2)) {

			if (!FeldPruefer.isValidDate(b2)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU274"));	
				
			}
			
		}						
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeBEGINN3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String b1 = dbmu.getFeld(12).getContent();
		String b2 = dbmu.getFeld(21).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		// Field 30 may be a date, zeros or "99999999"; anything else gives DBMU280 and ends the
		// check.
		if ( (!FeldPruefer.isValidDateOrZeroes(b3)) && !"99999999".equals(b3)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU280"));
			return rueck;
			
		}		
		
		// Field 30 follows field 21: zeros there demand zeros here (DBMU281), and "99999999" there
		// demands "99999999" here (DBMU283).
		if (Utilities.isZeroes(b2)) {
					
			if (!Utilities.isZeroes(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU281"));				
				
			}
			
		}
		
		if ("99999999".equals(b2)) {
			
			if (!"99999999".equals(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU283"));					
				
			}
			
					
		}
		
		// This rule reads field 12, not field 21: a real date in field 12 rules out zeros in field
		// 30.
		if (FeldPruefer.isValidDate(b1)) {
					
			if (Utilities.isZeroes(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU284"));				
				
			}
			
		}
		
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeENDE3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String b2 = dbmu.getFeld(21).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		String e3 = dbmu.getFeld(31).getContent();
		
		// Field 31 may be a date, zeros or "99999999"; anything else gives DBMU290 and ends the
		// check.
		if ( (!FeldPruefer.isValidDateOrZeroes(e3)) && (!"99999999".equals(e3)) ) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU290"));
			return rueck;
			
		}		
		
		if (Utilities.isZeroes(b3)) {
					
			if (!Utilities.isZeroes(e3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU291"));				
				
			}
			
		}
		
		// A real date in field 30 needs a real date in field 31; zeros or "99999999" give DBMU292.
		if (FeldPruefer.isValidDate(b3)) {
					
			if (!FeldPruefer.isValidDate(e3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU292"));				
				
			}
			
		}
		
		// A real date in field 31 must sort strictly before field 21; equal or later gives
		// DBMU293.
		if (FeldPruefer.isValidDate(e3)) {

			if (e3.compareTo(b2) >= 0) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU293"));				
				
			}
				
		
		}	
		
		// A real date in field 31 must also not sort before its own begin in field 30.
		if (FeldPruefer.isValidDate(e3)) {
			
			if (e3.compareTo(b3) < 0) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU294"));				
				
			}
			
		}	
		
		// "99999999" in field 30 must be mirrored in field 31.
		if ("99999999".equals(b3)) {

				if (!"99999999".equals(e3)){
				
					rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
							VERSION_1100, "DBMU296"));				
					
				}				
				
		}			
		
		return rueck;		
	}
	
	protected Rueckgabe pruefeBEZAZ3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String bezaz3 = dbmu.getFeld(32).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		if (!Utilities.isNumeric(bezaz3)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU300"));
			
			return rueck;
			
		}
		
		if (!Utilities.isZeroes(bezaz3)) {
							
			if (!"1".equals(entgart)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU302"));				
				
			}
			
		}
		
		if (!Utilities.isZeroes(bezaz3)) {
				
			if (Utilities.isInEnum(entgart, new String[] {
					"2", "3",
			})) {
			
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU304"));				
				
			}
			
		}

		// Here a non-zero field 32 is tested with isValidDate on field 30, unlike the literal
		// comparison used for field 23.
		if (!Utilities.isZeroes(bezaz3)) {
				
			if (!FeldPruefer.isValidDate(b3)) {
									
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
										VERSION_1100, "DBMU306"));				
									
			}
			
		}
		
				
		return rueck;		
	}
	
	
	protected Rueckgabe pruefeMASTD3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String bezaz3 = dbmu.getFeld(32).getContent();
		String mastd3 = dbmu.getFeld(33).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		if (!Utilities.isNumeric(mastd3)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU310"));
			
			return rueck;
			
		}
		
		// Lexicographic comparison with field 32, as in the two earlier groups.
		if (Utilities.isNumeric(bezaz3)) {

			if (mastd3.compareTo(bezaz3) > 0) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU311"));				
				
			}
			
		}
		
		// A non-zero field 33 requires a real date in field 30.
		if (!Utilities.isZeroes(mastd3)) {
		
			if (!FeldPruefer.isValidDate(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU313"));				
				
			}
			
		}

						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZUNENTSTD3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azunent3 = dbmu.getFeld(34).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		// Numeric and sorting before "36100", otherwise DBMU320 and the later rules are skipped.
		if (!Utilities.isNumeric(azunent3) || azunent3.compareTo("36100") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU320"));
			
			return rueck;
		}
		
		if (!Utilities.isZeroes(azunent3) && Utilities.isInEnum(entgart, new String[] {
				"2", "3",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU321"));
				
				
		}
		
		if (!Utilities.isZeroes(azunent3)) {
		
			if (!FeldPruefer.isValidDate(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU322"));				
				
			}
			
		}
		
		
						
		return rueck;		
	}
	
	
	protected Rueckgabe pruefeAZUNENTTAGE3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String entgart = dbmu.getFeld(11).getContent();
		String azunent3 = dbmu.getFeld(35).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		// Numeric and sorting before "31", otherwise DBMU323 and the later rules are skipped.
		if (!Utilities.isNumeric(azunent3) || azunent3.compareTo("31") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU323"));
			return rueck;
			
		}

		if (!Utilities.isZeroes(azunent3)) {
			
			if (!FeldPruefer.isValidDate(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU327"));				
				
			}
			
		}
		
		if ("1".equals(entgart)) {
			
			if (!Utilities.isZeroes(azunent3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU329"));					
				
			}
				
		}
				
						
		return rueck;		
	}
	
		
	protected Rueckgabe pruefeAZENTSCHSTD3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String azentsch3 = dbmu.getFeld(36).getContent();
		String entgart = dbmu.getFeld(11).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		// Same range test as field 34, with codes DBMU330 to DBMU333.
		if (!Utilities.isNumeric(azentsch3) || azentsch3.compareTo("36100") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU330"));

			return rueck;
		}
		
		if (!Utilities.isZeroes(azentsch3) && Utilities.isInEnum(entgart, new String[] {
				"2", "3",
		})) {
			
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU331"));	
			
		}
				
			
		if (!Utilities.isZeroes(azentsch3)) {
			
			if (!FeldPruefer.isValidDate(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU333"));
				
			}
			
		}	
		
						
		return rueck;		
	}
	
	protected Rueckgabe pruefeAZENTSCHTAGE3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String entgart = dbmu.getFeld(11).getContent();
		String azentsch3 = dbmu.getFeld(37).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		// Numeric and sorting before "31"; a non-zero value then needs a real date in field 30 and
		// is not allowed with field 11 "1".
		if (!Utilities.isNumeric(azentsch3) || azentsch3.compareTo("31") >= 0) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU335"));

			return rueck;
		}
		
		if (!Utilities.isZeroes(azentsch3)) {
			
			if (!FeldPruefer.isValidDate(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU337"));				
				
			}
			
		}
		
		if ("1".equals(entgart)) {
			
			if (!Utilities.isZeroes(azentsch3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU339"));				
				
			}			
			
		}
				
		return rueck;		
		
	}
	
	protected Rueckgabe pruefeNETTO3(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String netto3 = dbmu.getFeld(38).getContent();
		String b3 = dbmu.getFeld(30).getContent();
		
		// Unlike field 29, a non-numeric field 38 ends the check after DBMU340.
		if (!Utilities.isNumeric(netto3)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU340"));		
			
			return rueck;
			
		}			
					
		// Zeros in field 38 with a real date in field 30 give DBMU342, and a non-zero field 38
		// without one gives DBMU344.
		if (Utilities.isZeroes(netto3)) {

			if (FeldPruefer.isValidDate(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU342"));	
				
			}
			
		}
		
		if (!Utilities.isZeroes(netto3)) {

			if (!FeldPruefer.isValidDate(b3)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU344"));	
				
			}
			
		}						
						
		return rueck;		
	}		
	
	
	protected Rueckgabe pruefeAZWOECH(Baustein dbmu) {

		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String bezaz1 = dbmu.getFeld(14).getContent();
		String azwoech = dbmu.getFeld(39).getContent();
		
		// Field 39 must be numeric; otherwise DBMU350 and the cross-check is skipped.
		if (!Utilities.isNumeric(azwoech)) {
				
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
					VERSION_1100, "DBMU350"));
			
			return rueck;
			
		}
		
		// Field 14 is not revalidated here: when it is zeros, field 39 must be zeros too.
		if (Utilities.isZeroes(bezaz1)) {
			
			if (!Utilities.isZeroes(azwoech)) {
				
				rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
						VERSION_1100, "DBMU351"));				
				
			}
			
		}
				
		return rueck;		
	}
	
	
	/**
	 * Passed with every rule code to FehlerTextFactoryEEL11.getRawForDBFE; it is static but not
	 * final.
	 */
	private static String VERSION_1100 = "11.00";
}
