/*
 * AddressSecondStepParent whose six callbacks all do nothing, for callers that need a parent but
 * no reaction to errors, messages, loading or saved addresses; the methods are final.
 */
package com.ellenia.direto.utils;

import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.model.entity.Address;

public class NoOpsAddressSecondStepParent implements AddressSecondStepParent {
    @Override
    public final void showError(Throwable th, Runnable runnable) {
    }

    @Override
    public final void showMessage(String str) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void finishStep() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void onAddressSaved(Address address) {
    }
}
