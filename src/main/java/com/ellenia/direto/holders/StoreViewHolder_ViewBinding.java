/*
 * Finds the logo, name and address views of a store row and assigns them to the holder's fields;
 * unbind clears them again.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class StoreViewHolder_ViewBinding implements Unbinder {
  private StoreViewHolder target;

  public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
    this.target = target;

    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogoImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImage = null;
    target.mName = null;
    target.mAddress = null;
  }
}
