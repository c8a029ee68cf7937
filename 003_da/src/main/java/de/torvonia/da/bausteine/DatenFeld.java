package de.torvonia.da.bausteine;

import java.util.regex.Pattern;

/**
 * Representation eines Feldes eines Bausteins
 */
public class DatenFeld {
    
    /**
     * Typen, mit denen ein Feld vorkommen kann.
     */
    public static enum FeldType {
        /** numerisch */
        NUMERIC,
        /** alphanumerisch */
        ALPHANUMERIC;
    }

    /** Feldtyp */
    private final FeldType type;
    /** Feldlänge definiert */
    private final int defLen;
    /** lesbarer Beschreibungsname des Feldes (für Anzeigezwecke) */
    private final String lName;
    /** Kurzname des Feldes */
    private final String kName;
    /** Inhalt des Feldes */
    private String content;

    /**
     * Datenfeld initialisieren
     * 
     * @param kName Kürzel des Feldes
     * @param lName Langname des Feldes
     * @param fType Feldtyp
     * @param definedLen definierte Länge des Feldes
     * @param cont Inhalt des Feldes
     */
    public DatenFeld(final String kName, final String lName, 
        final FeldType fType, final int definedLen, final String cont) {
        if (kName == null) {
            throw new IllegalArgumentException("Kurzbezeichnung muss angegeben werden");
        }
        if (kName.length() == 0) {
            throw new IllegalArgumentException("Kurzbezeichnung darf nicht leer sein");
        } 
        this.kName = kName;
        
        if (lName == null) {
            throw new IllegalArgumentException("Langbezeichnung muss angegeben werden");
        }
        if (lName.length() == 0) {
            throw new IllegalArgumentException("Langbezeichnung darf nicht leer sein");
        } 
        this.lName = lName;
        
        // The type is not checked and may be null.
        this.type = fType;
        
        // Zero is rejected as well; the smallest accepted length is 1.
        if (definedLen < 1) {
            throw new IllegalArgumentException(
               "Feldlänge (war " + definedLen + ")darf nicht kleiner 0 sein");
        }
        this.defLen = definedLen;
        
        // setContent is final, so calling it from the constructor cannot run a subclass override
        // on a partly built object.
        setContent(cont);
    }
    
    /**
     * Eigenschaft des Feldes
     *
     * @return Kurzname des Feldes
     * @category getter
     */
    public String getKurzName() {
        return kName;
    }
    
    /**
     * Eigenschaft des Feldes
     *
     * @return lesbarer Name des Feldes
     * @category getter
     */
    public String getLangName() {
        return lName;
    }
    
    /**
     * Eigenschaft des Feldes
     *
     * @return Feldtyp
     * @category getter
     */
    public FeldType getTyp() {
        return type;
    }
    
    /**
     * Länge des aktuellen Feldinhalts
     * @return Länge (Zeichenanzahl) des Feldinhalts
     * @category getter
     */
    public int getLength() {
        return content.length();
    }
    
    /**
     * Definierte Feldlänge des Feldes
     * @return Länge (Zeichenanzahl) des Feldes
     * @category getter
     */
    public int getDefinedLength() {
        return defLen;
    }
    
    /**
     * Setzt den Inhalt des Feldes neu.
     * 
     * @param cont neuer Inhalt
     */
    public final void setContent(final String cont) {
        // The length is not checked against defLen, so after a call getLength may differ from
        // getDefinedLength.
        if (cont == null) {
            throw new IllegalArgumentException("Feldinhalt muss angegeben werden");
        }
        this.content = cont;
    }
    
    /**
     * Liefert den Feldwert
     * @return Wert des Feldes
     * @category getter
     */
    public String getContent() {
        return content;
    }
    
    /**
     * liefert den Feldwert, jedoch ohne rechten Whitespace
     * @return Feldwert ohne abschließenden Whitespace
     * @category getter
     */
    public String getTrimmedContent() {
        // Only trailing whitespace is removed, and leading blanks stay. "  ab  " becomes "  ab",
        // and an all-blank value becomes "". The pattern is compiled once for each DatenFeld
        // instance.
        return trimPattern.matcher(content).replaceAll("");
    }
    
    /**
     * Zustand des Feld-Objektes als String
     * @return String, der den Feldinhalt angibt
     * @category Object override
     */
    public String toString() {
        StringBuffer str = new StringBuffer(25);
        str.append(lName).append(": ").append(content);
        return str.toString();
    }
    
    /** Muster für Whitespace am Ende des Inhalts */
    private final Pattern trimPattern = Pattern.compile("\\s+$");
}
