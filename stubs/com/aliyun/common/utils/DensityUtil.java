// Stand-in for com.aliyun.common.utils.DensityUtil of the Aliyun short-video SDK (native, not served).
package com.aliyun.common.utils;

import android.content.Context;

/** dp to px conversion. */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
