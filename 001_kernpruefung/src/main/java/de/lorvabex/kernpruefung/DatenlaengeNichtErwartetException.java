/*
 * Checked exception that Pruefer.pruefe and Vorlaufsatz.setSatz declare for a record whose length
 * differs from the expected one; each constructor only passes its arguments on to Exception.
 */
package de.lorvabex.kernpruefung;

public class DatenlaengeNichtErwartetException extends Exception {
	private static final long serialVersionUID = -3684453928148788535L;

	/**
	 * The no-argument form leaves both message and cause null.
	 */
	public DatenlaengeNichtErwartetException() {
		super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public DatenlaengeNichtErwartetException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message
	 */
	public DatenlaengeNichtErwartetException(final String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public DatenlaengeNichtErwartetException(final Throwable cause) {
		super(cause);
	}
}
