/*
 * Shows an update prompt whose buttons start the Play Store intent or the website intent from
 * IntentsFactory. The activity is finished whenever the dialog is dismissed. Both buttons dismiss
 * the dialog explicitly, and the builder keeps the default cancelable setting, so either choice or
 * a back press ends the activity.
 */
package com.ellenia.direto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.hotCrocPizza.R;

public final class UpdateAppDialog {

    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_your_app_title)
                .setMessage(R.string.update_your_app)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public final void onDismiss(DialogInterface dialogInterface) {
                        activity.finish();
                    }
                })
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int i) {
                        IntentsFactory intentsFactory = IntentsFactory.INSTANCE;
                        Intent intent = IntentsFactory.playStoreIntent((Context) activity);
                        // The target activity is started before dismiss runs, so the intent is
                        // launched before the dismiss listener finishes the current activity.
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.order_from_website, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int i) {
                        IntentsFactory intentsFactory = IntentsFactory.INSTANCE;
                        Intent intent = IntentsFactory.getWebsiteIntent((Context) activity);
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                }).create().show();
    }

}
