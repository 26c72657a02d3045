/*
 * A DatePickerDialog that opens on a fixed date. On Samsung devices running API 21 or 22 its
 * context is first wrapped in the Holo Light dialog theme. applyDialogTheme makes that choice and
 * can also be reached through the companion field.
 */
package com.ellenia.direto.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.view.ContextThemeWrapper;

import kotlin.text.StringsKt;

public final class SupportDatePickerDialog extends DatePickerDialog {

    public static final Companion companion = new Companion();

    public SupportDatePickerDialog(Context context, OnDateSetListener callBack) {
        // DatePickerDialog months are zero-based, so (1990, 1, 1) opens the picker on 1 February
        // 1990 unless the caller later changes the date.
        super(Companion.applyDialogTheme(context), callBack, 1990, 1, 1);
    }

    public static final class Companion {
        private Companion() {
        }

        public static final Context applyDialogTheme(Context it) {
            boolean brokenSamsungDevice = false;

            // The manufacturer match ignores case, so "Samsung" and "SAMSUNG" both count, and the
            // API range includes both ends. Every other device gets the context back unchanged.
            if (StringsKt.equals(Build.MANUFACTURER, "samsung", true)
                    && Build.VERSION.SDK_INT >= 21
                    && Build.VERSION.SDK_INT <= 22) {
                brokenSamsungDevice = true;
            } else {
                brokenSamsungDevice = false;
            }

            Context themedContext;
            if (brokenSamsungDevice) {
                themedContext = new ContextThemeWrapper(it, android.R.style.Theme_Holo_Light_Dialog);
            } else {
                themedContext = it;
            }

            return themedContext;
        }
    }
}
