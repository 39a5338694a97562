/*
 * Wires AddressMangerActivity's three view fields to views found by id under a root view, the
 * window's decor view when none is given, and clears them again on unbind.
 */
package com.selnelor.ui.homepage.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {
  private AddressMangerActivity target;

  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has the
   * wrong type.
   */
  public AddressMangerActivity_ViewBinding(AddressMangerActivity target, View source) {
    this.target = target;

    target.addressRv = Utils.findRequiredViewAsType(source, R.id.addressRv, "field 'addressRv'", RecyclerView.class);
    target.addLL = Utils.findRequiredViewAsType(source, R.id.addLL, "field 'addLL'", LinearLayout.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.backLl, "field 'backLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressMangerActivity target = this.target;
    // A second unbind call throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRv = null;
    target.addLL = null;
    target.backLl = null;
  }
}
