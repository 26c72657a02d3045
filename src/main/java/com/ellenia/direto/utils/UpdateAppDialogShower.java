/*
 * A LifecycleOwner that can be asked to show the update-app prompt.
 */
package com.ellenia.direto.utils;

import android.arch.lifecycle.LifecycleOwner;

public interface UpdateAppDialogShower extends LifecycleOwner {
    void showUpdateDialog();
}
