/*
 * Layout of the "DBAP" record ("DBAPv11") as 13 fields, each described by short name, long name,
 * length and type at the index of its constant and exposed through the BausteinCip accessors.
 * Every field is ALPHANUMERIC, and the lengths total 321.
 */
package de.torvonia.da.kernpruefung.bausteine;

public class DBAP11 implements BausteinCip
{
   /**
    * Positions 0 to 12 into all four tables; each constant must point at the same field in every
    * array.
    */
   public static final int KENNUNG                    =   0;
   public static final int ANREDEAP                   =   1;
   public static final int NAMEAP                     =   2;
   public static final int TELEFONAP                  =   3;
   public static final int FAXAP                      =   4;
   public static final int EMAILAP                    =   5;
   public static final int NAME1                      =   6;
   public static final int NAME2                      =   7;
   public static final int NAME3                      =   8;
   public static final int PLZ                        =   9;
   public static final int ORT                        =  10;
   public static final int STRASSE                    =  11;
   public static final int HAUSNR                     =  12;

   private static final String DBKENNUNG = "DBAP";
   private static final String DBNAME = "DBAPv11";

   /**
    * Counts the entries of each table; the accessors index without checks, so only 0 to 12 are
    * valid.
    */
   private static final int FELD_COUNT = 13;
   private static final String[] FELDNAME_K  = {"KENNUNG", "ANREDE-ANSPRECHPARTNER", "NAME-ANSPRECHPARTNER", "TELEFON-ANSPRECHPARTNER",
                                                "FAX-ANSPRECHPARTNER", "EMAIL-ANSPRECHPARTNER", "NAME1", "NAME2", "NAME3", "PLZ", "ORT", "STRASSE", "HAUS-NR"};
   private static final String[] FELDNAME_L  = {"Kennung", "Anrede-Ansprechpartner", "Name-Ansprechpartner", "Telefon-Ansprechpartner",
                                                "Fax-Ansprechpartner", "Email-Ansprechpartner", "Name1", "Name2", "Name3", "PLZ", "Ort", "Stasse", "Haus-Nr"};
   /**
    * 4 + 1 + 30 + 20 + 20 + 70 + 30 + 30 + 30 + 10 + 34 + 33 + 9 = 321, matching DEFINED_LENGTH;
    * EMAILAP is the longest at 70, ANREDEAP the shortest at 1.
    */
   private static final int[] FELDLENGTH     = {4,1,30,20,20,70,30,30,30,10,34,33,9};
   /**
    * Thirteen ALPHANUMERIC entries, one per field, with no NUMERIC type even for PLZ or HAUSNR.
    */
   private static final FeldType[] FELDTYPE  = {
         FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,
         FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,
         FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC,FeldType.ALPHANUMERIC};

   private static final int DEFINED_LENGTH   = 321;

   @Override
   public int getDefLength()         { return DEFINED_LENGTH;   }
   @Override
   public int getDefFeldCount()      { return FELD_COUNT;       }
   @Override
   public String getDefFeldKName(int idx)
   {
      return DBAP11.FELDNAME_K[idx];
   }
   @Override
   public String getDefFeldLName(int idx)
   {
      return DBAP11.FELDNAME_L[idx];
   }
   @Override
   public int getDefFeldLen(int idx)
   {
      return DBAP11.FELDLENGTH[idx];
   }
   @Override
   public FeldType getDefFeldType(int idx)
   {
      return DBAP11.FELDTYPE[idx];
   }
   @Override
   public String getDefKennung()     { return DBKENNUNG;        }
   @Override
   public String getDefName()        { return DBNAME;           }

}
