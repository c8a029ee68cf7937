/*
 * Runs pruefeLDKZ and pruefeSTR of CommonDBANPruefer0402 against case lists read from text files
 * under src/test/Tests0402. For each Testfall the shared factory builds the record under test and,
 * where the check needs one, a VOSZ Baustein. TestfallHelper reduces the check's Rueckgabe to a
 * String array, which is compared with the case's expected error codes. The case number, the
 * record's first field and the actual codes are printed before each assertion, so the console
 * shows which case failed. pruefeLDKZ runs in three passes: the two-argument form, then the
 * three-argument form with the flag true and then false.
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

/**
 * JUnit-Testklasse fuer die CommonDBANPruefer0402-Klasse.
 *
 * Die Klasse definiert je Methode einen MetodenTest
 *  und verweist hier auf Testfaelle-Textdateien, welche fuer sie relevant sind.
 *
 * @see CommonDBANPruefer0402
 */
public class CommonDBANPruefer0402Test {

    /**
     * Shared by both tests; constructBaustein turns each case's description into a Baustein and
     * throws KonstruktionsException, failing the test, when it cannot.
     */
    private BausteinFactory bFactory = new CommonBausteinFactory();

    public CommonDBANPruefer0402Test() {
    }

    /**
     * Test of pruefeLDKZ method, of class CommonDBANPruefer0402.
     */
    @Test
    public void testPruefeLDKZ() throws KonstruktionsException {
        System.out.println("pruefeLDKZ-1");

        CommonDBANPruefer0402 instance = new CommonDBANPruefer0402();

        // Pass one sends the DBAN_F02B cases through the two-argument pruefeLDKZ.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0402/DBAN_F02B.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The VOSZ Baustein comes from the same Testfall and is the second argument to the
            // check.
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            // Field 0 is read only for this printout, so every record in the file needs at least
            // one field.
            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();

            Rueckgabe rueck = instance.pruefeLDKZ(ds, vs);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            // The array comparison checks both the count and the order of the codes. The first
            // mismatch ends the whole test, so later cases and passes do not run.
            Assertions.assertArrayEquals(expResult, result);
        }

        System.out.println("pruefeLDKZ-2");
        
        // Pass two gets a fresh instance, and pass three reuses it, so any state the checker keeps
        // between calls carries into the flag-false run.
        instance = new CommonDBANPruefer0402();

        // Pass two runs the DBAN_F02A cases with pruefeAuchAlt set to true.
        list = TestfallHelper.getTestFallFromFile("src/test/Tests0402/DBAN_F02A.txt");
        i = 0;
        boolean pruefeAuchAlt = true;
        for (Testfall tf : list) {
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();

            Rueckgabe rueck = instance.pruefeLDKZ(ds, vs, pruefeAuchAlt);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }

        System.out.println("pruefeLDKZ-3");

        // Pass three replays DBAN_F02B with pruefeAuchAlt false. Every expected list in that file
        // must therefore hold for both the two-argument call and the flag-false call.
        list = TestfallHelper.getTestFallFromFile("src/test/Tests0402/DBAN_F02B.txt");
        i = 0;
        pruefeAuchAlt = false;
        for (Testfall tf : list) {
            Baustein vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();

            Rueckgabe rueck = instance.pruefeLDKZ(ds, vs, pruefeAuchAlt);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }
    }

    /**
     * Test of pruefeSTR method, of class CommonDBANPruefer0402.
     */
    @Test
    public void testPruefeSTR() throws KonstruktionsException {
        System.out.println("pruefeSTR");
        CommonDBANPruefer0402 instance = new CommonDBANPruefer0402();

        // pruefeSTR takes only the record, so the DBAN_F05 cases need no VOSZ entry.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests0402/DBAN_F05.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein ds = bFactory.constructBaustein(tf.getTestObject());

            System.out.print("Fall " + (++i) + " (" + ds.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeSTR(ds);
            String[] result = TestfallHelper.reduceRueckgabe(rueck);

            for (int k = 0; k < result.length; k++) System.out.print(result[k] + " ");
            System.out.println("");

            Assertions.assertArrayEquals(expResult, result);
        }
    }

}
