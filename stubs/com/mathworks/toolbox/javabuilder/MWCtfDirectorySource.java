// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A CTF archive that is a file in a folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    /** Reads the archive in the given folder. */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        return new FileInputStream(new File(fPath, componentName + ".ctf"));
    }
}
