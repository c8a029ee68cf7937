package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

public class DBAPPruefer1000 implements InternalPruefer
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

		Baustein dbap = datensatz.getBaustein("DBAP");

		if (null == dbap) return rueck;

		// Inneres Aequivalenzen bilden
		rueck.addRueckgabe(pruefeKE(dbap));
		rueck.addRueckgabe(pruefeANRAP(dbap));
		rueck.addRueckgabe(pruefeNAMEAP(dbap));
		rueck.addRueckgabe(pruefeTELAP(dbap));
		rueck.addRueckgabe(pruefeFAXAP(dbap));
		rueck.addRueckgabe(pruefeEMAILAP(dbap));
		rueck.addRueckgabe(pruefeNAME1(dbap));
		rueck.addRueckgabe(pruefeNAME2(dbap));
		rueck.addRueckgabe(pruefeNAME3(dbap));
		rueck.addRueckgabe(pruefePLZ(dbap));
		rueck.addRueckgabe(pruefeORT(dbap));
		rueck.addRueckgabe(pruefeSTRASSE(dbap));
		rueck.addRueckgabe(pruefeHAUSNR(dbap));

		return rueck;
	}

	/*
	 * ***************************************************************
	 * Feldweise Pruefungen
	 * ***************************************************************
	 */
	protected Rueckgabe pruefeKE(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbap.getFeld(0).getContent();

		// Field 0 must equal the block id exactly.
		if (!"DBAP".equals(ke)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP010"));

		return rueck;
	}

	protected Rueckgabe pruefeANRAP(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String anredeap = dbap.getFeld(1).getContent();

		// Only M, W or S are allowed; a blank is rejected.
		if (!Utilities.isInEnum(anredeap, "M", "W", "S")) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP020"));

		return rueck;
	}

	protected Rueckgabe pruefeNAMEAP(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String nameap = dbap.getFeld(2).getContent();

		// Field 2 is mandatory; fields 3, 6, 9 and 10 follow the same rule, each with its own
		// code.
		if (Utilities.isEmpty(nameap)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP030"));

		return rueck;
	}

	protected Rueckgabe pruefeTELAP(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String telefonap = dbap.getFeld(3).getContent();

		if (Utilities.isEmpty(telefonap)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP040"));

		return rueck;
	}

	protected Rueckgabe pruefeFAXAP(Baustein dbap)
	{
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeEMAILAP(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Uses trimmed content, unlike the other fields, so padding does not count as characters.
		// An empty address is optional and returns no message.
		String emailap = dbap.getFeld(5).getTrimmedContent();

		if (Utilities.isEmpty(emailap)) return rueck;

		// The two patterns are checked independently, so one address can get both DBAP052 and
		// DBAP054. The first pattern limits the characters used. The second needs one separator
		// with at least one non-separator character on each side: a@b passes, while a@@b and @b
		// fail.
		if (!PATTERN_EMAIL1.matcher(emailap).matches()) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP052"));

		if (!PATTERN_EMAIL2.matcher(emailap).matches()) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP054"));

		return rueck;
	}

	protected Rueckgabe pruefeNAME1(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String name1 = dbap.getFeld(6).getContent();

		if (Utilities.isEmpty(name1)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP060"));

		return rueck;
	}

	protected Rueckgabe pruefeNAME2(Baustein dbap)
	{
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeNAME3(Baustein dbap)
	{
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefePLZ(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String plz = dbap.getFeld(9).getContent();

		if (Utilities.isEmpty(plz)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP070"));

		return rueck;
	}

	protected Rueckgabe pruefeORT(Baustein dbap)
	{
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ort = dbap.getFeld(10).getContent();

		if (Utilities.isEmpty(ort)) rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBAP080"));

		return rueck;
	}

	protected Rueckgabe pruefeSTRASSE(Baustein dbap)
	{
		return EMPTYRUECK;
	}

	protected Rueckgabe pruefeHAUSNR(Baustein dbap)
	{
		return EMPTYRUECK;
	}

	/*
	 * ***************************************************************
	 * Globale Konstanten und Felder
	 * ***************************************************************
	 */
	private static final String			VERSION_1000	= "10.00";
	private static final Pattern			PATTERN_EMAIL1	= Pattern.compile("[A-Z\u00c4\u00d6\u00dca-z\u00e4\u00f6\u00fc0-9!\"#$%&'()*+,./:;<=>?@\u00a7^_`-]*");
	private static final Pattern			PATTERN_EMAIL2	= Pattern.compile("^[^@^\u00a7]+[@\u00a7]{1}[^@^\u00a7]+$");
	/**
	 * Shared result returned by the fields that have no rules; callers merge it, so nothing may
	 * add messages to it.
	 */
	private static final Rueckgabe			EMPTYRUECK		= new CommonRueckgabeImpl();
}
