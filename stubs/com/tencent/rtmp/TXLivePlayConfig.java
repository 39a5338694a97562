// Stand-in for com.tencent.rtmp.TXLivePlayConfig of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp;

/** Settings of a {@link TXLivePlayer}; the stand-in only keeps them. */
public class TXLivePlayConfig {
    boolean enableMessage;

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
