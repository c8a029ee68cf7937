package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.saetze.EntgeltersatzSatz11;
import de.torvonia.da.kernpruefung.saetze.KommunikationsSatz4;
import de.torvonia.da.kernpruefung.saetze.NachlaufSatz63;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzCip;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;
import de.torvonia.da.kernpruefung.saetze.VorlaufSatz105;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementierung der satzfabrik, die sich die bausteine, die im
 * rohdatensatz enthalten sind, heraussucht und den satz versucht aufzubauen.
 *
 */
public class SatzFactoryEEL11 implements SatzFactory {

    /** erlaubte eingangssätze */
    private static final String[] KENNUNGS = {"DSLW", "DSKO", "NCSZ", "VOSZ"};

    /** set mit den zulässigen eingangssätzen */
    private final Set<String> kennungen = new HashSet<String>(Arrays.asList(KENNUNGS));

    /**
     * gibt an, ob die factory für den übergebenen satzkopf zuständig ist.
     *
     * @param satzkopf aktuell zu überprüfenden satz-typkürzel oder den 1. satz
     *
     * @return boolean
     */
    @Override
    public boolean isResponsibleFor (String satzkopf) {
        // At least 9 characters are needed. The first 4 must be an allowed kennung, and null gives
        // false.
        return satzkopf != null && satzkopf.length() >= 9 ? kennungen.contains(satzkopf.substring(0, 4)) : false;
    }

    /**
     * gibt das CIP zum satztyp zurück.
     *
     * @param satzkopf reicht nur bis zur laufenden satznummer
     *
     * @return scip-element
     *
     * @throws KonstruktionsException alles, was im parser versagt
     */
    @Override
    public SatzCip getCip(String satzkopf) throws KonstruktionsException {

        if (!isResponsibleFor(satzkopf)) {
            throw new KonstruktionsException(KEXTEXT01 + satzkopf);
        }
        int found = -1;
        // The position in KENNUNGS selects the switch case, so a reordered array needs a matching
        // switch.
        for (int maxEntries = KENNUNGS.length, i = 0; i < maxEntries; i++) {
            if (satzkopf.startsWith(KENNUNGS [i])) { found = i; break;}
        }

        SatzCip cip = null;
        switch (found)
        {
            case 0:
                cip = new EntgeltersatzSatz11();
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
            // This is reached only when kennungen and KENNUNGS no longer hold the same entries.
            default:
                throw new KonstruktionsException(KEXTEXT01 + satzkopf);
        }
        return cip;
    }

    /**
     * gibt eine liste der kennungen aller verfügbaren sätze zurück.
     *
     * @return liste der bekannten satzkennungen
     */
    @Override
    public String[] getSatzkoepfe() {
        // Callers get a copy, so they cannot change KENNUNGS.
        return Arrays.copyOf(KENNUNGS, KENNUNGS.length);
    }

    /**
     * ruft für den übergebenen Rohdatenstring den erweiterten beschreibungssatz auf.
     * weist dem {@link Satz} die anderen PSP-bausteine zu.
     *
     * @param raw identifikator bis zur laufenden satznummer
     *
     * @return satz-element
     *
     * @throws KonstruktionsException alles, was im parser versagt
     */
    @Override
    public Satz constructSatz (String raw) throws KonstruktionsException {
        if (!isResponsibleFor(raw)) {
            // The message shows only the first 4 characters when they exist.
            if (raw != null && raw.length() >= 4) {
                throw new KonstruktionsException(KEXTEXT01 + raw.substring(0, 4));
            } else {
                throw new KonstruktionsException(KEXTEXT01 + raw);
            }
        }
        // At least 41 characters are required. Taking substring(0, 9) is safe from exceptions,
        // because isResponsibleFor guarantees 9 characters.
        if (raw.length() < 41) {
            throw new KonstruktionsException (KEXTEXT02 + raw.substring(0, 9));
        }
        BausteinFactory bFactory = new BausteinFactoryEEL11();
        SatzCip satzCip = getCip(raw);
        String satzName = satzCip.getDefName();
        int version = 1;
        Satz satz = new Satz(satzName, version, satzCip);
        // die bausteine in der reihenfolge der cips aus den rohdaten herauslösen
        BausteinCip[] bausteinCip = satzCip.getBausteinCips();
        Baustein baustein = null;
        for (int i = 0, maxCips = bausteinCip.length; i < maxCips; i++) {

            String expKennung = bausteinCip[i].getDefKennung();
            // This finds the first occurrence anywhere in the remaining raw data. A kennung that
            // does not occur skips its cip.
            int posKennung = raw.indexOf(expKennung);
            if (posKennung < 0) {
                continue;
            }
            // A match that is really the start of DBALL or DBAEC counts only at position 0.
            if (posKennung > 0 && raw.indexOf("DBALL") == posKennung) {
                continue;     // DBALL nicht am anfang: cip überspringen
            }
            if (posKennung > 0 && raw.indexOf("DBAEC") == posKennung) {
                continue;   // DBAEC nicht am anfang: cip überspringen
            }
            try {
                // Directly adjacent bausteine give the previous one an empty rest.
                if (posKennung == 0 && baustein != null){
                    baustein.addRest("");
                }
                // Text between the previous baustein and this kennung becomes the rest of the
                // previous baustein. Without a previous baustein, the exception is caught below,
                // the cip is skipped, and raw stays unchanged.
                if (posKennung > 0) {
                    if (baustein == null){
                        throw new KonstruktionsException (KEXTEXT04);
                    }
                    String rest = raw.substring(0, posKennung + 0 );
                    baustein.addRest(rest);
                    raw = raw.substring(posKennung);
                }
                baustein = bFactory.constructBaustein(raw);
                // raw moves on by the baustein length without its rest. Example: a 30-character
                // baustein followed by 5 rest characters cuts raw by 30.
                int from = baustein.getLengthOhneRest();
                raw = raw.substring(from);
                satz.addBaustein(baustein);
            } catch (KonstruktionsException ex) {
                // baustein konnte nicht aufgebaut werden, wird übersprungen
            }
        }
        // Whatever is left after the last cip becomes the rest of the satz.
        satz.addRest(raw);
        return satz;
    }

    /** meldung, wenn diese Factory nicht für den satz zuständig ist */
    private static final String KEXTEXT01 = "SatzFactory nicht zust\u00e4ndig f\u00fcr die Rohdaten: ";

    /** meldung, wenn der übergebene string nicht lang genug ist */
    private static final String KEXTEXT02 = "Rohdatenstring zu kurz, Zeichen: ";

    /** meldung, wenn der restinhalt des strings vor umwandlung nicht ohne zusätzliche
     * maßnahmen behandelt werden kann */
    private static final String KEXTEXT04 = "Rohdatenstring: undefinierter Inhalt: ";

}
