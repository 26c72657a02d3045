/*
 * Shows one place autocomplete prediction as a list row. A tap asks the MyStreetFragment's
 * presenter to fetch details for that prediction's place id and description.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.fragments.MyStreetFragment;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.direto.presenters.MyStreetPresenter;
import com.ellenia.hotCrocPizza.R;

public class AutoCompleteViewHolder extends BaseViewHolder<AutoCompletePrediction>
        implements View.OnClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;

    private MyStreetFragment fragment;
    private AutoCompletePrediction prediction;

    public AutoCompleteViewHolder(View itemView, MyStreetFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.fragment = fragment;
    }

    @Override
    public final void bind(AutoCompletePrediction item) {
        mTitle.setText(item.getDescription());
        // The item is kept because the click handler runs later and needs the data of the item
        // bound last.
        this.prediction = item;
        // The subtitle is hidden for every prediction; only the description is shown, as the
        // title.
        mSubtitle.setVisibility(View.GONE);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ((MyStreetPresenter) fragment.getPresenter()).processPredictionDetail(prediction.getPlaceId(), prediction.getDescription());
    }
}
