/*
 * Looks up error texts in a short and a long resource bundle, both loaded once for the default
 * locale while the class is initialised. Each key is the version string followed directly by the
 * error number. A failed lookup returns DEFAULT_NOTFOUND_TEXT and throws nothing. getTextForDBFE
 * and getRawForDBFE build on the short text.
 */
package de.torvonia.da.kernpruefung;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CommonFehlerTextFactory {

    /**
     * Example: version "1" and number "001" give "DBFE001 " followed by the short text stored
     * under key "1001".
     */
    public static String getRawForDBFE(final String version, final String fehlerNummer) {
        return "DBFE" + getTextForDBFE(version, fehlerNummer);
    }

    public static String getTextForDBFE(final String version, final String fehlerNummer) {
        return fehlerNummer + " " + getKurzFehlerText(version, fehlerNummer);
    }

    public static String getKurzFehlerText(final String version, final String fehlerNummer) {
        String retString;
        try {
            retString = resBundleKurz.getString(version + fehlerNummer);
        } catch (Exception ex) {
            // Reached when the key is missing, and also when the bundle failed to load and is
            // still null.
            retString = DEFAULT_NOTFOUND_TEXT;
        }
        return retString;
    }

    public static String getLangFehlerText(final String version, final String fehlerNummer) {
        String retString;
        try {
            retString = resBundleLang.getString(version + fehlerNummer);
        } catch (Exception ex) {
            retString = DEFAULT_NOTFOUND_TEXT;
        }
        return retString;
    }

    /**
     * The static methods never use this object; creating it is what loads the bundles.
     */
    public static CommonFehlerTextFactory getInstance() {
        return instance;
    }

    /**
     * Privater Konstruktor. Durch Singleton-Pattern wird Factory als Singleton
     * realisiert
     *
     */
    private CommonFehlerTextFactory() {
        // This runs during static initialisation because the instance field is declared before the
        // bundle fields. Those fields have no initializer, so the values set here are not
        // overwritten afterwards.
        try {
            resBundleKurz = ResourceBundle.getBundle(BUNDLENAME_KURZ, Locale.getDefault());
            resBundleLang = ResourceBundle.getBundle(BUNDLENAME_LANG, Locale.getDefault());
        } catch (Exception ex) {
            // The failure is only logged: the bundle stays null and every later lookup in it falls
            // back to the not-found text.
            Logger.getLogger(CommonFehlerTextFactory.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Single-Instanz
     */
    private static final CommonFehlerTextFactory instance = new CommonFehlerTextFactory();
    /**
     * Resource-Bundle für kurze Texte
     */
    private static ResourceBundle resBundleKurz;
    /**
     * Resource-Bundle für lange Texte
     */
    private static ResourceBundle resBundleLang;
    /**
     * Lokation des kurze ResourceBundles innerhalb des ClassPaths
     */
    private static final String BUNDLENAME_KURZ = "resources.Common_Fehlertexte_kurz";
    /**
     * Lokation des langen ResourceBundles innerhalb des ClassPaths
     */
    private static final String BUNDLENAME_LANG = "resources.Common_Fehlertexte_lang";
    public static final String DEFAULT_NOTFOUND_TEXT = "Fehlertext nicht gefunden!";
}
