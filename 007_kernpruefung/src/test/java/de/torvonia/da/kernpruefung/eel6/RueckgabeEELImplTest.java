/*
 * Checks how RueckgabeEELImpl combines partial results: an abort, once added, keeps the combined
 * return code at RC_ABBRUCH.
 */
package de.torvonia.da.kernpruefung.eel6;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Die Rückgabe, in der KernpruefungEEL6Impl die Rückgaben der Bausteinprüfer sammelt.
 */
public class RueckgabeEELImplTest {

    @Test
    public void testAbbruchBleibtNachWeiterenRueckgaben() {
        RueckgabeEELImpl fehler = new RueckgabeEELImpl();
        fehler.addMeldung("DBFEDBNA016 FMNA");
        RueckgabeEELImpl abbruch = new RueckgabeEELImpl();
        abbruch.setAbbruch("Abbruch im Prüfer");
        RueckgabeEELImpl satz = new RueckgabeEELImpl();
        // The abort is added first, and the ordinary error afterwards must not lower the return
        // code.
        satz.addRueckgabe(abbruch);
        satz.addRueckgabe(fehler);

        assertEquals(RueckgabeEELImpl.RC_ABBRUCH, satz.getReturnCode());
    }
}
