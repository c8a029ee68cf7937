package de.torvonia.da.bausteine;

/**
 * LDKZTAB Diese Static-Konstante enth&auml;lt alle L&auml;nderkennzeichen
 * (internationale Kfz-Nationalit&auml;tszeichen), die auch den Kraftfahrzeugen
 * als Landeskennzeichen vorangestellt werden. Hinweis: Dies ist nicht die
 * Nationalkennung nach ISO-Standard!
 */
public final class ConstsLDKZ {
  public static final String[] LDKZTAB = { // LKZ
      "AFG", // Afghanistan //$NON-NLS-1$
      "ET", // Ägypten //$NON-NLS-1$
      "AL", // Albanien //$NON-NLS-1$
      "DZ", // Algerien //$NON-NLS-1$
      "AJ", // Aserbaidschan //$NON-NLS-1$
      "AS", // Amerikanisch-Samoa //$NON-NLS-1$
      "AND", // Andorra //$NON-NLS-1$
      "AGO", // Angola //$NON-NLS-1$
      "ANG", // Angola //$NON-NLS-1$
      "AT", // Antigua Barbuda //$NON-NLS-1$
      "ANT", // Antillen //$NON-NLS-1$
      "AQU", // Äquatorialguinea //$NON-NLS-1$
      "RA", // Argentinien //$NON-NLS-1$
      "ARM", // Armenien //$NON-NLS-1$
      "ASE", // Aserbaidschan //$NON-NLS-1$
      "ETH", // Äthiopien //$NON-NLS-1$
      "AUS", // Australien //$NON-NLS-1$
      "BS", // Bahamas //$NON-NLS-1$
      "BRN", // Bahrain //$NON-NLS-1$
      "BD", // Bangladesh //$NON-NLS-1$
      "BDS", // Barbados //$NON-NLS-1$
      "B", // Belgien //$NON-NLS-1$
      "BH", // Belize //$NON-NLS-1$
      "DY", // Benin, früher Dahomey //$NON-NLS-1$
      "BER", // Bermudas //$NON-NLS-1$
      "BHT", // Bhutan //$NON-NLS-1$
      "BOL", // Bolivien //$NON-NLS-1$
      "BIH", // Bosnien-Herzegowina //$NON-NLS-1$
      "RB", // Botswana //$NON-NLS-1$
      "BR", // Brasilien //$NON-NLS-1$
      "BJ", // Brunei //$NON-NLS-1$
      "BRU", // Brunei //$NON-NLS-1$
      "BG", // Bulgarien //$NON-NLS-1$
      "HV", // Burkina Faso, früher Obervolta //$NON-NLS-1$
      "RU", // Burundi //$NON-NLS-1$
      "CUE", //$NON-NLS-1$
      "RCH", // Chile //$NON-NLS-1$
      "TJ", // China //$NON-NLS-1$
      "COI", // Cote d'Ivoire //$NON-NLS-1$
      "CR", // Costa Rica //$NON-NLS-1$
      "CI", // Côte d'Ivoire //$NON-NLS-1$
      "DK", // Dänemark //$NON-NLS-1$
      "D", // Deutschland //$NON-NLS-1$
      "WD", // Dominica //$NON-NLS-1$
      "DOM", // Dominikanische Republik //$NON-NLS-1$
      "DSC", // Dominikanische Republik //$NON-NLS-1$
      "EC", // Ecuador //$NON-NLS-1$
      "ES", // El Salvador //$NON-NLS-1$
      "ERI", // Eritrea //$NON-NLS-1$
      "EST", // Estland //$NON-NLS-1$
      "FAL", // Falklandinseln //$NON-NLS-1$
      "FR", // Färöer //$NON-NLS-1$
      "FJI", // Fiji-Inseln //$NON-NLS-1$
      "FIN", // Finnland //$NON-NLS-1$
      "F", // Frankreich //$NON-NLS-1$
      "FG", // Frz-Guayana //$NON-NLS-1$
      "FP", // Frz-Polynesien //$NON-NLS-1$
      "GAB", // Gabun //$NON-NLS-1$
      "WAG", // Gambia //$NON-NLS-1$
      "GEO", // Georgien //$NON-NLS-1$
      "GH", // Ghana //$NON-NLS-1$
      "GIB", // Gibraltar //$NON-NLS-1$
      "WG", // Grenada //$NON-NLS-1$
      "GR", // Griechenland //$NON-NLS-1$
      "GRO", // Grönland //$NON-NLS-1$
      "GB", // Großbritannien //$NON-NLS-1$
      "GUA", //$NON-NLS-1$
      "GUM", // Guam //$NON-NLS-1$
      "GCA", // Guatemala //$NON-NLS-1$
      "RG", // Guinea //$NON-NLS-1$
      "GUB", // Guinea-Bissau //$NON-NLS-1$
      "GUY", // Guyana //$NON-NLS-1$
      "RH", // Haiti //$NON-NLS-1$
      "HCA", // Honduras //$NON-NLS-1$
      "HOK", // Hongkong //$NON-NLS-1$
      "IND", // Indien //$NON-NLS-1$
      "RI", // Indonesien //$NON-NLS-1$
      "MAN",// ISLE OF MAN //$NON-NLS-1$
      "IRQ", // Irak //$NON-NLS-1$
      "IR", // Iran //$NON-NLS-1$
      "IRL", // Irland //$NON-NLS-1$
      "IS", // Island //$NON-NLS-1$
      "IL", // Israel //$NON-NLS-1$
      "I", // Italien //$NON-NLS-1$
      "JA", // Jamaika //$NON-NLS-1$
      "J", // Japan //$NON-NLS-1$
      "YEM", // Jemen //$NON-NLS-1$
      "JOR", // Jordanien //$NON-NLS-1$
      "YU", // Ehem. Jugoslawien //$NON-NLS-1$
      "KAI", // Kaimaninseln //$NON-NLS-1$
      "K", // Kambodscha //$NON-NLS-1$
      "CAM", // Kamerun //$NON-NLS-1$
      "CDN", // Kanada //$NON-NLS-1$
      "KAN", // Kanarische Inseln //$NON-NLS-1$
      "CV", // Kap Verde //$NON-NLS-1$
      "KAS", // Kasachstan //$NON-NLS-1$
      "QAT", // Katar //$NON-NLS-1$
      "EAK", // Kenia //$NON-NLS-1$
      "KIS", // Kiribati //$NON-NLS-1$
      "KIB", // Kiribati //$NON-NLS-1$
      "CO", // Kolumbien //$NON-NLS-1$
      "KOM", // Komoren //$NON-NLS-1$
      "RCB", // Kongo-Brazzaville //$NON-NLS-1$
      "ZRE", // Kongo-Kinshasa //$NON-NLS-1$
      "KOR", // Korea //$NON-NLS-1$
      "ROK", // Korea (Süden) //$NON-NLS-1$
      "HR", // Kroatien //$NON-NLS-1$
      "C", // Kuba //$NON-NLS-1$
      "KWT", // Kuwait //$NON-NLS-1$
      "LAO", // Laos //$NON-NLS-1$
      "LS", // Lesotho //$NON-NLS-1$
      "LV", // Lettland //$NON-NLS-1$
      "RL", // Libanon //$NON-NLS-1$
      "LB", // Liberia //$NON-NLS-1$
      "LAR", // Libyen //$NON-NLS-1$
      "FL", // Liechtenstein //$NON-NLS-1$
      "LT", // Litauen //$NON-NLS-1$
      "L", // Luxemburg //$NON-NLS-1$
      "MAC", // Macau //$NON-NLS-1$
      "RM", // Madagaskar //$NON-NLS-1$
      "MK", // Mazedonien (ehemals jugoslawische Republik) //$NON-NLS-1$
      "MW", // Malawi  //$NON-NLS-1$
      "MAL", // Malaysia //$NON-NLS-1$
      "BIO", //$NON-NLS-1$
      "RMM", // Mali //$NON-NLS-1$
      "M", // Malta //$NON-NLS-1$
      "MA", // Marokko //$NON-NLS-1$
      "MAR", // Marokko //$NON-NLS-1$
      "MAT", //$NON-NLS-1$
      "RIM", // Mauretanien //$NON-NLS-1$
      "MS", // Mauritius //$NON-NLS-1$
      "MAY", // Mayotte //$NON-NLS-1$
      "MEX", // Mexiko //$NON-NLS-1$
      "MIK", //$NON-NLS-1$
      "MD", // Moldawien //$NON-NLS-1$
      "MC", // Monaco //$NON-NLS-1$
      "MON", // Mongolei //$NON-NLS-1$
      "MOT", // Montserrat //$NON-NLS-1$
      "MOZ", // Mosambik //$NON-NLS-1$
      "MYA", // Myanmar //$NON-NLS-1$
      "SWA", // Namibia //$NON-NLS-1$
      "NAU", // Nauru //$NON-NLS-1$
      "NEP", // Nepal //$NON-NLS-1$
      "NKA", //$NON-NLS-1$
      "NZ", // Neuseeland //$NON-NLS-1$
      "NIC", // Nikaragua //$NON-NLS-1$
      "NL", // Niederlande //$NON-NLS-1$
      "NLA", // Niederländische Antillen //$NON-NLS-1$
      "RN", // Niger //$NON-NLS-1$
      "WAN",// Nigeria //$NON-NLS-1$
      "NIU",// Niue //$NON-NLS-1$
      "NMA",// Nördliche Marianen //$NON-NLS-1$
      "N", // Norwegen //$NON-NLS-1$
      "MAO", //$NON-NLS-1$
      "A", // Österreich //$NON-NLS-1$
      "PK", // Pakistan //$NON-NLS-1$
      "PAL", // Palau-Inseln //$NON-NLS-1$
      "PA", // Panama //$NON-NLS-1$
      "PNG", // Papua Neu-Guinea //$NON-NLS-1$
      "PY", // Paraguay //$NON-NLS-1$
      "PIN", //$NON-NLS-1$
      "PE", // Peru //$NON-NLS-1$
      "RP", // Philippinen //$NON-NLS-1$
      "PIT", // Pitcairn-Inseln //$NON-NLS-1$
      "PL", // Polen //$NON-NLS-1$
      "P", // Portugal //$NON-NLS-1$
      "PRI", // Puerto Rico //$NON-NLS-1$
      "REU", // Reunion //$NON-NLS-1$
      "RWA", // Ruanda //$NON-NLS-1$
      "RO", // Rumänien //$NON-NLS-1$
      "RUS", // Russland //$NON-NLS-1$
      "PIE", //$NON-NLS-1$
      "SOL",// Salomoninseln //$NON-NLS-1$
      "Z", // Sambia //$NON-NLS-1$
      "WS",// Samoa,West  //$NON-NLS-1$
      "RSM", // San Marino //$NON-NLS-1$
      "STP", // San Tome e Principe //$NON-NLS-1$
      "SAU", // Saudi-Arabien //$NON-NLS-1$
      "S", // Schweden  //$NON-NLS-1$
      "CH", // Schweiz  //$NON-NLS-1$
      "SN", // Senegal //$NON-NLS-1$
      "SY", // Seychellen //$NON-NLS-1$
      "WAL", // Sierra Leone //$NON-NLS-1$
      "ZW", // Simbabwe //$NON-NLS-1$
      "SGP", // Singapur //$NON-NLS-1$
      "SK", // Slowakei //$NON-NLS-1$
      "SLO", // Slowenien //$NON-NLS-1$
      "SP", "E", // Somalia, Spanien //$NON-NLS-1$ //$NON-NLS-2$
      "CL", // Sri Lanka //$NON-NLS-1$
      "HEL", // St Helena //$NON-NLS-1$
      "SCN", // St. Christopher und Nevis //$NON-NLS-1$
      "WL", // St. Lucia //$NON-NLS-1$
      "WV", // St. Vincent und die Grenadinen //$NON-NLS-1$
      "ZA", // Suedafrika //$NON-NLS-1$
      "SUD", // Sudan //$NON-NLS-1$
      "SME", // Suriname //$NON-NLS-1$
      "SD", // Swasiland //$NON-NLS-1$
      "SYR", // Syrien //$NON-NLS-1$
      "TAD", // Tadschikistan //$NON-NLS-1$
      "RC", // Taiwan //$NON-NLS-1$
      "EAT", // Tansania //$NON-NLS-1$
      "T", // Thailand //$NON-NLS-1$
      "TG", // Togo //$NON-NLS-1$
      "TOK", // Tokelau //$NON-NLS-1$
      "TON", // Tonga //$NON-NLS-1$
      "TT", // Trinidad und Tobago //$NON-NLS-1$
      "CHD", // Tschad //$NON-NLS-1$
      "CZ", // Tschechische Republik //$NON-NLS-1$
      "TN", // Tunesien  //$NON-NLS-1$
      "TR", // Türkei  //$NON-NLS-1$
      "TUR", // Türkei  //$NON-NLS-1$
      "TUC", // Turks- und Caicos-Inseln  //$NON-NLS-1$
      "TUV", // Tuvalu  //$NON-NLS-1$
      "EAU", // Uganda //$NON-NLS-1$
      "UA", // Ukraine //$NON-NLS-1$
      "H", // Ungarn  //$NON-NLS-1$
      "ROU", // Uruguay //$NON-NLS-1$
      "USB", // Usbekistan //$NON-NLS-1$
      "VAN", // Vanuatu //$NON-NLS-1$
      "V", // Vatikanstadt  //$NON-NLS-1$
      "YV", // Venezuela //$NON-NLS-1$
      "UAE", // Vereinigte Arabische Emirate //$NON-NLS-1$
      "USA", // Vereinigte Staaten von Amerika  //$NON-NLS-1$
      "VN", // Vietnam  //$NON-NLS-1$
      "BY", // Weißrussland  //$NON-NLS-1$
      "RCA", // Zentralafrikanische Republik  //$NON-NLS-1$
      "CY", "OTI", // Zypern  //$NON-NLS-1$ //$NON-NLS-2$
      "SCG", "SRB", //Serbien und Montenegro, Serbien //$NON-NLS-1$ //$NON-NLS-2$
      "MNE",//Montenegro //$NON-NLS-1$
      "KOS",//Kosovo //$NON-NLS-1$
      "OFW", //$NON-NLS-1$
      ""// Leereintrag //$NON-NLS-1$
      };

  /**
   * The private constructor blocks instances, and the class is final, so the table is used only
   * through the static field.
   */
  private ConstsLDKZ() {
    // keine Instanzen
  }
}
