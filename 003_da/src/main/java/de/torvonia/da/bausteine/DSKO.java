package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Map;
import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

/**
 * Basisklasse für DSKO-Bausteine in Version 1 und Version 2
 * 
 */
public abstract class DSKO extends DatenBaustein {

    /** Baustein-Kennung */
    private static final String DBKENNUNG = "DSKO";
    /** Baustein-Name für Version 1 */
    private static final String DBNAME1 = "DSKOv1";
    /** Baustein-Name für Version 2 */
    private static final String DBNAME2 = "DSKOv2";
    /** Anzahl der definierten Felder bei Version 1 */
    private static final int FELD_COUNT1 = 23;
    /** Anzahl der definierten Felder bei Version 2 */
    private static final int FELD_COUNT2 = 26;
    /** Länge des Bausteins bei Version 1, ohne Rest */
    private static final int DEFINED_LENGTH1 = 410;
    /** Länge des Bausteins bei Version 2, ohne Rest */
    private static final int DEFINED_LENGTH2 = 415;

    /**
     * Konstruktor dieses Bausteintyps. Im Fehlerfall wird keine Instanz erzeugt.
     * @param rawStr String der aufzusplittenden Rohdaten
     * @throws KonstruktionsException falls keine Initialisierung mit den bereitgestellten Daten
     * möglich war
     */
    public DSKO(final String rawStr) throws KonstruktionsException {
        // Characters 39 and 40 are the VERNR field, after KE 4, VF 5, BBNRAB 15 and BBNREP 15,
        // which fill offsets 0 to 38. The length test keeps substring in bounds. A string of 40
        // characters or fewer, or any value other than "02", is read as version 1. A null rawStr
        // throws NullPointerException here, before the null check in initialize.
        if (rawStr.length() > 40 && rawStr.substring(39, 41).equals("02")) {
            initialize(rawStr, 2);
        } else {
            initialize(rawStr, 1);
        }
    }

    /**
     * Checks run in field order, and their messages are collected in that order. Fields without a
     * rule return null from their check instead of an empty Rueckgabe. The three extra checks are
     * limited to version 2 because a version-1 block has only 23 fields, so getFeld(23) would be
     * out of range.
     */
    @Override
    public Rueckgabe pruefe(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeVF(bausteine));
        rueck.addRueckgabe(pruefeBBNRAB(bausteine));
        rueck.addRueckgabe(pruefeBBNREP(bausteine));
        rueck.addRueckgabe(pruefeVERNR(bausteine));
        rueck.addRueckgabe(pruefeED(bausteine));
        rueck.addRueckgabe(pruefeFEKZ(bausteine));
        rueck.addRueckgabe(pruefeFEAN(bausteine));
        rueck.addRueckgabe(pruefeBBNRER(bausteine));
        rueck.addRueckgabe(pruefePRODID(bausteine));
        rueck.addRueckgabe(pruefeMODID(bausteine));
        rueck.addRueckgabe(pruefeNAME1(bausteine));
        rueck.addRueckgabe(pruefeNAME2(bausteine));
        rueck.addRueckgabe(pruefeNAME3(bausteine));
        rueck.addRueckgabe(pruefePLZ(bausteine));
        rueck.addRueckgabe(pruefeORT(bausteine));
        rueck.addRueckgabe(pruefeSTR(bausteine));
        rueck.addRueckgabe(pruefeHNR(bausteine));
        rueck.addRueckgabe(pruefeANRAP(bausteine));
        rueck.addRueckgabe(pruefeNAMEAP(bausteine));
        rueck.addRueckgabe(pruefeTELAP(bausteine));
        rueck.addRueckgabe(pruefeFAXAP(bausteine));
        rueck.addRueckgabe(pruefeEMAILAP(bausteine));
        // Version 2 zusätzlich
        if (getVersion() == 2) {
            rueck.addRueckgabe(pruefeVERBEST(bausteine));
            rueck.addRueckgabe(pruefeFERUECK(bausteine));
            rueck.addRueckgabe(pruefeRESERVE(bausteine));
        }
        return rueck;
    }

    /**
     * Prüfung: Feld 1 (Kennung)
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected abstract Rueckgabe pruefeKE(final Map<String, DatenBaustein> bausteine);

    /**
     * Prüfung: Feld 2 (Verfahren), hier ohne Prüfung
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeVF(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 3 (BBNR-Absender), hier ohne Prüfung
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeBBNRAB(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 4 (BBNR-Empfaenger), hier ohne Prüfung
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeBBNREP(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 5 muss numerisch sein und in {02} liegen
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeVERNR(final Map<String, DatenBaustein> bausteine) {
        // Field 5 is index 4. The early return keeps a non-numeric value from also producing
        // DSKO042.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String vernr = getFeld(4).getContent();
        if (!Utilities.isNumeric(vernr)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO040"));
            return rueck;
        }
        if (!"02".equals(vernr)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO042"));
        }
        return rueck;
    }

    /**
     * Prüfung: Feld 6 muss ein gültiges Datum sein; darf nicht in der Zukunft liegen<br>
     * Uhrzeit muss valide sein
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeED(final Map<String, DatenBaustein> bausteine) {
        // Field 6 has 20 characters. The first 8 are checked as a date, the next 6 as a time, and
        // the last 6 are not examined. Content produced by split is always 20 characters long, so
        // these substrings stay in range. After the numeric test the three checks are independent,
        // and each may add its own message.
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ed = getFeld(5).getContent();
        if (!Utilities.isNumeric(ed)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO050"));
            return rueck;
        }
        if (!FeldPruefer.isValidDate(ed.substring(0, 8))) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO052"));
        }
        if (FeldPruefer.isDateInFuture(ed.substring(0, 8))) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO054"));
        }
        if (!FeldPruefer.isValidTime(ed.substring(8, 14))) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO056"));
        }
        return rueck;
    }

    /**
     * Prüfung: Feld 7 muss numerisch sein und in Enum {0,1} liegen
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeFEKZ(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fekz = getFeld(6).getContent();
        // Because of the early return a value gets either DSKO060 or DSKO062, never both.
        if (!Utilities.isNumeric(fekz)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO060"));
            return rueck;
        }
        if (!Utilities.isInEnum(fekz, "0", "1")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO062"));
        }
        return rueck;
    }

    /**
     * Prüfung: Feld 8 muss numerisch sein und im Fall Feld7=0 gleich 0 sein
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeFEAN(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fekz = getFeld(6).getContent();
        String fean = getFeld(7).getContent();
        if (!Utilities.isNumeric(fean)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO070"));
            return rueck;
        }
        // FEKZ is read as raw content, whether or not pruefeFEKZ accepted it. The count must be
        // "0" only when FEKZ is exactly "0". With FEKZ "1" or any invalid value, every numeric
        // FEAN passes.
        if ("0".equals(fekz) && !"0".equals(fean)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO072"));
        }
        return rueck;
    }

    /**
     * Prüfung: Feld 9 (BBNR-Ersteller), hier ohne Prüfung
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeBBNRER(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 10 Produkt-Identifier
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefePRODID(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 11 Modifikations-Identifier
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeMODID(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 12 muss angegeben sein
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeNAME1(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String name = getFeld(11).getContent();
        // The content still carries its padding to 30 characters, so Utilities.isEmpty decides
        // whether a blank field counts as empty.
        if (Utilities.isEmpty(name)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO500"));
        }
        return rueck;
    }
    
    /**
     * Prüfung: Feld 13
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeNAME2(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 14
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeNAME3(final Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Prüfung: Feld 15 muss angegeben sein
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefePLZ(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String plz = getFeld(14).getContent();
        if (Utilities.isEmpty(plz)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO530"));
        }
        return rueck;
    }
    
    /**
     * Prüfung: Feld 16 muss angegeben sein
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeORT(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ort = getFeld(15).getContent();
        if (Utilities.isEmpty(ort)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO540"));
        }
        return rueck;
    }

    /**
     * Prüfung: Feld 17 
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeSTR(final Map<String, DatenBaustein> bausteine) {
        return null;
    }
    
    /**
     * Prüfung: Feld 18 
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeHNR(final Map<String, DatenBaustein> bausteine) {
        return null;
    }
    
    /**
     * Prüfung: Feld 19 muss in Enum {M,W} liegen
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeANRAP(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String geschl = getFeld(18).getContent();
        // Only the single-character codes M and W are accepted; the field is one character wide.
        if (!Utilities.isInEnum(geschl, "M", "W")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO570"));
        }
        return rueck;
    }
    
    /**
     * Prüfung: Feld 20 muss angegeben sein
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeNAMEAP(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String nameap = getFeld(19).getContent();
        if (Utilities.isEmpty(nameap)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO580"));
        }
        return rueck;
    }
    
    /**
     * Prüfung: Feld 21 muss angegeben sein
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeTELAP(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String telap = getFeld(20).getContent();
        if (Utilities.isEmpty(telap)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO590"));
        }
        return rueck;
    }
    
    /**
     * Prüfung: Feld 22 
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeFAXAP(final Map<String, DatenBaustein> bausteine) {
        return null;
    }
    
    /**
     * Prüfung: Feld 23 muss angegeben sein<br>
     * darf nur die in {@link #PATTERN_EMAIL1} erlaubten Zeichen enthalten<br>
     * muss dem Aufbau aus {@link #PATTERN_EMAIL2} folgen
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeEMAILAP(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Unlike the other checks, this one trims trailing whitespace, so the 70-character padding
        // never reaches the patterns or the emptiness test. The early return on empty keeps
        // DSKO610 and DSKO612 from being added as well.
        String emailap = getFeld(22).getTrimmedContent();
        if (Utilities.isEmpty(emailap)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO605"));
            return rueck;
        }
        // PATTERN_EMAIL1 restricts only the character set. Its '*' would also accept an empty
        // string, which is ruled out above.
        if (!PATTERN_EMAIL1.matcher(emailap).matches()) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO610"));
        }
        // PATTERN_EMAIL2 requires exactly one '@' or '§' with at least one character on each side.
        // Its negated class also excludes '^'. For example, "a@b" and "a§b" match, while "@b",
        // "a@@b", "a@b§c" and "a^b@c" do not. Both pattern checks run, so one value can receive
        // both DSKO610 and DSKO612.
        if (!PATTERN_EMAIL2.matcher(emailap).matches()) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO612"));
        }
        return rueck;
    }

    /**
     * Prüfung (V2): Feld 24 muss in Enum {J,N} liegen
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeVERBEST(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Index 23 exists only in version 2, and this check is called only from that branch of
        // pruefe. The same holds for indexes 24 and 25 below.
        String verbest = getFeld(23).getContent();
        if (!Utilities.isInEnum(verbest, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO620"));
        }
        return rueck;
    }
    
    /**
     * Prüfung (V2): Feld 25 muss in Enum {J,N,K} liegen
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeFERUECK(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fehrueck = getFeld(24).getContent();
        if (!Utilities.isInEnum(fehrueck, "J", "N", "K")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO630"));
        }
        return rueck;
    }

    /**
     * Prüfung (V2): Feld 26 muss leer sein<br>
     * @param bausteine alle in einer Nachricht enthaltenen Bausteine
     * @return Liste mit Meldungen
     */
    protected Rueckgabe pruefeRESERVE(final Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String reserve = getFeld(25).getContent();
        if (!Utilities.isEmpty(reserve)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSKO900"));
        }
        return rueck;
    }
    
    /**
     * Name des Bausteins
     * @return {@link #DBNAME1} bei Version 1, sonst {@link #DBNAME2}
     * @category getter
     */
    public String getDBName() {
        // During initialize this runs before the version is stored, while it is still 0, so it
        // returns DBNAME2. Both names share the prefix "DSKO" that initialize compares against.
        if (getVersion() == 1) {
            return DBNAME1;
        }
        return DBNAME2;
    }

    
    @Override
    public int getDefinedLength() {
        // 410 is the sum of the 23 version-1 field lengths
        // (4+5+15+15+2+20+1+1+15+7+8+30+30+30+10+34+33+9+1+30+20+20+70). Version 2 adds 1+1+3 to
        // reach 415. If FELDLENGTH changes, these constants must change too, because split treats
        // everything past the summed lengths as the rest.
        if (getVersion() == 1) {
            return DEFINED_LENGTH1;
        }
        return DEFINED_LENGTH2;
    }

    /**
     * {@inheritDoc}
     * @return <code>true</code> als Konstante
     * @category getter
     */
    public boolean hasVariableLength() {
        return true;
    }

    /**
     * Bei Version 1 wird statt &quot;BBNRER&quot; &quot;BBNRVU&quot; geliefert
     * @inheritDoc
     */
    @Override
    public String getFeldKName(final int idx) {
        // Index 8 is the ninth field; only its names differ between versions, while its length and
        // type stay the same. Both name arrays hold 26 entries, and version 1 reads only the first
        // 23 because getFeldCount bounds split.
        if (idx == 8 && getVersion() == 1) {
            return "BBNRVU";
        }
        return FELDNAME_K[idx];
    }

    @Override
    public String getFeldLName(final int idx) {
        if (idx == 8 && getVersion() == 1) {
            return "BBNR-Verursacher";
        }
        return FELDNAME_L[idx];    }

    /** {@inheritDoc} */
    public int getFeldLen(final int idx) {
        // The length and type arrays are shared by both versions. An index of 26 or more throws
        // ArrayIndexOutOfBoundsException.
        return FELDLENGTH[idx];
    }

    /** {@inheritDoc} */
    public DatenFeld.FeldType getFeldType(final int idx) {
        return FELDTYPE[idx];
    }
    
    @Override
    public int getFeldCount() {
        // The count decides how many fields split creates, and therefore which getFeld indexes are
        // valid.
        if (getVersion() == 1) {
            return FELD_COUNT1;
        }
        return FELD_COUNT2;
    }


    /**
     * Kennung des Bausteins
     * @return {@link #DBKENNUNG}
     */
    public static String getDBKennung() {
        // This is static, so it hides DatenBaustein.getDBKennung rather than overriding it.
        // Callers must name DSKO or a subclass.
        return DBKENNUNG;
    }
    
    /** Konstanten: Kurzname der Felder */
    private static final String[] FELDNAME_K = { 
        "KE",
        "VF",
        "BBNRAB",
        "BBNREP",
        "VERNR",
        "ED",
        "FEKZ",
        "FEAN",
        "BBNRER",
        "PROD-ID",
        "MOD-ID",
        "NAME1",
        "NAME2",
        "NAME3",
        "PLZ",
        "ORT",
        "STR",
        "NR",
        "ANR-AP",
        "NAME-AP",
        "TEL-AP",
        "FAX-AP",
        "EMAIL-AP",
        "VERBEST",
        "FEHRUECK",
        "RESERVE" };
    /** Konstanten: Langname der Felder */
    private static final String[] FELDNAME_L = { 
        "Kennung",
        "Verfahren", 
        "BBNR-Absender", 
        "BBNR-Empfaenger", 
        "Versions-Nr",
        "Datum-Erstellung",
        "Fehler-Kennz",
        "Fehler-Anzahl",
        "BBNR-Ersteller",
        "Produkt-Identifier",
        "Modifikations-Identifier",
        "Name1-Absender",
        "Name2-Absender",
        "Name3-Absender",
        "PLZ-Betrieb",
        "Ort-Betrieb",
        "Strasse-Betrieb",
        "Haus-Nr-Betrieb",
        "Anrede-Ansprechpartner",
        "Name-Ansprechpartner",
        "Telefon-Ansprechpartner",
        "Fax-Ansprechpartner",
        "Email-Empfaenger-Protokolle",
        "Ver-Bestaet",
        "Kennz-Rueck",
        "Reserve"
    };
    /** Konstanten: Länge der Felder */
    private static final int[] FELDLENGTH = { 
        4,
        5,
        15,
        15,
        2,
        20,
        1,
        1,
        15,
        7,
        8,
        30,
        30,
        30,
        10,
        34,
        33,
        9,
        1,
        30,
        20,
        20,
        70,
        1,
        1,
        3 };
    /** Konstanten: Typ der Felder */
    private static final DatenFeld.FeldType[] FELDTYPE = { 
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC };
    
    
    /** Erlaubte Zeichen im EMail */
    private static final Pattern PATTERN_EMAIL1 = 
        Pattern.compile("[A-ZÄÖÜa-zäöü0-9!\"#$%&'()*+,./:;<=>?@§^_` -]*");
    /** Aufbau des EMail: genau ein '@' oder '§' zwischen zwei nichtleeren Teilen */
    private static final Pattern PATTERN_EMAIL2 = 
        Pattern.compile("^[^@^§]+[@§]{1}[^@^§]+$");

}
