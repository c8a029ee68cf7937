/*
 * Describes one record type as a fixed, ordered list of building blocks, together with its
 * identifier and display name, through the SatzCip interface. All three values come from static
 * constants, so every instance reports the same definition.
 */
package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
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
import de.torvonia.da.kernpruefung.bausteine.DSLW13;

import java.util.Arrays;

/**
 * CIP-Satz "Entgeltersatzsatz".
 */
public class EntgeltersatzSatz13 implements SatzCip
{
    @Override
    public String getDefKennung()
    {
        // The record reuses the block identifier "DSLW" as its own identifier.
        return DBKENNUNG;
    }

    @Override
    public String getDefName()
    {
        return DBNAME;
    }

    @Override
    public BausteinCip[] getBausteinCips()
    {
        // Arrays.copyOf hands each caller a new array, so reordering or replacing entries cannot
        // change the shared definition; the block objects inside are still the shared instances.
        return Arrays.copyOf(DBCIPS, DBCIPS.length);
    }

    /**
     * The array order is the record layout: twenty distinct blocks, then nine separate DBFE76
     * instances, twenty-nine entries in total.
     */
    private static final BausteinCip[] DBCIPS = {
            new DSLW13(), new DBNA2(), new DBAN2(), new DBAL13(), new DBAE13(), new DBZA13(), new DBEE13(),
            new DBAW13(), new DBFR13(), new DBUN13(), new DBMU13(), new DBVO13(), new DBHE13(), new DBBE13(),
            new DBLT13(), new DBSF13(), new DBTK13(), new DBAP13(), new DBID13(), new DBSD13(),
            new DBFE76(), new DBFE76(), new DBFE76(), new DBFE76(), new DBFE76(),
            new DBFE76(), new DBFE76(), new DBFE76(), new DBFE76() };

    /**
     * Baustein-Kennung für Entgeltersatzsatz. Entspricht Satz-Kennung.
     */
    private static final String DBKENNUNG = "DSLW";
    /**
     * Baustein-Name für Entgeltersatzsatz. Entspricht Satz-Name.
     */
    private static final String DBNAME = "Entgeltersatzsatz";
}
