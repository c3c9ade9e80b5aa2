/*
 * Declares the pooled, remotely callable part of cal: the varargs single_Amp_Extra call and
 * dispose, each able to throw RemoteException.
 */
package Telrotec;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface calRemote extends Poolable
{

        /**
         * cal fills and returns an array of length nargout.
         */
        public Object[] single_Amp_Extra(int nargout, Object... rhs) 
        throws RemoteException;

        public void dispose()
        throws RemoteException;

}
