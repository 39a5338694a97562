package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.mine.fragment.activity.BuyMemberActivity;
import com.selnelor.ui.mine.fragment.activity.MemberActivity;
import com.selnelor.ui.mine.fragment.activity.MineActivity;
import com.selnelor.ui.mine.fragment.activity.MineEditActivity;
import com.selnelor.ui.mine.fragment.activity.MineSettingctivity;
import com.selnelor.utils.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * Issue 14: my profile and its lists, another user's profile with follow and unfollow, editing my
 * profile, settings and log out, and buying a membership (WeChat Pay answers nothing here, so the
 * order stays unpaid), from the launcher against the stand-in server as user 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("text:我的");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void myProfileShowsCountsAndListsByTab() throws Exception {
        assertEquals(View.VISIBLE, app.find("mine_login_button").getVisibility());
        assertEquals(View.VISIBLE, app.find("mine_registered").getVisibility());
        logIn();
        assertEquals("旅行达人小周", text("tv_toolbar_title"));
        assertEquals("ID:10001", text("tv_toolbar_no"));
        assertEquals("1", text("tv_attention_number"));
        assertEquals("2", text("tv_fans_number"));
        assertEquals("视频(1)", text("tv_video"));
        assertEquals("文章(1)", text("tv_text"));
        RecyclerView notes = (RecyclerView) app.find("recycleview");
        assertEquals(1, notes.getAdapter().getItemCount());
        assertEquals("洱海日落延时摄影", ((TextView) notes.getChildAt(0).findViewById(R.id.title)).getText().toString());
        app.play("tap:rl_text");
        assertEquals("大理洱海骑行路线", ((TextView) notes.getChildAt(0).findViewById(R.id.title)).getText().toString());
        app.play("item:recycleview:0");
        assertNotEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void anotherUsersProfileFollowAndUnfollow() throws Exception {
        logIn();
        app.play("text:消息");
        app.play("tap:message_attention");
        app.play("tap:attention_head");
        assertEquals(MineActivity.class, app.activity().getClass());
        assertEquals("户外老王", text("tv_toolbar_title"));
        assertEquals("0", text("tv_fans_number"));
        assertEquals(View.VISIBLE, app.find("mine_attention").getVisibility());
        app.play("tap:mine_attention");
        assertEquals("1", text("tv_fans_number"));
        assertEquals(View.VISIBLE, app.find("mine_already_attention").getVisibility());
        app.play("tap:mine_already_attention");
        assertEquals("0", text("tv_fans_number"));
        assertEquals(View.VISIBLE, app.find("mine_attention").getVisibility());
    }

    @Test
    public void editProfileSavesNicknameShownOnMineTab() throws Exception {
        logIn();
        app.play("tap:mine_edit_data");
        assertEquals(MineEditActivity.class, app.activity().getClass());
        assertEquals("旅行达人小周", text("et_nickname"));
        app.play("type:et_nickname=");
        app.play("tap:tv_toolbar_right");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        app.play("type:et_content=洱海边的骑行爱好者");
        app.play("type:et_nickname=骑行的小周");
        app.play("tap:tv_toolbar_right");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("骑行的小周", text("tv_toolbar_title"));
        app.play("tap:mine_edit_data");
        assertEquals("洱海边的骑行爱好者", text("et_content"));
    }

    @Test
    public void settingsLogOutMakesTheAppAGuest() throws Exception {
        logIn();
        app.play("tap:iv_toolbar_left");
        app.play("tap:ll_setting");
        assertEquals(MineSettingctivity.class, app.activity().getClass());
        app.play("tap:tv_logout");
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("0", SPUtils.getUser(context).getMid());
        assertEquals(View.VISIBLE, app.find("mine_header_unlogin").getVisibility());
        assertEquals(View.GONE, app.find("mine_header_login").getVisibility());
    }

    @Test
    public void buyingAMembershipCreatesAnOrderThatStaysUnpaid() throws Exception {
        logIn();
        app.play("tap:iv_toolbar_left");
        app.play("tap:ll_member");
        assertEquals(MemberActivity.class, app.activity().getClass());
        assertEquals("旅行达人小周", text("tv_name"));
        app.play("tap:rl_buy");
        assertEquals(BuyMemberActivity.class, app.activity().getClass());
        assertEquals("达人月卡", text("tv_toolbar_title"));
        app.play("tap:rl_buy");
        assertNotNull(AppDriver.dialog());
        assertEquals("月卡礼包", text("tv_name"));
        assertEquals("99.00", text("tv_price"));
        app.play("tap:ll_button");
        com.google.gson.JsonObject order = null;
        for (com.google.gson.JsonElement row : app.server().rows("orders")) {
            com.google.gson.JsonObject o = row.getAsJsonObject();
            if ("package".equals(o.get("kind").getAsString()) && "10001".equals(o.get("mid").getAsString())) {
                order = o;
            }
        }
        assertNotNull(order);
        assertEquals(9900, order.get("total").getAsLong());
        // WeChat Pay answers nothing here: the order is still unpaid when the test looks (markPaid
        // only succeeds on an unpaid order) and the screen stays.
        assertTrue(app.server().markPaid(order.get("ordersn").getAsString()));
        assertEquals(BuyMemberActivity.class, app.activity().getClass());
    }

    private void logIn() throws Exception {
        app.play("tap:mine_login_button");
        app.play("type:et_phone=13800000001");
        ((EditText) app.find("et_password").findViewById(R.id.edit_password)).setText("123456");
        app.play("tap:login_button");
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
