/*
 * Keeps the install referrer and an installed flag in static fields, mirrored in the shared
 * preferences file "data" under the keys "ref" and "installed". loadPreferences reads both values
 * once and stores the context that the boolean saver later writes through. That saver depends on
 * the stored context, so loadPreferences must run before setInstalled or the public
 * savePreference. The setters write to disk only when the value actually changes.
 */
package com.welvavik.zombies;

import android.content.Context;
import android.content.SharedPreferences;

public class ReferrerPreferences {
    protected static final String DATA_FILE_NAME = "data";
    protected static final String DATA_INSTALLED_KEY = "installed";
    protected static final String DATA_REFERRER_STRING_KEY = "ref";
    private static Context _context;
    private static boolean _isConfigLoaded = false;
    /**
     * Used before loading, and also when the file has no "ref" entry.
     */
    private static String _referrerString = "direct";
    private static boolean _installed = false;

    public static void loadPreferences(Context context) {
        // Calls after the first are ignored, so the first context passed is the one kept.
        if (!_isConfigLoaded) {
            _context = context;
            SharedPreferences settings = context.getSharedPreferences(DATA_FILE_NAME, 0);
            _referrerString = settings.getString(DATA_REFERRER_STRING_KEY, "direct");
            _installed = settings.getBoolean(DATA_INSTALLED_KEY, false);
            _isConfigLoaded = true;
        }
    }

    public static synchronized String getReferrerString() {
        return _referrerString;
    }

    protected static synchronized void saveReferrerString(Context context, String value) {
        // Skips the disk write when the incoming value equals the current one.
        if (!_referrerString.equals(value)) {
            _referrerString = value;
            savePreference(context, DATA_FILE_NAME, DATA_REFERRER_STRING_KEY, value);
        }
    }

    public static synchronized boolean isInstalled() {
        return _installed;
    }

    public static synchronized void setInstalled(Context context) {
        if (!_installed) {
            _installed = true;
            // Writes through the context stored by loadPreferences rather than the one passed in.
            savePreference(DATA_FILE_NAME, DATA_INSTALLED_KEY, _installed);
        }
    }

    private static void savePreference(Context context, String file_name, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file_name, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void savePreference(String file_name, String key, boolean value) {
        // Uses the static context, so it fails if loadPreferences has not run yet.
        SharedPreferences.Editor editor = _context.getSharedPreferences(file_name, 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
