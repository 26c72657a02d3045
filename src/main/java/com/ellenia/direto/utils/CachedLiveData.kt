/*
 * Wraps a LiveData so that each owner takes one value from it. The first observe subscribes, keeps
 * the first emitted value and unsubscribes. Later observe calls from the same owner, while it is
 * still alive, get that cached value immediately.
 */
package com.ellenia.direto.utils

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

import java.lang.ref.WeakReference

class CachedLiveData<T>(private val liveData: LiveData<T>) {
    private var cachedValue: T? = null
    private var lastOwner: WeakReference<LifecycleOwner> = WeakReference(null)

    // Replays the cached value to the same owner; otherwise observes the source for a single emission.
    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        // A different owner, a collected owner or a null cache subscribes to the source again and
        // replaces the remembered owner.
        if (cachedValue != null && lastOwner.get() != null && lastOwner.get() == owner) {
            observer.onChanged(cachedValue)
        } else {
            lastOwner = WeakReference(owner)
            liveData.observe(owner, object : Observer<T> {
                override fun onChanged(t: T?) {
                    cachedValue = t
                    observer.onChanged(t)
                    // Because the observer removes itself here, later source changes do not reach
                    // the caller's observer.
                    liveData.removeObserver(this)
                }
            })
        }
    }
}
