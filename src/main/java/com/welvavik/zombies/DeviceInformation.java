/*
 * Caches device identity and platform details in static fields on the first call to
 * getDeviceInformation. Until that call the getters return null, or 0 for the SDK level, except
 * for the fixed SDK version string.
 */
package com.welvavik.zombies;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceInformation {
	// Device Information
	private static String deviceId;
    private static String androidId;
    private static String deviceType;
    private static String osVersion;
    private static String country;
    private static String language;
    private static String sdkVersion = "1.0.0";
    private static int androidSdkInt;
    
    public static String getDeviceId() {
		return deviceId;
	}
    
	public static String getAndroidId() {
		return androidId;
	}

	public static String getDeviceType() {
		return deviceType;
	}

	public static String getOsVersion() {
		return osVersion;
	}

	public static String getCountry() {
		return country;
	}

	public static String getLanguage() {
		return language;
	}

	public static String getSdkVersion() {
		return sdkVersion;
	}
	
	public static int getAndroidSdkInt() {
		return androidSdkInt;
	}
	
	public static void getDeviceInformation(Context context) {
		// The deviceId guard makes later calls do nothing. If both the telephony ID and the
		// Android ID come back null, the whole block runs again on the next call.
		if(deviceId == null) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			Locale locale = Locale.getDefault();
			country = locale.getCountry();
			language = locale.getLanguage();
	
			androidId = android.provider.Settings.System.getString(context.getContentResolver(),
	        		android.provider.Settings.Secure.ANDROID_ID);
	        
			if(tm != null) {
				deviceId = tm.getDeviceId();
			}
			
			// The Android ID stands in as the identifier when the telephony ID is unavailable.
			if(deviceId == null) {
				deviceId = androidId;
			}
			
			// Builds a space-separated "brand manufacturer model" string: brand B, manufacturer M
			// and model X give "B M X".
			if(Build.BRAND != null) {
				deviceType = Build.BRAND;
				deviceType = deviceType + " ";
			}
			
			if(Build.MANUFACTURER != null) {
				deviceType = deviceType + Build.MANUFACTURER;
				deviceType = deviceType + " ";
			}
			
			deviceType = deviceType + Build.MODEL;
			osVersion = Build.VERSION.RELEASE;
			
			androidSdkInt = Build.VERSION.SDK_INT;
		}
	}
}
