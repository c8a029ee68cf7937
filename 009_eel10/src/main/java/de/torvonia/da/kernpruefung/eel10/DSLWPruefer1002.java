package de.torvonia.da.kernpruefung.eel10;

/**
 * Prüfer DSLW ab Version 10.02.
 * Die Änderungen der 10.02 betreffen DBAL (KUGBEGINN) und DBVO (Abgabegründe 11 und 12
 * wie 41); die Regeln des DSLW bleiben die der 10.00, mit deren Fehlernummern.
 */
public class DSLWPruefer1002 extends DSLWPruefer1000 {

}
