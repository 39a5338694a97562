// Stand-in for com.tencent.rtmp.ITXVodPlayListener of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives the play events and network status of a {@link TXVodPlayer}. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
