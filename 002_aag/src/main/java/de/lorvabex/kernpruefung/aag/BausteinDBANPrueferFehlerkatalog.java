package de.lorvabex.kernpruefung.aag;

/**
 * Error texts for the DBAN checks, one constant per error. Each text starts with "DBAN" and the
 * same three-digit number as the constant's name, for example F_120 and "DBAN120 …", followed by
 * the message. When adding or renumbering an error, keep the name and the text prefix in step.
 * Interface fields are implicitly public static final, and each of these is a compile-time
 * constant string. The Java compiler therefore copies the text into every class that uses it.
 * After changing a text, those classes must be recompiled, or they keep the old message. The
 * numbers rise through the file but leave gaps, so a new code can go between existing ones without
 * shifting any other.
 */
public interface BausteinDBANPrueferFehlerkatalog {

  /** Fehler 001: Kennung ungleich DBAN */
  String F_001 = "DBAN001 KENNUNG ungleich DBAN";

  /** Fehler 012: LAENDER-KENNZ unzulässige Angaben (ungleich Anlage 8 Gemeinsames Rundschreiben) */
  String F_012 = "DBAN012 LAENDER-KENNZ unzul. Angaben (ungl. Anlage 8 Gem. Rundschreiben)";

  /** Fehler 013: LAENDER-KENNZ YU oder SCG unzulässig */
  String F_013 = "DBAN013 LAENDER-KENNZ = YU oder SCG unzulässig";

  /** Fehler 014: LAENDER-KENNZ OFW unzulässig */
  String F_014 = "DBAN014 LAENDER-KENNZ = OFW unzulässig";

  /** Fehler 018: PLZ besteht nur aus Leerzeichen unzulässig */
  String F_018 = "DBAN018 PLZ = Leerzeichen unzulässig";

  /** Fehler 020: PLZ (Inland) nur 01000 bis 99999 zulässig */
  String F_020 = "DBAN020 PLZ (Inland) nur 01000 bis 99999 zulässig";

  /** Fehler 022: PLZ (Ausland) unzulässige Zeichen */
  String F_022 = "DBAN022 PLZ (Ausland) unzulässige Zeichen";

  /** Fehler 024: PLZ enthält mehrfach aufeinanderfolgende Bindestriche */
  String F_024 = "DBAN024 PLZ enthält mehrfach aufeinanderfolgende Bindestriche";

  /** Fehler 026: PLZ enthält unzulässigen Aufbau */
  String F_026 = "DBAN026 PLZ enthält unzulässigen Aufbau";

  /** Fehler 118: ORT = Leerzeichen unzulässig */
  String F_118 = "DBAN118 ORT = Leerzeichen unzulässig";

  /** Fehler 120: ORT enthält mehrfach aufeinanderfolgende Sonderzeichen und Leerzeichen */
  String F_120 = "DBAN120 ORT enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";

  /** Fehler 121: WOHNORT beginnt mit mindestens 3 gleichen Buchstaben */
  String F_121 = "DBAN121 WOHNORT beginnt mit mindestens 3 gleichen Buchstaben";

  /** Fehler 124: WOHNORT erste Stelle kein Buchstabe */
  String F_124 = "DBAN124 WOHNORT erste Stelle kein Buchstabe";

  /** Fehler 126: WOHNORT (Inland) unzulässige Zeichen */
  String F_126 = "DBAN126 WOHNORT ( Inland) unzulässige Zeichen";

  /** Fehler 128: WOHNORT enthält Punkt, davor keinen Buchstaben (Inland) */
  String F_128 = "DBAN128 WOHNORT (Inland) enthält Punkt, davor keinen Buchstaben";

  /** Fehler 130: WOHNORT besteht nicht aus mindestens zwei Buchstaben */
  String F_130 = "DBAN130 WOHNORT besteht nicht aus mindestens 2 Buchstaben";

  /** Fehler 132: WOHNORT (Inland) letztes Zeichen ungleich Buchstabe oder rechte Klammer oder Punkt  */
  String F_132 = "DBAN132 WOHNORT (Inland) letzt.Zeichen ungl.Buchst./rechte Klammer/Punkt";

  /** Fehler 140: WOHNORT (Ausland) unzulässige Zeichen */
  String F_140 = "DBAN140 WOHNORT (Ausland) unzulässige Zeichen";

  /** Fehler 144: Ort (Ausland) letztes Zeichen unzulässig */
  String F_144 = "DBAN144 ORT (Ausland) letztes Zeichen unzulässig";

  /** Fehler 150: STR enthält mehrfach aufeinanderfolgende Sonderzeichen und Leerzeichen */
  String F_150 = "DBAN150 STR enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";

  /** Fehler 151: Straße beginnt mit mindestens 3 gleichen Zeichen ungleich III oder MMM */
  String F_151 = "DBAN151 STRASSE beginnt mit min. 3 gleichen Buchstaben ungl III oder MMM";

  /** Fehler 154: STRASSE (Ausland) nicht vorhanden */
  String F_154 = "DBAN154 STRASSE (Ausland) nicht vorhanden";

  /** Fehler 156: STRASSE unzulässiges Zeichen */
  String F_156 = "DBAN156 STRASSE unzulässiges Zeichen";

  /** Fehler 158: STRASSE besteht nicht aus mindestens 2 Zeichen oder es handelt sich um einen Großbuchstaben */
  String F_158 = "DBAN158 STRASSE nicht mindestens 2 Zeichen oder ein Großbuchstabe";

  /** Fehler 160: STRASSE beginnt nicht mit zulässigen Zeichen */
  String F_160 = "DBAN160 STRASSE beginnt nicht mit einem zulässigen Zeichen";

  /** Fehler 162: STRASSE beginnt mit einer Ziffer, Folgezeichen unzulässig */
  String F_162 = "DBAN162 STRASSE beginnt mit einer Ziffer, Folgezeichen unzulässig";

  /** Fehler 164: STRASSE enthält vor der ersten Ziffer keinen Großbuchstaben, kein Leerzeichen oder keinen Punkt */
  String F_164 = "DBAN164 STRASSE enth. vor 1. Ziffer kein Großbuchst., Leerz. oder Punkt";

  /** Fehler 166: STRASSE enthält Punkt, davor kein Buchstabe oder Ziffer */
  String F_166 = "DBAN166 STRASSE enthält Punkt, davor keinen Buchstaben oder Ziffer";

  /** Fehler 168: STRASSE endet mit unzulässigem Zeichen */
  String F_168 = "DBAN168 STRASSE endet mit unzulässigem Zeichen";

  /** Fehler 170: NR enthält mehrfach aufeinanderfolgende Sonderzeichen und Leerzeichen */
  String F_170 = "DBAN170 NR enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";

  /** Fehler 174: NR unzulässiges Zeichen */
  String F_174 = "DBAN174 NR unzulässiges Zeichen";

  /** Fehler 176: NR beginnt bzw. endet nicht mit Buchstabe oder Ziffer  */
  String F_176 = "DBAN176 NR beginnt bzw. endet nicht mit Buchstaben oder Ziffer";

  /** Fehler 180: ADRZU enthält mehrfach aufeinanderfolgende Sonderzeichen und Leerzeichen */
  String F_180 = "DBAN180 ADRZU enthält mehrf. aufeinander folgende Sonder- und Leerzeichen";

  /** Fehler 181: ADRZU beginnt mit 3 gleichen Zeichen ungleich III  */
  String F_181 = "DBAN181 ADRZU beginnt mit mindestens 3 gleichen Buchstaben ungl. III";

  /** Fehler 184: ADRZU unzulässiges Zeichen */
  String F_184 = "DBAN184 ADRZU unzulässiges Zeichen";

  /** Fehler 185: ADRZU beginnt nicht mit Buchstabe oder Ziffer */
  String F_185 = "DBAN185 ADRZU beginnt nicht mit Buchstabe oder Ziffer";

  /** Fehler 188: ADRZU enthält Punkt, davor keinen Buchstaben oder Ziffer */
  String F_188 = "DBAN188 ADRZU enthält Punkte, davor keinen Buchstaben oder Ziffer";

  /** Fehler 910: Länge DBAN falsch, Abbruch */
  String F_910 = "DBAN910 Länge DBAN falsch, Abbruch";
}
