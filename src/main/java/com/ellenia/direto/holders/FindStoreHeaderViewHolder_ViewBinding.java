/*
 * Finds the header's nearest-store label and location button by id and stores them in the holder,
 * failing with the field name if either is missing. unbind nulls both and throws if it is called a
 * second time.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class FindStoreHeaderViewHolder_ViewBinding implements Unbinder {
  private FindStoreHeaderViewHolder target;

  public FindStoreHeaderViewHolder_ViewBinding(FindStoreHeaderViewHolder target, View source) {
    this.target = target;

    target.findNearestLabel = Utils.findRequiredViewAsType(source, R.id.findNearestStoreLabel, "field 'findNearestLabel'", TextView.class);
    // The button is bound as a plain View, since only its click is used.
    target.setMyLocationButton = Utils.findRequiredView(source, R.id.setMyLocationButton, "field 'setMyLocationButton'");
  }

  @Override
  public void unbind() {
    FindStoreHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findNearestLabel = null;
    target.setMyLocationButton = null;
  }
}
