// Stand-in for IMLVBLiveRoomListener of the Tencent MLVB LiveRoom demo module (demo source, not published).
package com.tencent.liteav.demo.lvb.liveroom;

import android.os.Bundle;

import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;

import java.util.ArrayList;

/** Events of a {@link MLVBLiveRoom}, and the callbacks of its calls. */
public interface IMLVBLiveRoomListener {
    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface GetAudienceListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<AudienceInfo> audienceInfoList);
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
