/*
 * Runs DBNAPruefer1300.pruefeKENNZAB over the cases in DBNA_F07.txt. Each case's test object
 * becomes one Baustein through the EEL13 BausteinFactory. The check's Rueckgabe is flattened to a
 * String array and compared, in order, with the case's expected error codes.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.test.utils.Testfall;
import de.torvonia.da.test.utils.TestfallHelper;

import java.util.List;

import kernpruefung.Rueckgabe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import org.junit.jupiter.api.Test;

public class DBNAPruefer1300Test {

    private final BausteinFactory bFactory = new BausteinFactoryEEL13();

    @Test
    public void testPruefeKENNZAB() throws KonstruktionsException {
        System.out.println( "pruefeKENNZAB" );
        DBNAPruefer1300 instance = new DBNAPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBNA_F07.txt" );
        int i = 0;
        for ( Testfall tf : list ) {
            Baustein ds = bFactory.constructBaustein( tf.getTestObject() );
            // The label shows the Baustein's first field. It is printed before the check, so a
            // case that fails or throws can be found in the output.
            System.out.print( "Fall " + ( ++i ) + " (" + ds.getFeld( 0 ).toString() + ") " );
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKENNZAB( ds );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            // The first mismatching case stops the loop, so cases after it in DBNA_F07.txt are not
            // checked in that run.
            assertArrayEquals( expResult, results );
        }
    }

}
