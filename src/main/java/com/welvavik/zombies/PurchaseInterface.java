/*
 * Contract for a shop backend: call init first, then use item lookup and purchase requests.
 */
package com.welvavik.zombies;

public interface PurchaseInterface {

    void init();

    void onBuyRequest(int type_id, int discount);

    ShopItem getShopItem(int index);

    void onActiveRequest();
}
