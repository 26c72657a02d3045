package com.ellenia.direto.interfaces.presenters;

/**
 * Presenter of the form that completes a user's data after sign-in.
 */
public interface SignInSecondStepPresenterInterface {
    /**
     * birthDate is in storage format.
     */
    void submitSecondStep(String email, String telephone, String document, String birthDate);
}
