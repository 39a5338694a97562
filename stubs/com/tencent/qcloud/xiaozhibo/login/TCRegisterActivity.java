// Stand-in for login.TCRegisterActivity of the Tencent XiaoZhiBo demo app (demo source, not published).
package com.tencent.qcloud.xiaozhibo.login;

/** Only the log tag of the demo's register screen is used by the app, so this is not an activity. */
public final class TCRegisterActivity {
    public static final String TAG = "TCRegisterActivity";

    private TCRegisterActivity() {
    }
}
