// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function's name and how many inputs and outputs it takes. */
public class MWFunctionSignature
{
    final int fMaxOutputs;
    final boolean fHasVarargout;
    final String fName;
    final int fMaxInputs;
    final boolean fHasVarargin;

    /** Creates a signature; varargout and varargin lift the bounds. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }
}
