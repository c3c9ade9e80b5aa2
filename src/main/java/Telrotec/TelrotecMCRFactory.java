package Telrotec;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Static factory that starts an MCR for the Telrotec archive. Every instance is built
 * from the same component name and id.
 */
public class TelrotecMCRFactory
{
   
    //============================================================================
    // <summary>
    // The static constant designating the CTF archive that this factory will
    // extract and load into the MATLAB Common Runtime.
    // </summary>
    //===========================================================================

    private static final String sComponentId =
        "Algorithm_vi_DC330E0957383F06C19B4C05EF4D4B67"; 

    //============================================================================
    // <summary>
    // The static constant designating the name of the CTF archive that this
    // factory will extract and install into the MATLAB Common Runtime.
    // </summary>
    //===========================================================================

    private static final String sComponentName = 
        "Telrotec"; 
    
    //============================================================================
    // <summary>
    // Default options: extract the CTF archive to the cache and load it
    // through this class's class loader.
    // </summary>
    //===========================================================================

    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(TelrotecMCRFactory.class)
            );
    

    //===========================================================================

    /** Suppress default constructor for noninstantiability. */

    private TelrotecMCRFactory() { }

    //===========================================================================

    /** Creates a new MCRInstance for the specified CTF archive. */

    public static MWMCR newInstance(MWComponentOptions componentOptions)
        throws MWException
    {
        // Only a missing CTF source is filled in here, and the caller's other settings, such as
        // the extract location, are kept. A null options argument throws NullPointerException at
        // this point.
        if (null == componentOptions.getCtfSource()) {
            // The default source is set on a new options object built from the caller's, not on
            // the caller's own object.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, TelrotecMCRFactory.class, sComponentName, 
            sComponentId, new int[] { 9, 6, 0 }
        );
    }

    //===========================================================================

    /** Creates a new MCRInstance for the specified CTF archive. */

    public static MWMCR newInstance() throws MWException 
    {
        // The shared default options already carry a source, so this call never takes the branch
        // above.
        return newInstance(sDefaultComponentOptions);
    }
    
}
