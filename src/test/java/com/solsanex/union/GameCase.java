package com.solsanex.union;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as the game does: Android launches MainActivity on a channel (the SDK stand-in's
 * fnsdk.pid), the game names its GameObject "Game", then calls checkAppReady and callByJson.
 * Answers are read where the game and the phone see them: Unity messages, the SDK stand-in's
 * log, dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {

	protected static final String DEVICE_ID = "5a1d0e7c3b9f2468";

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@After
	public void resetSettings() {
		System.getProperties().keySet().removeIf(key -> key.toString().startsWith("fnsdk."));
		Locale.setDefault(Locale.US);
	}

	/** Launches MainActivity on the channel with that raw platform id; "" is no channel. */
	protected MainActivity launch(String pid, Intent intent) {
		System.setProperty("fnsdk.pid", pid);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				DEVICE_ID);
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
		activity.setDefaultCallbackGameObj("Game");
		idle();
		return activity;
	}

	protected MainActivity launch(String pid) {
		return launch(pid, null);
	}

	/** Launches, then calls checkAppReady as the game does, which loads and starts zero.jar. */
	protected MainActivity start(String pid) {
		launch(pid);
		activity.checkAppReady(activity.getFilesDir().getPath(), "onReady");
		idle();
		return activity;
	}

	/** callByJson("Manager.method", the arguments as a JSON array of strings). */
	protected String call(String func, String... args) {
		String answer = activity.callByJson(func, new JSONArray(Arrays.asList(args)).toString());
		idle();
		return answer;
	}

	/** The SDK calls that callByJson caused. */
	protected List<String> sdkCalls(String func, String... args) {
		int before = sdk().size();
		call(func, args);
		return sdk().subList(before, sdk().size());
	}

	protected static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Each Unity message so far, as "<GameObject> <method> <message>". */
	protected static List<String> unity() {
		return logs("UnitySendMessage");
	}

	/** Each call that the SDK stand-in received so far. */
	protected static List<String> sdk() {
		return logs("FNSDK");
	}

	/** The data of each Lua event of that name so far. */
	protected static List<String> events(String event) {
		List<String> data = new ArrayList<String>();
		for (String message : unity()) {
			if (message.startsWith("Game SendLuaEvent " + event + "\n")) {
				data.add(message.substring(("Game SendLuaEvent " + event + "\n").length()));
			}
		}
		return data;
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String message() {
		return Shadows.shadowOf(dialog()).getMessage().toString();
	}

	/** Runs the call with System.exit blocked, and answers the status that it asked to exit with, or null. */
	protected static Integer exitStatus(Runnable call) {
		final Integer[] status = {null};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			call.run();
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(null);
		}
		return status[0];
	}

	protected static void click(int which) {
		dialog().getButton(which).performClick();
		idle();
	}
}
