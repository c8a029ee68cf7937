package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.KernpruefungVersion;
import de.lorvabex.kernpruefung.Utility;

/**
 * Singleton holding the identification data of the AAG check module; every getter returns a static
 * value.
 */
public class Version implements KernpruefungVersion {

  private static final long serialVersionUID = 1553163208621512774L;

  private static long compatibilityIndex = 4;

  private static Version current;

  private static String externalDependancies = ""; 

  /**
   * Names the core check module and its version that this module was built against.
   */
  private static String internalDependancies = "EinheitlicheKernpruefung1.0.7";

  private static String project = "EinheitlicheKernpruefungAAG";

  /**
   * Diese Methode liefert die aktuelle Version-Instanz.
   * 
   * @return Die aktuelle Version-Instanz
   */
  public static Version getInstance() {
    // The instance is created on the first call and returned unchanged on every later call.
    if (current == null) {
      current = new Version();
    }// end if
    return current;
  }// end getInstance()

  /**
   * Die Konstruktion der Klassemuss mit getInstance() geschenen, wegen Singleton.
   */
  private Version() {
    // nothing to do
  }// end Version

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.lorvabex.kernpruefung.KernpruefungVersion#getCompatibilityIndex()
   */
  public long getCompatibilityIndex() {
    return compatibilityIndex;
  }// end getCompatibilityIndex()

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.lorvabex.kernpruefung.KernpruefungVersion#getExternalDependancies()
   */
  public String getExternalDependancies() {
    return externalDependancies;
  }// end getExternalDependancies()

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.lorvabex.kernpruefung.KernpruefungVersion#getInternalDependancies()
   */
  public String getInternalDependancies() {
    return internalDependancies;
  }// end getInternalDependancies()

  /*
   * (non-Javadoc)
   * 
   * @see de.lorvabex.kernpruefung.KernpruefungVersion#getProject()
   */
  public String getProject() {
    return project;
  }// end getProject()

  /*
   * (non-Javadoc)
   * 
   * @see de.lorvabex.kernpruefung.KernpruefungVersion#getVersion()
   */
  public String getVersion() {
    // The reported version is taken from the tag text inside this literal, so editing the literal
    // changes what getVersion returns.
    return Utility.getVersionsnummer("$Name: V1-1-0-9 $"); //$NON-NLS-1$
  }// end getVersion()
}// end class
