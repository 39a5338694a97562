/*
 * Binds BuyMemberActivity's six `@BindView` fields to views found by id and nulls them again on
 * `unbind`. Each lookup fails if the id is missing or the view has another type.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class BuyMemberActivity_ViewBinding implements Unbinder {
  private BuyMemberActivity target;

  /**
   * Searches the window's decor view, which holds the activity's whole view hierarchy.
   */
  public BuyMemberActivity_ViewBinding(BuyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyMemberActivity_ViewBinding(BuyMemberActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
    target.advImage = Utils.findRequiredViewAsType(source, R.id.image_adv, "field 'advImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is taken and cleared first, so a second `unbind` throws "Bindings already
    // cleared."
    BuyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
    target.mTvPrice = null;
    target.mRlBuy = null;
    target.advImage = null;
  }
}
