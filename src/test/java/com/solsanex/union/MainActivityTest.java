/*
 * Drives MainActivity as the game would, with each test launching it afresh on a channel through
 * GameCase. The tests cover the SDK init at launch and its retry dialog in each locale, and
 * checkAppReady copying and loading zero.jar, including the 517 and 518 failures. They also cover
 * callByJson before and after loading, confirm and upgrade dialogs, device values, exit, and the
 * forwarding of lifecycle and window events to the SDK. Results are read from Unity messages, the
 * SDK log, dialogs and started activities.
 */
package com.solsanex.union;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.sy7.ActivityUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

public class MainActivityTest extends GameCase {

	/** A dex that the phone can't read: the loader fails as it is made. */
	@Implements(DexClassLoader.class)
	public static class ShadowBrokenDex {
		@Implementation
		protected void __constructor__(String dexPath, String optimizedDirectory, String librarySearchPath,
				ClassLoader parent) {
			// This message is what zeroJarThatCantBeLoadedShows518NamingTheStepThenExits expects
			// to find inside the dialog text.
			throw new IllegalStateException("not a dex file");
		}
	}

	@Test
	public void launchInitsTheSdkAndNotesAStartFromTheGameCenter() {
		launch("1", new Intent().putExtra("open_app_from", "iqiyi_game_center"));
		// The SDK log has to begin with exactly these two calls, in this order.
		assertEquals(Arrays.asList("invoke(adaptCutout, null)", "init()"), sdk().subList(0, 2));
		assertTrue(ActivityUtils.isAqyStart);
		// The flag is static and outlives the test, so it is reset here to keep later tests from
		// seeing it set.
		ActivityUtils.isAqyStart = false;
	}

	@Test
	public void initFailureOffersRetryAndLeave() {
		// An empty pid means no channel, so init fails and the hint dialog is already shown when
		// launch returns.
		launch("");
		assertEquals("Hint", shadowOf(dialog()).getTitle());
		assertTrue(message().startsWith("Initialization failed (no channel is set (fnsdk.pid)). If the problem"));
		// The positive button retries, which calls init a second time and leaves two "init()"
		// entries in the log.
		click(BUTTON_POSITIVE);
		assertEquals(2, Collections.frequency(sdk(), "init()"));
		click(BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dialogTextsFollowTheLocale() {
		// Each pair holds a locale tag and the retry button's expected text. Locales with no
		// translation of their own, such as fr-FR, fall back to English.
		String[][] cases = {{"zh-CN", "重试"}, {"zh-TW", "重試"}, {"zh-HK", "重試"}, {"ko-KR", "재시도"},
				{"ja-JP", "もう一度"}, {"vi-VN", "Thử lại"}, {"th-TH", "ลองใหม่"}, {"en-GB", "Retry"}, {"fr-FR", "Retry"}};
		for (String[] c : cases) {
			Locale.setDefault(Locale.forLanguageTag(c[0]));
			// Every launch shows a fresh dialog, and dialog() reads the latest one, so each
			// assertion checks the dialog of its own locale.
			launch("");
			assertEquals(c[0], c[1], dialog().getButton(BUTTON_POSITIVE).getText());
		}
	}

	@Test
	public void checkAppReadyCopiesZeroJarThenStartsItAndCallsBack() {
		launch("1");
		File dir = new File(activity.getFilesDir(), "game");
		// The directory does not exist yet, so checkAppReady must create res/zero.jar under it,
		// byte for byte equal to the asset.
		activity.checkAppReady(dir.getPath(), "onReady");
		idle();
		assertArrayEquals(ActivityUtils.getAssetsFile("zero.jar"), ActivityUtils.getFile(new File(dir, "res/zero.jar")));
		// The trailing space shows the onReady message is empty.
		assertEquals(Arrays.asList("Game onReady "), unity());
		assertTrue(sdk().contains("FNShare.init()"));
	}

	@Test
	public void aZeroJarAlreadyThereIsKept() {
		launch("1");
		File jar = new File(activity.getFilesDir(), "res/zero.jar");
		jar.getParentFile().mkdirs();
		// Even these two bytes are kept, not overwritten by the asset, and onReady is still sent.
		ActivityUtils.writeFile(jar, new byte[] {1, 2});
		activity.checkAppReady(activity.getFilesDir().getPath(), "onReady");
		idle();
		assertArrayEquals(new byte[] {1, 2}, ActivityUtils.getFile(jar));
		assertEquals(Arrays.asList("Game onReady "), unity());
	}

	@Test
	public void zeroJarThatCantBeWrittenShows517ThenExits() throws Exception {
		launch("1");
		File dir = new File(activity.getFilesDir(), "full");
		dir.mkdirs();
		// A plain file named res stops the res directory from being made, so zero.jar cannot be
		// written there.
		new File(dir, "res").createNewFile();
		activity.checkAppReady(dir.getPath(), "onReady");
		idle();
		assertTrue(message().endsWith("(517)"));
		click(BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// Accepting the 517 dialog finishes the activity and kills the process, and onReady is
		// never sent.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals(Collections.emptyList(), unity());
	}

	@Test
	@Config(shadows = ShadowBrokenDex.class)
	public void zeroJarThatCantBeLoadedShows518NamingTheStepThenExits() {
		launch("1");
		activity.checkAppReady(activity.getFilesDir().getPath(), "onReady");
		idle();
		// The message is passed as the failure text, so a mismatch prints the whole dialog.
		assertTrue(message(), message().startsWith("Cannot explain basic documents (#7 "));
		assertTrue(message(), message().endsWith(" not a dex file). We suggest you re-download and re-install the game! (518)"));
		click(BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// After a failed load, callByJson answers "" just as it does before loading.
		assertEquals("", activity.callByJson("UtilsManager.getSystemLanguage", "[]"));
	}

	@Test
	public void callByJsonAnswersOnceZeroIsLoaded() {
		launch("1");
		// Before checkAppReady nothing is loaded, so the answer is ""; after it, the same call
		// answers from the default locale.
		assertEquals("", activity.callByJson("UtilsManager.getSystemLanguage", "[]"));
		activity.checkAppReady(activity.getFilesDir().getPath(), "onReady");
		idle();
		assertEquals("en-US", activity.callByJson("UtilsManager.getSystemLanguage", "[]"));
	}

	@Test
	public void showConfirmSendsTheButtonToTheCallback() {
		launch("1");
		activity.showConfirm("Title", "Msg", "OK", "Cancel", "onAnswer");
		click(BUTTON_POSITIVE);
		activity.showConfirm("Title", "Msg", "OK", "Cancel", "onAnswer");
		click(BUTTON_NEGATIVE);
		// The callback name and the button reach Unity as name, newline, then 1 for positive or 0
		// for negative.
		assertEquals(Arrays.asList("Game callback_showConfirm onAnswer\n1", "Game callback_showConfirm onAnswer\n0"), unity());
		activity.showConfirm("Title", "Msg", "OK", "", "onAnswer");
		idle();
		// An empty negative text hides that button instead of showing it with no label.
		assertEquals(View.GONE, dialog().getButton(BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void showAppUpgradeOpensTheUrl() {
		launch("1");
		String url = "https://example.com/game.apk";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.browser";
		browser.activityInfo.name = "com.browser.Main";
		// Gives the VIEW intent for the url a target, so clicking positive can start it.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
		activity.showAppUpgrade("1.0", "2.0", url);
		idle();
		assertEquals("Discover a new version (2.0), Current version (1.0), Update Now", message());
		click(BUTTON_POSITIVE);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
	}

	@Test
	public void deviceAndAppValues() {
		launch("1");
		assertEquals("1", activity.getVersionCode());
		assertEquals("1.0", activity.getVersionName());
		assertEquals(Build.VERSION.RELEASE, activity.getOSVersion());
		assertEquals("en-US", activity.getSystemLanguage());
		android.telephony.TelephonyManager phone = activity.getSystemService(android.telephony.TelephonyManager.class);
		shadowOf(phone).setSimOperatorName("Carrier");
		shadowOf(phone).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
		assertEquals("Carrier", activity.getMno());
		shadowOf(phone).setSimState(android.telephony.TelephonyManager.SIM_STATE_ABSENT);
		// With the SIM absent the answer is "unknown", even though an operator name is still set.
		assertEquals("unknown", activity.getMno());
	}

	@Test
	public void unityMessagesGoToTheNamedGameObject() {
		launch("1");
		// Set after launch, this overrides the "Game" object that GameCase named.
		activity.setDefaultCallbackGameObj("Other");
		activity.showConfirm("Title", "Msg", "OK", "", "onAnswer");
		click(BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Other callback_showConfirm onAnswer\n1"), unity());
	}

	@Test
	public void exitFinishesAndEndsTheProcess() {
		launch("1");
		activity.exit();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void lifecycleAndEventsReachTheSdkAndZero() {
		start("1");
		// Going through the controller runs the callbacks in Android's order, and each one is
		// forwarded to the SDK log.
		controller.pause().stop().restart().resume();
		controller.newIntent(new Intent("game.NEW"));
		activity.onActivityResult(7, 1, null);
		activity.onRequestPermissionsResult(3, new String[] {"android.permission.CAMERA"}, new int[] {0});
		controller.saveInstanceState(new Bundle());
		activity.onConfigurationChanged(new Configuration());
		activity.onWindowFocusChanged(true);
		String log = String.join("\n", sdk());
		// Substrings are matched because the Intent and Bundle texts carry more detail than these
		// prefixes.
		for (String call : new String[] {"onPause()", "onStop()", "onRestart()", "onStart()", "onResume()",
				"onNewIntent(Intent { act=game.NEW", "onActivityResult(7, 1, null)", "invoke(onRequestPermissionsResult, {requestCode=3",
				"invoke(onSaveInstanceState, {bundle=", "invoke(onConfigurationChanged, {configuration=",
				"invoke(onWindowFocusChanged, {hasFocus=true})"}) {
			assertTrue(call, log.contains(call));
		}
		// zero's onStart reached UtilsManager, which watches the rotation setting
		Uri rotation = android.provider.Settings.System.getUriFor(android.provider.Settings.System.ACCELEROMETER_ROTATION);
		assertEquals(1, shadowOf(activity.getContentResolver()).getContentObservers(rotation).size());
	}

	@Test
	public void stateAndWindowCallsReachOnlyAnSdkThatSupportsThem() {
		// Limits the SDK's supported functions to login; resetSettings removes this property after
		// the test.
		System.setProperty("fnsdk.funcs", "login");
		launch("1");
		controller.saveInstanceState(new Bundle());
		activity.onConfigurationChanged(new Configuration());
		activity.onWindowFocusChanged(true);
		activity.onRequestPermissionsResult(3, new String[0], new int[0]);
		// No "invoke(on" entry at all means none of these four calls reached the SDK.
		assertFalse(String.join("\n", sdk()).contains("invoke(on"));
	}
}
