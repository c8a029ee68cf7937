/*
 * Checks the DBZA block of a data record field by field and collects the messages into one result.
 * pruefe runs ten checks in a fixed order, and each check returns its own CommonRueckgabeImpl with
 * at most one message. Fields are read by position, from the block kennung at index 0 to index 9.
 * Several checks depend on one another: the begin at index 4 controls fields 5 and 6, the begin at
 * index 7 controls fields 8 and 9, and field 8 is also compared against index 4. The end at index
 * 5 is compared with field 3 of the record's DBAE block.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL13;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBZAPruefer1300 implements InternalPruefer {

	private static final String VERSION_1300 = "13.00";
	
	@Override
	public Rueckgabe pruefe(Satz aktSatz, Satz vosz) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		Baustein dbza = aktSatz.getBaustein("DBZA");
		Baustein dbae = aktSatz.getBaustein("DBAE");
		// When DBAE is missing, a freshly built block takes its place. pruefeAZENDE2 can then read
		// its field 3 without a null check, and this flag tells that method to skip the comparison
		// against the blank block.
		boolean dbaeIsDummy = false;
		try {
			if (dbae == null) {
				dbae = new BausteinFactoryEEL13().constructBaustein("DBAE");
				dbaeIsDummy = true;
			}
		} catch (KonstruktionsException ex) {
		}
		// A record without DBZA yields an empty result. Results are appended in the order of the
		// calls below.
		if (dbza != null) {
			rueck.addRueckgabe(pruefeKE(dbza));
			rueck.addRueckgabe(pruefeANZAHLSTD(dbza));
			rueck.addRueckgabe(pruefeREGAZ(dbza));
			rueck.addRueckgabe(pruefeMAZR1(dbza));
			rueck.addRueckgabe(pruefeAZBEGINN2(dbza));
			rueck.addRueckgabe(pruefeAZENDE2(dbza, dbae, dbaeIsDummy));
			rueck.addRueckgabe(pruefeMAZR2(dbza));
			rueck.addRueckgabe(pruefeAZBEGINN3(dbza));
			rueck.addRueckgabe(pruefeAZENDE3(dbza));
			rueck.addRueckgabe(pruefeMAZR3(dbza));
		}
		return rueck;
	}

	protected Rueckgabe pruefeKE(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String ke = dbza.getFeld(0).getContent();
		if (!"DBZA".equals(ke)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA010"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeANZAHLSTD(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String anzahlstd = dbza.getFeld(1).getContent();
		// Unlike the other numeric fields, an all-zero hour count is rejected.
		if (!Utilities.isNumericButNotZeroes(anzahlstd)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA020"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeREGAZ(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String regaz = dbza.getFeld(2).getContent();
		if (!Utilities.isNumeric(regaz)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA030"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeMAZR1(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String mazr1 = dbza.getFeld(3).getContent();
		if (!Utilities.isNumeric(mazr1)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA060"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeAZBEGINN2(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String azb2 = dbza.getFeld(4).getContent();
		// All zeroes is allowed here and stands for a second span that is not set. The fields that
		// depend on it test for that case.
		if (!FeldPruefer.isValidDateOrZeroes(azb2)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA070"));
		}
		return rueck;
	}

	/**
	 * Only the first rule that fails is reported. A zero begin with a zero end passes all three
	 * rules. A nonzero end with a zero begin gives DBZA081.
	 */
	protected Rueckgabe pruefeAZENDE2(Baustein dbza, Baustein dbae, boolean dbaeIsDummy) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String azb2 = dbza.getFeld(4).getContent();
		String aze2 = dbza.getFeld(5).getContent();
		String eazbeg1 = dbae.getFeld(3).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(aze2)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA080"));
			return rueck;
		} else if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(aze2)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA081"));
			return rueck;
		} else if (!Utilities.isZeroes(azb2) && aze2.compareTo(azb2) < 0) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA082"));
			return rueck;
		}
		// The end must lie strictly before DBAE field 3. Equal values give DBZA083.
		if (!dbaeIsDummy) {
			if (aze2.compareTo(eazbeg1) >= 0) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA083"));
			}
		}
		return rueck;
	}

	protected Rueckgabe pruefeMAZR2(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String azb2 = dbza.getFeld(4).getContent();
		String mazr2 = dbza.getFeld(6).getContent();
		if (!Utilities.isNumeric(mazr2)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA090"));
			return rueck;
		} else if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(mazr2)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA091"));
			return rueck;
		} else if (FeldPruefer.isValidDate(azb2) && Utilities.isZeroes(mazr2)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA092"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeAZBEGINN3(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String azb2 = dbza.getFeld(4).getContent();
		String azb3 = dbza.getFeld(7).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(azb3)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA100"));
			return rueck;
		}
		// A third span may only begin when a second one exists.
		if (Utilities.isZeroes(azb2) && !Utilities.isZeroes(azb3)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA101"));
		}
		return rueck;
	}

	protected Rueckgabe pruefeAZENDE3(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String azb3 = dbza.getFeld(7).getContent();
		String aze3 = dbza.getFeld(8).getContent();
		String azb2 = dbza.getFeld(4).getContent();
		if (!FeldPruefer.isValidDateOrZeroes(aze3)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA110"));
			return rueck;
		} else if (Utilities.isZeroes(azb3) && !Utilities.isZeroes(aze3)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA111"));
			return rueck;
		} else if (!Utilities.isZeroes(azb3) && aze3.compareTo(azb3) < 0) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA112"));
			return rueck;
		}
		// When both are set, the third span must end strictly before the second span begins. An
		// end equal to the second begin gives DBZA113.
		if (!Utilities.isZeroes(aze3) && !Utilities.isZeroes(azb2)) {
			if (aze3.compareTo(azb2) >= 0) {
				rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA113"));
			}
		}
		return rueck;
	}

	protected Rueckgabe pruefeMAZR3(Baustein dbza) {
		CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
		String azb3 = dbza.getFeld(7).getContent();
		String mazr3 = dbza.getFeld(9).getContent();
		if (!Utilities.isNumeric(mazr3)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA120"));
			return rueck;
		} else if (Utilities.isZeroes(azb3) && !Utilities.isZeroes(mazr3)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA121"));
			return rueck;
		} else if (FeldPruefer.isValidDate(azb3) && Utilities.isZeroes(mazr3)) {
			rueck.addMeldung(FehlerTextFactoryEEL13.getRawForDBFE(VERSION_1300, "DBZA122"));
		}
		return rueck;
	}
}
