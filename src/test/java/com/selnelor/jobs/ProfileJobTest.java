package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.launcher.AppDriver;
import com.selnelor.launcher.DeviceMedia;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.homepage.fragment.ArticleDetailActivity;
import com.selnelor.ui.live.activity.LiveBackActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * My profile and its lists tab by tab, another user's profile with its lists, follow and
 * unfollow and its poster, editing my profile (avatar picked and uploaded), settings and log out,
 * and buying a membership from either card (WeChat Pay answers nothing here, so the order stays
 * unpaid), from the launcher against the stand-in server as user 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Every test starts on the Mine tab as a guest.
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
        // 11 articles by 10002 liked by 10001 before login; each like must answer code 200.
        for (String pk : publishArticles("10002", "阿琳的笔记", 11)) {
            assertTrue(app.post("app/home/hi/clickZan", "mid=10001&dynamicId=" + pk).contains("\"code\":200"));
        }
        assertEquals(View.VISIBLE, app.find("mine_login_button").getVisibility());
        assertEquals(View.VISIBLE, app.find("mine_registered").getVisibility());
        logIn();
        assertEquals("旅行达人小周", text("tv_toolbar_title"));
        // 13800000001 is user 10001.
        assertEquals("ID:10001", text("tv_toolbar_no"));
        assertEquals("1", text("tv_attention_number"));
        assertEquals("2", text("tv_fans_number"));
        assertEquals("视频(1)", text("tv_video"));
        assertEquals("文章(1)", text("tv_text"));
        RecyclerView notes = (RecyclerView) app.find("recycleview");
        assertEquals(1, notes.getAdapter().getItemCount());
        // Row 0 of the list as laid out; the list is at its top here.
        assertEquals("洱海日落延时摄影", ((TextView) notes.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The articles tab uses the same list view, now holding the articles.
        app.play("tap:rl_text");
        assertEquals("大理洱海骑行路线", ((TextView) notes.getChildAt(0).findViewById(R.id.title)).getText().toString());
        app.play("item:recycleview:0");
        assertNotEquals(MainActivity.class, app.activity().getClass());
        app.play("back");
        // 11 more articles: after the videos' short page, the articles still come page by page.
        publishArticles("10001", "小周的笔记", 11);
        // Switching away and back reloads the articles, taking in the new ones: 1 + 11 = 12 over
        // two pages.
        app.play("tap:rl_video");
        app.play("tap:rl_text");
        assertEquals(12, scrolledToEnd(R.id.recycleview).getAdapter().getItemCount());

        app.play("text:大人小店");
        assertEquals("线路(1)", text("tv_line"));
        app.play("text:网红别墅·洱海观景民宿");
        assertEquals(GoodsDetailActivity.class, app.activity().getClass());
        app.play("back");
        // 12 liked notes: the first page of 10, then the rest when the list reaches its end.
        app.play("text:赞过");
        assertEquals(12, scrolledToEnd(R.id.recyclerview).getAdapter().getItemCount());
        app.play("text:成都三日美食攻略");
        assertEquals(ArticleDetailActivity.class, app.activity().getClass());
        app.play("back");
        app.play("text:直播");
        app.play("text:大理古城夜市逛吃");
        assertEquals(LiveBackActivity.class, app.activity().getClass());
        app.play("back");
        app.play("tap:mine_order_daren_number");
        assertEquals(MemberActivity.class, app.activity().getClass());
    }

    /**
     * With the network gone, a tab switch on my notes or my shop stops its spinner and a liked
     * page that fails says so; once the network is back the next scroll brings that page. The
     * same on the profile of a user I follow (户外老王), who liked them too.
     */
    @Test
    public void myProfileListsWithoutNetworkStopAndTheFailedPageComesAgain() throws Exception {
        for (String pk : publishArticles("10002", "阿琳的笔记", 11)) {
            app.post("app/home/hi/clickZan", "mid=10001&dynamicId=" + pk);
            app.post("app/home/hi/clickZan", "mid=10003&dynamicId=" + pk);
        }
        logIn();
        app.offline(true);
        app.play("tap:rl_text");
        // Offline, a tab switch must still stop that tab's spinner.
        assertFalse(((SwipeRefreshLayout) shownTab().findViewById(R.id.sp_refresh)).isRefreshing());
        app.play("text:大人小店");
        app.play("tap:tv_line");
        assertFalse(((SwipeRefreshLayout) shownTab().findViewById(R.id.sp_refresh)).isRefreshing());
        app.play("text:赞过");
        likedPageComesAgain();

        app.offline(false);
        app.play("text:消息");
        app.play("tap:message_attention");
        // Opens the profile of 户外老王, whom this user follows.
        app.play("tap:attention_head");
        app.offline(true);
        app.play("tap:rl_text");
        assertFalse(((SwipeRefreshLayout) shownTab().findViewById(R.id.sp_refresh)).isRefreshing());
        app.offline(false);
        // Liked is opened online so its first page loads; only the next page then fails.
        app.play("text:赞过");
        app.offline(true);
        likedPageComesAgain();
    }

    /** Offline, the liked list's next page fails and says so; online again, the next scroll brings it. */
    private void likedPageComesAgain() throws Exception {
        ShadowToast.reset();
        // Offline, only the first page of 10 comes and the failure is toasted.
        assertEquals(10, scrolledToEnd(R.id.recyclerview).getAdapter().getItemCount());
        assertEquals("操作失败，请稍后重试", AppDriver.toast());
        app.offline(false);
        ((RecyclerView) shownTab().findViewById(R.id.recyclerview)).scrollToPosition(0);
        app.settle(200);
        // Online, the failed page comes: 12 rows.
        assertEquals(12, scrolledToEnd(R.id.recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void anotherUsersProfileListsFollowAndPoster() throws Exception {
        // 11 articles by 10003; together with his own they make 文章(12).
        publishArticles("10003", "老王的笔记", 11);
        logIn();
        app.play("text:消息");
        app.play("tap:message_attention");
        app.play("tap:attention_head");
        assertEquals(MineActivity.class, app.activity().getClass());
        assertEquals("户外老王", text("tv_toolbar_title"));
        // Following and unfollowing flip the fans count 0, 1, 0 and swap the two buttons.
        assertEquals("0", text("tv_fans_number"));
        assertEquals(View.VISIBLE, app.find("mine_attention").getVisibility());
        app.play("tap:mine_attention");
        assertEquals("1", text("tv_fans_number"));
        assertEquals(View.VISIBLE, app.find("mine_already_attention").getVisibility());
        app.play("tap:mine_already_attention");
        assertEquals("0", text("tv_fans_number"));
        assertEquals(View.VISIBLE, app.find("mine_attention").getVisibility());

        // 11 public notes and one only he may see: the second page comes when the list ends.
        app.play("text:文章(12)");
        // 11 of the 12 shown to this user, over two pages.
        assertEquals(11, scrolledToEnd(R.id.recycleview).getAdapter().getItemCount());
        app.play("text:老王的笔记0");
        assertEquals(ArticleDetailActivity.class, app.activity().getClass());
        app.play("back");
        app.play("text:大人小店");
        assertEquals("活动(1)", text("tv_activity"));
        app.play("text:周末苍山徒步活动");
        assertEquals(GoodsDetailActivity.class, app.activity().getClass());
        app.play("back");
        app.play("text:赞过");
        app.play("text:大理洱海骑行路线");
        assertEquals(ArticleDetailActivity.class, app.activity().getClass());
        app.play("back");

        app.play("tap:iv_toolbar_right");
        app.play("tap:ll_share_poster");
        assertNotNull(AppDriver.dialog());
        // The poster dialog has drawn an image.
        assertNotNull(((ImageView) app.find("iv_share_poster")).getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editProfileSavesAvatarAndNicknameShownOnMineTab() throws Exception {
        DeviceMedia.setUp();
        // A cyan picture in the device's gallery, picked below as item 0.
        DeviceMedia.addPicture("beach", Color.CYAN);
        logIn();
        app.play("tap:mine_edit_data");
        assertEquals(MineEditActivity.class, app.activity().getClass());
        assertEquals("旅行达人小周", text("et_nickname"));
        app.play("tap:rl_avatar");
        app.play("pick:0");
        // Picking already uploads the avatar, before the profile is saved.
        String avatar = user("10001").get("headerurl").getAsString();
        assertTrue(avatar.startsWith(app.server().getBaseUrl() + "upload/"));
        // An empty nickname is refused with a toast and nothing is saved.
        app.play("type:et_nickname=");
        app.play("tap:tv_toolbar_right");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        app.play("type:et_content=洱海边的骑行爱好者");
        app.play("type:et_nickname=骑行的小周");
        app.play("tap:tv_toolbar_right");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("骑行的小周", text("tv_toolbar_title"));
        // Saving leaves the uploaded avatar address unchanged.
        assertEquals(avatar, user("10001").get("headerurl").getAsString());
        int shown = centre(app.find("mine_header_url"));
        // Cyan within loose bounds: low red, high green and blue.
        assertTrue(Color.red(shown) < 64 && Color.green(shown) > 192 && Color.blue(shown) > 192);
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
        // After log out the stored user's mid is "0".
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
        // The year card's page (the user swipes the pager): buying there buys the year card.
        app.play("item:viewpager:1");
        assertNotNull(((ImageView) shownPage(app.find("viewpager")).findViewById(R.id.iv_card)).getDrawable());
        app.play("tap:rl_buy");
        assertEquals("达人年卡", text("tv_toolbar_title"));
        app.play("back");
        // Page 0 is the month card.
        app.play("item:viewpager:0");
        app.play("tap:rl_buy");
        assertEquals(BuyMemberActivity.class, app.activity().getClass());
        assertEquals("达人月卡", text("tv_toolbar_title"));
        app.play("tap:rl_buy");
        assertNotNull(AppDriver.dialog());
        assertEquals("月卡礼包", text("tv_name"));
        assertEquals("99.00", text("tv_price"));
        app.play("tap:ll_button");
        // Keeps the last matching row if several orders match.
        com.google.gson.JsonObject order = null;
        for (com.google.gson.JsonElement row : app.server().rows("orders")) {
            com.google.gson.JsonObject o = row.getAsJsonObject();
            if ("package".equals(o.get("kind").getAsString()) && "10001".equals(o.get("mid").getAsString())) {
                order = o;
            }
        }
        assertNotNull(order);
        // The total is in cents: 9900 is the 99.00 shown.
        assertEquals(9900, order.get("total").getAsLong());
        // WeChat Pay answers nothing here: the order is still unpaid and the screen stays.
        assertEquals("to_pay", order.get("state").getAsString());
        assertEquals(BuyMemberActivity.class, app.activity().getClass());
    }

    private void logIn() throws Exception {
        app.play("tap:mine_login_button");
        app.logIn("13800000001", "123456");
    }

    /** The view of the page a ViewPager2 shows. */
    private static View shownPage(View pagerView) {
        ViewPager2 pager = (ViewPager2) pagerView;
        // A ViewPager2's first child is its RecyclerView; the holder is null while the current
        // page is not laid out.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** The page of the profile tab shown. */
    private View shownTab() {
        // On the main screen the home tab has a pager of the same id: take the one on the Mine tab.
        View profile = app.activity() instanceof MainActivity ? app.find("drawer_layout") : app.find("viewPager2");
        return shownPage(profile.findViewById(R.id.viewPager2));
    }

    /** The list of the profile tab shown, after the user has scrolled it to its end. */
    private RecyclerView scrolledToEnd(int listId) throws Exception {
        RecyclerView list = shownTab().findViewById(listId);
        // Reaching the last row asks for the next page; 1500 ms lets it load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle(1500);
        // On to the end of the page that came.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle(500);
        return list;
    }

    /** The colour at the centre of a view as drawn. */
    private static int centre(View view) {
        // The view must be laid out with a non-zero size, or the bitmap cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private JsonObject user(String mid) {
        for (JsonElement row : app.server().rows("users")) {
            if (mid.equals(row.getAsJsonObject().get("mid").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        // No user row with that mid.
        return null;
    }

    /** Publishes articles as that user through the server's API; returns their ids. */
    private List<String> publishArticles(String mid, String title, int count) throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("mid", mid);
            article.addProperty("title", title + i);
            article.addProperty("main_text", "<p>" + title + "</p>");
            assertTrue(app.post("app/publish/publishArticle", article.toString()).contains("\"code\":200"));
        }
        // Collects every item whose title starts with the prefix, including ones published before
        // this call.
        for (JsonElement row : app.server().rows("items")) {
            if (row.getAsJsonObject().get("title").getAsString().startsWith(title)) {
                ids.add(row.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
