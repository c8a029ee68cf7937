/*
 * Validates the DBTK block of a data record under the 11.00 rules. pruefe looks up the block and,
 * only when it is present, runs seven field checks that read fixed field positions 0 to 6. Each
 * check builds its own result and pruefe merges them into one. A failing check adds a message
 * built from the version and an error code. A record without a DBTK block yields an empty result.
 */
package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

public class DBTKPruefer1100 implements InternalPruefer
{
    /**
     * Passed with every error code so the messages are looked up for the 11.00 rule set.
     */
    private static final String VERSION_1100 = "11.00";
    
    @Override
    public Rueckgabe pruefe( Satz datensatz, Satz vorlaufsatz )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	Baustein dbtk = datensatz.getBaustein( "DBTK" );
	if ( dbtk != null )
	{
	    rueck.addRueckgabe( pruefeKE( dbtk ) );
	    rueck.addRueckgabe( pruefeBRUTTOSOLL( dbtk ) );
	    rueck.addRueckgabe( pruefeNETTOSOLL( dbtk ) );
	    rueck.addRueckgabe( pruefeTRANSFERKUG( dbtk ) );
	    rueck.addRueckgabe( pruefeBRUTTOIST( dbtk ) );
	    rueck.addRueckgabe( pruefeNETTOIST( dbtk ) );
	    rueck.addRueckgabe( pruefeAUFSTOCKUNGSBETRAG( dbtk ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeKE( Baustein dbtk )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	// Field 0 must be exactly DBTK; a null content also fails, because equals is called on the
	// literal.
	String ke = dbtk.getFeld( 0 ).getContent();
	if ( !"DBTK".equals( ke ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK010" ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeBRUTTOSOLL( Baustein dbtk )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String bsoll = dbtk.getFeld( 1 ).getContent();
	if ( !Utilities.isNumericButNotZeroes( bsoll ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK020" ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeNETTOSOLL( Baustein dbtk )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	// Gross target is read again here, so this comparison runs even when pruefeBRUTTOSOLL reported
	// field 1.
	String bsoll = dbtk.getFeld( 1 ).getContent();
	String nsoll = dbtk.getFeld( 2 ).getContent();
	
	if ( !Utilities.isNumericButNotZeroes( nsoll ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK030" ) );
	}
	else if ( nsoll.compareTo( bsoll ) > 0 )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK031" ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeTRANSFERKUG( Baustein dbtk )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String transkug = dbtk.getFeld( 3 ).getContent();
	if ( !Utilities.isNumericButNotZeroes( transkug ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK040" ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeBRUTTOIST( Baustein dbtk )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String bist = dbtk.getFeld( 4 ).getContent();
	// Unlike the target fields, the actual and top-up amounts use isNumeric instead of
	// isNumericButNotZeroes.
	if ( !Utilities.isNumeric( bist ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK050" ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeNETTOIST( Baustein dbtk )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String bist = dbtk.getFeld( 4 ).getContent();
	String nist = dbtk.getFeld( 5 ).getContent();
	
	if ( !Utilities.isNumeric( nist ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK060" ) );
	}
	else if ( nist.compareTo( bist ) > 0 )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK061" ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeAUFSTOCKUNGSBETRAG( Baustein dbtk )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String aufst = dbtk.getFeld( 6 ).getContent();
	if ( !Utilities.isNumeric( aufst ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBTK070" ) );
	}
	
	return rueck;
    }
}
