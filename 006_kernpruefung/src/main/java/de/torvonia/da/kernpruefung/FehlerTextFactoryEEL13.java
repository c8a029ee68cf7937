/*
 * Looks up error texts in a short and a long resource bundle, keyed by version and error number
 * joined together, and falls back to DEFAULT_NOTFOUND_TEXT on any lookup failure. Both bundles are
 * loaded once, when the static INSTANCE is built by the private constructor; every lookup method
 * reads those two static fields. The variants with an index put a two-digit number in place of
 * "-nn" placeholders, and the DBFE methods add the error number and a "DBFE" prefix in front of
 * the short text.
 */
package de.torvonia.da.kernpruefung;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FehlerTextFactoryEEL13 {

    /**
     * Builds "DBFE" + number + space + short text, e.g. number "123" gives "DBFE123 " followed by
     * the text.
     */
    public static String getRawForDBFE(String version, String fehlerNummer) {
        return "DBFE" + getTextForDBFE(version, fehlerNummer);
    }

    public static String getRawForDBFE(String version, String fehlerNummer, int varIndex) {
        return "DBFE" + getTextForDBFE(version, fehlerNummer, varIndex);
    }

    public static String getTextForDBFE(String version, String fehlerNummer) {
        return fehlerNummer + " " + getKurzFehlerText(version, fehlerNummer);
    }

    public static String getTextForDBFE(String version, String fehlerNummer, int varIndex) {
        return fehlerNummer + " " + getKurzFehlerText(version, fehlerNummer, varIndex);
    }

    /**
     * The key is the plain concatenation, e.g. version "13" and number "045" look up "13045". Any
     * exception, including a missing key or a bundle left null after a failed load, yields the
     * default text.
     */
    public static String getKurzFehlerText(String version, String fehlerNummer) {
        String retString;
        try {
            retString = resBundleKurz.getString(version+fehlerNummer);
        } catch (Exception ex) {
            retString = DEFAULT_NOTFOUND_TEXT;
        }
        return retString;
    }

    public static String getKurzFehlerText(String version, String fehlerNummer, int varIndex) {
        String retString = getKurzFehlerText(version, fehlerNummer);
        retString = replaceNN(retString, varIndex);
        return retString;
    }



    /**
     * Same lookup as the short text, but in the long bundle.
     */
    public static String getLangFehlerText(String version, String fehlerNummer) {
        String retString;
        try {
            retString = resBundleLang.getString(version+fehlerNummer);
        } catch (Exception ex) {
            retString = DEFAULT_NOTFOUND_TEXT;
        }
        return retString;
    }

    public static String getLangFehlerText(String version, String fehlerNummer, int varIndex) {
        String retString = getLangFehlerText(version, fehlerNummer);
        retString = replaceNN(retString, varIndex);
        return retString;
    }

    public static FehlerTextFactoryEEL13 getInstance() {
        return INSTANCE;
    }

// ------------- private -------------------------------

    private static String replaceNN(String inString, int varIndex) {
        if (varIndex > 0 && varIndex < 100) {
            String strNum = String.format("-%02d", varIndex);
            inString = inString.replaceFirst("-nn", strNum);   // erster ersetzen
            strNum = String.format("-%02d", varIndex);
            return inString.replaceFirst("-nn", strNum);       // zweiter ersetzen
        }
        return inString;
    }


    /**
     * A failed load is only logged, so the bundle fields stay null and every lookup returns the
     * default text.
     */
    private FehlerTextFactoryEEL13() {
        try {
            resBundleKurz = ResourceBundle.getBundle(BUNDLENAME_KURZ, Locale.getDefault());
            resBundleLang = ResourceBundle.getBundle(BUNDLENAME_LANG, Locale.getDefault());
        } catch (Exception ex) {
            Logger.getLogger(FehlerTextFactoryEEL13.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private static final FehlerTextFactoryEEL13 INSTANCE = new FehlerTextFactoryEEL13();

    // ------------ static ----------------------
    private static ResourceBundle resBundleKurz;
    private static ResourceBundle resBundleLang;

    private static final String BUNDLENAME_KURZ = "resources.EEL13_Fehlertexte_kurz";
    private static final String BUNDLENAME_LANG = "resources.EEL13_Fehlertexte_lang";

    public static final String DEFAULT_NOTFOUND_TEXT = "Fehlertext nicht gefunden!";

}
