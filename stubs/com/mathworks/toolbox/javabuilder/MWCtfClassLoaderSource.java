// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.InputStream;

/** A CTF archive that is a resource beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /** Reads the archive beside the given class. */
    public MWCtfClassLoaderSource(Class<?> beside)
    {
        fClass = beside;
    }

    @Override
    public InputStream open(String componentName) throws FileNotFoundException
    {
        InputStream archive = fClass.getResourceAsStream(componentName + ".ctf");
        if (archive == null) {
            throw new FileNotFoundException(componentName + ".ctf beside " + fClass.getName());
        }
        return archive;
    }
}
