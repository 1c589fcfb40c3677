package com.mellario.pay.app;

import android.content.Context;

/**
 * Stand-in for the SMS billing SDK's application hook. The real SDK prepares its payment
 * service here; the stand-in has nothing to prepare.
 */
public class PayApplication {
	public void applicationOnCreat(Context context) {
	}
}
