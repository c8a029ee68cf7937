/*
 * Validates the DBNA block of a data record for version 06.02 and returns one result that collects
 * every error message found. pruefe takes DBNA from the data record and VOSZ from the lead record,
 * then runs a fixed sequence of field checks, each building its own Rueckgabe that is merged into
 * the combined result. DBNA fields are addressed by index: 0 for the identifier, then 1 through 6
 * for the FMNA, VONA, VOSA, NAZU, TITEL and KENNZAB checks. The text checks reuse one letter set
 * and the Utilities helpers. VOSZ field 1 only decides whether the stricter letter-count rule
 * applies to fields 1 and 2.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für den Baustein DBNA eines Datensatzes in Version 06.02.
 */

class DBNAPruefer0602 implements InternalPruefer {

  /**
   * Prüft die Felder eines Datensatz/Vorlaufsatz-Paares.
   * 
   * @param datensatz Datensatz, dessen DBNA-Baustein geprüft wird.
   * @param vorlaufsatz Vorlaufsatz, aus dem der VOSZ-Baustein entnommen wird.
   * @return Objekt der Klasse Rueckgabe mit evtl. Fehlermeldungen.
   */
  @Override
  public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {
    // Collects the partial results of all checks below. It is returned even when nothing was
    // added, so callers always get a non-null result.
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();
    Baustein dbna = datensatz.getBaustein("DBNA");

    // VOSZ is read only by pruefeFMNA and pruefeVONA, which take characters 2 to 4 of its field 1.
    Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
    try {
      // When the lead record has no VOSZ block, a freshly constructed one from the factory stands
      // in, so those two checks still have a field 1 to read.
      if (vosz == null) {
        vosz = new BausteinFactoryEEL6().constructBaustein("VOSZ");
      }
    } catch (KonstruktionsException kex) {
      // not expected
    }

    // Without a DBNA block no check runs, and the empty result is returned. Each check is
    // independent of the others, so their order only decides the order of the messages.
    if (dbna != null) {
      rueck.addRueckgabe(pruefeLaenge(dbna));
      rueck.addRueckgabe(pruefeKE(dbna));
      rueck.addRueckgabe(pruefeFMNA(dbna, vosz));
      rueck.addRueckgabe(pruefeVONA(dbna, vosz));
      rueck.addRueckgabe(pruefeVOSA(dbna));
      rueck.addRueckgabe(pruefeNAZU(dbna));
      rueck.addRueckgabe(pruefeTITEL(dbna));
      rueck.addRueckgabe(pruefeKENNZAB(dbna));
    }

    return rueck;
  }

  /**
   * Reports DBNA910 when the block's length, including its remainder, differs from the definition
   * length of the layout it was parsed with.
   */
  protected Rueckgabe pruefeLaenge(final Baustein dbna) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();
    if (dbna.getLengthMitRest() != dbna.getUsedCip().getDefLength()) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA910"));
    }
    return rueck;
  }

  /**
   * The identifier field is compared untrimmed and case-sensitively, so for example "dbna" or a
   * value with padding yields DBNA001.
   */
  protected Rueckgabe pruefeKE(final Baustein dbna) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();
    String ke = dbna.getFeld(0).getContent();
    if (!"DBNA".equals(ke)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA001"));
    }
    return rueck;
  }

  /**
   * Checks field 1 with a chain of rules that returns at the first failure. Unlike the other field
   * checks, it therefore reports at most one message per call, and the order of the rules decides
   * which code wins when several would apply.
   */
  protected Rueckgabe pruefeFMNA(final Baustein dbna, final Baustein vosz) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // Leading and trailing blanks are removed before any rule, so a field of only blanks counts as
    // empty and yields DBNA005.
    String fmnatrim = dbna.getFeld(1).getTrimmedContent();
    if (fmnatrim.length() == 0) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA005"));
      return rueck;
    }

    // Precondition: VOSZ field 1 has at least five characters, otherwise substring throws. The
    // three characters at positions 2 to 4 select the rule below.
    String vosz_vfmm = vosz.getFeld(1).getContent().substring(2, 5);
    // Only when those characters are TWL or TRV must the value contain at least two letters from
    // the letter set. For example, "X1" has one letter and yields DBNA007, while other VOSZ values
    // skip this rule.
    if (Utilities.isInEnum(vosz_vfmm, "TWL", "TRV")
        && Utilities.countChars(fmnatrim,
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")
            < 2) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA007"));
      return rueck;
    }

    // Uses Utilities.hasDoublet over the characters ) ( . ' blank and hyphen; a hit yields
    // DBNA010.
    if (Utilities.hasDoublet(fmnatrim, ")(.' -")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA010"));
      return rueck;
    }

    // Uses Utilities.hasStartingTriplet with the letter set; a hit yields DBNA011.
    if (Utilities.hasStartingTriplet(fmnatrim,
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA011"));
      return rueck;
    }

    // A hyphen directly next to a blank on either side is rejected. For example, "Meier -Schulz"
    // and "Meier- Schulz" both yield DBNA012.
    if (fmnatrim.contains(" -") || fmnatrim.contains("- ")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA012"));
      return rueck;
    }

    // Allowed characters are the letter set, digits, parentheses, dot, apostrophe, blank and
    // hyphen. Any other character yields DBNA014.
    if (!Utilities.containsOnly(fmnatrim,
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789)(.' -")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA014"));
      return rueck;
    }

    // More than two digits fail, and exactly two must stand together. "AB12" passes, while "A1B2"
    // has two separate digits and yields DBNA015.
    int cntNumbers = Utilities.countChars(fmnatrim, "0123456789");
    if (cntNumbers > 2 || (cntNumbers == 2 && !fmnatrim.matches(".*[0123456789]{2}.*"))) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA015"));
      return rueck;
    }

    // Up to two dots are allowed. With three or more, DBNA016 is reported.
    int cntPt = Utilities.countChars(fmnatrim, ".");
    if (cntPt > 2) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA016"));
      return rueck;
    } else if (cntPt > 0) {
      // The upper-case copy lets "ST" be found in any letter case.
      String fmna2 = fmnatrim.toUpperCase();
      // If the value contains one or two dots and "ST" in any case, the method returns at once.
      // The later digit, first-character and last-character rules then do not run for that value.
      if (fmna2.contains("ST")) {
        // ist OK
        return rueck;
      } else if (!fmna2.endsWith(".") || fmna2.length() < 2) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA016"));
        return rueck;
      } else {
        // Otherwise the value must end with a dot that has a digit right before it. "Meier 2."
        // passes because the last two characters are "2.", while "Dr.Meier" and "A." both yield
        // DBNA016.
        String fmnaLast = fmna2.substring(fmna2.length() - 2, fmna2.length() - 1);
        if (!Utilities.containsOnly(fmnaLast, "0123456789")) {
          rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA016"));
          return rueck;
        }
      }
    }

    // A digit must follow a blank or another digit. "Meier2" yields DBNA018, while "Meier 12"
    // passes, because the 1 follows a blank and the 2 follows a digit.
    if (fmnatrim.matches(".*[^ 0-9][0-9].*")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA018"));
      return rueck;
    }

    // The first character must come from the letter set and must not be LIT_SZ, so a value
    // starting with a digit, parenthesis or apostrophe yields DBNA020.
    String fmnas1 = fmnatrim.substring(0, 1);
    if (!Utilities.containsOnly(fmnas1,
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")
        || fmnas1.equals(LIT_SZ)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA020"));
      return rueck;
    }

    // The last character may be a letter, digit, closing parenthesis or dot; anything else yields
    // DBNA022.
    String fmnaLast = fmnatrim.substring(fmnatrim.length() - 1);
    if (!Utilities.containsOnly(fmnaLast,
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789).")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA022"));
      return rueck;
    }

    return rueck;
  }

  /**
   * Checks field 2. Apart from the empty case, which returns at once with DBNA028, every rule is
   * evaluated, so one value can collect several messages.
   */
  protected Rueckgabe pruefeVONA(final Baustein dbna, final Baustein vosz) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String vonatrim = dbna.getFeld(2).getTrimmedContent();
    if (vonatrim.length() == 0) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA028"));
      return rueck;
    }

    // The same VOSZ-dependent rule as in pruefeFMNA applies, with the same five-character
    // precondition on VOSZ field 1; it reports DBNA029.
    String vosz_vfmm = vosz.getFeld(1).getContent().substring(2, 5);
    if (Utilities.isInEnum(vosz_vfmm, "TWL", "TRV")
        && Utilities.countChars(vonatrim,
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")
            < 2) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA029"));
    }

    // The doublet, triplet and blank-hyphen rules mirror those of field 1, reported as DBNA030,
    // DBNA031 and DBNA032.
    if (Utilities.hasDoublet(vonatrim, ")(.' -")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA030"));
    }

    if (Utilities.hasStartingTriplet(vonatrim,
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA031"));
    }

    if (vonatrim.contains(" -") || vonatrim.contains("- ")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA032"));
    }

    // Unlike field 1, only letters, blank and hyphen are allowed, so digits, dots, apostrophes and
    // parentheses all yield DBNA034.
    if (!Utilities.containsOnly(vonatrim,
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff -")) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA034"));
    }

    // The first character must be a letter other than LIT_SZ.
    String vonas1 = vonatrim.substring(0, 1);
    if (!Utilities.containsOnly(vonas1,
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")
        || vonas1.equals(LIT_SZ)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA036"));
    }

    // The last character must be a letter or digit; a failure here is also reported under the code
    // DBNA036.
    String fmnaLast = vonatrim.substring(vonatrim.length() - 1);
    if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789"
        .contains(fmnaLast)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA036"));
    }

    // Field 1 is read again so the two values can be compared. A match ignores case, so
    // "Unbekannt" against "UNBEKANNT" counts as equal.
    String fmnatrim = dbna.getFeld(1).getTrimmedContent();
    // DBNA038 requires equal values that also appear in one of the two forbidden lists, after
    // conversion to upper case.
    if (vonatrim.equalsIgnoreCase(fmnatrim)
        && (Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA035)
            || Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA038))) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA038"));
    }

    // This check runs regardless of the comparison above. Both fields set to "unbekannt" therefore
    // yield DBNA038 and DBNA035, because that word appears in both lists.
    if (Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBNA035)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA035"));
    }

    return rueck;
  }

  /**
   * Checks field 3, which is optional: an empty trimmed value produces no message. A non-empty
   * value runs through all five rules, so it can collect several messages.
   */
  protected Rueckgabe pruefeVOSA(final Baustein dbna) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // The value is trimmed first, so a field of blanks counts as empty.
    String vosatrim = dbna.getFeld(3).getTrimmedContent();
    if (vosatrim.length() > 0) {
      // Allowed characters are the letter set, dot, apostrophe and blank. The doublet rule here
      // covers only dot, blank and apostrophe.
      if (Utilities.hasDoublet(vosatrim, ". '")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA040"));
      }
      if (!Utilities.containsOnly(vosatrim,
          "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff. '")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA044"));
      }
      String vosa_s1 = vosatrim.substring(0, 1);
      if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff"
          .contains(vosa_s1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA046"));
      }
      // A dot must directly follow a letter. "V. D." passes, because each dot follows a letter,
      // while "V .D" yields DBNA048 because the dot follows a blank.
      if (vosatrim.matches(
          ".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff][.].*")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA048"));
      }
      // The upper-case value must match an entry of VOSA exactly, so "von der" passes as "VON
      // DER", while "von  der", with two blanks, does not.
      if (!Utilities.isInEnum(vosatrim.toUpperCase(), VOSA)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA050"));
      }
    }

    return rueck;
  }

  /**
   * Checks field 4 with the same optional pattern and rules as pruefeVOSA, reporting DBNA060 to
   * DBNA070 and matching against NAZU instead of VOSA.
   */
  protected Rueckgabe pruefeNAZU(final Baustein dbna) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    // The field is skipped entirely when it is blank after trimming.
    String nazutrim = dbna.getFeld(4).getTrimmedContent();
    if (nazutrim.length() > 0) {
      if (Utilities.hasDoublet(nazutrim, ". '")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA060"));
      }
      if (!Utilities.containsOnly(nazutrim,
          "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff. '")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA064"));
      }
      String nazu_s1 = nazutrim.substring(0, 1);
      if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff"
          .contains(nazu_s1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA066"));
      }
      // A dot that follows any character outside the letter set is rejected. For example, "FRH ."
      // yields DBNA068, while "FRH." passes this rule and also appears in NAZU.
      if (nazutrim.matches(
          ".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff][.].*")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA068"));
      }
      // Only upper-cased values listed in NAZU are accepted; any other value, such as "DOKTOR",
      // yields DBNA070.
      if (!Utilities.isInEnum(nazutrim.toUpperCase(), NAZU)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA070"));
      }
    }

    return rueck;
  }

  /**
   * Checks field 5, which is optional. A non-empty value runs through all rules and can collect
   * several messages, with codes DBNA080 to DBNA089.
   */
  protected Rueckgabe pruefeTITEL(final Baustein dbna) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();

    String titeltrim = dbna.getFeld(5).getTrimmedContent();
    if (titeltrim.length() > 0) {
      // The doublet rule here covers dot, blank, both parentheses and hyphen.
      if (Utilities.hasDoublet(titeltrim, ". ()-")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA080"));
      }
      if (Utilities.hasStartingTriplet(titeltrim,
          "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA081"));
      }
      if (titeltrim.contains(" -") || titeltrim.contains("- ")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA082"));
      }
      // Allowed characters are the letter set, dot, blank, parentheses and hyphen; digits are not
      // allowed.
      if (!Utilities.containsOnly(titeltrim,
          "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff. ()-")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA084"));
      }
      String titel_s1 = titeltrim.substring(0, 1);
      if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff"
          .contains(titel_s1)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA086"));
      }
      // As in fields 3 and 4, a dot must directly follow a letter.
      if (titeltrim.matches(
          ".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff][.].*")) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA088"));
      }
      // The last character may be a letter, digit, dot or closing parenthesis. For example, a
      // value ending in a hyphen yields DBNA089.
      String titelLast = titeltrim.substring(titeltrim.length() - 1);
      if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789.)"
          .contains(titelLast)) {
        rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA089"));
      }
    }

    return rueck;
  }

  /**
   * Field 6 must be empty after trimming; any content, even a single character, yields DBNA090.
   */
  protected Rueckgabe pruefeKENNZAB(final Baustein dbna) {
    RueckgabeEELImpl rueck = new RueckgabeEELImpl();
    String kennzab = dbna.getFeld(6).getTrimmedContent();
    if (!Utilities.isEmpty(kennzab)) {
      rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBNA090"));
    }
    return rueck;
  }

  /**
   * Upper-case values accepted for field 3. Matching is exact, so spacing and dots count: "V.D."
   * and "V. D." are separate entries.
   */
  public static final String[] VOSA = new String[] {"A", "AAN DE", "AAN DEN", "AL", "AM", "AUF",
      "AN", "AN DER", "AUF DEM", "AUF DER", "AUF M", "AUFF M", "AUS DEM", "AUFM", "AUS", "AUS DEN",
      "AUS DER", "B", "BE", "BEI", "BEI DER", "BEIM", "BEN", "BEY", "BEY DER", "CHE", "CID", "D",
      "D.", "D'", "DA", "DA COSTA", "DA LAS", "DA SILVA", "DAL", "DALL", "DALL'", "DALLA", "DALLE",
      "DALLO", "DAS", "DE", "DEGLI", "DEI", "DEN", "DE L '", "DE LA", "DE LAS", "DE LE", "DE LOS",
      "DEL", "DEL COZ", "DELI", "DELL", "DELL'", "DELLA", "DELLE", "DELLI", "DELLO", "DER", "DES",
      "DI", "DIT", "DO", "DO CEU", "DON", "DON LE", "DOS", "DOS SANTOS", "DU", "DY", "EL", "G",
      "GEN", "GIL", "GLI", "GROSSE", "GRO\u00dfE", "I", "IM", "IN", "IN DE", "IN DEN", "IN DER",
      "IN HET", "IN'T", "KL", "KLEINE", "L", "L.", "L'", "LA", "LE", "LEE", "LI", "LO", "M", "MC",
      "MAC", "N", "O", "O'", "OP", "OP TE", "OP DE", "OP DEN", "OP GEN", "OP HET", "OP TEN", "OUDE",
      "PLA", "PRO", "S", "ST.", "T", "TE", "TEN", "TER", "THI", "THO", "THOM", "THOR", "THUM",
      "TO", "TOM", "TOR", "TU", "TUM", "UNTEN", "UNTER", "UNTERM", "V.", "V.D.", "V.DEM", "V.DEN",
      "V.DER", "V. D.", "V. DEM", "V. DEN", "V. DER", "VAN", "VAN DE", "VAN DEM", "VAN DEN",
      "VAN DER", "VANDE", "VANDEM", "VANDEN", "VANDER", "VAN GEN", "VAN HET", "VAN T", "VEN", "VO",
      "VOM", "VOM UND ZU", "VON", "VON UND ZU", "VON UND ZU DER", "VON UND ZUR", "VON DE",
      "VON DEM", "VON DER", "VON LA", "VON ZU", "VON ZUM", "VON ZUR", "VONDE", "VONDEN", "VONDEM",
      "VONDER", "VON DEN", "VEN DER", "VER", "VON EINEM", "VON MAST", "VOR", "VOR DEM", "VOR DEN",
      "VOR DER", "VORM", "VORN", "Y", "Y DEL", "ZU", "ZUM", "ZUR"};


  /**
   * Upper-case values accepted for field 4, including several spelling and abbreviation variants
   * of the same word, with and without a trailing dot.
   */
  private static final String[] NAZU = new String[] {"BAR", "BARON", "BARONESSE",
      "BARONIN", "BARONESS", "BURGGRAF", "BURGGRÄFIN", "FREIFRÄULEIN",
      "BRAND", "CONDESA", "EARL", "EDLE", "EDLER", "ERBGRAF", "ERBPRINZ", "FFR", "FREIFR",
      "FREIH", "FREIHERR", "FREIIN", "FRF", "FRF.", "FRFR", "FRFR.", "FRH", "FRH.", "FRHR",
      "FRHR.", "FST", "FST.", "FSTN", "FSTN.", "FÜRST", "FÜRSTIN", "GR", "FUERST", "FUERSTIN",
      "GRAEFIN", "GRAF", "GRÄFIN", "GRF", "GRFN", "GROSSHERZOG", "GROSSHERZOGIN", "HERZOG",
      "HERZOGIN", "JHR", "JHR.", "JONKHEER", "JUNKER", "LANDGRAF", "LANDGRÄFIN", "LANDGRAEFIN",
      "MARQUES", "MARQUIS", "MARSCHALL", "OSTOJA", "PRINZ", "PRINZESSIN", "PRZIN", "RABE",
      "REICHSGRAF", "REICHSGRÄFIN", "RITTER", "RR", "TRUCHSESS", "FREIFRAU", "REICHSGRAEFIN",
      "TRUCHSE\u00df", "GRO\u00dfHERZOG", "GRO\u00dfHERZOGIN", "ERBGRÄFIN", "ERBPRINZESSIN", "MARKGRAF",
      "MARKGRÄFIN", "BURGGRAEFIN", "ERBGRAEFIN", "FREIFRAEULEIN", "MARKGRAEFIN"};

  /**
   * Values that field 2 may never hold. They are also part of the condition for DBNA038.
   */
  private static final String[] VERBOTEN_DBNA035 =
      new String[] {"OHNE", "UNBEKANNT", "HERR", "FRAU"};

  /**
   * Together with VERBOTEN_DBNA035, these words trigger DBNA038 only when field 2 equals field 1
   * ignoring case.
   */
  private static final String[] VERBOTEN_DBNA038 = new String[] {"STORNO", "UNBEKANNT",
      "GELÖSCHT", "GELOESCHT", "UNGÜLTIG", "UNGUELTIG"};


  /**
   * The single character that is excluded as the first character of fields 1 and 2, even though it
   * belongs to the letter set.
   */
  private static final String LIT_SZ = "\u00df";
  /**
   * Version key passed with every message code, so FehlerTextFactory resolves the texts for this
   * version.
   */
  private static final String VERSION = "06.02";

}
