/*
 * Lists what a payment screen must be able to display, on top of BaseView: payment methods with
 * the amount, saved cards or their absence, the total, voucher code, change input, card form
 * setup, Google Pay settings, prompts for a missing address, profile or fields, and the checkout
 * result. Several of these come as show and hide pairs, such as loading, processing, change input
 * and the empty address and empty profile states.
 */
package com.ellenia.direto.interfaces;

import android.text.Spanned;

import com.ellenia.direto.interfaces.views.BaseView;
import com.ellenia.direto.model.Card;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData;
import com.ellenia.direto.utils.CheckoutDoneDialogBuilder;

import java.util.List;

/**
 * Interface comum para o fragment de pagamentos.
 */
public interface PaymentFragmentInterface extends BaseView {
    void showPaymentMethods(List<? extends PaymentMethod> paymentMethods, double amount);

    void showCards(List<? extends Card> cards);

    void showNoCards();

    void hideNoCards();

    void setTotal(double total);

    void showLoading();

    void hideLoading();

    void showError(String message);

    /**
     * Overload of the String version that carries a Runnable alongside the Throwable, the same
     * pair that BaseView.showErrorWithRetry takes.
     */
    void showError(Throwable throwable, Runnable retry);

    void setVoucherCode(String voucherCode);

    void showStoreMessage(String message);

    /**
     * The id is a boxed Long, so callers may pass null; setSelectedCardId takes a Long in the same
     * way.
     */
    void showSelectedPaymentMethod(Long paymentMethodId);

    void showChangeInput();

    void hideChangeInput();

    void showChangeRequired();

    void hideChangeRequired();

    void showProcessing();

    void hideProcessing();

    void setPaymentKey(String paymentKey);

    void setInstallmentsEnabled(boolean installmentsEnabled);

    void setupCardPrefill(boolean prefillEnabled, String prefillValue);

    void setSelectedCardId(Long cardId);

    void setSaveCardAvailable(boolean isSaveCardAvailable);

    void setGooglePayInfo(boolean gPayEnabled, String merchantId);

    void setPrimaryColor(String color);

    void showEmptyAddress();

    void hideEmptyAddress();

    void showEmptyProfile();

    void hideEmptyProfile();

    void showMissingFields(List<? extends MissingField> missingFields);

    void showBillingAddressNeededDialog(OnlinePaymentFormData formData);

    void showCheckoutDone(CheckoutDoneDialogBuilder.ViewInfo viewInfo);

    void showHtmlMessage(Spanned htmlMsg);
}
