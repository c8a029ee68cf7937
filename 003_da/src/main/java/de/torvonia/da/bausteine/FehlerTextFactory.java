package de.torvonia.da.bausteine;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory zum Erzeugen von Fehlertexten für Fehlerbausteine, getrennt nach Lang bzw. Kurztext.
 * Die Fehlertexte sind in Resources abgelegt.
 * Als Helper-Methode ist der DBFE-Text zur übergebenen Fehlernummer konkatinierbar.
 */
public final class FehlerTextFactory
{
    /**
     * Erzeuge einen Fehlertext für einen DBFE-Fehlerbaustein.
     * @param   fehlerNummer    die Fehlernummer als String
     * @return  der Fehlertext für den DBFE-Baustein als String (Kurzform)
     *
     */
    public static String getTextForDBFE(String fehlerNummer)
    {
        // kurzer Fehlertext
        return "DBFE" + fehlerNummer + " " + getKurzFehlerText(fehlerNummer);
    }
    
    /**
     * Erzeuge einen Fehlertext für einen DBFE-Fehlerbaustein.
     * @param   fehlerNummer    die Fehlernummer als String
     * @return  der Fehlertext für den DBFE-Baustein als String (Langform)
     *
     */
    public static String getRawForDBFE(String fehlerNummer)
    {
        // langer Fehlertext
        return fehlerNummer + " " + getLangFehlerText(fehlerNummer);
    }    

    /**
     * Suche zu einer bestimmten Fehlernummer den Langtext.
     * @param fehlerNummer    die Fehlernummer als String
     * @return Fehlertext als String
     */
    public static String getLangFehlerText(String fehlerNummer)
    {
        // Any lookup failure yields DEFAULT_NOTFOUND_TEXT, never null. That covers a missing key,
        // a null key, and a null bundle left behind when loading failed in the constructor.
        String retString = null;
        
        try
        {
            retString = resBundleLang.getString(fehlerNummer);
        }
        catch(Exception ex)
        {
            retString = DEFAULT_NOTFOUND_TEXT;
        }

        return retString;
    }

    /**
     * Suche zu einer bestimmten Fehlernummer den Kurztext.
     * @param fehlerNummer    die Fehlernummer als String
     * @return Fehlertext als String
     */
    public static String getKurzFehlerText(String fehlerNummer)
    {
        // Same fallback as the long text. The caller always gets a string back.
        String retString = null;
        
        try
        {
            retString = resBundleKurz.getString(fehlerNummer);
        }
        catch(Exception ex)
        {
            retString = DEFAULT_NOTFOUND_TEXT;
        }

        return retString;
    }    

    /**
     * Singleton-Pattern.
     * @return  die (einzige) Factory-Instanz
     */
    public static FehlerTextFactory getInstance() { return instance; }

    /**
     * Privater Constructor.
     */
    private FehlerTextFactory()
    {
        try
        {
            // Both bundles follow the JVM default locale. A failure here is only logged, so the
            // bundles stay null and every lookup returns the default text.
            resBundleKurz = ResourceBundle.getBundle("resources.EEL_Fehlertexte_kurz", Locale.getDefault());
            resBundleLang = ResourceBundle.getBundle("resources.EEL_Fehlertexte_lang", Locale.getDefault());
        }
        catch(Exception ex)
        {
            Logger.getLogger(FehlerTextFactory.class.getName()).log(
                        Level.SEVERE, null, ex);
        }
    }

    /**
     * These null initializers must stay above instance. Static fields initialize in textual order,
     * so moved below it they would reset the bundles the constructor has just loaded.
     */
    private static ResourceBundle resBundleKurz = null;
    private static ResourceBundle resBundleLang = null;
    /**
     * Created during class initialization, so the first call to any static lookup already finds
     * the bundles loaded.
     */
    private static final FehlerTextFactory instance = new FehlerTextFactory();

    public static final String DEFAULT_NOTFOUND_TEXT = "Fehlertext nicht gefunden!";

}
