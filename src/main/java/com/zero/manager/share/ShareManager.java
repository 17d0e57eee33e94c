/*
 * Sends share requests from the Lua/Unity side, each passed as a JSONArray of strings, either to
 * the Android share sheet or to the FNShare SDK. nativeShare builds an ACTION_SEND intent and can
 * narrow it to installed activities picked by a shareTo string. It then launches the intent
 * through uiStartActivity on the UI thread. The four SDK methods build an FNShareItem from one
 * shared argument layout, attach optional role and scene data, and hand it to executeShare or
 * executeShareTo, which report the result back as a Lua event. printDebugInfo lists the SDK's
 * targets and the installed handlers in the package+class form that nativeShare accepts.
 */
package com.zero.manager.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.StrictMode;

import com.ssjj.fnsdk.core.share.FNShare;
import com.ssjj.fnsdk.core.share.FNShareFactory;
import com.ssjj.fnsdk.core.share.FNShareItem;
import com.ssjj.fnsdk.core.share.FNShareListener;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;
import com.zero.tools.ZLogger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ShareManager extends BaseManager {

    /**
     * Posts the launch to the UI thread of the current Unity activity, so callers on any thread
     * can use it. The intent starts only after the calling method has already returned.
     */
    private void uiStartActivity(final Intent intent) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                UnityPlayer.currentActivity.startActivity(intent);
            }
        });
    }

    // 原生分享
    public String nativeShare(JSONArray jarr) throws JSONException {
        // Expects at least five entries: MIME type, text, file path, chooser title and target.
        // org.json's getString throws JSONException for a missing index, and that exception
        // reaches the caller before any intent is built.
        String mime = jarr.getString(0);
        String msg = jarr.getString(1);
        String path = jarr.getString(2);
        String name = jarr.getString(3);
        String shareTo = jarr.getString(4);

        // shareIt carries every extra. It is both the query used to find matching activities and
        // the fallback intent shown in the generic chooser.
        Intent shareIt = new Intent();
        shareIt.setAction(Intent.ACTION_SEND);

        boolean useText = false;
        // An empty text leaves EXTRA_TEXT unset, and useText records this so the per-target copies
        // built below repeat the same choice.
        if (msg != null && !msg.equals("")) {
            shareIt.putExtra(Intent.EXTRA_TEXT, msg);
            useText = true;
        }

        boolean useFile = false;
        Uri data = null;
        if (path != null && !path.equals("")) {
            // data and useFile are reused when each per-target intent is built, so every copy
            // points at this same file Uri.
            data = Uri.fromFile(new File(path));
            shareIt.putExtra(Intent.EXTRA_STREAM, data);
            useFile = true;
            // On API 24 or newer a file Uri leaves the app, in any of the intents below, only
            // with the StrictMode check off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                }
            }
        }

        shareIt.setType(mime);

        // The title goes only into shareIt. The per-target intents below carry text, stream and
        // type but no EXTRA_TITLE, while name is still used as the chooser title.
        if (name != null && !name.equals("")) {
            shareIt.putExtra(Intent.EXTRA_TITLE, name);
        }

        if (shareTo != null && !shareTo.equals("")) {
            PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
            // Resolution depends on shareIt's action and type, not its extras. With mime
            // "image/png" this lists every installed activity that accepts an image ACTION_SEND,
            // the same list printDebugInfo reports.
            List<ResolveInfo> acts = pm.queryIntentActivities(shareIt, 0);
            ArrayList<Intent> targetShareIntents = new ArrayList<Intent>();
            try {
                // A shareTo containing "[" matches neither branch, so the list stays empty and the
                // flow ends in the generic chooser.
                if (shareTo.indexOf("[") == -1) {
                    if (shareTo.indexOf("+") != -1) {
                        // The "package+class" form, e.g.
                        // "com.example.app+com.example.app.ShareActivity", selects one exact
                        // activity and stops at the first match. A value with no class part, like
                        // "com.example.app+", throws once an activity of that package is met, and
                        // the catch below logs it.
                        String[] shortnames = shareTo.split("\\+");
                        for (int i = 0; i < acts.size(); i++) {
                            ResolveInfo act = acts.get(i);
                            if (act.activityInfo.packageName.equals(shortnames[0])
                                    && act.activityInfo.name.equals(shortnames[1])){
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                if (useText) {
                                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                                }
                                if (useFile) {
                                    intent.putExtra(Intent.EXTRA_STREAM, data);
                                }
                                intent.setType(mime);

                                // setClassName makes the copy explicit, so it opens that activity
                                // directly instead of being resolved again.
                                intent.setClassName(act.activityInfo.packageName, act.activityInfo.name);
                                targetShareIntents.add(intent);
                                break;
                            }
                        }
                    } else {
                        // A bare package name keeps every activity of that package. An app
                        // exposing two share activities therefore yields two intents and hence a
                        // chooser.
                        for (int i = 0; i < acts.size(); i++) {
                            ResolveInfo act = acts.get(i);
                            if (act.activityInfo.packageName.equals(shareTo)) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                if (useText) {
                                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                                }
                                if (useFile) {
                                    intent.putExtra(Intent.EXTRA_STREAM, data);
                                }
                                intent.setType(mime);
                                intent.setClassName(act.activityInfo.packageName, act.activityInfo.name);
                                targetShareIntents.add(intent);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while matching is only logged. Intents gathered before it are
                // kept, and the flow goes on to the launch.
                ZLogger.Error("nativeShare failed, shareTo={0}, error={1}", shareTo, e.toString());
            }
            if (targetShareIntents.size() > 0) {
                // With a file attached on API 24 or newer, the StrictMode switch is invoked again
                // through reflection before launch. If that call throws, the targeted list is
                // dropped and the generic chooser over shareIt is shown instead.
                if (useFile && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);

                        if (targetShareIntents.size() > 1) {
                            // With several matches, the first is removed to become the chooser's
                            // main intent and the rest go into EXTRA_INITIAL_INTENTS, so all of
                            // them appear. For example, three matches give one main intent plus
                            // two initial ones.
                            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), name);
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                            uiStartActivity(chooserIntent);
                        } else {
                            // A single match is started directly, with no chooser.
                            uiStartActivity(targetShareIntents.get(0));
                        }
                    } catch (Exception e) {
                        uiStartActivity(Intent.createChooser(shareIt, name));
                    }
                } else {
                    if (targetShareIntents.size() > 1) {
                        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), name);
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                        uiStartActivity(chooserIntent);
                    } else {
                        uiStartActivity(targetShareIntents.get(0));
                    }
                }
            } else {
                // No installed activity matched shareTo, so the user picks from every handler of
                // shareIt.
                uiStartActivity(Intent.createChooser(shareIt, name));
            }
        } else {
            // An empty shareTo skips the package query and goes straight to the chooser.
            uiStartActivity(Intent.createChooser(shareIt, name));
        }

        // The empty string comes back as soon as the launch is posted. Whether the user actually
        // shared is never reported from this path.
        return "";
    }

    /**
     * Offers the item across shareToList through the SDK on the UI thread. Success sends "true" on
     * the share event, while failure and cancel both send "false", so the Lua side cannot tell
     * those two apart.
     */
    private void executeShare(final FNShareItem shareItem, final List<String> shareToList) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                FNShare.getInstance().share(UnityPlayer.currentActivity, shareToList, shareItem, new FNShareListener() {
                    @Override
                    public void onSucceed(FNShareItem fnShareItem) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SHARE", "true");
                    }

                    @Override
                    public void onFail(FNShareItem fnShareItem, String msg) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SHARE", "false");
                    }

                    @Override
                    public void onCancel(FNShareItem fnShareItem) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SHARE", "false");
                    }
                });
            }
        });
    }

    /**
     * Same flow and event mapping as executeShare, but the item goes to the single SDK channel
     * named by shareTo.
     */
    private void executeShareTo(final FNShareItem shareItem, final String shareTo) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                FNShare.getInstance().share(UnityPlayer.currentActivity, shareTo, shareItem, new FNShareListener() {
                    @Override
                    public void onSucceed(FNShareItem fnShareItem) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SHARE", "true");
                    }

                    @Override
                    public void onFail(FNShareItem fnShareItem, String msg) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SHARE", "false");
                    }

                    @Override
                    public void onCancel(FNShareItem fnShareItem) {
                        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SHARE", "false");
                    }
                });
            }
        });
    }

    // 链接分享
    public String shareLink(JSONArray jarr) throws JSONException {
        // This layout is shared by all four SDK share methods. The first five entries are title,
        // content, url, image path and target. Optional uid, roleId, roleName, serverId and share
        // scene follow, then key/value pairs from index 10.
        String title = jarr.getString(0);
        String content = jarr.getString(1);
        String url = jarr.getString(2);
        String path = jarr.getString(3);
        String shareTo = jarr.getString(4);

        FNShareItem shareItem = FNShareFactory.createLink(title, content, url, path);

        // 设置附加信息
        int length = jarr.length();
        // The four identity fields are set only when indices 5 to 8 all exist. A length of 5 to 8
        // adds nothing.
        if (length >= 9) {
            shareItem.uid = jarr.getString(5);
            shareItem.roleId = jarr.getString(6);
            shareItem.roleName = jarr.getString(7);
            shareItem.serverId = jarr.getString(8);
        }
        if (length >= 10) {
            shareItem.shareScene = jarr.getString(9);
        }
        // Pairs start at index 10 and step by two, so a length of 14 adds (10,11) and (12,13). A
        // length of 11 skips the lone index 10. An odd length from 13 up reaches past the end, and
        // getString throws.
        if (length >= 12) {
            for (int i = 10; i < length; i += 2) {
                shareItem.add(jarr.getString(i), jarr.getString(i + 1));
            }
        }

        // An empty target lets the user choose from every channel the SDK reports as supported.
        // Otherwise the item goes to the named channel.
        if (null != shareTo && !shareTo.equals("")) {
            executeShareTo(shareItem, shareTo);
        } else {
            executeShare(shareItem, FNShare.getInstance().getSurportList());
        }

        return "";
    }

    // 图片分享
    public String shareImage(JSONArray jarr) throws JSONException {
        // Only the image path and the target are read. Indices 0 to 2 are unused here, but the
        // array keeps shareLink's layout, so index 4 must exist.
        String path = jarr.getString(3);
        String shareTo = jarr.getString(4);

        FNShareItem shareItem = FNShareFactory.createImage(path);

        // 设置附加信息
        int length = jarr.length();
        if (length >= 9) {
            shareItem.uid = jarr.getString(5);
            shareItem.roleId = jarr.getString(6);
            shareItem.roleName = jarr.getString(7);
            shareItem.serverId = jarr.getString(8);
        }
        if (length >= 10) {
            shareItem.shareScene = jarr.getString(9);
        }
        if (length >= 12) {
            for (int i = 10; i < length; i += 2) {
                shareItem.add(jarr.getString(i), jarr.getString(i + 1));
            }
        }

        if (null != shareTo && !shareTo.equals("")) {
            executeShareTo(shareItem, shareTo);
        } else {
            executeShare(shareItem, FNShare.getInstance().getSurportList());
        }

        return "";
    }

    // 文字分享
    public String shareText(JSONArray jarr) throws JSONException {
        // Reads the text from index 1 and the target from index 4, skipping the title, url and
        // path slots of the shared layout.
        String content = jarr.getString(1);
        String shareTo = jarr.getString(4);

        FNShareItem shareItem = FNShareFactory.createText(content);

        // 设置附加信息
        int length = jarr.length();
        if (length >= 9) {
            shareItem.uid = jarr.getString(5);
            shareItem.roleId = jarr.getString(6);
            shareItem.roleName = jarr.getString(7);
            shareItem.serverId = jarr.getString(8);
        }
        if (length >= 10) {
            shareItem.shareScene = jarr.getString(9);
        }
        if (length >= 12) {
            for (int i = 10; i < length; i += 2) {
                shareItem.add(jarr.getString(i), jarr.getString(i + 1));
            }
        }

        if (null != shareTo && !shareTo.equals("")) {
            executeShareTo(shareItem, shareTo);
        } else {
            executeShare(shareItem, FNShare.getInstance().getSurportList());
        }

        return "";
    }

    // 图文分享
    public String shareImageAndText(JSONArray jarr) throws JSONException {
        // Combines the text at index 1 with the image path at index 3. The optional data below is
        // parsed exactly as in shareLink.
        String content = jarr.getString(1);
        String path = jarr.getString(3);
        String shareTo = jarr.getString(4);

        FNShareItem shareItem = FNShareFactory.createImageWithText(path, content);

        // 设置附加信息
        int length = jarr.length();
        if (length >= 9) {
            shareItem.uid = jarr.getString(5);
            shareItem.roleId = jarr.getString(6);
            shareItem.roleName = jarr.getString(7);
            shareItem.serverId = jarr.getString(8);
        }
        if (length >= 10) {
            shareItem.shareScene = jarr.getString(9);
        }
        if (length >= 12) {
            for (int i = 10; i < length; i += 2) {
                shareItem.add(jarr.getString(i), jarr.getString(i + 1));
            }
        }

        if (null != shareTo && !shareTo.equals("")) {
            executeShareTo(shareItem, shareTo);
        } else {
            executeShare(shareItem, FNShare.getInstance().getSurportList());
        }

        return "";
    }

    public String printDebugInfo(JSONArray jarr) throws JSONException {
        // Only index 0 is read, as the MIME type for the handler query. An empty value falls back
        // to "image/jpg".
        String mime = jarr.getString(0);

        List<String> shareToList = FNShare.getInstance().getSurportList();
        StringBuffer sb = new StringBuffer();
        sb.append("shareToList: ");
        // Each SDK target is followed by ", ", so two supported targets give "shareToList: a, b, ;
        // pm list: ..." with a trailing separator.
        for (int i = 0; i < shareToList.size(); ++i) {
            sb.append(shareToList.get(i));
            sb.append(", ");
        }

        sb.append("; ");
        sb.append("pm list: ");
        Intent shareIt = new Intent();
        shareIt.setAction(Intent.ACTION_SEND);
        if (mime == null || mime.equals("")) {
            mime = "image/jpg";
        }
        shareIt.setType(mime);
        PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
        List<ResolveInfo> acts = pm.queryIntentActivities(shareIt, 0);
        // Handlers are written as "package+class,", the exact form nativeShare accepts in shareTo.
        // An entry from this report can be passed back to target that one activity.
        for (int i = 0; i < acts.size(); i++) {
            ResolveInfo act = acts.get(i);
            sb.append(act.activityInfo.packageName);
            sb.append("+");
            sb.append(act.activityInfo.name);
            sb.append(",");
        }

        final String msg = sb.toString();
        // The report travels as a Lua test event posted on the UI thread, not as the return value,
        // which is always empty.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_TEST", msg);
            }
        });

        return "";
    }
}
