package com.ellenia.direto.presenters

import rx.functions.Action1
import timber.log.Timber

/**
 * Logs a stream error with its message; a null error fails the cast.
 */
class AddressErrorLogger : Action1<Throwable?> {
    override fun call(o: Throwable?) {
        val errorThrowable = o as Throwable
        Timber.e(errorThrowable, errorThrowable.message)
    }

    companion object {
        val ERROR_LOGGER = AddressErrorLogger()
    }
}
