package com.ellenia.direto.holders;

import android.view.View;

/**
 * Loading row of a list; it shows the same spinner whatever item it is bound to.
 */
public class GenericLoadingViewHolder<T> extends BaseViewHolder<T> {

    /**
     * A loading row with no views to bind.
     */
    public GenericLoadingViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Final, so the row stays empty whatever item it receives.
     */
    @Override
    public final void bind(T item) {
    }
}
