// Stand-in for MLVBLiveRoom of the Tencent MLVB LiveRoom demo module (demo source, not published; sits on native LiteAV and IM).
package com.tencent.liteav.demo.lvb.liveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.demo.lvb.liveroom.debug.GenerateTestUserSig;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * A live room with no network behind it: the logged-in user is its only member. Login checks the
 * user signature, entering plays the stream URL held by {@link TCUserMgr#getFLV()} into the given
 * view, and every text or custom message sent is echoed to the listener as received, as in a room
 * of one. Callbacks and listener calls run on the main looper.
 */
public class MLVBLiveRoom {
    private static MLVBLiveRoom instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener listener;
    private LoginInfo self;
    private String roomID;
    private TXLivePlayer player;

    private MLVBLiveRoom(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) instance = new MLVBLiveRoom(context);
        return instance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    /** Logs in when the user id is set and the signature is the one made for it. */
    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.userID)) {
            handler.post(() -> callback.onError(-1, "userID is empty"));
        } else if (!GenerateTestUserSig.genTestUserSig(loginInfo.userID).equals(loginInfo.userSig)) {
            handler.post(() -> callback.onError(-1, "userSig does not match userID"));
        } else {
            self = loginInfo;
            handler.post(callback::onSuccess);
        }
    }

    /** Enters the room and, if a stream URL is set, plays it into the view. */
    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (self == null) {
            handler.post(() -> callback.onError(-1, "not logged in"));
            return;
        }
        if (TextUtils.isEmpty(roomID)) {
            handler.post(() -> callback.onError(-1, "roomID is empty"));
            return;
        }
        stopPlay();
        String url = TCUserMgr.getInstance().getFLV();
        if (!TextUtils.isEmpty(url)) {
            player = new TXLivePlayer(context);
            player.setPlayerView(view);
            int result = player.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            if (result != 0) {
                player = null;
                handler.post(() -> callback.onError(result, "cannot play " + url));
                return;
            }
        }
        this.roomID = roomID;
        handler.post(callback::onSuccess);
    }

    /** Stops playing and leaves the room. */
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        if (roomID == null) {
            handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        stopPlay();
        roomID = null;
        handler.post(callback::onSuccess);
    }

    /** The audience of the current room: the user who entered it. */
    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        if (roomID == null) {
            handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        ArrayList<AudienceInfo> list = new ArrayList<>();
        AudienceInfo me = new AudienceInfo();
        me.userID = self.userID;
        me.userName = self.userName;
        me.userAvatar = self.userAvatar;
        list.add(me);
        handler.post(() -> callback.onSuccess(list));
    }

    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        String room = roomID;
        if (room == null) {
            if (callback != null) handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        LoginInfo from = self;
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
            if (listener != null) listener.onRecvRoomTextMsg(room, from.userID, from.userName, from.userAvatar, message);
        });
    }

    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        String room = roomID;
        if (room == null) {
            if (callback != null) handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        LoginInfo from = self;
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
            if (listener != null) listener.onRecvRoomCustomMsg(room, from.userID, from.userName, from.userAvatar, cmd, message);
        });
    }

    private void stopPlay() {
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
    }
}
