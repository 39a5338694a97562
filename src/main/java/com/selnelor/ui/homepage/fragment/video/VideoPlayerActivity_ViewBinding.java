/*
 * Binds the activity's one annotated view. The constructor looks up R.id.loading in the source
 * view, which defaults to the window's decor view, and stores it in dyLoadingView. unbind clears
 * that field and the target, and throws if it is called again.
 */
package com.selnelor.ui.homepage.fragment.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        target.dyLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'dyLoadingView'", DYLoadingView.class);
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dyLoadingView = null;
    }
}
