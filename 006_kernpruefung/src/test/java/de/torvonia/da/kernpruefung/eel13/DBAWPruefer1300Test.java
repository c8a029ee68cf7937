/*
 * Data-driven JUnit tests for DBAWPruefer1300. Each test reads a list of Testfall entries from a
 * text file under src/test/Tests1300 and builds inputs with the EEL13 factories. It then calls one
 * check method on a fresh DBAWPruefer1300 and reduces the returned Rueckgabe to a String array
 * with TestfallHelper.reduceRueckgabe. That array must equal the case's expected error codes in
 * length and order, and the first mismatch ends the test, so later cases in the same file do not
 * run.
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

public class DBAWPruefer1300Test {

    /**
     * JUnit Jupiter creates a new test instance per test method by default, so these factories are
     * never shared between tests.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println("pruefe");
        DBAWPruefer1300 instance = new DBAWPruefer1300();
        List<Testfall> list;
        // The path is relative to the working directory, so the test only finds its data when run
        // from the module root.
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAW_Fss.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The VOSZ block becomes the second argument and the DSLW block the first; the names
            // ees and vos do not follow the order of the call below.
            Satz vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            Satz ees = sFactory.constructSatz(tf.getBaustein("DSLW"));
            // The pre-increment numbers cases from 1, matching their order in the file, so a
            // failing assertion can be traced to the last printed case.
            System.out.print("Fall " + (++i) + " (" + ees.getBaustein(0).getName() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefe(ees, vos);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            // The results are printed before the assertion so the actual codes of a failing case
            // show up in the console output.
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBAWPruefer1300 instance = new DBAWPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAW_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
            // The whole test object is parsed into a single Baustein; its first field is used only
            // as a label in the progress line.
            Baustein aw = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + aw.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE(aw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    @Test
    public void testPruefeTAGE1() throws KonstruktionsException {
        System.out.println("pruefeTAGE1");
        DBAWPruefer1300 instance = new DBAWPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAW_F02.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein aw = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + aw.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            // Same pattern as testPruefeKE, but with data file F02 and the TAGE1 check.
            Rueckgabe rueck = instance.pruefeTAGE1(aw);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    @Test
    public void testPruefeTAGE2() throws KonstruktionsException {
        System.out.println("pruefeTAGE2");
        DBAWPruefer1300 instance = new DBAWPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAW_F03.txt");
        int i = 0;
        for (Testfall tf : list) {
            // Each flag records whether the case supplied its own block, so the checker can tell a
            // real block from one built only from its name.
            boolean dbaeIsDummy = false;
            boolean dbzaIsDummy = false;
            String aeStr = tf.getBaustein("DBAE");
            String zaStr = tf.getBaustein("DBZA");

            // A case without a DBAE entry still yields a Baustein by passing just the bare name
            // "DBAE" to the factory; the flag then becomes true.
            if (aeStr == null) {
                aeStr = "DBAE";
                dbaeIsDummy = true;
            }

            if (zaStr == null) {
                zaStr = "DBZA";
                dbzaIsDummy = true;
            }

            Baustein aw = bFactory.constructBaustein(tf.getTestObject());
            Baustein ae = bFactory.constructBaustein(aeStr);
            // All three blocks are constructed before printing, so a KonstruktionsException from
            // bad case data fails the test before its number is shown.
            Baustein za = bFactory.constructBaustein(zaStr);
            System.out.print("Fall " + (++i) + " (" + aw.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            // The flags follow the blocks in the same order (ae then za), so swapping them would
            // check the wrong block's flag.
            Rueckgabe rueck = instance.pruefeTAGE2(aw, ae, za, dbaeIsDummy, dbzaIsDummy);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

    @Test
    public void testPruefeTAGE3() throws KonstruktionsException {
        System.out.println("pruefeTAGE3");
        DBAWPruefer1300 instance = new DBAWPruefer1300();
        List<Testfall> list;
        list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBAW_F04.txt");
        int i = 0;
        for (Testfall tf : list) {
            // Same setup as testPruefeTAGE2, with data file F04 and the TAGE3 check.
            boolean dbaeIsDummy = false;
            boolean dbzaIsDummy = false;
            String aeStr = tf.getBaustein("DBAE");
            String zaStr = tf.getBaustein("DBZA");

            if (aeStr == null) {
                aeStr = "DBAE";
                dbaeIsDummy = true;
            }

            if (zaStr == null) {
                zaStr = "DBZA";
                dbzaIsDummy = true;
            }

            Baustein aw = bFactory.constructBaustein(tf.getTestObject());
            Baustein ae = bFactory.constructBaustein(aeStr);
            Baustein za = bFactory.constructBaustein(zaStr);
            System.out.print("Fall " + (++i) + " (" + aw.getFeld(0).toString() + ") ");

            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeTAGE3(aw, ae, za, dbaeIsDummy, dbzaIsDummy);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);
            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            Assertions.assertArrayEquals(expResult, results);
        }
    }

}
