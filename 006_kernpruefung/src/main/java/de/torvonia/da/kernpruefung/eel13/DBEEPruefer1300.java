package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.text.ParseException;
import java.util.Date;

import kernpruefung.Rueckgabe;

public class DBEEPruefer1300 implements InternalPruefer {

	private static final String VERSION_1300 = "13.00";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();		
		
		//Eingabeparameter holen
		Baustein dbee = datensatz.getBaustein("DBEE");
		// Field 18 of DSLW (gd) drives several rules below. "62" is the only value that allows a
		// zero start date at the employer. "42" forces the end date, end reason and SV start date
		// to be zeroes.
		Baustein dslw = datensatz.getBaustein("DSLW");
		// Field 1 of VOSZ is compared against "SVEEL" and "AGEEL" to decide whether the end-date
		// rules DBEE046 and DBEE048 apply.
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		
		try{
			//Bereitstellen des Dummy für DSLW falle notwendig
			if( dslw==null ){
				dslw=new BausteinFactoryEEL13().constructBaustein("DSLW");
			}
		}catch(KonstruktionsException e){
			//Exception kann nicht auftreten, da die Bausteinklassen im Framework liegen
		}
		
		//Regeln nur bei vorhandenen Datensätzen ausführen
		if(dbee!=null){
			
			rueck.addRueckgabe(pruefeKE(dbee));
			rueck.addRueckgabe(pruefeEELABAG(dbee,dslw));
			rueck.addRueckgabe(pruefeEELABSV(dbee,dslw));
			rueck.addRueckgabe(pruefeEELENDE(dbee,dslw,vosz));
			rueck.addRueckgabe(pruefeEELENDEGRUND(dbee,dslw));
		}
	
		return rueck;
		
	}
	
	protected Rueckgabe pruefeKE(Baustein dbee){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String ke = dbee.getFeld(0).getContent();
		
		if(!"DBEE".equals(ke)){
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE010"));
		}
		
		return rueck;
	}
	
	protected Rueckgabe pruefeEELABAG(Baustein dbee, Baustein dslw){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eelabag = dbee.getFeld(1).getContent();		
		String gd = dslw.getFeld(18).getContent();
		
		// Zeroes pass the format check. They are accepted as content only when gd is "62"; any
		// other gd yields DBEE022.
		if(!FeldPruefer.isValidDateOrZeroes(eelabag)){
			 //EEL-Beginn ungültig
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE020"));
		}else if(Utilities.isZeroes(eelabag)&&!"62".equals(gd)){
			//Anfangsdatum nur bei Abgang zu B-Rente 0 sonst gültiges Datum
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE022"));
		}
		
		return rueck;
	}
	
	protected Rueckgabe pruefeEELABSV(Baustein dbee, Baustein dslw){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String eelabsv = dbee.getFeld(2).getContent();
		String eelabag = dbee.getFeld(1).getContent();
		String gd = dslw.getFeld(18).getContent();
		
		// As an else-if chain, this reports only the first failing rule. DBEE034 fires when the
		// employer and SV dates are identical and not zero. Two zero dates are allowed.
		if(!FeldPruefer.isValidDateOrZeroes(eelabsv)){
			 //EEL-Beginn ungültig
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE030"));
		}else if("42".equals(gd)&&!Utilities.isZeroes(eelabsv)){
			//hier -> Abgang zu BGHW-Rente 
			 //EEL-Anfangsdatum muss zweistellig 0 sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE032"));
		}else if(eelabag.equals(eelabsv)&&!Utilities.isZeroes(eelabsv)){
			//Abgangsdatum bei AG darf nicht gleich dem Abgangsdatum bei SV sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE034"));
		}		
		return rueck;
		
	}
	
	protected Rueckgabe pruefeEELENDE(Baustein dbee, Baustein dslw, Baustein vosz){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eelende = dbee.getFeld(3).getContent();
		String eelabsv = dbee.getFeld(2).getContent();		
		String eelendegrund = dbee.getFeld(4).getContent();		
		String gd = dslw.getFeld(18).getContent();
		String vosz_vfmm = vosz.getFeld(1).getContent();

		// "99999999" is accepted as an open end even though it is not a valid date. An invalid
		// value returns at once, so the range and consistency rules below never see it.
		if(!FeldPruefer.isValidDateOrZeroes(eelende)&&!"99999999".equals(eelende)){
			 //EEL-Ende ungültig
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE040"));
			return rueck;
		}else{
			try{
				// Builds a window around today's date in YYYYMMDD form, using offsets of 60 and
				// -60 in shiftDate's middle argument. Its bounds are compared as strings against
				// the end date.
				String today = Utilities.formatDate2YYYYMMDD(new Date());
				String todayPlus60M=Utilities.shiftDate(today,0,60,0);
				String todayMinus60M=Utilities.shiftDate(today,0,-60,0);
				
				//EEL-Ende ausser 99999999 außerhalb Toleranzgrenzen 
				if(FeldPruefer.isValidDate(eelende)&&(eelende.compareTo(todayPlus60M)>0||eelende.compareTo(todayMinus60M)<0 )){
					rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE041"));
				}
			}catch(ParseException e){
			}
			
		}
		
		// With gd "42", any non-zero end date fails, including "99999999".
		if("42".equals(gd)&&!Utilities.isZeroes(eelende)){
			//hier -> Abgang zu BGHW-Rente 
			//EEL-Ende muss zweistellig 0 sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE042"));
		}
		
		// Only a real end date is compared. If the SV start date is zeroes, every real date
		// compares greater, so no message is produced.
		if(FeldPruefer.isValidDate(eelende)&&eelende.compareTo(eelabsv)<0){
			//EEL-Ende kleiner als EEL-Beginn
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE044"));
		}
		
		// In an SVEEL run, end reason "01" allows only a zero end date.
		if("SVEEL".equals(vosz_vfmm)&&"01".equals(eelendegrund)&&!Utilities.isZeroes(eelende)){
			//EEL-Ende bei AB nur 0 möglich
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE046"));
		}
		
		// Outside an AGEEL run, the end reasons 02 to 06 and 99 require an end date that is not
		// zeroes, meaning either a real date or "99999999".
		if(!"AGEEL".equals(vosz_vfmm)&&Utilities.isInEnum(eelendegrund,new String[]{"02","03","04","05","06","99"})&&Utilities.isZeroes(eelende)){
			//Wenn DBEE-1.5 > 2-stellige 0, dann muss DBEE-1.4 echtes Datum oder 99999999 und nicht 2-stellig 0 sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE048"));
		}
		
		return rueck;
		
	}
	
	protected Rueckgabe pruefeEELENDEGRUND(Baustein dbee, Baustein dslw){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String eelende = dbee.getFeld(3).getContent();			
		
		String eelendegrund = dbee.getFeld(4).getContent();		
		
		String gd = dslw.getFeld(18).getContent();
		
		// isInEnum checks against exact strings, so a one-digit "1" or a blank value is rejected
		// with DBEE050, and the detailed checks are skipped.
		if(!Utilities.isInEnum(eelendegrund,new String[]{"01", "02", "03", "04", "05", "06", "99","00"})){
			//Wenn DBEE-1.5 nicht 2-stellig und nicht in 01-06,99,00
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE050"));
		}else{

			// The three checks below are independent ifs, so one record can produce DBEE052,
			// DBEE054 and DBEE056 together.
			if(FeldPruefer.isValidDate(eelende)&&Utilities.isZeroes(eelendegrund)){
				//Wenn DBEE-1.4 echtes Datum, dann DBEE-1.5 ungleich 2-stellig 0
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE052"));
			}

			// An open end ("99999999") is tied to reason "02". Any other reason, including "00",
			// gives DBEE054.
			if("99999999".equals(eelende)&&!"02".equals(eelendegrund)){
				//Wenn DBEE-1.4 99999999, dann DBEE-1.5 2-stellig 02
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE054"));
			}

			// This mirrors DBEE042 for the reason field: gd "42" requires zeroes here as well.
			if("42".equals(gd)&&!Utilities.isZeroes(eelendegrund)){
				//Wenn DSLW-1.19 2-stellig 42, dann Feld 5 2-stellig 0
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBEE056"));
			}
			
		}
		
		return rueck;
		
	}

}
