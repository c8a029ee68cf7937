/*
 * Validates the DBAN address block of a data record against the 06.02 rules and collects message
 * codes from FehlerTextFactory. pruefe takes DBAN from the data record and VOSZ from the header
 * record, then hands DBAN to eight checks in a fixed order; only the LDKZ check also reads VOSZ.
 * Each check builds its own RueckgabeEELImpl, and pruefe merges them into one result. Most field
 * checks branch on the trimmed LDKZ at field index 1: "" or "D" take the inland rules, "OFW" gets
 * its own exemptions, and any other code takes the foreign rules. The class keeps no instance
 * state and reads only the static tables at its end.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Holds no instance fields, so one object can check any number of records in turn; each check
 * method is protected and returns its own result object.
 */
class DBANPruefer0602 implements InternalPruefer {

    /**
     * When getBaustein yields null for DBAN, no check runs and the returned result holds no
     * messages; VOSZ is needed only by pruefeLDKZ.
     */
    @Override
    public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        Baustein dban = datensatz.getBaustein("DBAN");
        Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
        try {
            // A header without a VOSZ block gets a default one from the EEL6 factory, so
            // pruefeLDKZ has a block whose field 1 it can read.
            if (vosz == null) {
                vosz = new BausteinFactoryEEL6().constructBaustein("VOSZ");
            }
        } catch (KonstruktionsException ex) {
        }
        // A message from one check does not stop the later ones, so a single record can carry
        // messages from several fields at once.
        if (dban != null) {
            rueck.addRueckgabe(pruefeLaenge(dban));
            rueck.addRueckgabe(pruefeKE(dban));
            rueck.addRueckgabe(pruefeLDKZ(dban, vosz));
            rueck.addRueckgabe(pruefePLZ(dban));
            rueck.addRueckgabe(pruefeORT(dban));
            rueck.addRueckgabe(pruefeSTR(dban));
            rueck.addRueckgabe(pruefeHNR(dban));
            rueck.addRueckgabe(pruefeADRZU(dban));
        }
        return rueck;
    }

    /**
     * Checks the block as a whole: getLengthMitRest must equal the defined length of the used cip,
     * and any difference, larger or smaller, yields DBAN910.
     */
    protected Rueckgabe pruefeLaenge(Baustein dban) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        if (dban.getLengthMitRest() != dban.getUsedCip().getDefLength()) {
            rueck.addMeldung(FehlerTextFactory
                    .getRawForDBFE(VERSION, "DBAN910")); //length of DBAN does not match "Satzart"
        }
        return rueck;
    }

    protected Rueckgabe pruefeKE(Baustein dban) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Field 0 is read untrimmed, so the identifier must be exactly the four characters DBAN;
        // surrounding blanks would also raise DBAN001.
        String ke = dban.getFeld(0).getContent();
        if (!"DBAN".equals(ke)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN001")); //kennung ist nicht DBAN
        }
        return rueck;
    }

    /**
     * Three independent rules on the LDKZ: table membership, the two rejected codes, and the OFW
     * rule that depends on VOSZ field 1.
     */
    protected Rueckgabe pruefeLDKZ(Baustein dban, Baustein vosz) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        // Because of trimming, a blank LDKZ becomes "", which LDKZTAB lists, so an empty LDKZ
        // passes DBAN012.
        String ldkztrim = dban.getFeld(1).getTrimmedContent(); //begins trimmed to simplify calculations
        // Taken untrimmed and compared as is against OFWALLOW below.
        String vosz_vfmm = vosz.getFeld(1).getContent();
        if (!Utilities.isInEnum(ldkztrim, LDKZTAB)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN012")); //ldkz-error
        }
        // SCG and YU are listed in LDKZTAB, so they pass the table check above and are rejected
        // only here; a code missing from the table gets DBAN012 alone.
        if (Utilities.isInEnum(ldkztrim, "SCG", "YU")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN013")); //error, ldkz is not allowed
        }
        // Example: with VOSZ field 1 equal to "KVTWL" an OFW address passes; with any value
        // outside OFWALLOW it gets DBAN014.
        if (ldkztrim.equals("OFW")) {
            String ofwtrans = vosz_vfmm;
            if (!Utilities.isInEnum(ofwtrans, OFWALLOW)) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN014")); //OFW bei diesem verfahren nicht erlaubt
                return rueck;
            }
        }

        return rueck;
    }

    /**
     * PLZ rules by LDKZ: inland needs a non-empty PLZ accepted by FeldPruefer.isPLZInland; other
     * codes except OFW restrict the character set and must pass FeldPruefer.isPLZAusland for that
     * code; OFW is checked only for doubled hyphens.
     */
    protected Rueckgabe pruefePLZ(Baustein dban) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ldkz = dban.getFeld(1).getTrimmedContent();
        String plz = dban.getFeld(2).getTrimmedContent();
        // An empty inland PLZ returns at once with DBAN018 only, so isPLZInland never sees an
        // empty value. An empty foreign PLZ is not caught here and falls through to the foreign
        // checks.
        if (Utilities.isEmpty(plz) && Utilities.isInEnum(ldkz, "", "D")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN018"));
            return rueck;
        }
        if (Utilities.isInEnum(ldkz, "", "D") && !FeldPruefer.isPLZInland(plz)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN020")); //inland error plz
        }
        // Foreign PLZ may hold only the letter set (A to Z, a to z and the escaped accented
        // letters used throughout this class), digits, space and hyphen; "AB 12-3" passes, "12/34"
        // gives DBAN022.
        if (!Utilities.isInEnum(ldkz, "", "D", "OFW") && !Utilities.containsOnly(plz,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789 -")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN022")); //foreign error plz
        }
        // Applies whatever the LDKZ, including OFW, once the empty inland case has returned.
        if (Utilities.hasDoublet(plz, "-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN024")); //plz within doublet of hyphens
        }
        // Runs independently of DBAN022, so a foreign PLZ with bad characters can receive both
        // DBAN022 and DBAN026.
        if (!Utilities.isInEnum(ldkz, "", "D", "OFW") && !FeldPruefer.isPLZAusland(ldkz, plz)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN026")); //plz does not match ldkz
        }
        return rueck;
    }

    protected Rueckgabe pruefeORT(Baustein dban) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        String ldkz = dban.getFeld(1).getTrimmedContent();
        String orttrim = dban.getFeld(3).getTrimmedContent();
        // Either way the method returns here, which guarantees that the substring calls below act
        // on at least one character; OFW is the only code that may leave ORT empty.
        if (Utilities.isEmpty(orttrim)) {
            if (!ldkz.equals("OFW")) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN118")); //ort darf nicht leer sein
            }
            return rueck;
        }
        // The separators handed to Utilities.hasDoublet for ORT are dot, comma, space, slash,
        // apostrophe, both parentheses and hyphen.
        if (Utilities.hasDoublet(orttrim, "., /'()-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN120")); //ort darf keine akkumulation von Trennzeichen enthalten
        }
        if (Utilities.hasStartingTriplet(orttrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN121")); //ort darf nicht mit drei oder mehr gleichen buchstaben beginnen
        }
        // orttrim is non-empty here, so substring(0, 1) is its first character; a leading digit or
        // separator yields DBAN124.
        if (!Utilities.containsOnly(orttrim.substring(0, 1),
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN124")); //ort darf nur mit buchstaben beginnen
        }
        // countChars is given only the letter set, so digits and separators do not count toward
        // the minimum of 2; "A 1" fails, "Ab" passes.
        if (Utilities.countChars(orttrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")
                < 2) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN130")); //ort muss mindestens zwei buchstaben enthalten
        }
        // Taken once here because both branches below test the last character, each with its own
        // allowed set.
        String ortLast = orttrim.substring(orttrim.length() - 1); //last char
        // Inland ORT allows no digits and no apostrophe; besides letters only dot, comma, space,
        // slash, parentheses and hyphen are accepted.
        if (Utilities.isInEnum(ldkz, "", "D")) {
            if (!Utilities.containsOnly(orttrim,
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff., /()-")) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN126")); //ort enthaelt ungueltige zeichen (inland)
            }
            // Flags any dot directly preceded by a non-letter, e.g. "Bad ." or "St-."; a dot in
            // first position needs no preceding character to be caught, since DBAN124 already
            // reports it.
            if (orttrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff][.].*")) { //characters excluding alphabet _followed_ by a dot
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN128")); //punkt nur nach buchstaben
            }
            // "Halle (Saale)" ends with a parenthesis and passes; "Ort-" ends with a hyphen and
            // gives DBAN132.
            if (!Utilities.containsOnly(ortLast,
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff.)")) { //ort endet mit buchstabe, punkt oder klammer
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN132")); //".",")"
            }
        } else { //foreign
            if (!Utilities.containsOnly(orttrim,
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789., /'()-")) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN140")); //ort enthaelt ungueltige zeichen (ausland)
            }
            // Unlike inland, a trailing digit is accepted, e.g. "Ort 16"; a trailing hyphen or
            // slash still gives DBAN144.
            if (!Utilities.containsOnly(ortLast,
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789.)")) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN144")); //ungueltiges letztes zeichen
            }
        }
        return rueck;
    }

    protected Rueckgabe pruefeSTR(Baustein dban) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        final String ldkz = dban.getFeld(1).getTrimmedContent();
        final String strtrim = dban.getFeld(4).getTrimmedContent();
        // An empty street is an error only for foreign codes; inland and OFW may leave it empty.
        // Every later step therefore sees a non-empty string, which the substring calls rely on.
        if (Utilities.isEmpty(strtrim)) {
            if (!Utilities.isInEnum(ldkz, "", "D", "OFW")) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN154")); //strasse darf nicht leer sein
            }
            return rueck;
        }
        // The street separator set adds the backtick and double quote to those used for ORT.
        if (Utilities.hasDoublet(strtrim, "., /`()'\"-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN150")); //strasse darf keine akkumulation von trennzeichen enthalten
        }
        // "III." mit folgendem text und "MMM-Str" sind ausgenommen
        if (Utilities.hasStartingTriplet(strtrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")
                && !(strtrim.startsWith("III.") && strtrim.length() > 4)
                && !strtrim.startsWith("MMM-Str")) {
            // Exempt are "III." followed by more text, e.g. "III. Ring", and any street starting
            // "MMM-Str"; "III." alone has length 4 and is not exempt.
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN151")); //strasse darf nicht mit drei oder mehr gleichen buchstaben beginnen
        }
        // Full street character set: letters, digits, dot, comma, space, slash, backtick,
        // parentheses, apostrophe, double quote and hyphen.
        if (!Utilities.containsOnly(strtrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789., /`()'\"-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN156")); //strasse enthaelt ungueltige zeichen
        }
        // strtrim is non-empty, so length < 2 means exactly one character, which must come from
        // the uppercase part of the letter set; "a" or "7" gives DBAN158.
        if (strtrim.length() < 2 && !Utilities.containsOnly(strtrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dc\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN158")); //einstellige strasse muss ein grossbuchstabe sein
        }
        // Letters, digits and the three quote characters may start a street; "'s Weg" passes,
        // "-Weg" gives DBAN160.
        if (!Utilities.containsOnly(strtrim.substring(0, 1),
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789'`\"")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN160")); //strasse beginnt mit buchstabe, ziffer oder anfuehrungszeichen
        }
        String[] str_rest = strtrim.split("^[0-9]+"); //rest nach fuehrenden ziffern
        // "12 Apostel" splits into ["", " Apostel"], so index 1 is the text after the digits; a
        // street without leading digits gives one element, and "123" gives an empty array because
        // trailing empty strings are dropped, so both skip this block.
        if (str_rest.length > 1) { //strasse beginnt mit ziffern
            // Inland and OFW: the first character after the leading digits must be a letter, dot,
            // space or hyphen; "12a" and "12. Weg" pass, "12/3" gives DBAN162.
            if (Utilities.isInEnum(ldkz, "", "D", "OFW")) {
                if (str_rest[1]
                        .matches("[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff. -].*")) { //non allowed char following leading digits
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN162"));
                }
            } else {
                // Foreign codes also allow a comma right after the digits, e.g. "12, Weg".
                if (str_rest[1]
                        .matches("[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff. ,-].*")) { //non allowed char following leading digits
                    rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN162"));
                }
            }
        }
        // The limit -1 keeps trailing empty strings, so each digit run has a following element;
        // "Weg-12" gives ["Weg-", ""].
        str_rest = strtrim.split("[0-9]+", -1);
        // Runs only when the street contains at least one digit run, otherwise the split returns
        // the whole string; it tests segments 0 to length-2, each of which is directly followed by
        // digits.
        for (int maxIdx = 1; str_rest.length > maxIdx && !str_rest[0].equals(strtrim); maxIdx++) {
            // A segment ending in anything but a letter, dot or space raises DBAN164 once and
            // stops the loop; "Weg-12" fails on its hyphen, while a leading digit run leaves
            // segment 0 empty, which this pattern cannot match.
            if (str_rest[maxIdx - 1]
                    .matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff. ]$")) {
                rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN164")); //vor ziffern nur buchstabe, punkt oder leerzeichen
                break;
            }
        }

        // Here a digit may precede the dot: "Nr 5." passes, "Weg -." gives DBAN166.
        if (strtrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789][.].*")) { //characters excluding alphanumerics followed by a dot
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN166")); //punkt nur nach buchstabe oder ziffer
        }
        final String strLast = strtrim.substring(strtrim.length() - 1);
        // Allowed last characters are letter, digit, double quote, dot or closing parenthesis;
        // "Hauptstr." passes, "Weg-" gives DBAN168.
        if (!Utilities.containsOnly(strLast,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789\".)")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN168")); //ungueltiges letztes zeichen
        }
        return rueck;
    }

    protected Rueckgabe pruefeHNR(Baustein dban) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        final String hnrtrim = dban.getFeld(5).getTrimmedContent();
        // HNR is optional: an empty value gets no message, and the early return also protects the
        // substring calls below.
        if (Utilities.isEmpty(hnrtrim)) {
            return rueck;
        }
        // HNR separators handed to hasDoublet are only dot, comma, space, slash and hyphen.
        if (Utilities.hasDoublet(hnrtrim, "., /-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN170")); //hnr darf keine akkumulation von trennzeichen enthalten
        }

        // No parentheses, quotes or apostrophes are accepted in HNR, unlike in the street.
        if (!Utilities.containsOnly(hnrtrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789., /-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN174")); //hnr enthaelt ungueltige zeichen
        }

        final String hnrFirst = hnrtrim.substring(0, 1); // first char
        // First and last characters use the same set and the same code DBAN176, so "-12-" adds
        // DBAN176 twice, while "12-" fails only the last-character test.
        if (!Utilities.containsOnly(hnrFirst,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN176")); //hnr muss mit buchstabe oder ziffer beginnen
        }

        final String hnrLast = hnrtrim.substring(hnrtrim.length() - 1); //last char
        if (!Utilities.containsOnly(hnrLast,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN176")); //hnr muss mit buchstabe oder ziffer enden
        }
        return rueck;
    }

    protected Rueckgabe pruefeADRZU(Baustein dban) {
        RueckgabeEELImpl rueck = new RueckgabeEELImpl();
        final String adrzutrim = dban.getFeld(6).getTrimmedContent();
        // The address supplement is optional; an empty value gets no message and keeps the
        // substring call below on a non-empty string.
        if (Utilities.isEmpty(adrzutrim)) {
            return rueck;
        }
        if (Utilities.hasDoublet(adrzutrim, "., /-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN180")); //adrzu darf keine akkumulation von trennzeichen enthalten
        }
        // Only the "III." exemption applies here, not the "MMM-Str" one used for streets.
        if (Utilities.hasStartingTriplet(adrzutrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff")
                && !(adrzutrim.startsWith("III.") && adrzutrim.length() > 4)) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN181")); //adresszusatz darf nicht mit drei oder mehr gleichen buchstaben beginnen
        }
        // Allowed here: letters, digits, dot, comma, space, slash, backtick, parentheses and
        // hyphen; apostrophe and double quote are not accepted, unlike in the street.
        if (!Utilities.containsOnly(adrzutrim,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789., /`()-")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN184")); //adresszusatz enthaelt ungueltige zeichen
        }
        final String adrzuFirst = adrzutrim.substring(0, 1); // first char
        if (!Utilities.containsOnly(adrzuFirst,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789")) {
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN185")); //adresszusatz muss mit buchstabe oder ziffer beginnen
        }
        // Same dot rule as DBAN166: "Haus 5." passes, "Haus -." gives DBAN188.
        if (adrzutrim.matches(".*[^ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00dcabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00fc\u00df\u00c0\u00c1\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d8\u00d9\u00da\u00db\u00dd\u00de\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f8\u00f9\u00fa\u00fb\u00fd\u00fe\u00ff0123456789][.].*")) { //characters excluding alphanumerics followed by a dot
            rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBAN188")); //punkt nur nach buchstabe oder ziffer
        }
        return rueck;
    }
    /**
     * Codes accepted for LDKZ by DBAN012, looked up with the trimmed value; the table includes ""
     * for an empty field, "D", "OFW", and SCG and YU, which DBAN013 rejects afterwards.
     */
    private static final String[] LDKZTAB = new String[]{
        "AFG", "ET", "AL", "DZ", "AJ", "AS", "AND", "AGO", "ANG", "AT", "ANT",
        "AQU", "RA", "ARM", "ASE", "ETH", "AUS", "BS", "BRN", "BD", "BDS",
        "B", "BH", "DY", "BER", "BHT", "BOL", "BIH", "RB", "BR", "BJ", "BRU",
        "BG", "HV", "RU", "CUE", "RCH", "TJ", "COI", "CR", "CI", "DK", "D",
        "WD", "DOM", "DSC", "EC", "ES", "ERI", "EST", "FAL", "FR", "FJI", "FIN",
        "F", "FG", "FP", "GAB", "WAG", "GEO", "GH", "GIB", "WG", "GR", "GRO",
        "GB", "GUA", "GUM", "GCA", "RG", "GUB", "GUY", "RH", "HCA", "HOK", "IND",
        "RI", "MAN", "IRQ", "IR", "IRL", "IS", "IL", "I", "JA", "J", "YEM",
        "JOR", "YU", "KAI", "K", "CAM", "CDN", "KAN", "CV", "KAS", "QAT",
        "EAK", "KIS", "KIB", "CO", "KOM", "RCB", "ZRE", "KOR", "ROK", "HR",
        "C", "KWT", "LAO", "LS", "LV", "RL", "LB", "LAR", "FL", "LT", "L",
        "MAC", "RM", "MK", "MW", "MAL", "BIO", "RMM", "M", "MA", "MAR", "MAT",
        "RIM", "MS", "MAY", "MEX", "MIK", "MD", "MC", "MON", "MOT", "MOZ", "MYA",
        "SWA", "NAU", "NEP", "NKA", "NZ", "NIC", "NL", "NLA", "RN", "WAN",
        "NIU", "NMA", "N", "MAO", "A", "PK", "PAL", "PA", "PNG", "PY", "PIN",
        "PE", "RP", "PIT", "PL", "P", "PRI", "REU", "RWA", "RO", "RUS", "PIE",
        "SOL", "Z", "WS", "RSM", "STP", "SAU", "S", "CH", "SN", "SY", "WAL",
        "ZW", "SGP", "SK", "SLO", "SP", "E", "CL", "HEL", "SCN", "WL", "WV", "ZA",
        "SUD", "SME", "SD", "SYR", "TAD", "RC", "EAT", "T", "TG", "TOK",
        "TON", "TT", "CHD", "CZ", "TN", "TR", "TUR", "TUC", "TUV", "EAU", "UA", "H",
        "ROU", "USB", "VAN", "V", "YV", "UAE", "USA", "VN", "BY", "RCA", "CY",
        "OTI", "SCG", "SRB", "MNE", "KOS", "OFW", ""
    };
    /**
     * Values of VOSZ field 1 under which LDKZ OFW is accepted; they are compared with the
     * untrimmed field content, so the field must hold exactly one of these strings.
     */
    private static final String[] OFWALLOW = new String[]{
        "KVTWL",
        "WLTKV",
        "KVTRV",
        "RVTKV",
        "BATRV",
        "KTTRV",
        "RVTBA",
        "RVTKT",
        "DSTBF",
        "BFTDS"
    };
    /**
     * Passed as the first argument to every FehlerTextFactory.getRawForDBFE call in this class,
     * pairing each message code with this rule version.
     */
    private static final String VERSION = "06.02";
}
