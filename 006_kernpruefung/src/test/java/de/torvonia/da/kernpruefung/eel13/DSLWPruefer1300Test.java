/*
 * Drives DSLWPruefer1300 through table-driven cases. Each test method loads a list of Testfall
 * entries from its own case file, builds the objects one check needs with the EEL13 Satz and
 * Baustein factories, calls one pruefe method and compares the reduced Rueckgabe with the case's
 * expected error codes. Most tests take the block under test from getTestObject. Where the check
 * compares against a VOSZ block, they also fetch that block with getBaustein("VOSZ"). Every case
 * prints its number, a label and the actual results before the assertion, so the console shows the
 * case that broke. The two factory fields are the only state shared by the cases of a test.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;
import de.torvonia.da.test.utils.Testfall;
import de.torvonia.da.test.utils.TestfallHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kernpruefung.Rueckgabe;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

public class DSLWPruefer1300Test {

    /**
     * Builds single Baustein objects from case data. It is declared as BausteinFactory, so only
     * this initializer ties the tests to the EEL13 implementation.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    /**
     * Builds whole Satz objects. Only testPruefe, testPruefeLaenge and testPruefeKombis use it;
     * all other tests work on single blocks.
     */
    private final SatzFactory sFactory = new SatzFactoryEEL13();

    /**
     * Runs the top-level pruefe on the cases of DSLW_Fss.txt. Unlike the other tests, both
     * arguments are whole Satz objects: one is built from the case's VOSZ entry and one from its
     * DSLW entry, and the test object is not used.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        // The header line marks where this test's output starts, because all tests print their
        // cases to System.out.
        System.out.println("pruefe");

        // One checker instance is created per test and reused for every case in the list.
        DSLWPruefer1300 instance = new DSLWPruefer1300();
        // Each Testfall supplies named blocks, a test object and the expected error codes. If the
        // list is empty, the loop body never runs and the test passes without any assertion.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_Fss.txt");
        Testfall tf;
        // The case counter only labels console output and takes no part in the comparison. The
        // prefix increment in the print makes the first case "Fall 1".
        int i = 0;
        Satz vos;
        Satz ees;
        String[] expResult;

        // The iterator only walks the list in its order; no entry is removed during the walk.
        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            // vos is built before ees. If the VOSZ entry cannot be built, the
            // KonstruktionsException ends the whole test at this case before the DSLW entry is
            // looked at. The throws clause turns that into a test error rather than a failed
            // assertion.
            vos = sFactory.constructSatz(tf.getBaustein("VOSZ"));
            ees = sFactory.constructSatz(tf.getBaustein("DSLW"));

            // Fallnummer, Bausteinname
            System.out.print("Fall " + ++i + " (" + ees.getBaustein(0).getName() + ") ");

            // The expected array is compared position by position, so both the codes and their
            // order must match what reduceRueckgabe produces.
            expResult = tf.getExpectedFehler();

            // The DSLW record is passed first and the VOSZ record second, which is the reverse of
            // the order in which they were built.
            Rueckgabe rueck = instance.pruefe(ees, vos);
            // reduceRueckgabe turns the Rueckgabe into a plain String array so that
            // assertArrayEquals can compare it with the expected codes of the case.
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            // The actual results are printed on the same line as the case label, so they appear
            // even for the case whose assertion then fails.
            for (String result : results) {
                System.out.print(result + " ");
            }
            // This ends the case line; print was used above so that the label and the results
            // share one line.
            System.out.println("");

            // assertArrayEquals fails on differing lengths and then compares each index with
            // equals. Expected {"X","Y"} against actual {"Y","X"} therefore fails at index 0. The
            // first failing case throws and stops the loop, so later cases in the file are not
            // run.
            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefe()


    /**
     * Checks the length rule on a whole Satz per case of DSLW_F00.txt. No VOSZ block is built for
     * these cases.
     */
    @Test
    public void testPruefeLaenge() throws KonstruktionsException {
        System.out.println("pruefeLaenge");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        // Each test reads its own case file. A change to a check's expected codes belongs in that
        // file, not in this class.
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F00.txt");
        Testfall tf;
        int i = 0;
        Satz ds;
        String[] expResult;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            // Here getTestObject supplies the record under test rather than a named block. It is
            // built as a Satz because pruefeLaenge takes a Satz.
            ds = sFactory.constructSatz(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getBaustein(0).getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // Only the record is passed. The label printed above is the first field of its first
            // block.
            Rueckgabe rueck = instance.pruefeLaenge(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            // As in testPruefe, the first mismatching case aborts the remaining cases of the file.
            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeLaenge()


    /**
     * From here on, most tests build single Baustein objects with bFactory. Each reads a numbered
     * file, DSLW_F01 to DSLW_F22, one per tested pruefe method.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F01.txt");
        String[] expResult;
        Testfall tf;
        int i = 0;
        Baustein vs;
        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            // The VOSZ block is built first. A case whose VOSZ entry cannot be built ends the test
            // with KonstruktionsException before the test object is touched.
            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // pruefeKE takes the DSLW block first and the VOSZ block second, the same order as the
            // other two-block checks.
            Rueckgabe rueck = instance.pruefeKE(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");
            assertArrayEquals(expResult, results);
        } // end for
    }


    /**
     * Unlike its neighbours, this test takes the DSLW block from the named entry
     * getBaustein("DSLW") instead of getTestObject. It passes only that block to pruefeVF.
     */
    @Test
    public void testPruefeVF() throws KonstruktionsException {
        System.out.println("pruefeVF");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F02.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;
        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            // The cases in DSLW_F02.txt must therefore carry a DSLW entry. Their test object is
            // not read here.
            ds = bFactory.constructBaustein(tf.getBaustein("DSLW"));

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // This is a one-argument check, so no VOSZ block is built for these cases.
            Rueckgabe rueck = instance.pruefeVF(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeVF()


    /**
     * Here the test object is built before the VOSZ block, the reverse of testPruefeKE. With a
     * broken VOSZ entry, the DSLW block has already been built when the exception ends the test.
     */
    @Test
    public void testPruefeABSNR() throws KonstruktionsException {
        System.out.println("pruefeABSNR");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F03.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());
            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The DSLW block goes first and the VOSZ block second, whatever the order in which
            // they were built.
            Rueckgabe rueck = instance.pruefeABSNR(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeABSNR()


    /**
     * Checks a single DSLW block with no companion block, using the cases of DSLW_F04.txt.
     */
    @Test
    public void testPruefeEMPNR() throws KonstruktionsException {
        System.out.println("pruefeEMPNR");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F04.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The result depends only on the fields of the one block passed in.
            Rueckgabe rueck = instance.pruefeEMPNR(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeEMPNR()


    /**
     * Same single-block pattern as testPruefeEMPNR, driven by DSLW_F05.txt.
     */
    @Test
    public void testPruefeVERNR() throws KonstruktionsException {
        System.out.println("pruefeVERNR");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F05.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // pruefeVERNR receives only the block built from the test object.
            Rueckgabe rueck = instance.pruefeVERNR(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for
    } // end pruefeVERNR()


    /**
     * Single-block check on the cases of DSLW_F06.txt.
     */
    @Test
    public void testPruefeED() throws KonstruktionsException {
        System.out.println("pruefeED");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F06.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // No VOSZ or other companion block is consulted, so a case needs only its test object
            // and its expected codes.
            Rueckgabe rueck = instance.pruefeED(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeED()


    /**
     * pruefeFEKZ compares the DSLW block with a VOSZ block. Each case in DSLW_F07.txt must
     * therefore carry a VOSZ entry as well as its test object.
     */
    @Test
    public void testPruefeFEKZ() throws KonstruktionsException {
        System.out.println("pruefeFEKZ");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F07.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());
            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The test object's block comes first and the VOSZ block second.
            Rueckgabe rueck = instance.pruefeFEKZ(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for
    } // end pruefeFEKZ()


    /**
     * Besides the DSLW block, pruefeFEAN receives a list of Baustein objects. This test always
     * passes an empty list, so it only exercises cases where that list has no entries.
     */
    @Test
    public void testPruefeFEAN() throws KonstruktionsException {
        System.out.println("pruefeFEAN");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F08.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        List<Baustein> dbfes;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());
            // A new empty ArrayList with initial capacity zero is made for each case. Anything the
            // check adds to it cannot reach the next case.
            dbfes = new ArrayList<Baustein>(0);

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The same empty list is what pruefeFEAN sees for every case in DSLW_F08.txt.
            Rueckgabe rueck = instance.pruefeFEAN(ds, dbfes);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for
    } // end pruefeFEAN()

    /**
     * VOSZ-based check on DSLW_F09.txt. As in testPruefeKE, the VOSZ block is built before the
     * test object.
     */
    @Test
    public void testPruefeVSNR() throws KonstruktionsException {
        System.out.println("pruefeVSNR");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F09.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The DSLW block comes first and VOSZ second.
            Rueckgabe rueck = instance.pruefeVSNR(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeVSNR()


    /**
     * Single-block check on DSLW_F10.txt. Only the test object is built.
     */
    @Test
    public void testPruefeGEBDAT() throws KonstruktionsException {
        System.out.println("pruefeGEBDAT");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F10.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The expected codes for each case come from the file, not from this method.
            Rueckgabe rueck = instance.pruefeGEBDAT(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeGEBDAT()


    /**
     * Single-block check on DSLW_F11.txt. Its output loop uses an index instead of an enhanced for
     * loop.
     */
    @Test
    public void testPruefeBBNRVU() throws KonstruktionsException {
        System.out.println("pruefeBBNRVU");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F11.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            Rueckgabe rueck = instance.pruefeBBNRVU(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            // The index loop prints results[0] to results[results.length - 1], the same output as
            // the other tests' loops. For an empty array it prints nothing, leaving only "Fall n
            // (...)" on the line.
            for (int k = 0; k < results.length; k++) {
                System.out.print(results[k] + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeBBNRVU()


    /**
     * Single-block check on DSLW_F12.txt with the usual print-then-assert sequence.
     */
    @Test
    public void testPruefeDSID() throws KonstruktionsException {
        System.out.println("pruefeDSID");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F12.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // pruefeDSID is given the DSLW block alone.
            Rueckgabe rueck = instance.pruefeDSID(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeDSID()


    /**
     * pruefePRODID needs a VOSZ block, so each case in DSLW_F13.txt must supply one next to its
     * test object.
     */
    @Test
    public void testPruefePRODID() throws KonstruktionsException {
        System.out.println("pruefePRODID");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F13.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The DSLW block goes first and the VOSZ block second.
            Rueckgabe rueck = instance.pruefePRODID(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefePRODID()


    /**
     * Same VOSZ-based pattern as testPruefePRODID, driven by DSLW_F14.txt.
     */
    @Test
    public void testPruefeMODID() throws KonstruktionsException {
        System.out.println("pruefeMODID");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F14.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // A case whose VOSZ entry cannot be built never reaches this call; the exception from
            // the construction above ends the test.
            Rueckgabe rueck = instance.pruefeMODID(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeMODID()


    /**
     * Single-block check on DSLW_F15.txt. No companion block is built.
     */
    @Test
    public void testPruefeDATVERARB() throws KonstruktionsException {
        System.out.println("pruefeDATVERARB");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F15.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // pruefeDATVERARB receives only the block built from the test object.
            Rueckgabe rueck = instance.pruefeDATVERARB(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeDATVERARB()


    /**
     * VOSZ-based check on DSLW_F16.txt. The VOSZ block is built first, then the test object.
     */
    @Test
    public void testPruefeBBNRKK() throws KonstruktionsException {
        System.out.println("pruefeBBNRKK");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F16.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The DSLW block comes first and VOSZ second.
            Rueckgabe rueck = instance.pruefeBBNRKK(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeBBNRKK()


    /**
     * Single-block check on DSLW_F17.txt.
     */
    @Test
    public void testPruefeBBNRAS() throws KonstruktionsException {
        System.out.println("pruefeBBNRAS");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F17.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // pruefeBBNRAS is given the DSLW block alone.
            Rueckgabe rueck = instance.pruefeBBNRAS(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeBBNRAS()


    /**
     * pruefeRUECKEEL needs three companion blocks besides the DSLW block. Each case in
     * DSLW_F18.txt must supply VOSZ, DBMU and DBAE entries as well as its test object.
     */
    @Test
    public void testPruefeRUECKEEL() throws KonstruktionsException {
        System.out.println("pruefeRUECKEEL");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F18.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;
        Baustein mu;
        Baustein ae;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            // All four blocks are built before the call. The first entry that cannot be built ends
            // the test with KonstruktionsException at that case.
            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            mu = bFactory.constructBaustein(tf.getBaustein("DBMU"));
            ae = bFactory.constructBaustein(tf.getBaustein("DBAE"));
            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The argument order is ds, ae, mu, vs, so the DBAE block comes before the DBMU block,
            // unlike the construction order above. All four are Baustein, so the compiler would
            // not flag two of them passed in swapped positions.
            Rueckgabe rueck = instance.pruefeRUECKEEL(ds, ae, mu, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeRUECKEEL()


    /**
     * Single-block check on DSLW_F19.txt.
     */
    @Test
    public void testPruefeGD() throws KonstruktionsException {
        System.out.println("pruefeGD");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F19.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // pruefeGD is given the DSLW block alone.
            Rueckgabe rueck = instance.pruefeGD(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeGD()


    /**
     * Single-block check on DSLW_F20.txt with the same print-then-assert sequence.
     */
    @Test
    public void testPruefeKORRGD() throws KonstruktionsException {
        System.out.println("pruefeKORRGD");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F20.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // pruefeKORRGD receives only the block built from the test object.
            Rueckgabe rueck = instance.pruefeKORRGD(ds);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeKORRGD()


    /**
     * VOSZ-based check on DSLW_F21.txt. The VOSZ block is built before the test object.
     */
    @Test
    public void testPruefeABRECHPROG() throws KonstruktionsException {
        System.out.println("pruefeABRECHPROG");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F21.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Baustein ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            ds = bFactory.constructBaustein(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The DSLW block goes first and the VOSZ block second, as in the other two-block
            // checks.
            Rueckgabe rueck = instance.pruefeABRECHPROG(ds, vs);
            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeABRECHPROG()


    /**
     * This test mixes both factories. The record under test is a whole Satz built from the test
     * object, while the VOSZ entry is built as a single Baustein.
     */
    @Test
    public void testPruefeKombis() throws KonstruktionsException {
        System.out.println("pruefeKombis");

        DSLWPruefer1300 instance = new DSLWPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DSLW_F22.txt");

        String[] expResult;
        Testfall tf;
        int i = 0;

        Satz ds;
        Baustein vs;

        for (Iterator<Testfall> it = list.iterator(); it.hasNext();) {
            tf = it.next();

            vs = bFactory.constructBaustein(tf.getBaustein("VOSZ"));
            // Built with sFactory, unlike the other tests that read getTestObject. The label below
            // therefore reaches its first block before taking the first field.
            ds = sFactory.constructSatz(tf.getTestObject());

            // Fallnummer, erstes Feld
            System.out.print("Fall " + ++i + " (" + ds.getBaustein(0).getFeld(0).toString() + ") ");

            expResult = tf.getExpectedFehler();

            // The Satz goes first and the VOSZ block second. The result is reduced and asserted
            // like every other case, so the first mismatch stops the remaining cases of
            // DSLW_F22.txt.
            Rueckgabe rueck = instance.pruefeKombis(ds, vs);

            String[] results = TestfallHelper.reduceRueckgabe(rueck);

            for (String result : results) {
                System.out.print(result + " ");
            }
            System.out.println("");

            assertArrayEquals(expResult, results);

        } // end for

    } // end pruefeKombis()

} // end class DSLWPruefer1300Test
