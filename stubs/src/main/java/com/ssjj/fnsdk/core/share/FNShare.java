/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: no share app is installed here, so the list of platforms is empty and every
 * share fails. Each call is written to the Android log under the tag "FNSDK".
 */
package com.ssjj.fnsdk.core.share;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FNShare {

	private static final FNShare instance = new FNShare();

	public static FNShare getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		Log.i("FNSDK", "FNShare.init()");
	}

	public void release(Activity activity) {
		Log.i("FNSDK", "FNShare.release()");
	}

	public List<String> getSurportList() {
		return new ArrayList<String>();
	}

	public void share(Activity activity, List<String> platforms, FNShareItem item, FNShareListener listener) {
		share(activity, platforms.toString(), item, listener);
	}

	public void share(Activity activity, String platform, FNShareItem item, FNShareListener listener) {
		Log.i("FNSDK", "FNShare.share(" + platform + ", " + item + ")");
		listener.onFail(item, "no share app is installed here");
	}
}
