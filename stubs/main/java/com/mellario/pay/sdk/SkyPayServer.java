package com.mellario.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SMS billing SDK's payment service. It signs orders as key=value pairs, but
 * sends no SMS: every payment is answered unpaid (pay_status 101) to the handler given to init.
 */
public class SkyPayServer {
	private static final int MSG_WHAT_TO_APP = 1000;

	private static final SkyPayServer sInstance = new SkyPayServer();
	private Handler mHandler;

	public static SkyPayServer getInstance() {
		return sInstance;
	}

	public void init(Handler handler) {
		mHandler = handler;
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		String fields = "merchantId=" + info.merchantId + "&appId=" + info.appId
				+ "&appName=" + info.appName + "&appVersion=" + info.appVersion
				+ "&payType=" + info.payType + "&price=" + info.price
				+ "&orderId=" + info.orderId;
		return fields + "&merchantSign=" + md5(fields + "&key=" + info.merchantPasswd);
	}

	public void startActivityAndPay(Activity activity, String orderInfo) {
		Map<String, String> order = new HashMap<String, String>();
		for (String pair : orderInfo.split("&")) {
			int equals = pair.indexOf('=');
			order.put(pair.substring(0, equals), pair.substring(equals + 1));
		}
		String answer = "msg_code=100&pay_status=101&pay_price=" + order.get("price")
				+ "&orderId=" + order.get("orderId");
		mHandler.obtainMessage(MSG_WHAT_TO_APP, answer).sendToTarget();
	}

	private static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
