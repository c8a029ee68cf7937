/*
 * Exercises DBSFPruefer1300 with table-driven cases from text files under src/test/Tests1300, one
 * file per checker method. Most tests build one Baustein from each case's test object and pass it
 * to a single-field check. testPruefe instead builds two Satz objects from Bausteine named VOSZ
 * and DSLW. testPruefeKZDHEU also builds a second Baustein named DBAE. Each resulting Rueckgabe is
 * reduced to a String array, printed after a running case number and matched against the case's
 * expected error codes. Apart from the two EEL13 factory fields, no state is shared between tests.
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

public class DBSFPruefer1300Test {
        
    /**
     * Creates the single Bausteine checked by the field tests, plus the DBAE companion used in
     * testPruefeKZDHEU.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    /**
     * Wraps the VOSZ and DSLW Bausteine into Satz objects; only testPruefe uses it.
     */
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    public DBSFPruefer1300Test() {
    }
    
    /**
     * Test of pruefe method, of class DBSFPruefer1300.
     * @throws de.torvonia.da.kernpruefung.KonstruktionsException Spezielle
     * Ausnahem
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        
        // Each test method creates its own checker, and the same instance then serves every case
        // in that method's loop.
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        // The relative path is resolved against the working directory of the test run.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_Fss.txt");
        int i = 0;
        Satz vos;
        Satz ees;
        // If the file holds no cases, the loop body never runs and the test passes without any
        // assertion.
        for (Testfall tf : list) {
            
            // Both named Bausteine must be present in every case of this file.
            vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            ees = sFactory.constructSatz(tf.getBaustein("DSLW"));

            // The case number and the name of the first Baustein of the DSLW Satz are printed
            // before the check runs, so a failing case can be located in the output.
            System.out.print("Fall " + ++i + " (" + ees.getBaustein(0).getName() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // ees is passed first and vos second.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            // Order and count must both match the expected codes. The first mismatch ends the
            // test, so the cases after it stay unchecked.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * 
     * Test of pruefeKE method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        // Files F01 through F09 each feed one single-field check, while DBSF_Fss feeds the
        // whole-Satz check.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F01.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            // Only the case's test object is used here; any other Bausteine in the case are
            // ignored.
            sf = bFactory.constructBaustein(tf.getTestObject());

            // The case is labelled by the toString of the Baustein's first field.
            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(sf);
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
     * Test of pruefeAUBORD method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeAUBORD() throws KonstruktionsException {
        System.out.println("pruefeAUBORD");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F02.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeAUBORD(sf);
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
     * Test of pruefeAUINLAND method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeAUINLAND() throws KonstruktionsException {
        System.out.println("pruefeAUINLAND");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F03.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeAUINLAND(sf);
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
     * Test of pruefeUANSPRUCH method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeUANSPRUCH() throws KonstruktionsException {
        System.out.println("pruefeUANSPRUCH");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F04.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeUANSPRUCH(sf);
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
     * Test of pruefeVERLAENGVON method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeVERLAENGVON() throws KonstruktionsException {
        System.out.println("pruefeVERLAENGVON");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        // VERLAENGVON is tested on its own file and gets only the one Baustein built from the test
        // object.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F05.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeVERLAENGVON(sf);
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
     * Test of pruefeVERLAENGBIS method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeVERLAENGBIS() throws KonstruktionsException {
        System.out.println("pruefeVERLAENGBIS");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        // VERLAENGBIS is tested separately from VERLAENGVON, from its own file and with its own
        // expected codes.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F06.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeVERLAENGBIS(sf);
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
     * Test of pruefeKZDHEU method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeKZDHEU() throws KonstruktionsException {
        // The flag is fixed to false for every case, so pruefeKZDHEU always treats the DBAE
        // Baustein as a real one. The true branch is not exercised here.
        boolean dbaeIsDummy = false;
        System.out.println("pruefeKZDHEU");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        // Unlike the other single-field files, each case here must carry a Baustein named DBAE
        // besides the test object.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F07.txt");
        int i = 0;
        Baustein sf;
        Baustein ae;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());
            // Built with the same factory as the test object, from the Baustein the case names
            // DBAE.
            ae = bFactory.constructBaustein(tf.getBaustein("DBAE"));

            // The label shows only the test object's first field; the DBAE content is not printed.
            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // The checker receives both Bausteine and the flag, so the expected codes in DBSF_F07
            // depend on the DBAE content as well as the test object.
            Rueckgabe rueck = instance.pruefeKZDHEU(sf, ae, dbaeIsDummy);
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
     * Test of pruefeDHEU method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeDHEU() throws KonstruktionsException {
        System.out.println("pruefeDHEU");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        // These cases carry no DBAE Baustein, because pruefeDHEU is called with the test object
        // alone.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F08.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // Unlike pruefeKZDHEU, this check gets neither a companion Baustein nor a flag.
            Rueckgabe rueck = instance.pruefeDHEU(sf);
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
     * Test of pruefeHEUNETTO method, of class DBSFPruefer1300.
     * @throws KonstruktionsException s.o.
     */
    @Test
    public void testPruefeHEUNETTO() throws KonstruktionsException {
        System.out.println("pruefeHEUNETTO");
        
        DBSFPruefer1300 instance = new DBSFPruefer1300();
        // F09 is the last case file of this checker; its expected codes are matched like all the
        // others.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBSF_F09.txt");
        int i = 0;
        Baustein sf;
        for (Testfall tf : list) {
            
            sf = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + ++i + " (" + sf.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // HEUNETTO is checked on the single Baustein alone, like the other single-field tests.
            Rueckgabe rueck = instance.pruefeHEUNETTO(sf);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

        for (String result : results) {
            System.out.print(result + " ");
        }
            System.out.println("");
            
            // A failing case here stops the test, and any later cases in DBSF_F09 are not checked.
            Assertions.assertArrayEquals(expResult, results);
        }
    }
    
}
