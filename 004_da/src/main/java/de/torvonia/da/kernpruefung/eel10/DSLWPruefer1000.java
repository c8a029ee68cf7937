package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.DBFE76;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Prüfer für den DSLW (Kopf des Entgeltersatzsatzes), Version 10.00.
 * Die Regeln folgen dem DSLW-Prüfer der EEL 06.02, auf die Felder des DSLW10.
 */
public class DSLWPruefer1000 implements InternalPruefer {

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dslw = datensatz.getBaustein("DSLW");
		Baustein vosz = vorlaufsatz.getBaustein("VOSZ");
		try {
			// Fehlt der VOSZ, wird ein leerer Baustein verwendet, um NPEs zu vermeiden
			if (vosz == null) {
				vosz = new BausteinFactoryEEL10().constructBaustein("VOSZ");
			}
		} catch (KonstruktionsException e) {
			// Exception wird ignoriert
		}
		if (dslw != null) {
			rueck.addRueckgabe(pruefeLaenge(datensatz));
			rueck.addRueckgabe(pruefeKE(dslw, vosz));
			rueck.addRueckgabe(pruefeABSNR(dslw));
			rueck.addRueckgabe(pruefeEMPNR(dslw));
			rueck.addRueckgabe(pruefeVERNR(dslw));
			rueck.addRueckgabe(pruefeED(dslw));
			rueck.addRueckgabe(pruefeFEKZ(dslw));
			rueck.addRueckgabe(pruefeFEAN(dslw));
			rueck.addRueckgabe(pruefeVSNR(dslw, vosz));
			rueck.addRueckgabe(pruefeGEBDAT(dslw));
			rueck.addRueckgabe(pruefeBBNRVU(dslw));
			rueck.addRueckgabe(pruefeRESERVE(dslw));
			rueck.addRueckgabe(pruefeBBNRKK(dslw, vosz));
			rueck.addRueckgabe(pruefeBBNRAS(dslw));
			rueck.addRueckgabe(pruefeRUECKEEL(dslw, vosz));
			rueck.addRueckgabe(pruefeGD(dslw));
			rueck.addRueckgabe(pruefeKENNZST(dslw));
			rueck.addRueckgabe(pruefeKombis(datensatz, vosz));
		}
		return rueck;
	}

	/**
	 * Datensatzlänge: DSLW10, dazu jeder Baustein, dessen MM-Feld "J" ist, und FEAN mal DBFE.
	 * Der DBVO ist variabel lang: ist er da, zählt seine eigene Länge.
	 */
	protected Rueckgabe pruefeLaenge(Satz datensatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein kopf = datensatz.getBaustein(0);
		BausteinCip dbfe = new DBFE76();
		BausteinCip[] cips = datensatz.getUsedCip().getBausteinCips();
		int sollLen = kopf.getUsedCip().getDefLength();
		int fean = 0;
		try {
			fean = Integer.parseInt(kopf.getFeld(7).getContent());
		} catch (NumberFormatException e) {
		}
		sollLen += fean * dbfe.getDefLength();

		for (int i = 0; i < MM_KENNUNGEN.length; i++) {
			if ("J".equals(kopf.getFeld(MM_ERSTES_FELD + i).getContent())) {
				Baustein db = datensatz.getBaustein(MM_KENNUNGEN[i]);
				sollLen += (db != null) ? db.getUsedCip().getDefLength() : cips[i + 1].getDefLength();
			}
		}
		if (datensatz.getLengthMitRest() != sollLen) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW910"));
		}
		return rueck;
	}

	/**
	 * Das Verfahrensmerkmal des Vorlaufsatzes muss zulässig sein.
	 */
	protected Rueckgabe pruefeKE(Baustein dslw, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vosz_vfmm = vosz.getFeld(1).getContent();
		if (!Utilities.isInEnum(vosz_vfmm, VOSZ_VFMM)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW010"));
		}
		return rueck;
	}

	/**
	 * Die Absendernummer muss eine gültige Betriebsnummer sein.
	 */
	protected Rueckgabe pruefeABSNR(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String absnr = dslw.getFeld(2).getTrimmedContent();
		if (!FeldPruefer.isValidBBNR(absnr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW020"));
		}
		return rueck;
	}

	/**
	 * Die Empfängernummer muss eine gültige Betriebsnummer sein.
	 */
	protected Rueckgabe pruefeEMPNR(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String empnr = dslw.getFeld(3).getTrimmedContent();
		if (!FeldPruefer.isValidBBNR(empnr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW030"));
		}
		return rueck;
	}

	/**
	 * Die Versionsnummer ist numerisch und konstant "10".
	 */
	protected Rueckgabe pruefeVERNR(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vernr = dslw.getFeld(4).getContent();
		if (!Utilities.isNumeric(vernr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW040"));
		} else if (!"10".equals(vernr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW041"));
		}
		return rueck;
	}

	/**
	 * Datum der Erstellung: 20 Ziffern, darin ein gültiges, nicht zukünftiges Datum
	 * und eine gültige Uhrzeit.
	 */
	protected Rueckgabe pruefeED(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ed = dslw.getFeld(5).getContent();
		// ein gekürzter Satz liefert ein kürzeres Feld
		if (ed.length() != 20 || !Utilities.isNumeric(ed)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW050"));
			return rueck;
		}
		if (!FeldPruefer.isValidDate(ed.substring(0, 8))) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW051"));
		}
		if (FeldPruefer.isDateInFuture(ed.substring(0, 8))) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW052"));
		}
		if (!FeldPruefer.isValidTime(ed.substring(8, 14))) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW053"));
		}
		return rueck;
	}

	/**
	 * Das Fehlerkennzeichen ist "0" oder "1".
	 */
	protected Rueckgabe pruefeFEKZ(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String fekz = dslw.getFeld(6).getContent();
		if (!Utilities.isNumeric(fekz)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW060"));
		} else if (!Utilities.isInEnum(fekz, "0", "1")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW061"));
		}
		return rueck;
	}

	/**
	 * Die Fehleranzahl ist numerisch und "0", wenn das Fehlerkennzeichen "0" ist.
	 */
	protected Rueckgabe pruefeFEAN(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String fekz = dslw.getFeld(6).getContent();
		String fean = dslw.getFeld(7).getContent();
		if (!Utilities.isNumeric(fean)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW070"));
		} else if ("0".equals(fekz) && !"0".equals(fean)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW071"));
		}
		return rueck;
	}

	/**
	 * Eine angegebene Versicherungsnummer muss Aufbau, Bereichsnummer, Geburtsdatum und
	 * Prüfziffer erfüllen; beim AGEEL ist keine Interims-Versicherungsnummer zulässig.
	 * DSLW080 steht einmal vor den Einzelfehlern.
	 */
	protected Rueckgabe pruefeVSNR(Baustein dslw, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String vsnr = dslw.getFeld(8).getContent();
		String vosz_vfmm = vosz.getFeld(1).getContent();
		if (Utilities.isEmpty(vsnr)) {
			return rueck;
		}
		if (!FeldPruefer.isValidRVNR1(vsnr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW080"));
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW081"));
			return rueck;
		}
		CommonRueckgabeImpl einzeln = new CommonRueckgabeImpl();
		if (!Utilities.isInEnum(vsnr.substring(0, 2), FeldPruefer.BEVSNR)) {
			einzeln.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW082"));
		}
		if (!FeldPruefer.isValidRVNR2(vsnr)) {
			einzeln.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW083"));
		}
		if (!FeldPruefer.isValidRVNR3(vsnr)) {
			einzeln.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW084"));
		}
		if ("AGEEL".equals(vosz_vfmm) && FeldPruefer.maybeITRVNR(vsnr)) {
			einzeln.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW085"));
		}
		if (einzeln.getReturnCode() != 0) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW080"));
			rueck.addRueckgabe(einzeln);
		}
		return rueck;
	}

	/**
	 * Das Geburtsdatum ist numerisch, gültig (auch mit Tag oder Monat und Tag 00),
	 * höchstens 150 Jahre alt und liegt in der Vergangenheit.
	 */
	protected Rueckgabe pruefeGEBDAT(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String gebdat = dslw.getFeld(9).getContent();
		if (!Utilities.isNumeric(gebdat)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW090"));
			return rueck;
		}
		if (!FeldPruefer.isValidDate0000(gebdat)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW092"));
		}
		if (FeldPruefer.isDateMoreThan150YearsOld(gebdat)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW093"));
		}
		if (!FeldPruefer.isDateInPast(gebdat)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW094"));
		}
		return rueck;
	}

	/**
	 * Die Betriebsnummer des Verursachers muss gültig sein.
	 */
	protected Rueckgabe pruefeBBNRVU(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bbnrvu = dslw.getFeld(10).getTrimmedContent();
		if (!FeldPruefer.isValidBBNR(bbnrvu)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW100"));
		}
		return rueck;
	}

	/**
	 * Das Feld RESERVE muss leer sein.
	 */
	protected Rueckgabe pruefeRESERVE(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String reserve = dslw.getFeld(15).getContent();
		if (!Utilities.isEmpty(reserve)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW130"));
		}
		return rueck;
	}

	/**
	 * Die Betriebsnummer der Krankenkasse muss gültig sein; beim AGEEL ist keine der
	 * aufgeführten Betriebsnummern zulässig.
	 */
	protected Rueckgabe pruefeBBNRKK(Baustein dslw, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bbnrkk = dslw.getFeld(16).getTrimmedContent();
		String vosz_vfmm = vosz.getFeld(1).getContent();
		if (!FeldPruefer.isValidBBNR(bbnrkk)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW110"));
		}
		if ("AGEEL".equals(vosz_vfmm)
				&& Utilities.isInEnum(bbnrkk, "32023311", "35382142", "37912580", "47056789", "15451439")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW111"));
		}
		return rueck;
	}

	/**
	 * Die Betriebsnummer der Abrechnungsstelle kann leer bleiben; ist sie angegeben,
	 * muss sie gültig sein.
	 */
	protected Rueckgabe pruefeBBNRAS(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String bbnras = dslw.getFeld(17).getTrimmedContent();
		if (!Utilities.isEmpty(bbnras) && !FeldPruefer.isValidBBNR(bbnras)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW120"));
		}
		return rueck;
	}

	/**
	 * Rückmeldung EEL: beim AGEEL "J" oder "N".
	 */
	protected Rueckgabe pruefeRUECKEEL(Baustein dslw, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String rueckeel = dslw.getFeld(18).getContent();
		String vosz_vfmm = vosz.getFeld(1).getContent();
		if ("AGEEL".equals(vosz_vfmm) && !Utilities.isInEnum(rueckeel, "J", "N")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW170"));
		}
		return rueck;
	}

	/**
	 * Der Abgabegrund ist numerisch.
	 */
	protected Rueckgabe pruefeGD(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String gd = dslw.getFeld(19).getContent();
		if (gd.length() != 2 || !Utilities.isNumeric(gd)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW190"));
		}
		return rueck;
	}

	/**
	 * Das Storno-Kennzeichen ist "J" oder "N".
	 */
	protected Rueckgabe pruefeKENNZST(Baustein dslw) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kzstorno = dslw.getFeld(20).getContent();
		if (!Utilities.isInEnum(kzstorno, "J", "N")) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW200"));
		}
		return rueck;
	}

	/**
	 * Die MM-Felder gegen die vorhandenen Bausteine. Für das i-te MM-Feld (1 = MM-NAME) sind
	 * die Fehlernummern DSLW(200+10*i)+n:
	 * n=0 weder "J" noch "N", n=1 beim AGEEL nicht "J" (nur MM-NAME und MM-ANSCHRIFT),
	 * n=2 "J" ohne den Baustein, n=3 "N" mit dem Baustein,
	 * DSLW364: MM-KUG "3" im DBAL (Transfer-Kurzarbeitergeld) verlangt MM-TRAKUG "J".
	 */
	protected Rueckgabe pruefeKombis(Satz datensatz, Baustein vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dslw = datensatz.getBaustein(0);
		Baustein dbal = datensatz.getBaustein("DBAL");
		String vosz_vfmm = vosz.getFeld(1).getContent();

		for (int i = 0; i < MM_KENNUNGEN.length; i++) {
			String mm = dslw.getFeld(MM_ERSTES_FELD + i).getContent();
			boolean vorhanden = datensatz.getBaustein(MM_KENNUNGEN[i]) != null;
			int nr = 210 + 10 * i;
			if (!Utilities.isInEnum(mm, "J", "N")) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW" + nr));
				continue;
			}
			if (i < 2 && "AGEEL".equals(vosz_vfmm) && !"J".equals(mm)) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW" + (nr + 1)));
			}
			if ("J".equals(mm) && !vorhanden) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW" + (nr + 2)));
			}
			if ("N".equals(mm) && vorhanden) {
				rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW" + (nr + 3)));
			}
		}

		// MM-TRAKUG
		if (dbal != null && "3".equals(dbal.getFeld(9).getContent())
				&& !"J".equals(dslw.getFeld(MM_ERSTES_FELD + 15).getContent())) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DSLW364"));
		}
		return rueck;
	}

	/** Feld des ersten MM-Feldes (MM-NAME) im DSLW10 */
	private static final int MM_ERSTES_FELD = 21;
	/** die Bausteine zu den MM-Feldern, in der Reihenfolge von MM-NAME bis MM-ID (EntgeltersatzSatz10) */
	private static final String[] MM_KENNUNGEN = {"DBNA", "DBAN", "DBAL", "DBAE", "DBZA", "DBEE", "DBAW", "DBFR",
			"DBUN", "DBMU", "DBVO", "DBHE", "DBBE", "DBLT", "DBSF", "DBTK", "DBAP", "DBID"};
	/** zulässige Verfahrensmerkmale im VOSZ */
	private static final String[] VOSZ_VFMM = {"AGEEL", "SVEEL", "WLTKV", "WLTRV", "WLTUV", "RVTBA", "KVTWL",
			"RVTWL", "UVTWL"};
	private static final String VERSION_1000 = "10.00";
}
