/*
 * Builds the five managers once in start and keeps them by simple class name, in creation order,
 * so onStart, onStop and onDestroy reach them in that same order. callByJson splits the function
 * name at its first dot, finds the manager and a public method of it that takes one JSONArray, and
 * answers that method's string. Until start has run the map is empty and every call answers
 * RESULT_NOT_SUPPORT. The three dispatch methods hand back the activity's own result unchanged,
 * and the other hooks do nothing.
 */
package com.zero.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sy7.IZeroMain;
import com.zero.define.NativeDefine;
import com.zero.manager.log.LogManager;
import com.zero.manager.sdk.SdkManager;
import com.zero.manager.share.ShareManager;
import com.zero.manager.speech.SpeechManager;
import com.zero.manager.utils.UtilsManager;
import com.zero.tools.ZLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Entry of zero.jar, made by name by MainActivity. callByJson("<Manager>.<method>", json) calls
 * that manager's public method with the JSON array of strings and answers its result.
 */
public class ZeroMain implements IZeroMain {

    /**
     * Insertion order is kept, so each lifecycle hook walks the managers in the order of the list
     * in start.
     */
    private final Map<String, BaseManager> managers = new LinkedHashMap<String, BaseManager>();

    @Override
    public void start(Bundle bundle) {
        BaseManager[] list = {new SdkManager(), new LogManager(), new UtilsManager(), new ShareManager(), new SpeechManager()};
        for (BaseManager manager : list) {
            // The key is the simple class name, such as "UtilsManager", which is the part of func
            // before the dot.
            managers.put(manager.getClass().getSimpleName(), manager);
            manager.start(bundle);
        }
    }

    @Override
    public String callByJson(String func, String json) {
        // Only the first dot splits: "UtilsManager.getSystemLanguage" gives the manager
        // "UtilsManager" and the method "getSystemLanguage". A name with no dot finds no manager.
        int dot = func.indexOf('.');
        BaseManager manager = dot < 0 ? null : managers.get(func.substring(0, dot));
        if (manager == null) {
            return NativeDefine.RESULT_NOT_SUPPORT;
        }
        Method method;
        try {
            // getMethod finds only public methods whose single parameter is a JSONArray, so other
            // overloads of the same name are never reached.
            method = manager.getClass().getMethod(func.substring(dot + 1), JSONArray.class);
        } catch (NoSuchMethodException e) {
            return NativeDefine.RESULT_NOT_SUPPORT;
        }

        try {
            // The JSON is parsed inside the try, so malformed input is logged and answers
            // RESULT_NOTHING. A method that returns anything other than a String fails the cast
            // and lands in the same catch.
            Object result = method.invoke(manager, new JSONArray(json));
            return result == null ? NativeDefine.RESULT_NOTHING : (String) result;
        } catch (Exception e) {
            // invoke wraps the method's own exception in InvocationTargetException, so this
            // unwraps it and the log names the manager's failure rather than the wrapper.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            ZLogger.Error("callByJson {0} {1} failed: {2}", func, json, String.valueOf(cause));
            return NativeDefine.RESULT_NOTHING;
        }
    }

    @Override
    public void onStart() {
        for (BaseManager manager : managers.values()) {
            manager.onStart();
        }
    }

    @Override
    public void onStop() {
        for (BaseManager manager : managers.values()) {
            manager.onStop();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event, boolean rst) {
        return rst;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event, boolean rst) {
        return rst;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event, boolean rst) {
        return rst;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        for (BaseManager manager : managers.values()) {
            manager.onDestroy();
        }
    }
}
