/*
 * Subclass of CommonDSKOPruefer0242 whose pruefeKE and pruefeFERUECK ignore their arguments and
 * each return a new CommonRueckgabeImpl; the other checks are inherited.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import kernpruefung.Rueckgabe;

public class CommonDSKOPrueferStub0242 extends CommonDSKOPruefer0242 {

    @Override
    protected Rueckgabe pruefeKE(Baustein dsko, Baustein vosz) {
        return new CommonRueckgabeImpl();
    }

    @Override
    protected Rueckgabe pruefeFERUECK(Baustein dsko) {
        return new CommonRueckgabeImpl();
    }
}
