/*
 * Collects the message texts raised by BausteinDBBTPruefer, which implements this interface and so
 * uses the constants by their short names. Each text carries DBBT with a number, followed by the
 * field and the rule that failed.
 */
package de.lorvabex.kernpruefung.aag;

public interface BausteinDBBTPrueferFehlerkatalog {

	public static final String F_001 = "DBBT001 KENNUNG ungleich DBBT";
	
	public static final String F_010 = "DBBT010 KENNST nicht numerisch";
	
	public static final String F_012 = "DBBT012 KENNST nur 0 oder 1 zulässig";
	
	public static final String F_020 = "DBBT020 EZEITVOM nicht numerisch";
	
	public static final String F_022 = "DBBT022 EZEITVOM Datum logisch falsch";
	
	public static final String F_024 = "DBBT024 EZEITVOM kleiner als BESCH-SEIT im DSER";
	
	public static final String F_030 = "DBBT030 ARTAB nicht numerisch";
	
	public static final String F_032 = "DBBT032 ARTAB nur 0 oder 1 zulässig";
	
	public static final String F_034 = "DBBT034 LETZTAT nicht numerisch";
	
	public static final String F_036 = "DBBT036 LETZTAT Datum logisch falsch";
	
	public static final String F_040 = "DBBT040 EZEITBIS nicht numerisch";
	
	public static final String F_042 = "DBBT042 EZEITBIS Datum logisch falsch";
	
	public static final String F_050 = "DBBT050 EZEITBIS kleiner als EZEITVOM";
	
	public static final String F_052 = "DBBT052 EZEITBIS nicht im Jahr von EZEITVOM";
	
	/**
	 * Numbered next to the EZEITBIS entries but raised by the LETZTAT check, because it compares
	 * LETZTAT with EZEITVOM.
	 */
	public static final String F_054 = "DBBT054 LETZTAT nicht kleiner als EZEITVOM";
	
	public static final String F_060 = "DBBT060 FBRUTAU nicht numerisch";
	
	public static final String F_062 = "DBBT062 FBRUTAU = Null unzulässig";
	
	public static final String F_070 = "DBBT070 FAGANT nicht numerisch";
	
	public static final String F_072 = "DBBT072 FAGANT = Null unzulässig";
	
	/**
	 * Here the range message has the lower number and the non-numeric one the higher, the reverse
	 * of most other fields; F_100 and F_102 follow the same order.
	 */
	public static final String F_080 = "DBBT080 ESATZ nur 10000 (100 %) zulässig";
	
	public static final String F_082 = "DBBT082 ESATZ nicht numerisch";
	
	public static final String F_090 = "DBBT090 EBU nicht numerisch";
	
	public static final String F_092 = "DBBT092 EBU = Null unzulässig";
	
	public static final String F_100 = "DBBT100 ARTBV unzulässig";
	
	public static final String F_102 = "DBBT102 ARTBV nicht numerisch";
	
	/**
	 * Added both when the record length differs from 63 and when a field read throws on the record
	 * length.
	 */
	public static final String F_910 = "DBBT910 Länge DBBT falsch";
	
}
