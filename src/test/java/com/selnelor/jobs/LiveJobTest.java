package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnelor.MainActivity;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.live.activity.LiveBackActivity;
import com.selnelor.ui.live.activity.LiveRoomActivity;
import com.selnelor.ui.live.activity.VideoReportActivity;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.wallet.activity.WalletRechargeRecordActivity;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.debug.GenerateTestUserSig;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Jobs of the live area: the live list, a live room, a replay and reporting, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    private AppDriver app;

    @After
    public void stop() {
        // app is still null when AppDriver.start threw, so only a started app is stopped.
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Live tab, a room asks for login, then in the room: chat, another member, like, follow, gift, report and back,
     * share, products and buying, the encouragement, close; then a replay's share sheet.
     */
    @Test
    public void watchLiveRoomFromTheList() throws Exception {
        app = AppDriver.start("");
        // The welcome screen hands over to the main screen within this wait.
        app.play("wait:1500");
        app.play("text:直播");
        assertEquals("356人观看", text("tv_views_num"));
        // As a guest, tapping a room opens login instead of the room; after logging in the same
        // row is tapped again.
        app.play("item:rv_live_list:0");
        assertTrue(app.activity() instanceof LoginActivity);
        app.logIn("13800000003", "888888");
        // Timer threads already running before the room opens, so the room's own ones can be told
        // apart by difference.
        List<Thread> timersBefore = timers();
        app.play("item:rv_live_list:0");
        assertTrue(app.activity() instanceof LiveRoomActivity);
        assertEquals("洱海边看日落", text("tv_nick_name"));
        List<Thread> giftTimers = timers();
        giftTimers.removeAll(timersBefore);
        // The room starts at least one java.util.Timer thread; the close step below checks that
        // these end.
        assertFalse(giftTimers.isEmpty());

        // chat: shown once as mine; an over-long one is refused
        say("你好主播");
        assertEquals("[我: 你好主播]", chat().toString());
        // 54 copies of one character: long enough that the screen refuses it with the same toast
        // as empty input.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 54; i++) {
            tooLong.append('长');
        }
        say(tooLong.toString());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The refused message adds no line, so the chat still holds only the first one.
        assertEquals(1, chat().size());

        // another member of the room joins and talks
        MLVBLiveRoom other = member("10002", "美食家阿琳");
        other.sendRoomTextMsg("欢迎大家", null);
        // Messages from the other member arrive asynchronously; settling lets them reach the list
        // before it is read.
        app.settle(300);
        assertEquals("美食家阿琳 欢迎大家", chat().get(1));

        // like: the count is the server's
        app.play("tap:iv_give");
        assertEquals("121", text("tv_give_num"));
        // follow toggles (this user already follows the anchor)
        assertEquals("已关注", text("tv_follow"));
        app.play("tap:tv_follow");
        assertEquals("关注", text("tv_follow"));
        app.play("tap:tv_follow");
        assertEquals("已关注", text("tv_follow"));
        // After the two toggles the server also has this user following again.
        assertTrue(app.post("app/LiveVideo/get_room_list", "mid=10003").contains("\"isFollow\":1"));

        // a gift: the balance drops on the server and in the window
        app.play("tap:iv_send_gift");
        // Read through reflection: renaming the activity's giftWindow field breaks this line.
        PopupWindow gifts = (PopupWindow) field(app.activity(), "giftWindow");
        assertEquals("余额：20", ((TextView) gifts.getContentView().findViewById(id("tv_balance"))).getText().toString());
        app.play("text:玫瑰");
        // One 玫瑰 takes the balance from 20 to 15 on the server.
        assertTrue(app.post("app/LiveVideo/getGiftsList", "mid=10003").contains("\"balance\":15"));
        // The open window's label shows the new balance without being reopened.
        assertEquals("15", ((TextView) gifts.getContentView().findViewById(id("tv_balance"))).getText().toString());
        app.play("back");
        // Back closes the gift window but stays in the room.
        assertFalse(gifts.isShowing());

        // report, with none picked first; back in the room its messages still arrive
        app.play("tap:iv_report");
        assertTrue(app.activity() instanceof VideoReportActivity);
        // With no reason picked, OK only warns and the report screen stays.
        app.play("tap:tv_ok");
        assertEquals("请选择举报内容", AppDriver.toast());
        app.play("item:rv_report:1");
        app.play("tap:tv_ok");
        assertTrue(app.activity() instanceof LiveRoomActivity);
        // The room's message listener must survive the trip to the report screen and back.
        other.sendRoomTextMsg("还在吗", null);
        app.settle(300);
        assertEquals("美食家阿琳 还在吗", chat().get(chat().size() - 1));

        // share: the sheet shows; copying the link puts the room's link on the clipboard
        app.play("tap:iv_live_share");
        app.play("text:复制链接");
        assertEquals("复制成功", AppDriver.toast());
        ClipboardManager clip = (ClipboardManager) app.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is built on the server's base URL, so it follows whatever port the
        // server got.
        assertEquals(app.server().getBaseUrl() + "live/201", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // products: the sheet lists them, buying opens the goods screen; back in the room messages still arrive
        app.play("tap:iv_shop");
        // The product sheet lists 2 products.
        assertEquals(2, ((RecyclerView) AppDriver.dialog().findViewById(id("rv_shop_guide"))).getAdapter().getItemCount());
        app.play("text:立即购买");
        assertTrue(app.activity() instanceof GoodsDetailActivity);
        assertEquals("网红别墅·洱海观景民宿", text("tv_goods_name"));
        app.play("back");
        other.sendRoomTextMsg("买到了吗", null);
        app.settle(300);
        assertEquals("美食家阿琳 买到了吗", chat().get(chat().size() - 1));

        // the encouragement: first its notice, then it is sent: one gold to the anchor's encouragement records
        app.play("tap:iv_daren_guli");
        assertEquals("达人鼓励", ((TextView) AppDriver.dialog().findViewById(id("tv_title"))).getText().toString());
        // The first tap only shows the notice; the second one sends the encouragement, taking the
        // balance from 15 to 14.
        app.play("text:确定");
        app.play("tap:iv_daren_guli");
        assertTrue(app.post("app/LiveVideo/getGiftsList", "mid=10003").contains("\"balance\":14"));
        // The anchor is user 10001, the room the member entered; the record names the sender.
        assertTrue(app.post("app/Encourage/getTurnoverList", "mid=10001&type=2").contains("收到户外老王的鼓励"));

        // close: back on the live list; the room's gift timer ends with it
        app.play("tap:iv_close");
        assertTrue(app.activity() instanceof MainActivity);
        assertEquals("356人观看", text("tv_views_num"));
        // Gives the room's timers time to end after the close.
        app.settle(3500);
        for (Thread timer : giftTimers) {
            // Bounded join: a timer still running fails the test instead of hanging it.
            timer.join(1000);
            assertFalse(timer.isAlive());
        }

        // a replay's share sheet, without the poster entry
        app.play("item:rv_live_list:2");
        app.play("tap:iv_live_share");
        assertEquals(View.VISIBLE, AppDriver.dialog().findViewById(id("share_connect")).getVisibility());
        assertEquals(View.GONE, AppDriver.dialog().findViewById(id("sharePoster")).getVisibility());
    }

    /**
     * The list's banner opens its link, replays come page by page and a pull reloads page 1; a replay needs no login:
     * one without a video address says so; anchor, pause, seek, products, speed cycle, and report asks for login.
     */
    @Test
    public void watchReplayFromTheList() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("text:直播");
        app.play("item:banner:1");
        // The banner starts an outside ACTION_VIEW; the last entry is the one just started.
        Intent link = app.outsideStarts().get(app.outsideStarts().size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(app.server().getBaseUrl() + "img/banner2_orange.png", link.getDataString());

        // 2 rooms and the first 10 replays; at the end of the list the 11th replay comes, with no video address
        RecyclerView list = (RecyclerView) app.find("rv_live_list");
        // 12 = 2 rooms + the first page of 10 replays.
        assertEquals(12, list.getAdapter().getItemCount());
        app.play("item:rv_live_list:12");
        assertTrue(app.activity() instanceof LiveBackActivity);
        assertEquals("64人观看·大理", text("tv_watch_location"));
        assertEquals("视频地址错误", AppDriver.toast());
        app.play("back");
        list = (RecyclerView) app.find("rv_live_list");
        // Reaching the last row asks for the next page: 12 rows become 13.
        list.scrollToPosition(11);
        app.settle(500);
        assertEquals(13, list.getAdapter().getItemCount());
        // A pull reloads page 1 only, so the count drops back to 12 and the spinner stops.
        app.play("pull:swipeRefreshLayout");
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) app.find("swipeRefreshLayout")).isRefreshing());

        app.play("item:rv_live_list:2");
        assertTrue(app.activity() instanceof LiveBackActivity);
        assertEquals("旅行达人小周", text("tv_nick_name"));
        assertEquals("1", text("tv_shop_num"));

        // pause holds the position, play goes on; dragging the bar seeks
        app.play("wait:1000");
        app.play("tap:iv_play_bth");
        String paused = text("tv_video_start_time");
        app.play("wait:2000");
        // Two seconds paused leave the shown time unchanged.
        assertEquals(paused, text("tv_video_start_time"));
        app.play("tap:iv_play_bth");
        drag((SeekBar) app.find("seek_bar"), 30);
        assertEquals("00:00:30", text("tv_video_start_time"));
        app.play("wait:2000");
        // Two seconds of play after seeking to 30 leave the time within 00:00:30 to 00:00:39.
        assertTrue(text("tv_video_start_time").startsWith("00:00:3"));

        // the replay's products
        app.play("tap:iv_shop");
        assertEquals("网红别墅·洱海观景民宿",
                ((TextView) AppDriver.dialog().findViewById(id("tv_product_name"))).getText().toString());
        app.play("back");
        app.play("tap:tv_double_speed");
        app.play("tap:tv_double_speed");
        // Two taps from the start of the speed cycle land on 1.5.
        assertEquals("1.5", text("tv_double_speed"));
        app.play("tap:iv_report");
        // Watching a replay needs no login, but reporting it does.
        assertTrue(app.activity() instanceof LoginActivity);
    }

    /**
     * A server with no gifts: the gift window still opens and its 充值 opens the recharge screen. With the server down,
     * the failed replay page is asked for again once it is back, a room's gift button does nothing, and a pull stops.
     */
    @Test
    public void liveWithoutGiftsOrServer() throws Exception {
        // Read relative to the working directory; its gifts are replaced by an empty array for
        // this test only.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.add("gifts", new JsonArray());
        File noGifts = File.createTempFile("seed", ".json");
        // The temp seed file is removed when the JVM exits.
        noGifts.deleteOnExit();
        Files.write(noGifts.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("selnelor.seed", noGifts.getPath());
        try {
            app = AppDriver.start("");
        } finally {
            // Cleared right after the start, even when it fails, so later tests in this JVM start
            // with the usual seed.
            System.clearProperty("selnelor.seed");
        }
        app.play("wait:1500");
        app.play("text:直播");
        app.play("item:rv_live_list:0");
        app.logIn("13800000003", "888888");
        app.play("item:rv_live_list:0");
        app.play("tap:iv_send_gift");
        // The gift window still opens with an empty gift list.
        assertTrue(((PopupWindow) field(app.activity(), "giftWindow")).isShowing());
        app.play("text:充值");
        assertTrue(app.activity() instanceof WalletRechargeRecordActivity);
        // The first back leaves the recharge screen, the second closes the gift window.
        app.play("back");
        app.play("back");
        app.play("tap:iv_close");

        RecyclerView list = (RecyclerView) app.find("rv_live_list");
        // With the server down, reaching the end of the list makes the next page's request fail.
        app.server().stop();
        list.scrollToPosition(11);
        app.settle(500);
        // On the old server's port, so the app's base URL reaches the new one.
        StubServer again = StubServer.start(new URL(app.server().getBaseUrl()).getPort());
        try {
            // Back to the top, then to the end again: the failed page is asked for anew, 12 rows
            // becoming 13.
            list.scrollToPosition(0);
            app.settle(300);
            list.scrollToPosition(11);
            app.settle(500);
            assertEquals(13, list.getAdapter().getItemCount());
            // Down again: the room's gift button must neither open anything nor leave the room.
            again.stop();
            app.play("item:rv_live_list:0");
            app.play("tap:iv_send_gift");
            assertTrue(app.activity() instanceof LiveRoomActivity);
            app.play("tap:iv_close");
            app.play("pull:swipeRefreshLayout");
            // A pull with the server down still ends with the spinner stopped.
            assertFalse(((SwipeRefreshLayout) app.find("swipeRefreshLayout")).isRefreshing());
        } finally {
            again.stop();
        }
    }

    /** Drags the bar's thumb to the value with a finger, as a user would. */
    private void drag(SeekBar bar, int value) throws Exception {
        int y = bar.getHeight() / 2;
        // x maps the value onto the track inside the padding; e.g. width 500, no padding, max 100,
        // value 30 gives x = 150.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
        long t = SystemClock.uptimeMillis();
        // Down, move and up at the same point, 100 ms apart, sharing the down time t as one
        // gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        // the screen drops player progress for half a second after a seek
        app.settle(600);
    }

    private void say(String words) throws Exception {
        app.play("tap:tv_chat");
        app.play("type:=" + words);
        app.play("text:发送");
    }

    private List<String> chat() {
        // Rows are built from the adapter with no recycled view or parent, so off-screen ones are
        // read too; each must be a TextView.
        ListAdapter adapter = ((ListView) app.find("im_msg_list_view")).getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            lines.add(((TextView) adapter.getView(i, null, null)).getText().toString());
        }
        return lines;
    }

    private MLVBLiveRoom member(String mid, String name) throws Exception {
        MLVBLiveRoom room = new MLVBLiveRoom(RuntimeEnvironment.getApplication());
        LoginInfo info = new LoginInfo();
        info.userID = mid;
        info.userName = name;
        info.userSig = GenerateTestUserSig.genTestUserSig(mid);
        IMLVBLiveRoomListener.EnterRoomCallback entered = new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                // Thrown on the client's callback, not from member() itself.
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
            }
        };
        room.login(info, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                throw new AssertionError(errInfo);
            }

            @Override
            public void onSuccess() {
                // Entering needs a finished login, so it happens only from the login's success
                // callback.
                room.enterRoom("10001", null, entered);
            }
        });
        // Lets the login and the entering finish before the caller sends messages.
        app.settle(300);
        return room;
    }

    /** The running java.util.Timer threads. */
    private static List<Thread> timers() {
        List<Thread> found = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-N"; this matches any such thread, hence the
            // difference taken in the test.
            if (t.getName().startsWith("Timer-")) {
                found.add(t);
            }
        }
        return found;
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static int id(String name) {
        // getIdentifier gives 0 for an unknown name, so a wrong name shows up as a null view at
        // the caller.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.selnelor");
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only fields declared by the object's own class, not inherited
        // ones.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
