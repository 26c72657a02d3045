/*
 * Header row of a store list whose location button asks the BrandFragment to find the nearest
 * store.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.fragments.BrandFragment;
import com.ellenia.hotCrocPizza.R;

public class FindStoreHeaderViewHolder extends BaseViewHolder<Object>
        implements View.OnClickListener {

    @BindView(R.id.findNearestStoreLabel)
    TextView findNearestLabel;

    @BindView(R.id.setMyLocationButton)
    View setMyLocationButton;

    /**
     * Final, so each holder stays tied to the fragment it was created with.
     */
    private final BrandFragment fragment;

    public FindStoreHeaderViewHolder(View itemView, BrandFragment fragment) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
    }

    @Override
    public final void bind(Object item) {
        // The item is ignored; binding only attaches this holder as the button's click listener.
        setupLocationButton();
    }

    public final void setupLocationButton() {
        setMyLocationButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        fragment.findNearestStore();
    }
}
