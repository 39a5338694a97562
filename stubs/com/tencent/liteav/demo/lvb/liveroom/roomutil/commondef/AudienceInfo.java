// Stand-in for roomutil.commondef.AudienceInfo of the Tencent MLVB LiveRoom demo module (demo source, not published).
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

/** A member of a room's audience. */
public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;
}
