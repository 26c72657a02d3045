/*
 * Binds DeliveryFeesMapFragment's fee list container and message text, both required and
 * type-checked, and unbind nulls them. Calling unbind a second time throws, because the first call
 * clears the target.
 */
package com.ellenia.direto.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class DeliveryFeesMapFragment_ViewBinding implements Unbinder {
  private DeliveryFeesMapFragment target;

  public DeliveryFeesMapFragment_ViewBinding(DeliveryFeesMapFragment target, View source) {
    this.target = target;

    target.mFeesList = Utils.findRequiredViewAsType(source, R.id.fees_list, "field 'mFeesList'", LinearLayout.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryFeesMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeesList = null;
    target.mMessage = null;
  }
}
