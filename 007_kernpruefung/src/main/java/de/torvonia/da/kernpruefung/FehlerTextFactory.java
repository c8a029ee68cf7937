/*
 * Looks up short and long error texts in two resource bundles, keyed by a version string followed
 * by an error number, and falls back to a fixed placeholder text when a lookup fails. The private
 * constructor loads both bundles into static fields. It runs once, when the static instance is
 * created during class initialisation, so the first call to any static method loads the bundles
 * before the lookup runs.
 */
package de.torvonia.da.kernpruefung;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FehlerTextFactory {
	
	private static final FehlerTextFactory instance = new FehlerTextFactory();

	private static ResourceBundle resBundleKurz;
	private static ResourceBundle resBundleLang;	
	
    private static final String BUNDLENAME_KURZ = "resources.EEL6_Fehlertexte_kurz";
    private static final String BUNDLENAME_LANG = "resources.EEL6_Fehlertexte_lang";

    public static final String DEFAULT_NOTFOUND_TEXT = "Fehlertext nicht gefunden!";
		
	
	/**
	 * Prepends the literal DBFE to the number-plus-text line: number 017 with short text T gives
	 * "DBFE017 T".
	 */
	public static String getRawForDBFE(String version, String fehlerNummer) {
		return "DBFE" + getTextForDBFE(version,fehlerNummer);
	}
	
	public static String getTextForDBFE(String version, String fehlerNummer) {
		return fehlerNummer + " " + getKurzFehlerText(version, fehlerNummer);
	}
	
	
	/**
	 * The key is version and number joined without a separator. A missing key, or a bundle left
	 * null by a failed load, lands in the catch and yields DEFAULT_NOTFOUND_TEXT.
	 */
	public static String getKurzFehlerText(String version, String fehlerNummer) {
		String retString;
		try {
			retString = resBundleKurz.getString(version + fehlerNummer);
		}
		catch (Exception ex) {
			retString = DEFAULT_NOTFOUND_TEXT;
		}	
		return retString;
	}
	
	public static String getLangFehlerText(String version, String fehlerNummer) {
		String retString;
		try {
			retString = resBundleLang.getString(version + fehlerNummer);
		}
		catch (Exception ex) {
			retString = DEFAULT_NOTFOUND_TEXT;
		}	
		return retString;
	}	

	public static FehlerTextFactory getInstance() {
		return instance;
		
	}	

	/**
	 * Load failures are only logged. If the short bundle fails, the long one is never attempted,
	 * and the lookups' catch blocks handle the null fields.
	 */
	private FehlerTextFactory() {
		try {
			resBundleKurz = ResourceBundle.getBundle(BUNDLENAME_KURZ, Locale.getDefault());
			resBundleLang = ResourceBundle.getBundle(BUNDLENAME_LANG, Locale.getDefault());
		}
		catch (Exception ex) {
			Logger.getLogger(FehlerTextFactory.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
}
