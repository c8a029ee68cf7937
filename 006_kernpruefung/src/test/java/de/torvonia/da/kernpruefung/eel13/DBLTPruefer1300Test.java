/*
 * Runs DBLTPruefer1300's checks against case files DBLT_Fss.txt and DBLT_F01.txt to DBLT_F11.txt,
 * with one file per test method. Every test builds its inputs from the case with the EEL13
 * factories and calls one check. It flattens the Rueckgabe with TestfallHelper.reduceRueckgabe and
 * compares it, in order, with the case's expected error codes. pruefeBVSEIT, pruefeBVBIS,
 * pruefeBVALS, pruefeVORER and pruefeAEUEBERGANG also get a second Baustein built from the case's
 * DSLW entry. The other single-Baustein checks get only the tested Baustein.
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

public class DBLTPruefer1300Test {

    /**
     * These factories are shared by every test in the class. bFactory builds single Bausteine for
     * the field checks, and sFactory builds the two Saetze that only testPruefe needs.
     */
    private final BausteinFactory bFactory = new BausteinFactoryEEL13();
    private final SatzFactory     sFactory = new SatzFactoryEEL13();

    /**
     * pruefe receives the DSLW Satz first and the VOSZ Satz second, the same argument order as in
     * the DBID record test.
     */
    @Test
    public void testPruefe() throws KonstruktionsException {
        System.out.println( "pruefe" );
        DBLTPruefer1300 instance = new DBLTPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_Fss.txt" );
        int i = 0;
        for ( Testfall tf : list ) {
            // Both entries must be present in every case of DBLT_Fss.txt. If either cannot be
            // constructed, KonstruktionsException ends the test before any later case runs.
            Satz vos = sFactory.constructSatz( tf.getBaustein( "VOSZ" ) );
            Satz ees = sFactory.constructSatz( tf.getBaustein( "DSLW" ) );
            // The label uses the name of the first Baustein in the DSLW Satz. It is printed before
            // the check runs, so a case that throws can still be identified.
            System.out.print( "Fall " + ( ++i ) + " (" + ees.getBaustein( 0 ).getName() + ") " );
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefe( ees, vos );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            // assertArrayEquals compares element by element and in order. A code list with the
            // right entries in a different order therefore fails, and the first failure ends the
            // loop.
            assertArrayEquals( expResult, results );
        }
    }

    /**
     * Exercises pruefeKE on the test object alone. The label shows the tested Baustein's first
     * field.
     */
    @Test
    public void testPruefeKE() throws KonstruktionsException {
        System.out.println( "pruefeKE" );
        DBLTPruefer1300 instance = new DBLTPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F01.txt" );
        int i = 0;
        for ( Testfall tf : list ) {
            Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
            System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeKE( lt );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            assertArrayEquals( expResult, results );
        }
    }
    
    /**
     * Cases in DBLT_F02.txt must hold a DSLW entry besides the test object. pruefeBVSEIT receives
     * the tested Baustein first and the DSLW Baustein second.
     */
    @Test
    public void testPruefeBVSEIT() throws KonstruktionsException {
        System.out.println( "pruefeBVSEIT" );
        DBLTPruefer1300 instance = new DBLTPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F02.txt" );
        int i = 0;
        for ( Testfall tf : list ) {
            Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
            // Here the DSLW entry is built as a lone Baustein with bFactory, not as a Satz as in
            // testPruefe, because the check takes two Bausteine.
            Baustein lw = bFactory.constructBaustein( tf.getBaustein( "DSLW" ) );
            System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBVSEIT( lt, lw );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            assertArrayEquals( expResult, results );
        }
    }

    /**
     * Uses the same two-Baustein loop as testPruefeBVSEIT, for pruefeBVBIS with the cases in
     * DBLT_F03.txt. Each case again needs a DSLW entry.
     */
    @Test
    public void testPruefeBVBIS() throws KonstruktionsException {
        System.out.println( "pruefeBVBIS" );
        DBLTPruefer1300 instance = new DBLTPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F03.txt" );
        int i = 0;
        for ( Testfall tf : list ) {
            Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
            Baustein lw = bFactory.constructBaustein( tf.getBaustein( "DSLW" ) );
            System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBVBIS( lt, lw );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            assertArrayEquals( expResult, results );
        }
    }

    /**
     * Uses the same two-Baustein loop for pruefeBVALS with the cases in DBLT_F04.txt. The argument
     * order is the tested Baustein, then the DSLW Baustein.
     */
    @Test
    public void testPruefeBVALS() throws KonstruktionsException {
        System.out.println( "pruefeBVALS" );
        DBLTPruefer1300 instance = new DBLTPruefer1300();
        List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F04.txt" );
        int i = 0;
        for ( Testfall tf : list ) {
            Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
            Baustein lw = bFactory.constructBaustein( tf.getBaustein( "DSLW" ) );
            System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
            String[] expResult = tf.getExpectedFehler();
            Rueckgabe rueck = instance.pruefeBVALS( lt, lw );
            String[] results = TestfallHelper.reduceRueckgabe( rueck );
            for ( String result : results ) {
                System.out.print( result + " " );
            }
            System.out.println( "" );
            assertArrayEquals( expResult, results );
        }
    }


   /**
    * pruefeAUSBVERH sees only the tested Baustein, and this test reads no DSLW entry from its
    * cases in DBLT_F05.txt.
    */
   @Test public void testPruefeAUSBVERH() throws KonstruktionsException
   {
      System.out.println( "pruefeAUSBVERH" );
      DBLTPruefer1300 instance = new DBLTPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F05.txt" );
      int i = 0;
      for ( Testfall tf : list )
      {
         Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
          System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeAUSBVERH( lt );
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
     * Uses the two-Baustein loop for pruefeVORER with the cases in DBLT_F06.txt.
     */
    @Test public void testPruefeVORER() throws KonstruktionsException
    {
      System.out.println( "pruefeVORER" );
      DBLTPruefer1300 instance = new DBLTPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F06.txt" );
      int i = 0;
      for ( Testfall tf : list )
      {
         // The DSLW Baustein is built before the tested one here, unlike in the other two-Baustein
         // tests. Both exist before the check runs, and pruefeVORER still receives the tested
         // Baustein first.
         Baustein lw = bFactory.constructBaustein( tf.getBaustein( "DSLW" ) );
         Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
          System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeVORER( lt, lw );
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
     * Uses the single-Baustein loop for pruefeVWL with the cases in DBLT_F07.txt. Only the tested
     * Baustein is passed.
     */
    @Test public void testPruefeVWL() throws KonstruktionsException
    {
      System.out.println( "pruefeVWL" );
      DBLTPruefer1300 instance = new DBLTPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F07.txt" );
      int i = 0;
      for ( Testfall tf : list )
      {
         Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
          System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeVWL( lt );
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
     * Uses the single-Baustein loop for pruefeBRUTTOSB with the cases in DBLT_F08.txt.
     */
    @Test public void testPruefeBRUTTOSB() throws KonstruktionsException
    {
      System.out.println( "pruefeBRUTTOSB" );
      DBLTPruefer1300 instance = new DBLTPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F08.txt" );
      int i = 0;
      for ( Testfall tf : list )
      {
         Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
          System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeBRUTTOSB( lt );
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
     * Uses the single-Baustein loop for pruefeNETTOSB with the cases in DBLT_F09.txt. It is built
     * the same way as testPruefeBRUTTOSB, but has its own case file and check.
     */
    @Test public void testPruefeNETTOSB() throws KonstruktionsException
    {
      System.out.println( "pruefeNETTOSB" );
      DBLTPruefer1300 instance = new DBLTPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F09.txt" );
      int i = 0;
      for ( Testfall tf : list )
      {
         Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
          System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeNETTOSB( lt );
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
     * Uses the two-Baustein loop for pruefeAEUEBERGANG with the cases in DBLT_F10.txt. Each case
     * needs a DSLW entry besides the test object.
     */
    @Test public void testPruefeAEUEBERGANG() throws KonstruktionsException
    {
      System.out.println( "pruefeAEUEBERGANG" );
      DBLTPruefer1300 instance = new DBLTPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F10.txt" );
      int i = 0;
      for ( Testfall tf : list )
      {
         Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
         Baustein lw = bFactory.constructBaustein( tf.getBaustein( "DSLW" ) );
          System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeAEUEBERGANG( lt, lw );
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
     * Uses the single-Baustein loop for pruefeRECHTSKREIS with the cases in DBLT_F11.txt, the last
     * case file used by this class.
     */
    @Test public void testPruefeRECHTSKREIS() throws KonstruktionsException
    {
      System.out.println( "pruefeRECHTSKREIS" );
      DBLTPruefer1300 instance = new DBLTPruefer1300();
      List<Testfall> list = TestfallHelper.getTestFallFromFile( "src/test/Tests1300/DBLT_F11.txt" );
      int i = 0;
      for ( Testfall tf : list )
      {
         Baustein lt = bFactory.constructBaustein( tf.getTestObject() );
          System.out.print( "Fall " + ( ++i ) + " (" + lt.getFeld( 0 ).toString() + ") " );
         String[] expResult = tf.getExpectedFehler();
         Rueckgabe rueck = instance.pruefeRECHTSKREIS( lt );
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
