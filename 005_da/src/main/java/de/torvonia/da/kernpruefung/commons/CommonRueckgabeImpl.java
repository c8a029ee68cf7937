package de.torvonia.da.kernpruefung.commons;

import java.util.ArrayList;
import java.util.List;

import kernpruefung.Rueckgabe;

/**
 * Rueckgabe der EEL-Pruefer: hoechstens 9 Meldungen, jede auf die Laenge eines
 * DBFE (76 Zeichen) gebracht. Returncode 0 (ok), 2 (Fehler) oder 4 (Abbruch);
 * ein Abbruch bleibt bestehen, spaetere Meldungen werden nicht mehr
 * angenommen.
 */
public class CommonRueckgabeImpl implements Rueckgabe
{
	private static final int RC_OK = 0;
	private static final int RC_FEHLER = 2;
	private static final int RC_ABBRUCH = 4;
	private static final int MAX_MELDUNGEN = 9;
	private static final int LEN_DBFE = 76;

	private int rc = RC_OK;
	private final List<String> meldungen = new ArrayList<String>(10);

	@Override
	public int getReturnCode()
	{
		return rc;
	}

	@Override
	public String[] getRueckgabeMeldungen()
	{
		return meldungen.toArray(new String[]{});
	}

	/**
	 * Ersetzt alle Meldungen durch die fatale Meldung (nicht expandiert).
	 */
	public void setAbbruch(final String fataleMeldung)
	{
		meldungen.clear();
		meldungen.add(fataleMeldung);
		rc = RC_ABBRUCH;
	}

	/**
	 * @return false, wenn die Meldung nicht mehr angenommen wurde (Abbruch
	 * oder schon 9 Meldungen)
	 */
	public boolean addMeldung(final String fehlerMeldung)
	{
		if (rc == RC_ABBRUCH || meldungen.size() >= MAX_MELDUNGEN)
		{
			return false;
		}
		meldungen.add(expandWithSpace(fehlerMeldung));
		rc = RC_FEHLER;
		return true;
	}

	/**
	 * Uebernimmt die Meldungen einer anderen Rueckgabe; bei deren Abbruch wird
	 * ihre erste Meldung der Abbruchgrund.
	 */
	public boolean addRueckgabe(final Rueckgabe rueckgabe)
	{
		if (rueckgabe == null)
		{
			return true;
		}
		if (rueckgabe.getReturnCode() == RC_ABBRUCH)
		{
			setAbbruch(rueckgabe.getRueckgabeMeldungen()[0]);
			return true;
		}
		boolean ret = true;
		for (String meldung : rueckgabe.getRueckgabeMeldungen())
		{
			ret &= addMeldung(meldung);
		}
		return ret;
	}

	private static String expandWithSpace(final String s)
	{
		if (s.length() < LEN_DBFE)
		{
			return String.format("%-" + LEN_DBFE + "s", s);
		}
		return s.substring(0, LEN_DBFE);
	}

	/**
	 * Returncode, Anzahl und die Meldungen zu je 76 Zeichen (Ergebnisdatei des
	 * Testers).
	 */
	@Override
	public String toString()
	{
		final StringBuilder erg = new StringBuilder(1000);
		erg.append(rc).append(meldungen.size());
		for (String elem : meldungen)
		{
			erg.append(expandWithSpace(elem));
		}
		return erg.toString();
	}
}
