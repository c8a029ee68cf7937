/*
 * Tests pin down the rules of CommonRueckgabeImpl: a new object has return code 0, and any added
 * message raises it to 2 and is padded or cut to 76 characters. Merging stops at nine messages. An
 * abort sets return code 4 and leaves only the abort message.
 */
package de.torvonia.da.kernpruefung.commons;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * Regeln der Rueckgabe, auf denen alle EEL-Pruefer aufbauen.
 */
public class CommonRueckgabeImplTest {

    @Test
    public void testMeldungAuf76ZeichenUndReturncode() {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        assertEquals(0, rueck.getReturnCode());

        rueck.addMeldung("DBFEDBAN012 kurz");
        // The text here is 12 + 100 = 112 characters, so it must be cut to 76.
        rueck.addMeldung("DBFEDBAN013 " + "x".repeat(100));
        String[] meldungen = rueck.getRueckgabeMeldungen();
        assertEquals(2, rueck.getReturnCode());
        assertEquals(76, meldungen[0].length());
        assertEquals("DBFEDBAN012 kurz", meldungen[0].trim());
        assertEquals(76, meldungen[1].length());
    }

    @Test
    public void testHoechstensNeunMeldungen() {
        CommonRueckgabeImpl teil = new CommonRueckgabeImpl();
        for (int i = 1; i <= 6; i++) {
            teil.addMeldung("DBFEDBAN00" + i);
        }
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        rueck.addRueckgabe(teil);
        // The first merge adds six messages, and this second one fits only 001 to 003. The test
        // therefore expects false, with DBFEDBAN003 as the ninth entry at index 8.
        assertFalse(rueck.addRueckgabe(teil));
        assertEquals(9, rueck.getRueckgabeMeldungen().length);
        assertEquals("DBFEDBAN003", rueck.getRueckgabeMeldungen()[8].trim());
    }

    @Test
    public void testAbbruchBleibtBestehen() {
        CommonRueckgabeImpl fatal = new CommonRueckgabeImpl();
        fatal.setAbbruch("DBFEDSKO910 Abbruch");

        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        rueck.addMeldung("DBFEDBAN012");
        rueck.addRueckgabe(fatal);
        // Added after the abort, yet it does not appear.
        rueck.addMeldung("DBFEDBAN013");

        assertEquals(4, rueck.getReturnCode());
        // The earlier DBFEDBAN012 is gone as well.
        assertArrayEquals(new String[] {"DBFEDSKO910 Abbruch"}, rueck.getRueckgabeMeldungen());
    }
}
