package de.torvonia.da.kernpruefung.eel11;

import de.torvonia.da.kernpruefung.FehlerTextFactoryEEL11;
import de.torvonia.da.kernpruefung.KonstruktionsException;
import de.torvonia.da.kernpruefung.bausteine.Baustein;
import de.torvonia.da.kernpruefung.commons.CommonRueckgabeImpl;
import de.torvonia.da.kernpruefung.commons.InternalPruefer;
import de.torvonia.da.kernpruefung.saetze.Satz;
import de.torvonia.da.utils.FeldPruefer;
import de.torvonia.da.utils.Utilities;

import kernpruefung.Rueckgabe;

/**
 * Checks the DBUN Baustein against the 11.00 rules, using DBAE, DBZA and DSLW of the same
 * Datensatz for cross-field conditions.
 */
public class DBUNPruefer1100 implements InternalPruefer
{
    private static final String BBNR_DGUV = "22672327";
    private static final String BBNR_SVLFG = "47056789";
    private static final String VERSION_1100 = "11.00";
    
    @Override
    public Rueckgabe pruefe( Satz datensatz, Satz vorlaufsatz )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	Baustein dbun = datensatz.getBaustein( "DBUN" );
	Baustein dbae = datensatz.getBaustein( "DBAE" );
	Baustein dbza = datensatz.getBaustein( "DBZA" );
	Baustein dslw = datensatz.getBaustein( "DSLW" );
	
	// fehlende Bausteine werden durch leere Dummies ersetzt
	boolean dbaeIsDummy = false;
	boolean dbzaIsDummy = false;
	// Only DBAE and DBZA record that they were replaced. A missing DSLW is replaced without a
	// flag, so the checks that read DSLW treat the dummy's field contents like sent values.
	try {
	    if ( null == dbae )
	    {
		dbae = new BausteinFactoryEEL11().constructBaustein( "DBAE" );
		dbaeIsDummy = true;
	    }
	    if ( null == dbza )
	    {
		dbza = new BausteinFactoryEEL11().constructBaustein( "DBZA" );
		dbzaIsDummy = true;
	    }
	    if ( null == dslw )
	    {
		dslw = new BausteinFactoryEEL11().constructBaustein( "DSLW" );
	    }
	}
	catch ( KonstruktionsException ke ) {}
	
	if ( dbun != null )
	{
	    rueck.addRueckgabe( pruefeKE( dbun ) );
	    rueck.addRueckgabe( pruefeUNFALLAZ( dbun, dslw ) );
	    rueck.addRueckgabe( pruefeVTAG( dbun, dslw ) );
	    rueck.addRueckgabe( pruefeIKUV( dbun, dslw ) );
	    rueck.addRueckgabe( pruefeZUSCHL1( dbun, dslw ) );
	    // The dummy flags keep the zero checks on DBAE and DBZA fields from firing for a Baustein
	    // that was not sent.
	    rueck.addRueckgabe( pruefeZUSCHL2( dbun, dslw, dbae, dbza, dbaeIsDummy, dbzaIsDummy ) );
	    rueck.addRueckgabe( pruefeZUSCHL3( dbun, dslw, dbae, dbza, dbaeIsDummy, dbzaIsDummy ) );
	    rueck.addRueckgabe( pruefeFREISTZUSCHL( dbun, dslw ) );
	    rueck.addRueckgabe( pruefeEZUV( dbun, dslw ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeKE( Baustein dbun )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String ke = dbun.getFeld( 0 ).getContent();
	if ( !"DBUN".equals( ke ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN010" ) );
	}
	
	return rueck;
    }

    protected Rueckgabe pruefeUNFALLAZ( Baustein dbun, Baustein dslw )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String unfallaz = dbun.getFeld( 1 ).getContent();
	// The BBNR is trimmed before it is compared with the two constants. An empty UNFALLAZ is only
	// reported for those two.
	String dslw_empnr = dslw.getFeld( 3 ).getTrimmedContent();
	if ( Utilities.isEmpty( unfallaz )
		&& (BBNR_DGUV.equals( dslw_empnr ) || BBNR_SVLFG.equals( dslw_empnr )) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN011" ) );
	}
	
	return rueck;
    }
    
    protected Rueckgabe pruefeVTAG( Baustein dbun, Baustein dslw )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String vtag = dbun.getFeld( 2 ).getContent();
	String dslw_ed = dslw.getFeld( 5 ).getContent();
	// An all-zero VTAG passes the date check and sorts before any non-zero date of the same
	// length. The string comparison follows date order only for a fixed-width, year-first format.
	if ( !FeldPruefer.isValidDateOrZeroes( vtag ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN020" ) );
	}
	else if ( vtag.compareTo( dslw_ed ) > 0 )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN021" ) );
	}
	
	return rueck;
    }
    
    protected Rueckgabe pruefeIKUV( Baustein dbun, Baustein dslw )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String ikuv = dbun.getFeld( 3 ).getContent();
	String dslw_gd = dslw.getFeld( 19 ).getContent();
	String dslw_empnr = dslw.getFeld( 3 ).getTrimmedContent();
	
	// Code 23 in DSLW field 19 needs IKUV only for the two BBNR values. Codes 21 and 22 need it
	// for every BBNR. DBUN030 takes precedence, so at most one of the two is reported.
	if ( "23".equals( dslw_gd )
		&& Utilities.isEmpty( ikuv )
		&& (BBNR_DGUV.equals( dslw_empnr ) || BBNR_SVLFG.equals( dslw_empnr )) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN030" ) );
	}
	else if ( Utilities.isEmpty( ikuv )
	    && Utilities.isInEnum( dslw_gd, "21", "22" ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN031" ) );
	}
	
	return rueck;
    }
    
    protected Rueckgabe pruefeZUSCHL1( Baustein dbun, Baustein dslw )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String zuschl1 = dbun.getFeld( 4 ).getContent();
	String dslw_gd = dslw.getFeld( 19 ).getContent();
	
	// Codes 23, 41 and 42 in DSLW field 19 require the amount to be all zeroes. This is only
	// checked once the amount is numeric.
	if ( !Utilities.isNumeric( zuschl1 ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN040" ) );
	}
	else if ( Utilities.isInEnum( dslw_gd, "23", "41", "42" )
		&& !Utilities.isZeroes( zuschl1 ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN042" ) );
	}
	
	return rueck;
    }
    
    protected Rueckgabe pruefeZUSCHL2( Baustein dbun, Baustein dslw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy, boolean dbzaIsDummy )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String zuschl2 = dbun.getFeld( 5 ).getContent();
	String eazbeg2 = dbae.getFeld( 11 ).getContent();
	String entgart = dbae.getFeld( 8 ).getContent();
	String azbeg2 = dbza.getFeld( 4 ).getContent();
	String dslw_gd = dslw.getFeld( 19 ).getContent();
	
	// Rules are tried in order, and only the first hit is reported. DBUN051 applies when DBAE
	// field 8 is 2 or 3 and DBAE field 11 is zero. DBUN052 applies when field 8 is 1 and DBZA
	// field 4 is zero. Neither fires when the Baustein it reads was absent. DBUN053 is only
	// reached when neither of them fired.
	if ( !Utilities.isNumeric( zuschl2 ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN050" ) );
	}
	else if ( !Utilities.isZeroes( zuschl2 )
		&& Utilities.isZeroes( eazbeg2 )
		&& !dbaeIsDummy
		&& Utilities.isInEnum( entgart, "2", "3" )
		&& !dbaeIsDummy )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN051" ) );
	}
	else if ( !Utilities.isZeroes( zuschl2 )
		&& Utilities.isZeroes( azbeg2 )
		&& !dbzaIsDummy
		&& Utilities.isInEnum( entgart, "1" )
		&& !dbaeIsDummy )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN052" ) );
	}
	else if ( Utilities.isInEnum( dslw_gd, "23", "41", "42" )
		&& !Utilities.isZeroes( zuschl2 ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN053" ) );
	}
	
	return rueck;
    }
    
    protected Rueckgabe pruefeZUSCHL3( Baustein dbun, Baustein dslw, Baustein dbae, Baustein dbza, boolean dbaeIsDummy, boolean dbzaIsDummy )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String zuschl3 = dbun.getFeld( 6 ).getContent();
	String eazbeg3 = dbae.getFeld( 15 ).getContent();
	String entgart = dbae.getFeld( 8 ).getContent();
	String azbeg3 = dbza.getFeld( 7 ).getContent();
	String dslw_gd = dslw.getFeld( 19 ).getContent();
	
	// Same rule order as ZUSCHL2, but reading DBAE field 15 and DBZA field 7.
	if ( !Utilities.isNumeric( zuschl3 ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN060" ) );
	}
	else if ( !Utilities.isZeroes( zuschl3 )
		&& Utilities.isZeroes( eazbeg3 )
		&& !dbaeIsDummy
		&& Utilities.isInEnum( entgart, "2", "3" )
		&& !dbaeIsDummy )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN061" ) );
	}
	else if ( !Utilities.isZeroes( zuschl3 )
		&& Utilities.isZeroes( azbeg3 )
		&& !dbzaIsDummy
		&& Utilities.isInEnum( entgart, "1" )
		&& !dbaeIsDummy )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN062" ) );
	}
	else if ( Utilities.isInEnum( dslw_gd, "23", "41", "42" )
		&& !Utilities.isZeroes( zuschl3 ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN063" ) );
	}
	
	return rueck;
    }
    
    protected Rueckgabe pruefeFREISTZUSCHL( Baustein dbun, Baustein dslw )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String freistzuschl = dbun.getFeld( 7 ).getContent();
	String dslw_gd = dslw.getFeld( 19 ).getContent();
	
	// Unlike the other amounts, the zero requirement here covers codes 21, 22, 41 and 42 but not
	// 23.
	if ( !Utilities.isNumeric( freistzuschl ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN070" ) );
	}
	else if ( Utilities.isInEnum( dslw_gd, "21", "22", "41", "42" )
		&& !Utilities.isZeroes( freistzuschl ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN072" ) );
	}
	
	return rueck;
    }
    
    protected Rueckgabe pruefeEZUV( Baustein dbun, Baustein dslw )
    {
	CommonRueckgabeImpl rueck = new CommonRueckgabeImpl();
	
	String ezuv = dbun.getFeld( 8 ).getContent();
	String dslw_gd = dslw.getFeld( 19 ).getContent();
	
	if ( !Utilities.isNumeric( ezuv ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN080" ) );
	}
	else if ( Utilities.isInEnum( dslw_gd, "23", "41", "42" )
		&& !Utilities.isZeroes( ezuv ) )
	{
	    rueck.addMeldung( FehlerTextFactoryEEL11.getRawForDBFE( VERSION_1100, "DBUN082" ) );
	}
	
	return rueck;
    }
}
