/*
 * Drives the app through AppDriver from launch, as a user would: the welcome screen hands over to
 * the main screen, whose tabs, publish dialog and double-back exit are checked, then the floating
 * red-packet icon is claimed first as a guest and then as a logged-in user. Each test starts its
 * own driver and the @After stops it, skipping the stop when the start never assigned it.
 */
package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selnelor.MainActivity;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.welcome.WelComeActivity;
import com.selnelor.widget.dialog.RedpacketDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start as a user sees it (welcome, main screen, its tabs, the publish dialog, leaving with
 * back twice) and claiming the red packet from the floating icon, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Finds the view by its id name and reads its text; the cast fails if that view is not a
     * TextView.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void startShowsTheTabsAndThePublishDialogAndBackTwiceLeaves() throws Exception {
        app = AppDriver.start("");
        assertTrue(app.activity() instanceof WelComeActivity);
        // The welcome screen is the current activity right after start and gives way to
        // MainActivity within this wait.
        app.play("wait:1500");
        assertTrue(app.activity() instanceof MainActivity);
        assertEquals("大理骑行攻略", text("searchText"));
        assertEquals("登录后查看关注", text("login_button"));
        app.play("tab:1");
        assertEquals("356人观看", text("tv_views_num"));
        // Tab 2 opens the publish dialog instead of a page, and back closes it again.
        app.play("tab:2");
        assertNotNull(AppDriver.dialog());
        assertEquals("×", text("publish_dialog_close"));
        app.play("back");
        assertNull(AppDriver.dialog());
        app.play("tab:4");
        assertEquals(View.VISIBLE, app.find("mine_login_button").getVisibility());
        app.play("tab:0");

        // The first back only warns; after the 2.5 second wait a second back warns again instead
        // of leaving, and only a back right after that finishes the app, leaving no activity.
        app.play("back");
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        app.play("wait:2500");
        app.play("back");
        assertTrue("a second back after two seconds only warns again", app.activity() instanceof MainActivity);
        app.play("back");
        assertNull(app.activity());
    }

    @Test
    public void aGuestAndThenAUserClaimEachRedPacketOnce() throws Exception {
        app = AppDriver.start("");
        app.play("wait:1500");
        assertEquals(View.VISIBLE, app.find("dialog").getVisibility());
        app.play("tap:dialog");
        assertTrue(AppDriver.dialog() instanceof RedpacketDialog);
        app.play("tap:btn_seal");
        assertEquals("领取100分", ShadowToast.getTextOfLatestToast());
        // The toast count is kept so that a second tap on the seal is shown to raise no new toast.
        int toasts = ShadowToast.shownToastCount();
        app.play("tap:btn_seal");
        assertEquals("the register packet is claimed once", toasts, ShadowToast.shownToastCount());
        app.play("tap:iv_cancel");
        // Leaving the home tab and coming back reloads it; with the guest's packet claimed, the
        // icon is gone.
        app.play("tab:1");
        app.play("tab:0");
        assertEquals(View.GONE, app.find("dialog").getVisibility());

        // 13800000001 has two packets (88 and 166 分)
        app.play("tab:4");
        app.play("tap:mine_login_button");
        app.logIn("13800000001", "123456");
        app.play("tab:0");
        assertEquals(View.VISIBLE, app.find("dialog").getVisibility());
        app.play("tap:dialog");
        app.play("tap:btn_seal");
        // The opened packet shows its amount in red_packet_num rather than as a toast.
        assertEquals("领取88分", text("red_packet_num"));
        app.play("tap:iv_cancel");
        app.play("tab:0");
        app.play("tap:dialog");
        app.play("tap:btn_seal");
        assertEquals("领取166分", text("red_packet_num"));
        toasts = ShadowToast.shownToastCount();
        app.play("tap:btn_seal");
        assertEquals("the last packet is claimed once", toasts, ShadowToast.shownToastCount());
        app.play("tap:iv_cancel");
        app.play("tab:0");
        assertEquals(View.GONE, app.find("dialog").getVisibility());
        // the empty list stays in force when the next reload fails
        app.server().stop();
        app.play("tab:1");
        app.play("tab:0");
        assertEquals(View.GONE, app.find("dialog").getVisibility());
    }
}
