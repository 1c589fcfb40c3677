/*
 * Robolectric tests of GameActivity's start-up. The calls it makes into the native game are
 * recorded by ShadowGameActivity, and the tests read them back from its fields. One test checks
 * the shop catalogue, the purchase settings, the user ID, the window and audio settings. Another
 * checks the static device and app info getters under Robolectric's defaults. A third drives a
 * focus change through the activity controller.
 */
package com.welvavik.zombies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.media.AudioManager;
import android.os.Build;
import android.view.WindowManager;

import com.welvavik.lib.statistics.AppInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void startSendsTheShopCatalogueToTheGame() {
        // The user ID is written before the activity starts, so the test expects the activity to
        // read it during start-up into s_userID.
        RuntimeEnvironment.getApplication().getSharedPreferences("default", 0).edit()
                .putString("User_ID", "42").commit();

        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // The shadow tied to this activity instance, whose fields hold what was sent to the game.
        ShadowGameActivity game = Shadow.extract(activity);

        // The count and the number of nativeSetShopItem calls are both 6, so each item is sent
        // once.
        assertEquals(6, game.shopItemCount);
        assertEquals(6, game.shopItems.size());
        // The list keeps send order. Entry 4 is {index 4, price 600, amount 400, type 1}, and type
        // 1 is gold per ShopItem.
        assertArrayEquals(new int[] { 4, 600, 400, 1 }, game.shopItems.get(4));
        assertEquals("1", PurchaseHandler.VERSION);
        assertEquals("12_zhiyifu_", PurchaseHandler.channel);
        assertEquals("42", GameActivity.s_userID);
        // The keep-screen-on bit must be set among the window flags.
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Volume keys must change the music stream while the game is shown.
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        assertEquals("com.welvavik.zombies", AppInfoHelper.getPackageName());
    }

    @Test
    public void gameGetsDeviceAndAppInfo() {
        Robolectric.setupActivity(GameActivity.class);

        // The version code comes back as text here, and as the int 1 from AppInfoHelper further
        // down.
        assertEquals("1", GameActivity.getAppVersionCode());
        assertEquals("1.0", GameActivity.getAppVersionName());
        assertEquals("com.welvavik.zombies", GameActivity.getGamePackageName());
        // The IDs come back as empty strings under Robolectric, not null, here and in the IMEI and
        // Android ID checks below.
        assertEquals("", GameActivity.getDeviceID());
        // Brand, manufacturer and model are joined by single spaces.
        assertEquals(Build.BRAND + " " + Build.MANUFACTURER + " " + Build.MODEL,
                GameActivity.getDeviceType());
        assertEquals(Build.VERSION.RELEASE, GameActivity.getOsVersion());
        // The same US default locale gives "US" here and lower-case "us" from
        // AppInfoHelper.getCountry.
        assertEquals("US", GameActivity.getLocale());
        assertEquals(1, AppInfoHelper.getVersionCode());
        assertEquals("us", AppInfoHelper.getCountry());
        assertEquals("", AppInfoHelper.getIMEI());
        assertEquals("", AppInfoHelper.getAndroidID());
    }

    @Test
    public void windowFocusReachesTheGame() {
        // buildActivity keeps the controller, which is needed to send a focus change after setup.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();

        controller.windowFocusChanged(false);

        ShadowGameActivity game = Shadow.extract(controller.get());
        // The shadow field is a Boolean, so it is null until the call arrives. FALSE proves the
        // call came through with false.
        assertEquals(Boolean.FALSE, game.windowFocus);
    }
}
