/*
 * Connects a SignUpSecondStepFragment to its inflated layout with ButterKnife. The constructor
 * looks up each view by id, checks its type, stores it in the fragment's fields and wires the
 * finish button to onClickFinish. unbind reverses this exactly once, clearing the fragment's view
 * fields and the button's listener.
 */
package com.ellenia.direto.fragments;

import android.support.design.R;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.CpfInput;

public class SignUpSecondStepFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SignUpSecondStepFragment target;

  /**
   * Kept separately so that unbind can still detach the click listener after the fragment's field
   * has been nulled.
   */
  private View finishButtonView;

  public SignUpSecondStepFragment_ViewBinding(final SignUpSecondStepFragment target, View source) {
    this.target = target;

    View view;
    // The container id is read from the design library's R imported here, while every other id
    // uses the app's R written in full. Required lookups fail at binding time if the layout lacks
    // the view or holds a view of another type.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mEmailWrapper = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.email, "field 'mEmail'", TextView.class);
    target.mTelephoneWrapper = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.telephone_wrapper, "field 'mTelephoneWrapper'", TextInputLayout.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.telephone, "field 'mTelephone'", TextView.class);
    target.mDocumentWrapper = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.document_wrapper, "field 'mDocumentWrapper'", TextInputLayout.class);
    target.mDocument = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.document, "field 'mDocument'", CpfInput.class);
    target.mBirthdayWrapper = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.birthday_wrapper, "field 'mBirthdayWrapper'", TextInputLayout.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.birthday, "field 'mBirthday'", TextView.class);
    view = Utils.findRequiredView(source, com.ellenia.hotCrocPizza.R.id.finish_button, "field 'mFinishButton' and method 'onClickFinish'");
    target.mFinishButton = view;
    finishButtonView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickFinish();
      }
    });
    target.mLoading = Utils.findRequiredView(source, com.ellenia.hotCrocPizza.R.id.loading, "field 'mLoading'");
    target.mToolBar = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SignUpSecondStepFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEmailWrapper = null;
    target.mEmail = null;
    target.mTelephoneWrapper = null;
    target.mTelephone = null;
    target.mDocumentWrapper = null;
    target.mDocument = null;
    target.mBirthdayWrapper = null;
    target.mBirthday = null;
    target.mFinishButton = null;
    target.mLoading = null;
    target.mToolBar = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
