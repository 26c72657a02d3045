/*
 * Binds ZipCodeFragment's views from an inflated layout and wires its two buttons to their click
 * handlers; unbind undoes all of it. The constructor looks up each view by id and fails with the
 * quoted field name when one is missing. It keeps the two clickable views so unbind can detach
 * their listeners.
 */
package com.ellenia.direto.fragments;

import android.support.design.R;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZipCodeFragment_ViewBinding implements Unbinder {
  private ZipCodeFragment target;

  /**
   * Kept only so unbind can clear their listeners after the fragment's fields are nulled.
   */
  private View zipButtonView;
  private View dunnoZipButtonView;

  public ZipCodeFragment_ViewBinding(final ZipCodeFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mFirstStepContainer = Utils.findRequiredView(source, com.ellenia.hotCrocPizza.R.id.first_step_container, "field 'mFirstStepContainer'");
    target.mLoading = Utils.findRequiredView(source, com.ellenia.hotCrocPizza.R.id.loading, "field 'mLoading'");
    target.mZipWrapper = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.zip_wrapper, "field 'mZipWrapper'", TextInputLayout.class);
    target.mZipView = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.zip, "field 'mZipView'", EditText.class);
    View view = Utils.findRequiredView(source, com.ellenia.hotCrocPizza.R.id.zip_button, "field 'mZipButton' and method 'onSearchZipCodeClick'");
    target.mZipButton = Utils.castView(view, com.ellenia.hotCrocPizza.R.id.zip_button, "field 'mZipButton'", Button.class);
    zipButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls onSearchZipCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSearchZipCodeClick();
      }
    });
    View view2 = Utils.findRequiredView(source, com.ellenia.hotCrocPizza.R.id.dunno_zip_button, "field 'mDunnoZipButton' and method 'onDunnoZipClick'");
    target.mDunnoZipButton = Utils.castView(view2, com.ellenia.hotCrocPizza.R.id.dunno_zip_button, "field 'mDunnoZipButton'", Button.class);
    dunnoZipButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onDunnoZipClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZipCodeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mFirstStepContainer = null;
    target.mLoading = null;
    target.mZipWrapper = null;
    target.mZipView = null;
    target.mZipButton = null;
    target.mDunnoZipButton = null;

    // Listeners are removed from the kept views so they no longer hold a reference to the
    // fragment.
    zipButtonView.setOnClickListener(null);
    zipButtonView = null;
    dunnoZipButtonView.setOnClickListener(null);
    dunnoZipButtonView = null;
  }
}
