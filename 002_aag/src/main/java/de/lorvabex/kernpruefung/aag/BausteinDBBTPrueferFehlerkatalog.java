package de.lorvabex.kernpruefung.aag;

public interface BausteinDBBTPrueferFehlerkatalog {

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
	
	public static final String F_054 = "";
	
	public static final String F_060 = "";
	
	public static final String F_062 = "";
	
	public static final String F_070 = "";
	
	public static final String F_072 = "";
	
	public static final String F_080 = "";
	
	public static final String F_082 = "";
	
	public static final String F_090 = "";
	
	public static final String F_092 = "";
	
	public static final String F_100 = "";
	
	public static final String F_102 = "";
	
	public static final String F_910 = "";
	
}
