/*
 * Subscriber that ignores items and completion and only logs errors through Timber; all three
 * methods are final, so subclasses cannot change them.
 */
package com.ellenia.direto.utils;

import rx.Subscriber;

import timber.log.Timber;

public class DefaultSubscriber<T> extends Subscriber<T> {
    public final void onCompleted() {
    }

    public final void onNext(T t) {
    }

    public final void onError(Throwable th) {
        Timber.e(th, "Error on OnNextSubscriber", new Object[0]);
    }
}
