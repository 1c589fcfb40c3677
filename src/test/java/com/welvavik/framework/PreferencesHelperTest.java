/*
 * Robolectric tests of PreferencesHelper's static getters and setters. Values set through it must
 * come back unchanged, with defaults that differ from what was stored. Values written straight
 * into the "default" file behind its back must come back as the caller's default. A secure string
 * must give the default when absent and throw when its text is not Base64.
 */
package com.welvavik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.welvavik.framework.billing.Base64DecoderException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {
    /**
     * The file the tests expect PreferencesHelper to use (mode 0 is private). Edits through this
     * handle bypass PreferencesHelper.
     */
    private final SharedPreferences file =
            RuntimeEnvironment.getApplication().getSharedPreferences("default", 0);

    @Test
    public void savedValuesRoundTripWithTheirChecksums() throws Exception {
        // Each later read passes a default unlike the stored value, so a match proves the stored
        // value came back.
        PreferencesHelper.setBoolForKey("music", true);
        PreferencesHelper.setIntForKey("level", 12);
        PreferencesHelper.setFloatForKey("volume", 0.5f);
        PreferencesHelper.setStringForKey("name", "zed");
        PreferencesHelper.setSecureStringForKey("token", "abc");

        assertTrue(PreferencesHelper.getBoolForKey("music", false));
        assertEquals(12, PreferencesHelper.getIntForKey("level", 0));
        assertEquals(0.5f, PreferencesHelper.getFloatForKey("volume", 0f), 0f);
        assertEquals("zed", PreferencesHelper.getStringForKey("name", ""));
        assertEquals("abc", PreferencesHelper.getSecureStringForKey("token", null));
        // The expected text is the well-known MD5 of "abc" as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", PreferencesHelper.md5("abc"));
    }

    @Test
    public void aValueChangedBehindItsChecksumIsReset() {
        PreferencesHelper.setBoolForKey("music", true);
        PreferencesHelper.setIntForKey("level", 12);
        PreferencesHelper.setFloatForKey("volume", 0.5f);
        PreferencesHelper.setStringForKey("name", "zed");
        // Every key gets a value other than the one the setter stored. commit writes
        // synchronously, so the reads below see these values.
        file.edit().putBoolean("music", false).putInt("level", 99).putFloat("volume", 1f)
                .putString("name", "cheat").commit();

        // The tampered value and the default are both false here, so this read only shows that the
        // stored true is not returned.
        assertFalse(PreferencesHelper.getBoolForKey("music", false));
        // Each read gives the caller's default (5, 0.25f, "x"), not 99, 1f or "cheat".
        assertEquals(5, PreferencesHelper.getIntForKey("level", 5));
        assertEquals(0.25f, PreferencesHelper.getFloatForKey("volume", 0.25f), 0f);
        assertEquals("x", PreferencesHelper.getStringForKey("name", "x"));
        // The default is now 7, yet 5 comes back. The test expects the first tampered read to
        // store its default in place of the bad value, so later reads return it. The string read
        // below works the same way.
        assertEquals(5, PreferencesHelper.getIntForKey("level", 7));
        assertEquals("x", PreferencesHelper.getStringForKey("name", "y"));
    }

    @Test
    public void secureStringsGiveTheDefaultWhenAbsentAndThrowWhenMalformed() throws Exception {
        // A key that was never set gives the default back, not an exception.
        assertEquals("none", PreferencesHelper.getSecureStringForKey("absent", "none"));

        // Five characters leave a last group of one, which cannot hold a whole byte, so
        // android.util.Base64 rejects it. The Base64 wrapper turns that IllegalArgumentException
        // into a Base64DecoderException. The test expects this exception to reach the caller
        // instead of the default.
        file.edit().putString("token", "abcde").commit();
        assertThrows(Base64DecoderException.class,
                () -> PreferencesHelper.getSecureStringForKey("token", null));
    }
}
