package com.ellenia.direto.utils;

import android.content.DialogInterface;

/**
 * The negative button of OtherStoreRedirectDialog: closes the dialog and stays on the current store.
 */
final class OtherStoreRedirectDialog$show$dialog$2 implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every dialog that shows this
     * button.
     */
    public static final OtherStoreRedirectDialog$show$dialog$2 INSTANCE = new OtherStoreRedirectDialog$show$dialog$2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
