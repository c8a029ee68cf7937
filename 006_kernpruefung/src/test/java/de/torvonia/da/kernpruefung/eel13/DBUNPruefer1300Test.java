/*
 * Runs file-driven checks against DBUNPruefer1300. Each method loads cases from a text file under
 * src/test/Tests1300, builds the inputs with the EEL13 factories and calls one check on a new
 * checker. It then flattens the Rueckgabe with TestfallHelper.reduceRueckgabe, prints it and
 * asserts it equals the case's expected error codes. testPruefe checks a whole Satz against the
 * VOSZ Satz, and testPruefeKE passes only the Baustein under test. The remaining checks also
 * receive the DSLW Baustein of the same case, and testPruefeZUSCHL2 and testPruefeZUSCHL3
 * additionally receive DBAE and DBZA Baustein objects and two boolean arguments.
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
 * The two factories are the only fields, and each test method creates its own checker, so no
 * checker is shared between methods.
 */
public class DBUNPruefer1300Test {
    
    /**
     * EEL13 factories: bFactory builds single Baustein objects and sFactory builds Satz objects
     * from case data.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    /**
     * Test of pruefe method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        // A single checker handles every case of DBUN_Fss.txt in turn.
        DBUNPruefer1300 instance = new DBUNPruefer1300();       
        // The relative path only resolves when the tests run from the directory that contains
        // src/test.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_Fss.txt");
        int i = 0;
        for (Testfall tf : list) {
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));  //Vorsatz
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));  //Entwurf eingehender Satz
            // Cases are numbered from 1 by the pre-increment, and each is labelled with the name
            // of the first Baustein of the incoming Satz.
            System.out.print("Fall " + ++i + " " + "(" + ees.getBaustein(0).getName() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Argument order matters: the Satz under test comes first and the VOSZ-based Satz
            // second.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // The arrays must match in length and order, so the case file lists codes in reporting
            // order; the first mismatch ends the loop and skips the later cases.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeKE method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
        // Only the Baustein under test is built here, with no DSLW Baustein, because pruefeKE
        // takes a single argument.
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Any difference between the flattened Rueckgabe and the expected codes fails the
            // method at this case.
            Rueckgabe rueck = instance.pruefeKE(un);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeUNFALLAZ method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeUNFALLAZ() throws KonstruktionsException {
        System.out.println("pruefeUNFALLAZ");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
        // From F02 onward each case must also supply a DSLW Baustein, which is passed to the check
        // as its second argument.
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
            // The label is the text of field 0 of the Baustein under test, not of the DSLW
            // Baustein.
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // The Baustein under test comes first and the DSLW Baustein second.
            Rueckgabe rueck = instance.pruefeUNFALLAZ(un, lw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeVTAG method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeVTAG() throws KonstruktionsException {
        System.out.println("pruefeVTAG");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        // F03 cases, again paired with the case's DSLW Baustein.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // pruefeVTAG receives the same two-argument pair as pruefeUNFALLAZ.
            Rueckgabe rueck = instance.pruefeVTAG(un, lw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }
    
    /**
     * Test of pruefeIKUV method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeIKUV() throws KonstruktionsException {
        System.out.println("pruefeIKUV");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        // F04 cases, checked through pruefeIKUV with the DSLW Baustein.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F04.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Same argument order as the other two-argument checks: the Baustein under test, then
            // DSLW.
            Rueckgabe rueck = instance.pruefeIKUV(un, lw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }
    
    /**
     * Test of pruefeZUSCHL1 method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeZUSCHL1() throws KonstruktionsException {
        System.out.println("pruefeZUSCHL1");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F05.txt");
        int i = 0;
        for (Testfall tf : list) {
        // Here the Baustein under test is built before the DSLW Baustein; the argument order of
        // the call decides which Baustein the check receives in each position.
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // F05 cases use the same two-argument form as pruefeIKUV.
            Rueckgabe rueck = instance.pruefeZUSCHL1(un, lw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeZUSCHL2 method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeZUSCHL2() throws KonstruktionsException {
        System.out.println("pruefeZUSCHL2");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F06.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
        // DBAE and DBZA Baustein objects are read from each F06 case, together with DSLW, so these
        // case files carry four Baustein sources each.
        Baustein ae = bFactory.constructBaustein(tf.getBaustein("DBAE"));
        Baustein za = bFactory.constructBaustein(tf.getBaustein("DBZA"));
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Arguments go in the order: Baustein under test, DSLW, DBAE, DBZA. Both trailing
            // boolean arguments are fixed to false, so the F06 cases exercise only that
            // combination.
            Rueckgabe rueck = instance.pruefeZUSCHL2(un, lw, ae, za, false, false);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeZUSCHL3 method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeZUSCHL3() throws KonstruktionsException {
        System.out.println("pruefeZUSCHL3");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F07.txt");
        int i = 0;
        for (Testfall tf : list) {
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
        // The F07 cases likewise provide DBAE, DBZA and DSLW alongside the test object.
        Baustein ae = bFactory.constructBaustein(tf.getBaustein("DBAE"));
        Baustein za = bFactory.constructBaustein(tf.getBaustein("DBZA"));
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Same argument order and the same two false flags as testPruefeZUSCHL2.
            Rueckgabe rueck = instance.pruefeZUSCHL3(un, lw, ae, za, false, false);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }
    
    /**
     * Test of pruefeFREISTZUSCHL method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeFREISTZUSCHL() throws KonstruktionsException {
        System.out.println("pruefeFREISTZUSCHL");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F08.txt");
        int i = 0;
        for (Testfall tf : list) {
        // F08 cases need only the test object and its DSLW Baustein.
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Two-argument check: the Baustein under test first, then DSLW.
            Rueckgabe rueck = instance.pruefeFREISTZUSCHL(un, lw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * Test of pruefeEZUV method, of class DBUNPruefer1300.
     */
    @Test
    public void testPruefeEZUV() throws KonstruktionsException {
        System.out.println("pruefeEZUV");
        DBUNPruefer1300 instance = new DBUNPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBUN_F09.txt");
        int i = 0;
        for (Testfall tf : list) {
        // F09 cases, built in the same order as the F08 cases.
        Baustein un = bFactory.constructBaustein(tf.getTestObject());
        Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " " + "(" + un.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // pruefeEZUV receives the Baustein under test and the DSLW Baustein of the same case.
            Rueckgabe rueck = instance.pruefeEZUV(un, lw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // A mismatch here ends the run of F09 cases at the failing case.
            Assertions.assertArrayEquals(expResult, results);
        }
    }
    
}
