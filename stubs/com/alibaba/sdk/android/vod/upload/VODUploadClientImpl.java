// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl of the Aliyun VOD upload SDK (not served).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploader that stores the files in the app: one after another, each is announced with
 * onUploadStarted (where the caller must set its credential), then copied on a worker thread to
 * files/vod/ under the hex MD5 of its content, which is also its video id; the URL is the copy's
 * file URL. Callbacks run on the main thread. Failure codes: MissingUploadAuth, FileNotExist,
 * WriteError.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final long PROGRESS_STEP = 256 * 1024;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private UploadFileInfo current;
    private boolean running;

    public VODUploadClientImpl(Context context) {
        this.context = context.getApplicationContext();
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
        worker.execute(() -> store(info));
    }

    private void store(UploadFileInfo info) {
        File source = new File(info.getFilePath());
        if (!source.isFile()) {
            finish(info, "FileNotExist", "no file at " + info.getFilePath());
            return;
        }
        File dir = new File(context.getFilesDir(), "vod");
        dir.mkdirs();
        File part = new File(dir, source.getName() + ".part");
        long total = source.length();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long done = 0;
            long reported = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    if (done - reported >= PROGRESS_STEP || done == total) {
                        reported = done;
                        long uploaded = done;
                        main.post(() -> callback.onUploadProgress(info, uploaded, total));
                    }
                }
            }
            StringBuilder id = new StringBuilder();
            for (byte b : md5.digest()) id.append(String.format("%02x", b));
            String name = source.getName();
            int dot = name.lastIndexOf('.');
            File stored = new File(dir, id + (dot >= 0 ? name.substring(dot) : ""));
            if (!part.renameTo(stored)) throw new IOException("cannot rename to " + stored);
            info.setResult(id.toString(), Uri.fromFile(stored).toString());
            finish(info, null, null);
        } catch (IOException | NoSuchAlgorithmException e) {
            part.delete();
            finish(info, "WriteError", String.valueOf(e.getMessage()));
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
