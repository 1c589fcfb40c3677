/*
 * Gathers app and device facts once into static fields, and the getters return them unchanged.
 * init must run before any getter; after it runs, the IMEI and Android ID are never null. The
 * country comes from the network, then the SIM, then the default locale, and is always lowercased.
 */
package com.welvavik.lib.statistics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class AppInfoHelper {
    private static String sPackageName;
    private static int sVersionCode;
    private static String sIMEI;
    private static String sAndroidID;
    private static String sCountry;

    public static void init(Context context) {
        final ApplicationInfo appInfo = context.getApplicationInfo();
        sPackageName = appInfo.packageName;
        // If the package is not found, the version code stays 0.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(sPackageName, 0);
            sVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Telephony lookups may fail or return nothing. Any throwable is ignored and the fallbacks
        // below apply.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            sIMEI = manager.getDeviceId();
            sCountry = manager.getNetworkCountryIso();
            if (sCountry == null || sCountry.isEmpty()) {
                sCountry = manager.getSimCountryIso();
            }
        } catch (Throwable t) {
        }

        if (null == sIMEI) {
            sIMEI = "";
        }

        if (sCountry == null || sCountry.isEmpty()) {
            Locale locale = context.getResources().getConfiguration().locale;
            sCountry = locale.getCountry();
        }

        // Lowercasing gives all three sources the same case; a locale country of "US", for
        // example, becomes "us".
        sCountry=sCountry.toLowerCase();

        try {
            // Reads ANDROID_ID through Settings.System using the Settings.Secure key name. A
            // failure leaves it null, and it then becomes the empty string below.
            sAndroidID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
        }

        if (null == sAndroidID) {
            sAndroidID = "";
        }
    }

    public static String getPackageName() {
        return sPackageName;
    }

    public static int getVersionCode() {
        return sVersionCode;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getIMEI() {
        return sIMEI;
    }

    public static String getAndroidID() {
        return sAndroidID;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getCountry() {
        return sCountry;
    }
}
