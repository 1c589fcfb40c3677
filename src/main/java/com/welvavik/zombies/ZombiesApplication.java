/*
 * Runs the base application startup first, then initialises the pay library's PayApplication with
 * the application context.
 */
package com.welvavik.zombies;

import com.mellario.pay.app.PayApplication;

public class ZombiesApplication extends GameApplication {
	private PayApplication payApplication = new PayApplication();

	@Override
	public void onCreate() {
		super.onCreate();
		payApplication.applicationOnCreat(getApplicationContext());
	}
}
