package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.fragments.MyStreetFragment;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.direto.presenters.MyStreetPresenter;

/**
 * A row for one autocomplete prediction; a tap asks MyStreetPresenter for that place's details.
 */
public class AutoCompleteViewHolder extends BaseViewHolder<AutoCompletePrediction>
        implements View.OnClickListener {

    @BindView
    TextView mTitle;
    @BindView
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
        mTitle.setText(item.getTitle());
        this.prediction = item;
        // The subtitle is hidden on every bind, so a recycled row never shows leftover text.
        mSubtitle.setVisibility(View.GONE);
        a.setOnClickListener(this);
    }

    /**
     * Uses the prediction from the most recent bind; a tap before any bind would find it null.
     */
    @Override
    public void onClick(View view) {
        ((MyStreetPresenter) fragment.getPresenter()).processPredictionDetail(prediction.getPlaceId(), prediction.getDescription());
    }
}
