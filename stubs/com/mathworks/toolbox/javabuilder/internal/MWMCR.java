// Stand-in for the MATLAB Runtime's Java API. It runs the component's MATLAB code in GNU Octave
// (octave-cli), one process a call.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A runtime instance on a component's extracted CTF archive. */
public class MWMCR implements Disposable
{
    /** What octave-cli 7 prints when it exits, even after a success. */
    private static final String sExitNoise =
        "error: ignoring const execution_exception& while preparing to exit";

    /** The folder holding the component's extracted .m files. */
    private final File fFolder;

    private volatile boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /**
     * Extracts the CTF archive, a zip of .m files, from the options' source into
     * &lt;extract location&gt;/&lt;componentId&gt;/ and starts an instance on it.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        File folder = new File(options.getExtractLocation().getFolder(), componentId);
        try (InputStream archive = options.getCtfSource().open(componentName)) {
            ZipInputStream zip = new ZipInputStream(archive);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    Path file = folder.toPath().resolve(entry.getName());
                    Files.createDirectories(file.getParent());
                    Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("No CTF archive: " + e);
        }
        return new MWMCR(folder);
    }

    /**
     * Runs the function with lhs.size() outputs and sets each in lhs as a double[] of its
     * elements. Inputs may be Java numbers, double[] and String.
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature)
        throws MWException
    {
        if (fDisposed) {
            throw new MWException(signature.fName + ": the MCR instance is disposed");
        }
        if (!signature.fHasVarargout && lhs.size() > signature.fMaxOutputs) {
            throw new MWException(signature.fName + ": too many outputs, at most " + signature.fMaxOutputs);
        }
        if (!signature.fHasVarargin && rhs.size() > signature.fMaxInputs) {
            throw new MWException(signature.fName + ": too many inputs, at most " + signature.fMaxInputs);
        }
        StringJoiner call = new StringJoiner(", ", "out = cell(1, " + lhs.size() + "); [out{:}] = "
                                             + signature.fName + "(", "); ");
        for (Object input : rhs) {
            call.add(toOctave(input));
        }
        String[] lines = run(call + "for k = 1:numel(out), printf('[%s]\\n', sprintf('%.17g ', "
                             + "double(out{k}))); end\n").split("\n");
        for (int k = 0; k < lhs.size(); k++) {
            String line = lines[lines.length - lhs.size() + k];
            lhs.set(k, Arrays.stream(line.substring(line.indexOf('[') + 1, line.lastIndexOf(']')).split(" "))
                        .filter(value -> !value.isEmpty())
                        .mapToDouble(value -> Double.parseDouble(value.replace("Inf", "Infinity")))
                        .toArray());
        }
    }

    private static String toOctave(Object input) throws MWException
    {
        if (input instanceof String) {
            return "'" + ((String) input).replace("'", "''") + "'";
        }
        if (input instanceof Number) {
            return String.valueOf(((Number) input).doubleValue());
        }
        if (input instanceof double[]) {
            return Arrays.toString((double[]) input);
        }
        throw new MWException("Unsupported input: " + input);
    }

    /** Runs a script in octave-cli in the component's folder; returns what it printed. */
    private String run(String script) throws MWException
    {
        String out;
        int status;
        try {
            Process octave = new ProcessBuilder("octave-cli", "--no-init-file", "--quiet")
                .directory(fFolder).redirectErrorStream(true).start();
            try (OutputStream in = octave.getOutputStream()) {
                in.write(script.getBytes());
            }
            out = new String(octave.getInputStream().readAllBytes()).replace(sExitNoise, "").trim();
            status = octave.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException("Can't run octave-cli: " + e);
        }
        if (status != 0) {
            throw new MWException(out);
        }
        return out;
    }

    /** The varargs inputs as a List. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Runs the function on command-line text with all its outputs, each printed on a line. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        List<Object> lhs = Arrays.asList(new Object[signature.fMaxOutputs]);
        invoke(lhs, Arrays.asList((Object[]) args), signature);
        for (Object output : lhs) {
            System.out.println(Arrays.toString((double[]) output).replaceAll("[\\[\\],]", ""));
        }
    }

    /** Frees this instance; later calls throw MWException. */
    @Override
    public void dispose()
    {
        fDisposed = true;
    }
}
