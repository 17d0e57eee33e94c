/*
 * Connects the game's script layer to a third-party SDK (SsjjFNSDK / SsjjFNSpecial): the
 * script-facing methods take a JSONArray of positional string arguments and mostly return at once,
 * while results travel back later as named events through UnityUtils.SendLuaEvent. Many calls are
 * posted to the UI thread of UnityPlayer.currentActivity, and several branch on which of
 * FNHKWrapper, FNKoreaWrapper, FNJPWrapper or FNENWrapper reports itself as the target platform.
 * Five fields form the shared state: an init flag, a version-checked flag, an APK-downloading
 * flag, the logged-in user and a deferred-login flag. The order is start → initSDK, which
 * registers the user listener and then runs or skips the update check; login, switchUser and
 * logout stay inert or deferred until that check marks the version as checked, and a deferred
 * login is replayed at that moment.
 */
package com.zero.manager.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.ssjj.fnsdk.core.FNInfo;
import com.ssjj.fnsdk.core.SsjjFNListener;
import com.ssjj.fnsdk.core.SsjjFNParams;
import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.SsjjFNSpecial;
import com.ssjj.fnsdk.core.entity.SsjjFNProduct;
import com.ssjj.fnsdk.core.entity.SsjjFNTag;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.ssjj.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.ssjj.fnsdk.core.listener.SsjjFNExitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNPayListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUserListener;
import com.ssjj.fnsdk.core.share.FNShare;
import com.sy7.ActivityUtils;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.define.LocationString;
import com.zero.main.BaseManager;
import com.zero.tools.ZLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the login and version-check state machine for the SDK; every SDK user callback registered
 * here reads or writes the same private fields, so most state changes happen on the UI thread
 * inside posted runnables.
 */
public class SdkManager extends BaseManager {

    /**
     * Payload of the permission event when the request is refused; on success the permission name
     * itself is sent instead, so the script tells the two apart by comparing against "false".
     */
    private final String SDK_REQUEST_PERMISSION_FAIL = "false";

    /**
     * Starts uninitialised, with the version unchecked, no APK download running, no logged-in user
     * and no login waiting for the version check; these match Java's field defaults.
     */
    public SdkManager() {
        isInited = false;
        isCheckedVersion = false;
        isDowningApk = false;
        loginUser = null;
        isNeedCallLoginAfterCheckVersion = false;
    }

    /**
     * Posts initialisation to the UI thread; because isSDKEnabled() returns a constant true,
     * initSDK is always reached. Only exceptions thrown while initSDK posts its own runnable are
     * caught here and shown as a toast; work done inside that later runnable is outside this try.
     */
    @Override
    public void start(Bundle bundle) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSDKEnabled()) {
                    try {
                        initSDK(null);
                    } catch (Exception e) {
                        ActivityUtils.toast(e.getMessage());
                    }
                }
            }
        });
    }

    public void testJavaCrash(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Called from start with null args, which are never read; returns "" before the posted
     * runnable has run, so callers cannot rely on the SDK being ready when this returns.
     */
    public String initSDK(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set first so that exit() releases the share module and calls the SDK exit even
                // if a later step in this runnable throws.
                isInited = true;
                // The user listener must be in place before the version check, because the check
                // can call login() at once, and the SDK reports login outcomes only through this
                // listener.
                setUserListener();

                // 初始化分享
                FNShare.getInstance().init(UnityPlayer.currentActivity);

                // On any of the four wrapper platforms the update check is skipped and the version
                // counts as checked at once; on every other platform isCheckedVersion only becomes
                // true after checkUpdate returns a code that leads to _checkAppVersionOk.
                if (FNHKWrapper.isTargetPlatform() ||
                        FNKoreaWrapper.isTargetPlatform() ||
                        FNJPWrapper.isTargetPlatform() ||
                        FNENWrapper.isTargetPlatform()) {
                    _checkAppVersionOk();
                } else {
                    checkAppVersion_New();
                }

                // 初始化自定义实名验证
                initCustomRealName();
            }
        });

        return "";
    }

    /**
     * String form of isSDKEnabled() for script callers; with the current implementation it always
     * answers "true".
     */
    public String isSDKEnabled(JSONArray args) throws JSONException {
        return isSDKEnabled() ? "true" : "false";
    }

    /**
     * Script entry point for login(); the actual work, including deferral until the version check
     * completes, happens in the no-argument overload.
     */
    public String login(JSONArray args) throws JSONException {
        login();

        return "";
    }

    /**
     * Answers "true" when the SDK supports either switching users or logging out, which are
     * exactly the two SDK calls switchUser can fall back to; "false" means switchUser would only
     * clear the local user via _onLogout.
     */
    public String checkSwitchUserApi(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_switchUser)) {
                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CHECK_SWITCH_USER_API", "true");
                } else if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_logout)) {
                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CHECK_SWITCH_USER_API", "true");
                } else {
                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CHECK_SWITCH_USER_API", "false");
                }
            }
        });

        return "";
    }

    /**
     * Does nothing at all until the version check has passed. Outcomes are not returned here; they
     * arrive through the user listener's switch, login or logout events, or through the
     * bind-status event on the tag-specific path.
     */
    public String switchUser(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCheckedVersion) {
                    String sdkTag = FNInfo.getRawFNPTag();
                    // For this one raw platform tag the call is replaced by a special SDK
                    // function, and its callback posts the bind-status event carrying the
                    // "4399_param_get_bindinfo" object cast to String, not a switch-user event.
                    if ("4399jm".equals(sdkTag)) {
                        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "4399SenselessAccountSetFunc", null,
                                new SsjjFNListener() {
                                    public void onCallback(int code, String msg, SsjjFNParams data) {
                                        UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", (String) data.getObj("4399_param_get_bindinfo"));
                                    }
                                });
                    } else {
                        boolean isSurportSwitchUser = SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_switchUser);
                        // Even when the SDK supports switching users, the "manling" tag is forced
                        // onto the logout path. Example: tag "manling" with both switchUser and
                        // logout supported ends in SsjjFNSDK.logout.
                        boolean isManling = "manling".equals(sdkTag);

                        if (isSurportSwitchUser && (!isManling)) {
                            SsjjFNSDK.getInstance().switchUser(UnityPlayer.currentActivity);
                        } else {
                            if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_logout)) {
                                SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
                            } else {
                                // Neither SDK function is available, so the logout is simulated
                                // locally; the script still receives the same logout event it
                                // would get from the SDK listener.
                                _onLogout();
                            }
                        }
                    }
                }
            }
        });

        return "";
    }

    /**
     * Ignored until the version check has passed. When the SDK cannot log out, _onLogout clears
     * loginUser and sends the logout event directly, so script code sees one event shape in both
     * cases.
     */
    public String logout(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCheckedVersion) {
                    if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_logout)) {
                        SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
                    } else {
                        _onLogout();
                    }
                }
            }
        });

        return "";
    }

    public String setOauth(JSONArray args) throws JSONException {
        // Read before posting so a missing argument throws JSONException to the caller instead of
        // failing later on the UI thread.
        final String content = args.getString(0);

        // Logs the full OAuth content at warning level before handing it to the SDK.
        ZLogger.Warning("[SdkManager.setOauth], " + content);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().setOauthData(UnityPlayer.currentActivity, content);
            }
        });

        return "";
    }

    /**
     * Not gated by the version check. The callback maps codes as follows: 5 sends the bind-info
     * object as a String, 4 sends "false", 0 sends "unknown"; any other code sends no event.
     */
    public String isBindPhone(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "4399SenselessGetBindInfo", null, new SsjjFNListener() {
                    public void onCallback(int code, String msg, SsjjFNParams data) {
                        if (code == 5) {
                            UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", (String) data.getObj("4399_param_get_bindinfo"));
                        } else if (code == 4) {
                            UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", "false");
                        } else if (code == 0) {
                            UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", "unknown");
                        }
                    }
                });
            }
        });

        // Unlike the other script entry points, this returns a fixed non-empty marker string; the
        // real answer still arrives only through the bind-status event.
        return "returnByIsBindPhone";
    }

    /**
     * Runs on the calling thread rather than being posted, and does nothing when the SDK lacks
     * "showWebView"; no callback is passed, so nothing is reported back.
     */
    public String showUserAgreement(JSONArray args) throws JSONException {
        String webType = args.getString(0);

        if (SsjjFNSDK.getInstance().isSurportFunc("showWebView")) {
            SsjjFNParams data = new SsjjFNParams();
            data.put("webType", webType);
            // Always requests a non-fullscreen web view; only webType varies with the caller.
            data.put("fullScreen", "false");

            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "showWebView", data, null);
        }

        return "";
    }

    /**
     * Expects positional string arguments in a fixed order; all are read here on the caller's
     * thread, so a missing index throws JSONException before anything is posted.
     */
    public String pay(JSONArray args) throws JSONException {
        final String uid = args.getString(0);
        final String productName = args.getString(1);
        final String productDesc = args.getString(2);
        final String price = args.getString(3);
        final String productCount = args.getString(4);
        final String rate = args.getString(5);
        final String productId = args.getString(6);
        final String coinName = args.getString(7);
        final String callbackInfo = args.getString(8);
        final String serverId = args.getString(9);
        final String roleName = args.getString(10);
        final String roleId = args.getString(11);
        final String level = args.getString(12);
        args.getString(13);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNProduct product = new SsjjFNProduct();
                product.uid = uid;
                product.productName = productName;
                product.productDesc = productDesc;
                product.price = price;
                product.productCount = productCount;
                // rate must be a decimal integer string such as "10", which becomes 10. Parsing
                // happens inside the runnable, so a non-numeric value throws NumberFormatException
                // on the UI thread after pay has already returned "".
                product.rate = Integer.parseInt(rate);
                product.productId = productId;
                product.coinName = coinName;
                product.callbackInfo = callbackInfo;
                product.serverId = serverId;
                product.roleName = roleName;
                product.roleId = roleId;
                product.level = level;

                // The outcome comes back as exactly one of three events: success and cancel carry
                // no payload, and failure carries the SDK's message.
                SsjjFNSDK.getInstance().pay(UnityPlayer.currentActivity, product, new SsjjFNPayListener() {
                    public void onSucceed() {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED");
                    }

                    public void onFailed(String msg) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED", msg);
                    }

                    public void onCancel() {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_CANCEL");
                    }
                });
            }
        });

        return "";
    }

    /**
     * Takes the same first thirteen positional fields as pay and builds an identical product, but
     * only reports it to the SDK; it checks for no function support and passes no listener, so the
     * script gets no result.
     */
    public String logPayFinish(JSONArray args) throws JSONException {
        final String uid = args.getString(0);
        final String productName = args.getString(1);
        final String productDesc = args.getString(2);
        final String price = args.getString(3);
        final String productCount = args.getString(4);
        final String rate = args.getString(5);
        final String productId = args.getString(6);
        final String coinName = args.getString(7);
        final String callbackInfo = args.getString(8);
        final String serverId = args.getString(9);
        final String roleName = args.getString(10);
        final String roleId = args.getString(11);
        final String level = args.getString(12);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNProduct product = new SsjjFNProduct();
                product.uid = uid;
                product.productName = productName;
                product.productDesc = productDesc;
                product.price = price;
                product.productCount = productCount;
                product.rate = Integer.parseInt(rate);
                product.productId = productId;
                product.coinName = coinName;
                product.callbackInfo = callbackInfo;
                product.serverId = serverId;
                product.roleName = roleName;
                product.roleId = roleId;
                product.level = level;

                SsjjFNParams params = new SsjjFNParams();
                // The SDK reads the product object from this params key; it is stored with putObj
                // because it is an object rather than a string.
                params.putObj("param_pay_productinfo", product);

                // Logs the product id before the report so each reported purchase can be matched
                // in the log.
                ZLogger.Info("call func_logPayFinish", productId);
                SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "func_logPayFinish", params, null);
            }
        });

        return "";
    }

    /**
     * Shows the SDK's floating bar only if it is supported; otherwise the call is a silent no-op.
     */
    public String showAssistant(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_showFloatBar)) {
                    SsjjFNSDK.getInstance().showFloatBar(UnityPlayer.currentActivity);
                }
            }
        });

        return "";
    }

    /**
     * Counterpart of showAssistant with the same support guard; hiding an unsupported bar does
     * nothing.
     */
    public String closeAssistant(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_hideFloatBar)) {
                    SsjjFNSDK.getInstance().hideFloatBar(UnityPlayer.currentActivity);
                }
            }
        });

        return "";
    }

    /**
     * Builds a synchronous JSON snapshot of twelve SDK and device values. Any exception is
     * swallowed and "" is returned, so callers must treat an empty string as failure.
     */
    public String getFnInfo(JSONArray args) throws JSONException {
        String ret = "";
        try {
            JSONObject fnInfoJsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so an info getter that returns
            // null makes that field absent from the result instead of null.
            fnInfoJsonObject.put("DeviceId", FNInfo.getDeviceId(UnityPlayer.currentActivity));
            fnInfoJsonObject.put("DeviceName", FNInfo.getDeviceName());
            fnInfoJsonObject.put("DeviceType", FNInfo.getDeviceType());
            fnInfoJsonObject.put("FNChannel", FNInfo.getFNChannel());
            fnInfoJsonObject.put("FNGid", FNInfo.getFNGid());
            fnInfoJsonObject.put("FNPid", FNInfo.getFNPid());
            fnInfoJsonObject.put("FNPTag", FNInfo.getFNPTag());
            fnInfoJsonObject.put("NetworkName", FNInfo.getNetworkName(UnityPlayer.currentActivity));
            fnInfoJsonObject.put("RawFNPid", FNInfo.getRawFNPid());
            fnInfoJsonObject.put("RawFNPTag", FNInfo.getRawFNPTag());
            fnInfoJsonObject.put("SYChannel", FNInfo.getSYChannel());
            fnInfoJsonObject.put("channelType", FNInfo.getValue("channelType"));
            ret = fnInfoJsonObject.toString();
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Despite its name, this restarts the activity through restartActivityDelay rather than
     * calling exit().
     */
    public String exit(JSONArray args) throws JSONException {
        restartActivityDelay();

        return "";
    }

    /**
     * Restarts only after the user confirms the localised dialog; no listener is attached to
     * dismissing it. Returns void, unlike most script entry points.
     */
    public void restart(JSONArray args) throws JSONException {
        ActivityUtils.showConfirm(LocationString.GetString(LocationString.TIP),
                LocationString.GetString(LocationString.RESTART), LocationString.GetString(LocationString.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartActivityDelay();
                    }
                });
    }

    /**
     * 处理安卓物理按键的back事件
     */
    public String onKeycodeBack(JSONArray args) throws JSONException {
        // Makes no exit decision here; it only forwards the back key to the script as an event
        // with no payload.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CODE_BACK");
            }
        });

        return "";
    }

    /**
     * Prefers the SDK's own exit dialog when it is supported; otherwise builds a local two-button
     * dialog. Both paths finish through exit(), which picks the SDK exit or a plain exit depending
     * on isInited.
     */
    public String showSDKBack(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)) {
                    SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {
                        @Override
                        public void onExit() {
                            // The platform dialog confirmed exit, so it runs the same shutdown as
                            // the local dialog's positive button.
                            exit();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // Fallback dialog with hard-coded Chinese text; cancelling only dismisses it,
                    // and the game keeps running.
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                    builder.setMessage("确定退出游戏吗？");
                    builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Dismissed before exit() so the dialog is not left attached while the
                            // activity shuts down.
                            exit();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });

        return "";
    }

    /**
     * Expects seven positional strings (uid, role id, role name, role level, server id, server
     * name, gift code), all read before the UI post so missing ones throw JSONException to the
     * caller.
     */
    public String giftCodeUpload(JSONArray args) throws JSONException {
        final String uid = args.getString(0);
        final String roleId = args.getString(1);
        final String roleName = args.getString(2);
        final String roleLevel = args.getString(3);
        final String serverId = args.getString(4);
        final String serverName = args.getString(5);
        final String giftCode = args.getString(6);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the SDK lacks this function, only a warning is logged and no report is
                // made.
                if (SsjjFNSDK.getInstance().isSurportFunc("logGiftCodeActive")) {
                    SsjjFNParams data = new SsjjFNParams();
                    data.put("uid", uid);
                    data.put("roleId", roleId);
                    data.put("roleName", roleName);
                    data.put("roleLevel", roleLevel);
                    data.put("serverId", serverId);
                    data.put("serverName", serverName);
                    data.put("giftCode", giftCode);

                    SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGiftCodeActive", data, new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams data) {
                            // Only non-zero codes are logged; the script receives no event in
                            // either case.
                            if (code != 0) {
                                ZLogger.Warning("code {0} msg {1}", code + "", msg);
                            }
                        }
                    });
                } else {
                    ZLogger.Warning("not isSurpport");
                }
            }
        });

        return "";
    }

    /**
     * Constant switch consulted by start; returning false would skip initSDK entirely and leave
     * isInited false for exit().
     */
    public boolean isSDKEnabled() {
        return true;
    }

    /**
     * Reads the flag maintained by _changeIsDowningApk, using the same "1"/"0" encoding it sends
     * to the callback.
     */
    public String getIsDowningApk(JSONArray args) throws JSONException {
        return isDowningApk ? "1" : "0";
    }

    /**
     * Until the version check passes, the request is only recorded, and several early calls
     * collapse into one flag; _checkAppVersionOk later calls this method again. After the check,
     * the SDK login opens only when no user is held, so a second call while logged in does nothing
     * until loginUser is cleared by logout, failure or cancel.
     */
    public void login() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCheckedVersion) {
                    if (loginUser == null) {
                        SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
                    }
                } else {
                    // Remembered so that _checkAppVersionOk can replay the login once the update
                    // check allows it.
                    isNeedCallLoginAfterCheckVersion = true;
                }
            }
        });
    }

    /**
     * When the SDK was initialised, this releases the share module and waits for the SDK's exit
     * completion before the process-level exit; otherwise it exits directly, because no SDK
     * session exists.
     */
    public void exit() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInited) {
                    // Released before the SDK exit so the share module is torn down while the
                    // activity is still alive.
                    FNShare.getInstance().release(UnityPlayer.currentActivity);

                    SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {
                        public void onCompleted() {
                            ActivityUtils.simpleExit();
                        }
                    });
                } else {
                    ActivityUtils.simpleExit();
                }
            }
        });
    }

    /**
     * Shared by exit(args) and the confirm button in restart, so both restart paths use the same
     * delay argument.
     */
    public void restartActivityDelay() {
        ActivityUtils.restartActivityDelay(1);
    }

    /**
     * Maps checkUpdate codes to state changes: 1 and -1 mark the version as checked; 5 and 6 set
     * the downloading flag; 7 clears it and then marks the version as checked; 8 exits; all other
     * codes, including -6, 9, -7, 3 and 4, change nothing. Example: code 7 sends "0" to the
     * download callback, sets isCheckedVersion, and replays any deferred login.
     */
    private void checkAppVersion_New() {
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "checkUpdate", null, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                // 根据更新检查结果决定继续登录、标记下载状态或退出
                if (code == 1) {
                    _checkAppVersionOk();
                } else if (code == -1) {
                    _checkAppVersionOk();
                } else if (code != -6 && code != 9 && code != -7 && code != 3 && code != 4) {
                    if (code == 5) {
                        _changeIsDowningApk(true);
                    } else if (code == 6) {
                        _changeIsDowningApk(true);
                    } else if (code == 7) {
                        _changeIsDowningApk(false);
                        _checkAppVersionOk();
                    } else if (code == 8) {
                        // Runs the full exit() path, which, because isInited is already true, goes
                        // through the SDK exit.
                        exit();
                    }
                }
            }
        });
    }

    /**
     * The flag is updated before the callback, so getIsDowningApk reflects the new state even if
     * UnityUtils.call throws, since that exception is swallowed.
     */
    private void _changeIsDowningApk(boolean isDowning) {
        isDowningApk = isDowning;
        try {
            UnityUtils.call("callback_CheckUpdateDownload", isDowningApk ? "1" : "0");
        } catch (Exception e) {
        }
    }

    /**
     * The single place where the version becomes checked, reached either directly on the wrapper
     * platforms or from checkUpdate codes 1, -1 and 7.
     */
    private void _checkAppVersionOk() {
        isCheckedVersion = true;
        if (isNeedCallLoginAfterCheckVersion) {
            // login() posts its own runnable, so the replayed login opens after the current
            // callback returns. The flag is not cleared here.
            login();
        }
    }

    /**
     * Set at the start of the initSDK runnable; exit() uses it to choose between the SDK exit and
     * a plain exit.
     */
    private boolean isInited;
    /**
     * Gates login, switchUser and logout; false until _checkAppVersionOk runs.
     */
    private boolean isCheckedVersion;
    /**
     * True while the update download reported by checkUpdate codes 5 and 6 is in progress; cleared
     * by code 7.
     */
    private boolean isDowningApk;
    /**
     * Non-null only after a login or switch succeeded and its JSON was built; cleared by failure,
     * cancel and logout. While it is set, login() does not reopen the SDK login.
     */
    private SsjjFNUser loginUser;
    /**
     * Set by a login() that arrives before the version check and consumed by _checkAppVersionOk.
     */
    private boolean isNeedCallLoginAfterCheckVersion;

    /**
     * Login success, failure and cancel all send the same login event carrying a JSON object with
     * name, uid, ext and errorMsg; errorMsg is empty on success and a localised message otherwise,
     * so the script can use it to tell the cases apart.
     */
    private void setUserListener() {
        SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener() {
            @Override
            public void onLoginSucceed(SsjjFNUser user) {
                // Fallback payload kept if building the JSON throws. A null user makes user.name
                // throw, which lands in the catch, leaves loginUser null, and sends this literal
                // string.
                String json = "loginFailed + jsonException";
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("name", user.name);
                    jo.put("uid", user.uid);
                    jo.put("ext", user.ext);
                    jo.put("errorMsg", "");
                    json = jo.toString();

                    // Stored only after the JSON was built, so a failed serialisation never leaves
                    // a user that would block the next login().
                    loginUser = user;
                } catch (Exception e) {
                    loginUser = null;
                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", json);
            }

            @Override
            public void onSwitchUser(SsjjFNUser user) {
                // Same payload rules as a login success, but sent as the switch-user event, so the
                // script must handle a replaced identity separately from a first login.
                String json = "loginFailed + jsonException";
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("name", user.name);
                    jo.put("uid", user.uid);
                    jo.put("ext", user.ext);
                    jo.put("errorMsg", "");
                    json = jo.toString();

                    loginUser = user;
                } catch (Exception e) {
                    loginUser = null;
                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_SWITCH_USER", json);
            }

            @Override
            public void onLoginFailed(String errorMsg) {
                // Cleared first so the next login() reopens the SDK login.
                loginUser = null;
                // A null message becomes the text "null" so the concatenation below always has two
                // parts.
                final String errorText = (errorMsg == null ? "null" : errorMsg);
                String card = "null";
                try {
                    // The device id is read through TelephonyManager; a null id or any exception,
                    // such as a missing permission, leaves "null". Example: no id and error
                    // "timeout" give ext "null timeout".
                    card = ((TelephonyManager) UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    if (card == null) {
                        card = "null";
                    }
                } catch (Exception e) {
                }
                card = card + " " + errorText;

                String json = "loginFailed + jsonException";
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("name", "");
                    jo.put("uid", "");
                    jo.put("ext", card);
                    // errorMsg carries the localised failure text for display, while the raw SDK
                    // error travels in ext together with the device id.
                    jo.put("errorMsg", LocationString.GetString(LocationString.LOGIN_FAIL));
                    json = jo.toString();
                } catch (Exception e) {
                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", json);
            }

            @Override
            public void onLoginCancel() {
                // Cleared so a later login() can open the SDK login again after the user backed
                // out.
                loginUser = null;

                String json = "loginFailed + jsonException";
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("name", "");
                    jo.put("uid", "");
                    jo.put("ext", "");
                    // Cancel is told apart from failure only by this localised string; ext is
                    // empty here.
                    jo.put("errorMsg", LocationString.GetString(LocationString.LOGIN_CANCEL));
                    json = jo.toString();
                } catch (Exception e) {
                }

                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", json);
            }

            @Override
            public void onLogout() {
                // SDK-initiated logouts share _onLogout with the local fallbacks in logout() and
                // switchUser(), so the script sees one event shape.
                _onLogout();
            }

            @Override
            public void onLogoutException(String msg) {
                // Only shows a toast: loginUser is kept and no event reaches the script.
                ActivityUtils.toast("logout异常");
            }
        });
    }

    /**
     * Clears the logged-in user, so that a later login() opens the SDK login again, and sends the
     * logout event with all four fields empty. The same payload is used whether the SDK or this
     * class triggered the logout.
     */
    private void _onLogout() {
        loginUser = null;
        // Literal fallback sent if building the JSON fails; the logout event is always posted
        // either way.
        String json = "loginFailed + jsonException";
        try {
            JSONObject jo = new JSONObject();
            jo.put("name", "");
            jo.put("uid", "");
            jo.put("ext", "");
            jo.put("errorMsg", "");
            json = jo.toString();
        } catch (Exception e) {
        }

        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGOUT", json);
    }

    /**
     * Below Android M, returns "true" synchronously and sends no event, because runtime permission
     * requests do not exist there. From M onwards, returns "" and the answer arrives only as the
     * permission event, so callers must handle both paths.
     */
    public String requestPermission(JSONArray args) throws JSONException {
        final String permissionName = args.getString(0);
        final String msg = args.getString(1);

        String result = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = "true";
        } else {
            SsjjFNParams data = new SsjjFNParams();
            data.put("msg", msg);
            data.put("pemissions", permissionName);
            // Asks the SDK to show its own rationale dialog using msg before the system prompt.
            data.put("needShowCustomRequestDialog", "true"); // 是否用自定义的权限允许弹窗
            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "checkPermissions", data, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String msg, SsjjFNParams data) {
                    // 授权回调
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 0 means granted and sends the permission name back, letting the
                            // script match concurrent requests; any other code sends "false".
                            if (code == 0) {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_REQUEST_PERMISSION", permissionName);
                            } else {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_REQUEST_PERMISSION", SDK_REQUEST_PERMISSION_FAIL);
                            }
                        }
                    });
                }
            });
        }

        return result;
    }

    /**
     * Invoked on the calling thread without a support check; the callback is re-posted to the UI
     * thread and maps code 0 to "true" and every other code to "false".
     */
    public String hasCutout(JSONArray args) throws JSONException {
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "hasCutout", null, new SsjjFNListener() {
            @Override
            public void onCallback(final int code, String msg, final SsjjFNParams data) {
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_HAS_CUTOUT", "true");
                        } else {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_HAS_CUTOUT", "false");
                        }
                    }
                });
            }
        });

        return "";
    }

    public String getStatusBarHeight(JSONArray args) throws JSONException {
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "getStatusBarHeight", null, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, final SsjjFNParams data) {
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null data object sends no event, so the script receives a height only
                        // when the SDK returns a result object.
                        if (data != null) {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_STATUSBAR_HEIGHT", data.get("statusBarHeight"));
                        }
                    }
                });
            }
        });

        return "";
    }

    /**
     * Same pattern as getStatusBarHeight, reading the "height" value; nothing is sent when data is
     * null.
     */
    public String getCutoutSize(JSONArray args) throws JSONException {
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "getCutoutSize", null, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, final SsjjFNParams data) {
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CUTOUT_SIZE", data.get("height"));
                        }
                    }
                });
            }
        });

        return "";
    }

    /**
     * Calls the same special SDK function on each of the four wrapper platforms and does nothing
     * on any other platform; no result is reported to the script.
     */
    public String showGPStore(JSONArray args) throws JSONException {
        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_storePraiseGuide", null,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams data) {
                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    });
        } else if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_storePraiseGuide", null, new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams data) {
                        }
                    });
        } else if (FNJPWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_storePraiseGuide", null, new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams data) {
                        }
                    });
        } else if (FNENWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_storePraiseGuide", null,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams data) {
                        }
                    });
        }

        return "";
    }

    /**
     * On the HK, JP and EN wrappers the success payload joins four result values with ';' in the
     * order username;timestamp;suid;suidSignStr, for example "a;1;b;c", and failure sends "". Each
     * branch compares against its own FNApi success constant. String.format renders a missing
     * value as "null".
     */
    public String bindTempAccount(JSONArray args) throws JSONException {
        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_bindTempAccount", null, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String msg, final SsjjFNParams data) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == FNApiHK.code_success) {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT"
                                        , String.format("%s;%s;%s;%s"
                                                , data.get("hw_param_bind_username")
                                                , data.get("hw_param_bind_timestamp")
                                                , data.get("hw_param_bind_suid")
                                                , data.get("hw_param_bind_suidSignStr")
                                        )
                                );
                            } else {
                                ZLogger.Warning("bind temp account failure");
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT", "");
                            }
                        }
                    });
                }
            });
        } else if (FNKoreaWrapper.isTargetPlatform()) {
            // On the Korea wrapper binding is replaced by switchUser, so no bind event is sent,
            // and the result comes through the switch, login or logout events instead.
            switchUser(args);
        } else if (FNJPWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_bindTempAccount", null, new SsjjFNListener() {
                        @Override
                        public void onCallback(final int code, String msg, final SsjjFNParams data) {
                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (code == FNApiJP.code_success) {
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT"
                                                , String.format("%s;%s;%s;%s"
                                                        , data.get("hw_param_bind_username")
                                                        , data.get("hw_param_bind_timestamp")
                                                        , data.get("hw_param_bind_suid")
                                                        , data.get("hw_param_bind_suidSignStr")
                                                )
                                        );
                                    } else {
                                        ZLogger.Warning("bind temp account failure");
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT", "");
                                    }
                                }
                            });
                        }
                    }
            );
        } else if (FNENWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity,
                    "hw_api_bindTempAccount", null, new SsjjFNListener() {
                        @Override
                        public void onCallback(final int code, String msg, final SsjjFNParams data) {
                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (code == FNApiEN.code_success) {
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT"
                                                , String.format("%s;%s;%s;%s"
                                                        , data.get("hw_param_bind_username")
                                                        , data.get("hw_param_bind_timestamp")
                                                        , data.get("hw_param_bind_suid")
                                                        , data.get("hw_param_bind_suidSignStr")
                                                )
                                        );
                                    } else {
                                        ZLogger.Warning("bind temp account failure");
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT", "");
                                    }
                                }
                            });
                        }
                    });
        }

        return "";
    }

    /**
     * Only indexes 2 (server id) and 3 (role id) are read, but an array shorter than four still
     * throws JSONException. FNJPWrapper has no branch, so on JP and on non-wrapper platforms no
     * share event is sent.
     */
    public String facebookShare(JSONArray args) throws JSONException {
        final String serverId = args.getString(2);
        final String roleId = args.getString(3);

        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNParams data = new SsjjFNParams();
            data.put("hw_param_fb_roleId", roleId);
            data.put("hw_param_fb_serverId", serverId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_fbShowShareDialog", data,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(final int code, String msg, SsjjFNParams params) {
                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (code == FNApiHK.code_success) {
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_FACEBOOK_SHARE", "true");
                                    } else {
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_FACEBOOK_SHARE", "false");
                                    }
                                }
                            });
                        }
                    });
        } else if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNParams data = new SsjjFNParams();
            data.put("kr_param_fb_roleId", roleId);
            data.put("kr_param_fb_serverId", serverId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "kr_api_facebookApiInvites", data,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(final int code, String msg, SsjjFNParams params) {
                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The Korea branch treats the literal code 5 as success
                                    // instead of an FNApi success constant.
                                    if (code == 5) {
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_FACEBOOK_SHARE", "true");
                                    } else {
                                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_FACEBOOK_SHARE", "false");
                                    }
                                }
                            });
                        }
                    });
        } else if (FNENWrapper.isTargetPlatform()) {
            SsjjFNParams data = new SsjjFNParams();
            data.put("hw_param_fb_roleId", roleId);
            data.put("hw_param_fb_serverId", serverId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_facebookShareAndLike", data, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String msg, SsjjFNParams params) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == FNApiEN.code_success) {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_FACEBOOK_SHARE", "true");
                            } else {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_FACEBOOK_SHARE", "false");
                            }
                        }
                    });
                }
            });
        }

        return "";
    }

    /**
     * Only the HK and JP wrappers act, using the same fb parameter keys; the callback ignores the
     * result, so the script is never told the outcome.
     */
    public String facebookLike(JSONArray args) throws JSONException {
        final String serverId = args.getString(2);
        final String roleId = args.getString(3);

        if (FNHKWrapper.isTargetPlatform() || FNJPWrapper.isTargetPlatform()) {
            SsjjFNParams data = new SsjjFNParams();
            data.put("hw_param_fb_roleId", roleId);
            data.put("hw_param_fb_serverId", serverId);

            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_fbShowLikeDialog", data, new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams params) {
                        }
                    }
            );
        }

        return "";
    }

    /**
     * Synchronous support query; the result comes back as "true" or "false".
     */
    public String isSupportRealName(JSONArray args) throws JSONException {
        return SsjjFNSDK.getInstance().isSurportFunc("realNameAntiAddiction") ? "true" : "false";
    }

    /**
     * Code 0 sends "true" and every other code sends "false"; the info carried in params is not
     * forwarded.
     */
    public String getRealNameInfo(JSONArray args) throws JSONException {
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "getRealNameInfo", null, new SsjjFNListener() {
            @Override
            public void onCallback(final int code, String msg, SsjjFNParams params) {
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_GET_REAL_NAME_INFO", "true");
                        } else {
                            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_GET_REAL_NAME_INFO", "false");
                        }
                    }
                });
            }
        });

        return "";
    }

    /**
     * Called once per initSDK and registers a long-lived listener. Every callback sends
     * "validated;state;mode;msg;loginMode;payMode". Example: code 0, state 101, mode 2, loginMode
     * 1, payMode 0 and msg "ok" give "1;101;2;ok;1;0".
     */
    private void initCustomRealName() {
        SsjjFNParams params = new SsjjFNParams();
        params.put("isUseSDKRealNameDialog", "false");//	 是否要使用sdk内实名化弹窗
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "setCallbackRealNameStateListener",
                params, new SsjjFNListener() {
                    @Override
                    public void onCallback(final int code, final String msg, final SsjjFNParams data) {
                        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZLogger.Warning("initCustomRealName, code = " + code);
                                // validated is 1 only for code 0; any other code gives 0.
                                int validated = code == 0 ? 1 : 0;
                                int state = 0;
                                int mode = 0;
                                int loginMode = 0;
                                int payMode = 0;

                                // With null data every numeric field stays 0; with data present, a
                                // missing key yields the default -1 instead.
                                if (data != null) {
                                    state = (Integer) data.get("state", -1);
                                    loginMode = (Integer) data.get("loginMode", -1);
                                    payMode = (Integer) data.get("payMode", -1);

                                    // mode is read only when state is 101; for any other state it
                                    // is reported as 0.
                                    if (state == 101) {
                                        mode = (Integer) data.get("mode", -1);
                                    }
                                }

                                String format = "initCustomRealName, validated = %d, state = %d, mode = %d, msg = %s, loginMode = %d, payMode = %d";
                                ZLogger.Warning(String.format(format, validated, state, mode, msg, loginMode, payMode));

                                format = "%d;%d;%d;%s;%d;%d";
                                String result = String.format(format, validated, state, mode, msg, loginMode, payMode);
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CUSTOM_REAL_NAME_CONFIG", result);
                            }
                        });
                    }
                });
    }

    /**
     * Passes name and id number to the SDK without a listener, so this call itself reports nothing
     * back.
     */
    public String submitCustomRealNameInfo(JSONArray args) throws JSONException {
        String name = args.getString(0);
        String idNumber = args.getString(1);

        SsjjFNParams data = new SsjjFNParams();
        data.put("name", name);
        data.put("idNumber", idNumber);
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "submitCustomRealNameInfo", data, null);

        return "";
    }

    /**
     * Passes no parameters and no listener; any resulting state change is not reported by this
     * method.
     */
    public String cancelCustomRealName(JSONArray args) throws JSONException {
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "cancelCustomRealName", null, null);

        return "";
    }

    /**
     * Generic support query for any SDK function name taken from index 0.
     */
    public String isSupportFunc(JSONArray args) throws JSONException {
        String funcName = args.getString(0);

        return SsjjFNSDK.getInstance().isSurportFunc(funcName) ? "true" : "false";
    }

    public String openQRScan(JSONArray args) throws JSONException {
        final String callbackInfo = args.getString(0);

        // When the SDK lacks QR scanning, nothing happens and no event is sent.
        if (SsjjFNSDK.getInstance().isSurportFunc("openQRScan")) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("callbackInfo", callbackInfo);

            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "openQRScan", params, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, final String msg, final SsjjFNParams data) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZLogger.Warning("openQRScan, code = " + code);

                            // Codes 0, 1 and 2 map to "succeed", "failed" (also shown as a toast)
                            // and "cancel"; any other code sends no event.
                            if (code == 0) {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_QR_SCAN", "succeed");
                            } else if (code == 1) {
                                ActivityUtils.toast(msg);
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_QR_SCAN", "failed");
                            } else if (code == 2) {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_QR_SCAN", "cancel");
                            }
                        }
                    });
                }
            });
        }

        return "";
    }

    /**
     * Index 0 is the server id and index 1 the role id; both are read even though only the JP
     * branch uses them. Korea opens its dialog with no parameters, and other platforms do nothing.
     */
    public String openCustomerServices(JSONArray args) throws JSONException {
        String serverId = args.getString(0);
        String roleId = args.getString(1);

        if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "kr_api_customDialog", null, null);
        } else if (FNJPWrapper.isTargetPlatform()) {
            SsjjFNParams data = new SsjjFNParams();
            data.put("hw_param_serverId", serverId);
            data.put("hw_param_roleId", roleId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_openCustomerServices", data, null);
        }

        return "";
    }

    /**
     * Every branch ends in one translation event with JSON {input_str, output_str}: on success
     * output_str is the msg text, otherwise it is "". These callbacks send directly without
     * posting to the UI thread.
     */
    public String translation(JSONArray args) throws JSONException {
        final String input_str = args.getString(0);

        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNParams value = new SsjjFNParams();
            value.put("hw_param_translate_content", input_str);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_translateContent", value,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams params) {
                            String json = "";
                            if (code == FNApiHK.code_success) {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", msg);
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            } else {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", "");
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            }
                        }
                    });
        } else if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNParams value = new SsjjFNParams();
            value.put("hw_param_translate_content", input_str);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_translateContent", value,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams params) {
                            String json = "";
                            if (code == FNApiKorea.code_success) {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", msg);
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            } else {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", "");
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            }
                        }
                    });
        } else if (FNJPWrapper.isTargetPlatform()) {
            SsjjFNParams value = new SsjjFNParams();
            value.put("hw_param_translate_content", input_str);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_translateContent", value,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams params) {
                            String json = "";
                            if (code == FNApiJP.code_success) {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", msg);
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            } else {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", "");
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            }
                        }
                    });
        } else if (FNENWrapper.isTargetPlatform()) {
            SsjjFNParams value = new SsjjFNParams();
            value.put("hw_param_translate_content", input_str);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_translateContent", value,
                    new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams params) {
                            String json = "";
                            if (code == FNApiEN.code_success) {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", msg);
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            } else {
                                try {
                                    JSONObject jo = new JSONObject();
                                    jo.put("input_str", input_str);
                                    jo.put("output_str", "");
                                    json = jo.toString();
                                } catch (Exception e) {
                                }
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
                            }
                        }
                    });
        } else {
            // Platforms without a wrapper answer synchronously with an empty translation, so the
            // script still receives exactly one event per call.
            String json = "";
            try {
                JSONObject jo = new JSONObject();
                jo.put("input_str", input_str);
                jo.put("output_str", "");
                json = jo.toString();
            } catch (Exception e) {
            }
            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", json);
        }

        return "";
    }

    /**
     * Korea-only; other platforms do nothing, and no listener is attached.
     */
    public String openFullActivity(JSONArray args) throws JSONException {
        if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "kr_api_showActivityFullBanner", null, null);
        }

        return "";
    }

    public String showGameStrategy(JSONArray args) throws JSONException {
        if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "kr_api_showGameStrategy", null, null);
        }

        return "";
    }

    /**
     * Only the EN wrapper forwards the language flag, and the value is logged first; other
     * platforms ignore the call.
     */
    public String selectLanguage(JSONArray args) throws JSONException {
        String languageType = args.getString(0);

        if (FNENWrapper.isTargetPlatform()) {
            SsjjFNParams params = new SsjjFNParams();
            ZLogger.Info("call selectLanguage", languageType);
            params.put("hw_param_language_type", languageType); //  语言标志
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_selectLanguage", params, null);
        }

        return "";
    }

    /**
     * Invoked on every platform without a support check; the result is not passed on to the
     * script.
     */
    public String deleteAccount(JSONArray args) throws JSONException {
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_deleteAccount", null, new SsjjFNListener() {
                    @Override
                    public void onCallback(int code, String msg, SsjjFNParams params) {
                    }
                }
        );

        return "";
    }
}
