// Stand-in for com.aliyun.recorder.AliyunRecorderCreator of the Aliyun short-video SDK (native, not served).
package com.aliyun.recorder;

import android.content.Context;

/** Gives the process-wide recorder. The app only asks for it and calls nothing on it. */
public class AliyunRecorderCreator {
    private static Recorder recorder;

    public static synchronized Recorder getRecorderInstance(Context context) {
        if (recorder == null) recorder = new Recorder(context.getApplicationContext());
        return recorder;
    }

    /** The recorder, bound to the application context; it records nothing in the stand-in. */
    public static final class Recorder {
        private final Context context;

        Recorder(Context context) {
            this.context = context;
        }
    }
}
