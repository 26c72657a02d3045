package com.ellenia.direto

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.presenters.AboutUsPresenter
import com.ellenia.direto.presenters.LoginPresenter
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.BackgroundExecutor
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Shared steps of the account tests: waiting for the app's background work, putting the current
 * store on the device as the store screen does, and signing a user in through the app's own calls.
 */
object AccountTestSupport {

    fun app(): DeliveryApplication = DeliveryApplication.getInstance()

    /**
     * Runs the main looper until the condition holds; requests and database work run on other
     * threads and post their results back to it. The first screen of a test class loads (and
     * instruments) many classes, which takes a while on a busy machine.
     */
    fun idleUntil(timeoutMs: Long = 30000, condition: () -> Boolean) {
        // The deadline is wall-clock time rather than the looper's clock, because the awaited work
        // runs on real threads.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each pass runs whatever those threads have posted to the main looper so far, and
            // then checks the condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The short sleep lets the other threads make progress between passes, so the loop
            // does not just spin.
            Thread.sleep(20)
        }
        // One last run and check after the deadline counts work posted during the final sleep. A
        // miss then fails with a message instead of returning silently.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not met in time", condition())
    }

    /**
     * The preferences singleton outlives the application Robolectric makes for each test; it is
     * made again so a test starts signed out, with the new application's preferences.
     */
    fun freshPreferences() {
        // Clears the private static field by reflection, so getInstance builds a new instance for
        // the current application.
        AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppPreferences.getInstance()
    }

    /**
     * The repository is taken from a presenter that the app's component injects, so the test gets
     * it as the app's injection provides it.
     */
    fun storeRepository(): StoreRepository = AboutUsPresenter().also { app().component.inject(it) }.storeRepository

    fun userRepository(): UserRepository = LoginPresenter().also { app().component.inject(it) }.mUserRepository

    /**
     * Reads the app's store from the server and keeps it on the device as the current store.
     */
    fun saveCurrentStore(): Store {
        val app = app()
        val preferences = AppPreferences.getInstance()
        val store = app.webservices.storeInfo(preferences.getBrand(app), preferences.getStore(app))
                .toBlocking().first().store
        var saved = false
        // The save runs in the background and its callback sets the flag. idleUntil runs the
        // looper until that happens.
        BackgroundExecutor.executeWithCallback(StoreRepository.SaveStore(storeRepository(), store, System.currentTimeMillis())) {
            saved = true
        }
        idleUntil { saved }
        // The active store id is written only after the store's save has completed.
        preferences.putLong(AppPreferences.ACTIVE_STORE_ID, store.storeId)
        return store
    }

    /**
     * Signs the user in on the server and keeps the user and token as a login does.
     */
    fun signIn(storeId: Long, email: String, password: String) {
        val app = app()
        val response = app.webservices.login(AppPreferences.getInstance().getBrand(app), storeId, email, password, "test")
                .toBlocking().first()
        var saved = false
        userRepository().login(response.data.user, response.data.token.token) { saved = true }
        idleUntil { saved }
    }

    fun textShown(activity: Activity, text: String): Boolean = contains(activity.window.decorView, text)

    /**
     * Waits for a message that shows for a while (a snackbar). Each frame moves the test clock on,
     * and on a busy machine one run of the looper can show the message and pass its whole time on
     * screen; so the screen is also looked at on each layout, where the message is laid out.
     */
    fun messageShown(activity: Activity, text: String) {
        var seen = false
        val observer = activity.window.decorView.viewTreeObserver
        // Once seen is set it stays true, so a later layout without the message does not clear it.
        val listener = ViewTreeObserver.OnGlobalLayoutListener { seen = seen || textShown(activity, text) }
        observer.addOnGlobalLayoutListener(listener)
        try {
            idleUntil { seen || textShown(activity, text) }
        } finally {
            // The listener is removed in finally, so a failed wait does not leave it on the
            // activity's tree for later layouts.
            observer.removeOnGlobalLayoutListener(listener)
        }
    }

    /**
     * A dialog without a window throws here instead of returning false.
     */
    fun textShown(dialog: Dialog, text: String): Boolean = contains(dialog.window!!.decorView, text)

    private fun contains(view: View, text: String): Boolean {
        // Matches the whole trimmed text, not a substring, and only views that are shown, meaning
        // the view and all its ancestors are visible.
        if (view is TextView && view.text.toString().trim() == text && view.isShown) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (contains(view.getChildAt(i), text)) return true
            }
        }
        return false
    }
}
