/*
 * Binds each view field of OrderConfirmActivity to a view found by id under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root and passes it to the two-argument one, which does all the lookups. Each
 * lookup is required: a view that is missing or of the wrong type throws, and the error names the
 * field. unbind works once, because it drops the stored target before nulling the fields, so a
 * second call fails the null check.
 */
package com.selnelor.ui.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings are already cleared.
   */
  private OrderConfirmActivity target;

  /**
   * The lookups search the whole window, so the activity's content view must already be set when
   * this runs, or the required lookups throw.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root whose subtree is searched for every id below.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    target.backLl = Utils.findRequiredViewAsType(source, R.id.backLl, "field 'backLl'", LinearLayout.class);
    // The field name and the layout id differ in case (addressLL against addressLl); only the id
    // has to exist in the layout.
    target.addressLL = Utils.findRequiredViewAsType(source, R.id.addressLl, "field 'addressLL'", LinearLayout.class);
    target.haveAddressLl = Utils.findRequiredViewAsType(source, R.id.haveAddressLl, "field 'haveAddressLl'", LinearLayout.class);
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.userInfoTv, "field 'userInfoTv'", TextView.class);
    // Several fields are bound to ids with other names (isDefaultTv to isDefault, unitPriceTv to
    // priceTv, goodsNumTv to goodsNum), so renaming a layout id means changing these lookups.
    target.isDefaultTv = Utils.findRequiredViewAsType(source, R.id.isDefault, "field 'isDefaultTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.noAddressTv = Utils.findRequiredViewAsType(source, R.id.noAddressTv, "field 'noAddressTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsSpecTv = Utils.findRequiredViewAsType(source, R.id.goodsSpecTv, "field 'goodsSpecTv'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'unitPriceTv'", TextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNumTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.priceTotalTv = Utils.findRequiredViewAsType(source, R.id.priceTotalTv, "field 'priceTotalTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    target.goPayTv = Utils.findRequiredViewAsType(source, R.id.goPayTv, "field 'goPayTv'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind call ends here, because the first one has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later call hits the guard above.
    this.target = null;

    target.backLl = null;
    target.addressLL = null;
    target.haveAddressLl = null;
    target.userInfoTv = null;
    target.isDefaultTv = null;
    target.addressTv = null;
    target.noAddressTv = null;
    target.coverIv = null;
    target.goodsNameTv = null;
    target.goodsSpecTv = null;
    target.unitPriceTv = null;
    target.goodsNumTv = null;
    target.feeTv = null;
    target.priceTotalTv = null;
    target.totalPriceTv = null;
    target.goPayTv = null;
    target.tvTotal = null;
  }
}
