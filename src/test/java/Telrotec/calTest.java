/*
 * Tests a component class, cal, whose single_Amp_Extra call should recover amplitude 2.5 and phase
 * 0.7 from one fixed sampled sine. Tests build instances in several ways: by default, from a
 * folder holding the archive, from options, through main and over RMI. Each one feeds the shared
 * sine array, which a static block fills once before any test runs. Helpers check both outputs
 * within 1e-9 or expect an MWException, and tests dispose each instance when done.
 */
package Telrotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class calTest
{
    /** 2.5*sin(2*pi*50*t + 0.7) + 0.3 sampled at 1000 Hz. */
    private static final double[] sSine = new double[200];

    static
    {
        for (int k = 0; k < sSine.length; k++) {
            // Sample k lies at t = k/1000 s, so at 50 Hz there are 20 samples a period and the 200
            // samples hold exactly 10 periods.
            sSine[k] = 2.5 * Math.sin(2 * Math.PI * 50 * k / 1000.0 + 0.7) + 0.3;
        }
    }

    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * Each output is cast to double[] and only its first element is checked.
     */
    private static void assertFit(Object amp, Object phase)
    {
        assertEquals(2.5, ((double[]) amp)[0], 1e-9);
        assertEquals(0.7, ((double[]) phase)[0], 1e-9);
    }

    private static void assertComputes(cal c) throws MWException
    {
        // Two outputs (amplitude, phase); inputs are the samples, sample rate 1000 and frequency
        // 50.
        Object[] out = c.single_Amp_Extra(2, sSine, 1000, 50);
        assertFit(out[0], out[1]);
    }

    private static void assertFails(cal c, int nargout, Object... rhs)
    {
        try {
            c.single_Amp_Extra(nargout, rhs);
            // Reached only when the call returned without throwing.
            fail("no MWException");
        } catch (MWException expected) {
        }
    }

    @Test
    public void callForms() throws Exception
    {
        cal c = new cal();
        assertComputes(c);
        Object[] lhs = new Object[2];
        c.single_Amp_Extra(lhs, new Object[] { sSine, 1000, 50 });
        assertFit(lhs[0], lhs[1]);
        // Arrays.asList gives a fixed-size list backed by the array, so set works but add would
        // throw; its two null slots fix the output count.
        List<Object> lhsList = Arrays.asList(new Object[2]);
        c.single_Amp_Extra(lhsList, Arrays.asList(sSine, 1000, 50));
        assertFit(lhsList.get(0), lhsList.get(1));
        c.dispose();
    }

    @Test
    public void archiveInFolder() throws Exception
    {
        File folder = fFolder.newFolder();
        try (InputStream archive = cal.class.getResourceAsStream("Telrotec.ctf")) {
            Files.copy(archive, new File(folder, "Telrotec.ctf").toPath());
        }
        cal c = new cal(folder.getPath());
        assertComputes(c);
        c.dispose();
        // A new empty folder holds no Telrotec.ctf, so construction there must throw.
        try {
            new cal(fFolder.newFolder().getPath());
            fail("no MWException");
        } catch (MWException expected) {
        }
    }

    @Test
    public void optionsWithoutSource() throws Exception
    {
        cal c = new cal(new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null));
        assertComputes(c);
        c.dispose();
    }

    @Test
    public void mainPrintsResults()
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            cal.main(new String[] { Arrays.toString(sSine), "1000", "50" });
        } finally {
            System.setOut(stdout);
        }
        // trim drops the trailing newline so split yields just the two printed lines, each parsed
        // as one double.
        String[] lines = printed.toString().trim().split("\n");
        assertEquals(2, lines.length);
        assertFit(new double[] { Double.parseDouble(lines[0]) }, new double[] { Double.parseDouble(lines[1]) });
    }

    @Test
    public void tooManyArgumentsOrDisposed() throws Exception
    {
        cal c = new cal();
        // Four inputs, then three outputs, exceed what the function accepts.
        assertFails(c, 2, sSine, 1000, 50, 1);
        assertFails(c, 3, sSine, 1000, 50);
        c.dispose();
        assertFails(c, 2, sSine, 1000, 50);
    }

    @Test
    public void disposeAllInstances() throws Exception
    {
        cal[] instances = { new cal(), new cal(), new cal() };
        // After this static call every earlier instance must refuse calls, while a fresh instance
        // still computes.
        cal.disposeAllInstances();
        for (cal c : instances) {
            assertFails(c, 2, sSine, 1000, 50);
        }
        cal c = new cal();
        assertComputes(c);
        c.dispose();
    }

    @Test
    public void servedOverRmi() throws Exception
    {
        // Makes exported stubs point at loopback so lookup and calls stay local.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        cal c = new cal();
        // Port 0 lets the system pick a free port.
        Registry registry = LocateRegistry.createRegistry(0);
        try {
            registry.bind("cal", UnicastRemoteObject.exportObject(c, 0));
            calRemote remote = (calRemote) registry.lookup("cal");
            Object[] out = remote.single_Amp_Extra(2, sSine, 1000, 50);
            assertFit(out[0], out[1]);
            try {
                remote.single_Amp_Extra(3, sSine, 1000, 50);
                fail("no RemoteException");
            } catch (RemoteException e) {
                // The output-limit failure must reach the remote caller with its message intact.
                assertTrue(e.getMessage(), e.getMessage().contains("too many outputs"));
            }
        } finally {
            // Forced unexport of registry and component ends their RMI export before dispose.
            UnicastRemoteObject.unexportObject(registry, true);
            UnicastRemoteObject.unexportObject(c, true);
            c.dispose();
        }
    }
}
