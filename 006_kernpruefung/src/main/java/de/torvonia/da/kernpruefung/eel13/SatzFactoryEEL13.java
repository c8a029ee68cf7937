/*
 * Turns raw fixed-format record strings into Satz objects. The first four characters choose one of
 * four record definitions. constructSatz then walks that definition's expected blocks in order,
 * looks for each block kennung in the remaining text, has BausteinFactoryEEL13 build the block
 * from the start of that text, and cuts off the block's length. The text left over becomes the
 * record's rest.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.saetze.EntgeltersatzSatz13;
import de.torvonia.da.kernpruefung.saetze.KommunikationsSatz4;
import de.torvonia.da.kernpruefung.saetze.NachlaufSatz63;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzCip;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;
import de.torvonia.da.kernpruefung.saetze.VorlaufSatz105;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SatzFactoryEEL13 implements SatzFactory {

	/**
	 * Positions matter: getCip maps index 0 to 3 onto a specific cip class, so this array and that
	 * switch must be reordered together.
	 */
	private static final String[] KENNUNGS = { "DSLW", "DSKO", "NCSZ", "VOSZ" };

	private final Set<String> kennungen = new HashSet<>(Arrays.asList(KENNUNGS));
	private static final String KEXTEXT01 = "SatzFactory nicht zuständig für die Rohdaten: ";
	private static final String KEXTEXT02 = "Rohdatenstring zu kurz, Zeichen: ";
	
	public boolean isResponsibleFor(String satzkopf) {
		// A header shorter than nine characters is rejected, even if it starts with a valid
		// kennung. For example, "DSLW" alone returns false.
		if (satzkopf != null && satzkopf.length() >= 9) {
			return kennungen.contains(satzkopf.substring(0, 4));
		}
		return false;
	}

	public SatzCip getCip(String satzkopf) throws KonstruktionsException {
		if (!isResponsibleFor(satzkopf)) {
			throw new KonstruktionsException(KEXTEXT01 + satzkopf);
		}
		// isResponsibleFor has already confirmed one of the kennungen, so this search finds the
		// index that the switch maps to a cip.
		int found = -1;
		int maxEntries = KENNUNGS.length;
		for (int i = 0; i < maxEntries; i++) {
			if (satzkopf.startsWith(KENNUNGS[i])) {
				found = i;
				break;
			}
		}
		SatzCip cip = null;
		switch (found) {
		case 0:
			cip = new EntgeltersatzSatz13();
			break;
		case 1:
			cip = new KommunikationsSatz4();
			break;
		case 2:
			cip = new NachlaufSatz63();
			break;
		case 3:
			cip = new VorlaufSatz105();
			break;
		default:
			throw new KonstruktionsException(KEXTEXT01 + satzkopf);
		}
		return cip;
	}

	public String[] getSatzkoepfe() {
		// A copy is returned so callers cannot change the shared static array.
		return Arrays.copyOf(KENNUNGS, KENNUNGS.length);
	}

	@Override
	public Satz constructSatz(String raw) throws KonstruktionsException {
		if (!isResponsibleFor(raw)) {
			// The message shows only the first four characters when the string is long enough for
			// them.
			if (raw != null && raw.length() >= 4) {
				throw new KonstruktionsException(KEXTEXT01 + raw.substring(0, 4));
			} else {
				throw new KonstruktionsException(KEXTEXT01 + raw);
			}
		}
		// Records shorter than 41 characters are refused. Slicing to nine characters is possible
		// here because isResponsibleFor already required at least nine.
		if (raw.length() < 41) {
			throw new KonstruktionsException(KEXTEXT02 + raw.substring(0, 9));
		}
		BausteinFactory bFactory = new BausteinFactoryEEL13();
		SatzCip satzCip = getCip(raw);
		String satzName = satzCip.getDefName();
		// Every record is built with version 1, regardless of its content.
		int version = 1;
		Satz satz = new Satz(satzName, version, satzCip);
		BausteinCip[] bausteinCip = satzCip.getBausteinCips();
		int maxCips = bausteinCip.length;
		int cipIdx = 0;
		String actRohdaten = raw;
		Baustein baustein = null;
		// Each expected block is tried once, in definition order. A missing kennung skips that
		// block and leaves the text unchanged. indexOf searches the whole remaining text, not only
		// its start.
		while (cipIdx < maxCips) {
			String expKennung = bausteinCip[cipIdx].getDefKennung();
			int posKennung = actRohdaten.indexOf(expKennung);
			if (posKennung < 0) {
				cipIdx++;
				continue;
			}
			try {
                if (posKennung == 0) { // Baustein unmittelbar am Anfang vom Satz gefunden
                    if (baustein != null) {
                        baustein.addRest("");
                    }
                } else if (posKennung > 0) {
                    // vor der Kennung stehen noch Daten des vorigen Bausteins
                    baustein.addRest("");
                }
				// The block is built from the start of the remaining text. Only its length without
				// rest is cut off, so the next search starts directly after it.
				baustein = bFactory.constructBaustein(actRohdaten);
				int from = baustein.getLengthOhneRest();
				actRohdaten = actRohdaten.substring(from);
				satz.addBaustein(baustein);
			} catch (KonstruktionsException ex) {
			}
			cipIdx++;
		}
		// Whatever no block consumed, possibly an empty string, is stored as the record's rest.
		satz.addRest(actRohdaten);
		return satz;
	}

}
