/*
 * Turns raw fixed-width text records into Baustein objects for the 22 four-character prefixes
 * listed in KENNUNGEN. isResponsibleFor tests a record's first four characters against a hash set.
 * getCip looks up the same prefix by binary search and maps the resulting index to a definition
 * object. constructBaustein uses that object's field count and field lengths to cut the raw string
 * into consecutive fields, and keeps any remaining text as rest. KENNUNGEN must stay sorted and in
 * step with the switch, because the search index alone picks the class.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.bausteine.DBAE6;
import de.torvonia.da.kernpruefung.bausteine.DBAL6;
import de.torvonia.da.kernpruefung.bausteine.DBAN;
import de.torvonia.da.kernpruefung.bausteine.DBAV6;
import de.torvonia.da.kernpruefung.bausteine.DBAW;
import de.torvonia.da.kernpruefung.bausteine.DBBE;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.bausteine.DBFR;
import de.torvonia.da.kernpruefung.bausteine.DBHE6;
import de.torvonia.da.kernpruefung.bausteine.DBLT;
import de.torvonia.da.kernpruefung.bausteine.DBMU6;
import de.torvonia.da.kernpruefung.bausteine.DBNA;
import de.torvonia.da.kernpruefung.bausteine.DBSF;
import de.torvonia.da.kernpruefung.bausteine.DBTK;
import de.torvonia.da.kernpruefung.bausteine.DBUN;
import de.torvonia.da.kernpruefung.bausteine.DBVO;
import de.torvonia.da.kernpruefung.bausteine.DBZA;
import de.torvonia.da.kernpruefung.bausteine.DBZE;
import de.torvonia.da.kernpruefung.bausteine.DSKO2;
import de.torvonia.da.kernpruefung.bausteine.DSLW6;
import de.torvonia.da.kernpruefung.bausteine.Feld;
import de.torvonia.da.kernpruefung.bausteine.FeldType;
import de.torvonia.da.kernpruefung.bausteine.NCSZ63;
import de.torvonia.da.kernpruefung.bausteine.VOSZ105;
import de.torvonia.da.utils.Utilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BausteinFactoryEEL6 implements BausteinFactory
{

	@Override
	public boolean isResponsibleFor(String kennung) {

		// A null input, or one shorter than four characters, yields false rather than an
		// exception, so the guard in getCip also rejects such input before substring is called.
		if (kennung == null || kennung.length() < 4) return false;

		return SKENNUNGEN.contains(kennung.substring(0, 4));
	}

	@SuppressWarnings("QuestionableName")
	@Override
	public BausteinCip getCip(String kennung) throws KonstruktionsException {

		// prüfen, ob zuständig?
		if (!isResponsibleFor(kennung))
			throw new KonstruktionsException(KEXTEXT01 + kennung);

		// richtiges CIP erzeugen und zurückliefern
		BausteinCip cip;

		// Arrays.binarySearch needs KENNUNGEN in ascending order; for example, a record starting
		// with "DBFE" gives index 6 and so builds a DBFE76. A missing prefix gives a negative
		// index, which lands in default.
		int idx = Arrays.binarySearch(KENNUNGEN, kennung.substring(0, 4));
		switch (idx) {

			case 0:		cip = new DBAE6();		break;			// DBAE
			case 1:		cip = new DBAL6();		break;			// DBAL
			case 2:		cip = new DBAN();		break;			// DBAN
			case 3:		cip = new DBAV6();		break;			// DBAV
			case 4:		cip = new DBAW();		break;			// DBAW
			case 5:		cip = new DBBE();		break;			// DBBE
			case 6:		cip = new DBFE76();		break;			// DBFE
			case 7:		cip = new DBFR();		break;			// DBFR
			case 8:		cip = new DBHE6();		break;			// DBHE
			case 9:		cip = new DBLT();		break;			// DBLT
			case 10:	cip = new DBMU6();		break;			// DBMU
			case 11:	cip = new DBNA();		break;			// DBNA
			case 12:	cip = new DBSF();		break;			// DBSF
			case 13:	cip = new DBTK();		break;			// DBTK
			case 14:	cip = new DBUN();		break;			// DBUN
			case 15:	cip = new DBVO();		break;			// DBVO
			case 16:	cip = new DBZA();		break;			// DBZA
			case 17:	cip = new DBZE();		break;			// DBZE
			case 18:	cip = new DSKO2();		break;			// DSKO
			case 19:	cip = new DSLW6();		break;			// DSLW
			case 20:	cip = new NCSZ63();		break;			// NCSZ
			case 21:	cip = new VOSZ105();	break;			// VOSZ

			default:
				// After the responsibility check this is reached only when the binary search fails
				// on a listed prefix, which happens if KENNUNGEN is not sorted.
				throw new KonstruktionsException(KEXTEXT01 + kennung);
		}

		return cip;
	}

	@Override
	public String[] getKennungen() {
		return Utilities.arrayCopyOf(KENNUNGEN);
	}

	@Override
	public Baustein constructBaustein(String raw) throws KonstruktionsException {

		// richtiges CIP erzeugen
		BausteinCip cip = getCip(raw);

		// Baustein anlegen
		String bausteinName = cip.getDefName();
		String kennung = cip.getDefKennung();
		// Every Baustein built here gets version 1, whatever its kennung.
		int version = 1;

		Baustein baustein = new Baustein(bausteinName, kennung, version, cip);

		// Felder zusammenstellen
		int from = 0, to = 0, rawLen = raw.length();

		for (int i = 0; i < cip.getDefFeldCount(); i++) {

			String kName = cip.getDefFeldKName(i);
			String lName = cip.getDefFeldLName(i);
			int fLen = cip.getDefFeldLen(i);
			FeldType fType = cip.getDefFeldType(i);

			// The end is clamped to the input length, so short records do not throw. With raw
			// length 10 and field lengths 4, 4, 4, the slices are 0–4, 4–8 and 8–10. Any further
			// field gets empty content but still records its declared length.
			to = Math.min(rawLen, to + fLen);

			String content = raw.substring(from, to);
			from = to;

			Feld feld = new Feld(kName, lName, fType, fLen, content);
			baustein.addFeld(feld);
		}

		// Rest ablegen
		if (from < raw.length()) {
			// Characters beyond the sum of all field lengths are kept as rest instead of being
			// dropped.
			baustein.addRest(raw.substring(from));
		}

		return baustein;
	}

	/**
	 * The alphabetical order here is required by the binary search, and each position must match
	 * its case number in getCip.
	 */
	private static final String[] KENNUNGEN = {
		"DBAE", "DBAL", "DBAN", "DBAV", "DBAW", "DBBE", "DBFE", "DBFR", "DBHE",
		"DBLT", "DBMU", "DBNA", "DBSF", "DBTK", "DBUN", "DBVO", "DBZA", "DBZE",
		"DSKO", "DSLW", "NCSZ", "VOSZ",
	};

	/**
	 * Built from the same array so that the quick membership test and the index lookup accept the
	 * same prefixes.
	 */
	private static final Set <String> SKENNUNGEN = new HashSet <> (Arrays.asList(KENNUNGEN));

	/**
	 * The raw input or kennung is appended to this text in both exceptions.
	 */
	private static final String KEXTEXT01 = "BausteinFactory nicht zuständig für die Rohdaten: ";

}
