/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 * The channel's values are Java system properties, read on each call: fnsdk.pid (the raw platform
 * id), fnsdk.ptag (the raw tag) and fnsdk.<name> for the others, "" when unset; the device's values
 * come from the device.
 */
package com.ssjj.fnsdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

public class FNInfo {

	private static String value(String name) {
		return System.getProperty("fnsdk." + name, "");
	}

	public static String getRawFNPid() {
		return value("pid");
	}

	public static String getFNPid() {
		return value("pid");
	}

	public static String getRawFNPTag() {
		return value("ptag");
	}

	public static String getFNPTag() {
		return value("ptag");
	}

	public static String getFNChannel() {
		return value("FNChannel");
	}

	public static String getFNGid() {
		return value("FNGid");
	}

	public static String getSYChannel() {
		return value("SYChannel");
	}

	public static String getDeviceType() {
		return value("DeviceType");
	}

	public static String getValue(String name) {
		return value(name);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}

	public static String getNetworkName(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? "" : info.getTypeName();
	}
}
