package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.homepage.fragment.ArticleDetailActivity;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: read an article from the home feed, like it, follow its author, comment and reply; on
 * one's own article set the visibility and delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {

    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** What the server answers when the given member asks for an article. */
    private String detailFor(String mid, String articleId) throws Exception {
        // Asks the server directly, so what another member would see can be checked without
        // switching users.
        return app.post("app/home/hi/getHiDetails", "mid=" + mid + "&article_id=" + articleId);
    }

    /** The like count in the bottom bar (comment rows have their own zanNumTv). */
    private String likes() {
        return ((TextView) app.find("zanLL").findViewById(app.find("zanNumTv").getId())).getText().toString();
    }

    /** Types into the comment field and presses the keyboard's send key. */
    private void send(String words) throws Exception {
        EditText field = (EditText) app.find("commentEt");
        field.setText(words);
        // Fires the field's send action as the keyboard key would; settle then waits for the
        // answer.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        app.settle(1500);
    }

    private void logIn() throws Exception {
        assertEquals(LoginActivity.class, app.activity().getClass());
        app.logIn("13800000001", "123456");
    }

    @Test
    public void readLikeFollowCommentAndReply() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("text:成都三日美食攻略");
        assertEquals(ArticleDetailActivity.class, app.activity().getClass());
        assertEquals("成都三日美食攻略", text("articleTitle"));
        assertEquals("美食家阿琳", text("nickNameTv"));
        assertEquals("手工牛油火锅底料", text("goodsName"));
        assertEquals("1", likes());

        // A guest's like asks for the login first.
        app.play("tap:zanLL");
        logIn();
        assertEquals(ArticleDetailActivity.class, app.activity().getClass());

        app.play("tap:zanLL");
        assertEquals("0", likes()); // 10001 had liked it: the tap takes the like back
        app.play("tap:zanLL");
        assertEquals("1", likes());
        // Read while a guest, the button shows "关注"; 10001 already follows 10002, so the first tap unfollows.
        app.play("tap:attentionTv");
        assertEquals("关注", text("attentionTv"));
        app.play("tap:attentionTv");
        assertEquals("已关注", text("attentionTv"));

        // An empty comment is refused with a toast.
        send("");
        assertEquals("发送内容不能为空", AppDriver.toast());
        send("明天就去吃");
        assertEquals("评论成功", AppDriver.toast());
        assertEquals("3", text("commentNumTv"));
        RecyclerView comments = (RecyclerView) app.find("commentRv");
        assertEquals(2, comments.getAdapter().getItemCount());

        // Tapping a comment row turns the next send into a reply, as the 回复@ hint shows.
        app.play("item:commentRv:0");
        assertTrue(((EditText) app.find("commentEt")).getHint().toString().startsWith("回复@"));
        send("谢谢推荐");
        assertEquals("回复成功", AppDriver.toast());
        // A reply leaves the count where it was.
        assertEquals("3", text("commentNumTv"));
    }

    @Test
    public void ownArticleVisibilityAndDelete() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        app.play("text:成都三日美食攻略");
        // As a guest, opening the share panel asks for the log in; here it is just the way in.
        app.play("tap:shareLl");
        logIn();
        app.play("back");
        app.play("text:大理洱海骑行路线");
        assertEquals(ArticleDetailActivity.class, app.activity().getClass());
        // On one's own article the follow button is INVISIBLE, keeping its space.
        assertEquals(View.INVISIBLE, app.find("attentionTv").getVisibility());

        app.play("tap:shareLl");
        app.play("tap:setJurisdiction");
        app.play("tap:article_private");
        assertEquals("设置成功", AppDriver.toast());
        // Once private, the article reads as missing for 10002 but stays readable for its author
        // 10001.
        assertTrue(detailFor("10002", "2").contains("内容不存在或已删除"));
        assertTrue(detailFor("10001", "2").contains("大理洱海骑行路线"));

        app.play("tap:shareLl");
        app.play("tap:deleteArticle");
        assertEquals("删除成功", AppDriver.toast());
        // Deleting closes the detail screen back to MainActivity.
        assertEquals("com.selnelor.MainActivity", app.activity().getClass().getName());
        assertTrue(detailFor("10001", "2").contains("内容不存在或已删除"));
    }
}
