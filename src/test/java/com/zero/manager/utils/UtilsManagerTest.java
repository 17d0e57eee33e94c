/*
 * Tests the UtilsManager calls against Robolectric's fake Android services. Each test runs
 * start("1") first. It then sets the state of a system service through shadowOf, invokes a method
 * by name through call and compares the string answer. Some tests also check the values recorded
 * by events or the game messages listed by unity. Later steps in a test can depend on earlier
 * ones, for example reading the clipboard before and after a copy.
 */
package com.zero.manager.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.solsanex.union.GameCase;
import com.sy7.ActivityUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

public class UtilsManagerTest extends GameCase {

	/** The phone's answer for a process's memory, which Robolectric doesn't give. */
	@Implements(ActivityManager.class)
	public static class ShadowProcessMemory extends ShadowActivityManager {
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo info = new Debug.MemoryInfo();
			info.dalvikPrivateDirty = 100;
			info.nativePrivateDirty = 20;
			info.otherPrivateDirty = 3;
			return new Debug.MemoryInfo[] {info};
		}
	}

	/**
	 * Replaces the active network on each call, so a test can switch types without clearing. The
	 * true argument marks the network as available, and both states are CONNECTED.
	 */
	private void network(int type, int subtype) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
				NetworkInfo.State.CONNECTED);
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
	}

	/**
	 * Gives the package manager a resolvable activity, so an intent matching it can be started.
	 */
	private static ResolveInfo app(String packageName, String name) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = name;
		return info;
	}

	@Test
	public void networkStatusAndItsChanges() {
		start("1");
		// Wi-Fi is expected to map to status 3, both in the game message and in the recorded
		// event.
		network(ConnectivityManager.TYPE_WIFI, 0);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The broadcast is handled on the main looper, so idle must run before the messages and
		// events are checked.
		idle();
		assertEquals(Arrays.asList("Game onReady ", "Game callback_NetworkChange 3"), unity().subList(0, 2));
		assertEquals(Arrays.asList("3"), events("NativeDefine.EVENT_UTILS_MANAGER_NETWORK_STATUS"));

		WifiManager wifi = activity.getSystemService(WifiManager.class);
		shadowOf(wifi.getConnectionInfo()).setSSID("Home");
		shadowOf(wifi.getConnectionInfo()).setLinkSpeed(72);
		shadowOf(wifi.getConnectionInfo()).setRssi(-58);
		// Expects the SSID as WifiInfo returns it, in quotes, then the link speed and the RSSI,
		// joined by colons.
		assertEquals("\"Home\":72:-58", call("UtilsManager.getWifiInfo"));
		TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
		shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(phone).setSimOperatorName("Carrier");
		assertEquals("Carrier", call("UtilsManager.getMobileInfo"));
		// The permission is granted before getImei, which expects the device id set next.
		shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
		shadowOf(phone).setDeviceId("860001");
		assertEquals("860001", call("UtilsManager.getImei"));
	}

	@Test
	public void networkStatusMapping() {
		start("1");
		// Each row pairs a mobile subtype with its expected status, for example LTE gives 6 and
		// GPRS gives 4.
		int[][] mobile = {{TelephonyManager.NETWORK_TYPE_LTE, 6}, {TelephonyManager.NETWORK_TYPE_UMTS, 5},
				{TelephonyManager.NETWORK_TYPE_HSPAP, 5}, {TelephonyManager.NETWORK_TYPE_TD_SCDMA, 5},
				{TelephonyManager.NETWORK_TYPE_GPRS, 4}, {TelephonyManager.NETWORK_TYPE_1xRTT, 4},
				{TelephonyManager.NETWORK_TYPE_NR, 20}};
		for (int[] m : mobile) {
			network(ConnectivityManager.TYPE_MOBILE, m[0]);
			// The subtype is the assertion message, so a failure names the row.
			assertEquals("" + m[0], "" + m[1], call("UtilsManager.getNetworkStatus"));
		}
		network(ConnectivityManager.TYPE_ETHERNET, 0);
		// Ethernet and a missing network (next lines) both give "1".
		assertEquals("1", call("UtilsManager.getNetworkStatus"));
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("1", call("UtilsManager.getNetworkStatus"));
	}

	@Test
	public void rotationSettingIsWatchedWhileStarted() {
		start("1");
		Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
		// The setting is read on every call: flipping it changes the next answer without any
		// notification.
		assertEquals("true", call("UtilsManager.getRotationSetting"));
		Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
		assertEquals("false", call("UtilsManager.getRotationSetting"));
		Uri rotation = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
		// After a full stop and restart exactly one observer remains, so restarting doesn't
		// register a second one. The stop below leaves none.
		controller.pause().stop().restart();
		assertEquals(1, shadowOf(activity.getContentResolver()).getContentObservers(rotation).size());
		controller.stop();
		assertEquals(0, shadowOf(activity.getContentResolver()).getContentObservers(rotation).size());
	}

	@Test
	public void restartGameSetsTheAlarmThenExits() {
		start("1");
		// Without a delay argument it answers "false" and schedules nothing, as the null alarm
		// shows.
		assertEquals("false", call("UtilsManager.restartGame"));
		AlarmManager alarms = activity.getSystemService(AlarmManager.class);
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());
		long before = System.currentTimeMillis();
		assertEquals(Integer.valueOf(0), exitStatus(() -> call("UtilsManager.restartGame", "1500")));
		long trigger = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
		// The trigger lies within wall-clock time plus the 1500 ms delay, measured before and
		// after the call.
		assertTrue(trigger >= before + 1500 && trigger <= System.currentTimeMillis() + 1500);
	}

	@Test
	@Config(shadows = ShadowProcessMemory.class)
	public void deviceValues() throws Exception {
		start("1");
		assertEquals("1", call("UtilsManager.getVersionCode"));
		assertEquals("1.0", call("UtilsManager.getVersionName"));
		assertEquals(Build.VERSION.RELEASE, call("UtilsManager.getOSVersion"));
		// Robolectric's default locale gives "en-US".
		assertEquals("en-US", call("UtilsManager.getSystemLanguage"));
		// The call reads the real /proc/cpuinfo of the machine running the test, so the expected
		// value comes from that file too. "N/A" is accepted only when neither a "model name" nor a
		// "Hardware" line exists. Otherwise the name must follow ": " in the file.
		String cpu = new String(Files.readAllBytes(Paths.get("/proc/cpuinfo")));
		String name = call("UtilsManager.getCpuName");
		assertTrue(name, name.equals("N/A") ? !cpu.contains("model name") && !cpu.contains("Hardware") : cpu.contains(": " + name));
		File max = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
		// An unreadable frequency file must give "N/A", and a readable one its trimmed contents.
		assertEquals(max.canRead() ? new String(Files.readAllBytes(max.toPath())).trim() : "N/A", call("UtilsManager.getMaxCpuFreq"));
		for (String freq : new String[] {call("UtilsManager.getMinCpuFreq"), call("UtilsManager.getCurCpuFreq")}) {
			// Minimum and current frequency are checked only for form: digits or "N/A".
			assertTrue(freq, freq.equals("N/A") || freq.matches("\\d+"));
		}
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 1610612736 bytes / 1048576 = 1536, so getFreeMem is expected to answer availMem in MiB.
		memory.availMem = 1610612736L;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
		assertEquals("1536", call("UtilsManager.getFreeMem"));
		assertEquals("123", call("UtilsManager.getTotalPrivateDirtyMem"));
	}

	@Test
	public void openUrlAndSettings() {
		start("1");
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")), app("com.browser", "com.browser.Main"));
		// The chat intent's data is the scheme prefix followed by the URL, and it is limited to
		// package com.chat.
		Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("chat://open?https://example.com")).setPackage("com.chat");
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(chat, app("com.chat", "com.chat.Main"));
		call("UtilsManager.openURL", "https://example.com");
		call("UtilsManager.openURL", "https://example.com", "chat://open?", "com.chat");
		call("UtilsManager.openURL", "https://example.com", "chat://open?", "");
		call("UtilsManager.openURL", "https://example.com", "x:", "com.none");
		// The URL has no resolver, so this call must start nothing. Only one of the two calls
		// above may start an activity, and that one opens the plain URL.
		call("UtilsManager.openURL", "https://nowhere.example");
		call("UtilsManager.goToAppSetting");
		// the latest first
		String[] opened = {Settings.ACTION_SETTINGS, "https://example.com", "chat://open?https://example.com com.chat", "https://example.com"};
		for (String expected : opened) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			// The settings intent has no data, so it is compared by action. The package is
			// appended when one is set.
			String got = intent.getData() == null ? intent.getAction() : intent.getDataString();
			assertEquals(expected, intent.getPackage() == null ? got : got + " " + intent.getPackage());
		}
		// Null here shows that no start beyond the four expected ones happened.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void saveTextureCopiesIntoTheAlbum() throws Exception {
		start("1");
		File shot = new File(activity.getFilesDir(), "shot.jpg");
		// The 5000 bytes of 7 let the copy be compared byte for byte.
		byte[] image = new byte[5000];
		Arrays.fill(image, (byte) 7);
		ActivityUtils.writeFile(shot, image);
		File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// The test creates DCIM itself before saving.
		album.mkdirs();
		call("UtilsManager.saveTextureToAlbum", shot.getPath());
		// The copy is expected under the fixed name gsdzz.jpg in the public DCIM folder.
		assertArrayEquals(image, ActivityUtils.getFile(new File(album, "gsdzz.jpg")));
		assertEquals("true", call("UtilsManager.getCameraAccess"));
	}

	@Test
	public void clipboard() {
		start("1");
		// Reading an empty clipboard records an empty string as the first event.
		call("UtilsManager.getTextFromClipboard");
		assertEquals("true", call("UtilsManager.copyTextToClipboard", "hello"));
		assertEquals("hello", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
		// The answer only acknowledges the call. The text itself arrives as the second event,
		// checked next.
		assertEquals("true", call("UtilsManager.getTextFromClipboard"));
		assertEquals(Arrays.asList("", "hello"), events("NativeDefine.EVENT_UTILS_MANAGER_GET_TEXT_FROM_CLIPBOARD"));
	}
}
