/*
 * Binds the views of a GoodsDetailActivity's layout to that activity's fields and later clears
 * them. A constructor looks up each view id inside a root view, casts the view to the field's type
 * and assigns it straight onto the activity. The one-argument form uses the activity window's
 * decor view as that root. The binding keeps the activity in target until unbind nulls that
 * reference and then every field it set, so each binding supports exactly one bind followed by one
 * unbind.
 */
package com.selnelor.ui.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.selnelor.widget.CircleImageView;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private GoodsDetailActivity target;

    /**
     * Binds against the whole window by passing the decor view, so the activity's content view
     * must already be set or every lookup below fails.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws if the id is absent from source or the view is not
     * of the given class, and the quoted text names the field in that error; one missing view
     * stops the binding partway, leaving earlier fields set.
     */
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        target.tv_banner_index = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tv_banner_index'", TextView.class);
        target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
        target.tv_person_desc = Utils.findRequiredViewAsType(source, R.id.tv_person_desc, "field 'tv_person_desc'", TextView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        target.tv_now_price = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tv_now_price'", TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
        target.tv_shipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tv_shipper'", TextView.class);
        target.tv_express= Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
        target.tv_supplier= Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
        target.tv_express_count= Utils.findRequiredViewAsType(source, R.id.tv_express_count, "field 'tv_express_count'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
        target.iv_top_share = Utils.findRequiredViewAsType(source, R.id.iv_top_share, "field 'iv_top_share'", ImageView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        // iv_head is looked up as a CircleImageView, so the view with that id in the layout must
        // be that widget type.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The field is webView but the layout id is wv; the message string uses the field name so
        // a failure points at the Java field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
        target.tv_goods_spec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tv_goods_spec'", TextView.class);
        target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second unbind reaches this guard because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means the binding no longer holds the activity
        // even if a later assignment threw.
        this.target = null;

        // After this point the activity's view fields are null, so any code on the activity that
        // touches them after unbind gets a NullPointerException.
        target.tv_buy = null;
        target.tv_banner_index = null;
        target.tv_person_name = null;
        target.tv_person_desc = null;
        target.tv_follow = null;
        target.tv_now_price = null;
        target.tv_old_price = null;
        target.tv_goods_name = null;
        target.tv_goods_desc = null;
        target.tv_shipper = null;
        target.tv_express = null;
        target.tv_supplier = null;
        target.tv_express_count = null;
        target.back = null;
        target.iv_service = null;
        target.iv_top_share = null;
        target.iv_share = null;
        target.iv_head = null;
        target.banner = null;
        target.webView = null;
        target.tv_goods_spec = null;
        target.tv_goods_count = null;
    }
}
