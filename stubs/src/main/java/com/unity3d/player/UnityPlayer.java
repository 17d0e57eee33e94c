/*
 * Stand-in for the Unity engine's player, which can't be had here: it holds the current activity
 * and writes each message meant for the game to the Android log under the tag "UnitySendMessage",
 * as "<GameObject> <method> <message>".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	public static final String TAG = "UnitySendMessage";

	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + " " + method + " " + message);
	}
}
