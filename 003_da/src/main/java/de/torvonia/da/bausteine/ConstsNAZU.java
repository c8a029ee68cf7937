package de.torvonia.da.bausteine;

/**
 * NAZU Die Konstantenklasse enthält alle Adelstitel (Namenszusätze)
 */
public final class ConstsNAZU {

  /**
   * Every entry is upper case, so a case-sensitive comparison matches only upper-case input. Each
   * title appears in several spellings, umlaut and transcribed (GRÄFIN, GRAEFIN), ß and SS
   * (GROßHERZOG, GROSSHERZOG), and abbreviations with and without a trailing dot (FRF, FRF.),
   * because input is compared in the spelling it arrives in. A new title needs every variant
   * added. BAR is a prefix of BARON and BARONESSE, so only whole-word matches are correct. The
   * order is not alphabetical (GR comes before FUERST), which rules out a binary search. The
   * literals with Ä, Ü and ß change if this file is compiled with an encoding other than the one
   * it is saved in.
   */
  public static final String[] NAZU = { //

      "BAR",// //$NON-NLS-1$
      "BARON",// //$NON-NLS-1$
      "BARONESSE",// //$NON-NLS-1$
      "BARONIN",// //$NON-NLS-1$
      "BARONESS",// //$NON-NLS-1$
      // **************
      "BURGGRAF", // //$NON-NLS-1$
      "BURGGRÄFIN", // //$NON-NLS-1$
      "FREIFRÄULEIN", // //$NON-NLS-1$
      // **************
      "BRAND",// //$NON-NLS-1$
      "CONDESA",// //$NON-NLS-1$
      // **************
      "EARL",// //$NON-NLS-1$
      "EDLE",// //$NON-NLS-1$
      "EDLER",// //$NON-NLS-1$
      "ERBGRAF",// //$NON-NLS-1$
      "ERBPRINZ",// //$NON-NLS-1$
      // **************
      "FFR",// //$NON-NLS-1$
      "FREIFR",// //$NON-NLS-1$
      "FREIH",// //$NON-NLS-1$
      "FREIHERR",// //$NON-NLS-1$
      "FREIIN",// //$NON-NLS-1$
      "FRF",// //$NON-NLS-1$
      "FRF.",// //$NON-NLS-1$
      "FRFR",// //$NON-NLS-1$
      "FRFR.",// //$NON-NLS-1$
      "FRH",// //$NON-NLS-1$
      "FRH.",// //$NON-NLS-1$
      "FRHR",// //$NON-NLS-1$
      "FRHR.",// //$NON-NLS-1$
      // **************
      "FST",// //$NON-NLS-1$
      "FST.",// //$NON-NLS-1$
      "FSTN",// //$NON-NLS-1$
      "FSTN.",// //$NON-NLS-1$
      "FÜRST",// //$NON-NLS-1$
      "FÜRSTIN",// //$NON-NLS-1$
      // **************
      "GR",// //$NON-NLS-1$
      "FUERST",// //$NON-NLS-1$
      "FUERSTIN",// //$NON-NLS-1$
      "GRAEFIN",// //$NON-NLS-1$
      "GRAF",// //$NON-NLS-1$
      "GRÄFIN",// //$NON-NLS-1$
      "GRF",// //$NON-NLS-1$
      "GRFN",// //$NON-NLS-1$
      // **************
      "GROSSHERZOG",// //$NON-NLS-1$
      "GROSSHERZOGIN",// //$NON-NLS-1$
      // **************
      "HERZOG",// //$NON-NLS-1$
      "HERZOGIN",// //$NON-NLS-1$
      // **************
      "JHR",// //$NON-NLS-1$
      "JHR.",// //$NON-NLS-1$
      "JONKHEER",// //$NON-NLS-1$
      "JUNKER",// //$NON-NLS-1$
      // **************
      "LANDGRAF",// //$NON-NLS-1$
      "LANDGRÄFIN",// //$NON-NLS-1$
      "LANDGRAEFIN",// //$NON-NLS-1$
      // **************
      "MARQUES",// //$NON-NLS-1$
      "MARQUIS",// //$NON-NLS-1$
      "MARSCHALL",// //$NON-NLS-1$
      // **************
      "OSTOJA",// //$NON-NLS-1$
      // **************
      "PRINZ",// //$NON-NLS-1$
      "PRINZESSIN",// //$NON-NLS-1$
      "PRZIN",// //$NON-NLS-1$
      // **************
      "RABE",// //$NON-NLS-1$
      "REICHSGRAF",// //$NON-NLS-1$
      "REICHSGRÄFIN",// //$NON-NLS-1$
      "RITTER",// //$NON-NLS-1$
      "RR",// //$NON-NLS-1$
      // **************
      "TRUCHSESS",// //$NON-NLS-1$
      "FREIFRAU",// //$NON-NLS-1$
      "REICHSGRAEFIN",// //$NON-NLS-1$
      "TRUCHSEß",// //$NON-NLS-1$
      "GROßHERZOG",// //$NON-NLS-1$
      "GROßHERZOGIN",// //$NON-NLS-1$
      "ERBGRÄFIN",// //$NON-NLS-1$
      "ERBPRINZESSIN",// //$NON-NLS-1$
      "MARKGRAF",// //$NON-NLS-1$
      "MARKGRÄFIN", // //$NON-NLS-1$
      "BURGGRAEFIN", // //$NON-NLS-1$
      "ERBGRAEFIN", // //$NON-NLS-1$
      "FREIFRAEULEIN", // //$NON-NLS-1$
      "MARKGRAEFIN", // //$NON-NLS-1$

  };

  /**
   * The private constructor blocks instances, so the array is used only through the static field.
   */
  private ConstsNAZU() {
    // keine Instanzen
  }
}
