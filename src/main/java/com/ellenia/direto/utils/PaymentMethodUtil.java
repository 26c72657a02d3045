/*
 * Maps a payment code string to a drawable resource ID for its icon, and returns 0 for any code it
 * does not recognise.
 */
package com.ellenia.direto.utils;

import com.ellenia.hotCrocPizza.R;

public class PaymentMethodUtil {
    /**
     * Matching is exact and case-sensitive because a String switch compares with equals, so "visa"
     * returns pay_visa but "VISA" falls through to 0. A null code throws NullPointerException,
     * because switching on a String calls its hashCode.
     */
    public static int getPaymentIcon(String paymentCode) {
        switch (paymentCode) {
            case "alelo":
                return R.drawable.pay_alelo;
            case "amex":
                return R.drawable.pay_amex;
            case "diners":
                return R.drawable.pay_diners;
            case "discover":
                return R.drawable.pay_discover;
            case "elo":
                return R.drawable.pay_elo;
            case "hipercard":
                return R.drawable.pay_hipercard;
            case "maestro":
                return R.drawable.pay_maestro;
            case "mastercard":
                return R.drawable.pay_mastercard;
            case "rede":
                return R.drawable.pay_rede;
            case "sodexo":
                return R.drawable.pay_sodexo;
            case "visa":
                return R.drawable.pay_visa;
            case "vr":
                return R.drawable.pay_vr;
            case "visa-electron":
                return R.drawable.pay_visa_electron;
            case "greencard_refeicao":
                return R.drawable.pay_greencard_refeicao;
            case "banrisul":
                return R.drawable.pay_banrisul;
            case "ticket":
                return R.drawable.pay_ticket;
            case "money":
                return R.drawable.pay_money;
        }

        // Android treats 0 as "no resource", so callers can compare against it to decide whether
        // to show an icon.
        return 0;
    }
}
