/*
 * Hosts the native game library in a Cocos2d-x activity and bridges it to Java. Static methods
 * give native code access to purchases, device facts and the app version, and native methods push
 * shop data and purchase results back. onCreate records the instance, caches device information,
 * initializes the purchase handler and then sends the six shop items to native code. The static
 * getters that use sInstance need onCreate to have run first.
 */
package com.welvavik.zombies;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.welvavik.framework.CrashDumpUploader;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and never cleared. The static helpers and PurchaseHandler reach the activity
     * through it.
     */
    private static GameActivity sInstance = null;
    /**
     * Created when the class loads, before any activity exists. Its init needs sInstance, so it is
     * only called from onCreate.
     */
    static PurchaseHandler m_purchaseHandler = new PurchaseHandler();
    public static String s_userID;

    static {
        // Loads the native library when the class is initialized, before any native method here
        // can be called.
        System.loadLibrary("game");
    }

    public static GameActivity getInstance() {
        return sInstance;
    }

    /**
     * Forwards to the shared handler. itemId indexes its six-entry tables, so values outside 0 to
     * 5 throw.
     */
    public static void  onBuyRequest(int itemId, int discount) {

        m_purchaseHandler.onBuyRequest(itemId, discount);
    }

    public static void onActiveRequest() {

        m_purchaseHandler.onActiveRequest();
    }

    public native void nativeBuyGold(int amount);

    public native void nativeBuyCash(int amount);

    public native void nativeSetShopItemCount(int count);

    public native void nativeSetShopItem(int index, int price, int amount, int type);

    public native void nativeActiveGame();

    public native boolean nativeisGameActived();

    private native void nativeOnBuy(String productid);

    private native void nativeOnWindowFocusChanged(boolean hasFocus);

    public static void setAdViewVisibility(int visibility, int type)
    {

    }

    public native void setShowAd(boolean show);

    public static void rateGame()
    {

    }

    public static void checkNewApk(String url) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sInstance = this;

        // Device information
        DeviceInformation.getDeviceInformation(this);


        // 设置音量控制键Media流量控制
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The handler must be initialized before its shop items are read below, because init
        // builds the item array.
        m_purchaseHandler.init();

        // Native code learns the item count first, then receives each item by index with its
        // price, amount and type.
        nativeSetShopItemCount(PurchaseHandler.ITEMS_COUNT);

        for(int i = 0;i < PurchaseHandler.ITEMS_COUNT;i++)
        {
            ShopItem item = m_purchaseHandler.getShopItem(i);
            nativeSetShopItem(i, item.getPrice(), item.getAmount(), item.getType());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences s = getSharedPreferences("default", Activity.MODE_PRIVATE);
        // Reads the user ID from the same "default" file that PreferencesHelper uses, with "0"
        // when the entry is absent.
        s_userID = s.getString("User_ID", "0");

        CrashDumpUploader crashUploader = CrashDumpUploader.getInstance();
        // The crash dump check runs on every start and is given the application context.
        crashUploader.checkAndUpload(this.getApplicationContext(), "http://reports.example/upload/log.php");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Native code is told of the focus change before the superclass handles it.
        nativeOnWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    protected void buyItemFinished(String requestId, String referId, String itemID) {

        // Reports the finished purchase to native code by its request ID.
        nativeOnBuy(requestId);
    }

    /**
     * Returns the version code as text, or "" if the package lookup fails. Needs sInstance to be
     * set.
     */
    public static String getAppVersionCode() {
        try {
            PackageInfo info = sInstance.getPackageManager().getPackageInfo(
                    sInstance.getPackageName(), 0);
            if (info != null) {
                return "" + info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns versionName, or "" if the package lookup fails.
     */
    public static String getAppVersionName() {
        try {
            PackageInfo info = sInstance.getPackageManager().getPackageInfo(
                    sInstance.getPackageName(), 0);
            if (info != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }



    public static String getGamePackageName() {
        return GameActivity.getInstance().getPackageName();
    }

    /**
     * Each device getter turns a null from DeviceInformation into "", so callers always receive a
     * string.
     */
    public static String getDeviceID() {
        String deviceId = DeviceInformation.getDeviceId();
        if(deviceId == null)
            deviceId = "";
        return deviceId;
    }

    public static String getDeviceType() {
        String deviceType = DeviceInformation.getDeviceType();
        if(deviceType == null)
            deviceType = "";
        return deviceType;
    }

    public static String getOsVersion() {
        String osVersion = DeviceInformation.getOsVersion();
        if(osVersion == null)
            osVersion = "";
        return osVersion;
    }

    /**
     * Reads the current default locale on each call rather than the country cached by
     * DeviceInformation.
     */
    public static String getLocale() {
        Locale locale = Locale.getDefault();
        if (locale != null) {
            return locale.getCountry();
        }
        return "";
    }
}
