/*
 * Used with compose, it makes an Observable subscribe on RxJava's io scheduler and deliver its
 * results on the Android main thread. create is the only way to get an instance, and
 * getBackgroundScheduler separately hands out the computation scheduler.
 */
package com.ellenia.direto.base;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DefaultSchedulers<T> implements Observable.Transformer<T, T> {

    private DefaultSchedulers() {}

    public static <T> DefaultSchedulers<T> create() {
        return new DefaultSchedulers<>();
    }

    public static Scheduler getBackgroundScheduler() {
        return Schedulers.computation();
    }

    @Override
    public final Observable<T> call(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
