package com.selnelor.utils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnelor.UserBean;

/**
 * The app's saved settings and session, in one shared preferences file.
 */
public class SPUtils {

    /**
     * This file holds the session and settings. SharedPrefUtils writes another file, so clearing
     * one leaves the other.
     */
    private static final String FILE_NAME = "selnelor";

    private static SharedPreferences sp(Context context) {
        // The application context gives every caller the same preferences instance, whatever
        // screen calls.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves a value under key, by its type (String, Integer, Boolean, Float, Long).
     */
    public static void putParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value stores a null string, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    /**
     * Reads the value under key, of the type of defaultValue, or defaultValue when none is saved.
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter. It must match the type the key was saved with, or
        // SharedPreferences throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String default, or any other non-numeric one, reads back as text. A null default gives
        // null for a missing key.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Forgets the saved session, as a log out does.
     */
    public static void clearUser(Context context) {
        // Only these session keys go. Every other setting in the file stays.
        sp(context).edit().remove("mid").remove("token").remove("nickname").remove("headerurl")
                .remove("record").remove("is_anchor").apply();
    }

    /**
     * The saved session; a guest reads as mid "0" with no token.
     */
    public static UserBean getUser(Context context) {
        SharedPreferences sp = sp(context);
        UserBean user = new UserBean();
        String mid = sp.getString("mid", "");
        // A missing or empty mid reads as "0", the guest id that getBearerHeader sends.
        user.setMid(mid == null || mid.isEmpty() ? "0" : mid);
        user.setToken(sp.getString("token", ""));
        user.setNickname(sp.getString("nickname", ""));
        user.setHeaderurl(sp.getString("headerurl", ""));
        // Read from the key "record", the same one clearUser removes.
        user.setRecode(sp.getString("record", ""));
        return user;
    }
}
