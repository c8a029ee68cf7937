/*
 * Tests the checks of DBFRPruefer1300 against case files under src/test/Tests1300, which are read
 * through TestfallHelper.getTestFallFromFile. Each test method creates a fresh checker and builds
 * Baustein or Satz objects from each case with the EEL13 factories, using the test object and any
 * named entries ("DSLW", "VOSZ"). It then runs one check and reduces the returned Rueckgabe to a
 * String array of codes. That array is printed after a "Fall n" label and compared with the case's
 * expected codes, so both the count and the order must match. The first mismatching case ends its
 * test method, and the later cases in that file are then not checked.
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
 * Each test method creates its own DBFRPruefer1300 instead of sharing one through a field, so only
 * the two factories are held per test instance.
 */
public class DBFRPruefer1300Test
{
    /**
     * Builds single Baustein objects, either from a case's raw test object or from a named entry;
     * every test except testPruefe uses it.
     */
    private final BausteinFactory bFactory;
    /**
     * Builds Satz objects; only testPruefe uses it, because pruefe is called with whole records
     * rather than single entries.
     */
    private final SatzFactory sFactory;
    /**
     * Both factories are the EEL13 implementations, so every case file must be in a layout they
     * can construct. No test method catches KonstruktionsException, so a construction failure ends
     * the test with that exception.
     */
    public DBFRPruefer1300Test()
    {
        bFactory = new BausteinFactoryEEL13();
        sFactory = new SatzFactoryEEL13();
    }

    /**
     * Checks the whole-record entry point. Each case must supply both a "VOSZ" and a "DSLW" entry,
     * and each one is turned into a Satz before the call.
     */
    @Test
    public void testPruefe() throws KonstruktionsException
    {
        System.out.println("pruefe");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        // The path is relative to the JVM working directory, so the tests only find their files
        // when run from the directory that contains src.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_Fss.txt"); 
        
        // The counter only labels console output; because the print pre-increments it, the first
        // case appears as "Fall 1".
        int i = 0;
        for (Testfall tf : list)
        {
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));
            
            // The label is printed before the check runs, so if construction or pruefe throws, the
            // last label on the console names the failing case. Here the label is the name of the
            // first Baustein inside the DSLW Satz.
            System.out.print("Fall " + (++i) + " (" + ees.getBaustein(0).getName() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // The DSLW record is passed first and the VOSZ record second. Both are Satz, so
            // swapping them would still compile and would only show up as wrong codes.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            // Flattens the Rueckgabe into the String codes that are compared with the file's
            // expected codes.
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            // Echoes the codes, separated by spaces, on the label's line; an empty result leaves
            // only the label before the line break.
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            // assertArrayEquals compares the length and every position in order, so the case file
            // must list the expected codes in the order the checker reports them; an empty
            // expected array matches only an empty result.
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeKE is checked on one Baustein built from the case's test object alone; no named entry
     * is read.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException
    {
        System.out.println("pruefeKE");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F01.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            
            // In the single-entry tests, the label is the string form of the Baustein's field at
            // index 0, not a Baustein name as in testPruefe.
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(fr);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            // A mismatch here stops the loop, so cases later in DBFR_F01.txt run only after the
            // earlier ones pass.
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeENDEBVZUM receives the checked Baustein plus the case's "DSLW" entry, which is built
     * here as a single Baustein through bFactory and not as a Satz.
     */
    @Test
    public void testPruefeENDEBVZUM() throws KonstruktionsException
    {
        System.out.println("pruefeENDEBVZUM");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F02.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            // Every case in DBFR_F02.txt needs a DSLW entry, because this line builds it
            // unconditionally.
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // The checked Baustein is passed first and the DSLW Baustein second.
            Rueckgabe rueck = instance.pruefeENDEBVZUM(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeFREISTVOM is the only single-entry check in this class that receives the "VOSZ" entry,
     * so each case in DBFR_F03.txt must carry one.
     */
    @Test
    public void testPruefeFREISTVOM() throws KonstruktionsException
    {
        System.out.println("pruefeFREISTVOM");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F03.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            // Built with bFactory like the other companions, so VOSZ arrives as a Baustein here
            // and not as the Satz used in testPruefe.
            Baustein vosz = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFREISTVOM(fr, vosz);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeFREISTBIS takes only the test object; this test reads no named entry from
     * DBFR_F04.txt.
     */
    @Test
    public void testPruefeFREISTBIS() throws KonstruktionsException
    {
        System.out.println("pruefeFREISTBIS");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F04.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFREISTBIS(fr);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * Like pruefeENDEBVZUM, pruefeVAEERSTTAG is checked together with the case's DSLW Baustein.
     */
    @Test
    public void testPruefeVAEERSTTAG() throws KonstruktionsException
    {
        System.out.println("pruefeVAEERSTTAG");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F05.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // The DSLW Baustein is again the second argument.
            Rueckgabe rueck = instance.pruefeVAEERSTTAG(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeTAGE also takes the DSLW Baustein as its second argument, so each case in DBFR_F06.txt
     * needs that entry.
     */
    @Test
    public void testPruefeTAGE() throws KonstruktionsException
    {
        System.out.println("pruefeTAGE");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F06.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeTAGE(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeKEINEFREIST is checked together with the DSLW Baustein, using cases from DBFR_F07.txt.
     */
    @Test
    public void testPruefeKEINEFREIST() throws KonstruktionsException
    {
        System.out.println("pruefeKEINEFREIST");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F07.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKEINEFREIST(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeBEGRZFREIST is one of four single-argument checks in this class; only the test object
     * from DBFR_F08.txt is built.
     */
    @Test
    public void testPruefeBEGRZFREIST() throws KonstruktionsException
    {
        System.out.println("pruefeBEGRZFREIST");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F08.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // No companion is passed, so the result depends on the fields of this one Baustein
            // only.
            Rueckgabe rueck = instance.pruefeBEGRZFREIST(fr);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeBEZFREISTVOM takes only the test object, with cases from DBFR_F09.txt.
     */
    @Test
    public void testPruefeBEZFREISTVOM() throws KonstruktionsException
    {
        System.out.println("pruefeBEZFREISTVOM");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F09.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBEZFREISTVOM(fr);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeBEZFREISTBIS takes only the test object, with cases from DBFR_F10.txt.
     */
    @Test
    public void testPruefeBEZFREISTBIS() throws KonstruktionsException
    {
        System.out.println("pruefeBEZFREISTBIS");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F10.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBEZFREISTBIS(fr);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeBEZFREISTJAHR is checked together with the DSLW Baustein, so each case in DBFR_F11.txt
     * needs that entry.
     */
    @Test
    public void testPruefeBEZFREISTJAHR() throws KonstruktionsException
    {
        System.out.println("pruefeBEZFREISTJAHR");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F11.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBEZFREISTJAHR(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeFREISTBRUTTO takes the DSLW Baustein as its second argument.
     */
    @Test
    public void testPruefeFREISTBRUTTO() throws KonstruktionsException
    {
        System.out.println("pruefeFREISTBRUTTO");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F12.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFREISTBRUTTO(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeFREISTNETTO follows the same two-argument pattern, with cases from DBFR_F13.txt.
     */
    @Test
    public void testPruefeFREISTNETTO() throws KonstruktionsException
    {
        System.out.println("pruefeFREISTNETTO");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F13.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFREISTNETTO(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * pruefeFREISTEZ is checked together with the DSLW Baustein, using cases from DBFR_F14.txt.
     */
    @Test
    public void testPruefeFREISTEZ() throws KonstruktionsException
    {
        System.out.println("pruefeFREISTEZ");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F14.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeFREISTEZ(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * This test calls pruefeKINDERUNTER25, whose name is spelled differently from the test's;
     * every case in DBFR_F15.txt needs a DSLW entry.
     */
    @Test
    public void testPruefeKINDUNTER25() throws KonstruktionsException
    {
        System.out.println("pruefeKINDUNTER25");
        DBFRPruefer1300 instance = new DBFRPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBFR_F15.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein fr = bFactory.constructBaustein(tf.getTestObject());
            Baustein ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));
            
            System.out.print("Fall " + (++i) + " (" + fr.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // The DSLW Baustein is passed second, as in the other two-argument checks.
            Rueckgabe rueck = instance.pruefeKINDERUNTER25(fr, ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            // The last case file in this class; as in every test, the first mismatch ends the
            // loop.
            assertArrayEquals(expResult, results);
        }
    }
    
}
