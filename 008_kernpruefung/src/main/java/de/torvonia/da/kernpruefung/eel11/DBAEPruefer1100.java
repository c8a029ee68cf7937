/*
 * Validates the DBAE block of an EEL record field by field and collects one message for each rule
 * that fails into a combined result. The entry method fetches DBAE and the DSLW, DBAL and DBSF
 * blocks from the record. It builds a fresh block for any of the last three that is absent, then
 * runs every field check in a fixed order and merges their results. Each check reads fields by
 * position and builds its own result, so one record can yield several messages. Several checks
 * compare fields with one another, treating dates as yyyyMMdd strings and amounts as digit
 * strings.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kernpruefung.Rueckgabe;

/**
 * Holds no state besides the version constant, so one instance can check many records. Each check
 * method is protected and returns its own result, which lets a subclass override a single rule.
 */
public class DBAEPruefer1100 implements InternalPruefer {
    /**
     * Passed together with every message code to FehlerTextFactoryEEL11.getRawForDBFE, so all
     * texts of this checker are looked up under "11.00".
     */
    private static final String VERSION_1100 = "11.00";

    /**
     * Prüft den Baustein DBAE des Datensatzes EEL.
     */
    @Override
    public Rueckgabe pruefe(final Satz datensatz, final Satz vorlaufsatz) {
        // Gathers the results of all field checks and stays empty when the record has no DBAE
        // block.
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final Baustein dbae = datensatz.getBaustein("DBAE");
        // DBAL and DBSF supply fields for the BRUTTO1 and NETTO1 cross checks. These variables are
        // not final because a missing block is replaced below.
        Baustein dslw = datensatz.getBaustein("DSLW");
        Baustein dbal = datensatz.getBaustein("DBAL");
        Baustein dbsf = datensatz.getBaustein("DBSF");
        // Puts a newly constructed block, requested from the factory by name, in place of each
        // missing one, so the cross checks can read field positions without a null test. If
        // construction fails, the exception is swallowed and the variable keeps its previous
        // value.
        try {
            if (dslw == null) {
                dslw = new BausteinFactoryEEL11().constructBaustein("DSLW");
            }
            if (dbal == null) {
                dbal = new BausteinFactoryEEL11().constructBaustein("DBAL");
            }
            if (dbsf == null) {
                dbsf = new BausteinFactoryEEL11().constructBaustein("DBSF");
            }
        } catch (final KonstruktionsException e) {
            // Konstruktionsfehler werden ignoriert
        }

        // Without a DBAE block no check runs, and the empty result is returned rather than an
        // error.
        if (dbae != null) {
            // The order of these calls sets the order of messages in the merged result. Each check
            // returns its own result, so a failure in one field does not suppress the checks that
            // follow.
            rueck.addRueckgabe(pruefeKE(dbae));
            rueck.addRueckgabe(pruefeWAEHREELBRUTTO(dbae));
            rueck.addRueckgabe(pruefeDATUMAEBIS(dbae));
            rueck.addRueckgabe(pruefeEAZBEGINN1(dbae));
            rueck.addRueckgabe(pruefeEAZENDE1(dbae));
            // Only BRUTTO1 and NETTO1 look beyond DBAE: both read DBAL field 9, and BRUTTO1 also
            // reads DBSF field 7.
            rueck.addRueckgabe(pruefeBRUTTO1(dbae, dbal, dbsf));
            rueck.addRueckgabe(pruefeNETTO1(dbae, dbal));
            rueck.addRueckgabe(pruefeUMGEWAE(dbae));
            rueck.addRueckgabe(pruefeENTGART(dbae));
            rueck.addRueckgabe(pruefeBRUTTOAE(dbae));
            rueck.addRueckgabe(pruefeNETTOAE(dbae));
            rueck.addRueckgabe(pruefeEAZBEGINN2(dbae));
            rueck.addRueckgabe(pruefeEAZENDE2(dbae));
            rueck.addRueckgabe(pruefeBRUTTO2(dbae));
            rueck.addRueckgabe(pruefeNETTO2(dbae));
            rueck.addRueckgabe(pruefeEAZBEGINN3(dbae));
            rueck.addRueckgabe(pruefeEAZENDE3(dbae));
            rueck.addRueckgabe(pruefeBRUTTO3(dbae));
            rueck.addRueckgabe(pruefeNETTO3(dbae));
            rueck.addRueckgabe(pruefeEZKV(dbae));
            rueck.addRueckgabe(pruefeEZRV(dbae));
            rueck.addRueckgabe(pruefeEZALV(dbae));
        }

        // Returned even when nothing was checked, so callers always receive a result object.
        return rueck;
    }

    /**
     * Field 0 holds the block identifier, and anything other than exactly "DBAE", including
     * another case or padding, yields DBAE010.
     */
    protected Rueckgabe pruefeKE(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String ke = dbae.getFeld(0).getContent();
        if (!"DBAE".equals(ke)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE010"));
        }

        return rueck;
    }

    /**
     * Field 1 must be numeric, otherwise DBAE040 is reported. An all-zero value is accepted as it
     * is, and any other value must be at least 5000, otherwise DBAE042 is reported.
     */
    protected Rueckgabe pruefeWAEHREELBRUTTO(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String waehreel = dbae.getFeld(1).getContent();
        if (!Utilities.isNumeric(waehreel)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE040"));

        } else if (!Utilities.isZeroes(waehreel)) {
            // Reached only for numeric, non-zero content. For example, "00004999" parses to 4999
            // and is rejected, while "00005000" passes. The value must fit in an int, because
            // parseInt throws NumberFormatException otherwise and nothing here catches it.
            final int waehreelValue = Integer.parseInt(waehreel);
            if (waehreelValue < 5000) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE042"));
            }
        }

        return rueck;
    }

    /**
     * Field 2 is checked on its own and against field 1. The all-nines value 99999999 is accepted
     * alongside valid dates and zeroes.
     */
    protected Rueckgabe pruefeDATUMAEBIS(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String datumaebis = dbae.getFeld(2).getContent();
        final String waehreel = dbae.getFeld(1).getContent();

        // A value that fails the date-or-zeroes test and is not 99999999 gets DBAE045 and none of
        // the follow-up checks.
        if (!FeldPruefer.isValidDateOrZeroes(datumaebis)
                && !"99999999".equals(datumaebis)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE045"));
        } else {
            // Only a real date is tested for the 60-month deviation, so zeroes and 99999999 never
            // raise DBAE046.
            if (FeldPruefer.isValidDate(datumaebis)
                    && FeldPruefer.isDate60MonateAbweichend(datumaebis)) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE046"));
            }

            // When field 1 is all zeroes, field 2 must be all zeroes too, so even 99999999 raises
            // DBAE047.
            if (Utilities.isZeroes(waehreel)
                    && !Utilities.isZeroes(datumaebis)) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE047"));
            }

            // This branch is entered only when field 2 passed the date-or-zeroes test or equals
            // 99999999. DBAE048 therefore covers content that passed that test without being a
            // valid date, and only when field 1 is numeric and non-zero.
            if (!FeldPruefer.isValidDate(datumaebis)
                    && !"99999999".equals(datumaebis)
                    && Utilities.isNumericButNotZeroes(waehreel)) {
                if (!FeldPruefer.isValidDate(datumaebis)
                        && !"99999999".equals(datumaebis)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11
                            .getRawForDBFE(VERSION_1100, "DBAE048"));
                }
            }
        }

        return rueck;
    }

    /**
     * Field 3 uses the strict date test, not the date-or-zeroes test used for the starts of the
     * second and third periods.
     */
    protected Rueckgabe pruefeEAZBEGINN1(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String eazb1 = dbae.getFeld(3).getContent();
        if (!FeldPruefer.isValidDate(eazb1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE050"));
        }

        return rueck;
    }

    /**
     * Field 4 ends the first period. It is compared with field 3 only when both are valid dates,
     * so an invalid start is reported once by the start check and not again here.
     */
    protected Rueckgabe pruefeEAZENDE1(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String eazb1 = dbae.getFeld(3).getContent();
        final String eaze1 = dbae.getFeld(4).getContent();
        if (!FeldPruefer.isValidDate(eaze1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE060"));
        } else {
            // Both values are yyyyMMdd strings here, so string comparison orders them by date and
            // the first six characters give year and month.
            if (FeldPruefer.isValidDate(eazb1)) {

                // EAZE1 < EAZB1
                if (eaze1.compareTo(eazb1) < 0) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE061"));
                }

                // EAZE1 muss im Monat von EAZB1 oder im Folgemonat liegen
                if (!(eaze1.substring(0, 6).equals(eazb1.substring(0, 6)))) {
                    // ... nicht der gleiche Monat
                    final DateFormat df = new SimpleDateFormat("yyyyMMdd");
                    // Parses with SimpleDateFormat, which is lenient by default, after the strict
                    // validity check above. On a ParseException the method returns what it has,
                    // which skips only the month test.
                    Date date;
                    try {
                        date = df.parse(eaze1);
                    } catch (final ParseException ex) {
                        // ungültiges Datum wurde bereits gemeldet
                        return rueck;
                    }
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Stepping back one calendar month and comparing year and month with field 3
                    // accepts an end in the following month. For example, start 20240115 with end
                    // 20240310 rolls back to 20240210, whose month 202402 differs from 202401, so
                    // DBAE062 is reported, while end 20240210 rolls back to 20240110 and passes.
                    // Calendar clamps the day, so 20240331 becomes 20240229 and still lands in the
                    // previous month.
                    calendar.add(Calendar.MONTH, -1);
                    final String eaze1_rolled = df.format(calendar.getTime());

                    // ... es ist auch nicht der vorherige Monat
                    if (!(eaze1_rolled.substring(0, 6).equals(eazb1
                            .substring(0, 6)))) {
                        rueck.addMeldung(FehlerTextFactoryEEL11
                                .getRawForDBFE(VERSION_1100, "DBAE062"));
                    }
                }

            }
        }

        return rueck;
    }

    /**
     * Field 5 is checked for numeric form and against DBAL field 9 and DBSF field 7. The three ifs
     * are not chained, so DBAE070 does not stop the other two.
     */
    protected Rueckgabe pruefeBRUTTO1(final Baustein dbae,
            final Baustein dbal, final Baustein dbsf) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        // Felder
        final String dbal_mmkug = dbal.getFeld(9).getContent();
        final String dbsf_dheu = dbsf.getFeld(7).getContent();
        final String brutto1 = dbae.getFeld(5).getContent();

        if (!Utilities.isNumeric(brutto1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE070"));
        }
        // When DBAL field 9 is "1" or "2", field 5 may be zero only if DBAL's partner DBSF field 7
        // is non-zero. If both are zero, DBAE071 is reported.
        if (("1".equals(dbal_mmkug) || "2".equals(dbal_mmkug))
                && Utilities.isZeroes(dbsf_dheu)
                && Utilities.isZeroes(brutto1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE071"));
        }
        // When DBAL field 9 is "3", field 5 must be zero.
        if ("3".equals(dbal_mmkug) && !Utilities.isZeroes(brutto1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE072"));
        }

        return rueck;
    }

    /**
     * Field 6 must be numeric. Only then is it compared with field 5 and with DBAL field 9, where
     * "1" or "2" demands a non-zero amount and "3" a zero one, mirroring the BRUTTO1 rules.
     */
    protected Rueckgabe pruefeNETTO1(final Baustein dbae,
            final Baustein dbal) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        // Felder
        final String dbal_mmkug = dbal.getFeld(9).getContent();
        final String brutto1 = dbae.getFeld(5).getContent();
        final String netto1 = dbae.getFeld(6).getContent();

        if (!Utilities.isNumeric(netto1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE080"));
        } else {
            // This is a lexical comparison of digit strings, which matches numeric order only when
            // both fields have the same width, for example "00120" > "00099". Field 5 is not
            // re-checked for numeric form here.
            if (netto1.compareTo(brutto1) > 0) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE081"));
            }
            if (("1".equals(dbal_mmkug) || "2".equals(dbal_mmkug))
                    && Utilities.isZeroes(netto1)) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE082"));
            }
            if ("3".equals(dbal_mmkug) && !Utilities.isZeroes(netto1)) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE083"));
            }
        }

        return rueck;
    }

    /**
     * Field 7 only needs to be numeric and is not related to other fields here.
     */
    protected Rueckgabe pruefeUMGEWAE(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String umgewae = dbae.getFeld(7).getContent();
        if (!Utilities.isNumeric(umgewae)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE090"));
        }

        return rueck;
    }

    /**
     * Field 8 must be exactly "1", "2" or "3". Later checks on fields 9 and 11 branch on this
     * value without validating it again.
     */
    protected Rueckgabe pruefeENTGART(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String entgart = dbae.getFeld(8).getContent();
        if (!Utilities.isInEnum(entgart, "1", "2", "3")) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE100"));
        }

        return rueck;
    }

    /**
     * Built as an if-else ladder, so at most one of DBAE111, DBAE112 and DBAE113 is reported, in
     * that priority. None of them is reported when field 9 is not numeric.
     */
    protected Rueckgabe pruefeBRUTTOAE(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String entgart = dbae.getFeld(8).getContent();
        final String bruttoae1 = dbae.getFeld(9).getContent();
        final String brutto2 = dbae.getFeld(13).getContent();
        final String brutto1 = dbae.getFeld(5).getContent();

        if (!Utilities.isNumeric(bruttoae1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE110"));
        } else {
            // When field 8 is "1" or "3", field 9 must be zero.
            if (("1".equals(entgart) || "3".equals(entgart))
                    && !Utilities.isZeroes(bruttoae1)) {

                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE111"));
            } else {
                // When field 8 is "2" and field 13 is numeric and non-zero, field 9 must also be
                // non-zero.
                if (entgart.equals("2")
                        && Utilities.isNumericButNotZeroes(brutto2)
                        && Utilities.isZeroes(bruttoae1)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE112"));
                } else {
                    // Reached for field 8 "2" when DBAE112 does not apply, and for any other field
                    // 8 value. A non-zero field 9 whose text is identical to field 5, for example
                    // both "0001500", yields DBAE113.
                    if (bruttoae1.equals(brutto1)
                            && !Utilities.isZeroes(bruttoae1)) {
                        rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                                VERSION_1100, "DBAE113"));
                    }
                }
            }
        }
        return rueck;

    }

    /**
     * Field 10 is compared with field 9 only when both are numeric, so a non-numeric field 9,
     * already reported as DBAE110, leads to no further messages here.
     */
    protected Rueckgabe pruefeNETTOAE(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String bruttoae1 = dbae.getFeld(9).getContent();
        final String nettoae1 = dbae.getFeld(10).getContent();

        if (!Utilities.isNumeric(nettoae1)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE120"));
        } else {
            if (Utilities.isNumeric(bruttoae1)) {
                // Uses the same digit-string comparison as for the first period and assumes equal
                // widths.
                if (nettoae1.compareTo(bruttoae1) > 0) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE121"));
                }
                // A non-zero field 9 requires a non-zero field 10.
                if (Utilities.isNumericButNotZeroes(bruttoae1)
                        && Utilities.isZeroes(nettoae1)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE122"));
                }
            }
        }

        return rueck;
    }

    /**
     * Field 11, the start of the second period, may be a date or zeroes, and it must stay zero
     * when field 8 is "1".
     */
    protected Rueckgabe pruefeEAZBEGINN2(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String eazb2 = dbae.getFeld(11).getContent();
        final String entgart = dbae.getFeld(8).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(eazb2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE130"));
        } else {
            if (entgart.equals("1") && !Utilities.isZeroes(eazb2)) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE131"));
            }
        }

        return rueck;
    }

    /**
     * Built as a nested if-else chain, so at most one of DBAE141 to DBAE145 is reported, tested in
     * that order. DBAE140 replaces them all when field 12 is neither a date nor zeroes. Nothing
     * beyond that is checked when field 11 fails its own format test.
     */
    protected Rueckgabe pruefeEAZENDE2(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String eazb1 = dbae.getFeld(3).getContent();
        final String eazb2 = dbae.getFeld(11).getContent();
        final String eaze2 = dbae.getFeld(12).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(eaze2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE140"));

        } else {
            if (FeldPruefer.isValidDateOrZeroes(eazb2)) {
                // An end without a start gives DBAE141, and a start without an end gives DBAE142.
                if (Utilities.isZeroes(eazb2) && !Utilities.isZeroes(eaze2)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE141"));

                } else {
                    if (FeldPruefer.isValidDate(eazb2)
                            && Utilities.isZeroes(eaze2)) {
                        rueck.addMeldung(FehlerTextFactoryEEL11
                                .getRawForDBFE(VERSION_1100, "DBAE142"));

                    } else {
                        if (FeldPruefer.isValidDate(eaze2)) {
                            // Compares the end with the start of the second period as yyyyMMdd
                            // strings.
                            if (eaze2.compareTo(eazb2) < 0) {
                                rueck.addMeldung(FehlerTextFactoryEEL11
                                        .getRawForDBFE(VERSION_1100, "DBAE143"));
                            } else {
                                // Field 3 is compared here as a raw string, since its validity is
                                // checked only by the EAZBEGINN1 check. Equal dates also produce
                                // DBAE144, because the comparison uses greater-or-equal.
                                if (FeldPruefer.isValidDate(eaze2)
                                        && eaze2.compareTo(eazb1) >= 0) {
                                    // EAZE2 muss vor EAZB1 liegen
                                    rueck.addMeldung(FehlerTextFactoryEEL11
                                            .getRawForDBFE(VERSION_1100,
                                                    "DBAE144"));
                                } else {
                                    // EAZE2 muss im Monat von EAZB2 oder
                                    // im Folgemonat liegen
                                    if (!(eaze2.substring(0, 6)
                                            .equals(eazb2.substring(0, 6)))) {
                                        // ... nicht der gleiche Monat
                                        final DateFormat df = new SimpleDateFormat(
                                                "yyyyMMdd");
                                        // Applies the same one-month roll-back as for the first
                                        // period, so an end in the month after field 11's month
                                        // passes. For example, start 20231120 with end 20231205
                                        // rolls back to 20231105, which matches 202311. On a
                                        // ParseException the method returns without DBAE145.
                                        Date date;
                                        try {
                                            date = df.parse(eaze2);
                                        } catch (final ParseException ex) {
                                            // ungültiges Datum wurde bereits
                                            // gemeldet
                                            return rueck;
                                        }
                                        final Calendar calendar = Calendar
                                                .getInstance();
                                        calendar.setTime(date);
                                        calendar.add(Calendar.MONTH, -1);
                                        final String eaze2_rolled = df
                                                .format(calendar.getTime());

                                        // ... es ist auch nicht der vorherige
                                        // Monat
                                        if (!(eaze2_rolled.substring(0, 6)
                                                .equals(eazb2.substring(0, 6)))) {
                                            rueck.addMeldung(FehlerTextFactoryEEL11
                                                    .getRawForDBFE(
                                                            VERSION_1100,
                                                            "DBAE145"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return rueck;
    }

    /**
     * Field 13 must be numeric, and a non-zero amount is allowed only when field 12, the end of
     * the second period, is non-zero.
     */
    protected Rueckgabe pruefeBRUTTO2(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String eaze2 = dbae.getFeld(12).getContent();
        final String brutto2 = dbae.getFeld(13).getContent();

        if (!Utilities.isNumeric(brutto2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE150"));

        } else if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(brutto2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE151"));
        }

        return rueck;
    }

    /**
     * Mirrors the first period's net rules: field 14 is compared with field 13 only when both are
     * numeric. It must not exceed field 13, and it must be non-zero whenever field 13 is.
     */
    protected Rueckgabe pruefeNETTO2(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String brutto2 = dbae.getFeld(13).getContent();
        final String netto2 = dbae.getFeld(14).getContent();

        if (!Utilities.isNumeric(netto2)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE160"));

        } else {
            if (Utilities.isNumeric(brutto2)) {
                if (netto2.compareTo(brutto2) > 0) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE161"));
                }
                if (!Utilities.isZeroes(brutto2) && Utilities.isZeroes(netto2)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE162"));
                }
            }
        }

        return rueck;
    }

    /**
     * Field 15 may be a date or zeroes. A third period may start only when field 12 holds an end
     * for the second period, otherwise DBAE171 is reported.
     */
    protected Rueckgabe pruefeEAZBEGINN3(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String eaze2 = dbae.getFeld(12).getContent();
        final String eazb3 = dbae.getFeld(15).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(eazb3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE170"));
        } else {
            if (Utilities.isZeroes(eaze2) && !Utilities.isZeroes(eazb3)) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE171"));
            }
        }

        return rueck;
    }

    /**
     * Unlike the second-period end check, DBAE181, DBAE182 and DBAE183 are tested as separate ifs.
     * DBAE183 and DBAE184 end the method early, so the month test runs only for an end on or after
     * its start and before field 11.
     */
    protected Rueckgabe pruefeEAZENDE3(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String eazb2 = dbae.getFeld(11).getContent();
        final String eazb3 = dbae.getFeld(15).getContent();
        final String eaze3 = dbae.getFeld(16).getContent();

        if (!FeldPruefer.isValidDateOrZeroes(eaze3)) {
            // A malformed field 16 ends the check with DBAE180 alone.
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE180"));
            return rueck;
        } else {
            if (FeldPruefer.isValidDateOrZeroes(eazb3)) {
                if (Utilities.isZeroes(eazb3) && !Utilities.isZeroes(eaze3)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE181"));
                }
                if (FeldPruefer.isValidDate(eazb3) && Utilities.isZeroes(eaze3)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE182"));
                }
                if (FeldPruefer.isValidDate(eaze3)) {
                    if (eaze3.compareTo(eazb3) < 0) {
                        rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                                VERSION_1100, "DBAE183"));
                        return rueck;
                    } else {
                        // The third period must end strictly before the second one starts in field
                        // 11. Field 11 is read as a raw string here, without a validity test of
                        // its own.
                        if (FeldPruefer.isValidDate(eaze3)
                                && eaze3.compareTo(eazb2) >= 0) {
                            rueck.addMeldung(FehlerTextFactoryEEL11
                                    .getRawForDBFE(VERSION_1100, "DBAE184"));
                            return rueck;
                        } else {
                            // EAZE3 muss im Monat von EAZB3 oder im
                            // Folgemonat liegen
                            if (!(eaze3.substring(0, 6).equals(eazb3.substring(
                                    0, 6)))) {
                                // ... nicht der gleiche Monat
                                final DateFormat df = new SimpleDateFormat(
                                        "yyyyMMdd");
                                // Applies the same roll-back month rule. For end 20240301 and
                                // start 20240131, the roll-back gives 20240201, whose month 202402
                                // differs from 202401, so DBAE185 is reported.
                                Date date = null;
                                try {
                                    date = df.parse(eaze3);
                                } catch (final ParseException ex) {
                                    // ungültiges Datum wurde bereits gemeldet
                                    return rueck;
                                }
                                final Calendar calendar = Calendar
                                        .getInstance();
                                calendar.setTime(date);
                                calendar.add(Calendar.MONTH, -1);
                                final String eaze3_rolled = df.format(calendar
                                        .getTime());

                                // ... es ist auch nicht der vorherige Monat
                                if (!(eaze3_rolled.substring(0, 6).equals(eazb3
                                        .substring(0, 6)))) {
                                    rueck.addMeldung(FehlerTextFactoryEEL11
                                            .getRawForDBFE(VERSION_1100,
                                                    "DBAE185"));
                                }
                            }

                        }
                    }
                }
            }
        }

        return rueck;
    }

    /**
     * Field 17 must be numeric, and as for the second period, a non-zero amount requires a
     * non-zero end in field 16.
     */
    protected Rueckgabe pruefeBRUTTO3(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
        final String brutto3 = dbae.getFeld(17).getContent();
        final String eaze3 = dbae.getFeld(16).getContent();

        if (!Utilities.isNumeric(brutto3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE190"));
        } else {
            if (Utilities.isZeroes(eaze3) && !Utilities.isZeroes(brutto3)) {
                rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                        VERSION_1100, "DBAE191"));
            }
        }

        return rueck;
    }

    /**
     * Field 18 follows the same net-versus-gross rules as the other periods. It is compared with
     * field 17 only when both are numeric, must not be larger, and must be non-zero whenever field
     * 17 is.
     */
    protected Rueckgabe pruefeNETTO3(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String brutto3 = dbae.getFeld(17).getContent();
        final String netto3 = dbae.getFeld(18).getContent();

        if (!Utilities.isNumeric(netto3)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE200"));
        } else {
            if (Utilities.isNumeric(brutto3)) {
                if (netto3.compareTo(brutto3) > 0) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE201"));
                }
                if (!Utilities.isZeroes(brutto3) && Utilities.isZeroes(netto3)) {
                    rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                            VERSION_1100, "DBAE202"));
                }
            }
        }

        return rueck;
    }

    /**
     * Fields 19, 20 and 21 are each checked only for numeric form, with no rules linking them to
     * other fields.
     */
    protected Rueckgabe pruefeEZKV(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String ezkv = dbae.getFeld(19).getContent();
        if (!Utilities.isNumeric(ezkv)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE210"));
        }

        return rueck;
    }

    /**
     * Field 20 only needs to be numeric, otherwise DBAE220 is reported.
     */
    protected Rueckgabe pruefeEZRV(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String ezrv = dbae.getFeld(20).getContent();
        if (!Utilities.isNumeric(ezrv)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE220"));
        }

        return rueck;
    }

    /**
     * Field 21 only needs to be numeric, otherwise DBAE230 is reported. This is the last check the
     * entry method runs.
     */
    protected Rueckgabe pruefeEZALV(final Baustein dbae) {
        final CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();

        final String ezalv = dbae.getFeld(21).getContent();
        if (!Utilities.isNumeric(ezalv)) {
            rueck.addMeldung(FehlerTextFactoryEEL11.getRawForDBFE(
                    VERSION_1100, "DBAE230"));
        }

        return rueck;
    }

}
