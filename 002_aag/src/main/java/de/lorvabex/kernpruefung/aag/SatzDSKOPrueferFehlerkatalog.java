/*
 * Holds the error messages for checking a DSKO record as string constants. Each text starts with
 * its own code, DSKO plus the three digits of the constant's name, so a reported message shows
 * which rule failed. Fields declared in an interface are implicitly public, static and final, so
 * any class can use them as shared constants.
 */
package de.lorvabex.kernpruefung.aag;

/**
 * Fehlerkatalog zu der Klasse SatzDSKOPruefer.
 * 
 */
public interface SatzDSKOPrueferFehlerkatalog {
    /**
     * The codes run from the record's identifier and header fields through sender and contact
     * fields to the reserve field and the overall record length.
     */
    static final String F_004 = "DSKO004 Die Kennung des Datensatzes (DSKO) weicht vom Verfahrensmerkmal aus dem Vorlaufsatz ab.";
    static final String F_040 = "DSKO040 Im Feld Versions-Nummer sind nur numerische Zeichen zulässig.";
    static final String F_042 = "DSKO042 Im Feld Versions-Nummer ist nur der Wert 02 zulässig.";
    static final String F_050 = "DSKO050 Im Feld Datum-Erstellung sind nur numerische Zeichen zulässig.";
    static final String F_052 = "DSKO052 Das Feld Datum-Erstellung enthält ein unlogisches Datum.";
    static final String F_054 = "DSKO054 Das im Feld Datum-Erstellung angegebene Datum ist größer als das Verarbeitungsdatum.";
    static final String F_056 = "DSKO056 Die im Feld Datum-Erstellung angegebene Uhrzeit ist logisch falsch.";
    static final String F_060 = "DSKO060 Im Feld Fehler-Kennzeichen sind nur numerische Zeichen zulässig.";
    static final String F_062 = "DSKO062 Im Feld \u0084Kennzeichen für fehlerhafte Datensätze\u0093 ist nur der Wert \u00840\u0093 oder \u00841\u0093 zulässig.";
    static final String F_070 = "DSKO070 Im Feld Fehler-Anzahl sind nur numerische Zeichen zulässig.";
    /**
     * The only cross-field rule among the header codes: an error flag of 0 requires an error count
     * of 0.
     */
    static final String F_072 = "DSKO072 Die Fehler-Anzahl ist nicht 0, obwohl das Fehler-Kennzeichen mit 0 gemeldet wird.";
    static final String F_500 = "DSKO500 Der Name des Absenders darf nicht Grundstellung (Leerzeichen) sein.";
    static final String F_530 = "DSKO530 Die Postleitzahl der Betriebsanschrift darf nicht Grundstellung (Leerzeichen) sein.";
    static final String F_540 = "DSKO540 Der Ort der Betriebsanschrift darf nicht Grundstellung (Leerzeichen) sein.";
    static final String F_570 = "DSKO570 Die Anrede des Ansprechpartners darf nur M oder W sein.";
    static final String F_580 = "DSKO580 Der Name des Ansprechpartners beim Ersteller der Datei darf nicht Grundstellung (Leerzeichen) sein.";
    static final String F_590 = "DSKO590 Die Rufnummer beim Ersteller der Datei darf nicht Grundstellung (Leerzeichen) sein.";
    static final String F_605 = "DSKO605 Die Emailadresse des Ansprechpartners darf nicht Grundstellung (Leerzeichen) sein.";
    static final String F_610 = "DSKO610 Die Emailadresse des Ansprechpartners darf nur die festgelegten Zeichen enthalten.";
    /**
     * Three conditions in one message: the address must hold the @ or § sign, it must appear
     * exactly once, and it must not be the first or last character.
     */
    static final String F_612 = "DSKO612 Die Emailadresse des Ansprechpartners muss das Zeichen @ oder § enthalten, allerdings nur einmal und nicht am Anfang oder am Ende.";
    static final String F_620 = "DSKO620 Das Kennzeichen Verarbeitungsbestätigung darf nur J oder N sein.";
    static final String F_630 = "DSKO630 Das Kennzeichen Fehlerrückmeldung darf nur J, K oder N sein.";
    /**
     * With the length of 415 required by F_910, positions 413 to 415 are the last three characters
     * of the record.
     */
    static final String F_900 = "DSKO900 In dem Reservefeld Stellen 413 \u0096 415 ist nur die Grundstellung (Leerzeichen) zulässig.";
    static final String F_910 = "DSKO910 Zulässig ist nur die Datensatzlänge von 415 Zeichen.";
}
