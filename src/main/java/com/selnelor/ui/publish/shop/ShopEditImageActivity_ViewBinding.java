/*
 * Binds a ShopEditImageActivity with Butter Knife: the constructor finds five views by id under
 * the given source view and assigns them to the activity's fields. unbind sets those fields back
 * to null and throws if it is called a second time.
 */
package com.selnelor.ui.publish.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class ShopEditImageActivity_ViewBinding implements Unbinder {
  private ShopEditImageActivity target;

  @UiThread
  public ShopEditImageActivity_ViewBinding(ShopEditImageActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditImageActivity_ViewBinding(ShopEditImageActivity target, View source) {
    // Kept so unbind can reach the same activity; it becomes null once bindings are cleared.
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in its
    // message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mEditTextViewSub = Utils.findRequiredViewAsType(source, R.id.submit_edit_shop, "field 'mEditTextViewSub'", TextView.class);
    target.mEditTextViewContext = Utils.findRequiredViewAsType(source, R.id.edit_context, "field 'mEditTextViewContext'", EditText.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mRecyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recycle_view_shop_list, "field 'mRecyclerViewShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEditImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a later unbind call throw.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mEditTextViewSub = null;
    target.mEditTextViewContext = null;
    target.mAppCompatImageViewLeft = null;
    target.mRecyclerViewShop = null;
  }
}
