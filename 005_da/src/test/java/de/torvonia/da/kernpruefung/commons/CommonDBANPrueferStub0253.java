/*
 * Empty subclass of CommonDBANPruefer0253 that inherits every behaviour unchanged.
 */
package de.torvonia.da.kernpruefung.commons;

public class CommonDBANPrueferStub0253 extends CommonDBANPruefer0253 {
}
