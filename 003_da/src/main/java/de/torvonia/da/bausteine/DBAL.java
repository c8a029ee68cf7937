package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Fixed-length record of 18 fields with the identifier "DBAL" and a total length of 92. The field
 * checks also read the "DSLW" block from the map passed in.
 */
public class DBAL extends DatenBaustein {

	
	private final static String DBKENNUNG = "DBAL"; //$NON-NLS-1$
	private final static String DBNAME    = "DBAL"; //$NON-NLS-1$
	/**
	 * The four field arrays each hold this many entries, in the same order as the getFeld indices
	 * used in pruefeFelder.
	 */
	private final static int FELD_COUNT = 18;
	/**
	 * This is the sum of FELDLENGTH: 4 + 3×8 + 1 + 3×8 + 2 + 4×1 + 4×8 + 1 = 92. If any field
	 * length changes, this must change too, or every record is reported with DBAL910.
	 */
	private final static int DEFINED_LENGTH = 92;
	
	public DBAL (String rawStr) throws KonstruktionsException{
		initialize(rawStr);
	}


	@Override
	public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		rueck.addRueckgabe(pruefeKE(bausteine));
		rueck.addRueckgabe(pruefeFelder(bausteine));
		return rueck;
	}

	protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine){
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		String ke = getFeld(0).getContent();
		if (! DBKENNUNG.equals(ke)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL010"));   //$NON-NLS-1$
		};
		// Length is checked against 92, independent of the identifier check above.
		if (getLength() != getDefinedLength()){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL910"));   //$NON-NLS-1$
		}
		return rueck;	   
	}
	
	/**
	 * Requires a "DSLW" entry in bausteine with fields 5, 10, 21 and 27, and field 10 must be at
	 * least 3 characters long. Dates are compared with String.compareTo. For equal-length digit
	 * strings this matches numeric order, so "00000000" sorts before every real date.
	 */
	protected Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine){
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		//Eintrittsdatum aus DSLW
		String dslw_ed = bausteine.get("DSLW").getFeld(5).getContent(); //$NON-NLS-1$
		//Versichertenart-ID aus DSLW
		String dslw_vu = bausteine.get("DSLW").getFeld(10).getContent().substring(0, 3);	   //$NON-NLS-1$
		//Grund der Datenuebertragung aus DSLW
		String dslw_gd = bausteine.get("DSLW").getFeld(21).getContent();   //$NON-NLS-1$

		///////////////////////////////////////////////////////////////////////
		//DATUM-AB 
		///////////////////////////////////////////////////////////////////////
		String datumab = getFeld(1).getContent();   	

		///// DBAL020
		//Enthält keine gueltiges Datum
		if (! FeldPruefer.isValidDateOrZeroes(datumab)){
			// When DBAL020 is reported, DBAL021/022 are skipped. Here a zero-filled date still
			// passes.
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL020"));  //$NON-NLS-1$
		} else {
			///// DBAL021
			//GD-Kombi01 und DATUM-AB <> 00000000 -> Gueltiges Datum 	      
			if (Utilities.isInEnum(dslw_gd, GDKOMBI01) && (!FeldPruefer.isValidDate(datumab))){
				// GD-Kombi01 rejects the zeros that DBAL020 allowed. Kombi01 and Kombi02 share no
				// value, so at most one of DBAL021/022 applies.
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL021"));  //$NON-NLS-1$
			}		
			///// DBAL022
			//GD-Kombi02 und DATUM-AB keine nullen
			if (Utilities.isInEnum(dslw_gd, GDKOMBI02) && (!Utilities.isZeroes(datumab))){
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL022"));  //$NON-NLS-1$
			}
		}	      
		
		///////////////////////////////////////////////////////////////////////
		//DATUM-LETZTTAG
		///////////////////////////////////////////////////////////////////////
		//gueltiges Datum		
		String datumletzt = getFeld(2).getContent();   	
		if (! FeldPruefer.isValidDate(datumletzt)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL030"));  //$NON-NLS-1$
		}
		///// DBAL031
		//wenn DATUM-AB gueltiges Datum enthaelt darf das Datum, das in DATUM-LETZTTAG ubermittelt wird
		//nicht groesser als DATUM-AB sein
		if (FeldPruefer.isValidDate(datumab) && (datumletzt.compareTo(datumab)>0)){
			// Runs only when DATUM-AB is a real date, not zeros. It runs even after DBAL030 was
			// reported.
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL031"));  //$NON-NLS-1$
		}	      
		///// DBAL032
		//GD-Kombi03, DATUM-LETZTTAG nicht groesser als Eintrittsdatum aus DSLW
	   if (Utilities.isInEnum(dslw_gd, GDKOMBI03) && (datumletzt.compareTo(dslw_ed)>0)){
			// Kombi03 overlaps Kombi01 on 01, 04, 21 and 31, and Kombi02 on 02. One GD value can
			// therefore produce DBAL021 or DBAL022 as well as DBAL032.
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL032"));  //$NON-NLS-1$		      
	   }	      
		   
		///////////////////////////////////////////////////////////////////////
		//DATUM-EFZ-BIS
		///////////////////////////////////////////////////////////////////////
		String datumefz = getFeld(3).getContent();   	
		//gueltiges Datum
		///// DBAL040
		if (! FeldPruefer.isValidDate(datumefz)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL040"));  //$NON-NLS-1$
		} else {
			///// DBAL041
			//DATUM-EFZ-BIS nicht kleiner als DATUM-LETZTTAG (DBAL030)     	
			if (datumefz.compareTo(datumletzt)<0){
				// Equal dates pass; only a strictly earlier DATUM-EFZ-BIS is reported.
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL041"));  //$NON-NLS-1$
			}
		}
		////////////////////////////////////////////////////////////////////////
		//AE-VERGL-NETTO
		//////////////////////////////////////////////////////////////////////	      
		String aevglnetto = getFeld(4).getContent();   
		
		///// DBAL050
		//nur J oder N	      
		if (! Utilities.isInEnum(aevglnetto, "J", "N")){ //$NON-NLS-1$ //$NON-NLS-2$
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL050"));  //$NON-NLS-1$
		}
        
		////////////////////////////////////////////////////////////////////////
		//DATUM-AEBIS
		////////////////////////////////////////////////////////////////////////
		String datumaebis = getFeld(5).getContent();   	
		///// DBAL060	 
		//gueltiges Datum
		if ((! FeldPruefer.isValidDateOrZeroes(datumaebis)) && (!datumaebis.equals("99999999"))){ //$NON-NLS-1$
			// Besides a valid date or zeros, "99999999" is accepted. Example: N with "99999999"
			// gives DBAL061, while J with "99999999" passes both DBAL061 and DBAL062.
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL060"));  //$NON-NLS-1$
		} else {
			///// DBAL061	   
			//AE-VERGL-NETTO=N und DATUM-AEBIS keine nullen 
			if (aevglnetto.equals("N") && (!Utilities.isZeroes(datumaebis))){
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL061"));  //$NON-NLS-1$
	      }
	      ///// DBAL062
	      //AE-VERGL-NETTO=J und DATUM-AEBIS nullen
			if (aevglnetto.equals("J") && Utilities.isZeroes(datumaebis)){
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL062"));  //$NON-NLS-1$
			}	   	
		}

		////////////////////////////////////////////////////////////////////////
		//DATUM-BEENDAVAM
		////////////////////////////////////////////////////////////////////////
		String datumbeendam = getFeld(6).getContent();   	
		///// DBAL070
		//gueltiges Datum
		if ((! FeldPruefer.isValidDateOrZeroes(datumbeendam))){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL070"));  //$NON-NLS-1$
		}
		
		////////////////////////////////////////////////////////////////////////
		//DATUM-BEENDAVZUM
		////////////////////////////////////////////////////////////////////////	   
		String datumbeendzum = getFeld(7).getContent();   	
		///// DBAL080
		//gueltiges Datum
		if (! FeldPruefer.isValidDateOrZeroes(datumbeendzum)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL080"));  //$NON-NLS-1$
		} else {
			///// DBAL081
			//Datum-beendAVam = 00000000 und Datum-beendAVzum <> 00000000
			if (Utilities.isZeroes(datumbeendam) && (!Utilities.isZeroes(datumbeendzum))){
				// DBAL081 and DBAL082 together require both termination dates to be set, or both
				// to be zeros. If DATUM-BEENDAVAM is invalid, neither applies.
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL081"));  //$NON-NLS-1$		      
			}
			///// DBAL082
			//Datum-beendAVam gueltiges Datum und Datum-beendAVzum = 00000000	    
			if (FeldPruefer.isValidDate(datumbeendam) && Utilities.isZeroes(datumbeendzum)){
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL082"));  //$NON-NLS-1$		      
			}
			///// DBAL083
			//Datum-beendAVzum gueltiges Datum und Datum-beendAVzum kleiner als Datum-beendAVam
			if (FeldPruefer.isValidDate(datumbeendzum) && (datumbeendzum.compareTo(datumbeendam)<0)){
				// When DATUM-BEENDAVAM is zeros and DATUM-BEENDAVZUM is a date, "00000000" sorts
				// first, so DBAL083 cannot fire. DBAL081 reports this case instead.
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL083"));  //$NON-NLS-1$											      
			}
		}

		////////////////////////////////////////////////////////////////////////
		//GRUND-BEEND
		////////////////////////////////////////////////////////////////////////
		String gdbeend = getFeld(8).getContent();   	
		///// DBAL090
		//nur 00, 01, 02, 03, 04
		if (! Utilities.isInEnum(gdbeend, "00", "01", "02", "03", "04")){   //$NON-NLS-1$ //$NON-NLS-2$
			// An invalid code skips DBAL091/092. Otherwise "00" is required exactly when
			// DATUM-BEENDAVAM is zeros. An invalid DATUM-BEENDAVAM triggers neither message.
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL090"));   //$NON-NLS-1$
		} else {
			///// DBAL091
			//Datum-beendAVam = 00000000 und Grund-beend <> 00
			if (Utilities.isZeroes(datumbeendam) && (! gdbeend.equals("00"))){ //$NON-NLS-1$
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL091"));   //$NON-NLS-1$		      
			}
			///// DBAL092	      
			//Datum-beendAVam gueltiges Datum und Grund-beend = 00
			if (FeldPruefer.isValidDate(datumbeendam) && (gdbeend.equals("00"))){ //$NON-NLS-1$
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL092"));   //$NON-NLS-1$					      
			}
		}  
		

		/////////////////////////////////////////////////////////////////////////
		//PFL-ZUSCHLAG
		/////////////////////////////////////////////////////////////////////////
		String pfzuschl = getFeld(9).getContent();   	
		///// DBAL100	     
		//gueltige Inhalte: J oder N
		if (! Utilities.isInEnum(pfzuschl, "J", "N")){   //$NON-NLS-1$ //$NON-NLS-2$
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL100"));   //$NON-NLS-1$	
		} 

		/////////////////////////////////////////////////////////////////////////
		//ARBZEITMOD
		/////////////////////////////////////////////////////////////////////////
		String azmod = getFeld(10).getContent();   	
		///// DBAL110	     
		//gueltige Inhalte: J oder N
		if (! Utilities.isInEnum(azmod, "J", "N")){   //$NON-NLS-1$ //$NON-NLS-2$
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL110"));   //$NON-NLS-1$	
		}
		
		/////////////////////////////////////////////////////////////////////////
		//MM-KUG
		/////////////////////////////////////////////////////////////////////////
		String mmkug = getFeld(11).getContent();   	
		///// DBAL120	     
		//gueltige Inhalte: J oder N
		if (! Utilities.isInEnum(mmkug, "J", "N")){   //$NON-NLS-1$ //$NON-NLS-2$
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL120"));   //$NON-NLS-1$	
		}
		
		/////////////////////////////////////////////////////////////////////////
		//ABM
		/////////////////////////////////////////////////////////////////////////
		String abm = getFeld(12).getContent();   	
		///// DBAL130	     
		//gueltige Inhalte: J oder N
		if (! Utilities.isInEnum(abm, "J", "N")){   //$NON-NLS-1$ //$NON-NLS-2$
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL130"));   //$NON-NLS-1$	
		}
		
		/////////////////////////////////////////////////////////////////////////
		//LAG-BEGINN1
		/////////////////////////////////////////////////////////////////////////
		String lagb1 = getFeld(13).getContent();   	
		///// DBAL140	     
		//gueltige Datum
		if (! FeldPruefer.isValidDateOrZeroes(lagb1)){
			// No else branch here. LAG-BEGINN1 is still used by DBAL151–154 and DBAL173 even when
			// it fails this check.
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL140"));   //$NON-NLS-1$	
		} 
		
		/////////////////////////////////////////////////////////////////////////
		//LAG-ENDE1
		/////////////////////////////////////////////////////////////////////////
		String lage1 = getFeld(14).getContent();   	
		///// DBAL150
		//gueltige Datum
		if (! FeldPruefer.isValidDateOrZeroes(lage1)){	    	  
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL150"));   //$NON-NLS-1$		  
       } else {
    	   ///// DBAL151	   
    	   //Lag-Beginn1 = 00000000 und Lag-Ende1 <> 00000000
    	   if (Utilities.isZeroes(lagb1) && (! Utilities.isZeroes(lage1))){
    		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL151"));   //$NON-NLS-1$	
    	   }    	   
    	   ///// DBAL152  	   
    	   //Lag-Beginn1 gueltiges Datum und Lag-Ende1 = 00000000
    	   if (FeldPruefer.isValidDate(lagb1) && Utilities.isZeroes(lage1)){
    		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL152"));   //$NON-NLS-1$        		    	   
    	   }
           ///// DBAL153
    	   //Datum-ab gueltiges Datum und Lag-Ende1 > Datum-ab
    	   if (FeldPruefer.isValidDate(datumab) && (lage1.compareTo(datumab) > 0)){
    		   // A zero-filled LAG-ENDE1 never sorts after DATUM-AB, so only real end dates can
    		   // trigger DBAL153.
    		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL153"));   //$NON-NLS-1$        		    	   
    	   }
           ///// DBAL154
    	   //Lag-Ende1 gueltiges Datum und Lag-Ende1 < Lag-Beginn1
    	   if (FeldPruefer.isValidDate(lage1) && (lage1.compareTo(lagb1) < 0)){
    		   // Equal begin and end dates pass.
    		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL154"));   //$NON-NLS-1$        		    	   
    	   }    	   	   
       }
		
		/////////////////////////////////////////////////////////////////////////
		//LAG-BEGINN2
		/////////////////////////////////////////////////////////////////////////
		String lagb2 = getFeld(15).getContent();   	
		///// DBAL160	     
		//gueltige Datum
		if (! FeldPruefer.isValidDateOrZeroes(lagb2)){
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL160"));   //$NON-NLS-1$	
		}

		/////////////////////////////////////////////////////////////////////////
		//LAG-ENDE2
		/////////////////////////////////////////////////////////////////////////
		String lage2 = getFeld(16).getContent();   	
		///// DBAL170
		//gueltige Datum
		if (! FeldPruefer.isValidDateOrZeroes(lage2)){	    	  
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL170"));   //$NON-NLS-1$		  
      } else {
   	   ///// DBAL171	   
   	   //Lag-Beginn2 = 00000000 und Lag-Ende2 <> 00000000
   	   if (Utilities.isZeroes(lagb2) && (! Utilities.isZeroes(lage2))){
   		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL171"));   //$NON-NLS-1$	
   	   }    	   
   	   ///// DBAL172  	   
   	   //Lag-Beginn2 gueltiges Datum und Lag-Ende2 = 00000000
   	   if (FeldPruefer.isValidDate(lagb2) && Utilities.isZeroes(lage2)){
   		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL172"));   //$NON-NLS-1$        		    	   
   	   }
          ///// DBAL173
   	   //Lag-Ende2 gueltiges Datum und Lag-Ende2 >= Lag-Beginn1
   	   if (FeldPruefer.isValidDate(lage2) && (lage2.compareTo(lagb1) >= 0)){
   		   // Compares LAG-ENDE2 against LAG-BEGINN1, not LAG-BEGINN2. Unlike DBAL154 and DBAL174,
   		   // equality is also reported.
   		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL173"));   //$NON-NLS-1$        		    	   
   	   }    	   
          ///// DBAL174
   	   //Lag-Ende2 gueltiges Datum und Lag-Ende2 < Lag-Beginn2
   	   if (FeldPruefer.isValidDate(lage2) && (lage2.compareTo(lagb2) < 0)){
   		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL174"));   //$NON-NLS-1$        		    	   
   	   }    	   
      }    
      
		/////////////////////////////////////////////////////////////////////////
		//MM-KNAPPSCHAFT
		/////////////////////////////////////////////////////////////////////////
		String mmknapp = getFeld(17).getContent();   	
		///// DBAL180	     
		//gueltige Werte: 0, 1, 2
		if (! Utilities.isInEnum(mmknapp, "0", "1", "2")){   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// An invalid value skips DBAL181–183.
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL180"));   //$NON-NLS-1$	
		} else {
	    	///// DBAL181
	    	//MM-Knappschaft = 1 oder 2 erfordert Versichertenart-id 098 oder 980
	    	if (Utilities.isInEnum(mmknapp, "1","2")){ //$NON-NLS-1$ //$NON-NLS-2$
	    		//Versichertenart-id aus DSLW muss 098 oder 980 sein
	    		if (! Utilities.isInEnum(dslw_vu, "098", "980")){   //$NON-NLS-1$ //$NON-NLS-2$
	    			// DBAL181 and DBAL182 together require: value 1 or 2 exactly when the DSLW
	    			// Versichertenart-ID is "098" or "980".
	    			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL181"));   //$NON-NLS-1$	    			
	    		}	    		
      	} else {
      		///// DBAL182	
      		//MM-Knappschaft = 0 und Versichertenart-id = 098 oder 980  		
      		if (Utilities.isInEnum(dslw_vu, "098", "980")){ //$NON-NLS-1$ //$NON-NLS-2$
      			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL182"));   //$NON-NLS-1$	    			
      		}    		   		
      	}
		   ///// DBAL183	 	
			//Mmknapp = 1 und MMzeitkg <> J
			 String mmzeitkg = bausteine.get("DSLW").getFeld(27).getContent(); //$NON-NLS-1$
			 // Only "1" requires DSLW field 27 to be "J". Field 27 is read only when
			 // MM-KNAPPSCHAFT passed DBAL180.
			 if (mmknapp.equals("1") && !mmzeitkg.equals("J")){ //$NON-NLS-1$ //$NON-NLS-2$
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAL183"));   //$NON-NLS-1$ 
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
		// idx runs from 0 to 17; any other value throws ArrayIndexOutOfBoundsException.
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
	   	
	//FELDNAMEN_Kurz
	private final static String[] FELDNAME_K ={
		"KE",  //$NON-NLS-1$
		"DATUM-AB", //$NON-NLS-1$
		"DATUM-LETZTTG", //$NON-NLS-1$
		"DATUM-EFZBIS",     //$NON-NLS-1$
		"AE-VERGL-NETTO", //$NON-NLS-1$
		"DATUM-AEBIS", //$NON-NLS-1$
  		"DATUM-BEENDAVAM", //$NON-NLS-1$
  		"DATUM-BEENDAVZUM", //$NON-NLS-1$
  		"GRUNDDBEEND",  //$NON-NLS-1$
  		"PLZUSCHLAG", //$NON-NLS-1$
  		"ARBZEITMOD", //$NON-NLS-1$
  		"MM-KUG",  //$NON-NLS-1$
  		"ABM",     //$NON-NLS-1$
  		"LAG-BEGINN1", //$NON-NLS-1$
  		"LAG-ENDE1", //$NON-NLS-1$
  		"LAG-BEGINN2", //$NON-NLS-1$
  		"LAG-ENDE2", //$NON-NLS-1$
  		"MM-KNAPPSCHAFT" //$NON-NLS-1$
	};
	
	//FELDNAMEN_Lang	
	private final static String[] FELDNAME_L = {                                                                            
		"Kennung",  //$NON-NLS-1$
		"Datum-Ab",  //$NON-NLS-1$
		"Datum-LetztTag",  //$NON-NLS-1$
		"Datum-EFZ-Bis",  //$NON-NLS-1$
		"AE-Vergleich-Netto",  //$NON-NLS-1$
		"Datum-AE-Bis",  //$NON-NLS-1$
		"Datum-Beend-AV-Am",  //$NON-NLS-1$
		"Datum-Beend-AV-Zum",  //$NON-NLS-1$
		"Grund-Beend",  //$NON-NLS-1$
		"Pfl-Zuschlag",  //$NON-NLS-1$
		"Arbeitszeit-Mod",  //$NON-NLS-1$
		"MM-Kug",  //$NON-NLS-1$
		"ABM",  //$NON-NLS-1$
		"LAG-Beginn-1",  //$NON-NLS-1$
		"LAG-Ende-1",  //$NON-NLS-1$
		"LAG-Beginn-2",  //$NON-NLS-1$
		"LAG-Ende-2",  //$NON-NLS-1$
		"Merkmal-Knappschaft",  //$NON-NLS-1$	
	};
	
	/**
	 * The order must match FELDNAME_K, FELDNAME_L, FELDTYPE and the getFeld indices. The entries
	 * sum to DEFINED_LENGTH.
	 */
	private final static int[] FELDLENGTH = {
		4,  //Kennung
		8,  //Datum-Ab *
		8,  //Datum-LetztTag *
		8,  //Datum-EFZ-Bis *
		1,  //AE-Vergleich-Netto *
		8,  //Datum-AE-Bis *
		8,  //Datum-BeendAVam *
		8,  //Datum-BeendAVzum *
		2,  //Grund-beend *
		1,  //Pfl-Zuschlag *
		1,  //Arbeitszeit-mod *
		1,  //MM-KUG
		1,  //ABM
		8,  //LAG-Beginn1
		8,  //LAG-Ende1
		8,  //LAG-Beginn2
		8,  //LAG-Ende2
		1,  //MM-Knappschaft
	};

	private final static DatenFeld.FeldType[] FELDTYPE = {
		DatenFeld.FeldType.ALPHANUMERIC,  //Kennung
		DatenFeld.FeldType.NUMERIC,  //Datum-Ab
		DatenFeld.FeldType.NUMERIC,  //Datum-LetztTag
		DatenFeld.FeldType.NUMERIC,  //Datum-EFZ-Bis
		DatenFeld.FeldType.ALPHANUMERIC,  //AE-Vergleich-Netto
		DatenFeld.FeldType.NUMERIC,  //Datum-AE-Bis
		DatenFeld.FeldType.NUMERIC,  //Datum-Beend-AV-Am
		DatenFeld.FeldType.NUMERIC,  //Datum-Beend-AV-Zum
		DatenFeld.FeldType.NUMERIC,  //Grund-Beend
		DatenFeld.FeldType.ALPHANUMERIC,  //Pfl-Zuschlag
		DatenFeld.FeldType.ALPHANUMERIC,  //ArbeitszeitMod
		DatenFeld.FeldType.ALPHANUMERIC,  //MM-Kug
		DatenFeld.FeldType.ALPHANUMERIC,  //ABM
		DatenFeld.FeldType.NUMERIC,  //LAG-Beginn1
		DatenFeld.FeldType.NUMERIC,  //LAG-Ende1
		DatenFeld.FeldType.NUMERIC,  //LAG-Beginn2
		DatenFeld.FeldType.NUMERIC,  //LAG-Ende2
		DatenFeld.FeldType.NUMERIC,  //MM-Knappschaft
	};
	
	//GD-Kombi01  GD = 01, 04, 11, 12, 21, 22, 31
	private final static String[] GDKOMBI01 = {"01", "04", "11", "12", "21", "22", "31"};  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	
	//GD-Kombi02  GD = 02, 23
	private final static String[] GDKOMBI02 = {"02", "23"};  //$NON-NLS-1$ //$NON-NLS-2$
	
	//GD-Kombi03  GD = 01, 02, 04, 21, 31
	private final static String[] GDKOMBI03 = {"01", "02", "04", "21", "31"};  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	
	
}
