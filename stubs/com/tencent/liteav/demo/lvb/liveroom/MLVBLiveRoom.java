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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A live room with no network behind it. Each {@code MLVBLiveRoom} is one client: the app's is
 * {@link #sharedInstance}, another member of the room is a second one made with the constructor.
 * Login checks the user signature, entering plays the stream URL held by {@link TCUserMgr#getFLV()}
 * into the given view and joins the room's members in this process, and a text or custom message
 * sent reaches the listeners of the room's other members (as with IM, not the sender's own).
 * Callbacks and listener calls run on the main looper.
 */
public class MLVBLiveRoom {
    private static MLVBLiveRoom instance;
    /** The members of each room, by room id. */
    private static final Map<String, List<MLVBLiveRoom>> ROOMS = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener listener;
    private LoginInfo self;
    private String roomID;
    private TXLivePlayer player;

    /** A client of its own, e.g. another member of the room. */
    public MLVBLiveRoom(Context context) {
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
        synchronized (ROOMS) {
            List<MLVBLiveRoom> members = ROOMS.get(roomID);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(roomID, members);
            }
            if (!members.contains(this)) members.add(this);
        }
        handler.post(callback::onSuccess);
    }

    /** Stops playing and leaves the room. */
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        if (roomID == null) {
            handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        stopPlay();
        synchronized (ROOMS) {
            ROOMS.get(roomID).remove(this);
        }
        roomID = null;
        handler.post(callback::onSuccess);
    }

    /** The audience of the current room: the members who entered it. */
    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        if (roomID == null) {
            handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        ArrayList<AudienceInfo> list = new ArrayList<>();
        for (MLVBLiveRoom member : members(roomID, null)) {
            AudienceInfo info = new AudienceInfo();
            info.userID = member.self.userID;
            info.userName = member.self.userName;
            info.userAvatar = member.self.userAvatar;
            list.add(info);
        }
        handler.post(() -> callback.onSuccess(list));
    }

    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        String room = roomID;
        if (room == null) {
            if (callback != null) handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        LoginInfo from = self;
        List<MLVBLiveRoom> others = members(room, this);
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
            for (MLVBLiveRoom other : others) {
                if (other.listener != null) other.listener.onRecvRoomTextMsg(room, from.userID, from.userName, from.userAvatar, message);
            }
        });
    }

    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        String room = roomID;
        if (room == null) {
            if (callback != null) handler.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        LoginInfo from = self;
        List<MLVBLiveRoom> others = members(room, this);
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
            for (MLVBLiveRoom other : others) {
                if (other.listener != null) other.listener.onRecvRoomCustomMsg(room, from.userID, from.userName, from.userAvatar, cmd, message);
            }
        });
    }

    /** The members of a room in it now, leaving out one. */
    private static List<MLVBLiveRoom> members(String room, MLVBLiveRoom except) {
        List<MLVBLiveRoom> list = new ArrayList<>();
        synchronized (ROOMS) {
            for (MLVBLiveRoom member : ROOMS.containsKey(room) ? ROOMS.get(room) : new ArrayList<MLVBLiveRoom>()) {
                if (member != except) list.add(member);
            }
        }
        return list;
    }

    private void stopPlay() {
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
    }
}
