package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.saetze.Satz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kernpruefung.Rueckgabe;

/**
 * Testhelfer: Bausteine und Sätze der EEL 06.02 aus Feldwerten, die Fehlernummern einer Rückgabe.
 */
final class Testbausteine0602 {

    private Testbausteine0602() { }

    /**
     * Rohdaten eines Bausteins aus seinen Feldwerten (ab der Kennung); jeder Wert wird mit
     * Leerzeichen auf die Feldlänge aufgefüllt.
     */
    static String roh(String... felder) throws KonstruktionsException {
        // Field lengths come from the CIP for the identifier in felder[0], so the first value must
        // be a known identifier.
        BausteinCip cip = new BausteinFactoryEEL6().getCip(felder[0]);
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < felder.length; i++) {
            // An overlong value throws rather than being cut, so it cannot shift every later
            // field.
            if (felder[i].length() > cip.getDefFeldLen(i)) {
                throw new IllegalArgumentException("Feld " + i + " zu lang: " + felder[i]);
            }
            // Left-justified and space-padded, e.g. "N" in a 2-character field becomes "N ". Only
            // the given fields are written, so fewer values give shorter raw data.
            raw.append(String.format("%-" + cip.getDefFeldLen(i) + "s", felder[i]));
        }
        return raw.toString();
    }

    static Baustein baue(String... felder) throws KonstruktionsException {
        return new BausteinFactoryEEL6().constructBaustein(roh(felder));
    }

    /** die Feldwerte mit einem geänderten Feld */
    static String[] mit(String[] felder, int idx, String wert) {
        // A copy keeps OK and other shared arrays unchanged for the following cases.
        String[] neu = Arrays.copyOf(felder, felder.length);
        neu[idx] = wert;
        return neu;
    }

    /** Rohdaten eines DSLW mit Grund der Abgabe, BBNR-VU und MMZA; die übrigen Felder leer */
    static String dslwRoh(String gd, String bbnrvu, String mmza) throws KonstruktionsException {
        // 42 fields; every empty value becomes spaces of its field length. felder[5] is the
        // creation timestamp whose date 20250115 the DBAL tests compare against.
        String[] felder = new String[42];
        Arrays.fill(felder, "");
        felder[0] = "DSLW";
        felder[1] = "LEIST";
        felder[5] = "20250115120000000000";
        felder[10] = bbnrvu;
        felder[23] = gd;
        felder[29] = mmza;
        return roh(felder);
    }

    static Baustein dslw(String gd, String bbnrvu, String mmza) throws KonstruktionsException {
        return new BausteinFactoryEEL6().constructBaustein(dslwRoh(gd, bbnrvu, mmza));
    }

    /** ein Entgeltersatzsatz aus den Rohdaten seiner Bausteine */
    static Satz satz(String... bausteine) throws KonstruktionsException {
        return new SatzFactoryEEL6().constructSatz(String.join("", bausteine));
    }

    /** die Fehlernummern der Meldungen ("DBFE" + Nummer + Text) */
    static List<String> codes(Rueckgabe rueck) {
        List<String> codes = new ArrayList<String>();
        for (String meldung : rueck.getRueckgabeMeldungen()) {
            // Characters 4 to 10 are the seven-character code after "DBFE", e.g. "DBFEDBAL021 ..."
            // gives "DBAL021". A message shorter than 11 characters throws.
            codes.add(meldung.substring(4, 11));
        }
        return codes;
    }
}
