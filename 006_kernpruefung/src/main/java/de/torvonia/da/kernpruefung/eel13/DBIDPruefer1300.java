/*
 * Validates the DBID section of a data record for version 13.00 by checking the identifier and the
 * reference id in field 3; the two fields in between have no rules. Checks that find nothing may
 * return the shared EMPTYRUECK instead of a new result. The reference id is tested against a fixed
 * order of length and pattern rules, and the first rule that fails decides its single message.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

/**
 * 
 * Prüfer des Satzabschnitts 'DBID'
 *
 */
public class DBIDPruefer1300 implements InternalPruefer {

	private static final String VERSION_1300 = "13.00";
	
	/**
	 * Matches a hyphenated 8-4-4-4-12 hex layout in either letter case, the text form of a UUID.
	 */
	private static final Pattern PATTERN_DSID = Pattern.compile("[A-Fa-f0-9]{8}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{12}");
	/**
	 * Matches one to 32 zero characters.
	 */
	private static final Pattern PATTERN_ZEROES = Pattern.compile("[0]{1,32}");
	/**
	 * One empty result shared by all calls and instances and returned as is, so adding messages to
	 * it would affect every later result.
	 */
	private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();
	
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		Baustein dbid = datensatz.getBaustein("DBID");
		
		if (dbid != null) {
			rueck.addRueckgabe(pruefeKE(dbid));
			rueck.addRueckgabe(pruefeAZSV(dbid));
			rueck.addRueckgabe(pruefeAZVU(dbid));
			rueck.addRueckgabe(pruefeREFID(dbid));
		}
		
		return rueck;
	}

	/**
	 * DBID010
	 * 
	 * @return
	 */
	protected Rueckgabe pruefeKE(Baustein dbid) {
		
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String ke = dbid.getFeld(0).getContent();
		
		if (! "DBID".equals(ke))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBID010"));
		
		return rueck;
	}

	/**
	 * No check for AzSV.
	 * 
	 * @param dbid
	 * @return
	 */
	protected Rueckgabe pruefeAZSV(Baustein dbid) {
		return EMPTYRUECK;
	}

	/**
	 * No check for AzVU.
	 * 
	 * @param dbid
	 * @return
	 */
	protected Rueckgabe pruefeAZVU(Baustein dbid) {
		return EMPTYRUECK;
	}

	/**
	 * DBID020 DBID022 DBID024
	 * 
	 * @param dbid
	 * @return
	 */
	protected Rueckgabe pruefeREFID(Baustein dbid) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		
		String refid = dbid.getFeld(3).getContent();
		String refid_trim = refid.trim();
		
		// An empty id has no rules. isEmpty is applied to the raw value, while the length and
		// pattern rules use the trimmed one.
		if (Utilities.isEmpty(refid))
			return EMPTYRUECK;
		// A trimmed length of 33 to 35 raises DBID020.
		if ((refid_trim.length() > 32) && (refid_trim.length() < 36)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBID020"));
			return rueck;
		}
		// A 36-character id must follow the hyphenated hex layout, so one containing g or lacking
		// hyphens raises DBID022.
		if ((refid_trim.length() == 36) && (! PATTERN_DSID.matcher(refid_trim).matches())) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBID022"));
			return rueck;
		}
		// An id made only of zeros, up to 32 characters such as 0000, raises DBID024; other ids,
		// including ones longer than 36 characters, pass without a message.
		if (PATTERN_ZEROES.matcher(refid_trim).matches()) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBID024"));
			return rueck;
		}
		
		return rueck;
	}
}
