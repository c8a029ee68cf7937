/*
 * Describes the fixed layout of the DBAL block in version 13. It has 17 fields, and the public
 * constants give each field's position in the parallel name, length and type arrays. The
 * BausteinCip getters read those arrays by index and report the total length of 91.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAL13 implements BausteinCip
{
   /**
    * The constants must match the order of FELDNAME_K. For example, MMKUG = 10 picks "MM-KUG",
    * with length 1 and type NUMERIC.
    */
   public static final int KENNUNG                    =   0;
   public static final int DATUMAB                    =   1;
   public static final int AEERSTTAG                  =   2;
   public static final int DATUMEGZBIS                =   3;
   public static final int ENDEBVAM                   =   4;
   public static final int ENDEBVZUM                  =   5;
   public static final int GRUNDDBEEND                =   6;
   public static final int PFLZUSCHLAG                =   7;
   public static final int KINDERUNTER25              =   8;
   public static final int ARBZEITMOD                 =   9;
   public static final int MMKUG                      =  10;
   public static final int KUGBEGIN                   =  11;
   public static final int KUGENDE                    =  12;
   public static final int LAGBEGINN1                 =  13;
   public static final int LAGENDE1                   =  14;
   public static final int LAGBEGINN2                 =  15;
   public static final int LAGENDE2                   =  16;

   private static final String DBKENNUNG = "DBAL";
   /**
    * The identifier holds the four characters of KENNUNG, and the name adds the version suffix.
    */
   private static final String DBNAME = "DBALv13";

   private static final int FELD_COUNT = 17;
   private static final String[] FELDNAME_K  = {
         "KENNUNG", "DATUM-AB", "AE-ERSTTAG", "DATUM-EGZBIS", "ENDE-BV-AM", "ENDE-BV-ZUM", "GRUNDDBEEND", "PFLZUSCHLAG",
         "KINDER-UNTER-25", "ARBZEITMOD", "MM-KUG", "KUG-BEGINN", "KUG-ENDE", "LAG-BEGINN1", "LAG-ENDE1", "LAG-BEGINN2", "LAG-ENDE2"};
   private static final String[] FELDNAME_L  = {
         "Kennung", "Datum-Ab", "AE-ErstTag", "Datum-EGZ-Bis", "Datum-Beend-AV-Am", "Datum-Beend-AV-Zum", "Grund-Beend", "Pfl-Zuschlag",
         "Kinder-unter-25", "Arbeitszeit-Mod", "MM-Kug", "Kurzarbeit-Beginn", "Kurzarbeit-Ende", "LAG-Beginn-1", "LAG-Ende-1", "LAG-Beginn-2", "LAG-Ende-2"};
   /**
    * The lengths sum as 4+8+1+8+8+8+2+1+1+1+1 = 43, plus six 8s = 91, which equals DEFINED_LENGTH.
    */
   private static final int[] FELDLENGTH     = {4,8,1,8,8,8,2,1,1,1,1,8,8,8,8,8,8};
   /**
    * Four fields are alphanumeric: KENNUNG, AEERSTTAG, PFLZUSCHLAG and ARBZEITMOD at indices 0, 2,
    * 7 and 9. All the others are numeric.
    */
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.ALPHANUMERIC,FeldType.NUMERIC,
         FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.ALPHANUMERIC,
         FeldType.NUMERIC,FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
         FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC};

   private static final int DEFINED_LENGTH   = 91;

   /**
    * This value must be kept equal to the FELDLENGTH sum when the layout changes.
    */
   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   /**
    * An index above 16 throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBAL13.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBAL13.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBAL13.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBAL13.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
