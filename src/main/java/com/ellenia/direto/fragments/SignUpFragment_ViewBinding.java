/*
 * Connects SignUpFragment's view fields to the inflated layout and clears them again, as a
 * ButterKnife Unbinder. The constructor looks up each id in the source view and assigns the result
 * straight into the fragment's public fields. unbind nulls all of those fields and drops the
 * binding's own reference to the fragment. The two calls must run in that order and once each,
 * because a second unbind throws. An id missing from the layout leaves its field null instead of
 * failing, which the fragment's ?. setters tolerate but its !! listeners do not.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.CpfInput;
import com.ellenia.hotCrocPizza.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the binding as already cleared.
   */
  private SignUpFragment target;

  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and casts the view to the given
    // class; the quoted field name only appears in the error raised on a wrong type.
    target.mNameWrapper = Utils.findOptionalViewAsType(source, R.id.name_wrapper, "field 'mNameWrapper'", TextInputLayout.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mDocumentWrapper = Utils.findOptionalViewAsType(source, R.id.document_wrapper, "field 'mDocumentWrapper'", TextInputLayout.class);
    // The document field is bound as CpfInput, so the layout's view with this id must be that
    // widget or a subclass of it.
    target.mDocument = Utils.findOptionalViewAsType(source, R.id.document, "field 'mDocument'", CpfInput.class);
    target.mEmailWrapper = Utils.findOptionalViewAsType(source, R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
    target.mEmail = Utils.findOptionalViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mTelephoneWrapper = Utils.findOptionalViewAsType(source, R.id.telephone_wrapper, "field 'mTelephoneWrapper'", TextInputLayout.class);
    target.mTelephone = Utils.findOptionalViewAsType(source, R.id.telephone, "field 'mTelephone'", EditText.class);
    target.mBirthdayWrapper = Utils.findOptionalViewAsType(source, R.id.birthday_wrapper, "field 'mBirthdayWrapper'", TextInputLayout.class);
    target.mBirthday = Utils.findOptionalViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mPasswordWrapper = Utils.findOptionalViewAsType(source, R.id.password_wrapper, "field 'mPasswordWrapper'", TextInputLayout.class);
    target.mPassword = Utils.findOptionalViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mRepeatPasswordWrapper = Utils.findOptionalViewAsType(source, R.id.repeat_password_wrapper, "field 'mRepeatPasswordWrapper'", TextInputLayout.class);
    target.mRepeatPassword = Utils.findOptionalViewAsType(source, R.id.repeat_password, "field 'mRepeatPassword'", EditText.class);
    target.mTerms = Utils.findOptionalViewAsType(source, R.id.terms, "field 'mTerms'", CheckBox.class);
    target.mSignUpButton = Utils.findOptionalViewAsType(source, R.id.sign_up_button, "field 'mSignUpButton'", Button.class);
    // These three fields are plain View, so no cast is needed and findViewById is enough; it too
    // yields null when the id is absent.
    target.mResetPasswordWithDocumentBtn = source.findViewById(R.id.reset_password_with_document_button);
    target.mResetPasswordWithEmailBtn = source.findViewById(R.id.reset_password_with_email_button);
    target.mLoading = source.findViewById(R.id.sign_up_loading);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // Guards against a second unbind, so the fragment's fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the nulling below after the binding's own
    // reference is cleared.
    this.target = null;

    // Nulling every bound field lets the old view hierarchy be collected while the fragment lives
    // on; any later !! access in the fragment would then throw.
    target.mNameWrapper = null;
    target.mName = null;
    target.mDocumentWrapper = null;
    target.mDocument = null;
    target.mEmailWrapper = null;
    target.mEmail = null;
    target.mTelephoneWrapper = null;
    target.mTelephone = null;
    target.mBirthdayWrapper = null;
    target.mBirthday = null;
    target.mPasswordWrapper = null;
    target.mPassword = null;
    target.mRepeatPasswordWrapper = null;
    target.mRepeatPassword = null;
    target.mTerms = null;
    target.mSignUpButton = null;
    target.mResetPasswordWithDocumentBtn = null;
    target.mResetPasswordWithEmailBtn = null;
    target.mLoading = null;
  }
}
