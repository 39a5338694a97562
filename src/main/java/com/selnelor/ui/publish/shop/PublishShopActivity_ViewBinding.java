/*
 * Binds a PublishShopActivity to its layout with Butter Knife: the constructor looks up fourteen
 * views by resource id and stores each one in a field of the activity, and unbind sets every one
 * of those fields back to null. The one-argument constructor searches the window's decor view, so
 * it has to run after the activity's content view is set. unbind can succeed only once, because a
 * second call finds the target already cleared and throws.
 */
package com.selnelor.ui.publish.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class PublishShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value means the bindings have been
   * cleared.
   */
  private PublishShopActivity target;

  @UiThread
  public PublishShopActivity_ViewBinding(PublishShopActivity target) {
    // Uses the whole window decor view as the search root, so every id below must exist somewhere
    // in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishShopActivity_ViewBinding(PublishShopActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout change that drops or retypes one of these views therefore fails here at bind time.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mRecyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recycle_view_shop_list, "field 'mRecyclerViewShop'", RecyclerView.class);
    target.mAddViewShop = Utils.findRequiredViewAsType(source, R.id.xiangqing_buttontext, "field 'mAddViewShop'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.publish_addshop, "field 'mContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.publish_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mMingChengEdit = Utils.findRequiredViewAsType(source, R.id.mingcheng_edit, "field 'mMingChengEdit'", EditText.class);
    target.mMiaoShuEdit = Utils.findRequiredViewAsType(source, R.id.miaoshu_edit, "field 'mMiaoShuEdit'", EditText.class);
    target.mYunFeiEdit = Utils.findRequiredViewAsType(source, R.id.yunfei_edit, "field 'mYunFeiEdit'", EditText.class);
    target.mGuiGeEdit = Utils.findRequiredViewAsType(source, R.id.guige_edit, "field 'mGuiGeEdit'", EditText.class);
    target.mKuCunEdit = Utils.findRequiredViewAsType(source, R.id.kucun_edit, "field 'mKuCunEdit'", EditText.class);
    target.mYuanJiaEdit = Utils.findRequiredViewAsType(source, R.id.yuanjia_edit, "field 'mYuanJiaEdit'", EditText.class);
    target.mXianJiaEdit = Utils.findRequiredViewAsType(source, R.id.xianjia_edit, "field 'mXianJiaEdit'", EditText.class);
    target.mSubMitShop = Utils.findRequiredViewAsType(source, R.id.submit_shop, "field 'mSubMitShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind fail on the check
    // above.
    this.target = null;

    // Drops every view reference the constructor assigned, in the same set, so none outlives the
    // binding.
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
    target.mRecyclerViewShop = null;
    target.mAddViewShop = null;
    target.mContainer = null;
    target.mScrollView = null;
    target.mMingChengEdit = null;
    target.mMiaoShuEdit = null;
    target.mYunFeiEdit = null;
    target.mGuiGeEdit = null;
    target.mKuCunEdit = null;
    target.mYuanJiaEdit = null;
    target.mXianJiaEdit = null;
    target.mSubMitShop = null;
  }
}
