/*
 * Checks a DSKO data record against the rules of record version 06.02 and collects the resulting
 * messages. pruefe takes the DSKO block from the data record and the VOSZ block from the lead
 * record. Only when a DSKO block exists does it run a fixed series of per-field checks, merging
 * each check's own result into one. Each check reads one field by position and reports message
 * codes through FehlerTextFactory, keyed by VERSION. Several checks stop after their first
 * failure, and checks with nothing to test return the shared EMPTYRUECK.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import java.util.regex.Pattern;

import kernpruefung.Rueckgabe;

/**
 * Pruefer DSKO
 */
class DSKOPruefer0602 implements InternalPruefer {

	/**
	 * Passed with every message code to FehlerTextFactory, so all texts come from the 06.02 rule
	 * set.
	 */
	private static final String VERSION = "06.02";

	/**
	 * Merges the field results in a fixed order. A result keeps at most nine messages, so when
	 * many fields fail the earlier checks keep theirs. A record without a DSKO block yields an
	 * empty result with return code RC_OK.
	 */
	@Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dsko = datensatz.getBaustein("DSKO");
        Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
        try {
        	// A missing VOSZ block is replaced by a freshly built default block from the EEL6
        	// factory, so the KE check has a block to read; a construction failure is swallowed
        	// here.
        	if (vosz == null) {
        		vosz = new BausteinFactoryEEL6().constructBaustein("VOSZ");
        	}
        } catch (KonstruktionsException kex) {
        	// wird ignoriert
        }

        if (dsko != null) {
        	// The length check takes the whole record rather than the DSKO block, because it needs
        	// the first block's definition and the total record length.
        	rueck.addRueckgabe(pruefeLaenge(datensatz));
        	rueck.addRueckgabe(pruefeKE(dsko, vosz));
        	rueck.addRueckgabe(pruefeVF(dsko));
        	rueck.addRueckgabe(pruefeBBNRAB(dsko));
        	rueck.addRueckgabe(pruefeBBNREP(dsko));
        	rueck.addRueckgabe(pruefeVERNR(dsko));
        	rueck.addRueckgabe(pruefeED(dsko));
        	rueck.addRueckgabe(pruefeFEKZ(dsko));
        	rueck.addRueckgabe(pruefeFEAN(dsko));
        	rueck.addRueckgabe(pruefeBBNRER(dsko));
        	rueck.addRueckgabe(pruefePRODID(dsko));
        	rueck.addRueckgabe(pruefeMODID(dsko));
        	rueck.addRueckgabe(pruefeNAME1(dsko));
        	rueck.addRueckgabe(pruefeNAME2(dsko));
        	rueck.addRueckgabe(pruefeNAME3(dsko));
        	rueck.addRueckgabe(pruefePLZ(dsko));
        	rueck.addRueckgabe(pruefeORT(dsko));
        	rueck.addRueckgabe(pruefeSTR(dsko));
        	rueck.addRueckgabe(pruefeHNR(dsko));
        	rueck.addRueckgabe(pruefeANRAP(dsko));
        	rueck.addRueckgabe(pruefeNAMEAP(dsko));
        	rueck.addRueckgabe(pruefeTELAP(dsko));
        	rueck.addRueckgabe(pruefeFAXAP(dsko));
        	rueck.addRueckgabe(pruefeEMAILAP(dsko));
        	rueck.addRueckgabe(pruefeVERBEST(dsko));
        	rueck.addRueckgabe(pruefeFERUECK(dsko));
        	rueck.addRueckgabe(pruefeRESERVE(dsko));
        }
        return rueck;
    }

    /**
     * The expected length is the defined length of the first block plus one DBFE block length per
     * announced error entry; a mismatch yields DSKO910. Example: field 7 of the first block
     * holding 2 gives header length plus twice the DBFE length. A non-numeric value counts as 0,
     * so only the header length is expected.
     */
    protected Rueckgabe pruefeLaenge(Satz datensatz) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein kopf = datensatz.getBaustein(0);
        BausteinCip dbfe = new DBFE76();
        int sollLen = kopf.getUsedCip().getDefLength(); // Baustein KOPF
        int fean = 0;
        try {
        	fean = Integer.parseInt(kopf.getFeld(7).getContent());
        } catch (NumberFormatException nex) {
        	// fean bleibt 0
        }
        sollLen += fean * dbfe.getDefLength();
        int isLen = datensatz.getLengthMitRest();

        if (isLen != sollLen) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO910"));
        }
        return rueck;
    }

    /**
     * Only the lead record is consulted here. Its field 1 must equal AGEEL exactly, otherwise
     * DSKO004 is reported; the DSKO block itself is not read.
     */
    protected Rueckgabe pruefeKE(Baustein dsko, Baustein vosz) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();

        String vosz_vfmm = vosz.getFeld(1).getContent();
        if (!"AGEEL".equals(vosz_vfmm)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO004"));
        }
        return rueck;
    }

    /**
     * Nothing is tested for this field; the shared EMPTYRUECK is returned, which adds no messages
     * when merged.
     */
    protected Rueckgabe pruefeVF(Baustein dsko) {
    	return EMPTYRUECK;
    }

    protected Rueckgabe pruefeBBNRAB(Baustein dsko) {
    	return EMPTYRUECK;
    }

    protected Rueckgabe pruefeBBNREP(Baustein dsko) {
    	return EMPTYRUECK;
    }

    /**
     * Field 4 must be numeric (DSKO040, then stop) and equal the string 02. The comparison is
     * textual, so 2 without the leading zero still yields DSKO042.
     */
    protected Rueckgabe pruefeVERNR(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String vernr = dsko.getFeld(4).getContent();

        if (!Utilities.isNumeric(vernr)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO040"));
            return rueck;
        }
        if (!"02".equals(vernr)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO042"));
        }
        return rueck;
    }

    /**
     * Field 5 carries a date in its first eight characters and a time in the six after them. A
     * non-numeric field yields only DSKO050. Otherwise the invalid-date, future-date and
     * invalid-time checks run independently, so one field can produce up to three messages.
     */
    protected Rueckgabe pruefeED(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ed = dsko.getFeld(5).getContent();

        if (!Utilities.isNumeric(ed)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO050"));
            return rueck;
        }
        if (!FeldPruefer.isValidDate(ed.substring(0,8))) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO052"));
        }
        if (FeldPruefer.isDateInFuture(ed.substring(0,8))) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO054"));
        }
        if (!FeldPruefer.isValidTime(ed.substring(8,14))) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO056"));
        }
        return rueck;
    }

    /**
     * Field 6 must be numeric (DSKO060, then stop) and exactly 0 or 1 (DSKO062).
     */
    protected Rueckgabe pruefeFEKZ(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fekz = dsko.getFeld(6).getContent();

        if (!Utilities.isNumeric(fekz)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO060"));
            return rueck;
        }
        if (!Utilities.isInEnum(fekz, "0","1")) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO062"));
        }
        return rueck;
    }

    /**
     * Field 7 must be numeric (DSKO070, then stop). When field 6 is exactly 0, this count must be
     * exactly the string 0, so 00 still triggers DSKO072. Field 6 is read again here, which keeps
     * this check independent of pruefeFEKZ.
     */
    protected Rueckgabe pruefeFEAN(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fekz = dsko.getFeld(6).getContent();
        String fean = dsko.getFeld(7).getContent();

        if (!Utilities.isNumeric(fean)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO070"));
            return rueck;
        }
        if ("0".equals(fekz) && !"0".equals(fean)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO072"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeBBNRER(Baustein dsko) {
    	return EMPTYRUECK;
    }

    protected Rueckgabe pruefePRODID(Baustein dsko) {
    	return EMPTYRUECK;
    }

    protected Rueckgabe pruefeMODID(Baustein dsko) {
    	return EMPTYRUECK;
    }

    /**
     * Fields 11, 14, 15, 19 and 20 only have to be non-empty as judged by Utilities.isEmpty; they
     * report DSKO500, DSKO530, DSKO540, DSKO580 and DSKO590 respectively.
     */
    protected Rueckgabe pruefeNAME1(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String name = dsko.getFeld(11).getContent();

        if (Utilities.isEmpty(name)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO500"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeNAME2(Baustein dsko) {
    	return EMPTYRUECK;
    }
    protected Rueckgabe pruefeNAME3(Baustein dsko) {
    	return EMPTYRUECK;
    }

    protected Rueckgabe pruefePLZ(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String plz = dsko.getFeld(14).getContent();

        if (Utilities.isEmpty(plz)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO530"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeORT(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ort = dsko.getFeld(15).getContent();

        if (Utilities.isEmpty(ort)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO540"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeSTR(Baustein dsko) {
    	return EMPTYRUECK;
    }
    protected Rueckgabe pruefeHNR(Baustein dsko) {
    	return EMPTYRUECK;
    }

    /**
     * Field 18 must be exactly M or W, otherwise DSKO570.
     */
    protected Rueckgabe pruefeANRAP(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String geschl = dsko.getFeld(18).getContent();

        if (!Utilities.isInEnum(geschl, "M","W")) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO570"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeNAMEAP(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String nameap = dsko.getFeld(19).getContent();

        if (Utilities.isEmpty(nameap)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO580"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeTELAP(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String telap = dsko.getFeld(20).getContent();

        if (Utilities.isEmpty(telap)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO590"));
        }
        return rueck;
    }

    protected Rueckgabe pruefeFAXAP(Baustein dsko) {
    	return EMPTYRUECK;
    }

    /**
     * Uses the trimmed content, so surrounding blanks neither count as content nor affect the
     * patterns. An empty address yields DSKO605 and stops. Otherwise the character-set pattern and
     * the structure pattern are tested separately, giving DSKO610, DSKO612 or both.
     */
    protected Rueckgabe pruefeEMAILAP(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String emailap = dsko.getFeld(22).getTrimmedContent();

        if (Utilities.isEmpty(emailap)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO605"));
            return rueck;
        }
        if (!PATTERN_EMAIL1.matcher(emailap).matches()) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO610"));
        }
        if (!PATTERN_EMAIL2.matcher(emailap).matches()) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO612"));
        }
        return rueck;
    }

    /**
     * Field 23 must be J or N, otherwise DSKO620.
     */
    protected Rueckgabe pruefeVERBEST(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String verbest = dsko.getFeld(23).getContent();

        if (!Utilities.isInEnum(verbest, "J","N")) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO620"));
        }
        return rueck;
    }

    /**
     * Field 24 accepts only K; anything else yields DSKO630.
     */
    protected Rueckgabe pruefeFERUECK(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String fehrueck = dsko.getFeld(24).getContent();

        if (!Utilities.isInEnum(fehrueck, "K")) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO630"));
        }
        return rueck;
    }

    /**
     * The reserve field 25 must be empty; any content yields DSKO900.
     */
    protected Rueckgabe pruefeRESERVE(Baustein dsko) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String reserve = dsko.getFeld(25).getContent();

        if (!Utilities.isEmpty(reserve)) {
        	rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DSKO900"));
        }
        return rueck;
    }

    /**
     * One shared instance, returned by each check that has nothing to report. No message may be
     * added to it, since every holder would then see that message.
     */
    private static final Rueckgabe EMPTYRUECK = new RueckgabeEELImpl();
    /**
     * Allowed characters for the address: ASCII letters and digits, a fixed list of punctuation,
     * space, and a few escaped non-ASCII characters. The star also accepts the empty string.
     */
    private static final Pattern PATTERN_EMAIL1 = Pattern.compile("[A-Z\u00c4\u00d6\u00dca-z\u00e4\u00f6\u00fc0-9!\"#$%&'()*+,./:;<=>?@\u00a7^_` -]*");
    /**
     * Structure of the address: one or more characters other than @, ^ and the escaped separator,
     * then exactly one @ or escaped separator, then one or more such characters. A second @
     * therefore fails.
     */
    private static final Pattern PATTERN_EMAIL2 = Pattern.compile("^[^@^\u00a7]+[@\u00a7]{1}[^@^\u00a7]+$");
}
