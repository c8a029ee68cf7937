/*
 * Runs pruefeFMNA and pruefeVONA of CommonDBNAPruefer0400 against the DBNA_F02 and DBNA_F03 cases
 * under src/test/Tests0400. Each case yields a record and a VOSZ Baustein from the shared factory.
 * The reduced Rueckgabe must equal the case's expected codes in count and order, and the first
 * mismatch ends the test.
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

public class CommonDBNAPruefer0400Test {
    
    /**
     * Shared by both tests; a case it cannot build throws KonstruktionsException and fails the
     * test.
     */
    private BausteinFactory bFactory = new CommonBausteinFactory();

    /**
     * Test of pruefeFMNA method, of class CommonDBNAPruefer0400.
     */
    @Test
    public void testPruefeFMNA() throws KonstruktionsException {
        System.out.println("pruefeFMNA");
        // Declared as CommonDBNAPruefer0400 but built as CommonDBNAPrueferStub0400, so any call
        // that reaches pruefeKENNZAB gets that class's override.
        CommonDBNAPruefer0400 instance = new CommonDBNAPrueferStub0400();

        // The file names match the other DBNA tests, but the directory is Tests0400, so this class
        // keeps its own cases.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0400/DBNA_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            // Field 0 is read only for the console line, so every record needs at least one field.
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
     * Test of pruefeVONA method, of class CommonDBNAPruefer0400.
     */
    @Test
    public void testPruefeVONA() throws KonstruktionsException {
        System.out.println("pruefeVONA");
        CommonDBNAPruefer0400 instance = new CommonDBNAPrueferStub0400();

        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0400/DBNA_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            // The VOSZ Baustein from the same case is the second argument, as in the pruefeFMNA
            // test.
            Rueckgabe rueck = instance.pruefeVONA(ds, vs);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }
    }
    
}
