/*
 * Checked exception with the four usual Exception constructors, each passing message and cause
 * straight through, so any method throwing it must declare it and callers must handle it.
 */
package de.lorvabex.kernpruefung;

/**
 * Exception zum abbrechen der Pruefungen
 */
public class TotalabweisungException extends Exception {

	private static final long serialVersionUID = -7955333036689482456L;

	public TotalabweisungException() {
		super();
	}

	public TotalabweisungException(final String message) {
		super(message);
	}

	public TotalabweisungException(final Throwable cause) {
		super(cause);
	}

	public TotalabweisungException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
