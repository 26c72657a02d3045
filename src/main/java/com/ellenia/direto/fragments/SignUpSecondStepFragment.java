/*
 * Drives the second sign-up screen, where the user confirms an email, a telephone, a document
 * number and a birthday before they are submitted to the presenter. The presenter fills the fields
 * through showUserData, switches the loading state, reports errors for each field and finishes the
 * activity on success. Whether each field is editable follows from its stored value, its "should
 * be enabled" flag and the fieldsToEnable string. The text values and flags survive recreation
 * through Icepick.
 */
package com.ellenia.direto.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.extensions.ViewExtensionsKt;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface;
import com.ellenia.direto.presenters.SignInSecondStepPresenter;
import com.ellenia.direto.utils.DateHelper;
import com.ellenia.direto.utils.StatusBarColor;
import com.ellenia.direto.utils.SupportDatePickerDialog;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.widgets.CpfInput;
import com.ellenia.hotCrocPizza.R;

import icepick.State;

import java.util.regex.Pattern;

public class SignUpSecondStepFragment extends BaseFragment {

    /**
     * Values last received from showUserData; a null or empty one keeps its field editable.
     */
    @State protected String mEmailString;
    @State protected String mTelephoneString;
    @State protected String mDocumentString;
    @State protected String mBirthdayString;


    /**
     * Set to true when an error is reported for the field and cleared on every submit.
     */
    @State protected boolean mEmailShouldBeEnabled;
    @State protected boolean mTelephoneShouldBeEnabled;
    @State protected boolean mDocumentShouldBeEnabled;
    @State protected boolean mBirthdayShouldBeEnabled;

    /**
     * This id comes from the design support library's R, not the app's; Snackbar messages are
     * anchored to this view.
     */
    @BindView(android.support.design.R.id.container) View mContainer;

    @BindView(R.id.email_wrapper) TextInputLayout mEmailWrapper;
    @BindView(R.id.email) TextView mEmail;

    @BindView(R.id.telephone_wrapper) TextInputLayout mTelephoneWrapper;
    @BindView(R.id.telephone) TextView mTelephone;

    @BindView(R.id.document_wrapper) TextInputLayout mDocumentWrapper;
    @BindView(R.id.document) CpfInput mDocument;

    @BindView(R.id.birthday_wrapper) TextInputLayout mBirthdayWrapper;
    @BindView(R.id.birthday) TextView mBirthday;

    @BindView(R.id.finish_button) View mFinishButton;

    @BindView(R.id.loading) View mLoading;

    @BindView(R.id.toolbar) Toolbar mToolBar;

    /**
     * Matched by substring, so "email,document" enables both the email and the document field; the
     * birthday field never reads it.
     */
    protected String fieldsToEnable = "";
    /**
     * Stays 0 until setThemeColor runs; initView applies whatever value it holds at that moment.
     */
    private int statusBarColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_second_step, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SignInSecondStepPresenter();
    }

    /**
     * The same string resource also becomes the toolbar title in initView.
     */
    protected String buildPresenterKey() {
        return getResources().getString(R.string.log_in_second_step);
    }


    @Override
    final protected void initView() {
        // The toolbar becomes the support action bar, and its up arrow forwards to the activity's
        // back handling.
        mToolBar.setTitle(buildPresenterKey());
        mToolBar.setBackgroundColor(statusBarColor);
        requireAppCompatActivity().setSupportActionBar(mToolBar);
        requireAppCompatActivity().getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // The picker opens each time the birthday field gains focus; the chosen year, month and
        // day are written back as formatted text, which onClickFinish later parses with
        // DateHelper.parseLocalDate.
        mBirthday.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                SupportDatePickerDialog mDatePickerDialog = new SupportDatePickerDialog(requireActivity(), (datePicker, year, month, day) -> mBirthday.setText(DateHelper.formatDateParts(requireActivity(), year, month, day)));
                mDatePickerDialog.show();

            }

        });
    }

    @OnClick(R.id.finish_button)
    public void onClickFinish() {
        // Flags are cleared before the submit, so after the later hideLoading a non-empty field
        // stays editable only if an error setter marks it again in between.
        mEmailShouldBeEnabled = false;
        mTelephoneShouldBeEnabled = false;
        mDocumentShouldBeEnabled = false;
        mBirthdayShouldBeEnabled = false;
        ((SignInSecondStepPresenterInterface) getPresenter()).submitSecondStep(mEmail.getText().toString(), mTelephone.getText().toString(), mDocument.getText().toString(),
                DateHelper.parseLocalDate(requireActivity(), mBirthday.getText().toString()));
    }

    @Override
    public final void showLoading() {
        // INVISIBLE keeps the button's layout space while the spinner shows, and all four inputs
        // stay locked until hideLoading.
        mLoading.setVisibility(View.VISIBLE);
        mFinishButton.setVisibility(View.INVISIBLE);
        mEmail.setEnabled(false);
        mTelephone.setEnabled(false);
        mDocument.setEnabled(false);
        mBirthday.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
        mLoading.setVisibility(View.GONE);
        mFinishButton.setVisibility(View.VISIBLE);
        // The button starts fully transparent and fades back to opaque.
        mFinishButton.setAlpha(0);
        mFinishButton.animate().alpha(1).start();
        updateFieldsEnabled(fieldsToEnable);
    }

    private void updateFieldsEnabled(String fieldsToEnable) {

        mEmail.setEnabled(mEmailShouldBeEnabled || mEmailString == null || mEmailString.isEmpty() || fieldsToEnable.contains("email"));
        mTelephone.setEnabled(mTelephoneShouldBeEnabled || mTelephoneString == null || mTelephoneString.isEmpty() || fieldsToEnable.contains("telephone"));
        mDocument.setEnabled(mDocumentShouldBeEnabled || mDocumentString == null || mDocumentString.isEmpty() ||  fieldsToEnable.contains("document"));
        mBirthday.setEnabled(mBirthdayShouldBeEnabled || mBirthdayString == null || mBirthdayString.isEmpty());

    }

    @Override
    public final void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stores the incoming values for later enable decisions and for Icepick, shows them in display
     * form, then moves the focus.
     */
    public final void showUserData(String email, String telephone, String cpf, String date) {

        mEmailString = email;
        mTelephoneString = telephone;
        // Keep the document without its "." and "-" separators
        mDocumentString = TextHelper.firstNonEmpty(cpf).replaceAll(Pattern.quote("."), "").replaceAll(Pattern.quote("-"), "");
        mBirthdayString = date;

        mEmail.setText(email);
        mTelephone.setText(telephone);
        mDocument.setText(TextHelper.formatDocument(mDocumentString));
        mDocument.applyMask();
        mBirthday.setText(DateHelper.toDisplayFormat(date));

        updateFieldsEnabled(fieldsToEnable);

        // Focus the first field that still needs input
        if (mEmail.getText().toString().isEmpty() || fieldsToEnable.contains("email")) {
            mEmail.requestFocus();

        } else if (mTelephone.getText().toString().isEmpty() || fieldsToEnable.contains("telephone")) {
            mTelephone.requestFocus();

        } else if (mDocument.getText().toString().isEmpty() || fieldsToEnable.contains("document")) {
            mDocument.requestFocus();

            // Document text starting with "111" is cleared, so the field starts empty.
            if(mDocument.getText().toString().startsWith("111")) {
                mDocument.setText("");
            }

        } else if (mBirthday.getText().toString().isEmpty()) {
            mBirthday.requestFocus();
        }
    }


    public final void setThemeColor(int color) {
        statusBarColor = color;
        StatusBarColor.setStatusBarColor(getActivity(), color, true);

        // The views are null before binding and after unbinding; in that case the color is only
        // kept in statusBarColor for initView to apply.
        if(mToolBar != null) {
            mToolBar.setBackgroundColor(color);
        }

        if(mFinishButton != null) {
            ViewExtensionsKt.applyColor(mFinishButton, color);
        }
    }

    /**
     * errorMessage must not be null, because isEmpty is called on it. An empty message clears the
     * shown error without changing the flag or the enabled state.
     */
    public final void setDocumentError(String errorMessage) {
        mDocumentWrapper.setError(errorMessage);
        if(!errorMessage.isEmpty()) {
            mDocumentShouldBeEnabled = true;
            mDocument.setEnabled(true);
        }
    }

    /**
     * Same rule as setDocumentError, for the email field.
     */
    public final void setEmailError(String errorMessage) {
        mEmailWrapper.setError(errorMessage);
        if(!errorMessage.isEmpty()) {
            mEmailShouldBeEnabled = true;
            mEmail.setEnabled(true);
        }
    }

    /**
     * Same rule as setDocumentError, for the telephone field.
     */
    public final void setTelephoneError(String errorMessage) {
        mTelephoneWrapper.setError(errorMessage);
        if(!errorMessage.isEmpty()) {
            mTelephoneShouldBeEnabled = true;
            mTelephone.setEnabled(true);
        }
    }

    /**
     * Same rule as setDocumentError, for the birthday field.
     */
    public final void setBirthdayError(String errorMessage) {
        mBirthdayWrapper.setError(errorMessage);
        if(!errorMessage.isEmpty()) {
            mBirthdayShouldBeEnabled = true;
            mBirthday.setEnabled(true);
        }
    }

    /**
     * Reports RESULT_OK to the caller of the hosting activity and closes that activity.
     */
    public final void finishWithResult() {
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
