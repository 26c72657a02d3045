/*
 * Subscriber base that requires only onNext; completion is ignored and errors are logged through
 * Timber unless a subclass overrides them.
 */
package com.ellenia.direto.utils;

import rx.Subscriber;

import timber.log.Timber;

public abstract class OnNextSubscriber<T> extends Subscriber<T> {
    public abstract void onNext(T t);

    public void onCompleted() {
    }

    public void onError(Throwable th) {
        Timber.e(th, "Error on OnNextSubscriber", new Object[0]);
    }
}
