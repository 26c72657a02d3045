/*
 * Collects the sign-up form and hands the raw field values to SignUpPresenter, which reports back
 * through the set*Error methods, showLoading/hideLoading and finishResetPassword. The click
 * listeners dereference the bound views with !!, so initView must run only after the views are
 * bound. The setters called by the presenter use ?. instead, so they do nothing once the views are
 * gone. The birthday field is read-only text filled by a date picker, and it is parsed back into a
 * date only when sign-up is pressed. The two reset-password buttons each send one field's current
 * text together with a fixed kind string.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import com.ellenia.direto.base.BaseFragment
import com.ellenia.direto.extensions.applyColor
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.SignUpPresenter
import com.ellenia.direto.utils.Analytics
import com.ellenia.direto.utils.ColorUtil
import com.ellenia.direto.utils.DateHelper
import com.ellenia.direto.utils.SupportDatePickerDialog
import com.ellenia.direto.widgets.CpfInput
import com.ellenia.hotCrocPizza.R

/**
 * Registration form: name, CPF, email, phone, birthday, password twice and the terms. A document
 * or email that is already registered reveals a button to reset that account's password.
 */
class SignUpFragment : BaseFragment() {

    @BindView(R.id.name_wrapper)
    @JvmField var mNameWrapper: TextInputLayout? = null
    @BindView(R.id.name)
    @JvmField var mName: EditText? = null
    @BindView(R.id.document_wrapper)
    @JvmField var mDocumentWrapper: TextInputLayout? = null
    @BindView(R.id.document)
    @JvmField var mDocument: CpfInput? = null
    @BindView(R.id.email_wrapper)
    @JvmField var mEmailWrapper: TextInputLayout? = null
    @BindView(R.id.email)
    @JvmField var mEmail: EditText? = null
    @BindView(R.id.telephone_wrapper)
    @JvmField var mTelephoneWrapper: TextInputLayout? = null
    @BindView(R.id.telephone)
    @JvmField var mTelephone: EditText? = null
    @BindView(R.id.birthday_wrapper)
    @JvmField var mBirthdayWrapper: TextInputLayout? = null
    @BindView(R.id.birthday)
    @JvmField var mBirthday: TextView? = null
    @BindView(R.id.password_wrapper)
    @JvmField var mPasswordWrapper: TextInputLayout? = null
    @BindView(R.id.password)
    @JvmField var mPassword: EditText? = null
    @BindView(R.id.repeat_password_wrapper)
    @JvmField var mRepeatPasswordWrapper: TextInputLayout? = null
    @BindView(R.id.repeat_password)
    @JvmField var mRepeatPassword: EditText? = null
    @BindView(R.id.terms)
    @JvmField var mTerms: CheckBox? = null
    @BindView(R.id.sign_up_button)
    @JvmField var mSignUpButton: Button? = null
    @BindView(R.id.reset_password_with_document_button)
    @JvmField var mResetPasswordWithDocumentBtn: View? = null
    @BindView(R.id.reset_password_with_email_button)
    @JvmField var mResetPasswordWithEmailBtn: View? = null
    @BindView(R.id.sign_up_loading)
    @JvmField var mLoading: View? = null

    /**
     * Set in onCreate, once an activity is attached.
     */
    @JvmField var analytics: Analytics? = null
    @JvmField var mSignUpMethod: String = "email"

    /**
     * Each fragment instance gets its own SignUpPresenter; initView casts presenter back to this
     * type, so the two must stay in step.
     */
    override fun createPresenter(): BasePresenter = SignUpPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached; onCreate runs after attachment,
        // so the lookup has an activity.
        analytics = Analytics.getInstance(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    override fun initView() {
        // The picker's result comes back through SignUpDateSetListener, which receives this
        // fragment; the birthday text is read back later by the sign-up click.
        mBirthday!!.setOnClickListener {
            SupportDatePickerDialog(requireActivity(), SignUpDateSetListener(this)).show()
        }
        // Every field is read as a plain string at click time and passed on unvalidated;
        // validation and the per-field messages come from the presenter. The birthday is parsed
        // from whatever text the field shows, so an empty field reaches DateHelper.parseLocalDate
        // as an empty string.
        mSignUpButton!!.setOnClickListener {
            (presenter as SignUpPresenter).signUp(
                    mName!!.text.toString(),
                    mDocument!!.text.toString(),
                    mEmail!!.text.toString(),
                    mTelephone!!.text.toString(),
                    DateHelper.parseLocalDate(requireActivity(), mBirthday!!.text.toString()),
                    mPassword!!.text.toString(),
                    mRepeatPassword!!.text.toString(),
                    mTerms!!.isChecked)
        }
        // Each reset button passes its field's current text with a fixed kind, "document" or
        // "email", so the presenter knows which identifier it received.
        mResetPasswordWithDocumentBtn!!.setOnClickListener {
            (presenter as SignUpPresenter).resetPassword(mDocument!!.text.toString(), "document")
        }
        mResetPasswordWithEmailBtn!!.setOnClickListener {
            (presenter as SignUpPresenter).resetPassword(mEmail!!.text.toString(), "email")
        }
    }

    /**
     * The colour arrives as a string and is parsed by ColorUtil; the ?. skips the call when the
     * button is not bound.
     */
    fun setSecondaryColor(color: String) {
        mSignUpButton?.applyColor(ColorUtil.parseColor(color))
    }

    fun setNameError(error: String) {
        // The error setters write into the TextInputLayout wrapper, not the EditText, so the
        // message appears under the field and replaces that field's previous message.
        mNameWrapper?.error = error
    }

    fun setEmailError(error: String) {
        mEmailWrapper?.error = error
    }

    fun setDocumentError(error: String) {
        mDocumentWrapper?.error = error
    }

    fun setTelephoneError(error: String) {
        mTelephoneWrapper?.error = error
    }

    fun setBirthdayError(error: String) {
        mBirthdayWrapper?.error = error
    }

    fun setPasswordError(error: String) {
        mPasswordWrapper?.error = error
    }

    fun setRepeatPasswordError(error: String) {
        mRepeatPasswordWrapper?.error = error
    }

    /**
     * null clears the error.
     */
    fun setTermsError(error: String?) {
        // A CheckBox has no wrapper, so the error goes on the box itself through
        // TextView.setError.
        mTerms?.error = error
    }

    /**
     * The reset email went out: the reset buttons are hidden again.
     */
    fun finishResetPassword() {
        // GONE also removes the buttons from the layout, so the form closes the gap they left.
        mResetPasswordWithDocumentBtn?.visibility = View.GONE
        mResetPasswordWithEmailBtn?.visibility = View.GONE
        showMessage(getString(R.string.recover_password_success))
    }

    override fun showLoading() {
        mLoading?.visibility = View.VISIBLE
        // The button is disabled while loading so a second tap cannot start another sign-up;
        // hideLoading enables it again.
        mSignUpButton?.isEnabled = false
    }

    override fun hideLoading() {
        mLoading?.visibility = View.GONE
        mSignUpButton?.isEnabled = true
    }
}
