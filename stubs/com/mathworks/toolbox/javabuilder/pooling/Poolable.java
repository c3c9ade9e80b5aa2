// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.pooling;

/** A component form that can be served to remote callers. */
public interface Poolable extends java.rmi.Remote
{
}
