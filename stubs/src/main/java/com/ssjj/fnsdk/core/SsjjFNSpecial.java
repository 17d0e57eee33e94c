/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: the special functions answer as SsjjFNSDK.invoke does.
 */
package com.ssjj.fnsdk.core;

import android.app.Activity;

public class SsjjFNSpecial {

	private static final SsjjFNSpecial instance = new SsjjFNSpecial();

	public static SsjjFNSpecial getInstance() {
		return instance;
	}

	public void invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNSDK.log("special invoke", func, params);
		SsjjFNSDK.getInstance().answer(activity, func, params, listener);
	}
}
