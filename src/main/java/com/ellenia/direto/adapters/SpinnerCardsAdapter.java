/*
 * Spinner adapter for payment cards, showing each Card's toString both in the closed spinner and
 * in the drop-down list. The card list and context come from the constructor, the context being
 * the fragment's activity. Spinner rows use spinner_card_item and are bound with ButterKnife onto
 * the shared textView field; drop-down rows use the platform's single-line item.
 */
package com.ellenia.direto.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.fragments.OnlinePaymentFragment;
import com.ellenia.direto.model.Card;
import com.ellenia.hotCrocPizza.R;

import java.util.List;

public class SpinnerCardsAdapter implements SpinnerAdapter {
    private final List<Card> cards;
    private final Context context;
    @BindView(R.id.textView)
    TextView textView;

    public SpinnerCardsAdapter(OnlinePaymentFragment fragment, List<Card> cards) {
        // requireActivity throws if the fragment has no activity, so the adapter can only be built
        // while one is present.
        this.context = fragment.requireActivity();
        this.cards = cards;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of the platform's simple_dropdown_item_1line is a TextView, which the cast
            // below relies on.
            convertView = ((LayoutInflater) this.context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).toString());
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public int getCount() {
        return this.cards.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return (long) position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        if (result == null) {
            result = ((LayoutInflater) this.context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_card_item, parent, false);
        }
        // Rebinds the shared textView field to this row's view on every call, so the field only
        // refers to the right row within the current call.
        ButterKnife.bind(this, result);
        this.textView.setText(getItem(position).toString());
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.cards.isEmpty();
    }
}
