package com.ellenia.direto.interfaces;

import com.google.android.gms.auth.api.credentials.Credential;

public interface LoginActivityInterface {
    boolean isLoggedIn();

    void requestCredentials(CredentialListener listener);

    boolean isSmartLockEnabled();

    void onCredentialRetrieved(Credential credential);

    void finishLogin();

    void hideKeyboard();

    void showLoginForm();

    /**
     * true shows the progress indicator, false hides it.
     */
    void showProgress(boolean show);

    void onLoginFailed();
}
