// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** Base of a component class: holds the MCR that runs its functions. */
public class MWComponentInstance<T> implements Disposable
{
    /** The MCR that runs the component's functions. */
    protected MWMCR fMCR;

    /** Creates a component instance on an MCR. */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes the MCR. */
    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
