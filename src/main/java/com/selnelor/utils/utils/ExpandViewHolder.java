package com.selnelor.utils.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Adapter row holder that can also load a network image into one of its views.
 */
public class ExpandViewHolder extends BaseViewHolder {

    public ExpandViewHolder(View view) {
        super(view);
    }

    /**
     * Loads url into the ImageView with the given id, as it is.
     */
    public ExpandViewHolder setImageUrl(int viewId, String url, Activity activity) {
        // Glide ties the request to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        ImageView imageView = getView(viewId);
        Glide.with(activity).load(url).into(imageView);
        return this;
    }

    /**
     * Loads url into the ImageView with the given id, cropped to a circle.
     */
    public ExpandViewHolder setImageUrlCircle(int viewId, String url, Activity activity) {
        ImageView imageView = getView(viewId);
        // Same as setImageUrl, but with Glide's circle crop applied.
        Glide.with(activity).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        return this;
    }
}
