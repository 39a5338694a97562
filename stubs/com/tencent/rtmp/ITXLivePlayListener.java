// Stand-in for com.tencent.rtmp.ITXLivePlayListener of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives the play events and network status of a {@link TXLivePlayer}. */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
