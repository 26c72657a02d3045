package com.ellenia.direto.holders;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellenia.direto.model.BusinessHour;
import com.ellenia.hotCrocPizza.R;

public class BusinessHourViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.weekday)
    TextView weekdayView;

    @BindView(R.id.firstShift)
    TextView firstShiftView;

    @BindView(R.id.secondShift)
    TextView secondShiftView;

    public BusinessHourViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The day open now gets the default background; other days clear it, so a recycled row does not
     * keep a tint.
     */
    public final void bindHour(BusinessHour hour) {
        Context context = itemView.getContext();
        if (hour.isOpenNow()) {
            itemView.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.color.default_background_color));
        } else {
            itemView.setBackgroundDrawable(null);
        }

        weekdayView.setText(hour.getLabel());
        // Assumes at least one shift; an empty list throws here.
        firstShiftView.setText(
                context.getString(
                        R.string.business_hour_shift,
                        hour.getShifts().get(0).getStart(),
                        hour.getShifts().get(0).getEnd()
                )
        );
        // With a second shift, it must exist at index 1; otherwise the second line is blanked
        // so a recycled row shows no stale shift.
        if (hour.has2ndShift()) {
            secondShiftView.setText(
                    context.getString(
                            R.string.business_hour_shift,
                            hour.getShifts().get(1).getStart(),
                            hour.getShifts().get(1).getEnd()
                    )
            );
        } else {
            secondShiftView.setText("");
        }
    }
}
