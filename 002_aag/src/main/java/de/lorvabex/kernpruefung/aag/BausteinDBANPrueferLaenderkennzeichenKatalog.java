package de.lorvabex.kernpruefung.aag;

/**
 * Liste aller gültigen Ländercodes.
 */
public interface BausteinDBANPrueferLaenderkennzeichenKatalog {

  /**
   * Liste aller gültigen Länder-Kennzeichen.
   */
  String[] LAENDERKENNZEICHEN = {"AFG", "ET", "AL", "DZ", "AJ", "AS", "AND", "AGO", "ANG", "AT", "ANT", "AQU", "RA", "ARM", "ASE",
          "ETH", "AUS", "BS", "BRN", "BD", "BDS", "B", "BH", "DY", "BER", "BHT", "BOL", "BIH", "RB", "BR", "BJ", "BRU", "BG", "HV", "RU",
          "CUE", "RCH", "TJ", "COI", "CR", "CI", "DK", "D", "WD", "DOM", "DSC", "EC", "ES", "ERI", "EST", "FAL", "FR", "FJI", "FIN",
          "F", "FG", "FP", "GAB", "WAG", "GEO", "GH", "GIB", "WG", "GR", "GRO", "GB", "GUA", "GUM", "GCA", "RG", "GUB", "GUY", "RH",
          "HCA", "HOC", "IND", "RI", "MAN", "IRQ", "IR", "IRL", "IS", "IL", "I", "JA", "J", "YEM", "JOR", "YU", "KAI", "K", "CAM", "CDN",
          "KAN", "CV", "KAS", "QAT", "EAK", "KIS", "KIB", "CO", "KOM", "RCB", "ZRE", "KOR", "ROK", "KOS", "HR", "C", "KWT", "LAO",
          "LS", "LV", "RL", "LB", "LAR", "FL", "LT", "L", "MAC", "RM", "MK", "MW", "MAL", "BIO", "RMM", "M", "MA", "MAR", "MAT", "RIM",
          "MS", "MAY", "MEX", "MIK", "MD", "MC", "MON", "MNE", "MOT", "MOZ", "MYA", "SWA", "NAU", "NEP", "NKA", "NZ", "NIC", "NL", "NLA",
          "RN", "WAN", "NIU", "NMA", "N", "MAO", "A", "PK", "PAL", "PA", "PNG", "PY", "PIN", "PE", "RP", "PIT", "PL", "P", "PRI", "REU",
          "RWA", "RO", "RUS", "PIE", "SOL", "Z", "WS", "RSM", "STP", "SAU", "S", "CH", "SN", "SRB", "SCG", "SY", "WAL", "ZW", "SGP", "SK",
          "SLO", "SP", "E", "CL", "HEL", "SCN", "WL", "WV", "ZA", "SUD", "SME", "SD", "SYR", "TAD", "RC", "EAT", "T", "OTI", "TG", "TOK",
          "TON", "TT", "CHD", "CZ", "TN", "TR", "TUR", "TUC", "TUV", "EAU", "UA", "H", "ROU", "USB", "VAN", "V", "YV", "UAE", "USA", "VN",
          "BY", "RCA", "CY"};
}
