// Stand-in for com.tencent.rtmp.TXLog of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp;

import android.util.Log;

/** SDK log helper; writes to logcat. */
public class TXLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
