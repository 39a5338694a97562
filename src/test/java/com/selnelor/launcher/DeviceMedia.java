package com.selnelor.launcher;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's pictures and videos in a Robolectric run: a MediaStore stand-in (authority "media")
 * whose rows point at files written under the app's external files, and the storage permissions a
 * user grants when the app asks for them.
 */
public final class DeviceMedia {

    /** Content Uris of the added pictures and videos, in the order added. */
    private static final List<Uri> PICTURES = new ArrayList<>();
    /**
     * Kept in the same order as VIDEOS; the Retriever compares each path it opens against these
     * files.
     */
    private static final List<Uri> VIDEOS = new ArrayList<>();
    private static final List<File> VIDEO_FILES = new ArrayList<>();

    private DeviceMedia() {
    }

    /** The Nth added video when the type asks for video, else the Nth added picture. */
    public static Uri item(String type, int n) {
        // n counts from 0 in the order added. A null type picks pictures, and an n past the number
        // added throws IndexOutOfBoundsException.
        return (type != null && type.startsWith("video") ? VIDEOS : PICTURES).get(n);
    }

    /** Registers the MediaStore stand-in and grants storage access; call once per run. */
    public static void setUp() {
        // The lists are static, so they are emptied here. The newly registered provider also
        // starts its row ids at 1 again, matching the emptied lists.
        PICTURES.clear();
        VIDEOS.clear();
        VIDEO_FILES.clear();
        Robolectric.setupContentProvider(Provider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes a one-colour JPEG picture and adds it to the MediaStore as the newest picture. */
    public static File addPicture(String name, int color) throws IOException {
        File file = write(Environment.DIRECTORY_PICTURES, name + ".jpeg", color);
        PICTURES.add(insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file));
        return file;
    }

    /**
     * Writes a video file (its first frame one colour) and adds it to the MediaStore; returns its
     * content Uri.
     */
    public static Uri addVideo(String name, int color) throws IOException {
        // The file holds the same one-colour JPEG bytes a picture would. It reads as a video only
        // through the frame registered below, which is keyed by this absolute path.
        File file = write(Environment.DIRECTORY_MOVIES, name + ".mp4", color);
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 0, frame);
        Uri uri = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file);
        VIDEOS.add(uri);
        VIDEO_FILES.add(file);
        return uri;
    }

    private static File write(String dir, String name, int color) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(dir), name);
        Bitmap bmp = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // Colour 0 is fully transparent, which JPEG cannot hold, so it is drawn gray.
        bmp.eraseColor(color == 0 ? Color.GRAY : color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Uri insert(Uri table, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // MediaStore keeps DATE_ADDED in seconds.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
        // ContentResolver.openInputStream on the row reads its file, as with the MediaStore.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    /**
     * MediaMetadataRetriever reading files as the device's media framework does: a copy of an added
     * video (the same bytes under another path, as the composer writes) reads as the original.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {

        @Implementation
        @Override
        protected void setDataSource(String path) {
            for (File video : VIDEO_FILES) {
                try {
                    // Files of the same colour have equal bytes, so when two videos share a colour
                    // the last one added wins.
                    if (Arrays.equals(Files.readAllBytes(video.toPath()), Files.readAllBytes(Paths.get(path)))) {
                        path = video.getAbsolutePath();
                    }
                } catch (IOException e) {
                    // not a readable file: the path stays as given
                }
            }
            super.setDataSource(path);
        }
    }

    /** In-memory MediaStore tables keyed by their path ("external/images/media", ...). */
    public static class Provider extends ContentProvider {

        private final Map<String, List<ContentValues>> tables = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        private static String table(Uri uri) {
            List<String> seg = uri.getPathSegments();
            // A trailing numeric segment is a row id, so "external/images/media/3" names the table
            // "external/images/media".
            int end = !seg.isEmpty() && seg.get(seg.size() - 1).matches("\\d+") ? seg.size() - 1 : seg.size();
            return String.join("/", seg.subList(0, end));
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = tables.computeIfAbsent(table(uri), k -> new ArrayList<>());
            ContentValues row = new ContentValues(values);
            // Ids are 1-based insert positions, and the returned Uri ends in that same id. Rows
            // are never deleted, so id N stays at index N-1.
            row.put(MediaStore.MediaColumns._ID, (long) rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> rows = new ArrayList<>(tables.getOrDefault(table(uri), Collections.emptyList()));
            String last = uri.getLastPathSegment();
            if (last != null && last.matches("\\d+")) {
                int index = Integer.parseInt(last) - 1;
                rows = index < rows.size() ? Collections.singletonList(rows.get(index)) : Collections.emptyList();
            }
            // Rows are kept in insertion order, so any sort order containing "DESC" lists the
            // newest first. Other sort orders, the selection and its args are ignored.
            if (sortOrder != null && sortOrder.toUpperCase().contains("DESC")) {
                Collections.reverse(rows);
            }
            // A null projection gives these four columns.
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // A column the row lacks reads as null.
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Decided by the table path alone, so a row Uri gets its table's type.
            return table(uri).contains("video") ? "video/mp4" : "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed or changed; both delete and update report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
