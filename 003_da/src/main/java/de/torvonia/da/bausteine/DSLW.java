/*
 * Checks one fixed-layout record that is split into fields by position, in one of two layouts
 * chosen once at construction from the record's two-character version field. The constructor fixes
 * the version. Every layout accessor then reads the matching set of parallel arrays, so each
 * layout's arrays must stay the same length and in the same order. pruefe runs the per-field
 * checks in field order and merges their messages into one result. The checks read this record's
 * fields by index, and for cross-record rules they look up other records by key in the supplied
 * map, above all the VOSZ record, whose field 1 selects between the AGEEL and SVEEL rules. Version
 * 4 records get only the first eight checks.
 */
package de.torvonia.da.bausteine;

import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.utils.Utilities;
import de.torvonia.da.kernpruefung.eel.RueckgabeEELImpl;

import java.util.Calendar;
import java.util.Map;

import kernpruefung.Rueckgabe;

public class DSLW extends DatenBaustein {
    private static final String DBKENNUNG = "DSLW";
    private static final String DBNAME4 = "DSLWv4";
    private static final String DBNAME5 = "DSLWv5";
    /**
     * Field counts per layout; each must equal the length of that layout's four parallel arrays
     * (30 and 39 entries).
     */
    private static final int FELD_COUNT4 = 30;
    private static final int FELD_COUNT5 = 39;
    /**
     * Total record widths; each equals the sum of the matching FELDLENGTH array, as traced at
     * those arrays (190 and 261).
     */
    private static final int DEFINED_LENGTH4 = 190;
    private static final int DEFINED_LENGTH5 = 261;

    /**
     * The first four fields take 4+5+15+15 = 39 characters in both layouts, so substring(39, 41)
     * is the two-character VERNR field. A record of at least 42 characters with "04" there is
     * parsed as version 4. Anything else, including "05" or a shorter string, is parsed as version
     * 5. rawStr must not be null, because length() is called on it first.
     */
    public DSLW(String rawStr) throws KonstruktionsException {
        // The test is length() > 41, not >= 41, so a string of exactly 41 characters ending in
        // "04" is still treated as version 5.
        if (rawStr.length() > 41 && rawStr.substring(39, 41).equals("04")) {
            initialize(rawStr, 4);
        } else {
            initialize(rawStr, 5);
        }
    }

    /**
     * Each check builds its own result, which is merged here, so the order of these calls sets the
     * order of the messages. VF, AZVU, DID and FAXAP have no rule and return null instead of a
     * result.
     */
    @Override
    public Rueckgabe pruefe(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        rueck.addRueckgabe(pruefeKE(bausteine));
        rueck.addRueckgabe(pruefeVF(bausteine));
        rueck.addRueckgabe(pruefeBBNRAB(bausteine));
        rueck.addRueckgabe(pruefeBBNREP(bausteine));
        rueck.addRueckgabe(pruefeVERNR(bausteine));
        rueck.addRueckgabe(pruefeED(bausteine));
        rueck.addRueckgabe(pruefeFEKZ(bausteine));
        rueck.addRueckgabe(pruefeFEAN(bausteine));
        // Version 4 (mit DSLW041 abgewiesen): die weiteren Felder liegen nicht wie in Version 5
        if (getVersion() == 4) {
            return rueck;
        }
        // From here on, the checks read indices that follow the version 5 layout (FELDNAME_K5),
        // where index 8 is VSNR and index 21 is GD.
        rueck.addRueckgabe(pruefeVSNR(bausteine));
        rueck.addRueckgabe(pruefeGEBDAT(bausteine));
        rueck.addRueckgabe(pruefeBBNRVU(bausteine));
        rueck.addRueckgabe(pruefeAZVU(bausteine));
        rueck.addRueckgabe(pruefeBBNRKK(bausteine));
        rueck.addRueckgabe(pruefeDID(bausteine));
        rueck.addRueckgabe(pruefeBBNRAS(bausteine));
        rueck.addRueckgabe(pruefeANRAP(bausteine));
        rueck.addRueckgabe(pruefeNAMEAP(bausteine));
        rueck.addRueckgabe(pruefeTELAP(bausteine));
        rueck.addRueckgabe(pruefeFAXAP(bausteine));
        rueck.addRueckgabe(pruefeRUECKEEL(bausteine));
        rueck.addRueckgabe(pruefeRESERVE(bausteine));
        rueck.addRueckgabe(pruefeGD(bausteine));
        rueck.addRueckgabe(pruefeKZSTORNO(bausteine));
        rueck.addRueckgabe(pruefeMMxx(bausteine));

        return rueck;
    }

    /**
     * KE is not read from this record. The rule is that field 1 of the VOSZ record must be AGEEL
     * or SVEEL, and a mismatch is reported as this record's DSLW010. The map must hold a VOSZ
     * entry, since the lookup result is dereferenced directly, as it is in the other VOSZ-based
     * checks.
     */
    protected Rueckgabe pruefeKE(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String vosz_vfmm = bausteine.get("VOSZ").getFeld(1).getContent();
        if (!Utilities.isInEnum(vosz_vfmm, "AGEEL", "SVEEL")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW010"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeVF(Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Index 2 is BBNRAB in both layouts. The same FeldPruefer.isValidBBNR rule is applied to
     * BBNREP, BBNRVU, BBNRKK and, when it is filled, BBNRAS.
     */
    protected Rueckgabe pruefeBBNRAB(Map<String, DatenBaustein> bausteine){
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String bbnrab = getFeld(2).getContent();

        if (!FeldPruefer.isValidBBNR(bbnrab)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW020"));
        }

        return rueck;
    }

    protected Rueckgabe pruefeBBNREP(Map<String, DatenBaustein> bausteine){
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String bbnrep = getFeld(3).getContent();

        if (!FeldPruefer.isValidBBNR(bbnrep)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW030"));
        }

        return rueck;
    }

    /**
     * Non-numeric content yields only DSLW040. The early return keeps DSLW041 from being added on
     * top of it.
     */
    protected Rueckgabe pruefeVERNR(Map<String, DatenBaustein> bausteine){
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String vernr = getFeld(4).getContent();

        if (!Utilities.isNumeric(vernr)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW040"));
            return rueck;
        }

        // The comparison is with the exact two-character string, so only "05" passes. A version 4
        // record, which the constructor recognised by "04" in this same field, always ends up with
        // DSLW041.
        if (!"05".equals(vernr)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW041"));
        }

        return rueck;
    }

    /**
     * ED carries a date in its first 8 characters and a time in the next 6 (positions 8 to 13).
     * The remaining 6 of its 20 characters are not examined. The content must be at least 14
     * characters long for the substring calls.
     */
    protected Rueckgabe pruefeED(Map<String, DatenBaustein> bausteine){
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String ed = getFeld(5).getContent();

        // The digit gate returns early, so the date and time helpers only ever see digits.
        if (!Utilities.isNumeric(ed)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW050"));
            return rueck;
        }

        // The three checks below are independent, so one record can collect DSLW051, DSLW052 and
        // DSLW053 together.
        if (!FeldPruefer.isValidDate(ed.substring(0, 8))) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW051"));
        }
        if (FeldPruefer.isDateInFuture(ed.substring(0, 8))) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW052"));
        }
        if (!FeldPruefer.isValidTime(ed.substring(8, 14))) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW053"));
        }

        return rueck;
    }

    protected Rueckgabe pruefeFEKZ(Map<String, DatenBaustein> bausteine){
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String fekz = getFeld(6).getContent();

        if (!Utilities.isNumeric(fekz)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW060"));
            return rueck;
        }

        if (!Utilities.isInEnum(fekz, "0", "1")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW061"));
        }

        return rueck;
    }

    /**
     * FEKZ is read again from field 6 instead of relying on pruefeFEKZ. Example: FEKZ "0" with
     * FEAN "3" gives DSLW071, while FEKZ "1" with FEAN "0" gives no message here.
     */
    protected Rueckgabe pruefeFEAN(Map<String, DatenBaustein> bausteine){
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String fekz = getFeld(6).getContent();
        String fean = getFeld(7).getContent();

        if (!Utilities.isNumeric(fean)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW070"));
            return rueck;
        }

        // If FEKZ was not numeric (DSLW060), "0".equals(fekz) is false, so only the FEAN digit
        // check applies and DSLW071 cannot appear.
        if ("0".equals(fekz) && !"0".equals(fean)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW071"));
        }

        return rueck;
    }

    /**
     * isValidRVNR1 acts as a gate: when it fails, only DSLW081 is reported and every later VSNR
     * rule is skipped. Past the gate, the remaining checks are independent and can each add their
     * own message.
     */
    protected Rueckgabe pruefeVSNR(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String vsnr = getFeld(8).getContent();
        String vosz_vfmm = bausteine.get("VOSZ").getFeld(1).getContent();

        if (!FeldPruefer.isValidRVNR1(vsnr)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW081"));
            return rueck;
        }

        // The first two characters must appear in FeldPruefer.BEVSNR. Under AGEEL they must also
        // not appear in FeldPruefer.ITVSNR (DSLW085 below).
        if (!Utilities.isInEnum(vsnr.substring(0, 2), FeldPruefer.BEVSNR)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW082"));
        }

        if (!FeldPruefer.isValidRVNR2(vsnr)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW083"));
        }

        if (!FeldPruefer.isValidRVNR3(vsnr)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW084"));
        }

        if ("AGEEL".equals(vosz_vfmm) && Utilities.isInEnum(vsnr.substring(0, 2), FeldPruefer.ITVSNR)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW085"));
        }

        return rueck;
    }

    /**
     * After the digit gate, three independent checks run: isValidDate0000 (DSLW092), not older
     * than the reference date 150 years back (DSLW093), and isDateInPast (DSLW094). A failed
     * DSLW092 does not stop the later two.
     */
    protected Rueckgabe pruefeGEBDAT(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String gebdat = getFeld(9).getContent();

        if (!Utilities.isNumeric(gebdat)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW090"));
            return rueck;
        }

        if (!FeldPruefer.isValidDate0000(gebdat)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW092"));
        }

        // roll on YEAR shifts only the year of the current date by -150 and keeps the month and
        // day. The result is formatted with FeldPruefer.DATE_FORMAT so that it can be compared
        // with gebdat as a string.
        Calendar calendar = Calendar.getInstance();
        calendar.roll(Calendar.YEAR, -150);
        String past = FeldPruefer.DATE_FORMAT.format(calendar.getTime());
        // compareTo is a lexicographic string comparison. A positive result means gebdat sorts
        // before the reference string, which is reported as DSLW093. This matches date order only
        // while both strings share the fixed-width layout of DATE_FORMAT.
        if (past.compareTo(gebdat) > 0) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW093"));
        }

        if (!FeldPruefer.isDateInPast(gebdat)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW094"));
        }

        return rueck;
    }

    protected Rueckgabe pruefeBBNRVU(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String bbnrvu = getFeld(10).getContent();

        if (!FeldPruefer.isValidBBNR(bbnrvu)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW100"));
        }

        return rueck;
    }

    protected Rueckgabe pruefeAZVU(Map<String, DatenBaustein> bausteine) {

        return null;
    }

    /**
     * Both BBNR values are read trimmed, so padding in the 15-character fields does not affect the
     * equality test. The format check does not return early, so an invalid number can also collect
     * DSLW111 or DSLW112. Under SVEEL only the format check applies.
     */
    protected Rueckgabe pruefeBBNRKK(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String bbnrep = getFeld(3).getTrimmedContent();
        String bbnrkk = getFeld(12).getTrimmedContent();
        String vosz_vfmm = bausteine.get("VOSZ").getFeld(1).getContent();

        if (!FeldPruefer.isValidBBNR(bbnrkk)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW110"));
        }

        if ("AGEEL".equals(vosz_vfmm)) {
            // Under AGEEL the number must not be one of these five listed values (DSLW111). It
            // must also equal the trimmed BBNREP (DSLW112).
            if (Utilities.isInEnum(bbnrkk, "32023311", "35382142", "37912580", "47056789", "15451439")) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW111"));
            }
            if (!bbnrkk.equals(bbnrep)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW112"));
            }
        }

        return rueck;
    }

    protected Rueckgabe pruefeDID(Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * BBNRAS is optional. Empty content passes without a message, and only a filled value must
     * pass isValidBBNR. What counts as empty is decided by Utilities.isEmpty.
     */
    protected Rueckgabe pruefeBBNRAS(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String bbnras = getFeld(14).getContent();

        if (!Utilities.isEmpty(bbnras)) {
            if (!FeldPruefer.isValidBBNR(bbnras)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW120"));
            }
        }

        return rueck;
    }

    /**
     * ANR-AP must be exactly "M" or "W". By contrast, NAME-AP and TEL-AP below only have to be
     * non-empty, and FAX-AP has no rule and returns null.
     */
    protected Rueckgabe pruefeANRAP(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String anrap = getFeld(15).getContent();


        if (!Utilities.isInEnum(anrap, "M", "W")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW130"));
        }

        return rueck;
    }

    protected Rueckgabe pruefeNAMEAP(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String nameap = getFeld(16).getContent();

        if (Utilities.isEmpty(nameap)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW140"));
        }

        return rueck;
    }

    protected Rueckgabe pruefeTELAP(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String telap = getFeld(17).getContent();

        if (Utilities.isEmpty(telap)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW150"));
        }

        return rueck;
    }

    protected Rueckgabe pruefeFAXAP(Map<String, DatenBaustein> bausteine) {
        return null;
    }

    /**
     * Only the AGEEL case is enforced: there the flag must be J or N (DSLW160). For any other VOSZ
     * value, no message is produced here.
     */
    protected Rueckgabe pruefeRUECKEEL(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String rueckeel = getFeld(19).getContent();
        String vosz_vfmm = bausteine.get("VOSZ").getFeld(1).getContent();

        if ("AGEEL".equals(vosz_vfmm) && !Utilities.isInEnum(rueckeel, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW160"));
        }
        if ("SVEEL".equals(vosz_vfmm) && !Utilities.isInEnum(rueckeel, "N")) {

        }

        return rueck;
    }

    /**
     * The reserve field must be empty. Any content, as judged by Utilities.isEmpty, gives DSLW170.
     */
    protected Rueckgabe pruefeRESERVE(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String reserve = getFeld(20).getContent();

        if (!Utilities.isEmpty(reserve)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW170"));
        }

        return rueck;
    }


    /**
     * GD passes a digit gate first and must then be one of the 14 codes in GD_GD. pruefeMMxx reads
     * field 21 on its own, so its GD rules still run when this check fails.
     */
    protected Rueckgabe pruefeGD(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String gd = getFeld(21).getContent();

        if (!Utilities.isNumeric(gd)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW180"));
            return rueck;
        }

        if (!Utilities.isInEnum(gd, GD_GD)) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW181"));

        }

        return rueck;
    }

    /**
     * KENNZST is index 22 in the version 5 layout and must be J or N.
     */
    protected Rueckgabe pruefeKZSTORNO(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String kzstorno = getFeld(22).getContent();

        if (!Utilities.isInEnum(kzstorno, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW190"));
        }
        return rueck;
    }


    /**
     * Sixteen flag blocks, fields 23 to 38, follow one pattern. A value other than J or N gives
     * the block's first message and skips its other rules. With a valid value, J requires the
     * matching record key (DBNA to DBSE) in the map. GD then forces J when it is in the block's _J
     * list and N when it is in the _N list, and leaves the flag free otherwise. No block returns
     * early, so the messages accumulate. Example: GD "03" forces MMMU to J and every other flag
     * except MMNA and MMAN to N.
     */
    protected Rueckgabe pruefeMMxx(Map<String, DatenBaustein> bausteine) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        // gd is the raw field 21 content and is not validated here. A GD outside GD_GD matches no
        // list and imposes no flag rule.
        String gd = getFeld(21).getContent();
        String vosz_vfmm = bausteine.get("VOSZ").getFeld(1).getContent();

        String mmna = getFeld(23).getContent();

        if (!Utilities.isInEnum(mmna, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW200"));
        } else {

            // Only MMNA and MMAN carry an AGEEL rule: under AGEEL both must be J.
            if ("AGEEL".equals(vosz_vfmm) && !"J".equals(mmna)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW201"));

            }
            // The referenced record counts as missing when the map returns null for its key, so a
            // key mapped to null is treated the same as an absent key.
            if ("J".equals(mmna) && bausteine.get("DBNA") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW202"));
            }
        }


        String mman = getFeld(24).getContent();

        if (!Utilities.isInEnum(mman, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW210"));
        } else {

            if ("AGEEL".equals(vosz_vfmm) && !"J".equals(mman)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW211"));

            }
            if ("J".equals(mman) && bausteine.get("DBAN") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW212"));
            }
        }

        String mmal = getFeld(25).getContent();

        if (!Utilities.isInEnum(mmal, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW220"));
        } else {


            if ("J".equals(mmal) && bausteine.get("DBAL") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW221"));
            }

            // Example: GD "11" is in GD_AL_J, so MMAL "N" gives DSLW222. GD "41" is in GD_AL_N, so
            // MMAL "J" gives DSLW223, and DSLW221 as well if no DBAL record is present.
            if (Utilities.isInEnum(gd, GD_AL_J) && !"J".equals(mmal)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW222"));

            }
            if (Utilities.isInEnum(gd, GD_AL_N) && !"N".equals(mmal)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW223"));

            }

        }

        String mmae = getFeld(26).getContent();

        if (!Utilities.isInEnum(mmae, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW230"));
        } else {


            if ("J".equals(mmae) && bausteine.get("DBAE") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW231"));
            }

            if (Utilities.isInEnum(gd, GD_AE_J) && !"J".equals(mmae)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW232"));

            }
            if (Utilities.isInEnum(gd, GD_AE_N) && !"N".equals(mmae)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW233"));

            }
        }


        // MMZA has only an N rule. A GD in GD_ZA_N forces N, and for every other GD either value
        // is accepted.
        String mmza = getFeld(27).getContent();

        if (!Utilities.isInEnum(mmza, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW240"));
        } else {

            if ("J".equals(mmza) && bausteine.get("DBZA") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW241"));
            }

            if (Utilities.isInEnum(gd, GD_ZA_N) && !"N".equals(mmza)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW242"));

            }

        }


        String mmze = getFeld(28).getContent();

        if (!Utilities.isInEnum(mmze, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW250"));
        } else {


            if ("J".equals(mmze) && bausteine.get("DBZE") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW251"));
            }

            // GD "02" or "23" forces MMZE to J, and all twelve other GD_GD codes force N. MMFR
            // below follows the same rule through the aliased arrays.
            if (Utilities.isInEnum(gd, GD_ZE_J) && !"J".equals(mmze)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW252"));

            }

            if (Utilities.isInEnum(gd, GD_ZE_N) && !"N".equals(mmze)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW253"));

            }

        }


        String mmfz = getFeld(29).getContent();

        if (!Utilities.isInEnum(mmfz, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW260"));
        } else {


            // MMFZ has only an N rule, and it uses the same five codes as MMAL's N list.
            if ("J".equals(mmfz) && bausteine.get("DBFZ") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW261"));
            }

            if (Utilities.isInEnum(gd, GD_FZ_N) && !"N".equals(mmfz)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW262"));

            }

        }


        String mmfr = getFeld(30).getContent();

        if (!Utilities.isInEnum(mmfr, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW270"));
        } else {


            if ("J".equals(mmfr) && bausteine.get("DBFR") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW271"));
            }

            if (Utilities.isInEnum(gd, GD_FR_J) && !"J".equals(mmfr)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW272"));

            }

            if (Utilities.isInEnum(gd, GD_FR_N) && !"N".equals(mmfr)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW273"));

            }

        }


        // MMUN has only an N rule. GD "21", "22" and "23" are the only GD_GD codes missing from
        // GD_UN_N, and for them MMUN may be J or N.
        String mmun = getFeld(31).getContent();

        if (!Utilities.isInEnum(mmun, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW280"));
        } else {


            if ("J".equals(mmun) && bausteine.get("DBUN") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW281"));
            }

            if (Utilities.isInEnum(gd, GD_UN_N) && !"N".equals(mmun)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW282"));

            }

        }


        // MMMU, MMAV, MMVO, MMHE and MMBE each have exactly one forcing-J code (03, 41, 61, 71 and
        // 51), and every other GD_GD code forces N.
        String mmmu = getFeld(32).getContent();

        if (!Utilities.isInEnum(mmmu, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW290"));
        } else {


            if ("J".equals(mmmu) && bausteine.get("DBMU") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW291"));
            }

            if (Utilities.isInEnum(gd, GD_MU_J) && !"J".equals(mmmu)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW292"));

            }
            if (Utilities.isInEnum(gd, GD_MU_N) && !"N".equals(mmmu)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW293"));

            }

        }



        String mmav = getFeld(33).getContent();

        if (!Utilities.isInEnum(mmav, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW300"));
        } else {


            if ("J".equals(mmav) && bausteine.get("DBAV") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW301"));
            }

            if (Utilities.isInEnum(gd, GD_AV_J) && !"J".equals(mmav)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW302"));

            }
            if (Utilities.isInEnum(gd, GD_AV_N) && !"N".equals(mmav)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW303"));

            }

        }



        String mmvo = getFeld(34).getContent();

        if (!Utilities.isInEnum(mmvo, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW310"));
        } else {


            if ("J".equals(mmvo) && bausteine.get("DBVO") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW311"));
            }

            if (Utilities.isInEnum(gd, GD_VO_J) && !"J".equals(mmvo)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW312"));

            }

            if (Utilities.isInEnum(gd, GD_VO_N) && !"N".equals(mmvo)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW313"));

            }

        }



        String mmhe = getFeld(35).getContent();

        if (!Utilities.isInEnum(mmhe, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW320"));
        } else {


            if ("J".equals(mmhe) && bausteine.get("DBHE") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW321"));
            }

            if (Utilities.isInEnum(gd, GD_HE_J) && !"J".equals(mmhe)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW322"));

            }
            if (Utilities.isInEnum(gd, GD_HE_N) && !"N".equals(mmhe)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW323"));

            }

        }




        String mmbe = getFeld(36).getContent();

        if (!Utilities.isInEnum(mmbe, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW330"));
        } else {


            if ("J".equals(mmbe) && bausteine.get("DBBE") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW331"));
            }

            if (Utilities.isInEnum(gd, GD_BE_J) && !"J".equals(mmbe)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW332"));

            }
            if (Utilities.isInEnum(gd, GD_BE_N) && !"N".equals(mmbe)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW333"));

            }

        }



        // MMLT must be J for GD 11, 12, 22 or 31, and N for the other ten GD_GD codes.
        String mmlt = getFeld(37).getContent();

        if (!Utilities.isInEnum(mmlt, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW340"));
        } else {


            if ("J".equals(mmlt) && bausteine.get("DBLT") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW341"));
            }

            if (Utilities.isInEnum(gd, GD_LT_J) && !"J".equals(mmlt)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW342"));

            }

            if (Utilities.isInEnum(gd, GD_LT_N) && !"N".equals(mmlt)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW343"));

            }

        }




        // MMSE has only an N rule: a GD in GD_SE_N forces N.
        String mmse = getFeld(38).getContent();

        if (!Utilities.isInEnum(mmse, "J", "N")) {
            rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW350"));
        } else {


            if ("J".equals(mmse) && bausteine.get("DBSE") == null) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW351"));
            }

            if (Utilities.isInEnum(gd, GD_SE_N) && !"N".equals(mmse)) {
                rueck.addMeldung(FehlerTextFactory.getTextForDBFE("DSLW352"));

            }

        }



        return rueck;
    }

    /**
     * Each accessor branches on getVersion() in the same way: 4 selects the version 4 constant and
     * any other value selects version 5. This matches the constructor, which only ever passes 4 or
     * 5.
     */
    public String getDBName() {
        if (getVersion() == 4) {
            return DBNAME4;
        } else {
            return DBNAME5;
        }
    }

    public int getDefinedLength() {
        if (getVersion() == 4) {
            return DEFINED_LENGTH4;
        } else {
            return DEFINED_LENGTH5;
        }
    }


    /**
     * Always returns true, whatever the version.
     */
    public boolean hasVariableLength() {
        return true;
    }

    /**
     * idx is a zero-based position in the layout's arrays. An idx outside 0 to getFeldCount()-1
     * throws ArrayIndexOutOfBoundsException, and the same holds for the length and type accessors.
     */
    public String getFeldKName(int idx) {
        if (getVersion() == 4) {
            return FELDNAME_K4[idx];
        } else {
            return FELDNAME_K5[idx];
        }
    }

    public String getFeldLName(int idx) {
        if (getVersion() == 4) {
            return FELDNAME_L4[idx];
        } else {
            return FELDNAME_L5[idx];
        }
    }

    public int getFeldLen(int idx) {
        if (getVersion() == 4) {
            return FELDLENGTH4[idx];
        } else {
            return FELDLENGTH5[idx];
        }
    }

    public DatenFeld.FeldType getFeldType(int idx) {
        if (getVersion() == 4) {
            return FELDTYPE4[idx];
        } else {
            return FELDTYPE5[idx];
        }
    }

    public int getFeldCount() {
        if (getVersion() == 4) {
            return FELD_COUNT4;
        } else {
            return FELD_COUNT5;
        }
    }

    /**
     * Static, so the key can be read without a parsed record.
     */
    public static String getDBKennung() {
        return DBKENNUNG;
    }

    /**
     * Version 4 layout. Entry i of FELDNAME_K4, FELDNAME_L4, FELDLENGTH4 and FELDTYPE4 all
     * describe the same field. From index 8 on, the order differs from version 5: KVNR sits where
     * VSNR does, and there are no ANR-AP to RUECKEEL fields.
     */
    private static final String[] FELDNAME_K4 = {
        "KE", "VF", "BBNRAB", "BBNREP", "VERNR", "ED", "FEKZ", "FEAN", "KVNR",
        "BBNRVU", "AZVU", "BBNRKK", "AZKK", "BBNRAS",
        "RESERVE1", "GD", "KENNZST", "MMNA", "MMAN", "MMAL", "MMAE", "MMZK", "MMZE",
        "MMFZ", "MMFR", "MMUN", "MMMU", "MMVO",
        "GBDT", "RESERVE2" };


    /**
     * Version 5 layout, whose positions the check methods' getFeld indices follow: 8 is VSNR, 21
     * is GD, and 23 to 38 are MMNA to MMSE. The version 4 name MMZK sits at the position of MMZA
     * here.
     */
    private static final String[] FELDNAME_K5 = {
        "KE", "VF", "BBNRAB", "BBNREP", "VERNR", "ED", "FEKZ", "FEAN", "VSNR",
        "GEBDAT", "BBNRVU", "AZVU", "BBNRKK", "DSID",
        "BBNRAS", "ANR-AP", "NAME-AP", "TEL-AP", "FAX-AP", "RUECKEEL", "RESERVE",
        "GD", "KENNZST", "MMNA", "MMAN", "MMAL", "MMAE", "MMZA", "MMZE",
        "MMFZ", "MMFR", "MMUN", "MMMU", "MMAV", "MMVO", "MMHE", "MMBE", "MMLT",
        "MMSE" };

    private static final String[] FELDNAME_L4 = {
        "Kennung", "Verfahren", "BBNR-Absender", "BBNR-Empfaenger", "Versions-Nr",
        "Datum-Erstellung", "Fehler-Kennz", "Fehler-Anzahl", "KV-Nummer", "BBNR-Verursacher",
        "Aktenzeichen-Verursacher", "BBNR-Krankenkasse", "Aktenzeichen-Krankenkasse",
        "BBNR-Abrechnungsstelle", "Reserve-1", "Meldegrund", "Kennz-Storno", "MM-Name", "MM-Anschrift",
        "MM-Allgemein", "MM-Entgelt", "MM-ZeitKG", "MM-Zeit-Kind", "MM-Fehlzeit", "MM-Freistellung",
        "MM-Unfall", "MM-EntMU", "MM-VoEr", "Geburtsdatum", "Reserve-2" };

    private static final String[] FELDNAME_L5 = {
        "Kennung", "Verfahren", "BBNR-Absender", "BBNR-Empfaenger", "Versions-Nr",
        "Datum-Erstellung", "Fehler-Kennz", "Fehler-Anzahl", "VSNR", "Geburtsdatum",
        "BBNR-Verursacher", "Aktenzeichen-Verursacher", "BBNR-Krankenkasse",
        "Datensatz-ID", "BBNR-Abrechnungsstelle", "Anrede-Ansprechpartner",
        "Name-Ansprechpartner", "Telefon-Ansprechpartner", "Fax-Ansprechpartner",
        "Rueckmeldung-EEL", "Reserve", "Meldegrund", "Kennz-Storno", "MM-Name",
        "MM-Anschrift", "MM-Allgemein", "MM-Entgelt", "MM-ZeitKG", "MM-Zeit-Kind",
        "MM-Fehlzeit", "MM-Freistellung", "MM-Unfall", "MM-EntMU", "MM-AnfVoEr",
        "MM-VoEr", "MM-HoeEnt", "MM-NeiEin", "MM-UeGlTa", "MM-EntSee" };


    /**
     * These sum to DEFINED_LENGTH4. The first 17 fields take 168 characters, the eleven
     * one-character flags bring the total to 179, and GBDT (8) and RESERVE2 (3) end at 190.
     */
    private static final int[] FELDLENGTH4 = {
        4, 5, 15, 15, 2, 20, 1, 1, 14, 15, 20, 15, 20, 15, 3, 2, 1, 1, 1, 1, 1, 1,
        1, 1, 1, 1, 1, 1, 8, 3 };

    /**
     * These sum to DEFINED_LENGTH5: 245 characters for the first 23 fields plus 16 one-character
     * flags gives 261. The first four entries total 39 in both layouts, which the constructor's
     * version probe depends on.
     */
    private static final int[] FELDLENGTH5 = {
        4, 5, 15, 15, 2, 20, 1, 1, 12, 8, 15, 20, 15, 20, 15, 1, 30, 20, 20, 1, 2,
        2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

    /**
     * In version 4, only VERNR, ED, FEKZ, FEAN, GD and GBDT are NUMERIC.
     */
    private static final DatenFeld.FeldType[] FELDTYPE4 = {
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.ALPHANUMERIC };

    /**
     * In version 5, VERNR, ED, FEKZ, FEAN, GEBDAT and GD are NUMERIC.
     */
    private static final DatenFeld.FeldType[] FELDTYPE5 = {
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC,
        DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.NUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC,
        DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC, DatenFeld.FeldType.ALPHANUMERIC };

    /**
     * The 14 accepted GD codes. Each J/N pair below draws only on these codes, and the two lists
     * of a pair never share a code.
     */
    private static final String[] GD_GD = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "41", "51", "61", "71"};

    /**
     * Together these split all 14 GD_GD codes, 9 forcing J and 5 forcing N, so a valid GD always
     * fixes MMAL.
     */
    private static final String[] GD_AL_J = {"01", "02", "04", "11", "12", "21", "22", "23", "31"};
    private static final String[] GD_AL_N = {"03", "41", "51", "61", "71"};

    /**
     * These aliases point to the same array objects, not copies, so changing the contents of one
     * list changes every rule that uses it (also GD_FZ_N, GD_FR_J and GD_FR_N).
     */
    private static final String[] GD_AE_J = GD_AL_J;
    private static final String[] GD_AE_N = GD_AL_N;

    private static final String[] GD_ZA_N = {"02", "03", "23", "41", "51", "61", "71"};

    /**
     * These split GD_GD into 2 codes forcing J and 12 forcing N.
     */
    private static final String[] GD_ZE_J = {"02", "23"};
    private static final String[] GD_ZE_N = {"01", "03", "04", "11", "12", "21", "22", "31", "41", "51", "61", "71"};

    private static final String[] GD_FZ_N = GD_AL_N;

    private static final String[] GD_FR_J = GD_ZE_J;
    private static final String[] GD_FR_N = GD_ZE_N;

    private static final String[] GD_UN_N = {"01", "02", "03", "04", "11", "12", "31", "41", "51", "61", "71"};

    private static final String[] GD_MU_J = {"03"};
    private static final String[] GD_MU_N = {"01", "02", "04", "11", "12", "21", "22", "23", "31", "41", "51", "61", "71"};

    private static final String[] GD_AV_J = {"41"};
    private static final String[] GD_AV_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "51", "61", "71"};

    private static final String[] GD_VO_J = {"61"};
    private static final String[] GD_VO_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "41", "51", "71"};

    private static final String[] GD_HE_J = {"71"};
    private static final String[] GD_HE_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "41", "51", "61"};

    private static final String[] GD_BE_J = {"51"};
    private static final String[] GD_BE_N = {"01", "02", "03", "04", "11", "12", "21", "22", "23", "31", "41", "61", "71"};

    /**
     * These split GD_GD into 4 codes forcing J and 10 forcing N.
     */
    private static final String[] GD_LT_J = {"11", "12", "22", "31"};
    private static final String[] GD_LT_N = {"01", "02", "03", "04", "21", "23", "41", "51", "61", "71"};

    private static final String[] GD_SE_N = {"03", "33", "41", "51", "61", "71"};

}
