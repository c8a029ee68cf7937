/*
 * Describes the fixed layout of the DBAE block in version 13. It has 22 fields whose names,
 * lengths and types sit in parallel arrays indexed by the public constants. The BausteinCip
 * getters return entries by that index, together with the total length of 165, the four-character
 * identifier and the versioned name.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAE13 implements BausteinCip
{
   /**
    * Each constant is the position of its field in every parallel array. For example, ENTGART = 8
    * gives FELDLENGTH[8] = 1 and FELDNAME_K[8] = "ENTGART".
    */
   public static final int KENNUNG                    =   0;
   public static final int WAEHREELBRUTTO             =   1;
   public static final int DATUMAEBIS                 =   2;
   public static final int EAZBEGINN1                 =   3;
   public static final int EAZENDE1                   =   4;
   public static final int BRUTTO1                    =   5;
   public static final int NETTO1                     =   6;
   public static final int UMGEWAE                    =   7;
   public static final int ENTGART                    =   8;
   public static final int BRUTTOAE                   =   9;
   public static final int NETTOAE                    =  10;
   public static final int EAZBEGINN2                 =  11;
   public static final int EAZENDE2                   =  12;
   public static final int BRUTTO2                    =  13;
   public static final int NETTO2                     =  14;
   public static final int EAZBEGINN3                 =  15;
   public static final int EAZENDE3                   =  16;
   public static final int BRUTTO3                    =  17;
   public static final int NETTO3                     =  18;
   public static final int EZKV                       =  19;
   public static final int EZRV                       =  20;
   public static final int EZALV                      =  21;

   private static final String DBKENNUNG = "DBAE";
   /**
    * The identifier "DBAE" matches the four-character KENNUNG field, while the name adds the
    * version suffix.
    */
   private static final String DBNAME = "DBAEv13";

   private static final int FELD_COUNT = 22;
   private static final String[] FELDNAME_K  = {
         "KENNUNG", "WAEHREEL-BRUTTO", "DATUM-AE-BIS", "EAZ-BEGINN1", "EAZ-ENDE1", "BRUTTO-1", "NETTO-1","UMGEWAE", "ENTGART", "BRUTTOAE", "NETTOAE",
         "EAZ-BEGINN2", "EAZ-ENDE2", "BRUTTO-2", "NETTO-2", "EAZ-BEGINN-3", "EAZ-ENDE-3", "BRUTTO-3", "NETTO-3", "EZKV", "EZRV", "EZALV"};
   private static final String[] FELDNAME_L  = {
         "Kennung", "Waehrend-EEL-Brutto", "Datum-AE-Bis", "EAZ-Beginn-1", "EAZ-Ende-1", "EAZ-Brutto-1", "EAZ-Netto-1", "Entgelt-Umgewandelt", "Entgelt-Art", "Brutto-AE", "Netto-AE",
         "EAZ-Beginn-2", "EAZ-Ende-2", "Brutto-2", "Netto-2", "EAZ-Beginn-3", "EAZ-Ende-3", "Brutto-3", "Netto-3", "Einmalzahlung-KV", "Einmalzahlung-RV","Einmalzahlung-ALV",};
   /**
    * There is one 4 for KENNUNG, one 1 for ENTGART and twenty 8s, so the sum is 4+1+160 = 165,
    * which equals DEFINED_LENGTH.
    */
   private static final int[] FELDLENGTH     = {4,8,8,8,8,8,8,8,1,8,8,8,8,8,8,8,8,8,8,8,8,8};
   /**
    * Only field 0 is alphanumeric. Every other field is numeric, including the one-character
    * ENTGART.
    */
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
         FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
         FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
         FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC};

   private static final int DEFINED_LENGTH   = 165;

   /**
    * The returned length must stay equal to the sum of FELDLENGTH whenever a field is added or
    * resized.
    */
   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   /**
    * Any index outside 0..21 throws ArrayIndexOutOfBoundsException from the array access.
    */
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBAE13.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBAE13.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBAE13.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBAE13.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
