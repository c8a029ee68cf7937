/*
 * Defines a fixed-width record layout of 33 fields and 253 characters behind the BausteinCip
 * getters, which only read constant static tables. After KE, KZAU and AUAB come fifteen
 * BEGINN/ENDE pairs, each 8 wide and NUMERIC. All four per-field arrays share these indexes, so
 * valid feldnr values run from 0 to 32.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBVO
implements BausteinCip
{
  public static final int KE = 0;
  public static final int KZAU = 1;
  public static final int AUAB = 2;
  /**
   * Pair n sits at BEGINN = 2n + 1 and ENDE = 2n + 2. For example, BEGINN7 = 15 and ENDE7 = 16,
   * and the last pair is at 31 and 32.
   */
  public static final int BEGINN1 = 3;
  public static final int ENDE1 = 4;
  public static final int BEGINN2 = 5;
  public static final int ENDE2 = 6;
  public static final int BEGINN3 = 7;
  public static final int ENDE3 = 8;
  public static final int BEGINN4 = 9;
  public static final int ENDE4 = 10;
  public static final int BEGINN5 = 11;
  public static final int ENDE5 = 12;
  public static final int BEGINN6 = 13;
  public static final int ENDE6 = 14;
  public static final int BEGINN7 = 15;
  public static final int ENDE7 = 16;
  public static final int BEGINN8 = 17;
  public static final int ENDE8 = 18;
  public static final int BEGINN9 = 19;
  public static final int ENDE9 = 20;
  public static final int BEGINN10 = 21;
  public static final int ENDE10 = 22;
  public static final int BEGINN11 = 23;
  public static final int ENDE11 = 24;
  public static final int BEGINN12 = 25;
  public static final int ENDE12 = 26;
  public static final int BEGINN13 = 27;
  public static final int ENDE13 = 28;
  public static final int BEGINN14 = 29;
  public static final int ENDE14 = 30;
  public static final int BEGINN15 = 31;
  public static final int ENDE15 = 32;
  /**
   * Both constants hold the same four-character value here. DSKO1 and DSLW4 in this package return
   * different values from the two getters.
   */
  private static final String DBKENNUNG = "DBVO";
  private static final String DBNAME = "DBVO";
  private static final int FELD_COUNT = 33;
  /**
   * The sum of FELDLENGTH is 4 + 1 plus 31 fields of 8, which is 5 + 248 = 253. Keep it in step
   * when a width or the number of pairs changes.
   */
  private static final int DEFINED_LENGTH = 253;

  public int getDefLength()
  {
	  return DEFINED_LENGTH;
  }
  public int getDefFeldCount(){
	  return FELD_COUNT;
  }
  /**
   * feldnr must lie in 0..32; any other value throws ArrayIndexOutOfBoundsException.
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
  /**
   * Short names are hyphenated, e.g. index 3 is "BEGINN-1" while its constant is BEGINN1, so
   * constant names and these strings are not interchangeable.
   */
  private static final String[] FELDNAME_K = {
	  "KE",
	  "KZ-AU",
	  "AU-AB",
	  "BEGINN-1",
	  "ENDE-1",
	  "BEGINN-2",
	  "ENDE-2",
	  "BEGINN-3",
	  "ENDE-3",
	  "BEGINN-4",
	  "ENDE-4",
	  "BEGINN-5",
	  "ENDE-5",
	  "BEGINN-6",
	  "ENDE-6",
	  "BEGINN-7",
	  "ENDE-7",
	  "BEGINN-8",
	  "ENDE-8",
	  "BEGINN-9",
	  "ENDE-9",
	  "BEGINN-10",
	  "ENDE-10",
	  "BEGINN-11",
	  "ENDE-11",
	  "BEGINN-12",
	  "ENDE-12",
	  "BEGINN-13",
	  "ENDE-13",
	  "BEGINN-14",
	  "ENDE-14",
	  "BEGINN-15",
	  "ENDE-15"
  };
  private static final String[] FELDNAME_L = {
	  "Kennung",
	  "Kennz-AU",
	  "AU-ab",
	  "Beginn-1",
	  "Ende-1",
	  "Beginn-2",
	  "Ende-2",
	  "Beginn-3",
	  "Ende-3",
	  "Beginn-4",
	  "Ende-4",
	  "Beginn-5",
	  "Ende-5",
	  "Beginn-6",
	  "Ende-6",
	  "Beginn-7",
	  "Ende-7",
	  "Beginn-8",
	  "Ende-8",
	  "Beginn-9",
	  "Ende-9",
	  "Beginn-10",
	  "Ende-10",
	  "Beginn-11",
	  "Ende-11",
	  "Beginn-12",
	  "Ende-12",
	  "Beginn-13",
	  "Ende-13",
	  "Beginn-14",
	  "Ende-14",
	  "Beginn-15",
	  "Ende-15"
  };
  /**
   * The first row has twenty values and the second thirteen, making 33, one per index. Only KE (4)
   * and KZAU (1) differ from 8.
   */
  private static final int[] FELDLENGTH = {
    4, 1, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8,
    8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8
  };
  /**
   * Only index 0 is ALPHANUMERIC; KZAU, AUAB and every pair field are NUMERIC.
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
