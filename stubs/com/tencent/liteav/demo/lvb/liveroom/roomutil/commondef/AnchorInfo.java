// Stand-in for roomutil.commondef.AnchorInfo of the Tencent MLVB LiveRoom demo module (demo source, not published).
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

/** An anchor (pusher) of a room. The app only receives it in listener calls and reads nothing from it. */
public class AnchorInfo {
}
