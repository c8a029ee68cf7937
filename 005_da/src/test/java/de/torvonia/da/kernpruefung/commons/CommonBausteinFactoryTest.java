/*
 * Checks how CommonBausteinFactory recognises record codes, picks a definition for each code and
 * cuts a raw fixed-width line into typed fields. The tests use the factory through four methods.
 * isResponsibleFor decides whether an input belongs to this factory. getKennungen lists the codes
 * it knows. getCip returns the definition chosen for an input, named through getDefName.
 * constructBaustein builds a record whose getName matches that definition name, with its fields
 * reachable through getFeld. Invalid input is expected to surface as KonstruktionsException in
 * both getCip and constructBaustein.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.FeldType;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

public class CommonBausteinFactoryTest {

    /**
     * Kept as a field rather than a local so the assertThrows lambdas can reach it even though
     * each test reassigns it; because it is typed Object, every lambda casts it back to
     * CommonBausteinFactory.
     */
    Object instance;

    /**
     * Test of isResponsibleFor method, of class CommonBausteinFactory.
     */
    @Test
    public void testIsResponsibleFor() {
        System.out.println("isResponsibleFor");
        // A local of the same name shadows the field here, so this test needs no casts.
        CommonBausteinFactory instance = new CommonBausteinFactory();
        // Null must yield false rather than an exception.
        String kennung = null;
        boolean expResult = false;
        boolean result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        kennung = "";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        // "VOS" is rejected because it is only a three-character start of the known code "VOSZ".
        kennung = "VOS";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        expResult = true;
           // "VOSZV1" must be accepted although it is not in the getKennungen list, so the check
           // cannot be an exact match against that list. Input that begins with a known
           // four-character code also counts.
           kennung = "VOSZV1";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        kennung = "VOSZ";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        kennung = "DSKO";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        expResult = false;
        // "DSLW" begins like "DSKO" but differs in the last two letters, so it must be rejected.
        kennung = "DSLW";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
    }

    /**
     * Test of getCip method, of class CommonBausteinFactory.
     * @throws KonstruktionsException
     */
    @Test
    public void testGetCip1() throws KonstruktionsException {
        System.out.println("getCip1");
        instance = new CommonBausteinFactory();
        // Null must be reported as KonstruktionsException or a subtype, since assertThrows accepts
        // subclasses. Any other exception type fails the test.
        assertThrows(KonstruktionsException.class, () -> {((CommonBausteinFactory) instance).getCip(null);});
    }

    /**
     * Test of getCip method, of class CommonBausteinFactory.
     * @throws KonstruktionsException
     */
    @Test
    public void testGetCip2() throws KonstruktionsException {
        System.out.println("getCip2");
        instance = new CommonBausteinFactory();
        assertThrows(KonstruktionsException.class, () -> {((CommonBausteinFactory) instance).getCip("");});
    }

    /**
     * Test of getCip method, of class CommonBausteinFactory.
     * @throws KonstruktionsException
     */
    @Test
    public void testGetCip3() throws KonstruktionsException {
        System.out.println("getCip3");
        instance = new CommonBausteinFactory();
        // "DBXX" has the shape of a code but is not one of the known codes, so it must also throw.
        assertThrows(KonstruktionsException.class, () -> {
            ((CommonBausteinFactory) instance).getCip("DBXX");
        });
    }

    /**
     * Test of getCip method, of class CommonBausteinFactory.
     * @throws KonstruktionsException
     */
    @Test
    public void testGetCip4() throws KonstruktionsException {
        System.out.println("getCip4");
        CommonBausteinFactory instance = new CommonBausteinFactory();
        // The definition name can differ from the input code. DBAN maps to "DBANv2" and DBNA to
        // "DBNAv2", while DBFE keeps its bare code.
        String raw = "DBAN";
        BausteinCip result = instance.getCip(raw);
        assertEquals("DBANv2", result.getDefName());

        raw = "DBFE";
        result = instance.getCip(raw);
        assertEquals("DBFE", result.getDefName());

        raw = "DBNA";
        result = instance.getCip(raw);
        assertEquals("DBNAv2", result.getDefName());

        raw = "DSKO";
        result = instance.getCip(raw);
        // With no version suffix, DSKO defaults to the "v4" definition.
        assertEquals("DSKOv4", result.getDefName());

        // Trailing blanks without a suffix must behave exactly like the bare code, so padding
        // alone must not change the choice.
        raw = "DSKO                                   ";
        result = instance.getCip(raw);
        assertEquals("DSKOv4", result.getDefName());

        // Only the suffix "02" selects the older "DSKOv2" definition. The "03", "04" and "05"
        // cases below all stay on "DSKOv4".
        raw = "DSKO                                   02";
        result = instance.getCip(raw);
        assertEquals("DSKOv2", result.getDefName());

        raw = "DSKO                                   03";
        result = instance.getCip(raw);
        assertEquals("DSKOv4", result.getDefName());

        raw = "DSKO                                   04";
        result = instance.getCip(raw);
        assertEquals("DSKOv4", result.getDefName());

        raw = "DSKO                                   05";
        result = instance.getCip(raw);
        assertEquals("DSKOv4", result.getDefName());

        // A non-numeric suffix such as "XX" is not an error. It falls back to "DSKOv4", just like
        // no suffix.
        raw = "DSKO                                   XX";
        result = instance.getCip(raw);
        assertEquals("DSKOv4", result.getDefName());

        // NCSZ and VOSZ both map to a definition with a "k" suffix.
        raw = "NCSZ";
        result = instance.getCip(raw);
        assertEquals("NCSZk", result.getDefName());

        raw = "VOSZ";
        result = instance.getCip(raw);
        assertEquals("VOSZk", result.getDefName());
    }

    /**
     * Test of getKennungen method, of class CommonBausteinFactory.
     */
    @Test
    public void testGetKennungen() {
        System.out.println("getKennungen");
        CommonBausteinFactory instance = new CommonBausteinFactory();
        String[] expResult = {
            "DBAN",
            "DBFE",
            "DBNA",
            "DSKO",
            "NCSZ",
            "VOSZ",};
        String[] result = instance.getKennungen();
        // assertArrayEquals compares position by position, so the factory must return exactly
        // these six codes in this order.
        assertArrayEquals(expResult, result);
    }

    /**
     * Test of constructBaustein method, of class CommonBausteinFactory.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein1() throws KonstruktionsException {
        System.out.println("constructBaustein1");
        String raw = null;
        instance = new CommonBausteinFactory();
        // The effectively final local raw is captured by the lambda, while the factory itself is
        // read from the field inside it.
        assertThrows(KonstruktionsException.class, () -> {
            ((CommonBausteinFactory) instance).constructBaustein(raw);
        });
    }

    /**
     * Test of constructBaustein method, of class CommonBausteinFactory.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein2() throws KonstruktionsException {
        System.out.println("constructBaustein2");
        String raw = "";
        instance = new CommonBausteinFactory();
        assertThrows(KonstruktionsException.class, () -> {
            ((CommonBausteinFactory) instance).constructBaustein(raw);
        });
    }

    /**
     * Test of constructBaustein method, of class CommonBausteinFactory.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein3() throws KonstruktionsException {
        System.out.println("constructBaustein3");
        // "DSXX" is an unknown code, so constructBaustein must throw, just as getCip does for
        // "DBXX".
        String raw = "DSXX";
        instance = new CommonBausteinFactory();
        assertThrows(KonstruktionsException.class, () -> {
            ((CommonBausteinFactory) instance).constructBaustein(raw);
        });
    }

    /**
     * Test of constructBaustein method, of class CommonBausteinFactory.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein4() throws KonstruktionsException {
        System.out.println("constructBaustein4");
        CommonBausteinFactory instance = new CommonBausteinFactory();
        String raw = "DBAN";
        // The record name must equal the getCip definition name for each of the same inputs. That
        // includes the DSKO version choice driven by the suffix.
        Baustein result = instance.constructBaustein(raw);
        assertEquals("DBANv2", result.getName());
        
        raw = "DBFE";
        result = instance.constructBaustein(raw);
        assertEquals("DBFE", result.getName());
        
        raw = "DBNA";
        result = instance.constructBaustein(raw);
        assertEquals("DBNAv2", result.getName());
        
        raw = "DSKO";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv4", result.getName());
        
        raw = "DSKO                                   ";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv4", result.getName());
        
        raw = "DSKO                                   02";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv2", result.getName());
        
        raw = "DSKO                                   03";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv4", result.getName());
        
        raw = "DSKO                                   04";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv4", result.getName());
        
        raw = "DSKO                                   05";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv4", result.getName());
        
        raw = "DSKO                                   XX";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv4", result.getName());
        
        raw = "NCSZ";
        result = instance.constructBaustein(raw);
        assertEquals("NCSZk", result.getName());
        
        raw = "VOSZ";
        result = instance.constructBaustein(raw);
        assertEquals("VOSZk", result.getName());
    }

    /**
     * Test of constructBaustein method, of class CommonBausteinFactory.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein5() throws KonstruktionsException {
        System.out.println("constructBaustein5");
        CommonBausteinFactory instance = new CommonBausteinFactory();
        // The line is 105 characters long and is split into eight consecutive fields of lengths 4,
        // 5, 15, 15, 8, 6, 50 and 2. The offsets run 0, 4, 9, 24, 39, 47, 53 and 103, so for
        // example the 8-character date field covers characters 39 to 46.
        String raw = "VOSZAGEEL54768095       01000251       20090122000001SGB II - Arbeitsgemeinschaft                      01";
        Baustein result = instance.constructBaustein(raw);
        // Field 0 is the record code itself, stored as a 4-character alphanumeric field.
        assertEquals("VOSZ", result.getFeld(0).getContent());
        assertEquals("KE", result.getFeld(0).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(0).getTyp());
        assertEquals(4, result.getFeld(0).getLength());
        
        assertEquals("AGEEL", result.getFeld(1).getContent());
        assertEquals("VFMM", result.getFeld(1).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(1).getTyp());
        assertEquals(5, result.getFeld(1).getLength());
        
        // Contents are not trimmed. The 15-character field keeps its trailing blanks, which is why
        // the expected value is "54768095" followed by seven spaces.
        assertEquals("54768095       ", result.getFeld(2).getContent());
        assertEquals("BBNRAB", result.getFeld(2).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(2).getTyp());
        assertEquals(15, result.getFeld(2).getLength());
        
        assertEquals("01000251       ", result.getFeld(3).getContent());
        assertEquals("BBNREP", result.getFeld(3).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(3).getTyp());
        assertEquals(15, result.getFeld(3).getLength());
        
        // Numeric fields carry FeldType.NUMERIC, but the tests still read their contents back as
        // the raw digit strings.
        assertEquals("20090122", result.getFeld(4).getContent());
        assertEquals("ED", result.getFeld(4).getKurzName());
        assertEquals(FeldType.NUMERIC, result.getFeld(4).getTyp());
        assertEquals(8, result.getFeld(4).getLength());
        
        assertEquals("000001", result.getFeld(5).getContent());
        assertEquals("DTNR", result.getFeld(5).getKurzName());
        assertEquals(FeldType.NUMERIC, result.getFeld(5).getTyp());
        assertEquals(6, result.getFeld(5).getLength());
        
        // The 50-character name field keeps all of its padding, so the content is compared
        // including the trailing spaces.
        assertEquals("SGB II - Arbeitsgemeinschaft                      ", result.getFeld(6).getContent());
        assertEquals("NAAB", result.getFeld(6).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(6).getTyp());
        assertEquals(50, result.getFeld(6).getLength());
        
        // The last field takes the final two characters, which completes the 105-character line.
        assertEquals("01", result.getFeld(7).getContent());
        assertEquals("VERNR", result.getFeld(7).getKurzName());
        assertEquals(FeldType.NUMERIC, result.getFeld(7).getTyp());
        assertEquals(2, result.getFeld(7).getLength());
    }

}
