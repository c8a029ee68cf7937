package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.commons.CommonDBANPruefer0402;

/**
 * Prueft den Baustein DBAN auf Plausibilitaet.
 */
public class DBANPruefer1300 extends CommonDBANPruefer0402 {

}
