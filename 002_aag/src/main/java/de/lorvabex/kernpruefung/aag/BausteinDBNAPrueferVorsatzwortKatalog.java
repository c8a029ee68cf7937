package de.lorvabex.kernpruefung.aag;

/**
 * Liste der zulässigen Vorsatzwörter (Anlage 6 Gemeinsames Rundschreiben).
 */
public interface BausteinDBNAPrueferVorsatzwortKatalog {

  /**
   * Alle zulässigen Vorsatzwörter; verglichen wird ohne Beachtung der Groß-/Kleinschreibung.
   */
  String[] VORSATZWORTE = {
          "A", "AAN DE", "AAN DEN", "AL", "AM", "AN", "AN DER", "AUF", "AUF DEM", "AUF DER", "AUF M", "AUFF M", "AUFM",
          "AUS", "AUS DEM", "AUS DEN", "AUS DER", "B", "BE", "BEI", "BEI DER", "BEIM", "BEN", "BEY", "BEY DER", "CHE",
          "CID", "D", "D'", "D.", "DA", "DA COSTA", "DA LAS", "DA SILVA", "DAL", "DALL", "DALL'", "DALLA", "DALLE",
          "DALLO", "DAS", "DE", "DE L '", "DE LA", "DE LAS", "DE LE", "DE LOS", "DEGLI", "DEI", "DEL", "DEL COZ",
          "DELI", "DELL", "DELL'", "DELLA", "DELLE", "DELLI", "DELLO", "DEN", "DER", "DES", "DI", "DIT", "DO", "DO CEU",
          "DON", "DON LE", "DOS", "DOS SANTOS", "DU", "DY", "EL", "G", "GEN", "GIL", "GLI", "GROSSE", "GROßE", "I",
          "IM", "IN", "IN DE", "IN DEN", "IN DER", "IN HET", "IN'T", "KL", "KLEINE", "L", "L'", "L.", "LA", "LE", "LEE",
          "LI", "LO", "M", "MAC", "MC", "N", "O", "O'", "OP", "OP DE", "OP DEN", "OP GEN", "OP HET", "OP TE", "OP TEN",
          "OUDE", "PLA", "PRO", "S", "ST.", "T", "TE", "TEN", "TER", "THI", "THO", "THOM", "THOR", "THUM", "TO", "TOM",
          "TOR", "TU", "TUM", "UNTEN", "UNTER", "UNTERM", "V.", "V. D.", "V. DEM", "V. DEN", "V. DER", "V.D.", "V.DEM",
          "V.DEN", "V.DER", "VAN", "VAN DE", "VAN DEM", "VAN DEN", "VAN DER", "VAN GEN", "VAN HET", "VAN T", "VANDE",
          "VANDEM", "VANDEN", "VANDER", "VEN", "VEN DER", "VER", "VO", "VOM", "VOM UND ZU", "VON", "VON DE", "VON DEM",
          "VON DEN", "VON DER", "VON EINEM", "VON LA", "VON MAST", "VON UND ZU", "VON UND ZU DER", "VON UND ZUR",
          "VON ZU", "VON ZUM", "VON ZUR", "VONDE", "VONDEM", "VONDEN", "VONDER", "VOR", "VOR DEM", "VOR DEN", "VOR DER",
          "VORM", "VORN", "Y", "Y DEL", "ZU", "ZUM", "ZUR"};
}
