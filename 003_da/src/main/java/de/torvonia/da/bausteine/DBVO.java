/*
 * Builds and checks one fixed-length record of 33 fields: a four-character identifier, a one-digit
 * code, an AU-AB field that holds a date or zeros, and fifteen begin/end pairs that also hold
 * dates or zeros. The constructor passes the raw string to the inherited initialize. Four parallel
 * tables at the bottom give each field's short name, long name, width and type, and the overridden
 * accessors return them by field index. A caller then invokes pruefe, which runs the header checks
 * and then the field checks and merges every message from both into one result. No check returns
 * early, so one record can collect many messages, and each begin/end pair is checked against its
 * own values and against the begin of the pair before it.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;

import kernpruefung.Rueckgabe;

/**
 * Fields are read through the inherited getFeld by position, so the indexes 0 to 32 used in
 * pruefeFelder must follow the order of the four tables below.
 */
public class DBVO extends DatenBaustein {
    /**
     * Returned by the static getDBKennung. pruefeKE compares field 0 against its own literal, so
     * changing this constant alone does not change that check.
     */
    private final static String DBKENNUNG = "DBVO";

    private final static String DBNAME = "DBVO";
    /**
     * Equals the 3 leading fields plus 15 pairs of 2, so 3 + 30 = 33. Each of the four tables must
     * have exactly this many entries.
     */
    private final static int FELD_COUNT = 33;
    /**
     * Equals the sum of FELDLENGTH: 4 + 1 + 8 + 30 × 8 = 253. If a field width changes, this value
     * must change with it, or pruefeKE reports DBVO910 for every record.
     */
    private final static int DEFINED_LENGTH = 253;

    /**
     * All parsing is left to the inherited initialize, which the constructor declares may throw
     * KonstruktionsException. Every accessor and check relies on the state that call sets up.
     */
    public DBVO(String rawStr) throws KonstruktionsException {
        initialize(rawStr);
    }

    /**
     * Runs the header checks and then the field checks and adds both results to one new result.
     * Neither check depends on the other, so a wrong identifier or a wrong length does not stop
     * the field checks from running.
     */
    @Override
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // The header result is added before the field result, so header messages are handed over
        // first.
        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeFelder(bausteine));
        return rueck;
    }

    protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Field 0 is the only alphanumeric field. The value is compared with equals on the
        // literal, so null content or content with padding counts as a mismatch and gives DBVO010.
        String ke = getFeld(0).getContent();
        // Die Feldkennung muss 'DBVO' sein
        if (!"DBVO".equals(ke)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO010"));
        }
        // Die Länge des Datenbausteins DBVO muss 253 sein
        if (getLength() != getDefinedLength()) {
            // getDefinedLength is used here instead of the constant, so a subclass that overrides
            // it also changes this check. The length test is independent of the identifier test,
            // so one record can get both DBVO010 and DBVO910.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO910"));
        }
        return rueck;
    }

    /**
     * Checks the code field, AU-AB and the fifteen pairs in field order and adds one message per
     * failed rule. Each date field first gets a format test, and the dependent rules for that
     * field run only if it passes, so a malformed field gives one format message and no follow-up
     * messages. Later pairs still read the earlier values from local variables, even when those
     * values failed their own format test.
     */
    protected Rueckgabe pruefeFelder(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // kzau is read once and reused by the AU-AB rule and the Beginn-1 rule below.
        String kzau = getFeld(1).getContent();
        // Das Feld KZ-AU muss mit einem gültigen Wert belegt sein
        if (!Utilities.isInEnum(kzau, new String[] {"1","2","3","4"})) {
            // Any content other than the four single digits 1 to 4, including 0 or blank, gives
            // DBVO020.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO020"));
        }

        String auab = getFeld(2).getContent();
        // Das Feld AU-AB muss mit einem gültigen Datum oder 0 belegt sein
        if (!FeldPruefer.isValidDateOrZeroes(auab)) {
            // When AU-AB is malformed it gets only DBVO030, and the zero rule in the else branch
            // is skipped.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO030"));
        }
        else {
            // Das Feld AU-AB muss mit einem gültigen Datum belegt sein, wenn das Feld KZ-AU nicht mit 0 oder 4 belegt ist
            if (Utilities.isInEnum(kzau, new String[] {"1","2","3","4"})) {
                // Worked cases: KZ-AU 2 with a zero AU-AB gives DBVO031. KZ-AU 4 with a zero AU-AB
                // passes. KZ-AU 5 with a zero AU-AB gets only DBVO020 from above, because the
                // outer membership test fails.
                if (Utilities.isZeroes(auab)) {
                    if (!kzau.equals("4")) {
                        rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO031"));
                    }
                }
            }
        }


        // Beginn-n is read from index 2n+1 and Ende-n from index 2n+2. For example, Beginn-1 is at
        // 3, Ende-1 at 4, Beginn-15 at 31 and Ende-15 at 32.
        String beginn1, ende1, beginn2, ende2;

        // Beginn-1
        beginn1 = getFeld(3).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(beginn1)) {
            // A malformed Beginn-1 gets only DBVO040, and the else-if that checks KZ-AU is
            // skipped.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO040"));
        }
        else if(Utilities.isZeroes(beginn1)){
            // Only KZ-AU 1 forbids a zero Beginn-1 (DBVO041). With codes 2 to 4, a zero Beginn-1
            // passes.
            if(kzau.equals("1")){
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO041"));
            }
        }

        // Ende-1
        ende1 = getFeld(4).getContent();
        // The Ende-1 rules depend only on Ende-1 passing its own format test. They are not guarded
        // by Beginn-1's format result, so a malformed Beginn-1 still feeds the zero and order
        // comparisons.
        if (!FeldPruefer.isValidDateOrZeroes(ende1)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO050"));
        }
        else {
            if (Utilities.isZeroes(beginn1) && !Utilities.isZeroes(ende1)) {
                // An end without a begin: a zero Beginn-1 with a non-zero Ende-1 gives DBVO051.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO051"));
            }
            if (Utilities.isZeroes(ende1) && FeldPruefer.isValidDate(beginn1)) {
                // A begin without an end: a Beginn-1 that passes isValidDate with a zero Ende-1
                // gives DBVO052.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO052"));
            }
            // compareTo compares the two strings character by character. For digit strings of
            // equal width this matches numeric order. Example: "12345678".compareTo("12345699") is
            // -2, so an Ende-1 of 12345678 after a Beginn-1 of 12345699 gives DBVO053. Equal
            // values pass.
            if (!Utilities.isZeroes(ende1) && (ende1.compareTo(beginn1) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO053"));
            }
        }

        // Beginn-2
        beginn2 = getFeld(5).getContent();
        //  Die Felder Beginn-2 und Ende-2 dürfen nur ungleich Null sein, wenn Beginn-1 und Ende-1 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn2)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO060"));
        }
        else if (Utilities.isZeroes(beginn1) && !Utilities.isZeroes(beginn2)) {
            // The chaining rule reads only Beginn-1. A non-zero Beginn-2 after a zero Beginn-1
            // gives DBVO061. A malformed Beginn-2 gets DBVO060 instead and skips this rule.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO061"));
        }

        // Ende-2
        ende2 = getFeld(6).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende2)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO070"));
        }
        else {
            // These are the same three end rules as for Ende-1, with messages 071 to 073.
            if (Utilities.isZeroes(beginn2) && !Utilities.isZeroes(ende2)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO071"));
            }
            if (Utilities.isZeroes(ende2) && FeldPruefer.isValidDate(beginn2)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO072"));
            }
            // Unlike the Ende-1 order rule, this one is guarded by a valid Beginn-2 rather than by
            // a non-zero Ende-2. As a result, a zero Ende-2 with a valid Beginn-2 is also compared
            // here, in addition to getting DBVO072.
            if (FeldPruefer.isValidDate(beginn2) && (ende2.compareTo(beginn2) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO073"));
            }
            // The pairs must run in descending order: a non-zero Ende-2 must be strictly below
            // Beginn-1. Example: with Beginn-1 12345678, an Ende-2 of 12345678 gives DBVO074 and
            // 12345677 passes. This test also runs when Beginn-1 is zero.
            if (!Utilities.isZeroes(ende2) && ende2.compareTo(beginn1) >= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO074"));
            }
        }
        // Pairs 3 to 15 repeat the pattern of pair 2, with the predecessor index shifted by one.
        // For pair n, the begin format message is DBVO followed by 20n+20, chaining adds 1, the
        // end format message is 20n+30, and the end rules add 1 to 4. Example: pair 3 uses
        // DBVO080, DBVO081 and DBVO090 to DBVO094.
        String beginn3, ende3, beginn4, ende4;

        // Beginn-3
        beginn3 = getFeld(7).getContent();
        //  Die Felder Beginn-3 und Ende-3 dürfen nur ungleich Null sein, wenn Beginn-2 und Ende-2 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn3)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO080"));
        }
        else if (Utilities.isZeroes(beginn2) && !Utilities.isZeroes(beginn3)) {
            // Beginn-3 is chained to Beginn-2 alone. If Beginn-2 failed its format test, its raw
            // content is still passed to isZeroes here.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO081"));
        }

        // Ende-3
        ende3 = getFeld(8).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende3)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO090"));
        }
        else {
            if (Utilities.isZeroes(beginn3) && !Utilities.isZeroes(ende3)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO091"));
            }
            if (Utilities.isZeroes(ende3) && FeldPruefer.isValidDate(beginn3)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO092"));
            }
            if (FeldPruefer.isValidDate(beginn3) && (ende3.compareTo(beginn3) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO093"));
            }
            // Together with DBVO053, DBVO074 and the per-pair order rule, this forces a strictly
            // descending sequence: Ende-1 ≥ Beginn-1 > Ende-2 ≥ Beginn-2 > Ende-3 ≥ Beginn-3.
            if (!Utilities.isZeroes(ende3) && ende3.compareTo(beginn2) >= 0) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO094"));
            }
        }

        // Beginn-4
        beginn4 = getFeld(9).getContent();
        //  Die Felder Beginn-4 und Ende-4 dürfen nur ungleich Null sein, wenn Beginn-3 und Ende-3 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn4)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO100"));
        }
        else if (Utilities.isZeroes(beginn3) && !Utilities.isZeroes(beginn4)) {
            // Only a non-zero begin after a zero begin is rejected. A zero after a non-zero is
            // allowed, so the list may end after any pair, but once a begin is zero every later
            // begin must be zero.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO101"));
        }

        // Ende-4
        ende4 = getFeld(10).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende4)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO110"));
        }
        else {
            if (Utilities.isZeroes(beginn4) && !Utilities.isZeroes(ende4)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO111"));
            }
            if (Utilities.isZeroes(ende4) && FeldPruefer.isValidDate(beginn4)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO112"));
            }
            if (FeldPruefer.isValidDate(beginn4) && (ende4.compareTo(beginn4) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO113"));
            }
            if (!Utilities.isZeroes(ende4) && ende4.compareTo(beginn3) >= 0) {
                // Example: Beginn-3 12340000 with Ende-4 12349999 gives DBVO114, while Ende-4
                // 12339999 passes.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO114"));
            }
        }

        // Pairs 5 and 6 are read from indexes 11 to 14.
        String beginn5, ende5, beginn6, ende6;

        // Beginn-5
        beginn5 = getFeld(11).getContent();
        //  Die Felder Beginn-5 und Ende-5 dürfen nur ungleich Null sein, wenn Beginn-4 und Ende-4 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn5)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO120"));
        }
        else if (Utilities.isZeroes(beginn4) && !Utilities.isZeroes(beginn5)) {
            // A non-zero Beginn-5 after a zero Beginn-4 gives DBVO121. This is the same chaining
            // rule, shifted by one pair.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO121"));
        }

        // Ende-5
        ende5 = getFeld(12).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende5)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO130"));
        }
        else {
            if (Utilities.isZeroes(beginn5) && !Utilities.isZeroes(ende5)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO131"));
            }
            if (Utilities.isZeroes(ende5) && FeldPruefer.isValidDate(beginn5)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO132"));
            }
            if (FeldPruefer.isValidDate(beginn5) && (ende5.compareTo(beginn5) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO133"));
            }
            if (!Utilities.isZeroes(ende5) && ende5.compareTo(beginn4) >= 0) {
                // Ende-5 must lie strictly below Beginn-4, which keeps the sequence descending
                // across pairs 4 and 5.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO134"));
            }
        }

        // Beginn-6
        beginn6 = getFeld(13).getContent();
        //  Die Felder Beginn-6 und Ende-6 dürfen nur ungleich Null sein, wenn Beginn-5 und Ende-5 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn6)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO140"));
        }
        else if (Utilities.isZeroes(beginn5) && !Utilities.isZeroes(beginn6)) {
            // A gap is rejected here too: a zero Beginn-5 followed by a non-zero Beginn-6 gives
            // DBVO141.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO141"));
        }

        // Ende-6
        ende6 = getFeld(14).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende6)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO150"));
        }else {
            if (Utilities.isZeroes(beginn6) && !Utilities.isZeroes(ende6)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO151"));
            }
            if (Utilities.isZeroes(ende6) && FeldPruefer.isValidDate(beginn6)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO152"));
            }
            if (FeldPruefer.isValidDate(beginn6) && (ende6.compareTo(beginn6) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO153"));
            }
            if (!Utilities.isZeroes(ende6) && ende6.compareTo(beginn5) >= 0) {
                // Ende-6 equal to Beginn-5 already fails, because the test is >= rather than >.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO154"));
            }
        }

        // Pairs 7 and 8 are read from indexes 15 to 18.
        String beginn7, ende7, beginn8, ende8;

        // Beginn-7
        beginn7 = getFeld(15).getContent();
        //  Die Felder Beginn-7 und Ende-7 dürfen nur ungleich Null sein, wenn Beginn-6 und Ende-6 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn7)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO160"));
        }
        else if (Utilities.isZeroes(beginn6) && !Utilities.isZeroes(beginn7)) {
            // The chaining rule for pair 7 reads only Beginn-6.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO161"));
        }

        // Ende-7
        ende7 = getFeld(16).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende7)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO170"));
        }else {
            if (Utilities.isZeroes(beginn7) && !Utilities.isZeroes(ende7)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO171"));
            }
            if (Utilities.isZeroes(ende7) && FeldPruefer.isValidDate(beginn7)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO172"));
            }
            if (FeldPruefer.isValidDate(beginn7) && (ende7.compareTo(beginn7) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO173"));
            }
            if (!Utilities.isZeroes(ende7) && ende7.compareTo(beginn6) >= 0) {
                // A non-zero Ende-7 at or above Beginn-6 gives DBVO174, even when Beginn-6 is
                // zero.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO174"));
            }
        }

        // Beginn-8
        beginn8 = getFeld(17).getContent();
        //  Die Felder Beginn-8 und Ende-8 dürfen nur ungleich Null sein, wenn Beginn-7 und Ende-7 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn8)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO180"));
        }
        else if (Utilities.isZeroes(beginn7) && !Utilities.isZeroes(beginn8)) {
            // A non-zero Beginn-8 after a zero Beginn-7 gives DBVO181.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO181"));
        }

        // Ende-8
        ende8 = getFeld(18).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende8)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO190"));
        }else {
            if (Utilities.isZeroes(beginn8) && !Utilities.isZeroes(ende8)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO191"));
            }
            if (Utilities.isZeroes(ende8) && FeldPruefer.isValidDate(beginn8)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO192"));
            }
            if (FeldPruefer.isValidDate(beginn8) && (ende8.compareTo(beginn8) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO193"));
            }
            if (!Utilities.isZeroes(ende8) && ende8.compareTo(beginn7) >= 0) {
                // Ende-8 must lie strictly below Beginn-7.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO194"));
            }
        }

        // Pairs 9 and 10 are read from indexes 19 to 22.
        String beginn9, ende9, beginn10, ende10;

        // Beginn-9
        beginn9 = getFeld(19).getContent();
        //  Die Felder Beginn-9 und Ende-9 dürfen nur ungleich Null sein, wenn Beginn-8 und Ende-8 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn9)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO200"));
        }
        else if (Utilities.isZeroes(beginn8) && !Utilities.isZeroes(beginn9)) {
            // A non-zero Beginn-9 after a zero Beginn-8 gives DBVO201.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO201"));
        }

        // Ende-9
        ende9 = getFeld(20).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende9)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO210"));
        }else {
            if (Utilities.isZeroes(beginn9) && !Utilities.isZeroes(ende9)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO211"));
            }
            if (Utilities.isZeroes(ende9) && FeldPruefer.isValidDate(beginn9)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO212"));
            }
            if (FeldPruefer.isValidDate(beginn9) && (ende9.compareTo(beginn9) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO213"));
            }
            if (!Utilities.isZeroes(ende9) && ende9.compareTo(beginn8) >= 0) {
                // Ende-9 must lie strictly below Beginn-8, which keeps the descending order.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO214"));
            }
        }

        // Beginn-10
        beginn10 = getFeld(21).getContent();
        //  Die Felder Beginn-10 und Ende-10 dürfen nur ungleich Null sein, wenn Beginn-9 und Ende-9 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn10)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO220"));
        }
        else if (Utilities.isZeroes(beginn9) && !Utilities.isZeroes(beginn10)) {
            // A gap before pair 10 gives DBVO221.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO221"));
        }

        // Ende-10
        ende10 = getFeld(22).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende10)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO230"));
        }else {
            if (Utilities.isZeroes(beginn10) && !Utilities.isZeroes(ende10)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO231"));
            }
            if (Utilities.isZeroes(ende10) && FeldPruefer.isValidDate(beginn10)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO232"));
            }
            if (FeldPruefer.isValidDate(beginn10) && (ende10.compareTo(beginn10) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO233"));
            }
            if (!Utilities.isZeroes(ende10) && ende10.compareTo(beginn9) >= 0) {
                // Ende-10 must lie strictly below Beginn-9.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO234"));
            }
        }

        // Pairs 11 and 12 are read from indexes 23 to 26.
        String beginn11, ende11, beginn12, ende12;

        // Beginn-11
        beginn11 = getFeld(23).getContent();
        //  Die Felder Beginn-11 und Ende-11 dürfen nur ungleich Null sein, wenn Beginn-10 und Ende-10 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn11)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO240"));
        }
        else if (Utilities.isZeroes(beginn10) && !Utilities.isZeroes(beginn11)) {
            // A non-zero Beginn-11 after a zero Beginn-10 gives DBVO241.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO241"));
        }

        // Ende-11
        ende11 = getFeld(24).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende11)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO250"));
        }else {
            if (Utilities.isZeroes(beginn11) && !Utilities.isZeroes(ende11)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO251"));
            }
            if (Utilities.isZeroes(ende11) && FeldPruefer.isValidDate(beginn11)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO252"));
            }
            if (FeldPruefer.isValidDate(beginn11) && (ende11.compareTo(beginn11) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO253"));
            }
            if (!Utilities.isZeroes(ende11) && ende11.compareTo(beginn10) >= 0) {
                // Ende-11 must lie strictly below Beginn-10.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO254"));
            }
        }

        // Beginn-12
        beginn12 = getFeld(25).getContent();
        //  Die Felder Beginn-12 und Ende-12 dürfen nur ungleich Null sein, wenn Beginn-11 und Ende-11 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn12)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO260"));
        }
        else if (Utilities.isZeroes(beginn11) && !Utilities.isZeroes(beginn12)) {
            // A gap before pair 12 gives DBVO261.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO261"));
        }

        // Ende-12
        ende12 = getFeld(26).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende12)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO270"));
        }else {
            if (Utilities.isZeroes(beginn12) && !Utilities.isZeroes(ende12)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO271"));
            }
            if (Utilities.isZeroes(ende12) && FeldPruefer.isValidDate(beginn12)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO272"));
            }
            if (FeldPruefer.isValidDate(beginn12) && (ende12.compareTo(beginn12) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO273"));
            }
            if (!Utilities.isZeroes(ende12) && ende12.compareTo(beginn11) >= 0) {
                // Ende-12 must lie strictly below Beginn-11.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO274"));
            }
        }

        // Pairs 13 and 14 are read from indexes 27 to 30.
        String beginn13, ende13, beginn14, ende14;

        // Beginn-13
        beginn13 = getFeld(27).getContent();
        //  Die Felder Beginn-13 und Ende-13 dürfen nur ungleich Null sein, wenn Beginn-12 und Ende-12 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn13)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO280"));
        }
        else if (Utilities.isZeroes(beginn12) && !Utilities.isZeroes(beginn13)) {
            // A non-zero Beginn-13 after a zero Beginn-12 gives DBVO281.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO281"));
        }

        // Ende-13
        ende13 = getFeld(28).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende13)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO290"));
        }else {
            if (Utilities.isZeroes(beginn13) && !Utilities.isZeroes(ende13)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO291"));
            }
            if (Utilities.isZeroes(ende13) && FeldPruefer.isValidDate(beginn13)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO292"));
            }
            if (FeldPruefer.isValidDate(beginn13) && (ende13.compareTo(beginn13) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO293"));
            }
            if (!Utilities.isZeroes(ende13) && ende13.compareTo(beginn12) >= 0) {
                // Ende-13 must lie strictly below Beginn-12.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO294"));
            }
        }

        // Beginn-14
        beginn14 = getFeld(29).getContent();
        //  Die Felder Beginn-14 und Ende-14 dürfen nur ungleich Null sein, wenn Beginn-13 und Ende-13 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn14)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO300"));
        }
        else if (Utilities.isZeroes(beginn13) && !Utilities.isZeroes(beginn14)) {
            // A gap before pair 14 gives DBVO301.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO301"));
        }

        // Ende-14
        ende14 = getFeld(30).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende14)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO310"));
        }else {
            if (Utilities.isZeroes(beginn14) && !Utilities.isZeroes(ende14)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO311"));
            }
            if (Utilities.isZeroes(ende14) && FeldPruefer.isValidDate(beginn14)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO312"));
            }
            if (FeldPruefer.isValidDate(beginn14) && (ende14.compareTo(beginn14) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO313"));
            }
            if (!Utilities.isZeroes(ende14) && ende14.compareTo(beginn13) >= 0) {
                // Ende-14 must lie strictly below Beginn-13.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO314"));
            }
        }

        // The last pair sits at indexes 31 and 32, the final entries of the tables. A sixteenth
        // pair would need new table entries and a larger FELD_COUNT and DEFINED_LENGTH.
        String beginn15, ende15;

        // Beginn-15
        beginn15 = getFeld(31).getContent();
        //  Die Felder Beginn-15 und Ende-15 dürfen nur ungleich Null sein, wenn Beginn-14 und Ende-14 ungleich Null sind.
        if (!FeldPruefer.isValidDateOrZeroes(beginn15)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO320"));
        }
        else if (Utilities.isZeroes(beginn14) && !Utilities.isZeroes(beginn15)) {
            // A non-zero Beginn-15 after a zero Beginn-14 gives DBVO321.
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO321"));
        }

        // Ende-15
        ende15 = getFeld(32).getContent();
        if (!FeldPruefer.isValidDateOrZeroes(ende15)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO330"));
        }else {
            if (Utilities.isZeroes(beginn15) && !Utilities.isZeroes(ende15)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO331"));
            }
            if (Utilities.isZeroes(ende15) && FeldPruefer.isValidDate(beginn15)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO332"));
            }
            if (FeldPruefer.isValidDate(beginn15) && (ende15.compareTo(beginn15) < 0)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO333"));
            }
            if (!Utilities.isZeroes(ende15) && ende15.compareTo(beginn14) >= 0) {
                // Ende-15 must lie strictly below Beginn-14. With this last rule, the whole list
                // of non-zero pairs is in strictly descending order.
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DBVO334"));
            }
        }

        // The result holds every message gathered above, possibly none. pruefe merges it with the
        // header result.
        return rueck;
    }


    @Override
    public String getDBName() {
        return DBNAME;
    }

    @Override
    public int getDefinedLength() {
        // pruefeKE compares getLength with this value.
        return DEFINED_LENGTH;
    }

    /**
     * false marks the record as fixed-length, which matches the exact-length test in pruefeKE.
     */
    @Override
    public boolean hasVariableLength() {
        return false;
    }

    @Override
    public String getFeldKName(int idx) {
        // This lookup and the three per-field lookups below it index the tables directly, so an
        // idx outside 0 to 32 throws ArrayIndexOutOfBoundsException.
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
    public DatenFeld.FeldType getFeldType(int idx) {
        return FELDTYPE[idx];
    }

    @Override
    public int getFeldCount() {
        // The value must match the length of every table, or index-based lookups near the end
        // would fail.
        return FELD_COUNT;
    }

    /**
     * Static, so callers can read the identifier without building a record. It holds the same text
     * that pruefeKE requires in field 0.
     */
    public static String getDBKennung() {
        return DBKENNUNG;
    }


    /**
     * Short names, one per field index. All four tables must keep the same order as the getFeld
     * indexes used in pruefeFelder.
     */
    private static final String[] FELDNAME_K = {
            // Satzbereich
            "KE", "KZ-AU", "AU-AB",
            // Arbeitsunfähig-Zeiträume
            "BEGINN-1", "ENDE-1",
            "BEGINN-2", "ENDE-2",
            "BEGINN-3", "ENDE-3",
            "BEGINN-4", "ENDE-4",
            "BEGINN-5", "ENDE-5",
            "BEGINN-6", "ENDE-6",
            "BEGINN-7", "ENDE-7",
            "BEGINN-8", "ENDE-8",
            "BEGINN-9", "ENDE-9",
            "BEGINN-10", "ENDE-10",
            "BEGINN-11", "ENDE-11",
            "BEGINN-12", "ENDE-12",
            "BEGINN-13", "ENDE-13",
            "BEGINN-14", "ENDE-14",
            "BEGINN-15", "ENDE-15",

    };

    /**
     * Long names in the same index order as FELDNAME_K. For example, index 1 is KZ-AU in short
     * form and Kennz-AU here.
     */
    private static final String[] FELDNAME_L = {
            // Satzbereich
            "Kennung", "Kennz-AU", "AU-ab",
            // Arbeitsunfähig-Zeiträume
            "Beginn-1", "Ende-1",
            "Beginn-2", "Ende-2",
            "Beginn-3", "Ende-3",
            "Beginn-4", "Ende-4",
            "Beginn-5", "Ende-5",
            "Beginn-6", "Ende-6",
            "Beginn-7", "Ende-7",
            "Beginn-8", "Ende-8",
            "Beginn-9", "Ende-9",
            "Beginn-10", "Ende-10",
            "Beginn-11", "Ende-11",
            "Beginn-12", "Ende-12",
            "Beginn-13", "Ende-13",
            "Beginn-14", "Ende-14",
            "Beginn-15", "Ende-15",

    };

    /**
     * Widths per index. Their sum, 4 + 1 + 8 + 15 × (8 + 8) = 253, must equal DEFINED_LENGTH.
     */
    private static final int[] FELDLENGTH = {
            // Satzbereich
            4, 1, 8,
            // Arbeitsunfähig-Zeiträume
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8,
            8, 8


    };

    /**
     * Only index 0 is alphanumeric. The other 32 entries, the code field and the 31 date-or-zero
     * fields, are numeric.
     */
    private static final DatenFeld.FeldType[] FELDTYPE = {
            // Satzbereich
            DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            // Arbeitsunfähig-Zeiträume
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
            DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC


    };
}
