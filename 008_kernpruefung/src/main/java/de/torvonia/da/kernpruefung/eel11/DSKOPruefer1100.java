/*
 * Checks a DSKO record for version 11.00 by replacing the inherited key check: field 2 of the lead
 * record must be one of the values in KE_ZULAESSIG, otherwise message DSKO004 is added to the
 * returned result.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonDSKOPruefer0306;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * klasse, die den psp-baustein DSKO in version 11.00 prüft. wird von
 * {@link KernpruefungEEL11Impl} genutzt.
 *
 */
public class DSKOPruefer1100 extends CommonDSKOPruefer0306 {

    @Override
    protected Rueckgabe pruefeKE(Baustein dsko, Baustein vosz) {
        CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // The value is taken from the lead record's second field (index 1), not from the DSKO
        // block itself.
        String vosz_vfmm = vosz.getFeld(1).getContent();
        if (!Utilities.isInEnum(vosz_vfmm, KE_ZULAESSIG)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DSKO004"));
        }
        return rueck;
    }

    /**
     * Allowed values for that field; the match is done by Utilities.isInEnum.
     */
    private static final String[] KE_ZULAESSIG =
        {"AGEEL", "SVEEL", "WLTKV", "WLTRV", "WLTUV", "RVTBA", "KVTWL", "RVTWL", "UVTWL"};

    /** die version, die geprüft wird */
    private static final String VERSION_1100 = "11.00";

}
