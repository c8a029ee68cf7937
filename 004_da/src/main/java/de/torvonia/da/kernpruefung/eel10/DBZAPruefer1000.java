package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * 
 * Pruefer fuer den Baustein DBZA, EEL10.
 * 
 */
public class DBZAPruefer1000 implements InternalPruefer {
   private final static String VERSION_1000 = "10.00";

   @Override
   public Rueckgabe pruefe(final Satz datensatz,
                           final Satz vorlaufsatz) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
      Baustein dbza = datensatz.getBaustein("DBZA");
      Baustein dbae = datensatz.getBaustein("DBAE");
      
      // Fehlt DBAE, wird ein leerer Baustein verwendet und als Dummy markiert
      boolean dbaeIsDummy = false;
      // The flag is needed because the substitute's field 3 carries no real date. Comparing
      // AZENDE2 against it could report DBZA083 for records that have no DBAE at all.
      try {
         if(dbae == null) {
            dbae = new BausteinFactoryEEL10().constructBaustein("DBAE");
            dbaeIsDummy = true;
         }
      } catch(KonstruktionsException e) {
         // Exception wird ignoriert
      }
      
      // A missing DBZA gives an empty result. Each check returns its own result and none depends
      // on another's outcome.
      if (dbza != null) {
         rueck.addRueckgabe(pruefeKE(dbza));
         rueck.addRueckgabe(pruefeANZAHLSTD(dbza));
         rueck.addRueckgabe(pruefeREGAZ(dbza));
         rueck.addRueckgabe(pruefeMAZR1(dbza));
         rueck.addRueckgabe(pruefeAZBEGINN2(dbza));
         rueck.addRueckgabe(pruefeAZENDE2(dbza, dbae, dbaeIsDummy));
         rueck.addRueckgabe(pruefeMAZR2(dbza));
         rueck.addRueckgabe(pruefeAZBEGINN3(dbza));
         rueck.addRueckgabe(pruefeAZENDE3(dbza));
         rueck.addRueckgabe(pruefeMAZR3(dbza));
      }
      return rueck;
   }
   
   /**
    * Pueft KENNUNG
    * Kontrolliert, ob in Position 1 der Inhalt "DBZA" steht.
    * Ist dies nicht der Fall,
    * wird ein Fehler zurueck gegeben.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeKE(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
      // Index 0 holds the identifier, which the comment above calls position 1.
      final String ke = dbza.getFeld(0).getContent();

      if (!"DBZA".equals(ke)) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA010"));
      }
      return rueck;
   }
   
   /**
    * Kontrolliert, ob das Feld ANZAHLSTD numerisch und nicht 0 ist.
    * Sonst wird ein Fehler zurueck gegeben.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeANZAHLSTD(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String anzahlstd = dbza.getFeld(1).getContent();
      // This check is stricter than REGAZ and MAZR1 below, which accept any numeric content.
      if (Utilities.isNumericButNotZeroes(anzahlstd) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA020"));
      }

      return rueck;
   }

   /**
    * Kontrolliert, ob das Feld REGAZ numerisch ist. Sonst
    * wird ein Fehler zurück gegeben.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeREGAZ(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String regaz = dbza.getFeld(2).getContent();
      if (Utilities.isNumeric(regaz) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA030"));
      }
      return rueck;
   }

   /**
    * Kontrolliert, ob das Feld MAZR1 numerisch ist. Sonst
    * wird ein Fehler zurück gegeben.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeMAZR1(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String mazr1 = dbza.getFeld(3).getContent();
      if (Utilities.isNumeric(mazr1) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA060"));
      }
      return rueck;
   }
   
   /**
    * Kontrolliert, ob das Feld AZBEGINN2 ein gueltiges Datum oder 0 enthaelt. Sonst
    * wird ein Fehler zurück gegeben.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeAZBEGINN2(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String azb2 = dbza.getFeld(4).getContent();
      if (FeldPruefer.isValidDateOrZeroes(azb2) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA070"));
      }
      return rueck;
   }

   /**
    * Kontrolliert, ob das Feld AZENDE2 ein gueltiges Datum oder 0 enthaelt. Sonst
    * wird ein Fehler zurück gegeben.
    * 
    * AZENDE2 darf nur belegt sein, wenn AZBEGINN2 belegt ist, und darf nicht
    * vor AZBEGINN2 liegen.
    * 
    * Zusätzlich wird geprueft, ob AZENDE2 vor dem Feld 3 aus DBAE liegt,
    * sofern DBAE vorhanden ist.
    * Es wird jeweils nur der erste Fehler zurueck gegeben.
    * 
    * @param dbza
    * @param dbae
    * @param dbaeIsDummy
    * @return
    */
   protected Rueckgabe pruefeAZENDE2(Baustein dbza, Baustein dbae, boolean dbaeIsDummy) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String azb2 = dbza.getFeld(4).getContent();
      final String aze2 = dbza.getFeld(5).getContent();
      final String eazbeg1 = dbae.getFeld(3).getContent();

      // This else-if chain reports at most one message. Because the format is checked first, the
      // comparisons only see a valid date or zeroes.
      if (FeldPruefer.isValidDateOrZeroes(aze2) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA080"));
      } else if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(aze2) ){
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA081"));
      } else if (!Utilities.isZeroes(azb2) && aze2.compareTo(azb2) < 0) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA082"));
      } else if( ! dbaeIsDummy && aze2.compareTo(eazbeg1) >= 0) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA083"));
      }
      return rueck;
   }

   /**
    * Kontrolliert, ob das Feld MAZR2 numerisch ist. Sonst
    * wird ein Fehler zurück gegeben.
    * 
    * MAZR2 darf nur belegt sein, wenn AZBEGINN2 belegt ist, und muss dann
    * belegt sein.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeMAZR2(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String azb2 = dbza.getFeld(4).getContent();
      final String mazr2 = dbza.getFeld(6).getContent();

      // The two rules below are separate ifs. Together they require MAZR2 to be filled when
      // AZBEGINN2 is a date and zero when AZBEGINN2 is zeroes.
      if (Utilities.isNumeric(mazr2) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA090"));
      } else {
         if (Utilities.isZeroes(azb2) == true && !Utilities.isZeroes(mazr2) == true) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA091"));
         } 
         // An AZBEGINN2 that is neither zeroes nor a valid date triggers neither rule. DBZA070
         // already reports it.
         if (FeldPruefer.isValidDate(azb2) == true && Utilities.isZeroes(mazr2) == true) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA092"));
         }
      }
      return rueck;
   }
   
   /**
    * Kontrolliert, ob das Feld AZBEGINN3 ein gueltiges Datum oder 0 enthaelt. Sonst
    * wird ein Fehler zurück gegeben.
    * 
    * AZBEGINN3 darf nur belegt sein, wenn AZBEGINN2 belegt ist.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeAZBEGINN3(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String azb2 = dbza.getFeld(4).getContent();
      final String azb3 = dbza.getFeld(7).getContent();

      // This else-if chain reports at most one message. The dependency on AZBEGINN2 is only
      // checked for a well-formed AZBEGINN3.
      if (FeldPruefer.isValidDateOrZeroes(azb3) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA100"));
      } else if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(azb3)) {
         // AZB3 belegt, aber AZB2 nicht
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA101"));
      }
      return rueck;
   }

   /**
    * Kontrolliert, ob das Feld AZENDE3 ein gueltiges Datum oder 0 enthaelt, sonst
    * wird ein Fehler zurück gegeben. Kontrolliert zusätzlich, ob AZENDE3 nur bei
    * belegtem AZBEGINN3 belegt ist, nicht vor AZBEGINN3 und vor AZBEGINN2 liegt,
    * sonst Fehler.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeAZENDE3(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String azb3 = dbza.getFeld(7).getContent();
      final String aze3 = dbza.getFeld(8).getContent();
      final String azb2 = dbza.getFeld(4).getContent();
      
      // This else-if chain reports at most one message. The last rule requires a filled AZENDE3 to
      // lie strictly before a filled AZBEGINN2, so the third period ends before the second begins.
      if (FeldPruefer.isValidDateOrZeroes(aze3) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA110"));
      } else if (Utilities.isZeroes(azb3) && !Utilities.isZeroes(aze3)) {
         // AZE3 belegt, aber AZB3 nicht
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA111"));
      } else if (!Utilities.isZeroes(azb3) && aze3.compareTo(azb3) < 0) {
         // AZE3 < AZB3
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA112"));
      } else if( ! Utilities.isZeroes(aze3) && ! Utilities.isZeroes(azb2) && aze3.compareTo(azb2) >= 0) {
         // AZE3 >= AZB2
          rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA113"));
      }
      return rueck;
   }

   /**
    * Kontrolliert, ob das Feld MAZR3 numerisch ist. Sonst
    * wird ein Fehler zurück gegeben.
    * 
    * MAZR3 darf nur belegt sein, wenn AZBEGINN3 belegt ist, und muss dann
    * belegt sein.
    * 
    * @param dbza
    * @return
    */
   protected Rueckgabe pruefeMAZR3(Baustein dbza) {
      final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

      final String azb3 = dbza.getFeld(7).getContent();
      final String mazr3 = dbza.getFeld(9).getContent();

      if (Utilities.isNumeric(mazr3) == false) {
         rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA120"));
      } else {
         // This is the same pairing as MAZR2: MAZR3 must be filled when AZBEGINN3 is a date and
         // zero when AZBEGINN3 is zeroes.
         if (Utilities.isZeroes(azb3) == true && !Utilities.isZeroes(mazr3) == true) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA121"));
         }
         if (FeldPruefer.isValidDate(azb3) == true && Utilities.isZeroes(mazr3) == true) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBZA122"));
         }
      }
      return rueck;
   }
}
