// Stand-in for the smarttop address picker: com.smarttop.library.utils.LogUtil.
// Written for this project from its callers; only the members the app calls.
package com.smarttop.library.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
