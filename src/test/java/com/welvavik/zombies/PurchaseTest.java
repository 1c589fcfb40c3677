/*
 * Robolectric tests of the purchase path. GameActivity's static buy and unlock requests post work
 * to the main looper. Idling the looper builds an order and hands it to SkyPayServer, which as
 * built here answers every payment with pay_status=101. The tests then hand payhandle the answers
 * they choose and read the cash, gold and unlock state recorded by ShadowGameActivity.
 */
package com.welvavik.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * A fresh activity and shadow are set up before each test, so cash and gold start at 0.
     */
    private ShadowGameActivity game;

    @Before
    public void startGame() {
        game = Shadow.extract(Robolectric.setupActivity(GameActivity.class));
    }

    /** The order that payactivity last sent to the billing SDK. */
    private static String lastOrder() throws Exception {
        // mOrderInfo is private and static. That is why the field is made accessible and read with
        // a null instance.
        Field order = payactivity.class.getDeclaredField("mOrderInfo");
        order.setAccessible(true);
        return (String) order.get(null);
    }

    /** Hands payhandle an answer as the billing SDK would. Only tests make it paid. */
    private static void answer(String retInfo) {
        // 1000 is the what-code SkyPayServer uses for its answers. Calling handleMessage directly
        // runs it at once, without the looper.
        new payhandle().handleMessage(Message.obtain(null, 1000, retInfo));
    }

    @Test
    public void buyingSendsTheOrderAndOnlyAPaidAnswerGivesCash() throws Exception {
        GameActivity.onBuyRequest(1, 10);
        // Robolectric's main looper runs posted work only when idled. The SDK's own 101 answer is
        // handled in this same idle.
        shadowOf(Looper.getMainLooper()).idle();

        String order = lastOrder();
        // Fields up to gameType come from the game; merchantId through orderId come from
        // getSignOrderString. The orderId varies, so only this prefix is checked, and the
        // signature and description are checked below.
        assertTrue(order, order.startsWith("payMethod=sms&systemId=300021&channelId=12_zhiyifu_"
                + "&payPointNum=2&gameType=0&merchantId=YOUR_MERCHANT_ID&appId=YOUR_APP_ID"
                + "&appName=Zombies&appVersion=1&payType=1&price=600&orderId="));
        assertTrue(order, order.contains("&merchantSign="));
        assertTrue(order, order.endsWith("&orderDesc=" + PurchaseHandler.desc));
        // The 101 answer from the SDK paid nothing, so no cash was given.
        assertEquals(0, game.cash);

        // The test treats 102 as paid: item 1 then adds 220000 cash and no gold.
        answer("pay_status=102");
        assertEquals(220000, game.cash);
        assertEquals(0, game.gold);
    }

    @Test
    public void goldItemsGiveGoldOnAThirdPartyCharge() {
        // Item 4 is the gold item with amount 400, as seen in GameActivityTest.
        GameActivity.onBuyRequest(4, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Status 101 alone gave nothing above, but with 3rdpay_status=201 the charge is taken as
        // paid and adds item 4's 400 gold.
        answer("pay_status=101&3rdpay_status=201");
        assertEquals(400, game.gold);
        assertEquals(0, game.cash);
    }

    @Test
    public void unlockIsOrderedOnlyWhileTheGameIsNotActive() throws Exception {
        GameActivity.onActiveRequest();
        shadowOf(Looper.getMainLooper()).idle();

        String order = lastOrder();
        // The unlock uses pay point 7 at price 400.
        assertTrue(order, order.contains("&payPointNum=7&"));
        assertTrue(order, order.contains("&price=400&"));
        // The order alone does not unlock the game; only the paid answer below does.
        assertFalse(game.active);
        answer("pay_status=102");
        assertTrue(game.active);

        // The looper is not idled, so a posted request would still be queued. No what-0 message
        // means nothing was posted once the game is active.
        GameActivity.onActiveRequest();
        assertFalse(PurchaseHandler.mHandler.hasMessages(0));
    }
}
