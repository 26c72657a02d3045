/*
 * Looks up the title and subtitle views of an autocomplete row by id and stores them in the
 * holder, failing with the field name if either is missing. unbind nulls both fields.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.R;

public class AutoCompleteViewHolder_ViewBinding implements Unbinder {
  private AutoCompleteViewHolder target;

  public AutoCompleteViewHolder_ViewBinding(AutoCompleteViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoCompleteViewHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
