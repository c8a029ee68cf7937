/*
 * Unit tests for KernpruefungEEL13Impl, covering its constructors, its static version queries and
 * its pruefe check. The constructor tests show that the no-argument form and "13.00" are accepted,
 * while "14.00" raises IllegalArgumentException. Each pruefe test reads test cases from a text
 * file through TestfallHelper. It passes each record and its VOSZ block to one shared instance,
 * reduces the returned Rueckgabe to a string array and compares that array with the errors the
 * case expects.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.test.utils.Testfall;
import de.torvonia.da.test.utils.TestfallHelper;

import java.util.List;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class KernpruefungEEL13ImplTest {
        
    /**
     * Test of constructor, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testCtor1() {
        System.out.println("Ctor1");
        assertNotNull(new KernpruefungEEL13Impl());
    }
    
    /**
     * Test of constructor, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testCtor2() {
        System.out.println("Ctor2");
        assertNotNull(new KernpruefungEEL13Impl("13.00"));
    }
    
    /**
     * Test of constructor, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testCtor3() {
        System.out.println("Ctor3");
        // "14.00" is not in the list that getTAVersionen returns, and the constructor must reject
        // it with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () ->{new KernpruefungEEL13Impl("14.00"); });
    }

    /**
     * Test of getTAVersionen method, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testGetTAVersionen() {
        System.out.println("getTAVersionen");
        String expResult[] = {"13.00"};
        List<String> result = KernpruefungEEL13Impl.getTAVersionen();
        // Converting the list to an array makes the assertion check both size and order, so
        // exactly one entry, "13.00", is expected.
        assertArrayEquals(expResult, result.toArray(new String[0]));
    }

    /**
     * Test of getDefaultTAVersion method, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testGetDefaultTAVersion() {
        System.out.println("getDefaultTAVersionen");
        String expResult = "13.00";
        String result = KernpruefungEEL13Impl.getDefaultTAVersion();
        assertEquals(expResult, result);
    }

    /**
     * Test of prueftVersion method, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testPrueftVersion() {
        System.out.println("prueftVersion");
        boolean expResult = false;
        // prueftVersion must match the exact string: "", "13.000" and "13.010" all give false,
        // even though "13.000" is numerically equal to "13.00".
        boolean result = KernpruefungEEL13Impl.prueftVersion("");
        assertEquals(expResult, result);
        result = KernpruefungEEL13Impl.prueftVersion("13.000");
        assertEquals(expResult, result);
        result = KernpruefungEEL13Impl.prueftVersion("13.010");
        assertEquals(expResult, result);
        expResult = true;
        result = KernpruefungEEL13Impl.prueftVersion("13.00");
        assertEquals(expResult, result);
    }


    /**
     * Test of getPruefVersion method, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testGetPruefVersion() {
        System.out.println("getPruefVersion");
        KernpruefungEEL13Impl instance = new KernpruefungEEL13Impl();
        String expResult = "13.00";
        String result = instance.getPruefVersion();
        assertEquals(expResult, result);
        // The no-argument instance above reports the same "13.00" as getDefaultTAVersion, and an
        // explicit "13.00" must report it unchanged.
        instance = new KernpruefungEEL13Impl("13.00");
        expResult = "13.00";
        result = instance.getPruefVersion();
        assertEquals(expResult, result);     
    }

    /**
     * Test of pruefe method, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testPruefeDSKO1300() {
        System.out.println("pruefe");
        // One instance handles every case of the file in turn.
        KernpruefungEEL13Impl instance = new KernpruefungEEL13Impl("13.00");
        List<Testfall> listTestfall = TestfallHelper.getTestFallFromFile("src/test/Tests1300/KommSatz_F01.txt");
        int cnt = 0;
        for (Testfall tf : listTestfall){
            String vosz = tf.getBaustein("VOSZ");
            String eel  = tf.getTestObject();
            // The first four characters of the record act as a label in the output, and a record
            // shorter than four characters throws StringIndexOutOfBoundsException.
            System.out.print("Fall "+(++cnt)+" ("+eel.substring(0,4)+") ");
            String[] expResult = tf.getExpectedFehler();

            Rueckgabe rueck = instance.pruefe(eel, vosz);
            // The reduced array is printed before the assertion, so the console shows the actual
            // result of a failing case next to its number.
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (String result1 : result) {
                System.out.print(result1+" ");
            }
            System.out.println("");
            // assertArrayEquals checks length and order, so the expected errors must be listed in
            // the order reduceRueckgabe yields them. The first mismatch ends the loop, and later
            // cases are not run.
            assertArrayEquals(expResult, result);
        }               
    }
    
    /**
     * Test of pruefe method, of class KernpruefungEEL13Impl.
     */
    @Test
    public void testPruefeDSLW1300() {
        System.out.println("pruefe");
        KernpruefungEEL13Impl instance = new KernpruefungEEL13Impl("13.00");
        // The steps match the previous test, but the records come from LeistSatz_F01.txt.
        List<Testfall> listTestfall = TestfallHelper.getTestFallFromFile("src/test/Tests1300/LeistSatz_F01.txt");
        int cnt = 0;
        for (Testfall tf : listTestfall){
            String vosz = tf.getBaustein("VOSZ");
            String eel  = tf.getTestObject();
            System.out.print("Fall "+(++cnt)+" ("+eel.substring(0,4)+") ");
            String[] expResult = tf.getExpectedFehler();

            Rueckgabe rueck = instance.pruefe(eel, vosz);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (String result1 : result) {
                System.out.print(result1+" ");
            }
            System.out.println("");
            // A mismatch ends this loop in the same way as in the previous test.
            assertArrayEquals(expResult, result);
        }    
    }
    
}
