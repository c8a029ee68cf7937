/*
 * Validates the DBAW block of a record against the 11.00 rules and merges every error message into
 * one combined result. pruefe looks up DBAW, DBAE and DBZA. If DBAE or DBZA is absent, it builds a
 * substitute with BausteinFactoryEEL11 and sets a dummy flag, so the TAGE2 and TAGE3 rules that
 * read those blocks are not judged against placeholder content. The checks run in a fixed order,
 * and none run when DBAW itself is missing.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBAWPruefer1100 implements InternalPruefer
{
  private static final String VERSION_1100 = "11.00";

  @Override
  public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz)
  {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

    Baustein dbaw = datensatz.getBaustein("DBAW");
    Baustein dbae = datensatz.getBaustein("DBAE");
    Baustein dbza = datensatz.getBaustein("DBZA");

    // These flags stay false when the block came from the record and become true only when a
    // substitute was built.
    boolean dbaeIsDummy = false;
    boolean dbzaIsDummy = false;

    try {
      if (dbae == null) {
        dbae = new BausteinFactoryEEL11().constructBaustein("DBAE");
        dbaeIsDummy = true;
      }
      if (dbza == null) {
        dbza = new BausteinFactoryEEL11().constructBaustein("DBZA");
        dbzaIsDummy = true;
      }
    } catch (KonstruktionsException e) {
    }

    // TAGE2 and TAGE3 each take the same blocks and flags. Each of them reports at most one
    // message.
    if (dbaw != null) {
      rueck.addRueckgabe(pruefeKE(dbaw));
      rueck.addRueckgabe(pruefeTAGE1(dbaw));
      rueck.addRueckgabe(pruefeTAGE2(dbaw, dbae, dbza, dbaeIsDummy, dbzaIsDummy));
      rueck.addRueckgabe(pruefeTAGE3(dbaw, dbae, dbza, dbaeIsDummy, dbzaIsDummy));
    }

    return rueck;
  }

  protected Rueckgabe pruefeKE(Baustein dbaw)
  {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

    // Field 0 holds the block identifier. Anything other than exactly "DBAW" yields DBAW010.
    String ke = dbaw.getFeld(0).getContent();

    if (!("DBAW".equals(ke))) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW010"));
    }

    return rueck;
  }

  /**
   * TAGE1 muss immer numerisch und kleiner gleich 31 sein.
   */
  protected Rueckgabe pruefeTAGE1(Baustein dbaw)
  {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

    String tage1 = dbaw.getFeld(1).getContent();

    // The bound is a string comparison. For two-digit contents such as "07" or "31" the check
    // passes, while "32" fails and gives DBAW040.
    if (!(Utilities.isNumeric(tage1) && tage1.compareTo("31") <= 0)) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW040"));
    }

    return rueck;
  }

  /**
   * Checks TAGE2 in stages and stops at the first message. A format error gives DBAW070.
   * Otherwise, days set while DBAE field 11 is zero for payment type 2 or 3 give DBAW071.
   * Otherwise, days set while DBZA field 4 is zero for payment type 1 give DBAW072. For example,
   * TAGE2 "05", type "1" and a zero field 4 in a real DBZA give DBAW072.
   */
  protected Rueckgabe pruefeTAGE2(Baustein dbaw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy, boolean dbzaIsDummy)
  {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

    String tage2 = dbaw.getFeld(2).getContent();
    String eazbeginn2 = dbae.getFeld(11).getContent();
    String entgart = dbae.getFeld(8).getContent();
    String azbeginn2 = dbza.getFeld(4).getContent();

    if (!(Utilities.isNumeric(tage2) && tage2.compareTo("31") <= 0)) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW070"));
      return rueck;
    }
    else if (!Utilities.isZeroes(tage2) && Utilities.isZeroes(eazbeginn2) && !dbaeIsDummy
        && Utilities.isInEnum(entgart, "2", "3") && !dbaeIsDummy) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW071"));
      return rueck;
    }
    else if (!Utilities.isZeroes(tage2) && Utilities.isZeroes(azbeginn2) && !dbzaIsDummy
        && Utilities.isInEnum(entgart, "1") && !dbaeIsDummy) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW072"));
    }

    return rueck;
  }

  /**
   * Uses the same staged logic as pruefeTAGE2, applied to TAGE3. It reads DBAE field 15 and DBZA
   * field 7 and reports DBAW100, DBAW101 or DBAW102.
   */
  protected Rueckgabe pruefeTAGE3(Baustein dbaw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy, boolean dbzaIsDummy)
  {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

    String tage3 = dbaw.getFeld(3).getContent();
    String eazbeginn3 = dbae.getFeld(15).getContent();
    String entgart = dbae.getFeld(8).getContent();
    String azbeginn3 = dbza.getFeld(7).getContent();

    if (!(Utilities.isNumeric(tage3) && tage3.compareTo("31") <= 0)) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW100"));
      return rueck;
    }
    else if (!Utilities.isZeroes(tage3) && Utilities.isZeroes(eazbeginn3) && !dbaeIsDummy
        && Utilities.isInEnum(entgart, "2", "3") && !dbaeIsDummy) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW101"));
      return rueck;
    }
    else if (!Utilities.isZeroes(tage3) && Utilities.isZeroes(azbeginn3) && !dbzaIsDummy
        && Utilities.isInEnum(entgart, "1") && !dbaeIsDummy) {
      rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBAW102"));
    }

    return rueck;
  }

}
