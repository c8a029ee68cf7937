/*
 * Checks that field 1 of the lead record (VOSZ) is one of nine permitted procedure codes, for a
 * DSKO record in TA version 10.00. If it is not, the check adds error DSKO004 to the result and
 * still returns normally instead of throwing.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonDSKOPruefer0306;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DSKOPruefer1000 extends CommonDSKOPruefer0306
{
    /**
     * These are the same nine name codes that follow the VOSZ and NCSZ prefixes in the
     * SatzFactoryEEL10 kennungs.
     */
    private static final String[] KE_ZULAESSIG = new String[] {
        "AGEEL",
        "SVEEL",
        "WLTKV",
        "WLTRV",
        "WLTUV",
        "RVTBA",
        "KVTWL",
        "RVTWL",
        "UVTWL"
    };

    private static final String VERSION_1000 = "10.00";

    @Override
    protected Rueckgabe pruefeKE(Baustein dsko, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        // Verfahrensmerkmal des Vorlaufsatzes muss zulaessig sein
        String vosz_vfmm = vosz.getFeld(1).getContent();
        // A value of WLTKV returns an empty result, and any value outside this list adds DSKO004.
        if (!Utilities.isInEnum(vosz_vfmm, KE_ZULAESSIG)) {
            rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSKO004"));
        }
        return rueck;
    }
}
