package com.ellenia.direto.model.entity.wrapper

import com.ellenia.direto.model.entity.Category
import com.google.gson.annotations.SerializedName

/**
 * The `data` of a categories reply: the store's menu categories, each with its items.
 */
data class CategoriesList(
    @SerializedName("categories") var categories: List<Category>? = null
)
