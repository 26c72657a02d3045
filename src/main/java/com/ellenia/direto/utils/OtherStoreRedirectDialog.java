/*
 * Shows a non-cancelable yes/cancel alert built from the context and store name given to the
 * constructor. Pressing yes asks IntentsFactory.createStoreIntent for an intent for that store and
 * starts it from the same context. The two static accessors let the anonymous click listener read
 * the captured fields.
 */
package com.ellenia.direto.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.hotCrocPizza.R;

public final class OtherStoreRedirectDialog {

    private final Context context;
    private final String  storeName;

    public OtherStoreRedirectDialog(Context context, String storeName) {
        this.context = context;
        this.storeName = storeName;
    }

    /**
     * Static accessor that the yes-button listener uses to reach the stored context; getStoreName
     * below plays the same role for the store name.
     */
    public static final Context getContext(OtherStoreRedirectDialog dialog) {
        return dialog.context;
    }

    public static final String getStoreName(OtherStoreRedirectDialog dialog) {
        return dialog.storeName;
    }

    public final void show() {
        // Because setCancelable(false) is applied, back presses do not close the alert, so the
        // user has to press one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.other_store_can_deliver)
                .setPositiveButton(context.getResources().getString(R.string.yes_redirect), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        IntentsFactory intentsFactory = IntentsFactory.INSTANCE;
                        // The intent is built from the same context and store name that were given
                        // to the constructor, and it is started from that context on the next
                        // line.
                        Intent intent = IntentsFactory.createStoreIntent(OtherStoreRedirectDialog.getContext(OtherStoreRedirectDialog.this), OtherStoreRedirectDialog.getStoreName(OtherStoreRedirectDialog.this));
                        OtherStoreRedirectDialog.getContext(OtherStoreRedirectDialog.this).startActivity(intent);
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.cancel), OtherStoreRedirectDialog$show$dialog$2.INSTANCE)
                .setCancelable(false)
                .create();
        dialog.show();
    }
}
