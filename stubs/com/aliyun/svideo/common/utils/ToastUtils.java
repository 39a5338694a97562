// Stand-in for com.aliyun.svideo.common.utils.ToastUtils of the Aliyun short-video demo modules (demo source, not published).
package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts, shown on the main thread whatever thread asks. */
public class ToastUtils {
    public static void show(Context context, String text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
