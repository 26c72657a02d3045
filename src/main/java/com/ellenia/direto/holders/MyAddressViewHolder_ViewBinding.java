/*
 * Finds an address row's title and subtitle text views by id and stores them in the holder,
 * throwing with the field name if either is missing. unbind nulls both fields.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.R;

public class MyAddressViewHolder_ViewBinding implements Unbinder {
  private MyAddressViewHolder target;

  public MyAddressViewHolder_ViewBinding(MyAddressViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressViewHolder target = this.target;
    // Because target is nulled first, any later unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
