package com.ellenia.direto.interfaces;

import com.ellenia.direto.model.entity.Address;

/**
 * Host of the address second step: it shows progress, errors and messages for the step, closes it,
 * and receives the saved address.
 */
public interface AddressSecondStepParent {
    void showError(Throwable th, Runnable runnable);
    void showMessage(String str);
    void showLoading();
    void hideLoading();
    void finishStep();
    void onAddressSaved(Address address);
}
