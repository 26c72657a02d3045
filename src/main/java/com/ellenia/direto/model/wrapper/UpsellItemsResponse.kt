/*
 * Gson-mapped reply for upsell items: a status, a private message, and a data object whose
 * nullable list holds the items.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.entity.Item
import com.google.gson.annotations.SerializedName

data class UpsellItemsResponse(
        @SerializedName("status")
        var status: String?,

        @SerializedName("message")
        private var message: String?,

        @SerializedName("data")
        var data: ItemsList?
) {

    data class ItemsList(
            @SerializedName("items")
            var items: List<Item>?
    )
}
