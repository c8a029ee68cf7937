/*
 * Checks the address building block DBAN of a data record field by field and gathers every finding
 * in one CommonRueckgabeImpl. pruefe takes the DBAN from the data record and the VOSZ from the
 * preceding record, then runs eight checks in a fixed order, each returning its own result that is
 * merged into the total. Field 1, the country code, decides in the postal code, place and street
 * checks whether inland rules (empty or "D"), the "OFW" rules or foreign rules apply. The VOSZ is
 * read only by the country code check, which compares its field 1 against OFWALLOW. Because the
 * merged result accepts at most nine messages, the order of the checks decides which messages
 * survive on a badly filled address.
 */
package de.torvonia.da.kernpruefung.commons;

import de.torvonia.da.kernpruefung.CommonFehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prueft den Baustein DBAN (Anschrift) auf Plausibilitaet.
 */
public class CommonDBANPruefer0253 implements InternalPruefer {

	/**
	 * Without a DBAN in the data record nothing is checked and the result stays at return code 0
	 * with no messages.
	 */
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final Baustein dban = datensatz.getBaustein("DBAN");
		// If the preceding record has no VOSZ, one is constructed from the bare identifier so that
		// pruefeLDKZ still has a block whose field 1 it can read.
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		try {
			if (vosz == null) {
				vosz = (new CommonBausteinFactory()).constructBaustein("VOSZ");
			}
		} catch (KonstruktionsException e) {
		}
		if (dban != null) {
			// Length and identifier come first, so their messages stay among the nine kept even
			// when the later field checks report many faults.
			rueck.addRueckgabe(this.pruefeLaenge(dban));
			rueck.addRueckgabe(this.pruefeKE(dban));
			rueck.addRueckgabe(this.pruefeLDKZ(dban, vosz));
			rueck.addRueckgabe(this.pruefePLZ(dban));
			rueck.addRueckgabe(this.pruefeORT(dban));
			rueck.addRueckgabe(this.pruefeSTR(dban));
			rueck.addRueckgabe(this.pruefeHNR(dban));
			rueck.addRueckgabe(this.pruefeADRZU(dban));
		}
		return rueck;
	}

	protected Rueckgabe pruefeLaenge(final Baustein dban) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Both a longer and a shorter block give DBAN910, since the length including any rest must
		// equal the length defined in the block's CIP.
		if (dban.getLengthMitRest() != dban.getUsedCip().getDefLength()) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN910"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeKE(final Baustein dban) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Field 0 holds the block identifier, which must read exactly "DBAN".
		if (!"DBAN".equals(dban.getFeld(0).getContent())) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN001"));
		}
		return rueck;
	}

	/**
	 * The three checks are independent. "SCG" and "YU" are listed in LDKZTAB, so they pass DBAN012
	 * and only raise DBAN013. "OFW" also passes DBAN012 but gives DBAN014 unless the untrimmed
	 * VOSZ field 1 equals one of the OFWALLOW entries.
	 */
	protected Rueckgabe pruefeLDKZ(final Baustein dban, final Baustein vosz) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String ldkztrim = dban.getFeld(1).getTrimmedContent();
		final String vosz_vfmm = vosz.getFeld(1).getContent();
		if (!Utilities.isInEnum(ldkztrim, LDKZTAB)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN012"));
		}
		if (Utilities.isInEnum(ldkztrim, "SCG", "YU")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN013"));
		}
		// OFW nur bei den Verfahren aus OFWALLOW
		if (ldkztrim.equals("OFW") && !Utilities.isInEnum(vosz_vfmm, OFWALLOW)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN014"));
		}
		return rueck;
	}

	protected Rueckgabe pruefePLZ(final Baustein dban) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String ldkz = dban.getFeld(1).getTrimmedContent();
		final String plz = dban.getFeld(2).getTrimmedContent();
		// "OFW" counts as neither inland nor foreign, so for it only the hyphen doublet check runs
		// on the postal code.
		final boolean inland = Utilities.isInEnum(ldkz, "", "D");
		final boolean ausland = !inland && !ldkz.equals("OFW");
		// The early return keeps an empty inland postal code from also reporting DBAN020.
		if (inland && Utilities.isEmpty(plz)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN018"));
			return rueck;
		}
		// isPLZInland wants exactly five digits not below "01000"; "00999" or "1234" gives
		// DBAN020.
		if (inland && !FeldPruefer.isPLZInland(plz)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN020"));
		}
		if (ausland && !Utilities.containsOnly(plz, Utilities.CCLASS_ALPHANUM + " -")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN022"));
		}
		if (Utilities.hasDoublet(plz, "-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN024"));
		}
		// Country formats come from isPLZAusland. For example, "PL" needs "12-345", "NL" needs
		// "1234 AB", and countries without a listed format always pass.
		if (ausland && !FeldPruefer.isPLZAusland(ldkz, plz)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN026"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeORT(final Baustein dban) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String ldkz = dban.getFeld(1).getTrimmedContent();
		final String orttrim = dban.getFeld(3).getTrimmedContent();
		// An empty place is an error except for "OFW". The return also guarantees that the
		// substring calls below never see an empty string.
		if (Utilities.isEmpty(orttrim)) {
			if (!ldkz.equals("OFW")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN118"));
			}
			return rueck;
		}
		if (Utilities.hasDoublet(orttrim, "., /'()-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN120"));
		}
		if (Utilities.hasStartingTriplet(orttrim, Utilities.CCLASS_ALPHA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN121"));
		}
		if (!Utilities.containsOnly(orttrim.substring(0, 1), Utilities.CCLASS_ALPHA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN124"));
		}
		// At least two letters are required, so a place such as "A1" gives DBAN130.
		if (Utilities.countChars(orttrim, Utilities.CCLASS_ALPHA) < 2) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN130"));
		}
		final String ortLast = orttrim.substring(orttrim.length() - 1);
		// Inland places allow no digits and no apostrophe. DBAN128 needs a character before the
		// dot, so a leading dot is caught by DBAN124 instead. "St .Ingbert" matches because of the
		// blank before the dot.
		if (Utilities.isInEnum(ldkz, "", "D")) {
			if (!Utilities.containsOnly(orttrim, Utilities.CCLASS_ALPHA + "., /()-")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN126"));
			}
			// Punkt nur nach einem Buchstaben
			if (orttrim.matches(".*[^" + Utilities.CCLASS_ALPHA + "][.].*")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN128"));
			}
			if (!Utilities.containsOnly(ortLast, Utilities.CCLASS_ALPHA + ".)")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN132"));
			}
		} else {
			// Foreign places additionally allow digits and an apostrophe, and may end in a digit.
			if (!Utilities.containsOnly(orttrim, Utilities.CCLASS_ALPHANUM + "., /'()-")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN140"));
			}
			if (!Utilities.containsOnly(ortLast, Utilities.CCLASS_ALPHANUM + ".)")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN144"));
			}
		}
		return rueck;
	}

	protected Rueckgabe pruefeSTR(final Baustein dban) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String ldkz = dban.getFeld(1).getTrimmedContent();
		final String strtrim = dban.getFeld(4).getTrimmedContent();
		final boolean inlandOderOFW = Utilities.isInEnum(ldkz, "", "D", "OFW");
		// An empty street is accepted for inland and "OFW" addresses and is an error only abroad.
		// The return keeps the first and last character checks below off empty strings.
		if (Utilities.isEmpty(strtrim)) {
			if (!inlandOderOFW) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN154"));
			}
			return rueck;
		}
		if (Utilities.hasDoublet(strtrim, "., /`()'\"-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN150"));
		}
		// "III." mit folgendem Text und "MMM-Str" sind ausgenommen
		if (Utilities.hasStartingTriplet(strtrim, Utilities.CCLASS_ALPHA)
				&& !(strtrim.startsWith("III.") && strtrim.length() > 4)
				&& !strtrim.startsWith("MMM-Str")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN151"));
		}
		if (!Utilities.containsOnly(strtrim, Utilities.CCLASS_ALPHANUM + "., /`()'\"-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN156"));
		}
		// A one-character street must be an uppercase letter, so "a" gives DBAN158 and "B" passes.
		if (strtrim.length() < 2 && !Utilities.containsOnly(strtrim, Utilities.CCLASS_UPALPHA)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN158"));
		}
		if (!Utilities.containsOnly(strtrim.substring(0, 1), Utilities.CCLASS_ALPHANUM + "'`\"")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN160"));
		}
		// nach fuehrenden Ziffern nur Buchstabe, Punkt, Blank, Bindestrich (Ausland auch Komma)
		String[] str_rest = strtrim.split("^[0-9]+");
		// Splitting at a leading digit run gives more than one piece only when the street starts
		// with digits. For "12a Weg" the rest is "a Weg", which is allowed. "12/Weg" gives
		// DBAN162. "12,Weg" is rejected inland but accepted abroad.
		if (str_rest.length > 1) {
			final String erlaubt = inlandOderOFW ? ". -" : ". ,-";
			if (str_rest[1].matches("[^" + Utilities.CCLASS_ALPHA + erlaubt + "].*")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN162"));
			}
		}
		// vor Ziffern nur Buchstabe, Punkt oder Blank
		str_rest = strtrim.split("[0-9]+", -1);
		// The limit -1 keeps trailing empty pieces. If there are no digits, piece 0 equals the
		// whole street and the loop does not run. Every piece that precedes a digit run is tested.
		// "Weg-12" splits into "Weg-" and "", and "Weg-" ends in a hyphen, so DBAN164 is reported
		// once because of the break.
		for (int maxIdx = 1; str_rest.length > maxIdx && !str_rest[0].equals(strtrim); maxIdx++) {
			if (str_rest[maxIdx - 1].matches(".*[^" + Utilities.CCLASS_ALPHA + ". ]$")) {
				rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN164"));
				break;
			}
		}
		// Punkt nur nach Buchstabe oder Ziffer
		if (strtrim.matches(".*[^" + Utilities.CCLASS_ALPHANUM + "][.].*")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN166"));
		}
		final String strLast = strtrim.substring(strtrim.length() - 1);
		// The last character may be a letter, a digit, a double quote, a period or a closing
		// parenthesis, so "Weg 5-" gives DBAN168.
		if (!Utilities.containsOnly(strLast, Utilities.CCLASS_ALPHANUM + "\".)")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN168"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeHNR(final Baustein dban) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String hnrtrim = dban.getFeld(5).getTrimmedContent();
		// The house number is optional. Returning on empty keeps the substring calls safe.
		if (Utilities.isEmpty(hnrtrim)) {
			return rueck;
		}
		if (Utilities.hasDoublet(hnrtrim, "., /-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN170"));
		}
		if (!Utilities.containsOnly(hnrtrim, Utilities.CCLASS_ALPHANUM + "., /-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN174"));
		}
		// erstes und letztes Zeichen: Buchstabe oder Ziffer (je eine Meldung)
		if (!Utilities.containsOnly(hnrtrim.substring(0, 1), Utilities.CCLASS_ALPHANUM)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN176"));
		}
		// "-12-" reports DBAN176 twice, "12a" reports nothing.
		if (!Utilities.containsOnly(hnrtrim.substring(hnrtrim.length() - 1), Utilities.CCLASS_ALPHANUM)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN176"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeADRZU(final Baustein dban) {
		final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		final String adrzutrim = dban.getFeld(6).getTrimmedContent();
		// The address supplement is optional, and the early return protects substring(0, 1) below.
		if (Utilities.isEmpty(adrzutrim)) {
			return rueck;
		}
		if (Utilities.hasDoublet(adrzutrim, "., /-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN180"));
		}
		// Only the "III." exception applies here; unlike the street check, there is no "MMM-Str"
		// exception.
		if (Utilities.hasStartingTriplet(adrzutrim, Utilities.CCLASS_ALPHA)
				&& !(adrzutrim.startsWith("III.") && adrzutrim.length() > 4)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN181"));
		}
		if (!Utilities.containsOnly(adrzutrim, Utilities.CCLASS_ALPHANUM + "., /`()-")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN184"));
		}
		// Unlike the street, the supplement may not start with a quote or backtick, only with a
		// letter or digit.
		if (!Utilities.containsOnly(adrzutrim.substring(0, 1), Utilities.CCLASS_ALPHANUM)) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN185"));
		}
		// Punkt nur nach Buchstabe oder Ziffer
		if (adrzutrim.matches(".*[^" + Utilities.CCLASS_ALPHANUM + "][.].*")) {
			rueck.addMeldung(CommonFehlerTextFactory.getRawForDBFE(VERSION_0253, "DBAN188"));
		}
		return rueck;
	}

	// ------------------------------------------------------------------
	// Zulaessige Laenderkennzeichen (Stand 02.53)
	// ------------------------------------------------------------------
	private static final String[] LDKZTAB = {
		"A", "AFG", "AGO", "AJ", "AL", "AND", "ANG", "ANT", "AQU", "ARM", "AS", "ASE",
		"AT", "AUS", "B", "BD", "BDS", "BER", "BG", "BH", "BHT", "BIH", "BIO", "BJ",
		"BOL", "BR", "BRN", "BRU", "BS", "BY", "C", "CAM", "CDN", "CH", "CHD", "CI",
		"CL", "CO", "COI", "CR", "CUE", "CV", "CY", "CZ", "D", "DK", "DOM", "DSC",
		"DY", "DZ", "E", "EAK", "EAT", "EAU", "EC", "ERI", "ES", "EST", "ET", "ETH",
		"F", "FAL", "FG", "FIN", "FJI", "FL", "FP", "FR", "GAB", "GB", "GCA", "GEO",
		"GH", "GIB", "GR", "GRO", "GUA", "GUB", "GUM", "GUY", "H", "HCA", "HEL", "HOK",
		"HR", "HV", "I", "IL", "IND", "IR", "IRL", "IRQ", "IS", "J", "JA", "JOR",
		"K", "KAI", "KAN", "KAS", "KIB", "KIS", "KOM", "KOR", "KOS", "KWT", "L", "LAO",
		"LAR", "LB", "LS", "LT", "LV", "M", "MA", "MAC", "MAL", "MAN", "MAO", "MAR",
		"MAT", "MAY", "MC", "MD", "MEX", "MIK", "MK", "MNE", "MON", "MOT", "MOZ", "MS",
		"MW", "MYA", "N", "NAU", "NEP", "NIC", "NIU", "NKA", "NL", "NLA", "NMA", "NZ",
		"OTI", "P", "PA", "PAL", "PE", "PIE", "PIN", "PIT", "PK", "PL", "PNG", "PRI",
		"PY", "QAT", "RA", "RB", "RC", "RCA", "RCB", "RCH", "REU", "RG", "RH", "RI",
		"RIM", "RL", "RM", "RMM", "RN", "RO", "ROK", "ROU", "RP", "RSM", "RU", "RUS",
		"RWA", "S", "SAU", "SCG", "SCN", "SD", "SGP", "SK", "SLO", "SME", "SN", "SOL",
		"SP", "SRB", "STP", "SUD", "SWA", "SY", "SYR", "T", "TAD", "TG", "TJ", "TN",
		"TOK", "TON", "TR", "TT", "TUC", "TUR", "TUV", "UA", "UAE", "USA", "USB", "V",
		"VAN", "VN", "WAG", "WAL", "WAN", "WD", "WG", "WL", "WS", "WV", "YEM", "YU",
		"YV", "Z", "ZA", "ZRE", "ZW", "OFW", ""
	};

	// ------------------------------------------------------------------
	// Verfahren (VFMM des VOSZ), bei denen LDKZ=OFW zulaessig ist
	// ------------------------------------------------------------------
	protected static final String[] OFWALLOW = {
		"KVTWL", "WLTKV", "KVTRV", "RVTKV", "BATRV", "KTTRV", "RVTBA", "RVTKT", "DSTBF", "BFTDS"
	};

	/**
	 * Every message code in this class is passed to CommonFehlerTextFactory together with this
	 * version string.
	 */
	private static final String VERSION_0253 = "02.53";
}
