/*
 * Finds the header's title text view by id and stores it in the holder, failing with the field
 * name if it is missing. unbind clears it and throws if the bindings were already cleared.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.R;

public class MyAddressHeaderViewHolder_ViewBinding implements Unbinder {
  private MyAddressHeaderViewHolder target;

  public MyAddressHeaderViewHolder_ViewBinding(MyAddressHeaderViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
