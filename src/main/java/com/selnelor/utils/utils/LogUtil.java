/*
 * Sends tagged messages to the Android log at info or debug level; a null message prints as
 * "null".
 */
package com.selnelor.utils.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {

    public static void Log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
