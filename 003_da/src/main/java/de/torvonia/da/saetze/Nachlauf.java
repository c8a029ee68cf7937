/*
 * Describes the fixed-length record with identifier NCSZ to the inherited DatenSatz logic. The
 * constructor passes the raw text to the inherited initialize. The getters answer from two
 * parallel static tables that name the record's ten blocks by class and by label. The record
 * length is read from the first of those blocks.
 */
package de.torvonia.da.saetze;

import de.torvonia.da.bausteine.DatenBaustein;
import de.torvonia.da.kernpruefung.KonstruktionsException;

public class Nachlauf extends DatenSatz{
  private static final String SATZNAME="Nachlaufsatz";
  private static final String SATZKENNUNG="NCSZ";
  /**
   * Must equal the length of DBNAME_K and DBNAME_L: 1 header entry plus 9 DBFE2 entries gives 10,
   * so valid indexes run 0 to 9.
   */
  private static final int DB_COUNT = 10;
  
  public Nachlauf(String rawStr) throws KonstruktionsException {
    initialize(rawStr);
  }

  @Override
  public String getSatzName() {
    return SATZNAME;
  }

  @Override
  public String getSatzKennung() {
    return SATZKENNUNG;
  }

  @Override
  public boolean hasVariableLength() {
    return false;
  }

  /**
   * The length comes from the block at index 0, the NCSZ class in DBNAME_K, not from a constant in
   * this class.
   */
  @Override
  public int getDefinedLength() {
    return getBaustein(0).getDefinedLength();
  }

  @Override
  public int getBausteinCount() {
    return DB_COUNT;
  }

  @Override
  public String getBausteinKName(int idx) {
    return DBNAME_K[idx];
  }

  @Override
  public String getBausteinLName(int idx) {
    return DBNAME_L[idx];
  }

  /**
   * Every call throws, whatever the index.
   */
  @Override
  public int getBausteinSwitch(int idx) {
    throw new IndexOutOfBoundsException();
  }

  /**
   * Loads the class by its name through reflection; asSubclass throws ClassCastException if that
   * class does not extend DatenBaustein.
   */
  @Override
  public Class<? extends DatenBaustein> getBausteinTyp(int idx) throws ClassNotFoundException {
    return Class.forName(DBNAME_K[idx]).asSubclass(DatenBaustein.class);
  }

  private static final String DBNAME_K[] = {
      "de.torvonia.da.bausteine.NCSZ",
      "de.torvonia.da.bausteine.DBFE2","de.torvonia.da.bausteine.DBFE2","de.torvonia.da.bausteine.DBFE2","de.torvonia.da.bausteine.DBFE2","de.torvonia.da.bausteine.DBFE2",
      "de.torvonia.da.bausteine.DBFE2","de.torvonia.da.bausteine.DBFE2","de.torvonia.da.bausteine.DBFE2","de.torvonia.da.bausteine.DBFE2",
      };
  private static final String DBNAME_L[] = {
          "Vorlaufsatzkopf",
          "Baustein-Fehler","Baustein-Fehler","Baustein-Fehler","Baustein-Fehler","Baustein-Fehler",
          "Baustein-Fehler","Baustein-Fehler","Baustein-Fehler","Baustein-Fehler",
          };
}
