/*
 * Inherits all behaviour of CommonDBANPruefer0402 unchanged and declares no members of its own.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.commons.CommonDBANPruefer0402;

public class DBANPruefer1100 extends CommonDBANPruefer0402
{
}
