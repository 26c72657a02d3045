/*
 * Header row of an address list that only binds its title view. bind does nothing, so the title
 * keeps whatever text the layout gives it.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.hotCrocPizza.R;

public class MyAddressHeaderViewHolder extends BaseViewHolder<Object> {

    @BindView(R.id.title)
    TextView mTitle;

    public MyAddressHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public final void bind(final Object item) {
    }
}
