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

    // Each id must exist in the row layout or binding fails, naming the field.
    target.mTitle = Utils.b(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.b(source, com.ellenia.hotCrocPizza.R.id.subtitle, "field 'mSubtitle'", TextView.class);
  }
}
