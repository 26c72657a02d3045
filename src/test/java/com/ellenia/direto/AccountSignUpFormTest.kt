/*
 * Opens the sign-up page inside LoginActivity before each test, with a DeliveryServer started
 * fresh and a current store saved, then fills the form through fill or submitWithBirthdayAndTerms.
 * Field errors are read from each TextInputLayout wrapper through errorOf, while the terms error
 * sits on the checkbox itself. One test leaves every field wrong, one only the repeated password,
 * and one sends values the server already holds, checking that the matching field gets its message
 * and no one is signed in.
 */
package com.ellenia.direto

import android.support.design.widget.TextInputLayout
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.activities.LoginActivity
import com.ellenia.direto.fragments.AuthenticationFragment
import com.ellenia.direto.fragments.SignUpFragment
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.hotCrocPizza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubs.server.DeliveryServer

/**
 * Rules of the sign-up form: every field is checked on one submit, each wrong one gets its own
 * message, and nothing is sent while one is wrong.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountSignUpFormTest {

    // A fresh server for each test, so what one test changes (accounts, read notifications) does
    // not reach the next.
    private lateinit var server: DeliveryServer

    /**
     * Stopped after each test, because each test starts it again on DEFAULT_PORT.
     */
    @After
    fun stopServer() {
        server.stop()
    }

    private lateinit var activity: LoginActivity
    private lateinit var form: SignUpFragment

    @Before
    fun openForm() {
        AccountTestSupport.freshPreferences()
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        saveCurrentStore()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val authentication = activity.supportFragmentManager.fragments.filterIsInstance<AuthenticationFragment>().first()
        // Waits for the sign-up page to exist with its view before its fields are read.
        idleUntil { authentication.childFragmentManager.fragments.any { it is SignUpFragment && it.view != null } }
        form = authentication.childFragmentManager.fragments.filterIsInstance<SignUpFragment>().first()
    }

    /**
     * Turns a missing error into an empty string, so fields without an error compare equal to an
     * empty string and isNotEmpty can serve as a wait condition.
     */
    private fun errorOf(wrapper: TextInputLayout?): String = wrapper!!.error?.toString().orEmpty()

    /** A form with every field filled, the birthday picked and the terms accepted, sent. */
    private fun submitWithBirthdayAndTerms(name: String, document: String, email: String, telephone: String, password: String, repeat: String) {
        fill(name, document, email, telephone, password, repeat)
        // The birthday text is set directly from DateHelper.formatDateParts instead of through the
        // date picker.
        form.mBirthday!!.text = com.ellenia.direto.utils.DateHelper.formatDateParts(activity, 1995, 4, 20)
        form.mTerms!!.isChecked = true
        form.mSignUpButton!!.performClick()
    }

    /**
     * Sets neither the birthday nor the terms checkbox.
     */
    private fun fill(name: String, document: String, email: String, telephone: String, password: String, repeat: String) {
        form.mName!!.setText(name)
        form.mDocument!!.setText(document)
        form.mEmail!!.setText(email)
        form.mTelephone!!.setText(telephone)
        form.mPassword!!.setText(password)
        form.mRepeatPassword!!.setText(repeat)
    }

    @Test
    fun eachWrongFieldGetsItsOwnMessage() {
        // Wrong CPF check digits, an email without domain, a short phone, no birthday, a short
        // password repeated differently and the terms not accepted.
        fill("", "390.533.447-00", "carla@", "123", "abc", "abd")
        form.mSignUpButton!!.performClick()
        // The document error is awaited as a sign that the submit has been checked; the other
        // messages are then read at once.
        idleUntil { errorOf(form.mDocumentWrapper).isNotEmpty() }

        assertEquals(activity.getString(R.string.invalid_name), errorOf(form.mNameWrapper))
        assertEquals(activity.getString(R.string.invalid_document), errorOf(form.mDocumentWrapper))
        assertEquals(activity.getString(R.string.invalid_email), errorOf(form.mEmailWrapper))
        assertEquals(activity.getString(R.string.invalid_telephone), errorOf(form.mTelephoneWrapper))
        assertEquals(activity.getString(R.string.invalid_birthday), errorOf(form.mBirthdayWrapper))
        assertEquals(activity.getString(R.string.short_password), errorOf(form.mPasswordWrapper))
        assertEquals(activity.getString(R.string.invalid_repeat_password), errorOf(form.mRepeatPasswordWrapper))
        // The terms message is the checkbox's own error, with no wrapper.
        assertEquals(activity.getString(R.string.you_need_to_accept_the_terms), form.mTerms!!.error?.toString())
        assertFalse(UserRepository.isLoggedIn())
    }

    @Test
    fun aDifferentRepeatedPasswordAloneStopsTheSignUp() {
        // Every field is valid except the repeated password, which differs in its last character.
        submitWithBirthdayAndTerms("Carla Souza", "390.533.447-05", "carla@example.com", "(11) 98888-7777", "carla123", "carla124")
        idleUntil { errorOf(form.mRepeatPasswordWrapper).isNotEmpty() }

        assertEquals(activity.getString(R.string.invalid_repeat_password), errorOf(form.mRepeatPasswordWrapper))
        assertEquals("", errorOf(form.mNameWrapper))
        assertEquals("", errorOf(form.mDocumentWrapper))
        assertEquals("", errorOf(form.mEmailWrapper))
        assertEquals("", errorOf(form.mTelephoneWrapper))
        assertEquals("", errorOf(form.mBirthdayWrapper))
        assertEquals("", errorOf(form.mPasswordWrapper))
        assertFalse(UserRepository.isLoggedIn())
        // With the form refused, the login screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aTakenEmailOrDocumentGetsItsMessage() {
        // The email is one an existing account uses, and its message lands on the email field.
        submitWithBirthdayAndTerms("Carla Souza", "390.533.447-05", "ana@example.com", "(11) 98888-7777", "carla123", "carla123")
        idleUntil { errorOf(form.mEmailWrapper).isNotEmpty() }
        assertEquals(activity.getString(R.string.duplicate_email), errorOf(form.mEmailWrapper))

        // Ana's document with a new e-mail.
        fill("Carla Souza", "529.982.247-25", "carla@example.com", "(11) 98888-7777", "carla123", "carla123")
        form.mSignUpButton!!.performClick()
        idleUntil { errorOf(form.mDocumentWrapper).isNotEmpty() }
        assertEquals(activity.getString(R.string.duplicate_document), errorOf(form.mDocumentWrapper))
        // Neither refusal signs anyone in.
        assertFalse(UserRepository.isLoggedIn())
    }
}
