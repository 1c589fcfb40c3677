/*
 * Stores game values in the private "default" SharedPreferences file and guards each plain value
 * with an MD5 checksum kept in the same file. init must run first, because every other method
 * reads the two static fields it sets: the preferences handle and a device-bound key. Each getter
 * reads the value, then SecureSave compares md5(key + name + value) with the checksum stored under
 * a scrambled name; on a mismatch the getter returns the default and writes it back. Each setter
 * commits the value and then its new checksum. The secure-string pair instead stores the Base64 of
 * the text with the key appended.
 */
package com.welvavik.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.welvavik.framework.billing.Base64;
import com.welvavik.framework.billing.Base64DecoderException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class PreferencesHelper {
    private static final String FILE_NAME = "default";
    /**
     * Holds the telephony device ID, or the fixed fallback string. It salts every checksum and is
     * the suffix on secure strings, so if it changes between runs, the stored checksums stop
     * matching and the getters return defaults.
     */
    private static String sSecureKey;
    private static SharedPreferences sSharedPreferences;

    public static void init(Context context) {
        sSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // Any failure here, such as a missing service or a refused permission, is swallowed so
        // that the fallback below is used.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            sSecureKey = tm.getDeviceId();
        } catch (Throwable t) {
        }

        if (null == sSecureKey) {
            sSecureKey = "BloodZombies";
        }
    }

    // PreferencesHelper can store four type values.
    public static boolean getBoolForKey(String key, boolean defaultBoolValue) {
        boolean value = sSharedPreferences.getBoolean(key, defaultBoolValue);
        SecureSave<Boolean> secureSave = new SecureSave<Boolean>();
        // A first read with no stored checksum is accepted and records one. Only a checksum that
        // exists and differs forces the default, which is then saved with a matching checksum so
        // later reads pass.
        if (!secureSave.valid(key, value, defaultBoolValue)) {
            value = defaultBoolValue;
            setBoolForKey(key, defaultBoolValue);
        }
        return value;
    }

    public static int getIntForKey(String key, int defaultIntValue) {
        int value = sSharedPreferences.getInt(key, defaultIntValue);
        SecureSave<Integer> secureSave = new SecureSave<Integer>();
        if (!secureSave.valid(key, value, defaultIntValue)) {
            value = defaultIntValue;
            setIntForKey(key, value);
        }
        return value;
    }

    public static float getFloatForKey(String key, float defaultFloatValue) {
        float value = sSharedPreferences.getFloat(key, defaultFloatValue);
        SecureSave<Float> secureSave = new SecureSave<Float>();
        if (!secureSave.valid(key, value, defaultFloatValue)) {
            value = defaultFloatValue;
            setFloatForKey(key, value);
        }
        return value;
    }

    public static String getStringForKey(String key, String defaultValue) {
        String value = sSharedPreferences.getString(key, defaultValue);
        SecureSave<String> secureSave = new SecureSave<String>();
        // With a null default and no stored entry, value is null and is hashed as the text "null".
        if (!secureSave.valid(key, value, defaultValue)) {
            value = defaultValue;
            setStringForKey(key, value);
        }
        return value;
    }

    public static void setBoolForKey(String key, boolean boolValue) {
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(key, boolValue);
        editor.commit();
        // The checksum is written after the value's commit, in a separate commit to the same file.
        SecureSave.setValid(key, boolValue);
    }

    public static void setIntForKey(String key, int intValue) {
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(key, intValue);
        editor.commit();
        SecureSave.setValid(key, intValue);
    }

    public static void setFloatForKey(String key, float floatValue) {
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putFloat(key, floatValue);
        editor.commit();
        SecureSave.setValid(key, floatValue);
    }

    public static void setStringForKey(String key, String stringValue) {
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(key, stringValue);
        editor.commit();
        SecureSave.setValid(key, stringValue);
    }

    //
    // Get secure string: decode it and strip the secure key suffix.
    //
    public static String getSecureStringForKey(String key, String defaultValue) throws Base64DecoderException {
        String encoded = sSharedPreferences.getString(key, defaultValue);
        // A missing entry, or one equal to the default, is returned without decoding, so the
        // default comes back as it is.
        if(encoded != null && !encoded.equals(defaultValue)) {
            String str = new String(Base64.decode(encoded));
            // Strips as many trailing characters as the key has, without comparing them to the
            // key. With a 12-character key such as "BloodZombies", decoding "abcBloodZombies" (15
            // characters) gives "abc". Decoded text shorter than the key yields the default.
            if(str.length() >= sSecureKey.length()) {
                return str.substring(0, str.length() - sSecureKey.length());
            } else {
                return defaultValue;
            }
        } else {
            return encoded;
        }
    }

    public static void setSecureStringForKey(String key, String value) {
        byte[] buf = getBytes(value + sSecureKey);
        String input = Base64.encode(buf);
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(key, input);
        editor.commit();
    }

    /**
     * Encodes as UTF-8 and falls back to the platform default charset if UTF-8 is reported as
     * unsupported.
     */
    private static byte[] getBytes(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text.getBytes();
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes of s, or null if no MD5 digest
     * is available.
     */
    public final static String md5(String s) {
        byte[] bytes = null;
        try {
            bytes = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytes = new byte[0];
        }

        char hexDigits[] = {
            '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
        };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(bytes);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte widens to a sign-extended int, so the mask after the shift keeps only
                // the high nibble: byte 0xAB gives 'a' here and 'b' on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * T only types the value passed to valid. The value is hashed through string concatenation, so
     * true becomes "true" and 1.5f becomes "1.5".
     */
    static class SecureSave<T> {
        boolean valid(String key, T value, T defaultValue) {
            String secureKey = buildValidKey(key);

            String validStr = sSharedPreferences.getString(secureKey, null);
            // Example: with secure key "BloodZombies", name "coins" and value 10, the text hashed
            // is "BloodZombiescoins10".
            String retStr = md5(sSecureKey + key + value);

            if (validStr == null) {
                setNoneScureString(secureKey, retStr);
            } else if (!validStr.equals(retStr)) {
                // sharedPreferences have been modified, ignore the value to improve file safety.
                return false;
            }

            return true;
        }

        // Build an obfuscated valid key by interleaving the key's md5 and base64 strings
        static String buildValidKey(String key) {
            String base64 = Base64.encode(getBytes(key));
            String md5 = md5(key);

            StringBuffer buf = new StringBuffer();

            // Takes one character from each string in turn until both run out. MD5 hex is 32
            // characters, so with a 4-character Base64 the result is m0 b0 m1 b1 m2 b2 m3 b3, then
            // m4 to m31, 36 characters in all.
            for (int i = 0, m = 0; i < base64.length() || m < md5.length(); ) {
                if (m < md5.length()) {
                    buf.append(md5.charAt(m));
                    m++;
                }

                if (i < base64.length()) {
                    buf.append(base64.charAt(i));
                    i++;
                }
            }

            return buf.toString();
        }

        static void setValid(String key, Object value) {
            String secureKey = buildValidKey(key);
            String valueStr = md5(sSecureKey + key + value);
            setNoneScureString(secureKey, valueStr);
        }

        /**
         * Writes a raw string under the given name with no checksum of its own; checksum entries
         * are stored through it.
         */
        static void setNoneScureString(String key, String value) {
            SharedPreferences.Editor editor = sSharedPreferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }
}
