package com.ellenia.direto.utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the Glide loads in flight, so a UI test can wait until images are in place. Each
 * listener counts one load until it is ready or has failed; it leaves the display to Glide.
 */
object GlideListenerIdlingResource {
    private val loadsInFlight = AtomicInteger()

    @JvmStatic
    val isIdleNow: Boolean
        get() = loadsInFlight.get() == 0

    @JvmStatic
    fun <T> createListener(): Listener<T> {
        // The count rises when the listener is made, not when the load starts. A listener never
        // handed to Glide keeps the resource busy.
        loadsInFlight.incrementAndGet()
        return Listener()
    }

    class Listener<T> : RequestListener<T> {
        /**
         * The done flag makes finish count down only once, even if the callbacks run more than
         * once for this load.
         */
        private var done = false

        private fun finish() {
            if (!done) {
                done = true
                loadsInFlight.decrementAndGet()
            }
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
            finish()
            // Returning false lets Glide go on with its own handling of the failure or the image.
            return false
        }

        override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            finish()
            return false
        }
    }
}
