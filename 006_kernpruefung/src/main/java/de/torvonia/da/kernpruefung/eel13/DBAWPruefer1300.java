package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBAWPruefer1300 implements InternalPruefer {

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();		
		
		//Eingabeparameter holen
		Baustein dbaw = datensatz.getBaustein("DBAW");
		Baustein dbae = datensatz.getBaustein("DBAE");
		Baustein dbza = datensatz.getBaustein("DBZA");
		boolean dbaeIsDummy=false;
		boolean dbzaIsDummy=false;
		
		try{
			//Bereitstellen des Dummy für DBAE falle notwendig
			if( dbae==null ){
				dbae=new BausteinFactoryEEL13().constructBaustein("DBAE");
				dbaeIsDummy=true;
			}
			//Bereitstellen des Dummy für DBZA falle notwendig
			if( dbza==null ){
				dbza=new BausteinFactoryEEL13().constructBaustein("DBZA");
				dbzaIsDummy=true;
			}
		}catch(KonstruktionsException e){
			//Exception kann nicht auftreten, da die Bausteinklassen im Framework liegen
		}
		
		//Regeln nur bei vorhandenen Datensätzen ausführen
		if(dbaw!=null){
			
			// Each check builds its own return, and the results are merged in call order, so the
			// messages appear in the order KE, TAGE1, TAGE2, TAGE3.
			rueck.addRueckgabe(pruefeKE(dbaw));
			rueck.addRueckgabe(pruefeTAGE1(dbaw));
			rueck.addRueckgabe(pruefeTAGE2(dbaw,dbae,dbza,dbaeIsDummy,dbzaIsDummy));
			rueck.addRueckgabe(pruefeTAGE3(dbaw,dbae,dbza,dbaeIsDummy,dbzaIsDummy));
		}
	
		return rueck;
		
	}
	
	protected Rueckgabe pruefeKE(Baustein dbaw){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		// Field 0 must hold exactly "DBAW". Any other content, including different case, produces
		// DBAW010.
		String ke = dbaw.getFeld(0).getContent();
		
		if(!"DBAW".equals(ke)){
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW010"));
		}
		
		return rueck;
	}
	
	protected Rueckgabe pruefeTAGE1(Baustein dbaw){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		String tage1 = dbaw.getFeld(1).getContent();
		
		// The upper bound uses a string comparison, so it follows numeric order only for values of
		// equal length. For example, "32" compared with "31" is greater, which gives DBAW040,
		// while "05" passes.
		if(!Utilities.isNumeric(tage1)||tage1.compareTo("31")>0){
			 //Tage nicht numerisch oder größer 31
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW040"));
		}
		
		return rueck;
	}

	protected Rueckgabe pruefeTAGE2(Baustein dbaw,Baustein dbae,Baustein dbza,boolean dbaeIsDummy,boolean dbzaIsDummy){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String tage2 = dbaw.getFeld(2).getContent();
		
		String eazbeginn2=dbae.getFeld(11).getContent();
		String entgart=dbae.getFeld(8).getContent();
		String azbeginn2=dbza.getFeld(4).getContent();			
		
		// This is an else-if chain, so each call reports at most one of DBAW070, DBAW071 or
		// DBAW072. The zero-field rules are tested only once the day count is numeric and within
		// range. Which rule applies depends on DBAE field 8: "2" or "3" leads to the DBAE check,
		// and "1" leads to the DBZA check.
		if(!Utilities.isNumeric(tage2)||tage2.compareTo("31")>0){
			//DBAW-1.5 nicht numerisch oder größer 31
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW070"));
		}else if(!Utilities.isZeroes(tage2)&&Utilities.isZeroes(eazbeginn2)&&!dbaeIsDummy&&Utilities.isInEnum(entgart,new String[]{"2","3"})&&!dbaeIsDummy ){
			//Wenn DBAW-1.5 > zweistellige 0 und DBAE-1.9=2,3, dann darf DBAE-1.11 nicht 0 sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW071"));
		}else if(!Utilities.isZeroes(tage2)&&Utilities.isZeroes(azbeginn2)&&!dbzaIsDummy&&Utilities.isInEnum(entgart,new String[]{"1"})&&!dbaeIsDummy ){
			//Wenn DBAW-1.5 > zweistellige 0 und DBAE-1.9=1, dann darf DBZA-1.5 nicht 0 sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW072"));
		}
		return rueck;
		
	}
	
	protected Rueckgabe pruefeTAGE3(Baustein dbaw,Baustein dbae,Baustein dbza,boolean dbaeIsDummy,boolean dbzaIsDummy){
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String tage3 = dbaw.getFeld(3).getContent();

		// For the third day count, the comparison fields are DBAE field 15 and DBZA field 7, where
		// the second day count uses fields 11 and 4. Field 8 of DBAE still selects the rule.
		String eazbeginn3=dbae.getFeld(15).getContent();
		String entgart=dbae.getFeld(8).getContent();
		String azbeginn3=dbza.getFeld(7).getContent();		
		
		// The branching matches pruefeTAGE2, so one call yields at most one of DBAW100, DBAW101 or
		// DBAW102.
		if(!Utilities.isNumeric(tage3)||tage3.compareTo("31")>0){
			//DBAW-1.6 nicht numerisch oder größer 31
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW100"));
		}else if(!Utilities.isZeroes(tage3)&&Utilities.isZeroes(eazbeginn3)&&!dbaeIsDummy&&Utilities.isInEnum(entgart,new String[]{"2","3"})&&!dbaeIsDummy ){
			//Wenn DBAW-1.6 > zweistellige 0 und DBAE-1.9=2,3, dann darf DBAE-1.15 nicht 0 sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW101"));
		}else if(!Utilities.isZeroes(tage3)&&Utilities.isZeroes(azbeginn3)&&!dbzaIsDummy&&Utilities.isInEnum(entgart,new String[]{"1"})&&!dbaeIsDummy ){
			//Wenn DBAW-1.6 > zweistellige 0 und DBAE-1.9=1, dann darf DBZA-1.7 nicht 0 sein
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300,"DBAW102"));
		}
		return rueck;
		
	}
	/**
	 * Every message lookup in this class passes this version key to FehlerTextFactoryEEL13.
	 */
	private static String VERSION_1300 = "13.00";	
}
