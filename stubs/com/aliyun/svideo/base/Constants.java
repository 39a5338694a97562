// Stand-in for com.aliyun.svideo.base.Constants of the Aliyun short-video demo modules (demo source, not published).
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

/** Shared constants of the short-video modules. */
public class Constants {

    /** Where the short-video modules write their files. */
    public static class SDCardConstants {
        /**
         * The app's external files directory (its internal files directory when there is no
         * external storage), created if needed, ending with a separator.
         */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) dir = context.getFilesDir();
            dir.mkdirs();
            return dir.getAbsolutePath() + File.separator;
        }
    }
}
