package com.selnelor.utils.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.selnelor.bean.ImageBean;
import com.selnelor.ui.homepage.fragment.ImageHandleEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Measures the pictures of an article off the main thread and hands them back, sized to the
 * screen width, as an {@link ImageHandleEvent} on the EventBus (the screen picks its own by the
 * event's type). Work runs one job at a time on a background thread, so results arrive in the
 * order they were asked for.
 */
public class ImageHandleService {

    /** The single worker shared by this class and {@link HomepageItemImageHandleService}. */
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /** Side margin of an article picture, in dp. */
    private static final int MARGIN_DP = 15;

    /**
     * Returns at once. The event is posted from the worker thread, with one ImageBean per url in
     * the same order, unreadable ones included.
     */
    public static void startImageHandleService(Activity activity, ArrayList<String> urls, ImageHandleEvent event) {
        // The application context keeps the queued job from holding the activity after it closes.
        Context context = activity.getApplicationContext();
        // The worker reads a copy, so the caller may change its list afterwards.
        ArrayList<String> copy = new ArrayList<>(urls);
        WORKER.execute(() -> {
            // Picture width: the screen less a 15 dp margin at each side. At 1080 px and density 3
            // that is 1080 - 90 = 990 px.
            int width = ScreenUtil.getScreenWidth(context) - 2 * ScreenUtil.dp2px(context, MARGIN_DP);
            ArrayList<ImageBean> images = new ArrayList<>();
            for (String url : copy) {
                // This may download each picture's header, taking up to 10 s to connect and 10 s
                // to read. Every job queued behind it on WORKER waits, homepage sizing included.
                int[] size = decodeSize(url);
                ImageBean bean = new ImageBean();
                bean.setImageUrl(url);
                bean.setWidth(width);
                bean.setHeight(scaledHeight(width, size));
                images.add(bean);
            }
            event.setData(images);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Height for a picture shown at width, keeping its aspect ratio; square when its size is
     * unknown.
     */
    static int scaledHeight(int width, int[] size) {
        // A missing size, or one with a zero side, would divide by zero or give a zero height, so
        // a square is used instead.
        if (size == null || size[0] <= 0 || size[1] <= 0) {
            return width;
        }
        // Widened to long so the product cannot overflow an int. Example: at 990 wide, a 1200x800
        // picture gets 990 * 800 / 1200 = 660.
        return (int) ((long) width * size[1] / size[0]);
    }

    /**
     * {width, height} of the picture at url (http(s) address or local path), read from its
     * header only; null when it cannot be read.
     */
    static int[] decodeSize(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed: decodeStream returns no bitmap and fills outWidth/outHeight,
        // so large pictures cost no memory.
        options.inJustDecodeBounds = true;
        HttpURLConnection connection = null;
        try {
            InputStream in;
            // Only http and https go over the network. Any other string is opened as a file path.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Timeouts are in milliseconds.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(url);
            }
            // The stream is closed here, and the connection is released in finally, on success or
            // failure.
            try (InputStream stream = in) {
                BitmapFactory.decodeStream(stream, null, options);
            }
        } catch (IOException | RuntimeException e) {
            // Any failure ends in null, so no exception escapes the worker and the job still posts
            // its event.
            LogUtil.d("ImageHandleService", "cannot read " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The size stays unset (negative) when the data is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
