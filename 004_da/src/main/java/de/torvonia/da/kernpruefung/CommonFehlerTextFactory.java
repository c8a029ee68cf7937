package de.torvonia.da.kernpruefung;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory für allgemeine Fehlertexte.
 * Hierzu gibt es ein ´kurz´- und ein ´lang´-Bundle, denen die Fehlernummer
 *   (mit vorangestellter Bundle-Version) mitgegeben wird.
 *  - Fehlertext bei nicht gefundener Fehlernummer: Platzhalter
 */
public final class CommonFehlerTextFactory {

// Instanz holen und benutzen
	public static CommonFehlerTextFactory getInstance() {
		return instance;
	}

	/**
	 * Must stay above the two bundle fields. The constructor runs during static initialisation and
	 * fills them, and because they have no initialiser they keep that value. Adding "= null" to
	 * them would wipe the loaded bundles.
	 */
	private static final CommonFehlerTextFactory instance = new CommonFehlerTextFactory();
	private static ResourceBundle resBundleKurz;
	private static ResourceBundle resBundleLang;
	private static final String BUNDLENAME_KURZ = "resources.Common_Fehlertexte_kurz";
	private static final String BUNDLENAME_LANG = "resources.Common_Fehlertexte_lang";
	public static final String DEFAULT_NOTFOUND_TEXT = "Fehlertext nicht gefunden!";

// Kurz-Fehlertext in Format wie im Consumer benötigt
	public static String getRawForDBFE(String version,String fehlerNummer) {
		
		StringBuilder sb = new StringBuilder();
		// No space follows the prefix: a missing number "001" gives "DBFE001 Fehlertext nicht
		// gefunden!".
		sb.append("DBFE");
		sb.append(getTextForDBFE(version,fehlerNummer));
		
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
	
// Kurz-Fehlertext raus
	public static String getKurzFehlerText(String version,String fehlerNummer) {
		
		String retString; 
    	try {
    		// The key is version and number joined without a separator, e.g. "A" and "001" give
    		// "A001". A missing key, or a bundle left null by a failed load, ends in the catch.
    		retString = resBundleKurz.getString(version+fehlerNummer);
    	} catch (Exception ex) {
    		retString = DEFAULT_NOTFOUND_TEXT;
    	}
		return retString;
	}

// Lang-Fehlertext raus
	public static String getLangFehlerText(String version,String fehlerNummer) {

		String retString; 
    	try {
    		retString = resBundleLang.getString(version+fehlerNummer);
    	} catch (Exception ex) {
    		retString = DEFAULT_NOTFOUND_TEXT;
    	}
		return retString;
	}
    
	private CommonFehlerTextFactory() {
    	try {
    		resBundleKurz = ResourceBundle.getBundle(BUNDLENAME_KURZ, Locale.getDefault());
    		resBundleLang = ResourceBundle.getBundle(BUNDLENAME_LANG, Locale.getDefault());
    	}
    	catch ( Exception ex ) {
    		// Only logged: a bundle that failed to load stays null and every later lookup returns
    		// DEFAULT_NOTFOUND_TEXT.
    		Logger.getLogger(CommonFehlerTextFactory.class.getName()).log(Level.SEVERE, null, ex);
    	}
	}
	
}
