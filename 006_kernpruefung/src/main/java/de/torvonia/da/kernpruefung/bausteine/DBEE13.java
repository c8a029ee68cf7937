/*
 * Defines the layout of the "DBEE" record block as five fields: a 4-character alphanumeric
 * kennung, three 8-digit numeric fields and a final 2-digit numeric field, 30 characters in all.
 * The getters are plain lookups by field index into parallel arrays keyed by the public constants,
 * so changing one field means changing the same position in all four arrays.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBEE13 implements BausteinCip
{
   /**
    * Field indexes; EELENDEGRUND (4) is the last field and starts at offset 4+8+8+8=28.
    */
   public static final int KENNUNG                    =   0;
   public static final int EELABAG                    =   1;
   public static final int EELABSV                    =   2;
   public static final int EELENDE                    =   3;
   public static final int EELENDEGRUND               =   4;

   private static final String DBKENNUNG = "DBEE";
   private static final String DBNAME = "DBEEv13";

   private static final int FELD_COUNT = 5;
   private static final String[] FELDNAME_K  = {"KENNUNG", "EEL-ABAG", "EEL-ABSV", "EEL-ENDE", "EEL-ENDE-GRUND"};
   private static final String[] FELDNAME_L  = {"Kennung", "Beginn-EEL-AG", "Beginn-EEL-SV", "Ende-EEL", "Ende-EEL-Grund"};
   private static final int[] FELDLENGTH     = {4,8,8,8,2};
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC};

   /**
    * Sum of FELDLENGTH: 4+8+8+8+2=30.
    */
   private static final int DEFINED_LENGTH   = 30;

   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBEE13.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBEE13.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBEE13.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBEE13.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
