package com.selnelor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The logged-in user as saved by log in; mid "0" is a guest.
 */
public class UserBean {

    private static final String LOGIN_ACTIVITY = "com.selnelor.ui.mine.fragment.activity.LoginActivity";

    /**
     * A new instance starts with mid "0", so it reads as a guest.
     */
    private String mid = "0";
    private String token;
    private String nickname;
    private String headerurl;
    private String recode;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeaderurl() {
        return headerurl;
    }

    public void setHeaderurl(String headerurl) {
        this.headerurl = headerurl;
    }

    /**
     * The invite code ("record") saved at log in.
     */
    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    /**
     * Whether a user is logged in; if not and jumpToLogin is set, the login screen opens.
     */
    public boolean getIsLogIn(Context context, boolean jumpToLogin) {
        // Both are needed: a mid other than "0" and a token that is not null or empty.
        boolean logged = !"0".equals(mid) && !TextUtils.isEmpty(token);
        if (!logged && jumpToLogin) {
            // The login screen is named by a class-name string, so moving or renaming
            // LoginActivity breaks this without a compile error.
            Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), LOGIN_ACTIVITY));
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Returns the state at the time of the call. It does not wait for the login screen.
        return logged;
    }
}
