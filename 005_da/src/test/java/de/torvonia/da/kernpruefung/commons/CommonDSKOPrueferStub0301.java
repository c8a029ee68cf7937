/*
 * Subclass of CommonDSKOPruefer0301 whose pruefeKE ignores both Bausteine and returns a new
 * CommonRueckgabeImpl; the other checks are inherited.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import kernpruefung.Rueckgabe;

public class CommonDSKOPrueferStub0301 extends CommonDSKOPruefer0301 {

    @Override
    protected Rueckgabe pruefeKE(Baustein dsko, Baustein vosz) {
        return new CommonRueckgabeImpl();
    }
}
