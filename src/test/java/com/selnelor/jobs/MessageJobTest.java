package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
        app.logIn("13800000002", "abc123");
        assertEquals("旅行达人小周", text("news_title"));
        assertEquals("评论了你的作品：看饿了！收藏了", text("news_info"));

        app.play("tap:message_praised");
        assertTrue(app.activity() instanceof PraisedActivity);
        assertEquals("赞了你的作品", text("zan_title"));
        app.play("tap:root");
        assertTrue(app.activity() instanceof ArticleDetailActivity);
        assertEquals("成都三日美食攻略", text("articleTitle"));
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
        app.logIn("13800000001", "123456");
        app.play("tap:message_attention");
        assertTrue(app.activity() instanceof AttentionActivity);
        assertEquals("户外老王", text("attention_title"));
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

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
