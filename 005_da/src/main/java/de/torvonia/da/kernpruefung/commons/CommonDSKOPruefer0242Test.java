/*
 * Runs table-driven tests of a record checker. Each test method reads a list of Testfall entries
 * from a case file and builds the record under test from each entry with a Satz or Baustein
 * factory. It passes that record to one check method of a CommonDSKOPrueferStub0242 instance and
 * compares the outcome with the errors the entry expects. The Rueckgabe returned by the check is
 * flattened by TestfallHelper.reduceRueckgabe into a String array, printed on one console line
 * after the case number and the record's first field, and then matched with assertArrayEquals. The
 * tests for pruefe and pruefeKE also build a second record from the entry's VOSZ part and pass it
 * as the second argument.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;
import de.torvonia.da.test.utils.Testfall;
import de.torvonia.da.test.utils.TestfallHelper;

import java.io.PrintStream;
import java.util.List;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * Every test method keeps its checker, case list, counter and records as locals, so the two
 * factory fields are the only state the tests share through this class.
 */
public class CommonDSKOPruefer0242Test {
    
    /**
     * Turns a case's raw text into a single Baustein; every test except testPruefe and
     * testPruefeLaenge builds its input with this factory.
     */
    private BausteinFactory bFactory = new CommonBausteinFactory();
    /**
     * Turns raw text into a whole Satz; only testPruefe and testPruefeLaenge use it. Under JUnit's
     * default per-method lifecycle both factory fields are created anew for each test method.
     */
    private SatzFactory sFactory = new SatzFactoryXX();

    /**
     * Test of pruefe method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
    	// The heading line separates this test's case lines from those of other tests, since all
    	// of them write to the same console stream.
    	System.out.println("pruefe");
        Satz ds;
        Satz vo;
        // The variable is typed as CommonDSKOPruefer0242 but holds the stub subclass, so each call
        // runs whatever version of the method the stub defines.
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // Fss is the case file for the whole-record check, while F00 to F26 feed the single checks
        // below. If the file yields no cases, the loop body never runs and the test passes without
        // a single assertion.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_Fss.txt");
        // Case counter used only for the console label; it starts at 0 and ++i is applied before
        // printing, so the first case appears as Fall 1 and the fifth as Fall 5.
        int i = 0;
        for(Testfall tf : list)
        {
        	// The VOSZ part becomes the comparison record and is built before the record under
        	// test. A KonstruktionsException here ends the test as an error rather than an
        	// assertion failure, and ds is then never built for that case.
        	vo = sFactory.constructSatz(tf.getBaustein("VOSZ"));
        	// ds and vo are reassigned on every pass, so no record from an earlier case is reused.
        	ds = sFactory.constructSatz(tf.getTestObject());

        	// A local alias of System.out, used only for this label; it is the same stream the
        	// println calls below write to.
        	PrintStream out = System.out;
        	// The label shows the first field of the first Baustein, which lets a reader match a
        	// console line to its entry in the case file. For the third case it prints Fall 3
        	// followed by that field value in brackets.
        	out.print("Fall " + ++i + " (" + ds.getBaustein(0).getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // Argument order matters: the record under test goes first and the VOSZ record second.
            Rueckgabe rueck = instance.pruefe(ds, vo);
            // The reduced array must not be null. The print loop below reads its length before the
            // assertion runs and would then throw a NullPointerException instead of reporting a
            // mismatch.
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            // Each reduced code is printed followed by a space, so two codes A and B show up as "A
            // B " after the label, and the line is complete even when the assertion then fails.
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // assertArrayEquals checks both length and element order, so expected {A, B} against a
            // result {B, A} fails. The first failing case throws and ends the loop, so later cases
            // in the file stay unchecked until it passes.
            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeLaenge method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeLaenge() throws KonstruktionsException {
    	System.out.println("pruefeLaenge");
        Satz ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F00 feeds the length check. Unlike the other single-argument tests, this one builds a
        // whole Satz, because pruefeLaenge takes the complete record.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F00.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	// Only the test object is built; the checker gets no VOSZ record here.
        	ds = sFactory.constructSatz(tf.getTestObject());

        	// The label is printed before the check runs, so if pruefeLaenge throws, the console
        	// still shows which case was being processed.
        	System.out.print("Fall " + ++i + " (" + ds.getBaustein(0).getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // The Rueckgabe goes through the same reduction as in testPruefe, so expected error
            // lists in F00 use the same format as in Fss.
            Rueckgabe rueck = instance.pruefeLaenge(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
        
    }

    /**
     * Test of pruefeKE method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
    	System.out.println("pruefeKE");
        Baustein ds;
        Baustein vs;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F01 keeps the two-record layout of testPruefe but works at Baustein level, because
        // pruefeKE takes two Bausteine.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F01.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	// Built with the Baustein factory, so the VOSZ part of each F01 case must describe a
        	// single Baustein rather than a whole record.
        	vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	// ds is a Baustein here, not a Satz, so the label reads its first field directly
        	// without going through getBaustein(0).
        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // As in pruefe, the Baustein under test comes first and the VOSZ Baustein second;
            // swapping them would test the wrong record.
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
     * Test of pruefeVF method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeVF() throws KonstruktionsException {
        System.out.println("pruefeVF");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // From here on, each test pairs one case file with one single-argument check, numbered in
        // sequence from F02 to F26. F02 feeds pruefeVF.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F02.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // pruefeVF sees only this Baustein, so the expected errors in F02 can depend on
            // nothing but the test object of each case.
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
     * Test of pruefeBBNRAB method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeBBNRAB() throws KonstruktionsException {
        System.out.println("pruefeBBNRAB");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F03 feeds pruefeBBNRAB; like the tests after it, this test never reads the VOSZ part of
        // an entry.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F03.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBBNRAB(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // assertArrayEquals treats null and an empty array as different. A case that expects
            // no errors therefore passes only if the expected and reduced sides use the same form.
            Assertions.assertArrayEquals(expResult, result);
        }
        
    }

    /**
     * Test of pruefeBBNREP method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeBBNREP() throws KonstruktionsException {
        System.out.println("pruefeBBNREP");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F04 feeds pruefeBBNREP. Its counter i is a fresh local, so numbering restarts at Fall 1
        // in this test's output.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F04.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	// The label still comes from field 0, whichever field pruefeBBNREP examines, so it
        	// identifies the case rather than showing the value being checked.
        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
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
     * Test of pruefeVERNR method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeVERNR() throws KonstruktionsException {
        System.out.println("pruefeVERNR");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F05 feeds pruefeVERNR, built from a single Baustein as in the other field tests.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F05.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // An unchecked exception thrown by pruefeVERNR ends the test as an error at this case;
            // the label is already printed, but the codes are not.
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
     * Test of pruefeED method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeED() throws KonstruktionsException {
    	System.out.println("pruefeED");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F06 feeds pruefeED.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F06.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // The checker instance is created once per test and reused for every case in F06, so
            // any state it keeps between calls would carry from one case to the next.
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
     * Test of pruefeFEKZ method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeFEKZ() throws KonstruktionsException {
    	System.out.println("pruefeFEKZ");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F07 feeds pruefeFEKZ.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F07.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFEKZ(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // Cases are checked in file order, so the first mismatch in F07 is the only one
            // reported per run.
            Assertions.assertArrayEquals(expResult, result);
        }
        
    }

    /**
     * Test of pruefeFEAN method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeFEAN() throws KonstruktionsException {
    	System.out.println("pruefeFEAN");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F08 feeds pruefeFEAN.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F08.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // pruefeFEAN gets the Baustein exactly as the factory built it; no field is set or
            // changed by the test beforehand.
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
     * Test of pruefeBBNRER method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeBBNRER() throws KonstruktionsException {
        System.out.println("pruefeBBNRER");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F09 feeds pruefeBBNRER.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F09.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // pruefeBBNRER gets the same kind of single-Baustein input as pruefeBBNRAB and
            // pruefeBBNREP, each fed from its own case file.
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
     * Test of pruefePRODID method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefePRODID() throws KonstruktionsException {
    	System.out.println("pruefePRODID");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F10 feeds pruefePRODID.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F10.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // The expected codes from F10 are fetched before the check runs, so a case entry
            // without expected errors is read in full before pruefePRODID is called.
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
     * Test of pruefeMODID method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeMODID() throws KonstruktionsException {
    	System.out.println("pruefeMODID");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F11 feeds pruefeMODID.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F11.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // The reduced array, not the raw Rueckgabe, is compared, so only what reduceRueckgabe
            // keeps from pruefeMODID's result counts for the outcome.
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
     * Test of pruefeNAME1 method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeNAME1() throws KonstruktionsException {
    	System.out.println("pruefeNAME1");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F12 feeds pruefeNAME1.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F12.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            // pruefeNAME1 receives the Baustein under test only; the F12 entries carry no
            // comparison record for it.
            Rueckgabe rueck = instance.pruefeNAME1(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
        
    }

    /**
     * Test of pruefeNAME2 method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeNAME2() throws KonstruktionsException {
    	System.out.println("pruefeNAME2");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F13 feeds pruefeNAME2, with the same single-Baustein loop as the NAME1 and NAME3 tests.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F13.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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

    /**
     * Test of pruefeNAME3 method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeNAME3() throws KonstruktionsException {
    	System.out.println("pruefeNAME3");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F14 feeds pruefeNAME3.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F14.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefePLZ method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefePLZ() throws KonstruktionsException {
        System.out.println("pruefePLZ");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F15 feeds pruefePLZ; a KonstruktionsException while building a case's Baustein ends the
        // test before that case is checked.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F15.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeORT method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeORT() throws KonstruktionsException {
        System.out.println("pruefeORT");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F16 feeds pruefeORT.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F16.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeSTR method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeSTR() throws KonstruktionsException {
    	System.out.println("pruefeSTR");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F17 feeds pruefeSTR.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F17.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeHNR method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeHNR() throws KonstruktionsException {
        System.out.println("pruefeHNR");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F18 feeds pruefeHNR.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F18.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeANRAP method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeANRAP() throws KonstruktionsException {
    	System.out.println("pruefeANRAP");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F19 feeds pruefeANRAP, the first in a run of checks from F19 to F23 whose method names
        // end in AP.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F19.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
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
     * Test of pruefeNAMEAP method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeNAMEAP() throws KonstruktionsException {
    	System.out.println("pruefeNAMEAP");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F20 feeds pruefeNAMEAP.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F20.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeTELAP method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeTELAP() throws KonstruktionsException {
        System.out.println("pruefeTELAP");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F21 feeds pruefeTELAP.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F21.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeFAXAP method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeFAXAP() throws KonstruktionsException {
    	System.out.println("pruefeFAXAP");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F22 feeds pruefeFAXAP.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F22.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeEMAILAP method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeEMAILAP() throws KonstruktionsException {
        System.out.println("pruefeEMAILAP");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F23 feeds pruefeEMAILAP.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F23.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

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
     * Test of pruefeVERBEST method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeVERBEST() throws KonstruktionsException {
    	System.out.println("pruefeVERBEST");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F24 feeds pruefeVERBEST.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F24.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeVERBEST(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
        
    }

    /**
     * Test of pruefeFERUECK method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeFERUECK() throws KonstruktionsException {
        System.out.println("pruefeFERUECK");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F25 feeds pruefeFERUECK.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F25.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFERUECK(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, result);
        }
        
    }

    /**
     * Test of pruefeRESERVE method, of class CommonDSKOPruefer0242.
     */
    @Test
    public void testPruefeRESERVE() throws KonstruktionsException {
        System.out.println("pruefeRESERVE");
        Baustein ds;
        CommonDSKOPruefer0242 instance = new CommonDSKOPrueferStub0242();
        // F26, the last numbered case file, feeds pruefeRESERVE.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0242/DSKO_F26.txt");
        int i = 0;
        for(Testfall tf : list)
        {
        	ds = bFactory.constructBaustein(tf.getTestObject());

        	System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");
        	
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeRESERVE(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k = 0; k < result.length; k++) {
                System.out.print(result[k] + " ");
            }
            System.out.println("");
            // As in every test here, the codes for this case are already on the console when the
            // assertion runs, so a failure message can be read next to the printed Fall line.
            Assertions.assertArrayEquals(expResult, result);
        }
        
    }
    
}
