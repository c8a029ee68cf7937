/*
 * Validates one fixed-width record of type DBAN, whose seven alphanumeric fields add up to 133
 * characters and whose field names describe a postal address. The inherited initialize fills the
 * fields from the raw string. pruefe then runs one check per field in field order and merges their
 * independent results into one RueckgabeEELImpl. Each check turns a failed rule into a message,
 * fetched from FehlerTextFactory by its DBAN code. Most checks read the country field at index 1
 * and choose domestic rules (empty or "D"), the special "OFW" value or foreign rules. The LDKZ
 * check also reads field 1 of the VOSZ block from the shared map of blocks.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Supplies the field layout constants through the DatenBaustein accessors at the end of the class.
 * Holds the DBAN-specific validation rules as separate protected methods that subclasses may
 * override.
 */
public class DBAN extends DatenBaustein
{
    /**
     * Builds the record straight from its raw text. Any KonstruktionsException raised by the
     * inherited initialize leaves the constructor without a usable object.
     */
    public DBAN(final String rawStr) throws KonstruktionsException
    {
        // Must run before any getFeld call, since every check reads the fields that initialize
        // sets up from the layout returned by getFeldCount, getFeldLen and the related accessors.
        initialize(rawStr);
    }

    /**
     * Runs all seven field checks, even when an earlier one has failed, so one call reports every
     * message for the record. The map goes to each check, but of the checks shown only pruefeLDKZ
     * reads from it.
     */
    @Override
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine)
    {
        // The result builder collects the Rueckgabe of each sub-check in the order KE, LDKZ, PLZ,
        // ORT, STR, HNR, ADRZU, which matches field indices 0 to 6.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeLDKZ(bausteine));
        rueck.addRueckgabe(pruefePLZ(bausteine));
        rueck.addRueckgabe(pruefeORT(bausteine));
        rueck.addRueckgabe(pruefeSTR(bausteine));
        rueck.addRueckgabe(pruefeHNR(bausteine));
        rueck.addRueckgabe(pruefeADRZU(bausteine));
        return rueck;
    }

    /**
     * Checks the record as a whole: the identifier field and the total raw length.
     */
    protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine)
    {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Field 0 is the 4-character KE field. It is compared untrimmed, so it must be exactly
        // "DBAN".
        String ke = this.getFeld(0).getContent();
        // DBNAME is the constant "DBAN", so any other identifier adds DBAN001.
        if(!DBNAME.equals(ke))
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN001"));
        }
        // DEFINED_LENGTH is 133, the sum of FELDLENGTH: 4+3+10+34+33+9+40. A record that is one
        // character short or long adds DBAN910. The check does not stop the field checks that
        // follow.
        if(getLength() != getDefinedLength())
        {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN910"));
        }
        return rueck;
    }

    /*
    DB-Fehler:
    DBAN012 	Feld LDKZ: keine gueltige Kennung
    DBAN013 	Feld LDKZ: SCG oder YU nicht zulaessig
    DBAN014 	Feld LDKZ: OFW, aber VFMM aus VOSZ ist keine zulaessige Kombination fuer OFW
     */
    protected Rueckgabe pruefeLDKZ(Map<String, DatenBaustein> bausteine)
    {
        // The three country rules are checked independently, so one value can add more than one
        // message.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ldkztrim = this.getFeld(1).getTrimmedContent();
        // Expects the map to hold a block under "VOSZ". Its field 1 is read untrimmed and is only
        // needed for the OFW rule below.
        String vosz_vfmm= bausteine.get("VOSZ").getFeld(1).getContent();
        // The trimmed country code is looked up in the table held by ConstsLDKZ.LDKZTAB.
        if(!Utilities.isInEnum(ldkztrim, ConstsLDKZ.LDKZTAB))
        {
          rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN012"));
        }
        // "SCG" and "YU" get their own message on top of the table lookup.
        if (Utilities.isInEnum(ldkztrim, "SCG", "YU"))
        {
           rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN013"));
        }
        
        // Only the exact value "OFW" triggers the cross-block check against the OFWALLOW list of
        // VFMM values.
        if(ldkztrim.equals("OFW"))
        {
           if(!Utilities.isInEnum(vosz_vfmm, OFWALLOW))
           {
              rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN014"));
              // Returning here gives the same result as falling through, because no check follows.
              return rueck;
           }
        }
        
        
        return rueck;
    }
    
    /*
	DB-Fehler: DBAN018 	Feld PLZ: kein Wert eingegeben (Inland)
	DBAN020 	Feld PLZ: ungültige Postleitzahl Deutschland
	DBAN022 	Feld PLZ: enthält ein ungültiges Zeichen (Ausland)
	DBAN024 	Feld PLZ: enthält Bindestrich doppelt
	DBAN026 	Feld PLZ: ungültige Postleitzahl Ausland
	 */
    
    protected Rueckgabe pruefePLZ(Map<String, DatenBaustein> bausteine)
    {
        // Reads both country and postcode trimmed. The domestic group is an empty country or "D".
        // "OFW" is left out of both the domestic and the foreign postcode rules.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ldkz = this.getFeld(1).getTrimmedContent();
        String plz = this.getFeld(2).getTrimmedContent();
        
        // An empty domestic postcode stops the PLZ checks at once. FeldPruefer.isPLZInland is
        // therefore never called with an empty value, and the hyphen check is skipped too.
        if(Utilities.isEmpty(plz) && Utilities.isInEnum(ldkz, "", "D"))
        {
          rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN018"));
          return rueck;
        }
        
        // Applies only to the domestic group. A non-empty postcode that FeldPruefer rejects adds
        // DBAN020, and the checks below still run.
        if (Utilities.isInEnum(ldkz, "", "D") && !FeldPruefer.isPLZInland(plz))
        {
           rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN020"));
        }
        

        // The character rule is for foreign countries only, so "OFW" as well as the domestic
        // values skip it.
        if(!Utilities.isInEnum(ldkz, "","D","OFW"))
        {
    	   // Allowed postcode characters are the shared letter set (ASCII letters plus the escaped
    	   // umlauts, sharp s and accented letters), digits, space and hyphen. Any other character
    	   // adds DBAN022.
    	   if(!Utilities.containsOnly(plz, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789 -"))
    	   {
    		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN022"));
    	   }
        }
        
        // Runs for every country, including OFW and domestic. The hyphen is the only character
        // passed to hasDoublet.
        if(Utilities.hasDoublet(plz, "-"))
        {
           rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN024"));
        }
        
        // For foreign countries the postcode is also checked against country-specific rules in
        // FeldPruefer.isPLZAusland, which gets the country code. This runs even when the character
        // check above has already failed.
        if(!Utilities.isInEnum(ldkz, "","D","OFW") && !FeldPruefer.isPLZAusland(ldkz, plz))
        {
        	rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN026"));
        }
        
        return rueck;
    }
    
    /*
	DB-Fehler: 
	DBAN118 	Feld ORT: nur bei LDKZ=OFW leer zulässig
	DBAN120 	Feld ORT: enthält ein Sonderzeichen doppelt
	DBAN121 	Feld ORT: beginnt mit einem Buchstaben-Triplet
	DBAN124 	Feld ORT: erstes Zeichen ist kein Buchstabe
	DBAN130 	Feld ORT: enthält keine zwei Buchstaben
	DBAN126 	Feld ORT (Inland): enthält ungültiges Zeichen
	DBAN128 	Feld ORT (Inland): Punkt nach einem Zeichen, das kein Buchstabe ist
	DBAN132 	Feld ORT (Inland): an letzter Stelle ein ungültiges Zeichen
	DBAN140 	Feld ORT (Ausland): enthält ungültiges Zeichen
	DBAN144 	Feld ORT (Ausland): an letzter Stelle ein ungültiges Zeichen
    */
    protected Rueckgabe pruefeORT(Map<String, DatenBaustein> bausteine)
    {
        // Reads the country field, which selects between the domestic and the foreign set of
        // place-name rules.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ldkz = this.getFeld(1).getTrimmedContent();
        String orttrim= this.getFeld(3).getTrimmedContent();
        
        
        // An empty place name adds DBAN118 unless the country is exactly "OFW", and in both cases
        // ends the ORT checks. Every later substring call can therefore rely on at least one
        // character.
        if(Utilities.isEmpty(orttrim))
        {
           if(!ldkz.equals("OFW"))
           {
              rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN118"));
           }
           return rueck;
        }
       
        // The punctuation set passed to hasDoublet here is period, comma, space, slash,
        // apostrophe, parentheses and hyphen.
        if(Utilities.hasDoublet(orttrim, "., /'()-"))
        {
         rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN120"));
        }
       
        // hasStartingTriplet is given only the letter set, so the starting triplet is judged among
        // letters. Unlike pruefeSTR, this field has no exception for "III.".
        if(Utilities.hasStartingTriplet(orttrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe"))
        {
           rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN121"));
        }
       
      
       
        // Only the first character is checked: it must be a letter. A leading digit or bracket
        // adds DBAN124.
        if(!Utilities.containsOnly(orttrim.substring(0,1),"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe"))
        {
           rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN124"));
        }
       
        // Counts letters anywhere in the name. "A 1" has one letter and gets DBAN130, while "Ab"
        // passes.
        if(Utilities.countChars(orttrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe")<2)
        {
           rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN130"));
        }
       
        // The name is non-empty at this point, so length()-1 is at least 0 and the last character
        // always exists.
        String ortLast=orttrim.substring(orttrim.length()-1);
       
        // The domestic branch covers only an empty country or "D". "OFW" and every other code take
        // the foreign branch below.
        if(Utilities.isInEnum(ldkz, "","D"))
        {
     	 
     	   if(!Utilities.containsOnly(orttrim,"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe., /()-"))
     	   {
     		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN126"));
     	   }
     	   
     	 
     	   // The regex looks for a period right after any character outside the letter set. "St.
     	   // Ulm" passes, but "Ulm 2." and "Ulm ." both add DBAN128.
     	   if(orttrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe][.].*"))
     	   {
     		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN128"));
     	   }
     	   
     	   // A domestic place name may end only in a letter, a period or a closing parenthesis.
     	   if(!Utilities.containsOnly(ortLast,"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe.)"))
     	   {
     		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN132"));
     	   }
        }
        else
        {
       
     
     	   // Foreign place names may also contain digits and the apostrophe, which the domestic
     	   // set at the top of this branch leaves out.
     	   if(!Utilities.containsOnly(orttrim,"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789., /'()-"))
   	    {
   		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN140"));
   	    }
     	   
     	  
     	   // The foreign last-character set is the domestic one plus digits, so "Paris 15" passes
     	   // here.
     	   if(!Utilities.containsOnly(ortLast,"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789.)"))
     	   {
     		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN144"));
     	   }
        }
       
	
        
        return rueck;
    }
    
    
    
    /*
	DB-Fehler: 
	DBAN154 	Feld STR: leer nur bei LDKZ=Inland oder OFW zulässig
	DBAN150 	Feld STR: enthält ein Sonderzeichen doppelt
	DBAN151 	Feld STR: beginnt mit einem Buchstaben-Triplet (ausser III. und MMM-Str)
	DBAN156 	Feld STR: enthält ungültiges Zeichen
	DBAN158 	Feld STR: einzelnes Zeichen ist kein Grossbuchstabe
	DBAN160 	Feld STR: an erster Stelle ein ungültiges Zeichen
	DBAN162 	Feld STR: nach führenden Ziffern ein ungültiges Zeichen
	DBAN164 	Feld STR: Abschnitt vor einer Ziffer endet mit einem ungültigen Zeichen
	DBAN166 	Feld STR: Punkt nach einem Zeichen, das weder Buchstabe noch Ziffer ist
	DBAN168 	Feld STR: an letzter Stelle ein ungültiges Zeichen
    */
    
    protected Rueckgabe pruefeSTR(Map<String, DatenBaustein> bausteine)
    {
        // Reads the country and the trimmed street. The street rules below trace segments split at
        // digit runs.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ldkz = this.getFeld(1).getTrimmedContent();
        String strtrim= this.getFeld(4).getTrimmedContent();
        
        // An empty street is accepted for the domestic group and for OFW. For other countries it
        // adds DBAN154. Either way the STR checks end here, which guarantees a non-empty string
        // for the substring calls below.
        if(Utilities.isEmpty(strtrim))
        {
        	if(!Utilities.isInEnum(ldkz, "","D","OFW"))
            {
                 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN154"));
            }
            return rueck;
        }
        
        // The punctuation passed to hasDoublet here also includes the backtick and the double
        // quote.
        if(Utilities.hasDoublet(strtrim, "., /`()'\"-"))
        {
          rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN150"));
        }
        // The starting-triplet rule has two exemptions, both tested on the raw trimmed street.
        if(Utilities.hasStartingTriplet(strtrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe"))
        {
          // "III." exempts only when more follows it: "III. Ring" (length 9) is exempt, while
          // "III." alone (length 4) still adds DBAN151. Any street starting with "MMM-Str" is
          // exempt whatever its length.
          if(!(strtrim.startsWith("III.") && strtrim.length()>4)&&!strtrim.startsWith("MMM-Str"))
          {
             rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN151"));
          }
        } 
        // Allowed street characters are letters, digits, period, comma, space, slash, backtick,
        // parentheses, apostrophe, double quote and hyphen.
        if(!Utilities.containsOnly(strtrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789., /`()'\"-"))
        {
			 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN156"));
        }
        
        // Since empty streets have already returned, length below 2 means exactly one character.
        // That character must be in the uppercase-only set, so "a" and "1" add DBAN158 and "A"
        // passes.
        if(strtrim.length()<2 && !Utilities.containsOnly(strtrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dc\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de"))
        {
			 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN158"));
        }
        
        // The first character may be a letter, a digit or one of the three quote-like marks:
        // apostrophe, backtick, double quote.
        if(!Utilities.containsOnly(strtrim.substring(0,1), "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789'`\""))
        {
        	 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN160"));
        }
        
        // Splitting on a leading digit run yields two or more parts only when the street starts
        // with digits and has text after them. "12a Weg" gives ["", "a Weg"]. "Hauptstr" gives one
        // part. "123" gives no parts, because trailing empty strings are dropped.
        String[] str_rest = strtrim.split("^[0-9]+");
        if(str_rest.length>1)
        {
        	// str_rest[1] is the text right after the leading digits. Its first character is
        	// tested: the domestic and OFW set allows letters, period, space and hyphen, and the
        	// foreign set in the else branch also allows a comma. "12/b" adds DBAN162 in both
        	// cases.
        	if(Utilities.isInEnum(ldkz,"","D","OFW"))
        	{
        		//pruefung fuer Inland und OFW
        		if(str_rest[1].matches("[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe. -].*"))
        		{
        		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN162"));
        		}
        		
        	}
        	else
        		{
        		   //pruefung fuer ausland
        		if(str_rest[1].matches("[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe. ,-].*"))
        		{
        		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN162"));
        		}
        	
        	}
        }
        
       
        // Limit -1 keeps trailing empty segments, so every segment before a digit run is present.
        // "Weg-12" gives ["Weg-", ""]. A street without digits gives just [strtrim].
        str_rest = strtrim.split("[0-9]+", -1);
        // maxIdx-1 walks the segments from index 0 up to the second-to-last one, which are exactly
        // the segments followed by a digit run.
        int maxIdx=1;
        // The loop needs at least two segments, so a street without digits skips it. Comparing
        // str_rest[0] with strtrim excludes that same case.
        while((str_rest.length>maxIdx) && !str_rest[0].equals(strtrim))
        {
        	// The segment fails if its last character is not a letter, period or space. For
        	// "Weg-12" the segment "Weg-" ends in a hyphen and adds DBAN164. An empty segment, as
        	// before leading digits, cannot match and passes.
        	if(str_rest[maxIdx-1].matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe. ]$"))
        	{
    		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN164"));
    		   // Only the first bad segment is reported, so a street with several bad segments
    		   // gets DBAN164 once.
    		   break;
        	}
        	maxIdx++;
        	
        }
        
        
        // A period must follow a letter or a digit. "Str. 5" and "5. Weg" pass, while "Weg ." and
        // "(.)" add DBAN166.
        if(strtrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789][.].*"))
 	   	{
        	 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN166"));
 	   	}
        // strtrim is non-empty here, so the last character always exists.
        String strLast = strtrim.substring(strtrim.length()-1);
        
        // A street may end in a letter, a digit, a period or a closing parenthesis. A trailing
        // hyphen or slash adds DBAN168.
        if(!Utilities.containsOnly(strLast, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789.)"))
        {
        	 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN168"));
        }
        
        return rueck;
    }
    
    /*
	 DB-Fehler: 
	 DBAN170 	Feld HNR: enthält ein Sonderzeichen doppelt
	 DBAN174 	Feld HNR: enthält ungültiges Zeichen
	 DBAN176 	Feld HNR: an erster oder letzter Stelle weder Buchstabe noch Ziffer
    */
    protected Rueckgabe pruefeHNR(Map<String, DatenBaustein> bausteine)
    {
        // House number is optional for every country. The country field is not read here.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String hnrtrim= this.getFeld(5).getTrimmedContent();
        
        // An empty house number skips all HNR checks, which also protects the substring calls
        // below.
        if(Utilities.isEmpty(hnrtrim))
        {
        	 return rueck;
        }
        
        // The punctuation passed to hasDoublet for the house number is period, comma, space, slash
        // and hyphen.
        if(Utilities.hasDoublet(hnrtrim, "., /-"))
        {
        	 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN170"));
        }
        
        // The same five punctuation characters are the only non-alphanumerics allowed.
        if(!Utilities.containsOnly(hnrtrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789., /-"))
        {
        	 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN174"));
        }
        
        // The first and the last character are checked separately against letters and digits. A
        // number such as "-12-" adds DBAN176 twice, once for each end.
        String hnrFirst = hnrtrim.substring(0, 1);
        if(!Utilities.containsOnly(hnrFirst, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789"))
        {
   		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN176"));
        }
        
        // For a one-character value such as "/", first and last are the same character, so DBAN176
        // is added twice.
        String hnrLast = hnrtrim.substring(hnrtrim.length()-1);
        if(!Utilities.containsOnly(hnrLast, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789"))
        {
  		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN176"));
        }

        return rueck;
    }
    
    /*
     Fehlercodes: DBAN180,DBAN181,DBAN184,DBAN185,DBAN188 
     */
    protected Rueckgabe pruefeADRZU(Map<String, DatenBaustein> bausteine)
    {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // The address supplement is optional, and its checks do not depend on the country.
        String adrzutrim= this.getFeld(6).getTrimmedContent();
        
        // An empty supplement returns no message and keeps the substring(0, 1) call below from
        // running on an empty string.
        if(Utilities.isEmpty(adrzutrim))
        {
        	 return rueck;
        }
        
        if(Utilities.hasDoublet(adrzutrim, "., /-"))
        {
        	 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN180"));
        }
        
        // Only the "III." exemption applies here. There is no "MMM-Str" exemption as in pruefeSTR.
        if(Utilities.hasStartingTriplet(adrzutrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe"))
        {
          // As in the street rule, "III." must be followed by more text. "III." alone still adds
          // DBAN181.
          if(!(adrzutrim.startsWith("III.") && adrzutrim.length()>4))
          {
             rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN181"));
          }
        } 
        
        // The supplement allows the backtick but not the apostrophe or double quote that the
        // street accepts.
        if(!Utilities.containsOnly(adrzutrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789., /`()-"))
        {
        	 rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN184"));
        }
        
        String adrzuFirst = adrzutrim.substring(0, 1);
        // Only the first character is restricted to letters and digits. The last character is not
        // checked for this field.
        if(!Utilities.containsOnly(adrzuFirst, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789"))
        {
  		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN185"));
        }
        
        // The same period rule as in the street check: "c/o ." adds DBAN188, while "Geb. 3"
        // passes.
        if(adrzutrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00ff\u00fe0123456789][.].*"))
 	   	{
   		   rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBAN188"));
 	   	}
        
        return rueck;
    }
    

    //---------------- methods from DatenBaustein ----------------//
    
    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#getDBName()
     */
    @Override
    public String getDBName()
    {
        // Returns the same value that pruefeKE expects in field 0, so the identifier check and the
        // block name always agree.
        return DBNAME;
    }


    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#getDefinedLength()
     */
    @Override
    public int getDefinedLength()
    {
        return DEFINED_LENGTH;
    }


    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#hasVariableLength()
     */
    @Override
    public boolean hasVariableLength()
    {
        // Fixed length is what makes the DEFINED_LENGTH comparison in pruefeKE meaningful.
        return false;
    }


    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#getFeldKName(int)
     */
    @Override
    public String getFeldKName(int idx)
    {
        // The accessors in this group index arrays of FELD_COUNT (7) entries. An index outside 0
        // to 6 throws ArrayIndexOutOfBoundsException.
        return FELDNAME_K[idx];
    }


    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#getFeldLName(int)
    */
    @Override
    public String getFeldLName(int idx)
    {
        return FELDNAME_L[idx];
    }


    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#getFeldLen(int)
     */
    @Override
    public int getFeldLen(int idx)
    {
        return FELDLENGTH[idx];
    }


    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#getFeldType(int)
     */
    @Override
    public DatenFeld.FeldType getFeldType(int idx)
    {
        return FELDTYPE[idx];
    }


    /* (non-Javadoc)
     * @see de.torvonia.da.bausteine.DatenBaustein#getFeldCount()
     */
    @Override
    public int getFeldCount()
    {
        return FELD_COUNT;
    }
    
    /**
     * return the correct DB kennung for the Map of the DBs
     * @return the DB kennung
     */
    public static String getDBKennung()
    {
    // Static, so the key "DBAN" can be obtained without building an instance. It has the same
    // value as DBNAME.
    final String dbkennung = DBKENNUNG;
    return dbkennung;
    }
  
    //---------------- DBAN features ----------------//
    private static final String DBKENNUNG = "DBAN";
    /**
     * Compared with the untrimmed 4-character KE field, which is why it is exactly four characters
     * long.
     */
    private static final String DBNAME = "DBAN";
    /**
     * Must equal the length of each of the four field arrays below.
     */
    private static final int FELD_COUNT = 7;
    /**
     * Must stay equal to the sum of FELDLENGTH (133). Changing one field width without this value
     * makes pruefeKE report DBAN910 for every correct record.
     */
    private static final int DEFINED_LENGTH = 133;
    
    /**
     * Short field names, in the same order as the field indices 0 to 6 used by getFeld in the
     * checks.
     */
    private static final String[] FELDNAME_K = {"KE", "LDKZ", "PLZ", "ORT", "STR",
                                               "NR", "ADRZU"};
    
    /**
     * Long field names, index-aligned with FELDNAME_K.
     */
    private static final String[] FELDNAME_L = {"Kennung", "Laender-Kennz", "PLZ", "Wohnort",
                                                "Strasse", "Haus-Nr", "Adr-Zusatz"};
    
    /**
     * Field widths in record order. For example, ORT at index 3 takes 34 characters and STR at
     * index 4 takes 33.
     */
    private static final int[] FELDLENGTH = {4, 3, 10, 34, 33, 9, 40};
    
    /**
     * Every field is declared alphanumeric, so all content rules live in the check methods rather
     * than in the field type.
     */
    private static final DatenFeld.FeldType[] FELDTYPE = {DatenFeld.FeldType.ALPHANUMERIC,
                                                DatenFeld.FeldType.ALPHANUMERIC,
                                                DatenFeld.FeldType.ALPHANUMERIC,
                                                DatenFeld.FeldType.ALPHANUMERIC,
                                                DatenFeld.FeldType.ALPHANUMERIC,
                                                DatenFeld.FeldType.ALPHANUMERIC,
                                                DatenFeld.FeldType.ALPHANUMERIC};
    
    /**
     * Allowed values of VOSZ field 1 when the country is "OFW". pruefeLDKZ compares the untrimmed
     * value against them.
     */
    private static final String[] OFWALLOW = { "KVTWL", "WLTKV","KVTRV","RVTKV","BATRV","KTTRV","RVTBA","RVTKT","DSTBF","BFTDS"};
}
