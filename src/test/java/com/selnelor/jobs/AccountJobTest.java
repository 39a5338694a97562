/*
 * Drives the app through AppDriver to exercise the account screens. Each test starts the app,
 * waits and opens the 我的 tab. It then plays taps and typing by view id and checks the latest
 * toast, the current activity class and the user stored by SPUtils. Wrong input is tried before
 * right input so that each validation message is seen. SMS codes come from the server's "codes"
 * rows, and the asserted member ids and names depend on the data the server starts with.
 */
package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selnelor.MainActivity;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.mine.fragment.activity.ForgetActivity;
import com.selnelor.ui.mine.fragment.activity.InviteActivity;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.fragment.activity.MobileBindActivity;
import com.selnelor.ui.mine.fragment.activity.RegisteredActivity;
import com.selnelor.utils.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * Log in by phone and password, log in with WeChat and bind a mobile, register with the
 * inviter code step, and reset the password, each from the launcher against the stand-in server.
 * SMS codes are read from the server's state, where it keeps them in place of sending an SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /**
     * The application context, used to read the stored user after each step.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The "wait:1500" step lets the first screen load before the 我的 tab is picked by its text,
        // so every test starts on that tab.
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("text:我的");
    }

    @After
    public void tearDown() {
        // Paired with the start in setUp, so each test runs its own driver.
        app.stop();
    }

    @Test
    public void logInByPhoneAndPassword() throws Exception {
        app.play("tap:mine_login_button");
        // The phone is checked before the password: with both fields empty, only the phone message
        // shows.
        assertEquals(LoginActivity.class, app.activity().getClass());
        app.play("tap:login_button");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        app.play("type:et_phone=13800000001");
        app.play("tap:login_button");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the user on the log-in screen, while the right one returns to
        // MainActivity and stores 10001 as both mid and recode.
        app.logIn("13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, app.activity().getClass());

        app.logIn("13800000001", "123456");
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("10001", SPUtils.getUser(context).getMid());
        assertEquals("10001", SPUtils.getUser(context).getRecode());
        assertEquals("旅行达人小周", text("tv_toolbar_title"));
        // Once logged in, the unlogged header is hidden.
        assertEquals(View.GONE, app.find("mine_header_unlogin").getVisibility());
    }

    @Test
    public void weChatLogInBindsMobileThenLogsInDirectly() throws Exception {
        app.play("tap:mine_login_button");
        app.play("tap:iv_wx");
        // No WeChat on this device: nothing comes back and the user stays a guest.
        assertEquals(LoginActivity.class, app.activity().getClass());
        assertEquals("0", SPUtils.getUser(context).getMid());

        // The "wechat:ok" step delivers a granted log in; this account has no mobile yet, so the
        // app asks for one to bind.
        app.play("wechat:ok");
        assertEquals("登录成功，请绑定手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(MobileBindActivity.class, app.activity().getClass());
        app.play("type:et_phone=13800000002");
        app.play("tap:register_code");
        String code = smsCode("13800000002");
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        fillCodeAndPasswords(code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        app.play("tap:register_button");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        fillCodeAndPasswords(code, "abc123", "abc123");
        app.play("tap:register_button");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding leads to the inviter step, and the toolbar's right item goes on to MainActivity
        // without entering an inviter code.
        assertEquals(InviteActivity.class, app.activity().getClass());
        app.play("tap:tv_toolbar_right");
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("10002", SPUtils.getUser(context).getMid());
        assertEquals("美食家阿琳", text("tv_toolbar_title"));

        // Log out, then WeChat again: the account now has this openId and logs in at once.
        app.play("tap:iv_toolbar_left");
        // Log out is reached from 我的 through the toolbar's left icon and the settings row.
        app.play("tap:ll_setting");
        app.play("tap:tv_logout");
        app.play("tap:mine_login_button");
        app.play("tap:iv_wx");
        app.play("wechat:ok");
        assertEquals(MainActivity.class, app.activity().getClass());
        // The same mid as after binding shows that the second WeChat log in reached the bound
        // account.
        assertEquals("10002", SPUtils.getUser(context).getMid());
    }

    @Test
    public void registerThenInviterCode() throws Exception {
        app.play("tap:mine_registered");
        assertEquals(RegisteredActivity.class, app.activity().getClass());
        app.play("type:et_phone=13900000009");
        app.play("tap:register_code");
        String code = smsCode("13900000009");
        // The real code is typed here, so the mismatch message shows that passwords are compared
        // and rejected.
        fillCodeAndPasswords(code, "pass01", "pass02");
        app.play("tap:register_button");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fillCodeAndPasswords(code.equals("000000") ? "111111" : "000000", "pass01", "pass01");
        app.play("tap:register_button");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code is still in the field, yet the registered-phone message appears, so that
        // check runs before the code error.
        app.play("type:et_phone=13800000001");
        app.play("tap:register_button");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        app.play("type:et_phone=13900000009");
        fillCodeAndPasswords(code, "pass01", "pass01");
        app.play("tap:register_button");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(InviteActivity.class, app.activity().getClass());
        // Registering logs the new user in at once: the mid is already stored on the inviter
        // screen.
        assertEquals("10004", SPUtils.getUser(context).getMid());

        app.play("tap:next_step");
        assertEquals("请输入邀请人ID/手机号", ShadowToast.getTextOfLatestToast());
        app.play("type:invite_phone=99999");
        app.play("tap:next_step");
        // An inviter that matches no one opens no dialog; a known phone number opens the confirm
        // dialog.
        assertNull(AppDriver.dialog());
        app.play("type:invite_phone=13800000001");
        app.play("tap:next_step");
        assertNotNull(AppDriver.dialog());
        app.play("tap:tv_confirm");
        assertEquals(MainActivity.class, app.activity().getClass());
        // Here the default nickname is 用户 followed by the last four digits of the phone, 0009.
        assertEquals("用户0009", text("tv_toolbar_title"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        app.play("tap:mine_login_button");
        app.play("tap:login_forget");
        assertEquals(ForgetActivity.class, app.activity().getClass());
        app.play("tap:register_code");
        // Asking for a code with no phone typed only gives this prompt.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        app.play("type:et_phone=13800000003");
        app.play("tap:register_code");
        fillCodeAndPasswords(smsCode("13800000003"), "777777", "777777");
        app.play("tap:forget_login_button");
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, app.activity().getClass());

        // After the reset, any other password, here 888888, is refused.
        app.logIn("13800000003", "888888");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        app.logIn("13800000003", "777777");
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("10003", SPUtils.getUser(context).getMid());
    }

    /**
     * Fills the code field and both password fields; the tests call it again to retry with changed
     * values.
     */
    private void fillCodeAndPasswords(String code, String password, String repeat) throws Exception {
        app.play("type:et_code=" + code);
        app.play("type:et_password=" + password);
        app.play("type:et_password_repeat=" + repeat);
    }

    /**
     * Reads the shown text of a TextView found by its id name.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The code the server keeps as sent to this phone. */
    private String smsCode(String mobile) {
        // Every row is scanned and the last match kept, so if a phone was sent several codes, the
        // last matching row wins.
        String code = null;
        for (com.google.gson.JsonElement row : app.server().rows("codes")) {
            if (mobile.equals(row.getAsJsonObject().get("mobile").getAsString())) {
                code = row.getAsJsonObject().get("code").getAsString();
            }
        }
        // Fails with the phone in the message when no code was recorded for it.
        assertNotNull("no SMS code sent to " + mobile, code);
        return code;
    }
}
