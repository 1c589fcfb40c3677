package com.welvavik.zombies;

/**
 * One entry of the shop catalogue that GameActivity sends to the game. type is 0 for cash and 1
 * for gold, as in PurchaseHandler.ITEM_TYPES.
 */
public class ShopItem {
    private final int price;
    private final int amount;
    private final int type;

    public ShopItem(int price, int amount, int type) {
        this.price = price;
        this.amount = amount;
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }
}
