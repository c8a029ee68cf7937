/*
 * Validates the DBVO block of a data record against the 06.02 rules and collects every rule
 * violation as a message in one result. pruefe looks up the block and runs a fixed series of
 * independent checks on it. Each check builds its own RueckgabeEELImpl, and pruefe merges it into
 * the overall result with addRueckgabe. The block holds an identifier in field 0, KZAU in field 1
 * and AUAB in field 2, followed by fifteen begin/end pairs in fields 3 to 32: begin n is at index
 * 2n+1 and end n at 2n+2. The pair checks link each pair to the one before it: a pair may only be
 * filled when the previous one is, a filled begin needs an end not earlier than itself, and each
 * later pair must end before the previous pair begins.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.FehlerTextFactory;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Holds no state apart from the version constant, so one instance can run pruefe on any number of
 * records in turn.
 */
class DBVOPruefer0602 implements InternalPruefer{

	/**
	 * Version key passed with every error code to FehlerTextFactory, so all messages of this class
	 * are resolved under the 06.02 rule set.
	 */
	private static final String VERSION = "06.02";
	
	@Override
	public Rueckgabe pruefe(Satz datensatz, Satz vorlaufsatz) {

		// Accumulates the results of all checks; it stays empty when the record has no DBVO block
		// or the block passes every rule.
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		
		// The block is looked up by its identifier; when the record lacks it, no check runs and
		// the empty result is returned.
		Baustein dbvo = datensatz.getBaustein("DBVO");
		
		
		// Every check runs even after an earlier one has reported, so one block can produce many
		// messages. The checks read fields by fixed position up to index 32.
		if (dbvo!=null){
			// The length check does not stop the field checks, so a block with the wrong length
			// still has its fields checked one by one.
			rueck.addRueckgabe(pruefeLaenge(dbvo));
			rueck.addRueckgabe(pruefeKE(dbvo));
			rueck.addRueckgabe(pruefeKZAU(dbvo));
			rueck.addRueckgabe(pruefeAUAB(dbvo));
			rueck.addRueckgabe(pruefeBEGINN1(dbvo));
			rueck.addRueckgabe(pruefeENDE1(dbvo));
			rueck.addRueckgabe(pruefeBEGINN2(dbvo));
			rueck.addRueckgabe(pruefeENDE2(dbvo));
			rueck.addRueckgabe(pruefeBEGINN3(dbvo));
			rueck.addRueckgabe(pruefeENDE3(dbvo));
			rueck.addRueckgabe(pruefeBEGINN4(dbvo));
			rueck.addRueckgabe(pruefeENDE4(dbvo));
			rueck.addRueckgabe(pruefeBEGINN5(dbvo));
			rueck.addRueckgabe(pruefeENDE5(dbvo));
			rueck.addRueckgabe(pruefeBEGINN6(dbvo));
			rueck.addRueckgabe(pruefeENDE6(dbvo));
			rueck.addRueckgabe(pruefeBEGINN7(dbvo));
			rueck.addRueckgabe(pruefeENDE7(dbvo));
			rueck.addRueckgabe(pruefeBEGINN8(dbvo));
			rueck.addRueckgabe(pruefeENDE8(dbvo));
			rueck.addRueckgabe(pruefeBEGINN9(dbvo));
			rueck.addRueckgabe(pruefeENDE9(dbvo));
			rueck.addRueckgabe(pruefeBEGINN10(dbvo));
			rueck.addRueckgabe(pruefeENDE10(dbvo));
			rueck.addRueckgabe(pruefeBEGINN11(dbvo));
			rueck.addRueckgabe(pruefeENDE11(dbvo));
			rueck.addRueckgabe(pruefeBEGINN12(dbvo));
			rueck.addRueckgabe(pruefeENDE12(dbvo));
			rueck.addRueckgabe(pruefeBEGINN13(dbvo));
			rueck.addRueckgabe(pruefeENDE13(dbvo));
			rueck.addRueckgabe(pruefeBEGINN14(dbvo));
			rueck.addRueckgabe(pruefeENDE14(dbvo));
			rueck.addRueckgabe(pruefeBEGINN15(dbvo));
			rueck.addRueckgabe(pruefeENDE15(dbvo));
		}
		
		return rueck;
	}

	protected Rueckgabe pruefeLaenge(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();
		// Compares the block's length including its remainder with the defined length obtained
		// through getUsedCip(). Any difference, longer or shorter, yields DBVO910.
		if ( dbvo.getLengthMitRest()!=dbvo.getUsedCip().getDefLength()){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO910"));
		}
		return rueck;
	}

	/**
	 * Baustein-Kennzeichen.
	 */
	protected Rueckgabe pruefeKE(Baustein dbvo) {
		// Field 0 must be exactly DBVO. Because equals is called on the literal, a null content
		// also counts as a mismatch and yields DBVO010 instead of throwing.
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String ke = dbvo.getFeld(0).getContent();
		if (!"DBVO".equals(ke)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO010"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeKZAU(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// The value must be one of the four codes 1 to 4; anything else, such as 0 or an empty
		// field, yields DBVO020.
		String kzau = dbvo.getFeld(1).getContent();
		if (!Utilities.isInEnum(kzau, "1", "2", "3", "4")){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO020"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeAUAB(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// KZAU is read again here rather than taken from pruefeKZAU, so this rule also applies
		// when KZAU itself failed DBVO020.
		String kzau = dbvo.getFeld(1).getContent();
		String auab = dbvo.getFeld(2).getContent();

		// First rule: AUAB must be a valid date or all zeros, otherwise DBVO030.
		if (!FeldPruefer.isValidDateOrZeroes(auab)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO030"));
		}
		// Second rule: all zeros is accepted only with KZAU 4. For example, KZAU 2 with AUAB all
		// zeros passes DBVO030 but yields DBVO031.
		if (Utilities.isZeroes(auab) && !kzau.equals("4")){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO031"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeBEGINN1(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// The first begin, in field 3, has no earlier pair to depend on. Instead, KZAU decides
		// whether it may be left empty.
		String kzau = dbvo.getFeld(1).getContent();
		String b1 = dbvo.getFeld(3).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b1)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO040"));
		}
		// Only KZAU 1 makes the first begin mandatory. With KZAU 1 and zeros, DBVO041 is reported;
		// with KZAU 2, 3 or 4, zeros pass.
		if (Utilities.isZeroes(b1) && kzau.equals("1")){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO041"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE1(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// The first end, in field 4, is checked for format (050), for being filled without a begin
		// (051), for missing while the begin is a date (052) and for lying before its begin (053).
		String b1 = dbvo.getFeld(3).getContent();
		String e1 = dbvo.getFeld(4).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e1)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO050"));
		}

		// Rules 051 and 052 together require a begin and its end to be filled or empty together.
		if (Utilities.isZeroes(b1) && !Utilities.isZeroes(e1)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO051"));
		}

		// Uses isValidDate rather than isValidDateOrZeroes, so a begin that is neither a date nor
		// zeros does not trigger this rule; that begin is already reported with DBVO040.
		if (Utilities.isZeroes(e1) && FeldPruefer.isValidDate(b1)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO052"));
		}

		// The order test compares the raw strings with compareTo. An end equal to its begin
		// passes. The result follows date order only when the stored format puts the most
		// significant part first.
		if (FeldPruefer.isValidDate(e1) && e1.compareTo(b1)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO053"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeBEGINN2(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// From the second pair on, each begin also reads the begin of the pair before it.
		String b1 = dbvo.getFeld(3).getContent();
		String b2 = dbvo.getFeld(5).getContent();

		// Codes for begin n are 040 plus 20 per pair after the first: here 060, and 100 for pair
		// 4.
		if (!FeldPruefer.isValidDateOrZeroes(b2)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO060"));
		}

		// A begin may only be filled when the previous begin is filled. With b1 zeros and b2 a
		// date, DBVO061 is reported.
		if (Utilities.isZeroes(b1) && !Utilities.isZeroes(b2)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO061"));
		}

		return rueck;
	}


	/**
	 * Das Ende eines Zeitraums muss vor dem Beginn des vorhergehenden Zeitraums liegen.
	 */
	protected Rueckgabe pruefeENDE2(Baustein dbvo) {
		// Repeats the four end rules of the first pair with codes shifted by 20 (070 to 073), then
		// adds DBVO074, which links this pair to pair 1.
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		String b1 = dbvo.getFeld(3).getContent();
		String b2 = dbvo.getFeld(5).getContent();
		String e2 = dbvo.getFeld(6).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e2)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO070"));
		}

		if (Utilities.isZeroes(b2) && !Utilities.isZeroes(e2)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO071"));
		}

		if (Utilities.isZeroes(e2) && FeldPruefer.isValidDate(b2)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO072"));
		}

		if (FeldPruefer.isValidDate(e2) && e2.compareTo(b2)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO073"));
		}

		// The test is strict: an e2 equal to b1 is already reported, so two neighbouring pairs may
		// not share a boundary value.
		if (FeldPruefer.isValidDate(e2) && e2.compareTo(b1)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO074"));
		}


		return rueck;
	}

	protected Rueckgabe pruefeBEGINN3(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 3 in field 7 is chained to b2 in field 5, so a gap is reported at the first begin
		// that follows it. For example, with b1 filled, b2 zeros and b3 filled, this check reports
		// DBVO081 while pruefeBEGINN2 reports nothing.
		String b2 = dbvo.getFeld(5).getContent();
		String b3 = dbvo.getFeld(7).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b3)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO080"));
		}

		if (Utilities.isZeroes(b2) && !Utilities.isZeroes(b3)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO081"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE3(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 3 is compared with b2, not e2, so together with DBVO093 the whole third pair must
		// lie before the start of the second.
		String b2 = dbvo.getFeld(5).getContent();
		String b3 = dbvo.getFeld(7).getContent();
		String e3 = dbvo.getFeld(8).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e3)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO090"));
		}

		if (Utilities.isZeroes(b3) && !Utilities.isZeroes(e3)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO091"));
		}

		if (Utilities.isZeroes(e3) && FeldPruefer.isValidDate(b3)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO092"));
		}

		if (FeldPruefer.isValidDate(e3) && e3.compareTo(b3)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO093"));
		}

		// DBVO094 repeats the pattern of DBVO074 one pair further along. Every ENDE check n from 2
		// on uses code 054 plus 20 times (n-1) for this link, here 094.
		if (FeldPruefer.isValidDate(e3) && e3.compareTo(b2)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO094"));
		}


		return rueck;
	}

	protected Rueckgabe pruefeBEGINN4(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 4 in field 9 depends on b3 in field 7; the codes are 100 and 101.
		String b3 = dbvo.getFeld(7).getContent();
		String b4 = dbvo.getFeld(9).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b4)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO100"));
		}

		if (Utilities.isZeroes(b3) && !Utilities.isZeroes(b4)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO101"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE4(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Reads b3, b4 and e4 from fields 7, 9 and 10. Codes 110 to 113 cover the pair itself and
		// 114 the link to pair 3.
		String b3 = dbvo.getFeld(7).getContent();
		String b4 = dbvo.getFeld(9).getContent();
		String e4 = dbvo.getFeld(10).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e4)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO110"));
		}

		if (Utilities.isZeroes(b4) && !Utilities.isZeroes(e4)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO111"));
		}

		if (Utilities.isZeroes(e4) && FeldPruefer.isValidDate(b4)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO112"));
		}

		if (FeldPruefer.isValidDate(e4) && e4.compareTo(b4)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO113"));
		}

		if (FeldPruefer.isValidDate(e4) && e4.compareTo(b3)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO114"));
		}


		return rueck;
	}


	protected Rueckgabe pruefeBEGINN5(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// The index pattern continues: begin 5 is at 2*5+1 = 11 and the previous begin at 2*5-1 =
		// 9.
		String b4 = dbvo.getFeld(9).getContent();
		String b5 = dbvo.getFeld(11).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b5)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO120"));
		}

		if (Utilities.isZeroes(b4) && !Utilities.isZeroes(b5)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO121"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE5(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 5 is in field 12 and is linked to b4 in field 9; the codes are 130 to 134.
		String b4 = dbvo.getFeld(9).getContent();
		String b5 = dbvo.getFeld(11).getContent();
		String e5 = dbvo.getFeld(12).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e5)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO130"));
		}

		// An unused pair keeps both begin and end at zeros. This rule, with DBVO132, keeps the two
		// fields filled or empty together.
		if (Utilities.isZeroes(b5) && !Utilities.isZeroes(e5)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO131"));
		}

		if (Utilities.isZeroes(e5) && FeldPruefer.isValidDate(b5)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO132"));
		}

		if (FeldPruefer.isValidDate(e5) && e5.compareTo(b5)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO133"));
		}

		if (FeldPruefer.isValidDate(e5) && e5.compareTo(b4)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO134"));
		}


		return rueck;
	}

	protected Rueckgabe pruefeBEGINN6(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 6 in field 13 depends on b5 in field 11; the codes are 140 and 141.
		String b5 = dbvo.getFeld(11).getContent();
		String b6 = dbvo.getFeld(13).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b6)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO140"));
		}

		if (Utilities.isZeroes(b5) && !Utilities.isZeroes(b6)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO141"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE6(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Fields 11, 13 and 14 give b5, b6 and e6; the codes are 150 to 154.
		String b5 = dbvo.getFeld(11).getContent();
		String b6 = dbvo.getFeld(13).getContent();
		String e6 = dbvo.getFeld(14).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e6)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO150"));
		}

		if (Utilities.isZeroes(b6) && !Utilities.isZeroes(e6)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO151"));
		}

		if (Utilities.isZeroes(e6) && FeldPruefer.isValidDate(b6)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO152"));
		}

		if (FeldPruefer.isValidDate(e6) && e6.compareTo(b6)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO153"));
		}

		if (FeldPruefer.isValidDate(e6) && e6.compareTo(b5)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO154"));
		}


		return rueck;
	}


	protected Rueckgabe pruefeBEGINN7(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 7 in field 15 depends on b6 in field 13; the codes are 160 and 161.
		String b6 = dbvo.getFeld(13).getContent();
		String b7 = dbvo.getFeld(15).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b7)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO160"));
		}

		if (Utilities.isZeroes(b6) && !Utilities.isZeroes(b7)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO161"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE7(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 7 is in field 16 and is linked to b6; the codes are 170 to 174.
		String b6 = dbvo.getFeld(13).getContent();
		String b7 = dbvo.getFeld(15).getContent();
		String e7 = dbvo.getFeld(16).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e7)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO170"));
		}

		if (Utilities.isZeroes(b7) && !Utilities.isZeroes(e7)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO171"));
		}

		if (Utilities.isZeroes(e7) && FeldPruefer.isValidDate(b7)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO172"));
		}

		if (FeldPruefer.isValidDate(e7) && e7.compareTo(b7)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO173"));
		}

		if (FeldPruefer.isValidDate(e7) && e7.compareTo(b6)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO174"));
		}


		return rueck;
	}

	protected Rueckgabe pruefeBEGINN8(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 8 in field 17 depends on b7 in field 15; the codes are 180 and 181.
		String b7 = dbvo.getFeld(15).getContent();
		String b8 = dbvo.getFeld(17).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b8)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO180"));
		}

		if (Utilities.isZeroes(b7) && !Utilities.isZeroes(b8)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO181"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE8(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 8 is in field 18 and is linked to b7; the codes are 190 to 194.
		String b7 = dbvo.getFeld(15).getContent();
		String b8 = dbvo.getFeld(17).getContent();
		String e8 = dbvo.getFeld(18).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e8)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO190"));
		}

		if (Utilities.isZeroes(b8) && !Utilities.isZeroes(e8)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO191"));
		}

		if (Utilities.isZeroes(e8) && FeldPruefer.isValidDate(b8)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO192"));
		}

		if (FeldPruefer.isValidDate(e8) && e8.compareTo(b8)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO193"));
		}

		if (FeldPruefer.isValidDate(e8) && e8.compareTo(b7)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO194"));
		}


		return rueck;
	}

	protected Rueckgabe pruefeBEGINN9(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 9 in field 19 depends on b8 in field 17; the codes are 200 and 201.
		String b8 = dbvo.getFeld(17).getContent();
		String b9 = dbvo.getFeld(19).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b9)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO200"));
		}

		if (Utilities.isZeroes(b8) && !Utilities.isZeroes(b9)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO201"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE9(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 9 is in field 20 and is linked to b8; the codes are 210 to 214.
		String b8 = dbvo.getFeld(17).getContent();
		String b9 = dbvo.getFeld(19).getContent();
		String e9 = dbvo.getFeld(20).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e9)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO210"));
		}

		if (Utilities.isZeroes(b9) && !Utilities.isZeroes(e9)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO211"));
		}

		if (Utilities.isZeroes(e9) && FeldPruefer.isValidDate(b9)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO212"));
		}

		if (FeldPruefer.isValidDate(e9) && e9.compareTo(b9)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO213"));
		}

		if (FeldPruefer.isValidDate(e9) && e9.compareTo(b8)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO214"));
		}


		return rueck;
	}


	protected Rueckgabe pruefeBEGINN10(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 10 in field 21 depends on b9 in field 19; the codes are 220 and 221.
		String b9 = dbvo.getFeld(19).getContent();
		String b10 = dbvo.getFeld(21).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b10)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO220"));
		}

		if (Utilities.isZeroes(b9) && !Utilities.isZeroes(b10)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO221"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE10(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 10 is in field 22 and is linked to b9; the codes are 230 to 234.
		String b9 = dbvo.getFeld(19).getContent();
		String b10 = dbvo.getFeld(21).getContent();
		String e10 = dbvo.getFeld(22).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e10)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO230"));
		}

		if (Utilities.isZeroes(b10) && !Utilities.isZeroes(e10)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO231"));
		}

		if (Utilities.isZeroes(e10) && FeldPruefer.isValidDate(b10)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO232"));
		}

		if (FeldPruefer.isValidDate(e10) && e10.compareTo(b10)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO233"));
		}

		if (FeldPruefer.isValidDate(e10) && e10.compareTo(b9)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO234"));
		}


		return rueck;
	}

	protected Rueckgabe pruefeBEGINN11(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 11 in field 23 depends on b10 in field 21; the codes are 240 and 241.
		String b10 = dbvo.getFeld(21).getContent();
		String b11 = dbvo.getFeld(23).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b11)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO240"));
		}

		if (Utilities.isZeroes(b10) && !Utilities.isZeroes(b11)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO241"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE11(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 11 is in field 24 and is linked to b10; the codes are 250 to 254.
		String b10 = dbvo.getFeld(21).getContent();
		String b11 = dbvo.getFeld(23).getContent();
		String e11 = dbvo.getFeld(24).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e11)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO250"));
		}

		if (Utilities.isZeroes(b11) && !Utilities.isZeroes(e11)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO251"));
		}

		if (Utilities.isZeroes(e11) && FeldPruefer.isValidDate(b11)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO252"));
		}

		if (FeldPruefer.isValidDate(e11) && e11.compareTo(b11)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO253"));
		}

		if (FeldPruefer.isValidDate(e11) && e11.compareTo(b10)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO254"));
		}


		return rueck;
	}


	protected Rueckgabe pruefeBEGINN12(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 12 in field 25 depends on b11 in field 23; the codes are 260 and 261.
		String b11 = dbvo.getFeld(23).getContent();
		String b12 = dbvo.getFeld(25).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b12)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO260"));
		}

		if (Utilities.isZeroes(b11) && !Utilities.isZeroes(b12)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO261"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE12(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 12 is in field 26 and is linked to b11; the codes are 270 to 274.
		String b11 = dbvo.getFeld(23).getContent();
		String b12 = dbvo.getFeld(25).getContent();
		String e12 = dbvo.getFeld(26).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e12)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO270"));
		}

		if (Utilities.isZeroes(b12) && !Utilities.isZeroes(e12)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO271"));
		}

		if (Utilities.isZeroes(e12) && FeldPruefer.isValidDate(b12)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO272"));
		}

		if (FeldPruefer.isValidDate(e12) && e12.compareTo(b12)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO273"));
		}

		if (FeldPruefer.isValidDate(e12) && e12.compareTo(b11)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO274"));
		}


		return rueck;
	}


	protected Rueckgabe pruefeBEGINN13(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 13 in field 27 depends on b12 in field 25; the codes are 280 and 281.
		String b12 = dbvo.getFeld(25).getContent();
		String b13 = dbvo.getFeld(27).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b13)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO280"));
		}

		if (Utilities.isZeroes(b12) && !Utilities.isZeroes(b13)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO281"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE13(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 13 is in field 28 and is linked to b12; the codes are 290 to 294.
		String b12 = dbvo.getFeld(25).getContent();
		String b13 = dbvo.getFeld(27).getContent();
		String e13 = dbvo.getFeld(28).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e13)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO290"));
		}

		if (Utilities.isZeroes(b13) && !Utilities.isZeroes(e13)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO291"));
		}

		if (Utilities.isZeroes(e13) && FeldPruefer.isValidDate(b13)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO292"));
		}

		if (FeldPruefer.isValidDate(e13) && e13.compareTo(b13)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO293"));
		}

		if (FeldPruefer.isValidDate(e13) && e13.compareTo(b12)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO294"));
		}


		return rueck;
	}

	protected Rueckgabe pruefeBEGINN14(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 14 in field 29 depends on b13 in field 27; the codes are 300 and 301.
		String b13 = dbvo.getFeld(27).getContent();
		String b14 = dbvo.getFeld(29).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b14)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO300"));
		}

		if (Utilities.isZeroes(b13) && !Utilities.isZeroes(b14)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO301"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE14(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 14 is in field 30 and is linked to b13; the codes are 310 to 314.
		String b13 = dbvo.getFeld(27).getContent();
		String b14 = dbvo.getFeld(29).getContent();
		String e14 = dbvo.getFeld(30).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e14)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO310"));
		}

		if (Utilities.isZeroes(b14) && !Utilities.isZeroes(e14)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO311"));
		}

		if (Utilities.isZeroes(e14) && FeldPruefer.isValidDate(b14)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO312"));
		}

		if (FeldPruefer.isValidDate(e14) && e14.compareTo(b14)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO313"));
		}

		if (FeldPruefer.isValidDate(e14) && e14.compareTo(b13)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO314"));
		}


		return rueck;
	}


	protected Rueckgabe pruefeBEGINN15(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// Begin 15 in field 31 is the last begin and depends on b14 in field 29; the codes are 320
		// and 321.
		String b14 = dbvo.getFeld(29).getContent();
		String b15 = dbvo.getFeld(31).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(b15)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO320"));
		}

		if (Utilities.isZeroes(b14) && !Utilities.isZeroes(b15)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO321"));
		}

		return rueck;
	}

	protected Rueckgabe pruefeENDE15(Baustein dbvo) {
		RueckgabeEELImpl rueck = new RueckgabeEELImpl();

		// End 15 in field 32 is the highest index read by any check; the codes are 330 to 334. No
		// later pair exists, so nothing is compared against b15.
		String b14 = dbvo.getFeld(29).getContent();
		String b15 = dbvo.getFeld(31).getContent();
		String e15 = dbvo.getFeld(32).getContent();

		if (!FeldPruefer.isValidDateOrZeroes(e15)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO330"));
		}

		if (Utilities.isZeroes(b15) && !Utilities.isZeroes(e15)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO331"));
		}

		if (Utilities.isZeroes(e15) && FeldPruefer.isValidDate(b15)){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO332"));
		}

		if (FeldPruefer.isValidDate(e15) && e15.compareTo(b15)<0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO333"));
		}

		// This closes the chain: since b15 is at most e15 and e15 lies before b14, filled begins
		// fall strictly from pair 1 to pair 15 when every rule passes.
		if (FeldPruefer.isValidDate(e15) && e15.compareTo(b14)>=0){
			rueck.addMeldung(FehlerTextFactory.getRawForDBFE(VERSION, "DBVO334"));
		}


		return rueck;
	}

}
