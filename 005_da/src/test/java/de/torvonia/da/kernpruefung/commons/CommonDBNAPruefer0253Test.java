/*
 * Checks the DBNA record rules of CommonDBNAPruefer0253 one method at a time, and each test reads
 * its cases from a DBNA_F file under src/test/Tests0253. Every test builds a fresh
 * CommonDBNAPrueferStub0253, turns each case's test object into a Baustein, calls one check and
 * compares the reduced Rueckgabe with the expected error codes. Only pruefeFMNA and pruefeVONA
 * also receive the case's VOSZ Baustein. The case number, the record's first field and the actual
 * codes are printed before each assertion, and the first mismatch ends that test.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.test.utils.Testfall;
import de.torvonia.da.test.utils.TestfallHelper;

import java.util.List;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

public class CommonDBNAPruefer0253Test {

    /**
     * Shared by every test here; constructBaustein throws KonstruktionsException on a case it
     * cannot build, which fails the test.
     */
    private BausteinFactory bFactory = new CommonBausteinFactory();

    /**
     * Test of pruefeLaenge method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeLaenge() throws KonstruktionsException {
        System.out.println("pruefeLaenge");
        // The declared type is CommonDBNAPruefer0253 but the object is CommonDBNAPrueferStub0253.
        // Any call to pruefeKENNZAB, whether direct or from an inherited check, therefore reaches
        // that class's override.
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        // File numbers follow the test order: F00 belongs to pruefeLaenge, and each later test
        // uses the next number, through F07 for pruefeKENNZAB.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F00.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            // Field 0 is read only for this printout, so each record must carry at least one
            // field.
            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeLaenge(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            // assertArrayEquals needs the same codes in the same order; the first case that
            // differs stops the loop and the test.
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeKE method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        // The DBNA_F01 cases feed pruefeKE, which gets the record alone.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(ds);
            // The result goes through the same reduction as in every other test, so the codes are
            // compared in the order reduceRueckgabe lists them.
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeFMNA method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeFMNA() throws KonstruktionsException {
        System.out.println("pruefeFMNA");
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
            // pruefeFMNA takes the VOSZ Baustein as its second argument, so each DBNA_F02 case
            // needs a VOSZ entry that constructBaustein can build.
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFMNA(ds, vs);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeVONA method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeVONA() throws KonstruktionsException {
        System.out.println("pruefeVONA");
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
            // As in the pruefeFMNA test, the VOSZ Baustein from the same case goes in as the
            // second argument.
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeVONA(ds, vs);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeVOSA method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeVOSA() throws KonstruktionsException {
        System.out.println("pruefeVOSA");
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F04.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            // pruefeVOSA takes only the record, so the DBNA_F04 cases need no VOSZ entry.
            Rueckgabe rueck = instance.pruefeVOSA(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeNAZU method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeNAZU() throws KonstruktionsException {
        System.out.println("pruefeNAZU");
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F05.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            // The DBNA_F05 cases feed pruefeNAZU with the record only.
            Rueckgabe rueck = instance.pruefeNAZU(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);

        }
    }

    /**
     * Test of pruefeTITEL method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeTITEL() throws KonstruktionsException {
        System.out.println("pruefeTITEL");
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F06.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            // The DBNA_F06 cases feed pruefeTITEL with the record only.
            Rueckgabe rueck = instance.pruefeTITEL(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);

        }
    }

    /**
     * Test of pruefeKENNZAB method, of class CommonDBNAPruefer0253.
     */
    @Test
    public void testPruefeKENNZAB() throws KonstruktionsException {
        System.out.println("pruefeKENNZAB");
        CommonDBNAPruefer0253 instance = new CommonDBNAPrueferStub0253();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBNA_F07.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            // On this instance the call reaches the CommonDBNAPrueferStub0253 override, which
            // returns a new CommonRueckgabeImpl whatever the record holds. Each DBNA_F07 expected
            // list is compared with what reduceRueckgabe makes of that object.
            Rueckgabe rueck = instance.pruefeKENNZAB(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            
            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);

        }
    }

}
