/*
 * Describes a fixed-width record layout of forty fields, keyed "DSLW" and named "DSLWv13", through
 * the BausteinCip getters. A field is described at the same index in four parallel arrays:
 * constant-style name, readable name, length and type. The public int constants are those indices,
 * so callers can address a field by name instead of by number. Nothing here is mutable; every
 * getter reads a static constant.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DSLW13 implements BausteinCip{
    //kodieren Namen als Konstanten
    public static final int		KENNUNG 						= 0;
    /**
     * The indices run from 0 to 39 in record order. Indices 21 (MMNA) through 39 (MMSD) are the
     * nineteen one-character fields at the end of the record.
     */
    public static final int		VERFAHREN 						= 1;
    public static final int		ABSNR 						    = 2;
    public static final int		EMPNR 							= 3;
    public static final int		VERNR 						    = 4;
    public static final int		ED 						        = 5;
    public static final int		FEKZ 							= 6;
    public static final int		FEAN 						    = 7;
    public static final int		VSNR 						    = 8;
    public static final int		GEBDAT 						    = 9;
    public static final int		BBNRVU 						    = 10;
    public static final int		DSID 						    = 11;
    public static final int		PRODID 						    = 12;
    public static final int		MODID 						    = 13;
    public static final int		DATVERARB 						= 14;
    public static final int		BBNRKK 						    = 15;
    public static final int		BBNRAS 						    = 16;
    public static final int		RUECKEEL 						= 17;
    public static final int		GD 						        = 18;
    public static final int		KORRGD 						    = 19;
    public static final int		ABRECHPROG 						= 20;
    public static final int		MMNA 						    = 21;
    public static final int		MMAN 						    = 22;
    public static final int		MMAL 						    = 23;
    public static final int		MMAE 						    = 24;
    public static final int		MMZA 						    = 25;
    public static final int		MMEE 						    = 26;
    public static final int		MMAW 						    = 27;
    public static final int		MMFR 						    = 28;
    public static final int		MMUN 						    = 29;
    public static final int		MMMU 						    = 30;
    public static final int		MMVO 						    = 31;
    public static final int		MMHE 						    = 32;
    public static final int		MMBE 						    = 33;
    public static final int		MMLT 						    = 34;
    public static final int		MMSF 						    = 35;
    public static final int		MMTK 						    = 36;
    public static final int		MMAP 						    = 37;
    public static final int		MMID 						    = 38;
    public static final int		MMSD 						    = 39;

    public int getDefLength(){
        return DEFINED_LENGTH;
    }
    public int getDefFeldCount(){
        return FELD_COUNT;
    }
    /**
     * The indexed getters do no range check, so an idx outside 0..39 throws
     * ArrayIndexOutOfBoundsException. Any new constant must therefore also get an entry in every
     * array.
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
    /**
     * DBKENNUNG has four characters, matching the length 4 that FELDLENGTH gives the KENNUNG field
     * at index 0.
     */
    public String getDefKennung() {
        return DBKENNUNG;
    }
    public String getDefName(){
        return DBNAME;
    }

    private static final String     DBKENNUNG = "DSLW";
    private static final String     DBNAME = "DSLWv13";
    /**
     * Each of the four arrays holds exactly 40 entries; this count and the arrays must be changed
     * together, or the getters will return data of the wrong field or run past the end.
     */
    private static final int		FELD_COUNT = 40;
    /**
     * This is the sum of FELDLENGTH. The first 21 entries, indices 0 to 20, add up to 205, and the
     * nineteen one-character fields at indices 21 to 39 add 19, giving 224.
     */
    private static final int		DEFINED_LENGTH = 224;
    //Langnamen mit konstanten Namen -> konstante Feldnamen
    private static final String[] FELDNAME_K = {
            "KENNUNG", "VERFAHREN", "ABSENDER-NUMMER", "EMPFAENGER-NUMMER", "VERSIONS-NR", "DATUM-ERSTELLUNG", "FEHLER-KENNZ",
            "FEHLER-ANZAHL", "VSNR", "GEBURTSDAT", "BBNR-VU", "DATENSATZ-ID", "PRODUKT-IDENTIFIER", "MODIFIKATIONS-IDENTIFIER",
            "DATUM-VERARBEITUNG", "BBNR-KK", "BBNR-ABRECHNUNGSSTELLE", "RUECKMELDUNG-EEL", "ABGABEGRUND",
            "KORR-ABGABEGRUND", "ABRECHNUNGSPROGRAMM", "MM-NAME", "MM-ANSCHRIFT", "MM-ALLGEMEIN",
            "MM-ENTGELT", "MM-ZEITKG", "MM-EELENDE", "MM-FEHLZEIT", "MM-FREISTELL", "MM-UNFALL", "MM-ENTMU",
            "MM-VOER", "MM-HOEENT", "MM-BEIEIN", "MM-UEGLTA", "MM-ENTSEE", "MM-TRAKUG", "MM-ANSPRECH", "MM-ID", "MM-SD"
    };
    //Langnamen mit sprechenden Namen Datensatzbeschreibung
    private static final String[] FELDNAME_L = {
            "Kennung", "Verfahren", "Absendernummer", "Empfaengernummer", "Versions-Nr", "Datum-Erstellung", "Fehler-Kennz",
            "Fehler-Anzahl", "VSNR", "Geburtsdatum", "BBNR-Verursacher", "Datensatz-ID", "Produkt-Identifier", "Modifikations-Identifier",
            "Datum-Verarbeitung", "BBNR-Krankenkasse", "BBNR-Abrechnungsstelle", "Rueckmeldung-EEL", "Abgabegrund",
            "Korrigierter Abgabegrund", "Abrechnungsprogramm", "MM-Name", "MM-Anschrift", "MM-Allgemein",
            "MM-Entgelt", "MM-ZeitKG", "MM-EEL-Ende", "MM-Fehlzeit", "MM-Freistellung", "MM-Unfall", "MM-EntMU",
            "MM-VoEr", "MM-HoeEnt", "MM-BeiEin", "MM-UeGlTa", "MM-EntSee", "MM-TraKuG", "MM-Ansprech", "MM-ID", "MM-SD"
    };
    /**
     * The lengths follow the index constants. For example, DSID at index 11 is 36 wide, DATVERARB
     * at index 14 is 20, and every entry from MMNA at 21 to MMSD at 39 is 1.
     */
    private static final int[] FELDLENGTH = {
            4, 5, 15, 15, 2, 20, 1, 1, 12, 8, 15, 36, 7, 8, 20, 15, 15, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1
    };
    /**
     * The numeric types sit at indices 4 to 7 (VERNR, ED, FEKZ, FEAN), 9 (GEBDAT), 14 (DATVERARB)
     * and 18 to 20 (GD, KORRGD, ABRECHPROG). All other fields, including VSNR at 8 and the
     * one-character MM fields, are alphanumeric.
     */
    private static final FeldType[] FELDTYPE = {
            FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
            FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
            FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
            FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC,
            FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC, FeldType.ALPHANUMERIC
    };
}
