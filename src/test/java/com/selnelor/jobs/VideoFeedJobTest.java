/*
 * Plays one user journey on the short-video feed through AppDriver, which starts the app against
 * the stub server. The journey opens a video from the home feed and shows that a guest's like
 * leads to the login screen. It then toggles the like, posts a comment after a blank one is
 * refused, visits the goods and report screens, and follows the live button to the main screen's
 * Live tab. Each `app.play` step ends by settling the main looper, so the assertion after it reads
 * the screen as it stands. tearDown stops the driver held in the shared field.
 */
package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnelor.MainActivity;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.homepage.fragment.video.VideoPlayerActivity;
import com.selnelor.ui.live.activity.VideoReportActivity;
import com.selnelor.ui.live.fragment.LiveListFragment;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: watch the short-video feed from the home feed: like, comment, goods, report, the live
 * strip and the live button back to the Live tab; a feed that fails to load stops its spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedJobTest {

    /**
     * Stays null if `AppDriver.start` throws, which is why tearDown checks for null before
     * stopping it.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * `find` looks in a showing popup or dialog first, then in the activity's window.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Types into the comment dialog's field and presses the keyboard's key. */
    private void send(String words) throws Exception {
        app.play("type:et_comment=" + words);
        // The action key goes to the field's action listener when one is set; otherwise Enter key
        // events go to the field.
        app.play("ime:et_comment");
    }

    @Test
    public void watchLikeCommentGoodsReportAndLive() throws Exception {
        app = AppDriver.start("");
        // Lets the home feed's first page arrive before its title is searched for.
        app.play("wait:1500");
        // Taps the view showing this title, or its nearest clickable parent.
        app.play("text:一锅好底料的秘密");
        assertEquals(VideoPlayerActivity.class, app.activity().getClass());
        assertEquals("一锅好底料的秘密", text("tv_title"));
        assertEquals("0", text("tv_zan_num"));

        // A guest's like asks for the login first.
        app.play("tap:tv_zan_num");
        assertEquals(LoginActivity.class, app.activity().getClass());
        app.logIn("13800000001", "123456");
        assertEquals(VideoPlayerActivity.class, app.activity().getClass());
        // Two taps toggle the count: 0 becomes 1, then 1 goes back to 0.
        app.play("tap:tv_zan_num");
        assertEquals("1", text("tv_zan_num"));
        app.play("tap:tv_zan_num");
        assertEquals("0", text("tv_zan_num"));

        app.play("tap:tv_comment");
        // `dialog()` returns only a showing dialog, so a non-null value means the comment dialog
        // is open.
        assertTrue(AppDriver.dialog() != null);
        // Three spaces count as an empty comment.
        send("   ");
        assertEquals("评论内容不能为空", AppDriver.toast());
        send("看饿了");
        assertEquals(1, ((RecyclerView) app.find("rv_comment")).getAdapter().getItemCount());
        // Back closes the showing dialog before it reaches the activity.
        app.play("back");

        app.play("tap:v_bg_product");
        assertEquals(GoodsDetailActivity.class, app.activity().getClass());
        app.play("back");
        app.play("tap:tv_report");
        assertEquals(VideoReportActivity.class, app.activity().getClass());
        app.play("back");

        // Gives the live strip time to load before its header is read.
        app.play("wait:5000");
        assertEquals("2个直播", text("tv_live_head"));
        app.play("tap:iv_live");
        assertEquals(MainActivity.class, app.activity().getClass());
        boolean liveShown = false;
        // Only a LiveListFragment that is also visible counts as the Live tab being shown.
        for (Fragment f : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            liveShown |= f instanceof LiveListFragment && f.isVisible();
        }
        assertTrue(liveShown);

        // With the server gone the feed's first page fails: the start spinner stops.
        app.server().stop();
        app.play("text:首页");
        app.play("text:一锅好底料的秘密");
        assertEquals(VideoPlayerActivity.class, app.activity().getClass());
        assertEquals(View.GONE, app.find("loading").getVisibility());
    }
}
