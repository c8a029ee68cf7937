/*
 * Exercises BausteinFactoryEEL13 through four entry points: the code check in isResponsibleFor,
 * the definition lookup in getCip, the list of supported codes in getKennungen, and record parsing
 * in constructBaustein. Each test builds its own factory and feeds it null, empty, unknown and
 * known input. Unknown input must raise KonstruktionsException, and each known four-letter code
 * must resolve to the same definition name through getCip and constructBaustein. The last test
 * slices a VOSZ record and a DBVO record with ten repeated groups into fixed-width fields and
 * checks the content, short name, type and length of chosen fields.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBVO13;
import de.torvonia.da.kernpruefung.bausteine.FeldType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

public class BausteinFactoryEEL13Test {

    /**
     * Declared as Object, so tests that store the factory here cast it back to
     * BausteinFactoryEEL13 at each call; tests that declare a local variable of the same name hide
     * this field instead.
     */
    Object instance;

    /**
     * JUnit Jupiter creates a fresh instance of this class through this constructor for each test
     * method under its default lifecycle, so the instance field starts out null in every test and
     * nothing carries over between them.
     */
    public BausteinFactoryEEL13Test() {
    }

    /**
     * Test of isResponsibleFor method, of class BausteinFactoryEEL13.
     */
    @Test
    public void testIsResponsibleFor() {
        System.out.println("isResponsibleFor");
        BausteinFactoryEEL13 instance = new BausteinFactoryEEL13();
        // The expected result starts as false and is switched to true only once, so every call
        // before that switch must reject its input and every call after it must accept.
        String kennung = null;
        boolean expResult = false;
        boolean result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        kennung = "";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        // A three-letter prefix of a known code is not enough to make the factory responsible.
        kennung = "VOS";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        expResult = true;
        // A string longer than four characters is accepted when it starts with a known code, here
        // VOSZ followed by extra text; the bare code and the two DS codes below must be accepted
        // as well.
        kennung = "VOSZV1";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        kennung = "VOSZ";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        kennung = "DSKO";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
        kennung = "DSLW";
        result = instance.isResponsibleFor(kennung);
        assertEquals(expResult, result);
    }

    /**
     * Test of getCip method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testGetCip1() throws KonstruktionsException {
        System.out.println("getCip1");
        // The lambda calls through the instance field, hence the cast; a null code must end in
        // KonstruktionsException, not in another exception or a returned definition.
        instance = new BausteinFactoryEEL13();
        assertThrows(KonstruktionsException.class, () -> {
            ((BausteinFactoryEEL13) instance).getCip(null);
        });
    }

    /**
     * Test of getCip method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testGetCip2() throws KonstruktionsException {
        System.out.println("getCip2");
        instance = new BausteinFactoryEEL13();
        // An empty code must be rejected in the same way as null.
        assertThrows(KonstruktionsException.class, () -> {
            ((BausteinFactoryEEL13) instance).getCip("");
        });
    }

    /**
     * Test of getCip method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testGetCip3() throws KonstruktionsException {
        System.out.println("getCip3");
        BausteinFactoryEEL13 instance = new BausteinFactoryEEL13();
        assertThrows(KonstruktionsException.class, () -> {
            // DBXX has the shape of the supported DB codes but is absent from the list
            // getKennungen returns, and must still raise KonstruktionsException.
            instance.getCip("DBXX");
        });
    }

    /**
     * Test of getCip method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testGetCip4() throws KonstruktionsException {
        System.out.println("getCip4");
        BausteinFactoryEEL13 instance = new BausteinFactoryEEL13();
        // Most codes map to a definition name made of the code plus the suffix v13; the asserts
        // below pin every exception to that rule, so changing a definition's version suffix breaks
        // this test.
        String raw = "DBAE";
        BausteinCip result = instance.getCip(raw);
        assertEquals("DBAEv13", result.getDefName());
        raw = "DBAL";
        result = instance.getCip(raw);
        assertEquals("DBALv13", result.getDefName());
        raw = "DBAN";
        result = instance.getCip(raw);
        // DBAN is one of two codes whose definition carries the suffix v2 instead of v13; DBNA
        // below is the other.
        assertEquals("DBANv2", result.getDefName());
        raw = "DBAP";
        result = instance.getCip(raw);
        assertEquals("DBAPv13", result.getDefName());
        raw = "DBAW";
        result = instance.getCip(raw);
        assertEquals("DBAWv13", result.getDefName());
        raw = "DBBE";
        result = instance.getCip(raw);
        assertEquals("DBBEv13", result.getDefName());
        raw = "DBFE";
        result = instance.getCip(raw);
        // DBFE is the only code here whose definition name is the bare code with no suffix.
        assertEquals("DBFE", result.getDefName());
        raw = "DBFR";
        result = instance.getCip(raw);
        assertEquals("DBFRv13", result.getDefName());
        raw = "DBHE";
        result = instance.getCip(raw);
        assertEquals("DBHEv13", result.getDefName());
        raw = "DBLT";
        result = instance.getCip(raw);
        assertEquals("DBLTv13", result.getDefName());
        raw = "DBMU";
        result = instance.getCip(raw);
        assertEquals("DBMUv13", result.getDefName());
        raw = "DBNA";
        result = instance.getCip(raw);
        assertEquals("DBNAv2", result.getDefName());
        raw = "DBSD";
        result = instance.getCip(raw);
        assertEquals("DBSDv13", result.getDefName());
        raw = "DBSF";
        result = instance.getCip(raw);
        assertEquals("DBSFv13", result.getDefName());
        raw = "DBTK";
        result = instance.getCip(raw);
        assertEquals("DBTKv13", result.getDefName());
        raw = "DBUN";
        result = instance.getCip(raw);
        assertEquals("DBUNv13", result.getDefName());
        raw = "DBVO";
        result = instance.getCip(raw);
        assertEquals("DBVOv13", result.getDefName());
        raw = "DBZA";
        result = instance.getCip(raw);
        assertEquals("DBZAv13", result.getDefName());
        raw = "DBEE";
        result = instance.getCip(raw);
        assertEquals("DBEEv13", result.getDefName());
        raw = "DSKO";
        result = instance.getCip(raw);
        // DSKO resolves to the v4 definition, while DSLW uses v13.
        assertEquals("DSKOv4", result.getDefName());
        raw = "DSLW";
        result = instance.getCip(raw);
        assertEquals("DSLWv13", result.getDefName());
        raw = "NCSZ";
        result = instance.getCip(raw);
        // NCSZ and VOSZ both resolve to definitions ending in the letter k.
        assertEquals("NCSZk", result.getDefName());
        raw = "VOSZ";
        result = instance.getCip(raw);
        assertEquals("VOSZk", result.getDefName());
    }

    /**
     * Test of getKennungen method, of class BausteinFactoryEEL13.
     */
    @Test
    public void testGetKennungen() {
        System.out.println("getKennungen");
        instance = new BausteinFactoryEEL13();
        // assertArrayEquals compares element by element, so getKennungen must return exactly these
        // 24 codes in this alphabetical order, with DBEE between DBBE and DBFE and DBID between
        // DBHE and DBLT.
        String[] expResult = new String[]{"DBAE", "DBAL", "DBAN", "DBAP", "DBAW", "DBBE", "DBEE", "DBFE", "DBFR", "DBHE", "DBID", 
                                          "DBLT", "DBMU", "DBNA", "DBSD", "DBSF", "DBTK", "DBUN", "DBVO", "DBZA", "DSKO", "DSLW",
                                        "NCSZ", "VOSZ"};
        String[] result = ((BausteinFactoryEEL13) instance).getKennungen();
        assertArrayEquals(expResult, result);
    }

    /**
     * Test of constructBaustein method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein1() throws KonstruktionsException {
        System.out.println("constructBaustein1");
        String raw = null;
        // raw is never reassigned, so the lambda can capture it; a null record must be rejected
        // with KonstruktionsException.
        instance = new BausteinFactoryEEL13();
        assertThrows(KonstruktionsException.class, () -> {
            ((BausteinFactoryEEL13) instance).constructBaustein(raw);
        });
    }

    /**
     * Test of constructBaustein method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein2() throws KonstruktionsException {
        System.out.println("constructBaustein2");
        String raw = "";
        instance = new BausteinFactoryEEL13();
        assertThrows(KonstruktionsException.class, () -> {
            ((BausteinFactoryEEL13) instance).constructBaustein(raw);
        });
    }

    /**
     * Test of constructBaustein method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein3() throws KonstruktionsException {
        System.out.println("constructBaustein3");
        BausteinFactoryEEL13 instance = new BausteinFactoryEEL13();
        // DSXX starts like the supported DS codes but is not in the list, so construction must
        // fail.
        String raw = "DSXX";
        assertThrows(KonstruktionsException.class, () -> {
            instance.constructBaustein(raw);
        });
    }

    /**
     * Test of constructBaustein method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein4() throws KonstruktionsException {
        System.out.println("constructBaustein4");
        BausteinFactoryEEL13 instance = new BausteinFactoryEEL13();
        // A record made only of the four-letter code, with no field data after it, is still
        // accepted and yields a Baustein whose name equals the definition name getCip returns for
        // that code.
        String raw = "DBAE";
        Baustein result = instance.constructBaustein(raw);
        assertEquals("DBAEv13", result.getName());
        raw = "DBAL";
        result = instance.constructBaustein(raw);
        assertEquals("DBALv13", result.getName());
        raw = "DBAN";
        result = instance.constructBaustein(raw);
        assertEquals("DBANv2", result.getName());
        raw = "DBAP";
        result = instance.constructBaustein(raw);
        assertEquals("DBAPv13", result.getName());
        raw = "DBAW";
        result = instance.constructBaustein(raw);
        assertEquals("DBAWv13", result.getName());
        raw = "DBBE";
        result = instance.constructBaustein(raw);
        assertEquals("DBBEv13", result.getName());
        raw = "DBFE";
        result = instance.constructBaustein(raw);
        assertEquals("DBFE", result.getName());
        raw = "DBFR";
        result = instance.constructBaustein(raw);
        assertEquals("DBFRv13", result.getName());
        raw = "DBHE";
        result = instance.constructBaustein(raw);
        assertEquals("DBHEv13", result.getName());
        raw = "DBLT";
        result = instance.constructBaustein(raw);
        assertEquals("DBLTv13", result.getName());
        raw = "DBMU";
        result = instance.constructBaustein(raw);
        assertEquals("DBMUv13", result.getName());
        raw = "DBNA";
        result = instance.constructBaustein(raw);
        assertEquals("DBNAv2", result.getName());
        raw = "DBSD";
        result = instance.constructBaustein(raw);
        assertEquals("DBSDv13", result.getName());
        raw = "DBSF";
        result = instance.constructBaustein(raw);
        assertEquals("DBSFv13", result.getName());
        raw = "DBTK";
        result = instance.constructBaustein(raw);
        assertEquals("DBTKv13", result.getName());
        raw = "DBUN";
        result = instance.constructBaustein(raw);
        assertEquals("DBUNv13", result.getName());
        raw = "DBVO";
        result = instance.constructBaustein(raw);
        assertEquals("DBVOv13", result.getName());
        raw = "DBZA";
        result = instance.constructBaustein(raw);
        assertEquals("DBZAv13", result.getName());
        raw = "DBEE";
        result = instance.constructBaustein(raw);
        assertEquals("DBEEv13", result.getName());
        raw = "DSKO";
        result = instance.constructBaustein(raw);
        assertEquals("DSKOv4", result.getName());
        raw = "DSLW";
        result = instance.constructBaustein(raw);
        assertEquals("DSLWv13", result.getName());
        raw = "NCSZ";
        result = instance.constructBaustein(raw);
        assertEquals("NCSZk", result.getName());
        raw = "VOSZ";
        result = instance.constructBaustein(raw);
        assertEquals("VOSZk", result.getName());
    }

    /**
     * Test of constructBaustein method, of class BausteinFactoryEEL13.
     * @throws KonstruktionsException 
     */
    @Test
    public void testConstructBaustein5() throws KonstruktionsException {
        System.out.println("constructBaustein5");
        BausteinFactoryEEL13 instance = new BausteinFactoryEEL13();
        // The VOSZ record is a run of fixed-width fields read left to right: 4 + 5 + 15 + 15 + 8 +
        // 6 + 50 + 2 = 105 characters. The 28-character name text plus the 22 spaces opening the
        // second literal fill the 50-character field exactly, so adding or dropping a space shifts
        // the last field.
        String raw = "VOSZAGEEL54768095       01000251       20090122000001SGB II - Arbeitsgemeinschaft"
                + "                      01";
        Baustein result = instance.constructBaustein(raw);
       
        // Field 0 holds the code itself, under the short name KE in this definition.
        assertEquals("VOSZ", result.getFeld(0).getContent());
        assertEquals("KE", result.getFeld(0).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(0).getTyp());
        assertEquals(4, result.getFeld(0).getLength());
        
        assertEquals("AGEEL", result.getFeld(1).getContent());
        assertEquals("VFMM", result.getFeld(1).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(1).getTyp());
        assertEquals(5, result.getFeld(1).getLength());
        
        // Content is kept as read: the 7 trailing spaces that pad the 8-character number to 15
        // characters are not trimmed.
        assertEquals("54768095       ", result.getFeld(2).getContent());
        assertEquals("BBNRAB", result.getFeld(2).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(2).getTyp());
        assertEquals(15, result.getFeld(2).getLength());
        
        assertEquals("01000251       ", result.getFeld(3).getContent());
        assertEquals("BBNREP", result.getFeld(3).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(3).getTyp());
        assertEquals(15, result.getFeld(3).getLength());
        
        // Numeric fields keep their text form, so this value is compared as the string of its 8
        // digits.
        assertEquals("20090122", result.getFeld(4).getContent());
        assertEquals("ED", result.getFeld(4).getKurzName());
        assertEquals(FeldType.NUMERIC, result.getFeld(4).getTyp());
        assertEquals(8, result.getFeld(4).getLength());
        
        // Leading zeros survive because content is returned as a string, not as a parsed number.
        assertEquals("000001", result.getFeld(5).getContent());
        assertEquals("DTNR", result.getFeld(5).getKurzName());
        assertEquals(FeldType.NUMERIC, result.getFeld(5).getTyp());
        assertEquals(6, result.getFeld(5).getLength());
        
        // The trailing padding of the 50-character field is part of the expected content.
        assertEquals("SGB II - Arbeitsgemeinschaft                      ", result.getFeld(6).getContent());
        assertEquals("NAAB", result.getFeld(6).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(6).getTyp());
        assertEquals(50, result.getFeld(6).getLength());
        
        // The final 2 characters of the record land in field 7.
        assertEquals("01", result.getFeld(7).getContent());
        assertEquals("VERNR", result.getFeld(7).getKurzName());
        assertEquals(FeldType.NUMERIC, result.getFeld(7).getTyp());
        assertEquals(2, result.getFeld(7).getLength());
        
        // DBVO
        String s = "DBVO1201407042014070440000000010";
        String v = "20160505201605101000000000000000010000000000000000";
        // Appends ten copies of the same group, matching that count of 10, so that KZ-NACHWEIS
        // fields for groups 1 to 10 exist in the parsed result.
        for (int i=0;i<10;i++) {
            s += v;
        }
        // raw can be reassigned here because no lambda in this method captures it.
        raw = s;
        result = instance.constructBaustein(raw);
       
        // The DBVO definition names its first field KENNUNG, unlike the KE used by VOSZ, so short
        // names come from the definition and not from the position.
        assertEquals("DBVO", result.getFeld(0).getContent());
        assertEquals("KENNUNG", result.getFeld(0).getKurzName());
        assertEquals(FeldType.ALPHANUMERIC, result.getFeld(0).getTyp());
        assertEquals(4, result.getFeld(0).getLength());
        
        assertEquals("10", result.getFeld(6).getContent());
        assertEquals("ANZAHL-AU", result.getFeld(6).getKurzName());
        assertEquals(FeldType.NUMERIC, result.getFeld(6).getTyp());
        assertEquals(2, result.getFeld(6).getLength());
        
        // DBVO13.KZNACHWEIS is used as a table from group number to field position, starting at
        // index 1 for the first group, and it must reach index 10 for the tenth group.
        assertEquals("1", result.getFeld(DBVO13.KZNACHWEIS[1]).getContent());
        // Short names number the groups with two digits, so group 4 is KZ-NACHWEIS-04.
        assertEquals("KZ-NACHWEIS-04", result.getFeld(DBVO13.KZNACHWEIS[4]).getKurzName());
        assertEquals(FeldType.NUMERIC,result.getFeld(DBVO13.KZNACHWEIS[7]).getTyp());
        // Group 10 is the last one appended by the loop, and its KZ-NACHWEIS field is one
        // character wide.
        assertEquals(1, result.getFeld(DBVO13.KZNACHWEIS[10]).getLength());
    }
    
}
