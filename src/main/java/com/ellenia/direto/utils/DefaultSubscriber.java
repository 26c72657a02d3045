package com.ellenia.direto.utils;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Ignores values and completion and only logs errors, so an unhandled stream error cannot crash
 * the app.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {
    public final void I_() {
    }

    public final void a(T t) {
    }

    public final void a(Throwable th) {
        Timber.c(th, "Error on OnNextSubscriber", new Object[0]);
    }
}
