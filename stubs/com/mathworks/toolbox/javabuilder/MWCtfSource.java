// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's CTF archive, &lt;componentName&gt;.ctf, is read from. */
public interface MWCtfSource
{
    /** Opens the archive; FileNotFoundException where there is none. */
    InputStream open(String componentName) throws IOException;
}
