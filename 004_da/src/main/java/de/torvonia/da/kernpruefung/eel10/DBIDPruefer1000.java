/*
 * Checks a record's DBID block, if it has one. Only the tag at index 0 is validated, and the two
 * further checks accept any content by returning a shared empty result.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;

import kernpruefung.Rueckgabe;

public class DBIDPruefer1000 implements InternalPruefer {
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		Baustein dbid = datensatz.getBaustein("DBID");
		if (dbid != null) {
			
			rueck.addRueckgabe(pruefeKE(dbid));
			rueck.addRueckgabe(pruefeAZSV(dbid));
			rueck.addRueckgabe(pruefeAZVU(dbid));
		};
		return rueck;
	}

	protected Rueckgabe pruefeKE(Baustein dbid) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbid.getFeld(0).getContent();
		
		// Any tag other than DBID, null included, adds DBID010.
		if(!"DBID".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBID010"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeAZSV(Baustein dbid) {
		// keine inhaltliche Pruefung
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeAZVU(Baustein dbid) {
		// keine inhaltliche Pruefung
		return EMPTYRUECK;
	}

	/**
	 * pruefeAZSV and pruefeAZVU share this one instance, and CommonRueckgabeImpl accepts messages.
	 * Any message added to it would therefore appear in every later return of both methods.
	 */
	private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();
	private static final String VERSION_1000 = "10.00";

}
