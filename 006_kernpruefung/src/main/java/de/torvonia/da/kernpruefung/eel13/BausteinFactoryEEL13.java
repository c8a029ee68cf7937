/*
 * Recognises raw record strings by their first four characters and cuts them into a Baustein.
 * getCip maps the four-character code to its position in the sorted KENNUNGEN array and picks the
 * matching BausteinCip by that index. constructBaustein then takes the field definitions from that
 * cip and slices the raw string into consecutive fixed-width Feld objects. Characters past the
 * last field are kept as a rest. The switch cases must stay aligned with the array positions, so
 * adding or removing a code shifts every later case.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.bausteine.DBAE13;
import de.torvonia.da.kernpruefung.bausteine.DBAL13;
import de.torvonia.da.kernpruefung.bausteine.DBAN2;
import de.torvonia.da.kernpruefung.bausteine.DBAP13;
import de.torvonia.da.kernpruefung.bausteine.DBAW13;
import de.torvonia.da.kernpruefung.bausteine.DBBE13;
import de.torvonia.da.kernpruefung.bausteine.DBEE13;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DBFR13;
import de.torvonia.da.kernpruefung.bausteine.DBHE13;
import de.torvonia.da.kernpruefung.bausteine.DBID13;
import de.torvonia.da.kernpruefung.bausteine.DBLT13;
import de.torvonia.da.kernpruefung.bausteine.DBMU13;
import de.torvonia.da.kernpruefung.bausteine.DBNA2;
import de.torvonia.da.kernpruefung.bausteine.DBSD13;
import de.torvonia.da.kernpruefung.bausteine.DBSF13;
import de.torvonia.da.kernpruefung.bausteine.DBTK13;
import de.torvonia.da.kernpruefung.bausteine.DBUN13;
import de.torvonia.da.kernpruefung.bausteine.DBVO13;
import de.torvonia.da.kernpruefung.bausteine.DBZA13;
import de.torvonia.da.kernpruefung.bausteine.DSKO4;
import de.torvonia.da.kernpruefung.bausteine.DSLW13;
import de.torvonia.da.kernpruefung.bausteine.Feld;
import de.torvonia.da.kernpruefung.bausteine.FeldType;
import de.torvonia.da.kernpruefung.bausteine.NCSZ63;
import de.torvonia.da.kernpruefung.bausteine.VOSZ105;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BausteinFactoryEEL13 implements BausteinFactory {

    public boolean isResponsibleFor(String kennung) {
        // Null or strings shorter than four characters are rejected, so later substring(0,4) calls
        // cannot fail for accepted input.
        if (kennung == null || kennung.length() < 4) return false;
        return SKENNUNGEN.contains(kennung.substring(0,4));
    }

    public BausteinCip getCip(String raw) throws KonstruktionsException {
        if (!isResponsibleFor(raw)) {
            throw new KonstruktionsException(KEXTEXT01+raw);
        }

        BausteinCip cip = null;
        // binarySearch needs KENNUNGEN sorted; a missing code gives a negative index, which falls
        // into the default case.
        int idx = Arrays.binarySearch(KENNUNGEN, raw.substring(0,4));

        switch (idx) {
            case 0 : cip = new DBAE13(); break;
            case 1 : cip = new DBAL13(); break;
            case 2 : cip = new DBAN2(); break;
            case 3 : cip = new DBAP13(); break;
            case 4 : cip = new DBAW13(); break;
            case 5 : cip = new DBBE13(); break;
            case 6 : cip = new DBEE13(); break;
            case 7 : cip = new DBFE76(); break;
            case 8 : cip = new DBFR13(); break;
            case 9 : cip = new DBHE13(); break;
            case 10 : cip = new DBID13(); break;
            case 11 : cip = new DBLT13(); break;
            case 12 : cip = new DBMU13(); break;
            case 13 : cip = new DBNA2(); break;
            case 14 : cip = new DBSD13(); break;
            case 15 : cip = new DBSF13(); break;
            case 16 : cip = new DBTK13(); break;
            case 17 : cip = new DBUN13(); break;
            // This is the only cip that receives the raw string in its constructor.
            case 18: cip = new DBVO13(raw); break;
            case 19 : cip = new DBZA13(); break;
            case 20 : cip = new DSKO4(); break;
            case 21 : cip = new DSLW13(); break;
            case 22 : cip = new NCSZ63(); break;
            case 23 : cip = new VOSZ105(); break;
            default: throw new KonstruktionsException(KEXTEXT01+raw);
        }
        return cip;

    }

    public String[] getKennungen() {
        // Returns a copy, so callers cannot reorder the array that getCip searches.
        return Arrays.copyOf(KENNUNGEN, KENNUNGEN.length);
    }

    @Override
    public Baustein constructBaustein(String raw) throws KonstruktionsException {
        BausteinCip cip = getCip(raw);
        String bausteinName = cip.getDefName();
        String kennung = cip.getDefKennung();
        int version = 1;
        Baustein baustein = new Baustein(bausteinName, kennung, version, cip);

        int from=0;
        int to=0;
        int rawLen= raw.length();

        // Felder aufbauen
        for (int i=0; i<cip.getDefFeldCount(); i++) {
            String kName = cip.getDefFeldKName(i);
            String lName = cip.getDefFeldLName(i);
            int fLen = cip.getDefFeldLen(i);
            FeldType fType = cip.getDefFeldType(i);
            // Clamping to the raw length lets short input through: with length 10 and field widths
            // 4, 4, 4 the fields get 0–4, 4–8 and 8–10, and any further fields get empty content.
            to = Math.min(rawLen, to+fLen);
            String content = raw.substring(from,to);
            from=to;
            Feld feld = new Feld(kName, lName, fType, fLen, content);
            baustein.addFeld(feld);
        }

        // Rest abschneiden
        if (from < raw.length()) {
            // Anything beyond the sum of all field widths, e.g. characters 12 onward for widths 4,
            // 4, 4, is stored as the rest.
            baustein.addRest(raw.substring(from));
        }
        return baustein;
    }


    // ------------- static ------------------------------------------------
    // sortiert, da getCip per binarySearch sucht
    private static final String[] KENNUNGEN = {"DBAE", "DBAL", "DBAN", "DBAP", "DBAW", "DBBE",
        "DBEE", "DBFE", "DBFR", "DBHE", "DBID", "DBLT", "DBMU", "DBNA", "DBSD", "DBSF", "DBTK",
        "DBUN", "DBVO", "DBZA", "DSKO", "DSLW", "NCSZ", "VOSZ"};

    /**
     * Must be declared after KENNUNGEN, because static initialisers run in textual order and
     * Arrays.asList needs the filled array. The set gives isResponsibleFor a direct membership
     * test without a binary search.
     */
    private static final Set<String> SKENNUNGEN = new HashSet<>(Arrays.asList(KENNUNGEN));

    // ------------- private varianten ------------------------------
    private static final String KEXTEXT01 = "BausteinFactory nicht zuständig für die Rohdaten: ";
}
