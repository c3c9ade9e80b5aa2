// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder into which a component's CTF archive is extracted. */
public class MWCtfExtractLocation
{
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + File.separator + "mcrCache");

    private final File fFolder;

    /** Extracts into the given folder. */
    public MWCtfExtractLocation(String path)
    {
        fFolder = new File(path);
    }

    /** The folder. */
    public File getFolder()
    {
        return fFolder;
    }
}
