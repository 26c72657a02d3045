/*
 * Binds a ToolBarWebViewFragment's optional toolbar, which stays null when the layout has no
 * toolbar id, and clears it in unbind, which throws if called twice.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class ToolBarWebViewFragment_ViewBinding implements Unbinder {
  private ToolBarWebViewFragment target;

  public ToolBarWebViewFragment_ViewBinding(ToolBarWebViewFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ToolBarWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
