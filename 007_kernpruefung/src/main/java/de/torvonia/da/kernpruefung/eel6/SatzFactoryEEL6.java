/*
 * Turns a raw record string into a Satz by choosing a blueprint from its first nine characters and
 * cutting the string into blocks. isResponsibleFor gates both getCip and constructSatz, getCip
 * maps the matching kennungS position to one of four blueprint classes, and constructSatz walks
 * that blueprint's block list in order, letting a BausteinFactoryEEL6 build each block. Text
 * between blocks becomes the preceding block's rest, and text left at the end becomes the record's
 * rest.
 */
package de.torvonia.da.kernpruefung.eel6;

import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.bausteine.BausteinCip;
import de.torvonia.da.kernpruefung.bausteine.BausteinFactory;
import de.torvonia.da.kernpruefung.saetze.EntgeltersatzSatz6;
import de.torvonia.da.kernpruefung.saetze.KommunikationsSatz2;
import de.torvonia.da.kernpruefung.saetze.NachlaufSatz63;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.kernpruefung.saetze.SatzCip;
import de.torvonia.da.kernpruefung.saetze.SatzFactory;
import de.torvonia.da.kernpruefung.saetze.VorlaufSatz105;
import de.torvonia.da.utils.Utilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SatzFactoryEEL6 implements SatzFactory
{
	public boolean isResponsibleFor ( String satzkopf ) 
	{
		boolean isResponsible = false;
		// Null or shorter heads are never accepted; the exact nine-character prefix must be in the
		// set, so "NCSZAGEEL..." matches but "NCSZ" does not.
		if (satzkopf != null && satzkopf.length() >= 9)
		{
			isResponsible = kennungen.contains ( satzkopf.substring(0, 9));
		}
		return isResponsible;
	}
	
	public SatzCip getCip ( String satzkopf ) throws KonstruktionsException
	{
		if ( isResponsibleFor ( satzkopf ) == false )
		{
			throw new KonstruktionsException ( KEXTEXT01 + satzkopf );
		}
		int found = -1;
		int maxEntries = kennungS.length;
		for ( int i = 0; i < maxEntries; i++ )
		{
			if ( satzkopf.startsWith ( kennungS[i] ))
			{
				found = i; break;
			}
		}
		SatzCip cip = null;
		// Case numbers are positions in kennungS: 0 for DSLW, 1 for DSKO, 2 to 10 for the nine
		// NCSZ heads, 11 to 19 for the nine VOSZ heads, so adding or reordering entries there
		// requires this switch to follow.
		switch ( found )
		{
		case 0:
			cip = new EntgeltersatzSatz6();
			break;
		case 1:
			cip = new KommunikationsSatz2();
			break;
		case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
			cip = new NachlaufSatz63();
			break;
		case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
			cip = new VorlaufSatz105();
			break;
		default:
			throw new KonstruktionsException ( KEXTEXT01 + satzkopf );
		}
		return cip;
	}
	
	public String[] getSatzkoepfe()
	{
		return Utilities.arrayCopyOf ( kennungS );
	}
	
	public Satz constructSatz ( String rohdaten ) throws KonstruktionsException
	{
		if ( this.isResponsibleFor ( rohdaten ) == false )
		{
			if ( rohdaten != null && rohdaten.length() >= 9 )
			{
				throw new KonstruktionsException ( KEXTEXT01 + rohdaten.substring ( 0, 9 ) );
			}
			else
			{
				throw new KonstruktionsException ( KEXTEXT01 + rohdaten );
			}
		}
		// Heads that match are still rejected when the whole input is under 41 characters.
		if ( rohdaten.length() < 41 )
		{
			throw new KonstruktionsException ( KEXTEXT02 + rohdaten.substring ( 0, 9 ));
		}
		BausteinFactory bFactory = new BausteinFactoryEEL6();
		SatzCip satzCip = this.getCip (rohdaten);
		String satzName = satzCip.getDefName();
		Satz satz = new Satz ( satzName, 1, satzCip );
		BausteinCip[] bausteinCip = satzCip.getBausteinCips();
		String expKennung;
		
		int maxCips = bausteinCip.length;
		int cipIdx = 0;
		int posKennung;
		int from = 0;
		String actRohdaten = rohdaten;
		Baustein baustein = null;
		
		// Each blueprint consumes at most one block, so repeated blueprints allow repeated blocks;
		// blueprints whose Kennung is not found are skipped without consuming text.
		while ( cipIdx < maxCips )
		{
			expKennung = bausteinCip[cipIdx].getDefKennung();
			// indexOf searches the whole remaining text, so the Kennung counts wherever it first
			// occurs, not only at the front.
			posKennung = actRohdaten.indexOf ( expKennung );
			
			if ( posKennung < 0 )
			{   // Baustein nicht vorhanden, daher nächsten Baustein prüfen
				cipIdx++;
				continue;
			}
			
			try {
				if ( posKennung == 0 && baustein != null )
				{   // Felder ohne Wert führen zu keinem Rest, daher Baustein leeren Restdatenstring
					baustein.addRest ( "" );
				}
				if ( posKennung > 0 ) // ein Baustein ist gefunden worden, die Kennung aber nicht am Anfang
				{
					// Without a previous block, this exception is caught at the end of the try,
					// and the blueprint is skipped with the text unchanged.
					if ( baustein == null )
					{
						throw new KonstruktionsException ( KEXTEXT04 );
					}
					// For remaining "abcDBNA..." with DBNA at position 3, "abc" becomes the
					// previous block's rest and the text restarts at "DBNA".
					String rest = actRohdaten.substring ( 0, posKennung + 0 );
					baustein.addRest ( rest );
					actRohdaten = actRohdaten.substring ( posKennung ); // den noch zu verarbeitenden Teil anpassen
				}
				baustein = bFactory.constructBaustein ( actRohdaten );
				// Only the block's own length is cut off; its rest is unknown until the next
				// Kennung is found.
				from = baustein.getLengthOhneRest();
				actRohdaten = actRohdaten.substring ( from );
				
				satz.addBaustein ( baustein );
			} catch ( KonstruktionsException kex ) {
				; // vermutlich ist der Baustein wegen ungueltiger Daten nicht vorhanden
			}
			cipIdx++;
		}
		// Whatever follows the last built block, or the whole input if none was built, becomes the
		// record's rest; the last block itself gets no rest here.
		satz.addRest ( actRohdaten );
		return satz;
	}
	
	
	private static final String[] kennungS =
	{
		"DSLWLEIST",
		"DSKOLEIST",
		"NCSZAGEEL",
		"NCSZSVEEL",
		"NCSZWLTKV",
		"NCSZWLTRV",
		"NCSZWLTUV",
		"NCSZRVTBA",
		"NCSZKVTWL",
		"NCSZRVTWL",
		"NCSZUVTWL",
		"VOSZAGEEL",
		"VOSZSVEEL",
		"VOSZWLTKV",
		"VOSZWLTRV",
		"VOSZWLTUV",
		"VOSZRVTBA",
		"VOSZKVTWL",
		"VOSZRVTWL",
		"VOSZUVTWL"
	};
	
	/**
	 * Built from kennungS for the nine-character lookup in isResponsibleFor; static fields are set
	 * before this instance field, so the array is always filled.
	 */
	private Set<String> kennungen = new HashSet<String>( Arrays.asList (SatzFactoryEEL6.kennungS ));
	
	private static final String KEXTEXT01 = "SatzFactory nicht zuständig für die Rohdaten: ";
	private static final String KEXTEXT02 = "Rohdatenstring zu kurz, Zeichen: ";
	private static final String KEXTEXT04 = "Rohdatenstring: undefinierter Inhalt: ";
	
	
}
