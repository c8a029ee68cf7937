/*
 * Runs the checks of DBHEPruefer1300 in the same case-file pattern: each test reads a file under
 * src/test/Tests1300 and builds inputs with the EEL13 factories. It then runs one check and
 * requires the reduced Rueckgabe codes to equal the expected codes in the same order. Only
 * testPruefe reads the named "VOSZ" and "DSLW" entries; the four single-entry tests work on the
 * test object alone.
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

public class DBHEPruefer1300Test
{
    /**
     * Builds the single Baustein that each of the four single-entry tests checks.
     */
    private final BausteinFactory bFactory;
    /**
     * Only testPruefe uses it, to turn the VOSZ and DSLW entries into Satz records.
     */
    private final SatzFactory sFactory;
    /**
     * The tests declare KonstruktionsException and do not catch it, so a case that the factories
     * cannot build ends its test with that exception.
     */
    public DBHEPruefer1300Test()
    {
        bFactory = new BausteinFactoryEEL13();
        sFactory = new SatzFactoryEEL13();
    }
    
    /**
     * Test of pruefe method, of class DBHEPruefer1300.
     */
    @Test
    public void testPruefe() throws KonstruktionsException
    {
        System.out.println("pruefe");
        DBHEPruefer1300 instance = new DBHEPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBHE_Fss.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            // Each case in DBHE_Fss.txt must carry both entries, because both are built before the
            // check runs.
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));
            
            // The label is the name of the first Baustein in the DSLW Satz, and it is printed
            // before the check so a throwing case can be identified.
            System.out.print("Fall " + (++i) + " (" + ees.getBaustein(0).getName() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            // The DSLW record is passed first and the VOSZ record second; both are Satz, so
            // swapping them would still compile.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            // The comparison is positional, so the case file must list expected codes in the order
            // the checker reports them.
            assertArrayEquals(expResult, results);
        }
    }
    
    /**
     * Test of pruefeKE method, of class DBHEPruefer1300.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException
    {
        System.out.println("pruefeKE");
        DBHEPruefer1300 instance = new DBHEPruefer1300();
        
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBHE_F01.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            // Only the test object is built; any named entries in DBHE_F01.txt are not read by
            // this test.
            Baustein he = bFactory.constructBaustein(tf.getTestObject());
            
            // Labels the case with the string form of the field at index 0.
            System.out.print("Fall " + (++i) + " (" + he.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(he);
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
     * Test of pruefeZAHLBEGINN method, of class DBHEPruefer1300.
     */
    @Test
    public void testPruefeZAHLBEGINN() throws KonstruktionsException
    {
        System.out.println("pruefeZAHLBEGINN");
        DBHEPruefer1300 instance = new DBHEPruefer1300();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBHE_F02.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            // pruefeZAHLBEGINN also takes just the one Baustein from DBHE_F02.txt.
            Baustein he = bFactory.constructBaustein(tf.getTestObject());
            
            System.out.print("Fall " + (++i) + " (" + he.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeZAHLBEGINN(he);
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
     * Test of pruefeEELBRUTTO method, of class DBHEPruefer1300.
     */
    @Test
    public void testPruefeEELBRUTTO() throws KonstruktionsException
    {
        System.out.println("pruefeEELBRUTTO");
        DBHEPruefer1300 instance = new DBHEPruefer1300();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBHE_F03.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            // pruefeEELBRUTTO is checked on the test object from DBHE_F03.txt alone.
            Baustein he = bFactory.constructBaustein(tf.getTestObject());
            
            System.out.print("Fall " + (++i) + " (" + he.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEELBRUTTO(he);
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
     * pruefeEELNETTO is checked the same way, on the test object from DBHE_F04.txt alone.
     */
    @Test
    public void testPruefeEELNETTO() throws KonstruktionsException
    {
        System.out.println("pruefeEELNETTO");
        DBHEPruefer1300 instance = new DBHEPruefer1300();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBHE_F04.txt"); 
        
        int i = 0;
        for (Testfall tf : list)
        {
            Baustein he = bFactory.constructBaustein(tf.getTestObject());
            
            System.out.print("Fall " + (++i) + " (" + he.getFeld(0).toString() + ") ");
            
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeEELNETTO(he);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            
            for (String result : results) 
            {
                System.out.print(result + " ");   
            }
            System.out.println("");
            
            // As in the other tests, a mismatch ends the loop before the remaining cases run.
            assertArrayEquals(expResult, results);
        }
    }
    
}
