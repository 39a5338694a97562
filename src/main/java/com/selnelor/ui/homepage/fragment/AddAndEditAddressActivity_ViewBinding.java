/*
 * Fills AddAndEditAddressActivity's view fields from a view tree and empties them again in unbind.
 * The one-argument constructor searches the activity's window, and the two-argument one searches
 * any root it is given. Each lookup is required, so an absent id or a view of another class stops
 * binding with an IllegalStateException from Utils.
 */
package com.selnelor.ui.homepage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the region row, save and back rows, title and the three input fields of
 * AddAndEditAddressActivity.
 */
public class AddAndEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private AddAndEditAddressActivity target;

  public AddAndEditAddressActivity_ViewBinding(AddAndEditAddressActivity target) {
    // Looks the views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAndEditAddressActivity_ViewBinding(AddAndEditAddressActivity target, View source) {
    this.target = target;

    // The fields are assigned directly on the activity, so they must stay non-private and visible
    // to this package.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.addressLL = Utils.findRequiredViewAsType(source, R.id.addressLL, "field 'addressLL'", LinearLayout.class);
    target.addLL = Utils.findRequiredViewAsType(source, R.id.addLL, "field 'addLL'", LinearLayout.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.backLl, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.addressDetailEt = Utils.findRequiredViewAsType(source, R.id.addressDetailEt, "field 'addressDetailEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAndEditAddressActivity target = this.target;
    // unbind may run only once; a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with their layout even while the
    // activity object lives on.
    target.addressTv = null;
    target.addressLL = null;
    target.addLL = null;
    target.backLl = null;
    target.titleTv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.addressDetailEt = null;
  }
}
