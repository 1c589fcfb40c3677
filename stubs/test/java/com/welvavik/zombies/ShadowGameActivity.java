package com.welvavik.zombies;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native "game" library: a Robolectric shadow of GameActivity whose native
 * methods keep what Java sends the game, for tests to read. Listed in robolectric.properties.
 */
@Implements(GameActivity.class)
public class ShadowGameActivity extends ShadowActivity {
    public int shopItemCount;
    /** Each item as {index, price, amount, type}. */
    public final List<int[]> shopItems = new ArrayList<int[]>();
    public int cash;
    public int gold;
    public boolean active;
    public Boolean windowFocus;

    @Implementation
    protected void nativeSetShopItemCount(int count) {
        shopItemCount = count;
    }

    @Implementation
    protected void nativeSetShopItem(int index, int price, int amount, int type) {
        shopItems.add(new int[] { index, price, amount, type });
    }

    @Implementation
    protected void nativeBuyCash(int amount) {
        cash += amount;
    }

    @Implementation
    protected void nativeBuyGold(int amount) {
        gold += amount;
    }

    @Implementation
    protected void nativeActiveGame() {
        active = true;
    }

    @Implementation
    protected boolean nativeisGameActived() {
        return active;
    }

    @Implementation
    protected void nativeOnWindowFocusChanged(boolean hasFocus) {
        windowFocus = hasFocus;
    }
}
