/*
 * Checks the EEL13 record factory from the outside: which record identifiers it accepts, the
 * descriptor that getCip returns, its fixed list of four-character record heads, and how
 * constructSatz splits a fixed-width raw string into a Satz. Each parsing test builds the raw line
 * by joining padded pieces whose widths match the field lengths it asserts later. It then walks
 * the result by block index and field index, checking short name, FeldType, length and content,
 * and finally the leftover text from getRest. Every test creates its own SatzFactoryEEL13, so the
 * tests share no state and can run in any order. Invalid input is expected to surface as
 * KonstruktionsException.
 */
package de.torvonia.da.kernpruefung.eel13;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.FeldType;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzCip;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Holds one test per factory entry point or input case, with no fixtures or fields. A new case can
 * be added by copying a method and changing the raw string, but every piece must keep the width
 * the assertions expect, because a one-character slip moves every later field.
 */
public class SatzFactoryEEL13Test {


	/**
	 * Test of isResponsibleFor method, of class SatzFactoryEEL13.
	 */
	@Test
	public void testIsResponsibleFor() {
		System.out.println("isResponsibleFor");
		// One instance is probed with a series of identifiers; kennung, expResult and result are
		// reassigned before each call, so each assertEquals compares only the pair set just before
		// it.
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		String kennung;
		boolean expResult, result;

		// Test Null und leere Kennung
		kennung = null; expResult = false;
		// Null and the empty string both have to yield false; an exception here would fail the
		// test, so a caller may pass an unchecked identifier straight in.
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);
		kennung = ""; expResult = false;
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);


		// Test VOS-Satz --> nicht responsible
		kennung = "VOS"; expResult = false;
		// "VOS" is three characters and a prefix of the VOSZ head without being the full head; the
		// factory is expected not to claim it.
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);

		// Test Responsible EEL-Satz
		expResult = true;
		// From here every identifier is nine characters, a four-character head followed by five
		// more characters, and each is expected to be claimed; together the cases cover all four
		// heads that getSatzkoepfe returns.
		kennung = "DSKOLEIST";
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);
		kennung = "DSLWLEIST";
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);
		// Two identifiers with the VOSZ head but different trailing five characters are both
		// expected to be accepted.
		kennung = "VOSZAGEEL";
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);
		kennung = "VOSZSVEEL";
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);
		// NCSZ is the last of the four heads; with it each entry of getSatzkoepfe has been
		// accepted at least once in this test.
		kennung = "NCSZWLTKV";
		result = instance.isResponsibleFor(kennung);
		assertEquals(expResult, result);
	}

	/**
	 * Test of getCip method, of class SatzFactoryEEL13.
	 * here: kein Satz mitgegeben
	 */
	@Test
	public void testGetCip1() throws KonstruktionsException {
		System.out.println("getCip1");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// getCip with null must throw KonstruktionsException; assertThrows runs the lambda and
		// fails the test when nothing is thrown and when an exception of another type escapes.
		Assertions.assertThrows(KonstruktionsException.class, () -> {
			instance.getCip(null);
		});
	}

	/**
	 * Test of getCip method, of class SatzFactoryEEL13.
	 * here: kein Satz mitgegeben
	 */
	@Test
	public void testGetCip2() throws KonstruktionsException {
		System.out.println("getCip2");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		Assertions.assertThrows(KonstruktionsException.class, () -> {
			// The empty string is treated like null: the same checked exception is expected, not
			// an empty or default descriptor.
			instance.getCip("");
		});
	}


	/**
	 * Test of getCip method, of class SatzFactoryEEL13.
	 * here: zu kurzer Satz
	 */
	@Test
	public void testGetCip3() throws KonstruktionsException {
		System.out.println("getCip3");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		Assertions.assertThrows(KonstruktionsException.class, () -> {
			// A four-character input is rejected even though it equals one of the heads from
			// getSatzkoepfe; the nine-character "DSKOLEIST" in testGetCip4 succeeds, so the head
			// alone is not enough for getCip.
			instance.getCip("DSLW");
		});
	}

	/**
	 * Test of getCip method, of class SatzFactoryEEL13.
	 * here: richtiger Satz
	 */
	@Test
	public void testGetCip4() throws KonstruktionsException {
		System.out.println("getCip4");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		String raw = "DSKOLEIST";
		// Only the record identifier is passed, no field data, so getCip does not need a full raw
		// line; the DSKO descriptor is expected to carry the definition name "Kommunikationssatz",
		// the same name constructSatz gives the parsed record in testConstructSatz6.
		SatzCip cip = instance.getCip(raw);
		Assertions.assertEquals("Kommunikationssatz", cip.getDefName());

	}



	/**
	 * Test of getSatzkoepfe method, of class SatzFactoryEEL13.
	 */
	@Test
	public void testGetSatzkoepfe() {
		System.out.println("getKennungen");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// The heads are expected in exactly this order, which is neither alphabetical (DSKO would
		// come before DSLW) nor the order used in testIsResponsibleFor.
		String[] expResult = {"DSLW", "DSKO", "NCSZ", "VOSZ"};
		String[] result = instance.getSatzkoepfe();
		// assertArrayEquals compares the length and each position, so reordering or adding a head
		// in the factory breaks this test even when the set of heads is unchanged.
		Assertions.assertArrayEquals(expResult, result);
	}


	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Satz = null
	 */
	@Test
	public void testConstructSatz1() throws KonstruktionsException {
		System.out.println("constructSatz1");
		String raw = null;
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		Assertions.assertThrows(KonstruktionsException.class, () -> {
			// constructSatz must reject null with KonstruktionsException instead of returning an
			// empty Satz; raw is assigned once and so is effectively final, which lets the lambda
			// capture it.
			instance.constructSatz(raw);
		});
	}

	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Satz = ""
	 */
	@Test
	public void testConstructSatz2() throws KonstruktionsException {
		System.out.println("constructSatz2");
		String raw = "";
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		Assertions.assertThrows(KonstruktionsException.class, () -> {
			// An empty line carries no four-character head at all, and the expected result is the
			// same exception as for null.
			instance.constructSatz(raw);
		});
	}

	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Satz = unbekanntes Satzkennung
	 */
	@Test
	public void testConstructSatz3() throws KonstruktionsException {
		System.out.println("constructSatz3");
		// "DSXX" is not among the four heads; the suffix "LEIST" also ends the accepted DSKO and
		// DSLW identifiers, so the test shows that a familiar suffix does not rescue an unknown
		// head.
		String raw = "DSXXLEIST";
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		Assertions.assertThrows(KonstruktionsException.class, () -> {
			instance.constructSatz(raw);
		});
	}



	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: VOSZ
	 */
	@Test
	public void testConstructSatz4() throws KonstruktionsException {
		System.out.println("constructSatz4");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// Each piece matches one field: a 4-character head, a 5-character suffix, two 15-character
		// values of 8 digits plus 7 spaces, an 8-digit and a 6-digit value, a 50-character text
		// made of 28 characters and 22 spaces, and 2 digits. The line is 4+5+15+15+8+6+50+2 = 105
		// characters long, exactly the sum of the field lengths asserted below.
		String raw = "VOSZAGEEL54768095" + "       " + "01000251" + "       " + "20090122" + "000001" + "SGB II - Arbeitsgemeinschaft" + "                      " + "01";
		Satz satz = instance.constructSatz(raw);
		int expBCnt = 1;
		// A VOSZ line is expected to produce a single Baustein holding every field, unlike the
		// DSLW lines further down, which split into many blocks.
		int bCnt = satz.getBausteinCount();
		assertEquals(expBCnt, bCnt);

		// The record name is expected to be "Vorlaufsatz" here, while the NCSZ line in the next
		// test, which carries the same suffix, yields "Nachlaufsatz".
		String expName = "Vorlaufsatz";
		String name = satz.getName();
		assertEquals(name, expName);

		// Fields are read from block 0 by zero-based index, in the order in which their pieces
		// appear in the raw string.
		Baustein baustein = satz.getBaustein(0);



		// Head and suffix become two separate fields, KE holding the four-character head and VFMM
		// the five-character suffix, rather than one nine-character identifier field.
		assertEquals("KE", baustein.getFeld(0).getKurzName());
		assertEquals("VFMM", baustein.getFeld(1).getKurzName());
		assertEquals("BBNRAB", baustein.getFeld(2).getKurzName());
		assertEquals("BBNREP", baustein.getFeld(3).getKurzName());
		assertEquals("ED", baustein.getFeld(4).getKurzName());
		assertEquals("DTNR", baustein.getFeld(5).getKurzName());
		assertEquals("NAAB", baustein.getFeld(6).getKurzName());
		assertEquals("VERNR", baustein.getFeld(7).getKurzName());




		// The two 15-character fields are typed ALPHANUMERIC and in this data contain digits
		// followed by spaces; ED, DTNR and VERNR are NUMERIC and hold digits only.
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(4).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(5).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(6).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(7).getTyp());


		// These lengths are the widths used to build the raw string; their sum, 105, is the whole
		// line, so changing any one length moves the start of every field after it.
		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(5, baustein.getFeld(1).getLength());
		assertEquals(15, baustein.getFeld(2).getLength());
		assertEquals(15, baustein.getFeld(3).getLength());
		assertEquals(8, baustein.getFeld(4).getLength());
		assertEquals(6, baustein.getFeld(5).getLength());
		// NAAB is by far the widest field of this record, 50 of its 105 characters.
		assertEquals(50, baustein.getFeld(6).getLength());
		assertEquals(2, baustein.getFeld(7).getLength());

		assertEquals("VOSZ", baustein.getFeld(0).getContent());
		assertEquals("AGEEL", baustein.getFeld(1).getContent());
		// Content comes back exactly as cut from the line, trailing spaces included; the expected
		// value appends the 7 padding spaces, so a trimmed value would fail this assertion.
		assertEquals("54768095" + "       ", baustein.getFeld(2).getContent());
		assertEquals("01000251" + "       ", baustein.getFeld(3).getContent());
		assertEquals("20090122", baustein.getFeld(4).getContent());
		assertEquals("000001", baustein.getFeld(5).getContent());
		// NAAB keeps its 22 padding spaces; with the 28-character text this gives exactly the 50
		// characters asserted as its length.
		assertEquals("SGB II - Arbeitsgemeinschaft" + "                      ", baustein.getFeld(6).getContent());
		assertEquals("01", baustein.getFeld(7).getContent());
	}

	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Nachlaufsatz
	 */
	@Test
	public void testConstructSatz5() throws KonstruktionsException {
		System.out.println("constructSatz5");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// The Nachlaufsatz line repeats the first six pieces of the Vorlaufsatz line but replaces
		// the 50-character text with an 8-digit value, so the whole line is 4+5+15+15+8+6+8+2 = 63
		// characters.
		String raw = "NCSZAGEEL" + "54768095" + "       " + "01000251" + "       " + "20090122" + "000001" + "66666666" + "01";
		Satz satz = instance.constructSatz(raw);
		int expBCnt = 1;
		int bCnt = satz.getBausteinCount();
		// Like VOSZ, an NCSZ line is expected to become one Baustein.
		assertEquals(expBCnt, bCnt);

		String expName = "Nachlaufsatz";
		String name = satz.getName();
		assertEquals(name, expName);

		Baustein baustein = satz.getBaustein(0);

		assertEquals("KE", baustein.getFeld(0).getKurzName());
		assertEquals("VFMM", baustein.getFeld(1).getKurzName());
		assertEquals("BBNRAB", baustein.getFeld(2).getKurzName());
		assertEquals("BBNREP", baustein.getFeld(3).getKurzName());
		assertEquals("ED", baustein.getFeld(4).getKurzName());
		assertEquals("DTNR", baustein.getFeld(5).getKurzName());
		// Index 6 is where the two layouts differ, ZLSZ instead of NAAB; fields 0 to 5 and 7 keep
		// the same short names as in the VOSZ test.
		assertEquals("ZLSZ", baustein.getFeld(6).getKurzName());
		assertEquals("VERNR", baustein.getFeld(7).getKurzName());


		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(4).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(5).getTyp());
		// ZLSZ is NUMERIC where NAAB was ALPHANUMERIC, so here only the first four fields remain
		// ALPHANUMERIC and fields 4 to 7 are all NUMERIC.
		assertEquals(FeldType.NUMERIC, baustein.getFeld(6).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(7).getTyp());


		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(5, baustein.getFeld(1).getLength());
		assertEquals(15, baustein.getFeld(2).getLength());
		assertEquals(15, baustein.getFeld(3).getLength());
		assertEquals(8, baustein.getFeld(4).getLength());
		assertEquals(6, baustein.getFeld(5).getLength());
		// ZLSZ is 8 characters wide, so VERNR starts at offset 4+5+15+15+8+6+8 = 61 and covers the
		// last 2 characters of the 63-character line.
		assertEquals(8, baustein.getFeld(6).getLength());
		assertEquals(2, baustein.getFeld(7).getLength());

		assertEquals("NCSZ", baustein.getFeld(0).getContent());
		assertEquals("AGEEL", baustein.getFeld(1).getContent());
		assertEquals("54768095" + "       ", baustein.getFeld(2).getContent());
		assertEquals("01000251" + "       ", baustein.getFeld(3).getContent());
		assertEquals("20090122", baustein.getFeld(4).getContent());
		// DTNR is NUMERIC, yet getContent returns "000001" with its leading zeros, so NUMERIC
		// fields are handed back as the raw characters and not as a parsed number.
		assertEquals("000001", baustein.getFeld(5).getContent());
		assertEquals("66666666", baustein.getFeld(6).getContent());
		assertEquals("01", baustein.getFeld(7).getContent());
	}

	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Kommunikationssatz
	 */
	@Test
	public void testConstructSatz6() throws KonstruktionsException {
		System.out.println("constructSatz6");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// The pieces line up with 24 fields and add up to
		// 4+5+15+15+2+20+1+1+15+7+8+30+30+30+10+34+33+9+1+30+20+20+70+5 = 415 characters. Free
		// text is padded with spaces to the full field width; the 70-character field, for example,
		// is a 23-character value followed by 47 spaces.
		String raw = "DSKOLEIST" + "54768095" + "       " + "01000251" + "       " + "04"+"20090122"+"000001"+"01"+"0000"+"0"+"0"+"15038905"+"       "+"0381723"+"60419 82"+"Beispiel Flugwerke AG         "+ "Werk Hamburg                  "+"                              "+"22335     "+"Hamburg                           "+"Am Beispielweg                   "+"193      "+"M"+"Erika Musterfrau              " +"0201/111-1111       "+"0201/222-2222       "+"musterfrau@mail.example"+"                                               "+"     ";

		Satz satz = instance.constructSatz(raw);
		int expBCnt = 1;
		int bCnt = satz.getBausteinCount();
		// Despite its 24 fields the communication record is expected as a single Baustein, like
		// the two records tested before it.
		assertEquals(expBCnt, bCnt);

		String expName = "Kommunikationssatz";
		String name = satz.getName();
		assertEquals(name, expName);

		Baustein baustein = satz.getBaustein(0);

		// The suffix field is named VF here, not VFMM as in the VOSZ and NCSZ records, so even the
		// shared leading fields have short names defined per record type.
		assertEquals("KE", baustein.getFeld(0).getKurzName());
		assertEquals("VF", baustein.getFeld(1).getKurzName());
		assertEquals("BBNRAB", baustein.getFeld(2).getKurzName());
		assertEquals("BBNREP", baustein.getFeld(3).getKurzName());
		// VERNR moves from the end of the line to index 4 and is 2 characters wide; ED follows it
		// at index 5.
		assertEquals("VERNR", baustein.getFeld(4).getKurzName());
		assertEquals("ED", baustein.getFeld(5).getKurzName());
		assertEquals("FEKZ", baustein.getFeld(6).getKurzName());
		assertEquals("FEAN", baustein.getFeld(7).getKurzName());
		assertEquals("BBNRER", baustein.getFeld(8).getKurzName());
		assertEquals("PROD-ID", baustein.getFeld(9).getKurzName());
		assertEquals("MOD-ID", baustein.getFeld(10).getKurzName());
		assertEquals("NAME1", baustein.getFeld(11).getKurzName());
		assertEquals("NAME2", baustein.getFeld(12).getKurzName());
		assertEquals("NAME3", baustein.getFeld(13).getKurzName());
		assertEquals("PLZ", baustein.getFeld(14).getKurzName());
		assertEquals("ORT", baustein.getFeld(15).getKurzName());
		assertEquals("STR", baustein.getFeld(16).getKurzName());
		assertEquals("NR", baustein.getFeld(17).getKurzName());
		assertEquals("ANR-AP", baustein.getFeld(18).getKurzName());
		assertEquals("NAME-AP", baustein.getFeld(19).getKurzName());
		assertEquals("TEL-AP", baustein.getFeld(20).getKurzName());
		assertEquals("FAX-AP", baustein.getFeld(21).getKurzName());
		assertEquals("EMAIL-AP", baustein.getFeld(22).getKurzName());
		assertEquals("RESERVE", baustein.getFeld(23).getKurzName());


		// Fields 4 to 7 are NUMERIC and every field from 8 to 23 is ALPHANUMERIC, including PLZ
		// and the two telephone-style fields, which hold digits and punctuation in the test data.
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(4).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(5).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(6).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(7).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(8).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(9).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(10).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(11).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(12).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(13).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(14).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(15).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(16).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(17).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(18).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(19).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(20).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(21).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(22).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(23).getTyp());


		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(5, baustein.getFeld(1).getLength());
		assertEquals(15, baustein.getFeld(2).getLength());
		assertEquals(15, baustein.getFeld(3).getLength());
		assertEquals(2, baustein.getFeld(4).getLength());
		// ED is 20 characters here against 8 in the two single-layout records; the raw line fills
		// it with four joined pieces of 8, 6, 2 and 4 characters, and the expected content joins
		// the same four pieces.
		assertEquals(20, baustein.getFeld(5).getLength());
		assertEquals(1, baustein.getFeld(6).getLength());
		assertEquals(1, baustein.getFeld(7).getLength());
		assertEquals(15, baustein.getFeld(8).getLength());
		assertEquals(7, baustein.getFeld(9).getLength());
		assertEquals(8, baustein.getFeld(10).getLength());
		assertEquals(30, baustein.getFeld(11).getLength());
		assertEquals(30, baustein.getFeld(12).getLength());
		assertEquals(30, baustein.getFeld(13).getLength());
		assertEquals(10, baustein.getFeld(14).getLength());
		assertEquals(34, baustein.getFeld(15).getLength());
		assertEquals(33, baustein.getFeld(16).getLength());
		assertEquals(9, baustein.getFeld(17).getLength());
		assertEquals(1, baustein.getFeld(18).getLength());
		assertEquals(30, baustein.getFeld(19).getLength());
		assertEquals(20, baustein.getFeld(20).getLength());
		assertEquals(20, baustein.getFeld(21).getLength());
		// The 70-character field is the widest in this record; RESERVE's 5 characters after it end
		// the record at offset 410 + 5 = 415.
		assertEquals(70, baustein.getFeld(22).getLength());
		assertEquals(5, baustein.getFeld(23).getLength());


		assertEquals("DSKO", baustein.getFeld(0).getContent());
		assertEquals("LEIST", baustein.getFeld(1).getContent());
		assertEquals("54768095" + "       ", baustein.getFeld(2).getContent());
		assertEquals("01000251" + "       ", baustein.getFeld(3).getContent());
		assertEquals("04", baustein.getFeld(4).getContent());
		assertEquals("20090122"+"000001"+"01"+"0000", baustein.getFeld(5).getContent());
		assertEquals("0", baustein.getFeld(6).getContent());
		assertEquals("0", baustein.getFeld(7).getContent());
		// BBNRER has the same 15-character shape, 8 digits plus 7 spaces, as BBNRAB and BBNREP at
		// the start of the line.
		assertEquals("15038905"+"       ", baustein.getFeld(8).getContent());
		assertEquals("0381723", baustein.getFeld(9).getContent());
		// MOD-ID is ALPHANUMERIC and its content has an inner space; the expected string keeps it,
		// so spaces inside a field are neither stripped nor collapsed.
		assertEquals("60419 82", baustein.getFeld(10).getContent());
		assertEquals("Beispiel Flugwerke AG         ", baustein.getFeld(11).getContent());
		assertEquals("Werk Hamburg                  ", baustein.getFeld(12).getContent());
		// NAME3 consists only of 30 spaces, and an all-blank field is still expected to come back
		// as 30 spaces rather than an empty string or null.
		assertEquals("                              ", baustein.getFeld(13).getContent());
		assertEquals("22335     ", baustein.getFeld(14).getContent());
		assertEquals("Hamburg                           ", baustein.getFeld(15).getContent());
		assertEquals("Am Beispielweg                   ", baustein.getFeld(16).getContent());
		assertEquals("193      ", baustein.getFeld(17).getContent());
		assertEquals("M", baustein.getFeld(18).getContent());
		assertEquals("Erika Musterfrau              ", baustein.getFeld(19).getContent());
		assertEquals("0201/111-1111       ", baustein.getFeld(20).getContent());
		assertEquals("0201/222-2222       ", baustein.getFeld(21).getContent());
		assertEquals("musterfrau@mail.example"+"                                               ", baustein.getFeld(22).getContent());
		// RESERVE is the last field and is 5 blanks; the raw line ends in these blanks and the
		// assertion shows they are not dropped.
		assertEquals("     ", baustein.getFeld(23).getContent());
	}



	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Entgeltersatzsatz 01
	 */
	@Test
	public void testConstructSatz7() throws KonstruktionsException {
		System.out.println("constructSatz7");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// The header is written one field per piece; after the last header piece a single literal
		// holds the following blocks, each opening with a four-character key such as DBNA, DBAN or
		// DBFE, and the text ends with REST. The header pieces add up to 224 characters, so the
		// first block key starts at offset 224.
		String raw = 	  "DSLW"										// KENNUNG
							 +"LEIST"									// VERFAHREN
							 +"54768095"+"       "						// ABSENDER-NUMMER
							 +"65330299"+"       "						// EMPFAENGER-NUMMER
							 +"13"										// VERSIONS-NR
							 +"20250715"+"0913"+"35"+"000001"			// DATUM
							 +"0"										// FEHLER-KENNZ
							 +"0"										// FEHLER-ANZAHL
							 +"12011968"+"A"+"006"						// VSNR
							 +"19880101"								// GEBURTSDAT
							 +"54768095"+"       "						// BBNR-VU
							 +"Datensatz ID                        "	// DSID
							 +"9999999"									// PID
							 +"88888888"								// MID
							 +"00000000"+"000000"+"000000"					// DATUM-VERARBEITUNG
							 +"01000251"+"       "						// BBNR-KK
							 +"01000079"+"       "						// BBNR-ABREC
							 +"N"										// RUECKMELDUNG-EEL
							 +"01"										// ABGABEGRUND
							 +"02"										// KORR ABGABEGRUND
							 +"0"										// ABRECHNUNGSPRG
							 +"N"										// MM-NAME
							 +"J"										// MM-ANSCHRIFT
							 +"J"										// MM-ALLGEMEIN
							 +"J"										// MM-ENTGELT
							 +"J"										// MM-ZEITKG
							 +"J"										// MM-EELENDE
							 +"N"										// MM-FEHLZEIT
							 +"J"										// MM-FREISTELL
							 +"N"										// MM-UNFALL
							 +"N"										// MM-ENTMU
							 +"N"										// MM-VOER
							 +"N"										// MM-HOEENT
							 +"N"										// MM-BEIEIN
							 +"N"										// MM-UEGLTA
							 +"N"										// MM-ENTSEE
							 +"N"										// MM-TRAKUG
							 +"J"										// MM-ANSPRECH
							 +"J"										// MM-ID
							 +"J"										// MM-SD
							 +"DBNAKranz                         Bernd                                                                                      DBAN   57577     Hamm (Sieg)                       Fichtenweg                       4                                                DBAL20160701N20160707201607072016070701J0N0000000000000000000000000000000000000000000000000DBAE00000000000000002017030120170401000000000000000000000000200000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000DBZA17900385000000000000000000000000000000000000000000000000DBEE20150901201509012015090101DBAW000000DBFR201508202015080120150810N100102015080120150810201111111111111111N0DBUNUnfall-AZ           20160307               0000123400001234000012340000000000000000DBMU201607072014010120140720000000000000000000000000000000000010JJ2016070120160730001600000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000040DBVO120160707201607070202203030120160505201605101000000000000000010000000000000000DBHE201509011111111133333333DBBE201509016666666677777777DBLT1111111122222222Traumtanzer                   JN1111112222222233333333NWDBSF000000000000000011000000000000000011355555000000099999DBTK111111112222222233333333444444445555555566666666DBAPName                          02288438000         Fax-Nr              email@adresse.de                                                      Name1                         Name2                         Name3                         01234     Ort                               Strasse                          1        DBIDAZ-SV               AZ-VU               660e8400-e29b-11d4-a716-446655443333DBSD550e8400-e29b-11d4-a716-446655440000Vorname                       Familienname                  AZ-VU               DBFEDSLW180 Ein Fehlerchen 1!                                               DBFEDSLW180 Ein Fehlerchen 2!                                               DBFEDSLW180 Ein Fehlerchen 3!                                               REST"
							;


		// 23 blocks are expected: the DSLW header, the 19 blocks from DBNA through DBSD, and three
		// DBFE blocks; the trailing REST does not open a block and is left over.
		Satz satz = instance.constructSatz(raw);
		int expInt = 23;
		int bCnt = satz.getBausteinCount();
		assertEquals(expInt, bCnt);

		expInt = 1;
		// getVersion is expected to return 1 while the VERSIONS-NR field holds "13", so the Satz
		// version and that field are two different values.
		int version = satz.getVersion();
		assertEquals(expInt, version);

		Baustein baustein = satz.getBaustein(0);
		// Block names join the key with a version tag; the header is "DSLWv13" while DBNA and DBAN
		// below are tagged v2, so the tag is set per block and not copied from the record.
		String expStr = "DSLWv13";
		String resStr = satz.getBaustein(0).getName();
		assertEquals(expStr, resStr);
		// The header's short names are full layout names, unlike the abbreviated ones in the
		// single-block records, so a lookup by short name has to use these spellings.
		assertEquals("KENNUNG", baustein.getFeld(0).getKurzName());
		assertEquals("VERFAHREN", baustein.getFeld(1).getKurzName());
		assertEquals("ABSENDER-NUMMER", baustein.getFeld(2).getKurzName());
		assertEquals("EMPFAENGER-NUMMER", baustein.getFeld(3).getKurzName());
		assertEquals("VERSIONS-NR", baustein.getFeld(4).getKurzName());
		assertEquals("DATUM-ERSTELLUNG", baustein.getFeld(5).getKurzName());
		assertEquals("FEHLER-KENNZ", baustein.getFeld(6).getKurzName());
		assertEquals("FEHLER-ANZAHL", baustein.getFeld(7).getKurzName());
		assertEquals("VSNR", baustein.getFeld(8).getKurzName());
		assertEquals("GEBURTSDAT", baustein.getFeld(9).getKurzName());
		assertEquals("BBNR-VU", baustein.getFeld(10).getKurzName());
		assertEquals("DATENSATZ-ID", baustein.getFeld(11).getKurzName());
		assertEquals("PRODUKT-IDENTIFIER", baustein.getFeld(12).getKurzName());
		assertEquals("MODIFIKATIONS-IDENTIFIER", baustein.getFeld(13).getKurzName());
		assertEquals("DATUM-VERARBEITUNG", baustein.getFeld(14).getKurzName());
		assertEquals("BBNR-KK", baustein.getFeld(15).getKurzName());
		assertEquals("BBNR-ABRECHNUNGSSTELLE", baustein.getFeld(16).getKurzName());
		assertEquals("RUECKMELDUNG-EEL", baustein.getFeld(17).getKurzName());
		assertEquals("ABGABEGRUND", baustein.getFeld(18).getKurzName());
		assertEquals("KORR-ABGABEGRUND", baustein.getFeld(19).getKurzName());
		assertEquals("ABRECHNUNGSPROGRAMM", baustein.getFeld(20).getKurzName());
		assertEquals("MM-NAME", baustein.getFeld(21).getKurzName());
		assertEquals("MM-ANSCHRIFT", baustein.getFeld(22).getKurzName());
		assertEquals("MM-ALLGEMEIN", baustein.getFeld(23).getKurzName());
		assertEquals("MM-ENTGELT", baustein.getFeld(24).getKurzName());
		assertEquals("MM-ZEITKG", baustein.getFeld(25).getKurzName());
		assertEquals("MM-EELENDE", baustein.getFeld(26).getKurzName());
		assertEquals("MM-FEHLZEIT", baustein.getFeld(27).getKurzName());
		assertEquals("MM-FREISTELL", baustein.getFeld(28).getKurzName());
		assertEquals("MM-UNFALL", baustein.getFeld(29).getKurzName());
		assertEquals("MM-ENTMU", baustein.getFeld(30).getKurzName());
		assertEquals("MM-VOER", baustein.getFeld(31).getKurzName());
		assertEquals("MM-HOEENT", baustein.getFeld(32).getKurzName());
		assertEquals("MM-BEIEIN", baustein.getFeld(33).getKurzName());
		assertEquals("MM-UEGLTA", baustein.getFeld(34).getKurzName());
		assertEquals("MM-ENTSEE", baustein.getFeld(35).getKurzName());
		assertEquals("MM-TRAKUG", baustein.getFeld(36).getKurzName());
		assertEquals("MM-ANSPRECH", baustein.getFeld(37).getKurzName());
		assertEquals("MM-ID", baustein.getFeld(38).getKurzName());
		assertEquals("MM-SD", baustein.getFeld(39).getKurzName());


		// The four leading fields are ALPHANUMERIC, VERSIONS-NR through FEHLER-ANZAHL are NUMERIC,
		// VSNR, which mixes digits and a letter, is ALPHANUMERIC, and the nineteen J/N flags from
		// MM-NAME onward are ALPHANUMERIC.
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(4).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(5).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(6).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(7).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(8).getTyp());
		// GEBURTSDAT is NUMERIC while the BBNR and identifier fields around it are ALPHANUMERIC.
		assertEquals(FeldType.NUMERIC, baustein.getFeld(9).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(10).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(11).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(12).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(13).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(14).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(15).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(16).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(17).getTyp());
		// ABGABEGRUND, KORR-ABGABEGRUND and ABRECHNUNGSPROGRAMM are NUMERIC, the last NUMERIC
		// fields before the run of flags.
		assertEquals(FeldType.NUMERIC, baustein.getFeld(18).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(19).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(20).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(21).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(22).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(23).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(24).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(25).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(26).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(27).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(28).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(29).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(30).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(31).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(32).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(33).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(34).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(35).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(36).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(37).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(38).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(30).getTyp());


		// Fields 0 to 20 add up to 4+5+15+15+2+20+1+1+12+8+15+36+7+8+20+15+15+1+2+2+1 = 205, and
		// the 19 one-character flags bring the header to 224. That is the offset where DBNA is
		// expected to begin, and testConstructSatz9 depends on the same total.
		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(5, baustein.getFeld(1).getLength());
		assertEquals(15, baustein.getFeld(2).getLength());
		assertEquals(15, baustein.getFeld(3).getLength());
		assertEquals(2, baustein.getFeld(4).getLength());
		assertEquals(20, baustein.getFeld(5).getLength());
		assertEquals(1, baustein.getFeld(6).getLength());
		assertEquals(1, baustein.getFeld(7).getLength());
		// VSNR is 12 characters; the raw line fills it with an 8-digit piece, one letter and a
		// 3-digit piece.
		assertEquals(12, baustein.getFeld(8).getLength());
		assertEquals(8, baustein.getFeld(9).getLength());
		assertEquals(15, baustein.getFeld(10).getLength());
		// DATENSATZ-ID is 36 characters, a 12-character text padded with 24 spaces, the same width
		// as DSID-UR in the DBSD block checked further down.
		assertEquals(36, baustein.getFeld(11).getLength());
		assertEquals(7, baustein.getFeld(12).getLength());
		assertEquals(8, baustein.getFeld(13).getLength());
		// DATUM-VERARBEITUNG has the same 20-character width as DATUM-ERSTELLUNG; in this line it
		// is filled with zeros from three pieces of 8, 6 and 6.
		assertEquals(20, baustein.getFeld(14).getLength());
		assertEquals(15, baustein.getFeld(15).getLength());
		assertEquals(15, baustein.getFeld(16).getLength());
		assertEquals(1, baustein.getFeld(17).getLength());
		assertEquals(2, baustein.getFeld(18).getLength());
		assertEquals(2, baustein.getFeld(19).getLength());
		assertEquals(1, baustein.getFeld(20).getLength());
		assertEquals(1, baustein.getFeld(21).getLength());
		assertEquals(1, baustein.getFeld(22).getLength());
		assertEquals(1, baustein.getFeld(23).getLength());
		assertEquals(1, baustein.getFeld(24).getLength());
		assertEquals(1, baustein.getFeld(25).getLength());
		assertEquals(1, baustein.getFeld(26).getLength());
		assertEquals(1, baustein.getFeld(27).getLength());
		assertEquals(1, baustein.getFeld(28).getLength());
		assertEquals(1, baustein.getFeld(29).getLength());
		assertEquals(1, baustein.getFeld(30).getLength());
		assertEquals(1, baustein.getFeld(31).getLength());
		assertEquals(1, baustein.getFeld(32).getLength());
		assertEquals(1, baustein.getFeld(33).getLength());
		assertEquals(1, baustein.getFeld(34).getLength());
		assertEquals(1, baustein.getFeld(35).getLength());
		assertEquals(1, baustein.getFeld(36).getLength());
		assertEquals(1, baustein.getFeld(37).getLength());
		assertEquals(1, baustein.getFeld(38).getLength());
		assertEquals(1, baustein.getFeld(39).getLength());

		// The content checks mirror the raw pieces, so each expected value is the same
		// concatenation used to build the line.
		assertEquals("DSLW", baustein.getFeld(0).getContent());
		assertEquals("LEIST", baustein.getFeld(1).getContent());
		assertEquals("54768095"+"       ", baustein.getFeld(2).getContent());
		assertEquals("65330299"+"       ", baustein.getFeld(3).getContent());
		assertEquals("13", baustein.getFeld(4).getContent());
		// DATUM-ERSTELLUNG is one 20-character NUMERIC field built from pieces of 8, 4, 2 and 6
		// digits; the factory keeps them as one string without separators.
		assertEquals("20250715"+"0913"+"35"+"000001", baustein.getFeld(5).getContent());
		assertEquals("0", baustein.getFeld(6).getContent());
		assertEquals("0", baustein.getFeld(7).getContent());
		// The letter inside VSNR comes back in place, which is possible only because the field is
		// ALPHANUMERIC.
		assertEquals("12011968"+"A"+"006", baustein.getFeld(8).getContent());
		assertEquals("19880101", baustein.getFeld(9).getContent());
		assertEquals("54768095"+"       ", baustein.getFeld(10).getContent());
		assertEquals("Datensatz ID                        ", baustein.getFeld(11).getContent());
		assertEquals("9999999", baustein.getFeld(12).getContent());
		assertEquals("88888888", baustein.getFeld(13).getContent());
		assertEquals("00000000"+"000000"+"000000", baustein.getFeld(14).getContent());
		assertEquals("01000251"+"       ", baustein.getFeld(15).getContent());
		assertEquals("01000079"+"       ", baustein.getFeld(16).getContent());
		assertEquals("N", baustein.getFeld(17).getContent());
		assertEquals("01", baustein.getFeld(18).getContent());
		assertEquals("02", baustein.getFeld(19).getContent());
		assertEquals("0", baustein.getFeld(20).getContent());
		assertEquals("N", baustein.getFeld(21).getContent());
		assertEquals("J", baustein.getFeld(22).getContent());
		assertEquals("J", baustein.getFeld(23).getContent());
		assertEquals("J", baustein.getFeld(24).getContent());
		assertEquals("J", baustein.getFeld(25).getContent());
		assertEquals("J", baustein.getFeld(26).getContent());
		assertEquals("N", baustein.getFeld(27).getContent());
		assertEquals("J", baustein.getFeld(28).getContent());
		assertEquals("N", baustein.getFeld(29).getContent());
		assertEquals("N", baustein.getFeld(30).getContent());
		assertEquals("N", baustein.getFeld(31).getContent());
		assertEquals("N", baustein.getFeld(32).getContent());
		assertEquals("N", baustein.getFeld(33).getContent());
		assertEquals("N", baustein.getFeld(34).getContent());
		assertEquals("N", baustein.getFeld(35).getContent());
		assertEquals("N", baustein.getFeld(36).getContent());
		assertEquals("J", baustein.getFeld(37).getContent());
		assertEquals("J", baustein.getFeld(38).getContent());
		assertEquals("J", baustein.getFeld(39).getContent());


		// DBNA2
		baustein = satz.getBaustein(1);
		// Block 1 is DBNA, tagged v2, whose key field is named KE, the short name the single-block
		// records use for their head.
		expStr = "DBNAv2";
		resStr = satz.getBaustein(1).getName();
		assertEquals(expStr, resStr);
		assertEquals("KE", baustein.getFeld(0).getKurzName());
		assertEquals("FMNA", baustein.getFeld(1).getKurzName());
		assertEquals("VONA", baustein.getFeld(2).getKurzName());
		assertEquals("VOSA", baustein.getFeld(3).getKurzName());
		assertEquals("NAZU", baustein.getFeld(4).getKurzName());
		assertEquals("TITEL", baustein.getFeld(5).getKurzName());
		assertEquals("KENNZAB", baustein.getFeld(6).getKurzName());

		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(4).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(5).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(6).getTyp());

		// DBNA occupies 4+30+30+20+20+20+1 = 125 characters, so DBAN is expected to begin at
		// offset 224 + 125 = 349.
		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(30, baustein.getFeld(1).getLength());
		assertEquals(30, baustein.getFeld(2).getLength());
		assertEquals(20, baustein.getFeld(3).getLength());
		assertEquals(20, baustein.getFeld(4).getLength());
		assertEquals(20, baustein.getFeld(5).getLength());
		assertEquals(1, baustein.getFeld(6).getLength());

		assertEquals("DBNA", baustein.getFeld(0).getContent());
		// Name fields keep their padding: a 5-character text comes back with 25 trailing spaces to
		// fill the 30-character field.
		assertEquals("Kranz                         ", baustein.getFeld(1).getContent());
		assertEquals("Bernd                         ", baustein.getFeld(2).getContent());
		assertEquals("                    ", baustein.getFeld(3).getContent());
		assertEquals("                    ", baustein.getFeld(4).getContent());
		assertEquals("                    ", baustein.getFeld(5).getContent());
		// KENNZAB is a single blank, and the three 20-character fields before it are blank too;
		// each is returned as spaces of its full width.
		assertEquals(" ", baustein.getFeld(6).getContent());



		// From DBAN to DBID only the block names are asserted, but each block must still be cut at
		// its exact width, since a wrong width would shift the next key and change the names or
		// the count checked here.
		expStr = "DBANv2";
		resStr = satz.getBaustein(2).getName();
		assertEquals(expStr, resStr);

		// DBAL and every block after it up to DBSD carry the tag v13, unlike the v2 of DBNA and
		// DBAN.
		expStr = "DBALv13";
		resStr = satz.getBaustein(3).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAEv13";
		resStr = satz.getBaustein(4).getName();
		assertEquals(expStr, resStr);

		expStr = "DBZAv13";
		resStr = satz.getBaustein(5).getName();
		assertEquals(expStr, resStr);

		expStr = "DBEEv13";
		resStr = satz.getBaustein(6).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAWv13";
		resStr = satz.getBaustein(7).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFRv13";
		resStr = satz.getBaustein(8).getName();
		assertEquals(expStr, resStr);

		expStr = "DBUNv13";
		resStr = satz.getBaustein(9).getName();
		assertEquals(expStr, resStr);

		expStr = "DBMUv13";
		resStr = satz.getBaustein(10).getName();
		assertEquals(expStr, resStr);

		expStr = "DBVOv13";
		resStr = satz.getBaustein(11).getName();
		assertEquals(expStr, resStr);

		expStr = "DBHEv13";
		resStr = satz.getBaustein(12).getName();
		assertEquals(expStr, resStr);

		expStr = "DBBEv13";
		resStr = satz.getBaustein(13).getName();
		assertEquals(expStr, resStr);

		expStr = "DBLTv13";
		resStr = satz.getBaustein(14).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSFv13";
		resStr = satz.getBaustein(15).getName();
		assertEquals(expStr, resStr);

		expStr = "DBTKv13";
		resStr = satz.getBaustein(16).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAPv13";
		resStr = satz.getBaustein(17).getName();
		assertEquals(expStr, resStr);

		expStr = "DBIDv13";
		resStr = satz.getBaustein(18).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSDv13";
		resStr = satz.getBaustein(19).getName();
		assertEquals(expStr, resStr);


		// Block 19, DBSD, is the last block before the DBFE run and gets a full field check like
		// the header and DBNA.
		baustein = satz.getBaustein(19);

		// DBSD names its key field KENNUNG, as the DSLW header does, and not KE as DBNA does.
		assertEquals("KENNUNG", baustein.getFeld(0).getKurzName());
		assertEquals("DSID-UR", baustein.getFeld(1).getKurzName());
		assertEquals("VONA", baustein.getFeld(2).getKurzName());
		assertEquals("FMNA", baustein.getFeld(3).getKurzName());
		assertEquals("AZVU", baustein.getFeld(4).getKurzName());

		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(4).getTyp());

		// DBSD is 4+36+30+30+20 = 120 characters; the three DBFE blocks follow directly after it.
		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(36, baustein.getFeld(1).getLength());
		assertEquals(30, baustein.getFeld(2).getLength());
		assertEquals(30, baustein.getFeld(3).getLength());
		assertEquals(20, baustein.getFeld(4).getLength());

		assertEquals("DBSD", baustein.getFeld(0).getContent());
		// DSID-UR holds a hyphenated 36-character identifier and is compared in full, so none of
		// its characters may be altered.
		assertEquals("550e8400-e29b-11d4-a716-446655440000", baustein.getFeld(1).getContent());
		assertEquals("Vorname                       ", baustein.getFeld(2).getContent());
		assertEquals("Familienname                  ", baustein.getFeld(3).getContent());
		assertEquals("AZ-VU               ", baustein.getFeld(4).getContent());


		// The three DBFE blocks are named plainly "DBFE", without the version tag every earlier
		// block carries; in the raw text each DBFE key is directly followed by the DSLW head.
		expStr = "DBFE";
		resStr = satz.getBaustein(20).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFE";
		resStr = satz.getBaustein(21).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFE";
		resStr = satz.getBaustein(22).getName();
		assertEquals(expStr, resStr);


		expStr = "Entgeltersatzsatz";
		String name = satz.getName();
		assertEquals(expStr, name);

		// After the third DBFE the four characters "REST" are not a block key, so they are
		// expected back unchanged from getRest and are not counted as a Baustein.
		expStr = "REST";
		String rest = satz.getRest();
		assertEquals(expStr, rest);
	}


	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Entgeltersatzsatz 01 (wie oben nur ohne optionalen Baustein)
	 */
	@Test
	public void testConstructSatz7a() throws KonstruktionsException {
		System.out.println("constructSatz7");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// The same kind of line as in testConstructSatz7, written as one literal, ending right
		// after the DBSD block with no DBFE blocks; DATUM-ERSTELLUNG, MODIFIKATIONS-IDENTIFIER and
		// DBID content differ from that test.
		String raw = "DSLWLEIST54768095       65330299       13202507010913350000010012011968A0061988010154768095       Datensatz ID                        9999999999999990000000000000000000001000251       01000079       N01020NJJJJJNJNNNNNNNNJJJDBNAKranz                         Bernd                                                                                      DBAN   57577     Hamm (Sieg)                       Fichtenweg                       4                                                DBAL20160701N20160707201607072016070701J0N0000000000000000000000000000000000000000000000000DBAE00000000000000002017030120170401000000000000000000000000200000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000DBZA17900385000000000000000000000000000000000000000000000000DBEE20150901201509012015090101DBAW000000DBFR201508202015080120150810N100102015080120150810201111111111111111N0DBUNUnfall-AZ           20160307               0000123400001234000012340000000000000000DBMU201607072014010120140720000000000000000000000000000000000010JJ2016070120160730001600000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000040DBVO120160707201607070202203030120160505201605101000000000000000010000000000000000DBHE201509011111111133333333DBBE201509016666666677777777DBLT1111111122222222Traumtänzer                   JN1111112222222233333333NWDBSF000000000000000011000000000000000011355555000000099999DBTK111111112222222233333333444444445555555566666666DBAPName                          02288438000         Fax-Nr              email@adresse.de                                                      Name1                         Name2                         Name3                         01234     Ort                               Strasse                          1        DBIDAZ-SV               AZ-VU               550e8400-e29b-11d4-a716-446655440000DBSD550e8400-e29b-11d4-a716-446655440000Vorname                       Familienname                  AZ-VU               ";

		Satz satz = instance.constructSatz(raw);
		// Without DBFE the count drops from 23 to 20: the header plus the 19 blocks from DBNA
		// through DBSD.
		int expInt = 20;
		int bCnt = satz.getBausteinCount();
		assertEquals(expInt, bCnt);

		// The version is again 1, the same as with the DBFE blocks present.
		expInt = 1;
		int version = satz.getVersion();
		assertEquals(expInt, version);

		// These header checks repeat testConstructSatz7 field by field, so a change to the DSLW
		// layout has to be reflected in both tests.
		Baustein baustein = satz.getBaustein(0);
		String expStr = "DSLWv13";
		String resStr = satz.getBaustein(0).getName();
		assertEquals(expStr, resStr);
		assertEquals("KENNUNG", baustein.getFeld(0).getKurzName());
		assertEquals("VERFAHREN", baustein.getFeld(1).getKurzName());
		assertEquals("ABSENDER-NUMMER", baustein.getFeld(2).getKurzName());
		assertEquals("EMPFAENGER-NUMMER", baustein.getFeld(3).getKurzName());
		assertEquals("VERSIONS-NR", baustein.getFeld(4).getKurzName());
		assertEquals("DATUM-ERSTELLUNG", baustein.getFeld(5).getKurzName());
		assertEquals("FEHLER-KENNZ", baustein.getFeld(6).getKurzName());
		assertEquals("FEHLER-ANZAHL", baustein.getFeld(7).getKurzName());
		assertEquals("VSNR", baustein.getFeld(8).getKurzName());
		assertEquals("GEBURTSDAT", baustein.getFeld(9).getKurzName());
		assertEquals("BBNR-VU", baustein.getFeld(10).getKurzName());
		assertEquals("DATENSATZ-ID", baustein.getFeld(11).getKurzName());
		assertEquals("PRODUKT-IDENTIFIER", baustein.getFeld(12).getKurzName());
		assertEquals("MODIFIKATIONS-IDENTIFIER", baustein.getFeld(13).getKurzName());
		assertEquals("DATUM-VERARBEITUNG", baustein.getFeld(14).getKurzName());
		assertEquals("BBNR-KK", baustein.getFeld(15).getKurzName());
		assertEquals("BBNR-ABRECHNUNGSSTELLE", baustein.getFeld(16).getKurzName());
		assertEquals("RUECKMELDUNG-EEL", baustein.getFeld(17).getKurzName());
		assertEquals("ABGABEGRUND", baustein.getFeld(18).getKurzName());
		assertEquals("KORR-ABGABEGRUND", baustein.getFeld(19).getKurzName());
		assertEquals("ABRECHNUNGSPROGRAMM", baustein.getFeld(20).getKurzName());
		assertEquals("MM-NAME", baustein.getFeld(21).getKurzName());
		assertEquals("MM-ANSCHRIFT", baustein.getFeld(22).getKurzName());
		assertEquals("MM-ALLGEMEIN", baustein.getFeld(23).getKurzName());
		assertEquals("MM-ENTGELT", baustein.getFeld(24).getKurzName());
		assertEquals("MM-ZEITKG", baustein.getFeld(25).getKurzName());
		assertEquals("MM-EELENDE", baustein.getFeld(26).getKurzName());
		assertEquals("MM-FEHLZEIT", baustein.getFeld(27).getKurzName());
		assertEquals("MM-FREISTELL", baustein.getFeld(28).getKurzName());
		assertEquals("MM-UNFALL", baustein.getFeld(29).getKurzName());
		assertEquals("MM-ENTMU", baustein.getFeld(30).getKurzName());
		assertEquals("MM-VOER", baustein.getFeld(31).getKurzName());
		assertEquals("MM-HOEENT", baustein.getFeld(32).getKurzName());
		assertEquals("MM-BEIEIN", baustein.getFeld(33).getKurzName());
		assertEquals("MM-UEGLTA", baustein.getFeld(34).getKurzName());
		assertEquals("MM-ENTSEE", baustein.getFeld(35).getKurzName());
		assertEquals("MM-TRAKUG", baustein.getFeld(36).getKurzName());
		assertEquals("MM-ANSPRECH", baustein.getFeld(37).getKurzName());
		assertEquals("MM-ID", baustein.getFeld(38).getKurzName());
		assertEquals("MM-SD", baustein.getFeld(39).getKurzName());


		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(4).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(5).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(6).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(7).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(8).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(9).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(10).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(11).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(12).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(13).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(14).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(15).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(16).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(17).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(18).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(19).getTyp());
		assertEquals(FeldType.NUMERIC, baustein.getFeld(20).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(21).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(22).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(23).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(24).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(25).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(26).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(27).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(28).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(29).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(30).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(31).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(32).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(33).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(34).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(35).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(36).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(37).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(38).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(39).getTyp());


		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(5, baustein.getFeld(1).getLength());
		assertEquals(15, baustein.getFeld(2).getLength());
		assertEquals(15, baustein.getFeld(3).getLength());
		assertEquals(2, baustein.getFeld(4).getLength());
		assertEquals(20, baustein.getFeld(5).getLength());
		assertEquals(1, baustein.getFeld(6).getLength());
		assertEquals(1, baustein.getFeld(7).getLength());
		assertEquals(12, baustein.getFeld(8).getLength());
		assertEquals(8, baustein.getFeld(9).getLength());
		assertEquals(15, baustein.getFeld(10).getLength());
		assertEquals(36, baustein.getFeld(11).getLength());
		assertEquals(7, baustein.getFeld(12).getLength());
		assertEquals(8, baustein.getFeld(13).getLength());
		assertEquals(20, baustein.getFeld(14).getLength());
		assertEquals(15, baustein.getFeld(15).getLength());
		assertEquals(15, baustein.getFeld(16).getLength());
		assertEquals(1, baustein.getFeld(17).getLength());
		assertEquals(2, baustein.getFeld(18).getLength());
		assertEquals(2, baustein.getFeld(19).getLength());
		assertEquals(1, baustein.getFeld(20).getLength());
		assertEquals(1, baustein.getFeld(21).getLength());
		assertEquals(1, baustein.getFeld(22).getLength());
		assertEquals(1, baustein.getFeld(23).getLength());
		assertEquals(1, baustein.getFeld(24).getLength());
		assertEquals(1, baustein.getFeld(25).getLength());
		assertEquals(1, baustein.getFeld(26).getLength());
		assertEquals(1, baustein.getFeld(27).getLength());
		assertEquals(1, baustein.getFeld(28).getLength());
		assertEquals(1, baustein.getFeld(29).getLength());
		assertEquals(1, baustein.getFeld(30).getLength());
		assertEquals(1, baustein.getFeld(31).getLength());
		assertEquals(1, baustein.getFeld(32).getLength());
		assertEquals(1, baustein.getFeld(33).getLength());
		assertEquals(1, baustein.getFeld(34).getLength());
		assertEquals(1, baustein.getFeld(35).getLength());
		assertEquals(1, baustein.getFeld(36).getLength());
		assertEquals(1, baustein.getFeld(37).getLength());
		assertEquals(1, baustein.getFeld(38).getLength());
		assertEquals(1, baustein.getFeld(39).getLength());

		assertEquals("DSLW", baustein.getFeld(0).getContent());
		assertEquals("LEIST", baustein.getFeld(1).getContent());
		assertEquals("54768095"+"       ", baustein.getFeld(2).getContent());
		assertEquals("65330299"+"       ", baustein.getFeld(3).getContent());
		assertEquals("13", baustein.getFeld(4).getContent());
		// Only the first 8 digits of DATUM-ERSTELLUNG differ from testConstructSatz7; time and
		// sequence pieces are the same.
		assertEquals("20250701"+"0913"+"35"+"000001", baustein.getFeld(5).getContent());
		assertEquals("0", baustein.getFeld(6).getContent());
		assertEquals("0", baustein.getFeld(7).getContent());
		assertEquals("12011968"+"A"+"006", baustein.getFeld(8).getContent());
		assertEquals("19880101", baustein.getFeld(9).getContent());
		assertEquals("54768095"+"       ", baustein.getFeld(10).getContent());
		assertEquals("Datensatz ID                        ", baustein.getFeld(11).getContent());
		assertEquals("9999999", baustein.getFeld(12).getContent());
		// MODIFIKATIONS-IDENTIFIER is eight nines here; in the literal it runs straight on from
		// the seven nines of PRODUKT-IDENTIFIER, 7 + 8 = 15 nines in a row, split only by the
		// asserted widths.
		assertEquals("99999999", baustein.getFeld(13).getContent());
		assertEquals("00000000"+"000000"+"000000", baustein.getFeld(14).getContent());
		assertEquals("01000251"+"       ", baustein.getFeld(15).getContent());
		assertEquals("01000079"+"       ", baustein.getFeld(16).getContent());
		assertEquals("N", baustein.getFeld(17).getContent());
		assertEquals("01", baustein.getFeld(18).getContent());
		assertEquals("02", baustein.getFeld(19).getContent());
		assertEquals("0", baustein.getFeld(20).getContent());
		assertEquals("N", baustein.getFeld(21).getContent());
		assertEquals("J", baustein.getFeld(22).getContent());
		assertEquals("J", baustein.getFeld(23).getContent());
		assertEquals("J", baustein.getFeld(24).getContent());
		assertEquals("J", baustein.getFeld(25).getContent());
		assertEquals("J", baustein.getFeld(26).getContent());
		assertEquals("N", baustein.getFeld(27).getContent());
		assertEquals("J", baustein.getFeld(28).getContent());
		assertEquals("N", baustein.getFeld(29).getContent());
		assertEquals("N", baustein.getFeld(30).getContent());
		assertEquals("N", baustein.getFeld(31).getContent());
		assertEquals("N", baustein.getFeld(32).getContent());
		assertEquals("N", baustein.getFeld(33).getContent());
		assertEquals("N", baustein.getFeld(34).getContent());
		assertEquals("N", baustein.getFeld(35).getContent());
		assertEquals("N", baustein.getFeld(36).getContent());
		assertEquals("J", baustein.getFeld(37).getContent());
		assertEquals("J", baustein.getFeld(38).getContent());
		assertEquals("J", baustein.getFeld(39).getContent());


		// DBNA2
		baustein = satz.getBaustein(1);
		// DBNA is checked in full again with the same expectations as in testConstructSatz7.
		expStr = "DBNAv2";
		resStr = satz.getBaustein(1).getName();
		assertEquals(expStr, resStr);
		assertEquals("KE", baustein.getFeld(0).getKurzName());
		assertEquals("FMNA", baustein.getFeld(1).getKurzName());
		assertEquals("VONA", baustein.getFeld(2).getKurzName());
		assertEquals("VOSA", baustein.getFeld(3).getKurzName());
		assertEquals("NAZU", baustein.getFeld(4).getKurzName());
		assertEquals("TITEL", baustein.getFeld(5).getKurzName());
		assertEquals("KENNZAB", baustein.getFeld(6).getKurzName());

		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(0).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(1).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(2).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(3).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(4).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(5).getTyp());
		assertEquals(FeldType.ALPHANUMERIC, baustein.getFeld(6).getTyp());

		// The DBNA widths match testConstructSatz7, so DBAN again starts 125 characters after
		// DBNA.
		assertEquals(4, baustein.getFeld(0).getLength());
		assertEquals(30, baustein.getFeld(1).getLength());
		assertEquals(30, baustein.getFeld(2).getLength());
		assertEquals(20, baustein.getFeld(3).getLength());
		assertEquals(20, baustein.getFeld(4).getLength());
		assertEquals(20, baustein.getFeld(5).getLength());
		assertEquals(1, baustein.getFeld(6).getLength());

		assertEquals("DBNA", baustein.getFeld(0).getContent());
		assertEquals("Kranz                         ", baustein.getFeld(1).getContent());
		assertEquals("Bernd                         ", baustein.getFeld(2).getContent());
		assertEquals("                    ", baustein.getFeld(3).getContent());
		assertEquals("                    ", baustein.getFeld(4).getContent());
		assertEquals("                    ", baustein.getFeld(5).getContent());
		assertEquals(" ", baustein.getFeld(6).getContent());



		expStr = "DBANv2";
		resStr = satz.getBaustein(2).getName();
		assertEquals(expStr, resStr);

		expStr = "DBALv13";
		resStr = satz.getBaustein(3).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAEv13";
		resStr = satz.getBaustein(4).getName();
		assertEquals(expStr, resStr);

		expStr = "DBZAv13";
		resStr = satz.getBaustein(5).getName();
		assertEquals(expStr, resStr);

		expStr = "DBEEv13";
		resStr = satz.getBaustein(6).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAWv13";
		resStr = satz.getBaustein(7).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFRv13";
		resStr = satz.getBaustein(8).getName();
		assertEquals(expStr, resStr);

		expStr = "DBUNv13";
		resStr = satz.getBaustein(9).getName();
		assertEquals(expStr, resStr);

		expStr = "DBMUv13";
		resStr = satz.getBaustein(10).getName();
		assertEquals(expStr, resStr);

		expStr = "DBVOv13";
		resStr = satz.getBaustein(11).getName();
		assertEquals(expStr, resStr);

		expStr = "DBHEv13";
		resStr = satz.getBaustein(12).getName();
		assertEquals(expStr, resStr);

		expStr = "DBBEv13";
		resStr = satz.getBaustein(13).getName();
		assertEquals(expStr, resStr);

		expStr = "DBLTv13";
		resStr = satz.getBaustein(14).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSFv13";
		resStr = satz.getBaustein(15).getName();
		assertEquals(expStr, resStr);

		expStr = "DBTKv13";
		resStr = satz.getBaustein(16).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAPv13";
		resStr = satz.getBaustein(17).getName();
		assertEquals(expStr, resStr);

		expStr = "DBIDv13";
		resStr = satz.getBaustein(18).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSDv13";
		resStr = satz.getBaustein(19).getName();
		assertEquals(expStr, resStr);




		// The record name stays "Entgeltersatzsatz" with or without the DBFE blocks.
		expStr = "Entgeltersatzsatz";
		String name = satz.getName();
		assertEquals(expStr, name);
	}




	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: DBFE Baustein
	 */
	@Test
	public void testConstructSatz8() throws KonstruktionsException {
		System.out.println("constructSatz8");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// The header is correct up to MM-ID, but the last flag piece is "JREST": MM-SD takes the
		// "J", and the text at offset 224 then begins with "REST", which is not a block key.
		// Everything after it, including the embedded DBFE text, is expected to stay unparsed.
		String raw= 	  "DSLW"										// KENNUNG
							 +"LEIST"									// VERFAHREN
							 +"54768095"+"       "						// ABSENDER-NUMMER
							 +"65330299"+"       "						// EMPFAENGER-NUMMER
							 +"13"										// VERSIONS-NR
							 +"20250515"+"0913"+"35"+"000001"			// DATUM
							 +"0"										// FEHLER-KENNZ
							 +"0"										// FEHLER-ANZAHL
							 +"12010188"+"A"+"006"						// VSNR
							 +"19880101"								// GEBURTSDAT
							 +"54768095"+"       "						// BBNR-VU
							 +"Datensatz ID                        "	// DSID
							 +"9999999"									// PID
							 +"99999999"								// MID
							 +"00000000"+"000000"+"000000"					// DATUM-VERARBEITUNG
							 +"65330299"+"       "						// BBNR-KK
							 +"65330299"+"       "						// BBNR-ABREC
							 +"N"										// RUECKM EEL
							 +"01"										// ABGABEGRUND
							 +"02"										// KORR ABGABEGRUND
							 +"0"										// ABRECHNUNGSPRG
							 +"N"										// MM-NAME
							 +"J"										// MM-ANSCHRIFT
							 +"J"										// MM-ALLGEMEIN
							 +"J"										// MM-ENTGELT
							 +"J"										// MM-ZEITKG
							 +"J"										// MM-EELENDE
							 +"N"										// MM-FEHLZEIT
							 +"J"										// MM-FREISTELL
							 +"N"										// MM-UNFALL
							 +"N"										// MM-ENTMU
							 +"N"										// MM-VOER
							 +"N"										// MM-HOEENT
							 +"N"										// MM-BEIEIN
							 +"N"										// MM-UEGLTA
							 +"N"										// MM-ENTSEE
							 +"N"										// MM-TRAKUG
							 +"J"										// MM-ANSPRECH
							 +"J"										// MM-ID
							 +"JREST"									// MM-SD
							 + "01"
							 +"DBFE"
							 +"DSLW"									// Kennung
							 +"180"										// Fehlernummer
							 +" Ein Fehlerchen 1!"+"                                               "	// Fehlertext
							 +"REST"
							 + "02";


		// The record name comes out as "Entgeltersatzsatz" even though no block after the header
		// was found.
		Satz satz = instance.constructSatz(raw);
		String expStr= "Entgeltersatzsatz";
		String resStr= satz.getName();
		assertEquals(resStr, expStr);

		expStr= "REST02";
		// The expected rest is everything from offset 224 to the end, including the DBFE text, so
		// once a non-key appears the factory stops and does not scan ahead for later block keys.
		expStr=	  "REST"
				 + "01"
				 +"DBFE"
				 +"DSLW"										// Kennung
				 +"180"											// Fehlernummer
				 +" Ein Fehlerchen 1!"+"                                               "	// Fehlertext
				 +"REST"
				 + "02";

		// getRest returns the leftover text as one string, with the embedded "01" and "02" pieces
		// still in place.
		resStr= satz.getRest();
		assertEquals(expStr, resStr);

		// Only the header block is expected, which confirms that the embedded DBFE was not turned
		// into a Baustein.
		int expInt = 1;
		int resInt = satz.getBausteinCount();
		assertEquals(expInt, resInt);
		expInt = 1;
		// The version is 1 here as well, so across these tests it is the same whether 1, 20, 22 or
		// 23 blocks are found.
		resInt = satz.getVersion();
		assertEquals(expInt, resInt);
	}


	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: DBFE Baustein
	 */
	@Test
	public void testConstructSatz9() throws KonstruktionsException {
		System.out.println("constructSatz9");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// VERSIONS-NR is "05" and the header pieces stop after MM-ANSPRECH, so the line supplies
		// 222 header characters before the DBFE key instead of 224.
		String raw= 	  "DSLW"										// KENNUNG
							 +"LEIST"									// VERFAHREN
							 +"54768095"+"       "						// ABSENDER-NUMMER
							 +"65330299"+"       "						// EMPFAENGER-NUMMER
							 +"05"										// VERSIONS-NR
							 +"20100515"+"0913"+"35"+"000001"			// DATUM
							 +"0"										// FEHLER-KENNZ
							 +"0"										// FEHLER-ANZAHL
							 +"12010188"+"A"+"006"						// VSNR
							 +"19880101"								// GEBURTSDAT
							 +"54768095"+"       "						// BBNR-VU
							 +"Datensatz ID                        "	// DSID
							 +"9999999"									// PID
							 +"99999999"								// MID
							 +"00000000"+"000000"+"000000"					// DATUM-VERARBEITUNG
							 +"65330299"+"       "						// BBNR-KK
							 +"65330299"+"       "						// BBNR-ABREC
							 +"N"										// RUECKM EEL
							 +"01"										// ABGABEGRUND
							 +"02"										// KORR ABGABEGRUND
							 +"0"										// ABRECHNUNGSPRG
							 +"N"										// MM-NAME
							 +"J"										// MM-ANSCHRIFT
							 +"J"										// MM-ALLGEMEIN
							 +"J"										// MM-ENTGELT
							 +"J"										// MM-ZEITKG
							 +"J"										// MM-EELENDE
							 +"N"										// MM-FEHLZEIT
							 +"J"										// MM-FREISTELL
							 +"N"										// MM-UNFALL
							 +"N"										// MM-ENTMU
							 +"N"										// MM-VOER
							 +"N"										// MM-HOEENT
							 +"N"										// MM-BEIEIN
							 +"N"										// MM-UEGLTA
							 +"N"										// MM-ENTSEE
							 +"N"										// MM-TRAKUG
							 +"J"										// MM-ANSPRECH
							 +"DBFEDSLW180 Ein Fehlerchen 1!                                               "
							 +"REST02";



		Satz satz = instance.constructSatz(raw);
		// The expected rest starts with "FE": the header is still cut at 224 characters, so MM-ID
		// and MM-SD take the "D" and "B" of the DBFE key, and what remains does not open with a
		// block key and is returned whole.
		String expStr= "FEDSLW180 Ein Fehlerchen 1!                                               REST02";
		String resStr= satz.getRest();
		assertEquals(resStr, expStr);
		int expInt = 1;
		// The header stays the only block, although the line ends in text that would have formed a
		// DBFE block had it started two characters later.
		int resInt = satz.getBausteinCount();
		assertEquals(expInt, resInt);
	}

	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Entgeltersatzsatz 01
	 */
	@Test
	public void testConstructSatz10() throws KonstruktionsException {
		System.out.println("constructSatz10");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// The same block order as testConstructSatz7 but without DBAL, and with the DBAP name
		// field set to a 30-character padded word; the line still ends with three DBFE blocks and
		// REST.
		String raw = "DSLWLEIST54768095" + "       " + "65330299" + "       " + "13"+"20140715"+"0913"+"35"+"000001"+"0"+"0"+"12010188"+"A"+"006"+"19880101"+"54768095"+"       " + "Datensatz ID                        "+"9999999"+"99999999"+"00000000000000000000"+"01000251"+"       "+
"01000079"+"       " + "N"+"01"+"02"+"0"+"N"+"JJJJJNJNNNNNNNNJJ" + "JDBNAKranz                         Bernd                                                                                      DBAN   57577     Hamm (Sieg)                       Fichtenweg                       4                                                DBAE00000000000000002017030120170401000000000000000000000000200000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000DBZA17900385000000000000000000000000000000000000000000000000DBEE20150901201509012015090101DBAW000000DBFR201508202015080120150810N100102015080120150810201111111111111111N0DBUNUnfall-AZ           20160307               0000123400001234000012340000000000000000DBMU201607072014010120140720000000000000000000000000000000000010JJ2016070120160730001600000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000040DBVO120160707201607070202203030120160505201605101000000000000000010000000000000000DBHE201509011111111133333333DBBE201509016666666677777777DBLT1111111122222222Traumtänzer                   JN1111112222222233333333NWDBSF000000000000000011000000000000000011355555000000099999DBTK111111112222222233333333444444445555555566666666DBAP" + "HANDBALL                      " + "02288438000         Fax-Nr              email@adresse.de                                                      Name1                         Name2                         Name3                         01234     Ort                               Strasse                          1        DBIDAZ-SV               AZ-VU               550e8400-e29b-11d4-a716-446655440000DBSD550e8400-e29b-11d4-a716-446655440000Vorname                       Familienname                  AZ-VU               DBFEDSLW180 Ein Fehlerchen 1!                                               DBFEDSLW180 Ein Fehlerchen 2!                                               DBFEDSLW180 Ein Fehlerchen 3!                                               REST";

		Satz satz = instance.constructSatz(raw);
		// 22 blocks: the header, the 18 blocks from DBNA through DBSD without DBAL, and three
		// DBFE.
		int expBCnt = 22;
		int bCnt = satz.getBausteinCount();
		assertEquals(expBCnt, bCnt);
		// The version is 1, as in every DSLW test with a "13" in VERSIONS-NR.
		int expVersion = 1;
		int version = satz.getVersion();
		assertEquals(expVersion, version);

		String expStr = "DSLWv13";
		String resStr = satz.getBaustein(0).getName();
		assertEquals(expStr, resStr);

		expStr = "DBNAv2";
		resStr = satz.getBaustein(1).getName();
		assertEquals(expStr, resStr);

		expStr = "DBANv2";
		resStr = satz.getBaustein(2).getName();
		assertEquals(expStr, resStr);

		// With DBAL absent, DBAE moves up to index 3 and every later block sits one index lower
		// than in testConstructSatz7.
		expStr = "DBAEv13";
		resStr = satz.getBaustein(3).getName();
		assertEquals(expStr, resStr);

		expStr = "DBZAv13";
		resStr = satz.getBaustein(4).getName();
		assertEquals(expStr, resStr);

		expStr = "DBEEv13";
		resStr = satz.getBaustein(5).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAWv13";
		resStr = satz.getBaustein(6).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFRv13";
		resStr = satz.getBaustein(7).getName();
		assertEquals(expStr, resStr);

		expStr = "DBUNv13";
		resStr = satz.getBaustein(8).getName();
		assertEquals(expStr, resStr);

		expStr = "DBMUv13";
		resStr = satz.getBaustein(9).getName();
		assertEquals(expStr, resStr);

		expStr = "DBVOv13";
		resStr = satz.getBaustein(10).getName();
		assertEquals(expStr, resStr);

		expStr = "DBHEv13";
		resStr = satz.getBaustein(11).getName();
		assertEquals(expStr, resStr);

		expStr = "DBBEv13";
		resStr = satz.getBaustein(12).getName();
		assertEquals(expStr, resStr);

		expStr = "DBLTv13";
		resStr = satz.getBaustein(13).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSFv13";
		resStr = satz.getBaustein(14).getName();
		assertEquals(expStr, resStr);

		expStr = "DBTKv13";
		resStr = satz.getBaustein(15).getName();
		assertEquals(expStr, resStr);

		// DBAP is the block whose name field this test sets; only the block name is asserted here,
		// not that field's content.
		expStr = "DBAPv13";
		resStr = satz.getBaustein(16).getName();
		assertEquals(expStr, resStr);

		expStr = "DBIDv13";
		resStr = satz.getBaustein(17).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSDv13";
		resStr = satz.getBaustein(18).getName();
		assertEquals(expStr, resStr);

		// The DBFE blocks now occupy indices 19 to 21, one lower than when DBAL is present.
		expStr = "DBFE";
		resStr = satz.getBaustein(19).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFE";
		resStr = satz.getBaustein(20).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFE";
		resStr = satz.getBaustein(21).getName();
		assertEquals(expStr, resStr);



		expStr = "Entgeltersatzsatz";
		String name = satz.getName();
		assertEquals(name, expStr);

		// The leftover text is again exactly "REST", so the three DBFE blocks were consumed
		// completely.
		expStr = "REST";
		String rest = satz.getRest();
		assertEquals(rest, expStr);
	}





	/**
	 * Test of constructSatz method, of class SatzFactoryEEL13.
	 * here: Entgeltersatzsatz 01
	 */
	@Test
	public void testConstructSatz11() throws KonstruktionsException {
		System.out.println("constructSatz11");
		SatzFactoryEEL13 instance = new SatzFactoryEEL13();
		// Identical to testConstructSatz10 except for the text in the DBAP name field, another
		// 30-character padded word; all expected names, counts and the rest are the same.
		String raw = "DSLWLEIST54768095" + "       " + "65330299" + "       " + "13"+"20140715"+"0913"+"35"+"000001"+"0"+"0"+"12010188"+"A"+"006"+"19880101"+"54768095"+"       " + "Datensatz ID                        "+"9999999"+"99999999"+"00000000000000000000"+"01000251"+"       "+
"01000079"+"       " + "N"+"01"+"02"+"0"+"N"+"JJJJJNJNNNNNNNNJJ" + "JDBNAKranz                         Bernd                                                                                      DBAN   57577     Hamm (Sieg)                       Fichtenweg                       4                                                DBAE00000000000000002017030120170401000000000000000000000000200000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000DBZA17900385000000000000000000000000000000000000000000000000DBEE20150901201509012015090101DBAW000000DBFR201508202015080120150810N100102015080120150810201111111111111111N0DBUNUnfall-AZ           20160307               0000123400001234000012340000000000000000DBMU201607072014010120140720000000000000000000000000000000000010JJ2016070120160730001600000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000040DBVO120160707201607070202203030120160505201605101000000000000000010000000000000000DBHE201509011111111133333333DBBE201509016666666677777777DBLT1111111122222222Traumtänzer                   JN1111112222222233333333NWDBSF000000000000000011000000000000000011355555000000099999DBTK111111112222222233333333444444445555555566666666DBAP" + "LANDBAECKEREI                 " + "02288438000         Fax-Nr              email@adresse.de                                                      Name1                         Name2                         Name3                         01234     Ort                               Strasse                          1        DBIDAZ-SV               AZ-VU               550e8400-e29b-11d4-a716-446655440000DBSD550e8400-e29b-11d4-a716-446655440000Vorname                       Familienname                  AZ-VU               DBFEDSLW180 Ein Fehlerchen 1!                                               DBFEDSLW180 Ein Fehlerchen 2!                                               DBFEDSLW180 Ein Fehlerchen 3!                                               REST";

		Satz satz = instance.constructSatz(raw);
		// The count stays 22, so the content of the DBAP name field does not change how the line
		// is split.
		int expBCnt = 22;
		int bCnt = satz.getBausteinCount();
		assertEquals(expBCnt, bCnt);
		int expVersion = 1;
		int version = satz.getVersion();
		assertEquals(expVersion, version);

		String expStr = "DSLWv13";
		String resStr = satz.getBaustein(0).getName();
		assertEquals(expStr, resStr);

		expStr = "DBNAv2";
		resStr = satz.getBaustein(1).getName();
		assertEquals(expStr, resStr);

		expStr = "DBANv2";
		resStr = satz.getBaustein(2).getName();
		assertEquals(expStr, resStr);

		// DBAE is again at index 3 because DBAL is absent from this line too.
		expStr = "DBAEv13";
		resStr = satz.getBaustein(3).getName();
		assertEquals(expStr, resStr);

		expStr = "DBZAv13";
		resStr = satz.getBaustein(4).getName();
		assertEquals(expStr, resStr);

		expStr = "DBEEv13";
		resStr = satz.getBaustein(5).getName();
		assertEquals(expStr, resStr);

		expStr = "DBAWv13";
		resStr = satz.getBaustein(6).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFRv13";
		resStr = satz.getBaustein(7).getName();
		assertEquals(expStr, resStr);

		expStr = "DBUNv13";
		resStr = satz.getBaustein(8).getName();
		assertEquals(expStr, resStr);

		expStr = "DBMUv13";
		resStr = satz.getBaustein(9).getName();
		assertEquals(expStr, resStr);

		expStr = "DBVOv13";
		resStr = satz.getBaustein(10).getName();
		assertEquals(expStr, resStr);

		expStr = "DBHEv13";
		resStr = satz.getBaustein(11).getName();
		assertEquals(expStr, resStr);

		expStr = "DBBEv13";
		resStr = satz.getBaustein(12).getName();
		assertEquals(expStr, resStr);

		expStr = "DBLTv13";
		resStr = satz.getBaustein(13).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSFv13";
		resStr = satz.getBaustein(14).getName();
		assertEquals(expStr, resStr);

		expStr = "DBTKv13";
		resStr = satz.getBaustein(15).getName();
		assertEquals(expStr, resStr);

		// DBAP keeps its v13 name whatever text its name field holds.
		expStr = "DBAPv13";
		resStr = satz.getBaustein(16).getName();
		assertEquals(expStr, resStr);

		expStr = "DBIDv13";
		resStr = satz.getBaustein(17).getName();
		assertEquals(expStr, resStr);

		expStr = "DBSDv13";
		resStr = satz.getBaustein(18).getName();
		assertEquals(expStr, resStr);

		// The three DBFE blocks again sit at indices 19 to 21.
		expStr = "DBFE";
		resStr = satz.getBaustein(19).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFE";
		resStr = satz.getBaustein(20).getName();
		assertEquals(expStr, resStr);

		expStr = "DBFE";
		resStr = satz.getBaustein(21).getName();
		assertEquals(expStr, resStr);



		expStr = "Entgeltersatzsatz";
		String name = satz.getName();
		assertEquals(name, expStr);

		// The rest is again exactly "REST" after the last DBFE block.
		expStr = "REST";
		String rest = satz.getRest();
		assertEquals(rest, expStr);
	}

}
