package de.lorvabex.kernpruefung.aag;

/**
 * Fehlerkatalog des Bausteins DBNA. Der BausteinDBNAPruefer führt seine Fehlertexte
 * ("DBNAnnn ...") selbst; dieser Katalog enthält deshalb keine Einträge.
 */
public interface BausteinDBNAPrueferFehlerkatalog {
}
