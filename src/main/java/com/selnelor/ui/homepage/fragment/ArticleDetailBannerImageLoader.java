/*
 * Loads each banner image with Glide from the string form of the path object and skips the disk
 * cache. The result is resized to the full screen width by 515 dp before it is shown in the given
 * ImageView.
 */
package com.selnelor.ui.homepage.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selnelor.utils.utils.ScreenUtil;
import com.youth.banner.loader.ImageLoader;

public class ArticleDetailBannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path.toString())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(ScreenUtil.getScreenWidth(context), ScreenUtil.dp2px(context, 515f))
                .into(imageView);
    }
}
