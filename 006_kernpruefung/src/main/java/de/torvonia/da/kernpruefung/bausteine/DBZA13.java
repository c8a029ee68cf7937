/*
 * Describes a fixed-width record layout of ten fields, keyed "DBZA" and named "DBZAv13", through
 * the BausteinCip getters. Each field is described at the same index in four parallel arrays:
 * short name, long name, length and type. The public int constants are those indices.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBZA13 implements BausteinCip{

    //kodieren Namen als Konstanten
    public static final int		KENNUNG 						= 0;
    /**
     * The constants run from 0 to FELD_COUNT - 1 and must stay aligned with the array positions
     * below; adding a field means extending all four arrays and FELD_COUNT.
     */
    public static final int		ANZAHLSTD 						= 1;
    public static final int		REGAZ 						    = 2;
    public static final int		MAZR1 							= 3;
    public static final int		AZBEGINN2 						= 4;
    public static final int		AZENDE2 						= 5;
    public static final int		MAZR2 							= 6;
    public static final int		AZBEGINN3 						= 7;
    public static final int		AZENDE3 						= 8;
    public static final int		MAZR3 							= 9;

    public int getDefLength(){
        return DEFINED_LENGTH;
    }
    public int getDefFeldCount(){
        return FELD_COUNT;
    }
    /**
     * The indexed getters do no range check, so an idx outside 0..9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getDefFeldKName(int idx){
        return FELDNAME_K[idx];
    }
    public String getDefFeldLName(int idx){
        return FELDNAME_L[idx];
    }
    public int getDefFeldLen(int idx){
        return FELDLENGTH[idx];
    }
    public FeldType getDefFeldType(int idx){
        return FELDTYPE[idx];
    }
    public String getDefKennung() {
        return DBKENNUNG;
    }
    public String getDefName(){
        return DBNAME;
    }

    private static final String     DBKENNUNG = "DBZA";
    private static final String     DBNAME = "DBZAv13";
    private static final int		FELD_COUNT = 10;
    /**
     * This equals the sum of FELDLENGTH, 4+5+4+5+8+8+5+8+8+5 = 60, so changing any field length
     * requires changing this total too.
     */
    private static final int		DEFINED_LENGTH = 60;
    //Langnamen mit konstanten Namen -> konstante Feldnamen
    private static final String[] FELDNAME_K = {
            "KENNUNG","ANZAHL-STD","REG-AZ","MAZR-1","AZBEGINN-2","AZENDE-2","MAZR-2","AZBEGINN-3","AZENDE-3","MAZR-3"
    };
    //Langnamen mit sprechenden Namen Datensatzbeschreibung
    private static final String[] FELDNAME_L = {
            "Kennung","Anzahl-Stunden","Regelmaeszige-Arbeitszeit","Mehrarbeitsstunden-1","Arbeitszeit-Beginn-2",
            "Arbeitszeit-Ende-2","Mehrarbeitsstunden-2","Arbeitszeit-Beginn-3","Arbeitszeit-Ende-3","Mehrarbeitsstunden-3"
    };
    private static final int[] FELDLENGTH = {4, 5, 4, 5, 8, 8, 5, 8, 8, 5};
    /**
     * Only KENNUNG at index 0 is alphanumeric; the nine other fields are numeric.
     */
    private static final FeldType[] FELDTYPE = {
            FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC
    };
}
