/*
 * Defines a fixed-width record layout of 14 fields and 64 characters behind the BausteinCip
 * getters, read from constant static tables. Three groups of ATBEGINN, ATENDE and ATANZAHL sit at
 * indexes 3 to 11, with group n starting at 3n. They come between the leading BRUTTOAEZW and
 * ANZTAGE and the trailing KUERZAE and ANZAHLAT.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBZE
implements BausteinCip
{
  public static final int KE = 0;
  public static final int BRUTTOAEZW = 1;
  public static final int ANZTAGE = 2;
  public static final int ATBEGINN1 = 3;
  public static final int ATENDE1 = 4;
  public static final int ATANZAHL1 = 5;
  public static final int ATBEGINN2 = 6;
  public static final int ATENDE2 = 7;
  public static final int ATANZAHL2 = 8;
  public static final int ATBEGINN3 = 9;
  public static final int ATENDE3 = 10;
  public static final int ATANZAHL3 = 11;
  public static final int KUERZAE = 12;
  public static final int ANZAHLAT = 13;
  private static final String DBKENNUNG = "DBZE";
  private static final String DBNAME = "DBZE";
  private static final int FELD_COUNT = 14;
  /**
   * The sum of FELDLENGTH is 4 + 1 + 2, then three groups of 8 + 8 + 2, then 1 + 2. That gives 7 +
   * 54 + 3 = 64.
   */
  private static final int DEFINED_LENGTH = 64;

  public int getDefLength()
  {
    return DEFINED_LENGTH;
  }
  public int getDefFeldCount(){
    return FELD_COUNT;
  }
  /**
   * feldnr must lie in 0..13; any other value throws ArrayIndexOutOfBoundsException.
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
	  "BRUTTOAEZW",
	  "ANZTAGE",
	  "ATBEGINN-1",
	  "ATENDE-1",
	  "ATANZAHL-1",
	  "ATBEGINN-2",
	  "ATENDE-2",
	  "ATANZAHL-2",
	  "ATBEGINN-3",
	  "ATENDE-3",
	  "ATANZAHL-3",
	  "KUERZ-AE",
	  "ANZAHL-AT"
			  
  };
  private static final String[] FELDNAME_L = {
	  "Kennung",
	  "Brutto-Arbeitsentgelt-gezahlt",
	  "Anzahl-Tage",
	  "Zeitraum-Beginn-1",
	  "Zeitraum-Ende-1",
	  "Anzahl-Tage-1",
	  "Zeitraum-Beginn-2",
	  "Zeitraum-Ende-2",
	  "Anzahl-Tage-2",
	  "Zeitraum-Beginn-3",
	  "Zeitraum-Ende-3",
	  "Anzahl-Tage-3",
	  "Kuerzung-AE",
	  "Anzahl-Tage"		  
  };
  /**
   * BRUTTOAEZW and KUERZAE are one character wide, and every day count (ANZTAGE, each ATANZAHL,
   * ANZAHLAT) is two.
   */
  private static final int[] FELDLENGTH = {
    4, 1, 2, 8, 8, 2, 8, 8, 2, 8, 8, 2, 1, 2
  };
  /**
   * All fields but KE are NUMERIC, including the one-character BRUTTOAEZW and KUERZAE.
   */
  private static final FeldType[] FELDTYPE = { // Feldtypen je Feld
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
  	FeldType.NUMERIC,
  	FeldType.NUMERIC,
    FeldType.NUMERIC,
    FeldType.NUMERIC
  };
}
