/*
 * Defines the message texts that a DSER record check reports, one constant per error code. Every
 * text opens with DSER followed by the same three digits as the constant's name, then names the
 * field and the rule it breaks. The constants are grouped by field in record order and end with
 * the length error F_910. A checker that implements the interface can use the constants without
 * qualification, in the same way SatzDSKOPruefer implements its own catalogue and passes F_062 and
 * F_900 directly to addRueckgabeMeldung.
 */
package de.lorvabex.kernpruefung.aag;

/**
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers below
 * change nothing, and the interface declares no methods.
 */
public interface SatzDSERPrueferFehlerkatalog {

	public static final String F_010 = "DSER010 VERFAHRENSMERKMAL im VOSZ unzulässig";
	public static final String F_020 = "DSER020 BBNR-ABSENDER ungültig";
	public static final String F_030 = "DSER030 BBNR-EMPFAENGER ungültig";
	
	public static final String F_040 = "DSER040 VERSIONS-NR nicht numerisch";
	public static final String F_041 = "DSER041 VERSIONS-NR unzulässig";
	public static final String F_050 = "DSER050 DATUM-ERSTELLUNG nicht numerisch";
	public static final String F_051 = "DSER051 DATUM-ERSTELLUNG Datum logisch falsch";
	public static final String F_052 = "DSER052 DATUM-ERSTELLUNG größer als Verarbeitungsdatum";
	public static final String F_053 = "DSER053 DATUM-ERSTELLUNG Uhrzeit logisch falsch";
	public static final String F_060 = "DSER060 FEKZ nicht numerisch";
	public static final String F_061 = "DSER061 FEKZ nur 0 oder 1 zulässig";
	public static final String F_070 = "DSER070 FEAN nicht numerisch";
	/**
	 * Pairs with F_061: an error count other than 0 is rejected only when the error flag is 0, the
	 * same rule the DSKO checker applies in pruefeFEAN.
	 */
	public static final String F_071 = "DSER071 FEAN ungleich 0 bei FEKZ = 0";
	
	public static final String F_080 = "DSER080 VSNR unzulässige Zeichen";
	public static final String F_081 = "DSER081 VSNR Aufbau unzulässig";
	public static final String F_082 = "DSER082 VSNR Bereichsnummer unzulässig";
	public static final String F_083 = "DSER083 VSNR Geburtsdatum unzulässig";
	public static final String F_084 = "DSER084 VSNR Prüfziffer falsch";
	public static final String F_085 = "DSER085 VSNR Interims-VSNR bei AGAAG unzulässig";
	public static final String F_090 = "DSER090 GEBDA nicht numerisch";
	public static final String F_091 = "DSER091 GEBDA Datum logisch falsch";
	public static final String F_093 = "DSER093 GEBDA älter als 150 Jahre";
	public static final String F_094 = "DSER094 GEBDA größer als Verarbeitungsdatum";
	public static final String F_100 = "DSER100 BBNR-VU ungültig";
	public static final String F_110 = "DSER110 BBNR-KK ungültig";
	public static final String F_111 = "DSER111 BBNR-KK bei AGAAG unzulässig";
	public static final String F_112 = "DSER112 BBNR-KK ungleich BBNR-EMPFAENGER";
	public static final String F_120 = "DSER120 BBNR-AS ungültig";
	public static final String F_130 = "DSER130 GD nicht numerisch";
	public static final String F_131 = "DSER131 GD nur 01, 02 oder 03 zulässig";
	/**
	 * Read together with F_182, F_192 and F_202: GD 01 requires MM-DBAU = J, GD 02 requires
	 * MM-DBBT = J and GD 03 requires MM-DBZU = J.
	 */
	public static final String F_132 = "DSER132 GD passt nicht zu MM-DBAU, MM-DBBT, MM-DBZU";
	public static final String F_140 = "DSER140 BESCH-SEIT nicht numerisch";
	public static final String F_141 = "DSER141 BESCH-SEIT Datum logisch falsch";
	public static final String F_142 = "DSER142 BESCH-SEIT größer als Verarbeitungsdatum";
	public static final String F_150 = "DSER150 ART-VERS nicht numerisch";
	public static final String F_151 = "DSER151 ART-VERS nur 1, 2, 3 oder 4 zulässig";
	public static final String F_152 = "DSER152 ART-VERS = 3, BBNR-KK nicht Minijob-Zentrale";
	public static final String F_160 = "DSER160 GE nur M oder W zulässig";
	/**
	 * Gender depends on GD: for GD 02 or 03 only W passes, while F_160 covers values other than M
	 * and W.
	 */
	public static final String F_161 = "DSER161 GE bei GD 02 oder 03 nur W zulässig";
	public static final String F_170 = "DSER170 RESERVE nicht Grundstellung";
	public static final String F_180 = "DSER180 MM-DBAU nur J oder N zulässig";
	public static final String F_181 = "DSER181 MM-DBAU = J, DBAU fehlt";
	public static final String F_182 = "DSER182 MM-DBAU = N bei GD 01 unzulässig";
	
	public static final String F_190 = "DSER190 MM-DBBT nur J oder N zulässig";
	public static final String F_191 = "DSER191 MM-DBBT = J, DBBT fehlt";
	public static final String F_192 = "DSER192 MM-DBBT = N bei GD 02 unzulässig";
	public static final String F_200 = "DSER200 MM-DBZU nur J oder N zulässig";
	public static final String F_201 = "DSER201 MM-DBZU = J, DBZU fehlt";
	public static final String F_202 = "DSER202 MM-DBZU = N bei GD 03 unzulässig";
	/**
	 * Unlike the three J/N flags above, MM-DBBV, MM-DBNA and MM-DBAN accept only J, and each J
	 * requires the matching data block (F_211, F_221, F_231).
	 */
	public static final String F_210 = "DSER210 MM-DBBV nur J zulässig";
	
	public static final String F_211 = "DSER211 MM-DBBV = J, DBBV fehlt";
	public static final String F_220 = "DSER220 MM-DBNA nur J zulässig";
	public static final String F_221 = "DSER221 MM-DBNA = J, DBNA fehlt";
	public static final String F_230 = "DSER230 MM-DBAN nur J zulässig";
	public static final String F_231 = "DSER231 MM-DBAN = J, DBAN fehlt";

	/**
	 * Reported when the record length differs from the expected DSER length.
	 */
	public static final String F_910 = "DSER910 Länge DSER falsch";
	
}
