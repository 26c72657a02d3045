/*
 * Finds the header's title view in the row and stores it on the holder; unbind clears that
 * reference and may run once only.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class NearbyAddressHeaderViewHolder_ViewBinding implements Unbinder {
  private NearbyAddressHeaderViewHolder target;

  public NearbyAddressHeaderViewHolder_ViewBinding(NearbyAddressHeaderViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception when the row has no TextView with this id.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAddressHeaderViewHolder target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
