package de.lorvabex.kernpruefung.aag;

public interface SatzDSERPrueferFehlerkatalog {

	public static final String F_010 = "";
	public static final String F_020 = "";
	public static final String F_030 = "";
	
	public static final String F_040 = "";
	public static final String F_041 = "";
	public static final String F_050 = "";
	public static final String F_051 = "";
	public static final String F_052 = "";
	public static final String F_053 = "";
	public static final String F_060 = "";
	public static final String F_061 = "";
	public static final String F_070 = "";
	public static final String F_071 = "";
	
	public static final String F_080 = "";
	public static final String F_081 = "";
	public static final String F_082 = "";
	public static final String F_083 = "";
	public static final String F_084 = "";
	public static final String F_085 = "";
	public static final String F_090 = "";
	public static final String F_091 = "";
	public static final String F_093 = "";
	public static final String F_094 = "";
	public static final String F_100 = "";
	public static final String F_110 = "";
	public static final String F_111 = "";
	public static final String F_112 = "";
	public static final String F_120 = "";
	public static final String F_130 = "";
	public static final String F_131 = "";
	public static final String F_132 = "";
	public static final String F_140 = "";
	public static final String F_141 = "";
	public static final String F_142 = "";
	public static final String F_150 = "";
	public static final String F_151 = "";
	public static final String F_152 = "";
	public static final String F_160 = "";
	public static final String F_161 = "";
	public static final String F_170 = "";
	public static final String F_180 = "";
	public static final String F_181 = "";
	public static final String F_182 = "";
	
	public static final String F_190 = "";
	public static final String F_191 = "";
	public static final String F_192 = "";
	public static final String F_200 = "";
	public static final String F_201 = "";
	public static final String F_202 = "";
	public static final String F_210 = "";
	
	public static final String F_211 = "";
	public static final String F_220 = "";
	public static final String F_221 = "";
	public static final String F_230 = "";
	public static final String F_231 = "";

	public static final String F_910 = "";
	
}
