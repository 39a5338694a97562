package com.selnelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.selnelor.UserBean;
import com.selnelor.utils.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void guestReadsAsMidZeroAndIsNotLoggedIn() {
        UserBean user = SPUtils.getUser(context);
        assertEquals("0", user.getMid());
        assertFalse(user.getIsLogIn(context, false));
    }

    @Test
    public void whatLoginSavesIsWhatGetUserReadsBack() {
        SPUtils.putParam(context, "mid", "" + 7);
        SPUtils.putParam(context, "token", "tok");
        SPUtils.putParam(context, "nickname", "Ann");
        SPUtils.putParam(context, "headerurl", "http://localhost/a.png");
        SPUtils.putParam(context, "record", "R7");
        UserBean user = SPUtils.getUser(context);
        assertEquals("7", user.getMid());
        assertEquals("tok", user.getToken());
        assertEquals("Ann", user.getNickname());
        assertEquals("R7", user.getRecode());
        assertTrue(user.getIsLogIn(context, false));
        assertEquals("7", SPUtils.getParam(context, "mid", "") + "");

        SPUtils.clearUser(context);
        assertEquals("0", SPUtils.getUser(context).getMid());
    }
}
