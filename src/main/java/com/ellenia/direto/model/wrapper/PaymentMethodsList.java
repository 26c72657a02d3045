/*
 * Value type holding the list of PaymentMethod objects that PaymentMethodsResponse carries as
 * data; the list order follows the JSON array.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.PaymentMethod;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class PaymentMethodsList {
    public abstract List<PaymentMethod> getPaymentMethods();

    public static TypeAdapter<PaymentMethodsList> typeAdapter(Gson gson) {
        return new AutoValue_PaymentMethodsList.GsonTypeAdapter(gson);
    }
}
