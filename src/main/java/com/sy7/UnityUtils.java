package com.sy7;

import com.unity3d.player.UnityPlayer;

/**
 * Sends messages to the game's GameObject named by setDefaultCallbackGameObj. A Lua event goes to
 * its "SendLuaEvent" method as the event name, a newline, then the data.
 */
public class UnityUtils {

	private static String defaultCallbackGameObj = null;

	public static void setDefaultCallbackGameObj(String gameObj) {
		defaultCallbackGameObj = gameObj;
	}

	public static void call(String method, String msg) {
		UnityPlayer.UnitySendMessage(defaultCallbackGameObj, method, msg);
	}

	public static void SendLuaEvent(String event) {
		SendLuaEvent(event, "");
	}

	public static void SendLuaEvent(String event, String data) {
		call("SendLuaEvent", event + "\n" + data);
	}
}
