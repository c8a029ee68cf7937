/*
 * Describes the field layout of a record. The record has a 24-character fixed part of six fields,
 * followed by up to 99 groups of eight fields, each group 50 characters long. A static initializer
 * expands the per-group templates into flat name, length and type tables of 798 entries. It also
 * fills public index tables that give each group member's field number. Each instance reads the
 * two-digit group count from characters 22 and 23 of its content, and that count alone sets the
 * field count and length it reports.
 */
package de.torvonia.da.kernpruefung.bausteine;

import de.torvonia.da.utils.Utilities;

/**
 * Standard-Implementierung von {@link BausteinCip} für die Bausteindefinition
 * DBVOv10.
 */
public class DBVO10 implements BausteinCip {
	public static final int KENNUNG		=  0;
	public static final int GRUNDAV		=  1;
	public static final int AUABAG		=  2;
	public static final int AUABSV		=  3;
	public static final int KZAKAU		=  4;
	public static final int ANZAHLAU	=  5;
	
	/**
	 * Field number of each group member, indexed by group number 1 to 99 and filled by the static
	 * initializer. Slot 0 is never filled and stays 0, so group numbers start at 1. Example:
	 * BEGINNAU[2] is 6 + 1 * 8 = 14.
	 */
	public static final int[] BEGINNAU			= new int[100];
	public static final int[] ENDEAU			= new int[100];
	public static final int[] KZNACHWEIS			= new int[100];
	public static final int[] TEILNACHWEISAUBEG		= new int[100];
	public static final int[] TEILNACHWEISAUENDE		= new int[100];
	public static final int[] KZAU				= new int[100];
	public static final int[] TEILANRAUBEG			= new int[100];
	public static final int[] TEILANRAUENDE			= new int[100];

	/** Anzahl der variablen Bausteinfelder */
	private final int varCount;
	/** Anzahl der belegten Zeichen der variablen Felder */
	private final int varLength;
	
	/** Anzahl der festen Felder */
	private static final int NUM_FEST = ANZAHLAU + 1;
	/** Anzahl der variablen Felder pro Vorgang */
	private static final int NUM_VAR = 8;
	
	/** BausteinCip Kennung. */
	private static final String DBKENNUNG = "DBVO";
	/** Bausteinname. */
	private static final String DBNAME = "DBVOv10";
	
	/** BausteinCip Feldanzahl (unabhängig von den variablen Feldern). */
	private static final int FELD_COUNT_FEST = NUM_FEST;
	/** BausteinCip Feldanzahl für einen einzelnen Fall */
	private static final int FELD_COUNT_VAR = NUM_VAR;
	/** Länge des Bausteins, ohne variable Felder */
	private static final int DEFINED_LENGTH_FEST = 24;
	/** Länge eines einzelnen Falles. */
	private static final int DEFINED_LENGTH_VAR = 50;

	private static final String[] FELDNAME_K
	= new String[FELD_COUNT_FEST + 99 * FELD_COUNT_VAR];
	private static final String[] FELDNAME_K_FEST = {
		"KENNUNG",		// 0
		"GRUNDAV",		// 1
		"AU-AB-AG",		// 2
		"AU-AB-SV",		// 3
		"KZ-AK-AU",		// 4
		"ANZAHL-AU"		// 5
	};
	/**
	 * Per-group name prefixes in member order; the static initializer appends the two-digit group
	 * number, so member 0 of group 2 lands at index 14 as BEGINN-AU-02.
	 */
	private static final String[] FELDNAME_K_VAR = {
		"BEGINN-AU-",			// 6
		"ENDE-AU-",			// 7
		"KZ-NACHWEIS-",			// 8
		"TEIL-NACHWEIS-AU-BEGINN-",	// 9
		"TEIL-NACHWEIS-AU-ENDE-",	// 10
		"KZ-AU-",			// 11
		"TEIL-ANR-AU-BEGINN-",		// 12
		"TEIL-ANR-AU-ENDE-"		// 13
	};

	private static final String[] FELDNAME_L
	= new String[FELD_COUNT_FEST + 99 * FELD_COUNT_VAR];
	private static final String[] FELDNAME_L_FEST = {
		"Kennung",				// 0
		"Grund-Anforderung",			// 1
		"AU-ab-AG",				// 2
		"AU-ab-SV",				// 3
		"KZ-aktuelle-AU",			// 4
		"Anzahl-AU"				// 5
	};
	private static final String[] FELDNAME_L_VAR = {
		"Arbeitsunfähigkeit-Beginn-",	// 6
		"Arbeitsunfähigkeit-Ende-",	// 7
		"Arbeitsunfähigkeitsnachweis-",	// 8
		"Teilzeitraum-Nachweis-Beginn-AU-", // 9
		"Teilzeitraum-Nachweis-Ende-AU-", // 10
		"Kennzeichen-Arbeitsunfähigkeit-", // 11
		"Teilanrechenbare-Arbeitsunfähigkeit-Beginn-", // 12
		"Teilanrechenbare-Arbeitsunfähigkeit-Ende-" // 13
	};

	private static final int[] FELDLENGTH
	= new int[FELD_COUNT_FEST + 99 * FELD_COUNT_VAR];
	/**
	 * Fixed lengths sum to 24, which is DEFINED_LENGTH_FEST; the last entry is the two-character
	 * group count that the constructor reads.
	 */
	private static final int[] FELDLENGTH_FEST = {
		4,	// 0
		1,	// 1
		8,	// 2
		8,	// 3
		1,	// 4
		2	// 5
	};
	/**
	 * Member lengths sum to 50, which is DEFINED_LENGTH_VAR. The order must match FELDNAME_K_VAR,
	 * FELDNAME_L_VAR and FELDTYPE_VAR, because all four are read by the same member position.
	 */
	private static final int[] FELDLENGTH_VAR = {
		8,	// 6
		8,	// 7
		1,	// 8
		8,	// 9
		8,	// 10
		1,	// 11
		8,	// 12
		8	// 13
	};

	private static final FeldType[] FELDTYPE
	= new FeldType[FELD_COUNT_FEST + 99 * FELD_COUNT_VAR];
	private static final FeldType[] FELDTYPE_FEST = {
		FeldType.ALPHANUMERIC, // 0
		FeldType.NUMERIC, // 1
		FeldType.NUMERIC, // 2
		FeldType.NUMERIC, // 3
		FeldType.NUMERIC, // 4
		FeldType.NUMERIC  // 5
	};
	private static final FeldType[] FELDTYPE_VAR = {
		FeldType.NUMERIC, // 6
		FeldType.NUMERIC, // 7
		FeldType.NUMERIC, // 8
		FeldType.NUMERIC, // 9
		FeldType.NUMERIC, // 10
		FeldType.NUMERIC, // 11
		FeldType.NUMERIC, // 12
		FeldType.NUMERIC  // 13
	};

	

	/**
	 * Regulärer Konstruktor.
	 */
	public DBVO10() {
		this("");
	}

	/**
	 * Konstruktor mit Bausteininhalt.
	 * <br>
	 * Der Bausteininhalt wird auf variable Felder nur bezüglich der
	 * Bausteinlänge hin untersucht (Kennzeichen ANZAHLAU muss
	 * parseable sein und einen gültigen Zahlenwert beinhalten). Die
	 * Struktur der Felder muss von der Implementierung selbst überprüft
	 * werden!
	 * 
	 * @param rawdata Bausteininhalt.
	 */
	public DBVO10(final String rawdata) {
		// The group count defaults to 0; a null rawdata throws NullPointerException at the length
		// check.
		int vCount = 0;
		String aft = "0";
		// The count is read only when the content covers the whole fixed part of at least 24
		// characters; shorter content keeps the default "0".
		if (rawdata.length() > (DEFINED_LENGTH_FEST - 1)) {
		    aft = rawdata
			.substring((DEFINED_LENGTH_FEST - 2), DEFINED_LENGTH_FEST);
		}
		// Non-numeric or unparseable count characters leave the count at 0 instead of failing, so
		// the instance then describes the fixed part only.
		if (Utilities.isNumeric(aft)) {
		    try {
			vCount = Integer.parseInt(aft);
		    } catch (NumberFormatException nfe) {
			;
		    }
		}

		// Example: count "03" gives 24 variable fields and 150 characters, so getDefFeldCount()
		// returns 30 and getDefLength() returns 174.
		varCount = vCount * NUM_VAR;
		varLength = vCount * DEFINED_LENGTH_VAR;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getDefFeldCount() { return FELD_COUNT_FEST + varCount; }

	/**
	 * {@inheritDoc}
	 */
	public FeldType getDefFeldType(final int feldnr) {
		// Reads the shared 798-entry table, which is not bounded by this instance's count. For
		// this content, valid numbers are 0 to getDefFeldCount() - 1, and numbers outside 0 to 797
		// throw ArrayIndexOutOfBoundsException.
		return FELDTYPE[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public int getDefFeldLen(final int feldnr) {
		return FELDLENGTH[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDefFeldKName(final int feldnr) {
		return FELDNAME_K[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDefFeldLName(final int feldnr) {
		return FELDNAME_L[feldnr];
	}

	/**
	 * {@inheritDoc}
	 */
	public int getDefLength() {
		return DEFINED_LENGTH_FEST + varLength;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDefKennung() { return DBKENNUNG; }

	/**
	 * {@inheritDoc}
	 */
	public String getDefName() { return DBNAME; }

	/**
	 * Initialisierung der Variablen.
	 */
	static {
		// Static initialization follows source order, so this block must stay below the array
		// fields or it would meet null arrays. Group i starts at field 6 + (i - 1) * 8, so the
		// last member of group 99 is index 797, the last table slot.
		for (int i = 1; i < 100; i++) {
			BEGINNAU[i] = 6 + (i - 1) * 8;
			ENDEAU[i] = 6 + (i - 1) * 8 + 1;
			KZNACHWEIS[i] = 6 + (i - 1) * 8 + 2;
			TEILNACHWEISAUBEG[i] = 6 + (i - 1) * 8 + 3;
			TEILNACHWEISAUENDE[i] = 6 + (i - 1) * 8 + 4;
			KZAU[i] = 6 + (i - 1) * 8 + 5;
			TEILANRAUBEG[i] = 6 + (i - 1) * 8 + 6;
			TEILANRAUENDE[i] = 6 + (i - 1) * 8 + 7;
		}

		for (int i = 0; i < FELD_COUNT_FEST; i++) {
			FELDNAME_K[i] = FELDNAME_K_FEST[i];
			FELDNAME_L[i] = FELDNAME_L_FEST[i];
			FELDLENGTH[i] = FELDLENGTH_FEST[i];
			FELDTYPE[i] = FELDTYPE_FEST[i];
		}
		for (int i = 1; i < 100; i++) {
			String strNum = String.format("%02d", i);
			for (int j = 0; j < FELD_COUNT_VAR; j++) {
				// Position of member j of group i in the flat tables, matching the public index
				// tables; for example, i = 1, j = 2 gives 8, which is also KZNACHWEIS[1].
				final int idx = FELD_COUNT_FEST + (i-1)*FELD_COUNT_VAR + j;
				FELDNAME_K[idx] = FELDNAME_K_VAR[j] + strNum;
				FELDNAME_L[idx] = FELDNAME_L_VAR[j] + strNum;
				FELDLENGTH[idx] = FELDLENGTH_VAR[j];
				FELDTYPE[idx] = FELDTYPE_VAR[j];
			}
		}
	}
}
