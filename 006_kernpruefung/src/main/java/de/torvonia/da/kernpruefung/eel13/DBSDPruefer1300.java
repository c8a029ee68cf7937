/*
 * Checks the DBSD block of a record against version 13.00 rules and collects the resulting error
 * messages. pruefe fetches the block and, if it is present, runs one check per field in a fixed
 * order: KE at field 0, DSID at field 1, VONA at field 2, FMNA at field 3, then AZVU. Each check
 * builds its own result, which pruefe merges into one. The VONA check also reads FMNA, because
 * some rules compare the two fields.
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
 * Prüfer für Baustein DBSD.
 */
public class DBSDPruefer1300 implements InternalPruefer {
	/**
	 * Uppercase words that VONA must not equal; VONA is uppercased before the comparison, so
	 * matching ignores case.
	 */
	protected static final String[] VERBOTEN_DBSD035 = new String[] { "OHNE", "UNBEKANNT", "HERR", "FRAU" };
	/**
	 * Uppercase words that, when VONA and FMNA are equal ignoring case, raise DBSD038 if found in
	 * FMNA.
	 */
	protected static final String[] VERBOTEN_DBSD038 = new String[] { "STORNO", "UNBEKANNT", "GEL\u00d6SCHT", "GELOESCHT", "UNG\u00dcLTIG", "UNGUELTIG" };

	/**
	 * Prüft den Baustein DBSD.
	 * 
	 * @param datensatz der zu prüfende Satz
	 * @param vorlaufsatz der Vorlaufsatz
	 */
	@Override
	public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// A record without a DBSD block gets an empty result, not an error.
		Baustein dbsd = datensatz.getBaustein("DBSD");

		if (dbsd != null) {
			rueck.addRueckgabe(pruefeKE(dbsd));
			rueck.addRueckgabe(pruefeDSID(dbsd));
			rueck.addRueckgabe(pruefeVONA(dbsd));
			rueck.addRueckgabe(pruefeFMNA(dbsd));
			rueck.addRueckgabe(pruefeAZVU(dbsd));
		}
		return rueck;
	}
	
	protected Rueckgabe pruefeKE(final Baustein dbsd) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // Field 0 must hold exactly "DBSD". The comparison is case-sensitive and does not trim.
        String ke = dbsd.getFeld(0).getContent();
        if (!"DBSD".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD010"));
        }
		return rueck;
	}

	protected Rueckgabe pruefeDSID(final Baustein dbsd) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        String dsid = dbsd.getFeld(1).getContent();
		// The untrimmed value decides emptiness. The trimmed value drives the length and pattern
		// rules.
		String dsid_trim = dsid.trim();
		
		if (Utilities.isEmpty(dsid)) {
			return EMPTYRUECK;
		} else if (dsid_trim.length() > 32 && dsid_trim.length() < 36) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD020"));
			return rueck;
		} else if (dsid_trim.length() == 36 && !PATTERN_DSID.matcher(dsid_trim).matches()) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD022"));
			return rueck;
		} else if (PATTERN_ZEROES.matcher(dsid_trim).matches()) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD024"));
			return rueck;
		}
		return rueck;
	}

	protected Rueckgabe pruefeVONA(final Baustein dbsd) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // FMNA is read here as well, because the "+" case and the equality rules depend on it.
        String vonatrim = dbsd.getFeld(2).getTrimmedContent();
		String fmnatrim = dbsd.getFeld(3).getTrimmedContent();

		// the most trivial cases first
		if (vonatrim.length() == 0) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD028"));
			return rueck;
		} else if (vonatrim.equals("+")) {
			if (fmnatrim.equals("+")) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD039"));
			}
			return rueck;
		} else if (vonatrim.contains("+")) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD037"));
			return rueck;
		}
		// rules
		if (Utilities.hasDoublet(vonatrim, CCLASS_SCVONA))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD030"));
		if (Utilities.hasStartingTriplet(vonatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff"))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD031"));
		if (vonatrim.contains(" -") || vonatrim.contains("- "))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD032"));
		// When an illegal character is found, the code returns right away. This skips the
		// first-character, last-character and forbidden-word rules.
		if (!Utilities.containsOnly(vonatrim, CCLASS_VONA)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD034"));
			return rueck;
		} else {
			// substring(0, 1) is safe here because the empty case already returned above.
			String vonas1 = vonatrim.substring(0, 1);
			// The first character must be a letter, and ß is excluded even though it is in the
			// letter set. Otherwise DBSD036 is raised.
			if (!Utilities.containsOnly(vonas1, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff") || vonas1.equals("\u00df")) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD036"));
			} else {
				String vonaLast = vonatrim.substring(vonatrim.length() - 1);
				if (Utilities.isInEnum(vonaLast, new String[] { " ", "-" }))
					rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD036"));
			}
		}

		// If VONA and FMNA are equal ignoring case and either is a forbidden word, DBSD038 is
		// added. For example, "Unbekannt"/"UNBEKANNT" hits both DBSD038 and, through the check
		// below, DBSD035.
		if (vonatrim.equalsIgnoreCase(fmnatrim)) {
			if (Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBSD035)
					|| Utilities.isInEnum(fmnatrim.toUpperCase(), VERBOTEN_DBSD038))
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD038"));
		}

		// This rule runs whatever FMNA holds, so a forbidden VONA always adds DBSD035 when the
		// method gets this far.
		if (Utilities.isInEnum(vonatrim.toUpperCase(), VERBOTEN_DBSD035))
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD035"));

		return rueck;
	}

	/**
	 * Validates FMNA. Unlike VONA, every rule returns at its first failure, so at most one message
	 * is produced.
	 */
	protected Rueckgabe pruefeFMNA(final Baustein dbsd) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String fmnatrim = dbsd.getFeld(3).getTrimmedContent();

		if (fmnatrim.length() == 0) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD005"));
			return rueck;
		} else if (fmnatrim.equals("+")) {
			return rueck;
		} else if (fmnatrim.contains("+")) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD021"));
			return rueck;
		}

		if (Utilities.hasDoublet(fmnatrim, CCLASS_SCFMNA)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD011"));
			return rueck;
		}
		if (Utilities.hasStartingTriplet(fmnatrim, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD012"));
			return rueck;
		}
		if (fmnatrim.contains(" -") || fmnatrim.contains("- ")) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD013"));
			return rueck;
		}
		if (!Utilities.containsOnly(fmnatrim, CCLASS_FMNA)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD014"));
			return rueck;
		} else {
			// At most two digits are allowed, and two digits must be adjacent. For example, "Haus
			// 12" passes, while "A1b2" has two separate digits and gives DBSD015.
			int cntNumbers = Utilities.countChars(fmnatrim, "0123456789");
			if (cntNumbers > 2 || (cntNumbers == 2 && !fmnatrim.matches(".*[0123456789]{2}.*"))) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD015"));
				return rueck;
			}

			// Only now do we know we can validate pos 1, 2, and the last one
			if (fmnatrim.matches(".*[^ 0-9][0-9].*")) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD016"));
				return rueck;
			}
			String fmnas1 = fmnatrim.substring(0, 1);
			String fmnas2 = fmnatrim.length() > 1 ? fmnatrim.substring(1, 2) : " ";

			// A leading apostrophe must be followed by a letter, otherwise DBSD017.
			if (fmnas1.equals("'") && !Utilities.containsOnly(fmnas2, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD017"));
				return rueck;
			}
			// The first character must be a letter or an apostrophe, and not ß.
			if (!Utilities.containsOnly(fmnas1, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff'") || fmnas1.equals("\u00df")) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD017"));
				return rueck;
			} else {
				String fmnaLast = fmnatrim.substring(fmnatrim.length() - 1);
				// The last character must be a letter, a digit, ")", "." or an apostrophe,
				// otherwise DBSD018.
				if (!Utilities.containsOnly(fmnaLast, "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789).'")) {
					rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBSD018"));
					return rueck;
				}
			}
		}
		return rueck;
	}
	
	/**
	 * AZVU has no rules. The shared empty result is returned.
	 */
	protected Rueckgabe pruefeAZVU(Baustein dbid) {
		// no checks for AZVU
		return EMPTYRUECK;
	}

	/**
	 * Characters passed to hasDoublet for VONA. VONA adds letters to this set to form its allowed
	 * characters.
	 */
	public static final String CCLASS_SCVONA = "- '\\.";
	public static final String CCLASS_VONA = "- '\\.ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff";

	/**
	 * Characters passed to hasDoublet for FMNA. They also begin the allowed FMNA set below.
	 */
	public static final String CCLASS_SCFMNA = "-)(.' ";
	// CCLASS_SCFMNA + letters + digits
	public static final String CCLASS_FMNA = "-)(.' ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dc"
			+ "abcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789";

	/**
	 * Matches the 36-character hyphenated hex layout. It is only applied when the trimmed DSID is
	 * exactly 36 characters long.
	 */
	private static final Pattern PATTERN_DSID = Pattern
			.compile("[A-Fa-f0-9]{8}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{4}-[A-Fa-f0-9]{12}");
	/**
	 * Matches only runs of 1 to 32 zeros, so zeros mixed with other characters do not trigger
	 * DBSD024.
	 */
	private static final Pattern PATTERN_ZEROES = Pattern.compile("[0]{1,32}");

	/**
	 * A single shared result is returned wherever a check has nothing to report.
	 */
	private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();
	/**
	 * The rule version passed with every message lookup.
	 */
	private static final String VERSION_1300 = "13.00";
}
