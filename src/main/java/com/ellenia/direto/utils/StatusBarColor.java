package com.ellenia.direto.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity, on API 21 and later.
 */
public class StatusBarColor {
    /**
     * With darken, the status bar takes a darker shade of the colour, as under a toolbar of that
     * colour. A null activity (a screen already gone) is ignored.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darken) {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // bar.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The window must draw the system bar background itself, or the colour set next has no
        // effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(darken ? ColorUtil.darken(color) : color);
    }
}
