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

/**
 * Table-driven tests of DBAPPruefer1300. Each test reads its cases from one file under
 * src/test/Tests1300 and exercises one check method. The paths are relative, so the tests must run
 * with the module directory as the working directory.
 */
public class DBAPPruefer1300Test {

    /**
     * The EEL13 factories turn the raw case strings into Bausteine and Sätze. JUnit creates a new
     * test instance per test method, so nothing built here is shared between tests.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    /**
     * Whole-record check: each case must supply a VOSZ and a DSLW block. A KonstruktionsException
     * from a malformed case fails the whole test rather than skipping that case.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_Fss.txt");
        int i = 0;
        for (Testfall tf : list) {
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));
            // Case numbers start at 1. The label is the name of the record's first Baustein, so a
            // failing case can be found again in the file.
            System.out.print("Fall " + (++i) + " (" + ees.getBaustein(0).getName() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The DSLW record goes first and the VOSZ record second, in pruefe's parameter order.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            // The comparison below checks both length and order, so the expected errors in the
            // file must be listed in the order reduceRueckgabe returns them.
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // Asserting inside the loop stops at the first mismatch, and later cases in the file
            // are not run. The line printed just before names the failing case.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Same pattern for a single Baustein built from the case's test object and checked by
     * pruefeKE. The label is the Baustein's first field.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F02, each checked by pruefeNAMEAP alone.
     */
    @Test
    public void testpruefeNAMEAP() throws KonstruktionsException {
        System.out.println("pruefeNAMEAP");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNAMEAP(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F03, each checked by pruefeTELAP alone.
     */
    @Test
    public void testpruefeTELAP() throws KonstruktionsException {
        System.out.println("pruefeTELAP");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeTELAP(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F04, each checked by pruefeFAXAP alone.
     */
    @Test
    public void testpruefeFAXAP() throws KonstruktionsException {
        System.out.println("pruefeFAXAP");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F04.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFAXAP(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F05, each checked by pruefeEMAILAP alone.
     */
    @Test
    public void testpruefeEMAILAP() throws KonstruktionsException {
        System.out.println("pruefeEMAILAP");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F05.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEMAILAP(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F06, each checked by pruefeNAME1 alone.
     */
    @Test
    public void testpruefeNAME1() throws KonstruktionsException {
        System.out.println("pruefeNAME1");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F06.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNAME1(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F07, each checked by pruefeNAME2 alone.
     */
    @Test
    public void testpruefeNAME2() throws KonstruktionsException {
        System.out.println("pruefeNAME2");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F07.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNAME2(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F08, each checked by pruefeNAME3 alone.
     */
    @Test
    public void testpruefeNAME3() throws KonstruktionsException {
        System.out.println("pruefeNAME3");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F08.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNAME3(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F09, each checked by pruefePLZ alone.
     */
    @Test
    public void testpruefePLZ() throws KonstruktionsException {
        System.out.println("pruefePLZ");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F09.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefePLZ(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F10, each checked by pruefeORT alone.
     */
    @Test
    public void testpruefeORT() throws KonstruktionsException {
        System.out.println("pruefeORT");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F10.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeORT(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Cases from DBAP_F11, each checked by pruefeSTRASSE alone.
     */
    @Test
    public void testpruefeSTRASSE() throws KonstruktionsException {
        System.out.println("pruefeSTRASSE");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F11.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeSTRASSE(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Runs pruefeHAUSNR on the DBAP_F12 cases; the test name uses the shorter HNR.
     */
    @Test
    public void testpruefeHNR() throws KonstruktionsException {
        System.out.println("pruefeHNR");
        DBAPPruefer1300 instance = new DBAPPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAP_F12.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ap = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ap.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeHAUSNR(ap);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

}
