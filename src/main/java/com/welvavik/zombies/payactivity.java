/*
 * Starts an in-app payment through the SkyPayServer SDK and keeps the handler, activity and order
 * string in static fields. pay registers a payhandle with the server before anything else, so
 * results can reach it. When both merchant credentials are present, it builds a SkyPaySignerInfo
 * from the arguments and the app's label. It then asks the server for a signed string and joins
 * that string with the other order fields into one query-style order. Finally it hands the order
 * to startActivityAndPay. The caller's Activity must be a GameActivity, because it is cast to that
 * type.
 */
package com.welvavik.zombies;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.mellario.pay.sdk.SkyPayServer;
import com.mellario.pay.sdk.SkyPaySignerInfo;

public class payactivity {

	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_PRODUCT_NAME = "productName";

	public static GameActivity activity;

	private static payhandle mPayHandler = null;
	private static SkyPayServer mSkyPayServer = null;
	private static PackageManager packageManager = null;
	private static PackageInfo packInfo = null;

	private static String mOrderInfo = null;

	public static void pay(Activity ACTIVITY, String PAYMETHOD,
			String MERCHANTPASSWD, String MERCHANTID, String APPID,
			String PAYPOINTNUM, String VERSION, String PRICE, String SYSTEMID,
			String CHANNELID, String PAYTYPE, String GAMETYPE) {
		mPayHandler = new payhandle();
		mSkyPayServer = SkyPayServer.getInstance();
		mPayHandler = new payhandle();
		activity = (GameActivity) ACTIVITY;
		// Registers the handler that later receives the pay result messages.
		mSkyPayServer.init(mPayHandler);

		String merchantPasswd = MERCHANTPASSWD;
		String merchantId = MERCHANTID;
		// If either credential is null, nothing further happens after the handler is registered.
		if (merchantId != null && merchantPasswd != null) {
			String appId = APPID;
			String paymethod = PAYMETHOD;
			// The order id is the elapsed realtime in milliseconds as a decimal string, for
			// example "123456789".
			String orderId = new StringBuilder(String.valueOf(SystemClock
					.elapsedRealtime())).toString();
			packageManager = ACTIVITY.getPackageManager();
			try {
				packInfo = packageManager.getPackageInfo(
						ACTIVITY.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			// The app name in the signed data is the label of the running package.
			String appName = packInfo.applicationInfo.loadLabel(packageManager)
					.toString();

			String appVersion = VERSION;
			String systemId = SYSTEMID;
			String price = PRICE;
			String channelId = CHANNELID;
			String payType = PAYTYPE;

			SkyPaySignerInfo signerInfo = new SkyPaySignerInfo();
			signerInfo.setMerchantPasswd(merchantPasswd);
			signerInfo.setMerchantId(merchantId);
			signerInfo.setAppId(appId);
			signerInfo.setAppName(appName);
			signerInfo.setAppVersion(appVersion);
			signerInfo.setPayType(payType);
			signerInfo.setPrice(price);
			signerInfo.setOrderId(orderId);

			String payPointNum = PAYPOINTNUM;
			String gameType = GAMETYPE;

			String signOrderInfo = mSkyPayServer
					.getSignOrderString(signerInfo);
			// Builds the order string, for example
			// "payMethod=m&systemId=s&channelId=c&payPointNum=p&gameType=g&<signed>&orderDesc=<PurchaseHandler.desc>".
			// The signed part is inserted as returned, between gameType and orderDesc.
			mOrderInfo = new StringBuilder(ORDER_INFO_PAY_METHOD).append("=")
					.append(paymethod).append("&").append(ORDER_INFO_SYSTEM_ID)
					.append("=").append(systemId).append("&")
					.append(ORDER_INFO_CHANNEL_ID).append("=")
					.append(channelId).append("&")
					.append(ORDER_INFO_PAY_POINT_NUM).append("=")
					.append(payPointNum).append("&")
					.append(ORDER_INFO_GAME_TYPE).append("=").append(gameType)
					.append("&").append(signOrderInfo).append("&")
					.append(ORDER_INFO_ORDER_DESC).append("=")
					.append(PurchaseHandler.desc).toString();
			mSkyPayServer.startActivityAndPay(ACTIVITY, mOrderInfo);
		}
	}
}
