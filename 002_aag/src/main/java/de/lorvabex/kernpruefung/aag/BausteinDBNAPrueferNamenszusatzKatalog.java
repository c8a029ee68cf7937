package de.lorvabex.kernpruefung.aag;

/**
 * Liste der zulässigen Namenszusätze (Anlage 7 Gemeinsames Rundschreiben).
 */
public interface BausteinDBNAPrueferNamenszusatzKatalog {

  /**
   * Alle zulässigen Namenszusätze; verglichen wird ohne Beachtung der Groß-/Kleinschreibung.
   */
  String[] NAMENSZUSAETZE = {
          "BAR", "BARON", "BARONESS", "BARONESSE", "BARONIN", "BRAND", "BURGGRAEFIN", "BURGGRAF", "BURGGRÄFIN",
          "CONDESA", "EARL", "EDLE", "EDLER", "ERBGRAEFIN", "ERBGRAF", "ERBGRÄFIN", "ERBPRINZ", "ERBPRINZESSIN", "FFR",
          "FREIFR", "FREIFRAEULEIN", "FREIFRAU", "FREIFRÄULEIN", "FREIH", "FREIHERR", "FREIIN", "FRF", "FRF.", "FRFR",
          "FRFR.", "FRH", "FRH.", "FRHR", "FRHR.", "FST", "FST.", "FSTN", "FSTN.", "FUERST", "FUERSTIN", "FÜRST",
          "FÜRSTIN", "GR", "GRAEFIN", "GRAF", "GRF", "GRFN", "GROSSHERZOG", "GROSSHERZOGIN", "GROßHERZOG",
          "GROßHERZOGIN", "GRÄFIN", "HERZOG", "HERZOGIN", "JHR", "JHR.", "JONKHEER", "JUNKER", "LANDGRAEFIN",
          "LANDGRAF", "LANDGRÄFIN", "MARKGRAEFIN", "MARKGRAF", "MARKGRÄFIN", "MARQUES", "MARQUIS", "MARSCHALL",
          "OSTOJA", "PRINZ", "PRINZESSIN", "PRZIN", "RABE", "REICHSGRAEFIN", "REICHSGRAF", "REICHSGRÄFIN", "RITTER",
          "RR", "TRUCHSESS", "TRUCHSEß"};
}
