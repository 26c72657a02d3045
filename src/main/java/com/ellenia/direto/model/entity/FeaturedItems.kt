package com.ellenia.direto.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The featured items a categories reply carries beside its categories.
 */
data class FeaturedItems(
    @SerializedName("title") var title: String? = null,
    @SerializedName("items") var items: List<Item>? = null
)
