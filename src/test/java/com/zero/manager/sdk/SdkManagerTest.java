/*
 * Exercises SdkManager through callByJson against the Channel class, whose recorded calls sdk()
 * lists and whose callbacks answer(name, code, message, params) fires by hand. Each test starts
 * the game on a pid, makes calls, then compares the recorded SDK calls, the events sent back to
 * the game, toasts and dialogs. The system properties fnsdk.ptag, fnsdk.funcs and
 * fnsdk.channelType are set before start to change what the channel reports. The default Locale
 * decides the language of the login texts. Events, unity messages and SDK calls pile up across
 * starts within a test, so several asserts count or slice them.
 */
package com.zero.manager.sdk;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.ssjj.fnsdk.core.Channel.answer;
import static com.ssjj.fnsdk.core.Channel.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.telephony.TelephonyManager;

import com.ssjj.fnsdk.core.Channel;
import com.solsanex.union.GameCase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SdkManagerTest extends GameCase {

	/**
	 * Prefix of the event names the manager sends to the game; each test appends the event's
	 * suffix.
	 */
	private static final String EVENT = "NativeDefine.EVENT_SDK_MANAGER_";
	/**
	 * Login payload for the guest user, whose uid is the test device id; ext and errorMsg stay
	 * empty on success.
	 */
	private static final String GUEST = "{\"name\":\"guest\",\"uid\":\"" + DEVICE_ID + "\",\"ext\":\"\",\"errorMsg\":\"\"}";
	/**
	 * Payload carrying no user, as sent on logout.
	 */
	private static final String NO_USER = "{\"name\":\"\",\"uid\":\"\",\"ext\":\"\",\"errorMsg\":\"\"}";
	private static final List<String> NONE = Collections.emptyList();
	/**
	 * Thirteen pay arguments in the order the manager reads them: uid, product name, description,
	 * price, count, rate, product id, coin name, callback info, server id, role name, role id,
	 * level.
	 */
	private static final String[] PRODUCT = {"u1", "Gems", "60 gems", "6", "1", "10", "p1", "gem", "cb", "s1", "Alice", "r1", "5"};

	/** Launches and loads zero.jar while the SDK's update check is still out. */
	private void startChecking(String pid) {
		launch(pid);
		// Names onReady as the game callback; updateCheckCodes later sees it in unity() as "Game
		// onReady ".
		activity.checkAppReady(activity.getFilesDir().getPath(), "onReady");
	}

	@Test
	public void startInitsTheSdkAndChecksTheVersionOffTheWrapperPlatforms() {
		start("1");
		// Pid 1 sets the user listener, starts the share module and the version check, and
		// registers a real-name listener with the SDK's own real-name dialog turned off.
		assertTrue(sdk().containsAll(Arrays.asList("setUserListener()", "FNShare.init()", "invoke(checkUpdate, null)",
				"special invoke(setCallbackRealNameStateListener, {isUseSDKRealNameDialog=false})")));
		// On the other pids checkUpdate is never called, yet login still goes straight through, so
		// nothing waits for a version answer.
		for (String pid : new String[] {"2001", "3001", "20003", "4001", "4014"}) {
			int before = sdk().size();
			startChecking(pid);
			assertEquals(Arrays.asList("login()"), sdkCalls("SdkManager.login"));
			// Only the calls recorded since this pid's start are checked, because the list also
			// holds earlier pids' calls.
			assertFalse(pid, sdk().subList(before, sdk().size()).contains("invoke(checkUpdate, null)"));
		}
	}

	@Test
	public void loginWaitsForTheVersionCheckThenRuns() {
		startChecking("1");
		activity.callByJson("SdkManager.login", "[]");
		activity.callByJson("SdkManager.switchUser", "[]");
		activity.callByJson("SdkManager.logout", "[]");
		// Code 3 ends the check, but the queued login runs only once the main looper idles. The
		// queued switchUser and logout send no LOGOUT event.
		answer("checkUpdate", 3, "", params());
		assertFalse(sdk().contains("login()"));
		assertEquals(NONE, events(EVENT + "LOGOUT"));
		idle();
		assertTrue(sdk().contains("login()"));
	}

	@Test
	public void updateCheckCodes() {
		startChecking("1");
		activity.callByJson("SdkManager.login", "[]");
		// Code 5 marks an APK download in progress, which getIsDowningApk reports as "1". Code 6
		// still holds the login back, and code 7 clears the flag and lets the login run.
		answer("checkUpdate", 5, "", params());
		assertEquals("1", activity.callByJson("SdkManager.getIsDowningApk", "[]"));
		answer("checkUpdate", 6, "", params());
		assertFalse(sdk().contains("login()"));
		answer("checkUpdate", 7, "", params());
		assertEquals("0", activity.callByJson("SdkManager.getIsDowningApk", "[]"));
		assertTrue(sdk().contains("login()"));
		// Codes 5 and 6 each tell the game 1 through callback_CheckUpdateDownload, and code 7
		// tells it 0.
		assertEquals(Arrays.asList("Game onReady ", "Game callback_CheckUpdateDownload 1", "Game callback_CheckUpdateDownload 1",
				"Game callback_CheckUpdateDownload 0"), unity());

		startChecking("1");
		// Earlier logins are counted first because sdk() still holds calls from the previous
		// start; code -1 must add exactly one login.
		int logins = Collections.frequency(sdk(), "login()");
		activity.callByJson("SdkManager.login", "[]");
		answer("checkUpdate", -1, "", params());
		assertEquals(logins + 1, Collections.frequency(sdk(), "login()"));

		startChecking("1");
		// Code 8 shuts the app: the share module is released, the SDK exits and the activity
		// finishes.
		answer("checkUpdate", 8, "", params());
		assertTrue(sdk().containsAll(Arrays.asList("FNShare.release()", "exit()")));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginSendsTheUserOrTheCancelOnce() {
		start("1");
		call("SdkManager.login");
		click(BUTTON_POSITIVE);
		// A second login while a user is logged in makes no SDK call; after logout, login reaches
		// the SDK again.
		call("SdkManager.login");
		assertEquals(1, Collections.frequency(sdk(), "login()"));
		call("SdkManager.logout");
		assertEquals(Arrays.asList("login()"), sdkCalls("SdkManager.login"));
		start("1");
		call("SdkManager.login");
		click(BUTTON_NEGATIVE);
		// The guest login from the first start is still listed ahead of the cancel sent by the
		// negative button in the second.
		assertEquals(Arrays.asList(GUEST, "{\"name\":\"\",\"uid\":\"\",\"ext\":\"\",\"errorMsg\":\"登录取消\"}"), events(EVENT + "LOGIN"));
	}

	@Test
	public void loginFailureSendsTheDeviceAndTheMessage() {
		start("1");
		// With a null failure message and no phone permission, ext is "null null". Once
		// READ_PHONE_STATE is granted, ext becomes the device id, a space, and the message.
		Channel.users().onLoginFailed(null);
		shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860001");
		Channel.users().onLoginFailed("timeout");
		assertEquals(Arrays.asList("{\"name\":\"\",\"uid\":\"\",\"ext\":\"null null\",\"errorMsg\":\"登录失败\"}",
				"{\"name\":\"\",\"uid\":\"\",\"ext\":\"860001 timeout\",\"errorMsg\":\"登录失败\"}"), events(EVENT + "LOGIN"));
	}

	@Test
	public void loginTextsFollowThePlatformThenTheLanguage() {
		// Each case is a pid, a locale and the expected cancel text. Pids 1, 2001, 3001 and 20003
		// keep one text whatever the locale. 4001 and 4014 choose by locale, where zh-TW gets pid
		// 1's text and fr-FR falls back to the en-US text.
		String[][] cases = {{"1", "en-US", "登录取消"}, {"2001", "en-US", "登錄取消"}, {"3001", "en-US", "로그인 취소"},
				{"20003", "en-US", "ログインキャンセル"}, {"4001", "en-US", "Login Cancelled"}, {"4014", "vi-VN", "Hủy đăng nhập"},
				{"4001", "th-TH", "ล็อกอินยกเลิก"}, {"4001", "zh-TW", "登录取消"}, {"4001", "fr-FR", "Login Cancelled"}};
		for (String[] c : cases) {
			// Changes the JVM default locale, which later cases in the loop also see.
			Locale.setDefault(Locale.forLanguageTag(c[1]));
			start(c[0]);
			Channel.users().onLoginCancel();
			List<String> logins = events(EVENT + "LOGIN");
			// Only the last LOGIN event is checked, since events from earlier cases are still in
			// the list.
			assertEquals(c[0] + " " + c[1], "{\"name\":\"\",\"uid\":\"\",\"ext\":\"\",\"errorMsg\":\"" + c[2] + "\"}",
					logins.get(logins.size() - 1));
		}
	}

	@Test
	public void switchUserAndLogout() {
		start("1");
		// checkSwitchUserApi answers through the CHECK_SWITCH_USER_API event, here with "true".
		call("SdkManager.checkSwitchUserApi");
		call("SdkManager.switchUser");
		click(BUTTON_POSITIVE);
		assertEquals(Arrays.asList("logout()"), sdkCalls("SdkManager.logout"));
		// Across the logout call and the SDK's logout exception, exactly one empty-user LOGOUT
		// event is sent, and a toast appears.
		Channel.users().onLogoutException("lost");
		assertEquals(Arrays.asList("true"), events(EVENT + "CHECK_SWITCH_USER_API"));
		assertEquals(Arrays.asList(GUEST), events(EVENT + "SWITCH_USER"));
		assertEquals(Arrays.asList(NO_USER), events(EVENT + "LOGOUT"));
		assertEquals("logout异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void switchUserFollowsTheTagAndTheSdk() {
		// The ptag picks switchUser's path: this tag asks the SDK for its account-set function,
		// the next goes straight to logout, and with no tag the SDK's logout support decides.
		System.setProperty("fnsdk.ptag", "4399jm");
		start("1");
		assertEquals(Arrays.asList("special invoke(4399SenselessAccountSetFunc, null)"), sdkCalls("SdkManager.switchUser"));
		// Code 5 passes the 4399_param_get_bindinfo value on to the game as a bind status.
		answer("4399SenselessAccountSetFunc", 5, "", params("4399_param_get_bindinfo", "13800"));
		assertEquals(Arrays.asList("null", "13800"), events("LoginEvent.SDK_BIND_STATUS"));

		System.setProperty("fnsdk.ptag", "manling");
		start("1");
		assertEquals(Arrays.asList("logout()"), sdkCalls("SdkManager.switchUser"));

		System.setProperty("fnsdk.ptag", "");
		System.setProperty("fnsdk.funcs", "logout");
		start("1");
		call("SdkManager.checkSwitchUserApi");
		assertEquals(Arrays.asList("logout()"), sdkCalls("SdkManager.switchUser"));

		// With no funcs, the switch-user check answers false, and switchUser and logout reach no
		// SDK method.
		System.setProperty("fnsdk.funcs", "");
		start("1");
		call("SdkManager.checkSwitchUserApi");
		assertEquals(NONE, sdkCalls("SdkManager.switchUser"));
		assertEquals(NONE, sdkCalls("SdkManager.logout"));
		assertEquals(Arrays.asList("true", "false"), events(EVENT + "CHECK_SWITCH_USER_API"));
		// LOGOUT events pile up over this test's four starts; four empty-user payloads are
		// expected in all.
		assertEquals(Collections.nCopies(4, NO_USER), events(EVENT + "LOGOUT"));
	}

	@Test
	public void payAnswersUnpaidAndLogPayFinishHandsOnTheProduct() {
		start("1");
		String product = "{uid=u1, productName=Gems, productDesc=60 gems, price=6, productCount=1, rate=10, productId=p1, "
				+ "coinName=gem, callbackInfo=cb, serverId=s1, roleName=Alice, roleId=r1, level=5}";
		// pay reads a fourteenth argument, so it runs only with one value beyond the product and
		// does nothing with the thirteen alone. logPayFinish needs the thirteen and does nothing
		// with twelve.
		String[] pay = Arrays.copyOf(PRODUCT, 14);
		pay[13] = "x";
		assertEquals(Arrays.asList("pay(" + product + ")"), sdkCalls("SdkManager.pay", pay));
		// After the pay call, a PAY_FAILED event carries the SDK's failure message.
		assertEquals(Arrays.asList("billing is not available here"), events(EVENT + "PAY_FAILED"));
		assertEquals(NONE, sdkCalls("SdkManager.pay", PRODUCT));
		assertEquals(Arrays.asList("invoke(func_logPayFinish, {param_pay_productinfo=" + product + "})"),
				sdkCalls("SdkManager.logPayFinish", PRODUCT));
		assertEquals(NONE, sdkCalls("SdkManager.logPayFinish", Arrays.copyOf(PRODUCT, 12)));
	}

	@Test
	public void channelInfoAndServices() throws Exception {
		System.setProperty("fnsdk.ptag", "t1");
		System.setProperty("fnsdk.channelType", "c1");
		start("1");
		// getFnInfo answers a JSON object holding the raw pid, the ptag and channelType
		// properties, the device id and the Build model.
		JSONObject info = new JSONObject(call("SdkManager.getFnInfo"));
		assertEquals("1", info.getString("RawFNPid"));
		assertEquals("t1", info.getString("RawFNPTag"));
		assertEquals("c1", info.getString("channelType"));
		assertEquals(DEVICE_ID, info.getString("DeviceId"));
		assertEquals(Build.MODEL, info.getString("DeviceName"));
		assertEquals("true", call("SdkManager.isSDKEnabled"));
		assertEquals("true", call("SdkManager.isSupportFunc", "showWebView"));
		assertEquals("false", call("SdkManager.isSupportFunc", "showPlatformExitDialog"));
		assertEquals("0", call("SdkManager.getIsDowningApk"));
		assertEquals(Arrays.asList("setOauthData(tok)"), sdkCalls("SdkManager.setOauth", "tok"));
		assertEquals(Arrays.asList("invoke(showWebView, {webType=1, fullScreen=false})"), sdkCalls("SdkManager.showUserAgreement", "1"));
		assertEquals(Arrays.asList("showFloatBar()"), sdkCalls("SdkManager.showAssistant"));
		assertEquals(Arrays.asList("hideFloatBar()"), sdkCalls("SdkManager.closeAssistant"));
		assertEquals(Arrays.asList("invoke(logGiftCodeActive, {uid=u1, roleId=r1, roleName=Alice, roleLevel=5, serverId=s1, "
				+ "serverName=One, giftCode=G1})"), sdkCalls("SdkManager.giftCodeUpload", "u1", "r1", "Alice", "5", "s1", "One", "G1"));
		// isBindPhone answers a fixed string at once; the bind state itself reaches the game later
		// through LoginEvent.SDK_BIND_STATUS events.
		assertEquals("returnByIsBindPhone", call("SdkManager.isBindPhone"));
		answer("4399SenselessGetBindInfo", 5, "", params("4399_param_get_bindinfo", "13800"));
		answer("4399SenselessGetBindInfo", 4, "", params());
		answer("4399SenselessGetBindInfo", 2, "", params());
		assertEquals(Arrays.asList("unknown", "13800", "false"), events("LoginEvent.SDK_BIND_STATUS"));
	}

	@Test
	public void exitAndRestartRestartTheApp() {
		start("1");
		// Both exit and the restart dialog's positive button end with exit status 2.
		assertEquals(Integer.valueOf(2), exitStatus(() -> call("SdkManager.exit")));
		// restart first shows a dialog, and only its positive button exits.
		call("SdkManager.restart");
		assertEquals("检查到更新, 需要重新启动应用", message());
		assertEquals(Integer.valueOf(2), exitStatus(() -> click(BUTTON_POSITIVE)));
	}

	@Test
	public void backKeyAndQuitDialog() {
		start("1");
		// The back key only sends an empty CODE_BACK event to the game.
		call("SdkManager.onKeycodeBack");
		assertEquals(Arrays.asList(""), events(EVENT + "CODE_BACK"));
		// Without showPlatformExitDialog in funcs, showSDKBack shows the manager's own confirm
		// dialog. The negative button keeps the game running; the positive one releases share,
		// exits the SDK and finishes the activity.
		call("SdkManager.showSDKBack");
		assertEquals("确定退出游戏吗？", message());
		click(BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		call("SdkManager.showSDKBack");
		click(BUTTON_POSITIVE);
		assertTrue(sdk().containsAll(Arrays.asList("FNShare.release()", "exit()")));
		assertTrue(activity.isFinishing());

		// When the SDK lists showPlatformExitDialog, showSDKBack uses the SDK's dialog instead,
		// and its positive button still finishes the activity.
		System.setProperty("fnsdk.funcs", "showPlatformExitDialog");
		start("1");
		assertEquals(Arrays.asList("showPlatformExitDialog()"), sdkCalls("SdkManager.showSDKBack"));
		click(BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void permissionsAndScreen() {
		start("1");
		// The same request is made before and after CAMERA is granted. Only the second reaches
		// checkPermissions, and together they give the events false and the permission name.
		call("SdkManager.requestPermission", "android.permission.CAMERA", "for photos");
		shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
		assertEquals(Arrays.asList("invoke(checkPermissions, {msg=for photos, pemissions=android.permission.CAMERA, "
				+ "needShowCustomRequestDialog=true})"), sdkCalls("SdkManager.requestPermission", "android.permission.CAMERA", "for photos"));
		assertEquals(Arrays.asList("false", "android.permission.CAMERA"), events(EVENT + "REQUEST_PERMISSION"));
		call("SdkManager.hasCutout");
		// The call and the SDK's code 0 answer give HAS_CUTOUT false, then true.
		answer("hasCutout", 0, "", params());
		assertEquals(Arrays.asList("false", "true"), events(EVENT + "HAS_CUTOUT"));
		call("SdkManager.getStatusBarHeight");
		// Checks only that the height is above zero, not a set value.
		assertTrue(Integer.parseInt(events(EVENT + "STATUSBAR_HEIGHT").get(0)) > 0);
		call("SdkManager.getCutoutSize");
		// A failed answer with null params gives a cutout size of 0.
		answer("getCutoutSize", 1, "unsupported", null);
		assertEquals(Arrays.asList("0"), events(EVENT + "CUTOUT_SIZE"));
	}

	@Test
	public void platformCallsOnEnglish() {
		start("4001");
		// On 4001 these calls become hw_api special invokes, while facebookLike, customer
		// services, the full activity and the game strategy send nothing.
		assertEquals(Arrays.asList("special invoke(hw_api_storePraiseGuide, null)"), sdkCalls("SdkManager.showGPStore"));
		call("SdkManager.bindTempAccount");
		assertEquals(Arrays.asList("special invoke(hw_api_facebookShareAndLike, {hw_param_fb_roleId=r1, hw_param_fb_serverId=s1})"),
				sdkCalls("SdkManager.facebookShare", "a", "b", "s1", "r1"));
		call("SdkManager.translation", "hi");
		assertEquals(Arrays.asList("special invoke(hw_api_selectLanguage, {hw_param_language_type=en})"),
				sdkCalls("SdkManager.selectLanguage", "en"));
		assertEquals(Arrays.asList("special invoke(hw_api_deleteAccount, null)"), sdkCalls("SdkManager.deleteAccount"));
		assertEquals(NONE, sdkCalls("SdkManager.facebookLike", "a", "b", "s1", "r1"));
		assertEquals(NONE, sdkCalls("SdkManager.openCustomerServices", "s1", "r1"));
		assertEquals(NONE, sdkCalls("SdkManager.openFullActivity"));
		assertEquals(NONE, sdkCalls("SdkManager.showGameStrategy"));
		// Before any SDK answer, bindTempAccount, facebookShare and translation have each sent one
		// event: empty, false, and the input with empty output.
		assertEquals(Arrays.asList(""), events(EVENT + "BIND_TEMP_ACCOUNT"));
		assertEquals(Arrays.asList("false"), events(EVENT + "FACEBOOK_SHARE"));
		assertEquals(Arrays.asList("{\"input_str\":\"hi\",\"output_str\":\"\"}"), events(EVENT + "TRANSLATION"));

		// Code 1 answers complete them: the translated text; the bind fields joined as
		// username;timestamp;suid;sign; and share success.
		answer("hw_api_translateContent", 1, "你好", params());
		answer("hw_api_bindTempAccount", 1, "", params("hw_param_bind_username", "bob", "hw_param_bind_timestamp", "1700",
				"hw_param_bind_suid", "u9", "hw_param_bind_suidSignStr", "sig"));
		answer("hw_api_facebookShareAndLike", 1, "", params());
		assertEquals("{\"input_str\":\"hi\",\"output_str\":\"你好\"}", events(EVENT + "TRANSLATION").get(1));
		assertEquals(Arrays.asList("", "bob;1700;u9;sig"), events(EVENT + "BIND_TEMP_ACCOUNT"));
		assertEquals(Arrays.asList("false", "true"), events(EVENT + "FACEBOOK_SHARE"));
	}

	@Test
	public void platformCallsOnTheOtherPlatforms() {
		// 2001 uses separate share and like dialogs and has no language selection.
		start("2001");
		assertEquals(Arrays.asList("special invoke(hw_api_fbShowShareDialog, {hw_param_fb_roleId=r1, hw_param_fb_serverId=s1})"),
				sdkCalls("SdkManager.facebookShare", "a", "b", "s1", "r1"));
		assertEquals(Arrays.asList("special invoke(hw_api_fbShowLikeDialog, {hw_param_fb_roleId=r1, hw_param_fb_serverId=s1})"),
				sdkCalls("SdkManager.facebookLike", "a", "b", "s1", "r1"));
		assertEquals(NONE, sdkCalls("SdkManager.selectLanguage", "en"));

		start("3001");
		// 3001 uses kr_api names for share, customer services, banner and strategy.
		assertEquals(Arrays.asList("special invoke(kr_api_facebookApiInvites, {kr_param_fb_roleId=r1, kr_param_fb_serverId=s1})"),
				sdkCalls("SdkManager.facebookShare", "a", "b", "s1", "r1"));
		answer("kr_api_facebookApiInvites", 1, "", params());
		answer("kr_api_facebookApiInvites", 5, "", params());
		assertEquals(Arrays.asList("special invoke(kr_api_customDialog, null)"), sdkCalls("SdkManager.openCustomerServices", "s1", "r1"));
		assertEquals(Arrays.asList("special invoke(kr_api_showActivityFullBanner, null)"), sdkCalls("SdkManager.openFullActivity"));
		assertEquals(Arrays.asList("special invoke(kr_api_showGameStrategy, null)"), sdkCalls("SdkManager.showGameStrategy"));
		// On 3001 bindTempAccount calls the SDK's switchUser.
		assertEquals(Arrays.asList("switchUser()"), sdkCalls("SdkManager.bindTempAccount"));
		assertEquals(Arrays.asList("false", "false", "false", "true"), events(EVENT + "FACEBOOK_SHARE"));

		start("20003");
		// 20003 has no facebook share but opens customer services with the server and role ids.
		assertEquals(NONE, sdkCalls("SdkManager.facebookShare", "a", "b", "s1", "r1"));
		assertEquals(Arrays.asList("special invoke(hw_api_openCustomerServices, {hw_param_serverId=s1, hw_param_roleId=r1})"),
				sdkCalls("SdkManager.openCustomerServices", "s1", "r1"));
		assertEquals(Arrays.asList("special invoke(hw_api_fbShowLikeDialog, {hw_param_fb_roleId=r1, hw_param_fb_serverId=s1})"),
				sdkCalls("SdkManager.facebookLike", "a", "b", "s1", "r1"));

		start("1");
		assertEquals(NONE, sdkCalls("SdkManager.showGPStore"));
		assertEquals(NONE, sdkCalls("SdkManager.bindTempAccount"));
		// On pid 1 translation reaches no SDK method but still answers with the input and an empty
		// output.
		assertEquals(NONE, sdkCalls("SdkManager.translation", "hi"));
		assertEquals("{\"input_str\":\"hi\",\"output_str\":\"\"}", events(EVENT + "TRANSLATION").get(0));
		// Three arguments are too few, since facebookShare reads the role id as the fourth.
		assertEquals(NONE, sdkCalls("SdkManager.facebookShare", "a", "b", "s1"));
	}

	@Test
	public void realName() {
		start("1");
		// On pid 1 real name is supported; the getRealNameInfo call and its code 0 answer give the
		// events false, then true.
		assertEquals("true", call("SdkManager.isSupportRealName"));
		call("SdkManager.getRealNameInfo");
		answer("getRealNameInfo", 0, "", params());
		assertEquals(Arrays.asList("special invoke(submitCustomRealNameInfo, {name=Li, idNumber=110})"),
				sdkCalls("SdkManager.submitCustomRealNameInfo", "Li", "110"));
		assertEquals(Arrays.asList("special invoke(cancelCustomRealName, null)"), sdkCalls("SdkManager.cancelCustomRealName"));
		assertEquals(Arrays.asList("false", "true"), events(EVENT + "GET_REAL_NAME_INFO"));
		assertEquals(Arrays.asList("0;-1;0;real-name checks need the channel's server;-1;-1"), events(EVENT + "CUSTOM_REAL_NAME_CONFIG"));
	}

	@Test
	public void realNamePayload() {
		start("1");
		// Each answer becomes six semicolon-joined fields: 1 on code 0 and 0 otherwise, then
		// state, mode, message, loginMode and payMode. State 100 sends mode 0 although the params
		// say 2. A failure with null params sends zeros with its message.
		answer("setCallbackRealNameStateListener", 0, "ok", params("state", 101, "mode", 2, "loginMode", 1, "payMode", 3));
		answer("setCallbackRealNameStateListener", 0, "ok", params("state", 100, "mode", 2, "loginMode", 1, "payMode", 3));
		answer("setCallbackRealNameStateListener", 2, "no", null);
		assertEquals(Arrays.asList("1;101;2;ok;1;3", "1;100;0;ok;1;3", "0;0;0;no;0;0"), events(EVENT + "CUSTOM_REAL_NAME_CONFIG"));
	}

	@Test
	public void qrScan() {
		start("1");
		// openQRScan also shows a toast; the answers 0, 2 and 3 map to failed, succeed and cancel.
		assertEquals(Arrays.asList("invoke(openQRScan, {callbackInfo=cb1})"), sdkCalls("SdkManager.openQRScan", "cb1"));
		assertEquals("openQRScan needs the channel's online service", ShadowToast.getTextOfLatestToast());
		answer("openQRScan", 0, "", params());
		answer("openQRScan", 2, "", params());
		answer("openQRScan", 3, "", params());
		assertEquals(Arrays.asList("failed", "succeed", "cancel"), events(EVENT + "QR_SCAN"));
		// With empty funcs, openQRScan reaches no SDK method.
		System.setProperty("fnsdk.funcs", "");
		start("1");
		assertEquals(NONE, sdkCalls("SdkManager.openQRScan", "cb1"));
	}
}
