package de.torvonia.da.bausteine;

import de.torvonia.da.bausteine.DatenFeld.FeldType;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Datentypenbaustein AE-Zeitraum-Beginn-Ende
 */
public class DBAE extends DatenBaustein {
		
	/** Die Kennung dieses BS*/
	private final static String DBKENNUNG = "DBAE";
	/** Der Name dieses BS*/
	private final static String DBNAME = "DBAE";
	/**
	 * Must match the length of FELDNAME_K, FELDNAME_L, FELDLENGTH and FELDTYPE.
	 */
	private final static int FELD_COUNT = 24;
	/**
	 * Must equal the sum of FELDLENGTH: 4 + 1 + 22 × 8 = 181. A record of any other length is
	 * reported as DBAE910.
	 */
	private final static int DEFINED_LENGTH = 181;
	        
				
	/**
	 * Konstruktor
	 * @param rawStr
	 * @throws KonstruktionsException
	 */
	public DBAE(final String rawStr)  throws KonstruktionsException {
		initialize(rawStr);
	}

	
	@Override
	public Rueckgabe pruefe(final Map<String, DatenBaustein> bausteine) {		
		// Every check adds to this one result. Nothing stops early, so a record can collect
		// several messages, including ones for the same field.
		final RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		
		// Bausteinkennung prüfen
		rueck.addRueckgabe(pruefeKE(bausteine));
		
		// Strukturprüfung durchführen
		rueck.addRueckgabe(pruefeFelder(bausteine));
				
		
		return rueck;
	}

	
	
	
	

	/**
	 * Checks the identifier and the fixed total length. Both can be reported for the same record.
	 */
	protected Rueckgabe pruefeKE(final Map<String, DatenBaustein> bausteine) {
		final RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		
		// Field 0 is KE and has to hold the literal block identifier.
		String ke = getFeld(0).getContent();
		if (!DBKENNUNG.equals(ke)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE010"));
		}
		
		// Länge des DB prüfen
		if (getLength() != getDefinedLength()) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE910"));
		}
		
		return rueck;
	}
	
	/**
	 * Field-level and cross-block rules. Reads DSLW (required), DBAL and DBFZ (both optional) from
	 * the map keyed by block identifier.
	 */
	protected Rueckgabe pruefeFelder(final Map<String, DatenBaustein> bausteine) {
		final RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		// A DSLW block must be present. Without it this throws instead of adding a message. Field
		// 10 needs at least three characters for the substring.
		final String dslw_gd = bausteine.get("DSLW").getFeld(21).getContent();
		final String dslw_vu = bausteine.get("DSLW").getFeld(10).getContent().substring(0, 3);
		final DatenBaustein dbal = bausteine.get("DBAL");
		// Placeholder used when there is no DBAL block. It matches neither "J" nor "N", so the
		// AEVGLNETTO checks below do not fire.
		String dbal_aevglnetto = "        ";
		if (dbal != null) {
			dbal_aevglnetto = dbal.getFeld(4).getContent();
		}
		final DatenBaustein dbfz = bausteine.get("DBFZ");
		// Placeholders used when there is no DBFZ block. They stand in for the two-character Tage
		// fields read from DBFZ fields 6 and 9.
		String dbfz_tage2 = "  ";
		String dbfz_tage3 = "  ";
		if (dbfz != null) {
			dbfz_tage2 = dbfz.getFeld(6).getContent();
			dbfz_tage3 = dbfz.getFeld(9).getContent();
		}
		
		// Strukturprüfung
		
//		 Fehler DBAE R1
//		 Tritt auf, wenn
//		 Datentypfeld FREISTBRUTTO nicht numerisch
		String frstbrutto = getFeld(1).getContent();
		if (!Utilities.isNumeric(frstbrutto)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE020"));
		}
		else if (!Utilities.isInEnum(dslw_gd, GDKOMBI02) && !Utilities.isZeroes(frstbrutto)) {
//		wenn DSLW-GD nicht 02 oder 23 ist und FREISTBRUTTO >0
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE021"));
		}

			
//		 Fehler DBAE R3
//		 Tritt auf, wenn
//		 Datentypfeld FREISTNETTO nicht numerisch oder >FREISTBRUTTO oder FREISTNETTO 0 wenn FREISTBRUTTO nicht 0
		String frstnetto = getFeld(2).getContent();
		if (!Utilities.isNumeric(frstnetto)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE030"));
		}
		else if (Utilities.isNumeric(frstnetto) && Utilities.isNumeric(frstbrutto)) {
			// This is a string comparison, so it orders amounts correctly only because both fields
			// are zero-padded digits of the same width (8). For example, "00000150" > "00000099".
			if (frstnetto.compareTo(frstbrutto)>0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE031"));
			}
			if (!Utilities.isZeroes(frstbrutto) && Utilities.isZeroes(frstnetto)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE032"));
			}
		}
		

//		 Fehler DBAE R5 
//		 Tritt auf, wenn
//		 Datenfeld WAEHREEL-BRUTTO nicht numerisch
		String waehreel = getFeld(3).getContent();
		if (!Utilities.isNumeric(waehreel)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE040"));
		}
		// This runs whether or not WAEHREEL-BRUTTO passed the numeric check, so DBAE040 can come
		// together with DBAE041 or DBAE042.
		if (dbal_aevglnetto.equals("N") && !Utilities.isZeroes(waehreel)) {
		//   wenn AEVGLNETTO (in DBAL) = 'N' und WAEHREEL-BRUTTO <> 0
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE041"));
		}
		if (dbal_aevglnetto.equals("J") && Utilities.isZeroes(waehreel)) {
		//   wenn AEVGLNETTO (in DBAL) = 'J' und WAEHREEL-BRUTTO = 0
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE042"));
		}

		
//		 Fehler DBAE R7
//		 Tritt auf, wenn
//		 Datentypfeld EAZ-BEGINN1 nicht einem gültigen Datum entspricht,
		String eazb1 = getFeld(4).getContent();
		// Unlike periods 2 and 3, period 1 is mandatory. All zeros is not accepted here.
		if (!FeldPruefer.isValidDate(eazb1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE050"));
		}
		
//		 Fehler DBAE R9
//		 Tritt auf, wenn
//		 Datentypfeld EAZ-ENDE1 nicht einem gültigen Datum entspricht,
		String eaze1 = getFeld(5).getContent();
		if (!FeldPruefer.isValidDate(eaze1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE060"));
		}
		else {
//		 oder EAZ-ENDE1 < EAZ-BEGINN1
			if (FeldPruefer.isValidDate(eazb1)) {
				if (eaze1.compareTo(eazb1)<0) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE061"));
				}
//		 oder EAZ-ENDE1/EAZ-BEGINN1 nicht den gleichen Monat enthalten
				if (!eaze1.substring(0, 6).equals(eazb1.substring(0, 6))) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE062"));
				}
			}
		}
				
//		 Fehler DBAE R11
//		 Tritt auf, wenn
//		 Datentypfeld BRUTTO-1 nicht numerisch oder 0 ist
		String brutto1 = getFeld(6).getContent();
		if (!Utilities.isNumericButNotZeroes(brutto1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE070"));
		}
		
//		 Fehler DBAE R13
//		 Tritt auf, wenn
//		 Datentypfeld NETTO-1 nicht numerisch oder 0 ist
		String netto1 = getFeld(7).getContent();
		if (!Utilities.isNumeric(netto1)
		|| Utilities.isZeroes(netto1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE080"));
		}
		//   oder NETTO-1 >= BRUTTO-1
		if(Utilities.isNumericButNotZeroes(brutto1) && netto1.compareTo(brutto1) >= 0 ) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE081"));
		}

		
//		 Fehler DBAE R15
//		 Tritt auf, wenn
//		 Datentypfeld UMGEWAE nicht numerisch,
		String umgewae = getFeld(8).getContent();
		if (!Utilities.isNumeric(umgewae)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE090"));
		}
		
//		 Fehler DBAE R17
//		 Tritt auf, wenn
//		 Datentypfeld UMGEWAE > 0 bei DSLW-GD in Kombination (04)
		if (Utilities.isInEnum(dslw_gd, GDKOMBI04) && !Utilities.isZeroes(umgewae)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE091"));
		}

//		 Fehler DBAE R19
//		 Tritt auf, wenn
//		 Datentypfeld ENTGART nicht 1, 2 oder 3 ist,
		String entgart = getFeld(9).getContent();
		if (!Utilities.isInEnum(entgart, "1", "2", "3")) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE100"));
		}
//		 oder MMZEITKG (in DSLW) <> 'J' und ENTGART = 1
		String dslw_mmzeitkg = bausteine.get("DSLW").getFeld(27).getContent();
		if (entgart.equals("1") && !dslw_mmzeitkg.equals("J")) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE101"));
		}

		
//		 Fehler DBAE R21
//		 Tritt auf, wenn
//		 Datentypfeld BRUTTOAE-1 nicht numerisch
		String bruttoae1 = getFeld(10).getContent();
		if (!Utilities.isNumeric(bruttoae1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE110"));
		}
		
		
//		 Fehler DBAE R23 
//		 Tritt auf, wenn
//		 Datentypfeld NETTOAE-1 nicht numerisch
		String nettoae1 = getFeld(11).getContent();
		if (!Utilities.isNumeric(nettoae1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE120"));
		}
		else if (Utilities.isNumeric(bruttoae1)) {
//		 oder NETTOAE-1 > BRUTTOAE-1
			if (nettoae1.compareTo(bruttoae1)>0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE121"));
			}
//		 oder NETTOAE-1 = 0 wenn BRUTTOAE-1 nicht 0
			if (!Utilities.isZeroes(bruttoae1) && Utilities.isZeroes(nettoae1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE122"));
			}
		}

		
//		 Fehler DBAE R25
//		 Tritt auf, wenn
//		 Datentypfeld EAZ-BEGINN2 nicht einem gültigen Datum entspricht,
		String eazb2 = getFeld(12).getContent();
		// Periods 2 and 3 are optional. All zeros marks an unused period.
		if (!FeldPruefer.isValidDateOrZeroes(eazb2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE130"));
		}

		
//		 Fehler DBAE R26
//		 Tritt auf, wenn
//		 Datentypfeld EAZ-ENDE2 nicht einem gültigen Datum entspricht,
		String eaze2 = getFeld(13).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(eaze2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE140"));
		}
		else if (FeldPruefer.isValidDateOrZeroes(eazb2)) {
//		 oder EAZ-ENDE2 < EAZ-BEGINN2
//		 oder EAZ-ENDE2/EAZ-BEGINN2 nicht den gleichen Monat enthalten
//		 oder EAZ-BEGINN2 <> 0 und EAZ-ENDE2 = 0,
//		 oder EAZ-BEGINN2 = 0, und EAZ-ENDE2 <> 0
//		 oder EAZ-ENDE2 >= EAZ BEGINN1,
			
			//		 oder EAZ-BEGINN2 = 0, und EAZ-ENDE2 <> 0
			if (Utilities.isZeroes(eazb2) && !Utilities.isZeroes(eaze2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE141"));
			}

			//		 oder EAZ-BEGINN2 <> 0 und EAZ-ENDE2 = 0,
			if (FeldPruefer.isValidDate(eazb2) && Utilities.isZeroes(eaze2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE142"));
			}

			// If BEGINN2 is zeros and ENDE2 is a date, both DBAE141 and DBAE145 are reported.
			// DBAE143 is not, because a date sorts after "00000000".
			if (FeldPruefer.isValidDate(eaze2)) {
				if (eaze2.compareTo(eazb2)<0) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE143"));
				}
				
			//		 oder EAZ-ENDE2 >= EAZ BEGINN1,
				if (FeldPruefer.isValidDate(eaze2) && eaze2.compareTo(eazb1) >= 0) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE144"));
				}

			//		 oder EAZ-ENDE2/EAZ-BEGINN2 nicht den gleichen Monat enthalten
				if (!eaze2.substring(0, 6).equals(eazb2.substring(0, 6))) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE145"));
				}
			}
		}

		
//		 Fehler DBAE R28
//		 Tritt auf, wenn
//		 Datentypfeld BRUTTOAE-2 nicht numerisch
		String bruttoae2 = getFeld(14).getContent();
		if (!Utilities.isNumeric(bruttoae2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE150"));
		}
		else {
//		 Fehler DBAE R29 
//		 Tritt auf, wenn BRUTTOAE-2 nicht 0
			if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(bruttoae2)) {
//		   und EAZ-ENDE2 = 0
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE151"));
			}

//		 Fehler DBAE R30
//		 Tritt auf, wenn
//		 EAZ-ENDE2 nicht 0
			if (FeldPruefer.isValidDate(eaze2) && Utilities.isZeroes(bruttoae2)) {
//		   AND BRUTTOAE-2 = 0
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE152"));
			}

//      wenn   Datenfeld Tage-1 > 0 und BRUTTOAE-2 = 0
			if (Utilities.isNumericButNotZeroes(dbfz_tage2) && Utilities.isZeroes(bruttoae2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE153"));
			}
		}

		
//		 Fehler DBAE R32
//		 Tritt auf, wenn
//		 Datentypfeld NETTOAE-2 nicht numerisch,
		String nettoae2 = getFeld(15).getContent();
		if (!Utilities.isNumeric(nettoae2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE160"));
		}
		else if (Utilities.isNumeric(bruttoae2)) {
//		 oder NETTOAE-2 > BRUTTOAE-2
			if (nettoae2.compareTo(bruttoae2)>0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE161"));
			}
//		 oder NETTOAE-2 = 0 wenn BRUTTOAE-2 nicht 0
			if (!Utilities.isZeroes(bruttoae2) && Utilities.isZeroes(nettoae2)){
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE162"));
			}
//      oder   Datenfeld Tage-1 > 0 und NETTOAE-2 = 0
			if (Utilities.isNumericButNotZeroes(dbfz_tage2) && Utilities.isZeroes(nettoae2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE163"));
			}
		}
		
		
//		 Fehler DBAE R34
//		 Tritt auf, wenn
//		 Datentypfeld EAZ-BEGINN3 nicht einem gültigen Datum entspricht,
		String eazb3 = getFeld(16).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(eazb3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE170"));
		}
		else {
//		 oder EAZ-BEGINN3 <> 0 und EAZ-ENDE2 = 0,
			if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(eazb3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE171"));
			}
//		 oder EAZ-ENDE2 <> 0 und EAZ-BEGINN3 = 0,
			if (FeldPruefer.isValidDate(eaze2) && Utilities.isZeroes(eazb3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE172"));
			}
		
		}
		
		
//		 Fehler DBAE R35
//		 Tritt auf, wenn
//		 Datentypfeld EAZ-ENDE3 nicht einem gültigen Datum entspricht,
		String eaze3 = getFeld(17).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(eaze3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE180"));
		}
		else if (FeldPruefer.isValidDateOrZeroes(eazb3)) {
//		 oder EAZ-ENDE3 < EAZ-BEGINN3
//		 oder EAZ-ENDE3/EAZ-BEGINN3 nicht den gleichen Monat enthalten
//		 oder EAZ-BEGINN3 <> 0 und EAZ-ENDE3 = 0,
//		 oder EAZ-BEGINN3 = 0, und EAZ-ENDE3 <> 0
//		 oder EAZ-ENDE3 >= EAZ-BEGINN2,
		//		 oder EAZ-BEGINN3 = 0, und EAZ-ENDE3 <> 0
			if (Utilities.isZeroes(eazb3) && !Utilities.isZeroes(eaze3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE181"));
			}
	
		//		 oder EAZ-BEGINN3 <> 0 und EAZ-ENDE3 = 0,
			if (FeldPruefer.isValidDate(eazb3) && Utilities.isZeroes(eaze3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE182"));
			}
	
			if (FeldPruefer.isValidDate(eaze3)) {
				if (eaze3.compareTo(eazb3)<0) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE183"));
				}
				
			//		 oder EAZ-ENDE3 >= EAZ-BEGINN2,
				if (!Utilities.isZeroes(eaze3) && eaze3.compareTo(eazb2) >= 0) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE184"));
				}

			//		 oder EAZ-ENDE3/EAZ-BEGINN3 nicht den gleichen Monat enthalten
				if (!eaze3.substring(0, 6).equals(eazb3.substring(0, 6))) {
					rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE185"));
				}
			}
		}

		
//		 Fehler DBAE R37
//		 Tritt auf, wenn
//		 Datentypfeld BRUTTOAE-3 nicht numerisch,
		String bruttoae3 = getFeld(18).getContent();
		if (!Utilities.isNumeric(bruttoae3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE190"));
		}
		else {
//		 Fehler DBAE R38
//		 Tritt auf, wenn
//		 EAZ-ENDE3 = 0 ist
			if (Utilities.isZeroes(eaze3) && !Utilities.isZeroes(bruttoae3)) {
//		 AND   BRUTTOAE-3 nicht 0
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE191"));
			}
//		 oder EAZ-ENDE3 nicht 0
			if (FeldPruefer.isValidDate(eaze3) && Utilities.isZeroes(bruttoae3)) {
//		 AND   BRUTTOAE-3 = 0
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE192"));
			}
//      wenn   Datenfeld Tage-2 > 0 und BRUTTOAE-3 = 0
			if (Utilities.isNumericButNotZeroes(dbfz_tage3) && Utilities.isZeroes(bruttoae3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE193"));
			}
		}

		
//		 Fehler DBAE R40
//		 Tritt auf, wenn
//		 Datentypfeld NETTOAE-3 nicht numerisch,
		String nettoae3 = getFeld(19).getContent();
		if (!Utilities.isNumeric(nettoae3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE200"));
		}
		else if (Utilities.isNumeric(bruttoae3)) {
//		 oder NETTOAE-3 > BRUTTOAE-3
			if (nettoae3.compareTo(bruttoae3)>0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE201"));
			}
//		 oder NETTOAE-3 = 0 wenn BRUTTOAE-3 nicht 0
			if (!Utilities.isZeroes(bruttoae3) && Utilities.isZeroes(nettoae3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE202"));
			}
//      wenn   Datenfeld Tage-2 > 0 und NETTOAE-3 = 0
			if (Utilities.isNumericButNotZeroes(dbfz_tage3) && Utilities.isZeroes(nettoae3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE203"));
			}
		}

		
//		 Fehler DBAE R42
//		 Tritt auf, wenn
//		 Datentypfeld EZKV nicht numerisch,
		String ezkv = getFeld(20).getContent();
		if (!Utilities.isNumeric(ezkv)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE210"));
		}
		else if (!Utilities.isZeroes(ezkv) && !Utilities.isInEnum(dslw_gd, GDKOMBI05)) {
//		wenn EZKV > 0 bei DSLW-GD nicht in Kombination (01, 02, 04, 21, 22, 23)
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE211"));
		}
		
		
//		 Fehler DBAE R44
//		 Tritt auf, wenn
//		 Datentypfeld EZRV nicht numerisch,
		String ezrv = getFeld(21).getContent();
		if (!Utilities.isNumeric(ezrv)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE220"));
		}
		else if (!Utilities.isZeroes(ezrv) && !Utilities.isInEnum(dslw_gd, GDKOMBI06)) {
//		wenn EZRV > 0 bei DSLW-GD nicht in Kombination (11, 12)
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE221"));
		}


//		 Fehler DBAE R46
//		 Tritt auf, wenn
//		 Datentypfeld EZALV nicht numerisch,
		String ezalv = getFeld(22).getContent();
		if (!Utilities.isNumeric(ezalv)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE230"));
		}
		else if (!Utilities.isZeroes(ezalv) && !Utilities.isInEnum(dslw_gd, GDKOMBI07)) {
//		wenn EZALV > 0 bei DSLW-GD nicht in Kombination (31)
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE231"));
		}

//		 Fehler DBAE R48
//		 Tritt auf, wenn
//		 Datentypfeld EZKNAP nicht numerisch,
		String ezknap = getFeld(23).getContent();
		if (!Utilities.isNumeric(ezknap)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE240"));
		}
		else if (!Utilities.isZeroes(ezknap) && !Utilities.isInEnum(dslw_vu, "098", "980")) {
//		wenn EZKNAP > 0 und die ersten drei Stellen von DSLW-Feld 10 nicht 098 oder 980 sind
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAE241"));
		}

		return rueck;
	}
	
	
	
	

	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#getDBName()
	 */
	@Override
	public String getDBName() {
		return DBNAME;
	}

	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#getDefinedLength()
	 */
	@Override
	public int getDefinedLength() {
		return DEFINED_LENGTH;
	}

	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#hasVariableLength()
	 */
	@Override
	public boolean hasVariableLength() {
		return false;
	}

	
	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#getFeldKName()
	 */
	@Override
	public String getFeldKName(int idx) {
		// idx must lie in 0..23 (FELD_COUNT - 1). Anything else throws
		// ArrayIndexOutOfBoundsException. The same holds for the other per-field getters.
		return FELDNAME_K[idx];
	}
	
	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#getFeldLName()
	 */
	@Override
	public String getFeldLName(int idx) {
		return FELDNAME_L[idx];
	}

	
	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#getFeldLen()
	 */
	@Override
	public int getFeldLen(final int idx) {
		return FELDLENGTH[idx];
	}

	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#getFeldType(int)
	 */
	@Override
	public FeldType getFeldType(final int idx) {
		return FELDTYPE[idx];
	}

	
	
	
	/* (non-Javadoc)
	 * @see de.torvonia.da.bausteine.DatenBaustein#getFeldCount()
	 */
	@Override
	public int getFeldCount() {
		return FELD_COUNT;
	}
	

	/**
	 * Liefert die Kennung des Bausteins
	 * @return
	 */
	public static String getDBKennung() {
		return DBKENNUNG;
	}



	// Definitionen der Datenfelder des Datentyp-Bausteins
					
	private final static String[] FELDNAME_K = new String[] {
		"KE",
		"FREISTBRUTTO",
		"FREISTNETTO",
		"WAEHREEL-BRUTTO",
		"EAZ-BEGINN1",
		"EAZ-ENDE1",
		"BRUTTO-1",
		"NETTO-1",
		"UMGEWAE",
		"ENTGART",
		"BRUTTOAE-1",
		"NETTOAE-1",
		"EAZ-BEGINN2",
		"EAZ-ENDE2",
		"BRUTTOAE-2",
		"NETTOAE-2",
		"EAZ-BEGINN3",
		"EAZ-ENDE3",
		"BRUTTOAE-3",
		"NETTOAE-3",
		"EZKV",
		"EZRV",
		"EZALV",
		"EZKNAP"
	}; 
	
	private final static String[] FELDNAME_L = new String[] {
		"Kennung",
		"Freistellung-Brutto",
		"Freistellung-Netto",
		"Waehrend-EEL-Brutto",
		"EAZ-Beginn-1",
		"EAZ-Ende-1",
		"EAZ-Brutto-1",
		"EAZ-Netto-1",
		"Entgelt-Umgewandelt",
		"Entgelt-Art",
		"Brutto-AE-1",
		"Netto-AE-1",
		"EAZ-Beginn-2",
		"EAZ-Ende-2",
		"Brutto-AE-2",
		"Netto-AE-2",
		"EAZ-Beginn-3",
		"EAZ-Ende-3",
		"Brutto-AE-3",
		"Netto-AE-3",
		"Einmalzahlung-KV",
		"Einmalzahlung-RV",
		"Einmalzahlung-ALV",
		"Einmalzahlung-Knappschaft"
	}; 
		
	/**
	 * Entry i gives the width of field i in FELDNAME_K order. ENTGART is the single one-character
	 * field.
	 */
	private final static int[] FELDLENGTH =                        new int[] {4,8,8,8,8,8,8,8,8,1,8,8,8,8,8,8,8,8,8,8,8,8,8,8}; 
	private final static FeldType[] FELDTYPE =                     new FeldType[] {
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		}; 
		
	// dslw-gd  in Kombination
	private final static String[] GDKOMBI02 = new String[] {"02", "23"};
	/**
	 * GD values for which UMGEWAE must be zero (DBAE091).
	 */
	private final static String[] GDKOMBI04 = new String[] {"11", "12", "22", "31"};
	/**
	 * GD values that permit a non-zero EZKV.
	 */
	private final static String[] GDKOMBI05 = new String[] {"01", "02", "04", "21", "22", "23"};
	/**
	 * GD values that permit a non-zero EZRV.
	 */
	private final static String[] GDKOMBI06 = new String[] {"11", "12"};
	/**
	 * Only GD "31" permits a non-zero EZALV.
	 */
	private final static String[] GDKOMBI07 = new String[] {"31"};
	

}
