package com.ellenia.direto.model.entity

import android.arch.persistence.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the store's own content (custom_page table); a store keeps its list in `custompages`.
 */
data class CustomPage(
    @Expose(serialize = false) @JvmField var uid: Long? = null,
    @SerializedName("url") @JvmField var url: String? = null,
    @SerializedName("title") @JvmField var title: String? = null,
    @SerializedName("text") @JvmField var text: String? = null,
    @SerializedName("text_length") @JvmField var textLength: Int? = null
) {
    // Sent by the server but not stored in a column.
    @Ignore @SerializedName("type") @JvmField var type: String? = null
    /**
     * Like type, status is read from JSON but skipped by Room, so it is null after the page is
     * loaded back from the table.
     */
    @Ignore @SerializedName("status") @JvmField var status: Int? = null
}
