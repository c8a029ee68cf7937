/*
 * Validates the DBSF block against the 10.00 rules and merges every message into one result.
 * pruefe fetches DBSF and DBAE, builds DBAE from the factory when the record has none, and records
 * that in dbaeIsDummy. Fields 1 to 5 get format checks only. Field 6 (KZDHEU) is compared with
 * several DBAE fields and decides whether fields 7 and 8 may be non-zero. The checks share no
 * state beyond the blocks they read.
 */
package de.torvonia.da.kernpruefung.eel10;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL10;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Implementierung der internen Regeln fuer den Baustein "DBSF" gem. EEL 10.00.
 */
public class DBSFPruefer1000 implements InternalPruefer {

	private static final String VERSION_1000 = "10.00";

	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dbsf = datensatz.getBaustein("DBSF");
		Baustein dbae = datensatz.getBaustein("DBAE");
		// Tells pruefeKZDHEU to skip its DBAE comparisons, since a factory-built block holds no
		// values from the record.
		boolean dbaeIsDummy = false;
		
		// Dummy erzeugen, wenn DBAE nicht weitergereicht wurde
		try {
			if (dbae == null) {
				dbae = new BausteinFactoryEEL10().constructBaustein("DBAE");
				dbaeIsDummy = true;
			}
		} catch (KonstruktionsException e) {
			// Ausnahme wird ignoriert
		}

		// Without a DBSF block the result stays empty, whatever DBAE contains.
		if (dbsf != null) {
			rueck.addRueckgabe(pruefeKE(dbsf));
			rueck.addRueckgabe(pruefeAUBORD(dbsf));
			rueck.addRueckgabe(pruefeAUINLAND(dbsf));
			rueck.addRueckgabe(pruefeUANSPRUCH(dbsf));
			rueck.addRueckgabe(pruefeVERLAENGVON(dbsf));
			rueck.addRueckgabe(pruefeVERLAENGBIS(dbsf));
			rueck.addRueckgabe(pruefeKZDHEU(dbsf, dbae, dbaeIsDummy));
			rueck.addRueckgabe(pruefeDHEU(dbsf));
			rueck.addRueckgabe(pruefeHEUNETTO(dbsf));
		}

		return rueck;
	}

	/* Kernteil */
	
	protected Rueckgabe pruefeKE(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		// Field 0 must be the literal "DBSF"; anything else yields DBSF010.
		String ke = dbsf.getFeld(0).getContent();
		if (!"DBSF".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF010"));
		}
		return rueck;
	}

	/**
	 * Fields 1, 2, 4 and 5 are each checked on their own as a date or all zeroes; their dates are
	 * not compared with one another.
	 */
	protected Rueckgabe pruefeAUBORD(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String aubord = dbsf.getFeld(1).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(aubord)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF020"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeAUINLAND(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String auinl = dbsf.getFeld(2).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(auinl)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF030"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeUANSPRUCH(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String uanspr = dbsf.getFeld(3).getContent();
		// Field 3 gets only a numeric format check.
		if (!Utilities.isNumeric(uanspr)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF040"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeVERLAENGVON(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String verlvon = dbsf.getFeld(4).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(verlvon)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF050"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeVERLAENGBIS(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String verlbis = dbsf.getFeld(5).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(verlbis)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF060"));
		}
		return rueck;
	}

	/**
	 * Field 6 must be numeric. If it is non-zero, each of DBAE fields 1, 5, 19, 20, 21 and 7 must
	 * be zero, and each breach adds its own message from DBSF091 to DBSF096. Example: KZDHEU "1"
	 * with non-zero DBAE fields 5 and 20 yields DBSF092 and DBSF094.
	 */
	protected Rueckgabe pruefeKZDHEU(Baustein dbsf, Baustein dbae, boolean dbaeIsDummy) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kzdheu = dbsf.getFeld(6).getContent();
		String waehreelbrutto = dbae.getFeld(1).getContent();
		String brutto1 = dbae.getFeld(5).getContent();
		String ezkv = dbae.getFeld(19).getContent();
		String ezrv = dbae.getFeld(20).getContent();
		String ezalv = dbae.getFeld(21).getContent();
		String umgewae = dbae.getFeld(7).getContent();

		if (!Utilities.isNumeric(kzdheu)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF090"));
			return rueck;
		}

		// With a factory-built DBAE, only the format of field 6 is checked.
		if (dbaeIsDummy) 
			return rueck;
		
		if (!Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(waehreelbrutto)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF091"));
		}

		if (!Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(brutto1)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF092"));
		}

		if (!Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(ezkv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF093"));
		}

		if (!Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(ezrv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF094"));
		}

		if (!Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(ezalv)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF095"));
		}

		if (!Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(umgewae)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF096"));
		}
		
		return rueck;
	}

	/**
	 * Field 7 must be numeric and non-zero exactly when field 6 is non-zero. A zero KZDHEU with an
	 * amount gives DBSF101; a non-zero KZDHEU without one gives DBSF102.
	 */
	protected Rueckgabe pruefeDHEU(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kzdheu = dbsf.getFeld(6).getContent();
		String dheu = dbsf.getFeld(7).getContent();

		if (!Utilities.isNumeric(dheu)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF100"));
			return rueck;
		}
		
		// Field 6 is not re-validated here; its format error is reported by pruefeKZDHEU.
		if (Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(dheu)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF101"));
		}
		
		if (!Utilities.isZeroes(kzdheu) && Utilities.isZeroes(dheu)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF102"));
		}
		return rueck;
	}

	/**
	 * Applies the same pairing rule as pruefeDHEU to field 8, with codes DBSF110 to DBSF112;
	 * fields 7 and 8 are not compared with each other.
	 */
	protected Rueckgabe pruefeHEUNETTO(Baustein dbsf) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String kzdheu = dbsf.getFeld(6).getContent();
		String dheunetto = dbsf.getFeld(8).getContent();

		if (!Utilities.isNumeric(dheunetto)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF110"));
			return rueck;
		}
		
		
		if (Utilities.isZeroes(kzdheu) && !Utilities.isZeroes(dheunetto)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF111"));
		}
		
		if (!Utilities.isZeroes(kzdheu) && Utilities.isZeroes(dheunetto)) {
			rueck.addMeldung(FehlerTextFactoryEEL10.getRawForDBFE(VERSION_1000, "DBSF112"));
		}
		return rueck;
	}

}
