/*
 * Replaces the inherited KE check for version 13.00. Instead of reading the DSKO block, it reads
 * field 1 of the header block and reports DSKO004 unless that value is one of the nine codes in
 * KE_ZULAESSIG.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonDSKOPruefer0306;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DSKOPruefer1300 extends CommonDSKOPruefer0306 {
	
	private static final String VERSION_1300 = "13.00";
	/**
	 * Accepted values for header field 1. The check rejects any value not in this list.
	 */
	private static final String[] KE_ZULAESSIG = new String[] {
	    	"AGEEL", "SVEEL", "WLTKV", "WLTRV", "WLTUV", "RVTBA", "KVTWL", "RVTWL", "UVTWL"
	    };

	/**
	 * The dsko parameter is not read. Only the header block decides the result.
	 */
	protected Rueckgabe pruefeKE(Baustein dsko, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vosz_vfmm = vosz.getFeld(1).getContent();
		if (!Utilities.isInEnum(vosz_vfmm, KE_ZULAESSIG)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DSKO004"));
		}
		return rueck;
	}
}
