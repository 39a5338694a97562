// Stand-in for com.aliyun.svideo.common.utils.UriUtils of the Aliyun short-video demo modules (demo source, not published).
package com.aliyun.svideo.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Media store helpers. */
public class UriUtils {
    private static final String TAG = "UriUtils";

    /**
     * Copies the video into the shared Movies collection (Android 10 and later) and returns its
     * content URI, or null if that fails or the Android version has no such collection.
     */
    public static Uri saveVideoToMediaStore(Context context, String path) {
        if (Build.VERSION.SDK_INT < 29) return null;
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) throw new IOException("no output stream for " + uri);
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return uri;
        } catch (IOException e) {
            Log.w(TAG, "cannot save " + path, e);
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
