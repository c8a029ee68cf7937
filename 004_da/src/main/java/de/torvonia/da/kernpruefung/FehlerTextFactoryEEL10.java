package de.torvonia.da.kernpruefung;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory für Fehlertexte zum EEL10.
 * Hierzu gibt es ein ´kurz´- und ein ´lang´-Bundle, denen die Fehlernummer (mit vorangestellter Bundle-Version) mitgegeben wird.
 *  - Fehlertext bei nicht gefundener Fehlernummer (ohne Variablen-Nr): Platzhalter
 */
public class FehlerTextFactoryEEL10 {

	/**
	 * Must stay above the bundle fields. The constructor fills them during static initialisation,
	 * and without an initialiser of their own they are not reset afterwards.
	 */
	private static final FehlerTextFactoryEEL10 INSTANCE = new FehlerTextFactoryEEL10();
	private static ResourceBundle resBundleKurz;
	private static ResourceBundle resBundleLang;
	private static final String BUNDLENAME_KURZ = "resources.EEL10_Fehlertexte_kurz";
	private static final String BUNDLENAME_LANG = "resources.EEL10_Fehlertexte_lang";
	public static final String DEFAULT_NOTFOUND_TEXT = "Fehlertext nicht gefunden!";

// Kurz-Fehlertext in Format wie im Consumer benötigt
	public static String getRawForDBFE(String version,String fehlerNummer) {
		
		StringBuilder sb = new StringBuilder();
		// No space after the prefix, so the result reads "DBFE" + number + " " + text.
		sb.append("DBFE");
		sb.append(getTextForDBFE(version,fehlerNummer));
		
		return sb.toString();
	}

// Kurz-Fehlertext in Format mit eingesetzter Variablen-Nummer wie im Consumer benötigt
	public static String getRawForDBFE(String version,String fehlerNummer,int varIndex) {
		
		StringBuilder sb = new StringBuilder();
		sb.append("DBFE");
		sb.append(getTextForDBFE(version,fehlerNummer,varIndex));
		
		return sb.toString();
	}

// Kurz-Fehlertext in Format wie im Consumer benötigt, OHNE DBFE-Prefix
	public static String getTextForDBFE(String version,String fehlerNummer) {
		
		StringBuilder sb = new StringBuilder();
		sb.append(fehlerNummer);
		sb.append(" ");
		sb.append(getKurzFehlerText(version,fehlerNummer));
		
		return sb.toString();
	}

// Kurz-Fehlertext in Format mit eingesetzter Variablen-Nummer wie im Consumer benötigt, OHNE DBFE-Prefix
	public static String getTextForDBFE(String version,String fehlerNummer,int varIndex) {

		StringBuilder sb = new StringBuilder();
		sb.append(fehlerNummer);
		sb.append(" ");
		sb.append(getKurzFehlerText(version,fehlerNummer,varIndex));
		
		return sb.toString();
	}
	
// Kurz-Fehlertext (ohne Variablen)
	public static String getKurzFehlerText(String version,String fehlerNummer) {
		
		String retString; 
    	try {
    		// The key is version directly followed by number. An unknown key or a bundle left null
    		// by a failed load falls into the catch.
    		retString = resBundleKurz.getString(version+fehlerNummer);
    	} catch (Exception ex) {
    		retString = DEFAULT_NOTFOUND_TEXT;
    	}
		return retString;
	}

// Kurz-Fehlertext raus, mit korrigierter Variablen-Nr
	public static String getKurzFehlerText(String version,String fehlerNummer,int varIndex) {
		
		String retString = getKurzFehlerText(version,fehlerNummer);
		// DEFAULT_NOTFOUND_TEXT contains no "-nn", so a missing text comes back unchanged.
		retString = replaceNN(retString,varIndex);
		
		return retString;
	}

// Lang-Fehlertext (ohne Variablen)
	public static String getLangFehlerText(String version,String fehlerNummer) {

		String retString; 
    	try {
    		retString = resBundleLang.getString(version+fehlerNummer);
    	} catch (Exception ex) {
    		retString = DEFAULT_NOTFOUND_TEXT;
    	}
		return retString;
	}
    
// Lang-Fehlertext raus, mit korrigierter Variablen-Nr
	public static String getLangFehlerText(String version,String fehlerNummer,int varIndex) {

		String retString = getLangFehlerText(version,fehlerNummer);
		retString = replaceNN(retString,varIndex);
		
		return retString;
	}

// Instanz holen und benutzen
	public static FehlerTextFactoryEEL10 getInstance() {
		return INSTANCE;
	}

// private helper - Variablen-Nr korrigieren (nur für varIndex 1..99)
	private static String replaceNN(String inString,int varIndex) {
	  // Outside 1..99 the "-nn" markers stay in the text as they are.
	  if (	(varIndex<1) || (varIndex>99) ) return inString;
	  // %02d pads to at least two digits: 7 gives "-07" and then "-08", and 99 gives "-99" and
	  // then "-100".
	  String strNum = String.format("-%02d", varIndex);
	  // erstes vorkommen "-nn" wird immer zur variablen #1
	  inString = inString.replaceFirst("-nn", strNum);
	  // This runs after the first replacement, so it hits what was the second "-nn". A third one
	  // stays untouched.
	  strNum = String.format("-%02d", varIndex+1);
	  // evtl vorhandenes zweites vorkommen ist variable #2
	  return inString.replaceFirst("-nn", strNum);
	} 
	
	private FehlerTextFactoryEEL10() {
    	try {
    		resBundleKurz = ResourceBundle.getBundle(BUNDLENAME_KURZ, Locale.getDefault());
    		resBundleLang = ResourceBundle.getBundle(BUNDLENAME_LANG, Locale.getDefault());
    	}
    	catch ( Exception ex ) {
    		Logger.getLogger(FehlerTextFactoryEEL10.class.getName()).log(Level.SEVERE, null, ex);
    	}
	}
	
}
