/*
 * Defines a fixed-width record layout of 14 fields totalling 127 characters behind the BausteinCip
 * getters, which read constant static tables and hold no instance state. Each index constant
 * selects the same position in four parallel arrays: short name, long name, width and FeldType.
 * Valid feldnr values therefore run from 0 to getDefFeldCount() minus 1.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBUN
	implements BausteinCip
{
  /**
   * These field indexes address every per-field array below, in record order, starting with the
   * four-character KE field.
   */
  public static final int KE = 0;
  public static final int UNFALLAZ = 1;
  public static final int UTAG = 2;
  public static final int IKUV = 3;
  public static final int LSTFREIZUSCHL = 4;
  public static final int LSTFREIBEGINN1 = 5;
  public static final int LSTFREIENDE1 = 6;
  public static final int ZUSCHL1 = 7;
  public static final int LSTFREIBEGINN2 = 8;
  public static final int LSTFREIENDE2 = 9;
  public static final int ZUSCHL2 = 10;
  public static final int LSTFREIBEGINN3 = 11;
  public static final int LSTFREIENDE3 = 12;
  public static final int ZUSCHL3 = 13;
  private static final String DBKENNUNG = "DBUN";
  private static final String DBNAME = "DBUN";
  private static final int FELD_COUNT = 14;
  /**
   * Equals the sum of FELDLENGTH: 4 + 20 + 8 + 15 plus ten fields of 8 gives 47 + 80 = 127.
   * Changing any width means changing this value too.
   */
  private static final int DEFINED_LENGTH = 127;

  public int getDefLength()
  {
    return DEFINED_LENGTH;
  }
  public int getDefFeldCount(){
    return FELD_COUNT;
  }
  /**
   * Reads the table directly by index, so a feldnr outside 0..13 throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public String getDefFeldKName(int feldnr){
    return FELDNAME_K[feldnr];
  }
  public String getDefFeldLName(int feldnr){
    return FELDNAME_L[feldnr];
  }
  public int getDefFeldLen(int feldnr){
    return FELDLENGTH[feldnr];
  }
  public FeldType getDefFeldType(int feldnr){
  	return FELDTYPE[feldnr];
  }

  public String getDefKennung()
  {
    return DBKENNUNG;
  }
  public String getDefName()
  {
    return DBNAME;
  }
  
  private static final String[] FELDNAME_K = {
	  "KE",
	  "UNFALLAZ",
	  "U-TAG",
	  "IKUV",
	  "LSTFREI-ZUSCHL",
	  "LSTFREI-BEGINN-1",
	  "LSTFREI-ENDE-1",
	  "ZUSCHL-1",
	  "LSTFREI-BEGINN-2",
	  "LSTFREI-ENDE2-",
	  "ZUSCHL-2",
	  "LSTFREI-BEGINN-3",
	  "LSTFREI-ENDE-3",
	  "ZUSCHL-3"
  };
  private static final String[] FELDNAME_L = {
	  "Kennung",
	  "Unfall-Aktenzeichen",
	  "Unfall-Tag",
	  "IK-UV-Traeger",
	  "Lohnsteuerfreie-Zuschlaege",
	  "Lstfr-Zuschlag-Beginn-1",
	  "Lstfr-Zuschlag-Ende-1",
	  "Lstfr-Zuschlag-1",
	  "Lstfr-Zuschlag-Beginn-2",
	  "Lstfr-Zuschlag-Ende-2",
	  "Lstfr-Zuschlag-2",
	  "Lstfr-Zuschlag-Beginn-3",
	  "Lstfr-Zuschlag-Ende-3",
	  "Lstfr-Zuschlag-3"
  };
  /**
   * Widths are in index order, and fields 4 to 13 are all 8 wide.
   */
  private static final int[] FELDLENGTH = {      // Alle Feldlaengen
    4, 20, 8, 15, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8
  };
  private static final FeldType[] FELDTYPE = { // Feldtypen je Feld
		FeldType.ALPHANUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.ALPHANUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC,
		FeldType.NUMERIC
  };
}
