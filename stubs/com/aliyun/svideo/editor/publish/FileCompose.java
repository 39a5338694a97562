// Part of the stand-in for the Aliyun short-video SDK's composer (native, not served).
package com.aliyun.svideo.editor.publish;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Composer without a render engine: there is no edit timeline to render, so the config path is
 * taken as the finished source video and copied to the output path on a worker thread, with
 * progress in percent of bytes. compose returns {@link #ERROR_NO_SOURCE} when the source is
 * missing; a failed copy or a release during the copy reports {@link #ERROR_IO}.
 */
class FileCompose implements AliyunIVodCompose {
    static final int ERROR_NO_SOURCE = -1;
    static final int ERROR_IO = -2;

    private Context context;
    private volatile boolean released;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public int compose(String configPath, String outputPath, AliyunIComposeCallBack callback) {
        if (configPath == null || !new File(configPath).isFile() || outputPath == null) return ERROR_NO_SOURCE;
        released = false;
        new Thread(() -> copy(new File(configPath), new File(outputPath), callback), "compose").start();
        return 0;
    }

    @Override
    public void release() {
        released = true;
    }

    private void copy(File source, File output, AliyunIComposeCallBack callback) {
        long total = Math.max(1, source.length());
        long done = 0;
        int lastPercent = -1;
        File parent = output.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                if (released) throw new IOException("released");
                out.write(buf, 0, n);
                done += n;
                int percent = (int) (done * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    callback.onComposeProgress(percent);
                }
            }
        } catch (IOException e) {
            output.delete();
            callback.onComposeError(ERROR_IO);
            return;
        }
        callback.onComposeCompleted();
    }
}
