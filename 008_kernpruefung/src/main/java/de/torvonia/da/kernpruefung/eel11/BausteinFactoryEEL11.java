/*
 * Turns the first four characters of raw block data into a fresh CIP object for the 11.00 block
 * set. isResponsibleFor checks that prefix against a hash set built from the sorted identifier
 * array. getCip repeats that check, then binary-searches the same array and switches on the index
 * found, so each switch case must match the array position of its identifier. getKennungen hands
 * out a copy, so changes to the returned array never reach the sorted array the search depends on.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBAE11;
import de.torvonia.da.kernpruefung.bausteine.DBAL11;
import de.torvonia.da.kernpruefung.bausteine.DBAN2;
import de.torvonia.da.kernpruefung.bausteine.DBAP11;
import de.torvonia.da.kernpruefung.bausteine.DBAW11;
import de.torvonia.da.kernpruefung.bausteine.DBBE11;
import de.torvonia.da.kernpruefung.bausteine.DBEE11;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DBFR11;
import de.torvonia.da.kernpruefung.bausteine.DBHE11;
import de.torvonia.da.kernpruefung.bausteine.DBID11;
import de.torvonia.da.kernpruefung.bausteine.DBLT11;
import de.torvonia.da.kernpruefung.bausteine.DBMU11;
import de.torvonia.da.kernpruefung.bausteine.DBNA2;
import de.torvonia.da.kernpruefung.bausteine.DBSF11;
import de.torvonia.da.kernpruefung.bausteine.DBTK11;
import de.torvonia.da.kernpruefung.bausteine.DBUN11;
import de.torvonia.da.kernpruefung.bausteine.DBVO11;
import de.torvonia.da.kernpruefung.bausteine.DBZA11;
import de.torvonia.da.kernpruefung.bausteine.DSKO4;
import de.torvonia.da.kernpruefung.bausteine.DSLW11;
import de.torvonia.da.kernpruefung.bausteine.NCSZ63;
import de.torvonia.da.kernpruefung.bausteine.VOSZ105;
import de.torvonia.da.kernpruefung.commons.CommonBausteinFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Bausteinfabrik der EEL 11.00: liefert die CIPs der *11-Bausteine; das
 * Zerlegen der Rohdaten in Felder erbt sie von der CommonBausteinFactory.
 */
public class BausteinFactoryEEL11 extends CommonBausteinFactory {

    @Override
    public boolean isResponsibleFor(String kennung) {
        // Null or fewer than four characters means not responsible, which also keeps the substring
        // call below from throwing.
        if (kennung == null || kennung.length() < 4) return false;
        return SKENNUNGEN.contains(kennung.substring(0,4));
    }

    @Override
    public BausteinCip getCip(String raw) throws KonstruktionsException {
        // This guard is what lets the substring and search below assume a non-null string of at
        // least four characters; the exception text ends with the rejected raw data.
        if (!isResponsibleFor(raw)) {
            throw new KonstruktionsException(KEXTEXT01+raw);
        }

        BausteinCip cip = null;
        // binarySearch works only because KENNUNGEN is kept in ascending order. The prefix is
        // known to be in the set, so the index is non-negative; for example raw data starting with
        // "DBFE" gives index 7 and a DBFE76.
        int idx = Arrays.binarySearch(KENNUNGEN, raw.substring(0,4));

        switch (idx) {
            case 0 : cip = new DBAE11(); break;
            case 1 : cip = new DBAL11(); break;
            case 2 : cip = new DBAN2(); break;
            case 3 : cip = new DBAP11(); break;
            case 4 : cip = new DBAW11(); break;
            case 5 : cip = new DBBE11(); break;
            case 6 : cip = new DBEE11(); break;
            case 7 : cip = new DBFE76(); break;
            case 8 : cip = new DBFR11(); break;
            case 9 : cip = new DBHE11(); break;
            case 10 : cip = new DBID11(); break;
            case 11 : cip = new DBLT11(); break;
            case 12 : cip = new DBMU11(); break;
            case 13 : cip = new DBNA2(); break;
            case 14 : cip = new DBSF11(); break;
            case 15 : cip = new DBTK11(); break;
            case 16 : cip = new DBUN11(); break;
            // DBVO11 is the only CIP here that is given the raw data itself.
            case 17 : cip = new DBVO11(raw); break;
            case 18 : cip = new DBZA11(); break;
            case 19 : cip = new DSKO4(); break;
            case 20 : cip = new DSLW11(); break;
            case 21 : cip = new NCSZ63(); break;
            case 22 : cip = new VOSZ105(); break;
            // A negative or unmatched index throws the same exception as an unknown prefix.
            default: throw new KonstruktionsException(KEXTEXT01+raw);
        }
        return cip;
    }

    @Override
    public String[] getKennungen() {
        // A copy is returned, so callers cannot disturb the order that binarySearch relies on.
        return Arrays.copyOf(KENNUNGEN, KENNUNGEN.length);
    }


    // ------------- static ------------------------------------------------
    // sortiert, da getCip per binarySearch sucht
    private static final String[] KENNUNGEN = {"DBAE", "DBAL", "DBAN", "DBAP", "DBAW", "DBBE",
        "DBEE", "DBFE", "DBFR", "DBHE", "DBID", "DBLT", "DBMU", "DBNA", "DBSF", "DBTK",
        "DBUN", "DBVO", "DBZA", "DSKO", "DSLW", "NCSZ", "VOSZ"};

    /**
     * Built from the same array, so the set membership test and the index search always agree on
     * which prefixes exist.
     */
    private static final Set<String> SKENNUNGEN = new HashSet<>(Arrays.asList(KENNUNGEN));

    // ------------- private varianten ------------------------------
    private static final String KEXTEXT01 = "BausteinFactory nicht zuständig für die Rohdaten: ";
}
