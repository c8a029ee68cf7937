/*
 * Checked exception with constructors for a message, a cause, both or neither. It adds no fields
 * beyond its serial version identifier.
 */
package de.torvonia.da.kernpruefung;

public class UnimplementedVerfahrenException extends Exception
{
    public UnimplementedVerfahrenException() {}

    public UnimplementedVerfahrenException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public UnimplementedVerfahrenException(String msg) { super(msg); }

    public UnimplementedVerfahrenException(Throwable cause)  {  super(cause);  }


    private static final long serialVersionUID = -7518130014320428094L;
}
