/*
 * Shows one saved address as a list row with a title and an optional subtitle; tapping the row
 * returns that address to the calling activity. For a logged-in user, the tap first saves the
 * address through the presenter's address repository, using the presenter's store id.
 */
package com.ellenia.direto.holders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.adapters.MyAddressAdapter;
import com.ellenia.direto.fragments.MyAddressesFragment;
import com.ellenia.direto.model.entity.Address;
import com.ellenia.direto.presenters.MyAddressesPresenter;
import com.ellenia.direto.utils.LoginUtil;
import com.ellenia.hotCrocPizza.R;

public class MyAddressViewHolder extends BaseViewHolder<MyAddressAdapter.MyAddressItem>
        implements View.OnClickListener {

    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.subtitle)
    protected TextView mSubtitle;

    private MyAddressAdapter.MyAddress address;
    private MyAddressesFragment fragment;

    public MyAddressViewHolder(View itemView, MyAddressesFragment fragment) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
    }

    @Override
    public final void bind(final MyAddressAdapter.MyAddressItem item) {
        // Each item bound here must be a MyAddress; any other MyAddressItem type throws
        // ClassCastException on this cast.
        address = (MyAddressAdapter.MyAddress)item;
        mTitle.setText(address.title);
        // An empty subtitle hides the line, and the else branch shows it again on a recycled row
        // that had hidden it.
        if (address.subtitle.isEmpty()) {
            mSubtitle.setVisibility(View.GONE);
        } else {
            mSubtitle.setVisibility(View.VISIBLE);
            mSubtitle.setText(address.subtitle);
        }
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Address selected = address.address;
        MyAddressesPresenter presenter = (MyAddressesPresenter) fragment.getPresenter();
        // Store the chosen address for the current store before returning it
        if (LoginUtil.INSTANCE.isLoggedIn()) {
            // mStoreId is unboxed with longValue, so it must be set before a logged-in user taps a
            // row.
            presenter.addressRepository.saveAddressWithTimestamp(selected, presenter.mStoreId.longValue(), null);
        }
        Intent intent = new Intent();
        // Uses the same key, resultAddress, and the same RESULT_OK as
        // ZipCodeFragment.finishWithAddress.
        intent.putExtra("resultAddress", selected);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
