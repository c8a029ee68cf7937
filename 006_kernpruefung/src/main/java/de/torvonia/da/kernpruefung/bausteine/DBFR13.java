/*
 * Defines the 70-character "DBFR" record block with fifteen fields, from a 4-character kennung
 * through a one-character numeric last field. Field lengths range from 1 to 8, and besides the
 * kennung only the fields at indexes 4 and 13 are alphanumeric. Callers pass one of the public
 * constants as an index, and every getter returns the entry at that index from its parallel array.
 * The constants, the two name arrays, the lengths and the types must therefore all stay in the
 * same order.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBFR13 implements BausteinCip
{
   /**
    * Indexes 0 to 14; any other index makes a getter throw ArrayIndexOutOfBoundsException.
    */
   public static final int KENNUNG                    =   0;
   public static final int ENDEBVZUM                  =   1;
   public static final int FREISTVOM                  =   2;
   public static final int FREISTBIS                  =   3;
   public static final int VAEERSTTAG                 =   4;
   public static final int TAGE                       =   5;
   public static final int KEINEFREIST                =   6;
   public static final int BEGRZFREIST                =   7;
   public static final int BEZFREISTVOM               =   8;
   public static final int BEZFREISTBIS               =   9;
   public static final int BEZFREISTJAHR              =  10;
   public static final int FREISTBRUTTO               =  11;
   public static final int FREISTNETTO                =  12;
   public static final int FREISTEZ                   =  13;
   public static final int KINDERUNTER25              =  14;

   private static final String DBKENNUNG = "DBFR";
   private static final String DBNAME = "DBFRv13";

   private static final int FELD_COUNT = 15;
   private static final String[] FELDNAME_K  = {"KENNUNG", "ENDE-BV-ZUM", "FREIST-VOM", "FREIST-BIS", "VAE-ERSTTAG", "TAGE", "KEINEFREIST", "BEGRZFREIST",
                                                "BEZFREIST-VOM", "BEZFREIST-BIS", "BEZFREIST-JAHR", "FREISTBRUTTO", "FREISTNETTO", "FREISTEZ", "KINDER-UNTER-25"};
   /**
    * Long names are returned exactly as written, including the HTML entity in the name at index 1.
    */
   private static final String[] FELDNAME_L  = {"Kennung", "Ende Besch&auml;ftigung", "Freistellung vom", "Freistellung bis", "Freistellung erster Tag",
                                                "Tage", "Keine Freistellung", "Anspruch bezahlte Freistellung", "Beginn Freistellung", "Ende Freistellung",
                                                "Freistellungstage Jahr", "Freistellung Brutto", "Freistellung Netto", "Freistellung Einmalzahlungen", "Kinder unter 25"};

   /**
    * Offsets follow from these lengths: VAEERSTTAG sits at 4+8+8+8=28, TAGE spans 29 to 30,
    * KEINEFREIST is 31, BEGRZFREIST spans 32 to 33 and BEZFREISTVOM starts at 34.
    */
   private static final int[] FELDLENGTH     = {4,8,8,8,1,2,1,2,8,8,2,8,8,1,1};
   /**
    * Besides the kennung, only index 4 (VAEERSTTAG) and index 13 (FREISTEZ) are alphanumeric; both
    * are one character long.
    */
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.ALPHANUMERIC,
         FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,
         FeldType.NUMERIC,FeldType.NUMERIC,FeldType.NUMERIC,FeldType.ALPHANUMERIC,FeldType.NUMERIC};

   /**
    * Sum of all fifteen FELDLENGTH entries; FREISTEZ lands on position 68 and the last field,
    * KINDERUNTER25, on position 69.
    */
   private static final int DEFINED_LENGTH   = 70;

   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBFR13.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBFR13.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBFR13.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBFR13.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
