// Stand-in for roomutil.commondef.LoginInfo of the Tencent MLVB LiveRoom demo module (demo source, not published).
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

/** Credentials and profile given to {@code MLVBLiveRoom.login}. */
public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
