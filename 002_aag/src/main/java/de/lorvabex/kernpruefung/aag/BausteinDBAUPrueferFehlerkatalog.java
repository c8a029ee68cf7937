package de.lorvabex.kernpruefung.aag;

public interface BausteinDBAUPrueferFehlerkatalog {

	public static final String F_001 = "";

	public static final String F_010 = "";

	public static final String F_012 = "";

	public static final String F_020 = "";

	public static final String F_022 = "";

	public static final String F_024 = "";

	public static final String F_030 = "";

	public static final String F_032 = "";

	public static final String F_034 = "";

	public static final String F_036 = "";

	public static final String F_040 = "";

	public static final String F_042 = "";

	public static final String F_050 = "";

	public static final String F_052 = "";

	public static final String F_060 = "";

	public static final String F_062 = "";

	public static final String F_070 = "";

	public static final String F_080 = "";

	public static final String F_082 = "";

	public static final String F_090 = "";

	public static final String F_092 = "";

	public static final String F_100 = "";

	public static final String F_102 = "";

	public static final String F_110 = "";

	public static final String F_112 = "";

	public static final String F_120 = "";

	public static final String F_122 = "";

	public static final String F_130 = "";

	public static final String F_140 = "";

	public static final String F_142 = "";

	public static final String F_150 = "";

	public static final String F_152 = "";

	public static final String F_160 = "";

	public static final String F_162 = "";

	public static final String F_170 = "";

	public static final String F_180 = "";

	public static final String F_182 = "";

	public static final String F_190 = "";

	public static final String F_192 = "";

	public static final String F_194 = "";

	public static final String F_910 = "";

}
