/*
 * Drives the app's publish flows end to end through AppDriver step strings, then checks toasts,
 * dialogs, the current screen and the rows the server recorded. setUp seeds three coloured
 * pictures, starts the app, opens the login entry from the tab:4 step and logs in, so every test
 * begins logged in; tearDown stops the driver. Steps such as "tap:id", "type:id=value",
 * "item:list:index" and "pick:n" go one at a time to AppDriver.play, and results are read back
 * through find, toast, dialog and server().rows. Several tests stop the server midway to check how
 * each screen reports failed uploads and requests.
 */
package com.selnelor.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnelor.launcher.AppDriver;
import com.selnelor.launcher.DeviceMedia;
import com.selnelor.ui.auth.Activity.ApplyAuthActivity;
import com.selnelor.ui.publish.shop.ChoiceGoodsActivity;
import com.selnelor.ui.publish.shop.PublishShopActivity;
import com.selnelor.ui.publisharticle.activity.PublishArticleActivity;
import com.selnelor.ui.publisharticle.video.VideoActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The publish jobs from the centre Publish button: an article with pictures, visibility, linked
 * goods and a draft; a short video; a goods item; and the application for authentication from
 * the settings screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishJobTest {

    /**
     * Built anew in setUp for each test and stopped in tearDown; every step, view lookup and
     * server query goes through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Media is prepared before AppDriver.start, so the pictures already exist on the device
        // when the app launches and its pickers have entries to choose.
        DeviceMedia.setUp();
        DeviceMedia.addPicture("beach", Color.CYAN);
        DeviceMedia.addPicture("forest", Color.GREEN);
        DeviceMedia.addPicture("sunset", Color.RED);
        app = AppDriver.start("");
        // The wait step lets the launch settle before the tab and login button are tapped; logIn
        // then finishes the login.
        play("wait:1500", "tab:4", "tap:mine_login_button");
        app.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Runs the steps strictly in order; an exception from any step stops the rest and fails the
     * test.
     */
    private void play(String... steps) throws Exception {
        for (String step : steps) {
            app.play(step);
        }
    }

    /**
     * Throws ClassCastException if the view found under id is not a TextView.
     */
    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The items the user 10001 published, newest last. */
    private JsonObject lastItemOf(String type) {
        // Every row of "items" is scanned and found is overwritten on each match, so the result is
        // the last matching row in server order, or null when none match.
        JsonObject found = null;
        for (JsonElement e : app.server().rows("items")) {
            JsonObject it = e.getAsJsonObject();
            // mid and type are compared as strings; a row lacking either field makes get return
            // null and this line throw.
            if (it.get("mid").getAsString().equals("10001") && it.get("type").getAsString().equals(type)) {
                found = it;
            }
        }
        return found;
    }

    @Test
    public void publishArticleWithPicturesVisibilityAndGoods() throws Exception {
        play("tab:2", "text:发文章");
        // Two grid picks then done return to the article editor, which the instanceof check
        // confirms.
        play("item:select_image_grid:0", "item:select_image_grid:2", "tap:select_image_done");
        assertTrue(app.activity() instanceof PublishArticleActivity);
        // Tapping article_layout opens the visibility choices; the friend option sets the label
        // that is checked next.
        play("type:article_title=洱海晨跑路线", "type:article_conent=沿着洱海跑十公里",
                "tap:article_layout", "tap:publish_friend_friend");
        assertEquals("好友可见", text("article_text"));
        // Links a goods item through the interaction dialog; the goods count view becoming visible
        // shows the link took.
        play("tap:rl_interaction", "tap:choice_dialog_product", "item:recycleview:0", "tap:tv_submit");
        assertEquals(View.VISIBLE, app.find("tv_goods_count").getVisibility());
        // Each article submit here is followed by a tap on the popup's tv_popupwindows_info_ido
        // view before the result is checked.
        play("tap:submit_article", "tap:tv_popupwindows_info_ido");

        assertEquals("发布成功", AppDriver.toast());
        JsonObject article = lastItemOf("4");
        assertEquals("洱海晨跑路线", article.get("title").getAsString());
        // Only the stored values are compared; the friend choice is expected to arrive as
        // view_permission "2" and the linked goods as product_id "6".
        assertEquals("2", article.get("view_permission").getAsString());
        assertEquals("6", article.get("product_id").getAsString());
        JsonArray pictures = article.getAsJsonArray("picture");
        assertEquals(2, pictures.size());
        // Two picked pictures must give two picture entries; only the first is checked to point
        // under the server's upload/ path.
        assertTrue(pictures.get(0).getAsString().startsWith(app.server().getBaseUrl() + "upload/"));
    }

    @Test
    public void articleRefusesNoPictureAndNoTitleAndKeepsTheDraft() throws Exception {
        // back leaves the picker without choosing, so the editor opens with no picture.
        play("tab:2", "text:发文章", "back");
        play("type:article_title=苍山徒步", "type:article_conent=一天走完", "tap:submit_article", "tap:tv_popupwindows_info_ido");
        assertEquals("请至少选择一张图片", AppDriver.toast());

        // The draft is saved, the editor left and reopened, and the title and content read back
        // show the draft was restored.
        play("tap:save_article");
        assertEquals("保存成功", AppDriver.toast());
        play("back", "tab:2", "text:发文章", "back");
        assertEquals("苍山徒步", text("article_title"));
        assertEquals("一天走完", text("article_conent"));

        // Now with an empty title and still no picture, the title message appears instead of the
        // picture one, so the title is validated before the pictures.
        play("type:article_title=", "tap:submit_article", "tap:tv_popupwindows_info_ido");
        assertEquals("请填写文章标题", AppDriver.toast());
        // Neither refused submit may leave an article row on the server.
        assertNull(lastItemOf("4"));
    }

    @Test
    public void articleStorageDenialAndFailedRequests() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        play("tab:2", "text:发文章");
        // The request made when the editor opened is captured so its request code can be answered
        // directly.
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity()).getLastRequestedPermission();
        int outside = app.outsideStarts().size();
        // Both permissions are reported denied through onRequestPermissionsResult with the
        // captured request code, and settle lets the reaction run.
        app.activity().onRequestPermissionsResult(asked.requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        app.settle(300);
        // Only the toast: no picker, no install settings, no new request.
        assertEquals("需要您的存储权限!", AppDriver.toast());
        assertTrue(app.activity() instanceof PublishArticleActivity);
        assertEquals(outside, app.outsideStarts().size());
        assertSame(asked, shadowOf(app.activity()).getLastRequestedPermission());

        // With storage granted, tapping the picture card opens the picker normally.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        play("tap:selected_image_card", "item:select_image_grid:0", "tap:select_image_done");
        play("type:article_title=苍山徒步", "type:article_conent=一天走完");
        // The picture was picked while the server was up; stopping it now makes only the publish
        // request fail, and no dialog may stay open afterwards.
        app.server().stop();
        play("tap:submit_article", "tap:tv_popupwindows_info_ido");
        assertEquals("操作失败，请稍后重试", AppDriver.toast());
        assertNull(AppDriver.dialog());

        // Uploads that fail say so, keep their pictures deletable and hold the submit back.
        play("tap:selected_image_card", "tap:btn_pos", "tap:selected_image_card",
                "item:select_image_grid:0", "item:select_image_grid:1", "tap:select_image_done");
        assertEquals("图片上传失败", AppDriver.toast());
        // After the failed uploads the submit is held back with a wait message, nothing is shown
        // as a dialog and no article row appears.
        play("tap:selected_image_card", "tap:btn_pos", "tap:submit_article", "tap:tv_popupwindows_info_ido");
        assertEquals("请等待图片上传", AppDriver.toast());
        assertNull(AppDriver.dialog());
        assertNull(lastItemOf("4"));
    }

    @Test
    public void shortVideoWhoseCoverUploadFails() throws Exception {
        // setUp adds only pictures, so the video this test picks is added here.
        DeviceMedia.addVideo("lake", Color.BLUE);
        play("tab:2", "text:发视频");
        // The server stops before the video is picked, so the cover upload that follows the pick
        // fails; wait:1000 gives it time to report.
        app.server().stop();
        play("pick:0", "wait:1000");
        assertTrue(app.activity() instanceof VideoActivity);
        // showedToast searches every toast shown so far, not just the latest one.
        assertTrue(ShadowToast.showedToast("封面上传失败"));
        play("tap:submit_video");
        assertEquals("请等待图片上传", AppDriver.toast());
        assertNull(AppDriver.dialog());
    }

    @Test
    public void publishShortVideoWithGoods() throws Exception {
        DeviceMedia.addVideo("lake", Color.BLUE);
        // Here the server stays up, so picking the video and waiting lets its cover upload
        // complete before the form is filled.
        play("tab:2", "text:发视频", "pick:0", "wait:1000");
        assertTrue(app.activity() instanceof VideoActivity);
        play("type:video_title=洱海日出", "tap:rl_interaction", "tap:choice_dialog_product", "item:recycleview:0",
                "tap:tv_submit", "wait:1000", "tap:submit_video");

        assertEquals("发布成功", AppDriver.toast());
        JsonObject video = lastItemOf("5");
        assertEquals("洱海日出", video.get("title").getAsString());
        assertEquals("6", video.get("product_id").getAsString());
        assertTrue(video.get("video_url").getAsString().endsWith(".mp4"));
        // Opening the stored video_url and expecting HTTP 200 shows the uploaded file is actually
        // served, not only recorded.
        assertEquals(200, ((HttpURLConnection) new URL(video.get("video_url").getAsString()).openConnection()).getResponseCode());
        assertTrue(video.getAsJsonArray("picture").get(0).getAsString().startsWith(app.server().getBaseUrl() + "upload/"));
    }

    @Test
    public void applyForAuthenticationFromSettingsRefusesEmptyFields() throws Exception {
        play("tap:ll_setting", "tap:rl_auth");
        assertTrue(app.activity() instanceof ApplyAuthActivity);
        // Submitting with every field empty stops at the first field, the real name.
        play("tap:tv_submit");
        assertEquals("请输入真实姓名", AppDriver.toast());
        play("type:et_real_name=张三", "type:et_id_num=530102199001011234", "type:et_phone_num=13800000001",
                "tap:tv_submit");
        assertEquals("请输入验证码", AppDriver.toast());
        play("tap:tv_get_verification_code");
        assertEquals("验证码已发送", AppDriver.toast());
        // The code is read from the first row the server stored in "codes", so the test does not
        // depend on how codes are generated.
        String code = app.server().rows("codes").get(0).getAsJsonObject().get("code").getAsString();
        play("type:et_verification_code=" + code, "tap:tv_submit");
        assertEquals("请上传身份证正面照片", AppDriver.toast());

        // pick:0 and pick:1 choose different media for the front and back photos before the final
        // submit.
        play("tap:iv_camera_id_positive", "pick:0", "tap:iv_camera_id_negative", "pick:1", "tap:tv_submit");
        assertEquals("认证申请已提交", ((TextView) AppDriver.dialog().findViewById(com.selnelor.R.id.tv_auth_tips)).getText().toString());
        // Only the first certification row is read; both photo fields must point under the
        // server's upload/ path.
        JsonObject applied = app.server().rows("certifications").get(0).getAsJsonObject();
        assertEquals("张三", applied.get("name").getAsString());
        assertTrue(applied.get("idcar_front").getAsString().startsWith(app.server().getBaseUrl() + "upload/"));
        assertTrue(applied.get("idcar_back").getAsString().startsWith(app.server().getBaseUrl() + "upload/"));
        // Tapping the dialog button closes it and leaves the application screen.
        play("tap:tv_btn");
        assertNull(AppDriver.dialog());
        assertTrue(!(app.activity() instanceof ApplyAuthActivity));
    }

    /**
     * A goods item: storage refused only tells so; pictures on a phone that may not install unknown apps, a detail
     * picture; then a failed upload and a goods list that cannot load say so.
     */
    @Test
    public void publishGoods() throws Exception {
        play("tab:2", "text:发商品");
        assertTrue(app.activity() instanceof PublishShopActivity);
        Application phone = RuntimeEnvironment.getApplication();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage is refused and unknown-app installs are disallowed before the picture tile is
        // tapped.
        shadowOf(phone).denyPermissions(storage);
        shadowOf(phone.getPackageManager()).setCanRequestPackageInstalls(false);
        play("tap:item_shop_pic");
        // Counts outside starts after the tap; the last one is the permission request, answered
        // below with RESULT_OK and extras listing both permissions as denied.
        int asked = app.outsideStarts().size();
        // the user denies both in the system's permission dialog
        shadowOf(app.activity()).receiveResult(app.outsideStarts().get(asked - 1), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", storage)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        app.settle(100);
        assertEquals("需要您的存储权限!", AppDriver.toast());
        // The count is unchanged, so the denial opened nothing further and the goods form stays in
        // front.
        assertEquals(asked, app.outsideStarts().size());
        assertTrue(app.activity() instanceof PublishShopActivity);
        shadowOf(phone).grantPermissions(storage);
        play("tap:item_shop_pic", "item:select_image_grid:1", "item:select_image_grid:2", "tap:select_image_done");
        // The detail editor takes its own picture and text; submit_edit_shop returns to the goods
        // form.
        play("tap:xiangqing_buttontext", "tap:item_shop_pic", "item:select_image_grid:0",
                "tap:select_image_done", "type:edit_context=湖景房实拍", "tap:submit_edit_shop");
        // With only the name filled the form is refused for the missing description.
        play("type:mingcheng_edit=洱海湖景房", "tap:submit_shop");
        assertEquals("请填写描述", AppDriver.toast());
        play("type:miaoshu_edit=推窗见海", "type:yunfei_edit=0", "type:guige_edit=大床房", "type:kucun_edit=5",
                "type:yuanjia_edit=599", "type:xianjia_edit=499", "tap:submit_shop");

        assertEquals("发布成功", AppDriver.toast());
        JsonObject goods = lastItemOf("2");
        assertNotNull(goods);
        assertEquals("洱海湖景房", goods.get("title").getAsString());
        // The two pictures picked for the form become two suggest entries, and the detail text is
        // carried inside content.
        assertEquals(2, goods.getAsJsonArray("suggest").size());
        assertTrue(goods.get("content").getAsString().contains("湖景房实拍"));

        play("tab:2", "text:发商品");
        // A fresh goods form is opened and the server stopped, so the next picture upload fails.
        app.server().stop();
        play("tap:item_shop_pic", "item:select_image_grid:0", "tap:select_image_done", "wait:500");
        assertEquals("图片上传失败", AppDriver.toast());
        // The shop picture list still holds one item after the failed upload.
        assertEquals(1, ((RecyclerView) app.find("recycle_view_shop_list")).getAdapter().getItemCount());
        // The goods chooser is started directly; its list request fails against the stopped server
        // and reports the generic failure toast.
        app.activity().startActivity(new Intent(app.activity(), ChoiceGoodsActivity.class));
        app.settle(500);
        assertTrue(app.activity() instanceof ChoiceGoodsActivity);
        assertEquals("操作失败，请稍后重试", AppDriver.toast());
    }
}
