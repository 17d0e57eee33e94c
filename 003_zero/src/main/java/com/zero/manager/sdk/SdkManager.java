/*
 * Bridges game-side calls to the SsjjFNSDK, SsjjFNSpecial and FNShare singletons, and sends
 * asynchronous results back to the game through UnityUtils.SendLuaEvent as event names with string
 * payloads. Most public methods take a JSONArray of positional string arguments, return a String
 * at once, and post their SDK work to the activity's UI thread, so the real answer usually comes
 * later as an event. start runs initSDK on the UI thread, and initSDK installs the account
 * listener, starts the update check and registers the real-name listener. Shared fields connect
 * the flows: isInited selects how exit() shuts down, isCheckedVersion blocks login, switchUser and
 * logout until the update check passes, isNeedCallLoginAfterCheckVersion replays a login asked for
 * too early, loginUser stops login() from reopening the SDK login, and isDowningApk mirrors update
 * download progress. Several calls branch on FNHKWrapper, FNKoreaWrapper and FNJPWrapper region
 * checks.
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
import com.zero.main.BaseManager;
import com.zero.tools.ZLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager extends BaseManager {
    /**
     * Set when initSDK's UI-thread task runs; exit() reads it to choose between the SDK exit flow,
     * which first releases FNShare, and a direct ActivityUtils.simpleExit().
     */
    private boolean isInited = false;
    /**
     * Becomes true only in _checkAppVersionOk, which runs after checkUpdate reports code 1 or 7;
     * until then login() defers, and switchUser and logout return without doing anything.
     */
    private boolean isCheckedVersion = false;
    /**
     * Holds the last value given to _changeIsDowningApk: true after checkUpdate code 5 or 6, false
     * after code 7; getIsDowningApk reports it as "1" or "0".
     */
    private boolean isDowningApk = false;
    /**
     * Non-null after a login or switch callback whose JSON payload was built; cleared on login
     * failure, cancel and logout. While it is set, login() does not call the SDK login again.
     */
    private SsjjFNUser loginUser = null;
    /**
     * Records a login() that arrived before the update check passed, so _checkAppVersionOk can
     * issue it once the check succeeds.
     */
    private boolean isNeedCallLoginAfterCheckVersion = false;

    @Override
    public void start(Bundle bundle) {
        // The startup work is posted to the UI thread; if initSDK throws, the exception message is
        // shown as a toast instead of escaping the runnable.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // When isSDKEnabled() is false nothing is initialised, isInited stays false, and a
                // later exit() goes straight to ActivityUtils.simpleExit().
                if (!isSDKEnabled()) {
                    return;
                }
                try {
                    initSDK(null);
                } catch (Exception e){
                    ActivityUtils.toast(e.getMessage());
                }
            }
        });
    }

    /********************************Unity调用部分接口***********************************/

    public void testJavaCrash(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public String initSDK(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // isInited is set first so that an exit() triggered by a failed update check uses
                // the SDK exit flow; the user listener is installed before checkAppVersion_New
                // because a passing check can call login(), and login results arrive only through
                // that listener.
                isInited = true;
                setUserListener();
                FNShare.getInstance().init(UnityPlayer.currentActivity);
                checkAppVersion_New();
                initCustomRealName();
            }
        });
        // Returns an empty string immediately; the steps above run only when the UI thread
        // processes the posted task.
        return "";
    }

    public String isSDKEnabled(JSONArray args) throws JSONException {
        return isSDKEnabled() ? "true" : "false";
    }

    public String login(JSONArray args) throws JSONException {
        // Delegates to login(), which holds the SDK login back until the update check has passed.
        login();
        return "";
    }

    public String checkSwitchUserApi(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Switching counts as available when the SDK supports either switchUser or logout,
                // matching switchUser, which falls back to a logout when switching is unsupported.
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_switchUser)){
                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CHECK_SWITCH_USER_API", "true");
                } else if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_logout)){
                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CHECK_SWITCH_USER_API", "true");
                } else{
                    UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CHECK_SWITCH_USER_API", "false");
                }
            }
        });
        return "";
    }

    public String switchUser(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Calls made before the update check passes are dropped, not queued, unlike
                // login(), which remembers an early request.
                if (!isCheckedVersion) {
                    return;
                }
                String lFNPTag = FNInfo.getRawFNPTag();
                // When the raw FNP tag matches the tag tested here, the switch is replaced by a
                // special-function call whose result is forwarded as a bind-status event, using
                // the same bind-info entry that isBindPhone reads.
                if ("4399jm".equals(lFNPTag)) {
                    SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "4399SenselessAccountSetFunc", null, new SsjjFNListener() {
                        @Override
                        public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {
                            // The callback code is ignored here; the stored bind-info value is
                            // cast to String and sent as the payload as it is.
                            UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", (String)ssjjFNParams.getObj("4399_param_get_bindinfo"));
                        }
                    });
                } else {
                    // Fallback order: the SDK's switchUser when supported and isMan7 is false,
                    // otherwise the SDK's logout when supported, otherwise _onLogout, which clears
                    // loginUser and sends the logout event with no SDK call at all.
                    boolean surportSwitch = SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_switchUser);
                    boolean isMan7 = "manling".equals(lFNPTag);
                    if(surportSwitch && !isMan7){
                        SsjjFNSDK.getInstance().switchUser(UnityPlayer.currentActivity);
                    } else if(SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_logout)){
                        SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
                    } else {
                        _onLogout();
                    }
                }
            }
        });
        return "";
    }

    public String logout(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (!isCheckedVersion) {
                    return;
                }
                // Either path can end in _onLogout: the listener's onLogout in setUserListener
                // calls it, and when the SDK has no logout function it is called here directly so
                // the game still receives a logout event.
                if(SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_logout)){
                    SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
                } else {
                    _onLogout();
                }
            }
        });

        return "";
    }

    public String setOauth(JSONArray args) throws JSONException {
        // The argument is read on the calling thread, so a missing entry throws JSONException
        // before anything is posted; the content is logged at warning level before being handed to
        // the SDK.
        final String content = args.getString(0);
        ZLogger.Warning("[SdkManager.setOauth], " + content);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                SsjjFNSDK.getInstance().setOauthData(UnityPlayer.currentActivity, content);
            }
        });
        return "";
    }

    public String isBindPhone(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The bind check runs as a special SDK function; its answer only reaches the game
                // through the LoginEvent.SDK_BIND_STATUS event.
                SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "4399SenselessGetBindInfo", null, new SsjjFNListener() {
                    @Override
                    public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {
                        // Three callback codes are mapped: 5 forwards the SDK's bind-info value, 4
                        // sends "false" and 0 sends "unknown"; any other code sends no event, so
                        // the game gets no answer in that case.
                        if (i == 5) {
                            UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", (String)ssjjFNParams.getObj("4399_param_get_bindinfo"));
                        } else if (i == 4) {
                            UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", "false");
                        } else if (i == 0) {
                            UnityUtils.SendLuaEvent("LoginEvent.SDK_BIND_STATUS", "unknown");
                        }
                    }
                });
            }
        });
        // The returned text is only a fixed marker; the bind status itself arrives later through
        // the event above.
        return "returnByIsBindPhone";
    }

    public String showUserAgreement(JSONArray args) throws JSONException {
        // Unlike most calls here, this one runs on the calling thread instead of being posted to
        // the UI thread, and it does nothing when showWebView is unsupported.
        String webType = args.getString(0);
        if (SsjjFNSDK.getInstance().isSurportFunc("showWebView")){
            SsjjFNParams params = new SsjjFNParams();
            params.put("webType", webType);
            // webType is passed through unchanged and the page is always requested as not full
            // screen; no listener is given, so nothing is reported back.
            params.put("fullScreen", "false");
            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "showWebView", params, null);
        }
        return "";
    }

    public String pay(JSONArray args) throws JSONException {
        // Arguments are positional: uid, product name, description, price, count, rate, product
        // id, coin name, callback info, server id, role name, role id and level at indices 0 to
        // 12, all read before posting so a short array fails at once.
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
        // Reading index 13 makes the call throw JSONException when fewer than fourteen entries are
        // passed, before anything is posted to the UI thread.
        args.getString(13);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                SsjjFNProduct product = new SsjjFNProduct();
                product.uid = uid;
                product.productName = productName;
                product.productDesc = productDesc;
                product.price = price;
                product.productCount = productCount;
                // rate is the only field converted; it must be a decimal integer text such as
                // "10", otherwise NumberFormatException is thrown inside the runnable and the SDK
                // pay call is never reached.
                product.rate = Integer.parseInt(rate);
                product.productId = productId;
                product.coinName = coinName;
                product.callbackInfo = callbackInfo;
                product.serverId = serverId;
                product.roleName = roleName;
                product.roleId = roleId;
                product.level = level;
                // Each listener outcome maps to its own game event; only onFailed carries a
                // payload, the SDK's failure message.
                SsjjFNSDK.getInstance().pay(UnityPlayer.currentActivity, product, new SsjjFNPayListener() {
                    @Override
                    public void onSucceed() {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED");
                    }

                    @Override
                    public void onFailed(String msg) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED", msg);
                    }

                    @Override
                    public void onCancel() {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_CANCEL");
                    }
                });
            }
        });
        return "";
    }

    public String logPayFinish(JSONArray args) throws JSONException {
        // Takes the same thirteen positional arguments as pay, at indices 0 to 12, and builds the
        // same product object from them.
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
                // The product travels as an object under "param_pay_productinfo"; no listener is
                // passed, so no outcome reaches the game.
                params.putObj("param_pay_productinfo", product);

                ZLogger.Info("call func_logPayFinish", productId);
                SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "func_logPayFinish", params, null);
            }
        });
        return "";
    }

    public String showAssistant(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Guarded by the support check, so channels without a float bar get no call and no
                // event.
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_showFloatBar)) {
                    SsjjFNSDK.getInstance().showFloatBar(UnityPlayer.currentActivity);
                }
            }
        });
        return "";
    }


    public String closeAssistant(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Mirrors showAssistant: the hide call is made only when the SDK supports it, and
                // nothing is reported either way.
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_hideFloatBar)) {
                    SsjjFNSDK.getInstance().hideFloatBar(UnityPlayer.currentActivity);
                }
            }
        });
        return "";
    }

    public String getFnInfo(JSONArray args) throws JSONException {
        // Collects the FNInfo values into one JSON object keyed by the names shown; if any getter
        // or put throws, the whole result is dropped and an empty string is returned, so "" means
        // the information is unavailable.
        try {
            JSONObject data = new JSONObject();
            data.put("DeviceId",        FNInfo.getDeviceId(UnityPlayer.currentActivity));
            data.put("DeviceName",      FNInfo.getDeviceName());
            data.put("DeviceType",      FNInfo.getDeviceType());
            data.put("FNChannel",       FNInfo.getFNChannel());
            data.put("FNGid",           FNInfo.getFNGid());
            data.put("FNPid",           FNInfo.getFNPid());
            data.put("FNPTag",          FNInfo.getFNPTag());
            data.put("NetworkName",     FNInfo.getNetworkName(UnityPlayer.currentActivity));
            data.put("RawFNPid",        FNInfo.getRawFNPid());
            data.put("RawFNPTag",       FNInfo.getRawFNPTag());
            data.put("SYChannel",       FNInfo.getSYChannel());
            data.put("channelType",     FNInfo.getValue("channelType"));
            return data.toString();
        } catch (Exception e){}
        return "";
    }

    public String exit(JSONArray args) throws JSONException {
        // This bridge call restarts instead of quitting: it goes to restartActivityDelay, while
        // shutting the app down is done by the no-argument exit().
        restartActivityDelay();
        return "";
    }

    public void restart(JSONArray args) throws JSONException {
        // The simplified Chinese texts are the default; the first region check that returns true
        // swaps in its Traditional Chinese, Korean or Japanese version, and the later checks are
        // then skipped.
        String msg = "检查到更新, 需要重新启动应用";
        String positiveBtnMsg = "确定";
        if(FNHKWrapper.isTargetPlatform()) {
            msg = "檢測到更新, 需要重新啟動";
            positiveBtnMsg = "確認";
        } else if (FNKoreaWrapper.isTargetPlatform()) {
            msg = "업데이트 있습니다. 재실행하세요.";
            positiveBtnMsg = "확인";
        } else if(FNJPWrapper.isTargetPlatform()){
            msg = "アップデートを確認しました。再起動してください";
            positiveBtnMsg = "確認";
        }
        // Confirming the dialog restarts the activity through restartActivityDelay; the dialog
        // title stays the same in every region.
        ActivityUtils.showConfirm("提示", msg, positiveBtnMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                restartActivityDelay();
            }
        });
    }

    public String onKeycodeBack(JSONArray args) throws JSONException {
        // Only notifies the game of a back press; it shows nothing itself, while showSDKBack is
        // the method that opens an exit dialog.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CODE_BACK");
            }
        });
        return "";
    }

    public String showSDKBack(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Prefers the channel's own exit dialog when the SDK supports it; otherwise builds
                // a local dialog asking whether to quit the game, with quit and cancel buttons.
                if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)) {
                    SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {

                        @Override
                        public void onExit() {
                            // Quitting from either dialog calls exit(), which uses the SDK exit
                            // flow only if initSDK has run; cancelling leaves the game running and
                            // sends no event.
                            exit();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                    builder.setMessage("确定退出游戏吗？");
                    builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            // The local dialog is dismissed before exit() posts its shutdown work
                            // to the UI thread.
                            dialog.dismiss();
                            exit();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                }
            }
        });
        return "";
    }

    public String giftCodeUpload(JSONArray args) throws JSONException {
        // Seven positional arguments: uid, role id, role name, role level, server id, server name
        // and gift code; all are read before posting, so a short array throws JSONException
        // immediately.
        final String uid = args.getString(0);
        final String roleId = args.getString(1);
        final String roleName = args.getString(2);
        final String roleLevel = args.getString(3);
        final String serverId = args.getString(4);
        final String serverName = args.getString(5);
        final String giftCode = args.getString(6);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (SsjjFNSDK.getInstance().isSurportFunc("logGiftCodeActive")) {
                    SsjjFNParams params = new SsjjFNParams();
                    params.put("uid", uid);
                    params.put("roleId", roleId);
                    params.put("roleName", roleName);
                    params.put("roleLevel", roleLevel);
                    params.put("serverId", serverId);
                    params.put("serverName", serverName);
                    params.put("giftCode", giftCode);
                    SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "logGiftCodeActive", params, new SsjjFNListener() {

                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams data) {
                            // Only failures are logged, with the code and message; no event is
                            // sent for success or failure, so the game is not told the result.
                            if (code != 0) {
                                ZLogger.Warning("code {0} msg {1}", code + "", msg);
                            }
                        }
                    });
                } else {
                    // Channels without this function only log a warning; no SDK call is made.
                    ZLogger.Warning("not isSurpport");
                }
            }
        });

        return "";
    }

    /********************************可调用接口***********************************/

    public boolean isSDKEnabled() {
        // 渠道没有sdk, 可以在此方法中返回false
        return true;
    }


    public String getIsDowningApk(JSONArray args) throws JSONException {
        // Answers "1" while an update package is loading or downloading and "0" otherwise,
        // following _changeIsDowningApk.
        return isDowningApk ? "1" : "0";
    }

    public void login() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Three outcomes: before the update check passes, the request is remembered in
                // isNeedCallLoginAfterCheckVersion; after it, the SDK login opens only when no
                // user is held; with a user already held the call does nothing and sends no event.
                if (isCheckedVersion) {
                    if (null == loginUser) {
                        SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
                    }
                } else {
                    isNeedCallLoginAfterCheckVersion = true;
                }
            }
        });

    }

    public void exit() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // After initSDK has run, FNShare is released before the SDK exit, and the process
                // leaves through ActivityUtils.simpleExit only when the SDK reports onCompleted;
                // without initialisation it leaves at once.
                if (isInited) {
                    FNShare.getInstance().release(UnityPlayer.currentActivity);
                    SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {
                        @Override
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

    public void restartActivityDelay() {
        // Shared by exit(JSONArray) and the restart dialog; the value 1 is passed through to
        // ActivityUtils.restartActivityDelay unchanged.
        ActivityUtils.restartActivityDelay(1);
    }

    private void checkAppVersion_New() {
        // Asks the SDK's "checkUpdate" function for the update state; only codes 1 and 7 reach
        // _checkAppVersionOk, so any other outcome leaves login, switchUser and logout blocked.
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "checkUpdate", null, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams params) {
                if (code == 1) { /** 不需要更新，直接进入游戏 */
                    _checkAppVersionOk();
                } else if (code == -1) { /** 检测失败，重新检测 */
                    // Code -1 shows a retry dialog whose texts default to simplified Chinese and
                    // are replaced by the Traditional Chinese, Korean or Japanese set of the first
                    // matching region; the "(523)" suffix is kept in every language.
                    String title = "提示";
                    String msg1 = "检测版本失败(523)";
                    String positiveBtnMsg = "重试";
                    String negativeBtnMsg = "退出";
                    if (FNHKWrapper.isTargetPlatform()) {
                        title = "提示";
                        msg1 = "檢測版本失敗(523)";
                        positiveBtnMsg = "重試";
                        negativeBtnMsg = "退出";
                    }
                    else if (FNKoreaWrapper.isTargetPlatform()) {
                        title = "제시";
                        msg1 = "버전 확인 실패(523)";
                        positiveBtnMsg = "재시도";
                        negativeBtnMsg = "나가기";
                    }
                    else if (FNJPWrapper.isTargetPlatform()) {
                        title = "ヒント";
                        msg1 = "バージョン確認失敗(523)";
                        positiveBtnMsg = "もう一度";
                        negativeBtnMsg = "退出";
                    }

                    ActivityUtils.showConfirm(title, msg1, positiveBtnMsg, negativeBtnMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the Android button id: -1 is
                            // DialogInterface.BUTTON_POSITIVE, so retry calls checkAppVersion_New
                            // again with a fresh listener, and -2 is BUTTON_NEGATIVE, which quits
                            // through exit().
                            if (which == -1) {
                                checkAppVersion_New();
                            } else if (which == -2) {
                                exit();  // 直接退出
                            }
                        }
                    });
                } else if (code == -6) { /** 本地更新包，但不是最新包 */
                } else if (code == 9) { /** 是最新版本，直接进入游戏 */
                } else if (code == -7) { /** 本地更新包加载失败, 需要重新启动游戏 */
                } else if (code == 3) { /** 检测结果，不需要更新 */
                } else if (code == 4) { /** 检测结果，需要更新 */
                } else if (code == 5) { /** 正在加载本地patch包... */
                    // Codes 5 and 6 both mark an update as in progress, which getIsDowningApk then
                    // reports as "1".
                    _changeIsDowningApk(true);
                } else if (code == 6) { /** 正在下载更新包... */
                    _changeIsDowningApk(true);
                } else if (code == 7) { /** 加载本地包成功, 可以进入游戏了 */
                    // Code 7 clears the in-progress flag before unlocking login, so the game is
                    // told "0" before any deferred login starts.
                    _changeIsDowningApk(false);
                    _checkAppVersionOk();
                } else if (code == 8) { /** 加载失败 */
                    // Code 8 quits the app through exit(); codes -6, 9, -7, 3 and 4 change no
                    // state and leave login blocked.
                    exit();
                }
            }
        });
    }

    /**
     * 更新下载中回调
     * if 1 下载中, else 0 下载完成
     */
    private void _changeIsDowningApk(boolean isDowningApk) {
        // The field is stored first so getIsDowningApk agrees with the value forwarded next; a
        // failure in UnityUtils.call is swallowed and does not undo the stored value.
        this.isDowningApk = isDowningApk;
        try {
            UnityUtils.call("callback_CheckUpdateDownload", (this.isDowningApk ? "1" : "0"));
        } catch (Exception e){}
    }

    /**
     * 版本检测完成, 之后可以进行登录
     */
    private void _checkAppVersionOk() {
        // The flag is set before calling login(), because login() checks isCheckedVersion in its
        // posted task and would otherwise defer again.
        isCheckedVersion = true;
        // A login requested early, for example while code 6 reports a download, is issued here
        // once code 7 or code 1 arrives.
        if (isNeedCallLoginAfterCheckVersion) {
            login();
        }
    }

    private void setUserListener() {
        // One listener serves every account event; each handler sends a JSON payload with name,
        // uid, ext and errorMsg, and falls back to the text "loginFailed + jsonException" when
        // that object cannot be built.
        SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener() {

            @Override
            public void onLoginSucceed(SsjjFNUser user) {
                // If user is null or a put fails, the catch leaves loginUser null and the game
                // receives the fallback text under the login event, so a later login() can open
                // the SDK login again.
                String str = "loginFailed + jsonException";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", user.name);
                    jsonObject.put("uid", user.uid);
                    jsonObject.put("ext", user.ext);
                    jsonObject.put("errorMsg", "");
                    str = jsonObject.toString();
                    // loginUser is assigned only after the payload is complete, so a held user
                    // always matches a successful login event.
                    loginUser = user;
                } catch (Exception e) {
                    loginUser = null;
                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", str);
            }

            @Override
            public void onSwitchUser(SsjjFNUser user) {
                // Works like onLoginSucceed but reports under the switch-user event; the new user
                // replaces the previously held one.
                String str = "loginFailed + jsonException";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", user.name);
                    jsonObject.put("uid", user.uid);
                    jsonObject.put("ext", user.ext);
                    jsonObject.put("errorMsg", "");
                    str = jsonObject.toString();
                    loginUser = user;
                } catch (Exception e) {
                    loginUser = null;
                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_SWITCH_USER", str);
            }

            @Override
            public void onLoginFailed(String errorMsg) {
                // A failure clears the held user so the next login() opens the SDK login again.
                loginUser = null;
                // A null message becomes the text "null" so it can be joined into ext.
                if (null == errorMsg) {
                    errorMsg = "null";
                }
                String deviceId = "null";
                try {
                    // The device id comes from TelephonyManager.getDeviceId; when that throws, for
                    // example SecurityException without the phone-state permission, or returns
                    // null, the text "null" is used.
                    TelephonyManager telephonyManager = (TelephonyManager)UnityPlayer.currentActivity
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = telephonyManager.getDeviceId();
                    if (null == deviceId) {
                        deviceId = "null";
                    }
                } catch (Exception e) {

                }
                // ext joins device id and SDK message with a space, for example "null timeout"
                // when no id is available and the SDK reported "timeout"; errorMsg carries the
                // localized login-failed text instead of the SDK message.
                String ext = deviceId + " " + errorMsg;
                String str = "loginFailed + jsonException";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", "");
                    jsonObject.put("uid", "");
                    jsonObject.put("ext", ext);
                    String loginFailed = "登录失败";
                    if (FNHKWrapper.isTargetPlatform()) {
                        loginFailed = "登錄失敗";
                    } else if (FNKoreaWrapper.isTargetPlatform()) {
                        loginFailed = "로그인 실패";
                    } else if (FNJPWrapper.isTargetPlatform()) {
                        loginFailed = "ログインに失敗しました";
                    }
                    jsonObject.put("errorMsg", loginFailed);
                    str = jsonObject.toString();
                } catch (Exception e) {

                }

                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", str);
            }

            @Override
            public void onLoginCancel() {
                // Cancel also clears the held user and reuses the login event, with empty name,
                // uid and ext and a localized cancel text in errorMsg.
                loginUser = null;

                String str = "loginFailed + jsonException";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", "");
                    jsonObject.put("uid", "");
                    jsonObject.put("ext", "");
                    String loginCancel = "登录取消";
                    if (FNHKWrapper.isTargetPlatform()) {
                        loginCancel = "登錄取消";
                    } else if (FNKoreaWrapper.isTargetPlatform()) {
                        loginCancel = "로그인 취소";
                    } else if (FNJPWrapper.isTargetPlatform()) {
                        loginCancel = "ログインキャンセル";
                    }
                    jsonObject.put("errorMsg", loginCancel);
                    str = jsonObject.toString();
                } catch (Exception e) {

                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", str);
            }

            @Override
            public void onLogout() {
                // A logout reported by the SDK shares _onLogout with the local fallbacks in
                // switchUser and logout.
                _onLogout();
            }

            @Override
            public void onLogoutException(String errorMsg) {
                // A logout error only shows a toast; loginUser is kept and no event is sent.
                ActivityUtils.toast("logout异常");
            }
        });

    }

    private void _onLogout(){
        // The user is cleared, so that a later login() opens the SDK login again.
        loginUser = null;
        // All four fields are empty strings; the fallback text is sent only if building the JSON
        // object fails.
        String str = "loginFailed + jsonException";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "");
            jsonObject.put("uid", "");
            jsonObject.put("ext", "");
            jsonObject.put("errorMsg", "");
            str = jsonObject.toString();
        } catch (Exception e) {

        }

        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGOUT", str);
    }

    /** 请求权限 */
    public String requestPermission(JSONArray args) throws JSONException {
        //需要的权限
        final String permissionName = args.getString(0);
        // On Android 6.0 (API 23, M) and later the check goes through the SDK's "checkPermissions"
        // and "" is returned at once, with the answer arriving as an event: the permission name on
        // code 0, "false" otherwise. Earlier versions grant permissions at install time, so "true"
        // is returned and no event is sent.
        final String requestText = args.getString(1);
        String ret = "";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("msg", requestText);
            params.put("pemissions", permissionName);
            params.put("needShowCustomRequestDialog", "true");

            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "checkPermissions", params, new SsjjFNListener() {

                @Override
                public void onCallback(final int c, String s, SsjjFNParams ssjjFNParams) {
                    // The result is posted to the UI thread before the event is sent.
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (c == 0) {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_REQUEST_PERMISSION", permissionName);
                            } else {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_REQUEST_PERMISSION", "false");
                            }
                        }
                    });
                }
            });
        } else {
            ret = "true";
        }

        return ret;
    }

    public String hasCutout(JSONArray args) throws JSONException {
        // The query is started on the calling thread; code 0 is reported as "true" and every other
        // code as "false".
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "hasCutout", null, new SsjjFNListener() {
            @Override
            public void onCallback(final int code, String s, SsjjFNParams ssjjFNParams) {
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
        // The statusBarHeight entry is forwarded as it is; when the callback supplies no data, no
        // event is sent, so the game gets no answer in that case.
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "getStatusBarHeight", null, new SsjjFNListener() {
            @Override
            public void onCallback(int i, String s, SsjjFNParams data) {
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
     * Forwards the "height" value from the callback data as the event payload. When the callback
     * data is null, no event is sent.
     */
    public String getCutoutSize(JSONArray args) throws JSONException {
        SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "getCutoutSize", null, new SsjjFNListener() {
            @Override
            public void onCallback(int i, String s, SsjjFNParams data) {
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

    public String showGPStore(JSONArray args) throws JSONException {
        // Each region check is a separate if, so every region whose check returns true invokes
        // "hw_api_storePraiseGuide"; none of the callbacks sends anything to the game.
        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_storePraiseGuide", null, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String s, SsjjFNParams data) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == FNApiHK.code_success) {

                            } else if (code == FNApiHK.code_failure) {

                            }
                        }
                    });
                }
            });
        }

        if(FNKoreaWrapper.isTargetPlatform()){
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_storePraiseGuide", null, new SsjjFNListener() {
                @Override
                public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {
                }
            });
        }

        if(FNJPWrapper.isTargetPlatform()){
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_storePraiseGuide", null, new SsjjFNListener() {
                @Override
                public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {
                }
            });
        }

        return "";
    }

    public String bindTempAccount(JSONArray args) throws JSONException {
        // The region checks are separate ifs, not else-if. The FNHKWrapper and FNJPWrapper regions
        // invoke "hw_api_bindTempAccount", while FNKoreaWrapper reuses switchUser with the same
        // arguments.
        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_bindTempAccount", null, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String s, final SsjjFNParams data) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == FNApiHK.code_success) {
                                // Success joins four result values with semicolons, for example
                                // username u1, timestamp t, suid 42 and signature s give
                                // "u1;t;42;s"; a missing entry prints as "null". Failure sends an
                                // empty payload.
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT", String.format("%s;%s;%s;%s",
                                    data.get("hw_param_bind_username"), data.get("hw_param_bind_timestamp"), data.get("hw_param_bind_suid"), data.get("hw_param_bind_suidSignStr")));
                            } else {
                                ZLogger.Warning("bind temp account failure");
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT", "");
                            }
                        }
                    });
                }
            });
        }

        if (FNKoreaWrapper.isTargetPlatform()) {
            // For FNKoreaWrapper the bind becomes a switchUser call, which also does nothing until
            // isCheckedVersion is true.
            switchUser(args);
        }

        if(FNJPWrapper.isTargetPlatform()){
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_bindTempAccount", null, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String s, final SsjjFNParams data) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == FNApiJP.code_success) {
                                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_BIND_TEMP_ACCOUNT", String.format("%s;%s;%s;%s",
                                        data.get("hw_param_bind_username"), data.get("hw_param_bind_timestamp"), data.get("hw_param_bind_suid"), data.get("hw_param_bind_suidSignStr")));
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

    public String facebookShare(JSONArray args) throws JSONException {
        // Only indices 2 and 3 are read, but getString(3) still requires at least four entries.
        String serverId = args.getString(2);
        String roleId = args.getString(3);

        // The FNHKWrapper branch judges success with FNApiHK.code_success; the FNKoreaWrapper
        // branch calls a different function with kr-prefixed keys and counts only code 5 as
        // success. Both send "true" or "false".
        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("hw_param_fb_roleId", roleId);
            params.put("hw_param_fb_serverId", serverId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_fbShowShareDialog", params, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String s, SsjjFNParams data) {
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
        }

        if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("kr_param_fb_roleId", roleId);
            params.put("kr_param_fb_serverId", serverId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "kr_api_facebookApiInvites", params, new SsjjFNListener() {
                @Override
                public void onCallback(final int code, String s, SsjjFNParams data) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 5) {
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

    public String facebookLike(JSONArray args) throws JSONException {
        String serverId = args.getString(2);
        String roleId = args.getString(3);

        // Same argument layout as the share call; only the FNHKWrapper and FNJPWrapper regions
        // open the like dialog, with the same hw-prefixed keys, and the result is ignored.
        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("hw_param_fb_roleId", roleId);
            params.put("hw_param_fb_serverId", serverId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_fbShowLikeDialog", params, new SsjjFNListener() {
                @Override
                public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {

                }
            });
        }

        if(FNJPWrapper.isTargetPlatform()){
            SsjjFNParams params = new SsjjFNParams();
            params.put("hw_param_fb_roleId", roleId);
            params.put("hw_param_fb_serverId", serverId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_fbShowLikeDialog", params, new SsjjFNListener() {
                @Override
                public void onCallback(int i, String s, SsjjFNParams ssjjFNParams) {

                }
            });
        }

        return "";
    }

    public String isSupportRealName(JSONArray args) throws JSONException {
        /** 判断渠道是否支持实名制接口 */
        return SsjjFNSDK.getInstance().isSurportFunc("realNameAntiAddiction") ? "true" : "false";
    }

    public String getRealNameInfo(JSONArray args) throws JSONException {
        /** 获取用户实名信息 */
        String funcName = "getRealNameInfo";
        // Only success or failure is reported: code 0 sends "true" and any other code "false"; the
        // returned information itself is not forwarded.
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, funcName, null, new SsjjFNListener() {
            @Override
            public void onCallback(final int code, String s, SsjjFNParams ssjjFNParams) {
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

    private void initCustomRealName() {
        // Asks the SDK not to show its own real-name dialog and reports each state change to the
        // game through the event below, where submitCustomRealNameInfo and cancelCustomRealName
        // supply the user's answer.
        SsjjFNParams params = new SsjjFNParams();
        params.put("isUseSDKRealNameDialog", "false");
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "setCallbackRealNameStateListener", params, new SsjjFNListener() {
            @Override
            public void onCallback(final int code, String msg, final SsjjFNParams data) {
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ZLogger.Warning("initCustomRealName, code = " + code);
                        // validated is 1 only for code 0; the other numbers stay 0 when data is
                        // null and become -1 when data lacks the key.
                        int validated = code == 0 ? 1 : 0;
                        int state = 0;
                        int mode = 0;
                        int loginMode = 0;
                        int payMode = 0;
                        if (null != data) {
                            state = (Integer)data.get("state", -1);
                            loginMode = (Integer)data.get("loginMode", -1);
                            payMode = (Integer)data.get("payMode", -1);
                            // mode is read only for state 101; for 102 and every other state it
                            // stays 0.
                            if (state == 101) {
                                mode = (Integer)data.get("mode", -1);
                            } else if (state == 102) {
                                
                            }
                        }
                        ZLogger.Warning(String.format("initCustomRealName, validated = %d, state = %d, mode = %d, msg = %s, loginMode = %d, payMode = %d", validated, state, mode, msg, loginMode, payMode));
                        // The payload has six semicolon-separated fields, for example code 0,
                        // state 101, mode 2, msg "ok", loginMode 1 and payMode 0 give
                        // "1;101;2;ok;1;0"; a null msg prints as "null".
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_CUSTOM_REAL_NAME_CONFIG",
                                String.format("%d;%d;%d;%s;%d;%d",
                            validated, state, mode, msg, loginMode, payMode));
                    }
                });
            }
        });

    }

    public String submitCustomRealNameInfo(JSONArray args) throws JSONException {
        /** 提交实名用户信息 */
        String name = args.getString(0);
        String idNumber = args.getString(1);
        String funcName = "submitCustomRealNameInfo";
        // Name and id number are handed to the SDK without a listener, so "" is returned whatever
        // the outcome.
        SsjjFNParams params = new SsjjFNParams();
        params.put("name", name);
        params.put("idNumber", idNumber);
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, funcName, params, null);
        return "";
    }

    public String cancelCustomRealName(JSONArray args) throws JSONException {
        /** 通知渠道取消实名 */
        String funcName = "cancelCustomRealName";
        // No parameters and no listener; the outcome is not reported.
        SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, funcName, null, null);
        return "";
    }

    public String isSupportFunc(JSONArray args) throws JSONException {
        /** 通用渠道函数检测接口 */
        String funcName = args.getString(0);
        // Any function name can be tested, for example "openQRScan" gives "true" only when the
        // channel supports it.
        return SsjjFNSDK.getInstance().isSurportFunc(funcName) ? "true" : "false";
    }

    /** 二维码扫描 */
    public String openQRScan(JSONArray args) throws JSONException {
        String callbackInfo = args.getString(0);
        // Channels without this function get no call and no event.
        if (SsjjFNSDK.getInstance().isSurportFunc("openQRScan")) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("callbackInfo", callbackInfo);
            SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity, "openQRScan", params, new SsjjFNListener() {

                @Override
                public void onCallback(final int code, final String msg, SsjjFNParams ssjjFNParams) {
                    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZLogger.Warning("openQRScan, code = " + code);
                            // Codes 0, 1 and 2 map to "succeed", "failed" (also toasting the SDK
                            // message) and "cancel"; other codes send nothing.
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

    public String openCustomerServices(JSONArray args) throws JSONException {
        // Both arguments are read before the region check, so two entries are required even for
        // FNKoreaWrapper, which passes no parameters; regions other than FNKoreaWrapper and
        // FNJPWrapper do nothing.
        String serverId = args.getString(0);
        String roleId = args.getString(1);
        /** 韩服客服接口 */
        if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "kr_api_customDialog", null, null);

        }
        /** 日服客服接口 */
        else if(FNJPWrapper.isTargetPlatform()){
            SsjjFNParams params = new SsjjFNParams();
            params.put("hw_param_serverId", serverId);
            params.put("hw_param_roleId", roleId);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_openCustomerServices", params, null);
        }
        return "";
    }

    public String translation(JSONArray args) throws JSONException {
        // Each branch sends a translation event with {"input_str", "output_str"}; output_str
        // carries the callback's message on success and is empty on failure or when no region
        // matches.
        final String input_str = args.getString(0);
        if (FNHKWrapper.isTargetPlatform()) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("hw_param_translate_content", input_str);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_translateContent", params, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String s, SsjjFNParams ssjjFNParams) {
                    // These callbacks send their event directly, without runOnUiThread, unlike
                    // most other callbacks in this class.
                    String str = "";
                    if (code == FNApiHK.code_success) {
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("input_str", input_str);
                            jo.put("output_str", s);
                            str = jo.toString();
                        } catch (Exception e) {}
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", str);
                    }
                    else {
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("input_str", input_str);
                            jo.put("output_str", "");
                            str = jo.toString();
                        } catch (Exception e) {}
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", str);
                    }
                }
            });
        }

        else if (FNKoreaWrapper.isTargetPlatform()) {
            SsjjFNParams params = new SsjjFNParams();
            params.put("hw_param_translate_content", input_str);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_translateContent", params, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String s, SsjjFNParams ssjjFNParams) {
                    String str = "";
                    if (code == FNApiKorea.code_success) {
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("input_str", input_str);
                            jo.put("output_str", s);
                            str = jo.toString();
                        } catch (Exception e) {}
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", str);
                    }
                    else {
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("input_str", input_str);
                            jo.put("output_str", "");
                            str = jo.toString();
                        } catch (Exception e) {}
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", str);
                    }
                }
            });
        }

        else if(FNJPWrapper.isTargetPlatform()){
            SsjjFNParams params = new SsjjFNParams();
            params.put("hw_param_translate_content", input_str);
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "hw_api_translateContent", params, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String s, SsjjFNParams ssjjFNParams) {
                    String str = "";
                    if (code == FNApiJP.code_success) {
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("input_str", input_str);
                            jo.put("output_str", s);
                            str = jo.toString();
                        } catch (Exception e) {}
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", str);
                    }
                    else {
                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("input_str", input_str);
                            jo.put("output_str", "");
                            str = jo.toString();
                        } catch (Exception e) {}
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", str);
                    }
                }
            });
        }

        else {
            // With no region match the event goes out at once with an empty output_str, so the
            // game still receives an answer.
            String str = "";
            try {
                JSONObject jo = new JSONObject();
                jo.put("input_str", input_str);
                jo.put("output_str", "");
                str = jo.toString();
            } catch (Exception e){}
            UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_TRANSLATION", str);
        }

        return "";
    }

    public String openFullActivity(JSONArray args) throws JSONException {
        /** 韩服显示插播 */
        if (FNKoreaWrapper.isTargetPlatform()) {
            // Only FNKoreaWrapper shows the full banner; other regions do nothing and no result is
            // reported.
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, "kr_api_showActivityFullBanner", null, null);
        }
        return "";
    }

}
