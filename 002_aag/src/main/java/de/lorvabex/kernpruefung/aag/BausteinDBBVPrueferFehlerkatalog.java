/*
 * Holds the fixed message texts that the DBBV checker adds to its result, one constant per rule.
 * Each text starts with the rule code that its F_ name repeats. The checker implements this
 * interface so it can use the constants by bare name, and tests can compare returned messages
 * against the same constants.
 */
package de.lorvabex.kernpruefung.aag;

/**
 * Interface, um den Fehlerkatalog des DBBV eindeutig für die entsprechenden Testklassen bereitzustellen
 * 
 */
public interface BausteinDBBVPrueferFehlerkatalog {
	public static final String	F_001	= "DBBV001 Im Feld \u0084Kennung\u0093 ist nur \u0084DBBV\u0093 zul\u00e4ssig.";
	public static final String	F_010	=
											"DBBV010 Das Feld \u0084\u00dcberweisung oder Verrechnung/Gutschrift mit Beitragskonto\u0093 darf nur numerische Zeichen enthalten.";
	public static final String	F_012	=
											"DBBV012 Im Feld \u0084\u00dcberweisung oder Verrechnung/Gutschrift mit Beitragskonto\u0093 ist nur \u00840\u0093, \t\u00841\u0093 oder \u00842\u0093 zul\u00e4ssig.";
	public static final String	F_020	=
											"DBBV020 Das Feld \u0084Verrechnung mit dem Beitragsnachweismonat\u0093 darf nur numerische Zeichen enthalten.";
	public static final String	F_022	=
											"DBBV022 Das Jahr und der Monat der Verrechnung m\u00fcssen logisch richtig sein.";
	/**
	 * F_024, F_032 and F_042 cite position 005-005. This is the one-character code the checker
	 * reads at offset 4, and its value decides whether these rules apply.
	 */
	public static final String	F_024	=
											"DBBV024 Das Feld \u0084Verrechnung mit dem Beitragsnachweismonat\u0093 muss gef\u00fcllt sein, "
												+ "wenn im Feld \u0084\u00dcberweisung oder Verrechnung/Gutschrift mit Beitragskonto\u0093 "
												+ "(Stelle 005-005) der Wert \u00841\u0093 enthalten ist.";
	public static final String	F_030	=
											"DBBV030 Im Feld \u0084Kontonummer\u0093 sind nur numerische Zeichen zul\u00e4ssig.";
	public static final String	F_032	=
											"DBBV032 Die Kontonummer muss angegeben werden, wenn im Feld "
												+ "\u0084\u00dcberweisung oder Verrechnung/Gutschrift mit Beitragskonto\u0093 "
												+ "(Stelle 005-005) der Wert \u00840\u0093 enthalten ist.";
	public static final String	F_040	=
											"DBBV040 Im Feld \u0084Bankleitzahl\u0093 sind nur numerische Zeichen zul\u00e4ssig.";
	public static final String	F_042	=
											"DBBV042 Die Bankleitzahl muss angegeben werden, wenn im Feld \u0084\u00dcberweisung "
												+ "oder Verrechnung/Gutschrift mit Beitragskonto\u0093 (Stelle 005-005) "
												+ "der Wert \u00840\u0093 enthalten ist.";
	/**
	 * Used both for a length other than 174 and for any DatenlaengeNichtErwartetException caught
	 * by pruefe, so it also covers records too short to cut fields from.
	 */
	public static final String	F_910	=
											"DBBV910 F\u00fcr den \u0084DBBV\u0093 ist nur eine L\u00e4nge von \u0084174\u0093 Zeichen zul\u00e4ssig.";
}
