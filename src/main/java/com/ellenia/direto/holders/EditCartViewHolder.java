/*
 * Fills one cart row with the item's title and HTML description and wires its edit and delete
 * icons back to the EditCartFragment. Edit starts the edit item activity for the item's id with
 * request code 2. Delete hands observeStore a RemoveItemRunnable built from the fragment and the
 * item.
 */
package com.ellenia.direto.holders;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.EditCartAdapter;
import com.ellenia.direto.base.IntentsFactory;
import com.ellenia.direto.fragments.EditCartFragment;
import com.ellenia.direto.fragments.RemoveItemRunnable;
import com.ellenia.hotCrocPizza.R;

public class EditCartViewHolder extends BaseViewHolder<EditCartAdapter.EditCartItem> {

    @BindView(R.id.name)
    protected TextView mName;
    @BindView(R.id.description)
    protected TextView mDescription;
    @BindView(R.id.icon_delete)
    protected View mDeleteIcon;
    @BindView(R.id.icon_edit)
    protected View mEditIcon;

    EditCartFragment fragment;
    EditCartAdapter.EditCartItem item;

    public EditCartViewHolder(View itemView, EditCartFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.fragment = fragment;
    }

    @Override
    public final void bind(EditCartAdapter.EditCartItem item) {
        this.item = item;
        mName.setText(item.title);
        mDescription.setText(Html.fromHtml(item.description));
        // Listeners are set again on every bind and capture this call's item, so a recycled row
        // acts on its newest item.
        mEditIcon.setOnClickListener(view -> {
            fragment.startActivityForResult(IntentsFactory.createEditItemIntent(
                    fragment.requireActivity(),
                    item.id
            ), 2);
        });
        mDeleteIcon.setOnClickListener(view -> {
            fragment.observeStore(new RemoveItemRunnable(fragment, item));
        });

        // The check runs on the text after HTML parsing, so markup that renders to nothing hides
        // the line. The else branch shows again a line hidden by an earlier item.
        if (mDescription.getText().toString().isEmpty()) {
            mDescription.setVisibility(View.GONE);
        } else {
            mDescription.setVisibility(View.VISIBLE);
        }
    }
}
