/*
 * Runs the LDKZ check of CommonDBANPruefer0256 against the cases in Tests0256/DBAN_F02.txt, in the
 * same way as the 0253 tests. For each case, a DBAN record and that case's VOSZ record are built,
 * pruefeLDKZ is run on them, and the reduced error codes must match the expected codes in order.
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

public class CommonDBANPruefer0256Test {
    
    private BausteinFactory bFactory = new CommonBausteinFactory();

    /**
     * Test of pruefeLDKZ method, of class CommonDBANPruefer0256.
     * @throws KonstruktionsException
     */
    @Test
    public void testPruefeLDKZ() throws KonstruktionsException {
        System.out.println("pruefeLDKZ");
        // The stub is called through the CommonDBANPruefer0256 type.
        CommonDBANPruefer0256 instance = new CommonDBANPrueferStub0256();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0256/DBAN_F02.txt");
        int i=0;
        for (Testfall tf : list) {
            // The VOSZ record is built first because pruefeLDKZ takes it as its second argument.
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall "+(++i)+" ("+ds.getFeld(0).toString()+") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeLDKZ(ds, vs);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);
            for (int k=0; k<result.length; k++)
                System.out.print(result[k]+" ");
            System.out.println("");
            // The first mismatch ends the test, so any later cases in the file are not checked.
            assertArrayEquals(expResult, result);
        }
    }
}
