// Stand-in for Banner 1.x: com.youth.banner.loader.ImageLoader.
// Written for this project from its callers; only the members the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (a URL, resource or whatever the app put in the list) into the page's
 * ImageView; the app's loaders do it with Glide.
 */
public abstract class ImageLoader {

    /** The view of one page; a centre-cropped ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
