/*
 * Runs data-driven JUnit tests for DBVOPruefer1300. Each test method loads a case file of Testfall
 * entries, builds objects from each case with the EEL13 factories, calls one check method on a
 * fresh checker and compares the reduced Rueckgabe with the error codes the case expects. The
 * whole-record test works on Satz objects built from the case's VOSZ and DSLW entries. The
 * single-check tests work on a Baustein built from the case's test object, plus a DSLW Baustein
 * where the check takes one. Each case prints its number, label and actual codes before the
 * assertion, so the output of a failing run shows what was produced.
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

public class DBVOPruefer1300Test {

	/**
	 * These are instance fields, and JUnit Jupiter by default creates a new test-class instance
	 * for each test method, so no two methods share factories. bFactory builds single Baustein
	 * objects and sFactory builds whole Satz objects.
	 */
	private final BausteinFactory bFactory = new BausteinFactoryEEL13();
	private final SatzFactory sFactory = new SatzFactoryEEL13();
	
    public DBVOPruefer1300Test() {
    }

	/**
	 * Covers the pruefe entry point, which takes two Satz objects per case rather than single
	 * Bausteine. The cases come from DBVO_Fss.txt.
	 */
	@Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
		// One checker is created per test method and reused for every case read from that method's
		// file.
		DBVOPruefer1300 instance = new DBVOPruefer1300();
		
		// The path is relative, so where it resolves depends on how TestfallHelper opens it.
		List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_Fss.txt");
		
		int i = 0;
		for (Testfall tf : list) {
			// VOSZ and DSLW name Bausteine stored in the case, and each is turned into a Satz. The
			// call below passes LW first and AA second, so that order must match pruefe's
			// parameters.
			Satz AA = sFactory.constructSatz(tf.getBaustein("VOSZ"));
			Satz LW = sFactory.constructSatz(tf.getBaustein("DSLW"));
			
			// The pre-increment makes the first case print as "Fall 1". The label is the name of
			// the first Baustein in the DSLW Satz.
			System.out.print("Fall " + ++i + " (" + LW.getBaustein(0).getName() + ") ");
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefe(LW, AA);
			// The Rueckgabe is reduced to a String array so that it can be compared directly with
			// the expected codes from the case file.
			String [] results = TestfallHelper.reduceRueckgabe(rueck);
			for(String result : results){
				System.out.print(result + " ");
			}
			System.out.println("");
			// assertArrayEquals compares the length and then each element in order, so expected
			// codes must appear in the order the checker reports them. The first mismatch throws
			// and ends the loop, which leaves later cases in the file unrun.
			Assertions.assertArrayEquals(expResult, results);

		}
    }

    /**
     * Tests pruefeKENNUNG against DBVO_F01.txt. The check takes only the VO Baustein, so no DSLW
     * entry is read.
     */
    @Test
    public void pruefeKENNUNG() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
       List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F01.txt");
	   
	   int i = 0;
       for (Testfall tf : list) {
            Baustein vo = bFactory.constructBaustein(tf.getTestObject());
            // The first field of the Baustein labels the case in the printed output.
            System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") ");  
			String[] expResult = tf.getExpectedFehler();
			Rueckgabe rueck = instance.pruefeKENNUNG(vo);
			String [] results = TestfallHelper.reduceRueckgabe(rueck);
			for(String result : results){
				System.out.print(result + " ");
			}
			System.out.println("");
			Assertions.assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeGRUNDAV needs the VO Baustein and a DSLW Baustein from the same case, passed in that
     * order. The cases come from DBVO_F02.txt.
     */
    @Test
    public void testpruefeGRUNDAV() throws KonstruktionsException {
        System.out.println("pruefeGRUNDAV");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F02.txt");
       
       int i = 0;
       for (Testfall tf : list) {
           Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
           Baustein vo = bFactory.constructBaustein(tf.getTestObject());
           System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") ");  
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeGRUNDAV(vo, lw);
            String [] results = TestfallHelper.reduceRueckgabe(rueck);
            for(String result : results){
                System.out.print(result + " ");
            }
			System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

	/**
	 * pruefeAUABAG takes only the VO Baustein. The cases come from DBVO_F03.txt.
	 */
	@Test
    public void testpruefeAUABAG() throws KonstruktionsException {
        System.out.println("pruefeAUABAG");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F03.txt");
       
       int i = 0;
       for (Testfall tf : list) {
            Baustein vo = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") "); 
			String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeAUABAG(vo);
            String [] results = TestfallHelper.reduceRueckgabe(rueck);
            for(String result : results){
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

	/**
	 * pruefeAUABSV takes the VO Baustein and the case's DSLW Baustein. The cases come from
	 * DBVO_F04.txt.
	 */
	@Test
    public void testpruefeAUABSV() throws KonstruktionsException {
        System.out.println("pruefeAUABSV");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F04.txt");
       
       int i = 0;
       for (Testfall tf : list) {
            Baustein vo = bFactory.constructBaustein(tf.getTestObject());
            // Here lw is built after vo, but the call below still passes vo first.
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") "); 
			String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeAUABSV(vo, lw);
            String [] results = TestfallHelper.reduceRueckgabe(rueck);
            for(String result : results){
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

	/**
	 * pruefeKZAKAU takes the VO Baustein and the DSLW Baustein. The cases come from DBVO_F05.txt.
	 */
	@Test
    public void testpruefeKZAKAU() throws KonstruktionsException {
        System.out.println("pruefeKZAKAU");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F05.txt");
       
       int i = 0;
       for (Testfall tf : list) {
            Baustein vo = bFactory.constructBaustein(tf.getTestObject());
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") "); 
			String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKZAKAU(vo, lw);
            String [] results = TestfallHelper.reduceRueckgabe(rueck);
            for(String result : results){
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

	/**
	 * pruefeMONATSFRISTAB takes the VO Baustein and the DSLW Baustein. The cases come from
	 * DBVO_F06.txt.
	 */
	@Test
    public void testpruefeMONATSFRISTAB() throws KonstruktionsException {
        System.out.println("pruefeMONATSFRISTAB");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F06.txt");
       
       int i = 0;
       for (Testfall tf : list) {
            Baustein vo = bFactory.constructBaustein(tf.getTestObject());
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") "); 
			String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeMONATSFRISTAB(vo, lw);
            String [] results = TestfallHelper.reduceRueckgabe(rueck);
            for(String result : results){
                System.out.print(result + " ");
            }
            System.out.println("");
           Assertions.assertArrayEquals(expResult, results);
        }
    }

	/**
	 * pruefeANZAHLAU takes only the VO Baustein. The cases come from DBVO_F07.txt.
	 */
	@Test
    public void testpruefeANZAHLAU() throws KonstruktionsException {
        System.out.println("pruefeANZAHLAU");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F07.txt");
       
       int i = 0;
       for (Testfall tf : list) {
            Baustein vo = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") "); 
			String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeANZAHLAU(vo);
            String [] results = TestfallHelper.reduceRueckgabe(rueck);
            for(String result : results){
                System.out.print(result + " ");
            }
            System.out.println("");
           Assertions.assertArrayEquals(expResult, results);
        }
    }

	/**
	 * pruefeVAR_FIELDS takes the VO Baustein and the DSLW Baustein. The cases come from
	 * DBVO_F08.txt, the last of the numbered DBVO case files used here.
	 */
	@Test
    public void testPruefeVAR_FIELDS() throws KonstruktionsException {
        System.out.println("pruefeVAR_FIELDS");
        DBVOPruefer1300 instance = new DBVOPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBVO_F08.txt");
       
       int i = 0;
       for (Testfall tf : list) {
            Baustein vo = bFactory.constructBaustein(tf.getTestObject());
            Baustein lw = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            System.out.print("Fall " + ++i + " (" + vo.getFeld(0).toString() + ") "); 
			String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeVAR_FIELDS(vo, lw);
            String [] results = TestfallHelper.reduceRueckgabe(rueck);
            for(String result : results){
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }
}
