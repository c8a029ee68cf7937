/*
 * Runs the checks of one stub checker against table-driven cases read from text files, one file
 * per check method. Each test loads its case list through TestfallHelper, builds the object under
 * test with a Satz or Baustein factory, calls one check method, reduces the returned Rueckgabe to
 * a String array and compares that array with the expected error codes stored in the case. The
 * whole-record check and the KE check also build a second object from the case's "VOSZ" entry and
 * pass it along; every other check sees only the object under test. Each case prints its number,
 * first field and actual codes before asserting, so the console shows the result of the case that
 * fails.
 */
package de.torvonia.da.kernpruefung.commons;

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

/**
 * Every test repeats the same loop. A new case for an existing check goes in that check's data
 * file; a new check needs a method that reads its own file and calls the matching method on the
 * stub.
 */
public class CommonDSKOPruefer0301Test {

    /**
     * Builds single Baustein objects for the block-level checks. JUnit Jupiter creates a new
     * instance of the test class for each test method by default, so each test gets its own
     * factory.
     */
    private BausteinFactory bFactory = new CommonBausteinFactory();
    /**
     * Builds whole Satz objects. Only testPruefe and testPruefeLaenge use it, because those checks
     * take a complete record rather than one block.
     */
    private SatzFactory sFactory = new SatzFactoryXX();

    /**
     * Runs the whole-record check. A KonstruktionsException while building any case ends the test
     * with an error rather than an assertion failure.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        // The stub is used through the CommonDSKOPruefer0301 type, so the calls below reach
        // whatever the stub overrides. Creating a fresh one per test keeps any state it holds from
        // carrying over between tests.
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();

        // The path is relative to the working directory, so the cases are found only when the test
        // runs from the module root. An empty list lets the test pass without a single assertion.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_Fss.txt");
        int i = 0;
        for (Testfall tf: list) {
            // The case's "VOSZ" entry becomes the second argument of pruefe, so every case in this
            // file must carry that entry as well as the object under test.
            Satz vo = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            Satz ds = sFactory.constructSatz(tf.getTestObject());
            // Pre-increment numbers the cases from 1 in file order. The first field of the first
            // block serves as a label for finding the case in the data file. A record with no
            // block or no field would throw here, before the check runs.
            System.out.print("Fall " + ++i + " (" + ds.getBaustein(0).getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Only the reduced form of the result is compared, so anything in the Rueckgabe that
            // reduceRueckgabe leaves out is not checked by these tests.
            Rueckgabe rueck = instance.pruefe(ds, vo);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            // The actual codes are printed before the assertion, so the last console line before a
            // failure shows what the check returned for the failing case.
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // assertArrayEquals needs equal length and equal elements in the same order, so the
            // expected codes must be listed in the order the check reports them. The first
            // mismatch throws and ends the loop, and later cases in the file do not run.
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Checks the record's length on its own. No "VOSZ" entry is read, so the cases in its file
     * need only the object under test.
     */
    @Test
    public void testPruefeLaenge() throws KonstruktionsException {
        System.out.println("pruefeLaenge");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F00.txt");
        int i = 0;
        for (Testfall tf: list) {
            // Built as a full Satz, as in testPruefe, because pruefeLaenge takes the record rather
            // than one block.
            Satz ds = sFactory.constructSatz(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + ds.getBaustein(0).getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Unlike pruefe, the length check gets the record alone, with no second object.
            Rueckgabe rueck = instance.pruefeLaenge(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // Both arrays being null also counts as equal, but a null array against an empty one
            // fails. The case data and reduceRueckgabe must therefore agree on how a result with
            // no codes is represented.
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Runs the KE check. It is the only block-level check here that gets a second block, built
     * from the case's "VOSZ" entry.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F01.txt");
        int i = 0;
        for (Testfall tf: list) {
            // This uses the Baustein factory, not the Satz factory, so in this case file the
            // "VOSZ" entry must describe a single block.
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            // The object under test is a single block, so its label comes straight from getFeld(0)
            // instead of going through getBaustein(0).
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Argument order matters: the block under test comes first and the "VOSZ" block
            // second.
            Rueckgabe rueck = instance.pruefeKE(ds, vs);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * From here to the end, each test passes one block per case to a single-argument check and
     * reads its own numbered case file. Only the file and the called method change from test to
     * test.
     */
    @Test
    public void testPruefeVF() throws KonstruktionsException {
        System.out.println("pruefeVF");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F02.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Only the block under test goes in, so any codes this check reports come from that
            // one block.
            Rueckgabe rueck = instance.pruefeVF(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F03.txt with pruefeBBNRAB. Because the files are numbered rather than named after
     * the checks, the path and the method call have to be changed together.
     */
    @Test
    public void testPruefeBBNRAB() throws KonstruktionsException {
        System.out.println("pruefeBBNRAB");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F03.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The case counter i is local to this test, so case numbers restart at 1 in every
            // test.
            Rueckgabe rueck = instance.pruefeBBNRAB(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F04.txt with pruefeBBNREP; cases are built and labelled the same way as in the
     * tests above.
     */
    @Test
    public void testPruefeBBNREP() throws KonstruktionsException {
        System.out.println("pruefeBBNREP");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F04.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // A block that cannot be built fails the test at constructBaustein, before this call,
            // so this check sees only blocks the factory accepted.
            Rueckgabe rueck = instance.pruefeBBNREP(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F05.txt with pruefeVERNR.
     */
    @Test
    public void testPruefeVERNR() throws KonstruktionsException {
        System.out.println("pruefeVERNR");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F05.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The expected codes were read before this call, so the check cannot alter what it is
            // compared against.
            Rueckgabe rueck = instance.pruefeVERNR(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F06.txt with pruefeED.
     */
    @Test
    public void testPruefeED() throws KonstruktionsException {
        System.out.println("pruefeED");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F06.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The single stub instance is reused for every case in this file, so the cases run in
            // file order against the same object.
            Rueckgabe rueck = instance.pruefeED(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F07.txt with pruefeFEKZ.
     */
    @Test
    public void testPruefeFEKZ() throws KonstruktionsException {
        System.out.println("pruefeFEKZ");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F07.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The reduced array is compared whole, so a check that reports one code too many fails
            // even if all the expected codes are present.
            Rueckgabe rueck = instance.pruefeFEKZ(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F08.txt with pruefeFEAN.
     */
    @Test
    public void testPruefeFEAN() throws KonstruktionsException {
        System.out.println("pruefeFEAN");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F08.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFEAN(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F09.txt with pruefeBBNRER.
     */
    @Test
    public void testPruefeBBNRER() throws KonstruktionsException {
        System.out.println("pruefeBBNRER");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F09.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBBNRER(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F10.txt with pruefePRODID.
     */
    @Test
    public void testPruefePRODID() throws KonstruktionsException {
        System.out.println("pruefePRODID");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F10.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefePRODID(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F11.txt with pruefeMODID.
     */
    @Test
    public void testPruefeMODID() throws KonstruktionsException {
        System.out.println("pruefeMODID");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F11.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeMODID(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F12.txt with pruefeNAME1; the two tests that follow read F13 and F14 and call
     * pruefeNAME2 and pruefeNAME3 in the same way.
     */
    @Test
    public void testPruefeNAME1() throws KonstruktionsException {
        System.out.println("pruefeNAME1");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F12.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Each NAME test calls only its own method, so a case that exercises another NAME
            // check belongs in that check's file.
            Rueckgabe rueck = instance.pruefeNAME1(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    @Test
    public void testPruefeNAME2() throws KonstruktionsException {
        System.out.println("pruefeNAME2");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F13.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNAME2(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    @Test
    public void testPruefeNAME3() throws KonstruktionsException {
        System.out.println("pruefeNAME3");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F14.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNAME3(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F15.txt with pruefePLZ.
     */
    @Test
    public void testPruefePLZ() throws KonstruktionsException {
        System.out.println("pruefePLZ");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F15.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefePLZ(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F16.txt with pruefeORT.
     */
    @Test
    public void testPruefeORT() throws KonstruktionsException {
        System.out.println("pruefeORT");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F16.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeORT(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F17.txt with pruefeSTR.
     */
    @Test
    public void testPruefeSTR() throws KonstruktionsException {
        System.out.println("pruefeSTR");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F17.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeSTR(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F18.txt with pruefeHNR.
     */
    @Test
    public void testPruefeHNR() throws KonstruktionsException {
        System.out.println("pruefeHNR");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F18.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeHNR(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F19.txt with pruefeANRAP; the AP tests that follow read F20 to F23 and call the
     * NAMEAP, TELAP, FAXAP and EMAILAP checks.
     */
    @Test
    public void testPruefeANRAP() throws KonstruktionsException {
        System.out.println("pruefeANRAP");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F19.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // As in every test here, the label printed before this call is field 0 of the block,
            // whichever field the check looks at.
            Rueckgabe rueck = instance.pruefeANRAP(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F20.txt with pruefeNAMEAP.
     */
    @Test
    public void testPruefeNAMEAP() throws KonstruktionsException {
        System.out.println("pruefeNAMEAP");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F20.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNAMEAP(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F21.txt with pruefeTELAP.
     */
    @Test
    public void testPruefeTELAP() throws KonstruktionsException {
        System.out.println("pruefeTELAP");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F21.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeTELAP(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F22.txt with pruefeFAXAP.
     */
    @Test
    public void testPruefeFAXAP() throws KonstruktionsException {
        System.out.println("pruefeFAXAP");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F22.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFAXAP(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F23.txt with pruefeEMAILAP.
     */
    @Test
    public void testPruefeEMAILAP() throws KonstruktionsException {
        System.out.println("pruefeEMAILAP");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F23.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEMAILAP(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Pairs DSKO_F24.txt with pruefeRESERVE, the last numbered case file; a further check would
     * take the next number.
     */
    @Test
    public void testPruefeRESERVE() throws KonstruktionsException {
        System.out.println("pruefeRESERVE");
        CommonDSKOPruefer0301 instance = new CommonDSKOPrueferStub0301();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0301/DSKO_F24.txt");
        int i = 0;
        for (Testfall tf: list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeRESERVE(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // As everywhere else, a failing case stops this test only, because JUnit still runs
            // the remaining test methods.
            Assertions.assertArrayEquals(expResult, result);
        }
    }
}
