package com.ellenia.direto.interfaces;

import com.google.android.gms.auth.api.credentials.Credential;

public interface LoginActivityInterface {
    /**
     * Starts signing in with a credential saved on the device, if there is one.
     */
    void startSignIn();

    void finishActivity();

    /**
     * Signs out and stops signing in automatically with the saved credential.
     */
    void disableAutoSignIn();

    /**
     * Saves the credential the user just signed in with.
     */
    void handleCredential(Credential credential);

    void setCredentialListener(CredentialListener listener);

    /**
     * true shows the progress indicator, false hides it.
     */
    void setLoading(boolean loading);

    boolean isLoading();

    void markGoogleLoginDialogShown();

    boolean hasShownGoogleLoginDialog();
}
