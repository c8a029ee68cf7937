package de.lorvabex.kernpruefung;

import java.io.Serializable;

/**
 * Versionsobjekt fuer Core jar
 * 
 */
public interface KernpruefungVersion extends Serializable {

	/**
	 * Gibt den Kompatibilitaetsindex der Datenbankfunktion zurueck
	 * 
	 * @return der Kompatibilitaetsindex
	 */
	public long getCompatibilityIndex();

	/**
	 * Gibt den Namen des aktuellen Projekts zurueck.
	 * 
	 * @return der Projektname der Datenbankfunktion
	 */
	public String getProject();

	/**
	 * Gibt die Version des aktuellen Projekts zurueck.
	 * 
	 * @return die Versionsbezeichnung
	 */
	public String getVersion();

	/**
	 * Gibt die eigenen Abhaengigkeiten auf externe Projekte zurueck
	 * 
	 * @return die Abhaengigkeiten auf externe Projekte
	 */
	public String getExternalDependancies();

	/**
	 * Gibt die eigenen Abhaengigkeiten auf interne Projekte zurueck
	 * 
	 * @return die Abhaengigkeiten auf interne Projekte
	 */
	public String getInternalDependancies();
}
