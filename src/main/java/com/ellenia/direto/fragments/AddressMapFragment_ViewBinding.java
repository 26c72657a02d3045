/*
 * Binds AddressMapFragment's toolbar and finish button as required views, so a layout missing
 * either fails when the fragment binds. Button clicks reach onFinishClick through a debouncing
 * listener, which ignores repeated clicks in quick succession. The button view is kept so unbind
 * can detach that listener before clearing the fields.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class AddressMapFragment_ViewBinding implements Unbinder {
  private AddressMapFragment target;

  private View view_finish_button;

  public AddressMapFragment_ViewBinding(final AddressMapFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.finish_button, "field 'mFinishButton' and method 'onFinishClick'");
    target.mFinishButton = Utils.castView(view, R.id.finish_button, "field 'mFinishButton'", Button.class);
    view_finish_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFinishButton = null;

    // Detaching the listener drops its captured reference to the fragment, so the button no longer
    // keeps it reachable.
    view_finish_button.setOnClickListener(null);
    view_finish_button = null;
  }
}
