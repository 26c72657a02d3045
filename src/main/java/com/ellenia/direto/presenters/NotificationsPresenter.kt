/*
 * Loads the notifications for the brand and store saved in AppPreferences and shows them in the
 * NotificationsFragment's list, or shows its empty view when there are none. A successful response
 * is rendered, and then its unread notifications are sent back to be marked as read. On failure
 * the loading indicator is hidden and an error is shown with a retry action that runs the whole
 * load again. Every view access goes through runWhenAttached, while the mark-as-read call is made
 * outside it.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.ellenia.direto.adapters.NotificationsAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.fragments.NotificationsFragment
import com.ellenia.direto.model.NotificationsResponse
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.Notification
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.DividerItemDecorationWithPadding
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.hotCrocPizza.R
import javax.inject.Inject

class NotificationsPresenter : SimplePresenter<NotificationsFragment>() {

    @Inject lateinit var webservices: Webservices
    @Inject lateinit var appPreferences: AppPreferences
    @Inject @JvmField var storeRepository: StoreRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set when the
        // base class's creation code runs.
        val application = DeliveryApplication.getInstance()
        application.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    fun loadNotifications() {

        // The indicator appears before the request starts; both onNext and onError hide it again.
        runWhenAttached { view.showLoading() }

        val brand = appPreferences.getBrand(application)
        val store = appPreferences.getStore(application)

        webservices.notifications(brand, store)
                .compose(DefaultSchedulers.create<NotificationsResponse>())
                .subscribe(object: OnNextSubscriber<NotificationsResponse>() {
                    override fun onNext(response: NotificationsResponse) {

                        runWhenAttached {
                            // A null notificationsList or a null list inside it counts as empty,
                            // which selects the empty-view branch below.
                            val notifications = response.notificationsList?.notifications ?: listOf()

                            // A divider decoration is added on every successful response, so a
                            // reload adds another one to the same RecyclerView.
                            view.recyclerView.addItemDecoration(
                                    DividerItemDecorationWithPadding(view.activity!!)
                                            .apply {
                                                divider = ContextCompat
                                                        .getDrawable(
                                                                view.activity!!,
                                                                R.drawable.line_decoration)!!
                                            }
                            )

                            // Only one of the list and the empty view is visible; the adapter is
                            // replaced only when there is something to show.
                            if (notifications.isNotEmpty()) {
                                view.recyclerView.visibility = View.VISIBLE
                                view.emptyView.visibility = View.GONE
                                view.recyclerView.adapter = NotificationsAdapter(notifications)
                            } else {
                                view.recyclerView.visibility = View.GONE
                                view.emptyView.visibility = View.VISIBLE
                            }
                        }

                        runWhenAttached { view.hideLoading() }

                        // The list is read again outside runWhenAttached so that marking as read
                        // runs whether or not a view is attached.
                        val notifications = response.notificationsList?.notifications ?: listOf()

                        markNotificationsAsRead(this@NotificationsPresenter, notifications)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        runWhenAttached { view.hideLoading() }
                        // A null error becomes a plain Throwable, and the retry Runnable calls
                        // loadNotifications, which shows loading and requests again.
                        runWhenAttached { view.showError(
                                e ?: Throwable(),
                                object : Runnable {
                                    override fun run() = loadNotifications()
                                })
                        }
                    }
                })
    }

    /**
     * Colors the action bar and the status bar from the store's secondaryColor whenever the
     * observed BasicStore changes; a null value leaves both unchanged.
     */
    class ColorObserver(private val presenter: NotificationsPresenter) : Observer<BasicStore> {
        override fun onChanged(basicStore: BasicStore?) {
            basicStore?.let { store ->
                presenter.runWhenAttached {
                    // secondaryColor must be a string that Color.parseColor accepts, such as
                    // "#RRGGBB"; it is parsed once for each bar.
                    presenter.view.appCompatActivity.supportActionBar
                            ?.setBackgroundDrawable(ColorDrawable(Color.parseColor(store.secondaryColor)))
                    StatusBarColor.setStatusBarColor(
                            presenter.view.activity,
                            Color.parseColor(store.secondaryColor),
                            true)
                }
            }
        }
    }

    companion object {
        fun markNotificationsAsRead(presenter: NotificationsPresenter,
                                    notifications: List<Notification>) {
            // Keeps only notifications whose isRead is exactly false, so a null isRead is skipped,
            // and drops null or empty ids; for A unread, B read and an unread one with a null id,
            // ids is ["A"].
            val ids = notifications.asSequence()
                    .filter { notification ->
                        notification.isRead == false }
                    .map { notification -> notification.id ?: "" }
                    .filter { id -> id.isNotEmpty() }.toList()

            // No request is sent when nothing is unread, and the body has the form {"ids": ["A"]}.
            if (ids.isNotEmpty()) {

                val body = mapOf("ids" to ids)

                val brand = presenter.appPreferences.getBrand(presenter.application)
                val store = presenter.appPreferences.getStore(presenter.application)

                presenter.webservices.markNotificationsAsRead(brand, store, body)
                        .compose(DefaultSchedulers.create<Void>())
                        .subscribe(object : OnNextSubscriber<Void>() {
                            // The response body carries nothing to use, and the list on screen is
                            // not refreshed afterwards.
                            override fun onNext(response: Void?) {}
                        })
            }
        }
    }
}
