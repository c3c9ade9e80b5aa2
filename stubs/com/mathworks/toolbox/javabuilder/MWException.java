// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/** A failed start or call; a RemoteException, as the component also serves remote callers. */
public class MWException extends java.rmi.RemoteException
{
    /** Creates an exception with the given reason. */
    public MWException(String message)
    {
        super(message);
    }
}
