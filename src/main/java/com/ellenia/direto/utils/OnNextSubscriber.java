package com.ellenia.direto.utils;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Subclasses handle only values; completion is ignored and errors are logged, not thrown.
 */
public abstract class OnNextSubscriber<T> extends Subscriber<T> {
    public abstract void a(T t);

    public void I_() {
    }

    public void a(Throwable th) {
        Timber.c(th, "Error on OnNextSubscriber", new Object[0]);
    }
}
