/*
 * Runs table-driven checks of DBEEPruefer1300. Each test reads its cases from a text file, builds
 * the inputs with the EEL13 factories, calls one check method and compares the reduced Rueckgabe
 * with the expected error codes. The whole-record test wraps the VOSZ and DSLW parts into Satz
 * objects. Some field checks also need context from other parts of the same case: the DSLW
 * Baustein, and for the end check the VOSZ Baustein as well, are built alongside the test object
 * and passed in after it.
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

public class DBEEPruefer1300Test {

    /**
     * Shared by every test method. Each test still creates its own DBEEPruefer1300, so no checker
     * instance is reused across test methods.
     */
    private BausteinFactory bFactory = new BausteinFactoryEEL13();
    private SatzFactory sFactory = new SatzFactoryEEL13();

    public DBEEPruefer1300Test() {
    }

    /**
     * Test of pruefe method, of class DBEEPruefer1300.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        DBEEPruefer1300 instance = new DBEEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBEE_Fss.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The case supplies both a VOSZ and a DSLW part. They are wrapped in Satz objects and
            // handed to pruefe in the order DSLW, then VOSZ.
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));
            // Printing the label and the returned codes before asserting leaves the failing case
            // identifiable on the console. The counter starts the numbering at Fall 1.
            System.out.print("Fall " + (++i) + " (" + ees.getBaustein(0).getName() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefe(ees, vos);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // Count and order must match exactly. The assertion sits inside the loop, so the first
            // mismatch stops the test and later cases are not run.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeKE method, of class DBEEPruefer1300.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBEEPruefer1300 instance = new DBEEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBEE_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The key-field check works on the test object alone, built as a single Baustein.
            Baustein ee = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ee.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(ee);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeEELABAG method, of class DBEEPruefer1300.
     */
    @Test
    public void testPruefeEELABAG() throws KonstruktionsException {
        System.out.println("pruefeEELABAG");
        DBEEPruefer1300 instance = new DBEEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBEE_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ee = bFactory.constructBaustein(tf.getTestObject());
            // Unlike the key-field check, this check also takes the DSLW part of the case. That
            // part is built as its own Baustein and passed as the second argument.
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + (++i) + " (" + ee.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEELABAG(ee, lw);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeEELABSV method, of class DBEEPruefer1300.
     */
    @Test
    public void testPruefeEELABSV() throws KonstruktionsException {
        System.out.println("pruefeEELABSV");
        DBEEPruefer1300 instance = new DBEEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBEE_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The DSLW Baustein is built before the test object here, but it is still passed
            // second, after the test object, as in the EELABAG test.
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            Baustein ee = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + ee.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEELABSV(ee, lw);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeEELENDE method, of class DBEEPruefer1300.
     */
    @Test
    public void testPruefeEELENDE() throws KonstruktionsException {
        System.out.println("pruefeEELENDE");
        DBEEPruefer1300 instance = new DBEEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBEE_F04.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ee = bFactory.constructBaustein(tf.getTestObject());
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            // The end check needs three parts. They are passed in this argument order: the test
            // object, the DSLW Baustein and the VOSZ Baustein.
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            System.out.print("Fall " + (++i) + " (" + ee.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEELENDE(ee, lw, vs);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeEELENDEGRUND method, of class DBEEPruefer1300.
     */
    @Test
    public void testPruefeEELENDEGRUND() throws KonstruktionsException {
        System.out.println("pruefeEELENDEGRUND");
        DBEEPruefer1300 instance = new DBEEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBEE_F05.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ee = bFactory.constructBaustein(tf.getTestObject());
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + (++i) + " (" + ee.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The end-reason check takes the DSLW Baustein as context but not the VOSZ part.
            Rueckgabe rueck = instance.pruefeEELENDEGRUND(ee, lw);

            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            // The indexed loop prints the returned codes the same way as the for-each loops in the
            // other tests.
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // The expected codes from DBEE_F05.txt are compared with the reduced result. The first
            // case whose codes differ in count, order or value ends the test.
            Assertions.assertArrayEquals(expResult, result);
        }
    }
}
