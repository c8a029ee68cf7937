package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.saetze.EntgeltersatzSatz10;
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
 * Factory (bzw. Builder) zum Erzeugen von Saetzen der EEL-Satztypen.
 */
public class SatzFactoryEEL10 implements SatzFactory {

    /**
     * Prueft, ob die SatzFactory konzeptionell für den übergebenen Satz
     * geeignet ist.
     *
     * Ist lediglich nur der Satzkopf mit einer Laenge &gt;= 9 Zeichen gefuellt.
     *
     * @param satzkopf zu pruefender Satzkopf.
     *
     * @return
     *      true, wenn die ersten 9 Zeichen einer Kennung dieser Factory entsprechen
     *      false, wenn die DefKennung nicht implementiert/bekannt ist
     */
    @Override
    public boolean isResponsibleFor(String satzkopf) {
        // Every header identifier is exactly 9 characters long: a 4-letter record type plus a
        // 5-letter code, e.g. "DSLW" + "LEIST".
        if ((satzkopf == null) || (satzkopf.length() < 9)) {
            return false;
        }

        // The first 9 characters must equal one identifier exactly. Longer input is allowed.
        return kennungen.contains(satzkopf.substring(0,9));
    }


     /**
     * Liefert die SatzCip, welche den Rohdaten entspricht.
     *
     * Satzkopf muss eine Laenge &gt;= 9 besitzen.
     *
     * @param satzkopf zu pruefende Rohdaten.
     *
     * @return SatzCip entsprechend dem Satztyp
     *
     * @throws KonstruktionsException: falls undefinierter Satzkopf uebergeben wird
     */
    @Override
    public SatzCip getCip(String satzkopf) throws KonstruktionsException {
        if (!isResponsibleFor(satzkopf)) {
            throw new KonstruktionsException(KEXTEXT01 + satzkopf);
        }

        // The switch below is bound to positions in KENNUNGS. Reordering or inserting entries
        // there changes which record class is built.
        int found = -1;
        int maxEntries = KENNUNGS.length;
        for (int i=0; i<maxEntries; i++) {
            if (satzkopf.startsWith(KENNUNGS[i])) {
                found = i;
                break;
            }
        }

        SatzCip cip = null;
        switch (found)  {
            // Index 0 is "DSLWLEIST" and index 1 is "DSKOLEIST". Indices 2 to 10 are the NCSZ
            // records and 11 to 19 the VOSZ records.
            case 0 : cip  	= new EntgeltersatzSatz10();
            break;
            case 1 : cip  	= new KommunikationsSatz4();
            break;
            case 2 : // Namenscode AGEEL
            case 3 : // Namenscode SVEEL
            case 4 : // Namenscode WLTKV
            case 5 : // Namenscode WLTRV
            case 6 : // Namenscode WLTUV
            case 7 : // Namenscode RVTBA
            case 8 : // Namenscode KVTWL
            case 9 : // Namenscode RVTWL
            case 10: // Namenscode UVTWL
                cip =	new NachlaufSatz63();
                break;

            // alle VOSZ werden durch einen Satz abgebildet
            case 11: // Namenscode AGEEL
            case 12: // Namenscode SVEEL
            case 13: // Namenscode WLTKV
            case 14: // Namenscode WLTRV
            case 15: // Namenscode WLTUV
            case 16: // Namenscode RVTBA
            case 17: // Namenscode KVTWL
            case 18: // Namenscode RVTWL
            case 19: // Namenscode UVTWL
                cip =	new VorlaufSatz105();
                break;
            default: throw new KonstruktionsException(KEXTEXT01 + satzkopf);
        }
        return cip;
    }

    /**
     * Liefert alle implementierten relevanten Kennungen dieser Factory.
     *
     * @return alle relevanten Kennungen als Array
     */
    @Override
    public String[] getSatzkoepfe() {
        // A copy is returned, so callers cannot alter KENNUNGS.
        return Arrays.copyOf(KENNUNGS, KENNUNGS.length);
    }


    /**
     * Versucht einen Satz auf Basis einer Satztext-Zeichenkette zu erzeugen.
     *
     * @param raw Satzbeschreibung (inkl. aller Felder) als Zeichenkette.
     *
     * @return Satz
     *
     * @throws KonstruktionsException: falls Satze uebergeben werden, die nicht in dieser Factory implementiert sind
     */
    @Override
    public Satz constructSatz(final String raw) throws KonstruktionsException {
        if (!isResponsibleFor(raw)) {
            // When the input is too short or null, the whole input is put into the message.
            // Otherwise only the 9-character header is.
            if (raw == null || raw.length() < 9) {
                throw new KonstruktionsException(KEXTEXT01 + raw);
            } else {
                throw new KonstruktionsException(KEXTEXT01 + raw.substring(0,9));
            }
        }

        // Shorter input is rejected before any block is parsed. The message names only the header.
        if (raw.length() < 41) {
            throw new KonstruktionsException(KEXTEXT02 + raw.substring(0,9));
        }

        BausteinFactory bFactory = new BausteinFactoryEEL10();

        SatzCip satzCip = this.getCip(raw);
        String satzName = satzCip.getDefName();
        int version = 1;
        Satz satz = new Satz(satzName, version, satzCip);

        BausteinCip[] bausteinCip = satzCip.getBausteinCips();

        int maxCips = bausteinCip.length;
        int cipIdx = 0;

        String actRohdaten = raw; // "read cursor"
        Baustein baustein = null;  // fuer undokumentierte Bausteinraeste

        // The blocks are tried once each, in the order the record defines them. Each search starts
        // at the read cursor, so a block is found anywhere in the remaining text.
        while (cipIdx < maxCips) {
            String expKennung = bausteinCip[cipIdx].getDefKennung();

            int posKennung = actRohdaten.indexOf(expKennung); // -1, wenn nicht gefunden:
            // A missing block is skipped, and the cursor stays where it is.
            if (posKennung < 0) {
                cipIdx++;
                continue; 
            }

            // If the found identifier starts where the first "DBALL" (or "DBAEC" below) starts and
            // is not at the cursor, this block is skipped and the cursor does not move.
            if (posKennung >0 && actRohdaten.indexOf("DBALL")==posKennung) {
                cipIdx++;
                continue;  //kann unterschiedl. Orte benutzen
            }

            if (posKennung >0 && actRohdaten.indexOf("DBAEC")==posKennung) {
                cipIdx++;
                continue;
            }

            // Erkenntnis: Bausteine werden nur fuer gefundene Satzteile angelegt
            try {
                // A block directly at the cursor gives the previous block an empty rest. That way
                // every block followed by another found block gets exactly one rest.
                if (posKennung == 0 && baustein != null) {
                    baustein.addRest("");
                }
                if (posKennung > 0) {
                    // Text before the first found block has no block to attach to. The exception
                    // is caught below, this definition is skipped and the cursor is left
                    // unchanged.
                    if (baustein == null) {
                        throw new KonstruktionsException(KEXTEXT04 );
                    }

                    // The gap between the end of the previous block and the identifier becomes
                    // that block's rest. The cursor then moves onto the identifier.
                    String rest = actRohdaten.substring(0,0+posKennung);
                    baustein.addRest(rest);
                    actRohdaten = actRohdaten.substring(posKennung);
                }
                // If this throws, the gap has already been moved and the cursor stays at the
                // identifier. The previous block remains the one that receives later rests.
                baustein = bFactory.constructBaustein(actRohdaten);
                // Only the block's own length is consumed. For a 30-character block, the cursor
                // continues at character 30 of the current text.
                int from  = baustein.getLengthOhneRest();
                actRohdaten = actRohdaten.substring(from);

                // jetzt ist festgelegt: es handelt sich um diesen Baustein
                satz.addBaustein(baustein);
            } catch (KonstruktionsException e) {
                // nicht zuordenbarer Baustein wird uebersprungen
            }

            cipIdx++;
        }

        // Text after the last found block, possibly empty, becomes the record's rest instead of a
        // block rest.
        satz.addRest(actRohdaten);

        return satz;
    }


    private static final String[] KENNUNGS = {
        "DSLWLEIST",

        "DSKOLEIST",

        // NCSZ-Saetze
        "NCSZAGEEL", //Namenscode AGEEL
        "NCSZSVEEL", //Namenscode SVEEL
        "NCSZWLTKV", //Namenscode WLTKV
        "NCSZWLTRV", //Namenscode WLTRV
        "NCSZWLTUV", //Namenscode WLTUV
        "NCSZRVTBA", //Namenscode RVTBA
        "NCSZKVTWL", //Namenscode KVTWL
        "NCSZRVTWL", //Namenscode RVTWL
        "NCSZUVTWL", //Namenscode UVTWL
        // VOSZ-Saetze
        "VOSZAGEEL", //Namenscode AGEEL
        "VOSZSVEEL", //Namenscode SVEEL
        "VOSZWLTKV", //Namenscode WLTKV
        "VOSZWLTRV", //Namenscode WLTRV
        "VOSZWLTUV", //Namenscode WLTUV
        "VOSZRVTBA", //Namenscode RVTBA
        "VOSZKVTWL", //Namenscode KVTWL
        "VOSZRVTWL", //Namenscode RVTWL
        "VOSZUVTWL"  //Namenscode UVTWL
    };

    /**
     * A set gives constant-time lookup for the 9-character header test.
     */
    private final Set<String> kennungen = new HashSet<>(Arrays.asList(KENNUNGS));

    private static final String KEXTEXT01 = "SatzFactory nicht zust\u00e4ndig f\u00fcr die Rohdaten: ";
    private static final String KEXTEXT02 = "Rohdatenstring zu kurz, Zeichen: ";
    private static final String KEXTEXT04 = "Rohdatenstring: undefinierter Inhalt: ";
}
