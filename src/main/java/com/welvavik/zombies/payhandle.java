/*
 * Receives pay result messages on a Handler and, on success, grants the purchase recorded in
 * PurchaseHandler to GameActivity.
 */
package com.welvavik.zombies;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class payhandle extends Handler {

	public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	public static final String STRING_PAY_STATUS = "pay_status";
	public static final String STRING_ERROR_CODE = "error_code";
	public static final String STRING_MSG_CODE = "msg_code";
	public static final String STRING_PAY_PRICE = "pay_price";

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		case 1000:
			String retInfo = (String) msg.obj;
			Map<String, String> keyValues = new HashMap<String, String>();
			// Splits on both separators, so "pay_status=102&error_code=0" becomes alternating keys
			// and values that are paired up below.
			String[] pairs = retInfo.split("&|=");
			for (int i = 0; i < pairs.length; i += 2) {
				keyValues.put(pairs[i], pairs[i + 1]);
			}

			// A payment counts as successful when pay_status is 102 or 3rdpay_status is 201.
			if ((keyValues.get(STRING_PAY_STATUS) != null && Integer
					.parseInt(keyValues.get(STRING_PAY_STATUS)) == 102)
					|| (keyValues.get(STRING_CHARGE_STATUS) != null && Integer
							.parseInt(keyValues.get(STRING_CHARGE_STATUS)) == 201)) {
				// PurchaseHandler.TYPE selects the grant: 0 calls nativeBuyCash and 1 calls
				// nativeBuyGold, both with PurchaseHandler.amount. 100 calls nativeActiveGame, and
				// other values do nothing.
				if (PurchaseHandler.TYPE == 0){
					GameActivity.getInstance().nativeBuyCash(PurchaseHandler.amount);
				}
				else if (PurchaseHandler.TYPE == 1){
					GameActivity.getInstance().nativeBuyGold(PurchaseHandler.amount);
				}
				else if (PurchaseHandler.TYPE == 100){
					GameActivity.getInstance().nativeActiveGame();
				}				
			}

			break;
		}
	}
}
