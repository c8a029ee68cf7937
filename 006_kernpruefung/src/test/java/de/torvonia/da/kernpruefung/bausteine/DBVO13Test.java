/*
 * Checks that a DBVO13 record definition follows the repeat count held in its input rather than
 * the input's raw length. Each test builds input by taking a 32-character header, whose last two
 * digits give the number of repeat groups, and adding copies of a 50-character group block. It
 * then checks the definition length, the field count, and the per-field short name, long name,
 * length and type. Both the fixed header fields and the indices held in the static per-group
 * arrays are checked.
 */
package de.torvonia.da.kernpruefung.bausteine;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Testklasse fuer Klasse "DBVO13".
 */
public class DBVO13Test {
  /**
   * Test fuer Methode "getDefLength".
   */
  @Test
  public void testGetDefLength() {
    // The no-argument constructor yields the bare 32-character header with no repeat groups, which
    // matches a parsed header whose count digits are "00".
    DBVO13 dbvo = new DBVO13();
    int expected = 32;
    int result = dbvo.getDefLength();
    Assertions.assertEquals(expected, result);
    // The header ends in "00", so no groups are added and the length stays at the header's 32.
    dbvo = new DBVO13("DBVO1202507042025070442022030300");
    expected = 32;
    result = dbvo.getDefLength();
    Assertions.assertEquals(expected, result);
    // The count digits are "01" and one 50-character block follows, so the length is 32 + 1 * 50 =
    // 82.
    dbvo = new DBVO13("DBVO120250707202507070202203030120250505202505101000000000000000010000000000000000");
    expected = 82;
    result = dbvo.getDefLength();
    Assertions.assertEquals(expected, result);
    // The header declares 99 groups, but the loop below appends 100 blocks.
    String s = "DBVO1202507042025070442022030399";
    String v = "20250505202505101000000000000000010000000000000000";
    for (int i = 0; i < 100; i++) {
      s += v;
    }
    dbvo = new DBVO13(s);
    // The expected value is 32 + 99 * 50 = 4982, not 32 + 100 * 50 = 5032, so the definition is
    // sized from the header count and the surplus block is not counted.
    expected = 4982;
    result = dbvo.getDefLength();
    Assertions.assertEquals(expected, result);
  }

  /**
   * Test fuer Methode "getDefFeldCount".
   */
  @Test
  public void testGetDefFeldCount() {
    // There are seven fixed header fields, and each group adds eight more (the eight per-group
    // arrays BEGINNAU through TEILANRAUENDE), so the count is 7 + 8 * n.
    DBVO13 dbvo = new DBVO13();
    int expected = 7;
    int result = dbvo.getDefFeldCount();
    Assertions.assertEquals(expected, result);
    dbvo = new DBVO13("DBVO1202507042025070442022030300");
    expected = 7;
    result = dbvo.getDefFeldCount();
    Assertions.assertEquals(expected, result);
    // With one group the count is 7 + 8 = 15.
    dbvo = new DBVO13("DBVO120250707202507070202203030120250505202505101000000000000000010000000000000000");
    expected = 15;
    result = dbvo.getDefFeldCount();
    Assertions.assertEquals(expected, result);
    String s = "DBVO1202507042025070442022030399";
    String v = "20250505202505101000000000000000010000000000000000";
    // Here exactly 99 blocks are appended to match the "99" count, giving 7 + 8 * 99 = 799.
    for (int i = 0; i < 99; i++) {
      s += v;
    }
    dbvo = new DBVO13(s);
    expected = 799;
    result = dbvo.getDefFeldCount();
    Assertions.assertEquals(expected, result);
    // A second header with different digits and a count of "10" is followed by ten blocks, so the
    // count is 7 + 8 * 10 = 87.
    s = "DBVO1201407042014070442022030310";
    for (int i = 0; i < 10; i++) {
      s += v;
    }
    dbvo = new DBVO13(s);
    expected = 87;
    result = dbvo.getDefFeldCount();
    Assertions.assertEquals(expected, result);
  }

  /**
   * Test fuer Methode "getDefFeldKName".
   */
  @Test
  public void testGetDefFeldKName() {
    // Names are looked up on a definition with 99 groups, so the group indices 1 and 99 used below
    // both fall inside it.
    String s = "DBVO1202507042025070442022030399";
    String v = "20250505202505101000000000000000010000000000000000";
    for (int i = 0; i < 99; i++) {
      s += v;
    }
    DBVO13 dbvo = new DBVO13(s);
    // Index 1 is a fixed header field, which has a plain name with no group suffix.
    String expected = "GRUNDAV";
    String result = dbvo.getDefFeldKName(1);
    Assertions.assertEquals(expected, result);
    // Index 6 is the two-digit count field that the earlier tests read as "00", "01", "10" or
    // "99".
    expected = "ANZAHL-AU";
    result = dbvo.getDefFeldKName(6);
    Assertions.assertEquals(expected, result);
    expected = "BEGINN-AU-01";
    // Group fields are addressed through the static arrays by group number, and their names carry
    // that number as a two-digit suffix, so group 1 gives "-01".
    result = dbvo.getDefFeldKName(DBVO13.BEGINNAU[1]);
    Assertions.assertEquals(expected, result);
    expected = "ENDE-AU-01";
    result = dbvo.getDefFeldKName(DBVO13.ENDEAU[1]);
    Assertions.assertEquals(expected, result);
    expected = "KZ-NACHWEIS-01";
    result = dbvo.getDefFeldKName(DBVO13.KZNACHWEIS[1]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-NACHWEIS-AU-BEGINN-01";
    result = dbvo.getDefFeldKName(DBVO13.TEILNACHWEISAUBEG[1]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-NACHWEIS-AU-ENDE-01";
    result = dbvo.getDefFeldKName(DBVO13.TEILNACHWEISAUENDE[1]);
    Assertions.assertEquals(expected, result);
    expected = "KZ-AU-01";
    result = dbvo.getDefFeldKName(DBVO13.KZAU[1]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-ANR-AU-BEGINN-01";
    result = dbvo.getDefFeldKName(DBVO13.TEILANRAUBEG[1]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-ANR-AU-ENDE-01";
    result = dbvo.getDefFeldKName(DBVO13.TEILANRAUENDE[1]);
    Assertions.assertEquals(expected, result);
    expected = "BEGINN-AU-99";
    // The last allowed group, 99, gives the suffix "-99" for each of the eight group fields,
    // matching group 1.
    result = dbvo.getDefFeldKName(DBVO13.BEGINNAU[99]);
    Assertions.assertEquals(expected, result);
    expected = "ENDE-AU-99";
    result = dbvo.getDefFeldKName(DBVO13.ENDEAU[99]);
    Assertions.assertEquals(expected, result);
    expected = "KZ-NACHWEIS-99";
    result = dbvo.getDefFeldKName(DBVO13.KZNACHWEIS[99]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-NACHWEIS-AU-BEGINN-99";
    result = dbvo.getDefFeldKName(DBVO13.TEILNACHWEISAUBEG[99]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-NACHWEIS-AU-ENDE-99";
    result = dbvo.getDefFeldKName(DBVO13.TEILNACHWEISAUENDE[99]);
    Assertions.assertEquals(expected, result);
    expected = "KZ-AU-99";
    result = dbvo.getDefFeldKName(DBVO13.KZAU[99]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-ANR-AU-BEGINN-99";
    result = dbvo.getDefFeldKName(DBVO13.TEILANRAUBEG[99]);
    Assertions.assertEquals(expected, result);
    expected = "TEIL-ANR-AU-ENDE-99";
    result = dbvo.getDefFeldKName(DBVO13.TEILANRAUENDE[99]);
    Assertions.assertEquals(expected, result);
  }

  /**
   * Test fuer Methode "getDefFeldLName".
   */
  @Test
  public void testGetDefFeldLName() {
    // Built the same way as the short-name test, with 99 groups, so the long names can be checked
    // at both ends of the group range.
    String s = "DBVO1202507042025070442022030399";
    String v = "20250505202505101000000000000000010000000000000000";
    for (int i = 0; i < 99; i++) {
      s += v;
    }
    DBVO13 dbvo = new DBVO13(s);
    String expected = "Grund-Anforderung";
    String result = dbvo.getDefFeldLName(1);
    Assertions.assertEquals(expected, result);
    expected = "Anzahl-AU";
    result = dbvo.getDefFeldLName(6);
    Assertions.assertEquals(expected, result);
    // Long names spell out the terms that the short names abbreviate, but they keep the same
    // two-digit group suffix.
    expected = "Arbeitsunfähigkeit-Beginn-01";
    result = dbvo.getDefFeldLName(DBVO13.BEGINNAU[1]);
    Assertions.assertEquals(expected, result);
    expected = "Arbeitsunfähigkeit-Ende-01";
    result = dbvo.getDefFeldLName(DBVO13.ENDEAU[1]);
    Assertions.assertEquals(expected, result);
    expected = "Arbeitsunfähigkeitsnachweis-01";
    result = dbvo.getDefFeldLName(DBVO13.KZNACHWEIS[1]);
    Assertions.assertEquals(expected, result);
    expected = "Teilzeitraum-Nachweis-Beginn-AU-01";
    result = dbvo.getDefFeldLName(DBVO13.TEILNACHWEISAUBEG[1]);
    Assertions.assertEquals(expected, result);
    expected = "Teilzeitraum-Nachweis-Ende-AU-01";
    result = dbvo.getDefFeldLName(DBVO13.TEILNACHWEISAUENDE[1]);
    Assertions.assertEquals(expected, result);
    expected = "Kennzeichen-Arbeitsunfähigkeit-01";
    result = dbvo.getDefFeldLName(DBVO13.KZAU[1]);
    Assertions.assertEquals(expected, result);
    expected = "Teilanrechenbare-Arbeitsunfähigkeit-Beginn-01";
    result = dbvo.getDefFeldLName(DBVO13.TEILANRAUBEG[1]);
    Assertions.assertEquals(expected, result);
    expected = "Teilanrechenbare-Arbeitsunfähigkeit-Ende-01";
    result = dbvo.getDefFeldLName(DBVO13.TEILANRAUENDE[1]);
    Assertions.assertEquals(expected, result);
    expected = "Arbeitsunfähigkeit-Beginn-99";
    result = dbvo.getDefFeldLName(DBVO13.BEGINNAU[99]);
    Assertions.assertEquals(expected, result);
    expected = "Arbeitsunfähigkeit-Ende-99";
    result = dbvo.getDefFeldLName(DBVO13.ENDEAU[99]);
    Assertions.assertEquals(expected, result);
    expected = "Arbeitsunfähigkeitsnachweis-99";
    result = dbvo.getDefFeldLName(DBVO13.KZNACHWEIS[99]);
    Assertions.assertEquals(expected, result);
    expected = "Teilzeitraum-Nachweis-Beginn-AU-99";
    result = dbvo.getDefFeldLName(DBVO13.TEILNACHWEISAUBEG[99]);
    Assertions.assertEquals(expected, result);
    expected = "Teilzeitraum-Nachweis-Ende-AU-99";
    result = dbvo.getDefFeldLName(DBVO13.TEILNACHWEISAUENDE[99]);
    Assertions.assertEquals(expected, result);
    expected = "Kennzeichen-Arbeitsunfähigkeit-99";
    result = dbvo.getDefFeldLName(DBVO13.KZAU[99]);
    Assertions.assertEquals(expected, result);
    expected = "Teilanrechenbare-Arbeitsunfähigkeit-Beginn-99";
    result = dbvo.getDefFeldLName(DBVO13.TEILANRAUBEG[99]);
    Assertions.assertEquals(expected, result);
    expected = "Teilanrechenbare-Arbeitsunfähigkeit-Ende-99";
    result = dbvo.getDefFeldLName(DBVO13.TEILANRAUENDE[99]);
    Assertions.assertEquals(expected, result);
  }

  /**
   * Test fuer Methode "getDefFeldLen".
   */
  @Test
  public void testGetDefFeldLen() {
    // Only 49 groups are built here, and every array index used below is kept between 1 and 49 so
    // that it names a field in this definition.
    String s = "DBVO1202507042025070442022030399";
    String v = "20250505202505101000000000000000010000000000000000";
    for (int i = 0; i < 49; i++) {
      s += v;
    }
    DBVO13 dbvo = new DBVO13(s);
    int expected = 1;
    // Field 1 is one character wide and field 6 is two, in line with the two count digits at the
    // end of the header.
    int result = dbvo.getDefFeldLen(1);
    Assertions.assertEquals(expected, result);
    expected = 2;
    result = dbvo.getDefFeldLen(6);
    Assertions.assertEquals(expected, result);
    expected = 8;
    // Within each group, the two begin/end date pairs and the two partial-period pairs are 8 wide,
    // and the two flags are 1 wide, so 6 * 8 + 2 * 1 = 50, the length of each appended block.
    result = dbvo.getDefFeldLen(DBVO13.BEGINNAU[9]);
    Assertions.assertEquals(expected, result);
    expected = 8;
    result = dbvo.getDefFeldLen(DBVO13.ENDEAU[4]);
    Assertions.assertEquals(expected, result);
    expected = 1;
    result = dbvo.getDefFeldLen(DBVO13.KZNACHWEIS[12]);
    Assertions.assertEquals(expected, result);
    expected = 8;
    result = dbvo.getDefFeldLen(DBVO13.TEILNACHWEISAUBEG[37]);
    Assertions.assertEquals(expected, result);
    expected = 8;
    result = dbvo.getDefFeldLen(DBVO13.TEILNACHWEISAUENDE[49]);
    Assertions.assertEquals(expected, result);
    expected = 1;
    result = dbvo.getDefFeldLen(DBVO13.KZAU[24]);
    Assertions.assertEquals(expected, result);
    expected = 8;
    // Group 1 and group 49 (used for TEILNACHWEISAUENDE above) give the same widths as middle
    // groups, so the width depends only on the field's role, not its group number.
    result = dbvo.getDefFeldLen(DBVO13.TEILANRAUBEG[1]);
    Assertions.assertEquals(expected, result);
    expected = 8;
    result = dbvo.getDefFeldLen(DBVO13.TEILANRAUENDE[10]);
    Assertions.assertEquals(expected, result);
  }

  /**
   * Test fuer Methode "getDefFeldType".
   */
  @Test
  public void testGetDefFeldType() {
    // The type test uses 99 groups and samples group numbers across the range, from 1 up to 86.
    String s = "DBVO1202507042025070442022030399";
    String v = "20250505202505101000000000000000010000000000000000";
    for (int i = 0; i < 99; i++) {
      s += v;
    }
    DBVO13 dbvo = new DBVO13(s);
    FeldType expected = FeldType.ALPHANUMERIC;
    // Field 0 is the only alphanumeric field checked here, and it matches the letters "DBVO" at
    // the start of each header.
    FeldType result = dbvo.getDefFeldType(0);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    // Header field 4 and every sampled group field are numeric, including the one-character flags.
    result = dbvo.getDefFeldType(4);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.BEGINNAU[49]);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.ENDEAU[1]);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.KZNACHWEIS[31]);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.TEILNACHWEISAUBEG[12]);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.TEILNACHWEISAUENDE[41]);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.KZAU[27]);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.TEILANRAUBEG[86]);
    Assertions.assertEquals(expected, result);
    expected = FeldType.NUMERIC;
    result = dbvo.getDefFeldType(DBVO13.TEILANRAUENDE[65]);
    Assertions.assertEquals(expected, result);
  }

  /**
   * Test fuer Methode "getDefKennung".
   */
  @Test
  public void testGetDefKennung() {
    // The record code comes from the definition itself: the default instance and one built from
    // parsed input both report "DBVO".
    DBVO13 dbvo = new DBVO13();
    String expected = "DBVO";
    String result = dbvo.getDefKennung();
    Assertions.assertEquals(expected, result);
    String s = "DBVO1202507042025070442022030301";
    String v = "20250505202505101000000000000000010000000000000000";
    // The input is a header with count "01" plus one group block, the same shape as the
    // 82-character case above.
    dbvo = new DBVO13(s + v);
    expected = "DBVO";
    result = dbvo.getDefKennung();
    Assertions.assertEquals(expected, result);
  }

  /**
   * Test fuer Methode "getDefName".
   */
  @Test
  public void testGetDefName() {
    // The definition name adds a version marker to the record code and does not depend on the
    // input.
    DBVO13 dbvo = new DBVO13();
    String expected = "DBVOv13";
    String result = dbvo.getDefName();
    Assertions.assertEquals(expected, result);
    String s = "DBVO1202507042025070442022030301";
    String v = "20250505202505101000000000000000010000000000000000";
    // A parsed instance with one group reports the same name as the default instance.
    dbvo = new DBVO13(s + v);
    expected = "DBVOv13";
    result = dbvo.getDefName();
    Assertions.assertEquals(expected, result);
  }
}
