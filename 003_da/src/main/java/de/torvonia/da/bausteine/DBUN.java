/*
 * Checks one fixed-length record of fourteen fields, DBUN, inside a set of records keyed by their
 * names. The constructor hands the raw string to the inherited initialize, which presumably splits
 * it using the lengths and types in the parallel static arrays at the end. pruefe then runs the
 * identifier and length check and afterwards the field checks, merging both message lists into one
 * result. The field checks read the fifth field of the DSLW record and up to three begin/end pairs
 * from the DBAE record, and compare this record's dates against them.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

public class DBUN extends DatenBaustein {

	private static final String DBKENNUNG = "DBUN";
	private static final String DBNAME = "DBUN";

	/**
	 * Must equal the length of each of the four parallel arrays below, since every per-index
	 * getter reads them directly.
	 */
	private static final int FELD_COUNT = 14;
	/**
	 * Equals the sum of FELDLENGTH: 4 + 20 + 8 + 15 = 47, plus ten fields of 8 = 80, giving 127.
	 */
	private static final int DEFINED_LENGTH = 127;

	public DBUN(String rawStr) throws KonstruktionsException {
		initialize(rawStr);
	}

	@Override
	public kernpruefung.Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		// Both checks always run, so a wrong identifier does not stop the field messages from
		// being collected.
		rueck.addRueckgabe(pruefeKE(bausteine));
		rueck.addRueckgabe(pruefeFelder(bausteine));
		return rueck;
	}
	
	protected kernpruefung.Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		
		String ke = getFeld(0).getContent();
		if(!DBKENNUNG.equals(ke)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN010"));
		}
		
		// Compares the parsed length with the fixed 127; hasVariableLength returns false, so no
		// other length is accepted.
		if(getLength() != getDefinedLength()) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN910"));
		}
		
		return rueck;
	}

	protected kernpruefung.Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
				
		// DSLW is dereferenced without a null check, so the map must contain it or a
		// NullPointerException ends the check.
		String dslw_ed = bausteine.get("DSLW").getFeld(5).getContent();
		
		// AE-Zeitraeume
		DatenBaustein dbae = bausteine.get("DBAE");
		String dbae_eazb1 = "";
		String dbae_eaze1 = "";
		String dbae_eazb2 = "";
		String dbae_eaze2 = "";
		String dbae_eazb3 = "";
		String dbae_eaze3 = "";
		// When DBAE is absent the expected begin/end values stay empty strings, so any non-empty
		// date compared with them is reported.
		if(dbae != null) {
			dbae_eazb1 = dbae.getFeld(4).getContent();
			dbae_eaze1 = dbae.getFeld(5).getContent();
			dbae_eazb2 = dbae.getFeld(12).getContent();
			dbae_eaze2 = dbae.getFeld(13).getContent();
			dbae_eazb3 = dbae.getFeld(16).getContent();
			dbae_eaze3 = dbae.getFeld(17).getContent();
		}
		
		// F2
		String utag = getFeld(2).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(utag)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN020"));
		} else {
			// This is a plain string comparison; it orders dates correctly only when both strings
			// share the same fixed-width layout with the most significant part first.
			if(utag.compareTo(dslw_ed) > 0) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN021"));
			}
		}

		String lstrfreizu = getFeld(4).getContent();
		if(!Utilities.isNumeric(lstrfreizu)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN040"));
		}
		
		// Block #1
		String lstfreib1 = getFeld(5).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(lstfreib1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN050"));
		} else {
			// The DBAE match is required only for a real date, so an all-zero begin passes here.
			if(FeldPruefer.isValidDate(lstfreib1) && !lstfreib1.equals(dbae_eazb1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN051"));
			}
		}

		String lstfreie1 = getFeld(6).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(lstfreie1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN060"));
		} else {
			// An end date without a begin date is rejected: zero begin with non-zero end gives
			// DBUN061.
			if(Utilities.isZeroes(lstfreib1) && !Utilities.isZeroes(lstfreie1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN061"));
			}
			if(FeldPruefer.isValidDate(lstfreie1) && !lstfreie1.equals(dbae_eaze1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN062"));
			}
		}

		String zuschl1 = getFeld(7).getContent();
		if(!Utilities.isNumeric(zuschl1)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN070"));
		} else {
			// Surcharge and begin date must agree. A zero begin with a non-zero surcharge gives
			// DBUN071, and a valid begin with a zero surcharge gives DBUN072.
			if(Utilities.isZeroes(lstfreib1) && !Utilities.isZeroes(zuschl1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN071"));
			}
			if(Utilities.isZeroes(zuschl1) && FeldPruefer.isValidDate(lstfreib1)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN072"));
			}
			// The comparison is textual, so equal amounts written with different padding, for
			// example "00000100" and "100", are reported as different.
			if(Utilities.isNumeric(lstrfreizu) && !zuschl1.equals(lstrfreizu)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN073"));
			}
		}

		// Block #2
		String lstfreib2 = getFeld(8).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(lstfreib2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN080"));
		} else {
			// Unlike block 1, this comparison also runs when the field is all zeros, so zeros must
			// then appear in DBAE's second begin field as well.
			if(!lstfreib2.equals(dbae_eazb2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN081"));
			}
		}

		String lstfreie2 = getFeld(9).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(lstfreie2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN090"));
		} else {
			if(Utilities.isZeroes(lstfreib2) && !Utilities.isZeroes(lstfreie2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN091"));
			}
			// This also applies to all-zero values, so the DBAE second end field must hold
			// identical text.
			if(!lstfreie2.equals(dbae_eaze2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN092"));
			}
		}

		String zuschl2 = getFeld(10).getContent();
		if(!Utilities.isNumeric(zuschl2)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN100"));
		} else {
			// Block 2 has no check tying its surcharge to field 4; only the begin/surcharge
			// consistency rules of block 1 are repeated.
			if(Utilities.isZeroes(lstfreib2) && !Utilities.isZeroes(zuschl2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN101"));
			}
			if(Utilities.isZeroes(zuschl2) && FeldPruefer.isValidDate(lstfreib2)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN102"));
			}
		}

		// Block #3
		String lstfreib3 = getFeld(11).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(lstfreib3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN110"));
		} else {
			// The third DBAE period is compared unconditionally, just as in block 2.
			if(!lstfreib3.equals(dbae_eazb3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN111"));
			}
		}

		String lstfreie3 = getFeld(12).getContent();
		if(!FeldPruefer.isValidDateOrZeroes(lstfreie3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN120"));
		} else {
			if(Utilities.isZeroes(lstfreib3) && !Utilities.isZeroes(lstfreie3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN121"));
			}
			if(!lstfreie3.equals(dbae_eaze3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN122"));
			}
		}

		// Field 13 is the last of the fourteen indices.
		String zuschl3 = getFeld(13).getContent();
		if(!Utilities.isNumeric(zuschl3)) {
			rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN130"));
		} else {
			if(Utilities.isZeroes(lstfreib3) && !Utilities.isZeroes(zuschl3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN131"));
			}
			if(Utilities.isZeroes(zuschl3) && FeldPruefer.isValidDate(lstfreib3)) {
				rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBUN132"));
			}
		}
		
		return rueck;
	}

	@Override
	public String getDBName() {
		return DBNAME;
	}

	@Override
	public int getDefinedLength() {
		return DEFINED_LENGTH;
	}

	@Override
	public boolean hasVariableLength() {
		return false;
	}

	@Override
	public int getFeldCount() {
		return FELD_COUNT;
	}

	/**
	 * idx is not range-checked; a value outside 0..13 throws ArrayIndexOutOfBoundsException, and
	 * the same applies to the three getters below.
	 */
	@Override
	public String getFeldKName(int idx) {
		return FELDNAME_K[idx];
	}
	
	@Override
	public String getFeldLName(int idx) {
		return FELDNAME_L[idx];
	}
	
	@Override
	public int getFeldLen(int idx) {
		return FELDLENGTH[idx];
	}

	@Override
	public DatenFeld.FeldType getFeldType(int idx) {
		return FELDTYPE[idx];
	}

	/**
	 * Static, so callers can match a record's leading identifier before constructing an instance.
	 */
	public static String getDBKennung() {
		return DBKENNUNG;
	}

	private static final String[] FELDNAME_K = {
		"KE",
		"MITGLNR",
		"U-TAG",
		"IKUV",
		"LSTFREI-ZUSCHL",
		"LSTFREI-BEGINN-1",
		"LSTFREI-ENDE-1",
		"ZUSCHL-1",
		"LSTFREI-ENDE2-",
		"LSTFREI-BEGINN-2",
		"ZUSCHL-2",
		"LSTFREI-ENDE-3",
		"LSTFREI-BEGINN-3",
		"ZUSCHL-3"
	};	

	private static final String[] FELDNAME_L = {
		"Kennung",
		"Mitglieds-Nummer",
		"Unfall-Tag",
		"IK-UV-Traeger",
		"Lohnsteuerfreie-Zuschlaege",
		"Lstfr-Zuschlag-Beginn-1",
		"Lstfr-Zuschlag-Ende-1",
		"Lstfr-Zuschlag-1",
		"Lstfr-Zuschlag-Beginn-2",
		"Lstfr-Zuschlag-Ende-2",
		"Lstfr-Zuschlag-2",
		"Lstfr-Zuschlag-Beginn-3",
		"Lstfr-Zuschlag-Ende-3",
		"Lstfr-Zuschlag-3"
	};	

	/**
	 * These lengths fix the offset of each field within the 127-character record; changing one
	 * shifts every later field.
	 */
	private static final int[] FELDLENGTH = {
			4,
			20,
			8,
			15,
			8,
			8,
			8,
			8,
			8,
			8,
			8,
			8,
			8,
			8
	};
	
	/**
	 * The type at each index describes how the matching field is declared. The format checks in
	 * pruefeFelder are separate from it and do not read this array.
	 */
	private static final DatenFeld.FeldType[] FELDTYPE = {
		DatenFeld.FeldType.ALPHANUMERIC,
		DatenFeld.FeldType.ALPHANUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.ALPHANUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC,
		DatenFeld.FeldType.NUMERIC
	};	
}
