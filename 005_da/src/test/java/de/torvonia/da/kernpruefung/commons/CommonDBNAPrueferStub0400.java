/*
 * Subclass of CommonDBNAPruefer0400 whose pruefeKENNZAB ignores the record and returns a new
 * CommonRueckgabeImpl; every other check is inherited.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import kernpruefung.Rueckgabe;

public class CommonDBNAPrueferStub0400 extends CommonDBNAPruefer0400 {

    @Override
    protected Rueckgabe pruefeKENNZAB(Baustein dbna) {
        return new CommonRueckgabeImpl();
    }
}
