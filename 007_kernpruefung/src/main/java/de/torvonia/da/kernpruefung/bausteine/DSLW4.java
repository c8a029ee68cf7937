/*
 * Defines a fixed-width record layout of 30 fields and 190 characters behind the BausteinCip
 * getters, served from constant static tables without instance state. The first eight fields match
 * DSKO1. After them come KVNR, two BBNR/AZ pairs and BBNRAS, a reserve, GD and KENNZST, eleven
 * one-character MM fields, GBDT and a second reserve.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DSLW4
	implements BausteinCip
{
  public static final int KE = 0;
  public static final int VF = 1;
  public static final int BBNRAB = 2;
  public static final int BBNREP = 3;
  public static final int VERNR = 4;
  public static final int ED = 5;
  public static final int FEKZ = 6;
  public static final int FEAN = 7;
  public static final int KVNR = 8;
  public static final int BBNRVU = 9;
  public static final int AZVU = 10;
  public static final int BBNRKK = 11;
  public static final int AZKK = 12;
  public static final int BBNRAS = 13;
  /**
   * RESERVE1 and RESERVE2 hold indexes like any other field. Removing either would shift every
   * later constant and every later entry in all four arrays.
   */
  public static final int RESERVE1 = 14;
  public static final int GD = 15;
  public static final int KENNZST = 16;
  /**
   * MMNA to MMVO are eleven consecutive indexes, 17 to 27, each one character wide and
   * ALPHANUMERIC.
   */
  public static final int MMNA = 17;
  public static final int MMAN = 18;
  public static final int MMAL = 19;
  public static final int MMAE = 20;
  public static final int MMZK = 21;
  public static final int MMZE = 22;
  public static final int MMFZ = 23;
  public static final int MMFR = 24;
  public static final int MMUN = 25;
  public static final int MMMU = 26;
  public static final int MMVO = 27;
  public static final int GBDT = 28;
  public static final int RESERVE2 = 29;
  private static final String DBKENNUNG = "DSLW";
  private static final String DBNAME = "DSLWv4";
  private static final int FELD_COUNT = 30;
  /**
   * The sum of FELDLENGTH: 63 for KE to FEAN, 14 + 15 + 20 + 15 + 20 + 15 = 99, 3 + 2 + 1 = 6,
   * eleven MM fields = 11, and 8 + 3 = 11. Together that is 63 + 99 + 6 + 11 + 11 = 190.
   */
  private static final int DEFINED_LENGTH = 190;

  public int getDefLength()
  {
    return DEFINED_LENGTH;
  }
  public int getDefFeldCount(){
    return FELD_COUNT;
  }
  /**
   * feldnr must lie in 0..29; any other value throws ArrayIndexOutOfBoundsException.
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
	  "VF",
	  "BBNRAB",
	  "BBNREP",
	  "VERNR",
	  "ED",
	  "FEKZ",
	  "FEAN",
	  "KVNR",
	  "BBNRVU",
	  "AZVU",
	  "BBNRKK",
	  "AZKK",
	  "BBNRAS",
	  "RESERVE1",
	  "GD",
	  "KENNZST",
	  "MMNA",
	  "MMAN",
	  "MMAL",
	  "MMAE",
	  "MMZK",
	  "MMZE",
	  "MMFZ",
	  "MMFR",
	  "MMUN",
	  "MMMU",
	  "MMVO",
	  "GBDT",
	  "RESERVE2"
  };
  private static final String[] FELDNAME_L = {
	  "Kennung",
	  "Verfahren",
	  "BBNR-Absender",
	  "BBNR-Empfaenger",
	  "Versions-Nr",
	  "Datum-Erstellung",
	  "Fehler-Kennz",
	  "Fehler-Anzahl",
	  "KV-Nummer",
	  "BBNR-Verursacher",
	  "Aktenzeichen-Verursacher",
	  "BBNR-Krankenkasse",
	  "Aktenzeichen-Krankenkasse",
	  "BBNR-Abrechnungsstelle",
	  "Reserve-1",
	  "Meldegrund",
	  "Kennz-Storno",
	  "MM-Name",
	  "MM-Anschrift",
	  "MM-Allgemein",
	  "MM-Entgelt",
	  "MM-ZeitKG",
	  "MM-Zeit-Kind",
	  "MM-Fehlzeit",
	  "MM-Freistellung",
	  "MM-Unfall",
	  "MM-EntMU",
	  "MM-VoEr",
	  "Geburtsdatum",
	  "Reserve-2"
  };
  /**
   * KVNR at index 8 is 14 wide, one less than the BBNR fields around it. The row holds thirty
   * values, one per index.
   */
  private static final int[] FELDLENGTH = {
    4, 5, 15, 15, 2, 20, 1, 1, 14, 15, 20, 15, 20, 15, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 8, 3
  };
  /**
   * NUMERIC appears only at VERNR, ED, FEKZ, FEAN, GD and GBDT (indexes 4 to 7, 15 and 28).
   * KENNZST, the MM fields and both reserves are ALPHANUMERIC.
   */
  private static final FeldType[] FELDTYPE = { // Feldtypen je Feld
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.NUMERIC,
	FeldType.NUMERIC,
	FeldType.NUMERIC,
	FeldType.NUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.NUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.ALPHANUMERIC,
	FeldType.NUMERIC,
	FeldType.ALPHANUMERIC
  };
}
