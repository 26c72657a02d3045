/*
 * Holds an app configuration record whose min_app_version JSON key maps to minAppVersion, which
 * defaults to an empty string.
 */
package com.ellenia.direto.model.entity

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @JvmField var id: Long = 0L,

    @SerializedName("min_app_version")
    @JvmField var minAppVersion: String? = ""
)
