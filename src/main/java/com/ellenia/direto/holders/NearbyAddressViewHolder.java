/*
 * Shows one nearby address as a row and passes a tap to the location screen's presenter as the
 * chosen address. bind keeps the address of the item it shows, so a reused row reports the address
 * it was last bound to.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.NearbyAddressAdapter;
import com.ellenia.direto.fragments.MyLocationFragment;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.presenters.MyLocationPresenter;
import com.ellenia.hotCrocPizza.R;

/**
 * A nearby address; a tap picks it.
 */
public class NearbyAddressViewHolder extends BaseViewHolder<NearbyAddressAdapter.NearbyAddressItem>
        implements View.OnClickListener {

    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.subtitle)
    protected TextView mSubtitle;

    private Address address;
    private MyLocationFragment fragment;

    public NearbyAddressViewHolder(View itemView, MyLocationFragment fragment) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
    }

    @Override
    public final void bind(final NearbyAddressAdapter.NearbyAddressItem item) {
        // Only NearbyAddress items may reach this holder; any other item fails the cast with
        // ClassCastException.
        address = ((NearbyAddressAdapter.NearbyAddress) item).address;
        mTitle.setText(address.formatStreet());
        String neighborhood = address.neighborhood;
        // A null or empty neighbourhood hides the subtitle; both branches set visibility because a
        // reused row may carry the previous state.
        if (neighborhood == null || neighborhood.isEmpty()) {
            mSubtitle.setVisibility(View.GONE);
        } else {
            mSubtitle.setVisibility(View.VISIBLE);
            mSubtitle.setText(neighborhood);
        }
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ((MyLocationPresenter) fragment.getPresenter()).selectAddress(address);
    }
}
