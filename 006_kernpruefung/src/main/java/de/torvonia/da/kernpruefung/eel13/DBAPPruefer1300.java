/*
 * Validates the fields of a DBAP block in a data record and gathers any resulting messages, keyed
 * by DBAP codes, into one Rueckgabe. pruefe fetches DBAP from the record and, when it is present,
 * runs one check per field in field order, merging each partial result. Most checks read one field
 * by position and flag it when it is empty. pruefeNAME3 relates fields 6 and 7, and the e-mail
 * check applies two patterns. The four checks with no rule return the shared EMPTYRUECK.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

/**
 * Prueft den Baustein DBAP auf Plausibilitaet.
 */
public class DBAPPruefer1300 implements InternalPruefer {

    /**
     * Analysiert die kompletten Felder von Baustein DBAP.
     *
     * @param datensatz
     *            Datensatz
     * @param vorlaufsatz
     *            Vorlaufsatz
     *
     * @return <code>Rueckgabe</code>
     */
    @Override
    public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        // Without a DBAP block no check runs, and the returned result has no messages.
        final Baustein dbap = datensatz.getBaustein("DBAP");

        if (dbap != null) {
            // Messages are merged in the order of these calls, which follows the field positions.
            rueck.addRueckgabe(pruefeKE(dbap));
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
        }
        return rueck;
    }

    // Pruefung des KENNUNGS-Feldes
    protected Rueckgabe pruefeKE(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // The constant comes first in equals, so null content also produces DBAP010 instead of an
        // exception.
        final String ke = dbap.getFeld(0).getContent();

        if (!"DBAP".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP010"));
        }
        return rueck;
    }

    // Pruefung des Feldes Ansprechpartner
    protected Rueckgabe pruefeNAMEAP(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String nameap = dbap.getFeld(1).getContent();

        // Presence-only checks like this one leave format and length open. The same rule recurs
        // for telephone, name 1, postcode and place, each with its own code.
        if (Utilities.isEmpty(nameap)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP030"));
        }
        return rueck;
    }

    // Pruefung des Feldes Telefonnummer des Ansprechpartners
    protected Rueckgabe pruefeTELAP(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String telefonap = dbap.getFeld(2).getContent();

        if (Utilities.isEmpty(telefonap)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP040"));
        }
        return rueck;
    }

    // Pruefung des Feldes Faxnummer des Ansprechpartners
    protected Rueckgabe pruefeFAXAP(final Baustein dbap) {
        // Fax: keine Pruefung
        return EMPTYRUECK;
    }

    // Pruefung des Feldes Email-Adresse des Ansprechpartners
    protected Rueckgabe pruefeEMAILAP(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        // Unlike the other checks, this one reads getTrimmedContent rather than getContent before
        // the emptiness and pattern tests.
        final String emailap = dbap.getFeld(4).getTrimmedContent();

        if (Utilities.isEmpty(emailap)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP050"));
            // The early return means an empty value yields only DBAP050, never the two pattern
            // messages.
            return rueck;
        }

        // The two pattern tests are independent, so one value can collect both DBAP052 and
        // DBAP054. For example, x@y passes both, while x@y@z passes the first and fails the
        // second, because neither part around the separator may contain @ or the paragraph sign.
        if (!PATTERN_EMAIL1.matcher(emailap).matches()) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP052"));
        }

        if (!PATTERN_EMAIL2.matcher(emailap).matches()) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP054"));
        }
        return rueck;
    }

    // Pruefung des Feldes Name 1
    protected Rueckgabe pruefeNAME1(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String name1 = dbap.getFeld(5).getContent();

        if (Utilities.isEmpty(name1)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP060"));
        }
        return rueck;
    }

    // Pruefung des Feldes Name 2
    protected Rueckgabe pruefeNAME2(final Baustein dbap) {
        // Field 6 is examined in pruefeNAME3 together with field 7, so nothing is checked here.
        return EMPTYRUECK;
    }

    // Pruefung des Feldes Name 3
    protected Rueckgabe pruefeNAME3(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String name2 = dbap.getFeld(6).getContent();
        final String name3 = dbap.getFeld(7).getContent();

        // An empty field 6 with a non-empty field 7 gives DBAP064. Both empty or both filled pass.
        if (Utilities.isEmpty(name2) && !Utilities.isEmpty(name3)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP064"));
        }
        return rueck;
    }

    // Pruefung des Feldes Postleitzahl
    protected Rueckgabe pruefePLZ(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String plz = dbap.getFeld(8).getContent();

        if (Utilities.isEmpty(plz)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP070"));
        }
        return rueck;
    }

    // Pruefung des Feldes Ort
    protected Rueckgabe pruefeORT(final Baustein dbap) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String ort = dbap.getFeld(9).getContent();

        if (Utilities.isEmpty(ort)) {
            rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBAP080"));
        }
        return rueck;
    }

    // Pruefung des Feldes Strasse
    protected Rueckgabe pruefeSTRASSE(final Baustein dbap) {
        // Feld 10: nichts zu pruefen!
        return EMPTYRUECK;
    }

    // Pruefung des Feldes HausNr / Postfach
    protected Rueckgabe pruefeHAUSNR(final Baustein dbap) {
        // Feld 11: nichts zu pruefen!
        return EMPTYRUECK;
    }

    // Zulaessige Zeichen einer Email-Adresse
    private static final Pattern PATTERN_EMAIL1 = Pattern.compile("[A-Z\u00c4\u00d6\u00dca-z\u00e4\u00f6\u00fc0-9!\"#$%&'()*+,./:;<=>?@\u00a7^_`-]*");

    // Genau ein Trennzeichen (@ oder Paragraphenzeichen) zwischen nichtleeren Teilen
    private static final Pattern PATTERN_EMAIL2 = Pattern.compile("^[^@\u00a7]+[@|\u00a7]{1}[^@\u00a7]+$");

    /**
     * One shared instance is returned by the four checks without a rule, and no code in this class
     * adds messages to it.
     */
    private static final Rueckgabe EMPTYRUECK = new CommonRueckgabeImpl();

    /**
     * Every message lookup in this class passes this version key.
     */
    private static final String VERSION_1300 = "13.00";

}
