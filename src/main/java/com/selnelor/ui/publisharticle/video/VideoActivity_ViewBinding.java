/*
 * Binds VideoActivity's view fields to views found by id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup fails with an exception naming the field if the view is missing or has the wrong type.
 */
package com.selnelor.ui.publisharticle.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target) {
        // Uses the decor view so that ids anywhere in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        // Every bound id must exist in the source view's hierarchy, or construction stops at that
        // field.
        target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mVideoTitle'", EditText.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
        target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_path, "field 'mVideoCover'", ImageView.class);
        target.mSubMitVideo = Utils.findRequiredViewAsType(source, R.id.submit_video, "field 'mSubMitVideo'", TextView.class);
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", RelativeLayout.class);
        target.mArticleQuanxian = Utils.findRequiredViewAsType(source, R.id.article_text, "field 'mArticleQuanxian'", TextView.class);
        target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // The target reference is nulled before the fields are cleared, so unbind works only once,
        // and a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.mVideoTitle = null;
        target.mTvToolbarTitle = null;
        target.mAppCompatImageViewLeft = null;
        target.mVideoCover = null;
        target.mSubMitVideo = null;
        target.mVideoLayout = null;
        target.mArticleQuanxian = null;
        target.tv_goods_count = null;
    }
}
