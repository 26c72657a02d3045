/*
 * Reuses the sign-up second-step form for completing a profile. The missing-field names in the
 * arguments decide which fields are opened, and a FillAdditionalUserInfoPresenter takes the place
 * of the sign-up presenter. The public final methods are thin aliases onto the superclass's view
 * methods, named as this screen's callers use them.
 */
package com.ellenia.direto.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.interfaces.presenters.BasePresenter;
import com.ellenia.direto.presenters.FillAdditionalUserInfoPresenter;
import com.ellenia.hotCrocPizza.R;

/**
 * The second-step form reused for a signed-in user whose order was refused for missing data: the
 * fields the server named are opened, and a successful submit returns RESULT_OK to the payment
 * screen.
 */
public class FillAdditionalUserInfoFragment extends SignUpSecondStepFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The list is joined into one comma-separated string; for example ["email", "telephone"]
        // becomes "email,telephone". It is set before super.onCreate runs, so anything the
        // superclass does there already sees it. Without arguments or the list, the value stays as
        // it was.
        if (arguments != null && arguments.getStringArrayList(IntentsFactory.EXTRA_MISSING_FIELDS) != null) {
            fieldsToEnable = TextUtils.join(",", arguments.getStringArrayList(IntentsFactory.EXTRA_MISSING_FIELDS));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new FillAdditionalUserInfoPresenter();
    }

    @Override
    protected String buildPresenterKey() {
        // The key comes from a string resource, so its value follows the app's current locale.
        return getResources().getString(R.string.complete_profile);
    }

    public final void setColor(int color) {
        setThemeColor(color);
    }

    public final void fillUserInfo(String email, String telephone, String document, String birthDate) {
        showUserData(email, telephone, document, birthDate);
    }

    public final void showErrorMessage(String message) {
        showMessage(message);
    }

    public final void setBirthDateError(String errorMessage) {
        setBirthdayError(errorMessage);
    }

    /**
     * A successful submit ends here. finishWithResult closes the form with its result.
     */
    public final void navigateToNextStep() {
        finishWithResult();
    }
}
