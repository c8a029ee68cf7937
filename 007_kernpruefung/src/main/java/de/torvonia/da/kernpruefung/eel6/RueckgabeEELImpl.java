/*
 * Collects check messages and a return code for one check run. Messages are padded or cut to 76
 * characters as they are added, and at most nine are kept. Each accepted message raises the code
 * to at least RC_FEHLER. An abort replaces all messages with one unpadded fatal text and sets
 * RC_ABBRUCH, and sub-check results are merged through addRueckgabe.
 */
package de.torvonia.da.kernpruefung.eel6;

import java.util.ArrayList;
import java.util.List;

import kernpruefung.Rueckgabe;

public class RueckgabeEELImpl implements Rueckgabe {
    /**
     * Codes rise in severity. Since addMeldung combines them with Math.max and only setAbbruch
     * assigns directly, a raised code never drops.
     */
    public static final int RC_OK = 0;
    public static final int RC_HINWEIS = 1;
    public static final int RC_FEHLER = 2;
    public static final int RC_ABBRUCH =4;

    private int rc = RC_OK;
    private final List<String> meldungen = new ArrayList<String>(10);
    /**
     * Once nine messages are held, addMeldung refuses further ones and returns false.
     */
    private final int maxCountMeldungen;
    private static final int LEN_DBFE = 76;

    public RueckgabeEELImpl() {
        this.maxCountMeldungen = 9;
    }

    @Override
    public int getReturnCode() {
        return rc;
    }

    @Override
    public String[] getRueckgabeMeldungen() {
        return meldungen.toArray(new String[]{});
    }

    /**
     * Clears earlier messages so the abort text is the only one; it is stored without padding.
     */
    public void setAbbruch(String fataleMeldung) {
        meldungen.clear();
        meldungen.add(fataleMeldung); // fataleMeldung wird nicht expandiert!
        rc = RC_ABBRUCH;
    }

    public boolean addMeldung(String fehlerMeldung) {
        if (meldungen.size() < maxCountMeldungen) {
            meldungen.add(expandWithSpace(fehlerMeldung));
            rc = Math.max(rc, RC_FEHLER); // es wird Meldung hinzugefuegt -> mindestens Fehler
            return true;
        }
        return false;
    }

    /**
     * Tries every message even after one is refused, because &= still calls addMeldung each time;
     * the result is false if any message was dropped.
     */
    public boolean addMeldungen(String[] fehlerMeldungen) {
        boolean ret = true;
        for (String meldung : fehlerMeldungen) {
            ret &= addMeldung(meldung);
        }
        return ret;
    }

    /**
     * A null result counts as merged. An aborted result passes on only its first message, which
     * becomes this result's sole message.
     */
    public boolean addRueckgabe(Rueckgabe rueckgabe) {
        if (rueckgabe == null) {
            return true;
        }
        if (rueckgabe.getReturnCode() == RC_ABBRUCH) {
            // erste Fehlermeldung wird als Abbruchgrund uebernommen
            setAbbruch(rueckgabe.getRueckgabeMeldungen()[0]);
            return true;
        } else {
            return addMeldungen(rueckgabe.getRueckgabeMeldungen());
        }
    }

//PRIVATE Methoden

    private String expandWithSpace(String s) {
        // Example: a 7-character text gets 69 trailing spaces, and a 90-character text keeps its
        // first 76.
        int len = s.length();
        if (len < LEN_DBFE) {
            return String.format("%-" + LEN_DBFE + "s", s);
        } else {
            return s.substring(0, LEN_DBFE);
        }
    }

//Object-Methoden

    @Override
    public String toString() {
        // Layout is the return code, then the message count (one digit, since at most nine are
        // kept), then each message padded to 76 characters. For example, code 2 with three
        // messages gives 2, 3 and 228 characters of text. An abort text longer than 76 is cut
        // here.
        StringBuffer erg = new StringBuffer(1000);
        erg.append(rc).append(meldungen.size());
        for (String elem : meldungen) {
            erg.append(expandWithSpace(elem));
        }
        return erg.toString();
    }
}
