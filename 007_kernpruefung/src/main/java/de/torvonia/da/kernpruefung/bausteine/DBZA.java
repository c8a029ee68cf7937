/*
 * Defines a fixed-width record layout of 12 fields and 76 characters for the BausteinCip getters,
 * served from constant static tables. After KE, ANZAHLSTD and REGAZ come three groups of AZBEGINN,
 * AZENDE and MAZR, and group n starts at index 3n.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBZA
	implements BausteinCip
{
  public static final int KE = 0;
  public static final int ANZAHLSTD = 1;
  public static final int REGAZ = 2;
  public static final int AZBEGINN1 = 3;
  public static final int AZENDE1 = 4;
  public static final int MAZR1 = 5;
  public static final int AZBEGINN2 = 6;
  public static final int AZENDE2 = 7;
  public static final int MAZR2 = 8;
  public static final int AZBEGINN3 = 9;
  public static final int AZENDE3 = 10;
  public static final int MAZR3 = 11;
  private static final String DBKENNUNG = "DBZA";
  private static final String DBNAME = "DBZA";
  private static final int FELD_COUNT = 12;
  /**
   * The sum of FELDLENGTH is 4 + 5 + 4 plus three groups of 8 + 8 + 5, which is 13 + 63 = 76. Keep
   * the two in step.
   */
  private static final int DEFINED_LENGTH = 76;

  public int getDefLength()
  {
    return DEFINED_LENGTH;
  }
  public int getDefFeldCount(){
    return FELD_COUNT;
  }
  /**
   * feldnr must lie in 0..11; any other value throws ArrayIndexOutOfBoundsException.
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
	  "ANZAHL-STD",
	  "REG-AZ",
	  "AZBEGINN-1",
	  "AZENDE-1",
	  "MAZR-1",
	  "AZBEGINN-2",
	  "AZENDE-2",
	  "MAZR-2",
	  "AZBEGINN-3",
	  "AZENDE-3",
	  "MAZR-3"
  };
  private static final String[] FELDNAME_L = {
	  "Kennung",
	  "Anzahl-Stunden",
	  "Regelmaeszige-Arbeitszeit",
	  "Arbeitszeit-Beginn-1",
	  "Arbeitszeit-Ende-1",
	  "Mehrarbeit-Monat-1",
	  "Arbeitszeit-Beginn-2",
	  "Arbeitszeit-Ende-2",
	  "Mehrarbeit-Monat-2",
	  "Arbeitszeit-Beginn-3",
	  "Arbeitszeit-Ende-3",
	  "Mehrarbeit-Monat-3"
  };
  /**
   * Each MAZR field is 5 wide, the same as ANZAHLSTD, while REGAZ is 4.
   */
  private static final int[] FELDLENGTH = {
    4, 5, 4, 8, 8, 5, 8, 8, 5, 8, 8, 5
  };
  /**
   * Every field except KE at index 0 is NUMERIC.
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
	FeldType.NUMERIC
  };
}
