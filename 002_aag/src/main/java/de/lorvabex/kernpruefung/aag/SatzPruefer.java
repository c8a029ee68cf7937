package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Base for AAG record checks; adds accessors for fields that are shared by the record types.
 */
public abstract class SatzPruefer extends Pruefer {

  /**
   * Liefert das Fehlerkennzeichen (Stellen 61 bis 61) innerhalb des Satzes.
   * 
   * @return das Fehlerkennzeichen
   * @throws DatenlaengeNichtErwartetException
   *           falls der Satz weniger Zeichen hat, als von der Pruefmethode
   *           erwartet werden
   */
  protected String getFehlerkennzeichen() throws DatenlaengeNichtErwartetException {
    // The bounds 61 and 62 yield one character, the single position 61 named above.
    return Utility.getSubstring(getSatz(), 61, 62);
  }

  /**
   * Ueberprueft, ob das im Vorlaufsatz gemeldete Verfahrensmerkmal einer der
   * Werte AGAAG, KVAAG, KVTWL oder WLTKV ist.
   * 
   * @return true, wenn das Verfahrensmerkmal gueltig ist, false sonst
   */
  protected boolean istVerfahrensmerkmalAusVorlaufsatzGueltig() {
    String string = getVorlaufsatz().getVerfahrensmerkmal();
    // Any one of the four procedure features is enough; every other value is rejected.
    if (Utility.sindGleich("AGAAG", string, true) || Utility.sindGleich("KVAAG", string, true) || Utility.sindGleich("KVTWL", string, true)
        || Utility.sindGleich("WLTKV", string, true))
      return true;
    return false;
  }
}
