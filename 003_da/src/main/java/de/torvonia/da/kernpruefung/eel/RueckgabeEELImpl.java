/*
 * Collects check messages under a return code: 0 for none, 2 once a message is taken, and 4 for an
 * abort that replaces all earlier messages. Results of several checks are merged through
 * addRueckgabe. toString renders the code, then the count, then each message padded to 350
 * characters.
 */
package de.torvonia.da.kernpruefung.eel;

import java.util.ArrayList;
import java.util.List;

import kernpruefung.Rueckgabe;

public class RueckgabeEELImpl implements Rueckgabe
{
    public RueckgabeEELImpl()
    {
        rc = 0;
        maxCountMeldungen =  MAX_CNT_MELDUNGEN_EEL;
    }

    public int getReturnCode() { return rc;}

    public String[] getRueckgabeMeldungen() 
    { 
        return meldungen.toArray(new String[meldungen.size()]); 
    }

    public void setAbbruch(String fataleMeldung)
    {
        meldungen.clear(); // loeschen!
        meldungen.add(fataleMeldung);
        rc = 4;
    }

    public boolean addMeldung(String fehlerMeldung)
    {
        // At most nine messages are kept; later ones are dropped and reported with false. Math.max
        // stops an abort code 4 from falling back to 2.
        if(meldungen.size()<maxCountMeldungen)
        {
            meldungen.add(fehlerMeldung);
            rc = Math.max(rc, 2);
            return true;
        }
        else
        {
            // Meldung wird nicht mehr aufgenommen!
            return false;
        }
    }
    
    public boolean addMeldungen(String[] fehlerMeldungen)
    {
        boolean ret = true;
        for (String meldung : fehlerMeldungen) 
        {
            // The non-short-circuit &= still tries every message after a rejected one. The result
            // is false if any message was dropped.
            ret &= addMeldung(meldung);
        }
        return ret;
    }

    public boolean addRueckgabe(Rueckgabe rueckgabe) 
    {
        if (rueckgabe == null) {
            return true; // kein Fehler beim Anhaengen :-)
        }
        
        if (rueckgabe.getReturnCode() == 4)
        {
            // An aborted result contributes only its first message, which then replaces everything
            // collected here.
            setAbbruch(rueckgabe.getRueckgabeMeldungen()[0]);
            return true;
        }
        else
        {
            return addMeldungen(rueckgabe.getRueckgabeMeldungen());
        }
    }

    private String expandWithSpace(String s)
    {
        int len = s.length();
        if(len<LEN_DBFE)
        {
            return String.format("%-"+LEN_DBFE+"s", new Object[]{s});
        }
        else
        {
            // fertig
            return s;
        }

    }

    @Override
    public String toString()
    {
        // Example: code 2 with two messages gives "22" followed by two 350-character fields, 702
        // characters in all. Longer messages are not cut.
        StringBuffer erg = new StringBuffer();
        // Returncode-Rueckgabe
        erg.append(rc).append(meldungen.size());
        
        // Meldungen aufnehmen
        for (String elem : meldungen) 
        {
            elem = expandWithSpace(elem);
            erg.append(elem);
        }
        return erg.toString();
    }

    private int rc;
    private final List<String> meldungen = new ArrayList<String>();
    private final int maxCountMeldungen;

    private static final int MAX_CNT_MELDUNGEN_EEL = 9;
    private static final int LEN_DBFE = 350;
}
