/*
 * Describes the "DBBE" record block: a 4-character alphanumeric kennung and three 8-digit numeric
 * fields, 28 characters long. Each getter takes a field index, given by the public constants, and
 * reads the same position in one of four parallel arrays, so all four arrays must keep the same
 * order and length.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBBE13 implements BausteinCip
{
   /**
    * Indexes 0 to 3; a field's offset is the sum of the lengths before it, so BEITRPFLNETTO starts
    * at 4+8+8=20.
    */
   public static final int KENNUNG                    =   0;
   public static final int ZAHLBEGINN                 =   1;
   public static final int BEITRPFLBRUTTO             =   2;
   public static final int BEITRPFLNETTO              =   3;

   private static final String DBKENNUNG = "DBBE";
   private static final String DBNAME = "DBBEv13";

   private static final int FELD_COUNT = 4;
   private static final String[] FELDNAME_K  = {"KENNUNG", "ZAHL-BEGINN", "BEITRPFL-BRUTTO", "BEITRPFL-NETTO"};
   private static final String[] FELDNAME_L  = {"Kennung", "Zahlung-Beginn", "Beitragspflicht-Brutto", "Beitragspflicht-Netto"};
   private static final int[] FELDLENGTH     = {4,8,8,8};
   /**
    * The trailing comma adds no element; the array still holds four types.
    */
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,};

   /**
    * Sum of FELDLENGTH: 4+8+8+8=28.
    */
   private static final int DEFINED_LENGTH   = 28;

   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBBE13.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBBE13.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBBE13.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBBE13.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
