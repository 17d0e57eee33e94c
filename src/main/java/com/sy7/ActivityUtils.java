/*
 * Static helpers for an Android activity hosted by Unity: they read device and package details,
 * show toasts and modal dialogs, restart or end the process, hash files and read or write them,
 * and pass events to Unity. Every Android call goes through UnityPlayer.currentActivity, so that
 * must be set before any of these run. Dialog results and metrics reach Unity through
 * UnityUtils.call with a fixed callback name and a single string payload. Toasts and dialogs are
 * posted with runOnUiThread, so callers may be on any thread.
 */
package com.sy7;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ActivityUtils {

	private static final String CALLBACK_SHOW_CONFIRM = "callback_showConfirm";
	private static final String CALLBACK_CallApmSystem = "CallApmSystem";
	public static Boolean isAqyStart = false;

	public static String getOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Gives the SIM operator name only when the SIM is ready; any other SIM state gives "unknown".
	 */
	public static String getMno() {
		TelephonyManager tm = (TelephonyManager) UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);

		int state = tm.getSimState();

		if (state == TelephonyManager.SIM_STATE_READY) {
			return tm.getSimOperatorName();
		}

		return "unknown";
	}

	/**
	 * Converts the integer versionCode to text and returns "unknown" if the package lookup throws.
	 */
	public static String getVersionCode() {
		String ver = "unknown";
		try {
			PackageInfo packageInfo = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(
					UnityPlayer.currentActivity.getPackageName(), 0);
			ver = packageInfo.versionCode + "";
		} catch (Exception e) {

		}
		return ver;
	}

	public static String getVersionName() {
		String ver = "unknown";
		try {
			PackageInfo packageInfo = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(
					UnityPlayer.currentActivity.getPackageName(), 0);
			ver = packageInfo.versionName;
		} catch (Exception e) {

		}
		return ver;
	}

	/**
	 * Delays below 1 ms are raised to 1. The alarm uses wall-clock RTC time, and it must be set
	 * before System.exit, because nothing after the exit runs.
	 */
	public static void restartActivityDelay(int delayMillis) {

		if (delayMillis < 1) {
			delayMillis = 1;
		}

		String packageName = UnityPlayer.currentActivity.getPackageName();

		Intent intent = UnityPlayer.currentActivity.getPackageManager().getLaunchIntentForPackage(packageName);

		PendingIntent restartIntent;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			restartIntent = PendingIntent.getActivity(UnityPlayer.currentActivity, 0, intent,
					PendingIntent.FLAG_IMMUTABLE);
		} else {
			restartIntent = PendingIntent.getActivity(UnityPlayer.currentActivity, 0, intent,
					PendingIntent.FLAG_IMMUTABLE);
		}

		AlarmManager mgr = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
		// relaunch the app after the delay, then kill this process
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, restartIntent);
		System.exit(2);
	}

	/**
	 * Joins the fields with "^" into one string, so t=1, s=2, r=3, msg="x" is sent as "1^2^3^x".
	 * Any exception from the Unity call is swallowed.
	 */
	public static void sendApm(int t, int s, int r, String msg) {
		try {
			UnityUtils.call(CALLBACK_CallApmSystem, t+"^"+s+"^"+r+"^"+msg);
		} catch (Exception e) {

		}
	}

	public static void simpleExit() {
		UnityPlayer.currentActivity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void toast(final String msg) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast t = Toast.makeText(UnityPlayer.currentActivity, msg, Toast.LENGTH_SHORT);
				t.show();
			}
		});
	}

	public static void showConfirm(final String title, final String msg, final String ok, final String cancel,
			final DialogInterface.OnClickListener onClickHandler) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
				builder.setTitle(title).setMessage(msg).setIcon(android.R.drawable.ic_dialog_info)
						.setPositiveButton(ok, onClickHandler);

				// cancel must not be null; an empty string means the dialog shows only the positive
				// button, as in the four-argument overload.
				if (!cancel.equals("")) {
					builder.setNegativeButton(cancel, onClickHandler);
				}
				// The dialog ignores back presses and outside touches, so only its buttons dismiss
				// it.
				final AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.show();
			}
		});
	}

	public static void showConfirm(final String title, final String msg, final String ok,
			final DialogInterface.OnClickListener onClickHandler) {
		showConfirm(title, msg, ok, "", onClickHandler);
	}

	/**
	 * Reports which button was pressed by sending the callback text, a newline, and then "1" for
	 * the positive button or "0" for the negative one. Other button codes send nothing.
	 */
	public static void showConfirm(final String title, final String msg, final String ok, final String cancel,
			final String callback) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (which == AlertDialog.BUTTON_POSITIVE) {
					UnityUtils.call(CALLBACK_SHOW_CONFIRM, callback + "\n1");// 点了确定
				} else if (which == AlertDialog.BUTTON_NEGATIVE) {
					UnityUtils.call(CALLBACK_SHOW_CONFIRM, callback + "\n0");// 点了取消

				}
			}
		};
		showConfirm(title, msg, ok, cancel, listener);
	}

	public static String getMd5(byte[] data) {

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data);
			// Signum 1 keeps the digest non-negative. toString(16) drops leading zeros, so a
			// digest whose first byte is 0x0a gives 31 hex digits, and the loop pads it back to
			// 32.
			BigInteger bi = new BigInteger(1, md.digest());
			String ret = bi.toString(16);
			while (ret.length() < 32)
				ret = "0" + ret;
			return ret;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * If getFile returns null, the digest call fails and the exception is caught, so an unreadable
	 * file gives an empty string.
	 */
	public static String getMd5(File file) {
		try {
			return getMd5(getFile(file));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Sizes the buffer from available() and fills it with one read call. Any exception gives null
	 * rather than an exception.
	 */
	public static byte[] getFile(File file) {
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] buf = new byte[in.available()];
			in.read(buf);
			in.close();
			return buf;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Reads a file from the APK assets in the same way as getFile, and returns null if the open or
	 * read fails.
	 */
	public static byte[] getAssetsFile(String path) {
		try {
			InputStream in = UnityPlayer.currentActivity.getAssets().open(path);
			byte[] buf = new byte[in.available()];
			in.read(buf);
			in.close();
			return buf;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Overwrites any existing file. Try-with-resources closes the stream whether the write
	 * succeeds or fails, and any exception gives false.
	 */
	public static boolean writeFile(File file, byte[] buf) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(buf);
			out.flush();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
