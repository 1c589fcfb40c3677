/*
 * Robolectric tests of CrashDumpUploader. Each test starts a ReportServer, which points the JVM's
 * HTTP proxy properties at a local server, so the fixed report URL reaches it. One test writes a
 * dump and starts GameActivity, then expects the dump to be posted and deleted. The other checks
 * that no thread starts without dumps, and that a dump stays when the server is gone.
 */
package com.welvavik.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welvavik.reports.ReportServer;
import com.welvavik.zombies.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashDumpUploaderTest {
    /**
     * This host is never reached directly: requests go through the proxy that ReportServer's
     * constructor sets.
     */
    private static final String URL = "http://reports.example/upload/log.php";
    private final Application app = RuntimeEnvironment.getApplication();
    private ReportServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** A dump as the native crash handler leaves it. */
    private File writeDump(byte[] content) throws Exception {
        // Same folder that checkAndUpload lists. The fixed file name means a second write in one
        // test replaces the first.
        File dir = new File(app.getFilesDir(), "dumps");
        dir.mkdirs();
        return Files.write(new File(dir, "crash.dmp").toPath(), content).toFile();
    }

    @Test
    public void dumpReachesTheServerAtStartAndIsDeleted() throws Exception {
        server = new ReportServer();
        File dump = writeDump(new byte[] { 1, 2, 3 });

        // The test expects starting the activity to begin the upload.
        Robolectric.setupActivity(GameActivity.class);
        // The upload thread is not handed to the test, so it polls: at most 500 × 20 ms = 10 s,
        // stopping as soon as the dump is gone.
        for (int i = 0; i < 500 && dump.exists(); i++) {
            Thread.sleep(20);
        }

        assertFalse(dump.exists());
        assertEquals(1, server.uploads.size());
        assertArrayEquals(new byte[] { 1, 2, 3 }, server.uploads.get(0));
    }

    @Test
    public void dumpStaysWhenTheServerFailsAndNoDumpMakesNoRequest() throws Exception {
        server = new ReportServer();
        // No file is in the dumps folder yet, so listFiles gives null or an empty array, and null
        // comes back with no thread started.
        assertNull(CrashDumpUploader.getInstance().checkAndUpload(app, URL));

        // With the server stopped, the proxied POST throws IOException. upload then returns false
        // and the dump is not deleted.
        server.stop();
        File dump = writeDump(new byte[] { 1 });
        // Joining waits for the thread to finish, so the assert below sees its final result.
        CrashDumpUploader.getInstance().checkAndUpload(app, URL).join();

        assertTrue(dump.exists());
    }
}
