// Part of the Firebase stand-ins (Firebase is not served here): finds the application context for
// the getInstance() calls that take none, as Firebase would get it when the app starts (a new
// application, as in each test, gets new instances).
package com.google.firebase;

import android.content.Context;

public final class StandInContext {
    private StandInContext() {
    }

    /**
     * The running application, or null between two runs of the app in one process (tests), when work
     * that the last run left may still call in; the callers then keep what they made for that run.
     */
    public static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
