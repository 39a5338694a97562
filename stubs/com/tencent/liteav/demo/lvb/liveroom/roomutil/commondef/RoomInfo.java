// Stand-in for roomutil.commondef.RoomInfo of the Tencent MLVB LiveRoom demo module (demo source, not published).
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

/** State of a room as the screen tracks it. */
public class RoomInfo {
    public int audienceCount;
}
