/*
 * Describes the DSLW record type (Entgeltersatzsatz) for the core check by returning its code, its
 * name and the ordered list of building-block definitions it is made of. The definitions live in
 * one static array built once when the class loads, and callers only ever get a copy of it. The
 * order of that array is the order in which the blocks are expected within the record.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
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
import de.torvonia.da.kernpruefung.bausteine.DSLW10;

import java.util.Arrays;

/**
 * Entgeltersatzsatz DSLW
 */
public class EntgeltersatzSatz10 implements SatzCip {

    private static final String DBKENNUNG = "DSLW";
    private static final String DBNAME = "Entgeltersatzsatz";

    public EntgeltersatzSatz10() {
    }

    @Override
    public String getDefKennung() {
        return DBKENNUNG;
    }

    @Override
    public String getDefName() {
        return DBNAME;
    }

    /**
     * Each call gets a new array, so a caller can reorder or overwrite entries without changing
     * the shared definition list, but the block definition objects inside are the same instances
     * as in the static array.
     */
    @Override
    public BausteinCip[] getBausteinCips() {
        return Arrays.copyOf(DBCIPS, DBCIPS.length);
    }

    /**
     * Holds 28 entries: the DSLW10 header, eighteen different DB blocks, then DBFE76 nine times in
     * a row; changing the count or order changes which definitions are offered to callers.
     */
    private static final BausteinCip[] DBCIPS = {
        new DSLW10(),
        new DBNA2(),
        new DBAN2(),
        new DBAL10(),
        new DBAE10(),
        new DBZA10(),
        new DBEE10(),
        new DBAW10(),
        new DBFR10(),
        new DBUN10(),
        new DBMU10(),
        new DBVO10(),
        new DBHE10(),
        new DBBE10(),
        new DBLT10(),
        new DBSF10(),
        new DBTK10(),
        new DBAP10(),
        new DBID10(),
        new DBFE76(),
        new DBFE76(),
        new DBFE76(),
        new DBFE76(),
        new DBFE76(),
        new DBFE76(),
        new DBFE76(),
        new DBFE76(),
        new DBFE76()
    };
}
