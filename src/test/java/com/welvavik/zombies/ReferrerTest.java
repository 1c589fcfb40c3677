/*
 * A Robolectric test of install-referrer handling. A referrer broadcast is reduced to
 * "source/medium", kept by ReferrerPreferences and stored under "ref" in the "data" preferences,
 * beside an "installed" flag. restart clears ReferrerPreferences's static state by reflection and
 * reruns Application.onCreate, so the values seen afterwards must come from the saved file.
 */
package com.welvavik.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** As a new process would: ReferrerPreferences forgets what it loaded, and the app starts. */
    private void restart() throws Exception {
        // Names and reset values pair by position and must match ReferrerPreferences's static
        // fields. "direct" is also the value a blank referrer stores, below.
        String[] names = { "_isConfigLoaded", "_installed", "_referrerString", "_context" };
        Object[] values = { false, false, "direct", null };
        for (int i = 0; i < names.length; i++) {
            Field field = ReferrerPreferences.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            // The instance argument is null because these fields are static.
            field.set(null, values[i]);
        }
        // The test expects onCreate to reload the saved referrer and flag, since both come back
        // after this call.
        app.onCreate();
    }

    private void sendReferrer(String referrer) {
        // The broadcast is delivered on the main looper, so it must be idled before anything is
        // checked.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void referrerIsStoredAndGivenBackAtTheNextStart() throws Exception {
        restart();
        SharedPreferences data = app.getSharedPreferences("data", 0);

        // utm_term is dropped; only source and medium are joined with "/", giving "a/b".
        sendReferrer("utm_source=a&utm_medium=b&utm_term=c");
        assertEquals("a/b", ReferrerPreferences.getReferrerString());
        assertEquals("a/b", data.getString("ref", null));
        // The flag is saved at once under "installed", as the next line checks.
        ReferrerPreferences.setInstalled(app);
        assertTrue(data.getBoolean("installed", false));

        restart();
        assertEquals("a/b", ReferrerPreferences.getReferrerString());
        assertTrue(ReferrerPreferences.isInstalled());

        // A new referrer still replaces the saved one after install is set.
        sendReferrer("utm_source=c&utm_medium=d");
        assertEquals("c/d", data.getString("ref", null));
        // A blank referrer saves "direct" in place of the previous value.
        sendReferrer(" ");
        assertEquals("direct", data.getString("ref", null));
    }
}
