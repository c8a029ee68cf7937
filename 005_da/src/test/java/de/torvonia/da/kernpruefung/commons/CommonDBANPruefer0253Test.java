/*
 * Runs each check method of CommonDBANPruefer0253 against a file of prepared test cases. Every
 * case supplies a raw DBAN line, which the shared CommonBausteinFactory turns into a Baustein.
 * That record then goes through a single check method, which returns a Rueckgabe.
 * TestfallHelper.reduceRueckgabe reduces the Rueckgabe to a String array, which is compared with
 * the error codes expected for that case. Every test follows this same procedure and differs only
 * in the case file and the method it calls.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.test.utils.Testfall;
import de.torvonia.da.test.utils.TestfallHelper;

import java.util.List;

import kernpruefung.Rueckgabe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

public class CommonDBANPruefer0253Test {
    
    /**
     * One factory is shared by all tests here. A case whose line it cannot build throws
     * KonstruktionsException, which each test declares and which ends that test.
     */
    private BausteinFactory bFactory = new CommonBausteinFactory();

    /**
     * Test of pruefeLaenge method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeLaenge() throws KonstruktionsException {
        System.out.println("pruefeLaenge");
        // The tests run against the stub subclass while calling it through the
        // CommonDBANPruefer0253 type.
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // Each check method has its own numbered case file, from DBAN_F00 for the length check to
        // DBAN_F07 for ADRZU.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F00.txt");
        int i=0;
        for (Testfall tf : list) {
            // Each case's test object is the raw DBAN line under test.
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            // The case number and field 0 are printed before the assertion so that output
            // identifies the failing case. assertArrayEquals throws on the first mismatch, so any
            // later cases in the file are not run.
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeLaenge(ds);
            // The reduced array must match the expected codes in both content and order, because
            // assertArrayEquals compares position by position.
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeKE method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // DBAN_F01 holds the cases for the KE check.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F01.txt");
        int i=0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeLDKZ method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeLDKZ() throws KonstruktionsException {
        System.out.println("pruefeLDKZ");
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // DBAN_F02 holds the LDKZ cases.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F02.txt");
        int i=0;
        for (Testfall tf : list) {
            // pruefeLDKZ judges the DBAN record against the VOSZ record from the same case, which
            // goes in as the second argument. If getBaustein returns null for a case without VOSZ,
            // constructBaustein throws, as CommonBausteinFactoryTest requires for null input.
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            // The DBAN record comes first and the VOSZ record second.
            Rueckgabe rueck = instance.pruefeLDKZ(ds, vs);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefePLZ method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefePLZ() throws KonstruktionsException {
        System.out.println("pruefePLZ");
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // DBAN_F03 holds the PLZ cases.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F03.txt");
        int i=0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefePLZ(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeORT method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeORT() throws KonstruktionsException {
        System.out.println("pruefeORT");
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // DBAN_F04 holds the ORT cases.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F04.txt");
        int i=0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeORT(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeSTR method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeSTR() throws KonstruktionsException {
        System.out.println("pruefeSTR");
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // DBAN_F05 holds the STR cases.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F05.txt");
        int i=0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeSTR(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeHNR method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeHNR() throws KonstruktionsException {
        System.out.println("pruefeHNR");
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // DBAN_F06 holds the HNR cases.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F06.txt");
        int i=0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeHNR(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeADRZU method, of class CommonDBANPruefer0253.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeADRZU() throws KonstruktionsException {
        System.out.println("pruefeADRZU");
        CommonDBANPruefer0253 instance = new CommonDBANPrueferStub0253();
        // DBAN_F07 holds the ADRZU cases.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0253/DBAN_F07.txt");
        int i=0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeADRZU(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            assertArrayEquals(expResult, result);
        }
    }
}
