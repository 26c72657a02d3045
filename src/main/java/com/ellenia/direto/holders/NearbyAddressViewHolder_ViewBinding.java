/*
 * Looks up the address row's title and subtitle views and puts them in the holder's fields; unbind
 * clears both fields.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class NearbyAddressViewHolder_ViewBinding implements Unbinder {
  private NearbyAddressViewHolder target;

  public NearbyAddressViewHolder_ViewBinding(NearbyAddressViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAddressViewHolder target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
