/*
 * Runs a Kotlin function on the RxJava io scheduler and delivers its result on the Android main
 * thread to an optional callback. Errors go to OnNextSubscriber's onError, which only logs them.
 * No subscription is returned, so a started run cannot be cancelled.
 */
package com.ellenia.direto.utils;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class BackgroundExecutor {

    public static void execute(Function0 function0) {
        executeWithCallback(function0, null);
    }

    public static <T> void executeWithCallback(Function0<? extends T> function0, final Function1<? super T, Unit> function1) {
        Observable observable = Observable.fromCallable((Callable) () -> function0.invoke()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe((Subscriber) new OnNextSubscriber<T>() {
            public final void onNext(T t) {
                // Null when called through execute, which drops the result.
                if (function1 != null) {
                    function1.invoke(t);
                }
            }
        });
    }
}
