/*
 * Holds the six shop items and starts a payment for a chosen item or for unlocking the game. init
 * reads the app version code and a channel string, then builds the ShopItem array from three
 * parallel tables. Each request fills the static payId, price, desc and TYPE fields and posts
 * message 0 to mHandler, which passes them with the version and channel to payactivity.pay. The
 * fields are shared, so a second request made before the message is handled replaces the first
 * request's values.
 */
package com.welvavik.zombies;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class PurchaseHandler implements PurchaseInterface {
    public static final String TAG = PurchaseHandler.class.getSimpleName();

    public static final int PAY_TYPE_ACTIVE = 100;
    public static final int ITEMS_COUNT = 6;

    /**
     * Parallel tables indexed by item: type (0 or 1), amount granted and price. Entry i of each
     * table describes one item, so all three must keep ITEMS_COUNT entries.
     */
    public static final int[] ITEM_TYPES = { 0, 0, 0, 1, 1, 1 };
    public static final int[] ITEM_AMOUNT = {100000, 200000, 300000, 200, 400, 600 };
    public static final int[] ITEM_PRICES = { 400, 600, 800, 400, 600, 800};

    ShopItem[] shopItems;

    /**
     * Amount after the discount for the most recent buy request.
     */
    public static int amount = 0;

    //////////////////////////////////////////////////
    static String payId;
    static String price;
    static String desc;
    static int TYPE = 0;

    static String channel;
    static String VERSION;



    @Override
    public void init(){
        String packageName = GameActivity.getInstance().getPackageName();
        PackageInfo packInfo = null;
        try {
            packInfo = GameActivity.getInstance().getPackageManager()
                    .getPackageInfo(packageName, 0);
            VERSION = String.valueOf(packInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Falls back to the given default string when the channel asset is missing or empty.
        channel = getChannelId(GameActivity.getInstance(), "12_zhiyifu_");

        Log.d("test","channel"+channel);

        shopItems = new ShopItem[ITEMS_COUNT];
        for(int i = 0;i < ITEMS_COUNT;i++)
        {
            shopItems[i] = new ShopItem(ITEM_PRICES[i], ITEM_AMOUNT[i], ITEM_TYPES[i]);
        }
    }

    @Override
    public void onBuyRequest(int item_type_id, int discount) {

        // The discount is a percentage added on top. Item 1 with discount 50 gives 200000 * 150 /
        // 100 = 300000, and the float result is truncated to an int.
        amount = (int)(ITEM_AMOUNT[item_type_id] * (100 + discount) / 100.f);

        // Each branch sets a fixed pay point and a price that matches ITEM_PRICES. An index
        // outside 0 to 5 has already thrown on the table lookup above.
        if(item_type_id == 0) {
            payId  = "1";    //支付点
            price = "400";   //商品价格

            desc  = "购买100000美元，只需N.NN元";  //产品描述
        }

        if(item_type_id == 1) {
            payId  = "2";    //支付点
            price = "600";   //商品价格
            desc  = "购买200000美元，只需N.NN元";  //产品描述
        }

        if(item_type_id == 2) {
            payId  = "3";    //支付点
            price = "800";   //商品价格
            desc  = "购买300000美元，只需N.NN元";  //产品描述
        }

        if(item_type_id == 3) {
            payId  = "4";    //支付点
            price = "400";   //商品价格
            desc  = "购买200金条，只需N.NN元"; //产品描述
        }

        if(item_type_id == 4) {
            payId  = "5";    //支付点
            price = "600";   //商品价格
            desc  = "购买400金条，只需N.NN元"; //产品描述
        }

        if(item_type_id == 5) {
            payId  = "6";    //支付点
            price = "800";   //商品价格
            desc  = "购买600金条，只需N.NN元"; //产品描述
        }
        // TYPE is 0 or 1 for shop items and PAY_TYPE_ACTIVE for the unlock request.
        TYPE = ITEM_TYPES[item_type_id];

        mHandler.sendEmptyMessage(0);
    }

    @Override
    public ShopItem getShopItem(int index) {
        return shopItems[index];
    }

    public void onActiveRequest() {

        // Starts the unlock payment only when native code reports that the game is not yet
        // activated.
        if(GameActivity.getInstance().nativeisGameActived() == false)
        {
            payId  = "7";       //支付点
            price = "400";   //商品价格
            TYPE = PAY_TYPE_ACTIVE;
            desc  = "解锁全部关卡，只需N.NN元"; //产品描述

            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Created when the class loads, so it is bound to the looper of the thread that loads this
     * class. Message 0 is the only one acted on.
     */
    public static Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // Reads the shared static fields when the message is handled, so it uses the
                    // latest request's values.
                    payactivity.pay(GameActivity.getInstance(),
                            "sms",
                            "YOUR_PAY_KEY",
                            "YOUR_MERCHANT_ID",
                            "YOUR_APP_ID",
                            payId,             //计费点id
                            VERSION, 	       //版本号
                            price,             //计费金额
                            "300021",  	       //游戏分类(游戏专用)
                            channel,           //渠道号
                            "1",      				 //地区（游戏专用）
                            "0");      			 //保留
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 获取渠道号
     * @param context
     * @param def 默认渠道号
     * @return 渠道号
     */
    private static String getChannelId(Context context, String def) {
        try {
            // When available() is non-zero, reads the asset in one call and decodes it as UTF-8.
            // An IOException keeps the default.
            InputStream input = context.getAssets().open("channel");

            if (input.available() != 0) {
                byte[] buffer = new byte[input.available()];
                input.read(buffer);
                def = new String(buffer, "utf-8");
            }
        } catch (IOException e) {
        }

        return def;
    }
}
