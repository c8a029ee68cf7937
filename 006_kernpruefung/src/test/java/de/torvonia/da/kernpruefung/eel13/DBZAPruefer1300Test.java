/*
 * Runs data-driven JUnit tests for DBZAPruefer1300 with the same pattern as the DBVO tests. Each
 * method reads a case file, builds inputs with the EEL13 factories, calls one check on a fresh
 * checker and asserts that the reduced Rueckgabe equals the expected error codes. The whole-record
 * test builds Satz objects from the VOSZ and DSLW entries. Most single checks need only the ZA
 * Baustein from the case's test object. pruefeAZENDE2 also takes a DBAE Baustein and a flag. Case
 * number, label and actual codes are printed before each assertion, so a failure's output shows
 * what was produced.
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

public class DBZAPruefer1300Test {

	/**
	 * These are instance fields, and JUnit Jupiter's default per-method lifecycle gives each test
	 * method its own factories. bFactory builds Bausteine and sFactory builds Satz objects.
	 */
	private final BausteinFactory bFactory = new BausteinFactoryEEL13();
	private final SatzFactory sFactory = new SatzFactoryEEL13();
	
    public DBZAPruefer1300Test() {
    }

	/**
	 * Covers the pruefe entry point with two Satz objects per case. The cases come from
	 * DBZA_Fss.txt.
	 */
	@Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
        
        // The path is relative, so where it resolves depends on how TestfallHelper opens it.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_Fss.txt");

		int i = 0;
		for (Testfall tf : list) {
			// The VOSZ and DSLW entries of the case become Satz objects. pruefe is called with LW
			// first and AA second, so that order must match its parameters.
			Satz AA = sFactory.constructSatz(tf.getBaustein("VOSZ"));
			Satz LW = sFactory.constructSatz(tf.getBaustein("DSLW"));
			
			// The pre-increment numbers cases from 1. The label is the name of the first Baustein
			// in the DSLW Satz.
			System.out.print("Fall " + ++i + " (" + LW.getBaustein(0).getName() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefe(LW,AA);

			// The Rueckgabe is reduced to a String array for a direct comparison with the expected
			// codes.
			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			// The codes must match in count and in order. The first failing case throws, so cases
			// after it in the file are not run.
			Assertions.assertArrayEquals(expResult, results);
		}
    }

    /**
     * pruefeKE takes only the ZA Baustein. The cases come from DBZA_F01.txt.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
      
		List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F01.txt");
       
		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
						
			// The first field of the ZA Baustein labels the case in the printed output.
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeKE(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

    /**
     * pruefeANZAHLSTD takes only the ZA Baustein. The cases come from DBZA_F02.txt.
     */
    @Test
    public void testPruefeANZAHLSTD() throws KonstruktionsException {
        System.out.println("pruefeANZAHLSTD");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F02.txt");
		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeANZAHLSTD(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }
	
	/**
	 * pruefeREGAZ takes only the ZA Baustein. The cases come from DBZA_F03.txt.
	 */
	@Test
    public void testPruefeREGAZ() throws KonstruktionsException {
        System.out.println("pruefeREGAZ");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F03.txt");

		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());		
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeREGAZ(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

	/**
	 * pruefeMAZR1 takes only the ZA Baustein. The cases come from DBZA_F04.txt.
	 */
	@Test
    public void testPruefeMAZR1() throws KonstruktionsException {
        System.out.println("pruefeMAZR1");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
       List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F04.txt");

		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeMAZR1(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

	/**
	 * pruefeAZBEGINN2 takes only the ZA Baustein. The cases come from DBZA_F05.txt.
	 */
	@Test
    public void testPruefeAZBEGINN2() throws KonstruktionsException {
        System.out.println("pruefeAZBEGINN2");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
       List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F05.txt");

		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeAZBEGINN2(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

	/**
	 * pruefeAZENDE2 is the one single check here that needs more than the ZA Baustein. It also
	 * takes a DBAE Baustein from the case and a boolean flag. The cases come from DBZA_F06.txt.
	 */
	@Test
    public void testPruefeAZENDE2() throws KonstruktionsException {
        System.out.println("pruefeAZENDE2");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F06.txt");

		int i = 0;
		for (Testfall tf : list) {
			// The flag is set to false anew in each iteration and never changed, so every case in
			// this file runs with it off. Behaviour with true is not exercised by this test.
			boolean dbaeIsDummy = false;
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
			// Each case in this file must carry a DBAE entry for this construction.
			Baustein ae = bFactory.constructBaustein(tf.getBaustein("DBAE"));
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			// The arguments go in the order ZA Baustein, DBAE Baustein, flag.
			Rueckgabe rueck = instance.pruefeAZENDE2(za,ae,dbaeIsDummy);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

	/**
	 * pruefeMAZR2 takes only the ZA Baustein. The cases come from DBZA_F07.txt.
	 */
	@Test
    public void testPruefeMAZR2() throws KonstruktionsException {
        System.out.println("pruefeMAZR2");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F07.txt");

		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());			
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeMAZR2(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

	/**
	 * pruefeAZBEGINN3 takes only the ZA Baustein. The cases come from DBZA_F08.txt.
	 */
	@Test
    public void testPruefeAZBEGINN3() throws KonstruktionsException {
        System.out.println("pruefeAZBEGINN3");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
       List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F08.txt");

		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeAZBEGINN3(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

	/**
	 * Unlike pruefeAZENDE2, pruefeAZENDE3 takes only the ZA Baustein, with no DBAE Baustein or
	 * flag. The cases come from DBZA_F09.txt.
	 */
	@Test
    public void testPruefeAZENDE3() throws KonstruktionsException {
        System.out.println("pruefeAZENDE3");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
       List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F09.txt");

		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeAZENDE3(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }

	/**
	 * pruefeMAZR3 takes only the ZA Baustein. The cases come from DBZA_F10.txt, the last of the
	 * numbered DBZA case files used here.
	 */
	@Test
    public void testPruefeMAZR3() throws KonstruktionsException {
        System.out.println("pruefeMAZR3");
        DBZAPruefer1300 instance = new DBZAPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBZA_F10.txt");

		int i = 0;
		for (Testfall tf : list) {
			Baustein za = bFactory.constructBaustein(tf.getTestObject());
			
			System.out.print("Fall " + ++i + " (" + za.getFeld(0).toString() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeMAZR3(za);

			String[] results = TestfallHelper.reduceRueckgabe(rueck);
			for (String result : results) {
				System.out.print(result + " ");
			}

			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
		}
    }
}
