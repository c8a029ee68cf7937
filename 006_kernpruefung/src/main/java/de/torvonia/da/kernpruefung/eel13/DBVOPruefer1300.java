/*
 * Checks a DBVO block of a record against the 13.00 rule set and collects the message codes of
 * every rule it breaks. pruefe looks up the DBVO and DSLW blocks of the data record and runs the
 * field checks in a fixed order, merging each check's own CommonRueckgabeImpl into one result.
 * Field 18 of DSLW (read as gd) and its trimmed field 3 select which rules apply to the DBVO
 * fields. Field 6 of DBVO sets how many repeating entries pruefeVAR_FIELDS reads. Those entries
 * are reached through the position arrays in DBVO13.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.DBVO13;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBVOPruefer1300 implements InternalPruefer {

  /**
   * Compared with the trimmed DSLW field 3 in the KZAU rules DBVO095 and DBVO096.
   */
  private static final String BBNR_DSRV = "66667777";
  /**
   * Passed as the version with every message code so each one is looked up in the 13.00 text set.
   */
  private static final String VERSION_1300 = "13.00";

  @Override
  public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    // Blocks are fetched by name. If there is no DBVO block, pruefe returns an empty result
    // without running any check.
    Baustein dbvo = datensatz.getBaustein("DBVO");
    Baustein dslw = datensatz.getBaustein("DSLW");
    // A record without DSLW gets a freshly built block so the later field 18 and field 3 reads
    // have a block to read. If construction throws, the exception is swallowed and dslw stays
    // null.
    if (dslw == null) {
      try {
        dslw = new BausteinFactoryEEL13().constructBaustein("DSLW");
      } catch (KonstruktionsException e) { /*ignore this*/}
    }
    // Each check returns its own result, and the call order below fixes the order of the merged
    // messages.
    if (dbvo != null) {
      rueck.addRueckgabe(pruefeKENNUNG(dbvo));
      rueck.addRueckgabe(pruefeGRUNDAV(dbvo, dslw));
      rueck.addRueckgabe(pruefeAUABAG(dbvo));
      rueck.addRueckgabe(pruefeAUABSV(dbvo, dslw));
      rueck.addRueckgabe(pruefeKZAKAU(dbvo, dslw));
      rueck.addRueckgabe(pruefeMONATSFRISTAB(dbvo, dslw));
      rueck.addRueckgabe(pruefeANZAHLAU(dbvo));
      rueck.addRueckgabe(pruefeVAR_FIELDS(dbvo, dslw));
    }
    return rueck;
  }

  /**
   * Field 0 must hold exactly "DBVO", or DBVO010 is added.
   */
  protected Rueckgabe pruefeKENNUNG(Baustein dbvo) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String ke = dbvo.getFeld(0).getContent();
    if (!"DBVO".equals(ke)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO010"));
    }
    return rueck;
  }

  /**
   * Field 1 must be "1", "2" or "3", or DBVO020 is added. Only "3" also needs DSLW field 18 to be
   * "11" or "12", so grundav "3" with gd "41" gives DBVO022. At most one message comes back.
   */
  protected Rueckgabe pruefeGRUNDAV(Baustein dbvo, Baustein dslw) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String grundav = dbvo.getFeld(1).getContent();
    String dslw_gd = dslw.getFeld(18).getContent();
    if (!Utilities.isInEnum(grundav, new String[]{"1", "2", "3"})) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO020"));
      return rueck;
    } else if ("3".equals(grundav) && !Utilities.isInEnum(dslw_gd, new String[]{"11", "12"})) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO022"));
      return rueck;
    }
    return rueck;
  }

  /**
   * Field 2 must be a valid date; unlike the other date fields here, zeroes are not accepted.
   * Later checks compare dates against this field.
   */
  protected Rueckgabe pruefeAUABAG(Baustein dbvo) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String auabag = dbvo.getFeld(2).getContent();
    if (!FeldPruefer.isValidDate(auabag)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO030"));
    }
    return rueck;
  }

  /**
   * Field 3 may be a valid date or zeroes. Anything else yields only DBVO040 and stops. Otherwise
   * three independent rules can each add a message. DBVO041 fires when field 4 is "4" but field 3
   * is non-zero. DBVO042 fires when field 3 is non-zero while gd is 11, 12 or 41. DBVO043 fires
   * when field 3 is non-zero and equal to field 2.
   */
  protected Rueckgabe pruefeAUABSV(Baustein dbvo, Baustein dslw) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String auabsv = dbvo.getFeld(3).getContent();
    String kzakau = dbvo.getFeld(4).getContent();
    String auabag = dbvo.getFeld(2).getContent();
    String gd = dslw.getFeld(18).getContent();
    if (!FeldPruefer.isValidDateOrZeroes(auabsv)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO040"));
      return rueck;
    } else {
      if ("4".equals(kzakau) && !Utilities.isZeroes(auabsv)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO041"));
      }
      if (!Utilities.isZeroes(auabsv) && Utilities.isInEnum(gd, new String[]{"11", "12", "41"})) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO042"));
      }
      if (auabsv.equals(auabag) && !Utilities.isZeroes(auabsv)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO043"));
      }
    }
    return rueck;
  }

  /**
   * Field 4 must be "0" or "4", otherwise DBVO050 is added and nothing else is checked. With gd
   * 11, 12 or 41 only zeroes pass, so "4" there gives DBVO051.
   */
  protected Rueckgabe pruefeKZAKAU(Baustein dbvo, Baustein dslw) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String kzakau = dbvo.getFeld(4).getContent();
    String gd = dslw.getFeld(18).getContent();
    if (!Utilities.isInEnum(kzakau, new String[]{"0", "4"})) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO050"));
      return rueck;
    }
    if (Utilities.isInEnum(gd, new String[]{"11", "12", "41"}) && !Utilities.isZeroes(kzakau)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO051"));
    }
    return rueck;
  }

  /**
   * Field 5 must be a valid date or zeroes (DBVO052, which ends the check). A non-zero field 5
   * with gd 11, 12 or 41 gives DBVO054. DBVO056 fires only for gd "61" together with field 4 "0"
   * and a zeroed field 5.
   */
  protected Rueckgabe pruefeMONATSFRISTAB(Baustein dbvo, Baustein dslw) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String monatsfr = dbvo.getFeld(5).getContent();
    String kzakau = dbvo.getFeld(4).getContent();
    String gd = dslw.getFeld(18).getContent();
    if (!FeldPruefer.isValidDateOrZeroes(monatsfr)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO052"));
      return rueck;
    }
    if (Utilities.isInEnum(gd, new String[]{"11", "12", "41"}) && !Utilities.isZeroes(monatsfr)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO054"));
    }
    if (gd.equals("61") && kzakau.equals("0") && Utilities.isZeroes(monatsfr)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO056"));
    }
    return rueck;
  }

  /**
   * Field 6 must be numeric, and the exact content "00" is rejected as well.
   */
  protected Rueckgabe pruefeANZAHLAU(Baustein dbvo) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String anzahlau = dbvo.getFeld(6).getContent();
    if (!Utilities.isNumeric(anzahlau) || "00".equals(anzahlau)) {
      rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO060"));
    }
    return rueck;
  }


  /**
   * Checks the repeating entries. Each entry has nine fields whose positions come from the DBVO13
   * arrays, and every message carries the entry number i.
   */
  protected Rueckgabe pruefeVAR_FIELDS(Baustein dbvo, Baustein dslw) {
    CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
    String auabag = dbvo.getFeld(2).getContent();
    String kzakau = dbvo.getFeld(4).getContent();
    String dslw_gd = dslw.getFeld(18).getContent();
    String dslw_empnr = dslw.getFeld(3).getTrimmedContent();
    // Field 6 is parsed here on its own, so unparsable content leaves cnt at 0 and no entry is
    // read. "05" gives five passes, and "150" is capped to 99 on the next step.
    int cnt = 0;
    try {
      cnt = Integer.parseInt(dbvo.getFeld(6).getContent());
    } catch (NumberFormatException e) { /*ignore this*/ }
    cnt = Math.min(99, cnt);
    // i starts at 1 and is used both as the index into the DBVO13 arrays and as the number handed
    // to the message. cnt only counts down, so a zero or negative value skips the loop.
    for (int i = 1, idx; cnt > 0; cnt--, i++) {

      // The begin date must be valid (DBVO070) and must sort before field 2 when compared as a
      // string (DBVO072).
      idx = DBVO13.BEGINNAU[i];
      String beginnauNN = dbvo.getFeld(idx).getContent();
      if (!FeldPruefer.isValidDate(beginnauNN)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO070", i));
      }
      else if (FeldPruefer.isValidDate(beginnauNN) && beginnauNN.compareTo(auabag) >= 0) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO072", i));
      }

      // The end date must be valid (DBVO074) and must sort before field 2 (DBVO078). DBVO079
      // compares it with this entry's begin date, but only when that begin date is valid.
      idx = DBVO13.ENDEAU[i];
      String endeauNN = dbvo.getFeld(idx).getContent();
      if (!FeldPruefer.isValidDate(endeauNN)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO074", i));
      } else {
        if (FeldPruefer.isValidDate(endeauNN) && endeauNN.compareTo(auabag) >= 0) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO078", i));
        }
        if (FeldPruefer.isValidDate(beginnauNN) && endeauNN.compareTo(beginnauNN) < 0) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO079", i));
        }
      }

      // The kznachweis value must be 0, 1, 2 or 4. Only zeroes pass with gd 11, 12 or 41
      // (DBVO082), and gd "61" requires 1, 2 or 4 (DBVO084).
      idx = DBVO13.KZNACHWEIS[i];
      String kznachweisNN = dbvo.getFeld(idx).getContent();
      if (!Utilities.isInEnum(kznachweisNN, new String[]{"0", "1", "2", "4"})) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO080", i));
      } else {

        if (Utilities.isInEnum(dslw_gd, new String[]{"11", "12", "41"})) {
          if (!Utilities.isZeroes(kznachweisNN)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO082", i));
          }
        }
        if ("61".equals(dslw_gd) && !Utilities.isInEnum(kznachweisNN, new String[]{"1", "2", "4"})) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO084", i));
        }
      }

      // The partial-proof begin field may be a date or zeroes. It must be zeroes when kznachweis
      // is 1 or 4 (DBVO087) or when gd is 11, 12 or 41 (DBVO089). It must not be zeroes when
      // kznachweis is 2 (DBVO088).
      idx = DBVO13.TEILNACHWEISAUBEG[i];
      String tnwaubegNN = dbvo.getFeld(idx).getContent();
      if (!FeldPruefer.isValidDateOrZeroes(tnwaubegNN)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO086", i));
      } else {

        if (Utilities.isInEnum(kznachweisNN, new String[]{"1", "4"})) {
          if (!Utilities.isZeroes(tnwaubegNN)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO087", i));
          }
        }
        if ("2".equals(kznachweisNN) && Utilities.isZeroes(tnwaubegNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO088", i));
        }
        if (Utilities.isInEnum(dslw_gd, new String[]{"11", "12", "41"})) {
          if (!Utilities.isZeroes(tnwaubegNN)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO089", i));
          }
        }
      }

      // The partial-proof end field, when the begin is a valid date, must be non-zero (DBVO091)
      // and must not sort before the begin (DBVO092). It must be zeroes for gd 11, 12 or 41
      // (DBVO093).
      idx = DBVO13.TEILNACHWEISAUENDE[i];
      String tnwauendeNN = dbvo.getFeld(idx).getContent();
      if (!FeldPruefer.isValidDateOrZeroes(tnwauendeNN)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO090", i));
      } else {

        if (FeldPruefer.isValidDate(tnwaubegNN) && Utilities.isZeroes(tnwauendeNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO091", i));
        }
        if (FeldPruefer.isValidDate(tnwaubegNN)
            && !Utilities.isZeroes(tnwauendeNN)
            && tnwauendeNN.compareTo(tnwaubegNN) < 0) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO092", i));
        }
        if (Utilities.isInEnum(dslw_gd, new String[]{"11", "12", "41"})) {
          if (!Utilities.isZeroes(tnwauendeNN)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO093", i));
          }
        }
      }

      // The kzau value must be 0, 1, 2, 3 or 5. The DBVO095 and DBVO096 rules depend on whether
      // the trimmed DSLW field 3 equals BBNR_DSRV.
      idx = DBVO13.KZAU[i];
      String kzauNN = dbvo.getFeld(idx).getContent();
      if (!Utilities.isInEnum(kzauNN, new String[]{"0", "1", "2", "3", "5"})) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO094", i));
      } else {
        if (Utilities.isInEnum(dslw_gd, new String[]{"11", "12"})
            && BBNR_DSRV.equals(dslw_empnr)
            && !"1".equals(kzauNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO095", i));
        }
        if ("41".equals(dslw_gd) && !BBNR_DSRV.equals(dslw_empnr) && !"0".equals(kzauNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO096", i));
        }
        // DBVO097 mixes block-level field 4 with this entry's kznachweis, so either being "4"
        // exempts a zero kzau under gd "61".
        if ("61".equals(dslw_gd) && "0".equals(kzauNN) && !"4".equals(kzakau)
            && !"4".equals(kznachweisNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO097", i));
        }
      }

      // The partial-rate begin field is tied to kzau. It must be a date when kzau is "5"
      // (DBVO101), and it must be zeroes for kzau 1, 2 or 3 (DBVO102) and for gd 11, 12 or 41
      // (DBVO103).
      idx = DBVO13.TEILANRAUBEG[i];
      String teilanraubegNN = dbvo.getFeld(idx).getContent();
      if (!FeldPruefer.isValidDateOrZeroes(teilanraubegNN)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO100", i));
      } else {

        if (Utilities.isZeroes(teilanraubegNN) && "5".equals(kzauNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO101", i));
        }
        if (!Utilities.isZeroes(teilanraubegNN) && Utilities.isInEnum(kzauNN, new String[]{"1", "2", "3"})) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO102", i));
        }
        if (Utilities.isInEnum(dslw_gd, new String[]{"11", "12", "41"}) && !Utilities.isZeroes(teilanraubegNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO103", i));
        }
      }

      // The partial-rate end field must be non-zero when the begin is a valid date (DBVO111). A
      // valid end is string-compared with the begin even when the begin is zeroes (DBVO112).
      idx = DBVO13.TEILANRAUENDE[i];
      String teilanrauendeNN = dbvo.getFeld(idx).getContent();
      if (!FeldPruefer.isValidDateOrZeroes(teilanrauendeNN)) {
        rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO110", i));
      } else {

        if (FeldPruefer.isValidDate(teilanraubegNN) && Utilities.isZeroes(teilanrauendeNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO111", i));
        }
        if (FeldPruefer.isValidDate(teilanrauendeNN)
            && (teilanrauendeNN.compareTo(teilanraubegNN) < 0)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO112", i));
        }
        if (Utilities.isInEnum(dslw_gd, new String[]{"11", "12", "41"}) && !Utilities.isZeroes(teilanrauendeNN)) {
          rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBVO113", i));
        }
      }
    }

    // Holds every message collected over all entries, in entry order.
    return rueck;
  }
}
