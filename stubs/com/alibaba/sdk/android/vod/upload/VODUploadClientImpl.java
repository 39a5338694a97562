// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl of the Aliyun VOD upload SDK (not served).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploader that sends the files to the upload address it is given: one after another, each is
 * announced with onUploadStarted (where the caller must set its credential and address), then
 * PUT on a worker thread to the address's Endpoint + FileName (Base64 JSON, as the server hands
 * it out); its video id is the file name's stem and its URL the one it was sent to. Callbacks run
 * on the main thread. Failure codes: MissingUploadAuth, FileNotExist, UploadFailed (an answer
 * other than 2xx, or no answer).
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final long PROGRESS_STEP = 256 * 1024;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private UploadFileInfo current;
    private boolean running;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        if (running || callback == null) return;
        running = true;
        main.post(this::next);
    }

    /** Sets a new credential on the file being uploaded. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        if (current != null) current.setUploadAuthAndAddress(uploadAuth, current.getUploadAddress());
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    private void next() {
        if (queue.isEmpty()) {
            current = null;
            running = false;
            return;
        }
        UploadFileInfo info = queue.remove(0);
        current = info;
        callback.onUploadStarted(info);
        if (TextUtils.isEmpty(info.getUploadAuth()) || TextUtils.isEmpty(info.getUploadAddress())) {
            callback.onUploadFailed(info, "MissingUploadAuth", "upload auth and address must be set in onUploadStarted");
            next();
            return;
        }
        worker.execute(() -> upload(info));
    }

    private void upload(UploadFileInfo info) {
        File source = new File(info.getFilePath());
        if (!source.isFile()) {
            finish(info, "FileNotExist", "no file at " + info.getFilePath());
            return;
        }
        long total = source.length();
        try {
            JSONObject address = new JSONObject(new String(Base64.decode(info.getUploadAddress(), Base64.DEFAULT), "UTF-8"));
            String fileName = address.getString("FileName");
            String url = address.getString("Endpoint") + fileName;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(total);
            c.setRequestProperty("Content-Type", "video/mp4");
            long done = 0;
            long reported = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (done - reported >= PROGRESS_STEP || done == total) {
                        reported = done;
                        long uploaded = done;
                        main.post(() -> callback.onUploadProgress(info, uploaded, total));
                    }
                }
            }
            int status = c.getResponseCode();
            c.disconnect();
            if (status / 100 != 2) {
                finish(info, "UploadFailed", "HTTP " + status + " from " + url);
                return;
            }
            String name = fileName.substring(fileName.lastIndexOf('/') + 1);
            info.setResult(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, url);
            finish(info, null, null);
        } catch (IOException | JSONException | IllegalArgumentException e) {
            finish(info, "UploadFailed", String.valueOf(e.getMessage()));
        }
    }

    private void finish(UploadFileInfo info, String code, String message) {
        main.post(() -> {
            if (code == null) callback.onUploadSucceed(info);
            else callback.onUploadFailed(info, code, message);
            next();
        });
    }
}
