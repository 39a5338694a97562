/*
 * Drives the home feeds and the search screens through AppDriver. It checks what they show by
 * walking the visible view tree, reading adapter data and reading saved preferences. Helpers find
 * a feed page by its fragment class among the child fragments of the current activity's fragments,
 * count that page's cards and gather the visible texts. The tests cover the three tabs, opening
 * each kind of card, search history and results, reloading the follow feed after a second log in
 * without duplicates, failed requests once the server is stopped, and an empty search with no
 * hint.
 */
package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.homepage.fragment.ArticleDetailActivity;
import com.selnelor.ui.homepage.fragment.SearchActivity;
import com.selnelor.ui.homepage.fragment.SearchResultActivity;
import com.selnelor.ui.homepage.fragment.video.VideoPlayerActivity;
import com.selnelor.ui.homepage.fragment.fragments.AttentionFragment;
import com.selnelor.ui.homepage.fragment.fragments.FoundFragment;
import com.selnelor.ui.homepage.fragment.fragments.HotHotelFragment;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.fragment.activity.MineActivity;
import com.selnelor.utils.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing the home feeds (关注 / 发现 / 网红别墅, opening a card by its type) and searching
 * (history, hot words, results, users, no match), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchJobTest {

    /**
     * Set by each test; stop() checks for null in case a test fails before start returns.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The texts shown on the current screen. */
    private List<String> shown() {
        List<String> out = new ArrayList<>();
        // Starts at the activity window's decor view, so texts in other windows, such as dialogs,
        // are not gathered.
        collect(app.activity().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree. Only each view's own flag
        // is checked, not whether it lies on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private int attentionCards() {
        Fragment page = feed(AttentionFragment.class);
        if (page != null) {
            // The adapter data is the full loaded list, not just the cards on screen.
            RecyclerView rv = page.getView().findViewById(R.id.rv);
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        }
        // -1 keeps "no follow page found" apart from a page with 0 cards.
        return -1;
    }

    /** The home feed page of that type, or null. */
    private Fragment feed(Class<?> type) {
        // Looks one level down, because the feed pages are child fragments of the activity's
        // fragments. The first match wins.
        for (Fragment home : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return page;
                }
            }
        }
        return null;
    }

    @Test
    public void browseTheHomeFeedsAndOpenCardsByType() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        // The search bar shows a word that belongs to the current tab.
        assertEquals("大理骑行攻略", text("searchText"));
        List<String> shown = shown();
        assertTrue(shown.contains("成都三日美食攻略"));
        assertTrue(shown.contains("一锅好底料的秘密"));
        assertTrue(shown.contains("莫干山竹林别墅"));
        assertFalse("a private article stays out of the feed", shown.contains("徒步装备清单（仅自己可见）"));

        app.play("text:关注");
        assertEquals("搜索关注的达人", text("searchText"));
        // Before log in the follow page exists with an empty adapter, so the count is 0, not -1.
        assertEquals(0, attentionCards());
        app.play("tap:login_button");
        assertTrue(app.activity() instanceof LoginActivity);
        app.logIn("13800000001", "123456");
        assertTrue(app.activity() instanceof MainActivity);
        // Logging in from the follow tab returns to MainActivity, and that page reloads with
        // cards.
        assertEquals("the two posts of the one followed author", 2, attentionCards());

        app.play("text:网红别墅");
        assertEquals("搜索网红别墅", text("searchText"));
        // Each card type opens its own screen: a villa card opens goods details, an article opens
        // the reader and a video opens the player.
        app.play("text:莫干山竹林别墅");
        assertTrue(app.activity() instanceof GoodsDetailActivity);
        app.play("back");
        app.play("text:成都三日美食攻略");
        assertTrue(app.activity() instanceof ArticleDetailActivity);
        app.play("tap:backLl");
        app.play("text:一锅好底料的秘密");
        assertTrue(app.activity() instanceof VideoPlayerActivity);
    }

    @Test
    public void searchKeepsHistoryAndShowsUsersResultsAndNoMatch() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("tap:searchLl");
        assertTrue(app.activity() instanceof SearchActivity);
        assertEquals("大理", ((TextView) app.find("et")).getHint().toString());
        // More than one recommended word is expected.
        assertTrue(((RecyclerView) app.find("recommendRv")).getAdapter().getItemCount() > 1);

        app.play("type:et=阿琳");
        // Submitting the field opens the result screen with the word shown in contentTv.
        app.play("ime:et");
        assertTrue(app.activity() instanceof SearchResultActivity);
        assertEquals("阿琳", text("contentTv"));
        List<String> shown = shown();
        assertTrue(shown.contains("美食家阿琳"));
        assertTrue(shown.contains("成都三日美食攻略"));
        assertTrue(shown.contains("一锅好底料的秘密"));
        app.play("tap:cancelTv");

        app.play("type:et=");
        app.play("ime:et");
        // The hint word is also added to history, as the checks after cancelling show.
        assertEquals("an empty search looks for the hint", "大理", text("contentTv"));
        assertTrue(shown().contains("大理洱海骑行路线"));
        app.play("tap:cancelTv");
        assertTrue(shown().contains("阿琳"));
        assertTrue(shown().contains("大理"));
        // Tapping the first history row runs that search again.
        app.play("item:historyRv:0");
        assertEquals("阿琳", text("contentTv"));
        app.play("tap:cancelTv");

        app.play("type:et=zzqq");
        app.play("ime:et");
        // A word with no match shows this notice in resultTv.
        assertEquals("未找到搜索相关内容", text("resultTv"));
        assertEquals(View.VISIBLE, app.find("resultTv").getVisibility());
        app.play("tap:cancelTv");
        // The first search word was searched twice but is stored once and in its first place, so a
        // repeated search neither duplicates nor moves an entry.
        assertEquals("[\"阿琳\",\"大理\",\"zzqq\"]", SharedPrefUtils.getStringData(app.activity(), "history"));
        // Clearing empties both the list and the saved value, which becomes an empty JSON array.
        app.play("tap:deleteIv");
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("historyRv")).getAdapter()).getData().size());
        assertEquals("[]", SharedPrefUtils.getStringData(app.activity(), "history"));

        app.play("type:et=阿琳");
        app.play("ime:et");
        // The first user row opens that user's page, with the member id in the visitorsMid extra.
        app.play("item:userRv:0");
        assertTrue(app.activity() instanceof MineActivity);
        assertEquals("10002", app.activity().getIntent().getStringExtra("visitorsMid"));
    }

    @Test
    public void loggingInAgainReloadsTheFollowFeedFromItsFirstPage() throws Exception {
        app = AppDriver.start("");
        for (int i = 1; i <= 9; i++) { // the followed author now has 11 posts: two pages
            // Posts go straight to the publish endpoint as JSON, each with one picture served by
            // the same server.
            app.post("app/publish/publishArticle", "{\"mid\":\"10002\",\"title\":\"游记" + i
                    + "\",\"main_text\":\"正文\",\"picture\":[\"" + app.server().getBaseUrl() + "img/post_red.png\"]}");
        }
        app.play("wait:1500");
        app.play("text:关注");
        app.play("tap:login_button");
        app.logIn("13800000001", "123456");
        ((RecyclerView) feed(AttentionFragment.class).getView().findViewById(R.id.rv)).scrollToPosition(9);
        // Scrolling to position 9 brings the end of the first page into view; after settling, the
        // adapter holds all 11 cards, so the next page has loaded.
        app.settle(1500);
        assertEquals(11, attentionCards());
        // Log out through 我的 and settings, then go back to the home tab.
        app.play("text:我的");
        app.play("tap:iv_toolbar_left");
        app.play("tap:ll_setting");
        app.play("tap:tv_logout");
        app.play("text:首页");
        app.play("tap:login_button");
        app.logIn("13800000001", "123456");
        // After the second log in, each card's product key must appear once; a list appended to
        // the old one would repeat keys.
        List<String> cards = new ArrayList<>();
        RecyclerView rv = feed(AttentionFragment.class).getView().findViewById(R.id.rv);
        for (Object card : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            String pk = ((HomepageItemBean.DataBean) card).getProduct_pk();
            assertFalse("card " + pk + " shown twice", cards.contains(pk));
            cards.add(pk);
        }
        // At least 10 cards means the first page is loaded; the test does not require the next
        // one.
        assertTrue(cards.size() >= 10);
    }

    @Test
    public void failedRequestsStopTheSpinnersAndSaySo() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        // Opening these tabs makes their pages exist for the loop below.
        app.play("text:网红别墅");
        app.play("text:关注");
        app.play("tap:login_button");
        app.logIn("13800000001", "123456");
        // With the server stopped, every later request fails.
        app.server().stop();
        for (Class<?> type : new Class<?>[] {AttentionFragment.class, FoundFragment.class, HotHotelFragment.class}) {
            Fragment page = feed(type);
            SwipeRefreshLayout srl = page.getView().findViewById(R.id.srl);
            // The spinner is turned on by hand and onRefresh is called directly, so the check is
            // that the failure path turns it off and shows the error toast.
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            app.settle(1500);
            assertFalse(type.getSimpleName() + " still refreshing", srl.isRefreshing());
            assertEquals("操作失败，请稍后重试", AppDriver.toast());
        }
        app.play("tap:searchLl");
        assertTrue(app.activity() instanceof SearchActivity);
        // Opening search and its results with no server must not leave a loading dialog up.
        assertNull("the loading dialog is gone", AppDriver.dialog());
        app.play("type:et=阿琳");
        app.play("ime:et");
        assertTrue(app.activity() instanceof SearchResultActivity);
        assertNull("the loading dialog is gone", AppDriver.dialog());
    }

    @Test
    public void anEmptySearchWithNoHintOnlyShowsTheNotice() throws Exception {
        // The search bar tapped before the tab's word came back passes no hint.
        app = AppDriver.start(SearchActivity.class.getName());
        // Started directly on SearchActivity with nothing typed and no hint, submitting only shows
        // a toast, stays on the screen and saves nothing to history.
        app.play("ime:et");
        assertEquals("请输入搜索内容", AppDriver.toast());
        assertTrue(app.activity() instanceof SearchActivity);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("historyRv")).getAdapter()).getData().size());
    }
}
