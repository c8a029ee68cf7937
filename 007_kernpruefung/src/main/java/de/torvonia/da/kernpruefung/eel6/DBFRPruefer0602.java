/*
 * Checks the DBFR block of a record field by field. pruefe takes the DBFR and DBAL blocks from the
 * record and runs each check in a fixed order. Each check builds its own result, which pruefe
 * merges into one Rueckgabe. Fields are read by position: 0 is the identifier, 1 to 20 form a list
 * of dates that may end in zero-filled slots, 21 to 26 form two groups (FREIST, ENDEFREIST, TAGE),
 * and 27 and 28 hold coded values. Several checks compare a field with its neighbour, and TAG1 is
 * also compared with field 2 of DBAL.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für Baustein DBFR
 */
class DBFRPruefer0602 implements InternalPruefer {
  /**
   * Passed with every message code to FehlerTextFactory.getRawForDBFE, so all messages of this
   * checker are looked up under the same version.
   */
  private static final String VERSION = "06.02";

  /**
   * pruefe den Baustein DBFR in einem Satz
   *
   * @param das
   *          hat den zu prüfenden Satz
   * @return siehe {@link Rueckgabe}
   */
  @Override
  public Rueckgabe pruefe(Satz das, Satz dav/* ignorriert */) {
    // Collects the results of all checks; if the record has no DBFR block, it is returned without
    // any message.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();
    // The second record dav is never read; only blocks of das are checked.
    Baustein dbfr = das.getBaustein("DBFR");
    Baustein dbal = das.getBaustein("DBAL");

    // If the record has no DBAL block, one is constructed with BausteinFactoryEEL6 so that
    // pruefeTAG1 has a DBAL field 2 to read.
    if (dbal == null) {
      try {
        BausteinFactoryEEL6 bf = new BausteinFactoryEEL6();
        dbal = bf.constructBaustein("DBAL");
      } catch (KonstruktionsException kex) {
      }
    }

    if (dbfr != null) {
      // Each check reads the fields it needs directly from the block and does not depend on
      // another check having run; rueck receives their messages in this call order.
      rueck.addRueckgabe(pruefeLaenge(dbfr));
      rueck.addRueckgabe(pruefeKE(dbfr));
      rueck.addRueckgabe(pruefeTAG1(dbfr, dbal));
      rueck.addRueckgabe(pruefeTAG2(dbfr));
      rueck.addRueckgabe(pruefeTAG3(dbfr));
      rueck.addRueckgabe(pruefeTAG4(dbfr));
      rueck.addRueckgabe(pruefeTAG5(dbfr));
      rueck.addRueckgabe(pruefeTAG6(dbfr));
      rueck.addRueckgabe(pruefeTAG7(dbfr));
      rueck.addRueckgabe(pruefeTAG8(dbfr));
      rueck.addRueckgabe(pruefeTAG9(dbfr));
      rueck.addRueckgabe(pruefeTAG10(dbfr));
      rueck.addRueckgabe(pruefeTAG11(dbfr));
      rueck.addRueckgabe(pruefeTAG12(dbfr));
      rueck.addRueckgabe(pruefeTAG13(dbfr));
      rueck.addRueckgabe(pruefeTAG14(dbfr));
      rueck.addRueckgabe(pruefeTAG15(dbfr));
      rueck.addRueckgabe(pruefeTAG16(dbfr));
      rueck.addRueckgabe(pruefeTAG17(dbfr));
      rueck.addRueckgabe(pruefeTAG18(dbfr));
      rueck.addRueckgabe(pruefeTAG19(dbfr));
      rueck.addRueckgabe(pruefeTAG20(dbfr));
      rueck.addRueckgabe(pruefeFREIST1(dbfr));
      rueck.addRueckgabe(pruefeENDEFREIST1(dbfr));
      rueck.addRueckgabe(pruefeTAGE1(dbfr));
      rueck.addRueckgabe(pruefeFREIST2(dbfr));
      rueck.addRueckgabe(pruefeENDEFREIST2(dbfr));
      rueck.addRueckgabe(pruefeTAGE2(dbfr));
      rueck.addRueckgabe(pruefeKEINEFREIST(dbfr));
      rueck.addRueckgabe(pruefeBEGRZFREIST(dbfr));
    }

    return rueck;
  }

  protected Rueckgabe pruefeLaenge(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // getLengthMitRest must equal getUsedCip().getDefLength() exactly; a block that is either
    // shorter or longer gives DBFR910.
    if (dbfr.getLengthMitRest() != dbfr.getUsedCip().getDefLength()) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR910"));
    }

    return rueck;
  }

  /**
   * Prüfe KE
   */
  protected Rueckgabe pruefeKE(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // Field 0 holds the block identifier; putting the literal first in equals gives DBFR010 rather
    // than an exception when the content is null.
    String ke = dbfr.getFeld(0).getContent();
    if (!"DBFR".equals(ke)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR010"));
    }

    return rueck;
  }

  /**
   * Prüfe TAG1
   */
  protected Rueckgabe pruefeTAG1(Baustein dbfr, Baustein dbal) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // Field 2 of DBAL is the reference value, and TAG1 must lie strictly after it.
    String dbal_datumletzt = dbal.getFeld(2).getContent();
    String tag1 = dbfr.getFeld(1).getContent();
    // Uses isValidDate, not the isValidDateOrZeroes used for fields 2 to 20, so TAG1 is the
    // mandatory first entry of the date list.
    if (!FeldPruefer.isValidDate(tag1)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR020"));
    } else {
      // Values are compared as strings with compareTo, character by character. An equal value
      // returns 0 and so also raises DBFR021; only a strictly greater TAG1 passes. This runs only
      // after the format check succeeded, so an invalid TAG1 gives DBFR020 alone.
      if (tag1.compareTo(dbal_datumletzt) <= 0) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR021"));
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG2
   */
  protected Rueckgabe pruefeTAG2(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag1 = dbfr.getFeld(1).getContent();
    String tag2 = dbfr.getFeld(2).getContent();

    // Field 2 may be zero-filled to mean no entry; any other content that is not a valid date
    // gives DBFR030 and skips the ordering check.
    if (!FeldPruefer.isValidDateOrZeroes(tag2)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR030"));
    } else {
      // Only a real date is ordered against TAG1, and zeroes skip the comparison. TAG1 is not
      // tested for zeroes here because pruefeTAG1 already requires it to be a valid date.
      if (FeldPruefer.isValidDate(tag2)) {
          if (tag2.compareTo(tag1) <= 0) {
              rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR031"));
          }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG3
   */
  protected Rueckgabe pruefeTAG3(Baustein dbfr) {
    // Fields 3 to 20 all follow one pattern against their predecessor: a format check (code ending
    // in 0), no entry after an empty slot (ending in 1), and strictly later than the predecessor
    // (ending in 2). Field n uses DBFR plus (n+1)*10, so field 3 gives 040/041/042 and field 20
    // gives 210/211/212.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag2 = dbfr.getFeld(2).getContent();
    String tag3 = dbfr.getFeld(3).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag3)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR040"));
    } else {
      // Forbids gaps: once field 2 is zero-filled, field 3 must be too. Applied to every neighbour
      // pair up to field 20, this makes the filled dates an unbroken run starting at field 1,
      // followed only by zero-filled fields.
      if (Utilities.isZeroes(tag2) && !Utilities.isZeroes(tag3)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR041"));
      }
      // Checking only direct neighbours is enough. When every filled pair is strictly increasing,
      // the whole run is increasing; for example, TAG1 < TAG2 and TAG2 < TAG3 imply TAG1 < TAG3.
      if (FeldPruefer.isValidDate(tag3)) {
        if (tag3.compareTo(tag2) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR042"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG4
   */
  protected Rueckgabe pruefeTAG4(Baustein dbfr) {
    // Same pattern as pruefeTAG3, shifted by one field: field 4 is checked against field 3 with
    // codes DBFR050 to DBFR052.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag3 = dbfr.getFeld(3).getContent();
    String tag4 = dbfr.getFeld(4).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag4)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR050"));
    } else {
      // Both rules can fire for the same field: a date after a zero-filled field 3 raises DBFR051
      // and is still compared with the content of field 3 by the next check.
      if (Utilities.isZeroes(tag3) && !Utilities.isZeroes(tag4)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR051"));
      }
      if (FeldPruefer.isValidDate(tag4)) {
        if (tag4.compareTo(tag3) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR052"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG5
   */
  protected Rueckgabe pruefeTAG5(Baustein dbfr) {
    // Field 5 against field 4, with codes DBFR060 to DBFR062.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag4 = dbfr.getFeld(4).getContent();
    String tag5 = dbfr.getFeld(5).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag5)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR060"));
    } else {
      if (Utilities.isZeroes(tag4) && !Utilities.isZeroes(tag5)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR061"));
      }
      if (FeldPruefer.isValidDate(tag5)) {
        if (tag5.compareTo(tag4) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR062"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG6
   */
  protected Rueckgabe pruefeTAG6(Baustein dbfr) {
    // Field 6 against field 5, with codes DBFR070 to DBFR072.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag5 = dbfr.getFeld(5).getContent();
    String tag6 = dbfr.getFeld(6).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag6)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR070"));
    } else {
      if (Utilities.isZeroes(tag5) && !Utilities.isZeroes(tag6)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR071"));
      }
      if (FeldPruefer.isValidDate(tag6)) {
        if (tag6.compareTo(tag5) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR072"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG7
   */
  protected Rueckgabe pruefeTAG7(Baustein dbfr) {
    // Field 7 against field 6, with codes DBFR080 to DBFR082.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag6 = dbfr.getFeld(6).getContent();
    String tag7 = dbfr.getFeld(7).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag7)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR080"));
    } else {
      if (Utilities.isZeroes(tag6) && !Utilities.isZeroes(tag7)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR081"));
      }
      if (FeldPruefer.isValidDate(tag7)) {
        if (tag7.compareTo(tag6) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR082"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG8
   */
  protected Rueckgabe pruefeTAG8(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag7 = dbfr.getFeld(7).getContent();
    String tag8 = dbfr.getFeld(8).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag8)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR090"));
    } else {
      if (Utilities.isZeroes(tag7) && !Utilities.isZeroes(tag8)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR091"));
      }
      if (FeldPruefer.isValidDate(tag8)) {
        if (tag8.compareTo(tag7) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR092"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG9
   */
  protected Rueckgabe pruefeTAG9(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag8 = dbfr.getFeld(8).getContent();
    String tag9 = dbfr.getFeld(9).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag9)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR100"));
    } else {
      if (Utilities.isZeroes(tag8) && !Utilities.isZeroes(tag9)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR101"));
      }
      if (FeldPruefer.isValidDate(tag9)) {
        if (tag9.compareTo(tag8) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR102"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG10
   */
  protected Rueckgabe pruefeTAG10(Baustein dbfr) {
    // Field 10 against field 9, with codes DBFR110 to DBFR112.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag9 = dbfr.getFeld(9).getContent();
    String tag10 = dbfr.getFeld(10).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag10)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR110"));
    } else {
      if (Utilities.isZeroes(tag9) && !Utilities.isZeroes(tag10)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR111"));
      }
      if (FeldPruefer.isValidDate(tag10)) {
        if (tag10.compareTo(tag9) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR112"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG11
   */
  protected Rueckgabe pruefeTAG11(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag10 = dbfr.getFeld(10).getContent();
    String tag11 = dbfr.getFeld(11).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag11)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR120"));
    } else {
      if (Utilities.isZeroes(tag10) && !Utilities.isZeroes(tag11)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR121"));
      }
      if (FeldPruefer.isValidDate(tag11)) {
        if (tag11.compareTo(tag10) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR122"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG12
   */
  protected Rueckgabe pruefeTAG12(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag11 = dbfr.getFeld(11).getContent();
    String tag12 = dbfr.getFeld(12).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag12)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR130"));
    } else {
      if (Utilities.isZeroes(tag11) && !Utilities.isZeroes(tag12)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR131"));
      }
      if (FeldPruefer.isValidDate(tag12)) {
        if (tag12.compareTo(tag11) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR132"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG13
   */
  protected Rueckgabe pruefeTAG13(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag12 = dbfr.getFeld(12).getContent();
    String tag13 = dbfr.getFeld(13).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag13)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR140"));
    } else {
      if (Utilities.isZeroes(tag12) && !Utilities.isZeroes(tag13)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR141"));
      }
      if (FeldPruefer.isValidDate(tag13)) {
        if (tag13.compareTo(tag12) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR142"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG14
   */
  protected Rueckgabe pruefeTAG14(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag13 = dbfr.getFeld(13).getContent();
    String tag14 = dbfr.getFeld(14).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag14)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR150"));
    } else {
      if (Utilities.isZeroes(tag13) && !Utilities.isZeroes(tag14)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR151"));
      }
      if (FeldPruefer.isValidDate(tag14)) {
        if (tag14.compareTo(tag13) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR152"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG15
   */
  protected Rueckgabe pruefeTAG15(Baustein dbfr) {
    // Field 15 against field 14, with codes DBFR160 to DBFR162.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag14 = dbfr.getFeld(14).getContent();
    String tag15 = dbfr.getFeld(15).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag15)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR160"));
    } else {
      if (Utilities.isZeroes(tag14) && !Utilities.isZeroes(tag15)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR161"));
      }
      if (FeldPruefer.isValidDate(tag15)) {
        if (tag15.compareTo(tag14) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR162"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG16
   */
  protected Rueckgabe pruefeTAG16(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag15 = dbfr.getFeld(15).getContent();
    String tag16 = dbfr.getFeld(16).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag16)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR170"));
    } else {
      if (Utilities.isZeroes(tag15) && !Utilities.isZeroes(tag16)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR171"));
      }
      if (FeldPruefer.isValidDate(tag16)) {
        if (tag16.compareTo(tag15) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR172"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG17
   */
  protected Rueckgabe pruefeTAG17(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag16 = dbfr.getFeld(16).getContent();
    String tag17 = dbfr.getFeld(17).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag17)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR180"));
    } else {
      if (Utilities.isZeroes(tag16) && !Utilities.isZeroes(tag17)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR181"));
      }
      if (FeldPruefer.isValidDate(tag17)) {
        if (tag17.compareTo(tag16) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR182"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG18
   */
  protected Rueckgabe pruefeTAG18(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag17 = dbfr.getFeld(17).getContent();
    String tag18 = dbfr.getFeld(18).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag18)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR190"));
    } else {
      if (Utilities.isZeroes(tag17) && !Utilities.isZeroes(tag18)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR191"));
      }
      if (FeldPruefer.isValidDate(tag18)) {
        if (tag18.compareTo(tag17) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR192"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG19
   */
  protected Rueckgabe pruefeTAG19(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag18 = dbfr.getFeld(18).getContent();
    String tag19 = dbfr.getFeld(19).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag19)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR200"));
    } else {
      if (Utilities.isZeroes(tag18) && !Utilities.isZeroes(tag19)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR201"));
      }
      if (FeldPruefer.isValidDate(tag19)) {
        if (tag19.compareTo(tag18) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR202"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAG20
   */
  protected Rueckgabe pruefeTAG20(Baustein dbfr) {
    // Field 20 closes the date list and has no successor check; a date here only needs to follow
    // field 19 under the same three rules, with codes DBFR210 to DBFR212.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String tag19 = dbfr.getFeld(19).getContent();
    String tag20 = dbfr.getFeld(20).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(tag20)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR210"));
    } else {
      if (Utilities.isZeroes(tag19) && !Utilities.isZeroes(tag20)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR211"));
      }
      if (FeldPruefer.isValidDate(tag20)) {
        if (tag20.compareTo(tag19) <= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR212"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe FREIST1
   */
  protected Rueckgabe pruefeFREIST1(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // FREIST1 (field 21) is only format-checked here. Its relation to ENDEFREIST1, TAGE1 and the
    // second group is checked by the following methods, which read field 21 again.
    String freist1 = dbfr.getFeld(21).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(freist1)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR220"));
    }

    return rueck;
  }

  /**
   * Prüfe ENDEFREIST1
   */
  protected Rueckgabe pruefeENDEFREIST1(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // TAG1 is read again because ENDEFREIST1 must lie strictly before it.
    String tag1 = dbfr.getFeld(1).getContent();
    String freist1 = dbfr.getFeld(21).getContent();
    String endefreist1 = dbfr.getFeld(22).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(endefreist1)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR230"));
    } else {
      // DBFR231 and DBFR232 make the pair all-or-nothing: DBFR231 is raised for an ENDEFREIST1
      // without FREIST1, and DBFR232 for a dated FREIST1 with a zero-filled ENDEFREIST1.
      if (Utilities.isZeroes(freist1) && !Utilities.isZeroes(endefreist1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR231"));
      }
      if (Utilities.isZeroes(endefreist1) && FeldPruefer.isValidDate(freist1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR232"));
      }
      // Equal values pass because the test is strictly less than 0; only an ENDEFREIST1 before
      // FREIST1 gives DBFR233. This runs whenever FREIST1 is a date, also when ENDEFREIST1 is
      // zero-filled alongside DBFR232.
      if (FeldPruefer.isValidDate(freist1)) {
        if (endefreist1.compareTo(freist1) < 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR233"));
        }
      }
      // An ENDEFREIST1 equal to TAG1 returns 0 from compareTo and already raises DBFR234, so it
      // must be strictly smaller.
      if (FeldPruefer.isValidDate(endefreist1)) {
        if (endefreist1.compareTo(tag1) >= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR234"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAGE1
   */
  protected Rueckgabe pruefeTAGE1(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String freist1 = dbfr.getFeld(21).getContent();
    String tage1 = dbfr.getFeld(23).getContent();

    // TAGE1 (field 23) must be numeric. Only then are the rules against FREIST1 applied, so a
    // non-numeric value gives DBFR240 alone.
    if (!Utilities.isNumeric(tage1)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR240"));
    } else {
      // The count follows FREIST1: a nonzero count without FREIST1 gives DBFR241, and a zero count
      // with a dated FREIST1 gives DBFR242.
      if (Utilities.isZeroes(freist1) && !Utilities.isZeroes(tage1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR241"));
      }
      if (Utilities.isZeroes(tage1) && FeldPruefer.isValidDate(freist1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR242"));
      }
    }

    return rueck;
  }

  /**
   * Prüfe FREIST2
   */
  protected Rueckgabe pruefeFREIST2(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String freist1 = dbfr.getFeld(21).getContent();
    String freist2 = dbfr.getFeld(24).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(freist2)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR250"));
    } else {
      // A second group is allowed only when the first one is given: a dated FREIST2 with a
      // zero-filled FREIST1 raises DBFR251.
      if (FeldPruefer.isValidDate(freist2) && Utilities.isZeroes(freist1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR251"));
      }
    }

    return rueck;
  }

  /**
   * Prüfe ENDEFREIST2
   */
  protected Rueckgabe pruefeENDEFREIST2(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String freist1 = dbfr.getFeld(21).getContent();
    String freist2 = dbfr.getFeld(24).getContent();
    String endefreist2 = dbfr.getFeld(25).getContent();

    if (!FeldPruefer.isValidDateOrZeroes(endefreist2)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR260"));
    } else {
      // The same all-or-nothing rules as for the first group apply, with codes DBFR261 and
      // DBFR262.
      if (Utilities.isZeroes(freist2) && !Utilities.isZeroes(endefreist2)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR261"));
      }
      if (Utilities.isZeroes(endefreist2) && FeldPruefer.isValidDate(freist2)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR262"));
      }
      // Unlike pruefeENDEFREIST1, the order of FREIST2 and ENDEFREIST2 is compared only when both
      // are dates; equal values pass.
      if (FeldPruefer.isValidDate(freist2) && FeldPruefer.isValidDate(endefreist2)) {
        if (endefreist2.compareTo(freist2) < 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR263"));
        }
      }
      // ENDEFREIST2 must be strictly smaller than FREIST1, so the second group ends before the
      // first one starts.
      if (FeldPruefer.isValidDate(endefreist2)) {
        if (endefreist2.compareTo(freist1) >= 0) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR264"));
        }
      }
    }

    return rueck;
  }

  /**
   * Prüfe TAGE2
   */
  protected Rueckgabe pruefeTAGE2(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String freist2 = dbfr.getFeld(24).getContent();
    String tage2 = dbfr.getFeld(26).getContent();

    // Mirrors pruefeTAGE1 for the second group: a non-numeric value gives DBFR270 alone, and
    // otherwise DBFR271 and DBFR272 tie the count to FREIST2.
    if (!Utilities.isNumeric(tage2)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR270"));
    } else {
      if (Utilities.isZeroes(freist2) && !Utilities.isZeroes(tage2)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR271"));
      }
      if (Utilities.isZeroes(tage2) && FeldPruefer.isValidDate(freist2)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR272"));
      }
    }

    return rueck;
  }

  /**
   * Prüfe KEINEFREIST
   */
  protected Rueckgabe pruefeKEINEFREIST(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String keinefreist = dbfr.getFeld(27).getContent();

    // Only the values 0, 1, 2 and 3 are accepted; any other content gives DBFR280.
    if (!Utilities.isInEnum(keinefreist, "0", "1", "2", "3")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR280"));
    }

    return rueck;
  }

  /**
   * Prüfe BEGRZFREIST
   */
  protected Rueckgabe pruefeBEGRZFREIST(Baustein dbfr) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // KEINEFREIST is read again because the allowed BEGRZFREIST depends on it; the result of
    // pruefeKEINEFREIST is not consulted.
    String keinefreist = dbfr.getFeld(27).getContent();
    String begrfreist = dbfr.getFeld(28).getContent();

    // The range 00 to 20 is checked by string comparison, so a two-digit value is expected. For
    // example, 07 passes, 21 is greater than 20 and gives DBFR290, and a single 5 also compares
    // greater than 20 and gives DBFR290.
    if (begrfreist.compareTo("00") >= 0 && begrfreist.compareTo("20") <= 0) {
      // A nonzero value together with KEINEFREIST 1, 2 or 3 gives DBFR291; for example, 07 with
      // KEINEFREIST 2. With KEINEFREIST 0, any value in range passes.
      if (!begrfreist.equals("00")) {
        if (Utilities.isInEnum(keinefreist, "1", "2", "3")) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR291"));
        }
      }
    } else {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBFR290"));
    }

    return rueck;
  }
}
