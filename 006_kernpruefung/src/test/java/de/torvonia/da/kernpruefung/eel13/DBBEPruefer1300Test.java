/*
 * Runs table-driven checks of DBBEPruefer1300. Each test reads its cases from a text file, builds
 * the input with the EEL13 factories, calls one check method and compares the reduced result with
 * the error codes the case expects. The whole-record test wraps the VOSZ and DSLW parts of a case
 * into Satz objects. The field-level tests build a single Baustein from the case's test object.
 * The two factories are the only state shared across test methods; each test creates its own
 * checker.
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

public class DBBEPruefer1300Test {

    /**
     * Both factories are the EEL13 variants, so every Baustein and Satz built in this class
     * follows that layout; they are shared by all test methods in the class.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    public DBBEPruefer1300Test() {
    }

    /**
     * Test of pruefe method, of class DBBEPruefer1300.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        DBBEPruefer1300 instance = new DBBEPruefer1300();
        // Each Testfall from the file carries the input parts and the error codes expected for
        // them; the loop runs the cases in the order the helper returns them.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBBE_Fss.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The whole-record check needs both parts of a case. The VOSZ and DSLW parts are each
            // turned into a Satz, and pruefe is called with the DSLW Satz first and the VOSZ Satz
            // second.
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));
            // The label and the actual codes are printed before the assertion, so when a case
            // fails, the last "Fall" line on the console names it and shows what was returned.
            // Because i is pre-incremented, the first case prints as Fall 1.
            System.out.print("Fall " + (++i) + " (" + ees.getBaustein(0).getName() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefe(ees, vos);

            // Reducing the Rueckgabe to a plain string array lets it be compared element by
            // element with the expected codes read from the file.
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // Count and order of the codes must match exactly. Because the assertion sits inside
            // the loop, the first mismatching case ends the test and later cases in the file are
            // not run.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeKE method, of class DBBEPruefer1300.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBBEPruefer1300 instance = new DBBEPruefer1300();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBBE_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The field-level checks take one Baustein built from the case's test object, with no
            // surrounding Satz and no other parts of the case.
            Baustein be = bFactory.constructBaustein(tf.getTestObject());
            // The first field of the Baustein is echoed to identify the case in the console
            // output.
            System.out.print("Fall " + (++i) + " (" + be.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(be);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeZAHLBEGINN method, of class DBBEPruefer1300.
     */
    @Test
    public void testPruefeZAHLBEGINN() throws KonstruktionsException {
        System.out.println("pruefeZAHLBEGINN");
        DBBEPruefer1300 instance = new DBBEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBBE_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein be = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + be.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeZAHLBEGINN(be);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeBEITRPFLBRUTTO method, of class DBBEPruefer1300.
     */
    @Test
    public void testPruefeBEITRPFLBRUTTO() throws KonstruktionsException {
        System.out.println("pruefeBEITRPFLBRUTTO");
        DBBEPruefer1300 instance = new DBBEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBBE_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein be = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + be.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBEITRPFLBRUTTO(be);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Follows the same pattern as the other field checks: build the test object, run
     * pruefeBEITRPFLNETTO on it, and compare the reduced codes against the cases in DBBE_F04.txt.
     */
    @Test
    public void testPruefeBEITRPFLNETTO() throws KonstruktionsException {
        System.out.println("pruefeBEITRPFLNETTO");
        DBBEPruefer1300 instance = new DBBEPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBBE_F04.txt");

        int i = 0;
        for (Testfall tf : list) {
            Baustein be = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + be.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBEITRPFLNETTO(be);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }
}
