/*
 * Maps one notification from JSON through Gson into nullable, mutable fields. equals and hashCode
 * both cover all seven fields, so copies loaded separately with the same content compare equal and
 * hash alike. Changing a field while the object sits in a hashed collection changes its hash.
 */
package com.ellenia.direto.model.entity

import com.google.gson.annotations.SerializedName

class Notification {

    @SerializedName("id")
    var id: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("body")
    var body: String? = null
    @SerializedName("is_read")
    var isRead: Boolean? = null
    @SerializedName("formatted_created")
    var createdAt: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("webview_url")
    var webviewUrl: String? = null

    override fun toString(): String {
        return "Notification(id=$id, title=$title, body=$body, is_read=$isRead, formatted_created=$createdAt, type=$type, webview_url=$webviewUrl)"
    }

    /**
     * Compares every field with ==, which is null-safe in Kotlin, so two instances whose fields
     * are all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Notification) return false

        return this.id == other.id &&
                this.title == other.title &&
                this.body == other.body &&
                this.isRead == other.isRead &&
                this.createdAt == other.createdAt &&
                this.type == other.type &&
                this.webviewUrl == other.webviewUrl
    }

    /**
     * Combines the same seven fields with a multiplier of 31, in line with equals. Kotlin's
     * hashCode on a null reference returns 0, so null fields do not throw.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + webviewUrl.hashCode()

        return result
    }
}
