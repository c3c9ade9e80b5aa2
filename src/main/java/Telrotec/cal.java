package Telrotec;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Instances are tracked in a static set guarded by the cal.class lock, so disposeAllInstances can
 * release them all.
 */
public class cal extends MWComponentInstance<cal> implements calRemote
{
    //===========================================================================
    /**
     * Keep track of all the live component instances created in this session,
     * so we can destroy them all off if need be.
     */
    private static final Set<Disposable> sInstances = 
        new HashSet<Disposable>();
    
    /**
     * Identify the methods available in the library.
     */

        private static final MWFunctionSignature sSingle_Amp_ExtraSignature =
            new MWFunctionSignature(/* max outputs = */ 2,
                                    /* has varargout = */ false,
                                    /* function name = */ "single_Amp_Extra",
                                    /* max inputs = */ 3,
                                    /* has varargin = */ false);
    //===========================================================================

   /**
     * Constructs a new instance of the cal component on the given MCR instance
     * and registers it in the set of live instances.
     *
     * @param mcr MCR instance backing this component.
     * @throws MWException An error has occurred during the function call.
     */
    private cal(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to the set of open instances
        synchronized(cal.class) {
            // An instance joins the set only after super(mcr) returns. If the runtime fails to
            // start, the exception propagates and nothing is registered.
            sInstances.add(this);
        }
    }

    //===========================================================================
    /**
     * Constructs a new instance of the cal component. 
     * @throws MWException An error has occurred during the function call.
     */
    public cal() throws MWException
    {
        this(TelrotecMCRFactory.newInstance());
    }
    private static MWComponentOptions getPathToComponentOptions(String path)
     {
         // The same directory serves as both the extract location and the CTF source. Because the
         // source is set, the factory does not substitute its class-loader default.
         return new MWComponentOptions(new MWCtfExtractLocation(path),new MWCtfDirectorySource(path));
     }
    
    //===========================================================================
    /**
     * Constructs a new instance of the cal component, extracting and loading
     * the CTF archive from the given directory.
     *
     * @param pathToComponent Component path override.
     * @throws MWException An error has occurred during the function call.
     */
    public cal(String pathToComponent)throws MWException{
         this(TelrotecMCRFactory.newInstance(getPathToComponentOptions( pathToComponent )));
    }
    
    //===========================================================================
    /**
     * Constructs a new instance of the cal component, allowing the end user to
     * specify non-default MWComponentOptions.
     * <p>
     * Ordinarily, clients should simply use the default constructor, 
     * <code>cal()</code>. However, if more explicit control 
     * over the runtime environment is required, then a custom instance may be
     * constructed via this constructor.
     * 
     * @param options Component options.
     * @throws MWException An error has occurred during the function call.
     */
    public cal(MWComponentOptions options) throws MWException
    {
        // If these options have no CTF source, the factory fills in the class-loader source. Null
        // options throw NullPointerException.
        this(TelrotecMCRFactory.newInstance(options));
    }
    
    //===========================================================================
    /** Frees native resources associated with this object */
    @Override
    public void dispose()
    {
        // The removal is in finally, so the instance leaves the set even when super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            synchronized(cal.class) {
                sInstances.remove(this);
            }
        }
    }
  
    //===========================================================================
    /** Frees all native resources associated with this class */
    public static void disposeAllInstances() 
    {
        // The whole sweep runs under the class lock, so constructors on other threads wait until
        // the set is cleared.
        synchronized(cal.class) {
            for (Disposable instance : new HashSet<Disposable>(sInstances)) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>single_Amp_Extra</code> 
     * MATLAB function where the first argument, a List, receives the output
     * of the MATLAB function and the second argument, also a List, holds
     * the inputs that are passed to the MATLAB function.
     *
     * @param lhs List in which to place output.
     * @param rhs List containing input arguments.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public  void single_Amp_Extra(List lhs, List rhs) 
        throws MWException
    {
        fMCR.invoke(lhs, rhs, sSingle_Amp_ExtraSignature);
    }

    /**
     * Provides the interface for calling the <code>single_Amp_Extra</code> 
     * MATLAB function where the first argument, an Object array of length 
     * <code>nargout</code>, receives the output of the MATLAB function and the second
     * argument, also an Object array, holds the inputs that are passed to
     * the MATLAB function.
     *
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public  void single_Amp_Extra(Object[] lhs, Object[] rhs) 
        throws MWException
    {
        // Arrays.asList wraps both arrays without copying, so anything invoke stores in the output
        // list lands in the caller's lhs array. The signature allows at most 2 outputs and 3
        // inputs.
        fMCR.invoke(Arrays.asList(lhs), 
                          Arrays.asList(rhs), 
                          sSingle_Amp_ExtraSignature);
    }

    /**
     * Provides the interface for calling the <code>single_Amp_Extra</code> 
     * MATLAB function with <code>nargout</code> requested outputs and the
     * given inputs.
     *
     * @param nargout Number of outputs to return.
     * @param rhs Input arguments.
     * @return Array of length <code>nargout</code> holding the outputs.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] single_Amp_Extra(int nargout, Object ... rhs) 
        throws MWException
    {
        // The output array length equals nargout. For example, nargout 2 gives a 2-slot array,
        // which is also the signature's maximum. A negative nargout throws
        // NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                          MWMCR.getRhsCompat(rhs, sSingle_Amp_ExtraSignature), 
                          sSingle_Amp_ExtraSignature);
        return lhs;
    }

    //===========================================================================

    /** Standalone entry point for the cal component. */

    public static void main (String[] args)
    {
        // Every Throwable is caught and printed to stderr, so main never exits by throwing.
        try {
            MWMCR mcr = TelrotecMCRFactory.newInstance();
            mcr.runMain( sSingle_Amp_ExtraSignature, args);
            // This line is reached only when runMain returns normally.
            mcr.dispose();
         } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
