// Stand-in for com.tencent.rtmp.ui.TXCloudVideoView of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a player renders into: a plain FrameLayout, as the stand-in players decode no frames. */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the render surface: removes whatever was added to the view. */
    public void onDestroy() {
        removeAllViews();
    }
}
