/*
 * Validates one fixed-width DBNA record. pruefe runs the field checks in a fixed order. Each check
 * cuts its field out of getSatz() by offset: kennung 0–4, FMNA 4–34, VONA 34–64, VOSA 64–84, NAZU
 * 84–104, TITEL 104–124 and KENNZAB 124–125. Every broken rule adds its own coded message to
 * getRueckgabe(), and the check goes on instead of stopping. The FMNA check stores the family name
 * in a field that the VONA check reads later, so FMNA must run first. Some rules apply only for
 * certain Verfahrensmerkmal values of the Vorlaufsatz.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;
import de.lorvabex.kernpruefung.Vorlaufsatz;

/**
 * Enthält die Methoden zum Überprüfen (Pruefung) eines Bausteins DBNA.
 *
 */
public class BausteinDBNAPruefer
	extends Pruefer
	implements BausteinDBNAPrueferFehlerkatalog,
		BausteinDBNAPrueferNamenszusatzKatalog,
		BausteinDBNAPrueferVorsatzwortKatalog
{
	/**
	 * Liefert die Kennung dieses Bausteins, also DBNA.
	 */
	public static final String KENNUNG = "DBNA";
	
	/**
	 * Matches the end offset of KENNZAB, the last field; pruefeKEFehler910 compares the whole
	 * record length against it through getLaenge.
	 */
	private static final int BAUSTEIN_LAENGE = 125;

	/**
	 * Each entry is compared with the whole right-trimmed VONA via Utility.sindGleich; a match
	 * yields DBNA035.
	 */
	private static final String[] FIKTIVE_VORNAMEN = { "ohne", "unbekannt", "herr", "frau" };

	/**
	 * Compared with the last three characters of the Verfahrensmerkmal; either postfix switches on
	 * the two-letter minimum rules DBNA007 and DBNA029.
	 */
	private static final String MELDUNG_AN_KRANKENKASSE_POSTFIX = "TWL";
	private static final String MELDUNG_AN_RENTENVERSICHERUNG_POSTFIX = "TRV";

	/**
	 * Each of these SONDERZEICHEN sets is passed to
	 * Utility.gleicheZeichenFolgenMehrfachAufeinander for its field's "mehrf. aufeinanderfolgende"
	 * rule, and the sets for NAZU, TITEL and VOSA also admit non-letters in the
	 * bestehtNurAusZeichenEines… helpers.
	 */
	private static final String SONDERZEICHEN_FAMILIENNAME = " -'.";
	private static final String SONDERZEICHEN_NAMENSZUSATZ = " .'";
	private static final String SONDERZEICHEN_TITEL = " .-()";
	private static final String SONDERZEICHEN_VORNAME = " -";
	private static final String SONDERZEICHEN_VORSATZWORT = " .'";

	/**
	 * The only three-character sequence allowed to end in a dot inside a family name, e.g.
	 * "St.Martin".
	 */
	private static final String STRING_SANKT = "St.";

	/**
	 * Checked only when VONA is exactly equal to FMNA; see
	 * istUnzulaessigeKombinationAusVornameFamilienname.
	 */
	private static final String[] UNZULAESSIGE_NAMEN = { "storno", "unbekannt", "gelöscht", "ungültig", "geloescht", "ungueltig" };

	/**
	 * A full Verfahrensmerkmal equal to this value forbids KENNZAB 'M' (DBNA092).
	 */
	private static final String VERFAHRENSMERKMAL_MELDUNG_DER_ARBEITGEBER = "AGDEU";

	/**
	 * Whitelist for FMNA: letters plus space, hyphen, dot, digits and apostrophe; each character
	 * is looked up with indexOf.
	 */
	private static final String ZEICHENSATZ_FAMILIENNAME = "EAIOBCDFGHJKLMNPQRSTUVWXYZ"
			+ "ÄÖÜÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
			+ "\u009f"
			+ "eaiobcdfghjklmnpqrstuvwxyz"
			+ "äöüßàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ"
			+ " -.0123456789'";

	/**
	 * Same letters as for FMNA, but only space and hyphen besides them, so digits, dots and
	 * apostrophes in a first name give DBNA034.
	 */
	private static final String ZEICHENSATZ_VORNAME = "EAIOBCDFGHJKLMNPQRSTUVWXYZ"
			+ "ÄÖÜÀÁÂÃÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕØÙÚÛÝÞ"
			+ "\u009f"
			+ "eaiobcdfghjklmnpqrstuvwxyz"
			+ "äöüßàáâãåæçèéêëìíîïðñòóôõøùúûýþÿ" 
			+ " -";

	/**
	 * Overwritten by each pruefe… step with its own field, so it is valid only inside the step
	 * that set it.
	 */
	private String aktuellerWert;
	/**
	 * Set by pruefeFMNAUndSetzeFamilienname and read later by the VONA check; it stays null if the
	 * exception stops pruefe before FMNA.
	 */
	private String familienname;

	/**
	 * A linear whitelist scan; an empty string passes, because the loop body never runs.
	 */
	private boolean bestehtNurAusZeichenEinesFamiliennamens(String feldinhalt)
	{
		for (int i = 0; i < feldinhalt.length(); i++)
		{
			if (ZEICHENSATZ_FAMILIENNAME.indexOf(feldinhalt.charAt(i)) < 0) return false;
		}
		return true;
	}

	/**
	 * Letters are accepted through Utility.istBuchstabe, and any other character must be in
	 * SONDERZEICHEN_NAMENSZUSATZ.
	 */
	private boolean bestehtNurAusZeichenEinesNamenszusatzes(String feldinhalt)
	{
		for (int i = 0; i < feldinhalt.length(); i++)
		{
			char zeichen = feldinhalt.charAt(i);
			if (Utility.istBuchstabe(zeichen)) continue;
			if (SONDERZEICHEN_NAMENSZUSATZ.indexOf(zeichen) < 0) return false;
		}
		return true;
	}

	private boolean bestehtNurAusZeichenEinesTitels(String feldinhalt)
	{
		for (int i = 0; i < feldinhalt.length(); i++)
		{
			char zeichen = feldinhalt.charAt(i);
			if (Utility.istBuchstabe(zeichen)) continue;
			if (SONDERZEICHEN_TITEL.indexOf(zeichen) < 0) return false;
		}
		return true;
	}

	private boolean bestehtNurAusZeichenEinesVornamens(String feldinhalt)
	{
		for (int i = 0; i < feldinhalt.length(); i++)
		{
			if (ZEICHENSATZ_VORNAME.indexOf(feldinhalt.charAt(i)) < 0) return false;
		}
		return true;
	}

	private boolean bestehtNurAusZeichenEinesVorsatzes(String feldinhalt)
	{
		for (int i = 0; i < feldinhalt.length(); i++)
		{
			char zeichen = feldinhalt.charAt(i);
			if (Utility.istBuchstabe(zeichen)) continue;
			if (SONDERZEICHEN_VORSATZWORT.indexOf(zeichen) < 0) return false;
		}
		return true;
	}

	@Override
	public int getLaenge()
	{
		return BAUSTEIN_LAENGE;
	}
	
	/**
	 * With no Vorlaufsatz this returns false, so the two-letter minimum rules are skipped rather
	 * than failing.
	 */
	private boolean istMeldungAnWeiterleitungsstelleOderRentenversicherung()
	{
		Vorlaufsatz vorlaufsatz = getVorlaufsatz();
		if (vorlaufsatz == null) return false;
		return MELDUNG_AN_KRANKENKASSE_POSTFIX.equals(vorlaufsatz.getVerfahrensmerkmalLetzten3Stellen()) ||
				MELDUNG_AN_RENTENVERSICHERUNG_POSTFIX.equals(vorlaufsatz.getVerfahrensmerkmalLetzten3Stellen());
	}

	private boolean istFiktiverVorname(String vorname)
	{
		for (String fiktiverVorname : FIKTIVE_VORNAMEN)
		{
			if (Utility.sindGleich(fiktiverVorname, vorname, false)) return true;
		}
		return false;
	}

	/**
	 * Compares the whole Verfahrensmerkmal, unlike the postfix check above; with no Vorlaufsatz it
	 * returns false.
	 */
	private boolean istMeldungDerArbeitgeber()
	{
		Vorlaufsatz vorlaufsatz = getVorlaufsatz();
		if (vorlaufsatz == null) return false;
		return VERFAHRENSMERKMAL_MELDUNG_DER_ARBEITGEBER.equals(vorlaufsatz.getVerfahrensmerkmal());
	}

	private boolean istNamenszusatzAusKatalog(String feldinhalt)
	{
		for (String vorsatz : NAMENSZUSAETZE)
		{
			if (Utility.sindGleich(vorsatz, feldinhalt, false)) return true;
		}
		return false;
	}

	/**
	 * Every dot before the last position must close "St."; a final dot is allowed after "St." or
	 * after a digit. Examples: "St.Martin" passes (dot at 2, chars 0–2 "St."), "Dr.Meier" fails,
	 * "Meier 2." passes, "Meier." fails. A name without a dot returns true before charAt, which
	 * also covers the empty string.
	 */
	private boolean istPunktImFamiliennamenGueltig(String familienname)
	{
		int laenge = familienname.length();
		if (familienname.indexOf('.') < 0) return true;
		for (int i = 0; i < laenge - 1; i++)
		{
			if (familienname.charAt(i) == '.')
			{
				// A dot at index 0 or 1 cannot have two characters before it to form "St.".
				if (i < 2) return false;
				if (!familienname.substring(i - 2, i + 1).startsWith(STRING_SANKT)) return false;
			}
		}
		// The last character is handled apart from the loop, because it may also follow a digit.
		if (familienname.charAt(laenge - 1) == '.')
		{
			if (laenge >= 3 && familienname.substring(laenge - 3, laenge).startsWith(STRING_SANKT)) return true;
			if (laenge < 2 || !Character.isDigit(familienname.charAt(laenge - 2))) return false;
		}
		return true;
	}

	/**
	 * The equality test is exact. The list is then matched against aktuellerWert, which still
	 * holds the trimmed VONA only because pruefeVONA calls this after reading that field.
	 */
	private boolean istUnzulaessigeKombinationAusVornameFamilienname(String vorname)
	{
		if (vorname.equals(familienname))
		{
			for (String unzulaessigeNamen : UNZULAESSIGE_NAMEN)
			{
				if (Utility.sindGleich(unzulaessigeNamen, aktuellerWert, false)) return true;
			}
		}
		return false;
	}

	private boolean istVorsatzAusKatalog(String feldinhalt)
	{
		for (String vorsatz : VORSATZWORTE)
		{
			if (Utility.sindGleich(vorsatz, feldinhalt, false)) return true;
		}
		return false;
	}

	/**
	 * A digit may not start the name, and each later digit must follow a digit or a space. For
	 * example, "Meier 12" passes, while "Meier12" fails at index 5 and "3Meier" fails at once.
	 */
	private boolean istVorZahlEinLeerzeichenImFamiliennamen(String familienname)
	{
		int laenge = familienname.length();
		if (laenge == 0) return true;
		if (Character.isDigit(familienname.charAt(0))) return false;
		for (int i = 1; i < laenge; i++)
		{
			if (Character.isDigit(familienname.charAt(i)))
			{
				char zeichenDavor = familienname.charAt(i - 1);
				if (!Character.isDigit(zeichenDavor) && zeichenDavor != ' ') return false;
			}
		}
		return true;
	}

	/**
	 * Records the positions of the first two digits and rejects a third. Two digits must be
	 * neighbours: "Karl 12" gives 5 and 6 (difference 1, passes), "1a2" gives 0 and 2 (fails), and
	 * "123" fails at index 2.
	 */
	private boolean istZiffernImFamiliennamenGueltig(String familienname)
	{
		int ersterIndex = -1;
		int zweiterIndex = -1;
		for (int i = 0; i < familienname.length(); i++)
		{
			if (Character.isDigit(familienname.charAt(i)))
			{
				if (ersterIndex != -1)
				{
					if (zweiterIndex != -1) return false;
					else zweiterIndex = i;
				}
				else ersterIndex = i;
			}
		}
		return zweiterIndex == -1 || zweiterIndex - ersterIndex == 1;
	}

	@Override
	public void pruefe()
	{
		// The order matters: FMNA must run before VONA, which reads familienname. The length check
		// comes last, so it runs only if no substring call threw.
		try
		{
			pruefeKEFehler001();
			pruefeFMNAUndSetzeFamilienname();
			pruefeVONA();
			pruefeVOSA();
			pruefeNAZU();
			pruefeTITEL();
			pruefeKENNZAB();
			pruefeKEFehler910();
		}
		catch (DatenlaengeNichtErwartetException e)
		{
			// Messages already added before the exception stay in the result; the remaining field
			// checks are skipped.
			getRueckgabe().addRueckgabeMeldung("DBNA910 Länge DBNA falsch, Abbruch");
		}
	}

	private void pruefeFMNAUndSetzeFamilienname() throws DatenlaengeNichtErwartetException
	{
		// Right-trimming removes the padding of the fixed-width field. Both fields get the same
		// value, so familienname survives the later reuse of aktuellerWert.
		familienname = aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 4, 34));
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA005 FMNA fehlt");
		}
		// There is no early return on an empty name, so a blank FMNA can also get DBNA007 and the
		// later messages.
		if (istMeldungAnWeiterleitungsstelleOderRentenversicherung() && !Utility.bestehtAusMindestensNBuchstaben(aktuellerWert, 2))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA007 FMNA besteht nicht aus mindestens 2 Buchstaben");
		}
		if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert,
				SONDERZEICHEN_FAMILIENNAME))
		{
			getRueckgabe()
				.addRueckgabeMeldung("DBNA010 FMNA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
		}
		if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA011 FMNA beginnt mit mindestens 3 gleichen Buchstaben");
		}
		if (Utility.istVorOderNachEinenBindestrichEinLeerzeichen(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA012 FMNA enthält vor oder nach Bindestrichen Leerzeichen");
		}
		if (!bestehtNurAusZeichenEinesFamiliennamens(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA014 FMNA unzulässiges Zeichen");
		}
		if (!istZiffernImFamiliennamenGueltig(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung(
							"DBNA015 FMNA mehr als 2 Ziff. / 2 Ziff. nicht unmittelbar hintereinander");
		}
		if (!istPunktImFamiliennamenGueltig(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA016 FMNA enthält einen unzulässigen Punkt");
		}
		if (!istVorZahlEinLeerzeichenImFamiliennamen(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA018 FMNA enthält vor einer Ziffer kein Leerzeichen");
		}
		int laenge = aktuellerWert.length();
		// The laenge > 0 guard protects charAt on an empty FMNA, which already got DBNA005.
		if (laenge > 0 && aktuellerWert.charAt(0) == 'ß')
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA020 FMNA beginnt nicht mit einem Buchstaben ungleich ß");
		}
		if (laenge > 0)
		{
			char letztesZeichen = aktuellerWert.charAt(laenge - 1);
			// Allowed endings are a letter, a digit or a dot; where a final dot is allowed is
			// narrowed further by DBNA016.
			if (!Utility.istBuchstabe(letztesZeichen) && !Character.isDigit(letztesZeichen) && letztesZeichen != '.')
			{
				getRueckgabe()
						.addRueckgabeMeldung(
								"DBNA022 FMNA endet nicht mit Buchstaben, Ziffer oder Punkt");
			}
		}
	}

	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException
	{
		// Not trimmed, so the four characters must match "DBNA" exactly.
		aktuellerWert = Utility.getSubstring(getSatz(), 0, 4);
		if (!KENNUNG.equals(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA001 KENNUNG ungleich DBNA");
		}
	}

	private void pruefeKEFehler910() throws DatenlaengeNichtErwartetException
	{
		// Compares the untrimmed record with BAUSTEIN_LAENGE, and adds the same text that the
		// exception handler adds.
		if (getSatz().length() != getLaenge())
		{
			getRueckgabe().addRueckgabeMeldung("DBNA910 Länge DBNA falsch, Abbruch");
		}
	}

	private void pruefeKENNZAB() throws DatenlaengeNichtErwartetException
	{
		aktuellerWert = Utility.getSubstring(getSatz(), 124, 125);
		// KENNZAB is optional: a blank value ends the check, and this also guards charAt(0).
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) return;
		char zeichen = aktuellerWert.charAt(0);
		if (zeichen != 'A' && zeichen != 'M')
		{
			getRueckgabe().addRueckgabeMeldung("DBNA090 KENNZAB unzulässiges Zeichen");
		}
		// An 'M' passes DBNA090 but is still rejected for employer reports, while any other
		// character than A or M gets only DBNA090.
		if (istMeldungDerArbeitgeber() && zeichen == 'M')
		{
			getRueckgabe().addRueckgabeMeldung("DBNA092 KENNZAB unzulässig");
		}
	}

	private void pruefeNAZU() throws DatenlaengeNichtErwartetException
	{
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 84, 104));
		// NAZU is optional; the early return on blank also ensures the later charAt(0) has a
		// character.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) return;
		if (Utility
				.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert,
						SONDERZEICHEN_NAMENSZUSATZ))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA060 NAZU enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
		}
		if (!bestehtNurAusZeichenEinesNamenszusatzes(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA064 NAZU unzulässiges Zeichen");
		}
		if (!Utility.istBuchstabe(aktuellerWert.charAt(0)))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA066 NAZU beginnt nicht mit einem Buchstaben");
		}
		if (!Utility.istVorJedemPunktBuchstabe(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA068 NAZU enthält Punkt; davor keinen Buchstaben");
		}
		// Each catalogue entry is compared with the whole trimmed field, so a known suffix with
		// extra text fails.
		if (!istNamenszusatzAusKatalog(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung(
							"DBNA070 NAZU nicht in Tabelle (Anlage 7 Gemeinsames Rundschreiben)");
		}
	}

	private void pruefeTITEL() throws DatenlaengeNichtErwartetException
	{
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 104, 124));
		// TITEL is optional; after this return the field holds at least one non-space character,
		// so the first and last charAt calls are safe.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) return;
		if (Utility
				.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_TITEL))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA080 TITEL enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
		}
		if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA081 TITEL beginnt mit mindestens 3 gleichen Buchstaben");
		}
		if (Utility.istVorOderNachEinenBindestrichEinLeerzeichen(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA082 TITEL enthält vor oder nach Bindestrichen Leerzeichen");
		}
		if (!bestehtNurAusZeichenEinesTitels(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA084 TITEL unzulässiges Zeichen");
		}
		if (!Utility.istBuchstabe(aktuellerWert.charAt(0)))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA086 TITEL beginnt nicht mit einem Buchstaben");
		}
		if (!Utility.istVorJedemPunktBuchstabe(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA088 TITEL enthält Punkt; davor keinen Buchstaben");
		}
		char letztesZeichen = aktuellerWert.charAt(aktuellerWert.length() - 1);
		// A title may end in a closing parenthesis, e.g. "(FH)", which SONDERZEICHEN_TITEL admits.
		if (!Utility.istBuchstabe(letztesZeichen) && letztesZeichen != '.' && letztesZeichen != ')')
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA089 TITEL endet nicht mit Buchstabe, Punkt oder rechter Klammer");
		}
	}

	private void pruefeVONA() throws DatenlaengeNichtErwartetException
	{
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 34, 64));
		// A missing VONA does not return; the checks below then run on the empty string and are
		// guarded where they index characters.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA028 VONA fehlt");
		}
		if (istMeldungAnWeiterleitungsstelleOderRentenversicherung() && !Utility.bestehtAusMindestensNBuchstaben(aktuellerWert, 2))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA029 VONA besteht nicht aus mindestens 2 Buchstaben");
		}
		if (Utility.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_VORNAME))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA030 VONA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
		}
		if (Utility.beginntMit3GleichenBuchstaben(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA031 VONA beginnt mit mindestens 3 gleichen Buchstaben");
		}
		if (Utility.istVorOderNachEinenBindestrichEinLeerzeichen(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA032 VONA enthält vor oder nach Bindestrichen Leerzeichen");
		}
		if (!bestehtNurAusZeichenEinesVornamens(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA034 VONA unzulässiges Zeichen");
		}
		if (istFiktiverVorname(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA035 VONA enthält fiktiven Vornamen");
		}
		int laenge = aktuellerWert.length();
		if (laenge > 0)
		{
			char letztesZeichen = aktuellerWert.charAt(laenge - 1);
			// One message covers both a leading ß and a last character that is not a letter, e.g.
			// "Anna-" fails at its end.
			if (aktuellerWert.charAt(0) == 'ß' || !Utility.istBuchstabe(letztesZeichen))
			{
				getRueckgabe()
						.addRueckgabeMeldung("DBNA036 VONA enthält auf erster/letzter Stelle keinen Buchstaben bzw. ß");
			}
		}
		// Relies on familienname from the FMNA step, and must stay after the field is read into
		// aktuellerWert.
		if (istUnzulaessigeKombinationAusVornameFamilienname(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA038 VONA und FMNA enthalten unzulässige Angaben");
		}
	}

	private void pruefeVOSA() throws DatenlaengeNichtErwartetException
	{
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 64, 84));
		// VOSA is optional; the non-blank value makes charAt(0) below safe.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) return;
		if (Utility
				.gleicheZeichenFolgenMehrfachAufeinander(aktuellerWert, SONDERZEICHEN_VORSATZWORT))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA040 VOSA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen");
		}
		if (!bestehtNurAusZeichenEinesVorsatzes(aktuellerWert))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA044 VOSA unzulässiges Zeichen");
		}
		if (!Utility.istBuchstabe(aktuellerWert.charAt(0)))
		{
			getRueckgabe().addRueckgabeMeldung("DBNA046 VOSA beginnt nicht mit einem Buchstaben");
		}
		if (!Utility.istVorJedemPunktBuchstabe(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung("DBNA048 VOSA enthält Punkt; davor keinen Buchstaben");
		}
		// The whole trimmed field must match one catalogue entry from VORSATZWORTE.
		if (!istVorsatzAusKatalog(aktuellerWert))
		{
			getRueckgabe()
					.addRueckgabeMeldung(
							"DBNA050 VOSA nicht in Tabelle (Anlage 6 Gemeinsames Rundschreiben)");
		}
	} 
}
