package de.torvonia.da.bausteine;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Konkrete Klasse für Zusatzwissen über DSKO auf EEL
 * 
 */
public class DSKO_EEL extends DSKO {

    /** DB-Kennung */
    private static final String DBKENNUNG = DSKO.getDBKennung();

    /**
     * Konstruktor dieser Klasse, leitet an Elternklasse weiter
     * @param rawStr String, der den Baustein in seiner Roh-Repräsentation enthält
     * @throws KonstruktionsException falls der String mit Kennung einen anderen Baustein referiert
     */
    public DSKO_EEL(final String rawStr) throws KonstruktionsException {
        super(rawStr);
    }
    
    /**
     * Feld 1 des Bausteins VOSZ muss &quot;AGEEL&quot; enthalten, ansonsten Fehler DSKO004.<br>
     * Weicht die Länge des Bausteins von der definierten Länge ab (z.&nbsp;B. durch einen Rest),
     * so ist dies Fehler DSKO910.
     * {@inheritDoc}
     */
    @Override
    protected Rueckgabe pruefeKE(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // If the message has no VOSZ entry, get returns null and this line throws
        // NullPointerException. getFeld is zero-based, so index 1 is the second field of VOSZ.
        final String vosz_vfmm = bausteine.get("VOSZ").getFeld(1).getContent();
        if (!"AGEEL".equals(vosz_vfmm)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO004"));
        }
        // Any mismatch counts. A rest after 415 characters in version 2, say 420 in total, gives
        // DSKO910, and so does a block shorter than the defined length.
        if (getLength() != getDefinedLength()) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO910"));
        }
        return rueck;
    }

    /**
     * Kennung des Bausteins
     * @return {@link #DBKENNUNG}
     * @category getter
     */
    public static String getDBKennung() {
        return DBKENNUNG;
    }
    
}
