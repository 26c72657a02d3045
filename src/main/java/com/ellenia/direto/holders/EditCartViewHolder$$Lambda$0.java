/*
 * Click listener for the edit icon of a cart row. When clicked, it reads the holder's current
 * fragment and item and starts the edit item activity for that item's id with request code 2, so
 * the result comes back to the fragment.
 */
package com.ellenia.direto.holders;

import android.view.View;

import com.ellenia.direto.adapters.EditCartAdapter;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.fragments.EditCartFragment;

final /* synthetic */ class EditCartViewHolder$$Lambda$0 implements View.OnClickListener {
    private final EditCartViewHolder arg$1;

    EditCartViewHolder$$Lambda$0(EditCartViewHolder editCartViewHolder) {
        this.arg$1 = editCartViewHolder;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditCartViewHolder editCartViewHolder = this.arg$1;
        EditCartFragment editCartFragment = editCartViewHolder.fragment;
        EditCartAdapter.EditCartItem editCartItem = editCartViewHolder.item;
        editCartFragment.startActivityForResult(IntentsFactory.createEditItemIntent(editCartFragment.requireActivity(), editCartItem.id), 2);
    }
}
