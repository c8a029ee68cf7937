/*
 * Signals a record that cannot be built, as raised by DatenSatz on a wrong key or failed split.
 * KernpruefungEELImpl reports its message as an abort.
 */
package de.torvonia.da.kernpruefung;

/**
 * Exception für eine Instanziierung eines Datensatzobjektes.
 */
public class KonstruktionsException extends Exception
{
    public KonstruktionsException() {}

    public KonstruktionsException(String msg) { super(msg); }

    public KonstruktionsException(String msg, Throwable cause)  {  super(msg, cause);  }

    public KonstruktionsException(Throwable cause) {  super(cause);  }

    private static final long serialVersionUID = 6912640419868246359L;
}
