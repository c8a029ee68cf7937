/*
 * Empty subclass of CommonDBANPruefer0256 that inherits every behaviour unchanged.
 */
package de.torvonia.da.kernpruefung.commons;

public class CommonDBANPrueferStub0256 extends CommonDBANPruefer0256  {
}
