// Stand-in for ui.LiveRoomActivityInterface of the Tencent MLVB LiveRoom demo module (demo source, not published).
package com.tencent.liteav.demo.lvb.liveroom.ui;

import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;

/** What a live-room screen offers to its parts: the room, the own user and a log/title display. */
public interface LiveRoomActivityInterface {
    MLVBLiveRoom getLiveRoom();

    String getSelfUserID();

    String getSelfUserName();

    void showGlobalLog(boolean enable);

    void printGlobalLog(String format, Object... args);

    void setTitle(String title);
}
