/*
 * Holds the header row above the nearby addresses. The title view is bound once when the holder is
 * made, and bind changes nothing, so every header looks the same whatever item it receives.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.NearbyAddressAdapter;
import com.ellenia.hotCrocPizza.R;

/**
 * Header row above the nearby addresses; its title comes from the layout.
 */
public class NearbyAddressHeaderViewHolder extends BaseViewHolder<NearbyAddressAdapter.NearbyAddressItem> {

    @BindView(R.id.title)
    TextView mTitle;

    public NearbyAddressHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public final void bind(final NearbyAddressAdapter.NearbyAddressItem item) {
    }
}
