package de.torvonia.da.kernpruefung.eel;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.saetze.DatenSatz;
import de.torvonia.da.saetze.EntgeltErsatz;
import de.torvonia.da.saetze.Kommunikation;
import de.torvonia.da.saetze.Vorlauf;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * implementiert die Kernprüfung von aktuellen Datensätzen.
 * Unterstützt werden die Datensätze "DSKO" (Kommunikationssatz) und
 * "DSLW" (Entgeltersatzleistungssatz).
 */
public class KernpruefungEELImpl implements Kernpruefung
{
    /**
     * kerntechnische Prüfung des übergebenen Strings mit allen seinen Bausteinen.
     * @param   satz    zu pruefende Daten als String in EEL
     * @param   vorlaufsatz    zum satz passender Vorlaufsatz als String in EEL
     * @return  Rueckgabe mit den Ergebnissen der Prüfung
     */
    public Rueckgabe pruefe(String satz, String vorlaufsatz)
    {
        RueckgabeEELImpl rg = new RueckgabeEELImpl();

        try
        {
            // The Vorlaufsatz is built first, so an invalid one aborts the check even when satz
            // has an unknown Kennung.
            DatenSatz vosz = new Vorlauf(vorlaufsatz);
            DatenSatz data = null;

            // Only the leading characters decide the record type, and the match is case-sensitive.
            // Any other prefix returns the empty result with return code 0.
            if(satz.startsWith("DSKO")==true)
            {
                data = new Kommunikation(satz);
                return data.pruefe(vosz);
            }
            else if(satz.startsWith("DSLW")==true)
            {
                data = new EntgeltErsatz(satz);
                return data.pruefe(vosz);
            }
            else
            {
                // ansonsten keine Implementierung vorhanden
                return rg;
            }

        }
        catch(KonstruktionsException ex)
        {
            // Only KonstruktionsException becomes an abort result with code 4. Other exceptions
            // reach the caller.
            rg.setAbbruch(ex.getLocalizedMessage());
            return rg;
        }
    }
}
