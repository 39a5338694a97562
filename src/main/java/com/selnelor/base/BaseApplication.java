package com.selnelor.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Application base: keeps the single instance and hands start-up work to {@link #initApp()}.
 */
public class BaseApplication extends Application {

    protected static Application instance;

    /**
     * True when the app runs as a debuggable build.
     */
    public boolean isDebugVersion;

    public static BaseApplication getInstance() {
        // Returns null until initApp has run.
        return (BaseApplication) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    protected void initApp() {
        // instance is set inside initApp, so a subclass that overrides initApp must call super, or
        // getInstance stays null.
        instance = this;
        // The mask tests just the debuggable bit of flags.
        isDebugVersion = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
