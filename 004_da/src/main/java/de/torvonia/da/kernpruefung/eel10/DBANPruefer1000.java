/*
 * Reuses the inherited common DBAN checks unchanged for this version.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.commons.CommonDBANPruefer0402;

public class DBANPruefer1000 extends CommonDBANPruefer0402
{
}
