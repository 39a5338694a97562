/*
 * Binds the four views that YearCardFragment marks with @BindView. The constructor finds each one
 * by id in the inflated view and checks its type. unbind nulls the same fields and drops the
 * target.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class YearCardFragment_ViewBinding implements Unbinder {
      private YearCardFragment target;
       @UiThread public YearCardFragment_ViewBinding(YearCardFragment target, View source) {
          this.target = target;
           target.mIVCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIVCard'", AppCompatImageView.class);
            target.mIVInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIVInfo'", AppCompatImageView.class);
           target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
          target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
          }
  
      @Override public void unbind() {
      YearCardFragment target = this.target;
         // Calling unbind twice throws, because the target is cleared on the first call.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");
                  this.target = null;
  
      target.mIVCard = null;
          target.mIVInfo = null;
           target.mIvLeft = null;
           target.mIvRight = null;
          }
   }
