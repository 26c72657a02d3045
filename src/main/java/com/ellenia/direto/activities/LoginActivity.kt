/*
 * Hosts the authentication screen and hands sign-in, sign-out, credential saving, activity results
 * and client teardown to a LoginActivityDelegate created in onCreate, so every interface call must
 * come after onCreate. The loading flag and the Google-dialog flag are Icepick @State fields, so
 * they are kept across activity recreation. Loading changes are also pushed to the current
 * AuthenticationFragment.
 */
package com.ellenia.direto.activities

import android.content.Intent
import android.os.Bundle
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.utils.LoginActivityDelegate
import com.google.android.gms.auth.api.credentials.Credential
import icepick.State

class LoginActivity : DeliveryActivity(), LoginActivityInterface {
    @State
    @JvmField
    var mIsLoading = false

    @State
    @JvmField
    var alreadyShowedGoogleLoginDialog = false

    override val fragmentName = AuthenticationFragment::class.java.name
    private lateinit var mLoginActivityDelegate: LoginActivityDelegate

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The delegate gets this activity; calling any interface method before this line throws
        // UninitializedPropertyAccessException.
        mLoginActivityDelegate = LoginActivityDelegate(this)
    }

    override fun startSignIn() {
        mLoginActivityDelegate.showLoginDialog()
    }

    override fun finishActivity() {
        finish()
    }

    override fun disableAutoSignIn() {
        // The empty callback means nothing more happens here once sign-out completes.
        mLoginActivityDelegate.signOut { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mLoginActivityDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clients are disconnected while the activity is still intact, before the base class tears
        // down.
        mLoginActivityDelegate.disconnectClients()
        super.onDestroy()
    }

    override fun handleCredential(credential: Credential) {
        mLoginActivityDelegate.saveCredential(credential)
    }

    override fun setCredentialListener(listener: CredentialListener) {
        mLoginActivityDelegate.addCredentialListener(listener)
    }

    override fun setLoading(loading: Boolean) {
        mIsLoading = loading
        // Assumes the current fragment is the AuthenticationFragment; any other fragment makes
        // this cast throw.
        val authFragment = currentFragment as AuthenticationFragment
        if (loading) authFragment.showLoading() else authFragment.hideLoading()
    }


    override fun isLoading() = mIsLoading

    override fun markGoogleLoginDialogShown() {
        alreadyShowedGoogleLoginDialog = true
    }

    override fun hasShownGoogleLoginDialog(): Boolean {
        return alreadyShowedGoogleLoginDialog
    }
}
