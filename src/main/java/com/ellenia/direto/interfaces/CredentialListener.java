package com.ellenia.direto.interfaces;

import com.google.android.gms.auth.api.credentials.Credential;

/**
 * Receives a credential saved on the device, to sign in with it.
 */
public interface CredentialListener {
    /**
     * Called with the credential the user picked from those on the device.
     */
    void onCredentialReceived(Credential credential);
}
