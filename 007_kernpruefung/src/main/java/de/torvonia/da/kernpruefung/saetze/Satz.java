package de.torvonia.da.kernpruefung.saetze;

import de.torvonia.da.kernpruefung.bausteine.Baustein;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Satz {
	
	private String 
		name;
	private ArrayList<Baustein> 
		bausteine = new ArrayList<Baustein> (10);
	private String
		rest;
	private int 
		version,
		length;
	private SatzCip
		cip;
	
	public Satz ( String name, int version, SatzCip cip )
	{
		this.name = name; this.version = version; this.cip = cip;
		rest = "";
		length = 0;
		this.cip = cip;
	}
	
	public void addBaustein ( Baustein baustein )
	{
		bausteine.add ( baustein );
		length += baustein.getLengthMitRest();
	}
	
	/**
	 * Replaces any earlier rest rather than appending to it.
	 */
	public void addRest ( String rest ) { this.rest = rest; }
	

	/**
	 * holt einen Baustein mit einem bestimmten Index aus der Bausteinliste
	 * @param idx der Index des gewünschten Bausteins
	 * @return der Baustein
	 */
	public Baustein getBaustein ( int idx )
	{
		// Throws IndexOutOfBoundsException for an index outside 0 to getBausteinCount()-1.
		return bausteine.get ( idx );
	}
	
	/**
	 * holt den ersten Baustein mit bestimmter Kennung aus der Bausteinliste
	 * @param ke die Kennung des gewünschten Bausteins
	 * @return der Baustein oder null, falls keiner gefunden wurde
	 */
	public Baustein getBaustein ( String ke )
	{
		// Returns the first match, so later Bausteine with the same kennung are reachable only
		// through getBaustein(int).
		for ( Baustein b : bausteine )
		{
			if ( (b.getKennung()).equals ( ke ) )
			{
				return b;
			}
		}
		return null;
	}
	
	public int getBausteinCount() { return bausteine.size(); }

	public List<Baustein> getBausteine()
	{
		return Collections.unmodifiableList ( bausteine );
	}
	
	/**
	 * Later Bausteine overwrite earlier ones with the same kennung, so unlike getBaustein(String)
	 * the map holds the last one.
	 */
	public Map<String, Baustein> getBausteineAsMap ()
	{
		Map<String, Baustein> map = new HashMap<String, Baustein> ( getBausteinCount() );
		for ( Baustein baustein : this.bausteine )
		{
			map.put ( baustein.getKennung(), baustein );
		}
		return map;
	}
	
	/**
	 * ermittelt die Länge des Satzaufbaus auf Grundlage
	 * der Bausteinbeschreibungen
	 * @return die Länge gemäß der Definition
	 */
	public int getDefLength()
	{
		// Uses definition lengths only, independent of the actual data and of any rest.
		int len = 0;
		for ( Baustein b : bausteine )
		{
			len += b.getUsedCip().getDefLength();
		}
		return len;
	}
	
	/**
	 * ermittelt die Länge der Bausteinanteile ohne die Restdaten des Satzes insgesamt
	 * @return die Länge ohne Restdaten
	 */
	public int getLengthOhneRest()
	{
		// Each Baustein's own rest is included; only the Satz-level rest is left out.
		int len = 0;
		for ( Baustein b : bausteine )
		{
			len += b.getLengthMitRest();
		}
		return len;
	}
	
	/**
	 * ermittelt die Länge der Bausteinanteile mit den Restdaten des Satzes insgesamt
	 * @return die gesamte Länge
	 */
	public int getLengthMitRest()
	{
		return getLengthOhneRest() + rest.length();
	}
	
	public String getName() { return name; }
	
	public String getRest() { return rest; }
	
	public int getVersion() { return version; }
	
	public	SatzCip getUsedCip() { return cip; }
	
	public String toString()
	{
		// Presizes the buffer at 500 characters per Baustein; longer output still fits.
		StringBuffer str = new StringBuffer ( 500 * getBausteinCount() );
		str.append ( "Satz: ").append ( getName() ).append ( NEWLINE );
		for ( Baustein b: bausteine )
		{
			str.append ( b.toString() );
		}
		if ( rest.length() >  0 )
		{
			str.append ( "Satzrest: '").append ( getRest() ).append("'").append ( NEWLINE );
		}
		return str.toString();
	}
	
	private static final String	
		NEWLINE = System.getProperty ( "line.separator" );
}
