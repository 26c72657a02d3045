/*
 * Binds the LoginFragment view fields from the inflated layout and clears them again. Five typed
 * fields use Utils.findOptionalViewAsType, which leaves a field null when its id is absent and
 * throws when the view has another type. The two plain View fields use findViewById and are null
 * when absent.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mEmailWrapper = Utils.findOptionalViewAsType(source, R.id.email_wrapper, "field 'mEmailWrapper'", TextInputLayout.class);
    target.mEmail = Utils.findOptionalViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPasswordWrapper = Utils.findOptionalViewAsType(source, R.id.password_wrapper, "field 'mPasswordWrapper'", TextInputLayout.class);
    target.mPassword = Utils.findOptionalViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mLoginButton = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'mLoginButton'", Button.class);
    target.mForgotPasswordButton = source.findViewById(R.id.forgot_password_button);
    target.mLoading = source.findViewById(R.id.login_loading);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment's ?. calls on these views
    // become no-ops.
    target.mEmailWrapper = null;
    target.mEmail = null;
    target.mPasswordWrapper = null;
    target.mPassword = null;
    target.mLoginButton = null;
    target.mForgotPasswordButton = null;
    target.mLoading = null;
  }
}
