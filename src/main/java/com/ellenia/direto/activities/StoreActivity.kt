/*
 * Hosts the store's parent fragment and uses the same LoginActivityDelegate wiring as the login
 * screen. The difference is that the authentication screen is a child of StoreParentFragment and
 * may be absent. The activity never finishes itself after login. Sign-out also logs out through
 * the parent fragment's presenter. Back presses walk the parent fragment's navigation stack before
 * falling back to default back handling.
 */
package com.ellenia.direto.activities

import android.content.Intent
import android.os.Bundle
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.presenters.StoreParentPresenter
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.LoginActivityDelegate
import com.google.android.gms.auth.api.credentials.Credential
import icepick.State

class StoreActivity : DeliveryActivity(), LoginActivityInterface {

    @State
    @JvmField
    var mIsLoading = false

    @State
    @JvmField
    var alreadyShowedGoogleLoginDialog = false

    override val fragmentName = StoreParentFragment::class.java.name

    /**
     * Filled by dependency injection at the start of onCreate.
     */
    lateinit var userRepository: UserRepository

    private lateinit var mLoginActivityDelegate: LoginActivityDelegate

    // Authentication screen nested inside the store's parent fragment, if shown
    private val authFragment: AuthenticationFragment?
        get() {
            // Searches active fragments by type, then the parent's children; yields null when
            // either is missing.
            val storeParentFragment = supportFragmentManager.fragments.firstOrNull { it is StoreParentFragment } as StoreParentFragment?
            return storeParentFragment?.childFragmentManager?.fragments?.firstOrNull { it is AuthenticationFragment } as AuthenticationFragment?
        }

    override fun onCreate(savedInstance: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before base-class
        // setup.
        DeliveryApplication.getInstance().component.inject(this)
        super.onCreate(savedInstance)
        mLoginActivityDelegate = LoginActivityDelegate(this)
    }

    override fun startSignIn() {
        mLoginActivityDelegate.showLoginDialog()
    }


    /**
     * No-op: the store screen is not closed when the interface asks to finish.
     */
    override fun finishActivity() {
    }

    override fun disableAutoSignIn() {
        // After sign-out, first throws NoSuchElementException if no StoreParentFragment is
        // attached; the presenter cast must also hold.
        mLoginActivityDelegate.signOut {
            ((supportFragmentManager.fragments.first { it is StoreParentFragment } as StoreParentFragment).presenter as StoreParentPresenter).logout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mLoginActivityDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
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
        val authFragment = authFragment
        // Safe calls: when the auth screen is not shown, only the flag changes.
        if (loading) authFragment?.showLoading() else authFragment?.hideLoading()

    }

    override fun isLoading() = mIsLoading

    override fun markGoogleLoginDialogShown() {
        alreadyShowedGoogleLoginDialog = true
    }

    override fun hasShownGoogleLoginDialog(): Boolean {
        return alreadyShowedGoogleLoginDialog
    }

    override fun onBackPressed() {
        val parentFragment = currentFragment as StoreParentFragment
        var handled = false

        // Example: stack [menu, cart, item] pops item and shows cart; if cart fails to show, the
        // loop pops cart and tries menu.
        while (parentFragment.navigationStack.size != 0) {


            // If last fragment is menu, do not navigate to it
            if (parentFragment.navigationStack.size == 1) {
                // A single remaining entry is removed whether or not it is menu.
                val lastPage = parentFragment.navigationStack.pollLast()
                // Breaking with handled false hands the press to the default back behaviour.
                if (lastPage == "menu") {
                    break
                }
                // The result of this navigation is ignored; the press counts as handled either
                // way.
                parentFragment.navigateTo("menu")
            } else {
                // At first, pop the last fragment out
                parentFragment.navigationStack.pollLast()

                // Use a new last fragment to navigate to
                val success = parentFragment.navigateTo(parentFragment.navigationStack.peekLast())
                // Failed navigation leaves the failed page on the stack, so the next pass pops it.
                if (!success) continue
            }

            handled = true
            break
        }

        // Reached only when the stack is empty or held just menu.
        if (!handled) {
            super.onBackPressed()
        }
    }
}
