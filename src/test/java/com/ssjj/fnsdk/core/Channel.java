package com.ssjj.fnsdk.core;

import com.ssjj.fnsdk.core.listener.SsjjFNUserListener;

/**
 * Plays the channel's side in tests: answers the listener that the project handed to an SDK
 * function with any code, as the channel's servers would.
 */
public class Channel {

	public static void answer(String func, int code, String msg, SsjjFNParams data) {
		SsjjFNSDK.getInstance().kept.get(func).onCallback(code, msg, data);
	}

	public static SsjjFNUserListener users() {
		return SsjjFNSDK.getInstance().userListener;
	}

	/** Params holding these keys and values, in turn. */
	public static SsjjFNParams params(Object... pairs) {
		SsjjFNParams params = new SsjjFNParams();
		for (int i = 0; i < pairs.length; i += 2) {
			params.putObj((String) pairs[i], pairs[i + 1]);
		}
		return params;
	}
}
