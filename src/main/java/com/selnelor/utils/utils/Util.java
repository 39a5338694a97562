package com.selnelor.utils.utils;

import android.graphics.Bitmap;

import com.selnelor.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens and presenters.
 */
public class Util {

    private static final Util INSTANCE = new Util();
    /**
     * 11 digits: 1, then 3–9, then nine more digits. The input is trimmed before matching.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static Util getInstance() {
        return INSTANCE;
    }

    /**
     * A response counts as a success when it came and carries code 200.
     */
    public boolean isRequestSuccess(Object bean, int code) {
        // Both checks are needed: a parsed body with a non-200 code, or a 200 with no body, both
        // count as failures.
        return bean != null && code == 200;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * The Authorization header: "Bearer " then mid, the time in ms and the token, joined by dots.
     */
    public static String getBearerHeader() {
        // The session is read on each call, so the header follows log in and log out. A guest
        // sends "Bearer 0.<ms>." with an empty token.
        return "Bearer " + SPUtils.getUser(BaseApplication.getInstance()).getMid() + "." + System.currentTimeMillis()
                + "." + SPUtils.getUser(BaseApplication.getInstance()).getToken();
    }

    /**
     * Lossless PNG; the quality value is ignored for PNG. With needRecycle the bitmap is recycled
     * and unusable afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
