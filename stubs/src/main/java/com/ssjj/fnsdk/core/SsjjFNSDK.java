/*
 * Stand-in for the channel SDK (com.ssjj.fnsdk), a sign-in, billing and online-services SDK that
 * is not rebuilt here: written from its callers in this project, with only what they call.
 * Every call it receives is written to the Android log under the tag "FNSDK", with its arguments.
 * It answers as a phone with no channel services would: sign-in is a plain guest dialog, billing
 * always answers unpaid, and online services, recorder and player answer a failure saying why.
 * fnsdk.funcs, a comma list, sets the functions that isSurportFunc answers true for.
 */
package com.ssjj.fnsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ssjj.fnsdk.core.entity.SsjjFNProduct;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.ssjj.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.ssjj.fnsdk.core.listener.SsjjFNExitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNInitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNPayListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUserListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SsjjFNSDK {

	static final String TAG = "FNSDK";

	/** Everything that this stand-in answers or takes; the exit dialog is left to the game. */
	private static final String FUNCS = "switchUser,logout,showFloatBar,hideFloatBar,showWebView,logGiftCodeActive,"
			+ "realNameAntiAddiction,openQRScan,uploadVoice,downloadVoice,onRequestPermissionsResult,"
			+ "onSaveInstanceState,onRestoreInstanceState,onConfigurationChanged,onAttachedToWindow,onWindowFocusChanged";

	private static final SsjjFNSDK instance = new SsjjFNSDK();

	/** The last listener handed to each function, by its name; setCallback* ones are answered later. */
	final Map<String, SsjjFNListener> kept = new HashMap<String, SsjjFNListener>();

	private Activity activity;
	SsjjFNUserListener userListener;

	public static SsjjFNSDK getInstance() {
		return instance;
	}

	static void log(String call, Object... args) {
		String text = Arrays.deepToString(args);
		Log.i(TAG, call + "(" + text.substring(1, text.length() - 1) + ")");
	}

	public boolean isSurportFunc(String func) {
		return Arrays.asList(System.getProperty("fnsdk.funcs", FUNCS).split(",")).contains(func);
	}

	public void init(Activity activity, SsjjFNInitListener listener) {
		log("init");
		this.activity = activity;
		if (FNInfo.getRawFNPid().equals("")) {
			listener.onFailed("no channel is set (fnsdk.pid)");
		} else {
			listener.onSucceed();
		}
	}

	public void invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
		log("invoke", func, params);
		answer(activity, func, params, listener);
	}

	/**
	 * Keeps the listener under the function's name, then answers on the main thread after the
	 * call returns, as a service does.
	 */
	void answer(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNParams data = new SsjjFNParams();
		if (listener != null) {
			kept.put(func, listener);
		}
		if (func.equals("submitCustomRealNameInfo")) {
			callback(kept.get("setCallbackRealNameStateListener"), 1, "real-name checks need the channel's server", data);
		} else if (func.startsWith("setCallback")) {
			return;
		} else if (func.equals("checkUpdate")) {
			callback(listener, 1, "no update", data);
		} else if (func.equals("checkPermissions")) {
			String permission = params.get("pemissions");
			if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
				callback(listener, 0, "granted", data);
			} else {
				callback(listener, -1, permission + " is not granted", data);
			}
		} else if (func.equals("hasCutout")) {
			callback(listener, 1, "no cutout", data);
		} else if (func.equals("getStatusBarHeight")) {
			int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
			data.put("statusBarHeight", "" + activity.getResources().getDimensionPixelSize(id));
			callback(listener, 0, "", data);
		} else if (func.equals("getCutoutSize")) {
			data.put("height", "0");
			callback(listener, 0, "", data);
		} else if (func.equals("logGiftCodeActive")) {
			callback(listener, 0, "", data);
		} else if (func.startsWith("hw_api_") || func.startsWith("kr_api_") || func.startsWith("4399Senseless")) {
			callback(listener, 0, func + " needs the channel's online service", data);
		} else if (func.matches("getRealNameInfo|openQRScan|uploadVoice|downloadVoice|baiduSpeechToText")) {
			callback(listener, 1, func + " needs the channel's online service", data);
		} else if (func.matches("(start|finish|cancel)RecordVoice|isRecordingVoice")) {
			callback(listener, 1, "no microphone here", data);
		} else if (func.matches("startPlayVoice|stopPlayVoice")) {
			callback(kept.get("setCallbackPlayVoice"), func.equals("startPlayVoice") ? 13 : 16, "no speaker here", data);
			callback(listener, 1, "no speaker here", data);
		} else if (func.equals("isPlayingVoice")) {
			callback(listener, 1, "no speaker here", data);
		}
	}

	private void callback(final SsjjFNListener listener, final int code, final String msg, final SsjjFNParams data) {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					listener.onCallback(code, msg, data);
				}
			});
		}
	}

	public void setUserListener(SsjjFNUserListener listener) {
		log("setUserListener");
		userListener = listener;
	}

	public void login(Activity activity) {
		log("login");
		showLogin(activity, false);
	}

	public void switchUser(Activity activity) {
		log("switchUser");
		showLogin(activity, true);
	}

	/** Log in answers a plain guest user whose uid is the device id; Cancel answers a cancelled login. */
	private void showLogin(final Activity activity, final boolean switching) {
		new AlertDialog.Builder(activity).setTitle("Channel login").setMessage("Log in as a guest?")
				.setPositiveButton("Log in", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SsjjFNUser user = new SsjjFNUser();
						user.name = "guest";
						user.uid = FNInfo.getDeviceId(activity);
						user.ext = "";
						if (switching) {
							userListener.onSwitchUser(user);
						} else {
							userListener.onLoginSucceed(user);
						}
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (!switching) {
							userListener.onLoginCancel();
						}
					}
				}).setCancelable(false).show();
	}

	public void logout(Activity activity) {
		log("logout");
		userListener.onLogout();
	}

	public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener listener) {
		log("pay", product);
		listener.onFailed("billing is not available here");
	}

	public void exit(SsjjFNExitListener listener) {
		log("exit");
		listener.onCompleted();
	}

	public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
		log("showPlatformExitDialog");
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				}).show();
	}

	public void showFloatBar(Activity activity) {
		log("showFloatBar");
	}

	public void hideFloatBar(Activity activity) {
		log("hideFloatBar");
	}

	public void setOauthData(Activity activity, String data) {
		log("setOauthData", data);
	}

	public void logLoginFinish(String suid) {
		log("logLoginFinish", suid);
	}

	public void logSelectServer(String roleLevel, String roleName, String serverId) {
		log("logSelectServer", roleLevel, roleName, serverId);
	}

	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		log("logCreateRole", roleId, roleName, serverId, serverName);
	}

	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		log("logEnterGame", roleId, roleName, roleLevel, serverId, serverName);
	}

	public void logRoleLevel(String roleLevel, String serverId) {
		log("logRoleLevel", roleLevel, serverId);
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent", intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult", requestCode, resultCode, data);
	}

	public void onStart() {
		log("onStart");
	}

	public void onRestart() {
		log("onRestart");
	}

	public void onResume() {
		log("onResume");
	}

	public void onPause() {
		log("onPause");
	}

	public void onStop() {
		log("onStop");
	}

	public void onDestroy() {
		log("onDestroy");
	}
}
