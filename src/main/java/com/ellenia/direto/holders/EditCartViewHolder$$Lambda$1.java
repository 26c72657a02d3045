/*
 * Click listener for the delete icon of a cart row. When clicked, it takes the holder's fragment
 * and current item and passes observeStore an EditCartFragment$$Lambda$2 built from the two.
 */
package com.ellenia.direto.holders;

import android.view.View;

import com.ellenia.direto.adapters.EditCartAdapter;
import com.ellenia.direto.fragments.EditCartFragment;
import com.ellenia.direto.fragments.EditCartFragment$$Lambda$2;

final /* synthetic */ class EditCartViewHolder$$Lambda$1 implements View.OnClickListener {
    private final EditCartViewHolder arg$1;

    EditCartViewHolder$$Lambda$1(EditCartViewHolder editCartViewHolder) {
        this.arg$1 = editCartViewHolder;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditCartViewHolder editCartViewHolder = this.arg$1;
        EditCartFragment editCartFragment = editCartViewHolder.fragment;
        EditCartAdapter.EditCartItem editCartItem = editCartViewHolder.item;
        editCartFragment.observeStore(new EditCartFragment$$Lambda$2(editCartFragment, editCartItem));
    }
}
