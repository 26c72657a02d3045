/*
 * Attaches AboutUsFragment's fields to the inflated layout and clears them again. The toolbar and
 * text are looked up as optional views, and the loading view with plain findViewById, so any of
 * them can stay null when the layout lacks it.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mText = Utils.findOptionalViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mLoading = source.findViewById(R.id.loading);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // Unbinding is allowed only once: the target is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mText = null;
    target.mLoading = null;
  }
}
