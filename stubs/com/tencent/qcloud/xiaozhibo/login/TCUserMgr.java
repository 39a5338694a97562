// Stand-in for login.TCUserMgr of the Tencent XiaoZhiBo demo app (demo source, not published), in the app's variant with setFLV.
package com.tencent.qcloud.xiaozhibo.login;

/** Holds the signed-in live user as the app sets it: id, signature, nickname, avatar and the stream URL to watch. */
public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();

    private String mUserId = "";
    private String mUserSig = "";
    private String mNickName = "";
    private String mAvatar = "";
    private String mFLV = "";

    /** Told when a profile change is done; the stand-in stores locally, so it always succeeds. */
    public interface Callback {
        void onSuccess();
    }

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setmUserId(String userId) {
        mUserId = userId;
    }

    public void setmUserSig(String userSig) {
        mUserSig = userSig;
    }

    public void setNickName(String nickName, Callback callback) {
        mNickName = nickName;
        if (callback != null) callback.onSuccess();
    }

    public void setAvatar(String avatar, Callback callback) {
        mAvatar = avatar;
        if (callback != null) callback.onSuccess();
    }

    /** Stream URL (FLV) of the room being watched; the live room plays it on enter. */
    public String getFLV() {
        return mFLV;
    }

    public void setFLV(String flv) {
        mFLV = flv;
    }
}
