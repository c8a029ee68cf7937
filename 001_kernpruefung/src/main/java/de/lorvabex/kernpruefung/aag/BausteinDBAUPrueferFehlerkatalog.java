/*
 * Constant message codes for a record-segment checker. Fields of an interface are implicitly
 * public static final, so an implementing checker can add them to its result by simple name. F_910
 * is declared apart from the numbered field codes.
 */
package de.lorvabex.kernpruefung.aag;

public interface BausteinDBAUPrueferFehlerkatalog {

  String F_001 = "";
  String F_010 = "";
  String F_012 = "";
  String F_020 = "";
  String F_022 = "";
  String F_024 = "";
  String F_030 = "";
  String F_032 = "";
  String F_034 = "";
  String F_036 = "";
  String F_040 = "";
  String F_042 = "";
  String F_050 = "";
  String F_052 = "";
  String F_060 = "";
  String F_062 = "";
  String F_070 = "";
  String F_080 = "";
  String F_082 = "";
  String F_090 = "";
  String F_092 = "";
  String F_100 = "";
  String F_102 = "";
  String F_110 = "";
  String F_112 = "";
  String F_120 = "";
  String F_122 = "";
  String F_130 = "";
  String F_140 = "";
  String F_142 = "";
  String F_150 = "";
  String F_152 = "";
  String F_160 = "";
  String F_162 = "";
  String F_170 = "";
  String F_180 = "";
  String F_182 = "";
  String F_190 = "";
  String F_192 = "";

  String F_910 = "";
}
