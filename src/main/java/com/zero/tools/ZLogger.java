package com.zero.tools;

import android.util.Log;

/**
 * Writes zero.jar's lines to the Android log under the tag "Zero". Each {i} in the format is
 * replaced by args[i], as in ZLogger.Warning("code {0} msg {1}", code, msg).
 */
public class ZLogger {

    private static final String TAG = "Zero";

    public static void Info(String format, String... args) {
        Log.i(TAG, format(format, args));
    }

    public static void Warning(String format, String... args) {
        Log.w(TAG, format(format, args));
    }

    public static void Error(String format, String... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, String... args) {
        for (int i = 0; i < args.length; i++) {
            format = format.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return format;
    }
}
