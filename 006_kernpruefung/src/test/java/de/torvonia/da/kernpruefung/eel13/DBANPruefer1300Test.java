/*
 * Holds one empty JUnit test, which always passes.
 */
package de.torvonia.da.kernpruefung.eel13;

import org.junit.jupiter.api.Test;

public class DBANPruefer1300Test {

  public DBANPruefer1300Test() {}


  @Test
  public void NothingToTest() {
  }
}
