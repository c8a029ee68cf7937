/*
 * Checks the DBID block of a data record for format version 11.00; only the identifier in field 0
 * is really tested, while the two other checks add nothing to the result.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;

import kernpruefung.Rueckgabe;

public class DBIDPruefer1100 implements InternalPruefer {
	private static final String VERSION_1100 = "11.00";
	/**
	 * The same instance is returned on every call of pruefeAZSV and pruefeAZVU, so any message
	 * added to it would show up in every later result.
	 */
	private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();
	
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dbid = datensatz.getBaustein("DBID");
		if(dbid != null){
			rueck.addRueckgabe(pruefeKE(dbid));
			rueck.addRueckgabe(pruefeAZSV(dbid));
			rueck.addRueckgabe(pruefeAZVU(dbid));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeKE(Baustein dbid) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbid.getFeld(0).getContent();
		// Anything other than the exact text "DBID" in field 0 gives DBID010.
		if(!"DBID".equals(ke)){
			rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(VERSION_1100, "DBID010"));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeAZSV(Baustein dbid) {
		return EMPTYRUECK;
	}
	
	protected Rueckgabe pruefeAZVU(Baustein dbid) {
		return EMPTYRUECK;
	}
}
