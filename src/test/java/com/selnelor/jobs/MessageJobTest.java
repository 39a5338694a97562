/*
 * Walks the message tab as a logged-in user: a guest tapping an entry is sent to log in, each list
 * opens its detail screen, and following back is checked in the server's data through a raw
 * app.post instead of the screen. The last test adds 11 articles by 10002 that 10001 likes, so the
 * lists run past a first page of 10 rows, then toggles app.offline to see each load fail with a
 * toast and the failed page arrive on a later scroll. scrolledToEnd does that scrolling and
 * returns the row count.
 */
package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.homepage.fragment.ArticleDetailActivity;
import com.selnelor.ui.message.fragment.activity.AttentionActivity;
import com.selnelor.ui.message.fragment.activity.CommentActivity;
import com.selnelor.ui.message.fragment.activity.PraisedActivity;
import com.selnelor.ui.message.fragment.activity.SystemMessageActivity;
import com.selnelor.ui.message.fragment.activity.SystemMessageDetailsActivity;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the message tab: the overview, praised, comments, new followers and system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /** A guest is sent to log in; then the overview lists my messages, praised and comments open the item. */
    @Test
    public void readPraisedAndCommentsAfterLogin() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("text:消息");
        app.play("tap:message_praised");
        assertTrue(app.activity() instanceof LoginActivity);
        // After logging in the app is back on the overview, whose first row is the newest message.
        app.logIn("13800000002", "abc123");
        assertEquals("旅行达人小周", text("news_title"));
        assertEquals("评论了你的作品：看饿了！收藏了", text("news_info"));

        app.play("tap:message_praised");
        assertTrue(app.activity() instanceof PraisedActivity);
        assertEquals("赞了你的作品", text("zan_title"));
        // Tapping the row's root opens the praised work itself.
        app.play("tap:root");
        assertTrue(app.activity() instanceof ArticleDetailActivity);
        assertEquals("成都三日美食攻略", text("articleTitle"));
        // Two backs: from the article to the praised list, then to the overview.
        app.play("back");
        app.play("back");

        app.play("tap:message_comment");
        assertTrue(app.activity() instanceof CommentActivity);
        assertEquals("旅行达人小周", text("comment_title"));
        assertEquals("成都三日美食攻略", text("comment_info"));
    }

    /** New followers: follow back toggles on the server; system notices are the user's own and open. */
    @Test
    public void followBackAndReadOwnNotices() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("text:消息");
        app.play("tap:message_attention");
        // The first tap only led to login; the tap after it opens the followers list.
        app.logIn("13800000001", "123456");
        app.play("tap:message_attention");
        assertTrue(app.activity() instanceof AttentionActivity);
        assertEquals("户外老王", text("attention_title"));
        // Following back is checked on the server: the fans list of 10003 must now name 10001 as a
        // fan.
        app.play("tap:attention_mutual");
        assertTrue(app.post("app/focus/getFansList", "mid=10003").contains("\"fanser\":10001"));
        app.play("back");

        app.play("tap:system_massage");
        assertTrue(app.activity() instanceof SystemMessageActivity);
        assertEquals("达人认证通过", text("system_title"));
        app.play("tap:item_recommend_activity");
        assertTrue(app.activity() instanceof SystemMessageDetailsActivity);
        assertEquals("恭喜你成为金牌达人，可以开直播了。", text("system_message_details_content"));
    }

    /**
     * With the network gone each list says so; a page that failed to load comes with the next
     * scroll to the end once the network is back, on the overview and on praised.
     */
    @Test
    public void failedLoadsSayCannotLoadAndThePageComesAgain() throws Exception {
        app = AppDriver.start("");
        // Articles are published straight through the server's API, each with a numbered title.
        for (int i = 0; i < 11; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("mid", "10002");
            article.addProperty("title", "阿琳的笔记" + i);
            article.addProperty("main_text", "<p>阿琳的笔记</p>");
            app.post("app/publish/publishArticle", article.toString());
        }
        // The new articles' ids are found in the server's items rows by their title prefix, and
        // 10001 likes each one.
        for (JsonElement row : app.server().rows("items")) {
            if (row.getAsJsonObject().get("title").getAsString().startsWith("阿琳的笔记")) {
                app.post("app/home/hi/clickZan", "mid=10001&dynamicId=" + row.getAsJsonObject().get("id").getAsString());
            }
        }
        app.play("wait:1500");
        app.play("text:消息");
        app.play("tap:message_praised");
        app.logIn("13800000002", "abc123");
        RecyclerView news = (RecyclerView) app.find("recycle_view_news_list");
        app.offline(true);
        // Clearing toasts first means AppDriver.toast can only report one raised by this load.
        ShadowToast.reset();
        // Offline the list stays at its first 10 rows and says the load failed; online again, the
        // same scroll brings the missing page, 13 rows.
        assertEquals(10, scrolledToEnd(news));
        assertEquals("操作失败，请稍后重试", AppDriver.toast());
        app.offline(false);
        assertEquals(13, scrolledToEnd(news));

        app.offline(true);
        // Each of the other three lists, opened offline, shows the same failure toast before going
        // back.
        for (String list : new String[] {"message_comment", "message_attention", "system_massage"}) {
            ShadowToast.reset();
            app.play("tap:" + list);
            assertEquals("操作失败，请稍后重试", AppDriver.toast());
            app.play("back");
        }
        app.offline(false);
        app.play("tap:message_praised");
        RecyclerView praised = (RecyclerView) app.find("recycle_view_praised_list");
        app.offline(true);
        ShadowToast.reset();
        // The praised list behaves the same: 10 rows offline, 12 once the network is back.
        assertEquals(10, scrolledToEnd(praised));
        assertEquals("操作失败，请稍后重试", AppDriver.toast());
        app.offline(false);
        assertEquals(12, scrolledToEnd(praised));
    }

    /** The number of rows once the user has scrolled the list from its top to its end. */
    private int scrolledToEnd(RecyclerView list) throws Exception {
        // Starting from the top makes the jump to the last row a fresh arrival at the end even
        // when the list was already there; the 1500 ms settle gives the next page time to arrive.
        list.scrollToPosition(0);
        app.settle(200);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle(1500);
        return list.getAdapter().getItemCount();
    }

    /**
     * Finds the view by its id name and reads its text; the cast fails if that view is not a
     * TextView.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
