/*
 * Describes a fixed-length record block with kennung "DBAW" as four fields: a 4-character
 * alphanumeric kennung followed by three 2-digit numeric fields, 10 characters in all. The public
 * constants are the field indexes. Each getDefFeld* method reads that index from one of four
 * parallel arrays, so a single index yields the short name, long name, length and type of the same
 * field.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAW13 implements BausteinCip
{
   /**
    * Field indexes into the parallel arrays below; an index outside 0 to 3 makes the getters throw
    * ArrayIndexOutOfBoundsException.
    */
   public static final int KENNUNG                    =   0;
   public static final int TAGE1                      =   1;
   public static final int TAGE2                      =   2;
   public static final int TAGE3                      =   3;

   private static final String DBKENNUNG = "DBAW";
   private static final String DBNAME = "DBAWv13";

   private static final int FELD_COUNT = 4;
   private static final String[] FELDNAME_K  = {"KENNUNG", "TAGE-1", "TAGE-2", "TAGE-3"};
   private static final String[] FELDNAME_L  = {"Kennung", "Tage-1", "Tage-2", "Tage-3"};
   private static final int[] FELDLENGTH     = {4,2,2,2};
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC};

   /**
    * Equals the sum of FELDLENGTH (4+2+2+2=10); change both together when a field is added or
    * resized.
    */
   private static final int DEFINED_LENGTH   = 10;

   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBAW13.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBAW13.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBAW13.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBAW13.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
