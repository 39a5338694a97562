/*
 * Sends log-in, payment, share and mini-program requests to WeChat through one shared IWXAPI, and
 * text shares to QQ through an Android share intent. regToWx must run before any other WeChat
 * call, since every such request goes through the api field it sets. Share methods that need a
 * picture start their own thread, download the picture there and only then send, so the network
 * read stays off the caller's thread. Log-in, payment and mini-program requests are sent at once
 * on the caller's thread.
 */
package com.selnelor.utils.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selnelor.GoPayBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Log in, pay, share and open the mini program through the WeChat SDK.
 * Without WeChat on the device the SDK sends nothing and no answer comes back.
 */
public class WxUtils {

    /**
     * The app's id on the WeChat open platform, the one the screens register with.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The original id of the app's mini program.
     */
    public static final String MINI_PROGRAM_ID = "YOUR_WECHAT_MINI_PROGRAM_ID";
    /**
     * The share intent is limited to this package, so only QQ can take it; when QQ is missing,
     * startActivity throws and shareToQQ logs that instead.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * Set by regToWx and used by every WeChat request; it stays null until regToWx has run.
     */
    private static IWXAPI api;

    /**
     * Built on the application context so that the static field does not keep an Activity alive;
     * registerApp ties the api to APP_ID before any request is sent.
     */
    public static void regToWx(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Asks WeChat to authorise the user; the state string travels with the request so that the
     * answer can be matched to this log-in.
     */
    public static void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "selnelor_login";
        api.sendReq(req);
    }

    /**
     * Every field, the signature included, is taken as is from the order data; nothing is computed
     * or checked here.
     */
    public static void wxpay(GoPayBean.DataBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }

    /**
     * Shares a picture; scene 0 is a chat, 1 the moments.
     */
    public static void shareImageToWx(final String url, final int scene) {
        // Runs on a new thread because download reads from the network.
        new Thread(() -> {
            WXMediaMessage msg = new WXMediaMessage();
            Bitmap bmp = download(url);
            // When the download fails, the message still goes out, with no media object.
            if (bmp != null) {
                WXImageObject imgObject = new WXImageObject();
                // The bitmap is recycled once its PNG bytes have been taken.
                imgObject.imageData = Util.bmpToByteArray(bmp, true);
                msg.mediaObject = imgObject;
            }
            send(msg, "img", scene);
        }).start();
    }

    public static void shareToWxMiniProgram(final String imgUrl, final String title, final String desc, final String path) {
        new Thread(() -> {
            // webpageUrl is set to the picture's address, and the same address feeds the thumbnail
            // below.
            WXMiniProgramObject program = new WXMiniProgramObject();
            program.webpageUrl = imgUrl;
            program.userName = MINI_PROGRAM_ID;
            program.path = path;
            WXMediaMessage msg = new WXMediaMessage(program);
            msg.title = title;
            msg.description = desc;
            // Blocks on the download, so it has to stay on this background thread.
            thumb(msg, imgUrl);
            send(msg, "miniProgram", SendMessageToWX.Req.WXSceneSession);
        }).start();
    }

    /**
     * Shares a web page to a chat.
     */
    public static void shareWeb(String img, String url, String title, String content) {
        // Delegates with the arguments reordered, always to a chat.
        shareToWxWeb(url, title, content, img, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Same flow as the mini-program share: a page object, title and text, a thumbnail downloaded
     * on the new thread, then send to the given scene.
     */
    public static void shareToWxWeb(final String url, final String title, final String content, final String img, final int scene) {
        new Thread(() -> {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(page);
            msg.title = title;
            msg.description = content;
            thumb(msg, img);
            send(msg, "webpage", scene);
        }).start();
    }

    /**
     * Both QQ share methods build the same text intent through shareToQQ.
     */
    public static void shareToQQFriend(Activity activity, String url, String title, String content, String img) {
        shareToQQ(activity, url, title, content);
    }

    public static void shareToQQZone(Activity activity, String url, String title, String content, String img) {
        shareToQQ(activity, url, title, content);
    }

    /**
     * Opens the order detail page of the released mini program, with ordersn as its query.
     */
    public static void startMiniProgramOrderDetail(String ordersn) {
        launchMiniProgram("pages/order/detail/detail?ordersn=" + ordersn);
    }

    /**
     * goodsId and skuId are joined in by their string form, so a null gives the text "null" in the
     * path.
     */
    public static void startYueTaoMiniProgramGoodsDetail(Object goodsId, Object skuId) {
        launchMiniProgram("page/find/pages/buy/details/details?goodsId=" + goodsId + "&skuId=" + skuId);
    }

    private static void launchMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        // Always the released build of the mini program, not a trial or development one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private static void shareToQQ(Activity activity, String url, String title, String content) {
        // Plain text with the title, description and link on separate lines, since a text intent
        // carries no picture.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(QQ_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException noQQ) {
            LogUtil.d("WxUtils", "QQ is not installed");
        }
    }

    private static void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current milliseconds, such as "img" followed by the time, gives each
        // request its own transaction id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Downloads on the calling thread; the 150 by 150 copy is recycled inside bmpToByteArray after
     * its PNG bytes are taken, and the full-size bitmap right after.
     */
    private static void thumb(WXMediaMessage msg, String imgUrl) {
        Bitmap bmp = download(imgUrl);
        if (bmp != null) {
            msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bmp, 150, 150, true), true);
            bmp.recycle();
        }
    }

    /**
     * Returns null instead of throwing for a bad address or a failed read, and decodeStream itself
     * returns null for a picture it cannot decode, so callers then send without the picture.
     */
    private static Bitmap download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            LogUtil.d("WxUtils", "no image at " + url);
            return null;
        }
    }
}
