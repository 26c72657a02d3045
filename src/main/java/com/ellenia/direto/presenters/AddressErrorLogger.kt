package com.ellenia.direto.presenters

import rx.functions.Action1
import timber.log.Timber

/**
 * Logs a stream error with its message; input that is not a Throwable fails the cast.
 */
class AddressErrorLogger : Action1<Any?> {
    override fun call(o: Any?) {
        val errorThrowable = o as Throwable
        Timber.c(errorThrowable, errorThrowable.message)
    }

    companion object {
        val ERROR_LOGGER = AddressErrorLogger()
    }
}
