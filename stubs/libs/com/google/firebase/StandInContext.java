// Part of the Firebase stand-ins (Firebase is not served here): finds the application context for
// the getInstance() calls that take none, as Firebase would get it when the app starts (a new
// application, as in each test, gets new instances).
package com.google.firebase;

import android.content.Context;

public final class StandInContext {
    private StandInContext() {
    }

    public static Context get() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application == null) {
                throw new IllegalStateException("no application is running");
            }
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
