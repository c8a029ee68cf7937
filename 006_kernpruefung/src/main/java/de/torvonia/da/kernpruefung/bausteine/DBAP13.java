/*
 * Describes the fixed layout of the DBAP block in version 13. It has 12 alphanumeric fields for
 * contact details and address. The public constants index the parallel name, length and type
 * arrays, and the BausteinCip getters read from them, with a total length of 320.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAP13 implements BausteinCip
{
   /**
    * The constants follow FELDNAME_K order. For example, EMAILAP = 4 maps to length 70.
    */
   public static final int KENNUNG                    =   0;
   public static final int NAMEAP                     =   1;
   public static final int TELEFONAP                  =   2;
   public static final int FAXAP                      =   3;
   public static final int EMAILAP                    =   4;
   public static final int NAME1                      =   5;
   public static final int NAME2                      =   6;
   public static final int NAME3                      =   7;
   public static final int PLZ                        =   8;
   public static final int ORT                        =   9;
   public static final int STRASSE                    =  10;
   public static final int HAUSNR                     =  11;

   private static final String DBKENNUNG = "DBAP";
   private static final String DBNAME = "DBAPv13";

   private static final int FELD_COUNT = 12;
   private static final String[] FELDNAME_K  = {"KENNUNG", "NAME-ANSPRECHPARTNER", "TELEFON-ANSPRECHPARTNER",
                                                "FAX-ANSPRECHPARTNER", "EMAIL-ANSPRECHPARTNER", "NAME1", "NAME2", "NAME3", "PLZ", "ORT", "STRASSE", "HAUS-NR"};
   private static final String[] FELDNAME_L  = {"Kennung", "Name-Ansprechpartner", "Telefon-Ansprechpartner",
                                                "Fax-Ansprechpartner", "Email-Ansprechpartner", "Name1", "Name2", "Name3", "PLZ", "Ort", "Stasse", "Haus-Nr"};
   /**
    * The lengths sum as 4+30+20+20+70+30+30+30+10+34+33+9 = 320, which equals DEFINED_LENGTH.
    */
   private static final int[] FELDLENGTH     = {4,30,20,20,70,30,30,30,10,34,33,9};
   /**
    * All twelve fields are alphanumeric, so no field in this block is typed numeric, including PLZ
    * and HAUSNR.
    */
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,
         FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,
         FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC};

   private static final int DEFINED_LENGTH   = 320;

   /**
    * The total must stay equal to the sum of FELDLENGTH.
    */
   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   /**
    * An index above 11 throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBAP13.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBAP13.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBAP13.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBAP13.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
