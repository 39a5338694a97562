package com.selnelor.utils.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked documents.
 */
public class FileUtil {

    /**
     * A readable file path for a picked image (or video) URI: the path itself for file URIs,
     * the media store's file for content URIs that have one, otherwise a copy of the content in
     * the cache directory. Null when the URI cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File URIs return their path as is, without checking that the file exists.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only file and content schemes are handled; any other scheme gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // The DATA column is the file path MediaStore keeps for both images and videos.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                // Paths this app cannot read fall through to the copy below.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Document providers may not know the data column; the copy below covers them.
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        // The timestamp keeps repeated picks from overwriting each other. Without a known
        // extension the copy is named ".jpeg", even for a video.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "."
                + (extension == null ? "jpeg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            // A null stream means the provider has nothing to read.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // Deletes the partial copy so no truncated file is left behind.
            copy.delete();
            return null;
        }
    }
}
