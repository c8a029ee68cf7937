/*
 * Holds the fixed German message texts that the DBZU record checker adds to its result when a rule
 * fails. Each text starts with the code DBZU plus the three digits of its constant name, so the
 * code in a reported message can be traced back to its constant. Numbers are grouped by field in
 * steps of ten, in record order: 001 for the record identifier, 010 to 012 for position 005, and
 * so on up to 110 for positions 075 to 083. The checker calls its field checks in that same order,
 * so messages accumulate in the result in ascending code order for a given record. The position
 * comments above the constants count from 1, while the checker reads fields with zero-based
 * substring bounds.
 */
package de.lorvabex.kernpruefung.aag;

/**
 * BausteinDBZUPruefer implements this interface only to inherit these constants, so it can pass
 * names like F_024 to addRueckgabeMeldung without a class prefix. Every field here is implicitly
 * public, static and final, and any other class that implements the interface sees the same names.
 * Renaming or removing a constant therefore breaks the checker at compile time, while changing
 * only the text leaves the checker's behaviour as it is.
 */
public interface BausteinDBZUPrueferFehlerkatalog {

	
	/**
	 * (Stellen 001-004)
	 */
	public static final String F_001 = "DBZU001 Im Feld \u0084Kennung\u0093 ist nur \u0084DBZU\u0093 zul\u00e4ssig.";

	
	/**
	 * (Stelle 005)
	 */
	public static final String F_010 = "DBZU010 Das Feld \u0084Kennzeichen Verarbeitung\u0093 darf nur numerische Zeichen enthalten.";

	/**
	 * (Stelle 005)
	 */
	public static final String F_012 = "DBZU012 Im Feld \u0084Kennzeichen Verarbeitung\u0093 ist nur \u00840\u0093 oder \u00841\u0093 zul\u00e4ssig.";

	/**
	 * (Stellen 006-013)
	 */
	public static final String F_020 = "DBZU020 Das Feld \u0084Beginn des Erstattungszeitraums\u0093 darf nur numerische Zeichen enthalten.";

	/**
	 * (Stellen 006-013)
	 */
	public static final String F_022 = "DBZU022 Das Feld \u0084Beginn des Erstattungszeitraums\u0093 darf nur ein logisch richtiges Datum enthalten.";

	/**
	 * (Stellen 006-013)
	 */
	public static final String F_024 = "DBZU024 Das Datum im Feld \u0084Beginn des Erstattungszeitraums\u0093 darf nicht kleiner als im Feld Besch\u00e4ftigungsbeginn (Stelle 191-198) im Datenbaustein DSER sein.";

	/**
	 * (Stellen 006-013)
	 */
	public static final String F_026 = "DBZU026 Das Datum im Feld \u0084Beginn des Erstattungszeitraums\u0093 darf nicht kleiner als im "
			+ "\tFeld \u0084Beginn der Schutzfrist\u0093 (Stelle 023-030) sein.";

	/**
	 * (Stellen 014-021)
	 */
	public static final String F_030 = "DBZU030 Im Feld \u0084Ende des Erstattungszeitraums\u0093 sind nur numerische Zeichen zul\u00e4ssig.";

	/**
	 * (Stellen 014-021)
	 */
	public static final String F_032 = "DBZU032 Das Feld \u0084Ende des Erstattungszeitraums\u0093 darf nur ein logisch richtiges Datum enthalten.";

	/**
	 * (Stellen 014-021)
	 */
	public static final String F_034 = "DBZU034 Das Datum im Feld \u0084Ende des Erstattungszeitraums\u0093 darf nicht kleiner als im Feld \u0084Beginn des Erstattungszeitraums\u0093 (Stelle 006-013) sein.";

	/**
	 * (Stellen 014-021)
	 */
	public static final String F_036 = "DBZU036 Das Datum im Feld \u0084Ende des Erstattungszeitraums\u0093 darf nicht gr\u00f6\u00dfer als im Feld \u0084Ende der Schutzfrist\u0093 (Stelle 031-038) sein.";

	/**
	 * (Stellen 014-021)
	 */
	public static final String F_038 = "DBZU038 Das Jahr des Zeitraumendes muss dem Jahr des Zeitraumbeginns entsprechen.";

	/**
	 * (Stelle 022)
	 */
	public static final String F_040 = "DBZU040 Im Feld \u0084Art der Abrechnung\u0093 sind nur numerische Zeichen zul\u00e4ssig.";

	/**
	 * (Stelle 022)
	 */
	public static final String F_042 = "DBZU042 Im Feld \u0084Art der Abrechnung\u0093 ist nur \u00840\u0093 oder \u00841\u0093 zul\u00e4ssig.";

	/**
	 * (Stelle 023-030)
	 */
	public static final String F_050 = "DBZU050 Das Feld \u0084Beginn der Schutzfrist\u0093 darf nur numerische Ziffern enthalten.";

	/**
	 * (Stelle 023-030)
	 */
	public static final String F_052 = "DBZU052 Im Feld \u0084Beginn der Schutzfrist\u0093 ist nur ein logisch richtiges Datum zul\u00e4ssig.";

	/**
	 * (Stelle 031-038)
	 */
	public static final String F_060 = "DBZU060 Das Feld \u0084Ende der Schutzfrist\u0093 darf nur numerische Ziffern enthalten.";

	/**
	 * (Stelle 031-038)
	 */
	public static final String F_062 = "DBZU062 Im Feld \u0084Ende der Schutzfrist\u0093 ist nur ein logisch richtiges Datum zul\u00e4ssig.";

	/**
	 * (Stelle 023-030 und 031-038)
	 */
	public static final String F_064 = "DBZU064 Das Datum im Feld \u0084Ende der Schutzfrist\u0093 darf nicht kleiner als im Feld \u0084Beginn der Schutzfrist\u0093 (Stelle 023-030) sein.";

	/**
	 * (Stelle 039-047)
	 */
	public static final String F_070 = "DBZU070 Im Feld \u0084H\u00f6he des monatlichen Bruttoentgelts\u0093 sind nur numerische Zeichen zul\u00e4ssig.";

	/**
	 * (Stelle 039-047)
	 */
	public static final String F_072 = "DBZU072 Im Feld \u0084H\u00f6he des monatlichen Bruttoentgelts\u0093 ist nur ein Wert gr\u00f6\u00dfer \u00840\u0093 zul\u00e4ssig.";

	/**
	 * (Stelle 048-056)
	 */
	public static final String F_080 = "DBZU080 Das Feld \u0084Kalendert\u00e4gliches Nettoarbeitsentgelt\u0093 darf nur numerische Zeichen enthalten.";

	/**
	 * (Stelle 048-056)
	 */
	public static final String F_082 = "DBZU082 Im Feld \u0084Kalendert\u00e4gliches Nettoarbeitsentgelt\u0093 ist nur ein Wert gr\u00f6\u00dfer \u00840\u0093 zul\u00e4ssig.";

	/**
	 * (Stelle 057-065)
	 */
	public static final String F_090 = "DBZU090 Das Feld \u0084H\u00f6he des monatlichen Nettoarbeitsentgelts\u0093 darf nur numerische Ziffern enthalten.";

	/**
	 * (Stelle 057-065)
	 */
	public static final String F_092 = "DBZU092 Im Feld \u0084H\u00f6he des monatlichen Nettoarbeitsentgelts\u0093 ist nur ein Wert gr\u00f6\u00dfer \u00840\u0093 zul\u00e4ssig.";

	/**
	 * (Stelle 057-065 und 039-047)
	 */
	public static final String F_094 = "DBZU094 Der Betrag des monatlichen Nettoarbeitsentgelts darf nicht gr\u00f6\u00dfer als im Feld \u0084H\u00f6he des monatlichen Bruttoentgelts\u0093 (Stelle 039-047) sein.";

	/**
	 * (Stelle 057-065 und 048-056)
	 */
	public static final String F_096 = "DBZU096 Der Betrag des monatlichen Nettoarbeitsentgelts muss gr\u00f6\u00dfer oder gleich sein als der Betrag im Feld \u0084NETTO TAEGLICH\u0093 (Stellen 048-56).";

	/**
	 * (Stelle 066-074)
	 */
	public static final String F_100 = "DBZU100 Das Feld \u0084Zuschuss zum Mutterschaftsgeld\u0093 darf nur numerische Ziffern enthalten.";

	/**
	 * (Stelle 066-074)
	 */
	public static final String F_102 = "DBZU102 Im Feld \u0084Zuschuss zum Mutterschaftsgeld\u0093 ist nur ein Wert gr\u00f6\u00dfer \u00840\u0093 zul\u00e4ssig.";

	/**
	 * (Stelle 075-083)
	 */
	public static final String F_110 = "DBZU110 Das Feld \u0084Kalendert\u00e4gliches Nettoarbeitsentgelt aus anderer Besch\u00e4ftigung\u0093 darf nur numerische Ziffern enthalten.";
	
	/**
	 * Reached on two paths in the checker. In the first, a field read through Utility.getSubstring
	 * throws DatenlaengeNichtErwartetException; the catch in pruefe then adds this message, and
	 * every later field check, including the final length check, is skipped. In the second, all
	 * field reads succeed, and pruefeKEFehler910 runs last and adds this message when the record
	 * length is not 83. For example, an 84-character record gets messages for its 83-character
	 * content and then this one.
	 */
	public static final String F_910 = "DBZU910 F\u00fcr den \u0084DBZU\u0093 ist nur eine L\u00e4nge"
			+ " von \u0084083\u0093 Zeichen zul\u00e4ssig.";
	
	
}
