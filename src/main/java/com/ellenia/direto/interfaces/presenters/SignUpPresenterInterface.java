/*
 * Declares the sign-up call, which takes the form fields, the password twice and whether the terms
 * were accepted.
 */
package com.ellenia.direto.interfaces.presenters;

/**
 * Presenter of the sign-up form.
 */
public interface SignUpPresenterInterface {
    void signUp(String name, String document, String email, String telephone, String birthDate,
                String password, String repeatPassword, boolean acceptTerms);
}
