/*
 * JUnit tests that run the checks of DBAEPruefer1300 against case lists stored in text files. Each
 * test reads its file into Testfall objects and builds the input for each case with the EEL13
 * factories: a pair of Satz objects for the whole-record check, otherwise one Baustein, plus a
 * second Baustein for the two checks that take one. It then calls one check method and turns the
 * returned Rueckgabe into a String array with TestfallHelper.reduceRueckgabe. That array is
 * printed and compared with the case's expected error codes. Every test follows this same read,
 * build, check, reduce, print and assert order and creates its own checker instance.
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

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import org.junit.jupiter.api.Test;

/**
 * Each test method covers one check method and one case file under src/test/Tests1300, from
 * DBAE_Fss for the whole check to DBAE_F01 through DBAE_F22 for the single checks. Every case of a
 * file must match for the test to pass.
 */
public class DBAEPruefer1300Test {
    /**
     * Builds a Baustein from the raw data of a case. With JUnit Jupiter's default per-method
     * lifecycle, each test method runs on a fresh instance of this class, so the factories are not
     * shared between tests.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    /**
     * Builds Satz objects and is used only by testPruefe, the only test that hands whole Satz
     * objects rather than single Baustein objects to the checker.
     */
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    /**
     * Tests the whole-record check pruefe, which takes two Satz arguments rather than one
     * Baustein. Any KonstruktionsException from a factory is not caught and fails the test at the
     * first case that cannot be built.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        // The path is relative, so it resolves against the working directory of the test JVM; the
        // test finds the file only if that directory contains src/test/Tests1300.
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_Fss.txt");
        // The counter only labels console output: the pre-increment in the print makes the first
        // case show as "Fall 1".
        int i=0;
        for (Testfall tf : list) {
            // The Baustein stored under key VOSZ becomes the Satz passed as second argument to
            // pruefe.
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            // The Baustein stored under key DSLW becomes the Satz under test, passed as first
            // argument.
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));
            // The label takes the name of the Baustein at index 0, so it assumes the built Satz
            // holds at least one Baustein.
            System.out.print("Fall " + ++i + " ("+ees.getBaustein(0).getName()+") ");
            String[] expResult = tf.getExpectedFehler();
            // Argument order matters: the DSLW Satz comes first and the VOSZ Satz second, matching
            // the keys read above.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            // Reducing the Rueckgabe to plain strings lets it be compared directly with the
            // expected codes from the file.
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            // The actual codes are printed before the assertion, so the console shows a failing
            // case's output right above the assertion error.
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // assertArrayEquals checks both length and each element in order. The same codes in
            // another order therefore fail, and an empty expected array passes only when no codes
            // come back. The first mismatch throws and ends the loop, so later cases in the file
            // are not run.
            assertArrayEquals(expResult, results);
          
        }
    }
    
    /**
     * Tests pruefeKE with the cases in DBAE_F01. It sets the single-Baustein pattern that most
     * tests below repeat: one Baustein from the case's test object, one check, one comparison.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        // Each single-check test reads its own numbered file, so a case belongs to exactly one
        // check and can be edited without affecting the others.
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F01.txt");        
        int i=0;
        for (Testfall tf : list) {
            // Unlike testPruefe, the input here comes from getTestObject rather than from a named
            // key.
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            // The label prints the first field of the Baustein through toString, which identifies
            // the case on the console.
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            // pruefeKE receives only the Baustein; no surrounding Satz or preceding record is
            // involved.
            Rueckgabe rueck = instance.pruefeKE(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // A mismatch stops this test at the failing case, and the printed label shows which
            // case it was.
            assertArrayEquals(expResult, results);
        }
    }
    /**
     * Tests pruefeWAEHREELBRUTTO against DBAE_F02, with one Baustein per case.
     */
    @Test
    public void testPruefeWAEHREELBRUTTO() throws KonstruktionsException {
        System.out.println("pruefeWAEHREELBRUTTO");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F02.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            // Only the checker result for this one method is reduced; other checks on the same
            // Baustein are not run here.
            Rueckgabe rueck = instance.pruefeWAEHREELBRUTTO(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }        
    }
    
    /**
     * Tests pruefeDATUMAEBIS against DBAE_F03, with one Baustein per case.
     */
    @Test
    public void testPruefeDATUMAEBIS() throws KonstruktionsException {
        System.out.println("pruefeDATUMAEBIS");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F03.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            // The expected codes for this check come only from DBAE_F03, so changing the check's
            // codes requires editing that file.
            Rueckgabe rueck = instance.pruefeDATUMAEBIS(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }    
    
    /**
     * Tests pruefeEAZBEGINN1 against DBAE_F04. The numbered variants 2 and 3 below have their own
     * files, F12 and F16.
     */
    @Test
    public void testPruefeEAZBEGINN1() throws KonstruktionsException {
        System.out.println("pruefeEAZBEGINN1");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F04.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEAZBEGINN1(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }    
    
    /**
     * Tests pruefeEAZENDE1 against DBAE_F05; variants 2 and 3 use F13 and F17.
     */
    @Test
    public void testPruefeEAZENDE1() throws KonstruktionsException {
        System.out.println("pruefeEAZENDE1");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F05.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEAZENDE1(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }  
    
    /**
     * Tests pruefeBRUTTO1 against DBAE_F06. Unlike BRUTTO2 and BRUTTO3, this check needs a second
     * Baustein that each case supplies under key DBAL.
     */
    @Test
    public void testPruefeBRUTTO1() throws KonstruktionsException {
        System.out.println("pruefeBRUTTO1");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F06.txt");        
        int i=0;
        for (Testfall tf : list) {
            // The DBAL Baustein is built before the test object, so a case that lacks buildable
            // DBAL data fails with a KonstruktionsException before any check is run.
            Baustein al = bFactory.constructBaustein(tf.getBaustein("DBAL"));
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            // The Baustein under test comes first and the DBAL Baustein second.
            Rueckgabe rueck = instance.pruefeBRUTTO1(ae,al);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }   
    }
    
    /**
     * Tests pruefeNETTO1 against DBAE_F07, using the same pairing with a DBAL Baustein as
     * testPruefeBRUTTO1.
     */
    @Test
    public void testPruefeNETTO1() throws KonstruktionsException {
        System.out.println("pruefeNETTO1");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F07.txt");        
        int i=0;
        for (Testfall tf : list) {
            // As in testPruefeBRUTTO1, every case in DBAE_F07 must carry DBAL data, because the
            // factory call here comes before the test object is read.
            Baustein al = bFactory.constructBaustein(tf.getBaustein("DBAL"));
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            // The argument order matches pruefeBRUTTO1: the Baustein under test first, then the
            // DBAL Baustein.
            Rueckgabe rueck = instance.pruefeNETTO1(ae,al);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }   
    }
    
    
    /**
     * Tests pruefeUMGEWAE against DBAE_F08, with one Baustein per case.
     */
    @Test
    public void testPruefeUMGEWAE() throws KonstruktionsException {
        System.out.println("pruefeUMGEWAE");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F08.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeUMGEWAE(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }    
    
    /**
     * Tests pruefeENTGART against DBAE_F09, with one Baustein per case.
     */
    @Test
    public void testPruefeENTGART() throws KonstruktionsException {
        System.out.println("pruefeENTGART");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F09.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeENTGART(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests pruefeBRUTTOAE against DBAE_F10. It takes only the Baustein under test, although
     * pruefeBRUTTO1 also needs a DBAL Baustein.
     */
    @Test
    public void testPruefeBRUTTOAE() throws KonstruktionsException {
        System.out.println("pruefeBRUTTOAE");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F10.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBRUTTOAE(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests pruefeNETTOAE against DBAE_F11. Like testPruefeBRUTTOAE, it needs no second Baustein.
     */
    @Test
    public void testPruefeNETTOAE() throws KonstruktionsException {
        System.out.println("pruefeNETTOAE");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F11.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNETTOAE(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests the second begin variant, pruefeEAZBEGINN2, against DBAE_F12.
     */
    @Test
    public void testPruefeEAZBEGINN2() throws KonstruktionsException {
        System.out.println("pruefeEAZBEGINN2");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F12.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEAZBEGINN2(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests the second end variant, pruefeEAZENDE2, against DBAE_F13.
     */
    @Test
    public void testPruefeEAZENDE2() throws KonstruktionsException {
        System.out.println("pruefeEAZENDE2");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F13.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEAZENDE2(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests pruefeBRUTTO2 against DBAE_F14. Unlike the first variant, the call takes only the
     * Baustein under test.
     */
    @Test
    public void testPruefeBRUTTO2() throws KonstruktionsException {
        System.out.println("pruefeBRUTTO2");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F14.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            // A single argument goes to pruefeBRUTTO2, so cases in DBAE_F14 need no DBAL data.
            Rueckgabe rueck = instance.pruefeBRUTTO2(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests pruefeNETTO2 against DBAE_F15, again with the Baustein under test alone.
     */
    @Test
    public void testPruefeNETTO2() throws KonstruktionsException {
        System.out.println("pruefeNETTO2");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F15.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNETTO2(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests the third begin variant, pruefeEAZBEGINN3, against DBAE_F16.
     */
    @Test
    public void testPruefeEAZBEGINN3() throws KonstruktionsException {
        System.out.println("pruefeEAZBEGINN3");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F16.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEAZBEGINN3(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests the third end variant, pruefeEAZENDE3, against DBAE_F17.
     */
    @Test
    public void testPruefeEAZENDE3() throws KonstruktionsException {
        System.out.println("pruefeEAZENDE3");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F17.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEAZENDE3(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }
    
    /**
     * Tests pruefeBRUTTO3 against DBAE_F18, with the Baustein under test as the only argument.
     */
    @Test
    public void testPruefeBRUTTO3() throws KonstruktionsException {
        System.out.println("pruefeBRUTTO3");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F18.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBRUTTO3(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    }   
    
    /**
     * Tests pruefeNETTO3 against DBAE_F19, with the Baustein under test as the only argument.
     */
    @Test
    public void testPruefeNETTO3() throws KonstruktionsException {
        System.out.println("pruefeNETTO3");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F19.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeNETTO3(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    } 
    
    /**
     * Tests pruefeEZKV against DBAE_F20, with one Baustein per case.
     */
    @Test
    public void testPruefeEZKV() throws KonstruktionsException {
        System.out.println("pruefeEZKV");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F20.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEZKV(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    } 
    
    /**
     * Tests pruefeEZRV against DBAE_F21, with one Baustein per case.
     */
    @Test
    public void testPruefeEZRV() throws KonstruktionsException {
        System.out.println("pruefeEZRV");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F21.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEZRV(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        }                
    } 
    
    /**
     * Tests pruefeEZALV against DBAE_F22, the last numbered file, with one Baustein per case.
     */
    @Test
    public void testPruefeEZALV() throws KonstruktionsException {
        System.out.println("pruefeEZALV");
        DBAEPruefer1300 instance = new DBAEPruefer1300();
        List<Testfall> list =TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAE_F22.txt");        
        int i=0;
        for (Testfall tf : list) {
            Baustein ae = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + ++i + " ("+ae.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEZALV(ae);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // As in every other test, the first case whose codes differ in length, content or
            // order ends the loop and fails the test.
            assertArrayEquals(expResult, results);
        }                
    } 
    
}
