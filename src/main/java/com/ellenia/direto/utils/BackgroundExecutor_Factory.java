/*
 * Dagger factory with one shared instance whose get builds a new BackgroundExecutor on each call,
 * so callers never share an executor object.
 */
package com.ellenia.direto.utils;

import dagger.internal.Factory;

public final class BackgroundExecutor_Factory implements Factory {
    private static final BackgroundExecutor_Factory INSTANCE = new BackgroundExecutor_Factory();

    public static Factory<BackgroundExecutor> create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new BackgroundExecutor();
    }
}
