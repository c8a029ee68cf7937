/*
 * Looks up error message texts in a short and a long resource bundle, both loaded once for the
 * default locale when the single instance is built during class initialisation. Each lookup key is
 * the version string followed by the error number, and a failed lookup yields
 * DEFAULT_NOTFOUND_TEXT instead of an exception. The int-index overloads then fill up to two "-nn"
 * placeholders with consecutive two-digit numbers. The DBFE methods build on the short lookup by
 * prepending the error number and, for the raw form, "DBFE".
 */
package de.torvonia.da.kernpruefung;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FehlerTextFactoryEEL11
{
    private static final FehlerTextFactoryEEL11 INSTANCE = new FehlerTextFactoryEEL11();

    // no initializers here: the bundles are set by the INSTANCE constructor above
    private static ResourceBundle resBundleKurz;
    private static ResourceBundle resBundleLang;
    private static final String BUNDLENAME_KURZ = "resources.EEL11_Fehlertexte_kurz";
    private static final String BUNDLENAME_LANG = "resources.EEL11_Fehlertexte_lang";

    /**
     * Contains no "-nn", so the index overloads return it unchanged.
     */
    public static final String DEFAULT_NOTFOUND_TEXT = "Fehlertext nicht gefunden!";

    /////////////////////////////////////////////////////////////////////////////
    // Eine fertig formatierte Ausgabe mit Komponentenbezug
    /////////////////////////////////////////////////////////////////////////////
    public static String getRawForDBFE(String version, String fehlerNummer)
    {
        // Example: version "A", number "001" and short text "Wert fehlt" give "DBFE001 Wert
        // fehlt"; the version only forms the key and never shows in the result.
        return "DBFE" + getTextForDBFE(version, fehlerNummer);
    }
    public static String getRawForDBFE(String version, String fehlerNummer, int varIndex)
    {
        return "DBFE" + getTextForDBFE(version, fehlerNummer, varIndex);
    }

    public static String getTextForDBFE(String version, String fehlerNummer)
    {
        return fehlerNummer + " " + getKurzFehlerText(version, fehlerNummer);
    }

    public static String getTextForDBFE(String version, String fehlerNummer, int varIndex)
    {
        return fehlerNummer + " " + getKurzFehlerText(version, fehlerNummer, varIndex);
    }

    /////////////////////////////////////////////////////////////////////////////
    // Getter f&uuml;r die 'KURZ'-Fehlertexte
    /////////////////////////////////////////////////////////////////////////////
    public static String getKurzFehlerText(String version, String fehlerNummer)
    {
        String retString = DEFAULT_NOTFOUND_TEXT;
        try
        {
            // The key is plain concatenation, so "A" + "001" looks up "A001". A missing key
            // (MissingResourceException) and a bundle left null by a failed load
            // (NullPointerException) both end in the empty catch and keep the default.
            retString = resBundleKurz.getString(version + fehlerNummer);
        }
        catch (Exception ex)
        {
        }
        return retString;
    }
    public static String getKurzFehlerText(String version, String fehlerNummer, int varIndex)
    {
        String retString = getKurzFehlerText(version, fehlerNummer);
        retString = replaceNN(retString, varIndex);
        return retString;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Getter f&uuml;r die 'LANG'-Fehlertexte
    /////////////////////////////////////////////////////////////////////////////
    public static String getLangFehlerText(String version, String fehlerNummer)
    {
        String retString = DEFAULT_NOTFOUND_TEXT;
        try
        {
            retString = resBundleLang.getString(version + fehlerNummer);
        }
        catch (Exception ex)
        {
        }
        return retString;
    }
    public static String getLangFehlerText(String version, String fehlerNummer, int varIndex)
    {
        String retString = getLangFehlerText(version, fehlerNummer);
        retString = replaceNN(retString, varIndex);
        return retString;
    }

    public static FehlerTextFactoryEEL11 getInstance()
    {
        return INSTANCE;
    }

    private static String replaceNN(String inString, int varIndex)
    {
        String retString = inString;
        // Only 1 to 99 trigger substitution; 0, negatives and 100 or more leave the text
        // untouched.
        if (varIndex > 0 && varIndex < 100)
        {
            String strNum = String.format("-%02d", varIndex);
            retString = retString.replaceFirst("-nn", strNum);
            // The second placeholder gets the next number: with varIndex 7, "Feld-nn bis Feld-nn"
            // becomes "Feld-07 bis Feld-08". At 99 it becomes "-100", since %02d only pads.
            strNum = String.format("-%02d", varIndex+1);
            retString = retString.replaceFirst("-nn", strNum);
        }
        return retString;
    }


    private FehlerTextFactoryEEL11()
    {
        try
        {
            this.resBundleKurz = ResourceBundle.getBundle(BUNDLENAME_KURZ, Locale.getDefault());
            this.resBundleLang = ResourceBundle.getBundle(BUNDLENAME_LANG, Locale.getDefault());
        }
        catch (Exception ex)
        {
            // The bundle fields stay null, or only the short one is set if the long load failed,
            // so later lookups fall back to the default text.
            Logger.getLogger(FehlerTextFactoryEEL11.class.getName()).log(Level.SEVERE, null, ex);
        }
    }


}
