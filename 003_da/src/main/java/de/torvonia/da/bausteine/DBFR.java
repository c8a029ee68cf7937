/*
 * Checks one fixed-length DBFR record of 203 characters split into 29 fields, and returns the
 * resulting error messages as a Rueckgabe. The constructor passes the raw string to the inherited
 * initialize. The four static tables at the end give each field's short name, long name, length
 * and type by index, and the getter overrides expose them. pruefe runs pruefeKE for the identifier
 * and total length, then pruefeFelder for the content of fields 1 to 28, and merges both results
 * into one return object. pruefeFelder also reads field 2 of the DBAL block from the map passed
 * in, if the map holds one.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.bausteine.DatenFeld.FeldType;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Datenbaustein DBFR (Freistellungen) mit den zugehörigen Satzprüfungen.
 */
public class DBFR extends DatenBaustein {

    /**
     * pruefeKE compares field 0 against this value, and the static getDBKennung returns it without
     * needing an instance.
     */
    private static final String DBKENNUNG = "DBFR"; // Kennung des Datenbausteins.
    private static final String DBNAME = "DBFR";
    /**
     * Must equal the number of entries in each of the four field tables, 29, because getFeldCount
     * reports it as the valid index range for the index-based getters.
     */
    private static final int FELD_COUNT = 29; // Anzahl Felder im Ergebnissatz.
    /**
     * Equals the sum of FELDLENGTH: 4 + 22 × 8 + 2 + 8 + 8 + 2 + 1 + 2 = 203; pruefeKE reports
     * DBFR910 when the actual record length differs.
     */
    private static final int DEFINED_LENGTH = 203; // die im Prüfwerk bekannte Länge des Datenobjekts

    /**
     * Konstruktor für einen Datenbaustein DBFR.
     *
     * @param rawStr Eingabesatz als String.
     * @throws KonstruktionsException Signalisiert, dass eine Satzart nicht erkannt oder verarbeitet werden kann.
     */
    public DBFR(String rawStr) throws KonstruktionsException {
        // initialize is inherited and is the only call here, so any KonstruktionsException comes
        // from it; the static field tables it may need are already set up when the class loads.
        initialize(rawStr);
    }

    /**
     * Einsprungpunkt für die Prüfung des Datenbausteins DBFR.
     *
     * @param bausteine Falls benötigt, kann Zugriff auf alle anderen Bausteine dadurch erhalten werden.
     *                  Ist aber nur in wenigen Ausnahmefällen nötig.
     * @return Die Rückgabe entspricht der EEL-Spezifikation
     */
    @Override
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
        // Collects the identifier result first and the field results second, so messages from both
        // sub-checks end up in one return object.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeFelder(bausteine));

        return rueck;
    }


    /**
     * Prüfung auf der Ebene von Feld 0 (KE).
     *
     * @param bausteine Falls benötigt, kann Zugriff auf alle anderen Bausteine dadurch erhalten werden.
     *                  Ist aber nur in wenigen Ausnahmefällen nötig.
     * @return Die Rückgabe entspricht der EEL-Spezifikation
     */
    protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine) {
        // The two checks are independent, so a record with a wrong identifier and a wrong length
        // gets both DBFR010 and DBFR910.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ke = getFeld(0).getContent();
        if (!DBKENNUNG.equals(ke)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR010"));
        }
        // getLength is inherited; its value is compared with the fixed 203 from getDefinedLength,
        // since this block reports no variable length.
        if (getLength() != getDefinedLength()) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR910"));
        }

        return rueck;
    }

    /**
     * Prüfung auf der Ebene von Feldern (alle außer Feld 0).
     *
     * @param bausteine Falls benötigt, kann Zugriff auf alle anderen Bausteine dadurch erhalten werden.
     *                  Ist aber nur in wenigen Ausnahmefällen nötig.
     * @return Die Rückgabe entspricht der EEL-Spezifikation
     */
    protected Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // Vorbereitung: DBAL für spätere Prüfungen holen
        DatenBaustein dbal = bausteine.get("DBAL");
        // The empty default applies when no DBAL block is present; a non-empty TAG-1 then compares
        // greater than "", so DBFR021 cannot fire.
        String dbal_datumletzt = "";
        if (dbal != null) {
            dbal_datumletzt = dbal.getFeld(2).getContent();
        }

        // TAG-1 must be a real date; unlike TAG-2 to TAG-20, an all-zero value is rejected here
        // with DBFR020.
        String tag1 = getFeld(1).getContent();
        if (!FeldPruefer.isValidDate(tag1)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR020"));
        } else if (tag1.compareTo(dbal_datumletzt) <= 0) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR021"));
        }

        // TAG-2 to TAG-20 form a chain in which each entry may be all zeros, but a filled entry
        // must follow a filled predecessor and sort strictly after it.
        String tag2 = getFeld(2).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag2)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR030"));
        } else if (FeldPruefer.isValidDate(tag2) && tag2.compareTo(tag1) <= 0) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR031"));
        }

        // From TAG-3 on, a valid value gets two checks: a gap check against the predecessor being
        // zeros, and a strict order check against the predecessor.
        String tag3 = getFeld(3).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag3)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR040"));
        } else {
            // Filled days must be contiguous: TAG-2 zeros with TAG-3 set gives DBFR041, while both
            // zeros is accepted.
            if (Utilities.isZeroes(tag2) && !Utilities.isZeroes(tag3)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR041"));
            }
            // With TAG-2 all zeros and TAG-3 a date, the date string compares greater than the
            // zeros, so only DBFR041 fires here, not DBFR042.
            if (FeldPruefer.isValidDate(tag3) && tag3.compareTo(tag2) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR042"));
            }
        }

        // Message codes follow field index i as (i + 1) × 10, so TAG-4 (index 4) uses DBFR050 for
        // format, 051 for a gap and 052 for order.
        String tag4 = getFeld(4).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag4)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR050"));
        } else {
            if (Utilities.isZeroes(tag3) && !Utilities.isZeroes(tag4)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR051"));
            }
            if (FeldPruefer.isValidDate(tag4) && tag4.compareTo(tag3) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR052"));
            }
        }

        String tag5 = getFeld(5).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag5)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR060"));
        } else {
            if (Utilities.isZeroes(tag4) && !Utilities.isZeroes(tag5)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR061"));
            }
            if (FeldPruefer.isValidDate(tag5) && tag5.compareTo(tag4) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR062"));
            }
        }

        // TAG-6 repeats the scheme with codes 070 to 072; the checks look only at the direct
        // predecessor, not at TAG-1.
        String tag6 = getFeld(6).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag6)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR070"));
        } else {
            if (Utilities.isZeroes(tag5) && !Utilities.isZeroes(tag6)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR071"));
            }
            if (FeldPruefer.isValidDate(tag6) && tag6.compareTo(tag5) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR072"));
            }
        }

        String tag7 = getFeld(7).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag7)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR080"));
        } else {
            if (Utilities.isZeroes(tag6) && !Utilities.isZeroes(tag7)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR081"));
            }
            if (FeldPruefer.isValidDate(tag7) && tag7.compareTo(tag6) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR082"));
            }
        }

        String tag8 = getFeld(8).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag8)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR090"));
        } else {
            if (Utilities.isZeroes(tag7) && !Utilities.isZeroes(tag8)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR091"));
            }
            if (FeldPruefer.isValidDate(tag8) && tag8.compareTo(tag7) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR092"));
            }
        }

        String tag9 = getFeld(9).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag9)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR100"));
        } else {
            if (Utilities.isZeroes(tag8) && !Utilities.isZeroes(tag9)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR101"));
            }
            if (FeldPruefer.isValidDate(tag9) && tag9.compareTo(tag8) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR102"));
            }
        }

        String tag10 = getFeld(10).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag10)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR110"));
        } else {
            if (Utilities.isZeroes(tag9) && !Utilities.isZeroes(tag10)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR111"));
            }
            if (FeldPruefer.isValidDate(tag10) && tag10.compareTo(tag9) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR112"));
            }
        }

        // TAG-11 uses codes 120 to 122; the order rule between direct neighbours makes any filled
        // prefix of the chain strictly ascending as strings.
        String tag11 = getFeld(11).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag11)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR120"));
        } else {
            if (Utilities.isZeroes(tag10) && !Utilities.isZeroes(tag11)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR121"));
            }
            if (FeldPruefer.isValidDate(tag11) && tag11.compareTo(tag10) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR122"));
            }
        }

        String tag12 = getFeld(12).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag12)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR130"));
        } else {
            if (Utilities.isZeroes(tag11) && !Utilities.isZeroes(tag12)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR131"));
            }
            if (FeldPruefer.isValidDate(tag12) && tag12.compareTo(tag11) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR132"));
            }
        }

        String tag13 = getFeld(13).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag13)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR140"));
        } else {
            if (Utilities.isZeroes(tag12) && !Utilities.isZeroes(tag13)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR141"));
            }
            if (FeldPruefer.isValidDate(tag13) && tag13.compareTo(tag12) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR142"));
            }
        }

        String tag14 = getFeld(14).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag14)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR150"));
        } else {
            if (Utilities.isZeroes(tag13) && !Utilities.isZeroes(tag14)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR151"));
            }
            if (FeldPruefer.isValidDate(tag14) && tag14.compareTo(tag13) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR152"));
            }
        }

        String tag15 = getFeld(15).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag15)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR160"));
        } else {
            if (Utilities.isZeroes(tag14) && !Utilities.isZeroes(tag15)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR161"));
            }
            if (FeldPruefer.isValidDate(tag15) && tag15.compareTo(tag14) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR162"));
            }
        }

        // TAG-16 uses codes 170 to 172; the gap check calls isZeroes on the predecessor even when
        // that predecessor failed its own format check.
        String tag16 = getFeld(16).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag16)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR170"));
        } else {
            if (Utilities.isZeroes(tag15) && !Utilities.isZeroes(tag16)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR171"));
            }
            if (FeldPruefer.isValidDate(tag16) && tag16.compareTo(tag15) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR172"));
            }
        }

        String tag17 = getFeld(17).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag17)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR180"));
        } else {
            if (Utilities.isZeroes(tag16) && !Utilities.isZeroes(tag17)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR181"));
            }
            if (FeldPruefer.isValidDate(tag17) && tag17.compareTo(tag16) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR182"));
            }
        }

        String tag18 = getFeld(18).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag18)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR190"));
        } else {
            if (Utilities.isZeroes(tag17) && !Utilities.isZeroes(tag18)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR191"));
            }
            if (FeldPruefer.isValidDate(tag18) && tag18.compareTo(tag17) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR192"));
            }
        }

        String tag19 = getFeld(19).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag19)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR200"));
        } else {
            if (Utilities.isZeroes(tag18) && !Utilities.isZeroes(tag19)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR201"));
            }
            if (FeldPruefer.isValidDate(tag19) && tag19.compareTo(tag18) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR202"));
            }
        }

        // TAG-20 is the last link of the chain, codes 210 to 212; no later day field refers back
        // to it.
        String tag20 = getFeld(20).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(tag20)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR210"));
        } else {
            if (Utilities.isZeroes(tag19) && !Utilities.isZeroes(tag20)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR211"));
            }
            if (FeldPruefer.isValidDate(tag20) && tag20.compareTo(tag19) <= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR212"));
            }
        }

        // FREIST-1 (index 21, code 220) is only format-checked here; the checks that relate it to
        // ENDEFREIST-1 and TAGE-1 are done in the blocks below.
        String freist1 = getFeld(21).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(freist1)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR220"));
        }

        String endefreist1 = getFeld(22).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(endefreist1)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR230"));
        } else {
            // Begin and end of the first period must both be zeros or both be set: a missing begin
            // with an end set gives DBFR231, a begin without an end gives DBFR232.
            if (Utilities.isZeroes(freist1) && !Utilities.isZeroes(endefreist1)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR231"));
            }
            // When FREIST-1 is neither zeros nor a valid date, neither DBFR231 nor DBFR232 fires;
            // only DBFR220 has reported it.
            if (Utilities.isZeroes(endefreist1) && FeldPruefer.isValidDate(freist1)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR232"));
            }
            // The end may equal the begin, because only compareTo < 0 is reported, which allows a
            // one-day period.
            if (FeldPruefer.isValidDate(freist1) && FeldPruefer.isValidDate(endefreist1) && endefreist1.compareTo(freist1) < 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR233"));
            }
            // The end of period 1 must sort strictly before TAG-1; it is checked even when
            // FREIST-1 is zeros, in which case DBFR231 fires as well.
            if (FeldPruefer.isValidDate(endefreist1) && endefreist1.compareTo(tag1) >= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR234"));
            }
        }

        // TAGE-1 is a 2-character field checked with isNumeric; its zero or non-zero state must
        // match whether FREIST-1 is set.
        String tage1 = getFeld(23).getContent();
        if (!Utilities.isNumeric(tage1)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR240"));
        } else {
            // Example: FREIST-1 zeros and TAGE-1 "05" gives DBFR241; FREIST-1 a date and TAGE-1
            // "00" gives DBFR242.
            if (Utilities.isZeroes(freist1) && !Utilities.isZeroes(tage1)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR241"));
            }
            if (Utilities.isZeroes(tage1) && FeldPruefer.isValidDate(freist1)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR242"));
            }
        }

        // A second period may only be given when the first one is set; a date in FREIST-2 with
        // FREIST-1 zeros gives DBFR251.
        String freist2 = getFeld(24).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(freist2)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR250"));
        } else if (FeldPruefer.isValidDate(freist2) && Utilities.isZeroes(freist1)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR251"));
        }

        String endefreist2 = getFeld(25).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(endefreist2)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR260"));
        } else {
            // Same pairing rules as for period 1 (codes 261 to 263): begin and end are both set or
            // both zeros, and the end is not before the begin.
            if (Utilities.isZeroes(freist2) && !Utilities.isZeroes(endefreist2)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR261"));
            }
            if (Utilities.isZeroes(endefreist2) && FeldPruefer.isValidDate(freist2)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR262"));
            }
            if (FeldPruefer.isValidDate(freist2) && FeldPruefer.isValidDate(endefreist2) && endefreist2.compareTo(freist2) < 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR263"));
            }
            // The end of period 2 must sort strictly before the begin of period 1; if FREIST-1 is
            // zeros, any date compares greater, so DBFR264 fires alongside DBFR251.
            if (FeldPruefer.isValidDate(endefreist2) && endefreist2.compareTo(freist1) >= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR264"));
            }
        }

        // TAGE-2 follows the TAGE-1 rules against FREIST-2, with codes 270 to 272.
        String tage2 = getFeld(26).getContent();
        if (!Utilities.isNumeric(tage2)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR270"));
        } else {
            if (Utilities.isZeroes(freist2) && !Utilities.isZeroes(tage2)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR271"));
            }
            if (Utilities.isZeroes(tage2) && FeldPruefer.isValidDate(freist2)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR272"));
            }
        }

        // KEINEFREIST is one character and only "0" to "3" are accepted.
        String keinefreist = getFeld(27).getContent();
        if (!Utilities.isInEnum(keinefreist, "0", "1", "2", "3")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR280"));
        }
        String begrfreist = getFeld(28).getContent();
        // BEGREZFREIST is range-checked by string comparison on its two characters: "15" passes,
        // while "25" compares greater than "20" and gives DBFR290.
        if ((begrfreist.compareTo("00") < 0) || (begrfreist.compareTo("20") > 0)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR290"));
        } else if (!begrfreist.equals("00") && Utilities.isInEnum(keinefreist, "1", "2", "3")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBFR291"));
        }


        return rueck;
    }

    /**
     * Returns DBNAME, which holds the same text as DBKENNUNG.
     */
    @Override
    public String getDBName() {
        return DBNAME;
    }

    @Override
    public int getDefinedLength() {
        return DEFINED_LENGTH;
    }

    /**
     * Fixed length, which matches the comparison against DEFINED_LENGTH in pruefeKE.
     */
    @Override
    public boolean hasVariableLength() {
        return false;
    }

    /**
     * idx must lie in 0 to 28 (FELD_COUNT - 1); any other index throws
     * ArrayIndexOutOfBoundsException, and the same holds for the three getters below.
     */
    @Override
    public String getFeldKName(int idx) {
        return FELDNAME_K[idx];
    }

    @Override
    public String getFeldLName(int idx) {
        return FELDNAME_L[idx];
    }

    @Override
    public int getFeldLen(int idx) {
        return FELDLENGTH[idx];
    }

    @Override
    public FeldType getFeldType(int idx) {
        return FELDTYPE[idx];
    }

    @Override
    public int getFeldCount() {
        return FELD_COUNT;
    }

    /**
     * Static so that callers can get the identifier without a DBFR instance.
     */
    public static String getDBKennung() {
        return DBKENNUNG;
    }


    // Infos zu den Feldern
    private static final String[] FELDNAME_K = new String[]{
            "KE", "TAG-1", "TAG-2", "TAG-3", "TAG-4", "TAG-5", "TAG-6", "TAG-7", "TAG-8", "TAG-9", "TAG-10", "TAG-11",
            "TAG-12", "TAG-13", "TAG-14", "TAG-15", "TAG-16", "TAG-17", "TAG-18", "TAG-19", "TAG-20", "FREIST-1",
            "ENDEFREIST-1", "TAGE-1", "FREIST-2", "ENDEFREIST-2", "TAGE-2", "KEINEFREIST", "BEGREZFREIST"};
    /**
     * The four tables are parallel: index i describes the same field in each of them, so adding or
     * moving a field means changing all four together with FELD_COUNT and DEFINED_LENGTH.
     */
    private static final String[] FELDNAME_L = new String[]{
            "Kennung", "Freistellung-Tag-1", "Freistellung-Tag-2", "Freistellung-Tag-3", "Freistellung-Tag-4",
            "Freistellung-Tag-5", "Freistellung-Tag-6", "Freistellung-Tag-7", "Freistellung-Tag-8",
            "Freistellung-Tag-9", "Freistellung-Tag-10", "Freistellung-Tag-11", "Freistellung-Tag-12",
            "Freistellung-Tag-13", "Freistellung-Tag-14", "Freistellung-Tag-15", "Freistellung-Tag-16",
            "Freistellung-Tag-17", "Freistellung-Tag-18", "Freistellung-Tag-19", "Freistellung-Tag-20",
            "Freistellung-Beginn-1", "Freistellung-Ende-1", "Anzahl-Tage-1", "Freistellung-Beginn-2",
            "Freistellung-Ende-2", "Anzahl-Tage-2", "Keine-Freistellung", "Freistellung-begrenzt-auf"};
    /**
     * Indices 1 to 22 are 8 characters, TAGE-1 and TAGE-2 are 2, KEINEFREIST is 1 and BEGREZFREIST
     * is 2; the total is 203.
     */
    private static final int[] FELDLENGTH = new int[]{
            4, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 2, 8, 8, 2, 1, 2};
    /**
     * Only field 0 is alphanumeric; all 28 other fields, including the date fields, are numeric.
     */
    private static final FeldType[] FELDTYPE = new FeldType[]{
            FeldType.ALPHANUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC,
            FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC, FeldType.NUMERIC};

}
