/*
 * Drives DBSDPruefer1300 through data-driven cases read from text files under src/test/Tests1300,
 * one file per checker method. Each test loads a list of Testfall entries and builds its input
 * from each case. The input is either a single Baustein made from the case's test object or two
 * Satz objects made from Bausteine named in the case. The checker runs on that input, and
 * TestfallHelper.reduceRueckgabe flattens the returned Rueckgabe into a String array. That array
 * is printed next to a running case number and compared with the case's expected error codes. The
 * two EEL13 factories held in the fields are the only state the tests share.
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

public class DBSDPruefer1300Test {
        
    /**
     * Builds single Bausteine from a case's raw test object; every test except testPruefe uses it.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    /**
     * Turns a Baustein taken from a case into a Satz; only testPruefe needs whole Satz inputs.
     */
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    public DBSDPruefer1300Test() {
    }
    
    /**
     * Test of pruefe method, of class DBSDPruefer1300.
     * @throws de.torvonia.da.kernpruefung.KonstruktionsException Spezielle
     * Ausnahem
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        
        DBSDPruefer1300 instance = new DBSDPruefer1300();
        // The path is relative, so it is resolved against the working directory of the test run.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSD_Fss.txt");
        int i = 0;
        Satz vos;
        Satz ees;
        // An empty list runs no assertion at all, so the test passes. The first failing case
        // throws out of the loop, and the cases after it are not checked.
        for (Testfall tf : list) {
            
            // Every case in this file must carry Bausteine named VOSZ and DSLW. The DSLW one
            // becomes the Satz under test, and VOSZ becomes the second argument.
            vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            ees = sFactory.constructSatz(tf.getBaustein("DSLW"));

            // The pre-increment makes the first case print as Fall 1. The name of the first
            // Baustein in the DSLW Satz is added so a failing case can be found in the console
            // output.
            System.out.print("Fall " + ++i + " (" + ees.getBaustein(0).getName() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // The arguments go in the order ees, then vos, which is the reverse of the order in
            // which they were built.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            // Reducing to plain strings lets the result be compared element by element with the
            // expected codes.
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            // assertArrayEquals needs the same length and the same order. The checker must
            // therefore report its codes in the order the case file lists them, and any missing or
            // extra code fails the case.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * 
     * Test of pruefeKE method, of class DBSDPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        
        DBSDPruefer1300 instance = new DBSDPruefer1300();
        // Each single-field check has its own case file, F01 to F05 here, while DBSD_Fss feeds
        // only the whole-Satz check.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSD_F01.txt");
        int i = 0;
        Baustein sd;
        for (Testfall tf : list) {
            
            // Only the case's test object is used; it is checked alone, without any Satz around
            // it.
            sd = bFactory.constructBaustein(tf.getTestObject());

            // The label is the toString of the Baustein's first field.
            System.out.print("Fall " + ++i + " (" + sd.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(sd);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * 
     * Test of pruefeDSID method, of class DBSDPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeDSID() throws KonstruktionsException {
        System.out.println("pruefeDSID");
        
        DBSDPruefer1300 instance = new DBSDPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSD_F02.txt");
        int i = 0;
        Baustein sd;
        for (Testfall tf : list) {
            
            sd = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sd.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeDSID(sd);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * 
     * Test of pruefeVONA method, of class DBSDPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeVONA() throws KonstruktionsException {
        System.out.println("pruefeVONA");
        
        DBSDPruefer1300 instance = new DBSDPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSD_F03.txt");
        int i = 0;
        Baustein sd;
        for (Testfall tf : list) {
            
            sd = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sd.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeVONA(sd);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * 
     * Test of pruefeFMNA method, of class DBSDPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeFMNA() throws KonstruktionsException {
        System.out.println("pruefeFMNA");
        
        DBSDPruefer1300 instance = new DBSDPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSD_F04.txt");
        int i = 0;
        Baustein sd;
        for (Testfall tf : list) {
            
            sd = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sd.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFMNA(sd);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * 
     * Test of pruefeAZVU method, of class DBSDPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeAZVU() throws KonstruktionsException {
        System.out.println("pruefeAZVU");
        
        DBSDPruefer1300 instance = new DBSDPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSD_F05.txt");
        int i = 0;
        Baustein sd;
        for (Testfall tf : list) {
            
            sd = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sd.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeAZVU(sd);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            // The loop is the same as in the tests above; only the case file and the checker
            // method differ.
            Assertions.assertArrayEquals(expResult, results);
        }
    }
    
}
