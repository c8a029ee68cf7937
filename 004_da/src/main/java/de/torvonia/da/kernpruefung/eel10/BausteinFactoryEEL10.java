/*
 * Recognises raw record strings by their first four characters and turns them into parsed records.
 * isResponsibleFor checks that prefix against a fixed set of codes. getCip maps the prefix's
 * position in the sorted code array to a field-definition object. constructBaustein uses that
 * definition to slice the raw string into fields in definition order and keeps any leftover text
 * as a rest. The code array feeds the lookup set, the binary search and getKennungen, so its order
 * and the switch cases must change together.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.bausteine.DBAE10;
import de.torvonia.da.kernpruefung.bausteine.DBAL10;
import de.torvonia.da.kernpruefung.bausteine.DBAN2;
import de.torvonia.da.kernpruefung.bausteine.DBAP10;
import de.torvonia.da.kernpruefung.bausteine.DBAW10;
import de.torvonia.da.kernpruefung.bausteine.DBBE10;
import de.torvonia.da.kernpruefung.bausteine.DBEE10;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DBFR10;
import de.torvonia.da.kernpruefung.bausteine.DBHE10;
import de.torvonia.da.kernpruefung.bausteine.DBID10;
import de.torvonia.da.kernpruefung.bausteine.DBLT10;
import de.torvonia.da.kernpruefung.bausteine.DBMU10;
import de.torvonia.da.kernpruefung.bausteine.DBNA2;
import de.torvonia.da.kernpruefung.bausteine.DBSF10;
import de.torvonia.da.kernpruefung.bausteine.DBTK10;
import de.torvonia.da.kernpruefung.bausteine.DBUN10;
import de.torvonia.da.kernpruefung.bausteine.DBVO10;
import de.torvonia.da.kernpruefung.bausteine.DBZA10;
import de.torvonia.da.kernpruefung.bausteine.DSKO4;
import de.torvonia.da.kernpruefung.bausteine.DSLW10;
import de.torvonia.da.kernpruefung.bausteine.Feld;
import de.torvonia.da.kernpruefung.bausteine.FeldType;
import de.torvonia.da.kernpruefung.bausteine.NCSZ63;
import de.torvonia.da.kernpruefung.bausteine.VOSZ105;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BausteinFactoryEEL10 implements BausteinFactory {

    // Must stay sorted: getCip looks up the index via binary search and maps it in the switch.
    private static final String[] KENNUNGEN = {"DBAE", "DBAL", "DBAN", "DBAP", "DBAW", "DBBE", "DBEE", "DBFE", "DBFR",
            "DBHE", "DBID", "DBLT", "DBMU", "DBNA", "DBSF", "DBTK", "DBUN", "DBVO", "DBZA", "DSKO", "DSLW", "NCSZ",
            "VOSZ"};
    /**
     * Holds the same codes as the array, so isResponsibleFor needs a membership test rather than a
     * search.
     */
    private static final Set<String> SKENNUNGEN = new HashSet<String>(Arrays.asList(KENNUNGEN));
    private static final String KEXTEXT01 = "BausteinFactory nicht zuständig für die Rohdaten: ";

    @Override
    public boolean isResponsibleFor(final String theRohdaten) {
        // A null string or one shorter than four characters cannot carry a code; returning false
        // here also keeps the substring call below from throwing.
        if ((theRohdaten == null) || (theRohdaten.length() < 4)) {
            return false;
        }
        return SKENNUNGEN.contains(theRohdaten.substring(0, 4));
    }

    @Override
    public BausteinCip getCip(final String theRohdaten) throws KonstruktionsException {
        // Passing this check guarantees the prefix is in KENNUNGEN, so the binary search returns a
        // non-negative index. The default branch is reached only if the array and the switch
        // disagree in size.
        if (!isResponsibleFor(theRohdaten)) {
            throw new KonstruktionsException(KEXTEXT01 + theRohdaten);
        }
        // For example, "DBFE..." is found at index 7 and maps to DBFE76; a code inserted out of
        // order would shift every later index.
        final int idx = Arrays.binarySearch(KENNUNGEN, theRohdaten.substring(0, 4));
        BausteinCip cip = null;
        switch (idx) {
        case 0:
            cip = new DBAE10();
            break;
        case 1:
            cip = new DBAL10();
            break;
        case 2:
            cip = new DBAN2();
            break;
        case 3:
            cip = new DBAP10();
            break;
        case 4:
            cip = new DBAW10();
            break;
        case 5:
            cip = new DBBE10();
            break;
        case 6:
            cip = new DBEE10();
            break;
        case 7:
            cip = new DBFE76();
            break;
        case 8:
            cip = new DBFR10();
            break;
        case 9:
            cip = new DBHE10();
            break;
        case 10:
            cip = new DBID10();
            break;
        case 11:
            cip = new DBLT10();
            break;
        case 12:
            cip = new DBMU10();
            break;
        case 13:
            cip = new DBNA2();
            break;
        case 14:
            cip = new DBSF10();
            break;
        case 15:
            cip = new DBTK10();
            break;
        case 16:
            cip = new DBUN10();
            break;
        case 17:
            // This is the only definition built from the raw data itself rather than with a
            // no-argument constructor.
            cip = new DBVO10(theRohdaten);
            break;
        case 18:
            cip = new DBZA10();
            break;
        case 19:
            cip = new DSKO4();
            break;
        case 20:
            cip = new DSLW10();
            break;
        case 21:
            cip = new NCSZ63();
            break;
        case 22:
            cip = new VOSZ105();
            break;
        default:
            throw new KonstruktionsException(KEXTEXT01 + theRohdaten);
        }
        return cip;
    }

    @Override
    public String[] getKennungen() {
        // Returns a copy, so callers cannot reorder the array the binary search relies on.
        return Arrays.copyOf(KENNUNGEN, KENNUNGEN.length);
    }

    @Override
    public Baustein constructBaustein(final String theRohdaten) throws KonstruktionsException {
        // Throws for null, short or unknown input, so theRohdaten is non-null and at least four
        // characters long from here on.
        final BausteinCip cip = getCip(theRohdaten);
        final String bausteinName = cip.getDefName();
        final String kennung = cip.getDefKennung();
        // The version is fixed at 1 whatever the raw data contains.
        final int version = 1;

        final Baustein baustein = new Baustein(bausteinName, kennung, version, cip);

        // Slicing starts at index 0, so the four-character code is included in the first field or
        // fields.
        int from = 0;
        int to = 0;
        final int rawLen = theRohdaten.length();

        // Cut the raw data into consecutive fields; short input yields truncated or empty fields.
        for (int i = 0; i < cip.getDefFeldCount(); i++) {
            final String kName = cip.getDefFeldKName(i);
            final String lName = cip.getDefFeldLName(i);
            final int fLen = cip.getDefFeldLen(i);
            final FeldType fType = cip.getDefFeldType(i);
            // Clamping to rawLen keeps substring in range. With a raw length of 10 and three
            // fields of length 4, to becomes 4, 8 and then 10, so the third field holds only 2
            // characters. A fourth field would be empty because from and to both stay at 10.
            to = Math.min(rawLen, to + fLen);
            final String content = theRohdaten.substring(from, to);
            from = to;
            final Feld feld = new Feld(kName, lName, fType, fLen, content);
            baustein.addFeld(feld);
        }

        // Characters beyond the total defined length are kept as a rest rather than dropped. For
        // example, 20 characters against fields summing to 12 leave the last 8 as the rest.
        if (from < theRohdaten.length()) {
            baustein.addRest(theRohdaten.substring(from));
        }

        return baustein;
    }
}
