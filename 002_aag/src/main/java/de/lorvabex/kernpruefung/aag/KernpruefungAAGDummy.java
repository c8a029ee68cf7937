/*
 * Answers every check without reading its input: the constructor builds five Rueckgabe objects
 * once, and each call to pruefe hands back the next one in a fixed rotation through
 * getNaechsteRueckgabe. Both records passed in are ignored, so the result depends only on how many
 * calls this instance has already served.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DefaultRueckgabe;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * <p>
 * Dummy-Implementierung für die AAG-Prüfung.
 * </p>
 * 
 */
public class KernpruefungAAGDummy implements Kernpruefung {
    /**
     * Message texts used as canned findings; each begins with its rule code, and the array entries
     * below reuse the same strings in different combinations.
     */
    public static final String F_DBAU001 = "DBAU001 Zul\u00e4ssig ist 'DBAU'.";

    public static final String F_DBAU022 = "DBAU022 Das Datum muss logisch richtig sein.";

    public static final String F_DBBT022 = "DBBT022 Das Datum muss logisch richtig sein.";

    public static final String F_DBBT024 = "DBBT024 Das Datum darf nicht kleiner als im Feld 'BESCH-SEIT' im DSER sein.";

    public static final String F_DBBT030 = "DBBT030 Zul\u00e4ssig sind nur numerische Zeichen.";

    public static final String F_DBBV022 = "DBBV022 Das Jahr und der Monat m\u00fcssen logisch richtig sein.";

    public static final String F_DSERV05 = "DSERV05 Zul\u00e4ssig ist 'AAGER'.";

    public static final String F_DSERV01 = "DSERV01 Zul\u00e4ssig ist 'DSER'.";

    public static final String F_DSER030 = "DSER030 Die Bertriebsnummer ist gem\u00e4\u00df DE\u00dcV, Ziffer 1.3.2.2, zu pr\u00fcfen.";

    /**
     * Position of the next array entry to hand out; it is advanced on every call and shared by all
     * callers of this instance.
     */
    private int indexRueckgabe = 0;

    private Rueckgabe[] rueckgaben = null;

    public KernpruefungAAGDummy() {
        // Built once here, so every cycle returns the same objects rather than fresh copies.
        rueckgaben = createRueckgaben();
    }

    private Rueckgabe[] createRueckgaben() {
        Rueckgabe[] rueckgaben = new Rueckgabe[5];

        DefaultRueckgabe rueckgabe = new DefaultRueckgabe();
        // Entry 0 gets no message, so the first call and every fifth call after it return a result
        // without findings.
        rueckgaben[0] = rueckgabe;

        rueckgabe = new DefaultRueckgabe();
        // Entries 1 to 4 carry one, two, three and nine messages, giving a rising number of
        // findings per call.
        rueckgabe.addRueckgabeMeldung(F_DBAU001);
        rueckgaben[1] = rueckgabe;

        rueckgabe = new DefaultRueckgabe();
        rueckgabe.addRueckgabeMeldung(F_DBAU022);
        rueckgabe.addRueckgabeMeldung(F_DBBT022);
        rueckgaben[2] = rueckgabe;

        rueckgabe = new DefaultRueckgabe();
        rueckgabe.addRueckgabeMeldung(F_DBBT030);
        rueckgabe.addRueckgabeMeldung(F_DBBV022);
        rueckgabe.addRueckgabeMeldung(F_DSERV01);
        rueckgaben[3] = rueckgabe;

        rueckgabe = new DefaultRueckgabe();
        rueckgabe.addRueckgabeMeldung(F_DSERV05);
        rueckgabe.addRueckgabeMeldung(F_DSERV01);
        rueckgabe.addRueckgabeMeldung(F_DBAU001);
        rueckgabe.addRueckgabeMeldung(F_DBAU022);
        rueckgabe.addRueckgabeMeldung(F_DBBT022);
        rueckgabe.addRueckgabeMeldung(F_DBBT024);
        rueckgabe.addRueckgabeMeldung(F_DBBT030);
        rueckgabe.addRueckgabeMeldung(F_DBBV022);
        rueckgabe.addRueckgabeMeldung(F_DSER030);
        rueckgaben[4] = rueckgabe;

        return rueckgaben;
    }

    private Rueckgabe getNaechsteRueckgabe() {
        // Wraps around instead of failing: after entry 4 the index is 5, so the sixth call resets
        // it to 0 and returns entry 0 again.
        if (indexRueckgabe >= rueckgaben.length) {
            indexRueckgabe = 0;
        }

        // Post-increment returns the current entry and moves the index on for the next call.
        return rueckgaben[indexRueckgabe++];
    }

    /*
     * (non-Javadoc)
     * 
     * @see kernpruefung.Kernpruefung#pruefe(java.lang.String, java.lang.String)
     */
    public Rueckgabe pruefe(String datensatz, String vorlaufsatz) {
        return getNaechsteRueckgabe();
    }
}
