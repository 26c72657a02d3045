/*
 * Gson maps a reply's status, message and data object, and the data object's notifications array
 * becomes the nested list. Every property is nullable, so absent keys leave null.
 */
package com.ellenia.direto.model

import com.ellenia.direto.model.entity.Notification
import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
        @SerializedName("status")
        var status: String?,

        @SerializedName("message")
        var message: String?,

        @SerializedName("data")
        var notificationsList: NotificationsList?
) {

    data class NotificationsList(
            @SerializedName("notifications")
            var notifications: List<Notification>?
    )
}
