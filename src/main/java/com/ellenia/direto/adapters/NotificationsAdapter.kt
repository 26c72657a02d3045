/*
 * Shows a fixed list of notifications, one view type, each holder bound from its list position.
 * Per bind, the holder sets the read styling and decides whether a tap opens a web view intent
 * with the notification's URL and title.
 */
package com.ellenia.direto.adapters

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Notification
import com.ellenia.hotCrocPizza.R

/**
 * One row per notification: title, text and date, the title in bold with a dot while unread. A
 * notification with a page opens it.
 */
class NotificationsAdapter(private val notifications: List<Notification>) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(notifications[position])
    }

    override fun getItemCount(): Int = notifications.size

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.notification_title)
        private val body: TextView = view.findViewById(R.id.notification_body)
        private val date: TextView = view.findViewById(R.id.notification_date)
        private val unreadIndicator: View = view.findViewById(R.id.unread_indicator)

        fun bind(notification: Notification) {
            title.text = notification.title
            body.text = notification.body
            // createdAt is shown as received, with no date formatting here.
            date.text = notification.createdAt
            // Only an explicit false is unread, as when the list marks them read.
            val unread = notification.isRead == false
            title.setTypeface(null, if (unread) Typeface.BOLD else Typeface.NORMAL)
            // INVISIBLE rather than GONE keeps the dot's space, so titles line up whether read or
            // not.
            unreadIndicator.visibility = if (unread) View.VISIBLE else View.INVISIBLE

            val url = notification.webviewUrl
            // In the else branch, isNullOrEmpty smart-casts url to non-null for the lambda.
            if (url.isNullOrEmpty()) {
                // Holders are recycled, so clearing the listener stops a row without a URL from
                // opening an earlier row's page.
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener {
                    it.context.startActivity(IntentsFactory.createWebViewIntent(it.context, url, notification.title))
                }
            }
        }
    }
}
