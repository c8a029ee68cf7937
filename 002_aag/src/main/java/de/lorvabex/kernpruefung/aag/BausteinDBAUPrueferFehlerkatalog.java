/*
 * Holds the message texts for checking a DBAU module, one string constant per rule. Each text
 * starts with DBAU and a three-digit number, then names the field and the rule that failed, so it
 * can be added to a result as it stands. Numbers go up in steps of ten per field. Within a field
 * the x0 entry reports non-numeric content and the higher entries report range, zero or date
 * rules, while F_910 reports a wrong module length.
 */
package de.lorvabex.kernpruefung.aag;

public interface BausteinDBAUPrueferFehlerkatalog {

	public static final String F_001 = "DBAU001 KENNUNG ungleich DBAU";

	public static final String F_010 = "DBAU010 KENNZV nicht numerisch";

	public static final String F_012 = "DBAU012 KENNZV nur 0 oder 1 zulässig";

	public static final String F_020 = "DBAU020 EZEITVOM nicht numerisch";

	public static final String F_022 = "DBAU022 EZEITVOM Datum logisch falsch";

	/**
	 * Refers to BESCH-SEIT in the DSER record, so this rule needs data from outside the DBAU
	 * module itself.
	 */
	public static final String F_024 = "DBAU024 EZEITVOM kleiner als BESCH-SEIT im DSER";

	public static final String F_030 = "DBAU030 EZEITBIS nicht numerisch";

	public static final String F_032 = "DBAU032 EZEITBIS Datum logisch falsch";

	public static final String F_034 = "DBAU034 EZEITBIS kleiner als EZEITVOM";

	public static final String F_036 = "DBAU036 EZEITBIS nicht im Jahr von EZEITVOM";

	public static final String F_040 = "DBAU040 ARTAB nicht numerisch";

	public static final String F_042 = "DBAU042 ARTAB nur 0 oder 1 zulässig";

	public static final String F_050 = "DBAU050 EG nicht numerisch";

	public static final String F_052 = "DBAU052 EG = Null unzulässig";

	public static final String F_060 = "DBAU060 ARTEG nicht numerisch";

	public static final String F_062 = "DBAU062 ARTEG nur 1, 2, 3 oder 4 zulässig";

	public static final String F_070 = "DBAU070 HOEBBG nur J oder N zulässig";

	public static final String F_080 = "DBAU080 AUSFALLZ nicht numerisch";

	public static final String F_082 = "DBAU082 AUSFALLZ = Null unzulässig";

	public static final String F_090 = "DBAU090 ARTAUSFALLZ nicht numerisch";

	public static final String F_092 = "DBAU092 ARTAUSFALLZ nur 1, 2 oder 3 zulässig";

	public static final String F_100 = "DBAU100 AZWOECH nicht numerisch";

	/**
	 * F_102 and F_112 apply only when ARTAUSFALLZ is 3, as their texts state; for the other
	 * ARTAUSFALLZ values no zero rule is listed for these fields.
	 */
	public static final String F_102 = "DBAU102 AZWOECH = Null bei ARTAUSFALLZ 3 unzulässig";

	public static final String F_110 = "DBAU110 AZTGL nicht numerisch";

	public static final String F_112 = "DBAU112 AZTGL = Null bei ARTAUSFALLZ 3 unzulässig";

	public static final String F_120 = "DBAU120 FBRUTAU nicht numerisch";

	public static final String F_122 = "DBAU122 FBRUTAU = Null unzulässig";

	public static final String F_130 = "DBAU130 FAGANT nicht numerisch";

	public static final String F_140 = "DBAU140 ESATZ nicht numerisch";

	public static final String F_142 = "DBAU142 ESATZ = Null unzulässig";

	public static final String F_150 = "DBAU150 EBU nicht numerisch";

	public static final String F_152 = "DBAU152 EBU = Null unzulässig";

	public static final String F_160 = "DBAU160 URAU nicht numerisch";

	public static final String F_162 = "DBAU162 URAU nur 0, 1, 2 oder 3 zulässig";

	public static final String F_170 = "DBAU170 AUTG nur J oder N zulässig";

	public static final String F_180 = "DBAU180 AZSTD nicht numerisch";

	/**
	 * Conditional in the same way as F_102: zero hours are rejected only when AUTG is J.
	 */
	public static final String F_182 = "DBAU182 AZSTD = Null bei AUTG = J unzulässig";

	public static final String F_190 = "DBAU190 LAT nicht numerisch";

	public static final String F_192 = "DBAU192 LAT Datum logisch falsch";

	/**
	 * "Nicht kleiner" means LAT must be strictly earlier than EZEITVOM, so an equal date already
	 * breaks this rule.
	 */
	public static final String F_194 = "DBAU194 LAT nicht kleiner als EZEITVOM";

	public static final String F_910 = "DBAU910 Länge DBAU falsch";

}
