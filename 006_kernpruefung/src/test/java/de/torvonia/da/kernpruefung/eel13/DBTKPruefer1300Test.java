/*
 * Runs file-driven checks against DBTKPruefer1300. Each test method reads a list of Testfall cases
 * from one text file under src/test/Tests1300 and builds the input from each case with the EEL13
 * factories. It then calls one check method on a new checker and compares the result with the
 * case's expected error codes. testPruefe builds two Satz objects and calls the whole-record
 * check, while the other seven methods each build one Baustein from the case's test object and
 * call a single check. Every Rueckgabe is flattened into a String array by
 * TestfallHelper.reduceRueckgabe, printed on one line and then asserted, so the console shows each
 * case up to the first failing one.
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

/**
 * The only fields are the two factories; each test method creates its own checker, so no checker
 * is shared between methods.
 */
public class DBTKPruefer1300Test {
    
    /**
     * Factories for the EEL13 variant: bFactory builds single Baustein objects from case data, and
     * sFactory builds Satz objects from what tf.getBaustein returns.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    /**
     * Test of pruefe method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        // One checker instance is reused for every case in the loop below.
        DBTKPruefer1300 instance = new DBTKPruefer1300();       
        // The relative path is resolved against the process working directory, so these tests only
        // find their cases when run from the directory that contains src/test.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_Fss.txt");
        // The counter only numbers the console output; it plays no part in the assertion.
        int i = 0;
        for (Testfall tf : list) {
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));  //Vorsatz
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));  //Entwurf eingehender Satz
            // Pre-increment numbers the cases from 1; the label shows the name of the first
            // Baustein of the incoming Satz.
            System.out.print("Fall " + ++i + " " + "(" + ees.getBaustein(0).getName() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The Satz under test is passed first and the VOSZ-based Satz second.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            // Only these strings are compared, so anything in the Rueckgabe that reduceRueckgabe
            // leaves out is not tested.
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // assertArrayEquals checks length and element order, so the expected codes in the file
            // must be listed in the order the checker reports them; the first mismatch ends the
            // loop and the later cases of the file do not run.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeKE method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBTKPruefer1300 instance = new DBTKPruefer1300();
        // Each single-field check has its own case file, numbered F01 to F07 in the order of the
        // methods here.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
        // Unlike testPruefe, no Satz or VOSZ block is built; pruefeKE receives only the Baustein
        // parsed from the case's test object.
        Baustein tk = bFactory.constructBaustein(tf.getTestObject());
            // The text of field 0 labels the case, which makes a failing case easy to find in the
            // output.
            System.out.print("Fall " + ++i + " " + "(" + tk.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(tk);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeBRUTTOSOLL method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefeBRUTTOSOLL() throws KonstruktionsException {
        System.out.println("pruefeBRUTTOSOLL");
        DBTKPruefer1300 instance = new DBTKPruefer1300();
        // Same loop as testPruefeKE, with F02 cases for pruefeBRUTTOSOLL.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein tk = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + tk.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBRUTTOSOLL(tk);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeNETTOSOLL method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefeNETTOSOLL() throws KonstruktionsException {
        System.out.println("pruefeNETTOSOLL");
        DBTKPruefer1300 instance = new DBTKPruefer1300();
        // F03 cases, checked through pruefeNETTOSOLL.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein tk = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + tk.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNETTOSOLL(tk);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeTRANSFERKUG method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefeTRANSFERKUG() throws KonstruktionsException {
        System.out.println("pruefeTRANSFERKUG");
        DBTKPruefer1300 instance = new DBTKPruefer1300();
        // F04 cases, checked through pruefeTRANSFERKUG.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_F04.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein tk = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + tk.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeTRANSFERKUG(tk);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeBRUTTOIST method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefeBRUTTOIST() throws KonstruktionsException {
        System.out.println("pruefeBRUTTOIST");
        DBTKPruefer1300 instance = new DBTKPruefer1300();
        // F05 cases, checked through pruefeBRUTTOIST.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_F05.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein tk = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + tk.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBRUTTOIST(tk);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeNETTOIST method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefeNETTOIST() throws KonstruktionsException {
        System.out.println("pruefeNETTOIST");
        DBTKPruefer1300 instance = new DBTKPruefer1300();
        // F06 cases, checked through pruefeNETTOIST.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_F06.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein tk = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + tk.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNETTOIST(tk);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeAUFSTOCKUNGSBETRAG method, of class DBTKPruefer1300.
     */
    @Test
    public void testPruefeAUFSTOCKUNGSBETRAG() throws KonstruktionsException {
        System.out.println("pruefeAUFSTOCKUNGSBETRAG");
        DBTKPruefer1300 instance = new DBTKPruefer1300();
        // F07 cases, checked through pruefeAUFSTOCKUNGSBETRAG.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBTK_F07.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein tk = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + tk.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeAUFSTOCKUNGSBETRAG(tk);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // As in the other methods, a failing case stops the remaining F07 cases from running.
            Assertions.assertArrayEquals(expResult, results);
        }
    }
    
}
