/*
 * Runs table-driven JUnit checks of DBALPruefer1300. Each test loads cases from its own text file
 * under src/test/Tests1300 and builds the input from each case's data with the EEL13 factories. It
 * then runs one check method and compares the reduced result with the case's expected error codes.
 * Every test keeps the same order: new checker, load cases, then for each case build, print,
 * check, reduce, print and assert. A case's console line is written before its assertion, so on
 * failure the output ends with that case's number and the codes it actually produced.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;
import de.torvonia.da.test.utils.Testfall;
import de.torvonia.da.test.utils.TestfallHelper;

import java.util.List;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class DBALPruefer1300Test {

  /**
   * Both factories are the EEL13 variants, so the text in the case files is turned into Bausteine
   * and Saetze the EEL13 way; bFactory serves the single-Baustein tests and sFactory only
   * testPruefe.
   */
  private final BausteinFactory bFactory  = new BausteinFactoryEEL13();
  private final SatzFactory     sFactory  = new SatzFactoryEEL13();

  /**
   * JUnit Jupiter creates the test instance through this constructor; it does no setup, since both
   * fields initialise themselves.
   */
  public DBALPruefer1300Test() {}


  /**
   * Checks the sentence-level entry point pruefe against DBAL_Fss.txt, where each case supplies a
   * VOSZ and a DSLW Baustein instead of a single test object.
   */
  @Test
  public void testPruefe() throws KonstruktionsException {
    System.out.println("pruefe");
    // One checker instance is reused for every case of this file.
    DBALPruefer1300 instance = new DBALPruefer1300();
    // If the file yields no cases, the loop never runs and the test passes without asserting
    // anything.
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_Fss.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      // Each Baustein text is wrapped into its own Satz; the VOSZ sentence is passed as the second
      // argument below.
      Satz vos = this.sFactory.constructSatz(tf.getBaustein("VOSZ"));
      Satz ees = this.sFactory.constructSatz(tf.getBaustein("DSLW"));

      // i is pre-incremented, so cases are numbered from 1 in file order; the label is the name of
      // the DSLW sentence's first Baustein.
      System.out.print("Fall " + ++i + " (" + ees.getBaustein(0).getName() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      // Argument order matters: the DSLW sentence goes first and the VOSZ sentence second.
      Rueckgabe rueck = instance.pruefe (ees, vos);
      // reduceRueckgabe turns the Rueckgabe into plain strings so it can be compared with the
      // expected codes from the file.
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      // assertArrayEquals checks length and every position in order, so the codes must match in
      // content and sequence; the first mismatch fails the test and skips the remaining cases.
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeKENNUNG on its own, feeding it the single test object of each case in
   * DBAL_F01.txt.
   */
  @Test
  public void testPruefeKENNUNG() throws KonstruktionsException {
    System.out.println("pruefeKE");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F01.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      // The test object text is built into one Baustein; a KonstruktionsException from building
      // aborts the test, because the method declares it rather than catching it.
      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      // The first field, as text, identifies the case in the console output next to its number.
      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeKENNUNG (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      // An expected array of length zero means the case must produce no codes at all.
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeDATUMAB with DBAL_F02.txt; unlike the other field checks here it needs a second
   * Baustein, the case's DSLW entry, as context.
   */
  @Test
  public void testPruefeDATUMAB() throws KonstruktionsException {
    System.out.println("pruefeDATUMAB");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F02.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      // The DSLW Baustein is taken from the same case as the test object and built before it.
      Baustein lw = this.bFactory.constructBaustein(tf.getBaustein("DSLW"));
      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      // The test object goes first and the DSLW Baustein second.
      Rueckgabe rueck = instance.pruefeDATUMAB (al, lw);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeAEERSTTAG with the single test object of each case in DBAL_F03.txt, using the
   * same build, reduce and compare steps.
   */
  @Test
  public void testPruefeAEERSTTAG() throws KonstruktionsException {
    System.out.println("pruefeAEERSTTAG");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F03.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeAEERSTTAG (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Runs the cases of DBAL_F04.txt through pruefeDATUMEGZBIS, one Baustein per case.
   */
  @Test
  public void testPruefeDATUMAEGZBIS() throws KonstruktionsException {
    System.out.println("pruefeDATUMAEGZBIS");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F04.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeDATUMEGZBIS (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeENDEBVAM against DBAL_F05.txt; each case's expected codes must match the reduced
   * result in order.
   */
  @Test
  public void testPruefeENDEBVAM() throws KonstruktionsException {
    System.out.println("pruefeENDEBVAM");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F05.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeENDEBVAM (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeENDEBVZUM against DBAL_F06.txt with one Baustein built per case.
   */
  @Test
  public void testPruefeENDEBVZUM() throws KonstruktionsException {
    System.out.println("pruefeENDEBVZUM");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F06.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeENDEBVZUM (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeGRUNDBEEND against DBAL_F07.txt, printing each case before asserting it.
   */
  @Test
  public void testPruefeGRUNDBEEND() throws KonstruktionsException {
    System.out.println("pruefeGRUNDBEEND");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F07.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeGRUNDBEEND (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefePFLZUSCHL against DBAL_F08.txt with one Baustein per case.
   */
  @Test
  public void testPruefePFLZUSCHL() throws KonstruktionsException {
    System.out.println("pruefePFLZUSCHL");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F08.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefePFLZUSCHL (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Runs the cases of DBAL_F09.txt through pruefeKINDERUNTER25.
   */
  @Test
  public void testPruefeKINDUNTER25() throws KonstruktionsException {
    System.out.println("pruefeKINDUNTER25");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F09.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeKINDERUNTER25 (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeARBZEITMOD against DBAL_F10.txt with one Baustein per case.
   */
  @Test
  public void testPruefeARBZEITMOD() throws KonstruktionsException {
    System.out.println("pruefeARBZEITMOD");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F10.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeARBZEITMOD (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeMMKUG against DBAL_F11.txt, comparing reduced codes in order.
   */
  @Test
  public void testPruefeMMKUG() throws KonstruktionsException {
    System.out.println("pruefeMMKUG");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F11.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeMMKUG (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeKUGBEGINN against DBAL_F12.txt with one Baustein per case.
   */
  @Test
  public void testPruefeKUGBEGINN() throws KonstruktionsException {
    System.out.println("pruefeKUGBEGINN");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F12.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeKUGBEGINN (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeKUGENDE against DBAL_F13.txt with one Baustein per case.
   */
  @Test
  public void testPruefeKUGENDE() throws KonstruktionsException {
    System.out.println("pruefeKUGENDE");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F13.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeKUGENDE (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeLAGBEGINN1 against DBAL_F14.txt; its counterpart for the second period is
   * testPruefeLAGBEGINN2.
   */
  @Test
  public void testPruefeLAGBEGINN1() throws KonstruktionsException {
    System.out.println("pruefeLAGBEGINN1");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F14.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeLAGBEGINN1 (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeLAGENDE1 against DBAL_F15.txt with one Baustein per case.
   */
  @Test
  public void testPruefeLAGENDE1() throws KonstruktionsException {
    System.out.println("pruefeLAGENDE1");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F15.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeLAGENDE1 (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeLAGBEGINN2 against DBAL_F16.txt with one Baustein per case.
   */
  @Test
  public void testPruefeLAGBEGINN2() throws KonstruktionsException {
    System.out.println("pruefeLAGBEGINN2");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F16.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeLAGBEGINN2 (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      Assertions.assertArrayEquals(expResult, results);
    }
  }

  /**
   * Checks pruefeLAGENDE2 against DBAL_F17.txt with one Baustein per case.
   */
  @Test
  public void testPruefeLAGENDE2() throws KonstruktionsException {
    System.out.println("pruefeLAGENDE2");
    DBALPruefer1300 instance = new DBALPruefer1300();
    List<Testfall> myTestFaelle = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAL_F17.txt");
    int i = 0;
    for (Testfall tf : myTestFaelle) {

      Baustein al = this.bFactory.constructBaustein(tf.getTestObject());

      System.out.print("Fall " + ++i + " (" + al.getFeld(0).toString() + ") ");

      String[] expResult = tf.getExpectedFehler ();
      Rueckgabe rueck = instance.pruefeLAGENDE2 (al);
      String[] results = TestfallHelper.reduceRueckgabe(rueck);
      for (String result : results) {
        System.out.print(result + " ");
      }
      System.out.println("");
      // As in every test here, a failed assertion ends the method, so a case runs only after all
      // earlier cases in DBAL_F17.txt have passed.
      Assertions.assertArrayEquals(expResult, results);
    }
  }
}
