/*
 * Clickable text span that forwards each click to an OnClickListener; with a null listener, clicks
 * are ignored.
 */
package com.ellenia.direto.utils;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickSpan extends ClickableSpan {
    private final OnClickListener listener;

    public interface OnClickListener {
        void onSpanClick();
    }

    public ClickSpan(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public final void onClick(View view) {
        // Read once into a local so that the null check and the call use the same reference.
        OnClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            onClickListener.onSpanClick();
        }
    }
}
