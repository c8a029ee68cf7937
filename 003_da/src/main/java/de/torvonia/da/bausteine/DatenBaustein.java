package de.torvonia.da.bausteine;

import de.torvonia.da.kernpruefung.KonstruktionsException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Basisklasse für einen Datenbaustein eines Nachrichtentyps. 
 * Bausteine sind &quot;in sich&quot; logisch abgeschlossene Einheiten.
 * Sie bestehen aus Feldern fester Länge, die von links nach rechts aus den Rohdaten
 * geschnitten werden; Daten über die definierte Länge hinaus bilden den &quot;Rest&quot;.
 *
 *  Nicht inbegriffen ist die Prüfung von Bausteinsequenzen. 
 *  Diese Prüfung ist Aufgabe der Nachricht als Ganzes.
 * 
 */
public abstract class DatenBaustein {
    
    /** digitale Repräsentation der Bausteinfelder */
    private List<DatenFeld> felder;
    /** optionaler Bausteinrest, also alles über die definierten Felder des Bausteins hinaus */
    private String rest;
    /** Rohstring, aus dem der Baustein gebildet ist, der Rohstring muss mit 
     * dem Bausteinkürzel beginnen */
    private String raw;
    /** Speichervariable für die Version des Bausteins
     * @see #getVersion()
     */
    private int version;

    /**
     * Name des Bausteins
     * @return Name
     * @category getter
     */
    public abstract String getDBName();
    
    /**
     * Ob die mögliche Länge des zugrunde liegenden Bausteins variabel ist oder nicht
     * @return <code>true</code> falls die Länge des Bausteins variabel ist. <code>false</code> keine variablen Felder in diesem Baustein
     * @category getter
     */
    public abstract boolean hasVariableLength();
    
    /**
     * Definierte Länge des Bausteins. 
     * Es ist zulässig, dass die tatsächliche Bausteinlänge diese Länge übersteigt, 
     * der Baustein wird dann um den &quot;Rest&quot; ergänzt.
     * 
     * @return Länge des Bausteins
     * @category getter
     */
    public abstract int getDefinedLength();

    /**
     * Länge des Bausteins. 
     * Liefert die tatsächliche Länge der Rohdaten einschließlich eines Rests
     * 
     * @return Länge des Bausteins
     * @category getter
     */
    public int getLength() {
        // This includes any rest. After stripRest or clipRest it reflects the shortened raw data.
        return raw.length();
    }
    
    /**
     * Feldanzahl des Bausteins. 
     * Es ist zulässig, dass die zu einem Baustein angegebenen Daten kürzer sind,
     * fehlende Felder werden mit Leerzeichen aufgefüllt
     * @return Anzahl der vorkommenden Felder
     * @category getter
     */
    public abstract int getFeldCount();

    /**
     * Name der Felder
     * @param idx Index des Feldes, dessen Kurzname referenziert wird
     * @return Name des n-ten Feldes
     * @category getter
     */
    public abstract String getFeldKName(final int idx);

    /**
     * Name der Felder
     * @param idx Index des Feldes, dessen Langname referenziert wird
     * @return Name des n-ten Feldes
     * @category getter
     */
    public abstract String getFeldLName(final int idx);

    /**
     * Feldlänge des Bausteins
     * @param idx Index des Feldes, 0-basiert
     * @return Feldlänge an Index <code>idx</code>
     * @category getter
     */
    public abstract int getFeldLen(final int idx);

    /**
     * Feldtyp des Bausteins
     * @param idx Index des Feldes, 0-basiert
     * @return Feldtyp des n-ten Feldes
     * @category getter
     */
    public abstract DatenFeld.FeldType getFeldType(final int idx);
    
    
    /**
     * primäre Prüfroutine des Bausteins mit Wissen über andere Bausteine der Nachricht
     * @param bausteine alle in einer zu prüfenden Nachricht enthaltenen Bausteine
     * @return Meldungen über Fehler des Bausteins
     */
    public abstract Rueckgabe pruefe(final Map<String, DatenBaustein> bausteine);
    
    /**
     * Liefert das <code>idx</code>-te Feld des Bausteins (0 basiert)
     *
     * @param idx Indexposition des Feldes
     * @return Datenfeld an dieser Position
     * @category getter
     */
    public DatenFeld getFeld(final int idx) {
        return felder.get(idx);
    }
    
    /**
     * Liste der Felder des Bausteins bis zum letzten Feld.
     * 
     * @return Liste mit Datenfeldern des Bausteins
     * @category getter
     */
    public List<DatenFeld> getFelder() {
        return felder;
    }
    
    /**
     * Liefert den Bausteinrest, also alle Daten hinter den definierten Feldern.
     * Ist der Rest ein leerer String, so existiert kein Rest.
     *
     * @return Wert des Bausteinrests
     */
    public String getRest() {
        return rest;
    }
    
    
    /**
     * Kürzt den Rest auf die übergebene Größe, Daten des Restes darüber hinaus werden gelöscht.
     * Die Rohdaten werden entsprechend auf definierte Länge plus neue Restgröße gekürzt.
     * @param len Größe des gewünschten Restes 
     * @category setter   
     */
    public void clipRest(final int len) {
        // This only shortens: a len at or above the current rest length changes nothing, and a
        // negative len makes substring throw. The fields are not re-split. Example: with defined
        // length 410, raw of 415 characters and rest "ABCDE", clipRest(2) leaves rest "AB" and raw
        // at 412 characters.
        if ( rest.length() > len) {
            rest = rest.substring(0, len);
            raw = raw.substring(0, ( getDefinedLength() + len ));
        }
    }
    
    /**
     * Entfernt den Rest, falls die Rohdaten länger als die definierte Länge des Bausteins sind;
     * die Rohdaten werden auf die definierte Länge gekürzt.
     * @category setter
     */
    public void stripRest() {
        // The fields stay as they were split; only raw and rest change. When raw is no longer than
        // the defined length, split has already set rest to "".
        if (raw.length() > getDefinedLength()) {
            raw = raw.substring(0, getDefinedLength());
            rest = "";
        }
    }
    
    /**
     * Versionsnummer des Bausteins
     * @return Versionsnummer des Bausteins (abhängig von den Rohdaten)
     * @category getter 
     */
    public int getVersion() {
        return version;
    }

    /**
     * leitet mit Version 1 an zweiparameterige Methode weiter
     * @param rep String mit den Rohdaten
     * @throws KonstruktionsException falls String <code>rep</code> einen anderen Baustein
     *    referenziert
     */
    protected void initialize(final String rep) throws KonstruktionsException {
        initialize(rep, 1);
    }
    
    /**
     * Initialisiert den Baustein aus den Rohdaten.
     * Überprüft, ob <code>rep</code> mit der Kennung dieses Bausteintyps beginnt,
     * speichert Rohdaten und Version und teilt die Rohdaten in Felder auf.
     *
     * @param rep String mit den Rohdaten
     * @param version Versionsnummer
     * @throws KonstruktionsException falls String <code>rep</code> einen anderen Baustein
     *    referenziert 
     */
    protected void initialize(final String rep, final int version) throws KonstruktionsException {
        // Anfangsbedingungen prüfen
        if (rep == null) {
            // A null rep is rejected with IllegalArgumentException, not KonstruktionsException.
            throw new IllegalArgumentException("Baustein initialisiert mit null");
        }
        
        // Kennung muss zum Bausteinnamen passen
        if (! rep.substring(0,4).equals(getDBName().substring(0,4))) {
            // Only the first four characters are compared, so any name with the same
            // four-character prefix is accepted. A rep shorter than four characters makes
            // substring throw StringIndexOutOfBoundsException before this point.
            throw new KonstruktionsException("kann Baustein " + getDBName() + 
                " nicht initialisieren (KE " + rep.substring(0,4) + " unzulässig)");
        }
        
        // Rohstring zuweisen
        raw = rep ;
        // Each call replaces the field list, so initializing again does not append to old fields.
        felder = new ArrayList<>(getFeldCount()); 
        // The version must be stored before split(), since field count, field names and defined
        // length may depend on it. The capacity on the line above is computed before this
        // assignment and is only a sizing hint.
        this.version = version;
        
        split();
    }

    /**
     * Objekt textlich repräsentieren.
     * Alle Felder mit Langnamen und Inhalt, ggf. der Rest
     *
     * @return Bausteininfos in einem String
     */
    public String toString() {
        StringBuffer str = new StringBuffer(20 * getFeldCount());
        for (DatenFeld f : felder) {
            str.append(f.toString()).append(NEWLINE);
        }
        // gibt es einen Rest?
        if (getLength() > getDefinedLength()) {
            str.append("Rest: '").append(getRest()).append('\'').append(NEWLINE);
        }
        return str.toString();
    }
    
    /**
     * Kennung für Bausteine dieses Typs; wird in Unterklassen verdeckt.
     * @return Kennung für Bausteine dieses Typs
     */
    public static String getDBKennung() {
        // Static methods are hidden, not overridden. A call through the DatenBaustein type always
        // throws, even when the object is a subclass instance.
        throw new UnsupportedOperationException("getDBKennung()");
    }
    
    
// implementierte Methoden -------------------------------------------------------------------------------------------

    /**
     * Aufteilen der String-Repräsentation auf mehrere Datenfelder
     */
    protected void split() {
         // Example for DSKO with 45 raw characters: VERNR at 39 to 40 is cut in full. ED at 41
         // with length 20 gets 4 characters plus 16 spaces. From FEKZ at 61 onwards every field is
         // only spaces, and the rest is "".
         int pos = 0;
         final int mLen = raw.length();
         
         for (int i=0; i<getFeldCount(); i++) {
            // schneide den Feldinhalt heraus; ist der String zu kurz, so wird
            // der Feldinhalt mit Leerzeichen auf die definierte Länge aufgefüllt
            String cnt;
            // When pos equals mLen, control falls into the next branch, which appends the full
            // padding to an empty substring. Every field therefore ends up exactly getFeldLen(i)
            // characters long.
            if (pos > mLen) {
                // kein Feldinhalt vorhanden, nur Leerzeichen
                cnt = String.format("%"+getFeldLen(i)+"s", "");
            } else if (pos + getFeldLen(i) > mLen) {
                // Feldinhalt nur teilweise vorhanden, mit Leerzeichen auffüllen
                cnt = raw.substring(pos, mLen) + 
                      String.format("%" + (getFeldLen(i) - mLen + pos) + "s", "");
            } else {
                cnt = raw.substring(pos, pos + getFeldLen(i));
            }
            
            // DatenFeld rejects empty names and lengths below 1. Every entry in the name and
            // length tables must satisfy that, or split throws.
            felder.add(new DatenFeld(getFeldKName(i), getFeldLName(i),
                getFeldType(i), getFeldLen(i), cnt));
            // Feldposition um jeweilige Feldlänge nach rechts schieben
            pos += getFeldLen(i);
         }
         // At this point pos is the sum of all field lengths, which for DSKO equals
         // getDefinedLength. Only characters past it become the rest.
         if (mLen > pos) {
             // speichere den Rest des Bausteins
             rest = raw.substring(pos, mLen);
         } else {
             rest = "";
         }
    }

    /** Newline, Kurzform von <code>System.getProperty("line.separator")</code>. */
    private static final String NEWLINE = System.getProperty("line.separator");

}
