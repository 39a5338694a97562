package com.selnelor.utils.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store for screen-local data (e.g. the search history JSON), kept apart from the
 * session file that {@link SPUtils} writes.
 */
public class SharedPrefUtils {

    /**
     * A separate file from SPUtils, so logging out (SPUtils.clearUser) keeps this data.
     */
    private static final String FILE_NAME = "selnelor_data";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The string saved under key, or "" when none is saved.
     */
    public static String getStringData(Context context, String key) {
        // A missing key reads as "", never null.
        return sp(context).getString(key, "");
    }

    public static void saveData(Context context, String key, String value) {
        // Written in the background with apply. A null value removes the key.
        sp(context).edit().putString(key, value).apply();
    }
}
