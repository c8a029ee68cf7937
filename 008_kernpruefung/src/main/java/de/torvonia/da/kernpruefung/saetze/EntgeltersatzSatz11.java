/*
 * Defines the layout of the EEL 11.00 Entgeltersatzsatz: its kennung, its name and the ordered
 * block definitions a record may contain. The list starts with the DSLW11 header, followed by
 * eighteen data blocks and then nine DBFE76 definitions.
 */
package de.torvonia.da.kernpruefung.saetze;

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
import de.torvonia.da.kernpruefung.bausteine.DSLW11;

import java.util.Arrays;

/**
 * CIP-Satz "Entgeltersatzsatz" der EEL 11.00.
 */
public class EntgeltersatzSatz11 implements SatzCip
{
    @Override
    public String getDefKennung()
    {
        // The record kennung is the header block's kennung "DSLW", so a record is identified by
        // its first block.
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
        // Returns a shallow copy, so callers may reorder or replace entries without changing the
        // shared static list, but the BausteinCip instances themselves are shared.
        return Arrays.copyOf(DBCIPS, DBCIPS.length);
    }

    /**
     * The data blocks from DBNA2 to DBID11 follow the same order as the mitteilungsmerkmal fields
     * MM-NAME to MM-ID. DBFE76 is listed nine times as separate instances.
     */
    private static final BausteinCip[] DBCIPS = {
            new DSLW11(), new DBNA2(), new DBAN2(), new DBAL11(), new DBAE11(), new DBZA11(), new DBEE11(),
            new DBAW11(), new DBFR11(), new DBUN11(), new DBMU11(), new DBVO11(), new DBHE11(), new DBBE11(),
            new DBLT11(), new DBSF11(), new DBTK11(), new DBAP11(), new DBID11(),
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
