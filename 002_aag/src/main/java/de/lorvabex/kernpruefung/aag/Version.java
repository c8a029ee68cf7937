package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.KernpruefungVersion;
import de.lorvabex.kernpruefung.Utility;

/** Class that holds the current version information of this module, 
 * names and identifiers of dependant modules and compatibility indexes.
 * 
 */
public class Version implements KernpruefungVersion {

	private static final long serialVersionUID = 1553163208621512774L;

	/** Compatibility index of this module. */
	private static long compatibilityIndex =     4L;
	/** Identifier of the current project. */
	private static String project = "EinheitlicheKernpruefungAAG";
	/** List of identifiers of all modules - besides external libraries - that are needed by this module. */
	private static String internalDependancies = "EinheitlicheKernpruefung1.0.7";
	/**  List of all external libraries that are needed by this module including version information. */
	private static String externalDependancies = "";	
	
	private static Version current = null;
	
	public static Version getInstance() {
		if (current == null) {
			current = new Version();
		}
		return current;
	}
	
	private Version() {}
	
	@Override
	public long getCompatibilityIndex() {
		return compatibilityIndex;
	}

	@Override
	public String getExternalDependancies() {
		return externalDependancies;
	}

	@Override
	public String getInternalDependancies() {
		return internalDependancies;
	}

	@Override
	public String getProject() {
		return project;
	}

	@Override
	public String getVersion() {
		return Utility.getVersionsnummer("$Name: V1-1-0-9 $");
	}

}
