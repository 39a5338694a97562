/*
 * Shows short or long toasts from the App instance. One Toast object is reused for text messages
 * and another for resource ids, so each new call replaces the text and duration of the previous
 * toast of that kind instead of creating another one.
 */
package com.selnelor.utils;

import android.widget.Toast;

import com.selnelor.App;

public class ToastUtil {

    private static Toast msgToast;
    private static Toast resIdToast;

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(resId, Toast.LENGTH_LONG);
    }

    public static void show(String msg, int time) {
        // The first call creates the toast; every later call keeps it and only overwrites its text
        // and duration before showing it again.
        if (msgToast == null) {
            msgToast = Toast.makeText(App.getInstance(), msg, time);
        }
        msgToast.setText(msg);
        msgToast.setDuration(time);
        msgToast.show();
    }

    public static void show(int resId, int time) {
        if (resIdToast == null) {
            resIdToast = Toast.makeText(App.getInstance(), resId, time);
        }
        resIdToast.setText(resId);
        resIdToast.setDuration(time);
        resIdToast.show();
    }

}
