/*
 * Runs the email and password login form. The login and reset buttons pass the typed fields to
 * LoginPresenter. A host that implements LoginActivityInterface is asked to start a sign-in, and
 * any credential it returns arrives in onCredentialReceived, which fills the form and logs in. The
 * two login paths share mShouldSaveNewCredential: a typed login sets it true and a credential
 * login sets it false. initView dereferences the bound views with !!, so they must be in place
 * before it runs.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.LoginPresenter
import com.ellenia.hotCrocPizza.R
import com.google.android.gms.auth.api.credentials.Credential

/**
 * Email and password login with the "forgot password" action; a credential read from the host's
 * Smart Lock delegate fills the form and logs in at once.
 */
class LoginFragment : BaseFragment(), CredentialListener {

    @BindView(R.id.email_wrapper)
    @JvmField var mEmailWrapper: TextInputLayout? = null
    @BindView(R.id.email)
    @JvmField var mEmail: EditText? = null
    @BindView(R.id.password_wrapper)
    @JvmField var mPasswordWrapper: TextInputLayout? = null
    @BindView(R.id.password)
    @JvmField var mPassword: EditText? = null
    @BindView(R.id.login_button)
    @JvmField var mLoginButton: Button? = null
    @BindView(R.id.forgot_password_button)
    @JvmField var mForgotPasswordButton: View? = null
    @BindView(R.id.login_loading)
    @JvmField var mLoading: View? = null

    /**
     * A login typed by hand is offered to Smart Lock afterwards; one that came from a saved
     * credential is not saved again.
     */
    @JvmField var mShouldSaveNewCredential = true

    /**
     * The handlers below cast presenter to LoginPresenter, which holds only while this is the
     * presenter in use.
     */
    override fun createPresenter(): BasePresenter = LoginPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun initView() {
        mLoginButton!!.setOnClickListener {
            // Set back to true because an earlier credential login may have left it false.
            mShouldSaveNewCredential = true
            (presenter as LoginPresenter).processLogin(mEmail!!.text.toString(), mPassword!!.text.toString())
        }
        mForgotPasswordButton!!.setOnClickListener {
            (presenter as LoginPresenter).processResetPassword(mEmail!!.text.toString())
        }

        (activity as? LoginActivityInterface)?.apply {
            // The listener is registered before startSignIn so that a credential produced by the
            // sign-in reaches this fragment. A host without LoginActivityInterface skips both
            // steps.
            setCredentialListener(this@LoginFragment)
            startSignIn()
        }
    }

    override fun onCredentialReceived(credential: Credential?) {
        // No credential means no fill and no login; the form stays as the user left it.
        if (credential == null) return
        // Cleared before the login starts, so the flag already marks this as a saved-credential
        // login while it runs.
        mShouldSaveNewCredential = false
        // The fields show the credential being used; a credential with a null password still logs
        // in, with an empty password.
        mEmail?.setText(credential.id)
        mPassword?.setText(credential.password)
        (presenter as LoginPresenter).processLogin(credential.id, credential.password ?: "")
    }

    fun setEmailError(error: String) {
        mEmailWrapper?.error = error
    }

    fun setPasswordError(error: String) {
        mPasswordWrapper?.error = error
    }

    /**
     * Both buttons are disabled so no second login or reset can start while one is running. The ?.
     * calls do nothing once the views are cleared.
     */
    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
        mLoginButton?.isEnabled = false
        mForgotPasswordButton?.isEnabled = false
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
        mLoginButton?.isEnabled = true
        mForgotPasswordButton?.isEnabled = true
    }
}
