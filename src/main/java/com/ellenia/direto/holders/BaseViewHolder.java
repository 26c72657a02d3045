/*
 * Base row holder: subclasses fill the row from one item in bind, and recycle is an empty hook
 * they may override.
 */
package com.ellenia.direto.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
    public void recycle() {

    }
}
