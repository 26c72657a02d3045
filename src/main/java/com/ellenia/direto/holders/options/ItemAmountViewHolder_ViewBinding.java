/*
 * Binds an ItemAmountViewHolder's minus button, plus button and amount text to views in a layout,
 * and unbind later clears those holder fields; unbind may run only once.
 */
package com.ellenia.direto.holders.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public final class ItemAmountViewHolder_ViewBinding implements Unbinder {
  private ItemAmountViewHolder target;

  public ItemAmountViewHolder_ViewBinding(ItemAmountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mMinus = Utils.findRequiredViewAsType(source, R.id.button_minus, "field 'mMinus'", ImageView.class);
    target.mPlus = Utils.findRequiredViewAsType(source, R.id.button_plus, "field 'mPlus'", ImageView.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmountView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAmountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinus = null;
    target.mPlus = null;
    target.mAmountView = null;
  }
}
