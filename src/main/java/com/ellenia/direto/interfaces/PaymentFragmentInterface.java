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
    /**
     * The order amount is passed along with the methods to show.
     */
    void showPaymentMethods(List<? extends PaymentMethod> paymentMethods, double amount);

    void showCards(List<? extends Card> cards);

    void showCashOption();

    void showWallet();

    void setTotal(double total);

    void setLoading(boolean loading);

    void showCouponMessage(String message);

    void hideCardInput();

    void showCardInput();

    void setCouponCode(String couponCode);

    /**
     * orderId is a boxed Long and may be null; do not unbox it without a check.
     */
    void setOrderId(Long orderId);

    void showStatus(boolean status, String statusMessage);

    void showMissingFields(List<? extends MissingField> missingFields);

    void showCheckoutDone(CheckoutDoneDialogBuilder.ViewInfo viewInfo);

    /**
     * Takes already-parsed Spanned text, so the view does no HTML parsing.
     */
    void showHtmlMessage(Spanned htmlMsg);

    void hideCashOption();

    void showOnlinePaymentForm(OnlinePaymentFormData formData);

    void onPaymentSuccess();

    void hideWallet();
}
