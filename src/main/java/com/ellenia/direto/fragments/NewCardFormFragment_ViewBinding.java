/*
 * Fills the form's five view fields from the inflated layout when the fragment is bound, and nulls
 * them again on unbind.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

/**
 * Binds the new-card form fields.
 */
public class NewCardFormFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a second unbind finds null and throws.
   */
  private NewCardFormFragment target;

  public NewCardFormFragment_ViewBinding(final NewCardFormFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message.
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mNumberView'", EditText.class);
    target.mHolderView = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'mHolderView'", EditText.class);
    target.mExpirationView = Utils.findRequiredViewAsType(source, R.id.card_expiration, "field 'mExpirationView'", EditText.class);
    target.mCvcView = Utils.findRequiredViewAsType(source, R.id.card_cvc, "field 'mCvcView'", EditText.class);
    target.mSaveCardSwitch = Utils.findRequiredViewAsType(source, R.id.save_card, "field 'mSaveCardSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NewCardFormFragment target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's card views are null until it is bound again.
    target.mNumberView = null;
    target.mHolderView = null;
    target.mExpirationView = null;
    target.mCvcView = null;
    target.mSaveCardSwitch = null;
  }
}
