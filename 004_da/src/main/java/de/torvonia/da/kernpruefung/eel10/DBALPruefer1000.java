/*
 * Checks the DBAL block of a data record field by field and collects one message for each broken
 * rule. pruefe fetches DBAL and the DSLW block from the same record. When the record has no DSLW,
 * it builds one from the factory. It then runs sixteen field checks in a fixed order and merges
 * each partial result into one return object. Three checks read DSLW field 19 or 20 to decide
 * which DBAL date rule applies, and the rest cross-check DBAL fields with each other, such as the
 * start and end of paired periods. Each check builds its own result, so one record can get several
 * messages.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBALPruefer1000 implements InternalPruefer
{

	/*
	 * (non-Javadoc)
	 * @see
	 * de.torvonia.da.kernpruefung.commons.InternalPruefer#pruefe(de.torvonia.
	 * da.kernpruefung.saetze.Satz,
	 * de.torvonia.da.kernpruefung.saetze.Satz)
	 */
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

		Baustein dbal = datensatz.getBaustein("DBAL");
		Baustein dslw = datensatz.getBaustein("DSLW");
		try
		{
			// A record without DSLW still gets a default-built DSLW, so the DSLW-dependent checks
			// have fields to read; a construction failure is swallowed here.
			if (null == dslw) dslw = new BausteinFactoryEEL10().constructBaustein("DSLW");
		} catch (KonstruktionsException fehler)
		{
			// nothing
		}

		// Without DBAL there is nothing to check, and the empty result means no messages.
		if (null == dbal) return rueck;

		// Inneres Aequivalenzen bilden
		rueck.addRueckgabe(pruefeKENNUNG(dbal));
		// This check and the next two also take DSLW, reading its field 19 or 20 to pick the rule
		// that applies.
		rueck.addRueckgabe(pruefeDATUMAB(dbal, dslw));
		rueck.addRueckgabe(pruefeAEERSTTAG(dbal, dslw));
		rueck.addRueckgabe(pruefeDATUMEGZBIS(dbal, dslw));
		rueck.addRueckgabe(pruefeENDEBVAM(dbal));
		rueck.addRueckgabe(pruefeENDEBVZUM(dbal));
		rueck.addRueckgabe(pruefeGRUNDBEEND(dbal));
		rueck.addRueckgabe(pruefePFLZUSCHL(dbal));
		rueck.addRueckgabe(pruefeARBZEITMOD(dbal));
		rueck.addRueckgabe(pruefeMMKUG(dbal));
		rueck.addRueckgabe(pruefeKUGBEGINN(dbal));
		rueck.addRueckgabe(pruefeKUGENDE(dbal));
		rueck.addRueckgabe(pruefeLAGBEGINN1(dbal));
		rueck.addRueckgabe(pruefeLAGENDE1(dbal));
		rueck.addRueckgabe(pruefeLAGBEGINN2(dbal));
		rueck.addRueckgabe(pruefeLAGENDE2(dbal));

		return rueck;
	}

	/*
	 * ***************************************************************
	 * Feldweise Pruefungen
	 * ***************************************************************
	 */
	protected Rueckgabe pruefeKENNUNG(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbal.getFeld(0).getContent();

		// Field 0 must hold the block id exactly; any other content gives DBAL010.
		if (!"DBAL".equals(ke)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL010"));

		return rueck;
	}

	protected Rueckgabe pruefeDATUMAB(Baustein dbal, Baustein dslw)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String dslw_gd = dslw.getFeld(19).getContent();

		String datumab = dbal.getFeld(1).getContent();

		// Format is checked first and a malformed date returns at once, so DBAL021 is never
		// reported on top of DBAL020.
		if (!FeldPruefer.isValidDateOrZeroes(datumab))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL020"));
			return rueck;
		}

		// For the DSLW field-19 codes in GDKOMBI03, zero filling is no longer enough: code "11"
		// with a zero-filled date gives DBAL021.
		if (Utilities.isInEnum(dslw_gd, GDKOMBI03) && !FeldPruefer.isValidDate(datumab))
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL021"));

		return rueck;
	}

	protected Rueckgabe pruefeAEERSTTAG(Baustein dbal, Baustein dslw)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String dslw_kennzst = dslw.getFeld(20).getContent();

		String aeersttag = dbal.getFeld(2).getContent();

		// Allowed are J, N or a single blank; anything else stops with DBAL030.
		if (!Utilities.isInEnum(aeersttag, "J", "N", " "))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL030"));
			return rueck;
		}

		// When DSLW field 20 is N, the blank allowed above is rejected too, as far as
		// Utilities.isEmpty counts it as empty.
		if (dslw_kennzst.equals("N") && Utilities.isEmpty(aeersttag)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL031"));

		return rueck;
	}

	protected Rueckgabe pruefeDATUMEGZBIS(Baustein dbal, Baustein dslw)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String dslw_kennzst = dslw.getFeld(20).getContent();

		String datumaegzbis = dbal.getFeld(3).getContent();

		// DSLW field 20 decides the rule, and with J a real date or zero filling passes. Any value
		// other than J or N skips this field entirely.
		if (dslw_kennzst.equals("J") && !FeldPruefer.isValidDateOrZeroes(datumaegzbis))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL040"));
			return rueck;
		}

		if (dslw_kennzst.equals("N"))
		{
			// With N, the rule depends on today against two fixed cutoff literals: before the
			// switch zero filling still passes, and after it only a real date does. Every failure
			// shares DBAL040.
			if (FeldPruefer.isDateInFuture("20180401") && !FeldPruefer.isValidDateOrZeroes(datumaegzbis))
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL040"));
			else if (FeldPruefer.isDateInPast("20180331") && !FeldPruefer.isValidDate(datumaegzbis))
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL040"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDEBVAM(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String endebvam = dbal.getFeld(4).getContent();
		String gdbeend = dbal.getFeld(6).getContent();
		String endebvzum = dbal.getFeld(5).getContent();

		// Checks stop at the first failure, so at most one of DBAL070, DBAL071 and DBAL072 is
		// reported.
		if (!FeldPruefer.isValidDateOrZeroes(endebvam))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL070"));
			return rueck;
		}

		// These reason codes in field 6 need a real end date; 00 and 03 are not in this list and
		// accept zero filling.
		if (Utilities.isInEnum(gdbeend, "01", "02", "04", "05", "06") && Utilities.isZeroes(endebvam))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL071"));
			return rueck;
		}

		// Plain string comparison, which matches date order only for fixed-width, year-first
		// digits. For example, 20200301 against 20200215 compares greater and gives DBAL072. A
		// real date against a zero-filled field 5 also compares greater, so DBAL082 from
		// pruefeENDEBVZUM comes with it.
		if (endebvam.compareTo(endebvzum) > 0) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL072"));

		return rueck;
	}

	protected Rueckgabe pruefeENDEBVZUM(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String endebvam = dbal.getFeld(4).getContent();
		String endebvzum = dbal.getFeld(5).getContent();

		// Only the format and presence of field 5 are checked here; its order against field 4 is
		// left to pruefeENDEBVAM.
		if (!FeldPruefer.isValidDateOrZeroes(endebvzum))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL080"));
			return rueck;
		}

		// A real date in field 4 requires a real value in field 5, not zero filling.
		if (FeldPruefer.isValidDate(endebvam) && Utilities.isZeroes(endebvzum)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL082"));

		return rueck;
	}

	protected Rueckgabe pruefeGRUNDBEEND(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String endebvam = dbal.getFeld(4).getContent();
		String gdbeend = dbal.getFeld(6).getContent();

		// A value outside 00 to 06 gives DBAL090 and skips the second rule. 00 is allowed only
		// while field 4 holds no valid date, so 00 with 20200301 gives DBAL092.
		if (!Utilities.isInEnum(gdbeend, "00", "01", "02", "03", "04", "05", "06"))
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL090"));
		else if (FeldPruefer.isValidDate(endebvam) && gdbeend.equals("00")) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL092"));

		return rueck;
	}

	protected Rueckgabe pruefePFLZUSCHL(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String pfzuschl = dbal.getFeld(7).getContent();

		// Exactly J or N; unlike field 2, a blank is not accepted.
		if (!Utilities.isInEnum(pfzuschl, "J", "N")) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL100"));

		return rueck;
	}

	protected Rueckgabe pruefeARBZEITMOD(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String azmod = dbal.getFeld(8).getContent();

		if (!Utilities.isInEnum(azmod, "J", "N")) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL110"));

		return rueck;
	}

	protected Rueckgabe pruefeMMKUG(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String mmkug = dbal.getFeld(9).getContent();

		// Codes 0 to 3 in field 9 steer which rule pruefeKUGBEGINN applies to field 10.
		if (!Utilities.isInEnum(mmkug, "0", "1", "2", "3")) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL120"));

		return rueck;
	}

	protected Rueckgabe pruefeKUGBEGINN(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String mmkug = dbal.getFeld(9).getContent();
		String kugb = dbal.getFeld(10).getContent();

		// Format comes first. Then codes 1 and 2 in field 9 demand a real date, and codes 0 and 3
		// demand zero filling. An invalid code, already reported as DBAL120, adds nothing here.
		if (!FeldPruefer.isValidDateOrZeroes(kugb))
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL130"));
		else if ("1".equals(mmkug) || "2".equals(mmkug))
		{
			if (!FeldPruefer.isValidDate(kugb))
			{
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL131"));
				return rueck;
			}
		} else if (("0".equals(mmkug) || "3".equals(mmkug)) && !Utilities.isZeroes(kugb))
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL132"));

		return rueck;
	}

	protected Rueckgabe pruefeKUGENDE(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kugb = dbal.getFeld(10).getContent();
		String kuge = dbal.getFeld(11).getContent();

		// Every failure returns at once, so at most one of DBAL140 to DBAL143 is reported.
		if (!FeldPruefer.isValidDateOrZeroes(kuge))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL140"));
			return rueck;
		}

		// Start and end must both be zero-filled or both be set.
		if (Utilities.isZeroes(kugb) && !Utilities.isZeroes(kuge))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL141"));
			return rueck;
		}

		if (FeldPruefer.isValidDate(kugb) && Utilities.isZeroes(kuge))
		{
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL142"));
			return rueck;
		}

		// Reversed-period check by string comparison: end 20200110 before start 20200115 gives
		// DBAL143, while equal dates pass.
		if (!Utilities.isZeroes(kuge) && kuge.compareTo(kugb) < 0) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL143"));

		return rueck;
	}

	protected Rueckgabe pruefeLAGBEGINN1(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String lagb1 = dbal.getFeld(12).getContent();

		// Only the format is checked here; the pairing with field 13 is done by pruefeLAGENDE1.
		if (!FeldPruefer.isValidDateOrZeroes(lagb1)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL160"));

		return rueck;
	}

	protected Rueckgabe pruefeLAGENDE1(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String lagb1 = dbal.getFeld(12).getContent();
		String lage1 = dbal.getFeld(13).getContent();

		// Unlike the KUG pair, the three rules below run without an early return, so once the
		// format holds, each applicable message is added.
		if (!FeldPruefer.isValidDateOrZeroes(lage1))
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL170"));
		else
		{
			if (Utilities.isZeroes(lagb1) && !Utilities.isZeroes(lage1)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL171"));

			if (FeldPruefer.isValidDate(lagb1) && Utilities.isZeroes(lage1))
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL172"));

			// An end equal to the start passes; only an end strictly before the start gives
			// DBAL173.
			if (FeldPruefer.isValidDate(lage1) && lage1.compareTo(lagb1) < 0)
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL173"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeLAGBEGINN2(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String lage1 = dbal.getFeld(13).getContent();
		String lagb2 = dbal.getFeld(14).getContent();

		// There is no early return, but DBAL181 needs a valid date, so it never follows DBAL180.
		if (!FeldPruefer.isValidDateOrZeroes(lagb2)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL180"));

		// The second period must start strictly after the first ends, so end 20200310 with start
		// 20200310 gives DBAL181. A zero-filled field 13 compares below any real date, and then
		// any start passes.
		if (FeldPruefer.isValidDate(lagb2) && lagb2.compareTo(lage1) <= 0)
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL181"));

		return rueck;
	}

	protected Rueckgabe pruefeLAGENDE2(Baustein dbal)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String lagb2 = dbal.getFeld(14).getContent();
		String lage2 = dbal.getFeld(15).getContent();

		// Applies the same three rules as pruefeLAGENDE1, here to fields 14 and 15.
		if (!FeldPruefer.isValidDateOrZeroes(lage2))
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL190"));
		else
		{
			if (Utilities.isZeroes(lagb2) && !Utilities.isZeroes(lage2)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL191"));

			if (FeldPruefer.isValidDate(lagb2) && Utilities.isZeroes(lage2))
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL192"));

			if (FeldPruefer.isValidDate(lage2) && lage2.compareTo(lagb2) < 0)
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAL193"));
		}

		return rueck;
	}

	/*
	 * ***************************************************************
	 * Globale Konstanten und Felder
	 * ***************************************************************
	 */
	private static final String								VERSION_1000	= "10.00";

	/**
	 * DSLW field-19 codes that require DATUMAB to hold a real date rather than zero filling.
	 */
	private static final String[]							GDKOMBI03		= { "01", "11", "12", "21", "22", "31" };
}
