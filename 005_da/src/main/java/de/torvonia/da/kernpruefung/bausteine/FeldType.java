package de.torvonia.da.kernpruefung.bausteine;

/**
 * Typ des Feldes (im Sinne von Numerisch bzw. Alphanumerisch)
 *
 * 
 */
public enum FeldType {

    /**
     * Each CIP assigns one of these two types per field in its FELDTYPE array.
     */
    ALPHANUMERIC,
    NUMERIC
}
