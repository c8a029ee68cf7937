/*
 * Runs DBIDPruefer1300 against cases read from text files under src/test/Tests1300, with one file
 * per test method. Every test follows one loop. It builds the input from the case's serialized
 * Bausteine with the EEL13 factories, calls one check method, and flattens the returned Rueckgabe
 * to a String array with TestfallHelper.reduceRueckgabe. It then compares that array with the
 * case's expected error codes, so both must match in length and in order. The case label and the
 * actual codes are printed before the assertion, so after a failure the last printed line names
 * the failing case.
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

public class DBIDPruefer1300Test {

    /**
     * These factories are shared by all test methods of the class. bFactory builds one Baustein
     * from a case entry, and sFactory builds a whole Satz from one.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    private final SatzFactory     sFactory = new SatzFactoryEEL13();

    /**
     * Exercises the whole-record method. Each case supplies a VOSZ and a DSLW entry, and each
     * becomes its own Satz. pruefe receives the DSLW Satz first and the VOSZ Satz second.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println( "pruefe" );
        DBIDPruefer1300 instance = new DBIDPruefer1300();
        // Each case in this file needs both a VOSZ and a DSLW entry. An entry the factory cannot
        // construct throws KonstruktionsException, which ends the whole test rather than just that
        // case.
        List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBID_Fss.txt" );
        int i = 0;
        for ( Testfall tf : list ) {
            Satz vos = sFactory.constructSatz( tf.getBaustein( "VOSZ" ) );
            Satz ees = sFactory.constructSatz( tf.getBaustein( "DSLW" ) );
            // Because i is pre-incremented, the first case prints as "Fall 1". The label is the
            // name of the first Baustein in the DSLW Satz.
            System.out.print( "Fall " + ( ++i ) + " (" + ees.getBaustein( 0 ).getName() + ") " );
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefe( ees, vos );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            // The first mismatching case stops the loop, so later cases in the same file go
            // unchecked until it passes.
            assertArrayEquals( expResult, results );
        }
    }

    /**
     * Exercises pruefeKE on one Baustein per case, built from the case's test object. The label
     * shows that Baustein's first field.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println("pruefeKE");
        DBIDPruefer1300 instance = new DBIDPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBID_F01.txt");
        int i = 0;
        for (Testfall tf : list) {
            Baustein id = bFactory.constructBaustein(tf.getTestObject());
            System.out.print("Fall " + (++i) + " (" + id.getFeld(0).toString() + ") ");
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE( id );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            assertArrayEquals(expResult, results);
        }
    }

    /**
     * Uses the same single-Baustein loop as testPruefeKE, with cases from DBID_F02.txt. Only the
     * codes returned by pruefeAZSV are compared.
     */
    @Test public void testPruefeAZSV() throws KonstruktionsException
    {
      System.out.println( "pruefeAZSV" );
      DBIDPruefer1300 instance = new DBIDPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBID_F02.txt");
      int i = 0;
      for (Testfall tf : list)
      {
         Baustein id = bFactory.constructBaustein(tf.getTestObject());
          System.out.print("Fall " + (++i) + " (" + id.getFeld(0).toString() + ") ");
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeAZSV( id );
         String[] results = TestfallHelper.reduceRueckgabe( rueck );
          for ( String result : results )
          {
              System.out.print( result + " " );
          }
          System.out.println( "" );
         assertArrayEquals( expResult, results );
      }
    }

    /**
     * Uses the same single-Baustein loop for pruefeAZVU, with the cases in DBID_F03.txt.
     */
    @Test public void testPruefeAZVU() throws KonstruktionsException
    {
      System.out.println( "pruefeAZVU" );
      DBIDPruefer1300 instance = new DBIDPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBID_F03.txt");
      int i = 0;
      for (Testfall tf : list)
      {
         Baustein id = bFactory.constructBaustein(tf.getTestObject());
          System.out.print("Fall " + (++i) + " (" + id.getFeld(0).toString() + ") ");
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeAZVU( id );
         String[] results = TestfallHelper.reduceRueckgabe( rueck );
          for ( String result : results )
          {
              System.out.print( result + " " );
          }
          System.out.println( "" );
         assertArrayEquals( expResult, results );
      }
    }

    /**
     * Uses the same single-Baustein loop for pruefeREFID, with the cases in DBID_F04.txt. It is
     * the last check of DBIDPruefer1300 exercised here.
     */
    @Test public void testPruefeREFID() throws KonstruktionsException
    {
      System.out.println( "pruefeREFID" );
      DBIDPruefer1300 instance = new DBIDPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile("src/test/Tests1300/DBID_F04.txt");
      int i = 0;
      for (Testfall tf : list)
      {
         Baustein id = bFactory.constructBaustein(tf.getTestObject());
          System.out.print("Fall " + (++i) + " (" + id.getFeld(0).toString() + ") ");
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeREFID( id );
         String[] results = TestfallHelper.reduceRueckgabe( rueck );
          for ( String result : results )
          {
              System.out.print( result + " " );
          }
          System.out.println( "" );
         assertArrayEquals( expResult, results );
      }
    }
    
}
