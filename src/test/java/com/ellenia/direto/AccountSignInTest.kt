/*
 * Walks the sign-in flows through LoginActivity and the store screen, against a DeliveryServer
 * started fresh for each test. Setup leaves the user signed out; each test finds the page it needs
 * inside AuthenticationFragment, fills the fields, clicks and waits through idleUntil. Results are
 * read from UserRepository.isLoggedIn, from whether the activity finishes and with what result
 * code, and from dialogs; sign-up is also checked by logging in again straight through
 * webservices.
 */
package com.ellenia.direto

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.messageShown
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.AccountTestSupport.signIn
import com.ellenia.direto.AccountTestSupport.textShown
import com.ellenia.direto.activities.LoginActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.fragments.LoginFragment
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.hotCrocPizza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.server.DeliveryServer

/**
 * Sign-in jobs: log in with email and password, a wrong password, sign up, reset the password and
 * log out, each through the app's screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountSignInTest {

    // A fresh server for each test, so what one test changes (accounts, read notifications) does
    // not reach the next.
    private lateinit var server: DeliveryServer

    /**
     * Stopped after each test, since the next test starts the server again on DEFAULT_PORT.
     */
    @After
    fun stopServer() {
        server.stop()
    }

    private lateinit var store: Store

    @Before
    fun currentStore() {
        // Unlike the account-pages tests, no one is signed in here; logOut signs in by itself.
        AccountTestSupport.freshPreferences()
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        store = saveCurrentStore()
    }

    private fun launchLogin(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Waits until AuthenticationFragment holds a child of the requested class with its view
     * created, because the tests then use that page's view fields.
     */
    private fun <T> page(activity: LoginActivity, type: Class<T>): T {
        val authentication = activity.supportFragmentManager.fragments.filterIsInstance<AuthenticationFragment>().first()
        idleUntil { authentication.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return authentication.childFragmentManager.fragments.filterIsInstance(type).first()
    }

    @Test
    fun logInWithEmailAndPassword() {
        val activity = launchLogin()
        val login = page(activity, LoginFragment::class.java)

        login.mEmail!!.setText("ana@example.com")
        login.mPassword!!.setText("secret123")
        login.mLoginButton!!.performClick()

        // A successful login finishes LoginActivity with RESULT_OK, so the test waits for it to
        // finish before checking the result.
        idleUntil { activity.isFinishing }
        assertTrue(UserRepository.isLoggedIn())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = launchLogin()
        val login = page(activity, LoginFragment::class.java)

        login.mEmail!!.setText("ana@example.com")
        login.mPassword!!.setText("not-her-password")
        login.mLoginButton!!.performClick()

        // The failure text is shown while the activity stays open with no one logged in.
        messageShown(activity, activity.getString(R.string.log_in_failed))
        assertFalse(UserRepository.isLoggedIn())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun signUpNewUser() {
        val activity = launchLogin()
        val signUp = page(activity, SignUpFragment::class.java)

        signUp.mName!!.setText("Carla Souza")
        signUp.mDocument!!.setText("390.533.447-05")
        signUp.mEmail!!.setText("carla@example.com")
        signUp.mTelephone!!.setText("(11) 98888-7777")
        signUp.mBirthday!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so month 4 is the fifth month.
        picker.updateDate(1995, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the dialog's button posted on the main looper before the remaining fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle()
        signUp.mPassword!!.setText("carla123")
        signUp.mRepeatPassword!!.setText("carla123")
        signUp.mTerms!!.isChecked = true
        signUp.mSignUpButton!!.performClick()

        idleUntil { activity.isFinishing }
        assertTrue(UserRepository.isLoggedIn())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The new account logs in again with its password.
        val app = AccountTestSupport.app()
        // Logs in directly through webservices with the new credentials, outside the app's
        // screens, and blocks for the reply.
        val again = app.webservices.login(AppPreferences.getInstance().getBrand(app), store.storeId,
                "carla@example.com", "carla123", "test").toBlocking().first()
        assertEquals("success", again.status)
    }

    @Test
    fun resetThePassword() {
        val activity = launchLogin()
        val login = page(activity, LoginFragment::class.java)

        login.mEmail!!.setText("ana@example.com")
        // Only the email is filled before the forgot-password button is clicked.
        login.mForgotPasswordButton!!.performClick()

        val message = activity.getString(R.string.recover_password_success)
        // The condition is false while no dialog exists yet; it holds once a showing dialog
        // contains the success text.
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && textShown(it, message) } ?: false }
        // Asking for a reset does not sign anyone in.
        assertFalse(UserRepository.isLoggedIn())
    }

    @Test
    fun logOut() {
        // Signed in before StoreActivity is built, so the store screen starts logged in.
        signIn(store.storeId, "ana@example.com", "secret123")
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        val parent = activity.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first()
        // The profile page has to exist with its view before its menu can be used.
        idleUntil { parent.loggedIn == true && parent.childFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val profile = parent.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()

        // A RoboMenuItem with the logout id calls the handler directly, with no menu shown.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.logout))

        // The store screen's logged-in flag turns false once the logout is processed.
        idleUntil { parent.loggedIn == false }
        assertFalse(UserRepository.isLoggedIn())
    }
}
