/*
 * Holds a fixed list of surname prefixes as one public static string array, which other code reads
 * directly; the class keeps no other state and cannot be instantiated.
 */
package de.torvonia.da.bausteine;

/**
 * VOSA Die Konstantenklasse enthält alle Namensvorsätze
 */
public final class ConstsVOSA {
  /**
   * Entries are uppercase and may contain spaces, dots or apostrophes, with both spelled-out and
   * abbreviated forms such as "VON DER" and "V.DER", and "GROSSE" next to its sharp-s spelling
   * written as a Unicode escape. The order is neither alphabetical nor by length, since "V" comes
   * after "VON DEM", so callers cannot rely on position.
   */
  public static final String[] VOSA = { "A", "AAN DE", "AAN DEN", "AL", "AM", "AUFF", "AAN", "AN", "AN DER",
      "AUF", "AUF DEM", "AUF DER", "AUF M", "AUFF M", "AUS DEM", "AUFM", "AUS", "AUS DEN", "AUS DER", "B", "BE",
      "BEI", "BEI DER", "BEIM", "BEN", "BEY", "BEY DER", "CHE", "CID", "D", "D.", "D'", "DA", "DA COSTA",
      "DA LAS", "DA SILVA", "DAL", "DALL", "DALL'", "DALLA", "DALLE", "DALLO", "DAS", "DE", "DEGLI", "DEI",
      "DEN", "DE L'", "DE LA", "DE LAS", "DE LE", "DEL", "DEL COZ", "DELI", "DELL", "DELLA", "DELLE",
      "DELLI", "DELLO", "DER", "DES", "DI", "DIT", "DO", "DO CEU", "DON", "DOS", "DOS SANTOS", "DU", "DY", "EL",
      "G", "GEN", "GIL", "GLI", "GROSSE", "GRO\u00dfE", "I", "IM", "IN", "IN DE", "IN DEN", "IN DER", "IN HET",
      "IN'T", "KL", "KLEINE", "L", "L.", "L'", "LA", "LE", "LEE", "LI", "LO", "M", "MC", "MAC", "N", "O",
      "O'", "OP", "OP TE", "OP DE", "OP DEN", "OP GEN", "OP HET", "OP TEN", "PLA", "PRO", "S", "ST.",
      "T", "TE", "ST", "TEN", "TER", "THI", "THO", "THOM", "THOR", "THUM", "TO", "TOM", "TOR", "TU", "TUM",
      "UNTEN", "UNTER", "UNTERM", "V.", "V.D.", "V.DEM", "V.DEN", "V.DER", "V.D", "V.DEM", "V.DEN", "V.DER",
      "VAN", "VAN DE", "VAN DEM", "VAN DEN", "VAN DER", "VANDE", "VANDEM", "VANDEN", "VANDER", "VAN GEN",
      "VAN HET", "VAN T", "VEN", "VO", "VOM", "VOM UND ZU", "VON", "VON UND ZU", "VON UND ZU DER", "VON UND ZUR",
      "VON DE", "VON DEM", "V", "VON DER", "VON LA", "VON ZU", "VON ZUM", "VON ZUR", "VONDE", "VONDEN", "VONDEM", "VONDER",
      "VON DEN", "VEN DER", "VER", "VON EINEM", "VON MAST", "VOR", "VOR DEM", "VOR DEN", "VOR DER", "VORM", "VORN", "Y",
      "Y DEL", "ZU", "ZUM", "ZUR", "DON LE", "OUDE", "DE LOS"
  };

  /**
   * The private constructor blocks instantiation, leaving the class only as a holder for the
   * array.
   */
  private ConstsVOSA() {
    // keine Instanzen
  }
}
