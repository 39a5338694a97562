/*
 * Application setup: after the base class's initApp it keeps the application instance, initializes
 * the utility library and WeChat registration, and enables ARouter logging and debug mode only in
 * debug builds before initializing ARouter. It then starts a background task that waits three
 * seconds and configures the LoadViewHelper builder. Static helpers report the debug flag and gate
 * screens on a stored login token.
 */
package com.selnelor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.selnelor.base.BaseApplication;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;

public class App extends BaseApplication {

    private static Application mApp;

    @Override
    protected void initApp() {
        super.initApp();
        // Set from the base class's instance before Utils.init receives it.
        mApp = instance;
        // utils
        Utils.init(mApp);
        WxUtils.regToWx(this);
        // arouter
        if (BuildConfig.DEBUG) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(this); // 尽可能早，推荐在Application中初始化

        // 初始化加载图
        new InitAsyncTask().execute("");
    }

    /**
     * Static nested class, so the task holds no reference to App; init is static for the same
     * reason.
     */
    static class InitAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            //设置线程的优先级
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            //run里面是处理耗时操作
            try {
                // Delays the layout setup by 3000 ms; an interrupt is only printed, and init still
                // runs afterwards.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            init();
            return null;
        }
    }

    private static void init() {
        // The same load_view layout serves the empty, error and loading states.
        LoadViewHelper.getBuilder()
                .setLoadEmpty(R.layout.load_view)
                .setLoadError(R.layout.load_view)
                .setLoadIng(R.layout.load_view);
    }


    public static boolean isDebug() {
        return getInstance().isDebugVersion;
    }


    /**
     * 检测是否登录，未登录时跳转到登录页面
     */
    public static Boolean isLogin(Context context){
        // A null or empty token starts LoginActivity and returns false; callers should go on only
        // when this returns true.
        if (TextUtils.isEmpty(SPUtils.getUser(context).getToken())) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }
}
