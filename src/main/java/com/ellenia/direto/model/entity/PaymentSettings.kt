package com.ellenia.direto.model.entity

import com.google.gson.annotations.SerializedName

/**
 * A store's online payment settings, as the server sends them with the store.
 */
data class PaymentSettings(
    @SerializedName("payment_key") var paymentKey: String? = null,
    @SerializedName("card_prefill_enabled") var cardPrefillEnabled: Boolean? = null,
    @SerializedName("card_prefill_value") var cardPrefillValue: String? = null,
    @SerializedName("invoice_enabled") var invoiceEnabled: Boolean? = false
)
